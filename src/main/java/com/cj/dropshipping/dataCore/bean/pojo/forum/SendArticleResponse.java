/*
 * Response to sending an article. Its payload holds a new-user flag, a remaining day count and a
 * first-purchase flag, read from JSON by Gson.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import com.google.gson.annotations.SerializedName;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class SendArticleResponse extends BaseNoResultResponse {

    /**
     * Gson fills this from a key named data or, failing that, result, so either server shape fills
     * the same field. It stays null if neither key is present.
     */
    @SerializedName(value = "data", alternate = {"result"})
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //0:新用户
        private int pcfirst;
        //剩余天数
        private int days;
        //是否首次购买产品
        private int first;

        public int getPcfirst() {
            return pcfirst;
        }

        public void setPcfirst(int pcfirst) {
            this.pcfirst = pcfirst;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }
    }
}
