/*
 * Holds a response whose result is a list of Lazada brand entries, each carrying a single text
 * value, on top of what BaseNoResultResponse already provides.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The brands a Lazada listing can name.
 */
public class LazadaBrandDataBean extends BaseNoResultResponse {

    /**
     * Null until set; the getter returns this same list rather than a copy, so a caller's changes
     * to it show here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
