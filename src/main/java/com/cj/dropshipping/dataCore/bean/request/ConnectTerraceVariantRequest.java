/*
 * Plain mutable bean holding the fields for one variant-connection request, set one by one through
 * setters and read back through matching getters. It has no behaviour beyond storage; nothing here
 * checks or converts values. Prices and weights are kept as text, so any parsing or formatting
 * happens in the code that fills or reads the bean.
 */
package com.cj.dropshipping.dataCore.bean.request;

public class ConnectTerraceVariantRequest {

    /**
     * Unlike every other field here, defaultArea has no initializer, so getDefaultArea returns
     * null until it is set.
     */
    private String  defaultArea;

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    /**
     * Each field from here on starts as an empty string, so a getter on an untouched field returns
     * "" rather than null; the setters do not guard against null, so passing null replaces that
     * default.
     */
    private String shopId = "";
    private String accPid = "";
    private String accVid = "";
    private String accSku = "";
    private String accPSku = "";
    private String accNameEn = "";
    private String accHref = "";
    /**
     * Both accPrice and the sellPrice and costPrice fields below are strings, so no numeric checks
     * or rounding happen in this bean.
     */
    private String accPrice = "";
    /**
     * Unit, Pid, Vid, PSku, Sku and NameEn are spelled with a leading capital, while their
     * accessors follow the usual getX and setX pattern; renaming a field means also renaming the
     * field references inside its accessors.
     */
    private String Unit = "";
    private String Pid = "";
    private String Vid = "";
    private String PSku = "";
    private String Sku = "";
    private String NameEn = "";
    private String sellPrice = "";
    private String costPrice = "";
    private String userId = "";
    private String userName = "";
    private String logistics = "";
    private String accimgurl = "";
    private String accstandard = "";
    private String imgurl = "";
    private String standard = "";

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAccPid() {
        return accPid;
    }

    public void setAccPid(String accPid) {
        this.accPid = accPid;
    }

    public String getAccVid() {
        return accVid;
    }

    public void setAccVid(String accVid) {
        this.accVid = accVid;
    }

    public String getAccSku() {
        return accSku;
    }

    public void setAccSku(String accSku) {
        this.accSku = accSku;
    }

    public String getAccPSku() {
        return accPSku;
    }

    public void setAccPSku(String accPSku) {
        this.accPSku = accPSku;
    }

    public String getAccNameEn() {
        return accNameEn;
    }

    public void setAccNameEn(String accNameEn) {
        this.accNameEn = accNameEn;
    }

    public String getAccHref() {
        return accHref;
    }

    public void setAccHref(String accHref) {
        this.accHref = accHref;
    }

    public String getAccPrice() {
        return accPrice;
    }

    public void setAccPrice(String accPrice) {
        this.accPrice = accPrice;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String Pid) {
        this.Pid = Pid;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String Vid) {
        this.Vid = Vid;
    }

    public String getPSku() {
        return PSku;
    }

    public void setPSku(String PSku) {
        this.PSku = PSku;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String Sku) {
        this.Sku = Sku;
    }

    public String getNameEn() {
        return NameEn;
    }

    public void setNameEn(String NameEn) {
        this.NameEn = NameEn;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getAccimgurl() {
        return accimgurl;
    }

    public void setAccimgurl(String accimgurl) {
        this.accimgurl = accimgurl;
    }

    public String getAccstandard() {
        return accstandard;
    }

    public void setAccstandard(String accstandard) {
        this.accstandard = accstandard;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * The packWeight accessors come before the field declaration; Java allows this because the
     * order of members inside a class does not matter. The field still starts as "".
     */
    public String getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    private String packWeight = "";

    /**
     * The originStatus accessors likewise refer to a field declared below them, and that field
     * also defaults to "".
     */
    public String getOriginStatus() {
        return originStatus;
    }

    public void setOriginStatus(String originStatus) {
        this.originStatus = originStatus;
    }

    private String originStatus = "";
}
