/*
 * Contract for a forum onboarding step. Presenter fetches the topic list for View to show, then
 * sends the user's first and last name with the chosen topic ids. View is told when following the
 * topics succeeded.
 */
package com.cj.dropshipping.general.mvp.contract.forum.login;

import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ForumLoginGuideContract {

    interface Presenter extends AbstractPresenter<View>{

        void getTopicList();
        void initMineLoginAttentionTopic(String firstName, String lastName, String choosePostIds);
    }
    interface View extends BaseView{
        void showTopicListView(List<ForumTopicBean.DataBean> dataBeans);
        void showAttentionTopicSucceedView();
    }
}
