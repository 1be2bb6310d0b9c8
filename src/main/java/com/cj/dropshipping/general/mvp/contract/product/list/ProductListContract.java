package com.cj.dropshipping.general.mvp.contract.product.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayStoreLimitInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public interface ProductListContract {
    interface View extends BaseView {
        /**
         * The view holds the selected store, and the presenter reads it from here.
         */
        ProductStoreInventoryPojo.DataBean getSelectStore();

        /**
         * One callback for both outcomes; errMsg only matters when isSucceed is false.
         */
        void showListResultView(boolean isSucceed, String errMsg);

        /**
         * Inventory arrives in a String-keyed map; failure goes to showGetInventoryFailedView
         * instead.
         */
        void showInventoryView(HashMap<String, ProductStoreInventoryPojo.DataBean> mInventoryMap);

        void showGetInventoryFailedView();

        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * The rate comes as a String together with both currency codes.
         */
        void showRateMoneyView(String exchangeRate, String rateCurrencyCode, String targetCurrencyCode);

        //ebay可用站点
        void showEbayStationList(List<ProductReceiverCountryListBean.DataBean> countryList
                , ProductReceiverCountryListBean.DataBean currentCountry, boolean canSend);

        //限制
        void showEbayListOutOfLimit();

        /**
         * is1688Type is passed beside the limit info so the view can choose what to show.
         */
        void showEbayLimitInfoView(boolean is1688Type, EbayStoreLimitInfoBean infoBean);

        void showWeightFreeView(Map<String, TranslateFreeBean> map);

        void showSubjectProductListResultSucceedView();

        /**
         * Passes the store whose eBay listing needs authorization again.
         */
        void showEbayListNeedReAuth(ProductListMineStoreBean.ResultBean.ShoplistBean currentStoreBean);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
