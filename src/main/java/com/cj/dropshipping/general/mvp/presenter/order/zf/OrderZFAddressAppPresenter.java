/*
 * Loads, deletes and sets the default among the current user's addresses, passing each result to
 * the view. Every request puts its parameters into a map, serialises it with Gson and sends the
 * JSON string under the single key "data". For example, {"id": id} becomes {"data":
 * "{\"id\":\"...\"}"}. Each model call runs through RxUtils.rxSchedulerHelper() and is registered
 * with addSubscribe. The list request is also kept in lastGetDataRequest so that a repeated
 * getData can replace it, while deletes and default changes run independently.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFAddressContract;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Description: 地址列表
 */
public class OrderZFAddressAppPresenter extends BaseAppPresenter<OrderZFAddressContract.View>
        implements OrderZFAddressContract.Presenter {

    /**
     * 上一次正在执行获取数据的请求
     */
    private Disposable lastGetDataRequest;

    /**
     * Each call first passes any earlier list request to deleteSubscribe, so that only the newest
     * list request is tracked.
     */
    @Override
    public void getData() {
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Assumes the user info is already loaded; the user id is the only filter sent for the
        // list.
        param.put("userId", UserDataManager.instance().getUserInfo().getId());
        data.put("data", new Gson().toJson(param));
        lastGetDataRequest = getModel().getUseraddress(data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<OrderZFUserAddressResponse>(mView) {
                    @Override
                    public void onNext(OrderZFUserAddressResponse baseResponse) {
                        super.onNext(baseResponse);
                        // A non-success response shows a toast but leaves the current list in
                        // place, unlike an empty result, which switches to the empty view.
                        if (baseResponse.bResponseSuccess()) {
                            List<OrderZFUserAddressResponse.ResultBean> resultBeans = baseResponse.getResult();
                            if(resultBeans != null && resultBeans.size() > 0){
                                mView.showData(resultBeans);
                            }else{
                                mView.showEmptyView();
                            }
                        } else {
                            toastErrorMsg(R.string.toast_request_failed);
                        }
                        // Runs after both the success and failure branches, and onError also calls
                        // it, so the view's loading state ends on any response or error.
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
    public void delAddress(String id) {
        // The loading indicator is hidden in both onNext and onError, whatever the response.
        mView.showLoading();
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        data.put("data", new Gson().toJson(param));
        addSubscribe(getModel().delByAddress(data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess()) {
                            // The view is told only on success, with the id that was passed in
                            // rather than anything from the response, so it can drop that address
                            // from its own list.
                            mView.onDelete(id);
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
    public void modifyDefaultAddress(String id) {
        mView.showLoading();
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // Unlike delete, this request sends the user id together with the address id.
        param.put("userId", UserDataManager.instance().getUserInfo().getId());
        data.put("data", new Gson().toJson(param));
        addSubscribe(getModel().modifyDefaultAddress(data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess()) {
                            // A failed response only hides the loading indicator, with no toast
                            // and no callback.
                            ToastHelper.normal(getString(R.string.suggest_set_address_succ));
                            mView.onSetDefault(id);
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
