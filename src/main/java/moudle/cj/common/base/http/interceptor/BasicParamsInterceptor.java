/*
 * An OkHttp interceptor that rebuilds each request. It appends every configured query parameter to
 * the URL, sets each configured header the request does not already carry, and passes the rebuilt
 * request on down the chain. Both maps are filled only through Builder. build returns the same
 * instance each time, so Builder calls made after build still change that interceptor.
 */
package moudle.cj.common.base.http.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds fixed query parameters and headers to every request. A header the request already carries
 * keeps its own value.
 */
public class BasicParamsInterceptor implements Interceptor {

    private final Map<String, String> queryParamsMap = new LinkedHashMap<>();
    private final Map<String, String> headerParamsMap = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        if (!queryParamsMap.isEmpty()) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : queryParamsMap.entrySet()) {
                // The parameter is appended, not replaced: a URL that already has ?lang=zh, with
                // lang=en configured, goes out with both values.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            requestBuilder.url(urlBuilder.build());
        }

        for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
            // A header already on the request keeps its value, and a configured null value is
            // skipped.
            if (request.header(entry.getKey()) == null && entry.getValue() != null) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }

        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {

        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addQueryParam(String key, String value) {
            // The same key put again replaces the earlier value; insertion order is kept, so
            // parameters go out in the order first added.
            interceptor.queryParamsMap.put(key, value);
            return this;
        }

        public Builder addHeaderParam(String key, String value) {
            interceptor.headerParamsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
