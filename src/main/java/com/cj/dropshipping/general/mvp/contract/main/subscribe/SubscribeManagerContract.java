/*
 * Pairs a plain view with a presenter typed on it. The presenter reads a status, cancels, or posts
 * a list of category beans, and the view gets an int status or a success signal.
 */
package com.cj.dropshipping.general.mvp.contract.main.subscribe;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import java.util.List;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;

public interface SubscribeManagerContract {
    interface View extends BaseView {
        void showChangeMineSubscribeCategorySucceedView();
        void showCancelSubscribeSucceed();
        void showMineSubscribeStatus(int status);
    }
    interface Presenter extends AbstractPresenter<View> {
        void getMineSubscribeStatus();
        void cancelSubscribe();
        void postMineSubscribeTypeList(List<SubscribeMineTypeBean.ResultBean> beanList);
        /**
         * Shares its parameter type with postMineSubscribeTypeList, so the compiler won't catch a
         * call to the wrong one of the two.
         */
        void postMineSubscribeTypeListWithAll(List<SubscribeMineTypeBean.ResultBean> beanList);
    }
}
