/*
 * Turns store-authorization records and store-type strings into status constants, authorized
 * checks, help-page paths and Shopee site codes. Store-type and Amazon-country lists are read from
 * Android string-array resources through the application instance. The status and authorized
 * checks read the same status field but apply different rules.
 */
package com.cj.dropshipping.dataCore.manager;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;

import java.util.Arrays;
import java.util.List;

public class StoreDataManager {
    public final static String AUTH_OTHER_UN_ACTIVATED      = "AUTH_OTHER_UN_ACTIVATED";
    public final static String AUTH_OTHER_STATUS_ACTIVATED  = "AUTH_OTHER_STATUS_ACTIVATED";
    public final static String AUTH_SHOPIFY_UN_ACTIVATED    = "AUTH_SHOPIFY_UN_ACTIVATED";
    public final static String AUTH_SHOPIFY_ACTIVATED       = "AUTH_SHOPIFY_ACTIVATED";
    public final static String AUTH_STATUS_UNKNOWN          = "AUTH_STATUS_UNKNOWN";

    public static final String SHOP_TYPE_SHOPIFY      = "shopify";
    public static final String SHOP_TYPE_EBAY        = "ebay";
    public static final String SHOP_TYPE_WIX          = "wix";
    public static final String SHOP_TYPE_WOOCOMMERCE  = "woocommerce";
    public static final String SHOP_TYPE_SUPPLIER  = "Supplier";
    public static final String SHOP_TYPE_AMAZON       = "amazon";
    public static final String SHOP_TYPE_SHIPSTATION  = "shipstation";
    public static final String SHOP_TYPE_API          = "api";
    public static final String SHOP_TYPE_LAZADA  = "lazada";
    public static final String SHOP_TYPE_SHOPEE  = "shopee";

    /**
     * Prefix joined with a per-platform page name in getStoreAuthReferUrl.
     */
    private static final String STORE_AUTH_BASE_URL = "https://app.vendor.example/phonelinks/authorize/";


        /**
         * The type is lowercased before it is compared with "shopify", so "Shopify" counts as
         * Shopify, and a non-null item must have a non-null type. Only status 1 counts as
         * activated. For example, a Shopify item with status 2 returns AUTH_SHOPIFY_UN_ACTIVATED.
         * A null item returns AUTH_STATUS_UNKNOWN.
         */
        public static String getAuthStatus(AuthorizationShopBean.ResultBean.RootBean item){
            if(item != null){
                if(SHOP_TYPE_SHOPIFY.equals(item.getType().toLowerCase())) {

                    if (item.getStatus() == 1) {
                        return AUTH_SHOPIFY_ACTIVATED;
                    } else {
                        return AUTH_SHOPIFY_UN_ACTIVATED;
                    }
                } else {
                    if (item.getStatus() == 1) {
                        return AUTH_OTHER_STATUS_ACTIVATED;
                    } else {
                        return AUTH_OTHER_UN_ACTIVATED;
                    }
                }
            }else{
                return AUTH_STATUS_UNKNOWN;
            }
        }

        /**
         * Parsed as "null, or status neither 1 nor 2". Status 1 or 2 therefore returns true, even
         * though getAuthStatus reports status 2 as not activated.
         */
        public static boolean bAuthed(AuthorizationShopBean.ResultBean.RootBean item){
            if(item == null || (item.getStatus() != 1) && (item.getStatus() != 2)){
                return false;
            }else{
                return true;
            }
        }

    /**
     * Arrays.asList gives a fixed-size view of the resource array, so adding or removing elements
     * throws UnsupportedOperationException.
     */
    public static List<String> getAllStoreType() {
        String[] types = DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.storeTypeArray);
        return Arrays.asList(types);
    }

    public static List<String> getAllAmazonCountryType() {
        String[] types = DropShippingApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.amazonCountryArray);
        return Arrays.asList(types);
    }

    /**
     * The match is case-sensitive against the lowercase constants, and a null storeType throws
     * NullPointerException from the switch. Lazada, Shopee, api and Supplier types fall to the
     * default and return "".
     */
    public static String getStoreAuthReferUrl(String storeType) {
        String shopifyUrl = STORE_AUTH_BASE_URL + "connect-shopify.html";
        String ebayUrl = STORE_AUTH_BASE_URL + "connect-ebay.html";
        String wixUrl = STORE_AUTH_BASE_URL + "connecting-wix.html";
        String wooCommerceUrl = STORE_AUTH_BASE_URL + "connect-woocommerce.html";
        String shipStation = STORE_AUTH_BASE_URL + "connect-shipstation.html";
        String amazon = STORE_AUTH_BASE_URL + "connecting-amazon.html";
        switch (storeType) {
            case SHOP_TYPE_SHOPIFY:
                return shopifyUrl;
            case SHOP_TYPE_EBAY:
                return ebayUrl;
            case SHOP_TYPE_WIX:
                return wixUrl;
            case SHOP_TYPE_WOOCOMMERCE:
                return wooCommerceUrl;
            case SHOP_TYPE_AMAZON:
                return amazon;
            case SHOP_TYPE_SHIPSTATION:
                return shipStation;
            default:
                return "";
        }

    }


    /**
     * Case-insensitive, and null returns false.
     */
    public static boolean bShopeeStore(String shopType){
        if(SHOP_TYPE_SHOPEE.equalsIgnoreCase(shopType)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns null for a null item or a non-Shopee type. Otherwise the theme id becomes the site
     * code. When is_cb is null or 0, it is then replaced by "GJZ". For example, theme id 5 with
     * is_cb 0 gives "GJZ", and with is_cb 1 gives "5".
     */
    public static String getShopeeStoreSiteCode(ProductListMineStoreBean.ResultBean.ShoplistBean item){
        String siteCode = null;
        if(item != null && bShopeeStore(item.getTYPE())){
            if(item.getThemeId() != null){
                siteCode = item.getThemeId().toString();
            }
            if(item.getIs_cb() == null || item.getIs_cb() == 0){//全球购
               siteCode = ProductCountryManager.NATIVE_INTERNATIONAL_SITE_CODE;
            }
        }
        return siteCode;
    }
}
