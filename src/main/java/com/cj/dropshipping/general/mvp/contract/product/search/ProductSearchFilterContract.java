/*
 * Shows one content entry from the product search result as filter info; the presenter declares
 * nothing beyond the base binding.
 */
package com.cj.dropshipping.general.mvp.contract.product.search;

import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductSearchFilterContract {

    interface View extends BaseView{

        public void showFilterInfoView(ProductSearchPojo.DataBean.ContentBean bean);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
