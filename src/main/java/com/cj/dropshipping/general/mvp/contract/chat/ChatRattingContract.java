/*
 * Links a view that is told when a post succeeded to a presenter adding no methods.
 */
package com.cj.dropshipping.general.mvp.contract.chat;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ChatRattingContract {

    interface View extends BaseView {
        void showPostSucceedView();
    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
