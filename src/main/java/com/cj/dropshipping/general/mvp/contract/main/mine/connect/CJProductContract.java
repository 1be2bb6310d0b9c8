/*
 * Declares the view and presenter pair for a screen whose view receives variant lists, shipping
 * methods with store inventory, and a ConnectTerraceVariantRequest on its connect-succeeded
 * callback. The presenter adds no methods beyond AbstractPresenter bound to this View, so every
 * presenter call comes from that base type.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.dataCore.bean.request.ConnectTerraceVariantRequest;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public interface CJProductContract {
    interface View extends BaseRefreshView {

        /**
         * The list position of the product arrives as its own argument, apart from the list.
         */
        void showVariantListBean(List<MineStoreDisVariantBean.ResultBean.CJListBean> list, int position);

        /**
         * Inventory data travels with the method list here, whereas refreshMethodListView takes
         * the methods alone.
         */
        void showShippingMethodListView(List<ShippingMethodBean> methodList, List<ProductStoreInventoryPojo.DataBean> inventoryList);

        void refreshMethodListView(List<ShippingMethodBean> methodList);

        void showConnectSucceedView(ConnectTerraceVariantRequest connectTerraceVariantRequest);
    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
