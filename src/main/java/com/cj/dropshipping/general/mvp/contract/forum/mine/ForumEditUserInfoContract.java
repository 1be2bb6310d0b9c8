/*
 * Contract for editing one profile field: editUserInfo sends a field name and its new value as
 * strings, and View hears only of success.
 */
package com.cj.dropshipping.general.mvp.contract.forum.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ForumEditUserInfoContract {

    interface Presenter extends AbstractPresenter<View>{
        void editUserInfo(String name, String value);
    }
    interface View extends BaseView{
        void showEditSucceedView();
    }
}
