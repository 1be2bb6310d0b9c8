/*
 * Holds an order-list response whose result arrives as a raw JSON string and is turned into a
 * typed ResultBean on demand. getRealResult parses result with Gson the first time it finds no
 * cached bean and keeps the outcome in resultBeans, so later calls return that same instance.
 * ResultBean carries a total count, a status string, a group of counters and a list of
 * OrderListBean rows. A plain Gson instance with no naming policy fills each row from JSON by
 * exact field name.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class OrderDropshippingResponse extends BaseNoResultResponse {


    /**
     * Cache for the parsed result. It is null until getRealResult has parsed a non-null JSON
     * value, and setResult does not reset it when it changes the raw string.
     */
    private ResultBean resultBeans;

    /**
     * Parses the raw JSON result once and caches the parsed bean.
     */
    public ResultBean getRealResult() {
        // Parsing runs only while the cache is empty. If result is null, Gson returns null, so the
        // cache stays empty and each later call tries again. If the JSON is malformed, Gson throws
        // instead of returning.
        if (resultBeans == null) {
            Gson gson = new Gson();
            // A Gson instance with default settings matches JSON keys to Java field names
            // case-sensitively, so a key like "ORDERMONEY" fills only ORDERMONEY and never
            // orderAmount. Renaming any field in the nested beans silently stops it being filled.
            resultBeans = gson.fromJson(result, ResultBean.class);
        }
        return resultBeans;
    }


    /**
     * Raw JSON text of the result; it is the only input getRealResult reads.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Target type for Gson. Fields with no matching key keep Java defaults, so ints read 0 and
     * objects stay null.
     */
    public static class ResultBean {

        private AllOrderCount2Bean allOrderCount2;
        /**
         * A missing key gives 0, which cannot be told apart from an actual count of zero.
         */
        private int countNumber;
        private String fulfillmentStatus;
        /**
         * May be null when the key is absent, not just empty, so callers iterating it need a null
         * check.
         */
        private List<OrderListBean> orderList;

        public int getCountNumber() {
            return countNumber;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }

        public AllOrderCount2Bean getAllOrderCount2() {
            return allOrderCount2;
        }

        public void setAllOrderCount2(AllOrderCount2Bean allOrderCount2) {
            this.allOrderCount2 = allOrderCount2;
        }

        public String getFulfillmentStatus() {
            return fulfillmentStatus;
        }

        public void setFulfillmentStatus(String fulfillmentStatus) {
            this.fulfillmentStatus = fulfillmentStatus;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * Five int counters and the String field jiu, filled by key name. A counter absent from
         * the JSON stays 0 and jiu stays null.
         */
        public static class AllOrderCount2Bean {

            private int san;
            private int yi;
            private int er;
            private int si;
            private int wu;
            /**
             * Held as String, unlike the int counters beside it, so a numeric JSON value is read
             * as text rather than a number.
             */
            private String jiu;




            public int getSan() {
                return san;
            }

            public void setSan(int san) {
                this.san = san;
            }

            public int getYi() {
                return yi;
            }

            public void setYi(int yi) {
                this.yi = yi;
            }

            public int getEr() {
                return er;
            }

            public void setEr(int er) {
                this.er = er;
            }

            public int getSi() {
                return si;
            }

            public void setSi(int si) {
                this.si = si;
            }

            public int getWu() {
                return wu;
            }

            public void setWu(int wu) {
                this.wu = wu;
            }

            public String getJiu() {
                return jiu;
            }

            public void setJiu(String jiu) {
                this.jiu = jiu;
            }
        }

        /**
         * One order row. Upper-case and mixed-case field names are kept exactly, because Gson
         * reads each value from the key of the same name.
         */
        public static class OrderListBean {

            private String ID;
            private String MERCHANT_NUMBER;
            private String MERCHANT_NAME;
            private String ACCOUNT_NAME;
            private String ACCOUNTID;
            /**
             * Held as int, so a JSON value with a fraction or outside the int range makes Gson
             * fail the whole parse.
             */
            private int ORDERNUMBER;
            /**
             * orderAmount, ORDERMONEY and ORDERMONEYReality are three separate keys, each
             * defaulting to 0.0 when missing. Amounts are doubles, so sums of them can carry
             * binary rounding error.
             */
            private double orderAmount;
            private double ORDERMONEY;
            /**
             * Weight is kept as text, not a number, so any arithmetic needs the caller to parse it
             * first.
             */
            private String TOTAL_WEIGHT;
            private String STATUS;
            private String operator;
            /**
             * Typed Object, so Gson fills these with whatever shape the JSON holds: a String, a
             * Double for any number, a Boolean, a list or a map. Callers must check the runtime
             * type before casting.
             */
            private Object erpnote;
            private Object erpOrderNote;
            private Object disposeUser;
            private Object disposeDate;
            /**
             * date and paymentDate stay as the server's text, with no parsing or format check
             * here.
             */
            private String date;
            private String paymentDate;
            private double ORDERMONEYReality;
            /**
             * Per-row int counters; each defaults to 0 when its key is absent.
             */
            private int pending;
            private int fulfilling;
            private int closeOrder;
            private int resolve;
            private int inProgress;
            private int jiufen;
            private double serverPrice;
            /**
             * An int flag with no set of allowed values enforced here; it is 0 when absent.
             */
            private int paymentSign;
            /**
             * Like the other Object fields, its runtime type depends on the JSON value.
             */
            private Object updateDate;

            public int getPaymentSign() {
                return paymentSign;
            }

            public void setPaymentSign(int paymentSign) {
                this.paymentSign = paymentSign;
            }

            public int getJiufen() {
                return jiufen;
            }

            public void setJiufen(int jiufen) {
                this.jiufen = jiufen;
            }

            public int getInProgress() {
                return inProgress;
            }

            public void setInProgress(int inProgress) {
                this.inProgress = inProgress;
            }

            public int getResolve() {
                return resolve;
            }

            public void setResolve(int resolve) {
                this.resolve = resolve;
            }

            public int getCloseOrder() {
                return closeOrder;
            }

            public void setCloseOrder(int closeOrder) {
                this.closeOrder = closeOrder;
            }

            public int getFulfilling() {
                return fulfilling;
            }

            public void setFulfilling(int fulfilling) {
                this.fulfilling = fulfilling;
            }

            public int getPending() {
                return pending;
            }

            public void setPending(int pending) {
                this.pending = pending;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getMERCHANT_NUMBER() {
                return MERCHANT_NUMBER;
            }

            public void setMERCHANT_NUMBER(String MERCHANT_NUMBER) {
                this.MERCHANT_NUMBER = MERCHANT_NUMBER;
            }

            public String getMERCHANT_NAME() {
                return MERCHANT_NAME;
            }

            public void setMERCHANT_NAME(String MERCHANT_NAME) {
                this.MERCHANT_NAME = MERCHANT_NAME;
            }

            public String getACCOUNT_NAME() {
                return ACCOUNT_NAME;
            }

            public void setACCOUNT_NAME(String ACCOUNT_NAME) {
                this.ACCOUNT_NAME = ACCOUNT_NAME;
            }

            public String getACCOUNTID() {
                return ACCOUNTID;
            }

            public void setACCOUNTID(String ACCOUNTID) {
                this.ACCOUNTID = ACCOUNTID;
            }

            public int getORDERNUMBER() {
                return ORDERNUMBER;
            }

            public void setORDERNUMBER(int ORDERNUMBER) {
                this.ORDERNUMBER = ORDERNUMBER;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public double getORDERMONEY() {
                return ORDERMONEY;
            }

            public void setORDERMONEY(double ORDERMONEY) {
                this.ORDERMONEY = ORDERMONEY;
            }

            public String getTOTAL_WEIGHT() {
                return TOTAL_WEIGHT;
            }

            public void setTOTAL_WEIGHT(String TOTAL_WEIGHT) {
                this.TOTAL_WEIGHT = TOTAL_WEIGHT;
            }

            public String getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(String STATUS) {
                this.STATUS = STATUS;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public Object getErpnote() {
                return erpnote;
            }

            public void setErpnote(Object erpnote) {
                this.erpnote = erpnote;
            }

            public Object getErpOrderNote() {
                return erpOrderNote;
            }

            public void setErpOrderNote(Object erpOrderNote) {
                this.erpOrderNote = erpOrderNote;
            }

            public Object getDisposeUser() {
                return disposeUser;
            }

            public void setDisposeUser(Object disposeUser) {
                this.disposeUser = disposeUser;
            }

            public Object getDisposeDate() {
                return disposeDate;
            }

            public void setDisposeDate(Object disposeDate) {
                this.disposeDate = disposeDate;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public void setPaymentDate(String paymentDate) {
                this.paymentDate = paymentDate;
            }

            public double getORDERMONEYReality() {
                return ORDERMONEYReality;
            }

            public void setORDERMONEYReality(double ORDERMONEYReality) {
                this.ORDERMONEYReality = ORDERMONEYReality;
            }

            public double getServerPrice() {
                return serverPrice;
            }

            public void setServerPrice(double serverPrice) {
                this.serverPrice = serverPrice;
            }
        }
    }
}
