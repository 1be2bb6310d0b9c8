/*
 * Keeps a page counter for the shop-selection list: refresh resets it to 1, load-more increments
 * it, and both then call getData.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportSelectShopContract;

import io.reactivex.disposables.Disposable;

public class OrderImportSelectShopAppPresenter extends BaseAppPresenter<OrderImportSelectShopContract.View>
implements OrderImportSelectShopContract.Presenter {
    private Disposable lastGetDataRequest;
    int cur_page;

    @Override
    public void getLoadMoreData() {
        // The counter starts from the field's current value, which is 0 before any refresh, so a
        // first load-more makes it 1.
        cur_page++;
        getData();
    }

    private void getData() {
    }

    @Override
    public void getRefreshData() {
        cur_page = 1;
        getData();
    }
}
