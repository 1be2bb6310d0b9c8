/*
 * Searches products within one category page by page and merges two result lists per page into one
 * list for the view. The category id is set beforehand through setCategoryId. getReFreshData
 * resets the page to 1 and getLoadMoreData advances it, and both call getShippingDataList. The
 * response's location items are flagged as not sourcing and its reptile items as sourcing, then
 * appended after them. Empty, refresh and load-more output depend on the page number, and failures
 * roll the page back.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.MoreShoppingProductBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ProductCategorySelectContract;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductCategorySelectAppPresenter extends BaseAppPresenter<ProductCategorySelectContract.View>
        implements ProductCategorySelectContract.Presenter {
    /**
     * Current page, starting at 1. It is compared with 1 in the response handler to choose refresh
     * or load-more output.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;

    /**
     * Sent as categoryId on every request; it stays empty until setCategoryId is called.
     */
    private String categoryId = "";

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void getReFreshData(String keyword){
        nowCurrent = 1;
        getShippingDataList(keyword);
    }

    public void getLoadMoreData(String keyword){
        nowCurrent++ ;
        getShippingDataList(keyword);
    }

    public void getShippingDataList(String input){
        // Every parameter is a string. Apart from page number, page size, input text and category
        // id, the values are fixed for every request.
        StringKeyValueHashMap map = new StringKeyValueHashMap()
                .addParam("getCategories","false")
                .addParam("firstSearch","false")
                .addParam("categoryCount","10")
                .addParam("startPrice","")
                .addParam("endPrice","")
                .addParam("flag","0")
                .addParam("pageNum","" + nowCurrent)
                .addParam("pageSize", "" + PAGE_SIZE)
                .addParam("inputStr",input)
                .addParam("categoryId",categoryId);
        addSubscribe(getModel().postMoreShoppingProduct(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MoreShoppingProductBean>(mView) {
                    @Override
                    public void onNext(MoreShoppingProductBean bean) {
                        super.onNext(bean);
                        if(bean.bResponseSuccess()){
                            // A null location list is replaced with a new list so the reptile
                            // items can still be appended to it.
                            List<NormalCJProductInfoPojo> locationList =  bean.getResultBean().getLocation();
                            if (locationList == null) {
                                locationList = new ArrayList<>();
                            }
                            // 设置为非 代采
                            for(NormalCJProductInfoPojo p : locationList){
                                p.setbSourcingProduct(false);
                            }
                            // 代采列表
                            List<NormalCJProductInfoPojo> reptileList = bean.getResultBean().getReptile();
                            // Reptile items, when present, are appended after the location items.
                            // For example, 6 location and 4 reptile items reach the view as 10
                            // items, and only the last 4 are flagged as sourcing.
                            if (reptileList != null) {
                                for(NormalCJProductInfoPojo p : reptileList){
                                    // 设置为 代采
                                    p.setbSourcingProduct(true);
                                }
                                // 添加代采数据
                                locationList.addAll(reptileList);
                            }
                            // Only the merged count matters here. A page counts as empty only when
                            // both lists are empty; then page 1 shows the empty view and later
                            // pages show no more data.
                            if(locationList != null && locationList.size() != 0) {
                                if(nowCurrent == 1) {
                                    mView.showRefreshData(locationList);
                                }else {
                                    mView.showLoadMoreData(locationList);
                                }
                            }else{
                                if(nowCurrent == 1){
                                    mView.showEmptyView();
                                }else{
                                    mView.showNoMoreData();
                                }
                            }
                        }else{
                            // On a rejected response the page steps back so the next load-more
                            // retries it; page 1 stays at 1.
                            if(nowCurrent > 1){
                                nowCurrent--;
                            }
                            toastErrorMsg(bean.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error rolls the page back the same way and ends the view's
                        // data-loading state.
                        if(nowCurrent > 1){
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                }));
    }
}
