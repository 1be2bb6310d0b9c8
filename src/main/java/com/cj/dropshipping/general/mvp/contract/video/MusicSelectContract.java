/*
 * Declares an empty view and a presenter typed on it, both relying only on their base interfaces.
 */
package com.cj.dropshipping.general.mvp.contract.video;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface MusicSelectContract {

    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
