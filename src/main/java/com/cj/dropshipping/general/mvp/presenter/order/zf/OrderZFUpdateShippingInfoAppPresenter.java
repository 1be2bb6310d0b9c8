/*
 * Saves a shipping address: createNew sends it to one endpoint and update sends it to another.
 * Both serialize the whole address bean with Gson into a single "data" parameter and show loading
 * while the request runs. On success the view is told the save succeeded. On a failed response a
 * fixed toast appears, and on an error the loading indicator is only cleared.
 */
package com.cj.dropshipping.general.mvp.presenter.order.zf;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFUpdateShippingInfoContract;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class OrderZFUpdateShippingInfoAppPresenter extends BaseAppPresenter<OrderZFUpdateShippingInfoContract.View>
        implements OrderZFUpdateShippingInfoContract.Presenter {
    @Override
    public void createNew(OrderZFUserAddressResponse.ResultBean resultBean) {
        mView.showLoading();
        Map<String, String> options = new HashMap<String, String>();
        // The whole bean is serialized to JSON and sent as one form value, not as separate fields.
        options.put("data", new Gson().toJson(resultBean));
        addSubscribe(getModel().adByAddress(options)
                .compose(RxUtils.<BaseNoResultResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        // Loading is hidden before the result is checked, so it is cleared on
                        // success and failure alike. onError also clears it.
                        mView.hideLoading();
                        // On failure a fixed string resource is shown, not the server's message.
                        if (response.bResponseSuccess()) {
                            mView.updateSucceed();
                        } else {
                            toastErrorMsg(R.string.toast_failed_to_update_shiping_info);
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
    public void update(OrderZFUserAddressResponse.ResultBean resultBean) {
        mView.showLoading();
        Map<String, String> options = new HashMap<String, String>();
        // Built the same way as in createNew, with the whole bean as JSON under "data". Only the
        // endpoint differs.
        options.put("data", new Gson().toJson(resultBean));
        addSubscribe(getModel().modifyAddress(options)
                .compose(RxUtils.<BaseNoResultResponse>rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        mView.hideLoading();
                        // Create and update both report success through the same updateSucceed
                        // callback, so the view cannot tell which one finished.
                        if (response.bResponseSuccess()) {
                            mView.updateSucceed();
                        } else {
                            toastErrorMsg(R.string.toast_failed_to_update_shiping_info);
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
