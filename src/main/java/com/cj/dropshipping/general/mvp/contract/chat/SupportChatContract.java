/*
 * Connects a support chat view to a presenter that adds no methods. The view receives message
 * lists for refresh and load-more, a translation result, recall results, end-of-data and finish
 * signals, and success or failure of the support binding.
 */
package com.cj.dropshipping.general.mvp.contract.chat;

import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportMessageBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SupportChatContract {

    interface View extends BaseView {

        void showRefreshData(List<SupportMessageBean> messageContentList);

        void showLoadMoreData(List<SupportMessageBean> messageContentList);

        void getDataFinish();

        void showTranslateView(TranslateResultBean.DataBean dataBean);

        /**
         * Receives a single message, unlike the refresh and load-more callbacks, which take lists.
         */
        void addNewMineSendMessage(SupportMessageBean supportMessageBean);

        void showNoMoreData();

        void showRecallSucceedView(SupportMessageBean supportMessageBean);

        void showBingSupportSucceedView();

        void showBingSupportFailedView();
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
