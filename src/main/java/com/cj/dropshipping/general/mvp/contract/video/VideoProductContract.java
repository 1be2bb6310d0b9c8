/*
 * Declares a refreshable view and a presenter typed on it, neither adding methods to its base
 * type.
 */
package com.cj.dropshipping.general.mvp.contract.video;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * mvp 契约
 */
public interface VideoProductContract {

    interface View extends BaseRefreshView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
