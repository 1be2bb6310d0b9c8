/*
 * Fetches one sourcing record's detail and its comment list in two independent requests that share
 * no state. getSourcingDetail posts the id and source type. On success it shows three fields of
 * the result and the comments embedded in it; otherwise it calls showError. getSourcingComment
 * fetches comments by source id and updates the view only on success with non-null data.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDetailBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingDetailContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SourcingDetailAppPresenter extends BaseAppPresenter<SourcingDetailContract.View> implements SourcingDetailContract.Presenter {
    @Override
    public void getSourcingDetail(String id, String sourceType) {

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", id)
                .addParam("sourcetype", sourceType);

        addSubscribe(getModel().postSourcingDetail(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDetailBean>(mView, false) {

                    @Override
                    public void onNext(SourcingDetailBean bean) {
                        super.onNext(bean);

                        // A null response, a failed response or a missing result bean all lead to
                        // showError.
                        if (bean != null && bean.bResponseSuccess() && bean.getResultBean() != null) {
                            mView.showDetail(bean.getResultBean().getAccSource(),
                                    bean.getResultBean().getProductNameEn(),
                                    bean.getResultBean().getBigimg());

                            // The reviews shown here come from the detail response itself, not
                            // from getSourcingComment.
                            mView.showReview(bean.getResultBean().getGetComment());
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to BaseAppObserver, and the view gets no
                        // further call here.
                        super.onError(e);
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
                    public void onNext(SourcingCommentResponse response) {
                        super.onNext(response);

                        // On failure or null data nothing is called, so the view keeps whatever
                        // comments it already shows.
                        if (response != null && response.bResponseSuccess() && response.getData() != null) {

                            mView.showComment(response.getData());

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
