/*
 * Presenter bound to the sourcing-option view contract; its refresh and load-more methods have
 * empty bodies, so neither one makes a request or updates the view.
 */
package com.cj.dropshipping.general.mvp.presenter;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.main.SourcingOptionContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 描    述：寻源选项
 */

public class SourcingOptionAppPresenter extends BaseAppPresenter<SourcingOptionContract.View> implements SourcingOptionContract.Presenter {
    private RxPermissions permissions;




    public void getReFreshData() {

    }

    public void getLoadMoreData() {

    }


}
