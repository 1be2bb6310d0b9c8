/*
 * Backs a sourcing product's detail screen: it loads the product, related products from its
 * category, recently viewed products from SPHelper and video play paths, reads the user's daily
 * sourcing limit, and posts sourcing and collect requests. The productId field is set only through
 * setProductId. It is left out of the related and history lists, and sourcingProduct sends it.
 * categoryId is filled only by a successful detail load, so related products should be requested
 * after it. Related and history lists are computed once and then served from fields.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreShoppingProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDayLimitBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingProdcutDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoPathBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.mvp.contract.product.SourcingProductDetailContract;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SourcingProductDetailAppPresenter extends BaseAppPresenter<SourcingProductDetailContract.View>
        implements SourcingProductDetailContract.Presenter {
    /**
     * productId is not filled by getSourcingProductDetail, whose argument is used only for that
     * request.
     */
    private String productId, categoryId;
    List<ViewProductHistoryBean> viewProductHistoryBeanList;
    List<NormalCJProductInfoPojo> relatedProductList;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void getSourcingProductDetail(String productId) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", productId);
        addSubscribe(getModel().getSourcingProductDetail(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingProdcutDetailBean>(mView, true) {
                    @Override
                    public void onNext(SourcingProdcutDetailBean response) {
                        super.onNext(response);
                        // Every check must pass, with a non-empty product list and a non-null
                        // first entry; otherwise showError runs. Only the first product is used,
                        // and it also supplies categoryId.
                        if (response.bResponseSuccess() &&
                                response.getResultBean() != null && response.getResultBean().getProduct() != null
                                && response.getResultBean().getProduct().size() > 0 && response.getResultBean().getProduct().get(0) != null) {
                            categoryId = response.getResultBean().getProduct().get(0).getCategoryId();
                            mView.showSourcingProductDetailView(response.getResultBean().getProduct().get(0));
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public Observable<VideoPathBean> getVideoPath(VideoPlayerInfoBean videoPlayerInfoBean) {
        // Nothing is subscribed here; the caller subscribes. The map step attaches the requesting
        // VideoPlayerInfoBean, so each returned path carries the video it belongs to.
        return getModel().getVideoPlayPath(videoPlayerInfoBean.getVideoId())
                .compose(RxUtils.rxSchedulerHelper())
                .map(videoPathBean -> {
                    videoPathBean.setVideoInfoBean(videoPlayerInfoBean);
                    return videoPathBean;
                });

    }

    @Override
    public void getRelatedProductList() {
        // Once a non-empty list is built it is reused, and no new request is made for the rest of
        // this presenter's life.
        if (relatedProductList != null && relatedProductList.size() > 0) {
            mView.showRelatedProductList(relatedProductList);
            return;
        }
        // The "data" value is a JSON string that itself contains the "filter" JSON string. It asks
        // for page 1 with 14 items. categoryId is null if the detail has not loaded yet.
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("userId", "")
                .addParam("token", "")
                .addParam("flag", "0")
                .addParam("data", new StringKeyValueHashMap()
                        .addParam("pageNum", "1")
                        .addParam("pageSize", "14")
                        .addParam("filter", new StringKeyValueHashMap()
                                .addParam("inputStr", "")
                                .addParam("categoryId", categoryId)
                                .toJsonString())
                        .toJsonString());
        addSubscribe(getModel().postMoreShoppingProduct2(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MoreShoppingProductBean>(mView, false) {
                    @Override
                    public void onNext(MoreShoppingProductBean response) {
                        super.onNext(response);
                        if (response.bResponseSuccess() && response.getResultBean() != null && response.getResultBean().getReptile() != null) {
                            relatedProductList = new ArrayList<>();
                            for (NormalCJProductInfoPojo normalCJProductInfoPojo : response.getResultBean().getReptile()) {
                                // The product being viewed is dropped from its own related list.
                                if (normalCJProductInfoPojo.getId().equals(SourcingProductDetailAppPresenter.this.productId))
                                    continue;
                                relatedProductList.add(normalCJProductInfoPojo);
                            }
                            // The list is capped at six. For example, 14 results that include the
                            // current product leave 13, and the first 6 are kept.
                            if (relatedProductList.size() > 6) {
                                relatedProductList = relatedProductList.subList(0, 6);
                            }

                            mView.showRelatedProductList(relatedProductList);
                        }
                    }

                    // Errors are ignored: super is not called and no view method runs, so the
                    // related section just stays empty.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public List<ViewProductHistoryBean> getViewProductHistoryBeanList() {
        // The list is computed only on the first call. A later setProductId does not filter it
        // again.
        if (viewProductHistoryBeanList == null) {
            viewProductHistoryBeanList = SPHelper.getSpHelper().getSourcingHistoryViewProductList();
            if (viewProductHistoryBeanList != null) {
                List<ViewProductHistoryBean> viewProductHistoryBeans = new ArrayList<>();
                // The loop skips the current product and stops once six are collected. For stored
                // ids A, B (current), C, the result is A, C.
                for (int i = 0; i < viewProductHistoryBeanList.size(); i++) {
                    if (viewProductHistoryBeanList.get(i).getId().equals(productId)) {
                        continue;
                    }

                    viewProductHistoryBeans.add(viewProductHistoryBeanList.get(i));
                    if (viewProductHistoryBeans.size() >= 6) {
                        break;
                    }
                }
                viewProductHistoryBeanList = viewProductHistoryBeans;
            } else {
                // A missing stored history becomes an empty list, so callers never get null.
                viewProductHistoryBeanList = new ArrayList<>();
            }
        }

        return viewProductHistoryBeanList;
    }

    @Override
    public void getMineDaySourcingLimit() {
        mView.showLoading();
        addSubscribe(getModel().getMineDaySourcingLimit()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDayLimitBean>(mView) {
                    @Override
                    public void onNext(SourcingDayLimitBean response) {
                        super.onNext(response);

                        // The limit view is skipped for a null response, but loading is hidden
                        // either way.
                        if (response != null) {
                            mView.showLimitView(response.getCount(), response.getDayNum());
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void sourcingProduct() {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // The request uses the productId field, so setProductId must have been called first.
        params.addParam("pid", productId)
                .addParam("searchSource", "cj_app");
        addSubscribe(getModel().postSourcingProduct(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Status 807 means the sourcing request already exists and is shown with
                        // the same success-style icon. Other failures show nothing here.
                        if (response.bResponseSuccess()) {
                            ToastHelper.successWithicon(getString(R.string.toast_source_success));
                        } else if (response.getStatusCode() == 807) {
                            ToastHelper.successWithicon(getString(R.string.toast_the_sourcing_request_already_existed));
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
    public void collectProduct(String productId) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("productId", productId);
        addSubscribe(getModel().collectProduct(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // A failed response only hides loading; showCollectSucceed runs only on
                        // success.
                        if (response.bResponseSuccess()) {
                            mView.showCollectSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
}
