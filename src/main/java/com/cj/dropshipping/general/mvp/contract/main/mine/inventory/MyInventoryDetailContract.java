/*
 * Pairs a view that receives one list of MyVariantInventoryDetailPojo ListBean rows with a
 * presenter that declares nothing beyond AbstractPresenter bound to that view.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.inventory;

import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyVariantInventoryDetailPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface MyInventoryDetailContract {
    interface Presenter extends AbstractPresenter<View> {
    }

    interface View extends BaseView {
        void showVariantDetailView(List<MyVariantInventoryDetailPojo.ResultBean.ListBean> data);
    }
}
