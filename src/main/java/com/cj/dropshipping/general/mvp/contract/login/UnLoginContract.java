/*
 * Ties a logged-out screen to its presenter, which can report login success, the end of a post
 * step, or hand an email on to the login screen.
 */
package com.cj.dropshipping.general.mvp.contract.login;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface UnLoginContract {

    interface View extends BaseView {
        void showLoginSucceedView();

        void showPostGetuiEndView();

        void goLoginActivityWithEmail(String mail);
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
