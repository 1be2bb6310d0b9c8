/*
 * Carries one order's payment figures (order number, amounts, counts, deduction, fees and
 * shipping) between Android components as a Parcelable, together with an order-type tag. The tag
 * is meant to hold one of three constants and defaults to the normal type. getPayPalType,
 * bDeliverOrder and bDirectOrder read the tag, either to pick a comma-joined payment type string
 * or to report which kind of order this is. The Parcel constructor and writeToParcel must read and
 * write the ten fields in the same order, or values land in the wrong fields after a round trip.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 订单支付信息,
 */
public class OrderPayInfo
        implements Parcelable {
    /**
     * 正常 订单类型
     */
    public static final String ORDER_PAY_TYPE_NORMAL = "ORDER_PAY_TYPE_NORMAL";
    /**
     * 问题件钱包支付订单类型
     */
    public static final String ORDER_PAY_TYPE_UNDELIVER = "ORDER_PAY_TYPE_UNDELIVER";
    /**
     * 直接购买
     */
    public static final String ORDER_PAY_TYPE_DIRECT = "ORDER_PAY_TYPE_DIRECT";

    /**
     * Defaults to ORDER_PAY_TYPE_NORMAL, so objects built by either public constructor count as
     * normal orders until setOrderType is called.
     */
    private String orderType = ORDER_PAY_TYPE_NORMAL;
    /**
     * These three are instance constants, not static ones, and getPayPalType returns one of them
     * unchanged.
     */
    private final String NORMAL_ORDER_PAY_PAL_TYPE = "paypal"; //普通订单
    private final String UNDELIVER_ORDER_PAY_PAL_TYPE = "problemPackage,payeezy"; //问题件订单
    private final String DIRECT_ORDER_PAY_PAL_TYPE = "accountBuyPaypal,payeezy"; //直接购买订单

    private String orderNo;//父订单号
    private double finalAmount;
    private int subOrders;
    private double total;
    private int quantity;
    private double deductible;//抵扣金额
    private double fees;
    private double shipping;
    private double actual;

    public OrderPayInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. orderType comes last, so a null
     * tag written there comes back null and is then treated as a normal order.
     */
    protected OrderPayInfo(Parcel in) {
        orderNo = in.readString();
        finalAmount = in.readDouble();
        subOrders = in.readInt();
        total = in.readDouble();
        quantity = in.readInt();
        deductible = in.readDouble();
        fees = in.readDouble();
        shipping = in.readDouble();
        actual = in.readDouble();
        orderType = in.readString();
    }

    /**
     * Takes no order type, so the tag stays at its default ORDER_PAY_TYPE_NORMAL; call
     * setOrderType afterwards for the other kinds.
     */
    public OrderPayInfo(String orderNo, double finalAmount, int subOrders, double total, int quantity, double deductible,
                        double fees, double shipping, double actual) {
        this.orderNo = orderNo;
        this.finalAmount = finalAmount;
        this.subOrders = subOrders;
        this.total = total;
        this.quantity = quantity;
        this.deductible = deductible;
        this.fees = fees;
        this.shipping = shipping;
        this.actual = actual;
    }

    /**
     * Matches the tag against the two special types and falls back to "paypal" for anything else,
     * including null or an unknown string. For example, a tag of ORDER_PAY_TYPE_DIRECT returns
     * "accountBuyPaypal,payeezy". TextUtils.equals treats a single null as unequal, so a null tag
     * never throws here.
     */
    public String getPayPalType() {
        if (TextUtils.equals(orderType, ORDER_PAY_TYPE_UNDELIVER))
            return UNDELIVER_ORDER_PAY_PAL_TYPE;
        else if (TextUtils.equals(orderType, ORDER_PAY_TYPE_DIRECT))
            return DIRECT_ORDER_PAY_PAL_TYPE;
        else
            return NORMAL_ORDER_PAY_PAL_TYPE;
    }

    /**
     * True only when the tag equals ORDER_PAY_TYPE_UNDELIVER; a normal or direct tag returns
     * false.
     */
    public boolean bDeliverOrder() {
        return TextUtils.equals(orderType, ORDER_PAY_TYPE_UNDELIVER);
    }

    public boolean bDirectOrder() {
        return TextUtils.equals(orderType, ORDER_PAY_TYPE_DIRECT);
    }


    /**
     * Unlike the numeric getters, which return their stored values as they are, this maps a null
     * order number to an empty string.
     */
    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public int getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(int subOrders) {
        this.subOrders = subOrders;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getDeductible() {
        return deductible;
    }

    public void setDeductible(double deductible) {
        this.deductible = deductible;
    }

    public double getFees() {
        return fees;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public double getShipping() {
        return shipping;
    }

    public void setShipping(double shipping) {
        this.shipping = shipping;
    }

    public double getActual() {
        return actual;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setActual(double actual) {
        this.actual = actual;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeDouble(finalAmount);
        dest.writeInt(subOrders);
        dest.writeDouble(total);
        dest.writeInt(quantity);
        dest.writeDouble(deductible);
        dest.writeDouble(fees);
        dest.writeDouble(shipping);
        dest.writeDouble(actual);
        // Written last to match the final read in the Parcel constructor. A new field must be
        // added at the same position on both sides.
        dest.writeString(orderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderPayInfo> CREATOR = new Creator<OrderPayInfo>() {
        @Override
        public OrderPayInfo createFromParcel(Parcel in) {
            return new OrderPayInfo(in);
        }

        @Override
        public OrderPayInfo[] newArray(int size) {
            return new OrderPayInfo[size];
        }
    };
}
