/*
 * Carries a shop type, a brand option list and a selected category. bLazada, bShopee and bEbay
 * test the shop type against lowercase platform names.
 */
package com.cj.dropshipping.dataCore.bean.events;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class TotalExtraOptionEvent {
    private String shopType;
    //品牌选项
    private List<LazadaInputOptionBean.ResultBean> brandOption = new ArrayList<>();
    private MineShopCategoryBean.ResultBean selectCategory;

    /**
     * The match is exact and case-sensitive, since toLowerCase applies only to the literal. A
     * shopType of "Lazada" returns false, and null returns false through the guard.
     */
    public boolean bLazada(){
        return shopType!=null&& TextUtils.equals("lazada".toLowerCase(),shopType);
    }

    public boolean bShopee(){
        return shopType!=null&& TextUtils.equals("shopee".toLowerCase(),shopType);
    }


    public boolean bEbay(){
        return shopType!=null&& TextUtils.equals("ebay".toLowerCase(),shopType);
    }

    public List<LazadaInputOptionBean.ResultBean> getBrandOption() {
        return brandOption;
    }

    /**
     * Replaces the default empty list. Passing null makes getBrandOption return null instead of an
     * empty list.
     */
    public void setBrandOption(List<LazadaInputOptionBean.ResultBean> brandOption) {
        this.brandOption = brandOption;
    }
    public MineShopCategoryBean.ResultBean getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(MineShopCategoryBean.ResultBean selectCategory) {
        this.selectCategory = selectCategory;
    }
    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

}
