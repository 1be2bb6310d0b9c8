/*
 * Loads the user's ticket list a page at a time, and refreshes a single ticket looked up by
 * serial. getReFreshData and getLoadMoreData only set the page counter nowCurrent, then share
 * getDataList. getDataList posts the page number, fixed page size and search text, and routes the
 * result to the refresh, load-more, empty or no-more views. A failed page rolls the counter back
 * so the same page is asked for next time. getSingleTicketItem searches the same list endpoint by
 * serial and updates one row only on an exact serial match.
 */
package com.cj.dropshipping.general.mvp.presenter.main.ticket;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class TicketAppPresenter extends BaseAppPresenter<TicketContract.View> implements TicketContract.Presenter {

    /**
     * One-based number of the page last requested; when it is 1, the result replaces the list
     * instead of being appended.
     */
    private int nowCurrent = 1;
    //请求任务
    private Disposable lastGetDataRequest;
    /**
     * Also the threshold for spotting the last page: a page shorter than this means there is no
     * more data.
     */
    private final int PAGE_SIZE = 10;


    @Override
    public void getReFreshData(String inputStr) {
        nowCurrent = 1;
        getDataList(inputStr);
    }

    @Override
    public void getLoadMoreData(String inputStr) {
        // The counter is incremented before the request, and the callbacks undo it if the page
        // fails.
        nowCurrent++;
        getDataList(inputStr);
    }

    private void getDataList(final String inputStr) {

        //删除上一次任务
        if(lastGetDataRequest!=null){
            deleteSubscribe(lastGetDataRequest);
        }

        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        parameters.addParam("pageNum", nowCurrent);
        parameters.addParam("pageSize",PAGE_SIZE);
        // The search text is added with put rather than addParam.
        parameters.put("inputStr",inputStr);
        lastGetDataRequest = getModel().postTicketMineList(parameters)
                                    .compose(RxUtils.rxSchedulerHelper())
                                    .subscribeWith(new BaseAppObserver<TicketListBean>(mView) {
                                        @Override
                                        public void onNext(TicketListBean bean) {
                                            super.onNext(bean);

                                            // Only the issues of the first result entry are read;
                                            // a failed, null or empty result falls through to the
                                            // else branch.
                                            if(bean.bResponseSuccess()
                                                    &&bean.getResultBean()!=null
                                                    &&bean.getResultBean().size()>0){
                                                List<TicketListBean.ResultBean.IssuesBean> dataList = bean.getResultBean().get(0).getIssues();
                                                // An empty page 1 means nothing matches, while an
                                                // empty later page means the list has ended.
                                                if(dataList==null || dataList.size()==0 ){
                                                    if(nowCurrent==1){
                                                        mView.showEmptyView();
                                                    }
                                                    else {
                                                        mView.showNoMoreData();
                                                    }
                                                }
                                                else{
                                                    if(nowCurrent==1){
                                                        mView.showRefreshData(dataList);
                                                    }
                                                    else{
                                                        mView.showLoadMoreData(dataList);
                                                    }

                                                    // Example: a page 1 with 7 items shows them as
                                                    // refreshed data and also marks no more data, since
                                                    // 7 is below 10.
                                                    if(dataList.size()<PAGE_SIZE){
                                                        mView.showNoMoreData();
                                                    }
                                                }
                                            }
                                            else{
                                                // Example: if page 3 fails, the counter goes back to
                                                // 2, so the next load-more asks for page 3 again;
                                                // the counter never drops below 1.
                                                if(nowCurrent > 1){
                                                    nowCurrent--;
                                                }

                                               toastErrorMsg(bean.getMessage());
                                            }
                                            // getDataFinish runs on every onNext path and in
                                            // onError as well, so each request ends the view's
                                            // loading state once.
                                            mView.getDataFinish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            if(nowCurrent > 1){
                                                nowCurrent--;
                                            }
                                            mView.getDataFinish();
                                        }
                                    });

        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void getSingleTicketItem(final String serial) {
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        // Page number and size are passed as strings here, unlike the integers used in
        // getDataList.
        parameters.addParam("pageNum", "1");
        parameters.addParam("pageSize","5");
        parameters.put("inputStr",serial);

        addSubscribe(getModel().postTicketMineList(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<TicketListBean>(mView) {
                    @Override
                    public void onNext(TicketListBean bean) {
                        super.onNext(bean);
                        if(bean.bResponseSuccess()
                                &&bean.getResultBean()!=null
                                &&bean.getResultBean().size()>0){
                            List<TicketListBean.ResultBean.IssuesBean> dataList = bean.getResultBean().get(0).getIssues();
                            // The first result must carry exactly the requested serial; otherwise,
                            // as on any failure, the view is left unchanged.
                            if(dataList != null && dataList.size() > 0 && dataList.get(0)!=null
                                &&TextUtils.equals(dataList.get(0).getSERIAL(),serial)){
                                mView.updateSingleTicketItem(dataList.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
