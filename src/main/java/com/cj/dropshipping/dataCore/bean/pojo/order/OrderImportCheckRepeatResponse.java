package com.cj.dropshipping.dataCore.bean.pojo.order;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Repeat check before adding orders to the cart: flag false when some were already submitted, count of them.
 */
public class OrderImportCheckRepeatResponse extends BaseNoResultResponse {

    private boolean flag;
    private int count;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
