/*
 * Holds one product entry that Gson fills from JSON and Realm stores, with several alternative
 * fields for the same data. The price can arrive in any of four differently spelled fields, and
 * getTrueSellPrice chooses among them. The image can likewise arrive in bigimg or bigImg.
 * SQL_TAG_NAME equals the name of the mineSqlTag field, so it can name that field in queries. The
 * rest are plain getters and setters with no checks.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

@RealmClass
public class IndexProductBean implements RealmModel{
    /**
     * Static constants are not stored as Realm columns. SQL_TAG_NAME spells the mineSqlTag field
     * name exactly, so renaming that field breaks any query built from this constant.
     */
    @Ignore
    public static final String SQL_TAG_NAME="mineSqlTag";
    /**
     * The remaining tag constants are distinct strings, each equal to its own constant name.
     */
    @Ignore
    public static final String SQL_TAG_NEW="SQL_TAG_NEW";
    @Ignore
    public static final String SQL_TAG_TRENDING="SQL_TAG_TRENDING";
    @Ignore
    public static final String SQL_TAG_RECOMMEND="SQL_TAG_RECOMMEND";
    @Ignore
    public static final String SQL_TAG_SOURCING="SQL_TAG_SOURCING";
    @Ignore
    public static final String SQL_TAG_CHEAP="SQL_TAG_CHEAP";

    /**
     * Gson reads this from either the isHaveVideo or the isHaveVide key and writes it back as
     * isHaveVideo. The value is a string, not a boolean.
     */
    @SerializedName(value = "isHaveVideo", alternate = "isHaveVide")
    private String isHaveVideo;//是否有视频
    private String isCollect;//是否是收藏数据
    private String salesCount;

    private String isAut;
    private String nowPrice;
    /**
     * bigimg and bigImg are separate columns that differ only in case. Each has its own accessor,
     * and nothing here copies one into the other.
     */
    private String bigimg;
    private String sellprice;
    private String id;
    private String isPersonalized;
    private String productId;
    /**
     * price has no accessor, so outside this class it is set only by reflection, such as Gson, and
     * read only through getTrueSellPrice.
     */
    private String price;
    private String sellPrice;
    private String mineSqlTag;
    /**
     * SELLPRICE, sellPrice and sellprice are three separate fields because Java names are
     * case-sensitive, so each one maps to a differently cased key.
     */
    private String SELLPRICE;
    private String nameEn;
    private String type;
    private String published;
    private String bigImg;
    /**
     * This is a primitive, so an absent value reads as 0.0 rather than null.
     */
    private double sellDiscount;
    private String saleStatus;
    private String flag;
    private String timeFlag;
    private String nameVal;
    private String yiXiaJia;
    /**
     * This is a primitive int that defaults to 0. Only the value 1 turns on the free-shipping logo
     * in isbShowFreeShippingLogo.
     */
    private int addMarkStatus;
    private String num;


    public String getIsAut() {
        return isAut;
    }

    public void setIsAut(String isAut) {
        this.isAut = isAut;
    }

    public double getSellDiscount() {
        return sellDiscount;
    }

    public void setSellDiscount(double sellDiscount) {
        this.sellDiscount = sellDiscount;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getBigimg() {
        return bigimg;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }


    public String getMineSqlTag() {
        return mineSqlTag;
    }

    public void setMineSqlTag(String mineSqlTag) {
        this.mineSqlTag = mineSqlTag;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameVal() {
        return nameVal;
    }

    public void setNameVal(String nameVal) {
        this.nameVal = nameVal;
    }
    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getIsHaveVideo() {
        return isHaveVideo;
    }

    public void setIsHaveVideo(String isHaveVideo) {
        this.isHaveVideo = isHaveVideo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSELLPRICE() {
        return SELLPRICE;
    }

    public void setSELLPRICE(String SELLPRICE) {
        this.SELLPRICE = SELLPRICE;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getYiXiaJia() {
        return yiXiaJia;
    }

    public void setYiXiaJia(String yiXiaJia) {
        this.yiXiaJia = yiXiaJia;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getAddMarkStatus() {
        return addMarkStatus;
    }

    public void setAddMarkStatus(int addMarkStatus) {
        this.addMarkStatus = addMarkStatus;
    }

    /**
     * 是否显示free shipping
     */
    public boolean isbShowFreeShippingLogo(){
        return getAddMarkStatus() == 1;
    }

    /**
     * Returns the first non-empty price in the order sellPrice, sellprice, price, then SELLPRICE,
     * where TextUtils.isEmpty counts both null and "" as empty. For example, with sellPrice "" and
     * sellprice "12.50", it returns "12.50". The last branch is not checked, so when all four are
     * empty the result may be null or "".
     */
    public String getTrueSellPrice() {
        if (!TextUtils.isEmpty(sellPrice)) {
            return sellPrice;
        } else if (!TextUtils.isEmpty(sellprice)) {
            return sellprice;
        } else if (!TextUtils.isEmpty(price)) {
            return price;
        } else {
            return SELLPRICE;
        }
    }
}
