/*
 * Drives a paged list of sourcing requests and the deletion of single entries for its view.
 * Refresh resets the page counter to 1 and load-more advances it. Both then go through one request
 * builder, which drops the tracked earlier request and sends the search text, the mapped type and
 * status codes, the page number, the page size and the user id. The reply is routed to empty,
 * replace, append or end-of-list view calls, and on failure the counter is stepped back so the
 * next load-more asks for the same page again. Deletion is a separate request that reports its
 * outcome with the row position.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing.search;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.search.SourcingSearchResultContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SourcingSearchResultAppPresenter extends BaseAppPresenter<SourcingSearchResultContract.View> implements SourcingSearchResultContract.Presenter {

    /**
     * Handle of the current list request, kept so that a newer refresh or load-more can remove it
     * before its late reply reaches the view and overwrites newer rows.
     */
    private Disposable lastGetDataRequest;
    /**
     * 1-based page number sent as pageNum; the reply handler also reads it to decide between
     * replacing the list (1) and appending (above 1).
     */
    private int nowCurrent = 1;

    private final int PAGE_SIZE = 10;

    /**
     * Maps the view's type index to the code sent as "types", e.g. index 1 sends "2" and index 0
     * sends an empty string; statusArray maps the status index to "status" in the same way.
     */
    String[] types = new String[]{"","2","0","1"};
    String[] statusArray = new String[]{"", "1","3","2"};

    public SourcingSearchResultAppPresenter() {
    }

    @Override
    public void getReFreshData(String search, int type,int status) {
        // Reset before the request is built so that both the sent pageNum and the reply handler
        // treat this as the first page.
        nowCurrent = 1;
        getDataList(search,type,status);
    }

    @Override
    public void getLoadMoreData(String search,int type,int status) {
        // Raised before sending; both failure paths below undo it when the page does not load.
        nowCurrent++;
        getDataList(search,type,status);
    }

    private void getDataList(String search, int type,int status) {

        // Removes the previous request so that only the latest one can call back into the view.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }

        HashMap map=new HashMap<String,String>();
        map.put("productName", search);
        map.put("types", getType(type));
        map.put("status", getStatus(status));
        map.put("pageNum", String.valueOf(nowCurrent));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        // The current user's id is read from UserDataManager on every request and sent under the
        // key "ceustomrId".
        map.put("ceustomrId", UserDataManager.instance().getUserInfo().getId());

        lastGetDataRequest = getModel().postSourcingListData(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDataBean>(mView) {

                    @Override
                    public void onNext(SourcingDataBean data) {
                        super.onNext(data);

                        if (data.bResponseSuccess()) {
                            List<SourcingDataBean.ResultBean.ListBean> list=data.getSourcingDataResultBean().getList();
                            if (list == null || list.size() == 0) {
                                // An empty first page means there are no results at all; an empty
                                // later page only means that the previous page was the last.
                                if (nowCurrent == 1) {
                                    //数据为空
                                    mView.showEmptyView();
                                }else {
                                    mView.showNoMoreData();                        }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(list);
                                } else {
                                    mView.showLoadMoreData(list);
                                }

                                // A short page also ends the list, e.g. 7 rows with PAGE_SIZE 10
                                // are shown and then the no-more-data state follows.
                                if (list.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        }else {

                            // Step back so that a retry asks for the same page; a failed refresh
                            // keeps the counter at 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(data.getMessage());
                        }


                        // Called after every handled reply so that the view can stop its refresh
                        // or load-more indicator.
                        mView.getDataFinish();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Same rollback as for a failed reply, e.g. a network error while loading
                        // page 3 leaves the counter at 2.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        this.addSubscribe(lastGetDataRequest);
    }


    private String getType(int type){
        // The index must be 0 to 3, the length of both arrays; any other value throws
        // ArrayIndexOutOfBoundsException while the request is being built.
        return types[type];
    }
    private String getStatus(int status){
        return statusArray[status];
    }

    @Override
    public void deleteSourcing(int deletePosition,String sourcingId, String sourceType) {
        StringKeyValueHashMap parms=new StringKeyValueHashMap();
        parms.addParam("id",sourcingId);
        parms.addParam("sourceType",sourceType);

        addSubscribe(getModel().postDeleteSourcing(parms)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response != null && response.bResponseSuccess()) {
                            mView.showDeleteSucceedView(true,deletePosition);

                        }else{
                            ToastHelper.errorWithicon(response.getMessage());
                            mView.showDeleteSucceedView(false,0);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }
}
