/*
 * Carries the user's payment-account authorization in a DataBean that also lists one BalanceBean
 * per currency. Both nested types implement Parcelable, so an authorization and its balances can
 * be written to a Parcel and rebuilt from it. Each writeToParcel writes its fields in a fixed
 * order, and the matching Parcel constructor reads them back in that same order. The CREATOR of
 * each type calls that constructor.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The user's Payoneer authorization; null result when there is none.
 */
public class WalletPayoneerAuthResponse extends BaseNoResultResponse {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    /**
     * authFlag: payments are authorized; account: the Payoneer account; balanceList: one balance per currency.
     */
    public static class DataBean implements Parcelable {

        private boolean authFlag;
        private String account;
        private List<BalanceBean> balanceList;

        /**
         * Public no-argument constructor for building instances outside the Parcel path. All
         * fields start false or null.
         */
        public DataBean() {
        }

        public boolean isAuthFlag() {
            return authFlag;
        }

        public void setAuthFlag(boolean authFlag) {
            this.authFlag = authFlag;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public List<BalanceBean> getBalanceList() {
            return balanceList;
        }

        public void setBalanceList(List<BalanceBean> balanceList) {
            this.balanceList = balanceList;
        }

        @Override
        public int describeContents() {
            // 0 because nothing written contains a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag goes out as byte 1 or 0. The reader turns any non-zero byte back into true.
            dest.writeByte(this.authFlag ? (byte) 1 : (byte) 0);
            dest.writeString(this.account);
            // writeTypedList writes each BalanceBean through its own writeToParcel. A null list is
            // written as a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(this.balanceList);
        }

        /**
         * Reads in exactly the order writeToParcel wrote: flag, account, list. Reordering either
         * side shifts every later field and corrupts the result.
         */
        protected DataBean(Parcel in) {
            this.authFlag = in.readByte() != 0;
            this.account = in.readString();
            // Needs BalanceBean.CREATOR to build each element.
            this.balanceList = in.createTypedArrayList(BalanceBean.CREATOR);
        }

        /**
         * Parcelable requires this public static CREATOR field to unmarshal a DataBean. newArray
         * backs typed arrays of it.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * currencyType 0 is USD; balanceAmount is the amount as text.
         */
        public static class BalanceBean implements Parcelable {

            private String balanceId;
            /**
             * An int, so an unset currency is indistinguishable from type 0.
             */
            private int currencyType;
            private String balanceAmount;

            public BalanceBean() {
            }

            public String getBalanceId() {
                return balanceId;
            }

            public void setBalanceId(String balanceId) {
                this.balanceId = balanceId;
            }

            public int getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(int currencyType) {
                this.currencyType = currencyType;
            }

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public void setBalanceAmount(String balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.balanceId);
                dest.writeInt(this.currencyType);
                dest.writeString(this.balanceAmount);
            }

            /**
             * Mirrors writeToParcel: string, int, string, in that order.
             */
            protected BalanceBean(Parcel in) {
                this.balanceId = in.readString();
                this.currencyType = in.readInt();
                this.balanceAmount = in.readString();
            }

            public static final Creator<BalanceBean> CREATOR = new Creator<BalanceBean>() {
                @Override
                public BalanceBean createFromParcel(Parcel source) {
                    return new BalanceBean(source);
                }

                @Override
                public BalanceBean[] newArray(int size) {
                    return new BalanceBean[size];
                }
            };
        }
    }
}
