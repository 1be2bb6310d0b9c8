/*
 * Pages through a history list ten items at a time. Refresh resets to page 1, load-more advances
 * the page, and both share one request whose reply makes the view replace, append, show empty or
 * stop paging. nowCurrent is the page the latest request asked for; a failed load-more moves it
 * back so the same page is asked for again. getDataFinish is called after every reply or error so
 * the view can end its refresh or load-more state.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListHistoryBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductListHistoryContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductListHistoryAppPresenter extends BaseAppPresenter<ProductListHistoryContract.View> implements ProductListHistoryContract.Presenter {

    /**
     * 1-based page number sent as pageNum; each entry point changes it before the request goes
     * out.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;

    public ProductListHistoryAppPresenter() {

    }

    public void getReFreshData(){
        nowCurrent = 1;
        getDataList();
    }

    /**
     * Advances the page before the request: after page 2 has loaded this asks for page 3, and if
     * that fails nowCurrent returns to 2.
     */
    public void getLoadMoreData(){
        nowCurrent++;
        getDataList();
    }

    private void getDataList(){
        // Page size and number go out as strings; flag is fixed at "2" for every request.
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap()
                .addParam("pageSize", "" + PAGE_SIZE)
                .addParam("pageNum", nowCurrent + "")
                .addParam("flag", "2")
                ;

        addSubscribe(
                getModel().postProductListHistory(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<ProductListHistoryBean>(mView) {
                            @Override
                            public void onNext(ProductListHistoryBean bean) {
                                super.onNext(bean);
                                if (bean == null || !bean.bResponseSuccess() || bean.getResultBean().getProducts() == null){
                                    // Only load-more pages are rolled back; page 1 never drops to
                                    // 0.
                                    if (nowCurrent > 1){
                                        nowCurrent -- ;
                                    }
                                    toastErrorMsg(getString(R.string.toast_request_error));
                                }else {
                                    //成功
                                    List<ProductListHistoryBean.ResultBean.ProductsBean> dataList = bean.getResultBean().getProducts();
                                    //没有更多数据了的标识
                                    if(dataList == null || dataList.size() == 0){
                                        // An empty page shows the empty view on page 1 and the end
                                        // of the list on later pages.
                                        if (nowCurrent == 1){
                                            mView.showEmptyView();
                                        }else{
                                            mView.showNoMoreData();
                                        }
                                    }else {
                                        if (nowCurrent == 1){
                                            mView.showRefreshData(dataList);
                                        }else {
                                            mView.showLoadMoreData(dataList);
                                        }
                                        // A short page also ends paging: 7 items on any page are
                                        // shown and then no-more is signalled, while exactly 10
                                        // leave load-more on and the next page may come back
                                        // empty.
                                        if (dataList.size() < PAGE_SIZE){
                                            mView.showNoMoreData();
                                        }
                                    }
                                }
                                mView.getDataFinish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Network errors roll the page back the same way as a failed
                                // reply.
                                if (nowCurrent > 1){
                                    nowCurrent--;
                                }
                                mView.getDataFinish();
                            }
                        })
        );
    }

}
