package com.cj.dropshipping.general.mvp.presenter.notifs;

import android.util.Pair;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsMsgResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.NotifsUpperApexResponse;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryFromCJMapResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.notifs.NotifsContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

/**
 * Presenter for the notifications screen. It combines the summary counters with the first page of
 * chat messages, and can load more message pages.
 */
public class NotifsAppPresenter extends BaseAppPresenter<NotifsContract.View> implements NotifsContract.Presenter {
    /**
     * Last message page requested. getData resets it to 1, getLoadMoreMsg advances it, and a
     * failed page request rolls it back.
     */
    int page = 1;

    Disposable dataDisposable;
    @Override
    public void getData() {
        page = 1;
        // Cancel an unfinished earlier load so an older combined result cannot reach the view
        // after a newer refresh.
        if (dataDisposable != null && !dataDisposable.isDisposed()) {
            dataDisposable.dispose();
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("customerType","1");
        stringKeyValueHashMap.addParam("forumId", UserDataManager.instance().getUserInfo().getForumId());

        StringKeyValueHashMap msgHashMap = new StringKeyValueHashMap();
        msgHashMap.addParam("pageNum",String.valueOf(1));
        msgHashMap.addParam("pageSize",String.valueOf(10));
        msgHashMap.addParam("cjUserId",UserDataManager.instance().getUserInfo().getId());
        // zip emits only once both sources have emitted. onErrorReturnItem turns a failure of
        // either call into an empty response, so one failed call does not discard the other's
        // result. The message request asks for page 1 with size 10, the same as getMsg(1).
        addSubscribe(dataDisposable=Observable.zip(getModel().getNotifsInfo(stringKeyValueHashMap).onErrorReturnItem(new NotifsInfoResponse()), getModel().getChatMemberListByType(msgHashMap).onErrorReturnItem(new NotifsMsgResponse()), Pair::new).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<Pair<NotifsInfoResponse, NotifsMsgResponse>>(mView){
            @Override
            public void onNext(Pair<NotifsInfoResponse, NotifsMsgResponse> response) {
                if(mView == null){
                    return;
                }
                NotifsInfoResponse notifsInfoResponse = response.first;
                // Sum of the unread counters whose maps are present; a missing map adds nothing.
                // Example: 2 + 3 + 0 + 1 = 6.
                int unReadCount = 0;
                if(notifsInfoResponse.bResponseSuccess() && notifsInfoResponse.getResult() != null){
                    mView.showData(notifsInfoResponse);

                    if (notifsInfoResponse.getResult().getLtMessageMap()!=null){
                        unReadCount += notifsInfoResponse.getResult().getLtMessageMap().getLtMessageNum();
                    }
                    if (notifsInfoResponse.getResult().getOrderMessageMap()!=null){
                        unReadCount += notifsInfoResponse.getResult().getOrderMessageMap().getNewOrderTotalNum();
                    }
                    if (notifsInfoResponse.getResult().getSubscriptionMap()!=null){
                        unReadCount += notifsInfoResponse.getResult().getSubscriptionMap().getPushRead();
                    }
                    if (notifsInfoResponse.getResult().getMessageMap()!=null){
                        unReadCount += notifsInfoResponse.getResult().getMessageMap().getMessageNum();
                    }
                }
                // Runs even when the info response failed, passing 0, so the inform map is still
                // queried and shown.
                queryNotifsCJInformMap(unReadCount);

                NotifsMsgResponse notifsMsgResponse = response.second;
                if(notifsInfoResponse.bResponseSuccess() && notifsInfoResponse.getResult() != null){
                    mView.showMsgData(notifsMsgResponse);
                }
                // The error view appears only when neither response has data and both status codes
                // are 0.
                if(!notifsInfoResponse.bResponseSuccess() || notifsInfoResponse.getResult() == null){
                    if(!notifsMsgResponse.bResponseSuccess()  || notifsMsgResponse.getResult()==null || notifsMsgResponse.getResult().size()==0){
                        if(notifsInfoResponse.getStatusCode()==0 && notifsMsgResponse.getStatusCode() ==0){
                            mView.showError();
                        }
                    }

                }

                // Ends the refresh state on every path through onNext.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView == null){
                    return;
                }
                mView.getDataFinish();
            }
        }));
    }

    @Override
    public void getLoadMoreMsg() {
        // The page is advanced before the request; getMsg rolls it back if the request fails.
        page++;
        getMsg(page);
    }

    /**
     * Page 1 replaces the message list and later pages append to it. A page with fewer than 10
     * items marks the end. An empty page 1 changes nothing but the finish call.
     */
    public void getMsg(int pageNum){
        StringKeyValueHashMap msgHashMap = new StringKeyValueHashMap();
        msgHashMap.addParam("pageNum",String.valueOf(pageNum));
        msgHashMap.addParam("pageSize",String.valueOf(10));
        msgHashMap.addParam("cjUserId",UserDataManager.instance().getUserInfo().getId());
        addSubscribe(getModel().getChatMemberListByType(msgHashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<NotifsMsgResponse>(mView){
            @Override
            public void onNext(NotifsMsgResponse response) {
                super.onNext(response);
                if(mView == null){
                    return;
                }
                if(response.bResponseSuccess()){
                    if(response.getResult() == null || response.getResult().size() == 0){
                        if(pageNum != 1){
                            mView.showNoMoreData();
                        }
                    }
                    else{
                        if(pageNum == 1){
                            mView.showMsgData(response);
                        }else{
                            mView.showMsgLoadMoreData(response);
                        }
                        if(response.getResult().size()<10){
                            mView.showNoMoreData();
                        }

                    }
                }else{
                    // This rolls back the field rather than pageNum, and never below 1, so the
                    // next load-more asks for the same page again.
                    if(page>1){
                        page--;
                    }
                    toastErrorMsg(response.getMessage());
                }
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolled back before the view check so the counter stays right even when the view
                // is gone.
                if(page>1){
                    page--;
                }
                if(mView == null){
                    return;
                }
                mView.getDataFinish();
            }


        }));
    }
    public void queryNoticeUpperApex(){
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        addSubscribe(getModel().queryNoticeUpperApex(stringKeyValueHashMap.toJsonString()).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<NotifsUpperApexResponse>(mView){
            @Override
            public void onNext(NotifsUpperApexResponse response) {
                super.onNext(response);
                if(mView == null){
                    return;
                }
                if(response != null && response.bResponseSuccess() && response.getData() != null && !CommonUtils.listIsEmpty(response.getData().getList())){
                    // Only the first entry of the list is shown.
                    mView.showDialogUndeliveredCount(response.getData().getList().get(0));
                }
            }
        }));

    }

    public void updateNotifsRead(String noticeId){
//        userId	用户id
//        noticeId	公告id
//        updateTop	是否修改首页标识
        Map<String,Object> params = new HashMap<>();
        params.put("userId", UserDataManager.instance().getUserInfo().getId());
        params.put("noticeId", noticeId);
        params.put("updateTop", true);


        addSubscribe(getModel().updateNotifsRead(new Gson().toJson(params)).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView){
            @Override
            public void onNext(BaseNoResultResponse response) {
                super.onNext(response);
            }
        }));

    }

    /**
     * 查询通知映射，并更新未读总数
     */
    public void queryNotifsCJInformMap(int unReadCount){
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        addSubscribe(getModel().queryNotifsCJInformMap(stringKeyValueHashMap.toJsonString()).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<QueryFromCJMapResponse>(mView){
            @Override
            public void onNext(QueryFromCJMapResponse response) {
                super.onNext(response);
                if(mView == null){
                    return;
                }
                if(response != null && response.bResponseSuccess() && response.getData() != null && !CommonUtils.listIsEmpty(response.getData().getList())){
                    // Total unread is the count passed in plus cjInformNum, e.g. 6 + 4 = 10. When
                    // the response has no usable list, the total is left unchanged and the map is
                    // cleared with a count of 0.
                    mView.showUnReadSubscribeCount(unReadCount+response.getData().getCjInformNum());
                    mView.showFromCJMap(response.getData().getList().get(0),response.getData().getCjInformNum());
                }else{
                    mView.showFromCJMap(null,0);
                }
            }
        }));
    }
}
