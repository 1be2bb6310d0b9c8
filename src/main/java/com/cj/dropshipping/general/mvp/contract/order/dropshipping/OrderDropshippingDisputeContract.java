/*
 * Supports opening a dispute on a dropshipping order. The presenter loads dispute info by id and
 * order source. It then opens a dispute with price, reason, message, next action, supplier, image
 * and video files and an int refund type. The view shows the info, a failure or success.
 */
package com.cj.dropshipping.general.mvp.contract.order.dropshipping;

import com.cj.dropshipping.dataCore.bean.DisputeInfo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import java.io.File;
import java.util.List;

public interface OrderDropshippingDisputeContract {
    interface View extends BaseView {
        void showDispute(DisputeInfo disputeInfo);

        void showDisputeFailed();

        void showOpenDisputeSucceed();
    }

    interface Presenter extends AbstractPresenter<OrderDropshippingDisputeContract.View> {

        void getData(String id, String orderSource);
        void openDispute(String id, String refundTo, String orderNumber, String price, String reasonName, String message, String nextAction, String supplierId, List<File> images, List<File> videos, int refundType);
    }
}
