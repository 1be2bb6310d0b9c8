/*
 * Pairs a plain view with a presenter typed on it. Saving sends a subject, a message, a type
 * string and the selected upload-image beans, and success comes back through one view callback.
 */
package com.cj.dropshipping.general.mvp.contract.main.ticket;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import java.util.List;
import com.cj.dropshipping.dataCore.adapter.TicketUploadImageAdapter;

public interface AddTicketContract {
    interface View extends BaseView {
        void showAddTicketSucceedView();
    }
    interface Presenter extends AbstractPresenter<View> {

        void saveTicket(String subject, String message, String type, List<TicketUploadImageAdapter.TicketUploadImageBean> selectImages);
    }
}
