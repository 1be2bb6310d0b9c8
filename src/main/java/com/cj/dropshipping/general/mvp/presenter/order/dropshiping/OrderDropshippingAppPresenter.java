/*
 * Lists dropshipping shipment orders page by page, filtered by a tab index, a start date and an
 * optional number. It also runs the actions on those orders: deleting one, a tips check that can
 * lead into an inventory check, removing out-of-stock orders and fetching an invoice PDF URL. The
 * page counter nowCurrent is shared by refresh, load-more and the response handlers, which use it
 * to choose between replacing, appending, empty and end-of-list views. Only the latest list
 * request is tracked, in lastGetDataRequest. The actions show a loading indicator first and hide
 * it when their request ends.
 */
package com.cj.dropshipping.general.mvp.presenter.order.dropshiping;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckInventoryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFTipsListResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingContract;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class OrderDropshippingAppPresenter extends BaseAppPresenter<OrderDropshippingContract.View> implements OrderDropshippingContract.Presenter {

    /**
     * Advances the page before fetching; if the fetch fails, the handlers step it back so a retry
     * asks for the same page.
     */
    @Override
    public void getLoadMoreData(int status, String createDate, String numId) {
        nowCurrent++;
        getData(status, createDate, numId);
    }

    /**
     * Restarts at page 1, which the response handler reads as a replacement of the whole list.
     */
    @Override
    public void getRefreshData(int status, String createDate, String numId) {
        nowCurrent = 1;
        getData(status, createDate, numId);
    }

    private void getData(int status, String createDate, String numId) {
        // Any earlier list request is handed to deleteSubscribe first, so lastGetDataRequest only
        // ever refers to the newest one.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Tab indexes 0 to 4 map to server statuses 3, 2, 5, 6 and 7; for example, tab 1 sends
        // status 2. Any other index sends no status key at all.
        switch (status) {
            case 0:
                hashMap.put("status", "3");
                break;
            case 1:
                hashMap.put("status", "2");
                break;
            case 2:
                hashMap.put("status", "5");
                break;
            case 3:
                hashMap.put("status", "6");
                break;
            case 4:
                hashMap.put("status", "7");
                break;
        }
        // numid is left out when null or empty.
        if (!TextUtils.isEmpty(numId)) {
            hashMap.put("numid", numId);
        }
        // dateEnd is always an empty string; page and limit go in as numbers, with 10 rows per
        // page.
        hashMap.put("dateBegin", createDate);
        hashMap.put("dateEnd", "");
        hashMap.put("page", nowCurrent);
        hashMap.put("limit", 10);
        lastGetDataRequest = getModel().queryShipmentsOrder(hashMap).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderDropshippingResponse>(mView) {
                    @Override
                    public void onNext(OrderDropshippingResponse response) {
                        super.onNext(response);

                        // This runs before the success check, so every response sets the block
                        // view from status code 1401 and turns it off for any other code.
                        mView.showBlockView(response.getStatusCode() == 1401);

                        OrderDropshippingResponse.ResultBean resultBean = response.getRealResult();
                        // A success flag without a result body counts as a failure and takes the
                        // rollback branch.
                        if (response.bResponseSuccess() && resultBean != null) {
                            // The whole result goes to the view before the order list is examined,
                            // even when that list is empty.
                            mView.showData(resultBean);
                            List<OrderDropshippingResponse.ResultBean.OrderListBean> shipmentsOrderList = resultBean.getOrderList();
                            if (shipmentsOrderList == null || shipmentsOrderList.size() == 0) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(shipmentsOrderList);
                                } else {
                                    mView.showLoadMoreData(shipmentsOrderList);
                                }
                                // A short page ends the list at once: 7 rows on page 2 are
                                // appended and then no-more-data is shown, while exactly 10 rows
                                // leaves loading open.
                                if (shipmentsOrderList.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // This undoes the load-more increment; page 1 stays at 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        // Registered like the other calls, but also kept in the field so the next getData can drop
        // it.
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void deleteOrder(String orderId) {
        mView.showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", orderId);
        addSubscribe(
                getModel().deleteShipmentsOrder(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse baseResponse) {
                                super.onNext(baseResponse);
                                mView.hideLoading();
                                // Success is judged by the result equalling the string true. Any
                                // other value, including null, skips the refresh and only hides
                                // loading.
                                if ("true".equals(baseResponse.getResult())) {
                                    mView.refresh();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mView.hideLoading();
                            }
                        }));
    }

    @Override
    public void getTipsListByType(OrderDropshippingResponse.ResultBean.OrderListBean orderListBean, double handleCharge, String shipmentsOrderId, int position) {
        // Loading stays visible on a null result because the flow moves straight into
        // cartCheckInventory, which hides it when its own request ends.
        mView.showLoading();
        addSubscribe(getModel().getTipsListByType()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFTipsListResponse>(mView) {

                    @Override
                    public void onNext(OrderZFTipsListResponse orderZFTipsListResponse) {

                        if (orderZFTipsListResponse.bResponseSuccess()) {
                            // A null result skips the tips dialog and goes directly into the
                            // inventory check with the same arguments.
                            if (orderZFTipsListResponse.getResult() == null) {
                                cartCheckInventory(orderListBean, handleCharge, shipmentsOrderId, position);
                            } else {
                                // With a result present, showTips receives the content and title
                                // plus all the order arguments passed in. If getRealResult is
                                // null, nothing is shown and only loading is hidden.
                                if (orderZFTipsListResponse.getRealResult() != null) {
                                    mView.showTips(orderZFTipsListResponse.getRealResult().getContent(),
                                            orderZFTipsListResponse.getRealResult().getTitle(),
                                            orderListBean,
                                            handleCharge,
                                            shipmentsOrderId,
                                            position);
                                }
                                mView.hideLoading();
                            }
                        } else {
                            // A non-success answer shows a generic failure text rather than the
                            // server message.
                            toastErrorMsg(R.string.toast_request_failed);
                            mView.hideLoading();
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
    public void cartCheckInventory(OrderDropshippingResponse.ResultBean.OrderListBean orderListBean, double handleCharge, String shipmentsOrderId, int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shipmentsOrderId", shipmentsOrderId);

        mView.showLoading();

        addSubscribe(getModel().orderImportCheckInventory(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportCheckInventoryResponse>(mView) {

                    @Override
                    public void onNext(OrderImportCheckInventoryResponse response) {
                        // A non-success response triggers no view callback here, though loading is
                        // still hidden in onComplete.
                        if (response.bResponseSuccess()) {
                            // a non-empty result lists orders lacking inventory
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                mView.onCheckInventoryFailed(response, orderListBean);
                            } else {
                                mView.onCheckInventorySucceed(handleCharge, shipmentsOrderId, position);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hiding loading here covers both inventory outcomes, and onError hides it
                        // on failure.
                        super.onComplete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void removeNoinvenOrd(String shipmentsOrderId, List<String> removeOrderIds) {
        // Joins the ids with a trailing comma: for example, [a, b] becomes a,b, and an empty list
        // becomes an empty string.
        String removeOrderIdStr = "";
        for (String item : removeOrderIds) {
            removeOrderIdStr += item + ",";
        }
        mView.showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shipmentsOrderId", shipmentsOrderId);
        hashMap.put("removeOrderIds", removeOrderIdStr);
        addSubscribe(getModel().removeOrderInShipmentsOrder(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        // On success the view refreshes; loading is hidden either way.
                        if (baseResponse.bResponseSuccess()) {
                            mView.refresh();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Requests the invoice PDF URL for one order and hands it, together with the order id, to the
     * view.
     */
    @Override
    public void getInvoicePdfOssUrl(String cjOrderId) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("orderId", cjOrderId);
        hashMap.addParam("flag", "");
        mView.showLoading();
        addSubscribe(getModel().getInvoicePdfOssUrl(hashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Both the success flag and bUrlResult must hold. Otherwise a non-empty
                        // server message is toasted and an empty one is ignored.
                        if (response.bResponseSuccess() && response.bUrlResult()) {
                            mView.showInvoicePdfOss(response.getResult(), cjOrderId);
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastHelper.errorWithicon(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error message is logged in addition to the base observer's handling.
                        Logger.e(e.getMessage());
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Most recent list request, null until the first getData call.
     */
    private Disposable lastGetDataRequest;
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1 and takes the page-1
     * branches.
     */
    int nowCurrent;   // current page number
}
