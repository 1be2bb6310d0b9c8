/*
 * Drives a category picker for a marketplace listing. Brand options are fetched once and cached,
 * then the root category list (id "0") is loaded, and child levels are loaded on demand and
 * attached to their parent bean. When a category is chosen, checkCategoryUsefully asks the server
 * whether it can be used. If that returns input options, getCategoryExtraCodeInputInfo appends any
 * required product-code fields and hands the category, the options and the cached brand list to
 * the view. brandList is shared by the first and last steps: if getBrandData has not filled it,
 * the final view gets null.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryUPCBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaBrandDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.LazadaMultiSelectCategoryContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class LazadaMultiSelectCategoryAppPresenter extends BaseAppPresenter<LazadaMultiSelectCategoryContract.View> implements LazadaMultiSelectCategoryContract.Presenter{

    /**
     * Filled by getBrandData and read only when the final success view is shown.
     */
    private List<LazadaBrandDataBean.ResultBean> brandList;

    public LazadaMultiSelectCategoryAppPresenter() {

    }

    public void getBrandData(String shopId, String countryCode){
        // A cached non-empty brand list skips the network call and goes straight to the root
        // categories; a null or empty list is fetched again.
        if (brandList != null && brandList.size() > 0){
            getCategoryData("0", null, countryCode);
            return;
        }
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("shopId", shopId).addParam("countryCode", countryCode);
        addSubscribe(
                getModel().getLazadaBrandData(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<LazadaBrandDataBean>(mView, true) {
                            @Override
                            public void onNext(LazadaBrandDataBean bean) {
                                super.onNext(bean);
                                // Root categories are requested on every reply, before the success
                                // check, so a failed or empty brand reply still leads on to
                                // category loading. That request shows loading itself, and its own
                                // reply hides it.
                                getCategoryData("0", null, countryCode);
                                // On failure or an empty result brandList is left as it was, so
                                // the next getBrandData call sends the request again.
                                if(!bean.bResponseSuccess() || CommonUtils.listIsEmpty(bean.getResult())){
                                    mView.hideLoading();
                                    return;
                                }
                                // The reply's list object is kept and is then changed in place by
                                // the insert below.
                                brandList = bean.getResult();
                                // noBrand stays true only while no entry has the value "No Brand";
                                // values [A, B] leave it true, [A, No Brand] set it false.
                                boolean noBrand = true;
                                for (LazadaBrandDataBean.ResultBean resultBean : brandList) {
                                    if (TextUtils.equals(resultBean.getValue(), "No Brand")){
                                        noBrand = false;
                                    }
                                }
                                // A missing "No Brand" entry is created with only its value set
                                // and placed at index 0, so [A, B] becomes [No Brand, A, B]; a
                                // list that already has one keeps its order.
                                if (noBrand){
                                    LazadaBrandDataBean.ResultBean resultBean = new LazadaBrandDataBean.ResultBean();
                                    resultBean.setValue("No Brand");
                                    brandList.add(0, resultBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed brand request does not block the category list;
                                // brandList keeps whatever it held before.
                                mView.hideLoading();
                                getCategoryData("0", null, countryCode);
                            }
                        })
        );
    }

    /**
     * Loads one level of the category tree: categoryId "0" asks for the roots, any other id asks
     * for that node's children, which are stored on ebayCategoryBean and shown as a new level.
     */
    public void getCategoryData(String categoryId, EbayCategoryListBean.EbayCategoryBean ebayCategoryBean, String countryCode){
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("categoryId", categoryId).addParam("countryCode", countryCode).addParam("platform", "LAZADA".toUpperCase());
        addSubscribe(
                getModel().getEbayCategoryDate(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<EbayCategoryListBean>(mView, true) {
                            @Override
                            public void onNext(EbayCategoryListBean bean) {
                                super.onNext(bean);
                                // Loading is hidden before the success check, so a failed reply
                                // ends with no spinner and no other feedback from this method.
                                mView.hideLoading();
                                if (!bean.bResponseSuccess()){
                                    return;
                                }
                                if (TextUtils.equals("0", categoryId)){
                                    List<EbayCategoryListBean.EbayCategoryBean> list = bean.getData();
                                    // An empty root list is taken as the chosen country having no
                                    // categories: a toast asks for another country and the error
                                    // view is shown.
                                    if(list == null || list.size() == 0){
                                        toastErrorMsg(getString(R.string.toast_please_select_another_country));
                                        mView.showError();
                                    }else{
                                        mView.showCategoryData(list);
                                    }
                                }else{
                                    // Without a parent bean the child list is dropped and nothing
                                    // is shown; otherwise the same list object is attached to the
                                    // parent and passed to the view.
                                    if (ebayCategoryBean != null){
                                        ebayCategoryBean.setChildrenCategoryList(bean.getData());
                                        mView.showChildEabyCategoryView(bean.getData());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only a failed root request goes to the base observer's error
                                // handling; a failed child request just hides loading.
                                if(TextUtils.equals("0", categoryId)){
                                    super.onError(e);
                                }
                                mView.hideLoading();
                            }
                        })
        );
    }

    /**
     * Asks whether categoryId can be used for this shop and country. A usable category with
     * options goes on to the product-code request, and loading stays visible until that request
     * replies.
     */
    public void checkCategoryUsefully(String shopId, String countryCode, String categoryId, EbayCategoryListBean.EbayCategoryBean ebayCategoryBean){
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.put("categoryId", categoryId);
        hashMap.put("shopId", shopId);
        // The country goes out upper-cased under siteCode, whereas the product-code request sends
        // it as given.
        hashMap.put("siteCode", countryCode.toUpperCase());
        hashMap.put("platform", "LAZADA");
        addSubscribe(
                getModel().checkCategoryUsefully(hashMap)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<LazadaInputOptionBean>(mView, false) {
                            @Override
                            public void onNext(LazadaInputOptionBean bean) {
                                super.onNext(bean);
                                // A success flag with null data counts as a request error, not as
                                // a category without options.
                                if(bean.bResponseSuccess()){
                                    if (bean.getData() != null){
                                        getCategoryExtraCodeInputInfo(categoryId, ebayCategoryBean, shopId, bean.getData(), countryCode);
                                    }else {
                                        ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                                        mView.hideLoading();
                                    }
                                }else if (bean.getStatusCode() == 803){
                                    mView.showCantUseThisCategoryView();
                                    mView.hideLoading();
                                }else {
                                    ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                                    mView.hideLoading();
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

    /**
     * Adds one EBAY_EXTRA_CODE_TYPE entry for each of UPC, EAN and ISBN whose flag is "REQUIRED",
     * in that order. Only the first result element is read. A missing or empty result passes the
     * options through unchanged. On error the error is reported, loading is hidden and no success
     * view is shown.
     */
    private void getCategoryExtraCodeInputInfo(String categoryId, 
                                               EbayCategoryListBean.EbayCategoryBean ebayCategoryBean, 
                                               String shopId, 
                                               List<LazadaInputOptionBean.ResultBean> list, 
                                               String countryCode){
        // Uses the same category, shop and platform as the usability check, so both requests
        // describe one selection.
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("categoryId", categoryId)
                .addParam("siteCode", countryCode)
                .addParam("platform", "LAZADA")
                .addParam("shopId", shopId);
        addSubscribe(
                getModel().getCategoryUPCInfo(map).compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<EbayCategoryUPCBean>(mView, false) {
                            @Override
                            public void onNext(EbayCategoryUPCBean bean) {
                                // Loading, left on by checkCategoryUsefully, is hidden here before
                                // either branch calls the view.
                                mView.hideLoading();
                                if(bean.bResponseSuccess() && bean.getResult() != null && bean.getResult().size() > 0){
                                    List<LazadaInputOptionBean.ResultBean> dataList;
                                    // When list is non-null, dataList is that same object, so the
                                    // added entries also change the list from the usability reply;
                                    // a null list gets a fresh one.
                                    if (list == null){
                                        dataList = new ArrayList<>();
                                    }else {
                                        dataList = list;
                                    }
                                    // Flags must equal "REQUIRED" exactly, and any other value,
                                    // including null, adds nothing. For example UPC "REQUIRED",
                                    // EAN "OPTIONAL" and ISBN null add only the UPC entry.
                                    EbayCategoryUPCBean.ResultBean upcBean = bean.getResult().get(0);
                                    if (TextUtils.equals(upcBean.getUPCEnabled(), "REQUIRED")){
                                        LazadaInputOptionBean.ResultBean resultBean = new LazadaInputOptionBean.ResultBean();
                                        resultBean.setName("UPC");
                                        resultBean.setType("EBAY_EXTRA_CODE_TYPE");
                                        dataList.add(resultBean);
                                    }
                                    if (TextUtils.equals(upcBean.getEANEnabled(), "REQUIRED")){
                                        LazadaInputOptionBean.ResultBean resultBean = new LazadaInputOptionBean.ResultBean();
                                        resultBean.setName("EAN");
                                        resultBean.setType("EBAY_EXTRA_CODE_TYPE");
                                        dataList.add(resultBean);
                                    }
                                    if (TextUtils.equals(upcBean.getISBNEnabled(), "REQUIRED")){
                                        LazadaInputOptionBean.ResultBean resultBean = new LazadaInputOptionBean.ResultBean();
                                        resultBean.setName("ISBN");
                                        resultBean.setType("EBAY_EXTRA_CODE_TYPE");
                                        dataList.add(resultBean);
                                    }
                                    mView.showSelectLazadaCategorySucceedView(ebayCategoryBean, dataList, brandList);
                                }else {
                                    // A failed or empty reply passes the options and brands
                                    // through unchanged.
                                    mView.showSelectLazadaCategorySucceedView(ebayCategoryBean, list, brandList);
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
}
