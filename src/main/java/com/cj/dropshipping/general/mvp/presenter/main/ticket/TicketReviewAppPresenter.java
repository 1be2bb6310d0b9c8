/*
 * Submits a rating and a written explanation for a ticket and reports the outcome. postReview
 * sends the level, description and ticket id under the estimate, estimateExplain and id keys. It
 * then hides loading whichever way the request ends.
 */
package com.cj.dropshipping.general.mvp.presenter.main.ticket;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketReviewContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class TicketReviewAppPresenter extends BaseAppPresenter<TicketReviewContract.View> implements TicketReviewContract.Presenter {

    @Override
    public void postReview(final String level, final String describe, String id) {
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        parameters.addParam("estimate", level)
                .addParam("estimateExplain", describe)
                .addParam("id", id);
        mView.showLoading();
        addSubscribe(getModel().postReViewTicket(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if(baseResponse.bResponseSuccess()){
                            // On success, the submitted level and description are handed back to
                            // the view, and a fixed English toast is shown.
                            mView.showReviewSucceedView(level, describe);
                            ToastHelper.successWithicon("Review successfully");
                        }
                        else if(baseResponse.getStatusCode() == 5001){
                            ToastHelper.warningWithicon(getString(R.string.toast_over_48_hour));
                        }
                        else{
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
