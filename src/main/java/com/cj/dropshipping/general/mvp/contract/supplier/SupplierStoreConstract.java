/*
 * Groups three supplier-store screens, each pairing a view interface with an abstract presenter
 * that extends BaseAppPresenter. They are a main page showing shop info, a refreshable product
 * list by tab type or newest items, and a search page with keyword history. The presenters are
 * abstract classes, so implementations subclass them rather than implement an interface.
 */
package com.cj.dropshipping.general.mvp.contract.supplier;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreInfoResponse;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * des:供应商店铺
 */

public interface SupplierStoreConstract {

    interface SupplierStoreMainView extends BaseView {
        public void showShopInfo(SupplierStoreInfoResponse.ResultBean.ListBean bean);
    }

    abstract class AbsSupplierStoreMainAppPresenter extends BaseAppPresenter<SupplierStoreMainView> {
        /**
         * Takes only a store id; the matching info arrives through showShopInfo as a single list
         * entry.
         */
        public abstract void getShopInfo(String storeId);
    }

    interface SupplierStoreView extends BaseRefreshView {
    }

    abstract class AbsSupplierStoreAppPresenter extends BaseAppPresenter<SupplierStoreView> {
        /**
         * The caller supplies the tab type, the presenter keeps the page index, and results go
         * through the refresh view.
         */
        public abstract void getProductsData(int type);

        /**
         * Takes no tab type, so newest items are fetched apart from the tab-based getProductsData.
         */
        public abstract void getNewsProducts();

    }

    interface SupplierStoreSearchView extends BaseRefreshView {
        /**
         * History entries are plain keyword strings, and showClearHistory gets a boolean.
         */
        public void showClearHistory(boolean clear);

        public void showHistoryData(List<String> list);
    }

    abstract class AbsSupplierStoreSearchAppPresenter extends BaseAppPresenter<SupplierStoreSearchView> {
        public abstract void getHistorySearch();

        public abstract void clearHistoryData();

        public abstract void searchProducts(String key);

        /**
         * Adding a keyword is a separate call from searchProducts, so a search is only recorded
         * when the caller also calls this method.
         */
        public abstract void addHistoryData(String keyWord);
    }
}
