/*
 * Shows the categories the user has subscribed to, with an "All" entry first, and pages through
 * subscribed products for the chosen category. getMineSubscribeTypes keeps only categories with
 * status 1 and passes a list and a title array, kept in step, to the view. getReFreshData and
 * getLoadMoreData set the page number nowCurrent and share getDataList, which cancels the previous
 * request, sends the push id and the client id, and pads page 1 with two header items. Failed
 * loads roll nowCurrent back so the same page is requested again.
 */
package com.cj.dropshipping.general.mvp.presenter.main.subscribe;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeProduceBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeSortContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class SubscribeSortAppPresenter extends BaseAppPresenter<SubscribeSortContract.View> implements
        SubscribeSortContract
        .Presenter {
    private Disposable lastGetDataRequest;

    private int nowCurrent = 1;

    public SubscribeSortAppPresenter() {

    }

    /**
     * 获取我的订阅种类
     */
    public void getMineSubscribeTypes() {
        // A failed response body leaves the view unchanged, and the error handler only passes the
        // throwable to the base observer.
        Disposable observer = getModel().getMineSubscribeTypes()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SubscribeMineTypeBean>(mView) {
                    @Override
                    public void onNext(SubscribeMineTypeBean mineTypeBean) {
                        super.onNext(mineTypeBean);
                        if (mineTypeBean.bResponseSuccess()) {
                            //去处没勾选的的种类
                            List<SubscribeMineTypeBean.ResultBean> data = new ArrayList<>();
                            List<String> titles = new ArrayList<>();
                            for (SubscribeMineTypeBean.ResultBean bean : mineTypeBean
                                    .getResult()) {
                                // Only categories with status 1 (subscribed) are kept; titles is
                                // filled in the same order, so index i in both lists is the same
                                // category.
                                if (bean.getStatus() == 1) {
                                    data.add(bean);
                                    titles.add(bean.getCategory_name());
                                }
                            }
                            if (data.size() == 0) {
                                // Shown when the user has no subscribed category; no "All" entry
                                // is added in that case.
                                mView.showNoSubscribeTypeView();
                            } else {
                                //把“all”加到第一个
                                SubscribeMineTypeBean.ResultBean resultBean = new SubscribeMineTypeBean.ResultBean();
                                // The "All" entry has only its name set;
                                // SubscribeManagerCategoryAppPresenter skips any entry with this
                                // name when it uploads.
                                resultBean.setCategory_name("All");
                                titles.add(0,"All");
                                data.add(0, resultBean);

                                new SubscribeMineTypeBean.ResultBean();
                                // Sized from data, which always has the same length as titles
                                // because both get the same additions.
                                String[] titlesArray = new String[data.size()];
                                titles.toArray(titlesArray);
                                mView.showMineSubscribeTypeView(data, titlesArray);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
        addSubscribe(observer);

    }


    /**
     * 刷新数据
     */
    public void getReFreshData(String category, String content, String pushId) {
        // Resets to the first page; the header padding and the first no-more-data check depend on
        // nowCurrent being 1.
        nowCurrent = 1;
        //关键字为""代表无关键字搜索
        getDataList(category, content, pushId);
    }

    /**
     * 加载更多
     */
    public void getLoadMoreData(String category, String content, String pushId) {
        // Incremented before the request; the callbacks decrement it again if the page fails.
        nowCurrent++;
        getDataList(category, content, pushId);
    }


    private void getDataList(String category, String content, String pushId) {
        // Cancels the previous page request so that a stale response cannot update the view or
        // overwrite nowCurrent logic for a newer page.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("productName", content);
        params.put("pageNum", String.valueOf(nowCurrent));
        params.put("pageSize", String.valueOf(10));
        params.put("categoryName", category);
        params.put("push_id", pushId);
        // Unlike the search presenter, this request also sends the client id held in Constants.
        params.put("clientId", Constants.GetuiClientId);
        Disposable observer = getModel().getMineSubscribeProduct(params)
                .compose(RxUtils
                        .rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SubscribeProduceBean>(mView) {
                    @Override
                    public void onNext(SubscribeProduceBean baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.bResponseSuccess()) {
                            if (baseResponse.getResult() == null) {
                                mView.showEmptyView();
                            } else {
                                List<SubscribeProduceBean.ResultBean.ProductManualBean> resultData
                                        = baseResponse.getResult().getProductManual();
                                if (resultData == null || resultData.size() == 0) {
                                    if (nowCurrent == 1) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreData();
                                    }
                                } else {
                                    if (nowCurrent == 1) {
                                        // A placeholder item of type 1 is inserted twice at the
                                        // front of page 1 only, so the list is two items longer
                                        // than the server returned.
                                        SubscribeProduceBean.ResultBean.ProductManualBean item=new SubscribeProduceBean.ResultBean.ProductManualBean();
                                        item.setType(1);
                                        resultData.add(0,item);
                                        resultData.add(0,item);
                                        mView.showRefreshData(resultData);
                                    } else {
                                        mView.showLoadMoreData(resultData);
                                    }
                                    // Takes away the two placeholders so page 1 is judged by its
                                    // real items. For example, 9 real items give size 11, and 11 -
                                    // 2 = 9, which is below 10, so paging ends.
                                    if (nowCurrent==1&&resultData.size()-2 < 10) {
                                        mView.showNoMoreData();
                                    }
                                    // Applies to every page, counting the placeholders on page 1.
                                    // For example, page 2 with 7 items ends paging, and page 1
                                    // with 7 real items (size 9) meets both checks.
                                    if (resultData.size() < 10) {
                                        mView.showNoMoreData();
                                    }
                                }
                            }
                        } else {
                            // Rolls back the page increment so the next load more retries the same
                            // page; page 1 stays at 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            SubscribeSortAppPresenter.this.toastErrorMsg(baseResponse.getMessage());
                        }
                        // Called after both success and server error, so the view always ends its
                        // loading state for this response.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        // The error path also ends the view's loading state after rolling back the
                        // page number.
                        mView.getDataFinish();
                    }
                });
        lastGetDataRequest = observer;
        addSubscribe(observer);
    }

}
