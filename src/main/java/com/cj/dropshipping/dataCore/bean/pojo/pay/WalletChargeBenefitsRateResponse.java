/*
 * Carries per-currency lists of BenefitsRate tiers, one list under USD and one under EUR. Each
 * tier holds a benefits value with low and hight bounds. DataBean's list getters never return
 * null, although getData itself can. BenefitsRate is Parcelable, so single tiers can be passed
 * between Android components and rebuilt through CREATOR.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class WalletChargeBenefitsRateResponse extends BaseNoResultResponse {


    /**
     * code : 200
     * message : 成功
     * data : {"USD":[{"benefits":0,"low":500,"hight":1000},{"benefits":0.08,"low":1001,"hight":3000},{"benefits":0.12,"low":3001,"hight":999999}],"EUR":[{"benefits":0.08,"low":1200,"hight":1000},{"benefits":0.08,"low":1001,"hight":3001},{"benefits":0.12,"low":3001,"hight":99999}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BenefitsRate> USD;
        private List<BenefitsRate> EUR;

        /**
         * When USD is null, this returns a new empty list on each call without storing it, so
         * items added to that list are lost. Use setUSD to attach a list that should persist.
         */
        public List<BenefitsRate> getUSD() {
            return USD == null ? new ArrayList<>() : USD;
        }

        public void setUSD(List<BenefitsRate> USD) {
            this.USD = USD;
        }

        /**
         * Same rule as getUSD, applied to the EUR list.
         */
        public List<BenefitsRate> getEUR() {
            return EUR == null ? new ArrayList<>() : EUR;
        }

        public void setEUR(List<BenefitsRate> EUR) {
            this.EUR = EUR;
        }
    }

    public static class BenefitsRate implements Parcelable {
        /**
         * benefits : 0.000000
         * low : 5.000000
         * hight : 1000.000000
         */

        private Double benefits;
        /**
         * benefits is a boxed Double and may be null, while low and hight are primitives that stay
         * 0 when unset.
         */
        private double low;
        private double hight;

        public BenefitsRate() {
        }

        public BenefitsRate(Double benefits, double low, double hight) {
            this.benefits = benefits;
            this.low = low;
            this.hight = hight;
        }

        /**
         * Reads in the order writeToParcel writes: benefits through readValue so that a null
         * survives, then low, then hight.
         */
        protected BenefitsRate(Parcel in) {
            benefits = (Double) in.readValue(Double.class.getClassLoader());
            low = in.readDouble();
            hight = in.readDouble();
        }

        /**
         * May return null, and unboxing it into a double without a check throws
         * NullPointerException.
         */
        public Double getBenefits() {
            return benefits;
        }

        public void setBenefits(Double benefits) {
            this.benefits = benefits;
        }

        public double getLow() {
            return low;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public double getHight() {
            return hight;
        }

        public void setHight(double hight) {
            this.hight = hight;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps a null benefits, so it may still be null after a round trip.
            dest.writeValue(benefits);
            dest.writeDouble(low);
            dest.writeDouble(hight);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BenefitsRate> CREATOR = new Creator<BenefitsRate>() {
            @Override
            public BenefitsRate createFromParcel(Parcel in) {
                return new BenefitsRate(in);
            }

            @Override
            public BenefitsRate[] newArray(int size) {
                return new BenefitsRate[size];
            }
        };
    }
}
