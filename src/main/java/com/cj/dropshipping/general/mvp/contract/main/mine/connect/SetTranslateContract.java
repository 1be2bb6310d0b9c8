/*
 * Pairs a plain view with a presenter that loads ConnectTranslateSetBean rows and
 * ShippingMethodBean choices and saves the rows. The three view callbacks match the three
 * presenter methods by data type.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SetTranslateContract {
    interface Presenter extends AbstractPresenter<View> {
        void getTranslateMethodInfo(String id, String weight);
        void getMethodList(String lcharacter, String shopType, String weight);
        /**
         * Takes the same ConnectTranslateSetBean list type that showTranslateView receives, plus
         * accpid and shopId.
         */
        void saveLogistic(List<ConnectTranslateSetBean> connectTranslateSetBean, String accpid, String shopId);
    }

    interface View extends BaseView {
        void showTranslateView(List<ConnectTranslateSetBean> data);

        void showMethodList(List<ShippingMethodBean> data);

        void showSaveLogisticSucceedView();
    }
}
