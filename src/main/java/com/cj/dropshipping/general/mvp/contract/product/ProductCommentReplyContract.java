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
         * commentPosition and replyPosition are returned unchanged in showSuccDelConsultation, so
         * the view can match the deleted row.
         */
        public abstract void delConsultation(String jsonParams, int commentPosition, int replyPosition);
    }

    public interface ConsultationView extends BaseRefreshView {

        void showSuccDelConsultation(int commentPosition, int replyPosition, List<ProductConsultationResponse.ReplyBean> resultList);

        void showSuccInsertConsultation(String consultingId, List<ProductConsultationResponse.ReplyBean> resultList);

        void showFailedInsertConsultation();

        /**
         * The positions passed to delConsultation are returned with the failure.
         */
        void showFailedDelConsultation(int commentPosition, int replyPosition);
    }
}
