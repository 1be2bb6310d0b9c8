/*
 * Submits profile edits: the presenter takes the user's current UserInfoBean entry together with a
 * contact-ID bean from the edit request, and this View declares just a success callback.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import com.cj.dropshipping.dataCore.bean.request.EditMineInfoRequest;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;

public interface EditProfileContract {
    interface View extends BaseView {
        /**
         * 显示提交成功界面
         */
        void showEditSucceedView();
    }

    interface Presenter extends AbstractPresenter<View> {

        void editMineInfo(UserInfoBean.ResultBean originBean, EditMineInfoRequest.ContactIDBean contactID);
    }

}
