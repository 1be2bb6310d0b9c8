/*
 * Edits a product inside an imported order. The presenter changes an order's sku, passing both the
 * sku and the old value, or updates the imported order by type. The view's onSkuChanged gets the
 * store, product, sku, server response and outcome.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportModifySkuResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderImportProductDetailContract {
    interface View extends BaseView {

        /**
         * success tells the view whether the SKU change was accepted.
         */
        void onSkuChanged(String storeName, String productId, String sku, OrderImportModifySkuResponse orderImportModifySkuResponse, boolean success);

    }

    interface Presenter extends AbstractPresenter<OrderImportProductDetailContract.View> {

        void updateOrderSku(String orderNum, String storeName, String id, String sku, String old, int type);
        void updateOrderImport(String orderNum, int type);
    }
}
