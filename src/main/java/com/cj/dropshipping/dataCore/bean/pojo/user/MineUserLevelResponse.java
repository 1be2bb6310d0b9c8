/*
 * Response body carrying two integer levels, moneyLevel and vip, inside a nested DateBean held in
 * result. It extends BaseNoResultResponse and adds only this typed result field with its
 * accessors.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class MineUserLevelResponse extends BaseNoResultResponse {
    /**
     * Stays null until setResult is called, and getResult hands back null as is.
     */
    private DateBean result;

    public  static class DateBean {
        private int moneyLevel;
        private int vip;

        public int getMoneyLevel() {
            return moneyLevel;
        }

        public void setMoneyLevel(int moneyLevel) {
            this.moneyLevel = moneyLevel;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }

    public DateBean getResult() {
        return result;
    }

    public void setResult(DateBean result) {
        this.result = result;
    }
}
