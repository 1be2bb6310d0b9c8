/*
 * Runs the order list screen: it loads the order list a page of 10 at a time and keeps the page
 * number in nowCurrent, which refresh resets to 1 and load-more raises, and which a failure rolls
 * back. Each list fetch also starts a separate cart fetch, and the view is given the number of
 * products in the cart. The other methods each make one request between a showLoading and a
 * hideLoading. They cancel an order and then ask the view to refresh, fetch tips before payment,
 * fetch an order's detail for payment, and fetch an invoice PDF URL whose flag comes from the
 * order id prefix.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseStringCodeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFMainResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFTipsListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFMainContract;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 订单的主 - 页面activity的presenter
 */
public class OrderZFMainAppPresenter extends BaseAppPresenter<OrderZFMainContract.View> implements OrderZFMainContract
        .Presenter {

    /**
     * Holds the latest list request, so the next refresh or load-more can pass it to
     * deleteSubscribe before it builds a new one and replaces this reference.
     */
    private Disposable lastGetDataRequest;
    /**
     * The 1-based page sent as "page", which the callbacks also read to choose between replacing
     * and appending. It starts at 0, so a load-more before any refresh asks for page 1 but is then
     * handled as an append.
     */
    int nowCurrent = 0;
    @Override
    public void getLoadMoreData(String searchParam) {
        // Raised before the request is sent. The failure paths undo it, so a failed load-more asks
        // for the same page again: if page 3 fails, nowCurrent drops back to 2 and the next call
        // asks for 3.
        nowCurrent++;
        getData(searchParam);
    }

    @Override
    public void getRefreshData(String searchParam) {
        // Resetting to 1 makes the callback treat the result as a full replacement of the list, or
        // as an empty screen.
        nowCurrent = 1;
        getData(searchParam);
    }

    private void getData(String searchParam){

        if(lastGetDataRequest != null)
            deleteSubscribe(lastGetDataRequest);
        // pageNum is fixed at 10, the same number the short-page check in the callback compares
        // against.
        Map<String, String> options = new HashMap<String, String>();
        options.put("searchParam", searchParam);
        options.put("page", String.valueOf(nowCurrent));
        options.put("pageNum", String.valueOf(10));
        // The callbacks read nowCurrent when the response arrives, not when the request was built.
        lastGetDataRequest = getModel().selectPayOrderList(options)
                .compose(RxUtils.<OrderZFMainResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFMainResponse>(mView){
                    @Override
                    public void onNext(OrderZFMainResponse response) {
                        super.onNext(response);

                        if (response.bResponseSuccess()){
                            List<OrderZFMainResponse.OrderListBean> orderList = response.getOrderList();

                            // A null or empty list on page 1 means there are no orders at all. On
                            // a later page it only means the end of the list.
                            if (orderList == null || orderList.size() == 0){
                                if (nowCurrent == 1){
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }else{

                                if (nowCurrent == 1){
                                    mView.showRefreshData(orderList);
                                }else{
                                    mView.showLoadMoreData(orderList);
                                }

                                // A short page marks the end: 7 orders on page 2 are appended and
                                // then no-more-data is shown. If the last page holds exactly 10
                                // orders, load-more stays on, and the next call gets an empty list
                                // and reaches showNoMoreData that way.
                                if (orderList.size() < 10){
                                    mView.showNoMoreData();
                                }
                            }
                        }else{
                            // Undoes the increment for a failed load-more. A refresh stays at page
                            // 1, because it is never lowered below 1.
                            if(nowCurrent>1)
                                nowCurrent--;
                            toastErrorMsg(response.getMessage());
                        }
                        // Called after success and after a failed response alike (and in onError
                        // too), so the view can always stop its refresh or load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(nowCurrent>1)
                            nowCurrent--;
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);

        // Started together with every list fetch without waiting for it. Its outcome does not
        // affect the list.
        getCart();
    }

    @Override
    public void getCart() {
        addSubscribe(getModel()
                .getShoppingCart()
                .compose(RxUtils.<OrderZFShoppingCartResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFShoppingCartResponse>(mView){
                    @Override
                    public void onNext(OrderZFShoppingCartResponse response) {
                        super.onNext(response);

                        OrderZFShoppingCartResponse.ResultBean resultBean = response.getShoppingCart();
                        // The count is the number of product entries in the cart, not their
                        // quantities. It is 0 on a failed response, a null cart, or a null or
                        // empty product list, and onError leaves the shown count unchanged.
                        if (response.bResponseSuccess() && resultBean != null){
                            List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> productList = resultBean.getProductList();
                            if(productList ==null || productList.size() == 0){
                                mView.showCartCount(0);
                            }else{
                                mView.showCartCount(productList.size());
                            }
                        }else{
                            mView.showCartCount(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void cancelOrder(String orderId) {

        // Each path of the callbacks below calls hideLoading, so the indicator is cleared whatever
        // the outcome.
        mView.showLoading();

        Map<String, String> options = new HashMap<String, String>();
        options.put("id", orderId);

        addSubscribe(getModel()
                .removeOrderUNPAY(options)
                .compose(RxUtils.<BaseStringCodeResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseStringCodeResponse>(mView){
                    @Override
                    public void onNext(BaseStringCodeResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Only a successful cancel asks the view to reload. Otherwise only the
                        // indicator is cleared.
                        if (response.isSucc()){
                            mView.refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    @Override
    public void getTipsListByType(OrderPayInfo orderPayInfo) {
        mView.showLoading();
        addSubscribe(getModel()
                .getTipsListByType()
                .compose(RxUtils.<OrderZFTipsListResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFTipsListResponse>(mView){
                    @Override
                    public void onNext(OrderZFTipsListResponse response) {
                        if (response.bResponseSuccess()){
                            // orderPayInfo is passed through unchanged, so the view can continue
                            // the payment after the tips are shown.
                            mView.showWarmingBeforePayView(response, orderPayInfo);
                        }else{
                            toastErrorMsg(R.string.toast_request_failed);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );

    }

    @Override
    public void getOrderDetailAndPay(final OrderZFMainResponse.OrderListBean orderListBean) {
        mView.showLoading();

        Map<String, String> options = new HashMap<String, String>();
        // The list item's id is sent as the "orderNumber" parameter of the detail request.
        options.put("orderNumber", orderListBean.getId());

        addSubscribe(getModel()
                .getOrderZFView(options)
                .compose(RxUtils.<OrderZFDetailResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFDetailResponse>(mView){
                    @Override
                    public void onNext(OrderZFDetailResponse response) {
                        super.onNext(response);
                        // The detail counts as usable only when its order list is present and not
                        // empty. Otherwise the view shows an error and gets no detail.
                        if(response.getOrder()!=null&&	response.getOrder().size()>0) {
                            mView.onGetOrderDetailAndPay(orderListBean, response);
                        }else{
                            mView.showError();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );

    }


    /**
     * Picks the invoice flag from the order id prefix: "SP…" gives "VIDEOPAY", "SY…" or "ZF…"
     * gives "CJPAY", and any other prefix gives "". orderId must not be null, as startsWith is
     * called on it.
     */
    private String getInvoiceFlagByOrderId(String orderId) {
        if(orderId.startsWith("SP")){
            return "VIDEOPAY";
        }else if(orderId.startsWith("SY") || orderId.startsWith("ZF")){
            return "CJPAY";
        }else{
            return "";
        }
    }


    @Override
    public void getInvoicePdfOssUrl(final String orderId) {
        StringKeyValueHashMap options = new StringKeyValueHashMap();

        options.addParam("orderId", orderId);
        options.addParam("flag", getInvoiceFlagByOrderId(orderId));

        mView.showLoading();
        addSubscribe(getModel()
                .getInvoicePdfOssUrl(options)
                .compose(RxUtils.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView){
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // The view gets the URL only when the response succeeded and bUrlResult
                        // holds. Otherwise the server message is shown as a toast, and nothing is
                        // shown if that message is empty.
                        if (response.bResponseSuccess() && response.bUrlResult()){
                            mView.showInvoicePdfOss(response.getResult(), orderId);
                        }else if(!TextUtils.isEmpty(response.getMessage())){
                            ToastHelper.errorWithicon(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logs the error message before clearing the loading indicator.
                        Logger.e(e.getMessage());
                        mView.hideLoading();
                    }
                }));
    }


}
