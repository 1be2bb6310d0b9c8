/*
 * Fetches the countries that a named logistics option supports and shows them in a list. The first
 * non-null reply is kept in the presenter, so the list can be shown again without another request
 * or loading dialog.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectSetTranslateCountryBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.SetTranslateSelectCountryContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SetTranslateSelectCountryAppPresenter
        extends BaseAppPresenter<SetTranslateSelectCountryContract.View>
        implements SetTranslateSelectCountryContract.Presenter {

    /**
     * Cache filled by the first non-null reply. It is not keyed by loginsticName, so a later call
     * with a different name returns the list fetched for the first one.
     */
    private List<ConnectSetTranslateCountryBean> connectSetTranslateCountryBeanList;

    @Override
    public void getLogisticCountry(String loginsticName) {
        // On a cache hit, the stored list is shown at once and the request is skipped.
        if (connectSetTranslateCountryBeanList != null){
            mView.showLogicCountryListView(connectSetTranslateCountryBeanList);
            return;
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap().addParam("loginsticName", loginsticName);
        mView.showLoading();//有进度弹窗的提示
        addSubscribe(
                getModel().postTranslateSupportCountryInfo(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<List<ConnectSetTranslateCountryBean>>(mView,false) {
                            @Override
                            public void onNext(List<ConnectSetTranslateCountryBean> connectSetTranslateCountryBeans) {
                                super.onNext(connectSetTranslateCountryBeans);
                                // A null reply shows a warning toast and leaves the cache empty,
                                // so the next call asks the server again.
                                if (connectSetTranslateCountryBeans != null){
                                    SetTranslateSelectCountryAppPresenter.this.connectSetTranslateCountryBeanList = connectSetTranslateCountryBeans;
                                    mView.showLogicCountryListView(SetTranslateSelectCountryAppPresenter.this.connectSetTranslateCountryBeanList);
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_cant_find_logistic_support_country));
                                }
                                // The loading dialog is hidden after both branches, once the view
                                // has been updated.
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }
}
