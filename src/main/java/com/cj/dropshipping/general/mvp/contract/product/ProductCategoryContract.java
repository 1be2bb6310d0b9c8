/*
 * Defines the category contract. The presenter adds nothing to AbstractPresenter, and the view
 * gets the categories as CategoryResultRealmBean items to display.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductCategoryContract {
    interface Presenter extends AbstractPresenter<View> {

    }

    interface View extends BaseView {
        //产品分类展示
        void showCategoryView(List<CategoryResultRealmBean> categoryList);
    }
}
