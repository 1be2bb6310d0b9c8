/*
 * Gathers a shipping choice for a product: the receiving location, the selected country, the
 * warehouse it ships from, and the chosen logistics line with its fee, prices, delivery time,
 * code, remark and ids. Money values and ids are Strings held as set, the weight is a double and
 * translateAim is an int. Getters return fields unchanged, so anything never set reads as null, 0
 * or 0.0.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

public class TranslateFreeBean {

    /**
     * The three object fields below are types from the common module, stored by reference as
     * passed in.
     */
    private ProductReceiverCountryListBean.DataBean nativeLocation;

    private CountryBean selectCountry;

    private ProductStoreInventoryPojo.DataBean shippingFrom;

    /**
     * Like the other price fields, a String, so callers parse it before any arithmetic.
     */
    private String remoteFee;

    private String cast; // 邮费
    private String cnprice;
    private String price;
    private String logisticName;
    private String aging;
    private String code;
    private String remark;
    private String countryId;
    private String logisticsId;//   物流id

    private String shopType;// 平台类型
    /**
     * Its accessors are getmWeight and setmWeight, so the JavaBeans property name derived from
     * them is "mWeight".
     */
    private double mWeight;

    public int getTranslateAim() {
        return translateAim;
    }

    public void setTranslateAim(int translateAim) {
        this.translateAim = translateAim;
    }

    /**
     * The initializer runs at construction, so a new instance reads 0 until setTranslateAim is
     * called; no other value is rejected.
     */
    private int translateAim = 0; // 0是选择国家和运费   1选择省或城市


    public ProductReceiverCountryListBean.DataBean getNativeLocation() {
        return nativeLocation;
    }

    public void setNativeLocation(ProductReceiverCountryListBean.DataBean nativeLocation) {
        this.nativeLocation = nativeLocation;
    }

    public CountryBean getSelectCountry() {
        return selectCountry;
    }

    public void setSelectCountry(CountryBean selectCountry) {
        this.selectCountry = selectCountry;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }



    public String getRemoteFee() {
        return remoteFee;
    }

    public void setRemoteFee(String remoteFee) {
        this.remoteFee = remoteFee;
    }

    public ProductStoreInventoryPojo.DataBean getShippingFrom() {
        return shippingFrom;
    }

    public void setShippingFrom(ProductStoreInventoryPojo.DataBean shippingFrom) {
        this.shippingFrom = shippingFrom;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getCnprice() {
        return cnprice;
    }

    public void setCnprice(String cnprice) {
        this.cnprice = cnprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public String getAging() {
        return aging;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public double getmWeight() {
        return mWeight;
    }

    public void setmWeight(double mWeight) {
        this.mWeight = mWeight;
    }
}
