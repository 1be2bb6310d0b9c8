/*
 * Drives a Shopee category picker: the presenter loads the categories for a shop and the view
 * lists them. Checking a picked category either delivers its input options and logistics together
 * with the category, or signals that the category can't be used.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeMultiCategoryBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description：shopee类目
 */
public interface ShopeeMultiSelectCategoryContract {
    interface View extends BaseView {

        /**
         * 展示类目列表信息
         *
         * @param shopeeCategoryList shopee类目列表
         */
        void showShopeeCategoryDataView(List<ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean> shopeeCategoryList);

        /**
         * 选择类目成功
         *
         * @param shopeeCategpryResultBean 最终类目
         */
        void showSelectLazadaCategorySucceedView(ShopeeInputOptionBean.ShopeeOptionResultBean inputOptionsList
                , ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean shopeeCategpryResultBean, List<ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic> logistics);

        /**
         * 不能使用此类目
         */
        void showCantUseThisCategoryView();

    }

    interface Presenter extends AbstractPresenter<View> {
        void getCategoryData(String shopId);
        /**
         * Receives both the category id and the item bean, so the result can be matched to the
         * item the user tapped.
         */
        void checkCategoryUsefully(String shopId, String categoryId, ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean item);
    }

}
