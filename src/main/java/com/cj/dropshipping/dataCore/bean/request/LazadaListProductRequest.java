/*
 * Request body for listing one product to a Lazada shop: plain strings for shop, product, shipping
 * route and region, plus a list of AttributeBean entries, each a name with options and a boolean
 * flag. No field is checked or derived here. Every value goes out as the caller set it, with the
 * field's own name as its JSON key.
 */
package com.cj.dropshipping.dataCore.bean.request;

import java.util.List;

/**
 * Body of listing a product to a Lazada store.
 */
public class LazadaListProductRequest {

    private String logistics;
    /**
     * fromCode and toCode are sent as independent strings; nothing here checks that they form a
     * valid pair.
     */
    private String fromCode;
    private String toCode;
    private String shopId;
    /**
     * The underscore name is itself the JSON key; renaming it to match the camelCase siblings
     * would change the key sent.
     */
    private String product_type;
    private String pid;
    private String country;
    private String listType;
    private String ventures;
    /**
     * A single string, not a list, so several variants must be packed into this text by the
     * caller.
     */
    private String variants;
    private String defaultArea;
    private String areaId;
    /**
     * Null drops the key under default Gson settings; an empty list sends [].
     */
    private List<AttributeBean> attribute;

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getFromCode() {
        return fromCode;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public String getToCode() {
        return toCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getVentures() {
        return ventures;
    }

    public void setVentures(String ventures) {
        this.ventures = ventures;
    }

    public String getVariants() {
        return variants;
    }

    public void setVariants(String variants) {
        this.variants = variants;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<AttributeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<AttributeBean> attribute) {
        this.attribute = attribute;
    }

    public static class AttributeBean {

        private String name;
        /**
         * Options are one string, not a list, so several values are joined by the caller in
         * whatever form the server expects.
         */
        private String options;
        /**
         * A primitive boolean, so each attribute always sends true or false, and a new
         * AttributeBean starts at false.
         */
        private boolean variationSpecifics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public boolean isVariationSpecifics() {
            return variationSpecifics;
        }

        public void setVariationSpecifics(boolean variationSpecifics) {
            this.variationSpecifics = variationSpecifics;
        }
    }
}
