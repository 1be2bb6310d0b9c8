/*
 * Pairs a plain view with a presenter that fetches a sourcing detail by id and sourceType and
 * fetches its comments by sourceId. The detail, its review part and the comments reach the view
 * through three separate callbacks.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing.add;

import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDetailBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SourcingDetailContract {
    interface View extends BaseView{

        /**
         * The English product name and the big image URL are passed as separate strings next to the
         * AccSourceBean.
         */
        void showDetail(SourcingDetailBean.ResultBean.AccSourceBean accSource, String productNameEn, String bigImg);

        /**
         * Receives GetCommentBean from the same SourcingDetailBean result, while showComment takes
         * SourcingCommentResponse data.
         */
        void showReview(SourcingDetailBean.ResultBean.GetCommentBean getComment);

        void showComment(SourcingCommentResponse.DataBean data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getSourcingDetail(String id, String sourceType);
        void getSourcingComment(String sourceId);
    }
}
