/*
 * Response nested three levels deep: the outer bean holds a ContentBean, whose content list holds
 * ResultBean entries, and each entry wraps a list of NormalCJProductInfoPojo products. At each
 * level the getter and setter names differ from the field they touch.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class MoreCheapProductBean extends BaseNoResultResponse {

    private ContentBean data;

    /**
     * Reads the data field; callers reach the products through getResult().getProductList(), then
     * through each entry's getResult().
     */
    public ContentBean getResult() {
        return data;
    }

    public void setResult(ContentBean data) {
        this.data = data;
    }

    public static final class ResultBean {
        private List<NormalCJProductInfoPojo> productList;

        public List<NormalCJProductInfoPojo> getResult() {
            return productList;
        }

        public void setResult(List<NormalCJProductInfoPojo> productList) {
            this.productList = productList;
        }
    }


    public static final class ContentBean {
        private List<ResultBean> content;

        public List<ResultBean> getProductList() {
            return content;
        }

        public void setProductList(List<ResultBean> productList) {
            this.content = productList;
        }
    }

}
