/*
 * Fetches a store's product categories for one of two store types and hands the result to the
 * view's category list. Both methods follow the same steps: show loading, send the request, show
 * the list only on a success flag with a result, then hide loading, while an error reply shows the
 * error view. The first passes the store id straight to the model; the second wraps it in a map.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductSelectCategoryContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductSelectCategoryAppPresenter extends BaseAppPresenter<ProductSelectCategoryContract.View> implements ProductSelectCategoryContract.Presenter{

    public ProductSelectCategoryAppPresenter() {

    }

    @Override
    public void getMineShopifyStoreCategory(String storeId) {
        mView.showLoading();
        addSubscribe(
                getModel().getMineShopCategory(storeId)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<MineShopCategoryBean>(mView, true) {
                            @Override
                            public void onNext(MineShopCategoryBean bean) {
                                super.onNext(bean);
                                // An unsuccessful or empty reply only hides loading; the error
                                // view comes only from onError.
                                if (bean.bResponseSuccess() && bean.getResultBean() != null){
                                    mView.showCategoryListView(bean.getResultBean());
                                }
                                mView.hideLoading();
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

    @Override
    public void getMineWooStoreCategory(String storeId) {
        mView.showLoading();
        // The id is sent under the key shopId here, while the first method hands storeId to the
        // model as is.
        StringKeyValueHashMap map = new StringKeyValueHashMap().addParam("shopId", storeId);
        addSubscribe(
                getModel().getMineWooShopCategory(map)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<MineShopCategoryBean>(mView, true) {
                            @Override
                            public void onNext(MineShopCategoryBean bean) {
                                super.onNext(bean);
                                if (bean.bResponseSuccess() && bean.getResultBean() != null){
                                    mView.showCategoryListView(bean.getResultBean());
                                }
                                mView.hideLoading();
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

}
