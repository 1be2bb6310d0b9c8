/*
 * Part of the stand-in server (see StandInServer): product browsing, search and detail. The
 * category tree is the top categories of the shared "categories" list with the "subCategories" of
 * seed/products.json hung under them by parentId; products (with variants and their stock per
 * warehouse), warehouses, destination countries and logistics come from the seed files too; every
 * list is filtered and paged from that state.
 * Product records read here: id, sku, nameEn, bigImg (or image), sellPrice, weight, categoryId,
 * productType, listedNum, createDate, video, sourcing, addMarkStatus, imageLabel, material,
 * description, variantKeyEn, supplierId, shop_id, customMessage and variants (id, sku,
 * nameEn, key, sellPrice, weight, image, standard, warehouseStock {areaId: count}; a variant with a
 * plain number "stock" counts as stock in warehouse 1).
 */
package standin;

import static standin.State.array;
import static standin.State.bool;
import static standin.State.money;
import static standin.State.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(Routes r, State s) {
        r.add("app/product/getCategoryList", call -> Call.ok(Routes.GSON.toJson(tree(s))));

        // Hot category (flag 0), sourcing (flag 1: the "reptile" list) and listable (flag 2) lists.
        r.add("app/product/getProductList", call -> {
            String flag = call.param("flag");
            List<JsonObject> found = filter(s, call.param("inputStr"), call.param("categoryId"),
                    price(call.param("startPrice")), price(call.param("endPrice")), "1".equals(flag));
            if ("2".equals(flag)) {
                found.removeIf(p -> !"0".equals(str(p, "productType", "0")));
            }
            int all = found.size();
            List<JsonObject> page = State.page(found, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("location", "1".equals(flag) ? new ArrayList<>() : items(page));
            result.put("reptile", "1".equals(flag) ? items(page) : new ArrayList<>());
            result.put("locationAll", all);
            return Call.ok(Routes.GSON.toJson(result));
        });

        // productFlag 0 trending (most listed first), 1 new (newest first), 2 with video, 3 cheap
        // (lowest price first).
        r.add("app/product/getCheapProductList", call -> {
            String flag = call.param("productFlag");
            List<JsonObject> found = filter(s, null, call.param("categoryId"), -1, -1, false);
            if ("0".equals(flag)) {
                found.sort(Comparator.comparingInt((JsonObject p) -> (int) num(p, "listedNum", 0)).reversed());
            } else if ("1".equals(flag)) {
                found.sort(Comparator.comparing((JsonObject p) -> str(p, "createDate", "")).reversed());
            } else if ("2".equals(flag)) {
                found.removeIf(p -> !bool(p, "video"));
            } else if ("3".equals(flag)) {
                found.sort(Comparator.comparingDouble(p -> price(str(p, "sellPrice", "0"))));
            } else {
                return Call.fail(400, "Unknown product flag");
            }
            List<JsonObject> page = State.page(found, call.intParam("page", 1), call.intParam("size", 10));
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("productList", items(page));
            List<Object> content = new ArrayList<>();
            content.add(inner);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", content);
            return Call.data(data);
        });

        Routes.Handler search = call -> {
            List<JsonObject> found = filter(s, call.param("keyWord"), call.param("categoryId"),
                    price(call.param("startSellPrice")), price(call.param("endSellPrice")), false);
            String country = call.param("countryCode");
            if (country != null && !country.isEmpty()) {
                found.removeIf(p -> stockIn(s, p, country) <= 0);
            }
            if ("1".equals(call.param("addMarkStatus"))) {
                found.removeIf(p -> num(p, "addMarkStatus", 0) != 1);
            }
            // productType 10 video products, 4 supplier products (types 4 and 5)
            int type = call.intParam("productType", -1);
            if (type == 10) {
                found.removeIf(p -> !bool(p, "video"));
            } else if (type == 4) {
                found.removeIf(p -> !"4".equals(str(p, "productType", "0")) && !"5".equals(str(p, "productType", "0")));
            }
            // feildType 1 most listed, 2 price, 3 newest (0, best match, keeps the order); isAsc 1 ascending, 0 descending
            JsonElement sort = call.data.get("sortByParam");
            JsonObject by = sort != null && sort.isJsonObject() ? sort.getAsJsonObject() : new JsonObject();
            Comparator<JsonObject> order = null;
            switch (str(by, "feildType", "0")) {
                case "1":
                    order = Comparator.comparingDouble(p -> num(p, "listedNum", 0));
                    break;
                case "2":
                    order = Comparator.comparingDouble(p -> price(str(p, "sellPrice", "0")));
                    break;
                case "3":
                    order = Comparator.comparing(p -> str(p, "createDate", ""));
                    break;
                default:
                    break;
            }
            if (order != null) {
                found.sort("1".equals(str(by, "isAsc", "0")) ? order : order.reversed());
            }
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement w : s.list("warehouses")) {
                for (JsonObject p : found) {
                    if (stockIn(s, p, w.getAsJsonObject().get("countryCode").getAsString()) > 0) {
                        stores.add(w.getAsJsonObject());
                        break;
                    }
                }
            }
            List<JsonObject> page = State.page(found, call.intParam("page", 1), call.intParam("size", 10));
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("productList", items(page));
            inner.put("storeList", stores);
            inner.put("relatedCategoryList", new ArrayList<>());
            inner.put("allCategoryList", tree(s));
            List<Object> content = new ArrayList<>();
            content.add(inner);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", content);
            return Call.data(data);
        };
        r.add("elastic-api/product/searchProduct", search);
        r.add("elastic-api/product/searchFilter", search);

        // The stand-in's "recognition": a product matches when the uploaded bytes contain its
        // imageLabel text.
        r.add("app/picture/searchUpload", call -> {
            String body = call.body.toLowerCase(Locale.ROOT);
            int part = body.indexOf("name=\"uploadimg\"");
            int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
            if (start < 0) {
                return Call.fail(400, "No image uploaded");
            }
            int end = body.indexOf("\r\n--", start + 4);
            String upload = body.substring(start + 4, end < 0 ? body.length() : end);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : products(s)) {
                String label = str(p, "imageLabel", "");
                if (!label.isEmpty() && upload.contains(label.toLowerCase(Locale.ROOT))) {
                    found.add(p);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("all", found.size());
            result.put("location", items(found));
            return Call.ok(Routes.GSON.toJson(result));
        });

        r.add("app/product/getProductDetail", call -> {
            JsonObject p = product(s, call.param("productId"));
            if (p == null) {
                return Call.fail(404, "The product does not exist");
            }
            return Call.ok(detail(s, p, call.user()));
        });

        // app/product/getProductDetailVideoList: see VideoRoutes (the videos live there).

        r.add("storehouse/inventory/getProductStoreInventory", call -> {
            JsonObject p = product(s, call.param("pid"));
            if (p == null) {
                return Call.fail(404, "The product does not exist");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement e : s.list("warehouses")) {
                JsonObject w = e.getAsJsonObject();
                int count = 0;
                for (JsonObject v : variants(p)) {
                    count += stock(v, w.get("areaId").getAsString());
                }
                if (count > 0) {
                    data.add(store(w, null, count));
                }
            }
            return Call.data(data);
        });

        r.add("storehouse/inventory/getVariantStoreInventory", call -> {
            JsonObject p = product(s, call.param("pid"));
            JsonObject w = s.find("warehouses", "areaId", String.valueOf(call.param("areaId")));
            if (p == null || w == null) {
                return Call.fail(404, "No such product or warehouse");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject v : variants(p)) {
                data.add(store(w, str(v, "id", ""), stock(v, w.get("areaId").getAsString())));
            }
            return Call.data(data);
        });

        r.add("freight/logistic/getReceiverCountryList", call -> {
            List<String> starts = new ArrayList<>();
            JsonElement codes = call.data.get("startCountryCodes");
            if (codes != null && codes.isJsonArray()) {
                for (JsonElement c : codes.getAsJsonArray()) {
                    starts.add(c.getAsString());
                }
            }
            List<JsonObject> data = new ArrayList<>();
            for (JsonElement c : s.list("shipCountries")) {
                String code = c.getAsJsonObject().get("code").getAsString();
                for (String start : starts) {
                    if (!logistics(s, start, code).isEmpty()) {
                        data.add(c.getAsJsonObject());
                        break;
                    }
                }
            }
            return Call.data(data);
        });

        // Methods from the start country to the destination, priced by weight (grams).
        r.add("freight/logistic/getLogisticList", call -> {
            // the freight call sends its list as the data text
            JsonArray asked = array(call.param("data"));
            if (asked.size() == 0) {
                return Call.fail(402, "The shipping place is required");
            }
            JsonObject q = asked.get(0).getAsJsonObject();
            String from = str(q, "startCountryCode", "");
            String to = str(q, "countryCode", "");
            if (from.isEmpty() && to.isEmpty()) {
                return Call.fail(404, "The shipping and delivery place are required");
            }
            if (from.isEmpty()) {
                return Call.fail(402, "The shipping place is required");
            }
            if (to.isEmpty()) {
                return Call.fail(403, "The delivery place is required");
            }
            double grams = num(q, "weight", 0);
            // a price call names its method: only that one answers
            String name = str(q, "logisticsName", "");
            String id = str(q, "logisticsId", "");
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject l : logistics(s, from, to)) {
                if ((!name.isEmpty() && !name.equals(str(l, "logisticName", ""))) || (!id.isEmpty() && !id.equals(str(l, "logisticsId", "")))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("logisticsId", str(l, "logisticsId", ""));
                m.put("logisticName", str(l, "logisticName", ""));
                m.put("price", money(num(l, "base", 0) + num(l, "perKg", 0) * grams / 1000));
                m.put("aging", str(l, "aging", ""));
                m.put("remark", str(l, "remark", ""));
                m.put("remoteFee", "0");
                m.put("cast", "0");
                data.add(m);
            }
            if (data.isEmpty()) {
                return Call.fail(401, "No available shipping methods");
            }
            Map<String, Object> answer = Call.data(data);
            answer.put("status", true);
            return answer;
        });

        // Other products of the same top category.
        r.add("app/product/getRelatedProductList", call -> {
            JsonObject p = product(s, call.param("productId"));
            if (p == null) {
                return Call.fail(404, "The product does not exist");
            }
            String top = topCategory(s, str(p, "categoryId", ""));
            List<JsonObject> found = filter(s, null, top, -1, -1, false);
            found.removeIf(o -> str(o, "id", "").equals(str(p, "id", "")));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", items(State.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 6))));
            return Call.ok(result);
        });

        // app/product/getProductShareUrl and app/product/collectProduct: see ListingRoutes (the wish list lives there).

        r.add("app/product/consultation/getConsultationTotal", call -> {
            JsonObject p = product(s, call.param("pid"));
            return p == null ? Call.fail(404, "The product does not exist") : Call.ok(String.valueOf(count(s, "consultations", p)));
        });
    }

    // ---- reading the state ----

    static List<JsonObject> products(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("products")) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject product(State s, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject p : products(s)) {
            if (id.equals(str(p, "id", ""))) {
                return p;
            }
        }
        return null;
    }

    /** Products (sourcing ones only when asked) matching the keyword, category and price range. */
    private static List<JsonObject> filter(State s, String keyword, String categoryId, double min, double max, boolean sourcing) {
        List<JsonObject> out = new ArrayList<>();
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonObject p : products(s)) {
            if (bool(p, "sourcing") != sourcing) {
                continue;
            }
            if (!word.isEmpty() && !str(p, "nameEn", "").toLowerCase(Locale.ROOT).contains(word)
                    && !str(p, "sku", "").toLowerCase(Locale.ROOT).contains(word)) {
                continue;
            }
            if (categoryId != null && !categoryId.isEmpty() && !path(s, str(p, "categoryId", "")).contains(categoryId)) {
                continue;
            }
            double price = price(str(p, "sellPrice", "0"));
            if ((min >= 0 && price < min) || (max >= 0 && price > max)) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /** The top categories, each with the sub-categories whose parentId names it. */
    static JsonArray tree(State s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject top = e.getAsJsonObject().deepCopy();
            JsonArray children = new JsonArray();
            for (JsonObject c : s.filter("subCategories", c -> str(c, "parentId", "").equals(str(top, "id", "")))) {
                children.add(c);
            }
            top.add("children", children);
            out.add(top);
        }
        return out;
    }

    private static String image(JsonObject p) {
        return str(p, "bigImg", str(p, "image", ""));
    }

    /** The ids from the top category down to the given one; empty when it is not in the tree. */
    static List<String> path(State s, String categoryId) {
        List<String> out = new ArrayList<>();
        find(tree(s), categoryId, out);
        return out;
    }

    private static boolean find(JsonArray level, String id, List<String> out) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            out.add(c.get("id").getAsString());
            if (c.get("id").getAsString().equals(id)) {
                return true;
            }
            if (c.has("children") && c.get("children").isJsonArray() && find(c.getAsJsonArray("children"), id, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }

    private static String topCategory(State s, String categoryId) {
        List<String> p = path(s, categoryId);
        return p.isEmpty() ? categoryId : p.get(0);
    }

    private static List<JsonObject> variants(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("variants") && p.get("variants").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("variants")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static int stock(JsonObject variant, String areaId) {
        JsonElement ws = variant.get("warehouseStock");
        if (ws != null && ws.isJsonObject()) {
            JsonElement n = ws.getAsJsonObject().get(areaId);
            return n == null ? 0 : n.getAsInt();
        }
        JsonElement plain = variant.get("stock");
        return "1".equals(areaId) && plain != null && plain.isJsonPrimitive() ? plain.getAsInt() : 0;
    }

    private static int stockIn(State s, JsonObject p, String countryCode) {
        JsonObject w = s.find("warehouses", "countryCode", countryCode);
        if (w == null) {
            return 0;
        }
        int count = 0;
        for (JsonObject v : variants(p)) {
            count += stock(v, w.get("areaId").getAsString());
        }
        return count;
    }

    private static List<JsonObject> logistics(State s, String from, String to) {
        String start = "CH".equals(from) ? "CN" : from;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("logistics")) {
            JsonObject l = e.getAsJsonObject();
            if (l.getAsJsonArray("from").contains(JsonParser.parseString("\"" + start + "\""))
                    && l.getAsJsonArray("to").contains(JsonParser.parseString("\"" + to + "\""))) {
                out.add(l);
            }
        }
        return out;
    }

    /** The records of the list (consultations, productReviews) that name the product. */
    private static int count(State s, String list, JsonObject p) {
        return s.filter(list, o -> str(p, "id", "").equals(str(o, "productId", ""))).size();
    }

    private static JsonObject collected(State s, JsonObject user, String productId) {
        if (user == null) {
            return null;
        }
        for (JsonElement e : s.list("productCollects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(user.get("id").getAsString()) && c.get("productId").getAsString().equals(productId)) {
                return c;
            }
        }
        return null;
    }

    // ---- shaping answers ----

    /** Products as list items (NormalCJProductInfoPojo). */
    private static List<Map<String, Object>> items(List<JsonObject> products) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : products) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(p, "id", ""));
            m.put("nameEn", str(p, "nameEn", ""));
            m.put("english", str(p, "nameEn", ""));
            m.put("bigImg", image(p));
            m.put("sellPrice", str(p, "sellPrice", ""));
            m.put("num", String.valueOf((int) num(p, "listedNum", 0)));
            m.put("isAut", bool(p, "sourcing") ? "0" : "1");
            m.put("isHaveVideo", bool(p, "video") ? "HAVE_VIDEO" : "NO_VIDEO");
            m.put("isSource", bool(p, "sourcing") ? "1" : "0");
            m.put("addMarkStatus", (int) num(p, "addMarkStatus", 0));
            m.put("shop_id", str(p, "shop_id", ""));
            out.add(m);
        }
        return out;
    }

    /** A product as ProductDetailBean.ResultBean reads it. */
    private static Map<String, Object> detail(State s, JsonObject p, JsonObject user) {
        List<JsonObject> variants = variants(p);
        StringBuilder images = new StringBuilder(image(p));
        double minWeight = Double.MAX_VALUE;
        double maxWeight = 0;
        List<Map<String, Object>> stan = new ArrayList<>();
        for (JsonObject v : variants) {
            double w = num(v, "weight", num(p, "weight", 0));
            minWeight = Math.min(minWeight, w);
            maxWeight = Math.max(maxWeight, w);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", str(v, "id", ""));
            m.put("PID", str(p, "id", ""));
            m.put("SKU", str(v, "sku", ""));
            m.put("NAMEEN", str(v, "nameEn", str(p, "nameEn", "")));
            m.put("VARIANTKEY", str(v, "key", ""));
            m.put("IMG", str(v, "image", ""));
            m.put("PACKWEIGHT", w);
            m.put("WEIGHT", w);
            m.put("STANDARD", str(v, "standard", ""));
            m.put("SELLPRICE", str(v, "sellPrice", str(p, "sellPrice", "")));
            stan.add(m);
        }
        if (variants.isEmpty()) {
            minWeight = maxWeight = num(p, "weight", 0);
        }
        String weight = minWeight == maxWeight ? fmt(minWeight) : fmt(minWeight) + "--" + fmt(maxWeight);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", str(p, "id", ""));
        m.put("SKU", str(p, "sku", ""));
        m.put("NAMEEN", str(p, "nameEn", ""));
        m.put("IMG", images.toString());
        m.put("BIGIMG", image(p));
        m.put("SELLPRICE", str(p, "sellPrice", ""));
        m.put("PACKWEIGHT", weight);
        m.put("WEIGHT", weight);
        m.put("VARIANTKEYEN", str(p, "variantKeyEn", ""));
        m.put("PROPERTYKEY", "");
        m.put("PROPERTYEN", "");
        m.put("MATERIALEN", str(p, "material", ""));
        m.put("DESCRIPTION", str(p, "description", ""));
        m.put("CATEGORYID", str(p, "categoryId", ""));
        m.put("CategoryIds", String.join(",", path(s, str(p, "categoryId", ""))));
        m.put("BUYTIME", "3");
        m.put("isCollect", collected(s, user, str(p, "id", "")) != null ? "1" : "0");
        m.put("isHaveVideo", bool(p, "video") ? "HAVE_VIDEO" : "NO_VIDEO");
        m.put("AUTHORITYSTATUS", "1");
        m.put("PRODUCTTYPE", str(p, "productType", "0"));
        m.put("listed", String.valueOf((int) num(p, "listedNum", 0)));
        m.put("isAut", "1");
        m.put("supplier_id", str(p, "supplierId", ""));
        m.put("shop_id", str(p, "shop_id", ""));
        m.put("customMessage", str(p, "customMessage", ""));
        m.put("consultingCount", count(s, "consultations", p));
        m.put("commentCount", count(s, "productReviews", p));
        m.put("addMarkStatus", (int) num(p, "addMarkStatus", 0));
        m.put("stanProducts", stan);
        return m;
    }

    private static Map<String, Object> store(JsonObject warehouse, String entityId, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("areaId", warehouse.get("areaId").getAsString());
        m.put("areaEn", warehouse.get("areaEn").getAsString());
        m.put("countryCode", warehouse.get("countryCode").getAsString());
        if (entityId != null) {
            m.put("entityId", entityId);
        }
        m.put("num", count);
        return m;
    }

    static String str(JsonObject o, String key, String orElse) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? orElse : e.getAsString();
    }

    /** A price bound; -1 for none. */
    private static double price(String text) {
        try {
            return text == null || text.trim().isEmpty() ? -1 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
