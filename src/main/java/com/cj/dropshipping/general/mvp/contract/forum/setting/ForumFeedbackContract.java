/*
 * Contract for sending forum feedback: the presenter takes the feedback text, and View gets one
 * success or one failure callback.
 */
package com.cj.dropshipping.general.mvp.contract.forum.setting;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public class ForumFeedbackContract {

    public interface View extends BaseView {

        void showFeedbackOK();

        void showFeedbackFailed();

    }

    public interface Presenter extends AbstractPresenter<View> {

        void feedback(String content);

    }

}
