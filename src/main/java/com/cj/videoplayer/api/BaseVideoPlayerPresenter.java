/*
 * Base presenter for the video player module. Every subclass gets the shared VideoPlayerModel
 * instance, looks strings up through its application context and shows errors as warning toasts
 * with an icon.
 */
package com.cj.videoplayer.api;

import com.cj.videoplayer.R;

import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.utils.ToastHelper;

public class BaseVideoPlayerPresenter<T extends BaseView> extends BasePresenter<T> {

    @Override
    public VideoPlayerModel getModel() {
        return VideoPlayerModel.getInstance();
    }

    @Override
    protected String getString(int resId) {
        return VideoPlayerModel.getAppApplication().getString(resId);
    }

    @Override
    protected void toastErrorMsg(String msg) {
        ToastHelper.warningWithicon(msg);
    }

    /**
     * Resolves the resource id through getString() above, so it works without an Activity context.
     */
    protected void toastErrorMsg(int errorId) {
        ToastHelper.warningWithicon(getString(errorId));
    }
    protected void showNormalNetRequestFailedToast(){
        ToastHelper.warningWithicon(getString(R.string.toast_request_error));

    }
}
