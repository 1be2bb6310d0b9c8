/*
 * Pages through a product list for a video listing screen. Refresh and load-more both set a shared
 * page counter, then send one request whose filters come from the stored category, price bounds
 * and search text. The response handler uses the page number to decide whether results replace or
 * extend the list, and uses their count to decide whether more pages remain. Because the counter
 * advances before the request, a failed load-more steps it back so the next attempt asks for the
 * same page.
 */
package com.cj.dropshipping.general.mvp.presenter.video;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreUSWareHourseProductBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.video.VideoProductContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class VideoProductAppPresenter extends BaseAppPresenter<VideoProductContract.View> implements VideoProductContract.Presenter {

    /**
     * Filters are read only when a request is built, so setters must run before getReFreshData or
     * getLoadMoreData to affect that page; categoryId stays null until set, while the other
     * filters start as empty strings.
     */
    private String categoryId;
    /**
     * One-based page number sent as pageNum; the value 1 also tells the handler that a result
     * replaces the list rather than extends it.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;

    private String moneyLow = "";
    private String moneyHigh = "";
    private String inputStr = "";

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMoneyLow() {
        return moneyLow;
    }

    public void setMoneyLow(String moneyLow) {
        this.moneyLow = moneyLow;
    }

    public String getMoneyHigh() {
        return moneyHigh;
    }

    public void setMoneyHigh(String moneyHigh) {
        this.moneyHigh = moneyHigh;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    /**
     * Resetting to page 1 makes the handler show results as a new list and an empty result as the
     * empty view.
     */
    public void getReFreshData() {
        nowCurrent = 1;
        doGetData();
    }

    /**
     * The page advances before the request; an unsuccessful response or a failed request steps
     * it back.
     */
    public void getLoadMoreData() {
        nowCurrent = nowCurrent + 1;
        doGetData();
    }

    private void doGetData() {
        getWareDataList("video", "all");
    }

    /**
     * Every call sends the current page with getCategories and firstSearch fixed to false;
     * doGetData always passes video and all as the type arguments.
     */
    public void getWareDataList(String productType, String nationType) {
        StringKeyValueHashMap map = new StringKeyValueHashMap()
                .addParam("pageNum", nowCurrent + "")
                .addParam("pageSize", PAGE_SIZE + "")
                .addParam("getCategories", "false")
                .addParam("firstSearch", "false")
                .addParam("categoryId", categoryId)
                .addParam("endPrice", moneyHigh)
                .addParam("startPrice", moneyLow)
                .addParam("inputStr", inputStr)
                .addParam("productType", productType)
                .addParam("nationType", nationType);

        addSubscribe(getModel().postMoreWareProduct(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MoreUSWareHourseProductBean>(mView) {
                    @Override
                    public void onNext(MoreUSWareHourseProductBean bean) {
                        super.onNext(bean);
                        if (bean.bResponseSuccess()) {
                            List<NormalCJProductInfoPojo> list = bean.getResultBean().getList();
                            // An empty page 1 means nothing matched; an empty later page means the
                            // previous page was the last.
                            if (list == null || list.size() == 0) {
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

                                // A short page is also the last one, e.g. 7 items against
                                // PAGE_SIZE 10 are shown and then the list is closed.
                                if (list.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Rolls back the advance made by getLoadMoreData, e.g. page 3 failing
                            // returns the counter to 2; page 1 is never lowered.
                            if (nowCurrent > 1) {
                                nowCurrent = nowCurrent - 1;
                            }
                            toastErrorMsg(bean.getMessage());
                        }
                        // Runs after both branches so the view can stop its refresh or load
                        // indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent = nowCurrent - 1;
                        }
                        mView.getDataFinish();
                    }
                }));
    }

}
