/*
 * Loads the user's sourcing list one page at a time with a name filter and type and status
 * filters, and deletes single entries. getReFreshData resets the page counter to 1 and
 * getLoadMoreData increments it. Both then call getDataList, which maps the filter indexes to
 * server codes and sends the request. The response handler reads the same counter to choose
 * between empty, refresh, append and no-more states. It moves the counter back one page when a
 * later page fails. deleteSourcing is independent and reports the row position back to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.SourcingContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SourcingAppPresenter extends BaseAppPresenter<SourcingContract.View> implements SourcingContract.Presenter {

    /**
     * Holds the latest list request, so the next refresh or load-more can pass it to
     * deleteSubscribe before it starts.
     */
    private Disposable lastGetDataRequest;
    /**
     * 1-based page number, shared by the two entry points and both response callbacks. Page 1
     * means refresh.
     */
    private int nowCurrent = 1;
    /**
     * Rows asked for per page. A page returning fewer rows than this is taken as the last page.
     */
    private final int PAGE_SIZE = 10;

    @Override
    public void getReFreshData(String searchKey, int typeIndex, int statusIndex) {
        nowCurrent = 1;
        getDataList(searchKey, typeIndex, statusIndex);
    }

    @Override
    public void getLoadMoreData(String searchKey, int typeIndex, int statusIndex) {
        nowCurrent++;
        getDataList(searchKey, typeIndex, statusIndex);
    }

    /**
     * Index-to-code tables for the filters: typeIndex 0 to 3 gives "", "2", "0", "1", and
     * statusIndex 0 to 3 gives "", "1", "3", "2". Any index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    String types[] = {"", "2", "0", "1"};
    String statusArray[] = {"", "1", "3", "2"};

    private void getDataList(String searchKey, int typeIndex, int statusIndex) {

        // The previous request goes to deleteSubscribe, so lastGetDataRequest only ever tracks one
        // list request.
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("productName", searchKey);
        params.put("types", getType(typeIndex));
        params.put("status", getStatus(statusIndex));
        // The page number is read when the request is built, so it already reflects the reset or
        // increment made by the caller.
        params.put("pageNum", String.valueOf(nowCurrent));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("ceustomrId", UserDataManager.instance().getUserInfo().getId());
        lastGetDataRequest = getModel().postSourcingListData(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SourcingDataBean>(mView) {
                    @Override
                    public void onNext(SourcingDataBean sourcingDataBean) {
                        super.onNext(sourcingDataBean);

                        if (sourcingDataBean.bResponseSuccess()) {
                            List<SourcingDataBean.ResultBean.ListBean> list = sourcingDataBean.getSourcingDataResultBean().getList();
                            // An empty first page means there are no records at all. An empty
                            // later page only means the end was reached.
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

                                //这里判断 是否已经没有更多的数据
                                if (list.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Undoes the increment from getLoadMoreData, so a retry asks for the
                            // same page. For example, a failed page 3 sets the counter back to 2,
                            // and the next load-more requests page 3 again. Page 1 is never
                            // lowered.
                            if (nowCurrent > 1) {
                                nowCurrent -= 1;
                            }

                            toastErrorMsg(sourcingDataBean.getMessage());
                        }

                        //刷新完成
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Same rollback for network or parsing errors, so the page counter stays
                        // in line with the rows actually shown.
                        if (nowCurrent > 1) {
                            nowCurrent -= 1;
                        }

                        //刷新完成
                        mView.getDataFinish();
                    }
                });

        // Registered after the assignment, so the base presenter tracks it alongside
        // lastGetDataRequest.
        addSubscribe(lastGetDataRequest);
    }

    private String getType(int typeIndex) {
        return types[typeIndex];
    }

    private String getStatus(int statusIndex) {
        return statusArray[statusIndex];
    }

    @Override
    public void deleteSourcing(final int deletePosition, String id, String sourceType) {
        StringKeyValueHashMap deleteParams = new StringKeyValueHashMap();
        deleteParams.addParam("id", id)
                .addParam("sourceType", sourceType);

        addSubscribe(getModel().postDeleteSourcing(deleteParams)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);

                        if (baseResponse != null && baseResponse.bResponseSuccess()) {
                            // On failure, the view gets false with position 0, and the position is
                            // not meant to be used.
                            mView.showDeleteSucceedView(true, deletePosition);
                        } else {
                            ToastHelper.errorWithicon(baseResponse.getMessage());
                            mView.showDeleteSucceedView(false, 0);
                        }
                        // Runs for both outcomes, so the indicator is cleared whether or not the
                        // delete succeeded.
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
