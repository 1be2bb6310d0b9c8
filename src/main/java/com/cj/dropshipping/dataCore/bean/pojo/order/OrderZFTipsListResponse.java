package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Tips to show before an order goes on; the first one is shown.
 */
public class OrderZFTipsListResponse extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * The tip to show: the first of the list, or null when there is none.
     */
    public ResultBean getRealResult() {
        if (result == null || result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    public static class ResultBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
