/*
 * Holds the option lists for a postage calculation in one DataBean: platform names, shipping and
 * destination countries, product attributes and logistics methods. Shipping and destination
 * countries share CountryBean, and each country carries its own region names. All lists start null
 * and are filled only through their setters.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The choices of the postage calculator: platforms, shipping and destination countries, product
 * attributes and logistics methods.
 */
public class GetFreightStepOneResponse extends BaseNoResultResponse {

    /**
     * Null until set; every list read goes through data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain strings, unlike the other four lists, which hold bean types.
         */
        private List<String> platFormList;
        /**
         * Both country lists use the same CountryBean shape, so code built for one works for the
         * other.
         */
        private List<CountryBean> shipmentList;
        private List<CountryBean> destinationList;
        private List<PropetiesListBean> propetiesList;
        /**
         * Each getter returns the stored list itself, so changing the returned list changes this
         * bean.
         */
        private List<LogisticsListBean> logisticsList;

        public List<String> getPlatFormList() {
            return platFormList;
        }

        public void setPlatFormList(List<String> platFormList) {
            this.platFormList = platFormList;
        }

        public List<CountryBean> getShipmentList() {
            return shipmentList;
        }

        public void setShipmentList(List<CountryBean> shipmentList) {
            this.shipmentList = shipmentList;
        }

        public List<CountryBean> getDestinationList() {
            return destinationList;
        }

        public void setDestinationList(List<CountryBean> destinationList) {
            this.destinationList = destinationList;
        }

        public List<PropetiesListBean> getPropetiesList() {
            return propetiesList;
        }

        public void setPropetiesList(List<PropetiesListBean> propetiesList) {
            this.propetiesList = propetiesList;
        }

        public List<LogisticsListBean> getLogisticsList() {
            return logisticsList;
        }

        public void setLogisticsList(List<LogisticsListBean> logisticsList) {
            this.logisticsList = logisticsList;
        }

        /**
         * A country by its short code, with its regions.
         */
        public static class CountryBean {

        private String shortCode;
        private String enName;
        /**
         * Null until set; an absent region list is not the same as an empty one.
         */
        private List<String> regions;

        public String getShortCode() {
            return shortCode;
        }

        public void setShortCode(String shortCode) {
            this.shortCode = shortCode;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public List<String> getRegions() {
            return regions;
        }

        public void setRegions(List<String> regions) {
            this.regions = regions;
        }
        }

        /**
         * A product attribute; key is what the freight request sends for it.
         */
        public static class PropetiesListBean {

        private String key;
        /**
         * enName sits beside key; the two are set separately and need not match.
         */
        private String enName;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }
        }

        /**
         * A logistics method holding a single name field and no separate key, unlike
         * PropetiesListBean.
         */
        public static class LogisticsListBean {

        private String enName;

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }
        }
    }
}
