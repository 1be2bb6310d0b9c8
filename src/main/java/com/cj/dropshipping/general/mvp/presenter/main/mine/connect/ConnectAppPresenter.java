/*
 * Loads a shop's connected products one page at a time for pull-to-refresh and load-more, and
 * fetches the variant list of a single product. The list calls share three fields: the page
 * counter nowCurrent, the latest subscription, and a pending flag. Refresh sets the page to 1 and
 * load-more advances it before the request is sent. A failure or a superseded pending request
 * rolls the page back. The response handler marks every item as connected, then either replaces
 * the list, appends to it, shows the empty view or stops further paging.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.TerraceStoreProductBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.ConnectContract;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 *  des 已链接商品列表的下拉刷新和上拉加载
 */
public class ConnectAppPresenter extends BaseAppPresenter<ConnectContract.View> implements ConnectContract.Presenter {

    /**
     * Subscription of the most recent list request, kept so that the next list request can pass it
     * to deleteSubscribe before starting.
     */
    private Disposable lastGetDataRequest;

    /**
     * True while the list request has not yet delivered onNext or onError.
     */
    private boolean bGetDataPending;

    /**
     * 当前的页码
     */
    private int nowCurrent = 1;

    /**
     * 当前条数
     */
    private final int PAGE_SIZE = 10;

    @Override
    public void getReFreshData(String shopId, String searchStr) {
        // The page is reset before the request, so onNext sees page 1 and replaces the list
        // instead of appending to it.
        nowCurrent = 1;
        getConnectDataList(shopId, searchStr);
    }

    @Override
    public void getLoadMoreData(String shopId, String searchStr) {
        // The page is advanced before the request is sent and is taken back if the request fails.
        nowCurrent++;
        getConnectDataList(shopId, searchStr);
    }

    private void getConnectDataList(String shopId, String searchStr) {
        if (lastGetDataRequest != null){
            // If the older request is still pending and this is a later page, the increment that
            // request made is undone because its result will not be applied. Example: page 2 is
            // pending and load-more raises the page to 3; it drops back to 2, so page 2 is
            // requested again and no page is skipped.
            if (bGetDataPending && nowCurrent > 1) {
                nowCurrent--;
            }
            deleteSubscribe(lastGetDataRequest);
        }
        // Set for the new request and cleared in both onNext and onError.
        bGetDataPending = true;
        //2.列表
        StringKeyValueHashMap parms = new StringKeyValueHashMap();
        parms.put("shopId",shopId);
        parms.put("serachName",searchStr);
        // Page numbers start at 1; the page size sent is always PAGE_SIZE (10).
        parms.put("pageNum", String.valueOf(nowCurrent));
        parms.put("pageSize", String.valueOf(PAGE_SIZE));
        parms.put("userId", UserDataManager.instance().getUserInfo().getId());
        lastGetDataRequest = getModel().postShopConnectProduct(parms).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<TerraceStoreProductBean>(mView) {
            @Override
            public void onNext(TerraceStoreProductBean response) {
                super.onNext(response);
                bGetDataPending = false;
                if(response.bResponseSuccess()){
                    List<TerraceStoreProductBean.ResultBean.ConListBean> conList = response.getResultBean().getConList();
                    // Every returned item is flagged as connected before the view receives it; a
                    // null list is ignored by the helper.
                    markProductConnectStatus(conList, true);
                    // An empty page 1 means the shop has no connected products; an empty later
                    // page only means there is nothing more to load.
                    if(conList == null || conList.size() == 0){
                        if(nowCurrent==1){
                            mView.showEmptyView();
                        }else {
                            mView.showNoMoreData();
                        }
                    }else {
                        if(nowCurrent==1){
                            mView.showRefreshData(conList);
                        }else {
                            mView.showLoadMoreData(conList);
                        }
                        // A page shorter than PAGE_SIZE is treated as the last one. Example: 7
                        // items on page 3 are appended and paging stops.
                        if(conList.size()< PAGE_SIZE ){
                            mView.showNoMoreData();
                        }
                    }

                }else {
                    // On a failed response, the load-more increment is undone so the next
                    // load-more asks for the same page. Page 1 is never decremented.
                    if(nowCurrent>1){
                        nowCurrent--;
                    }
                    toastErrorMsg(getString(R.string.toast_request_error));
                }
                // Called on both the success and the failure branch of onNext, and again in
                // onError, so the view is told after every list request completes.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bGetDataPending = false;
                if(nowCurrent>1){
                    nowCurrent--;
                }
                mView.getDataFinish();
            }
        });
        addSubscribe(lastGetDataRequest);
    }

    /**
     *  标记已链接状态
     */
    private void markProductConnectStatus(List<TerraceStoreProductBean.ResultBean.ConListBean> conList, boolean bConnected) {
        // A null list is left alone; an empty list loops zero times.
        if(conList == null){
            return;
        }
        Iterator<TerraceStoreProductBean.ResultBean.ConListBean> iterator = conList.iterator();
        while (iterator.hasNext()){
            TerraceStoreProductBean.ResultBean.ConListBean next = iterator.next();
            next.setbConnect(bConnected);
        }
    }

    /**
     *  标记已链接状态 (for variant)
     */
    private void markProductConnectStatus2(List<CJConnectVarianttBean.ResultBean.ConListBean> list, boolean bConnected) {
        if(list == null){
            return;
        }
        Iterator<CJConnectVarianttBean.ResultBean.ConListBean> iterator = list.iterator();
        while (iterator.hasNext()){
            CJConnectVarianttBean.ResultBean.ConListBean next = iterator.next();
            next.setbConnect(bConnected);
        }
    }



    @Override
    public void getShopProductVariant(String accpid ,String shopId, int position) {
        // No paging state is involved. The position is passed through unchanged so the view can
        // attach the variants to the row that asked for them.
        mView.showLoading();
        //2.列表
        StringKeyValueHashMap parms = new StringKeyValueHashMap();
        parms.put("accpid",accpid);
        parms.put("shopId",shopId);
        addSubscribe(getModel().postShopConnectProductDetail(parms).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<CJConnectVarianttBean>(mView) {
            @Override
            public void onNext(CJConnectVarianttBean response) {
                super.onNext(response);
                mView.hideLoading();
                if(response.bResponseSuccess()){
                    // Only a non-null result with a non-null list reaches the view. Any other
                    // response just hides the loading indicator.
                    if(response.getResultBean()!=null && response.getResultBean().getConList()!=null){
                        List<CJConnectVarianttBean.ResultBean.ConListBean> conList = response.getResultBean().getConList();
                        markProductConnectStatus2(conList, true);
                        mView.showVariantListBean(response.getResultBean().getConList(),position);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

}
