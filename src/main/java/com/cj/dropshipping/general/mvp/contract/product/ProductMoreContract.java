/*
 * Defines the contract for a product-browsing screen. The view receives all categories, the
 * warehouse list and a sourcing-limit state, while the presenter adds nothing to
 * AbstractPresenter.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ProductMoreContract {

    interface View extends BaseRefreshView {

        void showAllCategoryView(List<CategoryResultRealmBean> response);

        //展示仓库列表
        void showWareHouseList(List<OrderZFCJWarehouseCountryResponse.DataBean> dataBeans);

        /**
         * Gets a product along with the sourcing count and the daily sourcing limit as longs.
         */
        void showLimitView(long count, long dayLimit, NormalCJProductInfoPojo productInfoPojo);
    }

    /**
     * Being empty, it leaves every call that feeds the three View callbacks to the implementing
     * class.
     */
    interface Presenter extends AbstractPresenter<View> {

    }
}
