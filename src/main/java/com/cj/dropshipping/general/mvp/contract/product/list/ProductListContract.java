/*
 * Contract for listing a product to a user's store on several platforms. The view exposes the
 * selected warehouse and shows listing results, inventory, exchange rates, eBay stations and
 * limits, and shipping cost. The presenter offers a separate submit call for each platform, plus
 * lookups whose results go to those view callbacks.
 */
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
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;
import com.cj.dropshipping.dataCore.bean.request.list.ShopifyProductListRequest;

public interface ProductListContract {
    interface View extends BaseView {
        /**
         * The view holds the selected warehouse, so presenter code can read it from here instead
         * of taking it as a parameter.
         */
        ProductStoreInventoryPojo.DataBean getSelectStore();

        /**
         * Reports the listing outcome as a flag with a message beside it, so one callback covers
         * both success and failure.
         */
        void showListResultView(boolean isSucceed, String errMsg);

        /**
         * Receives inventory keyed by string, the same map type that getVariantStoreInventory
         * returns.
         */
        void showInventoryView(HashMap<String, ProductStoreInventoryPojo.DataBean> mInventoryMap);

        /**
         * Failure counterpart of showInventoryView; it takes no arguments, so no partial map
         * reaches the view.
         */
        void showGetInventoryFailedView();

        /**
         * Closing is a separate call below, so each show needs a matching hide on both the success
         * and the failure path.
         */
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * The original amount comes back with the converted amount and the target currency code.
         */
        void showRateMoneyView(String fromMoney, String rateMoney, String toMoneyType);

        //ebay可用站点
        void showEbayStationList(List<ProductReceiverCountryListBean.DataBean> countryList
                , ProductReceiverCountryListBean.DataBean currentCountry, boolean bNeedShowPickerView);

        //限制
        void showEbayListOutOfLimit();

        /**
         * isSucceed is false, with a null infoBean, when the limit request fails.
         */
        void showEbayLimitInfoView(boolean isSucceed, EbayStoreLimitInfoBean infoBean);

        /**
         * Shows TranslateFreeBean values keyed by string; getProductTranslateFree is the presenter
         * call that takes a TranslateFreeBean.
         */
        void showWeightFreeView(Map<String, TranslateFreeBean> map);

        /**
         * A success-only callback with no data, kept apart from showListResultView.
         */
        void showSubjectProductListResultSucceedView();

        /**
         * Hands back the exact store that needs authorizing again, so the view can act on that one
         * eBay store.
         */
        void showEbayListNeedReAuth(ProductListMineStoreBean.ResultBean.ShoplistBean currentStoreBean);
    }

    /**
     * Each platform has its own submit method with its own parameters; only onSubmitProductList
     * takes a ready-made request object.
     */
    interface Presenter extends AbstractPresenter<View> {
        void getProductTranslateFree(ProductDetailBean.ResultBean product, List<ProductDetailBean.ResultBean.StanProductsBean> productBeanList, TranslateFreeBean translateFreeBean, String countryCode, String shopType, String shopId, String methodCode, ProductStoreInventoryPojo.DataBean productStore);
        void onSubmitProductList(ShopifyProductListRequest request);
        /**
         * options has the same type as the input option list that the Lazada category picker's
         * success callback delivers. The isMalaysia and useReceiverCountry flags sit beside the
         * receiver country list.
         */
        void onSubmitLazadaProductList(String logistics, String pid, String country, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, List<LazadaInputOptionBean.ResultBean> options, String fromCode, boolean isMalaysia, boolean useReceiverCountry, List<ProductReceiverCountryListBean.DataBean> receiverCountry);
        void onSubmitWooProductList(String pid, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, String logistics);
        void onCountMoneyRate(String fromMoney, String fromMoneyType, String toMoneyType);
        /**
         * Shopee submission adds from and to codes and an isPreOrder flag to the usual store,
         * category, variant, push id and logistics arguments.
         */
        void onSubmitShopeeProductList(String pid, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, String logistics, String fromCode, String toCode, boolean isPreOrder);
        /**
         * The result shape matches showEbayLimitInfoView, whose failure case carries a null bean,
         * so that view must check for null.
         */
        void getEbayStoreLimitInfo(String storeId, String userName);
        /**
         * shippingMethod is the same DataBean type that the extra-info screen lists as eBay
         * methods.
         */
        void onSubmitEbayProductList(String pid, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore, MineShopCategoryBean.ResultBean selectCategory, List<ProductDetailBean.ResultBean.StanProductsBean> productList, String pushId, String logistics, ProductReceiverCountryListBean.DataBean receiverCountry, ProductCountryManager.ProductCountryBean productCountry, ProductListEbayMethodsPojo.DataBean shippingMethod);
        /**
         * The only presenter method that returns a value directly; its map type is the one
         * showInventoryView receives.
         */
        HashMap<String, ProductStoreInventoryPojo.DataBean> getVariantStoreInventory(ProductStoreInventoryPojo.DataBean productStore, String productId);
        /**
         * Shares the bNeedShowPickerView flag with showEbayStationList, whose callback also
         * carries the current station.
         */
        void getEbayStationList(String productShopId, String productShopType, boolean bNeedShowPickerView);
    }
}
