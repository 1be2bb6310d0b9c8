/*
 * Reply of the guest chat sign-in; result holds the chat account, which is Parcelable so that chat
 * screens can pass it on in an Intent. writeToParcel and the Parcel constructor move ID, name and
 * userName in that same order, and CREATOR rebuilds the bean from a Parcel.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import android.os.Parcel;
import android.os.Parcelable;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Guest chat sign-in: status 200 with the chat account, 201 when the email is already registered.
 */
public class ChatLoginBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The chat account; passed between chat screens in the Intent.
     */
    public static class ResultBean implements Parcelable {

        private String ID;
        private String name;
        private String userName;

        /**
         * Needed besides the Parcel constructor so the bean can be built empty and then filled
         * through the setters.
         */
        public ResultBean() {
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor: swapping name and userName on one side
            // only would silently swap their values after the trip.
            dest.writeString(this.ID);
            dest.writeString(this.name);
            dest.writeString(this.userName);
        }

        protected ResultBean(Parcel in) {
            this.ID = in.readString();
            this.name = in.readString();
            this.userName = in.readString();
        }

        /**
         * Must stay public, static, final and be named CREATOR, or Android cannot unparcel the
         * bean.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
