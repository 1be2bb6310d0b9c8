package com.cj.dropshipping.general.mvp.contract.notifs;

import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryNotifsDetailsRequest;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface CJNotificationDetailContract {
    interface View extends BaseView {
        void showDeleteSucceed();
        void showMsg(QueryNotifsDetailsRequest data);
    }
    interface Presenter extends AbstractPresenter<View> {
        /**
         * The flag is sent to the server as isAdd together with the id.
         */
        void getData(String id, boolean isAdd);
    }
}
