/*
 * Response wrapper carrying a banner list of IndexBannerBean items; getResult returns the stored
 * list unchanged, so it is null when no result was set.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class IndexBannerListBean extends BaseNoResultResponse {

    private List<IndexBannerBean> result;

    public List<IndexBannerBean> getResult() {
        return result;
    }

    public void setResult(List<IndexBannerBean> result) {
        this.result = result;
    }
}
