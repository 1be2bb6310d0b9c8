/*
 * Holds the freight of one logistics method for several SKUs: data has one DataBean per SKU,
 * pairing the SKU code with its price.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.logistic;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The freight of one logistics method for several SKUs at once, one entry per SKU.
 */
public class MultiWeightGetLogisticPricePojo extends BaseNoResultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sku;
        /**
         * Text rather than a number, so a caller parses it before adding prices together, and it
         * may be null.
         */
        private String price;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
