/*
 * Fetches the caller's Shopify collections for one shop and hands the list to the view. It follows
 * the same flow as the add-collection presenter: show loading, send a one-key map with the shop
 * name through the model, then subscribe through the shared scheduler transformer. A successful,
 * non-null result is shown as a category list. Loading is hidden on every onNext and onError, and
 * errors also show the error view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductShopifySelectCollectionContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductShopifySelectCollectionAppPresenter extends BaseAppPresenter<ProductShopifySelectCollectionContract.View> implements ProductShopifySelectCollectionContract.Presenter {

    @Override
    public void getMineShopifyStoreCategory(String shopName) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // shopName is the only parameter; the model call receives no other filter.
        map.addParam("shopName", shopName);
        addSubscribe(
                getModel()
                        .getMineShopifyCollections(map)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ShopifyCollectionPojo>(mView, true) {
                            @Override
                            public void onNext(ShopifyCollectionPojo shopifyCollectionPojo) {
                                super.onNext(shopifyCollectionPojo);
                                // A response that reports success but carries a null result shows
                                // no list, yet still reaches hideLoading below.
                                if (shopifyCollectionPojo.bResponseSuccess() && shopifyCollectionPojo.getResult() != null) {
                                    ProductShopifySelectCollectionAppPresenter.this.mView.showCategoryListView(shopifyCollectionPojo.getResult());
                                }
                                // This runs outside the if, so loading clears whether or not a
                                // list was shown.
                                ProductShopifySelectCollectionAppPresenter.this.mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ProductShopifySelectCollectionAppPresenter.this.mView.hideLoading();
                                // Unlike onNext, the error path shows the error view after hiding
                                // loading.
                                ProductShopifySelectCollectionAppPresenter.this.mView.showError();
                            }
                        }));


    }
}
