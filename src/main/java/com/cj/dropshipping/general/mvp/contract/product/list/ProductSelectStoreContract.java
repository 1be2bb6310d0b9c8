/*
 * Asks for the user's authorized shops with no arguments and hands the usable ones to the view as
 * a shop list.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductSelectStoreContract {

    interface View extends BaseView{

        /**
         * Items share the ShoplistBean type that the listing submit calls take as selectStore.
         */
        public void usefulShopifyList(List<ProductListMineStoreBean.ResultBean.ShoplistBean> shoplist);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getAuthorizationMineShop();
    }
}
