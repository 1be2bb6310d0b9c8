/*
 * Pairs a plain view with a presenter that adds nothing to AbstractPresenter. The view takes two
 * unrelated lists, MyInventoryProductRecordPojo results and MyInventoryProductStorePojo entries,
 * each through its own callback.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.inventory;

import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductRecordPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductStorePojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface MyInventoryProductInOutDetailContract {
    interface View extends BaseView {

        void showInventoryRecord(List<MyInventoryProductRecordPojo.ResultBean> data);

        void showMineStoreListView(List<MyInventoryProductStorePojo.ListBean> data);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
