/*
 * Presenter for the main view contract whose auto-login, refresh and load-more methods have empty
 * bodies, so calling any of them sends no request and leaves the view unchanged.
 */
package com.cj.dropshipping.general.mvp.presenter;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.main.MainContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DemoAppPresenter extends BaseAppPresenter<MainContract.View> implements MainContract.Presenter {
    private RxPermissions permissions;

    @Override
    public void onAutoLogin(String userName, String userPassword) {

    }


    public void getReFreshData() {

    }

    public void getLoadMoreData() {

    }


}
