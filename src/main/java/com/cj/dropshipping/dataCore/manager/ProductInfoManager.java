/*
 * Defines product-type code strings and filters shipping methods for a warehouse entry.
 */
package com.cj.dropshipping.dataCore.manager;

import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public class ProductInfoManager {

        public static final String PRODUCT_TYPE_NORMAL = "1";
        public static final String PRODUCT_TYPE_SERVICE= "2";
        public static final String PRODUCT_TYPE_PACKET= "3";
        public static final String PRODUCT_TYPE_SUPPORT= "4";
        public static final String PRODUCT_TYPE_SUPPORT_SELF= "5";

    /**
     * A null method list returns a new empty list before the warehouse is read. Otherwise country
     * must be non-null, because getAreaEn() is called on it. Every branch copies the whole input
     * in order, so the result is always a new list that can be changed without touching the
     * argument.
     */
    public static List<TranslateFreeBean> getAvaliableMethos(List<TranslateFreeBean> freightMethods, ProductStoreInventoryPojo.DataBean country){
        if(freightMethods == null){
            return new ArrayList<>();
        }
        List<TranslateFreeBean> tempFreeBeans = new ArrayList<>();
        if(ProductCountryManager.WAREHOURSE_USA.equals(country.getAreaEn())){
            tempFreeBeans.addAll(freightMethods);
        }else if(ProductCountryManager.WAREHOURSE_THAI.equals(country.getAreaEn())){
            tempFreeBeans.addAll(freightMethods);
        } else {
            tempFreeBeans.addAll(freightMethods);
        }

        return tempFreeBeans;
    }
}
