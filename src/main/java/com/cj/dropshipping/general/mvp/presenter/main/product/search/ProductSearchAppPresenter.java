/*
 * Runs keyword product searches with optional category, country, product type, price range, mark
 * and sort filters, paged ten at a time. Refresh and load-more set a shared page counter and then
 * call getShippingDataList, which turns the filter request and the helper's sort state into
 * request parameters. Each returned product is flagged as not a sourcing product, and the list is
 * either shown fresh or appended depending on the page. Errors roll the page back for retry. A
 * limit callback from the base presenter is forwarded to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.search;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;
import com.cj.dropshipping.dataCore.bean.request.product.SearchFilterRequest;
import com.cj.dropshipping.general.helper.search.ProductSearchHelper;
import com.cj.dropshipping.general.mvp.contract.product.search.ProductSearchContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.BaseSourcingAppPresenter;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductSearchAppPresenter extends BaseSourcingAppPresenter<ProductSearchContract.View>  implements ProductSearchContract.Presenter {

    /**
     * One-based page sent as "page"; read again in the callbacks to choose refresh, append or
     * empty handling.
     */
    private int nowCurrent = 1;

    public void getReFreshData(SearchFilterRequest request, ProductSearchHelper searchHelper){
        nowCurrent = 1;
        getShippingDataList(request,searchHelper);
    }

    public void getLoadMoreData(SearchFilterRequest request, ProductSearchHelper searchHelper){
        nowCurrent++;
        getShippingDataList(request,searchHelper);
    }

    /**
     * Keyword, page and size are always sent, and every other filter is added only when it is set.
     */
    public void getShippingDataList(SearchFilterRequest request, ProductSearchHelper searchHelper){
        HashMap<String,Object> params = new HashMap<>();

        params.put("page",nowCurrent);
        params.put("size", 10);
        params.put("keyWord",request.getSearchContent());

        // The category is skipped when no category is selected or when its id is empty.
        if (request.getSelectCategory() != null && !TextUtils.isEmpty(request.getSelectCategory().getId())){
            params.put("categoryId" ,request.getSelectCategory().getId());
        }

        if (request.getStoreListBean() != null && !TextUtils.isEmpty(request.getStoreListBean().getCountryCode())){
            params.put("countryCode" ,request.getStoreListBean().getCountryCode());
        }

        // A filter type of -1 leaves productType out of the request.
        if (request.getFilterType() != -1){
            params.put("productType" ,request.getFilterType());
        }

        // Only non-negative prices are sent, so a negative value leaves that end of the range
        // open, while 0.00 is sent as a real bound.
        if (request.getMinPrice() >= 0.00){

            params.put("startSellPrice" ,request.getMinPrice());
        }

        if (request.getMaxPrice() >= 0.00){

            params.put("endSellPrice" ,request.getMaxPrice());
        }

        // A special filter of 3 adds addMarkStatus 1, and other values add nothing.
        if (request.getFilterSpecial() == 3){
            params.put("addMarkStatus" ,1);
        }

        JsonObject jsonObject = new JsonObject();
        // The sort is sent as a nested JSON object under sortByParam, with the helper's sort type
        // position as feildType.
        jsonObject.addProperty("feildType",searchHelper.getSortTypePosition());
        // isAsc is 0 for descending and 1 for ascending.
        jsonObject.addProperty("isAsc",searchHelper.getSortPositionDesc() ? 0 : 1);


        params.put("sortByParam" ,jsonObject);

        addSubscribe(getModel().searchProduct(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductSearchPojo>(mView){
                    @Override
                    public void onNext(ProductSearchPojo pojo) {
                        super.onNext(pojo);

                        // Requires a successful response with at least one content entry;
                        // otherwise this goes to the error branch.
                        if (pojo.bResponseSuccess() && null != pojo.getData() && null != pojo.getData().getContent() && pojo.getData().getContent().size()>0){
                            // Products are read only from the first content entry.
                            List<NormalCJProductInfoPojo> dataList = pojo.getData().getContent().get(0).getProductList();

                            if (null != dataList){
                                // Every result is marked as a non-sourcing product before it
                                // reaches the view.
                                for (NormalCJProductInfoPojo infoPojo : dataList) {
                                    infoPojo.setbSourcingProduct(false);
                                }
                            }

                            if (null != dataList && dataList.size() != 0){

                                if (nowCurrent == 1){
                                    mView.showRefreshData(dataList);
                                }else {
                                    mView.showLoadMoreData(dataList);

                                }
                            }else {

                                // An empty first page shows the search-specific empty view, and an
                                // empty later page only stops paging.
                                if (nowCurrent == 1){
                                    mView.showSearchEmptyView();
                                }else {
                                    mView.showNoMoreData();
                                }
                            }

                        }else {
                            // Rolls back the load-more increment so the failed page is requested
                            // again; page 1 stays at 1.
                            if (nowCurrent>1){
                                nowCurrent--;
                            }
                            toastErrorMsg(pojo.getMessage());
                        }

                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Same rollback after a thrown error, for example a network failure on
                        // page 4 leaves the counter at 3.
                        if (nowCurrent>1){
                            nowCurrent--;
                        }

                        mView.getDataFinish();
                    }
                })
        );
    }

    /**
     * Overrides the base presenter's limit hook and passes the used count, limit and product
     * straight to the view.
     */
    @Override
    protected void onShowLimit(long hasTimes, long limitTimes, NormalCJProductInfoPojo pojo) {
        mView.showLimitView(hasTimes, limitTimes, pojo);
    }
}
