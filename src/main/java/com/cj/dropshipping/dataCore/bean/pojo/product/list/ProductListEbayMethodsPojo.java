/*
 * Response listing shipping method entries, each with a service type, a service name and a
 * description; entries are Serializable and print as their service name.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class ProductListEbayMethodsPojo extends BaseNoResultResponse {

    /**
     * Returned as set, so it is null until data is present.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String serviceType;
        private String shippingService;
        private String shippingDescription;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getShippingDescription() {
            return shippingDescription;
        }

        public void setShippingDescription(String shippingDescription) {
            this.shippingDescription = shippingDescription;
        }

        public String getShippingService() {
            return shippingService;
        }

        public void setShippingService(String shippingService) {
            this.shippingService = shippingService;
        }

        /**
         * Returns only shippingService, so anything that shows an entry through toString displays
         * that name, or null when it is unset.
         */
        @Override
        public String toString() {
            return shippingService;
        }
    }
}
