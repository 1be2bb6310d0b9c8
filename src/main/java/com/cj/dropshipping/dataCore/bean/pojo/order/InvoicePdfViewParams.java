/*
 * Carries an order id and an integer order type as a Parcelable, so the pair can be passed between
 * Android components and rebuilt on the other side through CREATOR.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoicePdfViewParams implements Parcelable {

    /**
     * These are the two type codes offered to callers; setOrderType and the constructor accept any
     * int without checking it against them.
     */
    public final static int TYPE_ZF=171;
    public final static int TYPE_DF=463;
    private String orderId;
    private int orderType;

    /**
     * Returns "" in place of null, but the field itself stays null and writeToParcel writes that
     * null.
     */
    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Reads the string then the int, the same order writeToParcel writes them; changing one order
     * without the other mismatches the fields.
     */
    protected InvoicePdfViewParams(Parcel in) {
        orderId = in.readString();
        orderType = in.readInt();
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public InvoicePdfViewParams(String orderId, int orderType) {
        this.orderId = orderId;
        this.orderType = orderType;
    }

    /**
     * Leaves orderId null and orderType 0, which matches neither type constant.
     */
    public InvoicePdfViewParams() {
    }

    public static final Creator<InvoicePdfViewParams> CREATOR = new Creator<InvoicePdfViewParams>() {
        @Override
        public InvoicePdfViewParams createFromParcel(Parcel in) {
            return new InvoicePdfViewParams(in);
        }

        @Override
        public InvoicePdfViewParams[] newArray(int size) {
            return new InvoicePdfViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(orderType);
    }
}
