/*
 * Response holding a list of advertisement entries, each with image, type and status strings. The
 * getters return an empty list or empty string in place of null, so callers can loop over and show
 * the values without null checks.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class IndexAdvertiseResponse extends BaseNoResultResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        // On null, a new empty list is returned on each call and is not stored in the field, so
        // adding to it does not change result.
        return result==null ? new ArrayList<>() : result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String img;
        private String type;
        private String status;

        public ResultBean(String img, String type, String status) {
            this.img = img;
            this.type = type;
            this.status = status;
        }

        public ResultBean() {
        }

        public String getImg() {
            return img==null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type==null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status==null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
