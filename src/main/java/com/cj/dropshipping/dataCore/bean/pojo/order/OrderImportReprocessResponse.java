/*
 * Holds the per-order outcome of an import reprocessing request as a list of ResultBean entries.
 * Each entry pairs a success flag with its messages.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Result of regenerating imported orders, one entry per order.
 */
public class OrderImportReprocessResponse extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private boolean result;
        /**
         * Several messages can come back for one order. The list stays null until set, so callers
         * must check it before iterating.
         */
        private List<String> message;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public List<String> getMessage() {
            return message;
        }

        public void setMessage(List<String> message) {
            this.message = message;
        }
    }
}
