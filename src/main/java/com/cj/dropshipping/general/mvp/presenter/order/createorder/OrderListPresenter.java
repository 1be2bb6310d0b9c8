/*
 * Loads pages of product SKUs for the order list and posts a chosen list of SKUs as one add
 * request. nowCurrent tracks which page a result belongs to: page 1 replaces the shown list and
 * any later page is appended. A newer page request cancels the one still in flight. addToCart
 * sends the whole list as one JSON string and skips a list identical to the last one sent.
 */
package com.cj.dropshipping.general.mvp.presenter.order.createorder;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.createorder.OrderListContract;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class OrderListPresenter extends BaseAppPresenter<OrderListContract.View> implements OrderListContract.Presenter {
    /**
     * Handle of the page request in flight, kept so the next refresh or load-more can cancel it
     * first.
     */
    private Disposable lastGetDataRequest;

    /**
     * Page counter set to 1 by refresh and raised by load-more. It is read only in onNext to
     * choose between replacing and appending.
     */
    int nowCurrent;
    /**
     * JSON of the last list sent to addToCart; the empty string means nothing is pending to
     * compare against.
     */
    private String lastAdd = "";

    public void getLoadMoreData() {
        nowCurrent += 1;
        getProductSku();
    }

    public void getRefreshData() {
        nowCurrent = 1;
        getProductSku();
    }

    private void getProductSku() {
        if (lastGetDataRequest != null)
            deleteSubscribe(lastGetDataRequest);

        final StringKeyValueHashMap params = new StringKeyValueHashMap();

        lastGetDataRequest = getModel().pageList(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ProductSkuListBean>(mView) {
            @Override
            public void onNext(ProductSkuListBean response) {
                super.onNext(response);
                if (response.bResponseSuccess()) {
                    List<ProductSkuListBean.ResultBean> list = response.getResult();
                    // Whenever a non-empty page arrives, the view is told there is no more data
                    // before the items are shown, so each result counts as the final page. An
                    // empty result shows the empty view whatever page was asked for.
                    if (list != null && list.size() != 0) {

                        mView.showNoMoreData();
                        if (nowCurrent == 1)
                            mView.showRefreshData(list);
                        else
                            mView.showLoadMoreData(list);
                    } else
                        mView.showEmptyView();

                } else {
                    toastErrorMsg(response.getMessage());
                }
                // Runs after every success-flag outcome so the view can end its refresh or
                // load-more state.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getDataFinish();
                toastErrorMsg(R.string.toast_request_failed);
            }

        });
        addSubscribe(lastGetDataRequest);
    }

    public void addToCart(List<ProductSkuListBean.ResultBean> resultBeans) {
        // A list whose JSON equals the previous call's is ignored. Because lastAdd is set before
        // the request, this holds while that request is in flight and after it answers; an error
        // clears it so the same add can be retried. Any change to the list lets the add through.
        if (lastAdd.equals(new Gson().toJson(resultBeans))) return;
        lastAdd = new Gson().toJson(resultBeans);

        final StringKeyValueHashMap params = new StringKeyValueHashMap();

        // The full list goes to the server as one JSON string under the key parameter, not as
        // separate fields.
        params.put("parameter", lastAdd);

        addSubscribe(getModel().createOrderAdd(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
            @Override
            public void onNext(BaseNoResultResponse response) {
                // A failed response shows the server's message but leaves lastAdd set, so sending
                // the same list again is still skipped.
                if (!response.bResponseSuccess())
                    toastErrorMsg(response.getMessage());
                else {
                    mView.onAddToCartOk();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lastAdd = "";
                mView.hideLoading();
            }

        }));

    }
}
