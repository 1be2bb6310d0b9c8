/*
 * Response wrapper holding a list of IndexProductBean items in result; getResult returns the field
 * itself, which stays null until setResult gives it a value.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class IndexRecommedProductBean extends BaseNoResultResponse {

    private List<IndexProductBean> result;

    public List<IndexProductBean> getResult() {
        return result;
    }

    public void setResult(List<IndexProductBean> result) {
        this.result = result;
    }

}
