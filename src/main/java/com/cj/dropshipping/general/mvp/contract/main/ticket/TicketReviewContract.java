/*
 * Pairs a plain view with a presenter that posts a level, a description and an id. The view's
 * success callback takes a rate type and content.
 */
package com.cj.dropshipping.general.mvp.contract.main.ticket;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface TicketReviewContract {
    interface View extends BaseView {
        void showReviewSucceedView(String rateType, String content);
    }
    interface Presenter extends AbstractPresenter<View> {

        void postReview(String level, String describe, String id);
    }
}
