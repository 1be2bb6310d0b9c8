/*
 * Turns a ticket's message list, delivered as JSON text in the inherited result field, into
 * ResultBean objects on demand. getResultBean parses with a fresh Gson that maps keys to field
 * names as written, so the upper-case names must match the JSON keys exactly. Each ResultBean
 * holds the writer's id, name and avatar, the message body, the attachment text and a Date.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The messages of a ticket; result holds the JSON text of the list.
 */
public class TicketDetailBean extends BaseResponse {

    private List<ResultBean> resultBean;

    /**
     * The result text parsed on first call and cached; null when there is no result.
     */
    public List<ResultBean> getResultBean() {
        // Once cached, later changes to result are not picked up. Malformed text throws Gson's
        // JsonSyntaxException out of the getter and leaves the cache empty.
        if (resultBean == null && !TextUtils.isEmpty(result)) {
            resultBean = new Gson().fromJson(result, new TypeToken<List<ResultBean>>() {
            }.getType());
        }
        return resultBean;
    }

    public static class ResultBean {

        private String OPERATORID;
        private String OPERATOREN; // name of the writer
        private String AVATAR;
        private String MESSAGE; // html
        private String ATTACHMENT; // image urls
        /**
         * A java.util.Date, so the JSON value must be in a form that Gson's default date handling
         * accepts, or the parse fails.
         */
        private Date MESSAGEDATE;

        public String getOPERATORID() {
            return OPERATORID;
        }

        public void setOPERATORID(String OPERATORID) {
            this.OPERATORID = OPERATORID;
        }

        public String getOPERATOREN() {
            return OPERATOREN;
        }

        public void setOPERATOREN(String OPERATOREN) {
            this.OPERATOREN = OPERATOREN;
        }

        public String getAVATAR() {
            return AVATAR;
        }

        public void setAVATAR(String AVATAR) {
            this.AVATAR = AVATAR;
        }

        public String getMESSAGE() {
            return MESSAGE;
        }

        public void setMESSAGE(String MESSAGE) {
            this.MESSAGE = MESSAGE;
        }

        public String getATTACHMENT() {
            return ATTACHMENT;
        }

        public void setATTACHMENT(String ATTACHMENT) {
            this.ATTACHMENT = ATTACHMENT;
        }

        public Date getMESSAGEDATE() {
            return MESSAGEDATE;
        }

        public void setMESSAGEDATE(Date MESSAGEDATE) {
            this.MESSAGEDATE = MESSAGEDATE;
        }
    }
}
