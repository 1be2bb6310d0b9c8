/*
 * Posts a new comment on a sourcing record and loads its comment list. addSourcingComment sends
 * the request object as given. On success it tells the view the post succeeded; on failure it
 * toasts the server message when there is one. getSourcingComment always ends in a showComment
 * call, with the data on success and null on failure or error, so the view can clear or fill its
 * list in one place.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;
import com.cj.dropshipping.dataCore.bean.request.AddSourcingCommentRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingReviewContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SourcingDetailReviewPresenter extends BaseAppPresenter<SourcingReviewContract.View> implements SourcingReviewContract.Presenter {
    @Override
    public void addSourcingComment(AddSourcingCommentRequest addSourcingCommentRequest) {

        addSubscribe(getModel().addSourcingComment(addSourcingCommentRequest)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {

                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        super.onNext(baseNoResultResponse);

                        // A successful post is reported to the view, and reloading the comments is
                        // left to the view.
                        if (baseNoResultResponse.bResponseSuccess()) {
                            mView.showPostSucceedView();
                        } else if (!baseNoResultResponse.bResponseSuccess() && !TextUtils.isEmpty(baseNoResultResponse.getMessage())) {
                            ToastHelper.normal(baseNoResultResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getSourcingComment(String sourceId) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("sourceId", sourceId);

        addSubscribe(getModel().getSourcingComment(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingCommentResponse>(mView, false) {

                    @Override
                    public void onNext(SourcingCommentResponse sourcingCommentResponse) {
                        super.onNext(sourcingCommentResponse);

                        if (sourcingCommentResponse != null && sourcingCommentResponse.bResponseSuccess()) {
                            // The data is passed on even when it is null, so a successful but
                            // empty answer is handled like a failure.
                            mView.showComment(sourcingCommentResponse.getData());
                        } else {
                            mView.showComment(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // A request error also passes null, so the view handles a network failure
                        // and a failed response the same way.
                        mView.showComment(null);
                    }
                }));
    }
}
