/*
 * Models the unread CJ notification summary: data carries a count and a short list of titles with
 * send times. cjInformNum is set apart from the list, so its value need not equal list.size().
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Unread CJ notifications: their count and the latest ones.
 */
public class QueryFromCJMapResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int cjInformNum;
        private List<ResultBean> list;

        public int getCjInformNum() {
            return cjInformNum;
        }

        public void setCjInformNum(int cjInformNum) {
            this.cjInformNum = cjInformNum;
        }

        public List<ResultBean> getList() {
            return list;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        public static class ResultBean {

            private String title;
            /**
             * sendDate is a primitive long, so when it is absent it reads 0 rather than null, and
             * a zero check is the only way to spot a missing time.
             */
            private long sendDate;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getSendDate() {
                return sendDate;
            }

            public void setSendDate(long sendDate) {
                this.sendDate = sendDate;
            }
        }
    }
}
