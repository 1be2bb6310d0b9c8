/*
 * Binds a view that shows a list of order translation results to a presenter typed on that view.
 * The presenter adds no methods of its own.
 */
package com.cj.dropshipping.general.mvp.contract.chat;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface OrderTranslateSearchContract {

    interface View extends BaseView {
        void showOrderTranslateResultView(List<OrderTranslateResultBean.ResultBean> orderTranslateResultBeanList);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
