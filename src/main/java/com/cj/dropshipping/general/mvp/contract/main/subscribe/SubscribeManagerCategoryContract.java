/*
 * Pairs a plain, non-refreshing view with a presenter typed on it. The presenter has one request,
 * and the view receives a list of SubscribeMineTypeBean.ResultBean entries or one of two success
 * signals.
 */
package com.cj.dropshipping.general.mvp.contract.main.subscribe;

import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SubscribeManagerCategoryContract {
    interface View extends BaseView {
        void showChangeMineSubscribeCategorySucceedView();
        void showCancelSubscribeSucceed();
        void showMineSubscribeCategoryView(List<SubscribeMineTypeBean.ResultBean> resultBeanList);
    }
    interface Presenter extends AbstractPresenter<View> {
        void getMineSubscribeCategory();
    }
}
