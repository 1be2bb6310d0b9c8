/*
 * Carries an order's action log as a list of entries, each holding when the action happened and
 * its text.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The log of an order: one entry per action, newest first.
 */
public class OrderLog extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept as text exactly as received. Nothing here parses it, so any date formatting or
         * sorting is left to whoever reads this entry.
         */
        private String createdate;
        private String translation; // the action, in the user's language

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }
    }
}
