/*
 * Response whose inherited result string is decoded lazily by Gson into a ResultBean with a total
 * count, stored under the key totle, and a product list.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class MoreUSWareHourseProductBean extends BaseResponse {

    private ResultBean resultBean;

    /**
     * Parses only when result is non-empty and nothing is cached yet; otherwise it returns the
     * cached bean or caches an empty one. The return is never null, but an empty first read stops
     * any later parsing.
     */
    public ResultBean getResultBean() {
        if(!TextUtils.isEmpty(result) && resultBean==null)
            resultBean= new Gson().fromJson(result, new TypeToken<ResultBean>(){}.getType());

        if(resultBean==null)
            resultBean=new ResultBean();

        return resultBean;
    }

    public static class ResultBean {
        private long totle;
        private List<NormalCJProductInfoPojo> list;

        public long getTotle() {
            return totle;
        }

        public void setTotle(long totle) {
            this.totle = totle;
        }

        public List<NormalCJProductInfoPojo> getList() {
            return list;
        }

        public void setList(List<NormalCJProductInfoPojo> list) {
            this.list = list;
        }
    }



}
