/*
 * Pairs a plain view with a presenter for a shop list screen. The view shows ShoplistBean entries,
 * sync success, an empty-store state and an eBay query start. The presenter loads shops, looks up
 * variants, starts a sync by shopType and shopId, and queries eBay sync progress.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ShopConnectContract {
    interface View extends BaseView{

        void showShopList(List<MineShopBean.ResultBean.ShoplistBean> list);

        void showSyncSucceedView();

        /**
         * Receives the id of the shop whose eBay sync progress the view should query.
         */
        void startEbayQuery(String shopId);

        //没有添加任何store
        void showEmptyStoreView();

    }

    interface Presenter extends AbstractPresenter<View> {
        void getMineShop();
        void getShopDisProductVariant(String accpid, String productid, int position);
        void startSyncShop(String shopType, String shopId);
        /**
         * Takes only a shopId, the same argument startEbayQuery receives.
         */
        void queryEbaySyncProgress(String shopId);
    }
}
