/*
 * Response whose result is a list of ResultBean entries that declare no fields, so only the number
 * of entries can hold data.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderImportUpdateResponse extends BaseNoResultResponse {


    private List<ResultBean> result;

    public static class ResultBean {

    }
}
