/*
 * Describes a step-by-step eBay category picker. The presenter fetches the categories under a
 * queried id for a chosen eBay station, and the view shows either top-level or child lists.
 * Checking a picked category for a shop sends its option list back together with the category
 * passed as endCategoryData.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;

/**
 * description：ebay类目选择标准
 */

public interface EbayMultiSelectCategoryContract {

    interface View extends BaseView{

        void showCategoryData(List<EbayCategoryListBean.EbayCategoryBean> mineCategoryForEabyList);

        void showChildEabyCategoryView(List<EbayCategoryListBean.EbayCategoryBean> childCategories);

        void showSelectCategorySucceedView(List<EbaySpecialOptionListBean.EbayOptionBean> optionList
                , EbayCategoryListBean.EbayCategoryBean endCategoryData);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * Both presenter calls take the selected station as an argument, so the caller keeps it
         * and passes it again at each step.
         */
        void getCategoryData(String queryCategoryId, EbayCategoryListBean.EbayCategoryBean parentCategory, ProductReceiverCountryListBean.DataBean selectEbayStation);
        void checkCategoryUsefully(String categoryID, EbayCategoryListBean.EbayCategoryBean item, String shopId, ProductReceiverCountryListBean.DataBean selectEbayStation);
    }

}
