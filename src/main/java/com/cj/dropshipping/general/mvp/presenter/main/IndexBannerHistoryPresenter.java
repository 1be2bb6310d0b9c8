/*
 * Fetches home page banners for display and reports banner events. postIndexOutBannerList requests
 * the first page of history banners with fixed status and platform filters. getNetBanner fetches
 * the current banners and drops those without an app image before showing them. Both fetches show
 * the error state when a response is unsuccessful or has no result. bannerBuriedPoint sends a
 * request whose response is never read.
 */
package com.cj.dropshipping.general.mvp.presenter.main;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerBuryRequest;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerListBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.IndexBannerHistoryContract;

import java.util.Iterator;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * CJ版: 首页历史Banner
 */

public class IndexBannerHistoryPresenter extends BaseAppPresenter<IndexBannerHistoryContract.View> implements IndexBannerHistoryContract.Presenter {
    public void postIndexOutBannerList() {
        // Paging is fixed at page 1 with a page size of 20, so at most the first 20 history
        // banners are requested.
        StringKeyValueHashMap params = new StringKeyValueHashMap().
                addParam("pageNum", "1")
                .addParam("pageSize", "20")
                .addParam("status", "3")
                .addParam("platformType", "2");

        addSubscribe(getModel().postIndexOutBannerList(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexBannerHistoryBean>(mView, true) {
                    @Override
                    public void onNext(IndexBannerHistoryBean beans) {
                        if (beans.bResponseSuccess() && beans.getResult() != null) {
                            // A successful result is passed on as is, even if its banner list is
                            // null.
                            mView.showBannerHistory(beans.getResult().getBannerList());
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    public void getNetBanner() {
        StringKeyValueHashMap params = new StringKeyValueHashMap().addParam("platformType", "2");
        addSubscribe(getModel().postIndexBannerList(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IndexBannerListBean>(mView, true) {
                    @Override
                    public void onNext(IndexBannerListBean beans) {
                        if (beans.bResponseSuccess() && beans.getResult() != null) {
                            List<IndexBannerBean> netBanner = beans.getResult();

                            // 移除没有 App 图片的 Banner
                            Iterator<IndexBannerBean> iterator = netBanner.iterator();
                            while (iterator.hasNext()) {
                                IndexBannerBean it = iterator.next();
                                // Null entries are kept, and only non-null banners with an empty
                                // or null app image are removed. For example, [A(img), B(""),
                                // null] becomes [A, null].
                                if (it != null && TextUtils.isEmpty(it.getAppImg()))
                                    iterator.remove();
                            }
                            mView.showNewBannerList(netBanner);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    public void bannerBuriedPoint(IndexBannerBuryRequest request) {
        // Unlike the fetches, no observer is attached here. The chain goes to addObservable with
        // the schedulers applied, and no success or failure is handled.
        addObservable(getModel().bannerBuriedPoint(request)
                .compose(RxUtils.rxSchedulerHelper()));
    }
}
