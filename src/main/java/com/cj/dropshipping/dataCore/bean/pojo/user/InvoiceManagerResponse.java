/*
 * Carries a list of invoice address records from a response, each a DataBean of string fields
 * whose getters return "" in place of null. DataBean implements Parcelable: writeToParcel writes
 * all sixteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Expose annotations mark which fields a Gson instance keeps when it
 * excludes unannotated fields. The default flag is stored as a "1" or "0" string and is also
 * offered as a boolean through isDefault and setDefaultValue.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class InvoiceManagerResponse extends BaseNoResultResponse {

    /**
     * Stays null when the response has no list, and only getList guards against that.
     */
    private List<DataBean> list;

    /**
     * For a null list this returns a new empty ArrayList on every call without storing it, so
     * items added to that returned list are lost. A non-null list is returned itself, so edits to
     * it do change this response.
     */
    public List<DataBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One invoice address record. Because it implements Parcelable, it can be put into an Intent
     * or Bundle and rebuilt on the other side.
     */
    public static class DataBean implements Parcelable {

        /**
         * Expose takes effect only on a Gson built with excludeFieldsWithoutExposeAnnotation. With
         * such a Gson, id and userOrgFlag are filled when reading JSON but left out when writing,
         * while every other field goes both ways. A default Gson ignores these annotations and
         * handles every field.
         */
        @Expose(serialize = false)
        private String id;
        @Expose(serialize = false)
        private String userOrgFlag; // 类型
        @Expose
        private String userOrgName; // 公司名称，个人名称
        @Expose
        private String userVatNumber; // 税号
        @Expose
        private String userEmail; // 邮箱
        @Expose
        private String userPhone; // 电话
        @Expose
        private String firstName;
        @Expose
        private String lastName;
        @Expose
        private String userAddress; // 详细地址1
        @Expose
        private String userAddressTwo;
        @Expose
        private String userCity;
        @Expose
        private String userProvince;
        @Expose
        private String userCountry;
        @Expose
        private String userCountryCode;
        @Expose
        private String userZip;
        @Expose
        private String isDefault;

        /**
         * True only for the exact string "1". Null, "0", "true" and " 1" all give false, because
         * TextUtils.equals compares the whole text and treats null as unequal to "1".
         */
        public boolean isDefault() {
            return TextUtils.equals(isDefault,"1");
        }

        /**
         * Stores the flag as "1" or "0" so it reads back correctly through isDefault.
         * setIsDefault, by contrast, stores whatever raw string it is given.
         */
        public void setDefaultValue(boolean isDefault) {
            this.isDefault = isDefault ? "1" : "0";
        }

        /**
         * Must be written out because declaring the Parcel constructor below removes the implicit
         * no-arg constructor.
         */
        public DataBean() {
        }

        /**
         * Each getter turns a null field into "" so callers can show or compare it without a null
         * check. The setters store null as given, so the field itself can still be null.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserOrgFlag() {
            return userOrgFlag == null ? "" : userOrgFlag;
        }

        public void setUserOrgFlag(String userOrgFlag) {
            this.userOrgFlag = userOrgFlag;
        }

        public String getUserOrgName() {
            return userOrgName == null ? "" : userOrgName;
        }

        public void setUserOrgName(String userOrgName) {
            this.userOrgName = userOrgName;
        }

        public String getUserVatNumber() {
            return userVatNumber == null ? "" : userVatNumber;
        }

        public void setUserVatNumber(String userVatNumber) {
            this.userVatNumber = userVatNumber;
        }

        public String getUserEmail() {
            return userEmail == null ? "" : userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserPhone() {
            return userPhone == null ? "" : userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getFirstName() {
            return firstName == null ? "" : firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName == null ? "" : lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getUserAddress() {
            return userAddress == null ? "" : userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getUserAddressTwo() {
            return userAddressTwo == null ? "" : userAddressTwo;
        }

        public void setUserAddressTwo(String userAddressTwo) {
            this.userAddressTwo = userAddressTwo;
        }

        public String getUserCity() {
            return userCity == null ? "" : userCity;
        }

        public void setUserCity(String userCity) {
            this.userCity = userCity;
        }

        public String getUserProvince() {
            return userProvince == null ? "" : userProvince;
        }

        public void setUserProvince(String userProvince) {
            this.userProvince = userProvince;
        }

        public String getUserCountry() {
            return userCountry == null ? "" : userCountry;
        }

        public void setUserCountry(String userCountry) {
            this.userCountry = userCountry;
        }

        public String getUserCountryCode() {
            return userCountryCode == null ? "" : userCountryCode;
        }

        public void setUserCountryCode(String userCountryCode) {
            this.userCountryCode = userCountryCode;
        }

        public String getUserZip() {
            return userZip == null ? "" : userZip;
        }

        public void setUserZip(String userZip) {
            this.userZip = userZip;
        }

        public String getIsDefault() {
            return isDefault == null ? "" : isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        /**
         * Reads the sixteen fields in exactly the order writeToParcel writes them. A Parcel
         * carries no field names, so adding, removing or reordering a field on one side only
         * shifts every later value into the wrong field. A null written by writeString comes back
         * as null here.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            userOrgFlag = in.readString();
            userOrgName = in.readString();
            userVatNumber = in.readString();
            userEmail = in.readString();
            userPhone = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            userAddress = in.readString();
            userAddressTwo = in.readString();
            userCity = in.readString();
            userProvince = in.readString();
            userCountry = in.readString();
            userCountryCode = in.readString();
            userZip = in.readString();
            isDefault = in.readString();
        }

        /**
         * Writes every field, including id and userOrgFlag. So a parcelled copy keeps them even
         * where Expose would drop them from JSON output.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(userOrgFlag);
            dest.writeString(userOrgName);
            dest.writeString(userVatNumber);
            dest.writeString(userEmail);
            dest.writeString(userPhone);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(userAddress);
            dest.writeString(userAddressTwo);
            dest.writeString(userCity);
            dest.writeString(userProvince);
            dest.writeString(userCountry);
            dest.writeString(userCountryCode);
            dest.writeString(userZip);
            dest.writeString(isDefault);
        }

        /**
         * Returns 0 because the object holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by name to rebuild DataBean objects and arrays from a
         * Parcel, so it must stay public, static and named CREATOR.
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
    }
}
