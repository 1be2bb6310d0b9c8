/*
 * Lists the tabs of two screens, own service products and shipments, pairing each tab's position
 * with a status string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

/**
 * 服务产品 购买和出货tab 枚举类
 *
 */
public enum ServiceProductTypeEnum {

    /**
     * 我的服务产品
     */
    MINE(0, "2"),
    /**
     * 审核中
     */
    MINE_REVIEWING(1, "0,1"),
    /**
     * 驳回
     */
    MINE_REJECTED(2, "80"),

    /**
     * 待发货/待入库
     */
    SHIPMENT_AWAITING_DELIVERY(0, "1"),
    /**
     * 已发货/已入库
     */
    SHIPMENT_DELIVERED(1, "2"),
    /**
     * 完成/已完成
     */
    SHIPMENT_COMPLETED(2, "4"),
    /**
     * 退货
     */
    SHIPMENT_REJECTED(3, "3"),


    ;

    /**
     * Positions repeat across the groups, for example MINE and SHIPMENT_AWAITING_DELIVERY both use
     * 0, so a position is unique only within one group.
     */
    private int tabPos;
    /**
     * A status may hold several values separated by commas, as MINE_REVIEWING does with 0,1.
     */
    private String status;

    ServiceProductTypeEnum(int tabPos, String status) {
        this.tabPos = tabPos;
        this.status = status;
    }

    public int getTabPos() {
        return tabPos;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * Builds a new array on each call, ordered so that each constant's index equals its tabPos: 0
     * to 2 here and 0 to 3 in the shipment group.
     */
    public static ServiceProductTypeEnum[] getMineServiceProductsEnums() {
        return new ServiceProductTypeEnum[]{MINE, MINE_REVIEWING, MINE_REJECTED};
    }

    public static ServiceProductTypeEnum[] getShipmentServiceProductsEnums() {
        return new ServiceProductTypeEnum[]{SHIPMENT_AWAITING_DELIVERY, SHIPMENT_DELIVERED, SHIPMENT_COMPLETED,
                SHIPMENT_REJECTED};
    }

}
