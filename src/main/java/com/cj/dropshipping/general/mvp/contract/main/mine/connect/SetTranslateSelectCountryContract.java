/*
 * Pairs a plain view that shows ConnectSetTranslateCountryBean entries with a presenter whose one
 * request takes a single string, loginsticName, as its only input.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectSetTranslateCountryBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SetTranslateSelectCountryContract {
    interface View extends BaseView {
        void showLogicCountryListView(List<ConnectSetTranslateCountryBean> data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getLogisticCountry(String loginsticName);
    }
}
