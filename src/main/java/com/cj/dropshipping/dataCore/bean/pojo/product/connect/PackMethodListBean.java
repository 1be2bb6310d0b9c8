/*
 * Describes a response whose result field is typed directly as a ResultBean, unlike the
 * string-held result of the BaseResponse-based beans. ResultBean pairs a count with a list of
 * ListBean entries. The count is its own field, not derived from the list, so the two can
 * disagree. Each entry holds its values mostly as strings plus two int fields, and three size
 * getters replace a missing value with "0".
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class PackMethodListBean extends BaseNoResultResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * long is a Java keyword, so the field is named longX and this annotation maps it to
             * the JSON key "long". Without it longX would never be filled.
             */
            @SerializedName("long")
            private String longX;
            /**
             * Int fields default to 0 when the JSON omits them, so a 0 cannot be told apart from
             * an absent value.
             */
            private int selectStatus;
            private String IMG;
            private String correlationNum;
            private String NAMEEN;
            private String width;
            private String ID;
            private String WEIGHT;
            private String STANDARD;
            private String SELLPRICE;

            public int getSelectStatus() {
                return selectStatus;
            }

            public void setSelectStatus(int selectStatus) {
                this.selectStatus = selectStatus;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getCorrelationNum() {
                return correlationNum;
            }

            public void setCorrelationNum(String correlationNum) {
                this.correlationNum = correlationNum;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            /**
             * Returns "0" when width is null or empty, so a caller parsing it as a number gets 0
             * instead of an exception. For example, "" gives "0" and "12" stays "12". The field
             * itself keeps whatever was set.
             */
            public String getWidth() {
                if (TextUtils.isEmpty(width))
                    return "0";
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Unlike the size getters, this returns the raw value, null included.
             */
            public String getWEIGHT() {
                return WEIGHT;
            }

            public void setWEIGHT(String WEIGHT) {
                this.WEIGHT = WEIGHT;
            }

            public String getSTANDARD() {
                return STANDARD;
            }

            public void setSTANDARD(String STANDARD) {
                this.STANDARD = STANDARD;
            }

            /**
             * Same "0" fallback as getWidth, applied to the value read from the JSON key "long".
             */
            public String getLongX() {
                if (TextUtils.isEmpty(longX))
                    return "0";
                return longX;
            }

            public void setLongX(String longX) {
                this.longX = longX;
            }

            public String getSELLPRICE() {
                return SELLPRICE;
            }

            public void setSELLPRICE(String SELLPRICE) {
                this.SELLPRICE = SELLPRICE;
            }

            public String getHeight() {
                if (TextUtils.isEmpty(height))
                    return "0";
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            /**
             * Declared after its accessors; field order does not matter to Gson, which binds
             * fields by name.
             */
            private String height;

            private int goodNum;

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

        }
    }
}
