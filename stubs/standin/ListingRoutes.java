/*
 * Part of the stand-in server (see StandInServer): listing products to the user's stores and the
 * listed history, the wishlist, sourcing products and sourcing requests, product comments
 * (consultations) and reviews, supplier stores and service products. Seeded from seed/listing.json;
 * products are read from the shared "products" list, whatever helper seeded them.
 */
package standin;

import static standin.State.now;
import static standin.State.str;
import static standin.State.trim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListingRoutes {

    private ListingRoutes() {
    }

    static void register(Routes r, State s) {
        registerListing(r, s);
        registerWishlist(r, s);
        registerSourcing(r, s);
        registerComments(r, s);
        registerSupplier(r, s);
        registerServiceProducts(r, s);
    }

    // ---------------------------------------------------------------- listing

    private static void registerListing(Routes r, State s) {
        r.addSignedIn("app/shop/getListableShopList", (call, user) -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (JsonObject store : StoreRoutes.userStores(s, user)) {
                Map<String, Object> shop = new LinkedHashMap<>();
                for (String key : new String[]{"ID", "NAME", "TYPE", "STATUS", "themeId", "is_cb", "marketplaceUrl"}) {
                    if (store.has(key)) {
                        shop.put(key, store.get(key));
                    }
                }
                shops.add(shop);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("shoplist", shops);
            return Call.ok(Routes.GSON.toJson(result));
        });
        Routes.UserHandler categories = (call, user) -> {
            JsonObject store = StoreRoutes.userStore(s, user, call.param("shopId"));
            if (store == null) {
                return Call.fail(404, "Store not found");
            }
            return Call.ok(Routes.GSON.toJson(store.has("categories") ? store.get("categories") : new JsonArray()));
        };
        r.addSignedIn("app/shop/getShopCategory", categories);
        r.addSignedIn("woo/shop/getShopCategory", categories);
        r.addSignedIn("app/shop/shopify/getCollectionList", (call, user) -> {
            JsonObject store = storeByName(s, user, call.param("shopName"));
            if (store == null) {
                return Call.fail(404, "Store not found");
            }
            return Call.ok(store.has("collections") ? store.get("collections") : new JsonArray());
        });
        r.addSignedIn("app/shop/shopify/addCollection", (call, user) -> {
            JsonObject store = storeByName(s, user, call.param("shopName"));
            String name = trim(call.param("categoryName"));
            if (store == null) {
                return Call.fail(404, "Store not found");
            }
            if (name.isEmpty()) {
                return Call.fail(400, "Collection name is required");
            }
            if (!store.has("collections")) {
                store.add("collections", new JsonArray());
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("id", "col-" + s.newId());
            collection.addProperty("title", name);
            collection.addProperty("type", "custom");
            store.getAsJsonArray("collections").add(collection);
            return Call.ok(collection);
        });
        // Shopify (through AppModel): 801 listed, 802 already listed in that store.
        r.addSignedIn("app/listing/listProduct", (call, user) -> listProduct(s, call, user, "shopify", 801, 802));
        // The other platforms post the request itself as the body (no "data" wrapper).
        r.addSignedIn("woo/listing", (call, user) -> listProduct(s, call, user, "woocommerce", 200, 803));
        r.addSignedIn("lazada/product/createProduct", (call, user) -> listProduct(s, call, user, "lazada", 801, 805));
        r.addSignedIn("shopee/product/createProduct", (call, user) -> listProduct(s, call, user, "shopee", 801, 805));
        r.addSignedIn("ebay/addEbayProuct", (call, user) -> listProduct(s, call, user, "ebay", 200, 802));
        // A product listed from a subscription push (ProductListAppPresenter.kandenglv): the push counts its listings.
        r.addSignedIn("app/listing/updateListedStatus", (call, user) -> {
            JsonObject push = s.find("subscribePushes", "push_id", trim(call.param("push_id")));
            if (push == null) {
                return Call.fail(404, "No such push");
            }
            push.addProperty("publishedCount", State.intOf(push, "publishedCount") + call.intParam("publishedCount", 0));
            return Call.ok(null);
        });
        r.addSignedIn("ebay/store/getStoreLimitInfo", (call, user) -> {
            JsonObject store = StoreRoutes.userStore(s, user, call.param("id"));
            if (store == null) {
                return Call.fail(404, "Store not found");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            int limit = store.has("monthlyLimit") ? store.get("monthlyLimit").getAsInt() : 0;
            result.put("quantityLimit", String.valueOf(Math.max(0, limit - listedThisMonth(s, store))));
            result.put("amountLimit", String.valueOf(limit * 100));
            result.put("currencySymbol", "USD");
            return Call.ok(result);
        });
        // eBay listing: the store's sites, each site's category tree and shipping methods.
        r.addSignedIn("ebay/product/getStationList", (call, user) -> {
            JsonObject store = StoreRoutes.userStore(s, user, call.param("shopId"));
            if (store == null) {
                return Call.fail(404, "Store not found");
            }
            return Call.data(store.has("sites") ? store.get("sites") : new JsonArray());
        });
        r.addSignedIn("ebay/category/getCategoryList", (call, user) -> Call.data(s.filter("ebayCategories",
                c -> str(c, "siteCode").equals(call.param("countryCode")) && str(c, "parentId").equals(call.param("categoryId")))));
        r.addSignedIn("ebay/category/checkCategory", (call, user) -> {
            JsonObject category = ebayCategory(s, call);
            if (category == null || !State.bool(category, "leafCategory") || StoreRoutes.userStore(s, user, call.param("shopId")) == null) {
                return Call.fail(400, "This category cannot be used on this site");
            }
            return Call.ok(category.has("specifics") ? category.get("specifics") : new JsonArray());
        });
        r.addSignedIn("ebay/category/getCategoryUPCInfo", (call, user) -> {
            JsonObject category = ebayCategory(s, call);
            if (category == null) {
                return Call.fail(404, "Category not found");
            }
            Map<String, Object> codes = new LinkedHashMap<>();
            for (String key : new String[]{"upcEnabled", "eanEnabled", "isbnEnabled"}) {
                codes.put(key, category.has(key) ? str(category, key) : "DISABLED");
            }
            return Call.data(Arrays.asList(codes));
        });
        r.addSignedIn("ebay/product/getShippingMethods", (call, user) -> StoreRoutes.userStore(s, user, call.param("shopId")) == null
                ? Call.fail(404, "Store not found")
                : Call.data(s.filter("ebayShippingMethods", m -> str(m, "siteCode").equals(call.param("siteCode")))));
        r.addSignedIn("app/listing/getListedHistory", (call, user) -> {
            String uid = user.get("id").getAsString();
            List<JsonObject> mine = s.filter("listings", l -> uid.equals(str(l, "userId")));
            List<JsonObject> newestFirst = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                newestFirst.add(mine.get(i));
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject l : State.page(newestFirst, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                JsonObject p = product(s, str(l, "pid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("PID", str(l, "pid"));
                m.put("NAMEEN", productName(p));
                m.put("BIGIMG", productImage(p));
                m.put("SELLPRICE", productPrice(p));
                m.put("SHOPTYPE", str(l, "SHOPTYPE"));
                m.put("LOGISTICS", str(l, "LOGISTICS"));
                m.put("ACCPRICE", str(l, "ACCPRICE"));
                m.put("currency", str(l, "currency"));
                products.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("products", products);
            return Call.ok(Routes.GSON.toJson(result));
        });
    }

    /**
     * Lists a product to one of the user's stores of the given platform: the store, the product,
     * a category and a price for every variant are required. A product already listed in that
     * store answers alreadyCode; an eBay store whose authorization expired answers 209 and one
     * past its monthly limit 812.
     */
    private static Object listProduct(State s, Call call, JsonObject user, String platform, int okCode, int alreadyCode) {
        String shopId = call.param("shopId");
        String pid = call.param("pid");
        JsonObject store = StoreRoutes.userStore(s, user, shopId);
        if (store == null || !platform.equalsIgnoreCase(str(store, "TYPE")) || store.get("STATUS").getAsInt() != 1) {
            return Call.fail(404, "This store is not available for listing");
        }
        JsonObject product = product(s, pid);
        if (product == null) {
            return Call.fail(404, "Product not found");
        }
        String category = "ebay".equals(platform) ? call.param("categroyId") : call.param("product_type");
        if (trim(category).isEmpty()) {
            return Call.fail(400, "Please select the category");
        }
        String variantsText = call.param("variants");
        JsonObject variants;
        try {
            variants = JsonParser.parseString(variantsText == null ? "" : variantsText).getAsJsonObject();
        } catch (RuntimeException e) {
            return Call.fail(400, "No variant to list");
        }
        if (variants.size() == 0) {
            return Call.fail(400, "No variant to list");
        }
        String firstPrice = null;
        for (Map.Entry<String, JsonElement> v : variants.entrySet()) {
            String price = v.getValue().isJsonObject() ? str(v.getValue().getAsJsonObject(), "sellPrice") : "";
            double value;
            try {
                value = Double.parseDouble(price);
            } catch (RuntimeException e) {
                value = 0;
            }
            if (value <= 0) {
                return Call.fail(400, "Please input your store price");
            }
            if (firstPrice == null) {
                firstPrice = price;
            }
        }
        if (!s.filter("listings", l -> shopId.equals(str(l, "shopId")) && pid.equals(str(l, "pid"))).isEmpty()) {
            return Call.fail(alreadyCode, "The product already exists in this store");
        }
        if ("ebay".equals(platform)) {
            if (store.has("authExpired") && store.get("authExpired").getAsBoolean()) {
                return Call.fail(209, "The store authorization has expired");
            }
            if (store.has("monthlyLimit") && listedThisMonth(s, store) >= store.get("monthlyLimit").getAsInt()) {
                return Call.fail(812, "Exceed Monthly Limits");
            }
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("id", "ls-" + s.newId());
        listing.addProperty("userId", user.get("id").getAsString());
        listing.addProperty("shopId", shopId);
        listing.addProperty("pid", pid);
        listing.addProperty("SHOPTYPE", platform);
        listing.addProperty("LOGISTICS", trim(call.param("logistics")));
        listing.addProperty("ACCPRICE", firstPrice);
        // the sign of the chosen currency of the store's site (eBay's "sites"), as the other stores' listings keep "$"
        String currency = "$";
        for (JsonElement site : store.has("sites") ? store.getAsJsonArray("sites") : new JsonArray()) {
            for (JsonElement c : site.getAsJsonObject().getAsJsonArray("currencyList")) {
                if (str(site.getAsJsonObject(), "code").equals(call.param("siteCode")) && str(c.getAsJsonObject(), "currencyCode").equals(call.param("currencyCode"))) {
                    currency = str(c.getAsJsonObject(), "currencySymbol");
                }
            }
        }
        listing.addProperty("currency", currency);
        listing.addProperty("category", category);
        listing.addProperty("collectionId", call.param("collectionId"));
        listing.addProperty("siteCode", call.param("siteCode"));
        listing.addProperty("shippingService", call.param("shippingService"));
        listing.addProperty("createDate", now());
        listing.addProperty("month", now("yyyy-MM"));
        s.list("listings").add(listing);
        Map<String, Object> answer = Call.fail(okCode, "success");
        answer.put("result", "ebay".equals(platform) ? null : listing.get("id").getAsString());
        return answer;
    }

    private static int listedThisMonth(State s, JsonObject store) {
        String month = now("yyyy-MM");
        return s.filter("listings", l -> str(store, "ID").equals(str(l, "shopId")) && month.equals(str(l, "month"))).size();
    }

    private static JsonObject ebayCategory(State s, Call call) {
        String id = call.param("categoryId");
        String site = call.param("siteCode");
        return s.filter("ebayCategories", c -> str(c, "categoryId").equals(id) && str(c, "siteCode").equals(site)).stream().findFirst().orElse(null);
    }

    private static JsonObject storeByName(State s, JsonObject user, String name) {
        for (JsonObject st : StoreRoutes.userStores(s, user)) {
            if (str(st, "NAME").equals(name)) {
                return st;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- wishlist

    private static void registerWishlist(Routes r, State s) {
        r.addSignedIn("app/product/getWishlist", (call, user) -> {
            String uid = user.get("id").getAsString();
            JsonObject filter = call.data.has("filter") && call.data.get("filter").isJsonObject() ? call.data.getAsJsonObject("filter") : new JsonObject();
            // The screen sends the category as sortedKey and the search text as sortedValue.
            String categoryId = trim(str(filter, "sortedKey"));
            String keyword = trim(str(filter, "sortedValue")).toLowerCase();
            List<Map<String, Object>> items = new ArrayList<>();
            List<JsonObject> saved = s.filter("productCollects", w -> uid.equals(str(w, "userId")));
            for (int i = saved.size() - 1; i >= 0; i--) {
                JsonObject w = saved.get(i);
                boolean sourcing = "2".equals(str(w, "flag"));
                JsonObject p = sourcing ? sourcingProduct(s, str(w, "productId")) : product(s, str(w, "productId"));
                if (p == null) {
                    continue;
                }
                String name = productName(p);
                // a product of a sub-category is in its parent categories too
                if (!categoryId.isEmpty() && !categoryId.equals(str(p, "categoryId")) && !ProductRoutes.path(s, str(p, "categoryId")).contains(categoryId)) {
                    continue;
                }
                if (!keyword.isEmpty() && !name.toLowerCase().contains(keyword)) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", str(w, "productId"));
                m.put("NAMEEN", name);
                m.put("BIGIMG", productImage(p));
                m.put("SKU", sourcing ? "" : str(p, "sku"));
                m.put("sellPrice", productPrice(p));
                m.put("flag", str(w, "flag"));
                m.put("saved", savedCount(s, str(w, "productId")));
                items.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalNum", items.size());
            result.put("list", State.page(items, call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });
        // Saving toggles: a product already in the wishlist is taken out again.
        r.addSignedIn("app/product/collectProduct", (call, user) -> {
            String uid = user.get("id").getAsString();
            String pid = trim(call.param("productId"));
            boolean sourcing = sourcingProduct(s, pid) != null;
            if (pid.isEmpty() || (!sourcing && product(s, pid) == null)) {
                return Call.fail(404, "Product not found");
            }
            if (!removeWish(s, uid, pid)) {
                JsonObject w = new JsonObject();
                w.addProperty("userId", uid);
                w.addProperty("productId", pid);
                w.addProperty("flag", sourcing ? "2" : "0");
                s.list("productCollects").add(w);
            }
            return Call.ok(null);
        });
        r.addSignedIn("app/product/cancelCollectProduct", (call, user) -> {
            String ids = trim(call.param("id"));
            if (ids.isEmpty()) {
                return Call.fail(400, "Please select the products to delete");
            }
            String uid = user.get("id").getAsString();
            for (String id : ids.split(",")) {
                removeWish(s, uid, id.trim());
            }
            return Call.ok(null);
        });
        r.add("app/product/getProductShareUrl", call -> {
            String pid = trim(call.param("productId"));
            if (product(s, pid) == null) {
                return Call.fail(404, "Product not found");
            }
            return Call.ok("https://shop.example/product/" + pid);
        });
    }

    private static boolean removeWish(State s, String uid, String pid) {
        JsonArray list = s.list("productCollects");
        for (int i = 0; i < list.size(); i++) {
            JsonObject w = list.get(i).getAsJsonObject();
            if (uid.equals(str(w, "userId")) && pid.equals(str(w, "productId"))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private static int savedCount(State s, String pid) {
        return s.filter("productCollects", w -> pid.equals(str(w, "productId"))).size();
    }

    // ---------------------------------------------------------------- sourcing products

    private static void registerSourcing(Routes r, State s) {
        r.add("source/sourcing/getSourcingProductDetail", call -> {
            JsonObject p = sourcingProduct(s, trim(call.param("id")));
            if (p == null) {
                return Call.fail(404, "Sourcing product not found");
            }
            JsonObject user = call.user();
            JsonObject detail = new JsonObject();
            detail.addProperty("id", str(p, "id"));
            detail.addProperty("categoryId", str(p, "categoryId"));
            detail.addProperty("english", productName(p));
            detail.addProperty("bigImg", str(p, "bigImg"));
            detail.addProperty("price", productPrice(p));
            detail.addProperty("videoUrl", str(p, "videoUrl"));
            JsonArray stan = new JsonArray();
            for (JsonElement e : p.has("variants") ? p.getAsJsonArray("variants") : new JsonArray()) {
                JsonObject v = new JsonObject();
                v.addProperty("english", productName(e.getAsJsonObject()));
                v.addProperty("bigImg", productImage(e.getAsJsonObject()));
                stan.add(v);
            }
            detail.add("stanProducts", stan);
            boolean saved = user != null && !s.filter("productCollects", w -> user.get("id").getAsString().equals(str(w, "userId"))
                    && str(p, "id").equals(str(w, "productId"))).isEmpty();
            detail.addProperty("isCollect", saved ? "1" : "0");
            JsonArray products = new JsonArray();
            products.add(detail);
            JsonObject result = new JsonObject();
            result.add("product", products);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.add("app/product/getSourcingRelatedProductList", call -> {
            JsonObject data;
            try {
                data = JsonParser.parseString(call.param("data")).getAsJsonObject();
            } catch (RuntimeException e) {
                data = new JsonObject();
            }
            JsonObject filter;
            try {
                filter = JsonParser.parseString(str(data, "filter")).getAsJsonObject();
            } catch (RuntimeException e) {
                filter = new JsonObject();
            }
            String categoryId = str(filter, "categoryId");
            List<Map<String, Object>> related = new ArrayList<>();
            for (JsonObject p : s.filter("products", p -> State.bool(p, "sourcing") && (categoryId.isEmpty() || categoryId.equals(str(p, "categoryId"))))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(p, "id"));
                m.put("nameEn", productName(p));
                m.put("english", productName(p));
                m.put("bigImg", str(p, "bigImg"));
                m.put("sellPrice", productPrice(p));
                related.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("reptile", State.page(related, intOf(str(data, "pageNum"), 1), intOf(str(data, "pageSize"), 14)));
            return Call.ok(Routes.GSON.toJson(result));
        });
        // dayNum: the user's daily limit (the account's sourcingDayLimit, else 5); count: what is left today.
        r.addSignedIn("source/sourcing/getDaySourcingLimit", (call, user) -> {
            int limit = dayLimit(user);
            Map<String, Object> answer = Call.ok(null);
            answer.put("dayNum", limit);
            answer.put("count", Math.max(0, limit - requestsToday(s, user)));
            return answer;
        });
        r.addSignedIn("source/sourcing/addProductSourcing", (call, user) -> {
            String pid = trim(call.param("pid"));
            if (pid.isEmpty() || (product(s, pid) == null)) {
                return Call.fail(404, "Product not found");
            }
            String uid = user.get("id").getAsString();
            if (!s.filter("sourcingRequests", q -> uid.equals(str(q, "userId")) && pid.equals(str(q, "pid"))).isEmpty()) {
                return Call.fail(807, "The sourcing request already exists");
            }
            if (requestsToday(s, user) >= dayLimit(user)) {
                return Call.fail(808, "You have reached today's sourcing limit");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", "sq-" + s.newId());
            q.addProperty("userId", uid);
            q.addProperty("pid", pid);
            q.addProperty("searchSource", call.param("searchSource"));
            q.addProperty("day", now("yyyy-MM-dd"));
            s.list("sourcingRequests").add(q);
            return Call.ok(null);
        });
    }

    static int dayLimit(JsonObject user) {
        return user.has("sourcingDayLimit") ? user.get("sourcingDayLimit").getAsInt() : 5;
    }

    static int requestsToday(State s, JsonObject user) {
        String uid = user.get("id").getAsString();
        String today = now("yyyy-MM-dd");
        return s.filter("sourcingRequests", q -> uid.equals(str(q, "userId")) && today.equals(str(q, "day"))).size();
    }

    // ---------------------------------------------------------------- comments and reviews

    private static void registerComments(Routes r, State s) {
        r.add("app/product/consultation/getConsultationList", call -> {
            JsonObject user = call.user();
            String uid = user == null ? "" : user.get("id").getAsString();
            String pid = trim(call.param("productId"));
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> all = s.filter("consultations", c -> pid.equals(str(c, "productId")));
            for (int i = all.size() - 1; i >= 0; i--) {
                items.add(consultationView(all.get(i), uid));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", State.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            Map<String, Object> answer = Call.ok(null);
            answer.put("data", data);
            return answer;
        });
        r.addSignedIn("app/product/consultation/addConsultation", (call, user) -> {
            String uid = user.get("id").getAsString();
            String content = trim(call.param("content"));
            if (content.isEmpty()) {
                return Call.fail(400, "Please enter the content");
            }
            if (content.length() > 500) {
                return Call.fail(400, "The message exceeds 500 characters");
            }
            if ("2".equals(call.param("type"))) {
                JsonObject parent = s.find("consultations", "consulting_id", trim(call.param("consulting_id")));
                if (parent == null) {
                    return Call.fail(404, "The comment no longer exists");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("reply_id", "rp-" + s.newId());
                reply.addProperty("consulting_id", str(parent, "consulting_id"));
                reply.addProperty("superiorid", trim(call.param("superiorid")));
                reply.addProperty("user_id", uid);
                reply.addProperty("user_name", userName(user));
                reply.addProperty("head", str(user, "userHeadImg"));
                reply.addProperty("content", content);
                reply.addProperty("server_time", System.currentTimeMillis());
                reply.addProperty("craete_time", now());
                parent.getAsJsonArray("reply").add(reply);
                return replies(parent, uid);
            }
            String pid = trim(call.param("productId"));
            if (product(s, pid) == null) {
                return Call.fail(404, "Product not found");
            }
            int score = call.intParam("score", 0);
            if (score < 1 || score > 5) {
                return Call.fail(400, "Please select a rating");
            }
            JsonObject c = new JsonObject();
            c.addProperty("consulting_id", "cs-" + s.newId());
            c.addProperty("productId", pid);
            c.addProperty("user_id", uid);
            c.addProperty("user_name", userName(user));
            c.addProperty("head", str(user, "userHeadImg"));
            c.addProperty("content", content);
            c.addProperty("score", score);
            c.addProperty("source", 1);
            c.addProperty("server_time", System.currentTimeMillis());
            c.addProperty("craete_time", now());
            c.add("reply", new JsonArray());
            s.list("consultations").add(c);
            return Call.ok(null);
        });
        r.addSignedIn("app/product/consultation/deleteConsultation", (call, user) -> {
            String uid = user.get("id").getAsString();
            String id = trim(call.param("consulting_id"));
            if ("1".equals(call.param("type"))) {
                JsonObject c = s.find("consultations", "consulting_id", id);
                if (c == null || !uid.equals(str(c, "user_id"))) {
                    return Call.fail(403, "Only your own comments can be deleted");
                }
                s.remove("consultations", "consulting_id", id);
                return Call.ok(null);
            }
            // A reply is deleted by its reply_id, sent as consulting_id.
            for (JsonObject c : s.filter("consultations", c -> true)) {
                JsonArray list = c.getAsJsonArray("reply");
                for (int i = 0; i < list.size(); i++) {
                    JsonObject reply = list.get(i).getAsJsonObject();
                    if (id.equals(str(reply, "reply_id"))) {
                        if (!uid.equals(str(reply, "user_id"))) {
                            return Call.fail(403, "Only your own replies can be deleted");
                        }
                        list.remove(i);
                        return replies(c, uid);
                    }
                }
            }
            return Call.fail(404, "The reply no longer exists");
        });
        // Comments and reviews of a product are one list: the user's own (dbLocproductComment) and the others'.
        r.add("app/product/comment/getProductComments", call -> {
            JsonObject user = call.user();
            String uid = user == null ? "" : user.get("id").getAsString();
            String pid = trim(call.param("dbLocproductId"));
            List<JsonObject> all = reviewsOf(s, pid);
            Map<String, Object> mine = null;
            List<Map<String, Object>> others = new ArrayList<>();
            double total = 0;
            for (JsonObject rv : all) {
                total += rv.get("score").getAsDouble();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("fullName", str(rv, "userName"));
                m.put("firstName", str(rv, "firstName"));
                m.put("dspAccountName", str(rv, "userName"));
                m.put("dspAccountImg", "");
                m.put("content", str(rv, "content"));
                m.put("score", str(rv, "score"));
                m.put("createDate", rv.get("commentDate").getAsLong());
                if (uid.equals(str(rv, "userId"))) {
                    mine = m;
                } else {
                    others.add(m);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", all.size());
            result.put("scoreCount", all.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", total / all.size()));
            result.put("dbLocproductComment", mine);
            result.put("list", State.page(others, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });
        r.add("app/product/comment/getProductReviews", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject rv : reviewsOf(s, trim(call.param("productId")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userName", str(rv, "userName"));
                m.put("body", str(rv, "content"));
                m.put("score", str(rv, "score"));
                m.put("commentDate", rv.get("commentDate").getAsLong());
                m.put("countryCode", str(rv, "countryCode"));
                m.put("flagUrlPhone", "");
                m.put("imageList", new ArrayList<String>());
                items.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", State.page(items, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });
        // AddCommentResultPojo reads statusCode as text.
        r.addSignedIn("app/product/comment/addProductComment", (call, user) -> {
            String uid = user.get("id").getAsString();
            String pid = trim(call.param("dbLocproductId"));
            String content = trim(call.param("content"));
            int score = call.intParam("score", 0);
            if (product(s, pid) == null) {
                return Call.textFail("404", "Product not found");
            }
            if (score < 1 || score > 5) {
                return Call.textFail("400", "Please select a rating");
            }
            if (content.length() < 5) {
                return Call.textFail("400", "Please enter a review of at least 5 characters");
            }
            for (JsonObject rv : reviewsOf(s, pid)) {
                if (uid.equals(str(rv, "userId"))) {
                    return Call.textFail("806", "You have already reviewed this product");
                }
            }
            JsonObject rv = new JsonObject();
            rv.addProperty("id", "rv-" + s.newId());
            rv.addProperty("productId", pid);
            rv.addProperty("userId", uid);
            rv.addProperty("userName", userName(user));
            rv.addProperty("firstName", str(user, "firstName"));
            rv.addProperty("content", content);
            rv.addProperty("score", score);
            rv.addProperty("countryCode", "US");
            rv.addProperty("commentDate", System.currentTimeMillis());
            s.list("productReviews").add(rv);
            return Call.textFail("200", "success");
        });
    }

    /** Newest first. */
    private static List<JsonObject> reviewsOf(State s, String pid) {
        List<JsonObject> all = s.filter("productReviews", rv -> pid.equals(str(rv, "productId")));
        List<JsonObject> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The consultation as the caller sees it: own comments and replies can be deleted, others' replies answered. */
    private static JsonObject consultationView(JsonObject c, String uid) {
        JsonObject v = c.deepCopy();
        v.addProperty("isDeleted", uid.equals(str(c, "user_id")) ? "1" : "0");
        v.add("reply", Routes.GSON.toJsonTree(replyViews(c, uid)));
        return v;
    }

    private static List<JsonObject> replyViews(JsonObject c, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("reply")) {
            JsonObject reply = e.getAsJsonObject().deepCopy();
            boolean own = uid.equals(str(reply, "user_id"));
            reply.addProperty("isDeleted", own ? "1" : "0");
            reply.addProperty("isReplay", own || uid.isEmpty() ? "0" : "1");
            out.add(reply);
        }
        return out;
    }

    private static Map<String, Object> replies(JsonObject c, String uid) {
        Map<String, Object> answer = Call.ok(null);
        answer.put("replyBeans", replyViews(c, uid));
        return answer;
    }

    // ---------------------------------------------------------------- supplier stores

    private static void registerSupplier(Routes r, State s) {
        r.add("supplier/store/getStoreInfo", call -> {
            JsonObject shop = s.find("supplierStores", "id", trim(call.param("shopId")));
            List<Map<String, Object>> list = new ArrayList<>();
            if (shop != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(shop, "id"));
                m.put("shopName", str(shop, "shopName"));
                m.put("supplierId", str(shop, "supplierId"));
                m.put("logoUrl", str(shop, "logoUrl"));
                List<Map<String, Object>> banners = new ArrayList<>();
                for (JsonElement b : shop.getAsJsonArray("banners")) {
                    Map<String, Object> banner = new LinkedHashMap<>();
                    banner.put("id", "b" + banners.size());
                    banner.put("settingId", "set-" + str(shop, "id"));
                    banner.put("bannerUrl", b.getAsString());
                    banners.add(banner);
                }
                Map<String, Object> setting = new LinkedHashMap<>();
                setting.put("id", "set-" + str(shop, "id"));
                setting.put("terminal", 2);
                setting.put("appBannerUrl", banners);
                m.put("appShopSettingVos", Arrays.asList(setting));
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            return Call.ok(Routes.GSON.toJson(result));
        });
        // The home tab (type homePage) shows one page of the store's products; all products pages
        // through them, filtered by inputStr.
        r.add("supplier/store/getProductList", call -> {
            String shopId = trim(call.param("shopId"));
            if (s.find("supplierStores", "id", shopId) == null) {
                return Call.fail(404, "Store not found");
            }
            String keyword = trim(call.param("inputStr")).toLowerCase();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject p : s.filter("products", p -> shopId.equals(str(p, "shop_id")))) {
                if (!keyword.isEmpty() && !productName(p).toLowerCase().contains(keyword)) {
                    continue;
                }
                items.add(productCard(p));
            }
            boolean home = "homePage".equals(call.param("type"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", items.size());
            result.put("list", State.page(items, home ? 1 : call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.add("supplier/store/getNewProducts", call -> {
            String shopId = trim(call.param("shopId"));
            List<Map<String, Object>> items = new ArrayList<>();
            List<JsonObject> all = s.filter("products", p -> shopId.equals(str(p, "shop_id")));
            for (int i = all.size() - 1; i >= 0 && items.size() < 6; i--) {
                items.add(productCard(all.get(i)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", items);
            Map<String, Object> answer = Call.ok(null);
            answer.put("data", data);
            return answer;
        });
    }

    private static Map<String, Object> productCard(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", productId(p));
        m.put("productId", productId(p));
        m.put("nameEn", productName(p));
        m.put("bigImg", productImage(p));
        m.put("sellPrice", productPrice(p));
        m.put("num", String.valueOf(State.intOf(p, "listedNum")));
        m.put("isAut", State.bool(p, "sourcing") ? "0" : "1");
        m.put("shop_id", str(p, "shop_id"));
        return m;
    }

    // ---------------------------------------------------------------- service products

    private static void registerServiceProducts(Routes r, State s) {
        r.addSignedIn("storehousecj/serviceProduct/getMineServiceProducts", (call, user) -> {
            String uid = user.get("id").getAsString();
            List<String> statuses = Arrays.asList(trim(call.param("statuses")).split(","));
            String keyword = trim(call.param("dbProductName")).toLowerCase();
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> all = s.filter("serviceProducts", sp -> uid.equals(str(sp, "userId")) && statuses.contains(str(sp, "status")));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject sp = all.get(i);
                if (!keyword.isEmpty() && !(str(sp, "dbProductNameen") + " " + str(sp, "customerMessage")).toLowerCase().contains(keyword)) {
                    continue;
                }
                items.add(sp);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", items.size());
            result.put("dPPointList", State.page(items, call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });
        r.addSignedIn("storehousecj/serviceProduct/getShipmentServiceProducts", (call, user) -> {
            String uid = user.get("id").getAsString();
            String status = trim(call.param("status"));
            String keyword = trim(call.param("dbProductName")).toLowerCase();
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> all = s.filter("serviceShipments", sh -> uid.equals(str(sh, "userId")) && status.equals(str(sh, "status")));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject sh = all.get(i);
                if (!keyword.isEmpty() && !str(sh, "dbProductNameen").toLowerCase().contains(keyword)) {
                    continue;
                }
                items.add(sh);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", items.size());
            result.put("dPPointList", State.page(items, call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });
        r.addSignedIn("storehousecj/serviceProduct/getBatchInfo", (call, user) -> {
            int n = s.list("serviceShipments").size() + 1;
            Map<String, Object> answer = Call.ok(null);
            answer.put("batchNumber", "BT" + (1000 + n));
            answer.put("batchUrl", "https://storage.shop.example/batch/BT" + (1000 + n) + ".pdf");
            return answer;
        });
        r.addSignedIn("storehousecj/serviceProduct/getWarehouseFees", (call, user) -> {
            String productId = trim(call.param("dbProductId"));
            JsonObject retention = new JsonObject();
            retention.addProperty("days", s.object("serviceSettings").has("freeDays") ? s.object("serviceSettings").get("freeDays").getAsInt() : 60);
            retention.addProperty("id", 1);
            retention.addProperty("dbProductId", productId);
            retention.addProperty("storeId", call.param("storeType"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("moneyList", s.list("serviceFees"));
            result.put("retentionList", Arrays.asList(retention));
            return Call.ok(result);
        });
        // the user's service product billed per storage its shipments went to: the storage's free
        // days (retMoney) and the service fees charged there (moneyList)
        r.addSignedIn("storehousecj/serviceProduct/getBillingDetail", (call, user) -> {
            String uid = user.get("id").getAsString();
            String productId = trim(call.param("dbProductId"));
            if (s.filter("serviceProducts", sp -> uid.equals(str(sp, "userId")) && productId.equals(str(sp, "dbProductId"))).isEmpty()) {
                return Call.fail(404, "Service product not found");
            }
            List<JsonObject> retMoney = new ArrayList<>();
            List<JsonObject> moneyList = new ArrayList<>();
            for (JsonObject sh : s.filter("serviceShipments", sh -> uid.equals(str(sh, "userId")) && productId.equals(str(sh, "dbProductId")))) {
                int storeId = State.intOf(sh, "storeId");
                if (retMoney.stream().anyMatch(w -> State.intOf(w, "store_id") == storeId)) {
                    continue;
                }
                JsonObject storage = new JsonObject();
                storage.addProperty("id", retMoney.size() + 1);
                storage.addProperty("store_id", storeId);
                storage.addProperty("storeTypeName", str(s.find("storehouseCountries", "areaId", String.valueOf(storeId)), "nameEn"));
                storage.addProperty("days", s.object("serviceSettings").has("freeDays") ? s.object("serviceSettings").get("freeDays").getAsInt() : 60);
                storage.addProperty("db_product_id", productId);
                storage.addProperty("user_id", uid);
                retMoney.add(storage);
                for (JsonElement e : s.list("serviceFees")) {
                    JsonObject fee = e.getAsJsonObject().deepCopy();
                    fee.addProperty("storeType", storeId);
                    moneyList.add(fee);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("retMoney", retMoney);
            result.put("moneyList", moneyList);
            return Call.ok(result);
        });
        r.addSignedIn("storehousecj/serviceProduct/addTrackingNumber", (call, user) -> {
            String uid = user.get("id").getAsString();
            JsonObject sp = s.find("serviceProducts", "id", trim(call.param("dbServeProductId")));
            if (sp == null || !uid.equals(str(sp, "userId")) || !"2".equals(str(sp, "status"))) {
                return Call.fail(404, "Service product not found");
            }
            String tracking = trim(call.param("trackingNumber"));
            int num = call.intParam("num", 0);
            if (tracking.isEmpty() || trim(call.param("orderName")).isEmpty() || num <= 0 || trim(call.param("storagedoId")).isEmpty()) {
                return Call.fail(400, "Please complete the tracking information");
            }
            if (!s.filter("serviceShipments", sh -> tracking.equalsIgnoreCase(str(sh, "trackingNumber"))).isEmpty()) {
                return Call.fail(400, "This tracking number has already been added");
            }
            JsonObject sh = call.data.deepCopy();
            sh.addProperty("id", "sh-" + s.newId());
            sh.addProperty("userId", uid);
            sh.addProperty("status", "1");
            sh.addProperty("num", num);
            sh.addProperty("createTime", now());
            sh.addProperty("dbImages", str(sp, "dbImage"));
            s.list("serviceShipments").add(sh);
            return Call.ok(null);
        });
        r.addSignedIn("storehousecj/serviceProduct/apply", (call, user) -> {
            String message = trim(call.param("customerMessage"));
            if (message.isEmpty()) {
                return Call.fail(400, "Please describe the product you need");
            }
            JsonArray images;
            try {
                images = JsonParser.parseString(call.param("customerImage")).getAsJsonArray();
            } catch (RuntimeException e) {
                images = new JsonArray();
            }
            JsonObject sp = new JsonObject();
            sp.addProperty("id", "sv-" + s.newId());
            sp.addProperty("userId", user.get("id").getAsString());
            sp.addProperty("status", "0");
            sp.addProperty("customerMessage", message);
            sp.add("customerImage", images);
            sp.addProperty("time", now("yyyy-MM-dd"));
            sp.addProperty("createTime", now());
            sp.addProperty("reason", "");
            s.list("serviceProducts").add(sp);
            return Call.ok(null);
        });
    }

    // ---------------------------------------------------------------- products of any seed file

    /** A product of the shared list, whichever key its seed file uses for the id. */
    static JsonObject product(State s, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(productId(p))) {
                return p;
            }
        }
        return null;
    }

    private static String productId(JsonObject p) {
        return first(p, "id", "ID", "pid");
    }

    /** A catalogue product marked sourcing, as the sourcing lists show them; null for any other id. */
    static JsonObject sourcingProduct(State s, String id) {
        JsonObject p = product(s, id);
        return p != null && State.bool(p, "sourcing") ? p : null;
    }

    private static String productName(JsonObject p) {
        return p == null ? "" : first(p, "nameEn", "NAMEEN", "english", "name");
    }

    private static String productImage(JsonObject p) {
        return p == null ? "" : first(p, "image", "BIGIMG", "bigImg");
    }

    private static String productPrice(JsonObject p) {
        return p == null ? "" : first(p, "sellPrice", "SELLPRICE", "price");
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    static String userName(JsonObject user) {
        return first(user, "name", "loginName");
    }

    private static int intOf(String v, int orElse) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }
}
