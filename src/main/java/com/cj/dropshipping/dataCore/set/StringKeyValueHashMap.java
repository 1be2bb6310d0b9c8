/*
 * A String-to-String map that stores null or empty values as empty strings, has chainable adders,
 * and can export itself as JSON through Gson.
 */
package com.cj.dropshipping.dataCore.set;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

public class StringKeyValueHashMap extends HashMap<String, String> {

    @Override
    public String put(String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so every stored value is non-null. For
        // example, put("a", null) stores "".
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return super.put(key, value);
    }

    public StringKeyValueHashMap addParam(String key, String value) {
        put(key, value);
        return this;
    }

    public StringKeyValueHashMap addParam(String key, int value) {
        put(key, value + "");
        return this;
    }

    public String toJsonString() {
        return new Gson().toJson(getHashMap());
    }

    public HashMap<String, String> getHashMap() {
        return this;
    }

}
