/*
 * Loads a product's reviews ten at a time and hands each page to the view. Refresh resets the page
 * counter to 1 and load-more advances it, then both go through one request routine. The shared
 * counter decides whether results replace the list or are appended, and whether an empty result
 * means "no reviews" or "no more reviews". A failed load-more rolls the counter back so the same
 * page is asked for again.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.reviews;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.reviews.ProductReviewsPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.reviews.ProductReviewsListContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductReviewsListPresenter extends BaseAppPresenter<ProductReviewsListContract.View> implements ProductReviewsListContract.Presenter {

    /**
     * One-based page number sent as pageNumber; its value when the response arrives decides which
     * view method is called.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;

    public void getReFreshData(String productId){
        nowCurrent = 1;
        getDataList(productId);
    }

    /**
     * Increments before requesting, so after loading pages 1 and 2 this asks for page 3.
     */
    public void getLoadMoreData(String productId){
        nowCurrent++;
        getDataList(productId);
    }

    /**
     * Builds the query from productId and the current page, then subscribes; the subscription is
     * registered with addSubscribe.
     */
    private void getDataList(String productId){
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("productId",productId)
                .addParam("pageNumber",nowCurrent+"")
                .addParam("pageSize",PAGE_SIZE+"");

        addSubscribe(getModel().getProductReviews(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductReviewsPojo>(mView){

                    @Override
                    public void onNext(ProductReviewsPojo pojo) {
                        if (pojo.bResponseSuccess() && null != pojo.getResult()){
                            List<ProductReviewsPojo.ResultBean.ListBean> dataList = pojo.getResult().getList();

                            if (null != dataList && dataList.size() != 0){

                                // Page 1 replaces the displayed list, and any later page is
                                // appended.
                                if (nowCurrent == 1){
                                    mView.showRefreshData(dataList);
                                }else {
                                    mView.showLoadMoreData(dataList);
                                }

                                // A short page is taken as the last one: for example, 7 reviews on
                                // page 2 are appended and then no-more-data is shown.
                                if (dataList.size() < PAGE_SIZE){
                                    mView.showNoMoreData();
                                }

                            }else {

                                // An empty first page means the product has no reviews, while an
                                // empty later page only ends paging.
                                if (nowCurrent == 1){
                                    mView.showEmptyView();
                                }else {
                                    mView.showNoMoreData();
                                }
                            }

                        }else {
                            // Undoes the increment from getLoadMoreData, so a failed page 3 leaves
                            // the counter at 2 and the next load-more retries page 3; page 1 is
                            // never decremented.
                            if (nowCurrent>1){
                                nowCurrent--;
                            }
                            toastErrorMsg(pojo.getMessage());
                        }

                        // Runs after every successful or unsuccessful response so the view can
                        // stop its refresh or load indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (nowCurrent>1){
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                })
        );
    }
}
