/*
 * Loads a paged list of either the people the user follows or the user's fans, and lets the user
 * follow or unfollow someone. getReFreshData and getLoadMoreData only move the shared page counter
 * nowCurrent and then call getDataList. getDataList builds the page request, picks the endpoint
 * from type, and shows or appends the rows depending on whether the page is 1. When a request
 * fails, the counter is stepped back so the next load-more asks for the same page again. setType
 * has to be called before fetching if the fans list is wanted.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.mine;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineAttentionBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.mine.MineAttentionContract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class MineAttentionAppPresenter extends BaseAppPresenter<MineAttentionContract.View> implements MineAttentionContract.Presenter{

    /**
     * 1-based page number shared by refresh, load-more and the callbacks; the callbacks decide
     * replace versus append by checking whether it equals 1.
     */
    private int nowCurrent = 1;
    /**
     * Sent as pageSize, and also used as the end-of-list test: a page shorter than this means
     * there is nothing after it.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Handle of the latest list request, kept so the next fetch can remove it before starting a
     * new one.
     */
    private Disposable lastGetDataRequest;
    /**
     * Only the exact string "ATTENTION_TYPE_MINE_FANS" selects the fans list; any other value,
     * null included, selects the followed list.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Going back to page 1 makes onNext replace the whole list through showRefreshData rather than
     * append to it.
     */
    public void getReFreshData() {
        nowCurrent = 1;
        getDataList();
    }

    /**
     * The page is raised before the request goes out; on failure the callbacks lower it again,
     * e.g. page 3 fails, the counter returns to 2, and the next load-more asks for 3 again.
     */
    public void getLoadMoreData() {
        nowCurrent++;
        getDataList();
    }

    public void getDataList() {
        // Removes the previous request through deleteSubscribe so that only the newest request is
        // tracked in lastGetDataRequest.
        if(lastGetDataRequest!=null){
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("pageNum",String.valueOf(nowCurrent)).addParam("pageSize",String.valueOf(PAGE_SIZE));
        Observable<ForumMineAttentionBean> mineAttentionObservable = getModel().postMineAttentionList(params);
        // equals is called on the literal, so a null type does not throw and simply falls through
        // to the followed-list observable.
        Observable<ForumMineAttentionBean> observable = "ATTENTION_TYPE_MINE_FANS".equals(type)?(getModel().postMineFansList(params)):mineAttentionObservable;
        // The subscription handle is stored here and registered with addSubscribe only after the
        // chain is built.
        lastGetDataRequest = observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumMineAttentionBean>(mView, true) {
                    @Override
                    public void onNext(ForumMineAttentionBean responseBody) {
                        super.onNext(responseBody);
                        // A reply counts as usable only if it succeeded and carries both data and
                        // a list; anything else takes the error branch below.
                        if(responseBody.bResponseSuccess() && responseBody.getData()!=null && responseBody.getData().getList()!=null){
                            //如果列表空，判断一下是空列表还是已经到了最后一页
                            List<ForumMineAttentionBean.DataBean.ListBean> list = responseBody.getData().getList();
                            if(list==null||list.size()==0){
                                // An empty page 1 means the user has no entries at all; an empty
                                // later page means the previous page was the last one.
                                if(nowCurrent==1){
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }else{
                                if(nowCurrent==1){
                                    mView.showRefreshData(list);
                                }else{
                                    mView.showLoadMoreData(list);
                                }
                                //如果加载的数量不对，则设置状态为没有更多
                                if(list.size() < PAGE_SIZE){
                                    mView.showNoMoreData();
                                }
                            }
                        }else{
                            //请求出错,翻页数也要-1
                            if(nowCurrent>1){
                                nowCurrent--;
                            }
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                        // Runs after every onNext outcome, so the view can always end its refresh
                        // or load-more state.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //请求出错,翻页数也要-1
                        if(nowCurrent>1){
                            nowCurrent--;
                        }
                        // The error path ends the view's loading state as well, matching onNext.
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    /**
     * Sends type "1" when isAttenion is true and "2" when it is false; the loading indicator is
     * hidden in both onNext and onError.
     */
    public void attentionPerson(String followUserId, boolean isAttenion) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("followUserId",followUserId)
                .addParam("type", isAttenion ? "1" : "2");
        addSubscribe(getModel().postAttentionPerson(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse responseBody) {
                        super.onNext(responseBody);
                        mView.hideLoading();
                        if (responseBody.bResponseSuccess()) {
                            // Passes back the affected user id so the view can update just that
                            // entry.
                            mView.showAttentionChangedSucceedView(followUserId);
                        }else{
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                })
        );
    }

}
