/*
 * Loads the collections of a Shopify shop by shop name and shows them to the view as a list.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductShopifySelectCollectionContract {

    interface View extends BaseView {

        /**
         * 展示集合
         *
         * @param collectionList 集合列表
         */
        public void showCategoryListView(List<ShopifyCollectionPojo.ResultBean> collectionList);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * Takes a shop name, whereas the category screen's method of the same name takes a store
         * id.
         */
        void getMineShopifyStoreCategory(String shopName);
    }
}
