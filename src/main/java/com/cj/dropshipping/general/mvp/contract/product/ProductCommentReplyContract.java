package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ProductCommentReplyContract {

    /**
     * Same method names as ProductDetailContract.AbsConsultationAppPresenter but bound to a
     * different view, so the two cannot be swapped.
     */
    public abstract class AbsConsultationAppPresenter extends BaseAppPresenter<ConsultationView> {

        public abstract void getConsultationList(String productId);

        /**
         * position is returned unchanged in showSuccDelConsultation, so the view can match the
         * deleted row.
         */
        public abstract void delConsultation(String productId, int consultationId, int position);
    }

    public interface ConsultationView extends BaseRefreshView {

        void showSuccDelConsultation(int consultationId, int position, List<ProductConsultationResponse.ReplyBean> resultList);

        void showSuccInsertConsultation(String replyStr, List<ProductConsultationResponse.ReplyBean> resultList);

        void showFailedInsertConsultation();

        /**
         * str is an int here, and consultationId is returned with the failure.
         */
        void showFailedDelConsultation(int str, int consultationId);
    }
}
