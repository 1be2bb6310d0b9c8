/*
 * Holds the several price fields a product payload may carry under different names and picks one
 * price string from them. getOriginSellPrice takes the first non-empty of sellprice, sellPrice,
 * SELLPRICE and price. getTrueSellPrice prefers nowPrice, then discountPrice, then a discounted
 * value from ProductUtils, then that same fallback order. addMarkStatus carries a display flag,
 * and 1 means the free-shipping logo shows.
 */
package com.cj.dropshipping.dataCore.bean.base;

import android.text.TextUtils;

import com.cj.dropshipping.utils.ProductUtils;

public abstract class CJBaseProductInfoPojo {
    protected String discountPrice;
    protected double sellDiscount;
    protected String nowPrice;
    protected String sellPrice;
    protected String sellprice;
    protected String SELLPRICE;
    private String price;
    //添加标识状态eg:是否免运费及添加状态等
    private int addMarkStatus;


    /**
     * Null and "" both count as empty here. When all four fields are empty the result is "".
     */
    public String getOriginSellPrice() {
        if (!TextUtils.isEmpty(sellprice)) {
            return sellprice;
        } else if (!TextUtils.isEmpty(sellPrice)) {
            return sellPrice;
        } else if (!TextUtils.isEmpty(SELLPRICE)) {
            return SELLPRICE;
        } else if (!TextUtils.isEmpty(price)) {
            return price;
        } else {
            return "";
        }
    }

    public String getNowPrice() {
        return nowPrice;
    }

    /**
     * Example: nowPrice null, discountPrice "", sellDiscount 80 means the ProductUtils branch
     * runs. With sellDiscount 100 the code instead falls through to the plain price fields.
     */
    public String getTrueSellPrice() {

        if (!TextUtils.isEmpty(nowPrice)) {
            return nowPrice;
        }

        if (!TextUtils.isEmpty(discountPrice)) {
            return discountPrice;
        }

        // A discount of 0 or 100 is treated as no discount. getNowPrice passed here is always null
        // or empty at this point, since a non-empty nowPrice has already returned above.
        if (sellDiscount != 0 && sellDiscount != 100) {
            //有折扣
            //计算实际值
            return ProductUtils.getSmallPrice(getOriginSellPrice(), getNowPrice(), sellDiscount);
        }

        // Same order as getOriginSellPrice, so with no discount both methods give the same string.
        if (!TextUtils.isEmpty(sellprice)) {
            return sellprice;
        } else if (!TextUtils.isEmpty(sellPrice)) {
            return sellPrice;
        } else if (!TextUtils.isEmpty(SELLPRICE)) {
            return SELLPRICE;
        } else if (!TextUtils.isEmpty(price)) {
            return price;
        } else {
            return "";
        }
    }

    public int getAddMarkStatus() {
        return addMarkStatus;
    }

    public void setAddMarkStatus(int addMarkStatus) {
        this.addMarkStatus = addMarkStatus;
    }

    public double getSellDiscount() {
        return sellDiscount;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setSellDiscount(double sellDiscount) {
        this.sellDiscount = sellDiscount;
    }

    public void setSELLPRICE(String SELLPRICE) {
        this.SELLPRICE = SELLPRICE;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public boolean isbShowFreeShippingLogo() {
        return addMarkStatus == 1;
    }
}
