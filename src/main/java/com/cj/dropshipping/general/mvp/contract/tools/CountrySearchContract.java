/*
 * Declares a country search view and a presenter bound to it through the AbstractPresenter type
 * parameter, with no extra presenter methods.
 */
package com.cj.dropshipping.general.mvp.contract.tools;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.CountryBean;

/**
 * 国家本地搜索
 */
public interface CountrySearchContract {

    interface View extends BaseView {

        /**
         * Has the same signature as the network search view, so one class could implement both
         * with a single method.
         */
        void showCountry(List<CountryBean> countryList, List<String> onlineCountryList);
    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
