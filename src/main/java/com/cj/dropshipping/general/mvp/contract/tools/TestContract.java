/*
 * Pairs a view that receives user info results with a presenter typed on that view and declaring
 * no methods of its own.
 */
package com.cj.dropshipping.general.mvp.contract.tools;

import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public class TestContract {

    public interface View extends BaseView {

        /**
         * The whole result list arrives in one call rather than item by item.
         */
        void showMineInfo(List<UserInfoBean.ResultBean> resultList);
    }

    public interface Presenter extends AbstractPresenter<TestContract.View> {

    }
}
