/*
 * Pairs a refreshable view with a presenter that adds no methods. The view gets the type beans
 * together with a String array of names, or a signal that there are none.
 */
package com.cj.dropshipping.general.mvp.contract.main.subscribe;

import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SubscribeSortContract {
    interface View extends BaseRefreshView {
        void showMineSubscribeTypeView(List<SubscribeMineTypeBean.ResultBean> beanList, String[] nameList);
        void showNoSubscribeTypeView();
    }
    interface Presenter extends AbstractPresenter<View> {
    }
}
