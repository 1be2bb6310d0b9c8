/*
 * Drives the imported-orders screen: it turns view actions into request parameter maps, sends them
 * through the model's RxJava calls, and sends the results back to the view. Paged list loading
 * shares one page counter between refresh and load-more, and it replaces any list request still
 * tracked from before. The cart flows chain requests: an inventory check runs before either the
 * duplicate check or the shipment creation. The duplicate check leads on to adding to the cart.
 * The loading indicator stays up across each chained step until the last call in the chain hides
 * it.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.OrderImportAdapt;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckInventoryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckRepeatResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportReprocessResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportUpdateResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class OrderImportAppPresenter extends BaseAppPresenter<OrderImportContract.View>
        implements OrderImportContract.Presenter {

    /**
     * Holds the most recent list request so the next getData call can pass it to deleteSubscribe
     * before it starts a new one.
     */
    private Disposable lastGetDataRequest;
    /**
     * Current page number, shared by refresh, load-more and the response handlers. It starts at 0,
     * so a load-more sent before any refresh asks for page 1 and is handled like a refresh.
     */
    int nowCurrent;

    @Override
    public void getLoadMoreData(int status, String cjOrderDateBegin, String orderNumber, String storeNumber) {
        // The page number goes up before the request is sent. If the request fails, the handlers
        // in getData step it back, so the same page is asked for again next time.
        nowCurrent++;
        getData(status, cjOrderDateBegin, orderNumber, storeNumber);
    }

    @Override
    public void getRefreshData(int status, String cjOrderDateBegin, String orderNumber, String storeNumber) {
        // A refresh always restarts at page 1. The handler uses page 1 to decide between replacing
        // the list and appending to it.
        nowCurrent = 1;
        getData(status, cjOrderDateBegin, orderNumber, storeNumber);
    }

    private void getData(int status, String cjOrderDateBegin, String orderNumber, String storeNumber) {
        // Only the latest list request is kept. Without this step, an older page could still
        // arrive and be shown after a newer one.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        HashMap<String, Object> param = new HashMap<>();

        // map the tab index to the server's status filters
        switch (status) {
            // A status value outside 0 to 3 adds no status or canhandler filter, so the server
            // gets only the search fields and the paging fields.
            case 0:
                param.put("status", "1");
                param.put("canhandler", "y");
                break;
            case 1:
                param.put("status", "2");
                break;
            case 2:
                param.put("status", "1");
                param.put("canhandler", "n");
                break;
            case 3:
                param.put("status", "8");
                break;
        }

        // Order and store numbers are sent only when they are not empty. The start date is always
        // sent, even when null, and the end date is always an empty string.
        if (!TextUtils.isEmpty(orderNumber)) {
            param.put("orderNumber", orderNumber);
        }
        if (!TextUtils.isEmpty(storeNumber)) {
            param.put("storeNumber", storeNumber);
        }
        param.put("cjOrderDateBegin", cjOrderDateBegin);
        param.put("cjOrderDateEnd", "");

        param.put("page", nowCurrent);
        // The page size of 10 must match the check below that compares the row count with 10 to
        // detect the last page.
        param.put("limit", 10);

        lastGetDataRequest = getModel()
                .orderImportQueryOrders(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportQueryOrderResponse>(mView) {
                    @Override
                    public void onNext(OrderImportQueryOrderResponse response) {
                        super.onNext(response);

                        // Passes true only when the status code equals 1401, so a later response
                        // with any other code hides the block view again.
                        mView.showBlockView(response.getStatusCode() == 1401);

                        OrderImportQueryOrderResponse.ResultBean result = response.getResult();
                        if (response.bResponseSuccess() && result != null) {
                            mView.showData(response.getResult());
                            List<OrderImportQueryOrderResponse.ResultBean.OrderList> ordersList = result.getOrdersList();
                            // Page 1 with rows replaces the list, and a later page appends to it.
                            // A page with fewer than 10 rows also marks the end; for example, 7
                            // rows on page 3 are appended and then no more data is shown.
                            if (ordersList != null && ordersList.size() != 0) {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(OrderImportAdapt.buildList(ordersList));
                                } else {
                                    mView.showLoadMoreData(OrderImportAdapt.buildList(ordersList));
                                }
                                if (ordersList.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            } else {
                                // An empty result on page 1 shows the empty view. An empty result
                                // on a later page only marks the end of the list.
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Rolls back the increment made by getLoadMoreData. For example, a
                            // failed page 3 returns the counter to 2. Page 1 is never lowered
                            // below 1.
                            if (nowCurrent > 1) nowCurrent--;
                            toastErrorMsg(R.string.toast_request_failed);
                        }
                        // Called on every successful emission, whatever the branch, so the view
                        // can stop its refresh or load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parsing errors roll the page back in the same way as an
                        // unsuccessful response, and they also end the loading state.
                        if (nowCurrent > 1) nowCurrent--;
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void continueOrderAll(final List<OrderImportAdapt.DataBean> checked) {
        // Asks the server for a count first. The checked orders are added to the cart only when
        // that count is positive.
        addSubscribe(getModel().continueOrderAll()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                    @Override
                    public void onNext(BaseResultResponse response) {
                        // A missing, empty or non-numeric result leaves number at 0, so nothing is
                        // added and no error reaches the view.
                        int number = 0;
                        try {
                            if (!TextUtils.isEmpty(response.getResult())) {
                                number = Integer.parseInt(response.getResult());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (number > 0) {
                            addToCart(checked);
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void addToCart(List<OrderImportAdapt.DataBean> orders) {
        // Each order becomes "ID#LOGISTIC_NAME," with a trailing comma. For example, two orders
        // give "A#X,B#Y,".
        StringBuilder normal = new StringBuilder();

        for (OrderImportAdapt.DataBean bean : orders) {
            normal.append(bean.data.getOrder().getID()).append("#").append(bean.data.getOrder().getLOGISTIC_NAME()).append(",");
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("normal", normal);
        // splitNormal is always sent empty. Only the normal string carries orders.
        param.put("splitNormal", "");

        mView.showLoading();
        addSubscribe(getModel().orderImportSubmitOrders(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        // A failed response shows the server's own message. Success tells the view
                        // that the orders are in the cart. The loading indicator is hidden in
                        // onComplete or onError.
                        if (!response.bResponseSuccess()) {
                            toastErrorMsg(response.getMessage());
                        } else {
                            mView.onAddToCartOk();
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void cartCommitCheckInventory(final List<OrderImportAdapt.DataBean> checked) {
        // Builds a comma-separated ID list with a trailing comma, such as "1,2,". An empty
        // selection sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (OrderImportAdapt.DataBean bean : checked) {
            ids.append(bean.data.getOrder().getID()).append(",");
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("ids", ids);

        mView.showLoading();
        addSubscribe(getModel().orderImportCheckInventory(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportCheckInventoryResponse>(mView) {
                    @Override
                    public void onNext(OrderImportCheckInventoryResponse response) {
                        // Orders whose ID appears in the returned list are collected as out. If
                        // all of them appear, the commit is refused. If only some appear, the view
                        // gets both lists and can offer to continue. If none appear, the shipment
                        // is created right away, without hiding the loading indicator first.
                        if (response.bResponseSuccess()) {
                            List<OrderImportAdapt.DataBean> out = new ArrayList<>();
                            for (OrderImportAdapt.DataBean ch : checked) {
                                if (response.getResult().contains(ch.data.getOrder().getID())) {
                                    out.add(ch);
                                }
                            }
                            // The size check against checked means that an empty selection falls
                            // through to cartCommit with an empty list.
                            if (out.size() > 0 && out.size() == checked.size()) {
                                mView.onCartCommitCheckInventoryFailed();
                                mView.hideLoading();
                            } else if (out.size() > 0) {
                                mView.onCartCommitCheckInventoryFailedContinue(checked, out);
                                mView.hideLoading();
                            } else {
                                // Loading is left visible here, because cartCommit shows it again
                                // and hides it when its own request finishes.
                                cartCommit(checked);
                            }
                        } else {
                            toastErrorMsg(R.string.toast_request_failed);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * The same inventory check as cartCommitCheckInventory, with the result read the other way
     * round: orders whose IDs are absent from the returned list are the ones kept for the cart.
     * all is only passed on to the duplicate check.
     */
    @Override
    public void addCartCheckInventory(final List<OrderImportAdapt.DataBean> all,
                                      final List<OrderImportAdapt.DataBean> checked) {

        StringBuilder ids = new StringBuilder();
        for (OrderImportAdapt.DataBean bean : checked) {
            ids.append(bean.data.getOrder().getID()).append(",");
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("ids", ids);

        mView.showLoading();
        addSubscribe(getModel().orderImportCheckInventory(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportCheckInventoryResponse>(mView) {
                    @Override
                    public void onNext(OrderImportCheckInventoryResponse response) {
                        if (response.bResponseSuccess()) {
                            List<OrderImportAdapt.DataBean> out = new ArrayList<>();
                            for (OrderImportAdapt.DataBean ch : checked) {
                                if (!response.getResult().contains(ch.data.getOrder().getID())) {
                                    out.add(ch);
                                }
                            }
                            // If every checked order appears in the returned list, nothing can be
                            // added, so the view is told and loading is hidden. Otherwise loading
                            // stays up for the duplicate check.
                            if (out.size() == 0) {
                                mView.onAddToCartCheckInventoryFailed();
                                mView.hideLoading();
                            } else {
                                // The repeat check receives only the orders collected in out,
                                // so orders without inventory are not added. The returned ID list
                                // is passed through as repeatIds.
                                cartRepeatCheck(all, out, response.getResult());
                            }
                        } else {
                            toastErrorMsg(R.string.toast_request_failed);
                            mView.hideLoading();
                        }
                    }

                    // Loading is not hidden on completion, so the indicator stays up while the
                    // chained duplicate check runs. The branches in onNext that end the flow hide
                    // it themselves.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * repeatIds is accepted but not read in this method.
     */
    @Override
    public void cartRepeatCheck(List<OrderImportAdapt.DataBean> allOrders,
                                final List<OrderImportAdapt.DataBean> checked,
                                List<String> repeatIds) {
        HashMap<String, Object> param = new HashMap<>();
        List<Map<String, Object>> orderInfo = new ArrayList<>();
        String orderId = "";
        // Walks allOrders in order. Each bean also in checked, as judged by contains and so by
        // DataBean's equals, sends its order number and shipping address. Every other bean adds
        // its ID to a comma-separated string with a trailing comma. A checked bean that is not in
        // allOrders is left out of this request, yet it is still passed to addToCart on success.
        for (OrderImportAdapt.DataBean bean : allOrders) {
            if (checked.contains(bean)) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", bean.data.getOrder().getORDER_NUMBER());
                map.put("adderss", bean.data.getOrder().getSHIPPING_ADDRESS());
                orderInfo.add(map);
            } else {
                orderId = orderId + bean.data.getOrder().getID() + ",";
            }
        }

        param.put("orderInfo", orderInfo);
        param.put("orderId", orderId);

        mView.showLoading();
        addSubscribe(getModel().orderImportRepeatVerification(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportCheckRepeatResponse>(mView) {
                    @Override
                    public void onNext(OrderImportCheckRepeatResponse response) {
                        // When the flag is false, the view gets the checked orders and the
                        // server's count to decide what to do. When it is true, addToCart runs at
                        // once and keeps the loading indicator through its own request.
                        if (!response.isFlag()) {
                            mView.hideLoading();
                            mView.onOrderRepeatFailed(checked, response.getCount());
                        } else {
                            addToCart(checked);
                        }
                    }

                    // As in addCartCheckInventory, completion does not hide loading, because the
                    // success path continues into addToCart.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void cartCommit(List<OrderImportAdapt.DataBean> list) {
        StringBuilder ids = new StringBuilder();
        double amount = 0.0;
        int count = 0;
        // Null beans, and beans with no data or no order, are skipped entirely. They add nothing
        // to the ID list, the amount or the count. For example, orders with amounts 12.5 and 7.5
        // and one null entry give amount 20.0, count 2, and orderNum "id1,id2,".
        for (OrderImportAdapt.DataBean bean : list) {
            if (bean != null && bean.data != null && bean.data.getOrder() != null) {
                ids.append(bean.data.getOrder().getID()).append(",");

                amount += bean.data.getOrder().getAMOUNT();
                bean.data.getOrder().getORDERWEIGHT();

                count++;
            }
        }

        HashMap<String, Object> param = new HashMap<>();

        param.put("amount", amount);
        // Weight is always sent as an empty string. The per-order weight getter above has no
        // effect on the request.
        param.put("weight", "");
        param.put("count", count);
        param.put("orderNum", ids);

        mView.showLoading();
        addSubscribe(getModel().orderImportCreateShipmentsOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        if (!response.bResponseSuccess()) {
                            toastErrorMsg(response.getMessage());
                        } else {
                            mView.onCartConfirmOk();
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void cancelOrder(String orderNums) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNums", orderNums);
        // Cancellation always sends type 1, so the server reads the same order-number string here
        // as in the other single-action methods below.
        param.put("type", 1);

        mView.showLoading();
        addSubscribe(getModel().orderImportCancelOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                    @Override
                    public void onNext(BaseResultResponse response) {
                        // Only the exact string "true" counts as success and triggers a refresh.
                        // Null or any other value shows the cancel-failed toast.
                        if ("true".equals(response.getResult())) {
                            mView.refresh();
                        } else {
                            toastErrorMsg(R.string.toast_cancel_order_failed);
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void deleteOrder(String orderNums) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNums", orderNums);

        mView.showLoading();
        addSubscribe(getModel().orderImportThoroughDeleteOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                    @Override
                    public void onNext(BaseResultResponse response) {
                        // Uses the same "true" check and the same failure toast as cancelOrder,
                        // even though this is a permanent delete.
                        if ("true".equals(response.getResult())) {
                            mView.refresh();
                        } else {
                            toastErrorMsg(R.string.toast_cancel_order_failed);
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void reprocessOrder(String orderNums, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNums", orderNums);
        param.put("type", type);

        mView.showLoading();
        addSubscribe(getModel().orderImportRegenerateOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportReprocessResponse>(mView) {
                    @Override
                    public void onNext(OrderImportReprocessResponse response) {
                        // Stops at the first result entry that is not successful and joins that
                        // entry's messages, one per line, dropping the trailing newline. For
                        // example, ["Out of stock", "Bad address"] becomes "Out of stock\nBad
                        // address". Messages from later failing entries are never shown.
                        if (response.bResponseSuccess() && response.getResult() != null) {
                            String firstMessage = "";
                            boolean isAllSuccess = true;
                            for (OrderImportReprocessResponse.ResultBean bean : response.getResult()) {
                                if (!bean.isResult()) {
                                    isAllSuccess = false;

                                    if (bean.getMessage() != null && bean.getMessage().size() > 0) {
                                        for (String message : bean.getMessage()) {
                                            firstMessage += message + "\n";
                                        }
                                        firstMessage = firstMessage.substring(0, firstMessage.length() - 1);
                                    }
                                    break;
                                }
                            }
                            if (!isAllSuccess) {
                                // A failure with no messages falls back to a fixed toast text
                                // instead of the view's failure dialog.
                                if (!TextUtils.isEmpty(firstMessage)) {
                                    mView.onReprocessFailed(firstMessage);
                                } else {
                                    toastErrorMsg("Reprocess Failed!");
                                }
                            } else {
                                mView.onReprocessOk();
                            }
                        } else if (!response.bResponseSuccess()) {
                            toastErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void updateOrder(String orderNums) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNums", orderNums);

        mView.showLoading();
        addSubscribe(getModel().orderimportUpdateOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderImportUpdateResponse>(mView) {
                    @Override
                    public void onNext(OrderImportUpdateResponse response) {
                        // Any successful response refreshes the list, whatever its result field
                        // holds. Otherwise the server's message is shown.
                        if (response.bResponseSuccess()) {
                            mView.refresh();
                        } else {
                            toastErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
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
    public void recoveryOrder(String orderNums) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNums", orderNums);

        mView.showLoading();
        addSubscribe(getModel().orderImportRecoveryOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                    @Override
                    public void onNext(BaseResultResponse response) {
                        // Only "true" triggers a refresh. Any other result shows no message, and
                        // only the loading indicator is hidden.
                        if ("true".equals(response.getResult())) {
                            mView.refresh();
                        }
                    }

                    @Override
                    public void onComplete() {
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
}
