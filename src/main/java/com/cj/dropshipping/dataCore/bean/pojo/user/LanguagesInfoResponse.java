/*
 * Holds the language codes as a flat list of strings under data, with no wrapper object.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Codes of the languages the forum offers.
 */
public class LanguagesInfoResponse extends BaseNoResultResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
