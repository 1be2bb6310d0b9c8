/*
 * Plain mutable record for one product line: two product id strings, enname, a SKU and several
 * long quantity counts. It has no parent type and no logic, so each getter returns exactly what
 * was last set, or null or 0 if nothing was.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

public class OrderTrackPojo {


    /**
     * cjProductId and stanProductId are separate ids held side by side; nothing here ties one to
     * the other.
     */
    private String cjProductId;
    private String enname;
    /**
     * All quantities are long and unchecked. None is kept non-negative, and no relation between
     * them, such as a part count being at most quantity, is enforced.
     */
    private long inspectionQuantity;
    private long matchNeatQuantity;
    private long pickingQuantity;
    private long quantity;
    private long shipmentsQuantity;
    private String sku;
    private String stanProductId;
    private long stockoutQuantity;

    public String getCjProductId() {
        return cjProductId;
    }

    public void setCjProductId(String cjProductId) {
        this.cjProductId = cjProductId;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public long getInspectionQuantity() {
        return inspectionQuantity;
    }

    public void setInspectionQuantity(long inspectionQuantity) {
        this.inspectionQuantity = inspectionQuantity;
    }

    public long getMatchNeatQuantity() {
        return matchNeatQuantity;
    }

    public void setMatchNeatQuantity(long matchNeatQuantity) {
        this.matchNeatQuantity = matchNeatQuantity;
    }

    public long getPickingQuantity() {
        return pickingQuantity;
    }

    public void setPickingQuantity(long pickingQuantity) {
        this.pickingQuantity = pickingQuantity;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getShipmentsQuantity() {
        return shipmentsQuantity;
    }

    public void setShipmentsQuantity(long shipmentsQuantity) {
        this.shipmentsQuantity = shipmentsQuantity;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStanProductId() {
        return stanProductId;
    }

    public void setStanProductId(String stanProductId) {
        this.stanProductId = stanProductId;
    }

    public long getStockoutQuantity() {
        return stockoutQuantity;
    }

    public void setStockoutQuantity(long stockoutQuantity) {
        this.stockoutQuantity = stockoutQuantity;
    }
}
