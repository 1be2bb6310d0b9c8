/*
 * Contract for forum notification settings: getSetting loads a ForumNotificationSettingBean for
 * View to show, and updateSetting switches one setting, named by key, on or off.
 */
package com.cj.dropshipping.general.mvp.contract.forum.setting;

import com.cj.accountmoudle.dataCore.bean.pojo.ForumNotificationSettingBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public class ForumNotificationSettingContract {

    public interface View extends BaseView {

        void showSetting(ForumNotificationSettingBean setting);

    }

    public interface Presenter extends AbstractPresenter<View> {

        void getSetting();

        void updateSetting(String key, boolean enable);

    }

}
