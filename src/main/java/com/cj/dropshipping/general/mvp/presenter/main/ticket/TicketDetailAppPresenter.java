/*
 * Fetches one ticket's detail and sends close or finish actions for it. Each of the three methods
 * shows loading and posts the ticket id to its own model call. Each one hides loading in both
 * onNext and onError, so no reply or error path leaves the loading view up. getTicketDetail shows
 * the detail or an error view, while closeTicket and finishTicket both end in showTicketCloseView
 * on success.
 */
package com.cj.dropshipping.general.mvp.presenter.main.ticket;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketDetailBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketDetailContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class TicketDetailAppPresenter extends BaseAppPresenter<TicketDetailContract.View> implements TicketDetailContract.Presenter {

    private RxPermissions permissions;

    @Override
    public void getTicketDetail(String id) {
        mView.showLoading();
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        parameters.addParam("id", id);
        addSubscribe(getModel().getTicketDetail(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<TicketDetailBean>(mView, true) {
                    @Override
                    public void onNext(TicketDetailBean baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        // A successful response with a null result is treated like a failure and
                        // shows the error view.
                        if(baseResponse.bResponseSuccess()
                                &&baseResponse.getResultBean()!=null){
                            // Only the result bean is passed to the view; the response wrapper is
                            // dropped here.
                            mView.showTicketDetailView(baseResponse.getResultBean());
                        }
                        else{
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void closeTicket(String id) {
        mView.showLoading();
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        parameters.addParam("id", id);
        addSubscribe(getModel().closeTicket(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);

                        // When closing is unsuccessful, the view only has its loading hidden and
                        // shows no other change.
                        if(baseResponse.bResponseSuccess()){
                            mView.showTicketCloseView();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void finishTicket(String id) {
        mView.showLoading();
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        parameters.addParam("id", id);
        addSubscribe(getModel().finishTicket(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse.bResponseSuccess()){
                            // Finishing uses the same view callback as closing, so the view reacts
                            // to both in the same way.
                            mView.showTicketCloseView();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }
}
