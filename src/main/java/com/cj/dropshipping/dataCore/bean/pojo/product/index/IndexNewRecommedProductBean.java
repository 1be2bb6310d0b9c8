/*
 * Holds one page of recommended or new products: data wraps a content list of IndexProductBean,
 * the same product type the hot categories carry.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of recommended or new products.
 */
public class IndexNewRecommedProductBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the wrapper carries no paging fields beside it.
         */
        private List<IndexProductBean> content;

        public List<IndexProductBean> getContent() {
            return content;
        }

        public void setContent(List<IndexProductBean> content) {
            this.content = content;
        }
    }
}
