/*
 * Parses the inherited JSON result text into a list of CategoryResultRealmBean with Gson on first
 * request and caches it.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class CategoryRealmBean extends BaseResponse {

    private List<CategoryResultRealmBean> resultBean;

    public List<CategoryResultRealmBean> getResultBean() {
        // Parses only while nothing is cached, so later changes to result are not seen.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CategoryResultRealmBean>>() {
            }.getType();

            resultBean = gson.fromJson(result, type);
        }

        // An empty result or JSON null gives an empty list, never null.
        if (resultBean == null) {
            resultBean = new ArrayList<>();
        }

        return resultBean;
    }
}
