/*
 * A String-to-String HashMap for request parameters: put stores null or empty values as empty
 * strings, addParam chains puts, and toJsonString serializes the map with Gson.
 */
package moudle.cj.common.dataCore.data;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

public class StringKeyValueHashMap extends HashMap<String, String> {
    @Override
    public String put(String key, String value) {
        // TextUtils.isEmpty is true for null too, so a null value reaches the JSON as "" and never
        // as null.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return super.put(key, value);
    }

    public StringKeyValueHashMap addParam(String k, String v) {
        put(k, v);
        return this;
    }

    public String toJsonString() {
        return new Gson().toJson(getHashMap());
    }

    public HashMap<String, String> getHashMap() {
        return this;
    }
}
