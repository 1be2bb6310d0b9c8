/*
 * Loads the methods for a shop and country once, caches them in methodList, and shows them in a
 * picker when asked. Later calls reuse the cache without a request, whatever shopId or countryCode
 * they pass.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductListExtraInfoAppContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductListExtraInfoAppPresenter extends BaseAppPresenter<ProductListExtraInfoAppContract.View> implements ProductListExtraInfoAppContract.Presenter {

    /**
     * Stays null until a successful non-empty reply arrives, so a failed or empty fetch is retried
     * on the next call.
     */
    private List<ProductListEbayMethodsPojo.DataBean> methodList;

    public ProductListExtraInfoAppPresenter() {

    }

    @Override
    public void getEbayMethods(String shopId, String countryCode, boolean bNeedShowPickerView) {
        if(methodList == null){
            mView.showLoading();
            StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
            hashMap.addParam("platform", "EBAY")
                    .addParam("shopId", shopId)
                    .addParam("siteCode", countryCode);
            addSubscribe(
                    getModel().getProductListEbayMethods(hashMap)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseAppObserver<ProductListEbayMethodsPojo>(mView) {
                                @Override
                                public void onNext(ProductListEbayMethodsPojo pojo) {
                                    super.onNext(pojo);
                                    mView.hideLoading();
                                    // A failed flag, null data or an empty list all show the same
                                    // toast suggesting another country and leave the cache null.
                                    if(!pojo.bResponseSuccess() || pojo.getData() == null || pojo.getData().size() <= 0){
                                        toastErrorMsg(getString(R.string.toast_method_null_eaby_select_another_country));
                                        return;
                                    }
                                    methodList = pojo.getData();
                                    // With bNeedShowPickerView false the call only fills the
                                    // cache, so a later call can show the picker without waiting.
                                    if (bNeedShowPickerView){
                                        mView.showMethodListView(methodList);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    mView.hideLoading();
                                }
                            })
            );
        }else {
            if (bNeedShowPickerView){
                mView.showMethodListView(methodList);
            }
        }
    }

}
