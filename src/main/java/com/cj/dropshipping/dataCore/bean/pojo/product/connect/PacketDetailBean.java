/*
 * Describes a response whose result is a ResultBean holding retrievalNum, count, totalPrice and a
 * list of ListBean entries. Each entry has a totalPrice of its own and adds identifier, name,
 * weight, status and quantity fields, nearly all as strings, with goodNum as the only int. These
 * are plain fields with getters and setters, and nothing here computes, checks or links them. So
 * the outer totalPrice is not derived from the entries, and count is not derived from the list.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class PacketDetailBean extends BaseNoResultResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String retrievalNum;
        /**
         * Its own field, not the list size: a count of 5 alongside a two-entry list is kept as is.
         */
        private int count;
        private List<ListBean> list;

        /**
         * Separate from each ListBean's totalPrice; no code here sums the entries into it. Because
         * it is text, it must be parsed before any arithmetic.
         */
        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRetrievalNum() {
            return retrievalNum;
        }

        public void setRetrievalNum(String retrievalNum) {
            this.retrievalNum = retrievalNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. Field names match JSON keys by exact case, so the lower-case pid
         * here would not pick up a key spelled PID.
         */
        public static class ListBean {
            /**
             * Per-entry total, distinct from ResultBean's totalPrice of the same name.
             */
            private String totalPrice;
            private String correlationNum;
            private String NAMEEN;
            /**
             * Pack counts are held as strings, like makePackNum, so numeric use needs parsing and
             * a null check.
             */
            private String usedPackNum;
            private String ID;
            private String WEIGHT;
            private String pid;
            /**
             * Status kept as text; its possible values are not checked here.
             */
            private String SALESTATUS;
            private String STANDARD;
            private String SELLPRICE;
            private String type;
            /**
             * Capitalised unlike the camel-case fields, so Gson fills it only from a key spelled
             * exactly Stockout.
             */
            private String Stockout;
            private String SHOPID;
            private String SKU;
            private String IMG;
            private String NAME;
            private String PACKINGKEY;
            private String makePackNum;
            /**
             * The only int in the entry; it is 0 when the key is absent.
             */
            private int goodNum;

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getPACKINGKEY() {
                return PACKINGKEY;
            }

            public void setPACKINGKEY(String PACKINGKEY) {
                this.PACKINGKEY = PACKINGKEY;
            }

            public String getCorrelationNum() {
                return correlationNum;
            }

            public void setCorrelationNum(String correlationNum) {
                this.correlationNum = correlationNum;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getUsedPackNum() {
                return usedPackNum;
            }

            public void setUsedPackNum(String usedPackNum) {
                this.usedPackNum = usedPackNum;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getSHOPID() {
                return SHOPID;
            }

            public void setSHOPID(String SHOPID) {
                this.SHOPID = SHOPID;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSALESTATUS() {
                return SALESTATUS;
            }

            public void setSALESTATUS(String SALESTATUS) {
                this.SALESTATUS = SALESTATUS;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getSELLPRICE() {
                return SELLPRICE;
            }

            public void setSELLPRICE(String SELLPRICE) {
                this.SELLPRICE = SELLPRICE;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getStockout() {
                return Stockout;
            }

            /**
             * The parameter differs from the field only by case, so the assignment needs no this
             * to reach the field.
             */
            public void setStockout(String stockout) {
                Stockout = stockout;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getWEIGHT() {
                return WEIGHT;
            }

            public void setWEIGHT(String WEIGHT) {
                this.WEIGHT = WEIGHT;
            }

            public String getMakePackNum() {
                return makePackNum;
            }

            public void setMakePackNum(String makePackNum) {
                this.makePackNum = makePackNum;
            }

            public String getSTANDARD() {
                return STANDARD;
            }

            public void setSTANDARD(String STANDARD) {
                this.STANDARD = STANDARD;
            }
        }
    }
}
