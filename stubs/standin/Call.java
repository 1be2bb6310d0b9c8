/*
 * Part of the stand-in server (see StandInServer): one request, with its path (no leading slash,
 * no query), the JSON inside its {"data":"..."} body, its query parameters and its token header.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {

    public final String path;
    public final JsonObject data;
    public final String token;
    /** The request body as text (a multipart upload included). */
    public final String body;
    public final RecordedRequest request;
    public final State state;
    private final HttpUrl url;

    Call(RecordedRequest request, State state) {
        this.request = request;
        this.state = state;
        this.url = request.getRequestUrl();
        String p = url.encodedPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
        this.token = request.getHeader("token");
        // a copy: the body's bytes stay for a handler that stores them (Routes.storeObject)
        this.body = request.getBody().clone().readUtf8();
        this.data = parseData(body);
    }

    /** The body's JSON: the string or object under "data", or the body itself. */
    private static JsonObject parseData(String body) {
        if (body == null || body.isEmpty() || !body.trim().startsWith("{")) {
            return new JsonObject();
        }
        try {
            JsonObject outer = JsonParser.parseString(body).getAsJsonObject();
            JsonElement inner = outer.get("data");
            if (inner != null && inner.isJsonPrimitive()) {
                JsonElement parsed = JsonParser.parseString(inner.getAsString());
                return parsed.isJsonObject() ? parsed.getAsJsonObject() : outer;
            }
            if (inner != null && inner.isJsonObject()) {
                return inner.getAsJsonObject();
            }
            return outer;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    public String query(String name) {
        return url.queryParameter(name);
    }

    /** A parameter from the body's data, else from the query; null when absent. */
    public String param(String name) {
        JsonElement e = data.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query(name);
    }

    public int intParam(String name, int orElse) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? orElse : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** The signed-in user's account, or null when the token is missing or unknown. */
    public JsonObject user() {
        return token == null ? null : state.userByToken(token);
    }

    /** {"statusCode":200,"message":"success","result":result} */
    public static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", 200);
        m.put("message", "success");
        m.put("result", result);
        return m;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", code);
        m.put("message", message);
        return m;
    }

    /** {"statusCode":200,"message":"success","data":data}, for classes that read "data" instead of "result". */
    public static Map<String, Object> data(Object data) {
        Map<String, Object> m = fail(200, "success");
        m.put("data", data);
        return m;
    }

    /** {"statusCode":"code","message":message}, for classes that read statusCode as text. */
    public static Map<String, Object> textFail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", code);
        m.put("message", message);
        return m;
    }

    /** The answer to a call that needs a signed-in user and has none (BaseAppObserver's code 203). */
    public static Map<String, Object> notLoggedIn() {
        return fail(203, "Sorry, you are not logged in");
    }
}
