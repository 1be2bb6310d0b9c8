/*
 * Pairs a plain view with a presenter that posts a comment through an AddSourcingCommentRequest
 * and loads comments by sourceId. The view gets a post-success callback and the same
 * SourcingCommentResponse data type that the detail contract uses.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing.add;

import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import com.cj.dropshipping.dataCore.bean.request.AddSourcingCommentRequest;

public interface SourcingReviewContract {
    interface Presenter extends AbstractPresenter<View> {
        void addSourcingComment(AddSourcingCommentRequest addSourcingCommentRequest);
        void getSourcingComment(String sourceId);
    }

    interface View  extends BaseView {

        void showPostSucceedView();

        void showComment(SourcingCommentResponse.DataBean data);
    }
}
