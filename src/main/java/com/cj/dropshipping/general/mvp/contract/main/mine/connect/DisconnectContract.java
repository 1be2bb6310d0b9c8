/*
 * Pairs a refreshable view that receives ShopListBean variant entries with a presenter offering
 * refresh, load-more and per-product variant lookups, each keyed by shop id and a search or
 * product string.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface DisconnectContract {
    interface Presenter extends AbstractPresenter<View> {
        void getReFreshData(String shopId, String search);
        void getLoadMoreData(String shopId, String search);
        /**
         * Takes an int position of the same kind that showVariantListBean receives.
         */
        void getShopDisProductVariant(String accpid, String productid, int position);
    }

    interface View extends BaseRefreshView {
        void showVariantListBean(List<MineStoreDisVariantBean.ResultBean.ShopListBean> list, int position);
    }

}
