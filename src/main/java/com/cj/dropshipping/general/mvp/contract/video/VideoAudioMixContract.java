package com.cj.dropshipping.general.mvp.contract.video;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface VideoAudioMixContract {

    interface View extends BaseView {

        /**
         * Reports whether the download succeeded, the list position and the downloaded file path
         * together.
         */
        void showDownloadMusicResultView(boolean isSuccess, int position, String downloadFilePath);
    }

    interface Presenter extends AbstractPresenter<View> {

    }

}
