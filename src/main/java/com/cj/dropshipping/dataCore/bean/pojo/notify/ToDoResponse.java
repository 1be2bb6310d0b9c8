/*
 * Carries counts for five to-do categories inside one result object: fulfillFail, observer,
 * dispose, orderResend and orderShelving. Each category is its own small nested class holding an
 * int count, and the orderResend class holds two more counts. Any category object is null until
 * set, so a reader must check it before calling getCount.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Counts of the user's to-do lists.
 */
public class ToDoResponse extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Passed to the to-do screen as Gson JSON.
     */
    public static class ResultBean {

        /**
         * All five category fields start null; an int inside a category defaults to 0 when the
         * JSON gives the object but not its count.
         */
        private FulfillFailBean fulfillFail;
        private ObserverBean observer;
        private DisposeBean dispose;
        private OrderResendBean orderResend;
        private OrderShelving orderShelving;

        public FulfillFailBean getFulfillFail() {
            return fulfillFail;
        }

        public void setFulfillFail(FulfillFailBean fulfillFail) {
            this.fulfillFail = fulfillFail;
        }

        public ObserverBean getObserver() {
            return observer;
        }

        public void setObserver(ObserverBean observer) {
            this.observer = observer;
        }

        public DisposeBean getDispose() {
            return dispose;
        }

        public void setDispose(DisposeBean dispose) {
            this.dispose = dispose;
        }

        public OrderResendBean getOrderResend() {
            return orderResend;
        }

        public void setOrderResend(OrderResendBean orderResend) {
            this.orderResend = orderResend;
        }

        public OrderShelving getOrderShelving() {
            return orderShelving;
        }

        public void setOrderShelving(OrderShelving orderShelving) {
            this.orderShelving = orderShelving;
        }

        public static class FulfillFailBean {

            /**
             * Defaults to 0, so a missing count reads the same as zero items.
             */
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class ObserverBean {

            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class DisposeBean {

            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Undelivered parcels: all of them, those to resend and those to notify.
         */
        public static class OrderResendBean {

            /**
             * Holds a total count, and the other two counts are separate fields; nothing here ties
             * them to the total, so count need not equal their sum.
             */
            private int count;
            private int daiChongPai;
            private int daiTongZhiCount;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getDaiChongPai() {
                return daiChongPai;
            }

            public void setDaiChongPai(int daiChongPai) {
                this.daiChongPai = daiChongPai;
            }

            public int getDaiTongZhiCount() {
                return daiTongZhiCount;
            }

            public void setDaiTongZhiCount(int daiTongZhiCount) {
                this.daiTongZhiCount = daiTongZhiCount;
            }
        }

        /**
         * Unlike its siblings, this class name has no Bean suffix; renaming it touches only Java
         * code, since Gson binds JSON by field name, not class name.
         */
        public static class OrderShelving {

            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
