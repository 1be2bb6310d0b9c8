/*
 * Drives a paged list of blocked users from two sources, selected by type: 0 loads the video
 * blocking list and 1 the forum blocking list, ten users per page. getReFreshData and
 * getLoadMoreData share the nowCurrent page counter. Each list request cancels the previous one
 * through lastGetDataRequest, so only the latest page reaches the view. block, unblock and
 * updateForumBlockUser change a user's state on the server, then set the blocked flag of the given
 * BlockBean in place before notifying the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.UserBlockAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumUserBlockResponse;
import com.cj.dropshipping.dataCore.bean.pojo.user.UserBlockResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.UserBlockContract;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

/**
 * 用户拉黑
 */
public class UserBlockAppPresenter extends BaseAppPresenter<UserBlockContract.View>
        implements UserBlockContract.Presenter {

    /**
     * One-based page counter shared by both list types. Load-more increments it before the
     * request, and a failed request steps it back.
     */
    int nowCurrent = 1;
    /**
     * Latest list request. It is removed before a new one starts, so a slow older page cannot
     * overwrite newer results.
     */
    private Disposable lastGetDataRequest;
    List<UserBlockResponse.ResultBean> responseResult;

    /**
     * Resets to page 1. A type other than 0 or 1 only resets the counter and sends no request.
     */
    @Override
    public void getReFreshData(int type) {
        nowCurrent = 1;
        if (type == 0) {
            getVideoListData(nowCurrent);
        } else if (type == 1) {
            getForumBlockUserList(nowCurrent);
        }

    }

    /**
     * Example: after a refresh nowCurrent is 1, so load-more requests page 2. If that request
     * fails, the counter drops back to 1, and the next load-more asks for page 2 again.
     */
    @Override
    public void getLoadMoreData(int type) {
        nowCurrent++;
        if (type == 0) {
            getVideoListData(nowCurrent);
        } else if (type == 1) {
            getForumBlockUserList(nowCurrent);
        }
    }

    /**
     * Unblocks a video-list user by shield account id. item.blocked becomes false only after the
     * server confirms, and then the view is told to show the change.
     */
    public void unblock(UserBlockAdapter.BlockBean item) {
        mView.showLoading();
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("shieldAccountId", item.resultBean.getShieldAccountId());
        addSubscribe(getModel()
                .cancelShieldAccount(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        if (baseNoResultResponse.bResponseSuccess()) {
                            item.blocked = false;
                            mView.showUnblockSucceed();
                        } else {
                            toastErrorMsg(R.string.toast_request_error);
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


    public void block(UserBlockAdapter.BlockBean item) {
        mView.showLoading();
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("shieldAccountId", item.resultBean.getShieldAccountId());
        // The block request sends the reason parameter as an empty string.
        requestHash.addParam("reason", "");
        addSubscribe(getModel()
                .addShieldAccountVideo(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        if (baseNoResultResponse.bResponseSuccess()) {
                            item.blocked = true;
                            mView.showBlockSucceed();
                        } else {
                            toastErrorMsg(R.string.toast_request_error);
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

    /**
     * Toggles forum blocking through ArticleFunctionPresenterUtil, which reports the resulting
     * state. true means the user is now blocked, and item.blocked follows that value. showFailed
     * does nothing, so a failure leaves the item unchanged.
     */
    public void updateForumBlockUser(UserBlockAdapter.BlockBean item) {
        addSubscribe(ArticleFunctionPresenterUtil.updateBlockForumUser(
                getModel(), String.valueOf(item.resultBean.getShieldAccountId()),mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {

                    @Override
                    public void showSucc(Boolean succ) {
                        if (succ) {
                            item.blocked = true;
                            mView.showBlockSucceed();
                        } else {
                            item.blocked = false;
                            mView.showUnblockSucceed();
                        }
                    }

                    @Override
                    public void showFailed(Boolean fail) {

                    }
                }));
    }

    /**
     * 获取播客屏蔽列表用户
     */
    public void getVideoListData(int current) {
        // Cancels any list request still in flight, so that switching type or paging quickly
        // cannot deliver a stale page.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("pageNo", String.valueOf(current));
        requestHash.addParam("pageSize", String.valueOf(10));
        lastGetDataRequest = getModel()
                .selectShieldAccountList(requestHash)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<UserBlockResponse>(mView) {

                    @Override
                    public void onNext(UserBlockResponse blockResponse) {
                        super.onNext(blockResponse);

                        if (blockResponse.bResponseSuccess()) {
                            //有数据的情况.
                            List<UserBlockResponse.ResultBean> result = blockResponse.getResult();
                            // A page shorter than 10 marks the end of the list. A full page of
                            // exactly 10 leaves load-more enabled, and the next, empty page then
                            // triggers showNoMoreData.
                            if (result != null && result.size() != 0) {
                                // Refresh versus append is chosen from the captured current
                                // argument, while the failure paths adjust the shared nowCurrent
                                // field.
                                if (current == 1) {
                                    mView.showRefreshData(UserBlockAdapter.buildList(result));
                                } else {
                                    mView.showLoadMoreData(UserBlockAdapter.buildList(result));
                                }

                                //没有更多的数据.
                                if (result.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            } else {
                                //没有数据,且为第一次请求
                                if (current == 1) {
                                    mView.showEmptyView();
                                } else {
                                    //请求完成
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            //请求返回失败.
                            if (nowCurrent > 1) {
                                // Undoes the load-more increment so the failed page is retried.
                                // The counter never drops below 1.
                                nowCurrent--;
                            }
                            toastErrorMsg(blockResponse.getMessage());
                        }
                        // getDataFinish runs after every response, success or not, so the view can
                        // stop its refresh or load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDataFinish();
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        super.onError(e);
                    }
                });
        addSubscribe(lastGetDataRequest);
    }


    /**
     * 获取屏蔽列表用户
     */
    public void getForumBlockUserList(int pageNum) {
        // Same cancellation as in getVideoListData. Both list types share one slot, so a request
        // for one type also cancels a pending request for the other.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap();
        requestHash.addParam("pageSize", String.valueOf(10));
        requestHash.addParam("pageNum", String.valueOf(pageNum));
        // Unlike the video list, the forum endpoint takes its parameters as a JSON string, with
        // pageNum rather than pageNo.
        addSubscribe(lastGetDataRequest = getModel()
                .getForumBlockList(requestHash.toJsonString())
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<ForumUserBlockResponse>(mView) {
                    @Override
                    public void onNext(ForumUserBlockResponse forumUserBlockResponse) {
                        super.onNext(forumUserBlockResponse);
                        if (forumUserBlockResponse.bResponseSuccess()) {
                            //有数据的情况.
                            List<ForumUserBlockResponse.DataBean.ListBean> result = forumUserBlockResponse.getData().getList();
                            if (result != null && result.size() != 0) {
                                List<UserBlockAdapter.BlockBean> blockBeans = new ArrayList<>();
                                // Forum entries are converted into the video list's bean shape.
                                // The numeric userId is stored as the shield account id string,
                                // and blocked is set to true because every entry in this list is
                                // currently blocked.
                                for (ForumUserBlockResponse.DataBean.ListBean listBean : result) {
                                    UserBlockAdapter.BlockBean blockBean = new UserBlockAdapter.BlockBean();
                                    UserBlockResponse.ResultBean resultBean = new UserBlockResponse.ResultBean();
                                    resultBean.setAvatarUrl(listBean.getImg());
                                    resultBean.setShieldAccountName(listBean.getName());
                                    resultBean.setShieldAccountId(String.valueOf(listBean.getUserId()));
                                    blockBean.resultBean = resultBean;
                                    blockBean.blocked = true;
                                    blockBeans.add(blockBean);
                                }
                                if (pageNum == 1) {
                                    mView.showRefreshData(blockBeans);
                                } else {
                                    mView.showLoadMoreData(blockBeans);
                                }

                                //没有更多的数据.
                                if (result.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            } else {
                                //没有数据,且为第一次请求
                                if (pageNum == 1) {
                                    // Unlike the video list, an empty first page shows the empty
                                    // view and also calls showNoMoreData.
                                    mView.showEmptyView();
                                }
                                //请求完成
                                mView.showNoMoreData();
                            }
                        } else {
                            //请求返回失败.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(forumUserBlockResponse.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors roll back the page counter in the same way as getVideoListData,
                        // after the base handling and the finish callback.
                        super.onError(e);
                        mView.getDataFinish();
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));


    }
}
