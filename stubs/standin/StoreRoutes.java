/*
 * Part of the stand-in server (see StandInServer): the user's stores and their authorization
 * (activate, POD, inventory sync, each platform's authorization and the platforms' own sign-in
 * pages, which the stand-in plays at standin/oauth), the store sync, and connecting the stores'
 * products to catalog products. Stores live in the shared "stores" list (ID, NAME, TYPE, STATUS:
 * 1 active, 2 authorized but deactivated, other values not authorized); the stores' own products
 * in "storeProducts", connections in "connections". A store product's shipping-method order
 * (translate settings) is kept on the product as "translateSettings"; packaging linked to a
 * connected catalog variant lives in "packLinks", the packaging catalog in "packMethods".
 * Seeded from seed/stores.json.
 */
package standin;

import static standin.State.intOf;
import static standin.State.now;
import static standin.State.str;
import static standin.State.trim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(Routes r, State s) {
        registerStoreList(r, s);
        registerAuthorization(r, s);
        registerSync(r, s);
        registerConnect(r, s);
        registerTranslate(r, s);
        registerPackaging(r, s);
    }

    // ---------------------------------------------------------------- store list

    private static void registerStoreList(Routes r, State s) {
        r.addSignedIn("app/shop/getAuthorizedShopList", (call, user) -> {
            List<Map<String, Object>> root = new ArrayList<>();
            for (JsonObject st : userStores(s, user)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(st, "ID"));
                m.put("name", str(st, "NAME"));
                m.put("type", str(st, "TYPE"));
                m.put("status", intOf(str(st, "STATUS"), 0));
                m.put("individuationNum", str(st, "individuationNum"));
                m.put("syncInventory", intOf(str(st, "syncInventory"), 0));
                m.put("consumerkey", str(st, "consumerKey"));
                m.put("consumerSecret", str(st, "consumerSecret"));
                m.put("createDate", str(st, "createDate"));
                m.put("tokenDate", str(st, "tokenDate"));
                root.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalProperty", root.size());
            result.put("root", root);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/shop/activateShop", (call, user) -> {
            JsonObject data = inner(call);
            JsonObject st = userStore(s, user, str(data, "id"));
            if (st == null) {
                return Call.fail(404, "Store not found");
            }
            String status = str(data, "status");
            if (!"1".equals(status) && !"2".equals(status)) {
                return Call.fail(400, "Unknown status");
            }
            // Only an authorized store can be switched on or off; others must be authorized again.
            if (!"1".equals(str(st, "STATUS")) && !"2".equals(str(st, "STATUS"))) {
                return Call.fail(400, "Please authorize this store again");
            }
            st.addProperty("STATUS", Integer.parseInt(status));
            return Call.ok(null);
        });
        r.addSignedIn("app/shop/upShopIndividuationNum", (call, user) -> pod(call, s, user, true));
        r.addSignedIn("app/shop/delectShopIndividuationNum", (call, user) -> pod(call, s, user, false));
        r.addSignedIn("app/shop/syncInventory", (call, user) -> {
            JsonObject st = userStore(s, user, call.param("shopId"));
            if (st == null) {
                return Call.fail(404, "Store not found");
            }
            String type = str(st, "TYPE").toLowerCase();
            if (!type.equals("shopify") && !type.equals("lazada") && !type.equals("shopee")) {
                return Call.fail(400, "Inventory sync is not available for this store");
            }
            String on = call.param("syncInventory");
            if (!"1".equals(on) && !"0".equals(on)) {
                return Call.fail(400, "Unknown setting");
            }
            st.addProperty("syncInventory", Integer.parseInt(on));
            return Call.ok(null);
        });
    }

    /** POD (print on demand) needs an active Shopify store; the store then carries a POD number. */
    private static Object pod(Call call, State s, JsonObject user, boolean add) {
        JsonObject st = userStore(s, user, call.param("ID"));
        if (st == null) {
            return Call.fail(404, "Store not found");
        }
        if (!"shopify".equalsIgnoreCase(str(st, "TYPE")) || !"1".equals(str(st, "STATUS"))) {
            return Call.fail(400, "POD is only available for active Shopify stores");
        }
        boolean has = !str(st, "individuationNum").isEmpty();
        if (add == has) {
            return Call.fail(400, add ? "POD is already added to this store" : "POD is not added to this store");
        }
        st.addProperty("individuationNum", add ? "POD" + s.newId() : "");
        return Call.ok(null);
    }

    // ---------------------------------------------------------------- authorization

    private static void registerAuthorization(Routes r, State s) {
        r.addSignedIn("app/shop/shopify/getAuthLink", (call, user) -> {
            String shopName = trim(call.param("shopName"));
            if (shopName.isEmpty()) {
                return Call.fail(400, "Please enter the store name");
            }
            return Call.ok(grantLink(call, s, user, "shopify", shopName));
        });
        r.addSignedIn("app/shop/shopify/authorize", (call, user) -> {
            JsonObject grant = s.find("oauthGrants", "state", trim(call.param("state")));
            if (grant == null || !"shopify".equals(str(grant, "platform")) || !str(grant, "userId").equals(str(user, "id"))
                    || !str(grant, "code").equals(trim(call.param("code"))) || !str(grant, "shopName").equals(trim(call.param("shopName")))) {
                return Call.fail(400, "The authorization could not be verified");
            }
            JsonObject st = storeByName(s, "shopify", str(grant, "shopName"));
            if (st != null && !str(st, "userId").isEmpty() && !str(st, "userId").equals(str(user, "id"))) {
                return Call.fail(207, "This store already exists and belongs to another user");
            }
            grant.addProperty("shopId", st != null ? str(st, "ID") : "st-" + s.newId());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopId", str(grant, "shopId"));
            data.put("email", str(user, "email"));
            data.put("isItConsistent", true);
            Map<String, Object> answer = Call.ok(null);
            answer.put("data", data);
            return answer;
        });
        r.addSignedIn("app/shop/shopify/bindShop", (call, user) -> {
            JsonObject grant = s.find("oauthGrants", "shopId", trim(call.param("shopId")));
            if (grant == null || !str(grant, "userId").equals(str(user, "id")) || !str(user, "email").equals(call.param("email"))) {
                return Call.fail(400, "The store could not be bound");
            }
            s.list("oauthGrants").remove(grant);
            authorizeStore(s, user, "shopify", str(grant, "shopName"), str(grant, "shopId"));
            return Call.ok(null);
        });
        r.addSignedIn("woo/auth/authorize", (call, user) -> {
            String site = trim(call.param("shopName"));
            if (!site.startsWith("https://") && !site.startsWith("http://")) {
                return Call.fail(400, "Please enter the full site URL, starting with https://");
            }
            // WooCommerce's REST keys start with ck_ and cs_.
            if (!trim(call.param("consumerKey")).startsWith("ck_") || !trim(call.param("consumerSecret")).startsWith("cs_")) {
                return Call.fail(400, "The consumer key or secret is not valid for this site");
            }
            String name = site.replaceFirst("^https?://", "").replaceAll("/+$", "");
            JsonObject st = storeByName(s, "woocommerce", name);
            if (st != null && !str(st, "userId").equals(str(user, "id"))) {
                return Call.fail(207, "This store already exists and belongs to another user");
            }
            st = authorizeStore(s, user, "woocommerce", name, null);
            st.addProperty("consumerKey", trim(call.param("consumerKey")));
            st.addProperty("consumerSecret", trim(call.param("consumerSecret")));
            return Call.ok(null);
        });
        r.addSignedIn("app/shop/shipstation/authorize", (call, user) -> {
            String key = trim(call.param("consumerKey"));
            String secret = trim(call.param("consumerSecret"));
            if (key.length() < 8 || secret.length() < 8) {
                return Call.fail(400, "The API key or secret is not valid");
            }
            JsonObject st = null;
            for (JsonObject o : userStores(s, user)) {
                if ("shipstation".equalsIgnoreCase(str(o, "TYPE")) && key.equals(str(o, "consumerKey"))) {
                    st = o;
                }
            }
            if (st == null) {
                st = authorizeStore(s, user, "shipstation", "ShipStation " + key.substring(key.length() - 4), null);
            } else {
                st.addProperty("STATUS", 1);
            }
            st.addProperty("consumerKey", key);
            st.addProperty("consumerSecret", secret);
            return Call.ok(null);
        });
        r.addSignedIn("ebay/auth/getAuthLink", (call, user) -> {
            String shopName = trim(call.param("shopName"));
            if (shopName.isEmpty()) {
                return Call.fail(400, "Please enter the store name");
            }
            JsonObject st = storeByName(s, "ebay", shopName);
            if (st != null && !str(st, "userId").equals(str(user, "id"))) {
                return Call.fail(207, "This store already exists and belongs to another user");
            }
            return Call.ok(grantLink(call, s, user, "ebay", shopName));
        });
        r.addSignedIn("app/shop/wix/getAuthLink", (call, user) -> {
            String name = trim(str(inner(call), "wixName"));
            if (name.isEmpty()) {
                return Call.fail(400, "Please enter the store URL");
            }
            return Call.ok(grantLink(call, s, user, "wix", name.replaceFirst("^https?://", "").replaceAll("/+$", "")));
        });
        r.addSignedIn("app/shop/wix/authorize", (call, user) -> {
            JsonObject data = inner(call);
            JsonObject grant = s.find("oauthGrants", "state", str(data, "state"));
            if (grant == null || !"wix".equals(str(grant, "platform")) || !str(grant, "userId").equals(str(user, "id"))
                    || !str(grant, "code").equals(str(data, "code")) || !str(grant, "instanceId").equals(str(data, "instanceId"))) {
                return Call.fail(400, "The authorization could not be verified");
            }
            JsonObject st = storeByName(s, "wix", str(grant, "shopName"));
            if (st != null && !str(st, "userId").equals(str(user, "id"))) {
                return Call.fail(207, "This store already exists and belongs to another user");
            }
            s.list("oauthGrants").remove(grant);
            authorizeStore(s, user, "wix", str(grant, "shopName"), null).addProperty("consumerSecret", str(grant, "shopName"));
            return Call.ok(null);
        });
        r.addSignedIn("app/shop/amazon/getAuthLink", (call, user) -> {
            JsonObject data = inner(call);
            for (String key : new String[]{"ShopName", "AmazonAccount", "MarketplaceId", "sellerId", "mwsAuthToken"}) {
                if (str(data, key).trim().isEmpty()) {
                    return Call.fail(400, "Please complete the seller information");
                }
            }
            JsonObject st = authorizeStore(s, user, "amazon", str(data, "ShopName").trim(), null);
            st.addProperty("consumerSecret", str(data, "AmazonAccount"));
            return Call.ok(null);
        });
        r.addSignedIn("lazada/auth/getAuthLink", (call, user) -> Call.ok(grantLink(call, s, user, "lazada", "")));
        r.addSignedIn("shopee/auth/getAuthLink", (call, user) -> Call.ok(grantLink(call, s, user, "shopee", "")));

        // The platform's own authorization page: the seller signs in (the seller account is the
        // store), then the page sends the browser on to the callback address the app watches for.
        r.add("standin/oauth", call -> {
            JsonObject grant = s.find("oauthGrants", "state", trim(call.query("state")));
            if (grant == null) {
                return new MockResponse().setResponseCode(400).setBody("<html><body>This authorization link has expired.</body></html>");
            }
            String platform = str(grant, "platform");
            String seller = trim(call.query("seller"));
            if (seller.isEmpty()) {
                seller = str(grant, "shopName");
            }
            if (seller.isEmpty()) {
                return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><form method=\"get\">"
                        + "<input type=\"hidden\" name=\"state\" value=\"" + str(grant, "state") + "\"/>"
                        + "Seller account <input name=\"seller\"/><button>Authorize</button></form></body></html>");
            }
            String location;
            if ("shopify".equals(platform)) {
                // The hmac parameter here is only "h" followed by the grant's code, unlike
                // Shopify, which sends a hex HMAC-SHA256 of the callback's other query parameters
                // keyed with the app's secret; the timestamp is Unix seconds, as Shopify sends it.
                location = "https://app.shop-portal.example/shopify/callback?code=" + str(grant, "code") + "&hmac=h" + str(grant, "code")
                        + "&shop=" + seller + "&state=" + str(grant, "state") + "&timestamp=" + (System.currentTimeMillis() / 1000);
            } else if ("wix".equals(platform)) {
                grant.addProperty("instanceId", "wi-" + s.newId());
                location = "https://app.shop-portal.example/wix/callback?code=" + str(grant, "code") + "&instanceId=" + str(grant, "instanceId")
                        + "&state=" + str(grant, "state");
            } else {
                // eBay, Lazada and Shopee finish on the platform's side and report a result code:
                // 10000 authorized, 10002 the store is authorized to another account.
                JsonObject user = s.find("accounts", "id", str(grant, "userId"));
                JsonObject st = storeByName(s, platform, seller);
                String code;
                if (st != null && !str(st, "userId").equals(str(grant, "userId"))) {
                    code = "10002";
                } else {
                    authorizeStore(s, user, platform, seller, null);
                    code = "10000";
                }
                s.list("oauthGrants").remove(grant);
                location = "https://m.shop-portal.example/authorize/result?code=" + code + "&platform=" + platform;
            }
            return new MockResponse().setResponseCode(302).setHeader("Location", location);
        });
    }

    /** Records an authorization grant and gives the address of the platform's sign-in page. */
    private static String grantLink(Call call, State s, JsonObject user, String platform, String shopName) {
        JsonObject grant = new JsonObject();
        grant.addProperty("state", "gs" + s.newId());
        grant.addProperty("code", "gc" + s.newId());
        grant.addProperty("platform", platform);
        grant.addProperty("userId", str(user, "id"));
        grant.addProperty("shopName", shopName);
        s.list("oauthGrants").add(grant);
        return "https://" + host(call) + "/standin/oauth?state=" + str(grant, "state");
    }

    /** The host the app called (the request line's URL names the stand-in's own address). */
    static String host(Call call) {
        String host = call.request.getHeader(":authority");
        if (host == null) {
            host = call.request.getHeader("Host");
        }
        return host == null ? call.request.getRequestUrl().host() : host.replaceFirst(":\\d+$", "");
    }

    /** The user's store of that platform and name, made or updated as active. */
    private static JsonObject authorizeStore(State s, JsonObject user, String platform, String name, String id) {
        JsonObject st = storeByName(s, platform, name);
        if (st == null) {
            st = new JsonObject();
            st.addProperty("ID", id != null ? id : "st-" + s.newId());
            st.addProperty("NAME", name);
            st.addProperty("TYPE", platform);
            st.addProperty("individuationNum", "");
            st.addProperty("syncInventory", 0);
            st.addProperty("createDate", now());
            s.list("stores").add(st);
        }
        st.addProperty("userId", str(user, "id"));
        st.addProperty("STATUS", 1);
        st.addProperty("tokenDate", now());
        return st;
    }

    private static JsonObject storeByName(State s, String platform, String name) {
        for (JsonElement e : s.list("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (platform.equalsIgnoreCase(str(st, "TYPE")) && name.equalsIgnoreCase(str(st, "NAME"))) {
                return st;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- store sync

    private static void registerSync(Routes r, State s) {
        r.addSignedIn("app/shop/getMineShopList", (call, user) -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (JsonObject st : activeStores(s, user)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", str(st, "ID"));
                m.put("NAME", str(st, "NAME"));
                m.put("TYPE", str(st, "TYPE"));
                shops.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("shoplist", shops);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.add("app/order/getUserProducts", call -> syncNow(call, s, "shops", null));
        r.add("order/order/wixproduct", call -> syncNow(call, s, "shopId", "order."));
        r.add("order/order/shipstationproduct", call -> syncNow(call, s, "shopId", "order."));
        r.add("shopee/product/getGetItems", call -> syncNow(call, s, "shopId", null));
        // An eBay sync runs in steps: the first answer (516) says it has started; each progress
        // query reports "done/total" until all the store's products are fetched.
        r.addSignedIn("cj/ebay/getItemInfo", (call, user) -> {
            JsonObject st = activeStore(s, user, call.param("shopID"));
            if (st == null) {
                return Call.fail(404, "Store not found");
            }
            JsonObject job = s.find("syncJobs", "shopId", str(st, "ID"));
            if (job == null) {
                job = new JsonObject();
                job.addProperty("shopId", str(st, "ID"));
                s.list("syncJobs").add(job);
            }
            job.addProperty("done", 0);
            job.addProperty("total", s.filter("storeProducts", p -> str(st, "ID").equals(str(p, "shopId"))).size());
            return Call.fail(516, "The store is syncing");
        });
        r.addSignedIn("app/shop/querySyncProgress", (call, user) -> {
            JsonObject st = activeStore(s, user, call.param("shopID"));
            JsonObject job = st == null ? null : s.find("syncJobs", "shopId", str(st, "ID"));
            if (job == null) {
                return Call.fail(404, "No sync is running for this store");
            }
            int total = job.get("total").getAsInt();
            int done = Math.min(total, job.get("done").getAsInt() + 1);
            job.addProperty("done", done);
            List<JsonObject> products = s.filter("storeProducts", p -> str(st, "ID").equals(str(p, "shopId")));
            for (int i = 0; i < done && i < products.size(); i++) {
                products.get(i).addProperty("synced", true);
            }
            if (done >= total) {
                s.list("syncJobs").remove(job);
            }
            return Call.ok(done + "/" + total);
        });
    }

    /** A sync that completes at once: the store's products become visible to the connect lists. */
    private static Object syncNow(Call call, State s, String key, String hostPrefix) {
        // The order paths are served by the order service's host only.
        if (hostPrefix != null && !host(call).startsWith(hostPrefix)) {
            return new MockResponse().setResponseCode(404).setBody("{\"statusCode\":404,\"message\":\"no such path: " + call.path + "\"}");
        }
        JsonObject user = call.user();
        if (user == null) {
            return Call.notLoggedIn();
        }
        JsonObject st = activeStore(s, user, call.param(key));
        if (st == null) {
            return Call.fail(404, "Store not found");
        }
        for (JsonObject p : s.filter("storeProducts", p -> str(st, "ID").equals(str(p, "shopId")))) {
            p.addProperty("synced", true);
        }
        return Call.ok("success");
    }

    // ---------------------------------------------------------------- connecting products

    private static void registerConnect(Routes r, State s) {
        r.addSignedIn("app/connect/getStoreDisconnectedProductList", (call, user) -> {
            String keyword = trim(call.param("search")).toLowerCase();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject p : storeProducts(s, user, trim(call.param("shopId")))) {
                if (unconnectedVariants(s, p).isEmpty() || (!keyword.isEmpty() && !str(p, "title").toLowerCase().contains(keyword))) {
                    continue;
                }
                JsonObject st = s.find("stores", "ID", str(p, "shopId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(p, "id"));
                m.put("pid", str(p, "id"));
                m.put("shopId", str(p, "shopId"));
                m.put("shopName", str(st, "NAME"));
                m.put("title", str(p, "title"));
                m.put("image", str(p, "image"));
                m.put("prices", str(p, "prices"));
                items.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", State.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/connect/getDisconnectProductDetail", (call, user) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            String productId = trim(call.param("productId"));
            if (!productId.isEmpty()) {
                JsonObject p = s.find("storeProducts", "id", productId);
                JsonObject st = p == null ? null : activeStore(s, user, str(p, "shopId"));
                if (st == null) {
                    return Call.fail(404, "Product not found");
                }
                List<Map<String, Object>> shopList = new ArrayList<>();
                for (JsonObject v : unconnectedVariants(s, p)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", str(v, "vid"));
                    m.put("vid", str(v, "vid"));
                    m.put("product_id", str(p, "id"));
                    m.put("sku", str(v, "sku"));
                    m.put("vsku", str(v, "sku"));
                    m.put("price", str(v, "price"));
                    m.put("title", str(v, "title"));
                    m.put("image", str(v, "image").isEmpty() ? str(p, "image") : str(v, "image"));
                    m.put("type", str(st, "TYPE"));
                    m.put("status", "0");
                    m.put("shopName", str(st, "NAME"));
                    m.put("shopId", str(st, "ID"));
                    m.put("syncInventory", intOf(str(st, "syncInventory"), 0));
                    shopList.add(m);
                }
                result.put("shopList", shopList);
            }
            String pid = trim(call.param("pid"));
            if (!pid.isEmpty()) {
                JsonObject product = catalogProduct(s, pid);
                if (product == null) {
                    return Call.fail(404, "Product not found");
                }
                List<Map<String, Object>> cjList = new ArrayList<>();
                for (JsonElement e : product.getAsJsonArray("variants")) {
                    cjList.add(catalogVariant(product, e.getAsJsonObject()));
                }
                result.put("CJList", cjList);
            }
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/connect/getConnectedCJProductList", (call, user) -> {
            String keyword = trim(call.param("search")).toLowerCase();
            List<Map<String, Object>> root = new ArrayList<>();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("variants") || !p.get("variants").isJsonArray() || p.getAsJsonArray("variants").size() == 0) {
                    continue;
                }
                if (!keyword.isEmpty() && !(str(p, "nameEn") + " " + str(p, "sku")).toLowerCase().contains(keyword)) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", str(p, "id"));
                m.put("SKU", str(p, "sku"));
                m.put("NAMEEN", str(p, "nameEn"));
                m.put("IMG", str(p, "bigImg"));
                m.put("PRODUCTTYPE", str(p, "productType").isEmpty() ? "0" : str(p, "productType"));
                m.put("MATERIALKEY", str(p, "material"));
                root.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("root", State.page(root, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/connect/getShippingMethodList", (call, user) -> {
            List<Map<String, Object>> methods = new ArrayList<>();
            for (JsonElement e : s.list("shippingMethods")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("enName", str(e.getAsJsonObject(), "logisticName"));
                methods.add(m);
            }
            return methods;
        });
        r.addSignedIn("app/connect/connectStoreProduct", (call, user) -> {
            JsonArray requests;
            try {
                requests = JsonParser.parseString(call.param("data")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Call.fail(400, "Nothing to connect");
            }
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement e : requests) {
                JsonObject q = e.getAsJsonObject();
                JsonObject st = activeStore(s, user, str(q, "shopId"));
                JsonObject p = s.find("storeProducts", "id", str(q, "accPid"));
                JsonObject v = p == null ? null : storeVariant(p, str(q, "accVid"));
                if (st == null || p == null || v == null || !str(st, "ID").equals(str(p, "shopId"))) {
                    return Call.fail(404, "Store product not found");
                }
                if (connection(s, str(st, "ID"), str(q, "accVid")) != null) {
                    return Call.fail(400, "This variant is already connected");
                }
                JsonObject product = catalogProduct(s, str(q, "Pid"));
                if (product == null || catalogVariantOf(product, str(q, "Vid")) == null) {
                    return Call.fail(404, "Product not found");
                }
                if (str(q, "logistics").trim().isEmpty()) {
                    return Call.fail(400, "Please choose a shipping method");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", "cn-" + s.newId());
                c.addProperty("userId", str(user, "id"));
                c.addProperty("shopId", str(st, "ID"));
                c.addProperty("accpid", str(p, "id"));
                c.addProperty("accvid", str(v, "vid"));
                c.addProperty("pid", str(product, "id"));
                c.addProperty("vid", str(q, "Vid"));
                c.addProperty("logistics", str(q, "logistics"));
                c.addProperty("inventoryItemStatus", "0");
                c.addProperty("createDate", now());
                made.add(c);
            }
            for (JsonObject c : made) {
                s.list("connections").add(c);
            }
            return Call.ok(null);
        });
        r.addSignedIn("app/connect/addProductToFulfillment", (call, user) -> {
            JsonArray skus;
            try {
                skus = JsonParser.parseString(call.param("skus")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Call.fail(400, "No variant given");
            }
            for (JsonElement e : skus) {
                String vid = str(e.getAsJsonObject(), "vid");
                for (JsonObject c : s.filter("connections", c -> str(user, "id").equals(str(c, "userId")) && vid.equals(str(c, "accvid")))) {
                    c.addProperty("inventoryItemStatus", trim(call.param("inventoryManagement")).isEmpty() ? "1" : "2");
                }
            }
            return Call.ok(null);
        });
        r.addSignedIn("app/connect/getStoreConnectedProductList", (call, user) -> {
            String keyword = trim(call.param("serachName")).toLowerCase();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject p : storeProducts(s, user, trim(call.param("shopId")))) {
                List<JsonObject> cons = s.filter("connections", c -> str(p, "id").equals(str(c, "accpid")));
                if (cons.isEmpty() || (!keyword.isEmpty() && !str(p, "title").toLowerCase().contains(keyword))) {
                    continue;
                }
                JsonObject st = s.find("stores", "ID", str(p, "shopId"));
                JsonObject product = catalogProduct(s, str(cons.get(0), "pid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", str(p, "id"));
                m.put("ACCPID", str(p, "id"));
                m.put("shopId", str(st, "ID"));
                m.put("shopName", str(st, "NAME"));
                m.put("shopType", str(st, "TYPE"));
                m.put("title", str(p, "title"));
                m.put("image", str(p, "image"));
                m.put("prices", str(p, "prices"));
                m.put("PID", str(product, "id"));
                m.put("SKU", str(product, "sku"));
                m.put("NAMEEN", str(product, "nameEn"));
                m.put("MATERIALKEY", str(product, "material"));
                m.put("packweight", str(product, "weight"));
                m.put("LOGISTICS", str(cons.get(0), "logistics"));
                m.put("dbAccId", str(p, "id"));
                boolean packed = false;
                for (JsonObject c : cons) {
                    packed |= !packLinks(s, user, str(st, "ID"), str(c, "vid")).isEmpty();
                }
                m.put("isPackConnection", packed ? "1" : "0");
                items.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", String.valueOf(items.size()));
            result.put("conList", State.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/connect/getConnectProductDetail", (call, user) -> {
            JsonObject st = activeStore(s, user, trim(call.param("shopId")));
            JsonObject p = s.find("storeProducts", "id", trim(call.param("accpid")));
            if (st == null || p == null) {
                return Call.fail(404, "Product not found");
            }
            List<Map<String, Object>> conList = new ArrayList<>();
            for (JsonObject c : s.filter("connections", c -> str(p, "id").equals(str(c, "accpid")))) {
                JsonObject v = storeVariant(p, str(c, "accvid"));
                JsonObject product = catalogProduct(s, str(c, "pid"));
                JsonObject cv = product == null ? null : catalogVariantOf(product, str(c, "vid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(c, "id"));
                m.put("ACCPID", str(p, "id"));
                m.put("ACCVID", str(c, "accvid"));
                m.put("PID", str(c, "pid"));
                m.put("VID", str(c, "vid"));
                m.put("SKU", str(cv, "sku"));
                m.put("NAMEEN", str(cv, "nameEn"));
                m.put("IMG", str(cv, "image").isEmpty() ? str(product, "bigImg") : str(cv, "image"));
                m.put("PACKWEIGHT", str(cv, "weight"));
                m.put("STANDARD", str(cv, "standard"));
                m.put("LOGISTICS", str(c, "logistics"));
                m.put("shopId", str(st, "ID"));
                m.put("shopName", str(st, "NAME"));
                m.put("title", str(v, "title"));
                m.put("image", str(v, "image").isEmpty() ? str(p, "image") : str(v, "image"));
                m.put("prices", str(v, "price"));
                m.put("vsku", str(v, "sku"));
                m.put("isPackConnection", packLinks(s, user, str(st, "ID"), str(c, "vid")).isEmpty() ? "0" : "1");
                m.put("inventoryItemStatus", str(c, "inventoryItemStatus"));
                m.put("productType", str(product, "productType").isEmpty() ? "0" : str(product, "productType"));
                m.put("packVid", "");
                conList.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("conList", conList);
            result.put("syncInventory", intOf(str(st, "syncInventory"), 0));
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/connect/disconnectProduct", (call, user) -> {
            JsonObject c = s.find("connections", "id", trim(call.param("id")));
            if (c == null || !str(user, "id").equals(str(c, "userId")) || !str(c, "accvid").equals(trim(call.param("shopVid")))) {
                return Call.fail(404, "Connection not found");
            }
            s.list("connections").remove(c);
            return Call.ok(null);
        });
        r.addSignedIn("app/connect/getPackageCheckedList", (call, user) -> {
            List<Map<String, Object>> checked = new ArrayList<>();
            for (JsonObject link : packLinks(s, user, trim(call.param("shopId")), trim(call.param("vid")))) {
                JsonObject pack = s.find("packMethods", "ID", str(link, "packVid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("packVid", str(link, "packVid"));
                m.put("name", str(pack, "NAMEEN"));
                m.put("sku", str(pack, "SKU"));
                m.put("imgUrl", str(pack, "IMG"));
                m.put("sellPrice", str(pack, "SELLPRICE"));
                m.put("size", str(pack, "long") + "*" + str(pack, "width") + "*" + str(pack, "height"));
                m.put("remain", intOf(str(pack, "goodNum"), 0));
                checked.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("maxCount", MAX_PACKS);
            result.put("checkedList", checked);
            return Call.ok(result);
        });
    }

    // ---------------------------------------------------------------- translate settings

    private static void registerTranslate(Routes r, State s) {
        // The ordered shipping methods of one store product; until saved, one row per method its
        // connections use.
        r.addSignedIn("app/connect/getTranslateSettings", (call, user) -> {
            JsonObject p = s.find("storeProducts", "id", trim(call.param("id")));
            if (p == null || activeStore(s, user, str(p, "shopId")) == null) {
                return Call.fail(404, "Product not found");
            }
            if (p.has("translateSettings")) {
                return p.get("translateSettings");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonObject c : s.filter("connections", c -> str(p, "id").equals(str(c, "accpid")))) {
                String name = str(c, "logistics");
                if (name.isEmpty() || names.contains(name)) {
                    continue;
                }
                names.add(name);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("logiName", name);
                m.put("logiDiscount", "0");
                m.put("sort", String.valueOf(names.size()));
                m.put("logiCoun", new ArrayList<>());
                rows.add(m);
            }
            return rows;
        });
        r.addSignedIn("app/connect/modifyTranslateLogistic", (call, user) -> {
            JsonObject st = activeStore(s, user, trim(call.param("shopId")));
            JsonObject p = s.find("storeProducts", "id", trim(call.param("accpid")));
            if (st == null || p == null || !str(st, "ID").equals(str(p, "shopId"))) {
                return Call.fail(404, "Product not found");
            }
            JsonArray rows;
            try {
                rows = JsonParser.parseString(call.param("logisticsInfo")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Call.fail(400, "Please add a shipping method");
            }
            if (rows.size() == 0) {
                return Call.fail(400, "Please add a shipping method");
            }
            List<String> names = new ArrayList<>();
            for (JsonElement e : rows) {
                String name = str(e.getAsJsonObject(), "logiName");
                if (s.find("shippingMethods", "logisticName", name) == null) {
                    return Call.fail(400, "Unknown shipping method " + name);
                }
                if (names.contains(name)) {
                    return Call.fail(400, "Each shipping method can be added once");
                }
                names.add(name);
            }
            p.add("translateSettings", rows);
            return Call.ok("1");
        });
        // The destinations a shipping method serves, with their full names.
        r.addSignedIn("app/connect/getTranslateSupportCountryList", (call, user) -> {
            JsonObject method = s.find("shippingMethods", "logisticName", trim(call.param("loginsticName")));
            List<Map<String, Object>> out = new ArrayList<>();
            if (method == null || !method.has("countries")) {
                return out;
            }
            for (JsonElement code : method.getAsJsonArray("countries")) {
                JsonObject named = s.find("translateCountries", "country", code.getAsString());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("country", code.getAsString());
                m.put("countryfull", named == null ? code.getAsString() : str(named, "countryfull"));
                out.add(m);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- packaging

    /** How many packagings one connected variant may carry. */
    private static final int MAX_PACKS = 3;

    private static void registerPackaging(Routes r, State s) {
        r.addSignedIn("app/connect/getPackMethodList", (call, user) -> {
            String name = trim(call.param("name")).toLowerCase();
            String key = trim(call.param("packingKey"));
            String sku = trim(call.param("sku")).toLowerCase();
            List<JsonObject> items = s.filter("packMethods", pk -> (name.isEmpty() || str(pk, "NAMEEN").toLowerCase().contains(name))
                    && (key.isEmpty() || key.equals(str(pk, "PACKINGKEY")))
                    && (sku.isEmpty() || str(pk, "SKU").toLowerCase().contains(sku)));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", items.size());
            result.put("list", State.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });
        // Replaces the packagings of a connected catalog variant with the given list.
        r.addSignedIn("app/connect/bindPacket", (call, user) -> {
            String shopId = str(call.data, "shopId");
            String vid = str(call.data, "vid");
            Object missing = requireConnection(s, user, shopId, vid);
            if (missing != null) {
                return missing;
            }
            JsonArray packs = call.data.has("packList") && call.data.get("packList").isJsonArray() ? call.data.getAsJsonArray("packList") : new JsonArray();
            if (packs.size() == 0) {
                return Call.fail(400, "You have not selected any packages");
            }
            if (packs.size() > MAX_PACKS) {
                return Call.fail(400, "At most " + MAX_PACKS + " packages can be connected");
            }
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement e : packs) {
                String packVid = str(e.getAsJsonObject(), "packVid");
                if (s.find("packMethods", "ID", packVid) == null) {
                    return Call.fail(404, "Package not found");
                }
                made.add(packLink(user, shopId, vid, packVid, str(e.getAsJsonObject(), "matchingType")));
            }
            for (JsonObject old : packLinks(s, user, shopId, vid)) {
                s.list("packLinks").remove(old);
            }
            for (JsonObject link : made) {
                s.list("packLinks").add(link);
            }
            return Call.ok(null);
        });
        // Adds one packaging to a connected catalog variant.
        r.addSignedIn("app/connect/connectPacket", (call, user) -> {
            String shopId = trim(call.param("shopId"));
            String vid = trim(call.param("vid"));
            String packVid = trim(call.param("packVid"));
            Object missing = requireConnection(s, user, shopId, vid);
            if (missing != null) {
                return missing;
            }
            if (s.find("packMethods", "ID", packVid) == null) {
                return Call.fail(404, "Package not found");
            }
            List<JsonObject> links = packLinks(s, user, shopId, vid);
            for (JsonObject link : links) {
                if (packVid.equals(str(link, "packVid"))) {
                    return Call.fail(400, "This package is already connected");
                }
            }
            if (links.size() >= MAX_PACKS) {
                return Call.fail(400, "At most " + MAX_PACKS + " packages can be connected");
            }
            s.list("packLinks").add(packLink(user, shopId, vid, packVid, "0".equals(trim(call.param("assortingType"))) ? "1" : "0"));
            return Call.ok(null);
        });
        r.addSignedIn("app/connect/getPacketDetail", (call, user) -> {
            JsonObject pack = s.find("packMethods", "ID", trim(call.param("packVid")));
            if (pack == null) {
                return Call.fail(404, "Package not found");
            }
            List<JsonObject> items = new ArrayList<>();
            items.add(pack);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", items.size());
            result.put("list", State.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            result.put("totalPrice", str(pack, "SELLPRICE"));
            return Call.ok(result);
        });
        // Removes every packaging of a connected catalog variant.
        r.addSignedIn("app/connect/disconnectPacket", (call, user) -> {
            List<JsonObject> links = packLinks(s, user, trim(call.param("shopId")), trim(call.param("vid")));
            if (links.isEmpty()) {
                return Call.fail(404, "No package is connected");
            }
            for (JsonObject old : links) {
                s.list("packLinks").remove(old);
            }
            return Call.ok(null);
        });
    }

    /** A failure answer unless the user's active store has a connection to the catalog variant. */
    private static Object requireConnection(State s, JsonObject user, String shopId, String vid) {
        if (activeStore(s, user, shopId) == null) {
            return Call.fail(404, "Store not found");
        }
        if (s.filter("connections", c -> shopId.equals(str(c, "shopId")) && vid.equals(str(c, "vid"))).isEmpty()) {
            return Call.fail(404, "Connect the product first");
        }
        return null;
    }

    private static JsonObject packLink(JsonObject user, String shopId, String vid, String packVid, String matchingType) {
        JsonObject link = new JsonObject();
        link.addProperty("userId", str(user, "id"));
        link.addProperty("shopId", shopId);
        link.addProperty("vid", vid);
        link.addProperty("packVid", packVid);
        link.addProperty("matchingType", matchingType);
        return link;
    }

    private static List<JsonObject> packLinks(State s, JsonObject user, String shopId, String vid) {
        return s.filter("packLinks", l -> str(user, "id").equals(str(l, "userId")) && shopId.equals(str(l, "shopId")) && vid.equals(str(l, "vid")));
    }

    // ---------------------------------------------------------------- helpers

    /** The JSON that a caller sent as a string under "data" next to userId and token. */
    private static JsonObject inner(Call call) {
        String data = call.param("data");
        if (data != null && data.trim().startsWith("{")) {
            try {
                return JsonParser.parseString(data).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        return call.data;
    }

    static List<JsonObject> userStores(State s, JsonObject user) {
        String uid = str(user, "id");
        return s.filter("stores", st -> uid.equals(str(st, "userId")));
    }

    static JsonObject userStore(State s, JsonObject user, String id) {
        for (JsonObject st : userStores(s, user)) {
            if (str(st, "ID").equals(id)) {
                return st;
            }
        }
        return null;
    }

    private static List<JsonObject> activeStores(State s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : userStores(s, user)) {
            if ("1".equals(str(st, "STATUS"))) {
                out.add(st);
            }
        }
        return out;
    }

    private static JsonObject activeStore(State s, JsonObject user, String id) {
        for (JsonObject st : activeStores(s, user)) {
            if (str(st, "ID").equals(id)) {
                return st;
            }
        }
        return null;
    }

    /** The synced products of one active store of the user, or of all of them for an empty id. */
    private static List<JsonObject> storeProducts(State s, JsonObject user, String shopId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject st : activeStores(s, user)) {
            if (shopId.isEmpty() || shopId.equals(str(st, "ID"))) {
                ids.add(str(st, "ID"));
            }
        }
        return s.filter("storeProducts", p -> ids.contains(str(p, "shopId")) && "true".equals(str(p, "synced")));
    }

    private static List<JsonObject> unconnectedVariants(State s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject();
            if (connection(s, str(p, "shopId"), str(v, "vid")) == null) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject storeVariant(JsonObject p, String vid) {
        for (JsonElement e : p.getAsJsonArray("variants")) {
            if (vid.equals(str(e.getAsJsonObject(), "vid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject connection(State s, String shopId, String accvid) {
        for (JsonObject c : s.filter("connections", c -> shopId.equals(str(c, "shopId")) && accvid.equals(str(c, "accvid")))) {
            return c;
        }
        return null;
    }

    /** A product of the shared catalog list that has variants. */
    private static JsonObject catalogProduct(State s, String id) {
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(str(p, "id")) && p.has("variants") && p.get("variants").isJsonArray()) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject catalogVariantOf(JsonObject product, String vid) {
        for (JsonElement e : product.getAsJsonArray("variants")) {
            if (vid.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> catalogVariant(JsonObject product, JsonObject v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", str(v, "id"));
        m.put("SKU", str(v, "sku"));
        m.put("NAMEEN", str(v, "nameEn"));
        m.put("STANDARD", str(v, "standard"));
        m.put("PID", str(product, "id"));
        m.put("PACKWEIGHT", str(v, "weight"));
        m.put("WEIGHT", str(v, "weight").isEmpty() ? str(product, "weight") : str(v, "weight"));
        m.put("IMG", str(v, "image").isEmpty() ? str(product, "bigImg") : str(v, "image"));
        m.put("COSTPRICE", str(v, "sellPrice"));
        m.put("SELLPRICE", str(v, "sellPrice"));
        return m;
    }
}
