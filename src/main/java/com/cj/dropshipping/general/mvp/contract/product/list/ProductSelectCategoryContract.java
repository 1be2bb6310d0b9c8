/*
 * Fetches a store's own categories through one of two presenter calls, one for Shopify stores and
 * one for Woo stores. Both calls deliver to the same list view.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductSelectCategoryContract {

    interface View extends BaseView{

        /**
         * Items share the ResultBean type that ProductListContract's submit calls take as
         * selectCategory.
         */
        public void showCategoryListView(List<MineShopCategoryBean.ResultBean> list);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getMineShopifyStoreCategory(String storeId);
        void getMineWooStoreCategory(String storeId);
    }
}
