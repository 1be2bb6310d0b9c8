/*
 * Declares a video play view and a presenter bound to it; the presenter declares nothing beyond
 * AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.video;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * mvp 契约
 */
public interface CommonAliVideoPlayContract {

    interface View extends BaseView {

        /**
         * Receives the video location as a single string.
         */
        void showVideoPath(String url);
    }

    interface Presenter extends AbstractPresenter<View> {


    }

}
