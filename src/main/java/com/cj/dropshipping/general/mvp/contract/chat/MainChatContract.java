/*
 * Pairs a chat view that receives a translation result and an online flag with a presenter that
 * declares nothing beyond its base interface.
 */
package com.cj.dropshipping.general.mvp.contract.chat;

import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface MainChatContract {

    interface View extends BaseView {

        void showTranslateView(TranslateResultBean.DataBean translateResultBean);

        void showAlreadyOnLineView(boolean isOnline);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
