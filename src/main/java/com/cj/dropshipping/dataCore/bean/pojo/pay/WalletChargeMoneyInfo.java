/*
 * Parcelable holder for one wallet top-up. It stores the amount, a currency type code, a benefits
 * rate, an EUR amount, a USD-to-EUR rate, the amount actually received and a type code. The class
 * computes none of these values from the others, so whoever fills it must keep them consistent.
 * Field declarations are scattered among the getters, but the parcel order is fixed by the Parcel
 * constructor and writeToParcel, not by the order of declaration.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletChargeMoneyInfo implements Parcelable {

    private double money;
    private int currencyType;
    private double benefitsRate;
    private double amountReceived;//实际到账

    public double getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(double amountReceived) {
        this.amountReceived = amountReceived;
    }

    public double getUsd2EurRate() {
        return usd2EurRate;
    }

    public void setUsd2EurRate(double usd2EurRate) {
        this.usd2EurRate = usd2EurRate;
    }

    private double usd2EurRate;
    private double eurMoney;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    /**
     * Reads money, currencyType, benefitsRate, eurMoney, type, usd2EurRate and amountReceived in
     * that order, which must stay identical to the order in writeToParcel.
     */
    protected WalletChargeMoneyInfo(Parcel in) {
        money = in.readDouble();
        currencyType = in.readInt();
        benefitsRate = in.readDouble();
        eurMoney = in.readDouble();
        type = in.readInt();
        usd2EurRate = in.readDouble();
        amountReceived = in.readDouble();
    }

    /**
     * Leaves every field at 0, so an instance that is never filled in parcels as all zeros.
     */
    public WalletChargeMoneyInfo() {
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public double getBenefitsRate() {
        return benefitsRate;
    }

    public void setBenefitsRate(double benefitsRate) {
        this.benefitsRate = benefitsRate;
    }

    public double getEurMoney() {
        return eurMoney;
    }

    public void setEurMoney(double eurMoney) {
        this.eurMoney = eurMoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read back at the same position in the Parcel constructor.
        dest.writeDouble(money);
        dest.writeInt(currencyType);
        dest.writeDouble(benefitsRate);
        dest.writeDouble(eurMoney);
        dest.writeInt(type);
        dest.writeDouble(usd2EurRate);
        dest.writeDouble(amountReceived);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletChargeMoneyInfo> CREATOR = new Creator<WalletChargeMoneyInfo>() {
        @Override
        public WalletChargeMoneyInfo createFromParcel(Parcel in) {
            return new WalletChargeMoneyInfo(in);
        }

        @Override
        public WalletChargeMoneyInfo[] newArray(int size) {
            return new WalletChargeMoneyInfo[size];
        }
    };
}
