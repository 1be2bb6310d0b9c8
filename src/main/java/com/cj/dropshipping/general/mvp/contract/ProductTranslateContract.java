/*
 * Binds a view that displays a list of TranslateFreeBean results to a presenter typed on that
 * view. The presenter declares nothing beyond its base interface.
 */
package com.cj.dropshipping.general.mvp.contract;

import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductTranslateContract {

    interface View extends BaseView {
        void showProductTranslateListView(List<TranslateFreeBean> translateResultList);
    }

    interface Presenter extends AbstractPresenter<ProductTranslateContract.View> {
    }
}
