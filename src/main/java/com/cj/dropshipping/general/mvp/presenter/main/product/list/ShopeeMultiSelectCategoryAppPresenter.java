/*
 * Loads a shop's Shopee category tree and then checks whether a chosen category can be used.
 * getCategoryData first reads a stored copy from SPHelper and shows it only when it belongs to the
 * same shop and the current user. Otherwise it fetches the tree, tags it with the user and shop,
 * saves it and shows it. The shopeeMultiCategoryBean field is shared between the two methods.
 * checkCategoryUsefully reads the logistics list from that field, so getCategoryData must have
 * filled it first. The check parses the returned options with Gson, and status 506 or another
 * failure is routed to a different view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeMultiCategoryBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.mvp.contract.product.list.ShopeeMultiSelectCategoryContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ShopeeMultiSelectCategoryAppPresenter extends BaseAppPresenter<ShopeeMultiSelectCategoryContract.View> implements ShopeeMultiSelectCategoryContract.Presenter {

    /**
     * Holds the last category data, either read from storage or freshly fetched; its logistics
     * list is passed on when a category check succeeds.
     */
    private ShopeeMultiCategoryBean shopeeMultiCategoryBean;

    /**
     * 获取shopee分类信息
     *
     * @param shopId
     */
    @Override
    public void getCategoryData(final String shopId) {
        // The field takes the stored value even when it does not match; only a successful fetch
        // below replaces it.
        shopeeMultiCategoryBean = SPHelper.getSpHelper().getLastShopeeMultiCategoryData();
        // TextUtils.equals treats two nulls as equal. For example, shopId "A" matches only data
        // saved for shop "A" by the same user id. Loading was never shown on this path, so
        // hideLoading is just a reset.
        if (shopeeMultiCategoryBean != null && TextUtils.equals(shopId, shopeeMultiCategoryBean.getShopId()) && TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), shopeeMultiCategoryBean.getUserId())) {
            mView.showShopeeCategoryDataView(shopeeMultiCategoryBean.getResultList().getCategList());
            mView.hideLoading();
            return;
        }
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The type is fixed to "shopee", and the user id comes from the current session.
        map.addParam("shopId", shopId).addParam("type", "shopee").addParam("userId", UserDataManager.instance().getUserInfo().getId());
        mView.showLoading();
        addSubscribe(getModel().getShopeeCategoryData(map).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ShopeeMultiCategoryBean>(mView, true) {
            @Override
            public void onNext(ShopeeMultiCategoryBean shopeeMultiCategoryBean) {
                super.onNext(shopeeMultiCategoryBean);
                // Loading is hidden before the success check, so a failed response simply shows
                // nothing.
                ShopeeMultiSelectCategoryAppPresenter.this.mView.hideLoading();
                if (shopeeMultiCategoryBean.bResponseSuccess()) {
                    ShopeeMultiSelectCategoryAppPresenter.this.shopeeMultiCategoryBean = shopeeMultiCategoryBean;
                    // The user and shop are stamped on the bean before saving, so the check on the
                    // cache line can match it on a later call.
                    shopeeMultiCategoryBean.setUserId(UserDataManager.instance().getUserInfo().getId());
                    shopeeMultiCategoryBean.setShopId(shopId);
                    SPHelper.getSpHelper().saveLastShopeeMultiCategoryData(ShopeeMultiSelectCategoryAppPresenter.this.shopeeMultiCategoryBean);
                    ShopeeMultiSelectCategoryAppPresenter.this.mView.showShopeeCategoryDataView(shopeeMultiCategoryBean.getResultList().getCategList());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ShopeeMultiSelectCategoryAppPresenter.this.mView.hideLoading();
            }
        }));
    }

    /**
     * 校验分类数据是否可用
     *
     * @param shopId
     * @param categoryId
     */
    @Override
    public void checkCategoryUsefully(String shopId, String categoryId, ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean item) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("shopId", shopId).addParam("categoryId", categoryId);
        addSubscribe(
                getModel()
                        .checkShopeeCategoryUsefully(map)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ShopeeInputOptionBean>(mView, false) {
                            @Override
                            public void onNext(ShopeeInputOptionBean shopeeInputOptionBean) {
                                ShopeeMultiSelectCategoryAppPresenter.this.mView.hideLoading();
                                if (shopeeInputOptionBean.bResponseSuccess()) {
                                    if (shopeeInputOptionBean.getResult() != null) {
                                        // The raw result is parsed into the option result bean and
                                        // stored back on the response.
                                        ShopeeInputOptionBean.ShopeeOptionResultBean bean = new Gson().fromJson(shopeeInputOptionBean.getResult(),
                                                new TypeToken<ShopeeInputOptionBean.ShopeeOptionResultBean>() {
                                                }.getType());
                                        shopeeInputOptionBean.setShopeeOptionResultBean(bean);
                                        // Null attributes become an empty list, so the view always
                                        // gets a non-null list.
                                        if (bean.getAttributes() == null) {
                                            bean.setAttributes(new ArrayList<>());
                                        }
                                        // The logistics list comes from the shared field set in
                                        // getCategoryData, not from this response.
                                        ShopeeMultiSelectCategoryAppPresenter.this.mView.showSelectLazadaCategorySucceedView(bean, item, ShopeeMultiSelectCategoryAppPresenter.this.shopeeMultiCategoryBean.getResultList().getShopeeCategoryLogisticList());
                                    }
                                } else {
                                    // Status 506 gets its own view; any other failure status only
                                    // shows a request-error toast.
                                    if (shopeeInputOptionBean.getStatusCode() == 506) {
                                        ShopeeMultiSelectCategoryAppPresenter.this.mView.showCantUseThisCategoryView();
                                    } else {
                                        ToastHelper.warningWithicon(ShopeeMultiSelectCategoryAppPresenter.this.getString(R.string.toast_request_error));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Errors only clear loading here; no error view is shown.
                                ShopeeMultiSelectCategoryAppPresenter.this.mView.hideLoading();
                            }
                        }));
    }

}
