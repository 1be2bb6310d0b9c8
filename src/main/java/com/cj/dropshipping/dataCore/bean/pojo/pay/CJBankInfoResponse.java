/*
 * Holds a payload with two entries, wireTrans and westernUnion, each mapping an EUR key and a USD
 * key to a single string. The nested string getters return an empty string for null. getData,
 * getWireTrans and getWesternUnion return their fields as they are, and any of them can be null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class CJBankInfoResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both entries share the BankInfo type, so each carries exactly one EUR string and one USD
         * string.
         */
        private BankInfo wireTrans;
        private BankInfo westernUnion;

        public BankInfo getWireTrans() {
            return wireTrans;
        }

        public void setWireTrans(BankInfo wireTrans) {
            this.wireTrans = wireTrans;
        }

        public BankInfo getWesternUnion() {
            return westernUnion;
        }

        public void setWesternUnion(BankInfo westernUnion) {
            this.westernUnion = westernUnion;
        }

        public static class BankInfo {

            private String EUR;
            private String USD;

            public String getEUR() {
                return EUR == null ? "" : EUR;
            }

            public void setEUR(String EUR) {
                this.EUR = EUR;
            }

            public String getUSD() {
                return USD == null ? "" : USD;
            }

            public void setUSD(String USD) {
                this.USD = USD;
            }
        }
    }
}
