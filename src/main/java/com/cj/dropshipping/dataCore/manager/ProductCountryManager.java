/*
 * Maps country codes and currency names to currency display data, and holds app-wide country and
 * shop-type lists behind a lazily created singleton. Currency lookups build a new
 * ProductCountryBean on each call. COUNTRY_TH, COUNTRY_US and COUNTRY_GE are parsed once from
 * inline JSON when the class initialises. The native country list is static, so it is shared by
 * every caller regardless of instance. Warehouse name constants are compared with warehouse area
 * names elsewhere, for example in ProductInfoManager.
 */
package com.cj.dropshipping.dataCore.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;

public class ProductCountryManager {

    public static final String COUNTRY_CODE_MY = "MY";
    public static final String COUNTRY_CODE_TH = "TH";
    public static final String COUNTRY_CODE_CN = "CN";
    public static final String COUNTRY_NAME_TH = "Thailand";

    /**
     * Exact-match strings for warehouse English area names. ProductInfoManager compares
     * WAREHOURSE_USA and WAREHOURSE_THAI against getAreaEn(), so spelling and case must match the
     * data.
     */
    public final static String WAREHOURSE_THAI     = "Thailand Warehouse";
    public final static String WAREHOURSE_THAI2     = "Thai Warehouse";
    public final static String WAREHOUREE__ID      = "Indonesia Warehouse";
    public final static String WAREHOURSE_GERMANY  = "Germany Warehouse";
    public final static String WAREHOURSE_USA      = "US Warehouse";
    public final static String WAREHOURSE_CHINA    = "China Warehouse";

    /**
     * A position of -99 marks a country that was not passed in from the caller.
     */
    public static final int    DEFAULT_NATIVE_COUNTRY_POSITION      = -99; //如果position == -99 表示不是传递过去的国家

    /**
     * Assigned in the static initializer below, so these are set before any code can read them.
     */
    public static final CountryBean COUNTRY_TH ;
    public static final CountryBean COUNTRY_US ;
    public static final CountryBean COUNTRY_GE ;

    /**
     * Created on first call to instance(). The null check is repeated inside the class lock, so
     * concurrent first calls build only one manager.
     */
    private static ProductCountryManager manager;
    /**
     * Static storage that the setter replaces wholesale rather than copying. The getter returns
     * the live list, so callers that modify it change the shared state.
     */
    private static        List<ProductReceiverCountryListBean.DataBean> NATIVE_COUNTRY_LIST = new ArrayList<>();


    public static ProductCountryManager instance() {
        if (manager == null) {
            synchronized (ProductCountryManager.class) {
                if (manager == null) {
                    manager = new ProductCountryManager();
                }
            }
        }
        return manager;
    }

    public List<ProductReceiverCountryListBean.DataBean> getNativeCountryList() {
        return NATIVE_COUNTRY_LIST;
    }

    public void setNativeCountryList(List<ProductReceiverCountryListBean.DataBean> nativeCountryList) {
        NATIVE_COUNTRY_LIST = nativeCountryList;
    }

    /**
     * Instance field, unlike the country list, so it lives only as long as the singleton. The
     * setter keeps the passed reference.
     */
    private List<String> allShopTypeList = new ArrayList<>();

    public List<String> getAllShopTypeList() {
        return allShopTypeList;
    }

    public void setAllShopTypeList(List<String> allShopTypeList) {
        this.allShopTypeList = allShopTypeList;
    }

    public static final String NATIVE_INTERNATIONAL_SITE_CODE    = "GJZ";
    public static final String NATIVE_LOCATION_INTERNATIONAL     = "International";

    /**
     * Works in two steps: the currency name picks an index, then the index picks a sign. For
     * example, "MYR" gives 4, which gives "RM". An empty or null name returns "" at once. An
     * unlisted name such as "CNY" leaves the index at -1, so "" is returned as well. The match is
     * case-sensitive.
     */
    public String getMoneyTypeSighByMoneyType(String moneTypeName){
        if(TextUtils.isEmpty(moneTypeName)){
            return "";
        }

        String tempMoneyTypeSign = "";
        int moneyTypePosition = -1;
        switch (moneTypeName){
            case "THB":{
                moneyTypePosition = 0;
                break;
            }
            case "USD":{
                moneyTypePosition = 1;
                break;
            }
            case "PHP":{
                moneyTypePosition = 2;
                break;
            }
            case "SGD":{
                moneyTypePosition = 3;
                break;
            }
            case "MYR":{
                moneyTypePosition = 4;
                break;
            }
            case "IDR":{
                moneyTypePosition = 5;
                break;
            }
        }

        switch (moneyTypePosition){
            case 0:{
                tempMoneyTypeSign = "฿";
                break;
            }
            case 1:{
                tempMoneyTypeSign = "$";
                break;
            }
            case 2:{
                tempMoneyTypeSign = "₱";
                break;
            }
            case 3:{
                tempMoneyTypeSign = "SGD";
                break;
            }
            case 4:{
                tempMoneyTypeSign = "RM";
                break;
            }
            case 5:{
                tempMoneyTypeSign = "Rp";
                break;
            }
        }
        return tempMoneyTypeSign;
    }

    /**
     * Returns null for an empty code or any code not listed. "CN" is not a case here, so
     * getChinaProductCountryInfo has to be called directly. For example, "PH" yields code PH,
     * currency PHP and sign ₱.
     */
    public ProductCountryBean getProductcountryByCountry(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        ProductCountryBean bean = null;
        switch (countryCode) {
            case "TH":
                bean = getThProductCountryInfp();
                break;
            case "US":
                bean = getUSAProductCountryInfo();
                break;
            case "ID":
                bean = getIDProductCountryInfo();
                break;
            case "SG":
                bean = new ProductCountryBean("SG", "SGD", "SGD");
                break;
            case "MY":
                bean = new ProductCountryBean("MY", "MYR", "RM");
                break;
            case "PH":
                bean = new ProductCountryBean("PH", "PHP", "₱");
                break;
            default:
                break;
        }
        return bean;
    }

    /**
     * Each factory returns a new mutable bean, so a caller's setter changes never reach other
     * callers.
     */
    public ProductCountryBean getThProductCountryInfp() {
        return new ProductCountryBean("TH", "THB", "฿");
    }

    public ProductCountryBean getUSAProductCountryInfo() {
        return new ProductCountryBean("US", "USD", "$");
    }

    public ProductCountryBean getIDProductCountryInfo() {
        return new ProductCountryBean("ID", "IDR", "Rp");
    }

    public ProductCountryBean getChinaProductCountryInfo() {
        return new ProductCountryBean("CN", "CNY", "￥");
    }

    static {
        // Each constant is parsed from a fixed JSON literal. COUNTRY_GE carries id "DE" and,
        // unlike the other two, no phoneCode, so that field stays at Gson's default.
        COUNTRY_TH = new Gson().fromJson("{\"firstLetter\":\"T\",\"id\":\"TH\",\"name\":\"泰国\",\"nameEn\":\"Thailand\",\"phoneCode\":\"66\",\"type\":0}", CountryBean.class);
        COUNTRY_US = new Gson().fromJson("{\"firstLetter\":\"U\",\"id\":\"US\",\"name\":\"美国\",\"nameEn\":\"United States of America (the)\",\"phoneCode\":\"1\",\"type\":0}", CountryBean.class);
        COUNTRY_GE = new Gson().fromJson("{\"firstLetter\":\"G\",\"id\":\"DE\",\"name\":\"德国\",\"nameEn\":\"Germany\",\"type\":0}", CountryBean.class);
    }

    /**
     * Plain holder for a country code, currency name and currency sign.
     */
    public static class ProductCountryBean {
        private String countryNameSimplified;
        private String moneyTypeName;
        private String moneyTypeSign;

        public ProductCountryBean(String countryNameSimplified, String moneyTypeName, String moneyTypeSign) {
            this.countryNameSimplified = countryNameSimplified;
            this.moneyTypeName = moneyTypeName;
            this.moneyTypeSign = moneyTypeSign;
        }

        /**
         * Copies the currency code into both the country and currency-name fields, so a bean built
         * from server data has a currency code where the other constructor puts a country code.
         */
        public ProductCountryBean(ProductReceiverCountryListBean.DataBean.CountrySymbolBean item){
            this.countryNameSimplified = item.getCurrencyCode();
            this.moneyTypeName = item.getCurrencyCode();
            this.moneyTypeSign = item.getCurrencySymbol();
        }

        public String getCountryNameSimplified() {
            return countryNameSimplified;
        }

        public void setCountryNameSimplified(String countryNameSimplified) {
            this.countryNameSimplified = countryNameSimplified;
        }

        public String getMoneyTypeName() {
            return moneyTypeName;
        }

        public void setMoneyTypeName(String moneyTypeName) {
            this.moneyTypeName = moneyTypeName;
        }

        public String getMoneyTypeSign() {
            return moneyTypeSign;
        }

        public void setMoneyTypeSign(String moneyTypeSign) {
            this.moneyTypeSign = moneyTypeSign;
        }

        /**
         * String conversion yields the currency name alone, for example "THB", not the country or
         * the sign.
         */
        @Override
        public String toString() {
            return moneyTypeName;
        }
    }

}
