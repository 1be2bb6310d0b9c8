/*
 * Declares the view side of a Lazada category picker, which reuses the eBay category bean for its
 * lists. The presenter adds no methods of its own beyond the AbstractPresenter binding.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaBrandDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description：lazada类目
 */

public interface LazadaMultiSelectCategoryContract {

    /**
     * On success the view gets the chosen category with its input options and brand list. An
     * unusable category has its own callback that carries no data.
     */
    interface View extends BaseView {

        /**
         * 展示类目列表信息
         *
         * @param lazadaCategoryList lazada类目列表
         */
        void showCategoryData(List<EbayCategoryListBean.EbayCategoryBean> lazadaCategoryList);

        /**
         * 展示子类目列表信息
         *
         * @param lazadaChildCategoryList lazada类目列表
         */
        void showChildEabyCategoryView(List<EbayCategoryListBean.EbayCategoryBean> lazadaChildCategoryList);

        /**
         * 选择类目成功
         *
         * @param endCategoryData 最终类目
         */
        void showSelectLazadaCategorySucceedView(EbayCategoryListBean.EbayCategoryBean endCategoryData
                , List<LazadaInputOptionBean.ResultBean> inputOptionsList, List<LazadaBrandDataBean.ResultBean> brandList);

        /**
         * 不能使用此类目
         */
        void showCantUseThisCategoryView();
    }

    /**
     * Declares no calls of its own, so only what AbstractPresenter supplies is reachable through
     * this type.
     */
    interface Presenter extends AbstractPresenter<View> {
    }
}
