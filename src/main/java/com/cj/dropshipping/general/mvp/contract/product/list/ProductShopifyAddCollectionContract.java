/*
 * Creates a Shopify collection from a shop name and a category name, and on success hands the
 * created collection back to the view.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductShopifyAddCollectionContract {

    interface View extends BaseView{

        public void addCollectionSucceedView(ShopifyCollectionPojo.ResultBean shopifyCollectionBean);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * The created bean has the same ResultBean type that the select-collection screen lists.
         */
        void addShopifyCollection(String shopName, String categoryName);
    }
}
