/*
 * Drives a paged product wishlist screen and several per-item actions. One request object holds
 * the page number, a page size of 10 and the sort filter: refresh resets it to page 1, load-more
 * advances it, and getProductWishlistData posts it as JSON. The response is routed to the view as
 * refresh, load-more, empty or no-more data. A server failure or stream error steps the page
 * number back, so the next load-more asks for the same page again. Deleting one item,
 * batch-deleting the selected items and fetching a share URL each show loading before the request
 * and hide it in both onNext and onError.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductShareBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductWishlistResponse;
import com.cj.dropshipping.dataCore.bean.request.ProductWishlistRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ProductWishlistConstract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ProductWishlistAppPresenter extends ProductWishlistConstract.AbsProductWishlistAppPresenter {

    /**
     * Shared by refresh, load-more and the response callbacks, which read its page number when the
     * response arrives, not when the request was sent.
     */
    private ProductWishlistRequest request;

    /**
     * Builds the request only once, with page 1, size 10 and flag 0; later calls keep the existing
     * object, including its last filter.
     */
    private void initRequest() {
        if (request == null) {
            request = new ProductWishlistRequest();
            request.setPageNo(1);
            request.setPageSize(10);
            request.setFlag(0);
        }
    }

    public void getRefreshData(String sortedKey, String sortedValue) {
        initRequest();
        // Page 1 makes the response replace the list, or show the empty view if nothing comes
        // back.
        request.setPageNo(1);
        // The filter is replaced only here; load-more reuses whatever filter the last refresh set.
        request.setFilter(new ProductWishlistRequest.FilterBean(sortedKey, sortedValue));
        getProductWishlistData(this.request);
    }

    public void getLoadMore() {
        initRequest();
        // The page is raised before the request is sent and lowered again on failure. For example,
        // if page 3 fails, pageNo returns to 2 and the next load-more requests page 3 again.
        request.setPageNo(request.getPageNo() + 1);
        getProductWishlistData(this.request);
    }

    @Override
    public void getProductWishlistData(ProductWishlistRequest request) {
        // The request is serialized to JSON at call time; the callbacks below read the page number
        // and page size from this same parameter object.
        this.addSubscribe(this.getModel().getProductWishlistData(new Gson().toJson(request)).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductWishlistResponse>(this.mView) {
                    @Override
                    public void onNext(ProductWishlistResponse bean) {
                        super.onNext(bean);

                        if (bean.bResponseSuccess()) {

                            // A null result is treated the same as an empty list.
                            List<ProductWishlistResponse.ResultBean.ListBean> dataList = bean.getResult() != null ? bean.getResult().getList() : new ArrayList<>();
                            if (!CommonUtils.listIsEmpty(dataList)) {
                                if (request.getPageNo() == 1) {
                                    ProductWishlistAppPresenter.this.mView.showRefreshData(dataList);
                                } else {
                                    ProductWishlistAppPresenter.this.mView.showLoadMoreData(dataList);
                                }

                                // A page shorter than the page size ends paging. With size 10 and
                                // 7 items, the items are shown and then showNoMoreData is called.
                                if (dataList.size() < request.getPageSize()) {
                                    ProductWishlistAppPresenter.this.mView.showNoMoreData();
                                }
                            } else {
                                // No items on page 1 means the wishlist is empty; no items on a
                                // later page means paging has reached the end.
                                if (request.getPageNo() == 1) {
                                    ProductWishlistAppPresenter.this.mView.showEmptyView();
                                } else {
                                    ProductWishlistAppPresenter.this.mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Page 1 is never lowered, so a failed refresh stays on page 1.
                            if (request.getPageNo() > 1) {
                                request.setPageNo(request.getPageNo() - 1);
                            }
                            ProductWishlistAppPresenter.this.toastErrorMsg(bean.getMessage());
                        }
                        // Called after every response, successful or not; onError calls it too.
                        ProductWishlistAppPresenter.this.mView.getDataFinish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (request.getPageNo() > 1) {
                            request.setPageNo(request.getPageNo() - 1);
                        }

                        Logger.d("getProductWishlistData : %s", e.getMessage());
                        ProductWishlistAppPresenter.this.mView.getDataFinish();
                    }
                }));
    }

    @Override
    public void delWishProductById(String productId, int position) {
        // Only productId is sent; position is passed back to showDelWishProductSucc on success so
        // the view knows which row to drop.
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap()
                .addParam("productId", productId);
        this.addSubscribe(this.getModel().collectProduct(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(this.mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse bean) {
                        super.onNext(bean);
                        ProductWishlistAppPresenter.this.mView.hideLoading();

                        if (bean.bResponseSuccess()) {
                            ProductWishlistAppPresenter.this.mView.showDelWishProductSucc(position);
                        } else {
                            ProductWishlistAppPresenter.this.toastErrorMsg(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProductWishlistAppPresenter.this.mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Sends one cancel request for all selected items. IDs of items whose isSel is true are joined
     * with commas, so selected IDs A, B and C become "A,B,C", posted as the "id" field of a JSON
     * body. Because toList always emits once, the request is still sent when nothing is selected,
     * with an empty id string.
     */
    public void batchDelWishProduct(List<ProductWishlistResponse.ResultBean.ListBean> dataList) {
        mView.showLoading();
        // Filtering, joining and the request start on the io scheduler; the result is switched to
        // the main thread before the observer touches the view.
        this.addSubscribe(Observable.fromIterable(dataList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(ProductWishlistResponse.ResultBean.ListBean::isSel)
                .map(ProductWishlistResponse.ResultBean.ListBean::getID)
                .toList()
                .toObservable()
                .map(ids -> {
                    StringBuilder builder = new StringBuilder();
                    // A comma is added only between IDs, never after the last one.
                    for (int i = 0; i < ids.size(); i++) {
                        builder.append(ids.get(i));
                        if (i != ids.size() - 1) {
                            builder.append(",");
                        }
                    }
                    return builder.toString();
                })
                .flatMap(s -> {
                    StringKeyValueHashMap map = new StringKeyValueHashMap();
                    map.addParam("id", s);
                    return getModel().cancelCollectProductWishlist(map.toJsonString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(this.mView) {
                    @Override
                    public void onNext(BaseNoResultResponse bean) {
                        super.onNext(bean);
                        ProductWishlistAppPresenter.this.mView.hideLoading();

                        if (bean.bResponseSuccess()) {
                            ProductWishlistAppPresenter.this.mView.showBatchDelWishProductSucc();
                        } else {
                            ProductWishlistAppPresenter.this.toastErrorMsg(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProductWishlistAppPresenter.this.mView.hideLoading();
                    }
                }));
    }

    /**
     * Only productId is sent; type and position are passed back unchanged with the returned URL so
     * the view can finish the share it started.
     */
    public void getProductShareUrl(int type, int position, String productId) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap()
                .addParam("productId", productId);
        this.addSubscribe(this.getModel().getProductShareUrl(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductShareBean>(this.mView, false) {
                    @Override
                    public void onNext(ProductShareBean bean) {
                        super.onNext(bean);
                        ProductWishlistAppPresenter.this.mView.hideLoading();

                        if (bean.bResponseSuccess()) {
                            String url = bean.getResult();
                            ProductWishlistAppPresenter.this.mView.showSharedUrlSucc(type, position, url);
                        } else {
                            ProductWishlistAppPresenter.this.toastErrorMsg(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProductWishlistAppPresenter.this.mView.hideLoading();
                    }
                })
        );
    }

}
