/*
 * Part of the stand-in server (see StandInServer): sourcing requests (the sourcing tab, from a
 * store, individual, detail and review), the user's inventory, product subscriptions, tickets and
 * the settings screens (profile, password, blocked accounts, invoices). Sourcing requests live in
 * the shared "sourcingRequests" list (ListingRoutes adds the ones made from a product page) with a
 * canonical "state" (sourcing, succeeded, failed) that each answer turns into the status codes the
 * app reads. Seeded from seed/sourcing.json.
 */
package standin;

import static standin.State.str;
import static standin.State.trim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class SourcingRoutes {

    /** A ticket can be reviewed within this time after it was finished or closed. */
    static final long REVIEW_WINDOW_MILLIS = 48L * 3600 * 1000;

    private SourcingRoutes() {
    }

    static void register(Routes r, State s) {
        registerSourcing(r, s);
        registerInventory(r, s);
        registerSubscriptions(r, s);
        registerTickets(r, s);
        registerSettings(r, s);
    }

    // ---------------------------------------------------------------- sourcing

    private static void registerSourcing(Routes r, State s) {
        r.add("source/sourcing/getSourcingCategoryInfo", call -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement e : s.list("sourcingCategories")) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(c, "id"));
                m.put("name", str(c, "name"));
                m.put("nameEn", str(c, "nameEn"));
                m.put("supplierId", str(c, "supplierId"));
                data.add(m);
            }
            return Call.data(data);
        });
        r.addSignedIn("source/sourcing/getSourcingList", (call, user) -> {
            String uid = str(user, "id");
            String type = trim(call.param("types"));
            String state = stateOfStatus(trim(call.param("status")));
            String keyword = trim(call.param("productName")).toLowerCase(Locale.ROOT);
            List<JsonObject> mine = s.filter("sourcingRequests", q -> uid.equals(str(q, "userId"))
                    && (type.isEmpty() || type.equals(sourcetype(q)))
                    && (state == null || state.equals(state(q)))
                    && (keyword.isEmpty() || productName(s, q).toLowerCase(Locale.ROOT).contains(keyword)));
            mine.sort(Comparator.comparing((JsonObject q) -> str(q, "createTime")).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject q : State.page(mine, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", str(q, "id"));
                m.put("sourcetype", sourcetype(q));
                m.put("status", statusCode(q));
                m.put("supplier_id", str(q, "supplierId"));
                m.put("cjproductId", str(q, "cjproductId"));
                m.put("productName", productName(s, q));
                m.put("imageUrl", imageUrl(s, q));
                m.put("price", price(s, q));
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", mine.size());
            result.put("list", list);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("source/sourcing/getSourcingDetail", (call, user) -> {
            JsonObject q = ownRequest(s, user, call.param("id"));
            if (q == null) {
                return Call.fail(404, "Sourcing request not found");
            }
            Map<String, Object> acc = new LinkedHashMap<>();
            acc.put("cjproductId", str(q, "cjproductId"));
            acc.put("status", statusCode(q));
            acc.put("sourcetype", sourcetype(q));
            acc.put("supplier_id", str(q, "supplierId"));
            acc.put("saleStatus", str(q, "saleStatus"));
            acc.put("failExplain", str(q, "failExplain"));
            acc.put("productName", productName(s, q));
            acc.put("imageUrl", imageUrl(s, q));
            acc.put("price", price(s, q));
            acc.put("country", str(q, "country"));
            acc.put("number", str(q, "id"));
            acc.put("NUMBER", str(q, "id"));
            acc.put("sourceUrl", str(q, "sourceUrl"));
            acc.put("description", str(q, "description"));
            acc.put("shopName", str(q, "shopName"));
            acc.put("ate", str(q, "createTime"));
            JsonObject product = ListingRoutes.product(s, str(q, "cjproductId"));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("whetherToComment", "succeeded".equals(state(q)) && !q.has("comment"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("accSource", acc);
            result.put("productNameEn", product == null ? "" : str(product, "nameEn"));
            result.put("bigimg", product == null ? "" : str(product, "bigImg"));
            result.put("getComment", comment);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("source/sourcing/deleteSourcing", (call, user) -> {
            JsonObject q = ownRequest(s, user, call.param("id"));
            if (q == null) {
                return Call.fail(404, "Sourcing request not found");
            }
            s.list("sourcingRequests").remove(q);
            return Call.ok(null);
        });
        r.addSignedIn("source/sourcing/getSourcingComment", (call, user) -> {
            JsonObject q = ownRequest(s, user, call.param("sourceId"));
            if (q == null) {
                return Call.fail(404, "Sourcing request not found");
            }
            return Call.data(q.has("comment") ? q.get("comment") : null);
        });
        r.addSignedIn("source/sourcing/addSourcingComment", (call, user) -> {
            JsonObject q = ownRequest(s, user, call.param("sourceId"));
            if (q == null) {
                return Call.fail(404, "Sourcing request not found");
            }
            if (!"succeeded".equals(state(q))) {
                return Call.fail(400, "Only a successful sourcing request can be reviewed");
            }
            if (q.has("comment")) {
                return Call.fail(400, "This sourcing request has been reviewed");
            }
            int score = call.intParam("score", 0);
            if (score < 1 || score > 5) {
                return Call.fail(400, "Please choose a rating");
            }
            String commentType = trim(call.param("commentType"));
            String text = trim(call.param("comment"));
            if (score <= 3 && "5".equals(commentType) && text.isEmpty()) {
                return Call.fail(400, "Please tell us what went wrong");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("score", String.valueOf(score));
            comment.addProperty("commentType", commentType);
            comment.addProperty("comment", text);
            q.add("comment", comment);
            return Call.ok(null);
        });
        r.addSignedIn("source/sourcing/getShopProductList", (call, user) -> {
            String shopId = trim(call.param("shopId"));
            JsonObject store = s.find("stores", "ID", shopId);
            if (store == null || !str(user, "id").equals(str(store, "userId"))) {
                return Call.fail(404, "Store not found");
            }
            String keyword = trim(call.param("productName")).toLowerCase(Locale.ROOT);
            List<JsonObject> products = s.filter("storeProducts", p -> shopId.equals(str(p, "shopId"))
                    && p.has("synced") && p.get("synced").getAsBoolean()
                    && (keyword.isEmpty() || str(p, "title").toLowerCase(Locale.ROOT).contains(keyword)));
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject p : State.page(products, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pid", str(p, "id"));
                m.put("title", str(p, "title"));
                m.put("image", str(p, "image"));
                m.put("prices", str(p, "prices"));
                m.put("shopId", shopId);
                m.put("shopName", str(store, "NAME"));
                m.put("userid", str(user, "id"));
                items.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("shopProduct", items);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("source/sourcing/addSourcing", (call, user) -> {
            JsonArray requests;
            try {
                requests = JsonParser.parseString(call.param("data")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Call.fail(400, "No sourcing request");
            }
            if (requests.size() == 0) {
                return Call.fail(400, "No sourcing request");
            }
            String uid = str(user, "id");
            List<JsonObject> toAdd = new ArrayList<>();
            JsonArray repeated = new JsonArray();
            for (JsonElement e : requests) {
                JsonObject q = e.getAsJsonObject();
                if (trim(str(q, "sourceCategory")).isEmpty()) {
                    return Call.fail(400, "Please choose a category");
                }
                if ("0".equals(str(q, "sourcetype"))) {
                    String pid = str(q, "pid");
                    if (!s.filter("sourcingRequests", o -> uid.equals(str(o, "userId")) && pid.equals(str(o, "pid"))).isEmpty()) {
                        JsonObject rep = new JsonObject();
                        rep.addProperty("pid", pid);
                        repeated.add(rep);
                        continue;
                    }
                    String title = trim(str(q, "productName"));
                    if (!s.filter("sourcingRequests", o -> uid.equals(str(o, "userId")) && "sourcing".equals(state(o))
                            && title.equalsIgnoreCase(str(o, "productName"))).isEmpty()) {
                        return Call.fail(1001, "A product of this name is being sourced already");
                    }
                } else {
                    if (trim(str(q, "productName")).isEmpty() || trim(str(q, "price")).isEmpty() || trim(str(q, "country")).isEmpty()) {
                        return Call.fail(400, "Please enter the product name, target price and country");
                    }
                    String url = trim(str(q, "sourceUrl"));
                    if (!url.isEmpty() && catalogProductOf(s, url) != null) {
                        return Call.fail(1203, "This is an existing product on the shop");
                    }
                    String name = trim(str(q, "productName"));
                    if (!s.filter("sourcingRequests", o -> uid.equals(str(o, "userId")) && "sourcing".equals(state(o))
                            && (name.equalsIgnoreCase(str(o, "productName")) || (!url.isEmpty() && url.equals(str(o, "sourceUrl"))))).isEmpty()) {
                        return Call.fail(1001, "This sourcing request was submitted already");
                    }
                }
                toAdd.add(q);
            }
            if (repeated.size() > 0) {
                Map<String, Object> answer = Call.fail(toAdd.isEmpty() ? 1104 : 1105,
                        toAdd.isEmpty() ? "All the products were sent for sourcing already" : "Some products were sent for sourcing already");
                JsonObject repeatResult = new JsonObject();
                repeatResult.add("repeatList", repeated);
                answer.put("repeatResult", repeatResult);
                return answer;
            }
            if (ListingRoutes.requestsToday(s, user) + toAdd.size() > ListingRoutes.dayLimit(user)) {
                return Call.fail(806, "You have reached today's sourcing limit");
            }
            for (JsonObject q : toAdd) {
                JsonObject o = new JsonObject();
                o.addProperty("id", "sq-" + s.newId());
                o.addProperty("userId", uid);
                o.addProperty("sourcetype", str(q, "sourcetype"));
                o.addProperty("state", "sourcing");
                for (String key : new String[]{"pid", "productName", "imageUrl", "price", "shopId", "shopName", "sourceUrl",
                        "description", "country", "purchasingType", "estimatedQuntity", "sourceCategory", "categoryName"}) {
                    o.addProperty(key, str(q, key));
                }
                o.addProperty("supplierId", "");
                o.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + s.newId());
                s.list("sourcingRequests").add(o);
            }
            return Call.ok(null);
        });
    }

    /** The list's status filter ("1" on sourcing, "3" succeeded, "2" failed) as a state; null for all. */
    private static String stateOfStatus(String status) {
        switch (status) {
            case "1":
                return "sourcing";
            case "3":
                return "succeeded";
            case "2":
                return "failed";
            default:
                return null;
        }
    }

    /** A request made from a product page (ListingRoutes) carries no sourcetype: it counts as "2". */
    private static String sourcetype(JsonObject q) {
        String t = str(q, "sourcetype");
        return t.isEmpty() ? "2" : t;
    }

    private static String state(JsonObject q) {
        String st = str(q, "state");
        return st.isEmpty() ? "sourcing" : st;
    }

    /** The status code the app reads (LocalDataUtils.getSourcingStatus): buyer requests and "2" requests differ. */
    private static String statusCode(JsonObject q) {
        boolean extension = "2".equals(sourcetype(q));
        switch (state(q)) {
            case "succeeded":
                return extension ? "2" : "3";
            case "failed":
                return extension ? "0" : "2";
            default:
                return "1";
        }
    }

    private static String productName(State s, JsonObject q) {
        JsonObject p = q.has("productName") ? null : ListingRoutes.product(s, str(q, "pid"));
        return p == null ? str(q, "productName") : str(p, "nameEn");
    }

    private static String imageUrl(State s, JsonObject q) {
        JsonObject p = q.has("imageUrl") ? null : ListingRoutes.product(s, str(q, "pid"));
        return p == null ? str(q, "imageUrl") : str(p, "bigImg");
    }

    private static String price(State s, JsonObject q) {
        JsonObject p = q.has("price") ? null : ListingRoutes.product(s, str(q, "pid"));
        return p == null ? str(q, "price") : str(p, "sellPrice");
    }

    private static JsonObject ownRequest(State s, JsonObject user, String id) {
        JsonObject q = s.find("sourcingRequests", "id", trim(id));
        return q != null && str(user, "id").equals(str(q, "userId")) ? q : null;
    }

    /** The catalog product that a URL points at (its id as a path segment), or null. */
    private static JsonObject catalogProductOf(State s, String url) {
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            String id = str(p, "id");
            if (!id.isEmpty() && (url.contains("/" + id + "/") || url.endsWith("/" + id) || url.contains("/" + id + "?") || url.contains("/" + id + ".html"))) {
                return p;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- inventory

    private static void registerInventory(Routes r, State s) {
        r.addSignedIn("storehouse/inventory/getMyInventory", (call, user) -> {
            String keyword = trim(call.param("inputStr")).toLowerCase(Locale.ROOT);
            List<JsonObject> items = s.filter("inventory", i -> str(user, "id").equals(str(i, "userId"))
                    && (keyword.isEmpty() || str(i, "nameEn").toLowerCase(Locale.ROOT).contains(keyword)
                    || str(i, "sku").toLowerCase(Locale.ROOT).contains(keyword)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject i : State.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Integer> total = new LinkedHashMap<>();
                for (JsonElement v : i.getAsJsonArray("variants")) {
                    for (Map.Entry<String, JsonElement> st : v.getAsJsonObject().getAsJsonObject("stock").entrySet()) {
                        total.merge(st.getKey(), st.getValue().getAsInt(), Integer::sum);
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pid", str(i, "pid"));
                m.put("sku", str(i, "sku"));
                m.put("nameEn", str(i, "nameEn"));
                m.put("img", str(i, "img"));
                m.put("money", str(i, "money"));
                m.put("inventory", stockList(s, total));
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("storehouse/inventory/getVariantInventoryDetail", (call, user) -> {
            String pid = trim(call.param("pid"));
            List<JsonObject> found = s.filter("inventory", i -> str(user, "id").equals(str(i, "userId")) && pid.equals(str(i, "pid")));
            if (found.isEmpty()) {
                return Call.fail(404, "No inventory for this product");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : found.get(0).getAsJsonArray("variants")) {
                JsonObject v = e.getAsJsonObject();
                Map<String, Integer> stock = new LinkedHashMap<>();
                String most = "";
                int mostQty = -1;
                for (Map.Entry<String, JsonElement> st : v.getAsJsonObject("stock").entrySet()) {
                    stock.put(st.getKey(), st.getValue().getAsInt());
                    if (st.getValue().getAsInt() > mostQty) {
                        mostQty = st.getValue().getAsInt();
                        most = st.getKey();
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sku", str(v, "sku"));
                m.put("storageId", most);
                m.put("nameEn", str(v, "nameEn"));
                m.put("img", str(v, "img"));
                m.put("money", str(v, "money"));
                m.put("inventory", stockList(s, stock));
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("storehouse/inventory/getInventoryStoreList", (call, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.list("storehouses")) {
                JsonObject h = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(h, "id"));
                m.put("storageName", str(h, "storageName"));
                m.put("storageEnName", str(h, "storageName"));
                m.put("cjStorageName", str(h, "cjStorageName"));
                list.add(m);
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("list", list);
            return answer;
        });
        r.addSignedIn("storehouse/inventory/getInventoryProductRecord", (call, user) -> {
            String storageId = trim(call.param("storageId"));
            String sku = trim(call.param("sku"));
            List<JsonObject> records = s.filter("inventoryRecords", x -> str(user, "id").equals(str(x, "userId"))
                    && sku.equals(str(x, "sku")) && (storageId.isEmpty() || storageId.equals(str(x, "storageId"))));
            records.sort(Comparator.comparingLong((JsonObject x) -> x.get("createDate").getAsLong()).reversed());
            return Call.ok(records);
        });
    }

    /** {"ckList":[{"ckNmae":"<warehouse>","ckshu":n}]} for the stock per storehouse id. */
    private static Map<String, Object> stockList(State s, Map<String, Integer> stock) {
        List<Map<String, Object>> ck = new ArrayList<>();
        for (Map.Entry<String, Integer> e : stock.entrySet()) {
            JsonObject h = s.find("storehouses", "id", e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ckNmae", h == null ? e.getKey() : str(h, "storageName"));
            m.put("ckshu", e.getValue());
            ck.add(m);
        }
        Map<String, Object> inventory = new LinkedHashMap<>();
        inventory.put("ckList", ck);
        return inventory;
    }

    // ---------------------------------------------------------------- subscriptions

    private static void registerSubscriptions(Routes r, State s) {
        r.addSignedIn("app/subscribe/getSubscribeStatus", (call, user) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isSubscribe", user.has("subscribeStatus") ? user.get("subscribeStatus").getAsInt() : 0);
            return Call.ok(result);
        });
        r.addSignedIn("app/subscribe/changeSubscribeStatus", (call, user) -> {
            String status = trim(call.param("is_subscribe"));
            if (!"1".equals(status) && !"2".equals(status)) {
                return Call.fail(400, "Unknown subscription status");
            }
            user.addProperty("subscribeStatus", Integer.parseInt(status));
            return Call.ok(null);
        });
        r.addSignedIn("app/subscribe/getSubscribeTypes", (call, user) -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : s.list("subscribeCategories")) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(c, "id"));
                m.put("category_name", str(c, "category_name"));
                m.put("status", subscribed(user, str(c, "id")) ? 1 : 0);
                result.add(m);
            }
            return Call.ok(result);
        });
        r.addSignedIn("app/subscribe/saveSubscribeCategory", (call, user) -> {
            JsonArray categories;
            try {
                categories = JsonParser.parseString(call.param("categoryName")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Call.fail(400, "No categories");
            }
            JsonArray chosen = new JsonArray();
            for (JsonElement e : categories) {
                JsonObject c = e.getAsJsonObject();
                if (s.find("subscribeCategories", "id", str(c, "id")) == null) {
                    return Call.fail(400, "Unknown category " + str(c, "category"));
                }
                if ("1".equals(str(c, "status"))) {
                    chosen.add(str(c, "id"));
                }
            }
            user.add("subscribeCategoryIds", chosen);
            String status = trim(call.param("is_subscribe"));
            if ("1".equals(status) || "2".equals(status)) {
                user.addProperty("subscribeStatus", Integer.parseInt(status));
            }
            return Call.ok(null);
        });
        r.addSignedIn("app/subscribe/getPushList", (call, user) -> {
            String category = trim(call.param("categoryName"));
            String keyword = (trim(call.param("productName")) + trim(call.param("search"))).toLowerCase(Locale.ROOT);
            boolean on = user.has("subscribeStatus") && user.get("subscribeStatus").getAsInt() == 2;
            List<JsonObject> pushes = s.filter("subscribePushes", p -> {
                JsonObject c = s.find("subscribeCategories", "category_name", str(p, "categoryName"));
                return on && c != null && subscribed(user, str(c, "id"))
                        && (category.isEmpty() || "All".equals(category) || category.equals(str(p, "categoryName")))
                        && (keyword.isEmpty() || str(p, "title").toLowerCase(Locale.ROOT).contains(keyword));
            });
            pushes.sort(Comparator.comparingLong((JsonObject p) -> p.get("create_time").getAsLong()).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : State.page(pushes, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("push_id", str(p, "push_id"));
                m.put("title", str(p, "title"));
                m.put("content", str(p, "content"));
                m.put("picurl", str(p, "picurl"));
                // as the app shows a date (DateUtils.getYearDateWeekEng): it formats no time in milliseconds
                m.put("create_time", new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.ENGLISH).format(new Date(p.get("create_time").getAsLong())));
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            return Call.ok(result);
        });
        r.addSignedIn("app/subscribe/getSubscribeProductList", (call, user) -> {
            String pushId = trim(call.param("push_id"));
            String category = trim(call.param("categoryName"));
            String keyword = trim(call.param("productName")).toLowerCase(Locale.ROOT);
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : s.list("subscribePushes")) {
                JsonObject p = e.getAsJsonObject();
                if ((!pushId.isEmpty() && !pushId.equals(str(p, "push_id")))
                        || (!category.isEmpty() && !"All".equals(category) && !category.equals(str(p, "categoryName")))) {
                    continue;
                }
                for (JsonElement id : p.getAsJsonArray("products")) {
                    JsonObject product = ListingRoutes.product(s, id.getAsString());
                    if (product != null && !products.contains(product)
                            && (keyword.isEmpty() || str(product, "nameEn").toLowerCase(Locale.ROOT).contains(keyword))) {
                        products.add(product);
                    }
                }
            }
            List<Map<String, Object>> manual = new ArrayList<>();
            for (JsonObject p : State.page(products, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productid", str(p, "id"));
                m.put("productname", str(p, "nameEn"));
                m.put("img", str(p, "bigImg"));
                m.put("price", str(p, "sellPrice"));
                // a product row (SubscribeProductSortAdapter draws type 1 as a tab header)
                m.put("type", 0);
                manual.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("productManual", manual);
            return Call.ok(result);
        });
    }

    private static boolean subscribed(JsonObject user, String categoryId) {
        if (!user.has("subscribeCategoryIds")) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray("subscribeCategoryIds")) {
            if (e.getAsString().equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- tickets

    private static void registerTickets(Routes r, State s) {
        r.addSignedIn("app/ticket/getTicketList", (call, user) -> {
            String keyword = trim(call.param("inputStr")).toLowerCase(Locale.ROOT);
            List<JsonObject> tickets = s.filter("tickets", t -> str(user, "id").equals(str(t, "userId"))
                    && (keyword.isEmpty() || str(t, "SUBJECT").toLowerCase(Locale.ROOT).contains(keyword)
                    || str(t, "SERIAL").toLowerCase(Locale.ROOT).contains(keyword)));
            tickets.sort(Comparator.comparingLong((JsonObject t) -> t.get("created").getAsLong()).reversed());
            List<Map<String, Object>> issues = new ArrayList<>();
            for (JsonObject t : State.page(tickets, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", str(t, "ID"));
                m.put("SERIAL", str(t, "SERIAL"));
                m.put("SUBJECT", str(t, "SUBJECT"));
                m.put("TYPE", str(t, "TYPE"));
                m.put("STATUS", t.get("STATUS").getAsInt());
                m.put("FIRSTISSUEDATE", iso(t.get("created").getAsLong()));
                // answered when someone other than the ticket's user wrote in it (TicketDetailActivity.showReviewView's rule)
                boolean answered = false;
                for (JsonElement e : t.getAsJsonArray("messages")) {
                    answered |= !str(t, "userId").equals(str(e.getAsJsonObject(), "OPERATORID"));
                }
                m.put("cJReplyStatus", answered);
                m.put("estimate", t.has("estimate") ? str(t, "estimate") : null);
                m.put("estimateExplain", t.has("estimateExplain") ? str(t, "estimateExplain") : null);
                issues.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("issues", issues);
            List<Object> result = new ArrayList<>();
            result.add(page);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/ticket/getTicketDetail", (call, user) -> {
            JsonObject t = ownTicket(s, user, call.param("id"));
            if (t == null) {
                return Call.fail(404, "Ticket not found");
            }
            List<Map<String, Object>> messages = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("OPERATORID", str(m, "OPERATORID"));
                item.put("OPERATOREN", str(m, "OPERATOREN"));
                item.put("AVATAR", str(m, "AVATAR"));
                item.put("MESSAGE", str(m, "MESSAGE"));
                item.put("ATTACHMENT", str(m, "ATTACHMENT"));
                item.put("MESSAGEDATE", iso(m.get("time").getAsLong()));
                messages.add(item);
            }
            return Call.ok(Routes.GSON.toJson(messages));
        });
        r.addSignedIn("app/ticket/saveTicket", (call, user) -> {
            String subject = trim(call.param("subject"));
            String message = trim(call.param("message"));
            if (subject.isEmpty() || message.isEmpty()) {
                return Call.fail(400, "Please enter the subject and the message");
            }
            String[] attachments = trim(call.param("attachment")).isEmpty() ? new String[0] : trim(call.param("attachment")).split(",");
            if (attachments.length > 10) {
                return Call.fail(400, "Up to 10 images");
            }
            JsonObject t = new JsonObject();
            String id = "tk" + s.newId();
            t.addProperty("ID", id);
            t.addProperty("SERIAL", "TK" + id.substring(2));
            t.addProperty("SUBJECT", subject);
            t.addProperty("TYPE", trim(call.param("type")));
            t.addProperty("STATUS", 1);
            t.addProperty("userId", str(user, "id"));
            t.addProperty("created", System.currentTimeMillis());
            t.add("messages", new JsonArray());
            addMessage(t, str(user, "id"), ListingRoutes.userName(user), message, trim(call.param("attachment")));
            s.list("tickets").add(t);
            return Call.ok(null);
        });
        r.addSignedIn("app/ticket/replyTicket", (call, user) -> {
            JsonObject t = ownTicket(s, user, call.param("id"));
            if (t == null) {
                return Call.fail(404, "Ticket not found");
            }
            if (!open(t)) {
                return Call.fail(400, "This ticket is no longer open");
            }
            String message = trim(call.param("message"));
            if (message.isEmpty() && trim(call.param("attachment")).isEmpty()) {
                return Call.fail(400, "Please enter a message");
            }
            addMessage(t, str(user, "id"), ListingRoutes.userName(user), message, trim(call.param("attachment")));
            t.addProperty("STATUS", 1);
            return Call.ok(null);
        });
        r.addSignedIn("app/ticket/finishTicket", (call, user) -> endTicket(call, s, user, 3));
        r.addSignedIn("app/ticket/closeTicket", (call, user) -> endTicket(call, s, user, 0));
        r.addSignedIn("app/ticket/reviewTicket", (call, user) -> {
            JsonObject t = ownTicket(s, user, call.param("id"));
            if (t == null) {
                return Call.fail(404, "Ticket not found");
            }
            int status = t.get("STATUS").getAsInt();
            if (status != 0 && status != 3 && status != 5) {
                return Call.fail(400, "Only a finished ticket can be reviewed");
            }
            if (t.has("estimate")) {
                return Call.fail(400, "This ticket has been reviewed");
            }
            if (trim(call.param("estimate")).isEmpty()) {
                return Call.fail(400, "Please choose your review");
            }
            if (!t.has("endedAt") || System.currentTimeMillis() - t.get("endedAt").getAsLong() > REVIEW_WINDOW_MILLIS) {
                return Call.fail(5001, "A ticket can be reviewed within 48 hours of its end");
            }
            t.addProperty("estimate", trim(call.param("estimate")));
            t.addProperty("estimateExplain", trim(call.param("estimateExplain")));
            return Call.ok(null);
        });
    }

    private static Object endTicket(Call call, State s, JsonObject user, int status) {
        JsonObject t = ownTicket(s, user, call.param("id"));
        if (t == null) {
            return Call.fail(404, "Ticket not found");
        }
        if (!open(t)) {
            return Call.fail(400, "This ticket is no longer open");
        }
        t.addProperty("STATUS", status);
        t.addProperty("endedAt", System.currentTimeMillis());
        return Call.ok(null);
    }

    /** Waiting for the service (1) or for the user (2). */
    private static boolean open(JsonObject t) {
        int status = t.get("STATUS").getAsInt();
        return status == 1 || status == 2;
    }

    private static JsonObject ownTicket(State s, JsonObject user, String id) {
        JsonObject t = s.find("tickets", "ID", trim(id));
        return t != null && str(user, "id").equals(str(t, "userId")) ? t : null;
    }

    private static void addMessage(JsonObject t, String operatorId, String name, String message, String attachment) {
        JsonObject m = new JsonObject();
        m.addProperty("OPERATORID", operatorId);
        m.addProperty("OPERATOREN", name);
        m.addProperty("AVATAR", "");
        m.addProperty("MESSAGE", message);
        m.addProperty("ATTACHMENT", attachment);
        m.addProperty("time", System.currentTimeMillis());
        t.getAsJsonArray("messages").add(m);
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    // ---------------------------------------------------------------- settings

    private static void registerSettings(Routes r, State s) {
        r.addSignedIn("app/account/getUserInfo", (call, user) -> {
            List<Object> result = new ArrayList<>();
            Map<String, Object> profile = profile(user);
            // the wallet's balance as the wallet screen shows it (the part that cannot be withdrawn included)
            JsonObject wallet = s.find("wallets", "userId", str(user, "id"));
            profile.put("balance", State.num(wallet, "balance") + State.num(wallet, "noWithdrawalAmount"));
            profile.put("totalIntegral", String.valueOf(State.intOf(user, "points")));
            result.add(profile);
            return Call.ok(Routes.GSON.toJson(result));
        });
        r.addSignedIn("app/account/getUserLevel", (call, user) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("moneyLevel", user.has("moneyLevel") ? user.get("moneyLevel").getAsInt() : 0);
            result.put("vip", user.has("vip") ? user.get("vip").getAsInt() : 0);
            return Call.ok(result);
        });
        r.addSignedIn("app/account/getAgentInfo", (call, user) -> {
            JsonObject agent = s.find("salesAgents", "id", str(user, "agentId"));
            if (agent == null) {
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("statusCode", "CODE_404");
                none.put("message", "No agent");
                return none;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("statusCode", "CODE_200");
            answer.put("message", "success");
            answer.put("data", agent);
            return answer;
        });
        r.addSignedIn("app/account/editProfile", (call, user) -> {
            if (!str(user, "id").equals(trim(call.param("id")))) {
                return Call.fail(403, "You can only edit your own profile");
            }
            String email = trim(call.param("email"));
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Call.fail(400, "Please enter a correct email");
            }
            String phone = trim(call.param("phone"));
            if (!phone.isEmpty() && !phone.matches("\\+?[0-9 ()-]{5,20}")) {
                return Call.fail(400, "Please enter a correct phone number");
            }
            for (String key : new String[]{"firstName", "lastName", "email", "phone", "country", "address", "storeLink"}) {
                if (call.data.has(key) && !call.data.get(key).isJsonNull()) {
                    user.addProperty(key, trim(call.param(key)));
                }
            }
            if (call.data.has("contactID") && call.data.get("contactID").isJsonObject()) {
                user.add("contact", call.data.getAsJsonObject("contactID"));
            }
            return Call.ok(Routes.GSON.toJson(profile(user)));
        });
        // The app sends this call without its token header, naming the account by userId.
        r.add("app/account/submitSecurity", call -> {
            JsonObject user = call.user() != null ? call.user() : s.find("accounts", "id", trim(call.param("userId")));
            if (user == null) {
                return Call.notLoggedIn();
            }
            String password = State.decryptPassword(call.param("password"));
            if (password == null || password.length() < 6) {
                return Call.fail(400, "The password needs at least 6 characters");
            }
            user.addProperty("password", password);
            return Call.ok(Routes.GSON.toJson(new JsonObject()));
        });

        r.addSignedIn("app/account/block/getBlockAccountList", (call, user) -> {
            List<JsonObject> blocked = s.filter("blockedAccounts", b -> str(user, "id").equals(str(b, "userId")));
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject b : State.page(blocked, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("shieldAccountId", str(b, "shieldAccountId"));
                m.put("shieldAccountName", str(b, "shieldAccountName"));
                m.put("shieldFullName", str(b, "shieldFullName"));
                m.put("avatarUrl", str(b, "avatarUrl"));
                result.add(m);
            }
            return Call.ok(result);
        });
        r.addSignedIn("app/account/block/cancelBlockAccount", (call, user) -> {
            String id = trim(call.param("shieldAccountId"));
            List<JsonObject> found = s.filter("blockedAccounts", b -> str(user, "id").equals(str(b, "userId")) && id.equals(str(b, "shieldAccountId")));
            if (found.isEmpty()) {
                return Call.fail(404, "This account is not blocked");
            }
            found.get(0).addProperty("userId", "");
            s.list("blockedAccounts").remove(found.get(0));
            s.list("unblockedAccounts").add(found.get(0));
            found.get(0).addProperty("unblockedBy", str(user, "id"));
            return Call.ok(null);
        });
        r.addSignedIn("app/account/block/blockAccount", (call, user) -> {
            String id = trim(call.param("shieldAccountId"));
            if (id.isEmpty() || id.equals(str(user, "id"))) {
                return Call.fail(400, "This account cannot be blocked");
            }
            if (!s.filter("blockedAccounts", b -> str(user, "id").equals(str(b, "userId")) && id.equals(str(b, "shieldAccountId"))).isEmpty()) {
                return Call.fail(400, "This account is blocked already");
            }
            JsonObject b = null;
            for (JsonObject u : s.filter("unblockedAccounts", x -> str(user, "id").equals(str(x, "unblockedBy")) && id.equals(str(x, "shieldAccountId")))) {
                b = u;
            }
            if (b == null) {
                b = new JsonObject();
                b.addProperty("shieldAccountId", id);
                JsonObject other = s.find("accounts", "id", id);
                b.addProperty("shieldAccountName", other == null ? id : str(other, "loginName"));
                b.addProperty("shieldFullName", other == null ? "" : str(other, "name"));
                b.addProperty("avatarUrl", "");
            } else {
                s.list("unblockedAccounts").remove(b);
            }
            b.addProperty("userId", str(user, "id"));
            b.addProperty("reason", trim(call.param("reason")));
            s.list("blockedAccounts").add(b);
            return Call.ok(null);
        });

        r.addSignedIn("app/invoice/getInvoiceList", (call, user) -> {
            List<JsonObject> invoices = s.filter("invoices", i -> str(user, "id").equals(str(i, "userId")));
            JsonArray list = new JsonArray();
            for (JsonObject i : invoices) {
                JsonObject copy = i.deepCopy();
                copy.remove("userId");
                list.add(copy);
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("list", list);
            return answer;
        });
        r.addSignedIn("app/invoice/addInvoice", (call, user) -> {
            String missing = missingInvoiceField(call.data);
            if (missing != null) {
                return Call.fail(400, "Please enter the " + missing);
            }
            JsonObject i = invoiceFields(call.data, new JsonObject());
            i.addProperty("id", "inv" + s.newId());
            i.addProperty("userId", str(user, "id"));
            i.addProperty("isDefault", s.filter("invoices", x -> str(user, "id").equals(str(x, "userId"))).isEmpty() ? "1" : "0");
            s.list("invoices").add(i);
            return Call.ok(null);
        });
        r.addSignedIn("app/invoice/updateInvoice", (call, user) -> {
            JsonObject i = ownInvoice(s, user, call.param("id"));
            if (i == null) {
                return Call.fail(404, "Invoice information not found");
            }
            String missing = missingInvoiceField(call.data);
            if (missing != null) {
                return Call.fail(400, "Please enter the " + missing);
            }
            invoiceFields(call.data, i);
            return Call.ok(null);
        });
        r.addSignedIn("app/invoice/setDefaultInvoice", (call, user) -> {
            JsonObject i = ownInvoice(s, user, call.param("id"));
            if (i == null) {
                return Call.fail(404, "Invoice information not found");
            }
            for (JsonObject x : s.filter("invoices", x -> str(user, "id").equals(str(x, "userId")))) {
                x.addProperty("isDefault", x == i ? "1" : "0");
            }
            return Call.ok(null);
        });
        r.addSignedIn("app/invoice/deleteInvoice", (call, user) -> {
            JsonObject i = ownInvoice(s, user, call.param("id"));
            if (i == null) {
                return Call.fail(404, "Invoice information not found");
            }
            s.list("invoices").remove(i);
            List<JsonObject> rest = s.filter("invoices", x -> str(user, "id").equals(str(x, "userId")));
            if ("1".equals(str(i, "isDefault")) && !rest.isEmpty()) {
                rest.get(0).addProperty("isDefault", "1");
            }
            return Call.ok(null);
        });
    }

    private static final String[] INVOICE_FIELDS = {"userOrgFlag", "userOrgName", "userVatNumber", "userEmail", "userPhone",
            "firstName", "lastName", "userAddress", "userAddressTwo", "userCity", "userProvince", "userCountry",
            "userCountryCode", "userZip"};

    /** The first required invoice field the request lacks, or null. */
    private static String missingInvoiceField(JsonObject data) {
        String[][] required = {{"firstName", "first name"}, {"lastName", "last name"}, {"userPhone", "phone"},
                {"userZip", "postcode"}, {"userEmail", "email"}, {"userAddress", "address"}, {"userCountry", "country"},
                {"userProvince", "province"}, {"userCity", "city"}};
        for (String[] f : required) {
            if (trim(str(data, f[0])).isEmpty()) {
                return f[1];
            }
        }
        return null;
    }

    private static JsonObject invoiceFields(JsonObject from, JsonObject to) {
        for (String key : INVOICE_FIELDS) {
            to.addProperty(key, trim(str(from, key)));
        }
        return to;
    }

    private static JsonObject ownInvoice(State s, JsonObject user, String id) {
        JsonObject i = s.find("invoices", "id", trim(id));
        return i != null && str(user, "id").equals(str(i, "userId")) ? i : null;
    }

    /** The account as UserInfoBean.ResultBean reads it. */
    private static Map<String, Object> profile(JsonObject user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", str(user, "id"));
        m.put("NAME", str(user, "loginName"));
        m.put("EMAIL", str(user, "email"));
        m.put("PHONE", str(user, "phone"));
        m.put("COUNTRY", str(user, "country"));
        m.put("ADDRESS", str(user, "address"));
        m.put("STORE_LINK", str(user, "storeLink"));
        m.put("CONTACT_ID", user.has("contact") ? user.get("contact").toString() : "");
        m.put("STATUS", str(user, "status").matches("[0-9]+") ? Integer.parseInt(str(user, "status")) : 0);
        m.put("num", str(user, "num"));
        m.put("img", str(user, "userHeadImg"));
        m.put("fullName", (str(user, "firstName") + " " + str(user, "lastName")).trim());
        m.put("firstName", str(user, "firstName"));
        m.put("lastName", str(user, "lastName"));
        m.put("forumId", str(user, "forumId"));
        // an account without contacts yet has an empty set of them, not none
        m.put("contact", user.has("contact") ? user.get("contact") : new JsonObject());
        return m;
    }
}
