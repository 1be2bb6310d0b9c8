/*
 * Pairs a view that receives country results with a presenter typed on that view; the presenter
 * adds no methods beyond AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.tools;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.CountryBean;

/**
 * 网络数据国家搜索
 */
public interface CountryNetSearchContract {

    interface View extends BaseView {

        /**
         * Receives the country beans and a separate list of strings together in one call.
         */
        void showCountry(List<CountryBean> countryList, List<String> onlineCountryList);
    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
