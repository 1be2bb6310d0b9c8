/*
 * Drives an eBay category picker for one station. It loads top-level categories, loads child
 * categories on demand and validates a chosen category. Top-level results are kept in
 * categoryBeanList, and each child list is stored on its parent category bean, so the tree fills
 * in as the user opens nodes. Validation is two chained requests: the category's special options
 * are fetched first, and only on success is its UPC, EAN and ISBN info fetched, which may add
 * extra-code options before the view is told the selection succeeded. The loading state shown at
 * the start of validation stays up across both requests.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.list;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryUPCBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.list.EbayMultiSelectCategoryContract;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class EbayMultiSelectCategoryAppPresenter extends BaseAppPresenter<EbayMultiSelectCategoryContract.View> implements EbayMultiSelectCategoryContract.Presenter {

    /**
     * Top-level category list from the last query whose id is "0". Child queries never replace it.
     */
    private List<EbayCategoryListBean.EbayCategoryBean> categoryBeanList;

    @Override
    public void getCategoryData(String queryCategoryId, EbayCategoryListBean.EbayCategoryBean parentCategory, ProductReceiverCountryListBean.DataBean selectEbayStation) {
        mView.showLoading();
        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        // The station's code is sent as countryCode here, but as siteCode in the two validation
        // requests below.
        paramsMap.addParam("categoryId", queryCategoryId)
                .addParam("countryCode", selectEbayStation.getCode())
                .addParam("platform", "EBAY".toUpperCase());
        addSubscribe(getModel()
                .getEbayCategoryDate(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<EbayCategoryListBean>(mView, true) {
                    @Override
                    public void onNext(EbayCategoryListBean pojo) {
                        super.onNext(pojo);
                        mView.hideLoading();
                        if (pojo.bResponseSuccess()) {
                            // A query id of "0" marks a top-level load. Any other id is a child
                            // load, and its result goes to parentCategory.
                            if (TextUtils.equals("0", queryCategoryId)) {
                                categoryBeanList = pojo.getData();
                                // An empty top-level list means the station returned no
                                // categories. The user is asked to pick another country, and the
                                // view shows its error state.
                                if (categoryBeanList == null || categoryBeanList.size() == 0) {
                                    toastErrorMsg(getString(R.string.toast_please_select_another_country));
                                    mView.showError();
                                } else {
                                    mView.showCategoryData(categoryBeanList);
                                }
                            } else {
                                // A child load with no parentCategory is dropped: nothing is
                                // stored and the view is not updated.
                                if (parentCategory != null) {
                                    parentCategory.setChildrenCategoryList(pojo.getData());
                                    mView.showChildEabyCategoryView(pojo.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //只在加载一级目录的时候进行提示
                        if (TextUtils.equals("0", queryCategoryId)) {
                            super.onError(t);
                        }
                        // Loading is hidden on every failure, including child loads that skip the
                        // base error handling.
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void checkCategoryUsefully(String categoryID, EbayCategoryListBean.EbayCategoryBean item, String shopId, ProductReceiverCountryListBean.DataBean selectEbayStation) {
        mView.showLoading();
        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        paramsMap.put("categoryId", categoryID);
        paramsMap.put("shopId", shopId);
        paramsMap.put("siteCode", selectEbayStation.getCode());
        paramsMap.put("platform", "EBAY");

        addSubscribe(getModel()
                .checkEbayCategoryUsefully(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<EbaySpecialOptionListBean>(mView, false) {
                    @Override
                    public void onNext(EbaySpecialOptionListBean pojo) {
                        // Loading is not hidden on success, because the second request in
                        // getCategoryExtraCodeInputInfo keeps it up and hides it when that request
                        // ends.
                        if (pojo.bResponseSuccess()) {
                            getCategoryExtraCodeInputInfo(categoryID, item, shopId, pojo.getResult(), selectEbayStation);
                        } else {
                            mView.hideLoading();
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 根据 categoryID 查询该分类的 UPC / EAN / ISBN 信息，
     * 对应字段为 REQUIRED 时，添加 type 为 EBAY_EXTRA_CODE_TYPE 的 EXTRA CODE 选项
     */
    private void getCategoryExtraCodeInputInfo(String categoryID, EbayCategoryListBean.EbayCategoryBean item, String shopId, List<EbaySpecialOptionListBean.EbayOptionBean> result, ProductReceiverCountryListBean.DataBean selectEbayStation) {
        // Requests the category's code info with the same category, site, platform and shop as the
        // validation call. The result is then merged into the option list from that call.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("categoryId", categoryID)
                .addParam("siteCode", selectEbayStation.getCode())
                .addParam("platform", "EBAY")
                .addParam("shopId", shopId);
        addSubscribe(getModel()
                .getCategoryUPCInfo(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<EbayCategoryUPCBean>(mView, false) {
                    @Override
                    public void onNext(EbayCategoryUPCBean pojo) {
                        mView.hideLoading();
                        // mList starts as the same list object the first request returned, so
                        // extra-code options are appended to that list rather than to a copy.
                        List<EbaySpecialOptionListBean.EbayOptionBean> mList = result;
                        //返回值不为空并且UPCInfo!=null !isEmpty(),添加特殊选项
                        if (pojo.bResponseSuccess() && pojo.getResult() != null && pojo.getResult().size() > 0) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            // Only the first entry of the info list is read; any later entries are
                            // ignored.
                            EbayCategoryUPCBean.ResultBean extraCodeInfoBean = pojo.getResult().get(0);
                            // Each of the three checks is independent and runs in a fixed order.
                            // For example, if UPC is "REQUIRED", EAN is any other value and ISBN
                            // is "REQUIRED", two options are appended, named UPC then ISBN, both
                            // of type EBAY_EXTRA_CODE_TYPE.
                            if (TextUtils.equals(extraCodeInfoBean.getUPCEnabled(), "REQUIRED")) {
                                EbaySpecialOptionListBean.EbayOptionBean optionBean = new EbaySpecialOptionListBean.EbayOptionBean();
                                optionBean.setName("UPC");
                                optionBean.setType("EBAY_EXTRA_CODE_TYPE");
                                mList.add(optionBean);
                            }
                            if (TextUtils.equals(extraCodeInfoBean.getEANEnabled(), "REQUIRED")) {
                                EbaySpecialOptionListBean.EbayOptionBean optionBean = new EbaySpecialOptionListBean.EbayOptionBean();
                                optionBean.setName("EAN");
                                optionBean.setType("EBAY_EXTRA_CODE_TYPE");
                                mList.add(optionBean);
                            }
                            if (TextUtils.equals(extraCodeInfoBean.getISBNEnabled(), "REQUIRED")) {
                                EbaySpecialOptionListBean.EbayOptionBean optionBean = new EbaySpecialOptionListBean.EbayOptionBean();
                                optionBean.setName("ISBN");
                                optionBean.setType("EBAY_EXTRA_CODE_TYPE");
                                mList.add(optionBean);
                            }
                        }
                        // The view is told of success even when the info reply failed or was
                        // empty. In that case it gets the first request's options unchanged, which
                        // may be null.
                        mView.showSelectCategorySucceedView(mList, item);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }
}
