/*
 * Request body that reports banner clicks: a user type flag plus a list of pairs, each a banner id
 * and its click count.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import java.util.List;

public class IndexBannerBuryRequest {

    //type 客户端传递 1登录用户 0未登录用户
    private int type;
    private List<BuryBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list as it is, so the value is null until setList runs; no empty default
     * is given, unlike IndexAdvertiseResponse.
     */
    public List<BuryBean> getList() {
        return list;
    }

    public void setList(List<BuryBean> list) {
        this.list = list;
    }

    public static class BuryBean {
        //广告id
        private String bannerId;
        //点击次数
        private int num;

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
