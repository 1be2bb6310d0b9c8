/*
 * Defines a contract whose presenter declares no methods of its own and whose view only shows a
 * post-succeeded state.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductAddReasonContract {
    interface Presenter extends AbstractPresenter<View> {

    }

    interface View extends BaseView {
        //提交成功展示
        void showPostSucceedView();
    }
}
