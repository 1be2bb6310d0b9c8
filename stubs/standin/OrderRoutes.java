/*
 * Part of the stand-in server (see StandInServer): purchase orders and what they are made of, per
 * signed-in user: the cart ("cart": one line per SKU with its price and count, which add-to-cart on
 * the product screen fills through app/cart/editShoppingCart), shipping addresses ("addresses"),
 * the shipping methods offered per country ("shippingMethods"), the warehouses an inventory order
 * can go to ("storehouses", "storehouseCountries"), the tips shown before an order goes on
 * ("orderTips") and the orders themselves ("purchaseOrders", with their products and log).
 * Creating an order turns the ordered cart lines into an unpaid order (status "3") priced from the
 * cart's prices and counts and removes them from the cart. Nothing here takes a payment.
 */
package standin;

import static standin.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderRoutes {

    /** Order statuses as the app reads them. */
    private static final String AWAITING_PAYMENT = "3";
    private static final String CLOSED = "13";

    /** Warehouses outside China take at least this many of each product and this many in all. */
    private static final int MIN_EACH_OUTSIDE_CHINA = 10;
    private static final int MIN_TOTAL_OUTSIDE_CHINA = 100;

    private OrderRoutes() {
    }

    static void register(Routes r, State s) {
        // ---- cart ----
        r.addSignedIn("app/cart/getShoppingCart", (call, user) -> {
            return cartAnswer("shoppingCart", "productList", cartOf(s, user));
        });
        r.addSignedIn("app/cart/editShoppingCart", (call, user) -> {
            JsonArray posted = array(call.data, "productList");
            if (posted == null) {
                return Call.fail(400, "productList is required");
            }
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : posted) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                String sku = str(line, "SKU");
                if (sku.isEmpty()) {
                    return Call.fail(400, "Each cart line needs a SKU");
                }
                if (line.has("itemcount") && line.get("itemcount").getAsLong() < 1) {
                    return Call.fail(400, "The quantity must be at least 1");
                }
                // A line already in the cart keeps the price the cart holds for it.
                JsonObject have = cartLine(s, user, sku);
                if (have != null) {
                    for (String key : PRICE_KEYS) {
                        line.add(key, have.has(key) ? have.get(key) : JsonNull.INSTANCE);
                    }
                }
                if (price(line) == null) {
                    return Call.fail(400, "No price for " + sku);
                }
                line.addProperty("userId", userId(user));
                lines.add(line);
            }
            replaceCart(s, user, lines);
            return cartAnswer("shoppingCart", "cartProductListXZ", cartOf(s, user));
        });
        r.addSignedIn("app/cart/checkout", (call, user) -> {
            JsonArray posted = array(call.data, "productList");
            if (posted == null || posted.size() == 0) {
                return Call.fail(400, "Select at least one product");
            }
            // The posted lines (with their counts) are what goes on; the rest of the cart stays,
            // unticked.
            Map<String, Long> counts = new LinkedHashMap<>();
            for (JsonElement e : posted) {
                JsonObject p = e.getAsJsonObject();
                String sku = str(p, "SKU");
                if (cartLine(s, user, sku) == null) {
                    return Call.fail(400, "Not in the cart: " + sku);
                }
                long count = p.has("itemcount") ? p.get("itemcount").getAsLong() : 0;
                if (count < 1) {
                    return Call.fail(400, "The quantity must be at least 1");
                }
                counts.put(sku, count);
            }
            BigDecimal total = BigDecimal.ZERO;
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (JsonObject line : cartOf(s, user)) {
                Long count = counts.get(str(line, "SKU"));
                line.addProperty("checked", count != null);
                if (count != null) {
                    line.addProperty("itemcount", count);
                    total = total.add(price(line).multiply(BigDecimal.valueOf(count)));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("CollectID", str(line, "CollectID"));
                    item.put("ID", str(line, "ID"));
                    item.put("SKU", str(line, "SKU"));
                    item.put("SELLPRICE", price(line).toPlainString());
                    item.put("BIGIMG", str(line, "BIGIMG"));
                    item.put("NAMEEN", str(line, "NAMEEN"));
                    item.put("discountPrice", str(line, "discountPrice"));
                    item.put("isCollect", str(line, "isCollect"));
                    item.put("checked", true);
                    item.put("itemcount", count);
                    chosen.add(item);
                }
            }
            Map<String, Object> cart = new LinkedHashMap<>();
            cart.put("totalPrice", money(total));
            cart.put("cartDataLsit", chosen);
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("isSupplier", false);
            answer.put("checkFlag", true);
            answer.put("shoppingCart", cart);
            return answer;
        });
        // Moving cart lines to the wishlist: each product is kept in "productCollects" (the
        // wishlist screen's and product detail's list) and its line leaves the cart.
        r.addSignedIn("app/product/collectProducts", (call, user) -> {
            JsonArray ids = array(call.data, "idList");
            if (ids == null || ids.size() == 0) {
                return Call.fail(400, "Select at least one product");
            }
            List<JsonObject> keep = new ArrayList<>(cartOf(s, user));
            for (JsonElement e : ids) {
                String productId = str(e.getAsJsonObject(), "id");
                if (s.filter("productCollects", w -> userId(user).equals(str(w, "userId")) && productId.equals(str(w, "productId"))).isEmpty()) {
                    JsonObject w = new JsonObject();
                    w.addProperty("userId", userId(user));
                    w.addProperty("productId", productId);
                    w.addProperty("flag", "0");
                    s.list("productCollects").add(w);
                }
                keep.removeIf(line -> productId.equals(str(line, "ID")));
            }
            replaceCart(s, user, keep);
            return Call.fail(200, "success");
        });

        // ---- addresses ----
        r.addSignedIn("app/address/getAddressList", (call, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : addressesOf(s, user)) {
                out.add(addressAnswer(a));
            }
            return Call.ok(out);
        });
        r.addSignedIn("app/address/addAddress", (call, user) -> {
            JsonObject posted = inner(call);
            String missing = missingAddressField(posted);
            if (missing != null) {
                return Call.fail(400, "Please fill in " + missing);
            }
            JsonObject a = new JsonObject();
            a.addProperty("ID", "a" + s.newId());
            a.addProperty("userId", userId(user));
            copyAddress(posted, a);
            // The first address is the default whatever was asked.
            boolean makeDefault = "1".equals(str(posted, "isDefault")) || addressesOf(s, user).isEmpty();
            a.addProperty("isDefault", "0");
            s.list("addresses").add(a);
            if (makeDefault) {
                setDefault(s, user, str(a, "ID"));
            }
            return Call.fail(200, "success");
        });
        r.addSignedIn("app/address/modifyAddress", (call, user) -> {
            JsonObject posted = inner(call);
            String id = str(posted, "id").isEmpty() ? str(posted, "ID") : str(posted, "id");
            JsonObject a = addressOf(s, user, id);
            if (a == null) {
                return Call.fail(400, "No such address");
            }
            String missing = missingAddressField(posted);
            if (missing != null) {
                return Call.fail(400, "Please fill in " + missing);
            }
            copyAddress(posted, a);
            // The default address stays the default until another one takes its place.
            if ("1".equals(str(posted, "isDefault"))) {
                setDefault(s, user, id);
            }
            return Call.fail(200, "success");
        });
        r.addSignedIn("app/address/setDefaultAddress", (call, user) -> {
            String id = str(inner(call), "id");
            if (addressOf(s, user, id) == null) {
                return Call.fail(400, "No such address");
            }
            setDefault(s, user, id);
            return Call.fail(200, "success");
        });
        r.addSignedIn("app/address/deleteAddress", (call, user) -> {
            String id = str(inner(call), "id");
            JsonObject a = addressOf(s, user, id);
            if (a == null) {
                return Call.fail(400, "No such address");
            }
            if ("1".equals(str(a, "isDefault"))) {
                return Call.fail(400, "You can't delete the default address");
            }
            s.remove("addresses", "ID", id);
            return Call.fail(200, "success");
        });

        // ---- what an order needs ----
        r.addSignedIn("freight/logistic/getOrderLogisticList", (call, user) -> {
            String country = call.param("countryCode");
            long count = 0;
            JsonArray products = array(call.data, "productList");
            if (products != null) {
                for (JsonElement e : products) {
                    count += e.getAsJsonObject().get("itemcount").getAsLong();
                }
            }
            List<Map<String, Object>> methods = new ArrayList<>();
            for (JsonObject m : methodsFor(s, country)) {
                methods.add(methodAnswer(m, count));
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("logisticList", methods);
            return answer;
        });
        r.addSignedIn("storehouse/warehouse/getStorehouseList", (call, user) -> {
            return Call.data(s.list("storehouses"));
        });
        r.add("storehouse/warehouse/getCountryByAreaId", call -> {
            return Call.data(s.list("storehouseCountries"));
        });
        r.addSignedIn("app/order/getTipsList", (call, user) -> {
            return Call.ok(s.list("orderTips"));
        });

        // ---- orders ----
        r.addSignedIn("app/order/createOrder", (call, user) -> {
            return createOrder(s, user, call);
        });
        r.addSignedIn("app/order/getOrderList", (call, user) -> {
            String search = call.param("searchParam");
            List<JsonObject> mine = s.filter("purchaseOrders", o -> userId(user).equals(str(o, "userId"))
                    && (search == null || search.trim().isEmpty() || str(o, "id").toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))));
            mine.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : State.page(mine, call.intParam("page", 1), call.intParam("pageNum", 10))) {
                rows.add(listRow(o));
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("orderList", rows);
            return answer;
        });
        r.addSignedIn("app/order/getOrderDetail", (call, user) -> {
            JsonObject o = orderOf(s, user, call.param("orderNumber"));
            Map<String, Object> answer = new LinkedHashMap<>();
            List<Map<String, Object>> order = new ArrayList<>();
            List<Map<String, Object>> products = new ArrayList<>();
            if (o != null) {
                order.add(detail(o));
                for (JsonElement e : o.getAsJsonArray("products")) {
                    products.add(productAnswer(o, e.getAsJsonObject()));
                }
            }
            answer.put("order", order);
            answer.put("product", State.page(products, call.intParam("page", 1), call.intParam("pageNum", 0)));
            return answer;
        });
        r.addSignedIn("app/order/cancelOrder", (call, user) -> {
            JsonObject o = orderOf(s, user, call.param("id"));
            if (o == null) {
                return Call.fail(400, "No such order");
            }
            if (!AWAITING_PAYMENT.equals(str(o, "status"))) {
                return Call.fail(400, "Only an unpaid order can be cancelled");
            }
            o.addProperty("status", CLOSED);
            addLog(o, "Order cancelled");
            return Call.fail(200, "success");
        });
        r.addSignedIn("order/order/getOrderLog", (call, user) -> {
            JsonObject o = orderOf(s, user, call.param("orderCode"));
            JsonObject sub = s.find("dsOrders", "ID", String.valueOf(call.param("orderCode")));
            if (o == null && sub != null && userId(user).equals(str(sub, "accountId"))) {
                // a dropshipping sub-order: empty while nothing was logged for it
                return Call.ok(sub.has("log") ? sub.getAsJsonArray("log") : new JsonArray());
            }
            if (o == null) {
                return Call.fail(400, "No such order");
            }
            return Call.ok(o.getAsJsonArray("log"));
        });
        r.addSignedIn("app/invoice/getInvoicePdfUrl", (call, user) -> {
            JsonObject o = orderOf(s, user, call.param("orderId"));
            if (o == null) {
                return Call.fail(400, "No such order");
            }
            String status = str(o, "status");
            if (AWAITING_PAYMENT.equals(status) || CLOSED.equals(status)) {
                return Call.fail(400, "The invoice is ready once the order is paid");
            }
            return Call.ok("https://app.shop.example/invoice/" + str(o, "id") + ".pdf");
        });
    }

    // ---- creating an order ----

    private static Object createOrder(State s, JsonObject user, Call call) {
        JsonArray posted = array(call.data, "productList");
        if (posted == null || posted.size() == 0) {
            return Call.fail(400, "The order has no products");
        }
        String storageId = call.param("storageId");
        String addressId = call.param("addressId");
        boolean toWarehouse = storageId != null && !storageId.isEmpty();
        JsonObject storehouse = null;
        JsonObject address = null;
        JsonObject method = null;
        if (toWarehouse) {
            storehouse = s.find("storehouses", "id", storageId);
            if (storehouse == null) {
                return Call.fail(400, "Please select a warehouse");
            }
            if (str(storehouse, "cjStorageName").contains("Germany")) {
                return Call.fail(400, "Germany is unavailable currently");
            }
        } else {
            address = addressOf(s, user, addressId);
            if (address == null) {
                return Call.fail(400, "Please select an address");
            }
            String name = call.param("logisticName");
            for (JsonObject m : methodsFor(s, str(address, "countrycode"))) {
                if (str(m, "logisticName").equals(name)) {
                    method = m;
                }
            }
            if (method == null) {
                return Call.fail(400, "This shipping method does not serve the address");
            }
        }

        // Each product is priced from its cart line; the count is the one ordered.
        List<JsonObject> lines = new ArrayList<>();
        JsonArray products = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        long quantity = 0;
        double grams = 0;
        boolean underLimit = false;
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject line = cartLine(s, user, str(p, "SKU"));
            if (line == null) {
                return Call.fail(400, "Not in the cart: " + str(p, "SKU"));
            }
            long count = p.has("itemcount") ? p.get("itemcount").getAsLong() : 0;
            if (count < 1) {
                return Call.fail(400, "The quantity must be at least 1");
            }
            underLimit |= count < MIN_EACH_OUTSIDE_CHINA;
            quantity += count;
            amount = amount.add(price(line).multiply(BigDecimal.valueOf(count)));
            grams += grams(s, line) * count;
            JsonObject product = new JsonObject();
            product.addProperty("ID", str(line, "ID"));
            product.addProperty("SKU", str(line, "SKU"));
            product.addProperty("name", str(line, "NAMEEN"));
            product.addProperty("image", str(line, "BIGIMG"));
            product.addProperty("property", "");
            product.addProperty("price", price(line));
            product.addProperty("quantity", count);
            products.add(product);
            lines.add(line);
        }
        if (toWarehouse && !"CN".equals(str(storehouse, "countryCode"))
                && (underLimit || quantity < MIN_TOTAL_OUTSIDE_CHINA)) {
            return Call.fail(400, "Warehouses outside China take at least " + MIN_EACH_OUTSIDE_CHINA
                    + " of each product and " + MIN_TOTAL_OUTSIDE_CHINA + " in all");
        }

        JsonObject o = new JsonObject();
        o.addProperty("id", "ZF" + new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date()) + s.newId());
        o.addProperty("userId", userId(user));
        o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        o.addProperty("status", AWAITING_PAYMENT);
        o.addProperty("paymentSign", 0);
        o.addProperty("productAmount", amount);
        o.addProperty("weight", Math.round(grams));
        o.addProperty("trackingNumber", "");
        o.addProperty("disputeId", "");
        o.addProperty("storeName", "");
        if (toWarehouse) {
            o.addProperty("impStorageFlag", "ISIMP");
            o.addProperty("storageId", str(storehouse, "id"));
            o.addProperty("storageNo2Name", str(storehouse, "storageNo2Name"));
            o.addProperty("logisticName", "");
            o.addProperty("postage", 0);
            o.add("address", new JsonObject());
        } else {
            o.addProperty("impStorageFlag", "");
            o.addProperty("storageId", "");
            o.addProperty("storageNo2Name", "");
            o.addProperty("logisticName", str(method, "logisticName"));
            o.addProperty("postage", postage(method, quantity));
            JsonObject shipTo = new JsonObject();
            for (String key : new String[]{"firstname", "lastname", "address", "addressNew", "city", "province", "zip", "phone"}) {
                shipTo.addProperty(key, str(address, key));
            }
            shipTo.addProperty("countryCode", str(address, "countrycode"));
            o.add("address", shipTo);
        }
        o.add("products", products);
        addLog(o, "Order created");
        s.list("purchaseOrders").add(o);

        List<JsonObject> keep = new ArrayList<>(cartOf(s, user));
        keep.removeAll(lines);
        replaceCart(s, user, keep);

        Map<String, Object> answer = Call.fail(200, "success");
        answer.put("orderId", str(o, "id"));
        answer.put("price", money(orderMoney(o)));
        return answer;
    }

    // ---- answers ----

    /** A success with no result (BaseNoResultResponse and its kin read statusCode and message). */
    private static Map<String, Object> cartAnswer(String cartKey, String listKey, List<JsonObject> lines) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject item = line.deepCopy();
            item.remove("userId");
            out.add(item);
        }
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put(listKey, out);
        Map<String, Object> answer = Call.fail(200, "success");
        answer.put(cartKey, cart);
        return answer;
    }

    private static JsonObject addressAnswer(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.addProperty("id", str(a, "ID"));
        return out;
    }

    private static Map<String, Object> methodAnswer(JsonObject m, long count) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("logisticName", str(m, "logisticName"));
        out.put("code", str(m, "code"));
        out.put("price", postage(m, count));
        out.put("cnprice", 0);
        out.put("remark", str(m, "remark"));
        out.put("aging", str(m, "aging"));
        out.put("cast", "");
        out.put("remoteFee", 0);
        return out;
    }

    private static Map<String, Object> listRow(JsonObject o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(o, "id"));
        row.put("orderNumber", str(o, "id"));
        row.put("createDate", str(o, "createDate"));
        row.put("orderMoney", orderMoney(o));
        row.put("status", str(o, "status"));
        row.put("impStorageFlag", str(o, "impStorageFlag"));
        row.put("storageNo2Name", str(o, "storageNo2Name"));
        row.put("paymentSign", o.get("paymentSign").getAsInt());
        return row;
    }

    private static Map<String, Object> detail(JsonObject o) {
        JsonObject a = o.getAsJsonObject("address");
        long quantity = 0;
        for (JsonElement e : o.getAsJsonArray("products")) {
            quantity += e.getAsJsonObject().get("quantity").getAsLong();
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ID", str(o, "id"));
        d.put("SHIPMENTS_ORDER_ID", str(o, "id"));
        d.put("STATUS", str(o, "status"));
        d.put("STORE_NAME", str(o, "storeName"));
        d.put("ORDER_QUANTITY", quantity);
        d.put("AMOUNT", orderMoney(o));
        d.put("ORDER_AMOUNT", o.get("productAmount").getAsDouble());
        d.put("POSTAGE", o.get("postage").getAsDouble());
        d.put("LOGISTIC_NAME", str(o, "logisticName"));
        d.put("TRACKINGNUMBER", str(o, "trackingNumber"));
        d.put("ORDERWEIGHT", o.get("weight").getAsInt());
        d.put("disputeId", str(o, "disputeId"));
        d.put("storageId", str(o, "storageId"));
        d.put("impStorageFlag", str(o, "impStorageFlag"));
        d.put("cDate", str(o, "createDate"));
        String name = (str(a, "firstname") + " " + str(a, "lastname")).trim();
        d.put("CUSTOMER_NAME", name);
        d.put("SHIPPING_ADDRESS", str(a, "address"));
        d.put("shippingAddress2", str(a, "addressNew"));
        d.put("CITY", str(a, "city"));
        d.put("PROVINCE", str(a, "province"));
        d.put("COUNTRY_CODE", str(a, "countryCode"));
        d.put("ZIP", str(a, "zip"));
        d.put("PHONE", str(a, "phone"));
        return d;
    }

    private static Map<String, Object> productAnswer(JsonObject o, JsonObject p) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ID", str(p, "SKU"));
        out.put("CJOrderId", str(o, "id"));
        out.put("SKU", str(p, "SKU"));
        out.put("PRICE", p.get("price").getAsDouble());
        out.put("QUANTITY", p.get("quantity").getAsInt());
        out.put("PROPERTY", str(p, "property"));
        out.put("STANPRODUCTID", str(p, "ID"));
        out.put("cjProductId", str(p, "ID"));
        out.put("cj_product_name", str(p, "name"));
        out.put("cjproductnameen", str(p, "name"));
        out.put("cjImage", str(p, "image"));
        out.put("image", str(p, "image"));
        return out;
    }

    // ---- state helpers ----

    private static String userId(JsonObject user) {
        return str(user, "id");
    }

    private static List<JsonObject> cartOf(State s, JsonObject user) {
        return s.filter("cart", line -> userId(user).equals(str(line, "userId")));
    }

    private static JsonObject cartLine(State s, JsonObject user, String sku) {
        for (JsonObject line : cartOf(s, user)) {
            if (str(line, "SKU").equals(sku)) {
                return line;
            }
        }
        return null;
    }

    /** The user's cart becomes the lines given, in their order; other users' lines stay. */
    private static void replaceCart(State s, JsonObject user, List<JsonObject> lines) {
        JsonArray cart = s.list("cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (userId(user).equals(str(cart.get(i).getAsJsonObject(), "userId"))) {
                cart.remove(i);
            }
        }
        for (JsonObject line : lines) {
            cart.add(line);
        }
    }

    private static List<JsonObject> addressesOf(State s, JsonObject user) {
        return s.filter("addresses", a -> userId(user).equals(str(a, "userId")));
    }

    private static JsonObject addressOf(State s, JsonObject user, String id) {
        for (JsonObject a : addressesOf(s, user)) {
            if (str(a, "ID").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static void setDefault(State s, JsonObject user, String id) {
        for (JsonObject a : addressesOf(s, user)) {
            a.addProperty("isDefault", str(a, "ID").equals(id) ? "1" : "0");
        }
    }

    private static final String[][] ADDRESS_FIELDS = {
            {"firstname", "the first name"}, {"lastname", "the last name"}, {"address", "the address"},
            {"countrycode", "the country"}, {"province", "the province"}, {"city", "the city"},
            {"phone", "the phone"}, {"zip", "the postcode"}};

    private static String missingAddressField(JsonObject posted) {
        for (String[] field : ADDRESS_FIELDS) {
            if (str(posted, field[0]).trim().isEmpty()) {
                return field[1];
            }
        }
        return null;
    }

    private static void copyAddress(JsonObject from, JsonObject to) {
        for (String key : new String[]{"firstname", "lastname", "address", "addressNew", "city", "province", "zip", "country", "phone"}) {
            to.addProperty(key, str(from, key).trim());
        }
        to.addProperty("countrycode", str(from, "countrycode"));
        to.addProperty("countryCode", str(from, "countrycode"));
    }

    private static List<JsonObject> methodsFor(State s, String country) {
        return s.filter("shippingMethods", m -> {
            for (JsonElement c : m.getAsJsonArray("countries")) {
                if (c.getAsString().equals(country)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static double postage(JsonObject method, long count) {
        BigDecimal p = method.get("base").getAsBigDecimal().add(method.get("perItem").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
        return p.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static JsonObject orderOf(State s, JsonObject user, String id) {
        JsonObject o = id == null ? null : s.find("purchaseOrders", "id", id);
        return o != null && userId(user).equals(str(o, "userId")) ? o : null;
    }

    /** What the user's purchase order of that id costs, or null when the user has none (PayRoutes pays it). */
    static Double payAmount(State s, JsonObject user, String id) {
        JsonObject o = orderOf(s, user, id);
        return o == null ? null : orderMoney(o);
    }

    /** The weight in grams of one of the cart line's product: its variant's by SKU, else its product's (0 when the catalog has neither). */
    private static double grams(State s, JsonObject line) {
        JsonObject v = DropshippingRoutes.variantBySku(s, str(line, "SKU"));
        return v != null ? State.num(v, "weight") : State.num(s.find("products", "id", str(line, "ID")), "weight");
    }

    private static double orderMoney(JsonObject o) {
        return o.get("productAmount").getAsBigDecimal().add(o.get("postage").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static void addLog(JsonObject o, String what) {
        JsonObject entry = new JsonObject();
        entry.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        entry.addProperty("translation", what);
        // Newest first.
        JsonArray log = new JsonArray();
        log.add(entry);
        if (o.has("log")) {
            log.addAll(o.getAsJsonArray("log"));
        }
        o.add("log", log);
    }

    // ---- reading values ----

    /** The price fields a cart line may carry, in the order the app reads them. */
    private static final String[] PRICE_KEYS = {"nowPrice", "discountPrice", "sellprice", "sellPrice", "SELLPRICE", "price"};

    private static BigDecimal price(JsonObject line) {
        for (String key : PRICE_KEYS) {
            String v = str(line, key);
            if (!v.isEmpty()) {
                try {
                    return new BigDecimal(v);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String money(double value) {
        return money(BigDecimal.valueOf(value));
    }

    /** A list sent either as a JSON array or as a string holding one. */
    private static JsonArray array(JsonObject data, String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ex) {
                return null;
            }
        }
        return e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** The address calls send their values as JSON text under "data" inside the body's data. */
    private static JsonObject inner(Call call) {
        JsonElement e = call.data.get("data");
        if (e != null && e.isJsonPrimitive()) {
            try {
                JsonElement parsed = JsonParser.parseString(e.getAsString());
                if (parsed.isJsonObject()) {
                    return parsed.getAsJsonObject();
                }
            } catch (RuntimeException ex) {
                return new JsonObject();
            }
        }
        return call.data;
    }
}
