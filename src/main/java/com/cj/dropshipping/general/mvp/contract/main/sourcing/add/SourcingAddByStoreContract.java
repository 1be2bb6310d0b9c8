/*
 * Pairs a refreshable view with a presenter that declares nothing beyond AbstractPresenter. The
 * view covers categories, add results, a day limit, shop tabs and shop sync, and it reuses
 * callbacks also found in the individual-add and shop-connect contracts.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing.add;

import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface SourcingAddByStoreContract {
    interface Presenter extends AbstractPresenter<View> {

    }

    interface View extends BaseRefreshView {
        void showSourcingCategoryListView(List<AddStoreSourcingCategoryPojo.DataBean> data);

        void showAddSourcingResultView(boolean addResult);

        void showLimitView(long count, long dayLimit);

        void showTabs(String[] tabTitles, List<MineShopBean.ResultBean.ShoplistBean> list);

        void showSyncSucceedView();

        void startEbayQuery(String shopId);

        /**
         * Has an empty default body, so an implementation that does not override it ignores the
         * repeated products.
         */
        default void showAddSourcingResultRepeat(boolean addResult, List<MineShopSoucingBean.ResultBean.ShopProductBean> repeatProductList) {

        }
    }
}
