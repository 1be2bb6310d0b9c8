/*
 * Wraps an image-search response whose payload sits as a JSON string in the inherited result
 * field. On first access that string is parsed into a count plus a list of products.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.search;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * <span>@description: 图匹配图</span>
 */
public class SearchPhotoWithPhotoBean extends BaseResponse {

    private ResultBean resultBean;

    /**
     * Never returns null. If result is empty, it caches a fresh ResultBean with all set to 0 and
     * location null, and location can be null even after a parse. That empty object is kept, so a
     * result assigned afterwards is never parsed.
     */
    public ResultBean getResultBean() {

        if (!TextUtils.isEmpty(this.result) && resultBean == null) {
            this.resultBean = new Gson().fromJson(this.result, ResultBean.class);
        }

        if (resultBean == null) {
            resultBean = new ResultBean();
        }

        return resultBean;
    }

    public static class ResultBean {
        /**
         * all : 4642259
         */

        private int all;
        private List<NormalCJProductInfoPojo> location;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public List<NormalCJProductInfoPojo> getLocation() {
            return location;
        }

        public void setLocation(List<NormalCJProductInfoPojo> location) {
            this.location = location;
        }

    }
}
