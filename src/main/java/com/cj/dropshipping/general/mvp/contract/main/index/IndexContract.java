/*
 * Sets out the index screen contract: the presenter requests banners, hot categories,
 * advertisements and several product lists, and the view has a callback for each kind of data plus
 * an unread message count. The getSql methods, getSPHotCategoryList and getLocalBanner return
 * their lists to the caller directly. The remaining presenter methods return void, so the View
 * callbacks are the channel this contract gives for their results. View extends BaseRefreshView,
 * so refresh state comes from that base.
 */
package com.cj.dropshipping.general.mvp.contract.main.index;

import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexAdvertiseResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerBuryRequest;

public interface IndexContract {
    interface View extends BaseRefreshView {
        /**
         * Takes no arguments, so the view gets no error detail when banner history fails.
         */
        void showBannerHistoryFailed();

        void showBannerHistory(List<IndexBannerBean> dataList);

        void showIndexAdvertiseData(List<IndexAdvertiseResponse.ResultBean> dataList);

        void showNewBannerList(List<IndexBannerBean> dataList);

        void showHotCategoryListView(List<IndexHotCategoryListBean.ResultBean> dataList);

        void showTrendingProductListView(List<IndexProductBean> dataList);

        void showNewProductListView(List<IndexProductBean> dataList);

        void showCheapProductListView(List<IndexProductBean> dataList);

        void showSourcingProductListView(List<IndexProductBean> dataList);

        void showUnReadMessageCount(int count);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getCheapProductList();
        void getSourcingProductList();
        /**
         * The type string selects which new-product list is requested; its accepted values are
         * decided by the implementation.
         */
        void getNewProductList(String newProcuctType);
        void getDropShippingProductList();
        List<IndexHotCategoryListBean.ResultBean> getSPHotCategoryList();
        List<IndexProductBean> getSqlTrendingProductList();
        List<IndexProductBean> getSqlNewProductList();
        List<IndexProductBean> getSqlCheapProductList();
        List<IndexProductBean> getSqlRemmendProductList();
        void getRefreshProductList();
        void getMoreRecommendData();
        void getNewRecommendProductList();
        void getHotCategory();
        /**
         * Returns banners to the caller, whereas getNetBanner returns void.
         */
        List<IndexBannerBean> getLocalBanner();
        void getNetBanner();
        void markBannerClick(String bannerId);
        void getIndexAdvertiseData();
        void postIndexOutBannerList();
        /**
         * Takes a prebuilt IndexBannerBuryRequest, unlike markBannerClick, which takes only a
         * banner id.
         */
        void bannerBuriedPoint(IndexBannerBuryRequest indexBannerBuryRequest);
    }

}
