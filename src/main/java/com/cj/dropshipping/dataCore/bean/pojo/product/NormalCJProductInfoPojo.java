package com.cj.dropshipping.dataCore.bean.pojo.product;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;

/**
 * A CJ product as shown in product lists (search, category, warehouse, supplier store and
 * related products). The prices come from CJBaseProductInfoPojo. num and isAut are list counts
 * and flags as text; isHaveVideo is "HAVE_VIDEO" when the product has a video; isSource "0"
 * marks a product that is not a CJ product yet. bSourcingProduct is local state: such a product
 * is opened as a sourcing request instead of a product detail.
 */
public class NormalCJProductInfoPojo extends CJBaseProductInfoPojo {

    private String id;
    private String nameEn;
    private String english;
    private String bigImg;
    private String num;
    private String isAut;
    private String isHaveVideo;
    private String isSource;
    private String shop_id;
    private String shop_name;
    private String shop_logo;
    private boolean bSourcingProduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsAut() {
        return isAut;
    }

    public void setIsAut(String isAut) {
        this.isAut = isAut;
    }

    public String getIsHaveVideo() {
        return isHaveVideo;
    }

    public void setIsHaveVideo(String isHaveVideo) {
        this.isHaveVideo = isHaveVideo;
    }

    public String getIsSource() {
        return isSource;
    }

    public void setIsSource(String isSource) {
        this.isSource = isSource;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public boolean isbSourcingProduct() {
        return bSourcingProduct;
    }

    public void setbSourcingProduct(boolean bSourcingProduct) {
        this.bSourcingProduct = bSourcingProduct;
    }
}
