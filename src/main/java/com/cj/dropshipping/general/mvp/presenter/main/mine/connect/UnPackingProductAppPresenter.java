/*
 * Backs the screen for one connected product variant and its pack links. It uses
 * BaseProductLogisticPresenter to price shipping for the variant. It also loads the shop's
 * connection detail and picks out the entry matching a given vid, lists the packs that can be
 * checked for a variant, and removes either a product connection or a pack link. Each network call
 * builds a StringKeyValueHashMap, posts it through the model with RxUtils.rxSchedulerHelper, and
 * turns the reply into view calls and toasts.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.PacketDetailBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.UnPackingProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.logistic.BaseProductLogisticPresenter;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class UnPackingProductAppPresenter extends BaseProductLogisticPresenter<UnPackingProductContract.View> implements UnPackingProductContract.Presenter {

    @Override
    public void getTranslateInfoList(CJConnectVarianttBean.ResultBean.ConListBean data, CountryBean countryBean, String logisticEnergyId) {
        // This bean carries the logistic name into the price lookup and comes back through the
        // callback with the price set.
        TranslateFreeBean translateFreeBean = new TranslateFreeBean();
        translateFreeBean.setLogisticName(data.getLOGISTICS());
        String packWeight = data.getPACKWEIGHT();
        if (packWeight != null){
            // Only the first number of the weight text is kept. For example, "1.5,2.0--3" becomes
            // "1.5,2.0" after splitting on "--", and then "1.5" after splitting on ",".
            packWeight = packWeight.split("--")[0].split(",")[0];
        }
        // The weight stays 0 when the text is null or cannot be parsed as a double.
        double productWeight = 0;
        if (CommonUtils.canParseDouble(packWeight)) {
            productWeight = Double.parseDouble(packWeight);
        }
        // An empty PROPERTYKEY is replaced with "COMMON" before the price lookup.
        super.getSupplierDirectLogisticPrice(
                data.getProductType(),
                data.getAreaCountryCode(),
                countryBean.getId(),
                "",
                productWeight,
                data.getSKU(),
                translateFreeBean,
                TextUtils.isEmpty(data.getPROPERTYKEY()) ? "COMMON" : data.getPROPERTYKEY(),
                logisticEnergyId,
                data.getSTANDARD(),
                1,
                new BaseProductLogisticPresenter.OnDataCallBack(){

                    @Override
                    public <T> void onDataBack(T data) {
                        // The view's price is updated only when the callback delivers a
                        // TranslateFreeBean; any other type is ignored. onFailed leaves the view
                        // unchanged.
                        if (data instanceof TranslateFreeBean){
                            mView.showTranslateFreeView(((TranslateFreeBean) data).getPrice());
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    @Override
    public void getVariantDetail(String accpid, String shopId, String vid) {
        mView.showLoading();//有进度弹窗的提示
        StringKeyValueHashMap requestMap = new StringKeyValueHashMap();
        requestMap.addParam("accpid", accpid);
        requestMap.addParam("shopId", shopId);
        addSubscribe(
                getModel().postShopConnectProductDetail(requestMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<CJConnectVarianttBean>(mView, true) {
                            @Override
                            public void onNext(CJConnectVarianttBean cjConnectBean) {
                                super.onNext(cjConnectBean);
                                mView.hideLoading();
                                if (cjConnectBean.bResponseSuccess()){
                                    if (cjConnectBean.getResultBean() != null){
                                        if (cjConnectBean.getResultBean().getConList() != null){
                                            // The first entry whose ACCVID equals vid is marked as
                                            // connected and shown, and the method returns, so
                                            // later entries are never looked at.
                                            for (CJConnectVarianttBean.ResultBean.ConListBean data : cjConnectBean.getResultBean().getConList()){
                                                if (vid.equals(data.getACCVID())){
                                                    data.setbConnect(true);
                                                    // The result-level sync value is copied in only when
                                                    // the entry's own value is 0. Example: result 1 and
                                                    // entry 0 gives the entry 1; an entry already set to
                                                    // 2 keeps 2.
                                                    if (cjConnectBean.getResultBean().getSyncInventory() != 0 && data.getSyncInventory() == 0){
                                                        data.setSyncInventory(cjConnectBean.getResultBean().getSyncInventory());
                                                    }
                                                    mView.showVariantDetailView(data);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                // An unsuccessful reply, a missing result or list, or no matching
                                // vid all lead to the empty state. The loading dialog was already
                                // hidden above.
                                mView.showEmpty();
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
    public void getVariantPacketDetail(String packVid) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("packVid", packVid)
                .addParam("pageNum", "1")
                .addParam("pageSize", "10")
                .addParam("sku", "")
                .addParam("type", "0");
        addSubscribe(
                getModel().postPacketDetail(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<PacketDetailBean>(mView,false) {
                            @Override
                            public void onNext(PacketDetailBean packetDetailBean) {
                                super.onNext(packetDetailBean);
                                if (packetDetailBean.bResponseSuccess()){
                                    if (packetDetailBean.getResult() != null){
                                        if (packetDetailBean.getResult().getList() != null){
                                            packetDetailBean.getResult().getList().size();
                                        }
                                    }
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
    public void postPackageCheckedList(String vid, String shopId) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("vid", vid);
        stringKeyValueHashMap.addParam("shopId", shopId);
        addSubscribe(
                getModel().postPackageCheckedList(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ConnectCheckedListResponse>(mView, false) {
                            @Override
                            public void onNext(ConnectCheckedListResponse connectCheckedListResponse) {
                                super.onNext(connectCheckedListResponse);
                                // The packet list and maxCount reach the view only when the reply
                                // succeeded and both the result and its checked list are present.
                                // Every other case falls through to the generic warning toast.
                                if (connectCheckedListResponse.bResponseSuccess()){
                                    if (connectCheckedListResponse.getResult() != null){
                                        if (connectCheckedListResponse.getResult().getCheckedList() != null){
                                            mView.showPacketListView(connectCheckedListResponse.getResult().getCheckedList(), connectCheckedListResponse.getResult().getMaxCount());
                                            return;
                                        }
                                    }
                                }
                                ToastHelper.warningWithicon(getString(R.string.toast_oops_something_went_wrong_please_refresh_the_page_and_try_again));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Network errors show the same warning toast as a bad reply.
                                ToastHelper.warningWithicon(getString(R.string.toast_oops_something_went_wrong_please_refresh_the_page_and_try_again));
                            }
                        })
        );
    }

    @Override
    public void disconnect(String id, String shopVid, String shopId) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("id", id)
                .addParam("shopVid", shopVid)
                .addParam("shopId", shopId);
        mView.showLoading();
        addSubscribe(
                getModel().postDisconnectCJProduct(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView,false) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                mView.hideLoading();
                                if (baseResponse.bResponseSuccess()){
                                    ToastHelper.successWithicon(getString(R.string.toast_cancel_connect_product_succeed));
                                    mView.showCancelConnectSucceedView();
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_cancel_product_connect_failed));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                                // An error closes the dialog and shows the same failure toast as
                                // an unsuccessful reply.
                                ToastHelper.warningWithicon(getString(R.string.toast_cancel_product_connect_failed));
                            }
                        })
        );
    }

    @Override
    public void disconnectPack(String shopId, String type, String vid) {
        // pid is always sent empty; the link is identified by shopId, type and vid.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("pid", "")
                .addParam("shopId", shopId)
                .addParam("type", type)
                .addParam("vid", vid);
        mView.showLoading();
        addSubscribe(
                getModel().postDisconnectCJProductPack(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                // On success, the view is told through
                                // showCancelPackLinkSucceedView. In this method, hideLoading is
                                // called only on the failure and error paths.
                                if (baseResponse.bResponseSuccess()){
                                    ToastHelper.successWithicon(getString(R.string.toast_cancel_connect_product_succeed));
                                    mView.showCancelPackLinkSucceedView();
                                } else {
                                    mView.hideLoading();
                                    ToastHelper.warningWithicon(getString(R.string.toast_cancel_product_connect_failed));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                                // An error closes the dialog and shows the same failure toast as
                                // an unsuccessful reply.
                                ToastHelper.warningWithicon(getString(R.string.toast_cancel_product_connect_failed));
                            }
                        })
        );
    }
}
