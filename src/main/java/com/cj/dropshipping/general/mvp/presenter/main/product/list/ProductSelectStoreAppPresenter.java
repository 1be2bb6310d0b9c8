/*
 * Loads the stores authorized for the signed-in user and shows only those usable for listing. The
 * reply's store list is kept in shopList, then parseShopList filters it and passes the result to
 * the view. On a successful reply the view always receives a list, possibly empty.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductSelectStoreContract;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductSelectStoreAppPresenter extends BaseAppPresenter<ProductSelectStoreContract.View> implements ProductSelectStoreContract.Presenter{

    /**
     * Holds the unfiltered store list from the last successful reply; parseShopList reads it, so
     * it must be set first.
     */
    private List<ProductListMineStoreBean.ResultBean.ShoplistBean> shopList;

    public ProductSelectStoreAppPresenter() {

    }

    @Override
    public void getAuthorizationMineShop() {
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        // The user id is read from the account module's current user info at call time.
        hashMap.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        addSubscribe(
                getModel().postListAuthorizationMineShop(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ProductListMineStoreBean>(mView, true) {
                            @Override
                            public void onNext(ProductListMineStoreBean bean) {
                                super.onNext(bean);
                                // A failed flag or missing result shows the error view and leaves
                                // shopList as it was.
                                if(!bean.bResponseSuccess() || bean.getResultBean() == null){
                                    mView.showError();
                                    mView.hideLoading();
                                    return;
                                }
                                shopList = bean.getResultBean().getShoplist();
                                parseShopList();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideLoading();
                                mView.showError();
                            }
                        })
        );
    }

    private void parseShopList(){
        List<ProductListMineStoreBean.ResultBean.ShoplistBean> dataList = new ArrayList<>();
        for (ProductListMineStoreBean.ResultBean.ShoplistBean shoplistBean : shopList) {
            // A store passes only with STATUS 1 and a non-empty TYPE; a store with STATUS 0 is
            // dropped whatever its type.
            if (shoplistBean.getSTATUS() == 1 && !TextUtils.isEmpty(shoplistBean.getTYPE())){
                // Debug builds keep every active store that has a type; other builds also require
                // the type to be one of the five names below.
                if (APPController.getInstance().isDebugVersion()){
                    dataList.add(shoplistBean);
                }else {
                    // TYPE is lower-cased before comparing, so any letter case of the five names
                    // matches.
                    if (TextUtils.equals(shoplistBean.getTYPE().toLowerCase(), "shopify")
                            || TextUtils.equals(shoplistBean.getTYPE().toLowerCase(), "lazada")
                            || TextUtils.equals(shoplistBean.getTYPE().toLowerCase(), "woocommerce")
                            || TextUtils.equals(shoplistBean.getTYPE().toLowerCase(), "shopee")
                            || TextUtils.equals(shoplistBean.getTYPE().toLowerCase(), "ebay")){

                        dataList.add(shoplistBean);
                    }
                }
            }
        }
        // Loading is hidden here rather than in onNext, since this is the end of the success path.
        mView.hideLoading();
        mView.usefulShopifyList(dataList);
    }
}
