/*
 * Ties a package screen to its presenter. The view receives the checked list of a
 * ConnectCheckedListResponse as an ArrayList, and the presenter is typed to that view through
 * AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.order.createorder;

import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;

import java.util.ArrayList;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface CreateOrderPackageContract {
    interface View extends BaseView {

        void showPacketListView(ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> checkedList);
    }

    interface Presenter extends AbstractPresenter<CreateOrderPackageContract.View> {

    }
}
