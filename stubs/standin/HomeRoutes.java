/*
 * Part of the stand-in server (see StandInServer): the start and home calls (version check,
 * holiday status, badge counts, the home feed, banners), the notifications tab (its forum,
 * subscription, order and agent chat rows) and CJ notices,
 * the to-do lists and the push client registration. Each answer is computed from the request and
 * the seed data in seed/home.json (products, categories, banners, notices, to-do items), and the
 * calls that mark, delete or register change what later calls return.
 */
package standin;

import static standin.State.bool;
import static standin.State.intOf;
import static standin.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Routes r, State s) {
        // ---- start: version check and holiday status ----
        r.add("app/version/checkVersionUpdate", call -> {
            String platform = call.param("platform");
            JsonObject v = s.find("appVersions", "platform", platform);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("platform", platform);
            result.put("version", call.param("version"));
            result.put("force", v == null ? null : version(v, "force"));
            result.put("recommend", v == null ? null : version(v, "recommend"));
            return Call.ok(result);
        });
        r.add("app/activity/getHolidayStartStatus", call -> {
            long start = s.object("holidayActivity").has("startTime") ? s.object("holidayActivity").get("startTime").getAsLong() : 0;
            return Call.ok(String.valueOf(start > 0 && start <= System.currentTimeMillis() ? start : 0));
        });

        // ---- home feed ----
        r.add("app/index/getCheapProductList", call -> Call.ok(cards(s.filter("products", p -> discounted(p)), 20)));
        r.add("app/index/getNewProductList", call -> {
            List<JsonObject> products = s.filter("products", p -> true);
            if ("Dropshipping".equals(call.param("timeFlag"))) {
                products.sort(Comparator.comparingInt((JsonObject p) -> intOf(p, "listedNum")).reversed());
            } else {
                products.sort(Comparator.comparing((JsonObject p) -> str(p, "createDate")).reversed());
            }
            return Call.ok(cards(products, call.intParam("pageSize", 15)));
        });
        r.add("app/index/getSourcingProductList", call -> Call.ok(cards(s.filter("products", p -> bool(p, "sourcing")), call.intParam("pageSize", 6))));
        r.add("app/product/getNewRecommendProductList", call -> {
            String categoryId = call.param("categoryId");
            List<JsonObject> products = s.filter("products", p -> categoryId == null || categoryId.isEmpty() || categoryId.equals(str(p, "categoryId")));
            int page = call.intParam("page", call.intParam("pageNum", call.intParam("pageNo", 1)));
            int size = call.intParam("size", call.intParam("pageSize", 10));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", cards(State.page(products, page, size), 0));
            data.put("totalElements", products.size());
            return Call.data(data);
        });
        r.add("app/index/getHotCategoryList", call -> {
            int count = call.intParam("count", 4);
            int productsCount = call.intParam("productsCount", 1);
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : s.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                List<JsonObject> products = s.filter("products", p -> str(c, "id").equals(str(p, "categoryId")));
                if (products.isEmpty() || result.size() >= count) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("categoryId", str(c, "id"));
                item.put("categoryName", str(c, "name"));
                item.put("categoryNameEn", str(c, "nameEn"));
                item.put("products", cards(products, productsCount));
                result.add(item);
            }
            return Call.ok(result);
        });
        r.add("app/index/getBannerList", call -> Call.ok(banners(s, b -> "1".equals(str(b, "status")), 1, 0)));
        r.add("app/index/getHistoryBannerList", call -> {
            String status = call.param("status");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("bannerList", banners(s, b -> status == null || status.equals(str(b, "status")), call.intParam("pageNum", 1), call.intParam("pageSize", 20)));
            return Call.ok(result);
        });
        r.add("app/index/getAdvertiseData", call -> Call.ok(s.list("advertise")));
        r.add("app/index/markBannerClick", call -> {
            JsonObject banner = s.find("banners", "id", call.param("bannerId"));
            if (banner == null) {
                return Call.fail(404, "No such banner");
            }
            banner.addProperty("clicks", intOf(banner, "clicks") + 1);
            return Call.ok(null);
        });
        r.add("app/index/bannerBuriedPoint", call -> {
            // type 1 counts views, type 0 counts clicks; each item names a banner and a number
            String field = call.intParam("type", 1) == 0 ? "clicks" : "views";
            JsonElement list = call.data.get("list");
            if (list == null || !list.isJsonArray()) {
                return Call.fail(400, "No banners given");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject banner = s.find("banners", "id", str(e.getAsJsonObject(), "bannerId"));
                if (banner != null) {
                    banner.addProperty(field, intOf(banner, field) + intOf(e.getAsJsonObject(), "num"));
                }
            }
            return Call.ok(null);
        });

        // ---- notifications tab ----
        r.addSignedIn("message/notifs/getNotifsInfo", (call, user) -> {
            String userId = str(user, "id");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ltMessageMap", forumMessages(s, user));
            result.put("subscriptionMap", subscriptionPushes(s, user));
            result.put("orderMessageMap", orderMessages(s, userId));
            result.put("messageMap", chatMessages(s, user));
            return Call.ok(result);
        });
        r.addSignedIn("message/notifs/getChatMemberList", (call, user) -> {
            // one row per supplier chat of the user (the chats ChatRoutes keeps), from its newest message
            String userId = str(user, "id");
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject m : s.filter("supplierChatMessages", m -> userId.equals(str(m, "senderId")) || userId.equals(str(m, "receiverId")))) {
                groups.computeIfAbsent(str(m, "groupId"), g -> new ArrayList<>()).add(m);
            }
            List<Map<String, Object>> chats = new ArrayList<>();
            for (List<JsonObject> messages : groups.values()) {
                messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("mineCreateLong").getAsLong()));
                JsonObject last = messages.get(messages.size() - 1);
                JsonObject account = s.find("supplierChatAccounts", "supplierAccountId", userId.equals(str(last, "senderId")) ? str(last, "receiverId") : str(last, "senderId"));
                if (account == null) {
                    continue;
                }
                JsonObject store = s.find("supplierStores", "supplierId", str(account, "supplierId"));
                int unread = 0;
                for (JsonObject m : messages) {
                    unread = userId.equals(str(m, "senderId")) ? 0 : unread + 1;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cjUserId", userId);
                row.put("cjGroupId", str(last, "groupId"));
                // the app opens the chat with this id, which the chat's bind call takes as the supplier id
                row.put("supplierAccountId", str(account, "supplierId"));
                row.put("supplierLoginName", str(account, "supplierLoginName"));
                row.put("storeId", store == null ? "" : str(store, "id"));
                row.put("shopName", store == null ? str(account, "supplierLoginName") : str(store, "shopName"));
                row.put("shopLogoUrl", str(account, "logoUrl"));
                row.put("unreadCount", unread);
                row.put("messageContent", str(last, "messageContent"));
                row.put("lastChatTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date(newYork(last.get("mineCreateLong").getAsLong() * 1000))));
                chats.add(row);
            }
            return Call.data(State.page(chats, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
        });

        // ---- CJ notices ----
        r.addSignedIn("messageCenterCj/notification/getInformMap", (call, user) -> {
            List<JsonObject> notices = notices(s, str(user, "id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cjInformNum", unread(notices));
            List<Map<String, Object>> list = new ArrayList<>();
            if (!notices.isEmpty()) {
                Map<String, Object> latest = new LinkedHashMap<>();
                latest.put("title", str(notices.get(0), "title"));
                latest.put("sendDate", notices.get(0).get("sendDate").getAsLong());
                list.add(latest);
            }
            data.put("list", list);
            return Call.data(data);
        });
        r.addSignedIn("messageCenterCj/notification/getUpperApex", (call, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject n : notices(s, str(user, "id"))) {
                if (bool(n, "top") && !bool(n, "topRead")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("notificationchId", str(n, "notificationchId"));
                    item.put("title", str(n, "title"));
                    item.put("customizeContent", str(n, "info"));
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Call.data(data);
        });
        r.addSignedIn("messageCenterCj/notification/queryNotificationList", (call, user) -> {
            List<JsonObject> notices = notices(s, str(user, "id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject n : State.page(notices, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : Arrays.asList("id", "notificationchId", "title", "info", "isread", "notificationType")) {
                    item.put(key, str(n, key));
                }
                item.put("sendDate", n.get("sendDate").getAsLong());
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", notices.size());
            data.put("list", list);
            return Call.data(data);
        });
        r.addSignedIn("messageCenterCj/notification/getNotificationDetail", (call, user) -> {
            JsonObject n = notice(s, str(user, "id"), call.param("id"));
            if (n == null) {
                return Call.fail(404, "This notification no longer exists");
            }
            n.addProperty("isread", "1");
            Map<String, Object> notification = new LinkedHashMap<>();
            notification.put("notificationchId", str(n, "notificationchId"));
            notification.put("title", str(n, "title"));
            notification.put("info", str(n, "info"));
            notification.put("sendDate", n.get("sendDate").getAsLong());
            notification.put("html", str(n, "html"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notification", notification);
            return Call.data(data);
        });
        r.addSignedIn("messageCenterCj/notification/updateRead", (call, user) -> {
            String noticeId = call.param("noticeId");
            boolean top = "true".equals(call.param("updateTop"));
            for (JsonObject n : notices(s, str(user, "id"))) {
                if (noticeId == null || noticeId.isEmpty() || noticeId.equals(str(n, "notificationchId"))) {
                    n.addProperty("isread", "1");
                    if (top) {
                        n.addProperty("topRead", true);
                    }
                }
            }
            return Call.ok(null);
        });
        r.addSignedIn("messageCenterCj/notification/updateAllRead", (call, user) -> {
            for (JsonObject n : notices(s, str(user, "id"))) {
                n.addProperty("isread", "1");
            }
            return Call.ok(null);
        });
        r.addSignedIn("messageCenterCj/notification/updateIsRead", (call, user) -> {
            JsonObject n = notice(s, str(user, "id"), call.param("noticeId"));
            if (n == null) {
                return Call.fail(404, "This notification no longer exists");
            }
            n.addProperty("isread", "1");
            return Call.ok(null);
        });
        r.addSignedIn("messageCenterCj/notification/deleteNotification", (call, user) -> {
            String ids = call.param("deleteId");
            if (ids == null || ids.isEmpty()) {
                return Call.fail(400, "Choose a notification to delete");
            }
            for (String id : ids.split(",")) {
                JsonObject n = notice(s, str(user, "id"), id);
                if (n != null) {
                    s.list("notices").remove(n);
                }
            }
            return Call.ok(null);
        });

        // ---- to-do lists ----
        r.addSignedIn("order/todo/getFulfillmentFailedList", (call, user) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", State.page(s.filter("todoUnsynced", o -> str(user, "id").equals(str(o, "userId"))), call.intParam("offset", 1), call.intParam("count", 10)));
            return Call.ok(result);
        });
        r.addSignedIn("order/todo/getOverdueOrderList", (call, user) -> {
            return Call.ok(State.page(s.filter("todoOverdue", o -> str(user, "id").equals(str(o, "userId"))), call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
        });
        r.addSignedIn("order/todo/getShelvingInfoList", (call, user) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", State.page(s.filter("todoOnHold", o -> str(user, "id").equals(str(o, "userId"))), call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
            return Call.ok(result);
        });

        // ---- push: the device's push client id, before and after sign-in ----
        r.add("push/getui/bindUnLoginClientId", call -> bindClient(s, call, null));
        r.addSignedIn("push/getui/bindClientId", (call, user) -> {
            return bindClient(s, call, str(user, "id"));
        });
        r.add("push/appClient/saveOrUpdate", call -> {
            String deviceId = call.param("deviceId");
            String appToken = call.param("appToken");
            if (appToken == null || appToken.isEmpty()) {
                return Call.fail(400, "appToken is required");
            }
            JsonObject client = pushClient(s, deviceId == null || deviceId.isEmpty() ? appToken : deviceId);
            client.addProperty("appToken", call.param("appToken"));
            client.addProperty("appVersion", call.param("appVersion"));
            // a signed-in device: the account keeps the token as well (AccountRoutes reads it)
            if (call.user() != null) {
                call.user().addProperty("appToken", call.param("appToken"));
            }
            return Call.ok(null);
        });
        r.add("app/account/updateRecordStatus", call -> {
            String pushId = call.param("pushId");
            if (pushId == null || pushId.isEmpty()) {
                return Call.fail(400, "pushId is required");
            }
            JsonObject opened = new JsonObject();
            opened.addProperty("pushId", pushId);
            opened.addProperty("deviceId", call.param("deviceId"));
            s.list("pushOpened").add(opened);
            return Call.ok(null);
        });
    }

    // ---- helpers ----

    private static Map<String, Object> bindClient(State s, Call call, String userId) {
        String clientId = call.param("clientId");
        String deviceId = call.param("deviceId");
        if (clientId == null || clientId.isEmpty()) {
            return Call.fail(400, "clientId is required");
        }
        JsonObject client = pushClient(s, deviceId == null || deviceId.isEmpty() ? clientId : deviceId);
        client.addProperty("clientId", clientId);
        client.addProperty("appVersion", call.param("appVersion"));
        if (userId != null) {
            client.addProperty("userId", userId);
        }
        JsonObject user = call.user();
        if (user != null) {
            user.addProperty("pushClientId", clientId);
        }
        return Call.ok(null);
    }

    private static JsonObject pushClient(State s, String deviceId) {
        JsonObject client = s.find("pushClients", "deviceId", deviceId);
        if (client == null) {
            client = new JsonObject();
            client.addProperty("deviceId", deviceId);
            s.list("pushClients").add(client);
        }
        return client;
    }

    private static Map<String, Object> version(JsonObject v, String kind) {
        if (str(v, kind + "Version").isEmpty()) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", str(v, kind + "Version"));
        m.put("url", str(v, kind + "Url"));
        return m;
    }

    /** The order row of the notifications tab: the counts of the user's to-do lists. */
    private static Map<String, Object> orderMessages(State s, String userId) {
        Predicate<JsonObject> mine = o -> userId.equals(str(o, "userId"));
        // disputes waiting for the user's answer (the dropshipping area's "todoDisputes", statuses
        // as ToDoWaitToResponseAppPresenter asks for them)
        List<JsonObject> disputes = s.filter("todoDisputes", d -> mine.test(d) && Arrays.asList("1", "2", "4", "7").contains(str(d, "status")));
        List<JsonObject> unsynced = s.filter("todoUnsynced", mine);
        List<JsonObject> overdue = s.filter("todoOverdue", mine);
        List<JsonObject> onHold = s.filter("todoOnHold", mine);
        // the user's undelivered parcels (the dropshipping area's "dsUndelivered") to reship or to pick up
        List<JsonObject> reship = s.filter("dsUndelivered", o -> userId.equals(str(o, "accountId")) && "Pending Reshipment".equals(str(o, "state")));
        List<JsonObject> pickup = s.filter("dsUndelivered", o -> userId.equals(str(o, "accountId")) && "Awaiting Self Pickup".equals(str(o, "state")));
        Map<String, Object> todo = new LinkedHashMap<>();
        todo.put("dispose", count(disputes.size()));
        todo.put("fulfillFail", count(unsynced.size()));
        todo.put("observer", count(overdue.size()));
        todo.put("orderShelving", count(onHold.size()));
        Map<String, Object> resend = count(reship.size() + pickup.size());
        resend.put("daiChongPai", reship.size());
        resend.put("daiTongZhiCount", pickup.size());
        todo.put("orderResend", resend);
        // the row is dated by the newest to-do item, and has no date when there is none
        long newest = 0;
        for (List<JsonObject> items : Arrays.asList(disputes, unsynced, overdue, onHold, reship, pickup)) {
            for (JsonObject o : items) {
                newest = Math.max(newest, time(s, o));
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("newOrderTotalNum", disputes.size() + unsynced.size() + overdue.size() + onHold.size() + reship.size() + pickup.size());
        map.put("createTime", newest == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ROOT).format(new Date(newYork(newest))));
        map.put("todoInfo", todo);
        return map;
    }

    /** A to-do item's time in epoch millis: an overdue order's payment, an unsynced order's creation, a hold's date, else its date as the dropshipping area keeps it. */
    private static long time(State s, JsonObject o) {
        if (o.has("paymentDate")) {
            return java.time.Instant.parse(str(o, "paymentDate")).toEpochMilli();
        }
        if (o.has("createDate")) {
            return o.get("createDate").getAsLong();
        }
        return o.has("date") && o.get("date").getAsJsonPrimitive().isNumber() ? o.get("date").getAsLong() : DropshippingRoutes.millis(DropshippingRoutes.dateOf(s, o));
    }

    /** The time in New York wall-clock millis, the form NotifsAdapter reads its rows' dates in (DateUtils.getCurrentTimeFormUSDataLong). */
    private static long newYork(long millis) {
        return millis + TimeZone.getTimeZone("America/New_York").getOffset(millis);
    }

    /** The forum row: the user's unread forum messages and the latest one. */
    private static Map<String, Object> forumMessages(State s, JsonObject user) {
        JsonObject me = s.find("forumUsers", "accountId", str(user, "id"));
        List<JsonObject> list = me == null ? new ArrayList<>() : s.filter("forumMessages", m -> str(me, "id").equals(str(m, "toUserId")));
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        Map<String, Object> map = new LinkedHashMap<>();
        // readStatus 2 is unread
        map.put("ltMessageNum", list.stream().filter(m -> intOf(m, "readStatus") == 2).count());
        map.put("createTime", list.isEmpty() ? null : String.valueOf(newYork(DropshippingRoutes.millis(str(list.get(0), "createTime")))));
        map.put("ltMessageList", latest(list, "content"));
        return map;
    }

    /**
     * The subscription row: the pushes of the categories the user subscribes to (as
     * app/subscribe/getPushList lists them), the latest first. No push keeps a read mark: each counts.
     */
    private static Map<String, Object> subscriptionPushes(State s, JsonObject user) {
        boolean on = intOf(user, "subscribeStatus") == 2 && user.has("subscribeCategoryIds");
        List<JsonObject> list = s.filter("subscribePushes", p -> {
            JsonObject c = s.find("subscribeCategories", "category_name", str(p, "categoryName"));
            return on && c != null && user.getAsJsonArray("subscribeCategoryIds").contains(new JsonPrimitive(str(c, "id")));
        });
        list.sort(Comparator.comparingLong((JsonObject p) -> p.get("create_time").getAsLong()).reversed());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("pushRead", list.size());
        map.put("createTime", list.isEmpty() ? null : String.valueOf(newYork(list.get(0).get("create_time").getAsLong())));
        map.put("pushInfoList", latest(list, "content"));
        return map;
    }

    /** The agent chat row: the agents' messages the user has not read in the user's conversation, and the latest message. */
    private static Map<String, Object> chatMessages(State s, JsonObject user) {
        JsonObject group = s.find("chatGroups", "customerId", str(user, "id"));
        List<JsonObject> list = group == null ? new ArrayList<>() : s.filter("chatMessages", m -> intOf(m, "groupId") == intOf(group, "groupId"));
        list.sort(Comparator.comparingLong((JsonObject m) -> m.get("longTime").getAsLong()).reversed());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("messageNum", list.stream().filter(m -> !str(group, "customerName").equals(str(m, "fromProductId")) && !bool(m, "customerRead")).count());
        // longTime is in seconds
        map.put("createTime", list.isEmpty() ? null : String.valueOf(newYork(list.get(0).get("longTime").getAsLong() * 1000)));
        List<Map<String, Object>> latest = latest(list, "msgContent");
        if (!latest.isEmpty()) {
            latest.get(0).put("msgType", str(list.get(0), "msgType"));
        }
        map.put("messageList", latest);
        return map;
    }

    /** The first record's value under key, as a one-item list; empty for no records. */
    private static List<Map<String, Object>> latest(List<JsonObject> records, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!records.isEmpty()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(key, str(records.get(0), key));
            out.add(item);
        }
        return out;
    }

    private static Map<String, Object> count(int n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", n);
        return m;
    }

    /** The user's notices, newest first. */
    private static List<JsonObject> notices(State s, String userId) {
        List<JsonObject> list = s.filter("notices", n -> userId.equals(str(n, "userId")));
        list.sort(Comparator.comparingLong((JsonObject n) -> n.get("sendDate").getAsLong()).reversed());
        return list;
    }

    private static JsonObject notice(State s, String userId, String id) {
        for (JsonObject n : notices(s, userId)) {
            if (id != null && (id.equals(str(n, "id")) || id.equals(str(n, "notificationchId")))) {
                return n;
            }
        }
        return null;
    }

    private static int unread(List<JsonObject> notices) {
        int n = 0;
        for (JsonObject o : notices) {
            if ("0".equals(str(o, "isread"))) {
                n++;
            }
        }
        return n;
    }

    /** Banners in their order, each as IndexBannerBean reads it; one page of them when size > 0. */
    private static List<JsonObject> banners(State s, Predicate<JsonObject> test, int page, int size) {
        List<JsonObject> list = s.filter("banners", test);
        list.sort(Comparator.comparingInt(b -> intOf(b, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : State.page(list, page, size)) {
            JsonObject o = new JsonObject();
            for (String key : Arrays.asList("id", "appImg", "webImg", "urlOrSku", "pid")) {
                o.addProperty(key, str(b, key));
            }
            o.addProperty("skipType", intOf(b, "skipType"));
            o.addProperty("num", 0);
            out.add(o);
        }
        return out;
    }

    /** Product cards as IndexProductBean reads them; at most max of them when max > 0. */
    static List<JsonObject> cards(List<JsonObject> products, int max) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            if (max > 0 && out.size() >= max) {
                break;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", str(p, "id"));
            c.addProperty("productId", str(p, "id"));
            c.addProperty("nameEn", str(p, "nameEn"));
            c.addProperty("bigImg", str(p, "bigImg"));
            c.addProperty("sellPrice", str(p, "sellPrice"));
            c.addProperty("nowPrice", str(p, "nowPrice").isEmpty() ? str(p, "sellPrice") : str(p, "nowPrice"));
            c.addProperty("sellDiscount", p.has("sellDiscount") ? p.get("sellDiscount").getAsDouble() : 0);
            c.addProperty("num", String.valueOf(intOf(p, "listedNum")));
            c.addProperty("published", "0");
            c.addProperty("isAut", "1");
            out.add(c);
        }
        return out;
    }

    private static boolean discounted(JsonObject p) {
        try {
            return !str(p, "nowPrice").isEmpty() && Double.parseDouble(str(p, "nowPrice")) < Double.parseDouble(str(p, "sellPrice"));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
