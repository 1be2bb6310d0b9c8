package com.cj.dropshipping.general.mvp.presenter.forum.mine;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineMessageListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumMineMessageListContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumMineMessageListAppPresenter extends BaseAppPresenter<ForumMineMessageListContract.View> implements ForumMineMessageListContract.Presenter {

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
        nowCurrent++;
        getDataList();
    }

    @Override
    public void getDataList() {
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("pageNum", String.valueOf(nowCurrent)).addParam("pageSize", String.valueOf(PAGE_SIZE));

        lastGetDataRequest = getModel().postMineMessageList(params).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumMineMessageListBean>(mView, true) {
                    @Override
                    public void onNext(ForumMineMessageListBean responseBody) {
                        super.onNext(responseBody);
                        if (responseBody.bResponseSuccess() && responseBody.getData() != null && responseBody.getData().getList() != null) {
                            //获得消息总数
                            mView.showMessageCount(responseBody.getData().getTotal());
                            //获取未读消息总数
                            getNotReadMsgCount(responseBody.getData());
                            //如果列表空，判断一下是空列表还是已经到了最后一页
                            List<ForumMineMessageListBean.DataBean.ListBean> list = responseBody.getData().getList();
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
                                //如果加载的数量不对，则设置状态为没有更多
                                if (list.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            //请求出错,翻页数也要-1
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            if (!CommonUtils.strIsEmpty(responseBody.getMessage()))
                                toastErrorMsg(responseBody.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //请求出错,翻页数也要-1
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }


    /**
     * 获取未读消息总数
     */
    public void getNotReadMsgCount(ForumMineMessageListBean.DataBean dataBean) {
        addSubscribe(RxUtils.createData(true)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<Boolean, ObservableSource<ForumMineMessageListBean.DataBean.ListBean>>)
                        b -> Observable.fromIterable(dataBean.getList())
                )
                //readStatus 为 2 表示未读
                .filter(listBean -> 2 == listBean.getReadStatus())
                .toList()
                .toObservable()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                        list -> {
                            mView.showNotReadMsgCount(CommonUtils.listIsEmpty(list) ? 0 : list.size());
                        },
                        throwable -> {
                            Logger.d("///getNotReadMsgCount/// %s", throwable.getMessage());
                        }
                )
        );
    }


    public void markAllMessageReadStatus() {
        mView.showLoading();
        addSubscribe(getModel().postAllMessageReadStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse responseBody) {
                        super.onNext(responseBody);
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

    public void markSingleMessageReadStatus(String messageID) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", messageID);
        addSubscribe(getModel().postSingleMessageReadStatus(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse responseBody) {
                        super.onNext(responseBody);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
