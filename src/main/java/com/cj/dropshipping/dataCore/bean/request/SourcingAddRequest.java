/*
 * Request body for one sourcing request, sent as a flat set of strings plus the int sourcetype.
 * Nothing in the class ties any field to sourcetype; the caller decides which fields to fill.
 * Unset strings stay null and are left out under default Gson settings.
 */
package com.cj.dropshipping.dataCore.bean.request;

/**
 * One sourcing request: sourcetype 0 comes from a store product, 1 from the user's own entry.
 */
public class SourcingAddRequest {

    private String productName;
    private String pid;
    /**
     * A string, so its format and currency are whatever the caller puts in; no number parsing
     * happens here.
     */
    private String price;
    private String imageUrl;
    private String sourceUrl;
    private String description;
    /**
     * userId and name are plain strings set by the caller; the class fills nothing from a session.
     */
    private String userId;
    private String name;
    /**
     * An int that defaults to 0, so an unset value reads as the store-product case.
     */
    private int sourcetype;
    private String country;
    private String shopId;
    private String shopName;
    /**
     * salesmanid and relateSalesman are separate strings; nothing keeps them consistent.
     */
    private String salesmanid;
    private String relateSalesman;
    private String purchasingType;
    /**
     * A string, not a number, and its spelling is the JSON key, so renaming the field changes the
     * key sent.
     */
    private String estimatedQuntity;
    private String supplierId;
    /**
     * sourceCategory and categoryName are set independently; nothing here checks that the name
     * matches the category.
     */
    private String sourceCategory;
    private String categoryName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSalesmanid() {
        return salesmanid;
    }

    public void setSalesmanid(String salesmanid) {
        this.salesmanid = salesmanid;
    }

    public String getRelateSalesman() {
        return relateSalesman;
    }

    public void setRelateSalesman(String relateSalesman) {
        this.relateSalesman = relateSalesman;
    }

    public String getPurchasingType() {
        return purchasingType;
    }

    public void setPurchasingType(String purchasingType) {
        this.purchasingType = purchasingType;
    }

    public String getEstimatedQuntity() {
        return estimatedQuntity;
    }

    public void setEstimatedQuntity(String estimatedQuntity) {
        this.estimatedQuntity = estimatedQuntity;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
