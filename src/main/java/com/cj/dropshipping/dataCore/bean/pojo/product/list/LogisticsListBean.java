/*
 * Models a logistics response in three nested levels: the response holds a ResultBean, which holds
 * the list of LogisticsBean entries, each a method name with its price. A reader walks
 * getResult().getLogistics() and must check each level for null, since no field is given a value
 * by default.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The logistics methods that can ship to an address.
 */
public class LogisticsListBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<LogisticsBean> logistics;

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        public void setLogistics(List<LogisticsBean> logistics) {
            this.logistics = logistics;
        }

        public static class LogisticsBean {

            private String logisticName;
            /**
             * A primitive, so an entry whose price was never set reads as 0.0 rather than null,
             * and a real zero price cannot be told apart from a missing one.
             */
            private double price;

            public String getLogisticName() {
                return logisticName;
            }

            public void setLogisticName(String logisticName) {
                this.logisticName = logisticName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
