/*
 * Connects the main screen to a presenter that can auto-login from an account and password, while
 * the view receives update prompts, the user's info and an unread subscription count.
 */
package com.cj.dropshipping.general.mvp.contract.main;

import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface MainContract {

    interface View extends BaseView {
        /**
         * 显示强制更新或者提醒更新
         *
         * @param isForceUpdate 是否是强制更新
         * @param version       版本名称
         * @param updateUrl     应用市场地址
         */
        void showNeedUpdateView(boolean isForceUpdate, String version, String updateUrl);

        /**
         * Takes a list of user beans rather than a single one.
         */
        void showMineInfo(List<UserInfoBean.ResultBean> user);

        void showUnReadSubscribeCount(int count);
    }

    interface Presenter extends AbstractPresenter<View> {
        void onAutoLogin(String account, String psd);
    }

}
