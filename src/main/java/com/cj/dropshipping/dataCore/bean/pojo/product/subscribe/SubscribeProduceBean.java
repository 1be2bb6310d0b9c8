/*
 * Holds one page of products from subscribed categories for a multi-type list. Each
 * ProductManualBean adds an id, a name and an image to the price fields of its base class. It
 * reports its row kind through MultiItemEntity, so a BaseRecyclerViewAdapterHelper multi-item
 * adapter can render product rows and a locally inserted header row from the same list.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.subscribe;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * A page of products of the subscribed categories.
 */
public class SubscribeProduceBean extends BaseNoResultResponse {

    /**
     * Null until set, so a reply without a result leaves no ResultBean to read the list from.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ProductManualBean> productManual;

        public List<ProductManualBean> getProductManual() {
            return productManual;
        }

        public void setProductManual(List<ProductManualBean> productManual) {
            this.productManual = productManual;
        }

        /**
         * One product; the prices come from CJBaseProductInfoPojo. type is the row kind in the
         * list: 0 a product, 1 the tab header row added locally.
         */
        public static class ProductManualBean extends CJBaseProductInfoPojo implements MultiItemEntity {

            private String productid;
            private String productname;
            private String img;
            /**
             * Defaults to 0, so an item that is never given a type renders as a product row; a
             * header row has to be set to 1 explicitly.
             */
            private int type;

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public int getItemType() {
                // Returns type unchanged, so getType and the adapter's view type always agree.
                return type;
            }
        }
    }
}
