/*
 * Holds three strings, logiName, logiDiscount and sort, plus a list of LogiCounBean entries that
 * each carry counName, counCode and logisticsPrice. Every field is null until set, and no value is
 * parsed or checked here.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import java.io.Serializable;
import java.util.List;

public class ConnectTranslateSetBean implements Serializable {
    private String logiName;
    private String logiDiscount;
    /**
     * Kept as text, so comparing sort values as strings puts "10" before "9"; parse them to
     * numbers for numeric order.
     */
    private String sort;
    private List<LogiCounBean> logiCoun;

    public String getLogiName() {
        return logiName;
    }

    public void setLogiName(String logiName) {
        this.logiName = logiName;
    }

    public String getLogiDiscount() {
        return logiDiscount;
    }

    public void setLogiDiscount(String logiDiscount) {
        this.logiDiscount = logiDiscount;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<LogiCounBean> getLogiCoun() {
        return logiCoun;
    }

    public void setLogiCoun(List<LogiCounBean> logiCoun) {
        this.logiCoun = logiCoun;
    }

    /**
     * Serializable like its outer class, so its entries do not block Java serialization of the
     * outer object.
     */
    public static class LogiCounBean implements Serializable {
        private String counName;
        private String counCode;
        private String logisticsPrice;

        public String getCounName() {
            return counName;
        }

        public void setCounName(String counName) {
            this.counName = counName;
        }

        public String getCounCode() {
            return counCode;
        }

        public void setCounCode(String counCode) {
            this.counCode = counCode;
        }

        public String getLogisticsPrice() {
            return logisticsPrice;
        }

        public void setLogisticsPrice(String logisticsPrice) {
            this.logisticsPrice = logisticsPrice;
        }
    }
}
