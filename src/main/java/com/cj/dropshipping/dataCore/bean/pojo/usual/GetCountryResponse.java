/*
 * Holds a country-list response whose result arrives as a JSON string. getData parses it into
 * DataBean lazily, on its first call. The parsed object is cached in realResult, so later calls
 * return that same instance without parsing again. DataBean wraps a list of CountryListBean
 * entries, each made of string fields plus an Object-typed LOGISTIC_SUPPORT.
 */
package com.cj.dropshipping.dataCore.bean.pojo.usual;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class GetCountryResponse extends BaseNoResultResponse {
    /**
     * Raw JSON text. setData replaces it but does not clear realResult. Once getData has parsed a
     * value, a later setData does not change what getData returns.
     */
    private String result;
    /**
     * Parsed cache. It stays null until getData sees a non-empty result.
     */
    private DataBean realResult;

    /**
     * Returns null when result is null or empty, because nothing is parsed then. Malformed JSON
     * makes Gson throw JsonSyntaxException out of this call, and realResult stays null, so the
     * next call tries again.
     */
    public DataBean getData() {
        if (!TextUtils.isEmpty(result)&&realResult==null){
            realResult= new Gson().fromJson(result, DataBean.class);
        }
        return realResult;
    }

    /**
     * Fills the raw result string, not realResult. The JSON is only parsed later, by getData.
     */
    public void setData(String result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * Left null if the JSON has no countryList key, and the getter does not replace null with
         * an empty list.
         */
        private List<CountryListBean> countryList;

        public List<CountryListBean> getCountryList() {
            return countryList;
        }

        public void setCountryList(List<CountryListBean> countryList) {
            this.countryList = countryList;
        }

        /**
         * Gson fills these fields by matching JSON keys to the field names exactly. Renaming one,
         * for example ALPHA_2_CODE, leaves it null after parsing.
         */
        public static class CountryListBean {
            private String currency;
            private String ID;
            private String ALIAS;
            private String ALIAS_EN;
            private String ALPHA_2_CODE;
            private String ALPHA_3_CODE;
            private String CONTINENT;
            private String DIGIT_CODE;
            private String MEMO;
            private String NAME;
            private String NAME_EN;
            private String PHONE_CODE;
            /**
             * Typed as Object, so Gson keeps whatever JSON shape arrives: an object becomes a map,
             * an array a list, a number a Double.
             */
            private Object LOGISTIC_SUPPORT;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getALIAS() {
                return ALIAS;
            }

            public void setALIAS(String ALIAS) {
                this.ALIAS = ALIAS;
            }

            public String getALIAS_EN() {
                return ALIAS_EN;
            }

            public void setALIAS_EN(String ALIAS_EN) {
                this.ALIAS_EN = ALIAS_EN;
            }

            public String getALPHA_2_CODE() {
                return ALPHA_2_CODE;
            }

            public void setALPHA_2_CODE(String ALPHA_2_CODE) {
                this.ALPHA_2_CODE = ALPHA_2_CODE;
            }

            public String getALPHA_3_CODE() {
                return ALPHA_3_CODE;
            }

            public void setALPHA_3_CODE(String ALPHA_3_CODE) {
                this.ALPHA_3_CODE = ALPHA_3_CODE;
            }

            public String getCONTINENT() {
                return CONTINENT;
            }

            public void setCONTINENT(String CONTINENT) {
                this.CONTINENT = CONTINENT;
            }

            public String getDIGIT_CODE() {
                return DIGIT_CODE;
            }

            public void setDIGIT_CODE(String DIGIT_CODE) {
                this.DIGIT_CODE = DIGIT_CODE;
            }

            public String getMEMO() {
                return MEMO;
            }

            public void setMEMO(String MEMO) {
                this.MEMO = MEMO;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getNAME_EN() {
                return NAME_EN;
            }

            public void setNAME_EN(String NAME_EN) {
                this.NAME_EN = NAME_EN;
            }

            public String getPHONE_CODE() {
                return PHONE_CODE;
            }

            public void setPHONE_CODE(String PHONE_CODE) {
                this.PHONE_CODE = PHONE_CODE;
            }

            public Object getLOGISTIC_SUPPORT() {
                return LOGISTIC_SUPPORT;
            }

            public void setLOGISTIC_SUPPORT(Object LOGISTIC_SUPPORT) {
                this.LOGISTIC_SUPPORT = LOGISTIC_SUPPORT;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }
    }
}
