/*
 * Resolves relative API paths to full service URLs by prefix, and wraps request payloads as JSON
 * bodies for subclasses. getWholeUrl tests a path against an ordered chain of prefixes and
 * prepends the base address of the first match. The narrower protected helpers each test one
 * prefix and route it to a single base, such as forum, pay or wallet. Both body builders encode
 * the payload twice: the payload's JSON text becomes a string value under the single key "data".
 */
package moudle.cj.common.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import moudle.cj.common.Constants;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseApiModel {
    /**
     * The first matching prefix wins, so "messageCenterCj/" must stay above "message", which would
     * otherwise capture it; for example "messageCenterCj/list" gets the message-center base and
     * "messages" gets the chat base. Paths with no known prefix come back unchanged, and a null
     * url throws NullPointerException.
     */
    public static String getWholeUrl(String url) {
        if (url.startsWith("elastic-api")) {
            return Constants.defaultServiceAddress.BASE_URL_ELASTIC_API + url;
        } else if (url.startsWith("app") || url.startsWith("pojo") || url.startsWith("system")) {
            return Constants.defaultServiceAddress.BASE_URL_APP + url;
        } else if (url.startsWith("source")) {
            return Constants.defaultServiceAddress.BASE_URL_SOURCING + url;
        } else if (url.startsWith("getAuthority")) {
            return Constants.defaultServiceAddress.BASE_URL_WOO_AUTH + url;
        } else if (url.startsWith("product-api")) {
            return Constants.defaultServiceAddress.BASE_URL_CJ_DROPSHIPPING + url;
        } else if (url.startsWith("cj")) {
            return Constants.defaultServiceAddress.BASE_URL_CJ + url;
        } else if (url.startsWith("tool")) {
            return Constants.defaultServiceAddress.BASE_URL_TOOL + url;
        } else if (url.startsWith("erp")) {
            return Constants.defaultServiceAddress.BASE_URL_ERP + url;
        } else if (url.startsWith("order")) {
            return Constants.defaultServiceAddress.BASE_URL_ORDER + url;
        } else if (url.startsWith("robot")) {
            return Constants.defaultServiceAddress.BASE_URL_CHAT_APP + url;
        }else if (url.startsWith("lazada")) {
            return Constants.defaultServiceAddress.BASE_URL_LAZAZDA + url;
        } else if (url.startsWith("woo")) {
            return Constants.defaultServiceAddress.BASE_URL_WOO + url;
        } else if (url.startsWith("shopee")) {
            return Constants.defaultServiceAddress.BASE_URL_SHOPEE + url;
        } else if (url.startsWith("freight")) {
            return Constants.defaultServiceAddress.URL_CONNECT_FREIGHT + url;
        } else if (url.startsWith("ebay")) {
            return Constants.defaultServiceAddress.BASE_URL_EBAY + url;
        } else if (url.startsWith("messageCenterCj/")) {
            return Constants.defaultServiceAddress.BASE_URL_MESSAGE_CENTER + url;
        } else if (url.startsWith("message")) {
            return Constants.defaultServiceAddress.BASE_URL_CHAT_APP + url;
        } else if (url.startsWith("storehouse/")) {
            return Constants.defaultServiceAddress.BASE_URL_STOREHOUSE + url;
        } else if (url.startsWith("warehouseBuildWeb/")) {
            return Constants.defaultServiceAddress.BASE_URL_WAREHOUSE_BUILD_WEB + url;
        } else if (url.startsWith("platform-product")) {
            return Constants.defaultServiceAddress.BASE_URL_PLATFORM_PRODUCT + url;
        } else if (url.startsWith("platform-shop")) {
            return Constants.defaultServiceAddress.BASE_URL_PLATFORM_SHOP + url;
        } else if (url.startsWith("supplier/")) {
            return Constants.defaultServiceAddress.BASE_URL_SUPPLIER + url;
        } else if (url.startsWith("supplierLogistics")) {
            return Constants.defaultServiceAddress.BASE_URL_SUPPLIER_LOGISTIC + url;
        } else if (url.startsWith("push/")) {
            return Constants.defaultServiceAddress.BASE_URL_PUSH_CENTER + url;
        } else if (url.startsWith("storehousecj/")) {
            return Constants.defaultServiceAddress.BASE_URL_STOREHOUSECJ + url;
        }

        return url;
    }

    /*parse JSON data as request body*/
    protected RequestBody getJsonDataBody(HashMap bodyMap) {
        // With complex map key serialization, keys that are not strings or primitives are written
        // as arrays of key-value pairs rather than through their toString.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String mapData = gson.toJson(bodyMap);

        // The serialized map is nested as a string, not as an object: the map {id=1} yields the
        // body {"data":"{\"id\":1}"}, so the server has to parse the data field a second time.
        HashMap<String, String> jsonRequestMap = new HashMap<>();
        jsonRequestMap.put("data", mapData);
        String params = gson.toJson(jsonRequestMap);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(mediaType, params);
    }

    /**
     * Places already-serialized JSON under "data" as an escaped string, the same result the map
     * overload produces after its first encoding step; the text is not checked to be valid JSON.
     */
    protected RequestBody getJsonDataBody(String bodyJson) {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        HashMap<String, String> jsonRequestMap = new HashMap<>();
        jsonRequestMap.put("data", bodyJson);
        String params = gson.toJson(jsonRequestMap);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(mediaType, params);
    }

    /**
     * WHEN url into  app  jump to FORUM
     */
    protected String getForumWholeUrl(String url) {
        if (url.startsWith("app")) {
            return Constants.defaultServiceAddress.BASE_URL_FORUM + url;
        }

        return url;
    }

    /**
     * WHEN url into  app  jump to PAY
     */
    protected String getPayWholeUrl(String url) {
        if (url.startsWith("app")) {
            return Constants.defaultServiceAddress.BASE_URL_PAY + url;
        }

        return url;
    }

    /**
     * WHEN url into  app  jump to WALLET
     */
    protected String getWalletWholeUrl(String url) {
        // Only the wallet sub-path matches, so other "app" paths are returned as they are.
        if (url.startsWith("app/wallet")) {
            return Constants.defaultServiceAddress.BASE_URL_WALLET + url;
        }

        return url;
    }

    /**
     * WHEN url into  cj  jump to WALLET PAYONEER
     */
    protected String getWalletPayoneerUrl(String url) {
        if (url.startsWith("cj/payoneer")) {
            return Constants.defaultServiceAddress.BASE_URL_WALLET_PAYONEER + url;
        }

        return url;
    }

    /**
     * WHEN url into  app/payoneer  jump to PAY
     */
    protected String getChargePayoneerUrl(String url) {
        // Uses the same pay base as getPayWholeUrl but accepts only the payoneer sub-path.
        if (url.startsWith("app/payoneer")) {
            return Constants.defaultServiceAddress.BASE_URL_PAY + url;
        }

        return url;
    }
}
