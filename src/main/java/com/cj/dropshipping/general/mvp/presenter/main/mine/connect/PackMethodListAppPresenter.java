/*
 * Drives a paged list of pack methods and two ways of linking a pack to a product. Refresh resets
 * the page counter to 1 and load-more raises it; both then call one shared query, which removes
 * any earlier query, sends the filters with the page number and a fixed page size, and routes the
 * reply to the view as an empty state, a first page, a further page or end of data. When a page
 * request fails, the counter is stepped back so the next load-more asks for the same page again.
 * The two connect calls show a loading dialog, post either a key-value map or a prepared request
 * object, and report the outcome through toasts.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.ConnectionBindRequest;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.PackMethodListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.PackMethodListContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class PackMethodListAppPresenter extends BaseAppPresenter<PackMethodListContract.View> implements PackMethodListContract.Presenter{

    /**
     * Handle of the latest list query. It is kept so that a new refresh or load-more can hand the
     * previous query to deleteSubscribe before starting its own.
     */
    private Disposable lastGetDataRequest;

    /**
     * One-based number of the page most recently requested. Both entry points change it, and the
     * reply handlers read it to tell the first page from later ones.
     */
    private int nowCurrent = 1;

    /**
     * Page size sent with every query. A reply with fewer items than this is treated as the last
     * page.
     */
    private final int PAGE_SIZE = 10;

    @Override
    public void getReFreshData(String name, String packingKey, String type) {
        this.nowCurrent = 1;
        getData(name, packingKey, type);
    }

    @Override
    public void getLoadMoreData(String name, String packingKey, String type) {
        // The counter is raised before the request goes out, so the failure handlers below have to
        // lower it again.
        this.nowCurrent++;
        getData(name, packingKey, type);
    }

    private void getData(String name, String packingKey, String type){
        // Before the first query there is nothing to remove. After that, the previous query is
        // passed to deleteSubscribe before the new one starts.
        if (lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.put("name", name);
        stringKeyValueHashMap.put("packingKey", packingKey);
        stringKeyValueHashMap.put("type", type);
        // The sku filter is always sent as an empty string, and the page number and size are sent
        // as text.
        stringKeyValueHashMap.put("sku", "");
        stringKeyValueHashMap.put("pageNum", String.valueOf(nowCurrent));
        stringKeyValueHashMap.put("pageSize", String.valueOf(PAGE_SIZE));

        // The new subscription replaces the stored handle and is also registered through
        // addSubscribe at the end of this method.
        lastGetDataRequest = getModel().queryPackMethodList(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<PackMethodListBean>(mView) {
                    @Override
                    public void onNext(PackMethodListBean packMethodListBean) {
                        super.onNext(packMethodListBean);
                        if (packMethodListBean.bResponseSuccess()){
                            List<PackMethodListBean.ResultBean.ListBean> listBeans = packMethodListBean.getResult().getList();//获取到的
                            // A null or empty list shows the empty state on page 1 and only
                            // signals end of data on later pages. The counter is left as it is, so
                            // an empty page 3 keeps nowCurrent at 3.
                            if (listBeans == null || listBeans.size() == 0){
                                if (nowCurrent == 1){
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1){
                                    mView.showRefreshData(listBeans);
                                } else {
                                    mView.showLoadMoreData(listBeans);
                                }
                                // Example: page 2 returns 7 items against a page size of 10. The 7
                                // items are appended, and showNoMoreData is also called, so the
                                // view can stop asking for more.
                                if (listBeans.size() < PAGE_SIZE){
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Rollback for an unsuccessful reply. If load-more raised the counter
                            // from 2 to 3 and the reply fails, it goes back to 2, and the next
                            // load-more requests page 3 again. Page 1 is never lowered to 0.
                            if (nowCurrent > 1){
                                nowCurrent--;//减回去
                            }
                            toastErrorMsg(packMethodListBean.getMessage());
                        }
                        // This runs after every onNext outcome, success or not, so the view can
                        // end its refresh or load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors get the same counter rollback as an unsuccessful reply.
                        if (nowCurrent > 1){
                            nowCurrent--;//减回去
                        }
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    @Override
    public void connectPacket(boolean isAssorting,String packVid, String pid, String shopId, String vid) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // When isAssorting is true, assortingType is sent as "0"; when false, as "1". The type
        // field is always "0".
        stringKeyValueHashMap.put("assortingType", isAssorting ? "0" : "1");
        stringKeyValueHashMap.put("packVid", packVid);
        stringKeyValueHashMap.put("pid", pid);
        stringKeyValueHashMap.put("shopId", shopId);
        stringKeyValueHashMap.put("vid", vid);
        stringKeyValueHashMap.put("type", "0");
        mView.showLoading();//有进度弹窗的提示
        // Unlike the list query, an earlier connect request is not removed first. Each one is
        // registered through addRxBindingSubscribe.
        addRxBindingSubscribe(
                getModel().postConnectPacket(stringKeyValueHashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                            @Override
                            public void onNext(BaseNoResultResponse connectResponse) {
                                super.onNext(connectResponse);
                                // The loading dialog is closed before either toast is shown,
                                // whether the reply succeeded or not.
                                mView.hideLoading();
                                if (connectResponse.bResponseSuccess()){
                                    ToastHelper.successWithicon(getString(R.string.toast_connect_successfully));
                                    mView.showConnectPacketSucceedView();
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_connect_failed));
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

    @Override
    public void connectBindPacket(ConnectionBindRequest connectionBindRequest) {
        mView.showLoading();//有进度弹窗的提示
        addRxBindingSubscribe(
                getModel().postBindConnectPacket(connectionBindRequest)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                            @Override
                            public void onNext(BaseNoResultResponse connectResponse) {
                                super.onNext(connectResponse);
                                mView.hideLoading();
                                if (connectResponse.bResponseSuccess()){
                                    ToastHelper.successWithicon(getString(R.string.toast_connect_successfully));
                                    mView.showConnectPacketSucceedView();
                                } else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_connect_failed));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the loading dialog is closed here; this method shows no
                                // failure toast.
                                super.onError(e);
                                mView.hideLoading();
                            }
                        })
        );
    }
}
