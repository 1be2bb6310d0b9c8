/*
 * Syncs imported orders. The presenter starts a sync with no arguments, and the view hears
 * completion, failure or a status string update.
 */
package com.cj.dropshipping.general.mvp.contract.order.impt;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderImportSyncContract {
    interface View extends BaseView {

        void onSyncComplete();

        void onSyncFailed();

        void updateStatus(String orderStatus);
    }

    interface Presenter extends AbstractPresenter<OrderImportSyncContract.View> {

        void syncOrder();
    }
}
