/*
 * Loads eBay shipping methods for a shop and a destination country code and shows them as a list,
 * with a picker flag carried on the request.
 */
package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductListExtraInfoAppContract {

    interface View extends BaseView {

        /**
         * Items are the DataBean type that ProductListContract's eBay submit takes as
         * shippingMethod.
         */
        public void showMethodListView(List<ProductListEbayMethodsPojo.DataBean> list);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getEbayMethods(String shopId, String countryCode, boolean bNeedShowPickerView);
    }
}
