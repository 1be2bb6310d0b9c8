/*
 * Holds one page of past banners: the response's result wraps a list of IndexBannerBean, the same
 * banner type that lives in the realm package.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of the banners shown before.
 */
public class IndexBannerHistoryBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; no paging data sits beside it.
         */
        private List<IndexBannerBean> bannerList;

        public List<IndexBannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<IndexBannerBean> bannerList) {
            this.bannerList = bannerList;
        }
    }
}
