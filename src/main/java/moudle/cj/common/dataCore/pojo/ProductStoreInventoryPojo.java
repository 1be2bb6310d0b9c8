/*
 * Response body listing warehouse stock. Each DataBean pairs a warehouse (area id, English name,
 * country code) with a variant id and a piece count, and can travel between Android components as
 * a Parcelable. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them.
 */
package moudle.cj.common.dataCore.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Warehouses (and, per variant, the stock each holds).
 */
public class ProductStoreInventoryPojo extends BaseNoResultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        private String areaId;
        private String areaEn;
        private String countryCode;
        /**
         * Variant the stock count belongs to.
         */
        private String entityId;
        /**
         * Pieces in stock.
         */
        private int num;

        /**
         * Leaves every string null and num at 0.
         */
        public DataBean() {
        }

        /**
         * The order is areaId, areaEn, countryCode, entityId, then num, matching writeToParcel.
         * Changing one order without the other shifts every value into the wrong field.
         */
        protected DataBean(Parcel in) {
            areaId = in.readString();
            areaEn = in.readString();
            countryCode = in.readString();
            entityId = in.readString();
            num = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaId);
            dest.writeString(areaEn);
            dest.writeString(countryCode);
            dest.writeString(entityId);
            dest.writeInt(num);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Parcel looks up CREATOR to rebuild beans. createFromParcel delegates to the Parcel
         * constructor, and newArray returns an array of the given size filled with nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getAreaId() {
            return areaId;
        }

        public String getAreaEn() {
            return areaEn;
        }

        /**
         * The warehouse name: the ship-to form's warehouse picker shows each bean by toString.
         */
        @Override
        public String toString() {
            return areaEn;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getEntityId() {
            return entityId;
        }

        public int getNum() {
            return num;
        }
    }
}
