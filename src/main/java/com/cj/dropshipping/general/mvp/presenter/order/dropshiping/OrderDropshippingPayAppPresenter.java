/*
 * Presenter for paying a dropshipping order. getData runs an inventory check and sends the result
 * to one of several view states, cleanOrder and removePack act on what the check flagged, and
 * deduct submits the charge for the order. Each of the four calls shows loading before its request
 * and hides it on both reply and error.
 */
package com.cj.dropshipping.general.mvp.presenter.order.dropshiping;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.OrderDropshippingPayRemovePackRequest;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingPayContract;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

/**
 * Description:dropshipping订单支付
 *
 */
public class OrderDropshippingPayAppPresenter
        extends BaseAppPresenter<OrderDropshippingPayContract.View>
        implements OrderDropshippingPayContract.Presenter {

    @Override
    public void getData(double money, String shipOrdId) {
        mView.showLoading();
        // type is always "1", and the shipOrdId argument is sent under the key shipOrderId.
        Map<String, Object> param = new HashMap<>();//库存检测
        param.put("money", money);
        param.put("shipOrderId", shipOrdId);
        param.put("type", "1");
        addSubscribe(getModel().cjOrderInventoryCheck(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderDropshippingPayCheckResponse>(mView, true) {
                    @Override
                    public void onNext(OrderDropshippingPayCheckResponse response) {
                        super.onNext(response);
                        // A usable result needs a non-null ResultBean, the success flag and no 500
                        // marker. The cases are then checked in order and the first match wins:
                        // error log, then a success log with at least one stockout id, then
                        // low-stock packages, and otherwise the stock is enough.
                        if (response != null && response.getResultBean() != null && response.bResponseSuccess() && !response.isRESULT_500()) {
                            if (response.getResultBean().getErrorLogInfo() != null) {
                                //展示错误信息
                                mView.showErrorInfo(response.getResultBean());
                            } else if (response.getResultBean().getSuccessLogInfo() != null && response.getResultBean().getStockoutOrderId() != null && response.getResultBean().getStockoutOrderId().size() > 0) {
                                mView.showDeleteTopInfo(response.getResultBean());
                            } else if (response.getResultBean().getLowStocksPackList() != null && response.getResultBean().getLowStocksPackList().size() > 0) {
                                //展示删除的包裹信息
                                mView.showPackageInfo(response.getResultBean());
                            } else {
                                //库存充足
                                mView.showData(response.getResultBean());
                            }
                        } else if (response != null && response.isRESULT_500()) {
                            // The 500 marker gets its own view state, apart from the other
                            // failures.
                            mView.showCode500Failed();
                        } else {
                            // Other failures toast the server message, or a fallback built from
                            // the status code, and report a failed load. A null response shows
                            // nothing, but loading is still hidden.
                            if (response != null) {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    toastErrorMsg(response.getMessage());
                                } else {
                                    // The status code is turned into text for the string resource,
                                    // so code 404 becomes "404".
                                    toastErrorMsg(DropShippingApplication.getInstance().getString(R.string.suggestion_order_dropshipping_pay_activity_load_failed, response.getStatusCode() + ""));
                                }
                                mView.getDataFailed();
                            }
                        }
                        // Runs after every branch, including a null response.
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
    public void cleanOrder(String shipId, String ids) {
        mView.showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("ids", ids);
        param.put("shipId", shipId);

        addSubscribe(getModel().dropshippingCleanOrder(param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                    @Override
                    public void onNext(BaseResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Only the string "true" counts as success and triggers a reload. Anything
                        // else, including null, shows the clear-failed state.
                        if ("true".equals(response.getResult())) {
                            mView.reload();
                        } else {
                            mView.showClearOrderFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void removePack(List<OrderDropshippingPayCheckResponse.ResultBean.LowStocksPackListBean> packListBeans) {
        // Copies only cjOrderId and cjProductId from each flagged pack. An empty input sends an
        // empty request list.
        List<OrderDropshippingPayRemovePackRequest> packRequests = new ArrayList<>();
        for (OrderDropshippingPayCheckResponse.ResultBean.LowStocksPackListBean lowStocksPackListBean : packListBeans) {
            OrderDropshippingPayRemovePackRequest orderDropshippingPayRemovePackRequest = new OrderDropshippingPayRemovePackRequest();
            orderDropshippingPayRemovePackRequest.setCjOrderId(lowStocksPackListBean.getCjOrderId());
            orderDropshippingPayRemovePackRequest.setCjProductId(lowStocksPackListBean.getCjProductId());
            packRequests.add(orderDropshippingPayRemovePackRequest);
        }

        mView.showLoading();
        addSubscribe(getModel().dropshippingRemovePack(packRequests)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Success here is decided by bResponseSuccess, not by a "true" result
                        // string as in the other calls.
                        if (response.bResponseSuccess()) {
                            mView.showRemoveSucceed();
                        } else {
                            mView.showRemovePackFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void deduct(String orderNum, double money) {
        mView.showLoading();
        Map<String, Object> params = new HashMap<>();
        // orderNum is sent as shipOrderId, next to a fixed "init" value and the amount.
        params.put("shipOrderId", orderNum);
        params.put("siyoucangku", "init");
        params.put("money", money);

        addSubscribe(getModel().orderOutGoodsInfoOpt(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {

                    @Override
                    public void onNext(BaseResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Both outcomes are shown through toastErrorMsg. Only success passes the
                        // order number and amount back to the view, and on failure the view is
                        // left as it was apart from loading.
                        if ("true".equals(response.getResult())) {
                            toastErrorMsg("Deduct success");
                            mView.showDeductSucceed(orderNum, money);
                        } else {
                            toastErrorMsg("Deduct error");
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
