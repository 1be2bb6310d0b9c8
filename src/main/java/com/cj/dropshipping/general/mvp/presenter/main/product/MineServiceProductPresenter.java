/*
 * Loads service products page by page for one tab and forwards each page to the view.
 * getRefreshData resets the page counter to 1 and may switch the tab. getLoadMore advances the
 * counter and reuses the tab stored by the last refresh. Both end in getServiceProducts, which
 * sends the tab's status, the keyword and the page. Before the observer runs, each returned item
 * is stamped with the tab position as its view type; the observer then chooses refresh, load-more,
 * empty or no-more output from nowCurrent, and a failed request steps the counter back.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductTypeEnum;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class MineServiceProductPresenter extends ServiceProductContract.AbsMineServiceProductPresenter {

    /**
     * Current page number, starting at 1. It is read both when the request is built and when its
     * response arrives, to decide between refresh and load-more output.
     */
    private int nowCurrent = 1;

    /**
     * Tab whose status filters the request. It starts as MINE and changes only in getRefreshData.
     */
    private ServiceProductTypeEnum tabEnum = ServiceProductTypeEnum.MINE;

    public void getRefreshData(String keyword, int tabPos) {
        nowCurrent = 1;
        // The lookup runs only when the tab position differs from the current one; an unknown
        // position falls back to MINE.
        if (tabPos != tabEnum.getTabPos()) {
            tabEnum = getTabEnumByTabPos(tabPos);
        }
        getServiceProducts(keyword, tabEnum.getStatus());
    }

    public void getLoadMore(String keyword, int tabPos) {
        nowCurrent++;
        // Uses the tab stored by the last refresh, so paging stays on the same status filter.
        getServiceProducts(keyword, tabEnum.getStatus());
    }

    /**
     * Linear search over the enums from getMineServiceProductsEnums, returning the first with a
     * matching tab position, or MINE when none matches.
     */
    private ServiceProductTypeEnum getTabEnumByTabPos(int tabPos) {
        ServiceProductTypeEnum[] list = ServiceProductTypeEnum.getMineServiceProductsEnums();
        for (ServiceProductTypeEnum spte : list) {
            if (tabPos == spte.getTabPos()) {
                return spte;
            }
        }
        return ServiceProductTypeEnum.MINE;
    }

    @Override
    public void getServiceProducts(String keyword, String statuses) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The page size of 10 is the same number the response handler compares against to detect
        // the last page. A null or empty keyword is sent as an empty string.
        map.addParam("pageSize", String.valueOf(10))
                .addParam("dbProductName", TextUtils.isEmpty(keyword) ? "" : keyword)
                .addParam("statuses", statuses)
                .addParam("pageNo", String.valueOf(nowCurrent));
        // doOnNext runs before the observer's onNext. On a successful response with a non-null
        // result, every item already carries the tab position as its view type when the view
        // receives the list.
        addSubscribe(getModel().getMineServiceProducts(map)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(mineServiceProductResponse -> {
                    if (mineServiceProductResponse.bResponseSuccess() &&
                            mineServiceProductResponse.getResult() != null) {
                        List<MineServiceProductResponse.ResultBean.DPPointListBean> list =
                                mineServiceProductResponse.getResult().getdPPointList();
                        if (list != null) {
                            for (MineServiceProductResponse.ResultBean.DPPointListBean bean : list) {
                                bean.setViewType(tabEnum.getTabPos());
                            }
                        }
                    }

                })
                .subscribeWith(new BaseAppObserver<MineServiceProductResponse>(mView) {
                    @Override
                    public void onNext(MineServiceProductResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            // A successful response with no result shows the empty view, even on a
                            // later page.
                            if (response.getResult() == null) {
                                mView.showEmptyView();
                            }else{
                                List<MineServiceProductResponse.ResultBean.DPPointListBean> list =
                                        response.getResult().getdPPointList();
                                if (CommonUtils.listIsEmpty(list)) {
                                    // An empty page means there is nothing at all when on page 1,
                                    // but only the end of the list on later pages.
                                    if (nowCurrent == 1) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    if (nowCurrent == 1) {
                                        mView.showRefreshData(list);
                                    } else {
                                        mView.showLoadMoreData(list);
                                    }

                                    // A short page is the last one: with page size 10, a page of 7
                                    // items is shown and then the no-more-data state is set.
                                    if(list.size() < 10){
                                        mView.showNoMoreData();
                                    }
                                }
                            }

                        } else {
                            // Stepping back keeps the counter on the last page that loaded: if
                            // page 3 fails, the counter returns to 2 and the next load-more asks
                            // for 3 again. Page 1 is never decremented.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            if(!TextUtils.isEmpty(response.getMessage())){
                                toastErrorMsg(response.getMessage());
                            }
                        }
                        // Called on every onNext path, success or failure, so the view can end its
                        // refresh or load-more state.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.getDataFinish();
                        // Same rollback as a failed response, so a transport error also leaves the
                        // counter on the last good page.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));
    }
}
