/*
 * Shared sourcing logic for presenters that let a user request sourcing of a product.
 * getMineDaySourcingLimit fetches the user's daily sourcing quota and passes it, together with the
 * product it was asked for, to the subclass through onShowLimit. sourcingProduct posts a sourcing
 * request for a product id. Both show a loader and hide it on a response or an error.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDayLimitBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Subclasses decide how the daily limit is presented by implementing onShowLimit.
 */
public abstract class BaseSourcingAppPresenter<T extends BaseView> extends BaseAppPresenter<T> {


    /**
     * 获取每日限制Source
     * @param item NormalCJProductInfoPojo
     */
    public void getMineDaySourcingLimit(NormalCJProductInfoPojo item){
        mView.showLoading();
        addSubscribe(getModel().getMineDaySourcingLimit()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDayLimitBean>(mView) {
                    @Override
                    public void onNext(SourcingDayLimitBean response) {
                        super.onNext(response);
                        // A null response skips onShowLimit but still hides the loader. The
                        // success flag is not checked, so count and day number are passed on as
                        // received.
                        if (response != null){
                            onShowLimit(response.getCount(), response.getDayNum(), item);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 展示limit页面
     * @param hasTimes 剩余可用次数
     * @param limitTimes 限制次数
     * @param item NormalCJProductInfoPojo
     */
    protected abstract void onShowLimit(long hasTimes, long limitTimes, NormalCJProductInfoPojo item);

    /**
     * 立即Source
     * @param pid 产品pid
     */
    public void sourcingProduct(String pid){
        mView.showLoading();
        StringKeyValueHashMap paramMap = new StringKeyValueHashMap();
        paramMap.addParam("pid", pid);
        // Every request from here carries the fixed searchSource value "cj_app" alongside the
        // product id.
        paramMap.addParam("searchSource", "cj_app");

        addSubscribe(getModel().postSourcingProduct(paramMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()){
                            ToastHelper.successWithicon(getString(R.string.toast_source_success));
                        }else if (response.getStatusCode() == 807){
                            ToastHelper.successWithicon(getString(R.string.toast_the_sourcing_request_already_existed));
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
