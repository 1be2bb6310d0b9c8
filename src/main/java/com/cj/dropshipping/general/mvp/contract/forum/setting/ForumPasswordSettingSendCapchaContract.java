/*
 * Contract for the code step of a password change: sendCapcha sends a code to the given email,
 * verify checks a typed code, and View reports the send and the verify result.
 */
package com.cj.dropshipping.general.mvp.contract.forum.setting;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public class ForumPasswordSettingSendCapchaContract {

    public interface View extends BaseView {

        void showCapchaSendOk();

        void showCapchaVerifySuccessed();

        void showCapchaVerifyFailed();

    }

    public interface Presenter extends AbstractPresenter<View> {

        void sendCapcha(String email);

        void verify(String capcha);

    }

}
