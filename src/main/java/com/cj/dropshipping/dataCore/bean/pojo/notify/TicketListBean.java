/*
 * Turns the user's ticket list, delivered as JSON text in the inherited result field, into objects
 * on demand. getResultBean parses with a fresh Gson that maps keys to field names as written,
 * giving a list whose ResultBean entries each wrap an issues list. IssuesBean carries one ticket's
 * id, serial, subject, type, status code, first date, reply flag and estimate texts.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The user's tickets; result holds the JSON text of a list whose first entry carries the tickets.
 */
public class TicketListBean extends BaseResponse {

    private List<ResultBean> resultBean;

    /**
     * The result text parsed on first call and cached; null when there is no result.
     */
    public List<ResultBean> getResultBean() {
        // Once cached, later changes to result are not picked up, and malformed text throws Gson's
        // JsonSyntaxException with nothing cached. Read tickets as
        // getResultBean().get(0).getIssues() only after checking that the list is non-null and
        // non-empty.
        if (resultBean == null && !TextUtils.isEmpty(result)) {
            resultBean = new Gson().fromJson(result, new TypeToken<List<ResultBean>>() {
            }.getType());
        }
        return resultBean;
    }

    public static class ResultBean {

        /**
         * issues is null when the entry has no such key.
         */
        private List<IssuesBean> issues;

        public List<IssuesBean> getIssues() {
            return issues;
        }

        public void setIssues(List<IssuesBean> issues) {
            this.issues = issues;
        }

        /**
         * One ticket; passed to the detail and review screens in the Intent.
         */
        public static class IssuesBean implements Serializable {

            /**
             * Every field is a String, int, Date or Boolean, all of which are Serializable; adding
             * a field of a type that is not Serializable makes serializing the ticket fail with
             * NotSerializableException.
             */
            private String ID;
            private String SERIAL;
            private String SUBJECT;
            private String TYPE;
            /**
             * Primitive int: it reads 0 when absent.
             */
            private int STATUS;
            private Date FIRSTISSUEDATE;
            /**
             * Boxed Boolean, so it reads null when absent. Boolean.TRUE.equals(...) avoids the
             * NullPointerException that unboxing in an if would throw. Gson matches it to the key
             * cJReplyStatus exactly, with the lower-case c.
             */
            private Boolean cJReplyStatus; // CJ has replied
            private String estimate;
            private String estimateExplain;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSERIAL() {
                return SERIAL;
            }

            public void setSERIAL(String SERIAL) {
                this.SERIAL = SERIAL;
            }

            public String getSUBJECT() {
                return SUBJECT;
            }

            public void setSUBJECT(String SUBJECT) {
                this.SUBJECT = SUBJECT;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public Date getFIRSTISSUEDATE() {
                return FIRSTISSUEDATE;
            }

            public void setFIRSTISSUEDATE(Date FIRSTISSUEDATE) {
                this.FIRSTISSUEDATE = FIRSTISSUEDATE;
            }

            public String getEstimate() {
                return estimate;
            }

            public void setEstimate(String estimate) {
                this.estimate = estimate;
            }

            public String getEstimateExplain() {
                return estimateExplain;
            }

            public void setEstimateExplain(String estimateExplain) {
                this.estimateExplain = estimateExplain;
            }

            public Boolean getcJReplyStatus() {
                return cJReplyStatus;
            }

            public void setcJReplyStatus(Boolean cJReplyStatus) {
                this.cJReplyStatus = cJReplyStatus;
            }
        }
    }
}
