/*
 * Defines a banner-history screen contract whose view receives new banners and banner history as
 * two separate IndexBannerBean lists, through two callbacks.
 */
package com.cj.dropshipping.general.mvp.contract.main;

import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface IndexBannerHistoryContract {

    interface View extends BaseView {

        void showNewBannerList(List<IndexBannerBean> bannerList);

        void showBannerHistory(List<IndexBannerBean> bannerList);

    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
