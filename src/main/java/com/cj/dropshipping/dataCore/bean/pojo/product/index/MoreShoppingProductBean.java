/*
 * Response whose inherited result string is decoded on demand into a ResultBean that holds two
 * product lists and a count.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class MoreShoppingProductBean extends BaseResponse {

    private ResultBean resultBean;

    /**
     * The parsed bean is cached, so result is parsed only on the first call made while it is
     * non-empty. If result is null or empty on that first call, an empty ResultBean is cached and
     * later text is never parsed. The return value is never null.
     */
    public ResultBean getResultBean() {
        if(!TextUtils.isEmpty(result) && resultBean==null)
            resultBean= new Gson().fromJson(result,ResultBean.class);

        if(resultBean==null)
            resultBean=new ResultBean();

        return resultBean;
    }

    /**
     * Gson fills these fields by their names, so the JSON keys are reptile, locationAll and
     * location; lists that are absent stay null.
     */
    public static class ResultBean {
        private List<NormalCJProductInfoPojo> reptile;
        private int locationAll;
        private List<NormalCJProductInfoPojo> location;
        public List<NormalCJProductInfoPojo> getReptile() {
            return reptile;
        }

        public void setReptile(List<NormalCJProductInfoPojo> reptile) {
            this.reptile = reptile;
        }

        public int getLocationAll() {
            return locationAll;
        }

        public void setLocationAll(int locationAll) {
            this.locationAll = locationAll;
        }

        public List<NormalCJProductInfoPojo> getLocation() {
            return location;
        }

        public void setLocation(List<NormalCJProductInfoPojo> location) {
            this.location = location;
        }
    }



}
