package com.cj.dropshipping.general.mvp.presenter.notifs;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.CJNotificationAdapt;
import com.cj.dropshipping.dataCore.adapter.CJNotificationNewAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.notify.CJNotificationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryGetCJNotifiRequest;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryGetCjNotificationListResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.notifs.CJNotificationContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class CJNotificationAppPresenter extends BaseAppPresenter<CJNotificationContract.View>
        implements CJNotificationContract.Presenter {
    /**
     * One-based page number, shared by both list loaders and reset to 1 by refresh.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;
    private Disposable lastGetDataRequest;

    @Override
    public void getReFreshData() {
        nowCurrent = 1;
        getDataList();
    }

    @Override
    public void getLoadMoreData() {
        // The page number is advanced before the request is sent; the failure paths below step it
        // back so that a failed load-more can be retried for the same page.
        nowCurrent++;
        getDataList();
    }

    /**
     * Loader for the older notification endpoint. It keeps the same paging and rollback rules as
     * `getDataList` but maps into `CJNotificationAdapt` beans.
     */
    public void getDataListOld() {
        if (lastGetDataRequest != null) deleteSubscribe(lastGetDataRequest);

        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // "start" carries the page number, not an item offset.
        map.addParam("start", String.valueOf(nowCurrent));
        map.addParam("pageSize", String.valueOf(PAGE_SIZE));
        map.addParam("isread", "");

        lastGetDataRequest = getModel().getCjnotification(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CJNotificationResponse>(mView, true) {
                    @Override
                    public void onNext(CJNotificationResponse response) {
                        super.onNext(response);
                        if (response.bResponseSuccess() && response.getRealResult() != null && response.getRealResult().getList() != null) {
                            mView.showMessageCount(response.getRealResult().getCount());
                            getNotReadMsgCount(response.getRealResult().getList());
                            List<CJNotificationResponse.Result.ListBean> list = response.getRealResult().getList();
                            if (list != null && list.size() != 0) {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(Observable.fromIterable(list).map(CJNotificationAdapt.DataBean::new).toList().blockingGet());
                                } else {
                                    mView.showLoadMoreData(Observable.fromIterable(list).map(CJNotificationAdapt.DataBean::new).toList().blockingGet());
                                }
                                if (list.size() < PAGE_SIZE) mView.showNoMoreData();
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            if (nowCurrent > 1) nowCurrent--;
                            if (!CommonUtils.strIsEmpty(response.getMessage())) toastErrorMsg(response.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) nowCurrent--;
                        mView.getDataFinish();
                    }

                });
        addSubscribe(lastGetDataRequest);
    }

    /**
     * Same counting as `getNotReadMsgCountNew`, but for the list shape of the older endpoint.
     */
    public void getNotReadMsgCount(List<CJNotificationResponse.Result.ListBean> list) {
        addSubscribe(RxUtils.createData(true)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> Observable.fromIterable(list))
                .filter(listBean -> "0".equals(listBean.getIsread()))
                .toList()
                .toObservable()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(unreadList -> {
                    mView.showNotReadMsgCount(!CommonUtils.listIsEmpty(unreadList) ? unreadList.size() : 0);
                }, throwable -> {
                    Logger.d("///getNotReadMsgCount/// %s", throwable.getMessage());
                })
        );
    }
    /**
     * Counts entries whose `isread` is "0" in the page just loaded, not across all notifications.
     * Failures are only logged, and the shown unread count stays as it was.
     */
    public void getNotReadMsgCountNew(List<QueryGetCjNotificationListResponse.DataBean.ResultBean> list) {
        addSubscribe(RxUtils.createData(true)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> Observable.fromIterable(list))
                .filter(listBean -> "0".equals(listBean.getIsread()))
                .toList()
                .toObservable()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(unreadList -> {
                    mView.showNotReadMsgCount(!CommonUtils.listIsEmpty(unreadList) ? unreadList.size() : 0);
                }, throwable -> {
                    Logger.d("///getNotReadMsgCount/// %s", throwable.getMessage());
                })
        );
    }
    /**
     * Older mark-all call that sends an empty parameter map to `updateAllIsRead`.
     */
    public void markAllMessageReadStatusOld() {
        mView.showLoading();
        addSubscribe(getModel().updateAllIsRead(new HashMap<>())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        mView.showMarkAllMessageReadStatusSucceedView();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }
    /**
     * Sends only the user id to `updateNotifsRead`. `markSingleMessageReadStatus` adds a
     * `noticeId` to the same call.
     */
    public void markAllMessageReadStatus() {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());

        addSubscribe(getModel().updateNotifsRead(new Gson().toJson(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        mView.showMarkAllMessageReadStatusSucceedView();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Mark a single message as read
     *
     * @param noticeId
     */
    public void markSingleMessageReadStatus(String noticeId) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        map.addParam("noticeId", noticeId);

        addSubscribe(getModel().updateNotifsRead(new Gson().toJson(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    // Unlike mark-all, success here shows no confirmation view and only hides the
                    // loading state.
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Delete a single notification
     * @param bean
     */
    public void delete(QueryGetCjNotificationListResponse.DataBean.ResultBean bean) {
        // Wraps the singleton list in an `ArrayList`, so the list later handed to
        // `showDeleteSucceed` is a modifiable copy.
        delete(new ArrayList<>(Collections.singletonList(bean)));
    }

    public void delete(List<QueryGetCjNotificationListResponse.DataBean.ResultBean> notifications) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();

        StringBuilder ids = new StringBuilder();
        for (QueryGetCjNotificationListResponse.DataBean.ResultBean resultBean : notifications) {
            // Joins the ids with commas and no trailing separator. For example, ids 11, 12 and 13
            // produce "11,12,13". An empty list sends an empty `deleteId`.
            if (!TextUtils.isEmpty(ids)) ids.append(",");
            ids.append(resultBean.getNotificationchId());
        }
        map.addParam("deleteId", ids.toString());
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());

        mView.showLoading();
        addSubscribe(getModel().deleteNotifsNotification(new Gson().toJson(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // The same list whose ids were sent is passed to the view, and only on a
                        // success response. Otherwise, only the loading state is cleared.
                        if (response.bResponseSuccess()) {
                            ToastHelper.normalRectBg(getString(R.string.toast_delete_successful));
                            mView.showDeleteSucceed(notifications);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getDataList() {
        // Cancels any in-flight list request so that a slow earlier page cannot arrive after a
        // refresh and be shown as the current result.
        if (lastGetDataRequest != null) deleteSubscribe(lastGetDataRequest);


        QueryGetCJNotifiRequest request = new QueryGetCJNotifiRequest();
        request.setPageNum(nowCurrent);
        request.setPageSize(PAGE_SIZE);
        QueryGetCJNotifiRequest.DataBean dataBean = new QueryGetCJNotifiRequest.DataBean();
        dataBean.setUserId(UserDataManager.instance().getUserInfo().getId());
        request.setData(dataBean);
        lastGetDataRequest = getModel().queryGetCjnotificationList(new Gson().toJson(request))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<QueryGetCjNotificationListResponse>(mView, true) {
                    @Override
                    public void onNext(QueryGetCjNotificationListResponse response) {
                        super.onNext(response);
                        // On a non-success response, a null response body data, or an error,
                        // `nowCurrent` is rolled back and `getDataFinish` still runs, so the
                        // view's refresh or load indicator always stops.
                        if (response != null && response.bResponseSuccess() && response.getData() != null) {
                            // The total count and unread count are updated only when the page has
                            // items, so an empty page leaves the previous counts on screen.
                            if (!CommonUtils.listIsEmpty(response.getData().getList())) {
                                mView.showMessageCount(response.getData().getTotal());
                                getNotReadMsgCountNew(response.getData().getList());
                            }
                            List<QueryGetCjNotificationListResponse.DataBean.ResultBean> list = response.getData().getList();
                            if (list != null && list.size() != 0) {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(Observable.fromIterable(list).map(CJNotificationNewAdapt.DataBean::new).toList().blockingGet());
                                } else {
                                    mView.showLoadMoreData(Observable.fromIterable(list).map(CJNotificationNewAdapt.DataBean::new).toList().blockingGet());
                                }
                                // A short page marks the end. For example, with `PAGE_SIZE` 10,
                                // seven items on page 3 means there is no page 4. A page of
                                // exactly 10 items requires one more request, which comes back
                                // empty.
                                if (list.size() < PAGE_SIZE) mView.showNoMoreData();
                            } else {
                                // Returning no items on page 1 means there are no notifications at
                                // all. On a later page, it only means the previous page was the
                                // last.
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            if (nowCurrent > 1) nowCurrent--;
                            if (!CommonUtils.strIsEmpty(response.getMessage())) toastErrorMsg(response.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) nowCurrent--;
                        mView.getDataFinish();
                    }

                });
        addSubscribe(lastGetDataRequest);
    }
}
