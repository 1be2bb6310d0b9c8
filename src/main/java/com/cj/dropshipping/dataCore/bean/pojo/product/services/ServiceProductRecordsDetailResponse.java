/*
 * Models the reply to a purchase-detail request as a list of records, each describing one stock
 * entry. A record holds the customer, the standard item image and SKU, product and order ids,
 * tracking and batch numbers, and counts put in, remaining, actually received and damaged, plus a
 * creation time nested as its own object. Strings come back through null-safe getters, but the
 * list and the time object do not.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * CloudLogisticStockP 购买详情 返回bean
 */
public class ServiceProductRecordsDetailResponse extends BaseNoResultResponse {


    /**
     * Gson reads this list from either a result or a data key. Unlike the list getters in the
     * other responses here, getResult returns null rather than an empty list when neither key is
     * present, so callers must check before iterating.
     */
    @SerializedName(value = "result", alternate = "data")
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Under Gson's default naming each field name is taken verbatim as the JSON key, which is why
     * the snake_case names and getters such as getPut_num keep that spelling.
     */
    public static class ResultBean {

        private String id;
        private String customer_id;
        private String customer_name;
        private String stan_id;
        private String stan_img;
        private String stan_sku;
        private String db_product_id;
        private String tracking_number;
        private String server_order_id;
        /**
         * The four counts put_num, residual_num, actual_num and damage_num are plain ints, so a
         * missing key reads as 0 and a fractional JSON number fails to parse.
         */
        private int put_num;
        private int residual_num;
        private String batch_number;
        private int actual_num;
        private String matching;
        /**
         * The creation time arrives as a nested object with a time member, not as a plain number
         * or string, so a JSON value of another shape will not parse into this field.
         */
        private CreateTimeBean create_time;
        private String create_user_id;
        private String create_user_name;
        private int damage_num;

        public String getCreate_user_id() {
            return create_user_id == null ? "" : create_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public String getBatch_number() {
            return batch_number == null ? "" : batch_number;
        }

        public void setBatch_number(String batch_number) {
            this.batch_number = batch_number;
        }

        public int getActual_num() {
            return actual_num;
        }

        public void setActual_num(int actual_num) {
            this.actual_num = actual_num;
        }

        public String getCreate_user_name() {
            return create_user_name == null ? "" : create_user_name;
        }

        public void setCreate_user_name(String create_user_name) {
            this.create_user_name = create_user_name;
        }

        /**
         * Returns the nested time object as stored, which is null when create_time is missing, so
         * call getTime only after a null check.
         */
        public CreateTimeBean getCreate_time() {
            return create_time;
        }

        public void setCreate_time(CreateTimeBean create_time) {
            this.create_time = create_time;
        }

        public String getStan_id() {
            return stan_id == null ? "" : stan_id;
        }

        public void setStan_id(String stan_id) {
            this.stan_id = stan_id;
        }

        public String getDb_product_id() {
            return db_product_id == null ? "" : db_product_id;
        }

        public void setDb_product_id(String db_product_id) {
            this.db_product_id = db_product_id;
        }

        public int getPut_num() {
            return put_num;
        }

        public void setPut_num(int put_num) {
            this.put_num = put_num;
        }

        public String getStan_img() {
            return stan_img == null ? "" : stan_img;
        }

        public void setStan_img(String stan_img) {
            this.stan_img = stan_img;
        }

        public int getDamage_num() {
            return damage_num;
        }

        public void setDamage_num(int damage_num) {
            this.damage_num = damage_num;
        }

        public String getMatching() {
            return matching == null ? "" : matching;
        }

        public void setMatching(String matching) {
            this.matching = matching;
        }

        public int getResidual_num() {
            return residual_num;
        }

        public void setResidual_num(int residual_num) {
            this.residual_num = residual_num;
        }

        public String getStan_sku() {
            return stan_sku == null ? "" : stan_sku;
        }

        public void setStan_sku(String stan_sku) {
            this.stan_sku = stan_sku;
        }

        public String getTracking_number() {
            return tracking_number == null ? "" : tracking_number;
        }

        public void setTracking_number(String tracking_number) {
            this.tracking_number = tracking_number;
        }

        public String getServer_order_id() {
            return server_order_id == null ? "" : server_order_id;
        }

        public void setServer_order_id(String server_order_id) {
            this.server_order_id = server_order_id;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_name() {
            return customer_name == null ? "" : customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_id() {
            return customer_id == null ? "" : customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        /**
         * Wraps the single long time value of create_time; if the nested object lacks a time key,
         * getTime returns 0.
         */
        public static class CreateTimeBean {

            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
