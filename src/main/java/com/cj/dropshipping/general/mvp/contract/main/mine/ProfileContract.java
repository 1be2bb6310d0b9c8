/*
 * Declares the profile screen's view callbacks for user info, agent info and photo upload, while
 * its Presenter adds no methods beyond AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine;

import com.cj.accountmoudle.dataCore.bean.pojo.AgentInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProfileContract {
    interface View extends BaseView {
        void showMineInfo(List<UserInfoBean.ResultBean> user);

        void showAgent(AgentInfoResponse.DataBean data);

        void showAgentFailed();

        /**
         * This callback and showUpdateHeaderSucc each take a URL string, one for the uploaded
         * photo and one for the header.
         */
        void showUploadPhotoSucc(String photoUrl);

        void showUpdateHeaderSucc(String headerUrl);

        /**
         * Progress arrives as a String rather than a number, so any formatting is done before this
         * call.
         */
        void showUploadPhotoProgress(String progress);

        void hideUploadPhotoProgress();

        void showUploadPhotoFailed(String msg);

        /**
         * 获取数据成功
         */
        void getDataSuccess();

        /**
         * 获取数据失败
         */
        void getDataFail(String msg);
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
