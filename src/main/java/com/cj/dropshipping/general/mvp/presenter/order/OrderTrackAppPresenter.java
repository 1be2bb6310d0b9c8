/*
 * Fetches the tracking entries for one order. It sends the orderId, parses the reply's result
 * string as a JSON array of OrderTrackPojo with Gson, and passes the list to the view. A failed
 * reply or an empty result gives the view an empty list, while a request error only hides loading.
 */
package com.cj.dropshipping.general.mvp.presenter.order;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTrackPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.order.OrderTrackContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

/**
 * 获取订单物流信息
 */
public class OrderTrackAppPresenter extends BaseAppPresenter<OrderTrackContract.View> implements OrderTrackContract.Presenter {

    @Override
    public void getOrderTrackInfo(String orderId) {
        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        paramsMap.addParam("orderId",orderId);
        mView.showLoading();
        addSubscribe(getModel().getOrderTrackInfo(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView){
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Unlike onError, this callback does not call super.onNext, and it hides
                        // loading before parsing.
                        mView.hideLoading();
                        // Starting with an empty list means the view always gets a list when a
                        // reply arrives.
                        List<OrderTrackPojo> listDate = new ArrayList<>();
                        if(baseResponse.bResponseSuccess() && !TextUtils.isEmpty(baseResponse.getResult())){
                            Gson gson = new Gson();
                            // The TypeToken subclass keeps the generic type List<OrderTrackPojo>,
                            // which Gson needs in order to build typed elements.
                            Type listType = new TypeToken<List<OrderTrackPojo>>(){}.getType();
                            listDate = gson.fromJson(baseResponse.getResult(), listType);
                        }
                        mView.showOrderTrackListView(listDate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
