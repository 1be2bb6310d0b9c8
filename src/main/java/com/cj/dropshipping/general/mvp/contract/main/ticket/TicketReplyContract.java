/*
 * Pairs a plain view with a presenter typed on it. A reply carries message text, the upload-image
 * beans and an id, and the view gets one success callback.
 */
package com.cj.dropshipping.general.mvp.contract.main.ticket;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import java.util.List;
import com.cj.dropshipping.dataCore.adapter.TicketUploadImageAdapter;

public interface TicketReplyContract {
    interface View extends BaseView {
        void showReplySucceedView();
    }
    interface Presenter extends AbstractPresenter<View> {

        void postReply(String message, List<TicketUploadImageAdapter.TicketUploadImageBean> images, String id);
    }
}
