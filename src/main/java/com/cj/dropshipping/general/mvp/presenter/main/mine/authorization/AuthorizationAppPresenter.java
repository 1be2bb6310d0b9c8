/*
 * Loads the user's authorized shops, sorts them into four lists by authorization status and tells
 * the view to show them. Activating or deactivating a shop, adding or removing the POD feature and
 * toggling inventory sync each post one request. On success each of them calls
 * getAuthorizationMineShop again, so the four lists are rebuilt after every change. Each action
 * shows the loading indicator, and on the success path it stays up until parseShopList hides it.
 * The list getters return the same list instances that parseShopList clears and refills, so the
 * view reads them only after showAuthorizedShop.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.authorization;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.manager.StoreDataManager;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.authorization.AuthorizationContract;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class AuthorizationAppPresenter extends BaseAppPresenter<AuthorizationContract.View> implements AuthorizationContract.Presenter {

    /**
     * Raw shop list from the last successful response; null until one arrives. parseShopList
     * iterates it directly, so it must be set first.
     */
    private List<AuthorizationShopBean.ResultBean.RootBean> shopList;

    /**
     * The four bucket lists are created once and reused: parseShopList clears and refills them
     * rather than replacing them.
     */
    private List<AuthorizationShopBean.ResultBean.RootBean> shopifyAuthorizedShopList = new ArrayList<>();

    private List<AuthorizationShopBean.ResultBean.RootBean> shopifyFailedShopList = new ArrayList<>();

    private List<AuthorizationShopBean.ResultBean.RootBean> otherAuthorizedShopList = new ArrayList<>();

    private List<AuthorizationShopBean.ResultBean.RootBean> otherFailedShopList = new ArrayList<>();

    public List<AuthorizationShopBean.ResultBean.RootBean> getShopList() {
        return shopList;
    }

    public void getAuthorizationMineShop() {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // The data parameter is a fixed JSON string with an empty filter object and an empty sort,
        // so the request carries no filtering.
        stringKeyValueHashMap.addParam("userId", UserDataManager.instance().getUserInfo().getId())
                .addParam("token", Constants.token).addParam("data", "{\"filter\":{},\"sort\":\"\"}");
        addSubscribe(
                getModel().postAuthorizationMineShop(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<AuthorizationShopBean>(mView) {
                            @Override
                            public void onNext(AuthorizationShopBean result) {
                                super.onNext(result);
                                // Success needs both the response flag and a non-null result bean.
                                // Otherwise only the loading indicator is hidden, and the lists
                                // keep what the previous load put there.
                                if (result.bResponseSuccess() && result.getResultBean() != null) {
                                    shopList = result.getResultBean().getRoot();
                                    parseShopList();
                                } else {
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                                mView.showError();
                            }
                        }));
    }

    /**
     * Maps each shop in two steps: the status string becomes a code from 0 to 3, and the code
     * picks the list. A status outside the four cases leaves the code at -1, and the shop lands in
     * no list.
     */
    public void parseShopList() {
        // Clearing first keeps a reload from adding the same shops to a bucket twice.
        shopifyAuthorizedShopList.clear();
        shopifyFailedShopList.clear();
        otherAuthorizedShopList.clear();
        otherFailedShopList.clear();
        for (AuthorizationShopBean.ResultBean.RootBean bean : shopList) {
            String status = StoreDataManager.getAuthStatus(bean);
            int nAuthorization = -1;
            switch (status) {
                case "AUTH_SHOPIFY_ACTIVATED":
                    //已激活授权
                    nAuthorization = 0;
                    break;
                case "AUTH_SHOPIFY_UN_ACTIVATED":
                    //未激活授权
                    nAuthorization = 1;
                    break;
                case "AUTH_OTHER_STATUS_ACTIVATED":
                    //已激活授权
                    nAuthorization = 2;
                    break;
                case "AUTH_OTHER_UN_ACTIVATED":
                    //未激活授权
                    nAuthorization = 3;
                    break;
                default:
                    break;
            }

            switch (nAuthorization) {
                case 0:
                    //已激活授权
                    shopifyAuthorizedShopList.add(bean);
                    break;
                case 1:
                    //激活失败
                    shopifyFailedShopList.add(bean);
                    break;
                case 2:
                    //已激活授权
                    if(!"amazon".equalsIgnoreCase(bean.getType())){
                        otherAuthorizedShopList.add(bean);
                    }
                    break;
                case 3:
                    //激活失败
                    if(!"amazon".equalsIgnoreCase(bean.getType())){
                        otherFailedShopList.add(bean);
                    }

                    break;
                default:
                    break;
            }

        }
        // Hiding loading and notifying the view come only after all four lists are filled, so the
        // view reads complete lists through the getters.
        mView.hideLoading();
        mView.showAuthorizedShop();
    }

    public List<AuthorizationShopBean.ResultBean.RootBean> getShopifyAuthorizedShopList() {
        return shopifyAuthorizedShopList;
    }

    public List<AuthorizationShopBean.ResultBean.RootBean> getShopifyFailedShopList() {
        return shopifyFailedShopList;
    }

    public List<AuthorizationShopBean.ResultBean.RootBean> getOtherAuthorizedShopList() {
        return otherAuthorizedShopList;
    }

    public List<AuthorizationShopBean.ResultBean.RootBean> getOtherFailedShopList() {
        return otherFailedShopList;
    }

    @Override
    public void goShopActivated(AuthorizationShopBean.ResultBean.RootBean authorizationShopBean, boolean bActivated) {
        // The shop id and target status are nested as a JSON string under "data": "1" asks for
        // activation and "2" for deactivation.
        mView.showLoading("");
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("userId", UserDataManager.instance().getUserInfo().getId())
                .addParam("token", Constants.token)
                .addParam("data", new StringKeyValueHashMap()
                        .addParam("id", authorizationShopBean.getId())
                        .addParam("status", bActivated ? "1" : "2")
                        .toJsonString());
        addSubscribe(
                getModel().postActivatedMineShop(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                            @Override
                            public void onNext(BaseResponse result) {
                                super.onNext(result);
                                if (result.bResponseSuccess()) {
                                    if (bActivated) {
                                        ToastHelper.successWithicon("Activated Successfully");
                                    } else {
                                        ToastHelper.successWithicon("Deactivated Successfully");
                                    }
                                    // Reloading the shop list lets parseShopList hide the
                                    // indicator and redraw. On a failed response the indicator is
                                    // hidden here instead.
                                    getAuthorizationMineShop();
                                } else {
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

    @Override
    public void doPod(AuthorizationShopBean.ResultBean.RootBean authorizationShopBean, boolean bDo) {
        mView.showLoading("");
        // The request carries only the shop id, under the upper-case key "ID". Whether POD is
        // added or removed depends only on which endpoint path is chosen below.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("ID", authorizationShopBean.getId());
        String url = bDo ? "app/shop/upShopIndividuationNum" : "app/shop/delectShopIndividuationNum";
        addSubscribe(
                getModel().postDoPod(url, stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                            @Override
                            public void onNext(BaseResponse result) {
                                super.onNext(result);
                                if (result.bResponseSuccess()) {
                                    if (bDo) {
                                        ToastHelper.successWithicon("Add POD Feature Successfully");
                                    } else {
                                        ToastHelper.successWithicon("Remove POD Feature Successfully");
                                    }
                                    // After success the list is reloaded, as in goShopActivated,
                                    // so the indicator stays up until parseShopList runs.
                                    getAuthorizationMineShop();
                                } else {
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

    public void openOrCloseSyncInventory(AuthorizationShopBean.ResultBean.RootBean shopifyShopBean, boolean bOpen) {
        // syncInventory is sent as "1" to open and "0" to close.
        mView.showLoading();
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("shopId", shopifyShopBean.getId()).addParam("syncInventory", bOpen ? "1" : "0");
        addSubscribe(
                getModel().postDoSyncInventory(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(mView, false) {
                            @Override
                            public void onNext(BaseResponse responseResult) {
                                // This handler does not call super.onNext. A failed response shows
                                // a warning toast and hides loading, and onError does the same, so
                                // the user sees the message on either kind of failure.
                                if (responseResult.bResponseSuccess()) {
                                    if (bOpen) {
                                        ToastHelper.successWithicon("Inventory Sync Enabled");
                                    } else {
                                        ToastHelper.successWithicon("Inventory Sync Disabled");
                                    }
                                    getAuthorizationMineShop();
                                } else {
                                    ToastHelper.warningWithicon( "Sorry, there was an unknown error. Inventory sync failed. Please try it again.");
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideLoading();
                                ToastHelper.warningWithicon( "Sorry, there was an unknown error. Inventory sync failed. Please try it again.");
                            }
                        }));
    }
}
