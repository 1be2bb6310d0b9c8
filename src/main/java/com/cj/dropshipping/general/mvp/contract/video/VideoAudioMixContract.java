package com.cj.dropshipping.general.mvp.contract.video;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface VideoAudioMixContract {

    interface View extends BaseView {

        /**
         * Reports a first-time flag, an integer success value and the video URL together.
         */
        void showDownloadMusicResultView(boolean isFirst, int suc, String videoUrl);
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
