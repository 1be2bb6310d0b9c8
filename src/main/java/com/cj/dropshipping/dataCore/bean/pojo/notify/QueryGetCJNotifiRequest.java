/*
 * Builds the body for the paged CJ notification query: pageNum and pageSize pick the page, and
 * data.userId names the user whose notifications are asked for.
 */
package com.cj.dropshipping.dataCore.bean.pojo.notify;

/**
 * Body of the paged CJ notification list query.
 */
public class QueryGetCJNotifiRequest {

    private int pageNum;
    private int pageSize;
    /**
     * data starts null, and pageNum and pageSize start at 0, until they are set.
     */
    private DataBean data;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
