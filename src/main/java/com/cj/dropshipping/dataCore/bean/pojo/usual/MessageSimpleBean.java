/*
 * Response whose inherited result string Gson parses into an EntitySimpleBean on first access,
 * caching it in resultBean.
 */
package com.cj.dropshipping.dataCore.bean.pojo.usual;

import android.text.TextUtils;

import com.google.gson.Gson;

import moudle.cj.common.base.pojo.BaseResponse;

public class MessageSimpleBean extends BaseResponse {
    private EntitySimpleBean resultBean;

  /**
   * Never returns null. When result is empty, or parses to null as the JSON text null does, a
   * default EntitySimpleBean with selected false is stored and returned.
   */
  public EntitySimpleBean getResultBean() {
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, EntitySimpleBean.class);
        }
        if (resultBean == null) {
            resultBean = new EntitySimpleBean();
        }
        return resultBean;
    }

    public static class EntitySimpleBean {
        boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
