/*
 * Loads pages of a shop's products that are not connected, for refresh and load-more, and fetches
 * the variant details of one such product. Refresh sets nowCurrent to 1 and load-more increments
 * it before getData runs. A failed response or a network error decrements it again, except on page
 * 1. getData drops the previous list subscription before starting a new one. The page counter is
 * not adjusted when that happens. The response handler replaces the list, appends to it, shows the
 * empty view, or stops paging when a page is shorter than PAGE_SIZE.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine.connect;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.DisconnectContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class DisconnectAppPresenter extends BaseAppPresenter<DisconnectContract.View> implements DisconnectContract.Presenter {


    /**
     * Latest list subscription, handed to deleteSubscribe when the next list request starts.
     */
    private Disposable lastGetDataRequest;

    /**
     * 当前的页码
     */
    private int nowCurrent = 1;

    /**
     * 当前条数
     */
    private final int PAGE_SIZE = 10;

    @Override
    public void getReFreshData(String shopId, String search) {
        // With the page reset first, onNext treats the response as page 1 and replaces the list.
        nowCurrent = 1;
        getData(shopId, search);
    }

    @Override
    public void getLoadMoreData(String shopId, String search) {
        // The increment happens before the request and is undone if it fails.
        nowCurrent++;
        getData(shopId, search);
    }

    private void getData(String shopId, String search) {
        if (lastGetDataRequest != null){
            deleteSubscribe(lastGetDataRequest);
        }
        //2.列表
        StringKeyValueHashMap parms = new StringKeyValueHashMap();
        parms.put("shopId",shopId);
        parms.put("search",search);
        // Page numbers start at 1, with a fixed page size of 10.
        parms.put("pageNum", String.valueOf(nowCurrent));
        parms.put("pageSize", String.valueOf(PAGE_SIZE));
        parms.put("userId", UserDataManager.instance().getUserInfo().getId());
        lastGetDataRequest = getModel().postShopDisConnectProduct(parms).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<MineStoreDisProductBean>(mView) {
            @Override
            public void onNext(MineStoreDisProductBean response) {
                super.onNext(response);
                if(response.bResponseSuccess()){
                    List<MineStoreDisProductBean.ResultBean.ListBean> list = response.getResultBean().getList();
                    // An empty first page shows the empty view. An empty later page only signals
                    // the end of the data.
                    if(list == null || list.size() == 0){
                        if(nowCurrent==1){
                            mView.showEmptyView();
                        }else {
                            mView.showNoMoreData();
                        }
                    }else {
                        if(nowCurrent==1){
                            mView.showRefreshData(list);
                        }else {
                            mView.showLoadMoreData(list);
                        }
                        // Fewer than PAGE_SIZE items marks the last page. Example: 4 items on page
                        // 2 are appended and paging stops.
                        if(list.size()< PAGE_SIZE ){
                            mView.showNoMoreData();
                        }
                    }

                }else {
                    // Undoing the increment means the next load-more repeats the page that failed.
                    if(nowCurrent>1){
                        nowCurrent--;
                    }
                    toastErrorMsg(getString(R.string.toast_request_error));
                }
                // Called on both branches of onNext, and also in onError.
                mView.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(nowCurrent>1){
                    nowCurrent--;
                }
                mView.getDataFinish();
            }
        });
        addSubscribe(lastGetDataRequest);
    }


    @Override
    public void getShopDisProductVariant(String accpid, String productid, int position) {
        // Loading is hidden in both onNext and onError.
        mView.showLoading();
        //2.列表
        StringKeyValueHashMap parms = new StringKeyValueHashMap();
        // The value received as accpid is sent under the key "shopId", and "pid" is sent as an
        // empty string.
        parms.put("productId",productid);
        parms.put("pid","");
        parms.put("shopId",accpid);
        addSubscribe(getModel().postShopDisconnectProductDetail(parms).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<MineStoreDisVariantBean>(mView) {
            @Override
            public void onNext(MineStoreDisVariantBean response) {
                super.onNext(response);
                mView.hideLoading();
                if(response.bResponseSuccess()){
                    // The view gets the list only when both the result and its shop list are
                    // non-null. The position is returned so the view can match the list to its
                    // row.
                    if(response.getResultBean()!=null && response.getResultBean().getShopList()!=null){
                        mView.showVariantListBean(response.getResultBean().getShopList(),position);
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
