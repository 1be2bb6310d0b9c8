/*
 * Builds one product view-history entry from any of three product source types, copying id, image,
 * name, price, discount and a mark status into one common shape. id, imageUrl, name and price
 * start as "", so an entry built from a null NormalCJProductInfoPojo or IndexProductBean keeps
 * those empty values. The free-shipping check reads the copied mark status.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeProduceBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

public class ViewProductHistoryBean {
    private String id = "";
    private String imageUrl = "";
    private String name = "";
    private String price = "";
    /**
     * Unlike the fields above, english and nowPrice have no initializer, so they stay null until
     * set.
     */
    private String english;
    private double sellDiscount;
    private String nowPrice;

    private int addMarkStatus;  // 标志位，FreeShipping Logo需要


    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    /**
     * A null bean returns early and keeps the defaults; otherwise each field takes the getter's
     * value as is, so a null from a getter replaces the "" default.
     */
    public ViewProductHistoryBean(NormalCJProductInfoPojo bean) {
        if (bean == null) {
            return;
        }
        this.id = bean.getId();
        this.imageUrl = bean.getBigImg();
        this.name = bean.getNameEn();
        this.price = bean.getOriginSellPrice();
        this.english = bean.getEnglish();
        this.sellDiscount = bean.getSellDiscount();
        this.nowPrice = bean.getNowPrice();
        this.addMarkStatus = bean.getAddMarkStatus();
    }

    /**
     * Has no null check, so bean must be non-null or the first getter call throws
     * NullPointerException; english and nowPrice are not set here and stay null.
     */
    public ViewProductHistoryBean(SubscribeProduceBean.ResultBean.ProductManualBean bean) {
        this.id = bean.getProductid();
        this.imageUrl = bean.getImg();
        this.name = bean.getProductname();
        this.price = bean.getOriginSellPrice();
        this.sellDiscount = bean.getSellDiscount();
        this.addMarkStatus = bean.getAddMarkStatus();
    }

    /**
     * Image and price are set first, then overwritten by the lower-case variants when these are
     * non-empty.
     */
    public ViewProductHistoryBean(IndexProductBean bean) {
        if (bean == null) {
            return;
        }
        this.id = bean.getId();
        this.imageUrl = bean.getBigImg();
        this.name = bean.getNameEn();
        this.price = bean.getSELLPRICE();
        this.sellDiscount = bean.getSellDiscount();
        if (!TextUtils.isEmpty(bean.getBigimg())) {
            this.imageUrl = bean.getBigimg();
        }
        if (!TextUtils.isEmpty(bean.getSELLPRICE())) {
            this.price = bean.getSELLPRICE();
        }
        // getSellPrice wins over getSELLPRICE when non-empty: with SELLPRICE "5.00" and sellPrice
        // "4.50" price ends as "4.50", and with sellPrice empty it stays "5.00".
        if (!TextUtils.isEmpty(bean.getSellPrice())) {
            this.price = bean.getSellPrice();
        }
        this.nowPrice = bean.getNowPrice();
        this.addMarkStatus = bean.getAddMarkStatus();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getSellDiscount() {
        return sellDiscount;
    }

    public void setSellDiscount(double sellDiscount) {
        this.sellDiscount = sellDiscount;
    }

    /**
     * True only when addMarkStatus equals 1; the default 0 and any other value give false.
     */
    public boolean isbShowFreeShippingLogo() {
        return this.addMarkStatus == 1;
    }
}
