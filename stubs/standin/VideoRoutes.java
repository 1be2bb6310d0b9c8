/*
 * Part of the stand-in server (see StandInServer): the short videos (VideoPlayerModel and the video
 * calls of AppModel). "videos" holds every video with its product, creator, play address
 * ("fileURL", empty while the service has none yet), review "status" ("1" approved, "2" waiting,
 * "3" failed, "0" deleted) and the accounts that collected or disliked it; "videoComments" the
 * comments on a video's product; "videoUploads" the upload addresses handed out, where the VOD
 * client PUTs the file and a GET reads it back (its fileURL); "musicTracks" the background music the mix screen downloads from the music
 * host (its path and length). Seeded from seed/video.json.
 */
package standin;

import static standin.State.array;
import static standin.State.str;
import static standin.State.trim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class VideoRoutes {

    /** Videos in one answer of the recommended feed. */
    static final int FEED_BATCH = 3;
    /** Where the VOD client PUTs an uploaded file (a host the hosts file points here). */
    static final String UPLOAD_HOST = "https://storage.shop.example/";

    /** The id of the last video each viewer (account id, or device id for a guest) was served in the feed. */
    private static final Map<String, Integer> FEED_CURSORS = new HashMap<>();

    private VideoRoutes() {
    }

    static void register(Routes r, State s) {
        registerFeed(r, s);
        registerComments(r, s);
        registerPaths(r, s);
        registerMine(r, s);
        registerUpload(r, s);
        registerMusic(r, s);
    }

    // ---------------------------------------------------------------- the feed

    private static void registerFeed(Routes r, State s) {
        // Guests see the first batch only (666 asks them to sign in for more); a signed-in user
        // who has unsubscribed from every category gets 888; one whose feed is empty only because
        // of the accounts they blocked gets 121 (unblock to see more).
        r.add("app/video/getRecommendVideoList", call -> {
            JsonObject user = call.user();
            boolean start = "true".equals(call.param("start"));
            if (user == null && !start) {
                return Call.fail(666, "Please sign in to watch more videos");
            }
            if (user != null && user.has("subscribeCategoryIds") && user.getAsJsonArray("subscribeCategoryIds").size() == 0) {
                return Call.fail(888, "You have not subscribed to any category");
            }
            String viewer = user != null ? str(user, "id") : "device:" + call.param("equipmentId");
            List<JsonObject> all = s.filter("videos", v -> "1".equals(str(v, "status")));
            all.sort(Comparator.comparingInt(v -> v.get("id").getAsInt()));
            List<JsonObject> visible = new ArrayList<>();
            for (JsonObject v : all) {
                if (user != null && (contains(v, "dislikedBy", str(user, "id")) || blocked(s, user, v))) {
                    continue;
                }
                visible.add(v);
            }
            if (visible.isEmpty() && !all.isEmpty()) {
                return Call.fail(121, "Every video comes from an account you blocked");
            }
            int last = start ? 0 : FEED_CURSORS.getOrDefault(viewer, 0);
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject v : visible) {
                if (v.get("id").getAsInt() > last && result.size() < FEED_BATCH) {
                    result.add(video(s, v, user));
                    last = v.get("id").getAsInt();
                }
            }
            FEED_CURSORS.put(viewer, last);
            return Call.ok(result);
        });
        r.addSignedIn("app/video/collectVideo", (call, user) -> {
            JsonObject v = target(s, call);
            if (v == null) {
                return Call.fail(404, "The video does not exist");
            }
            if (contains(v, "collectedBy", str(user, "id"))) {
                return Call.fail(400, "You have collected this video already");
            }
            v.getAsJsonArray("collectedBy").add(str(user, "id"));
            return Call.ok(null);
        });
        r.addSignedIn("app/video/cancelCollectVideo", (call, user) -> {
            JsonObject v = target(s, call);
            if (v == null || !remove(v, "collectedBy", str(user, "id"))) {
                return Call.fail(400, "This video is not in your favorites");
            }
            return Call.ok(null);
        });
        r.addSignedIn("app/video/batchCancelCollectVideo", (call, user) -> {
            JsonArray items = array(call.param("videocollectionList"));
            if (items.size() == 0) {
                return Call.fail(400, "No video chosen");
            }
            for (JsonElement e : items) {
                JsonObject v = s.find("videos", "id", str(e.getAsJsonObject(), "id"));
                if (v != null) {
                    remove(v, "collectedBy", str(user, "id"));
                }
            }
            return Call.ok(null);
        });
        // A disliked video (by its product, or by its own id when it has no product) leaves the
        // user's feed.
        r.addSignedIn("app/video/dislikeVideo", (call, user) -> {
            String productId = trim(call.param("productId"));
            List<JsonObject> found = s.filter("videos", v -> !productId.isEmpty()
                    && (productId.equals(str(v, "productId")) || (str(v, "productId").isEmpty() && productId.equals(str(v, "id")))));
            if (found.isEmpty()) {
                return Call.fail(404, "The video does not exist");
            }
            for (JsonObject v : found) {
                if (!contains(v, "dislikedBy", str(user, "id"))) {
                    v.getAsJsonArray("dislikedBy").add(str(user, "id"));
                }
            }
            return Call.ok(null);
        });
        // Plays (playCount) and downloads (downloadCount) of a video, by its id sent as videoUrl.
        r.add("app/video/trackEvent", call -> {
            JsonObject v = s.find("videos", "videoId", trim(call.param("videoUrl")));
            if (v == null) {
                return Call.fail(404, "The video does not exist");
            }
            for (String key : new String[]{"playCount", "downloadCount"}) {
                int add = call.intParam(key, 0);
                if (add > 0) {
                    v.addProperty(key, v.get(key).getAsInt() + add);
                }
            }
            return Call.ok(null);
        });
    }

    // ---------------------------------------------------------------- comments

    private static void registerComments(Routes r, State s) {
        // Comments on the product, newest first, without those of accounts the user blocked.
        r.add("app/video/getVideoComments", call -> {
            JsonObject user = call.user();
            String productId = trim(call.param("productId"));
            List<JsonObject> comments = s.filter("videoComments", c -> productId.equals(str(c, "productId"))
                    && (user == null || !blocks(s, str(user, "id"), str(c, "accountId"))));
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createDate").getAsLong()).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : State.page(comments, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String key : new String[]{"accountId", "accountName", "firstName", "lastName", "accountImg", "content"}) {
                    m.put(key, str(c, key));
                }
                m.put("createDate", c.get("createDate").getAsLong());
                list.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isComment", user != null && !s.filter("videoComments", c -> productId.equals(str(c, "productId")) && str(user, "id").equals(str(c, "accountId"))).isEmpty());
            result.put("totalNumber", comments.size());
            result.put("list", list);
            return Call.ok(result);
        });
        // One comment per account and product; the reply carries its status as text.
        r.addSignedIn("app/video/addVideoComment", (call, user) -> {
            String productId = trim(call.param("dbLocproductId"));
            String content = trim(call.param("content"));
            if (productId.isEmpty() || s.filter("videos", v -> productId.equals(str(v, "productId"))).isEmpty()) {
                return Call.textFail("404", "The product does not exist");
            }
            if (content.length() < 5) {
                return Call.textFail("400", "A comment needs at least 5 characters");
            }
            if (!s.filter("videoComments", c -> productId.equals(str(c, "productId")) && str(user, "id").equals(str(c, "accountId"))).isEmpty()) {
                return Call.textFail("CODE_509", "You have commented on it before");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "vc-" + s.newId());
            c.addProperty("productId", productId);
            c.addProperty("accountId", str(user, "id"));
            c.addProperty("accountName", str(user, "loginName"));
            c.addProperty("firstName", str(user, "firstName"));
            c.addProperty("lastName", str(user, "lastName"));
            c.addProperty("accountImg", str(user, "userHeadImg"));
            c.addProperty("content", content);
            c.addProperty("score", call.intParam("score", 5));
            c.addProperty("createDate", System.currentTimeMillis() / 1000);
            s.list("videoComments").add(c);
            return Call.textFail("200", "success");
        });
    }

    // ---------------------------------------------------------------- play addresses

    private static void registerPaths(Routes r, State s) {
        Routes.Handler path = call -> {
            JsonObject v = s.find("videos", "videoId", trim(call.param("videoId")));
            if (v == null) {
                return new MockResponse().setResponseCode(404).setBody("{\"message\":\"no such video\"}");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("videoId", str(v, "videoId"));
            m.put("fileURL", str(v, "fileURL"));
            return m;
        };
        r.add("app/video/getVideoPlayPath", path);
        r.add("app/video/getVideoPlayUrl", path);
        // The videos of a product for its detail page (approved ones only); their play address
        // is asked for separately by videoId.
        r.add("app/product/getProductDetailVideoList", call -> {
            String productId = trim(call.param("productId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject v : s.filter("videos", v -> !productId.isEmpty() && productId.equals(str(v, "productId")) && "1".equals(str(v, "status")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(v, "id"));
                m.put("videoId", str(v, "videoId"));
                m.put("videoName", str(v, "productName"));
                m.put("locProductId", productId);
                m.put("createUserId", str(v, "createUserId"));
                m.put("videoUrl", "");
                m.put("sourcingUrl", "");
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", s.find("products", "id", productId) == null ? "404" : "200");
            m.put("videoList", list);
            return m;
        });
    }

    // ---------------------------------------------------------------- my videos

    private static void registerMine(Routes r, State s) {
        // type 1: the user's approved uploads; 3: the videos the user collected; 4: all the user's
        // uploads with their review status.
        r.addSignedIn("app/video/getUserUploadVideoList", (call, user) -> {
            String me = str(user, "id");
            String type = trim(call.param("type"));
            List<JsonObject> found;
            if ("1".equals(type)) {
                found = s.filter("videos", v -> me.equals(str(v, "createUserId")) && "1".equals(str(v, "status")));
            } else if ("3".equals(type)) {
                found = s.filter("videos", v -> contains(v, "collectedBy", me) && !"0".equals(str(v, "status")));
            } else if ("4".equals(type)) {
                found = s.filter("videos", v -> me.equals(str(v, "createUserId")) && !"0".equals(str(v, "status")));
            } else {
                return Call.fail(400, "Unknown list type");
            }
            found.sort(Comparator.comparingInt((JsonObject v) -> v.get("id").getAsInt()).reversed());
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject v : State.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
                result.add(video(s, v, user));
            }
            return Call.ok(result);
        });
        // status "0" deletes the user's own videos; others' videos are refused.
        r.addSignedIn("app/video/updateUserUploadVideo", (call, user) -> {
            String status = trim(call.param("status"));
            JsonArray items = array(call.param("videoList"));
            if (items.size() == 0 || !"0".equals(status)) {
                return Call.fail(400, "Nothing to change");
            }
            List<JsonObject> targets = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject v = s.find("videos", "id", str(e.getAsJsonObject(), "id"));
                if (v == null || !str(user, "id").equals(str(v, "createUserId"))) {
                    return Call.fail(403, "You can only change your own videos");
                }
                targets.add(v);
            }
            for (JsonObject v : targets) {
                v.addProperty("status", status);
            }
            return Call.ok(null);
        });
    }

    // ---------------------------------------------------------------- upload

    private static void registerUpload(Routes r, State s) {
        // Hands out an upload address for one file: the VOD client PUTs the file there, and the
        // address takes one non-empty file.
        r.addSignedIn("app/video/getVideoUploadAuth", (call, user) -> {
            String fileName = trim(call.param("fileName"));
            if (fileName.isEmpty()) {
                return Call.fail(400, "No file name");
            }
            String videoId = "vd-up-" + s.newId();
            String objectPath = "vod/" + videoId + "/" + fileName;
            JsonObject upload = new JsonObject();
            upload.addProperty("videoId", videoId);
            upload.addProperty("path", objectPath);
            upload.addProperty("fileName", fileName);
            upload.addProperty("title", trim(call.param("title")));
            upload.addProperty("userId", str(user, "id"));
            upload.addProperty("auth", "vod-auth-" + s.newId());
            upload.addProperty("size", -1);
            s.list("videoUploads").add(upload);
            r.add(objectPath, put -> {
                if (!"PUT".equals(put.request.getMethod())) {
                    // the uploaded video plays from its fileURL
                    return Routes.storedObject(put);
                }
                if (!str(upload, "auth").equals(put.request.getHeader("Authorization"))) {
                    return new MockResponse().setResponseCode(403).setBody("InvalidAccessKeyId");
                }
                if (upload.get("size").getAsLong() >= 0) {
                    return new MockResponse().setResponseCode(409).setBody("The file has arrived already");
                }
                if (put.request.getBodySize() <= 0) {
                    return new MockResponse().setResponseCode(400).setBody("The file is empty");
                }
                upload.addProperty("size", put.request.getBodySize());
                return Routes.storeObject(put);
            });
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("VideoId", videoId);
            result.put("UploadAddress", UPLOAD_HOST + objectPath);
            result.put("RequestId", "rq-" + s.newId());
            result.put("UploadAuth", str(upload, "auth"));
            return Call.ok(result);
        });
        // After the file has arrived: the video joins the user's uploads, waiting for review.
        r.addSignedIn("storehousecj/serviceProduct/notifyUploadVideo", (call, user) -> {
            JsonObject upload = s.find("videoUploads", "videoId", trim(call.param("videoId")));
            if (upload == null || !str(user, "id").equals(str(upload, "userId"))) {
                return Call.fail(404, "No such upload");
            }
            if (upload.get("size").getAsLong() <= 0) {
                return Call.fail(400, "The video file has not arrived");
            }
            if (s.find("videos", "videoId", str(upload, "videoId")) != null) {
                return Call.fail(400, "This video is published already");
            }
            for (String key : new String[]{"productName", "productUrl", "sourceSupply", "categoryName"}) {
                if (trim(call.param(key)).isEmpty()) {
                    return Call.fail(400, "Please enter complete information");
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", Integer.parseInt(s.newId()));
            v.addProperty("videoId", str(upload, "videoId"));
            v.addProperty("videoType", "3");
            v.addProperty("productId", "");
            for (String key : new String[]{"productName", "productUrl", "sourceSupply", "productDescription", "categoryName"}) {
                v.addProperty(key, trim(call.param(key)));
            }
            v.addProperty("SKU", "");
            v.addProperty("createUserId", str(user, "id"));
            v.addProperty("createUserName", str(user, "loginName"));
            v.addProperty("firstName", str(user, "firstName"));
            v.addProperty("lastName", str(user, "lastName"));
            v.addProperty("avatarUrl", str(user, "userHeadImg"));
            v.addProperty("coverURL", "");
            v.addProperty("fileURL", UPLOAD_HOST + str(upload, "path"));
            v.addProperty("status", "2");
            v.addProperty("playCount", 0);
            v.addProperty("downloadCount", 0);
            v.add("collectedBy", new JsonArray());
            v.add("dislikedBy", new JsonArray());
            s.list("videos").add(v);
            return Call.ok(null);
        });
    }

    // ---------------------------------------------------------------- background music

    private static void registerMusic(Routes r, State s) {
        // The tracks of LocalDataUtils.getNetVideoMusicArray, as MP3 files of their length; a
        // track no longer in the list is unknown.
        for (JsonElement e : s.list("musicTracks")) {
            r.add(str(e.getAsJsonObject(), "path"), call -> {
                JsonObject track = s.find("musicTracks", "path", call.path);
                if (track == null) {
                    return new MockResponse().setResponseCode(404).setBody("No such file");
                }
                return new MockResponse().setHeader("Content-Type", "audio/mpeg")
                        .setBody(new Buffer().write(silentMp3(track.get("seconds").getAsInt())));
            });
        }
    }

    /** Silence as MPEG-1 Layer III: frames of 32 kbit/s mono 44.1 kHz (104 bytes: header, then zeros). */
    private static byte[] silentMp3(int seconds) {
        int frameSize = 104;
        byte[] mp3 = new byte[seconds * 44100 / 1152 * frameSize];
        for (int i = 0; i < mp3.length; i += frameSize) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x10;
            mp3[i + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    // ---------------------------------------------------------------- helpers

    /** A video as VideoPlayerInfoBean reads it, with the viewer's collect flag and the counts. */
    private static Map<String, Object> video(State s, JsonObject v, JsonObject user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.get("id").getAsInt());
        for (String key : new String[]{"videoId", "videoType", "productId", "productName", "productDescription", "productUrl",
                "sourceSupply", "categoryName", "SKU", "createUserId", "createUserName", "firstName", "lastName", "avatarUrl",
                "coverURL", "status", "causeFailure"}) {
            m.put(key, str(v, key));
        }
        m.put("playCount", v.get("playCount").getAsInt());
        m.put("collectCount", v.getAsJsonArray("collectedBy").size());
        m.put("isCollect", user != null && contains(v, "collectedBy", str(user, "id")));
        String productId = str(v, "productId");
        m.put("commentCount", productId.isEmpty() ? 0 : s.filter("videoComments", c -> productId.equals(str(c, "productId"))
                && (user == null || !blocks(s, str(user, "id"), str(c, "accountId")))).size());
        return m;
    }

    /** The video a collect call names: by id, else by videoId. */
    private static JsonObject target(State s, Call call) {
        JsonObject v = s.find("videos", "id", trim(call.param("id")));
        return v != null ? v : s.find("videos", "videoId", trim(call.param("videoId")));
    }

    /** Whether the user blocked the video's creator (official videos, type 2, count as "CJ"). */
    private static boolean blocked(State s, JsonObject user, JsonObject v) {
        String creator = "2".equals(str(v, "videoType")) ? "CJ" : str(v, "createUserId");
        return blocks(s, str(user, "id"), creator);
    }

    private static boolean blocks(State s, String userId, String other) {
        return !s.filter("blockedAccounts", b -> userId.equals(str(b, "userId")) && other.equals(str(b, "shieldAccountId"))).isEmpty();
    }

    private static boolean contains(JsonObject o, String list, String value) {
        for (JsonElement e : o.getAsJsonArray(list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean remove(JsonObject o, String list, String value) {
        JsonArray a = o.getAsJsonArray(list);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(value)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }
}
