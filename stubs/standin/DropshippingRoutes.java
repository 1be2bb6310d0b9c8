/*
 * Part of the stand-in server (see StandInServer): dropshipping orders (shipment orders made of
 * customer orders), the stock check before paying, imported store orders, the manual order,
 * undelivered parcels, disputes, tracking and the freight calculator. Data: seed/dropshipping.json
 * ("products" with variant stock, "dsOrders", "dsShipments", "dsUndelivered", "todoDisputes",
 * "dsFreight" and a few more; "dsStoreOrders" holds the orders as the stores hold them, and
 * "dsReshipPayments" the payments made for reshipping parcels).
 * Paying is not done here: the pay screens answer unpaid elsewhere (PayRoutes).
 */
package standin;

import static standin.State.money;
import static standin.State.now;
import static standin.State.num;
import static standin.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class DropshippingRoutes {

    /** How long an undelivered parcel is kept for reshipping or pickup. */
    private static final long KEEP_DAYS = 30;

    private DropshippingRoutes() {
    }

    static void register(Routes r, State s) {
        registerDropshipping(r, s);
        registerImport(r, s);
        registerManualOrder(r, s);
        registerUndelivered(r, s);
        registerDisputes(r, s);
        registerFreight(r, s);
    }

    // ------------------------------------------------------------------ dropshipping orders

    private static void registerDropshipping(Routes r, State s) {
        r.addSignedIn("order/dropshipping/queryShipmentsOrder", (call, user) -> {
            String uid = id(user);
            if (user.has("orderBlocked") && user.get("orderBlocked").getAsBoolean()) {
                return Call.fail(1401, "Your account cannot place orders for now");
            }
            String status = call.param("status");
            String numid = call.param("numid");
            String begin = call.param("dateBegin");
            List<JsonObject> mine = s.filter("dsShipments", o -> uid.equals(str(o, "accountId")));
            List<Map<String, Object>> hits = new ArrayList<>();
            for (JsonObject sh : mine) {
                if (status != null && !shipmentInTab(sh, status)) {
                    continue;
                }
                if (numid != null && !numid.isEmpty() && !str(sh, "ID").contains(numid)) {
                    continue;
                }
                if (!onOrAfter(s, sh, begin)) {
                    continue;
                }
                hits.add(shipmentRow(s, sh));
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            String[] tabs = {"3", "2", "5", "6", "7"};
            String[] names = {"yi", "er", "san", "si", "wu"};
            for (int i = 0; i < tabs.length; i++) {
                int n = 0;
                for (JsonObject sh : mine) {
                    if (shipmentInTab(sh, tabs[i])) {
                        n++;
                    }
                }
                counts.put(names[i], n);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("allOrderCount2", counts);
            result.put("countNumber", hits.size());
            result.put("orderList", State.page(hits, call.intParam("page", 1), call.intParam("limit", 10)));
            return Call.ok(Routes.GSON.toJson(result));
        });

        r.addSignedIn("order/dropshipping/deleteShipmentsOrder", (call, user) -> {
            JsonObject sh = myShipment(call, s, call.param("id"));
            if (sh == null || !"3".equals(str(sh, "STATUS"))) {
                return Call.ok("false");
            }
            for (JsonObject o : ordersOf(s, str(sh, "ID"))) {
                o.remove("shipmentId");
                o.addProperty("importStatus", "2");
            }
            s.remove("dsShipments", "ID", str(sh, "ID"));
            return Call.ok("true");
        });

        // The stock check for imported orders (ids) or for the orders of a shipment order: the ids
        // of the orders that ask for more than a variant has in stock.
        r.addSignedIn("order/orderImport/checkInventory", (call, user) -> {
            List<JsonObject> orders = new ArrayList<>();
            String shipId = call.param("shipmentsOrderId");
            if (shipId != null && !shipId.isEmpty()) {
                if (myShipment(call, s, shipId) == null) {
                    return Call.fail(404, "No such order");
                }
                orders.addAll(ordersOf(s, shipId));
            } else {
                for (String oid : ids(call.param("ids"))) {
                    JsonObject o = myOrder(call, s, oid);
                    if (o != null) {
                        orders.add(o);
                    }
                }
            }
            return Call.ok(shortOrders(s, orders));
        });

        r.addSignedIn("order/dropshipping/removeOrder", (call, user) -> {
            JsonObject sh = myShipment(call, s, call.param("shipmentsOrderId"));
            if (sh == null) {
                return Call.fail(404, "No such order");
            }
            int removed = takeOutOfShipment(s, sh, ids(call.param("removeOrderIds")));
            return removed == 0 ? Call.fail(400, "None of these orders is in the shipment order") : Call.ok(null);
        });

        r.addSignedIn("order/dropshipping/inventoryCheck", (call, user) -> {
            JsonObject sh = myShipment(call, s, call.param("shipOrderId"));
            if (sh == null) {
                return Call.fail(404, "No such order");
            }
            List<JsonObject> orders = ordersOf(s, str(sh, "ID"));
            List<String> shortIds = shortOrders(s, orders);
            Map<String, Object> result = new LinkedHashMap<>();
            List<Map<String, Object>> lines = new ArrayList<>();
            Map<String, Object> logMap = new LinkedHashMap<>();
            List<Map<String, Object>> lowPacks = new ArrayList<>();
            // what the user's own stock would cover, taken from a copy of it
            List<JsonObject> stock = new ArrayList<>();
            for (JsonObject item : ownInventory(s, id(user))) {
                stock.add(item.deepCopy());
            }
            double dikou = 0;
            double postage = 0;
            for (JsonObject o : orders) {
                postage += num(o, "POSTAGE");
                List<Map<String, Object>> entries = new ArrayList<>();
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", str(o, "ID"));
                entry.put("createDate", System.currentTimeMillis());
                entry.put("storageName", o.has("orderArea") ? str(o, "orderArea") : str(s.find("warehouses", "countryCode", "CN"), "areaEn"));
                entry.put("logistic_name", str(o, "LOGISTIC_NAME"));
                entries.add(entry);
                logMap.put(str(o, "ID"), entries);
                // the order's packagings that the packaging stock ("packMethods") does not cover
                for (JsonElement pk : o.has("packs") ? o.getAsJsonArray("packs") : new JsonArray()) {
                    JsonObject pack = pk.getAsJsonObject();
                    int have = (int) num(s.find("packMethods", "SKU", str(pack, "packSku")), "goodNum");
                    if (have < pack.get("quantity").getAsInt()) {
                        Map<String, Object> low = new LinkedHashMap<>();
                        low.put("cjOrderId", str(o, "ID"));
                        low.put("cjProductId", str(pack, "cjProductId"));
                        low.put("packSku", str(pack, "packSku"));
                        low.put("productSku", str(pack, "productSku"));
                        low.put("quantity", pack.get("quantity").getAsInt());
                        low.put("currentInventory", have);
                        lowPacks.add(low);
                    }
                }
                for (JsonElement pe : o.getAsJsonArray("products")) {
                    JsonObject line = pe.getAsJsonObject();
                    JsonObject v = variant(s, str(line, "variantId"));
                    int deducted = v == null ? 0 : take(stock, str(v, "sku"), line.get("quantity").getAsInt());
                    dikou += deducted * price(v);
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("SKU", v == null ? "" : str(v, "sku"));
                    info.put("img", "");
                    info.put("type", "1");
                    info.put("buyNum", line.get("quantity").getAsInt());
                    info.put("totalDeductionNum", deducted);
                    info.put("totalProductPrice", money(line.get("quantity").getAsInt() * price(v)));
                    info.put("totalOnProductPrice", money(deducted * price(v)));
                    info.put("totalServerPrice", "0.00");
                    lines.add(info);
                }
            }
            result.put("successLogInfo", lines);
            result.put("stockoutOrderId", shortIds);
            result.put("allOrderLogMap", logMap);
            result.put("lowStocksPackList", lowPacks);
            result.put("dikouPrice", Math.round(dikou * 100) / 100d);
            result.put("serverPrice", 0);
            result.put("postage", postage);
            result.put("server", false);
            return Call.ok(Routes.GSON.toJson(result));
        });

        r.addSignedIn("order/dropshipping/cleanOrder", (call, user) -> {
            JsonObject sh = myShipment(call, s, call.param("shipId"));
            if (sh == null) {
                return Call.ok("false");
            }
            return Call.ok(takeOutOfShipment(s, sh, ids(call.param("ids"))) > 0 ? "true" : "false");
        });

        r.addSignedIn("order/dropshipping/removePack", (call, user) -> {
            JsonElement data = call.data.get("data");
            JsonArray packs = data != null && data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonArray() : new JsonArray();
            int removed = 0;
            for (JsonElement e : packs) {
                JsonObject o = myOrder(call, s, str(e.getAsJsonObject(), "cjOrderId"));
                if (o != null && o.has("packs")) {
                    o.remove("packs");
                    removed++;
                }
            }
            return removed == 0 ? Call.fail(400, "No package to remove") : Call.ok(null);
        });

        // Deducting stock held in the user's own warehouse: the products it covers are taken from
        // it once, and the shipment order then costs that much less.
        r.addSignedIn("order/dropshipping/outGoodsInfoOpt", (call, user) -> {
            JsonObject sh = myShipment(call, s, call.param("shipOrderId"));
            if (sh == null || sh.has("dikouPrice")) {
                return Call.ok("false");
            }
            double dikou = 0;
            for (JsonObject o : ordersOf(s, str(sh, "ID"))) {
                for (JsonElement pe : o.getAsJsonArray("products")) {
                    JsonObject v = variant(s, str(pe.getAsJsonObject(), "variantId"));
                    dikou += v == null ? 0 : take(ownInventory(s, id(user)), str(v, "sku"), pe.getAsJsonObject().get("quantity").getAsInt()) * price(v);
                }
            }
            if (dikou == 0) {
                return Call.ok("false");
            }
            sh.addProperty("dikouPrice", Math.round(dikou * 100) / 100d);
            return Call.ok("true");
        });

        r.addSignedIn("order/dropshipping/getShipmentsOrder", (call, user) -> {
            JsonObject sh = myShipment(call, s, call.param("id"));
            Map<String, Object> answer = Call.fail(200, "success");
            if (sh == null) {
                return Call.fail(404, "No such order");
            }
            String status = call.param("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : ordersOf(s, str(sh, "ID"))) {
                if (status == null || status.equals(str(o, "STATUS"))) {
                    rows.add(orderRow(s, o));
                }
            }
            answer.put("productsList", State.page(rows, call.intParam("page", 1), call.intParam("limit", 10)));
            return answer;
        });

        r.addSignedIn("order/dropshipping/getOrderProductList", (call, user) -> {
            String number = call.param("orderNumber");
            List<JsonObject> orders = new ArrayList<>();
            if (myShipment(call, s, number) != null) {
                orders.addAll(ordersOf(s, number));
            } else if (myOrder(call, s, number) != null) {
                orders.add(myOrder(call, s, number));
            } else {
                return Call.fail(404, "No such order");
            }
            List<Map<String, Object>> products = new ArrayList<>();
            List<Map<String, Object>> orderBeans = new ArrayList<>();
            for (JsonObject o : orders) {
                Map<String, Object> ob = new LinkedHashMap<>();
                ob.put("ID", str(o, "ID"));
                ob.put("couponPrice", 0);
                orderBeans.add(ob);
                for (JsonElement pe : o.getAsJsonArray("products")) {
                    JsonObject line = pe.getAsJsonObject();
                    JsonObject v = variant(s, str(line, "variantId"));
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("CJOrderId", str(o, "ID"));
                    p.put("SKU", v == null ? "" : str(v, "sku"));
                    p.put("cj_product_name", v == null ? "" : str(v, "nameEn"));
                    p.put("availableImage", "");
                    p.put("PRICE", price(v));
                    p.put("QUANTITY", line.get("quantity").getAsInt());
                    p.put("GRAMS", v == null ? 0 : num(v, "weight"));
                    p.put("couponPrice", 0);
                    p.put("couponProductPrice", 0);
                    p.put("mixProduct", false);
                    products.add(p);
                }
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("product", State.page(products, call.intParam("page", 1), call.intParam("limit", 10)));
            answer.put("order", orderBeans);
            return answer;
        });

        // The progress of each product line of a customer order in the warehouse.
        r.addSignedIn("order/track/getTrackInfo", (call, user) -> {
            JsonObject o = myOrder(call, s, call.param("orderId"));
            if (o == null) {
                return Call.fail(404, "No such order");
            }
            if (o.has("track")) {
                return Call.ok(o.get("track").toString());
            }
            JsonArray track = new JsonArray();
            for (JsonElement pe : o.getAsJsonArray("products")) {
                JsonObject line = pe.getAsJsonObject();
                JsonObject v = variant(s, str(line, "variantId"));
                JsonObject t = new JsonObject();
                t.addProperty("sku", v == null ? "" : str(v, "sku"));
                t.addProperty("enname", v == null ? "" : str(v, "nameEn"));
                t.addProperty("quantity", line.get("quantity").getAsInt());
                for (String k : new String[]{"stockoutQuantity", "matchNeatQuantity", "pickingQuantity", "inspectionQuantity", "shipmentsQuantity"}) {
                    t.addProperty(k, 0);
                }
                track.add(t);
            }
            return Call.ok(track.toString());
        });
    }

    // ------------------------------------------------------------------ imported store orders

    private static void registerImport(Routes r, State s) {
        r.addSignedIn("order/orderImport/queryOrders", (call, user) -> {
            String uid = id(user);
            if (user.has("orderBlocked") && user.get("orderBlocked").getAsBoolean()) {
                return Call.fail(1401, "Your account cannot place orders for now");
            }
            String status = call.param("status");
            String canhandler = call.param("canhandler");
            String number = call.param("orderNumber");
            String store = call.param("storeNumber");
            String begin = call.param("cjOrderDateBegin");
            List<JsonObject> mine = s.filter("dsOrders", o -> uid.equals(str(o, "accountId")) && o.has("importStatus"));
            List<Map<String, Object>> hits = new ArrayList<>();
            for (JsonObject o : mine) {
                if (status != null && !importTab(o, status, canhandler)) {
                    continue;
                }
                if (number != null && !number.isEmpty() && !str(o, "ORDER_NUMBER").contains(number) && !str(o, "ID").contains(number)) {
                    continue;
                }
                if (store != null && !store.isEmpty() && !store.equals(str(o, "storeId"))) {
                    continue;
                }
                if (!onOrAfter(s, o, begin)) {
                    continue;
                }
                hits.add(importRow(s, o));
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("yi", count(mine, o -> importTab(o, "1", "y")));
            counts.put("er", count(mine, o -> importTab(o, "2", null)));
            counts.put("san", count(mine, o -> importTab(o, "1", "n")));
            counts.put("si", count(mine, o -> importTab(o, "8", null)));
            List<Map<String, Object>> shops = new ArrayList<>();
            for (JsonObject shop : s.filter("dsShops", o -> uid.equals(str(o, "accountId")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(shop, "id"));
                m.put("name", str(shop, "name"));
                shops.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ordersList", State.page(hits, call.intParam("page", 1), call.intParam("limit", 10)));
            result.put("shops", shops);
            result.put("allOrderCount2", counts);
            return Call.ok(result);
        });

        // Orders already sent to the cart or a shipment order with the same address count as
        // repeats of the orders being added.
        r.addSignedIn("order/orderImport/repeatVerification", (call, user) -> {
            String uid = id(user);
            Set<String> placed = new HashSet<>();
            for (JsonObject o : s.filter("dsOrders", o -> uid.equals(str(o, "accountId")) && (o.has("shipmentId") || "2".equals(str(o, "importStatus"))))) {
                placed.add(str(o, "SHIPPING_ADDRESS").trim().toLowerCase(Locale.ROOT));
            }
            int repeats = 0;
            JsonElement info = call.data.get("orderInfo");
            if (info != null && info.isJsonArray()) {
                for (JsonElement e : info.getAsJsonArray()) {
                    String address = str(e.getAsJsonObject(), "adderss").trim().toLowerCase(Locale.ROOT);
                    if (!address.isEmpty() && placed.contains(address)) {
                        repeats++;
                    }
                }
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("flag", repeats == 0);
            answer.put("count", repeats);
            return answer;
        });

        // How many orders wait to be processed; the app goes on adding to the cart when some do.
        r.addSignedIn("order/orderImport/continueOrderAll", (call, user) -> {
            String uid = id(user);
            return Call.ok(String.valueOf(count(s.filter("dsOrders", o -> uid.equals(str(o, "accountId"))), o -> importTab(o, "1", "y"))));
        });

        // normal: "orderId#logistic,..." moves each order to the cart with that logistic.
        r.addSignedIn("order/orderImport/submitOrders", (call, user) -> {
            List<JsonObject> orders = new ArrayList<>();
            for (String item : ids(call.param("normal"))) {
                String[] parts = item.split("#", 2);
                JsonObject o = myOrder(call, s, parts[0]);
                if (o == null || !importTab(o, "1", "y")) {
                    return Call.fail(400, "Order " + parts[0] + " cannot be added to the cart");
                }
                orders.add(o);
                if (parts.length > 1 && !parts[1].isEmpty() && !"null".equals(parts[1])) {
                    o.addProperty("LOGISTIC_NAME", parts[1]);
                }
            }
            if (orders.isEmpty()) {
                return Call.fail(400, "Please select orders first");
            }
            for (JsonObject o : orders) {
                o.addProperty("importStatus", "2");
            }
            return Call.ok(null);
        });

        // Makes a dropshipping (shipment) order of the cart's orders, awaiting payment.
        r.addSignedIn("order/orderImport/createShipmentsOrder", (call, user) -> {
            List<JsonObject> orders = new ArrayList<>();
            for (String oid : ids(call.param("orderNum"))) {
                JsonObject o = myOrder(call, s, oid);
                if (o == null || !"2".equals(str(o, "importStatus"))) {
                    return Call.fail(400, "Order " + oid + " is not in the cart");
                }
                orders.add(o);
            }
            if (orders.isEmpty()) {
                return Call.fail(400, "Please select orders first");
            }
            if (!shortOrders(s, orders).isEmpty()) {
                return Call.fail(400, "Insufficient inventory");
            }
            String shipId = "SH-" + s.newId();
            JsonObject sh = new JsonObject();
            sh.addProperty("ID", shipId);
            sh.addProperty("accountId", id(user));
            sh.addProperty("STATUS", "3");
            sh.addProperty("date", now());
            sh.addProperty("MERCHANT_NAME", str(user, "name"));
            s.list("dsShipments").add(sh);
            for (JsonObject o : orders) {
                o.remove("importStatus");
                o.addProperty("shipmentId", shipId);
                o.addProperty("STATUS", "1");
                OrderRoutes.addLog(o, "Added to shipment " + shipId);
            }
            return Call.ok(null);
        });

        r.addSignedIn("order/orderImport/cancelOrder", (call, user) -> {
            return Call.ok(String.valueOf(setImportStatus(call, s, call.param("orderNums"), null, "8") > 0));
        });

        r.addSignedIn("order/orderImport/recoveryOrder", (call, user) -> {
            return Call.ok(String.valueOf(setImportStatus(call, s, call.param("orderNums"), "8", "1") > 0));
        });

        // Deletes canceled orders for good.
        r.addSignedIn("order/orderImport/deleteOrder", (call, user) -> {
            boolean any = false;
            for (String oid : ids(call.param("orderNums"))) {
                JsonObject o = myOrder(call, s, oid);
                if (o != null && "8".equals(str(o, "importStatus"))) {
                    s.remove("dsOrders", "ID", oid);
                    any = true;
                }
            }
            return Call.ok(String.valueOf(any));
        });

        // Incomplete orders are checked again: each one passes once it has an address and a
        // shipping method.
        r.addSignedIn("order/orderImport/regenerateOrder", (call, user) -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (String oid : ids(call.param("orderNums"))) {
                JsonObject o = myOrder(call, s, oid);
                Map<String, Object> one = new LinkedHashMap<>();
                List<String> messages = new ArrayList<>();
                if (o == null) {
                    messages.add("Order " + oid + " was not found");
                } else {
                    if (str(o, "SHIPPING_ADDRESS").isEmpty()) {
                        messages.add("Order " + str(o, "ORDER_NUMBER") + " has no shipping address");
                    }
                    if (str(o, "LOGISTIC_NAME").isEmpty()) {
                        messages.add("Order " + str(o, "ORDER_NUMBER") + " has no shipping method");
                    }
                }
                one.put("result", messages.isEmpty());
                one.put("message", messages);
                result.add(one);
            }
            return Call.ok(result);
        });

        // Each order is read again from its store's record ("dsStoreOrders", by store and order
        // number): the customer, address and shipping method the store holds now.
        r.addSignedIn("order/orderImport/updateOrder", (call, user) -> {
            List<JsonObject[]> updates = new ArrayList<>();
            for (String oid : ids(call.param("orderNums"))) {
                JsonObject o = myOrder(call, s, oid);
                if (o == null) {
                    return Call.fail(404, "Order " + oid + " was not found");
                }
                List<JsonObject> record = s.filter("dsStoreOrders", so -> str(o, "storeId").equals(str(so, "storeId")) && str(o, "ORDER_NUMBER").equals(str(so, "ORDER_NUMBER")));
                if (record.isEmpty()) {
                    return Call.fail(404, "Order " + str(o, "ORDER_NUMBER") + " is not in its store");
                }
                updates.add(new JsonObject[]{o, record.get(0)});
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject[] u : updates) {
                for (String key : new String[]{"CUSTOMER_NAME", "SHIPPING_ADDRESS", "shippingAddress2", "CITY", "PROVINCE", "ZIP", "COUNTRY_CODE", "PHONE", "LOGISTIC_NAME"}) {
                    u[0].addProperty(key, str(u[1], key));
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("ID", str(u[0], "ID"));
                result.add(one);
            }
            return Call.ok(result);
        });

        // The sync: "start" begins it, each "continue" reports the next step; at step 5 the
        // store's new orders are in.
        r.addSignedIn("order/orderImport/getNewestOrder", (call, user) -> {
            String uid = id(user);
            JsonObject progress = s.object("dsSync");
            int step = "start".equals(call.param("type")) || !progress.has(uid) ? 1 : Math.min(5, progress.get(uid).getAsInt() + 1);
            progress.addProperty(uid, step);
            if (step == 5) {
                for (JsonObject pending : s.filter("dsStorePending", o -> uid.equals(str(o, "accountId")))) {
                    if (s.find("dsOrders", "ID", str(pending, "ID")) == null) {
                        JsonObject copy = pending.deepCopy();
                        copy.addProperty("date", now());
                        s.list("dsOrders").add(copy);
                    }
                }
            }
            return Call.ok(String.valueOf(step));
        });

        r.addSignedIn("order/orderImport/updateOrderLogistic", (call, user) -> {
            JsonObject o = myOrder(call, s, call.param("orderNum"));
            String logistic = call.param("logisic");
            JsonObject method = s.find("logistics", "logisticName", logistic);
            if (o == null || logistic == null || logistic.isEmpty() || (method == null && !logistic.equals(str(o, "LOGISTIC_NAME")))) {
                return Call.ok("false");
            }
            o.addProperty("LOGISTIC_NAME", logistic);
            if (method != null) {
                // priced as freight/logistic/getLogisticList prices it: the base and the rate per kg of the order's weight
                o.addProperty("POSTAGE", Math.round((num(method, "base") + num(method, "perKg") * orderGrams(s, o) / 1000) * 100) / 100d);
            }
            return Call.ok("true");
        });

        r.addSignedIn("order/orderImport/updateOrderNote", (call, user) -> {
            // the note and address edits answer "1" on success, the logistic edit "true"
            JsonObject o = myOrder(call, s, call.param("orderNum"));
            if (o == null) {
                return Call.ok("0");
            }
            o.addProperty("NOTE_ATTRIBUTES", call.param("note") == null ? "" : call.param("note"));
            return Call.ok("1");
        });

        r.addSignedIn("order/orderImport/updateField", (call, user) -> {
            JsonObject o = myOrder(call, s, call.param("id"));
            if (o == null) {
                return Call.fail(404, "No such order");
            }
            String[][] fields = {{"shipping_address", "SHIPPING_ADDRESS"}, {"shipping_address2", "shippingAddress2"}, {"city", "CITY"},
                    {"province", "PROVINCE"}, {"zip", "ZIP"}, {"phone", "PHONE"}, {"name", "CUSTOMER_NAME"}, {"countryCode", "COUNTRY_CODE"}};
            for (String[] f : fields) {
                if (call.param(f[0]) != null) {
                    o.addProperty(f[1], call.param(f[0]));
                }
            }
            return Call.ok("1");
        });

        // Points an order line (id "<order id>-<line index>", as the order rows name their
        // lines) at another variant by SKU: 1 with its image, price and type, 0 when no variant
        // has that SKU.
        r.addSignedIn("order/orderImport/updateSku", (call, user) -> {
            String lineId = call.param("id") == null ? "" : call.param("id");
            int dash = lineId.lastIndexOf('-');
            JsonObject o = dash < 0 ? null : myOrder(call, s, lineId.substring(0, dash));
            int index = -1;
            try {
                index = Integer.parseInt(lineId.substring(dash + 1));
            } catch (NumberFormatException e) {
                o = null;
            }
            JsonObject v = variantBySku(s, call.param("sku"));
            Map<String, Object> answer = Call.fail(200, "success");
            if (o == null || v == null || index < 0 || index >= o.getAsJsonArray("products").size()) {
                answer.put("result", 0);
                return answer;
            }
            JsonObject line = o.getAsJsonArray("products").get(index).getAsJsonObject();
            line.addProperty("variantId", str(v, "id"));
            answer.put("result", 1);
            answer.put("img", "");
            answer.put("price", price(v));
            answer.put("type", "1");
            return answer;
        });

        // Moves each listed order to the warehouse of the area id; the order rows then name it.
        r.addSignedIn("order/orderImport/changeWarehouse", (call, user) -> {
            JsonElement list = call.data.get("transferOrderDetailPMS");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return Call.fail(400, "Please select orders first");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = myOrder(call, s, str(e.getAsJsonObject(), "orderId"));
                String area = str(e.getAsJsonObject(), "transferAreaId");
                JsonObject w = null;
                for (JsonElement we : s.list("warehouses")) {
                    if (area.equals(str(we.getAsJsonObject(), "areaId"))) {
                        w = we.getAsJsonObject();
                    }
                }
                if (o == null || w == null) {
                    return Call.fail(400, "The order cannot be moved to this warehouse");
                }
                o.addProperty("orderArea", str(w, "areaEn"));
            }
            return Call.ok(null);
        });
    }

    // ------------------------------------------------------------------ manual order

    private static void registerManualOrder(Routes r, State s) {
        r.addSignedIn("order/createOrder/getProductSku", (call, user) -> {
            String input = call.param("inputStr") == null ? "" : call.param("inputStr").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> hits = new ArrayList<>();
            for (JsonObject p : s.filter("products", p -> p.has("variants") && p.get("variants").isJsonArray() && p.getAsJsonArray("variants").size() > 0)) {
                if (input.isEmpty() || str(p, "nameEn").toLowerCase(Locale.ROOT).contains(input) || str(p, "sku").toLowerCase(Locale.ROOT).contains(input)) {
                    hits.add(skuRow(p));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", State.page(hits, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });

        // The warehouses an order can ship from.
        r.addSignedIn("storehouse/warehouse/getAllWarehouseList", (call, user) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : s.list("warehouses")) {
                JsonObject w = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("areaId", str(w, "areaId"));
                m.put("areaEn", str(w, "areaEn"));
                m.put("countryCode", str(w, "countryCode"));
                rows.add(m);
            }
            return Call.data(State.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
        });

        r.addSignedIn("order/createOrder/getProductSkuPage", (call, user) -> {
            JsonElement cart = s.object("dsManualCart").get(id(user));
            return Call.ok(cart == null ? new JsonArray() : cart);
        });

        r.addSignedIn("order/createOrder/addProduct", (call, user) -> {
            String parameter = call.param("parameter");
            JsonElement list = parameter == null ? null : JsonParser.parseString(parameter);
            if (list == null || !list.isJsonArray()) {
                return Call.fail(400, "No products");
            }
            s.object("dsManualCart").add(id(user), list);
            return Call.ok(null);
        });

        // countLogistics true: the shipping methods and prices for the variants' weight and the
        // country; false: makes the order from the variants and the address.
        r.addSignedIn("order/createOrder/insertOrder", (call, user) -> {
            JsonElement variantsList = call.data.get("variantsList");
            if (variantsList == null || !variantsList.isJsonArray() || variantsList.getAsJsonArray().size() == 0) {
                return Call.fail(400, "Please add products first");
            }
            double grams = 0;
            JsonArray lines = new JsonArray();
            for (JsonElement e : variantsList.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject v = variant(s, str(item, "id"));
                if (v == null) {
                    v = variantBySku(s, str(item, "sku"));
                }
                int quantity = (int) num(item, "quantity");
                if (v == null || quantity <= 0) {
                    return Call.fail(400, "Product " + str(item, "sku") + " cannot be ordered");
                }
                grams += num(v, "weight") * quantity;
                JsonObject line = new JsonObject();
                line.addProperty("variantId", str(v, "id"));
                line.addProperty("quantity", quantity);
                lines.add(line);
            }
            String country = call.param("countryCode");
            if (country == null || country.isEmpty()) {
                return Call.fail(400, "Please choose the country");
            }
            if ("true".equals(call.param("countLogistics"))) {
                // priced from the warehouse the user chose (transferAreaId)
                JsonObject from = s.find("warehouses", "areaId", String.valueOf(call.param("transferAreaId")));
                if (from == null) {
                    return Call.fail(400, "Please choose the warehouse");
                }
                s.object("dsManualQuotes").addProperty(id(user), str(from, "areaId"));
                List<Map<String, Object>> logistics = new ArrayList<>();
                for (Map<String, Object> q : quotes(s, str(from, "countryCode"), country, grams, null, null)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("logisticName", q.get("logisticName"));
                    m.put("price", Double.parseDouble((String) q.get("price")));
                    logistics.add(m);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("logistics", logistics);
                return Call.ok(result);
            }
            for (String key : new String[]{"customerName", "shippingAddress", "city", "zip", "logisticsType"}) {
                if (call.param(key) == null || call.param(key).trim().isEmpty()) {
                    return Call.fail(400, "Please fill in " + key);
                }
            }
            // the order call names no warehouse: the one of the user's quote prices it
            JsonObject from = s.find("warehouses", "areaId", str(s.object("dsManualQuotes"), id(user)));
            double postage = -1;
            for (Map<String, Object> q : from == null ? new ArrayList<Map<String, Object>>() : quotes(s, str(from, "countryCode"), country, grams, null, null)) {
                if (call.param("logisticsType").equals(q.get("logisticName"))) {
                    postage = Double.parseDouble((String) q.get("price"));
                }
            }
            if (postage < 0) {
                return Call.fail(400, "This shipping method does not reach " + country);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ID", "CJ-M-" + s.newId());
            String number = call.param("orderNumber");
            o.addProperty("ORDER_NUMBER", number == null || number.isEmpty() ? str(o, "ID") : number);
            o.addProperty("accountId", id(user));
            o.addProperty("storeId", "");
            o.addProperty("STORE_NAME", "Manual");
            o.addProperty("date", now());
            o.addProperty("importStatus", "1");
            o.addProperty("LOGISTIC_NAME", call.param("logisticsType"));
            o.addProperty("POSTAGE", postage);
            o.addProperty("CUSTOMER_NAME", call.param("customerName"));
            o.addProperty("SHIPPING_ADDRESS", call.param("shippingAddress"));
            o.addProperty("shippingAddress2", call.param("shippingAddress2") == null ? "" : call.param("shippingAddress2"));
            o.addProperty("CITY", call.param("city"));
            o.addProperty("PROVINCE", call.param("province") == null ? "" : call.param("province"));
            o.addProperty("ZIP", call.param("zip"));
            o.addProperty("COUNTRY_CODE", country);
            o.addProperty("PHONE", call.param("phone") == null ? "" : call.param("phone"));
            o.addProperty("orderArea", str(from, "areaEn"));
            o.add("products", lines);
            OrderRoutes.addLog(o, "Order created");
            s.list("dsOrders").add(o);
            s.object("dsManualCart").remove(id(user));
            return Call.ok(null);
        });
    }

    // ------------------------------------------------------------------ undelivered parcels

    private static void registerUndelivered(Routes r, State s) {
        r.addSignedIn("order/undeliver/getOrderList", (call, user) -> {
            String uid = id(user);
            String type = call.param("type");
            String no = call.param("cjorderNo");
            List<JsonObject> rows = s.filter("dsUndelivered", o -> uid.equals(str(o, "accountId")) && str(o, "state").equals(type)
                    && (no == null || no.isEmpty() || str(o, "cjorderNo").contains(no) || str(o, "storeOrderNo").contains(no)));
            for (JsonObject row : rows) {
                // a parcel is kept KEEP_DAYS days from the day it came back
                row.addProperty("deadline", millis(dateOf(s, row)) + KEEP_DAYS * 86400000L);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("rows", State.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });

        // The payment for reshipping the chosen parcels: their fees summed under a new payment
        // id. The parcels stay pending until the payment goes through.
        r.addSignedIn("order/undeliver/makePayInfo", (call, user) -> {
            List<JsonObject> rows = parcels(call, s, "Pending Reshipment");
            if (rows == null) {
                return Call.fail(400, "Only parcels pending reshipment can be paid");
            }
            double fee = 0;
            for (JsonObject row : rows) {
                if (str(row, "address").isEmpty()) {
                    return Call.fail(400, "Please enter the shipping address of " + str(row, "cjorderNo"));
                }
                fee += num(row, "fee");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("id", "UDP-" + s.newId());
            payment.addProperty("accountId", id(user));
            payment.addProperty("fee", Math.round(fee * 100) / 100d);
            payment.add("cjpids", call.data.get("cjpids"));
            s.list("dsReshipPayments").add(payment);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("paymentId", str(payment, "id"));
            result.put("fee", num(payment, "fee"));
            return Call.ok(result);
        });

        r.addSignedIn("order/undeliver/notifyTakePacket", (call, user) -> {
            List<JsonObject> rows = parcels(call, s, "Awaiting Self Pickup");
            if (rows == null) {
                return Call.fail(400, "Only parcels awaiting pickup can be taken");
            }
            for (JsonObject row : rows) {
                row.addProperty("state", "Processed");
                row.addProperty("updatedTime", System.currentTimeMillis());
            }
            return Call.ok(null);
        });

        r.addSignedIn("order/undeliver/saveAddress", (call, user) -> {
            JsonObject row = s.find("dsUndelivered", "id", call.param("id"));
            if (row == null || !id(user).equals(str(row, "accountId"))) {
                return Call.fail(404, "No such parcel");
            }
            for (String key : new String[]{"nameOfTheAddressee", "address", "city", "country"}) {
                if (call.param(key) == null || call.param(key).trim().isEmpty()) {
                    return Call.fail(400, "Please fill in " + key);
                }
            }
            for (String key : new String[]{"nameOfTheAddressee", "telephone", "country", "province", "city", "address", "zipcode"}) {
                row.addProperty(key, call.param(key) == null ? "" : call.param(key));
            }
            return Call.ok(null);
        });
    }

    // ------------------------------------------------------------------ disputes

    private static void registerDisputes(Routes r, State s) {
        r.addSignedIn("order/dispute/getDisputeList", (call, user) -> {
            String uid = id(user);
            String status = call.param("status");
            String number = call.param("orderNumber");
            String begin = call.param("beginDate");
            List<JsonObject> mine = s.filter("todoDisputes", o -> uid.equals(str(o, "userId")));
            List<Map<String, Object>> hits = new ArrayList<>();
            for (JsonObject d : mine) {
                if (status != null && !status.isEmpty() && !Arrays.asList(status.split(",")).contains(str(d, "status"))) {
                    continue;
                }
                if (number != null && !number.isEmpty() && !str(d, "orderId").contains(number) && !str(d, "orderNumber").contains(number)) {
                    continue;
                }
                if (!onOrAfter(s, d, begin)) {
                    continue;
                }
                hits.add(disputeRow(s, d));
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("yi", count(mine, d -> Arrays.asList("1", "2", "4", "6", "7").contains(str(d, "status"))));
            answer.put("er", count(mine, d -> Arrays.asList("3", "8").contains(str(d, "status"))));
            answer.put("san", count(mine, d -> "5".equals(str(d, "status"))));
            answer.put("si", 0);
            answer.put("list", State.page(hits, call.intParam("page", 1), call.intParam("limit", 10)));
            return answer;
        });

        // The order a dispute may be opened for: its products and address.
        r.addSignedIn("order/dispute/getDisputeInfo", (call, user) -> {
            JsonObject o = myOrder(call, s, call.param("id"));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (o == null) {
                answer.put("code", "404");
                return answer;
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonElement pe : o.getAsJsonArray("products")) {
                JsonObject line = pe.getAsJsonObject();
                JsonObject v = variant(s, str(line, "variantId"));
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", str(line, "variantId"));
                p.put("image", "");
                p.put("cjImage", "");
                p.put("cjProductName", v == null ? "" : str(v, "nameEn"));
                p.put("shopShippingName", str(o, "LOGISTIC_NAME"));
                p.put("sku", v == null ? "" : str(v, "sku"));
                p.put("quantity", line.get("quantity").getAsInt());
                p.put("couponPrice", 0);
                p.put("PRICE", price(v));
                products.add(p);
            }
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", str(o, "ID"));
            address.put("SHIPPING_ADDRESS", str(o, "SHIPPING_ADDRESS"));
            address.put("shippingAddress2", str(o, "shippingAddress2"));
            address.put("COUNTRY_CODE", str(o, "COUNTRY_CODE"));
            address.put("amount", orderAmount(s, o));
            address.put("postage", num(o, "POSTAGE"));
            address.put("STATUS", str(o, "STATUS"));
            answer.put("code", "200");
            answer.put("deliverCode", "");
            answer.put("addredds", address);
            answer.put("trackInfo", "");
            answer.put("groupPayFlag", false);
            answer.put("products", products);
            return answer;
        });

        // A dispute needs its order, its type and a message; one open dispute per order.
        r.addSignedIn("order/dispute/openDispute", (call, user) -> {
            JsonObject o = myOrder(call, s, call.param("id"));
            if (o == null) {
                return Call.fail(404, "No such order");
            }
            String type = call.param("type");
            if (type == null || type.trim().isEmpty()) {
                return Call.fail(400, "Please choose the dispute type");
            }
            String message = call.param("message");
            JsonArray messages = messageList(message);
            if (messages == null || lastText(messages, "remark").isEmpty()) {
                return Call.fail(400, "Please enter your message");
            }
            for (JsonObject d : s.filter("todoDisputes", d -> str(o, "ID").equals(str(d, "orderId")))) {
                if (!"5".equals(str(d, "status"))) {
                    return Call.fail(400, "This order already has an open dispute");
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderId", str(o, "ID"));
            d.addProperty("orderNumber", str(o, "ORDER_NUMBER"));
            d.addProperty("userId", id(user));
            d.addProperty("TRACKINGNUMBER", str(o, "TRACKINGNUMBER"));
            d.addProperty("type", type);
            d.addProperty("date", now());
            d.addProperty("responseType", "1");
            d.addProperty("status", "1");
            d.addProperty("orderMoney", call.param("orderMoney") == null ? money(orderAmount(s, o)) : call.param("orderMoney"));
            // the refund offered: none until one is made
            d.addProperty("money", "");
            d.addProperty("expectResult", call.param("expectResult") == null ? "" : call.param("expectResult"));
            d.addProperty("orderSource", call.param("orderSource") == null ? "" : call.param("orderSource"));
            d.addProperty("supplierId", call.param("supplierId") == null ? "" : call.param("supplierId"));
            d.addProperty("message", message);
            s.list("todoDisputes").add(d);
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("result", "true");
            return answer;
        });

        r.addSignedIn("order/dispute/newDispute", (call, user) -> {
            return Call.ok(String.valueOf(myOrder(call, s, call.param("cjOrderId")) != null));
        });

        // The app sends the whole message list with the new entry last; a reply answers "200".
        r.addSignedIn("order/dispute/replyDispute", (call, user) -> {
            JsonObject d = myDispute(call, s);
            JsonArray messages = messageList(call.param("message"));
            if (d == null || "5".equals(str(d, "status")) || messages == null || lastText(messages, "remark").isEmpty()) {
                return Call.ok("false");
            }
            d.addProperty("message", messages.toString());
            d.addProperty("responseType", call.param("responseType") == null ? "" : call.param("responseType"));
            d.addProperty("status", "2");
            return Call.ok("200");
        });

        r.addSignedIn("order/dispute/agreeRefund", (call, user) -> closeDispute(call, s, "3"));
        r.addSignedIn("order/dispute/agreeReissue", (call, user) -> closeDispute(call, s, "8"));
        r.addSignedIn("order/dispute/cancelDispute", (call, user) -> closeDispute(call, s, "5"));

        r.addSignedIn("order/dispute/refuseProposal", (call, user) -> {
            JsonObject d = myDispute(call, s);
            JsonArray messages = messageList(call.param("message"));
            if (d == null || "5".equals(str(d, "status")) || messages == null || lastText(messages, "refuseCause").isEmpty()) {
                return Call.ok("false");
            }
            d.addProperty("message", messages.toString());
            d.addProperty("status", "4");
            return Call.ok("true");
        });

        r.addSignedIn("order/dispute/getOrderAddress", (call, user) -> {
            JsonObject o = myOrder(call, s, call.param("id"));
            if (o == null) {
                return Call.fail(404, "No such order");
            }
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", str(o, "ID"));
            address.put("customerName", str(o, "CUSTOMER_NAME"));
            address.put("shippingAddress", str(o, "SHIPPING_ADDRESS"));
            address.put("shippingaddress2", str(o, "shippingAddress2"));
            address.put("city", str(o, "CITY"));
            address.put("province", str(o, "PROVINCE"));
            address.put("zip", str(o, "ZIP"));
            address.put("countryCode", str(o, "COUNTRY_CODE"));
            address.put("replacementFreight", money(num(o, "POSTAGE")));
            address.put("logisticName", str(o, "LOGISTIC_NAME"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonElement pe : o.getAsJsonArray("products")) {
                JsonObject line = pe.getAsJsonObject();
                JsonObject v = variant(s, str(line, "variantId"));
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("cjProductName", v == null ? "" : str(v, "nameEn"));
                p.put("sku", v == null ? "" : str(v, "sku"));
                p.put("quantity", line.get("quantity").getAsInt());
                p.put("availableImage", "");
                products.add(p);
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("address", address);
            answer.put("products", products);
            return answer;
        });
    }

    // ------------------------------------------------------------------ freight calculator

    private static void registerFreight(Routes r, State s) {
        r.add("freight/calc/getFreightStepOne", call -> {
            JsonObject f = s.object("dsFreight");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"platFormList", "shipmentList", "destinationList", "propetiesList", "logisticsList"}) {
                data.put(key, f.has(key) ? f.get(key) : new JsonArray());
            }
            return Call.data(data);
        });

        // 402: no ship-from place, 403: no destination, 404: neither; 401: no method reaches it.
        r.add("freight/calc/getFreight", call -> {
            String from = call.param("area");
            String to = call.param("country");
            boolean noFrom = from == null || from.isEmpty();
            boolean noTo = to == null || to.isEmpty();
            if (noFrom && noTo) {
                return Call.fail(404, "The shipping and delivery places are required");
            }
            if (noFrom) {
                return Call.fail(402, "The shipping place is required");
            }
            if (noTo) {
                return Call.fail(403, "The delivery place is required");
            }
            double weight = parse(call.param("weight"), -1);
            if (weight <= 0) {
                Map<String, Object> answer = Call.fail(200, "Please enter the weight");
                answer.put("status", false);
                return answer;
            }
            List<Map<String, Object>> quotes = quotes(s, from, to, weight, call.param("enName"), call.param("character"));
            if (quotes.isEmpty()) {
                return Call.fail(401, "No shipping method is available");
            }
            Map<String, Object> answer = Call.fail(200, "success");
            answer.put("status", true);
            answer.put("data", quotes);
            return answer;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> closeDispute(Call call, State s, String status) {
        JsonObject d = myDispute(call, s);
        if (d == null || "5".equals(str(d, "status"))) {
            return Call.ok("false");
        }
        d.addProperty("status", status);
        return Call.ok("true");
    }

    /** The signed-in user's latest dispute on the order named by "id". */
    private static JsonObject myDispute(Call call, State s) {
        JsonObject user = call.user();
        String oid = call.param("id");
        if (user == null || oid == null) {
            return null;
        }
        JsonObject found = null;
        for (JsonObject d : s.filter("todoDisputes", d -> oid.equals(str(d, "orderId")) && id(user).equals(str(d, "userId")))) {
            found = d;
        }
        return found;
    }

    private static JsonArray messageList(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0 ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String lastText(JsonArray messages, String key) {
        JsonElement last = messages.get(messages.size() - 1);
        return last.isJsonObject() ? str(last.getAsJsonObject(), key).trim() : "";
    }

    private static Map<String, Object> disputeRow(State s, JsonObject d) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"orderId", "orderNumber", "TRACKINGNUMBER", "type", "responseType", "status", "money", "expectResult", "supplierId", "message"}) {
            m.put(key, str(d, key));
        }
        m.put("createDate", iso(dateOf(s, d)));
        m.put("disputeOrder", str(d, "disputeOrder"));
        return m;
    }

    /** The rates of the rules that carry the weight from the place to the country. */
    private static List<Map<String, Object>> quotes(State s, String from, String to, double grams, String method, String attributes) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject f = s.object("dsFreight");
        if (!f.has("rules")) {
            return out;
        }
        List<String> wanted = attributes == null || attributes.isEmpty() ? new ArrayList<>() : Arrays.asList(attributes.split(","));
        for (JsonElement e : f.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            if (!from.equals(str(rule, "from")) || !to.equals(str(rule, "to")) || grams > num(rule, "maxGrams")) {
                continue;
            }
            if (method != null && !method.isEmpty() && !method.equals(str(rule, "logisticName"))) {
                continue;
            }
            List<String> carries = new ArrayList<>();
            for (JsonElement p : rule.getAsJsonArray("properties")) {
                carries.add(p.getAsString());
            }
            if (!carries.containsAll(wanted)) {
                continue;
            }
            double price = num(rule, "base") + num(rule, "perKg") * Math.ceil(grams / 100d) / 10d;
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("logisticName", str(rule, "logisticName"));
            q.put("price", money(price));
            q.put("cast", money(price));
            q.put("aging", str(rule, "aging"));
            q.put("remoteFee", "0.00");
            q.put("countryId", to);
            q.put("code", to);
            out.add(q);
        }
        return out;
    }

    private static List<JsonObject> parcels(Call call, State s, String state) {
        JsonElement ids = call.data.get("cjpids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject row = s.find("dsUndelivered", "id", e.getAsString());
            if (row == null || !id(call.user()).equals(str(row, "accountId")) || !state.equals(str(row, "state"))) {
                return null;
            }
            rows.add(row);
        }
        return rows;
    }

    private static int setImportStatus(Call call, State s, String orderNums, String from, String to) {
        int n = 0;
        for (String oid : ids(orderNums)) {
            JsonObject o = myOrder(call, s, oid);
            if (o != null && o.has("importStatus") && (from == null || from.equals(str(o, "importStatus")))) {
                o.addProperty("importStatus", to);
                n++;
            }
        }
        return n;
    }

    private static boolean importTab(JsonObject o, String status, String canhandler) {
        String st = str(o, "importStatus");
        if (!st.equals(status)) {
            return false;
        }
        if ("1".equals(status) && canhandler != null) {
            boolean complete = !str(o, "SHIPPING_ADDRESS").isEmpty() && !str(o, "LOGISTIC_NAME").isEmpty();
            return "y".equals(canhandler) == complete;
        }
        return true;
    }

    /** Tab "3" (awaiting payment) also holds the orders whose payment is being processed ("4"). */
    private static boolean shipmentInTab(JsonObject sh, String status) {
        String st = str(sh, "STATUS");
        return st.equals(status) || ("3".equals(status) && "4".equals(st));
    }

    private static Map<String, Object> shipmentRow(State s, JsonObject sh) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<JsonObject> orders = ordersOf(s, str(sh, "ID"));
        double amount = 0;
        double grams = 0;
        int pending = 0;
        int fulfilling = 0;
        int resolve = 0;
        int close = 0;
        int progress = 0;
        for (JsonObject o : orders) {
            amount += orderAmount(s, o) + num(o, "POSTAGE");
            grams += orderGrams(s, o);
            switch (str(o, "STATUS")) {
                case "1":
                    pending++;
                    break;
                case "2":
                    fulfilling++;
                    break;
                case "7":
                    resolve++;
                    break;
                case "13":
                    close++;
                    break;
                case "12":
                    progress++;
                    break;
                default:
                    break;
            }
        }
        int disputes = 0;
        for (JsonObject o : orders) {
            disputes += s.filter("todoDisputes", d -> str(o, "ID").equals(str(d, "orderId")) && !"5".equals(str(d, "status"))).size();
        }
        m.put("ID", str(sh, "ID"));
        m.put("MERCHANT_NAME", str(sh, "MERCHANT_NAME"));
        m.put("ORDERNUMBER", orders.size());
        m.put("orderAmount", Math.round(amount * 100) / 100d);
        m.put("ORDERMONEY", Math.round(amount * 100) / 100d);
        m.put("ORDERMONEYReality", Math.round(amount * 100) / 100d);
        m.put("TOTAL_WEIGHT", String.valueOf((long) grams));
        m.put("STATUS", str(sh, "STATUS"));
        m.put("date", dateOf(s, sh));
        m.put("paymentDate", "3".equals(str(sh, "STATUS")) ? "" : dateOf(s, sh));
        m.put("pending", pending);
        m.put("fulfilling", fulfilling);
        m.put("resolve", resolve);
        m.put("closeOrder", close);
        m.put("inProgress", progress);
        m.put("jiufen", disputes);
        m.put("serverPrice", 0);
        m.put("paymentSign", sh.has("paymentSign") ? sh.get("paymentSign").getAsInt() : 0);
        return m;
    }

    private static JsonObject orderRow(State s, JsonObject o) {
        JsonObject m = new JsonObject();
        for (String key : new String[]{"ID", "STORE_NAME", "ORDER_NUMBER", "LOGISTIC_NAME", "TRACKINGNUMBER", "STATUS", "CUSTOMER_NAME",
                "SHIPPING_ADDRESS", "shippingAddress2", "CITY", "PROVINCE", "ZIP", "COUNTRY_CODE", "PHONE", "supplierId"}) {
            m.addProperty(key, str(o, key));
        }
        double amount = orderAmount(s, o);
        m.addProperty("ORDER_QUANTITY", orderQuantity(o));
        m.addProperty("ORDER_AMOUNT", amount);
        m.addProperty("POSTAGE", num(o, "POSTAGE"));
        m.addProperty("AMOUNT", Math.round((amount + num(o, "POSTAGE")) * 100) / 100d);
        String dispute = "";
        for (JsonObject d : s.filter("todoDisputes", d -> str(o, "ID").equals(str(d, "orderId")))) {
            dispute = str(d, "orderId");
        }
        m.addProperty("disputeId", dispute);
        m.addProperty("isContainPack", 0);
        m.addProperty("packPrice", 0);
        m.addProperty("supplierCount", 0);
        return m;
    }

    private static Map<String, Object> importRow(State s, JsonObject o) {
        JsonObject order = orderRow(s, o);
        order.addProperty("date", dateOf(s, o));
        order.addProperty("shopifyDate", dateOf(s, o));
        order.addProperty("ORDERWEIGHT", orderGrams(s, o));
        order.addProperty("SHOPIFYAMOUNT", num(order, "AMOUNT"));
        order.addProperty("ODPRODUCTTYPE", "0");
        order.addProperty("NOTE_ATTRIBUTES", str(o, "NOTE_ATTRIBUTES"));
        order.addProperty("orderArea", o.has("orderArea") ? str(o, "orderArea") : "CN");
        // the shipping methods the order may take: its own and those that ship to its country
        JsonArray logistic = new JsonArray();
        Set<String> names = new HashSet<>();
        if (!str(o, "LOGISTIC_NAME").isEmpty()) {
            names.add(str(o, "LOGISTIC_NAME"));
            JsonObject l = new JsonObject();
            l.addProperty("logisticName", str(o, "LOGISTIC_NAME"));
            logistic.add(l);
        }
        for (JsonElement le : s.list("logistics")) {
            JsonObject known = le.getAsJsonObject();
            if (known.has("to") && known.get("to").toString().contains("\"" + str(o, "COUNTRY_CODE") + "\"") && names.add(str(known, "logisticName"))) {
                JsonObject l = new JsonObject();
                l.addProperty("logisticName", str(known, "logisticName"));
                logistic.add(l);
            }
        }
        order.add("LOGISTICINFO", logistic);
        List<Map<String, Object>> products = new ArrayList<>();
        int i = 0;
        for (JsonElement pe : o.getAsJsonArray("products")) {
            JsonObject line = pe.getAsJsonObject();
            JsonObject v = variant(s, str(line, "variantId"));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("ID", str(o, "ID") + "-" + (i++));
            p.put("CJOrderId", str(o, "ID"));
            p.put("SKU", v == null ? "" : str(v, "sku"));
            p.put("cjProductId", v == null ? "" : str(v, "id"));
            p.put("cj_product_name", v == null ? "" : str(v, "nameEn"));
            p.put("SHIPPING_NAME", str(o, "LOGISTIC_NAME"));
            p.put("product_type", "0");
            p.put("cjImage", "");
            p.put("PRICE", price(v));
            p.put("SHOPIFYPRICE", price(v));
            p.put("QUANTITY", line.get("quantity").getAsInt());
            p.put("GRAMS", v == null ? 0 : num(v, "weight"));
            p.put("mixProduct", false);
            products.add(p);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order", order);
        m.put("product", products);
        m.put("weightChange", "");
        return m;
    }

    private static Map<String, Object> skuRow(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", str(p, "id"));
        m.put("PID", str(p, "id"));
        m.put("pSku", str(p, "sku"));
        m.put("NAMEEN", str(p, "nameEn"));
        m.put("IMG", str(p, "image"));
        m.put("SELLPRICE", str(p, "sellPrice"));
        m.put("nowPrice", str(p, "sellPrice"));
        m.put("VARIANTKEY", "");
        m.put("isSelected", "0");
        m.put("isFirst", 0);
        List<Map<String, Object>> variants = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject();
            Map<String, Object> vm = new LinkedHashMap<>();
            vm.put("ID", str(v, "id"));
            vm.put("PID", str(p, "id"));
            vm.put("SKU", str(v, "sku"));
            vm.put("NAMEEN", str(v, "nameEn"));
            vm.put("name", str(v, "key"));
            vm.put("VARIANTKEY", str(v, "key"));
            vm.put("IMG", str(p, "image"));
            vm.put("SELLPRICE", str(v, "sellPrice"));
            vm.put("nowPrice", str(v, "sellPrice"));
            // the quantity to order: none until the user sets it
            vm.put("count", "0");
            vm.put("isShow", "1");
            vm.put("isSelected", "0");
            vm.put("isPackConnection", "0");
            variants.add(vm);
        }
        m.put("variants", variants);
        return m;
    }

    /** Ids of the orders asking for more of a variant than is in stock (each order alone). */
    private static List<String> shortOrders(State s, List<JsonObject> orders) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : orders) {
            for (JsonElement pe : o.getAsJsonArray("products")) {
                JsonObject line = pe.getAsJsonObject();
                JsonObject v = variant(s, str(line, "variantId"));
                if (v == null || line.get("quantity").getAsInt() > stock(v)) {
                    out.add(str(o, "ID"));
                    break;
                }
            }
        }
        return out;
    }

    private static int takeOutOfShipment(State s, JsonObject sh, List<String> orderIds) {
        int n = 0;
        for (String oid : orderIds) {
            JsonObject o = s.find("dsOrders", "ID", oid);
            if (o != null && str(sh, "ID").equals(str(o, "shipmentId"))) {
                o.remove("shipmentId");
                o.addProperty("importStatus", "2");
                n++;
            }
        }
        if (n > 0 && ordersOf(s, str(sh, "ID")).isEmpty()) {
            s.remove("dsShipments", "ID", str(sh, "ID"));
        }
        return n;
    }

    private static List<JsonObject> ordersOf(State s, String shipmentId) {
        return s.filter("dsOrders", o -> shipmentId != null && shipmentId.equals(str(o, "shipmentId")));
    }

    /** What the user's shipment order (less the stock deducted) or undelivered parcels' payment of that id costs, or null (PayRoutes pays them). */
    static Double payAmount(State s, JsonObject user, String id) {
        JsonObject sh = s.find("dsShipments", "ID", id);
        if (sh != null && id(user).equals(str(sh, "accountId"))) {
            return Math.round(((Double) shipmentRow(s, sh).get("ORDERMONEY") - num(sh, "dikouPrice")) * 100) / 100d;
        }
        JsonObject payment = s.find("dsReshipPayments", "id", id);
        return payment != null && id(user).equals(str(payment, "accountId")) ? num(payment, "fee") : null;
    }

    private static JsonObject myShipment(Call call, State s, String id) {
        JsonObject user = call.user();
        if (user == null || id == null) {
            return null;
        }
        JsonObject sh = s.find("dsShipments", "ID", id);
        return sh != null && id(user).equals(str(sh, "accountId")) ? sh : null;
    }

    private static JsonObject myOrder(Call call, State s, String id) {
        JsonObject user = call.user();
        if (user == null || id == null) {
            return null;
        }
        JsonObject o = s.find("dsOrders", "ID", id);
        return o != null && id(user).equals(str(o, "accountId")) ? o : null;
    }

    static JsonObject variant(State s, String variantId) {
        return variantId == null ? null : firstVariant(s, v -> variantId.equals(str(v, "id")));
    }

    static JsonObject variantBySku(State s, String sku) {
        return sku == null ? null : firstVariant(s, v -> sku.equalsIgnoreCase(str(v, "sku")));
    }

    /** The first variant of the catalog's products that passes the test. */
    private static JsonObject firstVariant(State s, java.util.function.Predicate<JsonObject> test) {
        for (JsonElement pe : s.list("products")) {
            JsonObject p = pe.getAsJsonObject();
            if (!p.has("variants") || !p.get("variants").isJsonArray()) {
                continue;
            }
            for (JsonElement ve : p.getAsJsonArray("variants")) {
                JsonObject v = ve.getAsJsonObject();
                if (test.test(v)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The user's own inventory (seed "inventory": products with their variants' stock per warehouse). */
    private static List<JsonObject> ownInventory(State s, String userId) {
        return s.filter("inventory", i -> userId.equals(str(i, "userId")));
    }

    /** Takes up to `want` units of the SKU out of the inventory items, warehouse by warehouse; the units taken. */
    private static int take(List<JsonObject> items, String sku, int want) {
        int taken = 0;
        for (JsonObject item : items) {
            for (JsonElement ve : item.getAsJsonArray("variants")) {
                JsonObject stock = ve.getAsJsonObject().getAsJsonObject("stock");
                if (!sku.equalsIgnoreCase(str(ve.getAsJsonObject(), "sku"))) {
                    continue;
                }
                for (String warehouse : new ArrayList<>(stock.keySet())) {
                    int n = Math.min(want - taken, stock.get(warehouse).getAsInt());
                    taken += n;
                    stock.addProperty(warehouse, stock.get(warehouse).getAsInt() - n);
                }
            }
        }
        return taken;
    }

    /** A variant's stock: its "stock", or the sum of its "warehouseStock" per warehouse. */
    private static int stock(JsonObject v) {
        if (v.has("stock")) {
            return v.get("stock").getAsInt();
        }
        int n = 0;
        if (v.has("warehouseStock") && v.get("warehouseStock").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("warehouseStock").entrySet()) {
                n += e.getValue().getAsInt();
            }
        }
        return n;
    }

    private static double price(JsonObject v) {
        return v == null ? 0 : num(v, "sellPrice");
    }

    private static double orderAmount(State s, JsonObject o) {
        double amount = 0;
        for (JsonElement pe : o.getAsJsonArray("products")) {
            JsonObject line = pe.getAsJsonObject();
            amount += line.get("quantity").getAsInt() * price(variant(s, str(line, "variantId")));
        }
        return Math.round(amount * 100) / 100d;
    }

    private static double orderGrams(State s, JsonObject o) {
        double grams = 0;
        for (JsonElement pe : o.getAsJsonArray("products")) {
            JsonObject line = pe.getAsJsonObject();
            JsonObject v = variant(s, str(line, "variantId"));
            grams += line.get("quantity").getAsInt() * (v == null ? 0 : num(v, "weight"));
        }
        return grams;
    }

    private static int orderQuantity(JsonObject o) {
        int n = 0;
        for (JsonElement pe : o.getAsJsonArray("products")) {
            n += pe.getAsJsonObject().get("quantity").getAsInt();
        }
        return n;
    }

    /** A record's date: its "date", or now minus its seeded "daysAgo" (kept once set). */
    static String dateOf(State s, JsonObject o) {
        if (!o.has("date")) {
            long days = o.has("daysAgo") ? o.get("daysAgo").getAsLong() : 0;
            o.addProperty("date", format(new Date(System.currentTimeMillis() - days * 86400000L)));
        }
        return str(o, "date");
    }

    /** Whether the record's date is on or after the "yyyy-MM-dd" day (an empty day passes all). */
    private static boolean onOrAfter(State s, JsonObject o, String day) {
        if (day == null || day.isEmpty()) {
            return true;
        }
        return dateOf(s, o).substring(0, 10).compareTo(day.length() >= 10 ? day.substring(0, 10) : day) >= 0;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as epoch milliseconds; 0 when it cannot be read. */
    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String iso(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(in.parse(date));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined == null) {
            return out;
        }
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static int count(List<JsonObject> items, java.util.function.Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : items) {
            if (test.test(o)) {
                n++;
            }
        }
        return n;
    }

    private static String id(JsonObject user) {
        return str(user, "id");
    }

    private static double parse(String text, double orElse) {
        try {
            return text == null || text.isEmpty() ? orElse : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }
}
