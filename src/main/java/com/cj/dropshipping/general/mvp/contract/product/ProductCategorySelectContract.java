/*
 * Defines an empty presenter and view pair; all behaviour comes from AbstractPresenter and
 * BaseRefreshView.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ProductCategorySelectContract {

    interface Presenter extends AbstractPresenter<View> {

    }

    interface View extends BaseRefreshView {
    }

}
