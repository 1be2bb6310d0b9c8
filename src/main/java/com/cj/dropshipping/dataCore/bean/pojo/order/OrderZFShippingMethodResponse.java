/*
 * Holds a shipping-method quote: a total sell price as a string and a list of logistics options,
 * each a plain bean with one field per option value. It inherits from BaseNoResultResponse and
 * adds no logic, so choosing, sorting or totalling options is left to callers.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderZFShippingMethodResponse extends BaseNoResultResponse {


    /**
     * Total kept as a string, so callers must parse it before any arithmetic; it is not computed
     * from logisticList.
     */
    private String sellPriceSum;

    public String getSellPriceSum() {
        return sellPriceSum;
    }

    public void setSellPriceSum(String sellPriceSum) {
        this.sellPriceSum = sellPriceSum;
    }

    private List<LogisticListBean> logisticList;

    public List<LogisticListBean> getLogisticList() {
        return logisticList;
    }

    public void setLogisticList(List<LogisticListBean> logisticList) {
        this.logisticList = logisticList;
    }

    /**
     * One logistics option. price and cnprice are separate doubles and cast is a string; nothing
     * here derives one from another.
     */
    public static class LogisticListBean {
        private String cast;

        public String getCast() {
            return cast;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }

        /**
         * 偏远地区附加费 默认为0
         */
        private int remoteFee;

        /**
         * Because remoteFee is an int, an unset value reads 0, and a fractional fee cannot be
         * held.
         */
        public int getRemoteFee() {
            return remoteFee;
        }

        public void setRemoteFee(int remoteFee) {
            this.remoteFee = remoteFee;
        }

        private double cnprice;

        public double getCnprice() {
            return cnprice;
        }

        public void setCnprice(double cnprice) {
            this.cnprice = cnprice;
        }

        /**
         * logisticName, code, remark and aging are stored as given and stay null when unset.
         */
        private String logisticName;
        private String code;
        private double price;
        private String remark;
        private String aging;

        public String getLogisticName() {
            return logisticName;
        }

        public void setLogisticName(String logisticName) {
            this.logisticName = logisticName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAging() {
            return aging;
        }

        public void setAging(String aging) {
            this.aging = aging;
        }
    }

}
