/*
 * Declares a video publishing view with three callbacks and a presenter whose only own method
 * saves a video management bean as a draft.
 */
package com.cj.dropshipping.general.mvp.contract.video;

import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * mvp 契约
 */
public interface PublishVideoContract {

    interface View extends BaseView {

        void showUploadAuthCodeView(VideoUploadAuthBean.ResultBean resultBean);

        void showUploadVideoResultView(boolean result);

        /**
         * Takes a boxed Boolean that can be null, unlike the primitive flag in
         * showUploadVideoResultView, so implementations should check before unboxing.
         */
        void showSaveDrafts(Boolean saveSucc);
    }

    interface Presenter extends AbstractPresenter<View> {

        void saveAsDrafts(VideoManagementBean bean);
    }

}
