/*
 * Loads and saves the logistics settings of a connected product. getTranslateMethodInfo fetches
 * the current settings for an id and a weight. getMethodList fetches the shipping-method choices
 * and keeps the first non-null list in a field, so later calls answer from memory without a
 * request. saveLogistic turns the edited settings into JSON and posts them together with the
 * accpid and shop id. Every request shows a loading dialog and hides it when a reply or an error
 * arrives.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.SetTranslateContract;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class SetTranslateAppPresenter extends BaseAppPresenter<SetTranslateContract.View> implements SetTranslateContract.Presenter {

    /**
     * Cache of shipping methods. It stays null until the first non-null reply and is not cleared
     * anywhere in this class. Later calls with a different lcharacter, shopType or weight
     * therefore still get the first list.
     */
    private List<ShippingMethodBean> shippingMethodBeanList;

    @Override
    public void getTranslateMethodInfo(String id, String weight) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("id", id).addParam("weight", weight);
        mView.showLoading();//有进度弹窗的提示
        addSubscribe(
                getModel().postTranslateInfo(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<List<ConnectTranslateSetBean>>(mView,false) {
                            @Override
                            public void onNext(List<ConnectTranslateSetBean> connectTranslateSetBeans) {
                                super.onNext(connectTranslateSetBeans);
                                mView.hideLoading();
                                // Only a null list counts as an error. An empty list is still
                                // passed on to showTranslateView.
                                if (connectTranslateSetBeans != null){
                                    mView.showTranslateView(connectTranslateSetBeans);
                                } else {
                                    mView.showError();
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
    public void getMethodList(String lcharacter, String shopType, String weight) {
        // On a cache hit, no loading dialog is shown and no request is made; the arguments are
        // ignored.
        if (this.shippingMethodBeanList != null){
            mView.showMethodList(this.shippingMethodBeanList);
            return;
        }
        mView.showLoading();//有进度弹窗的提示
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("lcharacter", lcharacter);
        stringKeyValueHashMap.addParam("shopType", shopType);
        stringKeyValueHashMap.addParam("weight", weight);
        addSubscribe(
                getModel().postMethodList(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<List<ShippingMethodBean>>(mView,false) {
                            @Override
                            public void onNext(List<ShippingMethodBean> shippingMethodBeans) {
                                super.onNext(shippingMethodBeans);
                                // Only a non-null reply is stored. After a null reply the cache
                                // stays empty, so the next call sends the request again.
                                if (shippingMethodBeans != null){
                                    mView.hideLoading();
                                    SetTranslateAppPresenter.this.shippingMethodBeanList = shippingMethodBeans;
                                    mView.showMethodList(SetTranslateAppPresenter.this.shippingMethodBeanList);
                                } else {
                                    mView.hideLoading();
                                    toastErrorMsg(getString(R.string.toast_request_error));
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
    public void saveLogistic(List<ConnectTranslateSetBean> connectTranslateSetBean, String accpid, String shopId) {
        // With a null list, nothing is sent and no loading dialog appears.
        if (connectTranslateSetBean == null){
            return;
        }
        mView.showLoading();//有进度弹窗的提示
        // The whole settings list is serialized with Gson into the single form value
        // "logisticsInfo". platForm is always "connect".
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("accpid", accpid)
                .addParam("platForm", "connect")
                .addParam("shopId", shopId)
                .addParam("logisticsInfo", new Gson().toJson(connectTranslateSetBean));

        addSubscribe(
                getModel().modifyTranslateLogistic(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The dialog is hidden before the try block, so it closes even
                                // when the handling below throws.
                                mView.hideLoading();
                                try {
                                    super.onNext(baseResponse);
                                    // The save counts as successful only when result is the string
                                    // "1"; any other value shows the generic failure toast. If
                                    // result is null, equals throws, and the catch shows the same
                                    // toast.
                                    if (baseResponse.getResult().equals("1")){
                                        mView.showSaveLogisticSucceedView();
                                    } else {
                                        showNormalNetRequestFailedToast();
                                    }
                                } catch (Exception e){
                                    showNormalNetRequestFailedToast();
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
}
