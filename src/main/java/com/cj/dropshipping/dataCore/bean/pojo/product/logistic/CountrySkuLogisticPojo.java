/*
 * Response holding a list of logistics options, each with a template id and name, a price and a
 * delivery-time estimate, all kept as strings.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.logistic;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class CountrySkuLogisticPojo extends BaseNoResultResponse {

    /**
     * Stays null when the response has no data key. Unlike several beans nearby, its getter adds
     * no empty-list fallback.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * logisticsTemplateId : 2003
         * logisticsTemplateName : V-E_ALG-205
         * price : 18.99
         * reachDay : 16-20
         */

        private String logisticsTemplateId;
        private String logisticsTemplateName;
        /**
         * price and reachDay are strings, so callers must parse price before doing arithmetic.
         * reachDay can hold text such as two numbers joined by a dash, as the sample shows, not
         * only a single number.
         */
        private String price;
        private String reachDay;

        public String getLogisticsTemplateId() {
            return logisticsTemplateId;
        }

        public void setLogisticsTemplateId(String logisticsTemplateId) {
            this.logisticsTemplateId = logisticsTemplateId;
        }

        public String getLogisticsTemplateName() {
            return logisticsTemplateName;
        }

        public void setLogisticsTemplateName(String logisticsTemplateName) {
            this.logisticsTemplateName = logisticsTemplateName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReachDay() {
            return reachDay;
        }

        public void setReachDay(String reachDay) {
            this.reachDay = reachDay;
        }
    }
}
