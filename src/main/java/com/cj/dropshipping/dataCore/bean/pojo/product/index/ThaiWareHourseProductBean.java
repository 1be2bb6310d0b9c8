/*
 * Response whose inherited result string is decoded lazily into a ResultBean of a total and
 * ListBean items. Each ListBean is a NormalCJProductInfoPojo extended with a productId.
 * setResultBean lets a caller place a bean directly, and a bean placed this way stops result from
 * being parsed.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class ThaiWareHourseProductBean extends BaseResponse {

    private ResultBean resultBean;

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * A bean that was set through setResultBean, or cached by an earlier call, takes priority over
     * result. A null or empty result yields an empty ResultBean, which is then cached.
     */
    public ResultBean getResultBean() {
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, new TypeToken<ResultBean>() {
            }.getType());
        }

        if (resultBean == null)
            resultBean = new ResultBean();
        return resultBean;
    }

    public static class ResultBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            // A null list comes back as a new empty list, which is not stored.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean  extends NormalCJProductInfoPojo {

        private String productId;

        public String getProductId() {
            return productId == null ? "" : productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }


    }


}
