/*
 * Pairs an account page view with a presenter that has three void requests, for user info, forum
 * login and user level. The view side has a callback for each of these, plus a count, a level
 * failure and a completion signal.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine;

import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineUserLevelResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface MineContract {
    interface View extends BaseView {
        void showMineInfoAmountCount(int count);

        void showLevel(MineUserLevelResponse.DateBean LevelBean);

        void showMineInfo(UserInfoBean.ResultBean user);

        void showGetForumInfoOkView();

        void showTopicAttentionView();

        void getDataFinish();

        void showLevelFailed();
    }

    interface Presenter extends AbstractPresenter<MineContract.View> {

        void getMineInfo();
        void getForumLoginInfo();
        void getUserLevel();
    }

}
