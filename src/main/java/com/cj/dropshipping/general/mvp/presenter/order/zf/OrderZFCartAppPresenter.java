/*
 * Drives the shopping-cart screen: it loads the cart, saves quantity edits, moves selected items
 * to the wishlist and submits a checkout. getData and editCart each keep their last request in a
 * field and pass the previous one to deleteSubscribe before starting again, so the newest load or
 * edit replaces the earlier one. Wishlist and checkout requests show loading and hide it on
 * response or error. Checkout adds up a total price itself, sends it with the chosen items, and
 * reloads the cart through getData once the server answers.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartCheckoutResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartEditResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFCartContract;
import com.cj.dropshipping.utils.CommonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * Description: 购物车列表
 */
public class OrderZFCartAppPresenter
        extends BaseAppPresenter<OrderZFCartContract.View> implements OrderZFCartContract.Presenter {

    /**
     * 正在加载数据的请求
     */
    private Disposable lastGetDataRequest;

    /**
     * 正在编辑的请求
     */
    private Disposable lastEditRequest;

    @Override
    public void getData() {
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        // Unlike the address list, this request takes no parameters.
        lastGetDataRequest = getModel().getShoppingCart()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFShoppingCartResponse>(mView) {

                    @Override
                    public void onNext(OrderZFShoppingCartResponse baseResponse) {
                        super.onNext(baseResponse);
                        OrderZFShoppingCartResponse.ResultBean resultBean = baseResponse.getShoppingCart();
                        // A missing cart object is treated like a failed response and shows the
                        // request-failed toast.
                        if (baseResponse.bResponseSuccess() && resultBean != null) {
                            List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> productListBeans = resultBean.getProductList();
                            if (productListBeans != null) {
                                for (OrderZFShoppingCartResponse.ResultBean.ProductListBean productListBean : productListBeans) {
                                    // Items with an empty discountPrice get sellDiscount set to
                                    // 0.0 before the list reaches the view, so those items carry
                                    // an explicit zero discount.
                                    if (TextUtils.isEmpty(productListBean.getDiscountPrice())) {
                                        productListBean.setSellDiscount(0.0);
                                    }
                                }
                            }
                            // A null or empty product list both show the empty view.
                            if (productListBeans == null || productListBeans.size() == 0) {
                                mView.showEmptyView();
                            } else {
                                mView.showRefreshData(productListBeans);
                            }
                        } else {
                            toastErrorMsg(R.string.toast_request_failed);
                        }
                        // Called on every onNext path and in onError, so the refresh state always
                        // ends.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable err) {
                        super.onError(err);
                        mView.getDataFinish();
                    }
                });

        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void editCart(final List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> lstData, final boolean showProgress) {
        if (lastEditRequest != null) {
            deleteSubscribe(lastEditRequest);
        }
        // When showProgress is false the edit is silent: no loading indicator, and no updateData
        // call even when the save succeeds.
        if (showProgress) {
            mView.showLoading();
        }
        Map<String, Object> data = new HashMap<>();
        // The product beans go into the body as they are, under "productList".
        data.put("productList", lstData);
        lastEditRequest = getModel().editShoppingCart(data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFShoppingCartEditResponse>(mView) {
                    @Override
                    public void onNext(OrderZFShoppingCartEditResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (showProgress) {
                            mView.hideLoading();
                        }
                        // The view's data is replaced with lstData only for a visible, successful
                        // edit.
                        if (baseResponse.bResponseSuccess() && showProgress) {
                            mView.updateData(lstData);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        super.onError(err);
                        if (showProgress) {
                            mView.hideLoading();
                        }
                    }
                });
        addSubscribe(lastEditRequest);
    }

    @Override
    public void moveToWishlist(final List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> selectData) {
        // An empty selection returns at once, with no loading indicator and no request.
        if (selectData.size() == 0) {
            return;
        }
        mView.showLoading();
        Map<String, Object> data = new HashMap<>();
        List<Map<String, String>> lstData = new ArrayList<>();
        // Builds one {id, CollectID} map per selected item. For example, two items give [{id:a,
        // CollectID:c1}, {id:b, CollectID:c2}] under "idList".
        for (int i = 0; i < selectData.size(); i++) {
            OrderZFShoppingCartResponse.ResultBean.ProductListBean productBean = selectData.get(i);
            Map<String, String> idMap = new HashMap<>();
            idMap.put("id", productBean.getID());
            idMap.put("CollectID", productBean.getCollectID());
            lstData.add(idMap);
        }
        data.put("idList", lstData);
        addSubscribe(getModel().shouCangDuoGeShangPin(data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {

                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess()) {
                            // The same selected beans are passed back, so the view can remove them
                            // from the cart.
                            mView.moveToWishList(selectData);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        super.onError(err);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void checkout(final List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> dataList,
                         final int type) {

        // The caller must pass a non-null list; an empty one ends the call before loading starts.
        if (dataList.size() == 0) {
            //如果一个数据都没选择就不执行结算操作
            return;
        }
        mView.showLoading();
        Map<String, Object> data = new HashMap<>();
        double totalPrice = 0;
        // The total is the sum of trueSellPrice × itemcount. A price that canParseDouble rejects
        // is skipped and adds nothing. For example, "12.5"×2 plus "abc"×3 gives 25.0.
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean carBean : dataList) {
            String truePrice = carBean.getTrueSellPrice();
            if (CommonUtils.canParseDouble(truePrice)) {
                totalPrice = MathUtils.add(totalPrice,
                        MathUtils.multiply(Double.parseDouble(truePrice), carBean.getItemcount()));
            }
        }
        data.put("productList", dataList);
        // The computed total goes through MathUtils.formatString2DotMoneyByFloorMode before it is
        // sent, and the full bean list travels with it.
        data.put("totalPrice", MathUtils.formatString2DotMoneyByFloorMode(totalPrice));
        addSubscribe(getModel().saveShoppingCart(data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFShoppingCartCheckoutResponse>(mView) {

                    @Override
                    public void onNext(OrderZFShoppingCartCheckoutResponse checkoutResponse) {
                        super.onNext(checkoutResponse);
                        mView.hideLoading();
                        // The cart is reloaded after any checkout response, including failures,
                        // before the success check.
                        getData();
                        if (checkoutResponse.bResponseSuccess()) {
                            // The type argument is handed back unchanged, so the view can tell
                            // which kind of checkout was started.
                            mView.onCheckout(checkoutResponse, type);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        super.onError(err);
                        mView.hideLoading();
                    }
                }));
    }
}
