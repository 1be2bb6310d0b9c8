/*
 * Holds the list of industries as a response whose data is a list of DataBean entries, each an id,
 * a name and a local selection flag.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The industries a forum user can pick for the profile.
 */
public class ForumIndustryListBean extends BaseNoResultResponse {

    /**
     * A bare list, not a wrapper with a list inside as in the paged beans; null when not set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One industry. bSelect is local selection state.
     */
    public static class DataBean {

        private String id;
        private String industryName;
        /**
         * False by default, so a freshly built list starts with nothing selected.
         */
        private boolean bSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }
    }
}
