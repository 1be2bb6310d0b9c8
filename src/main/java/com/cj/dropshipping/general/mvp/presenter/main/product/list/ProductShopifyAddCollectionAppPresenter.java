/*
 * Creates a new Shopify collection for a shop and reports the outcome to the view. The method
 * shows loading, packs the shop and collection names into a parameter map and asks the model to
 * add the collection. It subscribes through the shared scheduler transformer and registers the
 * subscription with the base presenter. A successful response with a result goes to the view's
 * success callback. Both callbacks hide loading, and an error also shows the error view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionAddPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductShopifyAddCollectionContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductShopifyAddCollectionAppPresenter extends BaseAppPresenter<ProductShopifyAddCollectionContract.View> implements ProductShopifyAddCollectionContract.Presenter {

    @Override
    public void addShopifyCollection(String shopName, String categoryName) {
        // Loading is raised before the request is built, so each of the two callbacks below has to
        // hide it again.
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // addParam returns the map, so both keys go into the same map in one chained call.
        map.addParam("shopName", shopName).addParam("categoryName", categoryName);
        addSubscribe(
                getModel()
                        .addMineShopifyCollections(map)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ShopifyCollectionAddPojo>(mView, true) {
                            @Override
                            public void onNext(ShopifyCollectionAddPojo shopifyCollectionAddPojo) {
                                super.onNext(shopifyCollectionAddPojo);
                                // Both the response flag and a non-null result are needed; a
                                // success flag with a null result skips the success view.
                                if (shopifyCollectionAddPojo.bResponseSuccess() && shopifyCollectionAddPojo.getResult() != null) {
                                    //添加成功
                                    ProductShopifyAddCollectionAppPresenter.this.mView.addCollectionSucceedView(shopifyCollectionAddPojo.getResult());
                                }
                                // This runs after the check whatever its outcome, so a failed or
                                // empty response still clears loading.
                                ProductShopifyAddCollectionAppPresenter.this.mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ProductShopifyAddCollectionAppPresenter.this.mView.hideLoading();
                                // Loading is hidden before the error view is shown.
                                ProductShopifyAddCollectionAppPresenter.this.mView.showError();
                            }
                        }));

    }

}
