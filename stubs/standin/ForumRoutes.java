/*
 * Part of the stand-in server (see StandInServer): the forum service (app/forum/...) and the
 * YouTube Data API's video look-up (youtube/v3/videos) that posts' video links go through. Posts are
 * articles (articleType 1), questions (2) and answers (3, questionId naming their question); the
 * data lives in the lists of seed/forum.json. Likes, collections, follows, comments, posts and
 * settings change what later calls return. Replies whose response class reads code/msg
 * (BaseCodeMsgResponse) are answered in that shape, the others with statusCode/message/data.
 */
package standin;

import static standin.State.now;
import static standin.State.str;
import static standin.State.trim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ForumRoutes {

    /** More follow changes than this on one post within FOLLOW_WINDOW_MS answer 608. */
    private static final int FOLLOW_CHANGES_ALLOWED = 3;
    private static final long FOLLOW_WINDOW_MS = 60_000L;
    private static final int TOPICS_MAX = 5;

    private ForumRoutes() {
    }

    static void register(Routes r, State s) {
        Map<String, List<Long>> followChanges = new HashMap<>();

        // ---- topics and the forum sign-in check
        r.addSignedIn("app/forum/user/judgeTopicFollow", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            if (ids(me, "topicIds").isEmpty()) {
                return Call.fail(607, "Follow at least one topic first");
            }
            JsonObject setting = setting(s, me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", str(me, "id"));
            data.put("name", str(me, "name"));
            data.put("email", str(user, "email"));
            Map<String, Object> settingData = new LinkedHashMap<>();
            settingData.put("languageName", str(setting, "languageName"));
            settingData.put("translateName", str(setting, "translateName"));
            data.put("settingData", settingData);
            return Call.data(data);
        });
        r.add("app/forum/topic/getTopicList", call -> {
            JsonObject me = me(call, s);
            List<Object> list = new ArrayList<>();
            for (JsonObject t : s.filter("forumTopics", t -> true)) {
                Map<String, Object> m = topic(s, t);
                m.put("isfollow", me != null && ids(me, "topicIds").contains(str(t, "id")));
                list.add(m);
            }
            return Call.data(list);
        });
        r.add("app/forum/topic/getAllTopicList", call -> {
            String name = lower(call.param("tpName"));
            List<Object> list = new ArrayList<>();
            for (JsonObject t : s.filter("forumTopics", t -> lower(str(t, "tpName")).contains(name))) {
                list.add(topic(s, t));
            }
            return Call.data(listOf(State.page(list, call.intParam("pageNum", 1), call.intParam("pageSize", 10))));
        });
        r.addSignedIn("app/forum/topic/getAttentionTopicList", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            List<Object> list = new ArrayList<>();
            for (String id : ids(me, "topicIds")) {
                JsonObject t = s.find("forumTopics", "id", id);
                if (t != null) {
                    list.add(topic(s, t));
                }
            }
            return Call.data(listOf(list));
        });
        r.addSignedIn("app/forum/topic/saveAttentionTopicList", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            String first = trim(call.param("firstName"));
            String last = trim(call.param("lastName"));
            if (first.isEmpty() && last.isEmpty()) {
                return Call.fail(500, "Please enter your name");
            }
            Object refusal = setTopics(s, me, call.param("topicIds"));
            if (refusal != null) {
                return refusal;
            }
            me.addProperty("name", (first + " " + last).trim());
            return Call.fail(200, "success");
        });
        r.addSignedIn("app/forum/topic/editAttentionTopicList", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            Object refusal = setTopics(s, me, call.param("topicIds"));
            if (refusal != null) {
                return refusal;
            }
            if (!trim(call.param("name")).isEmpty()) {
                me.addProperty("name", call.param("name").trim());
            }
            return Call.fail(200, "success");
        });

        // ---- the feed and one post
        r.add("app/forum/article/getArticleList", call -> {
            JsonObject me = me(call, s);
            String keyword = lower(call.param("title"));
            String topicId = trim(call.param("topicId"));
            List<String> topicIds = Arrays.asList(topicId.split(","));
            boolean byTopic = me != null && !topicId.isEmpty() && !"-1".equals(topicId) && !"-9999".equals(topicId)
                    && s.find("forumTopics", "id", topicId) != null;
            // guests send the ids they already hold instead of a topic: the next posts not among them
            boolean guestSkip = me == null && !topicId.isEmpty() && !"-1".equals(topicId);
            List<JsonObject> posts = sorted(s.filter("forumArticles", a -> {
                if (!keyword.isEmpty() && !lower(str(a, "title")).contains(keyword) && !lower(str(a, "content")).contains(keyword)) {
                    return false;
                }
                if ("-9999".equals(topicId)) {
                    return me != null && ids(a, "followedBy").contains(str(me, "id"));
                }
                if (byTopic) {
                    return ids(a, "topicIds").contains(topicId);
                }
                return !guestSkip || !topicIds.contains(str(a, "id"));
            }));
            int pageNum = guestSkip ? 1 : call.intParam("pageNum", 1);
            List<Object> list = new ArrayList<>();
            for (JsonObject a : State.page(posts, pageNum, call.intParam("pageSize", 10))) {
                list.add(item(s, a, me));
            }
            return Call.data(listOf(list));
        });
        r.add("app/forum/article/getSingleArticle", call -> {
            JsonObject a = s.find("forumArticles", "id", trim(call.param("id")));
            if (a == null) {
                return Call.fail(404, "The post does not exist");
            }
            List<Object> list = new ArrayList<>();
            list.add(item(s, a, me(call, s)));
            return Call.data(listOf(list));
        });
        r.add("app/forum/article/getArticleDetail", call -> {
            JsonObject a = s.find("forumArticles", "id", trim(call.param("id")));
            if (a == null || "2".equals(str(a, "articleType"))) {
                return codeMsg(404, "The post does not exist", null);
            }
            JsonObject me = me(call, s);
            JsonObject author = user(s, str(a, "userId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", num(str(a, "userId")));
            d.put("topicId", num("3".equals(str(a, "articleType")) ? str(a, "questionId") : first(ids(a, "topicIds"))));
            d.put("name", str(author, "name"));
            d.put("img", str(author, "img"));
            d.put("qianming", str(author, "qianming"));
            d.put("title", str(a, "title"));
            d.put("content", str(a, "content"));
            d.put("videos", str(a, "videos"));
            d.put("articleType", a.get("articleType").getAsInt());
            d.put("replies", s.filter("forumComments", c -> str(c, "articleId").equals(str(a, "id"))).size());
            d.put("zan", ids(a, "zanBy").size());
            d.put("collections", ids(a, "collectedBy").size());
            d.put("isZan", has(a, "zanBy", me) ? 1 : 0);
            d.put("isCollection", has(a, "collectedBy", me) ? 1 : 0);
            d.put("updateTimeZone", zoned(str(a, "updateTime")));
            return codeMsg(200, "success", d);
        });
        r.add("app/forum/question/getQuestionDetail", call -> {
            JsonObject q = s.find("forumArticles", "id", trim(call.param("id")));
            if (q == null || !"2".equals(str(q, "articleType"))) {
                return codeMsg(404, "The question does not exist", null);
            }
            JsonObject me = me(call, s);
            List<JsonObject> answers = sorted(s.filter("forumArticles", a -> "3".equals(str(a, "articleType")) && str(q, "id").equals(str(a, "questionId"))));
            int pageNum = call.intParam("pageNum", 1);
            int pageSize = call.intParam("pageSize", 10);
            Map<String, Object> d = question(s, q, me);
            d.put("pageNum", pageNum);
            d.put("pageSize", pageSize);
            d.put("questionTitle", str(q, "title"));
            d.put("questionContent", str(q, "content"));
            d.put("answerCount", answers.size());
            d.put("commentCount", s.filter("forumComments", c -> str(c, "articleId").equals(str(q, "id"))).size());
            List<Object> questionData = new ArrayList<>();
            for (JsonObject a : State.page(answers, pageNum, pageSize)) {
                questionData.add(question(s, a, me));
            }
            d.put("questionData", questionData);
            return codeMsg(200, "success", d);
        });
        r.add("app/forum/article/addViews", call -> {
            JsonObject a = s.find("forumArticles", "id", trim(call.param("articleId")));
            if (a == null) {
                return Call.fail(404, "The post does not exist");
            }
            a.addProperty("views", a.get("views").getAsInt() + 1);
            return Call.fail(200, "success");
        });

        // ---- like, collect, follow
        r.add("app/forum/article/praise", call -> toggle(call, s, "zanBy", 2));
        r.add("app/forum/article/collect", call -> toggle(call, s, "collectedBy", 0));
        r.addSignedIn("app/forum/article/follow", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            String key = str(me, "id") + "/" + trim(call.param("articleId"));
            long now = System.currentTimeMillis();
            List<Long> times = followChanges.computeIfAbsent(key, k -> new ArrayList<>());
            times.removeIf(t -> now - t > FOLLOW_WINDOW_MS);
            if (times.size() >= FOLLOW_CHANGES_ALLOWED) {
                return Call.fail(608, "Operate too much");
            }
            Object answer = toggle(call, s, "followedBy", 0);
            if (answer instanceof Map && Integer.valueOf(200).equals(((Map<?, ?>) answer).get("statusCode"))) {
                times.add(now);
            }
            return answer;
        });

        // ---- comments and replies
        r.add("app/forum/comment/getCommentList", call -> {
            String articleId = trim(call.param("articleId"));
            if (s.find("forumArticles", "id", articleId) == null) {
                return Call.fail(404, "The post does not exist");
            }
            List<JsonObject> comments = s.filter("forumComments", c -> str(c, "articleId").equals(articleId));
            comments.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            List<Object> list = new ArrayList<>();
            for (JsonObject c : State.page(comments, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                list.add(comment(s, c));
            }
            return Call.data(list);
        });
        r.addSignedIn("app/forum/comment/addComment", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            JsonObject a = s.find("forumArticles", "id", trim(call.param("articleId")));
            if (a == null) {
                return Call.fail(404, "The post does not exist");
            }
            String content = trim(call.param("content"));
            if (content.isEmpty()) {
                return Call.fail(500, "Please enter a comment");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId());
            c.addProperty("articleId", str(a, "id"));
            c.addProperty("userId", str(me, "id"));
            c.addProperty("content", content);
            c.addProperty("createTime", now());
            s.list("forumComments").add(c);
            int type = "1".equals(str(a, "articleType")) ? 5 : "2".equals(str(a, "articleType")) ? 6 : 7;
            notify(s, a, me, type, me.get("name").getAsString() + " commented on your post");
            return result(str(c, "id"));
        });
        r.addSignedIn("app/forum/comment/addReply", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            JsonObject c = s.find("forumComments", "id", trim(call.param("commentId")));
            if (c == null) {
                return Call.fail(404, "The comment does not exist");
            }
            String content = trim(call.param("content"));
            if (content.isEmpty()) {
                return Call.fail(500, "Please enter a reply");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", s.newId());
            reply.addProperty("commentId", str(c, "id"));
            reply.addProperty("replyId", trim(call.param("replyId")));
            reply.addProperty("userId", str(me, "id"));
            String to = trim(call.param("toUserId"));
            reply.addProperty("toUserId", to.isEmpty() || "0".equals(to) ? str(c, "userId") : to);
            reply.addProperty("content", content);
            reply.addProperty("createTime", now());
            s.list("forumReplies").add(reply);
            return result(str(reply, "id"));
        });
        r.add("app/forum/comment/deleteComment", call -> deleteOwn(call, s, "forumComments"));
        r.add("app/forum/comment/deleteReply", call -> deleteOwn(call, s, "forumReplies"));

        // ---- posting, editing and deleting
        r.addSignedIn("app/forum/article/addArticle", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            int type = call.intParam("articleType", 0);
            String title = trim(call.param("title"));
            String content = trim(call.param("content"));
            if (type < 1 || type > 3) {
                return Call.fail(500, "Unknown post type");
            }
            if (type != 3 && title.isEmpty()) {
                return Call.fail(500, "Please enter a title");
            }
            if (type != 2 && text(content).isEmpty() && !content.contains("<img")) {
                return Call.fail(500, "Please enter the content");
            }
            JsonObject post = new JsonObject();
            JsonArray topics = new JsonArray();
            if (type == 3) {
                JsonObject q = s.find("forumArticles", "id", trim(call.param("topicId")));
                if (q == null || !"2".equals(str(q, "articleType"))) {
                    return Call.fail(404, "The question does not exist");
                }
                post.addProperty("questionId", str(q, "id"));
                title = str(q, "title");
                topics = q.getAsJsonArray("topicIds").deepCopy();
            } else {
                List<String> ids = split(call.param("topicType"));
                if (ids.isEmpty() || ids.size() > TOPICS_MAX) {
                    return Call.fail(500, "Choose 1 to " + TOPICS_MAX + " topics");
                }
                for (String id : ids) {
                    if (s.find("forumTopics", "id", id) == null) {
                        return Call.fail(500, "No such topic: " + id);
                    }
                    topics.add(id);
                }
                post.addProperty("questionId", "");
            }
            boolean firstPost = s.filter("forumArticles", a -> str(a, "userId").equals(str(me, "id"))).isEmpty();
            post.addProperty("id", s.newId());
            post.addProperty("userId", str(me, "id"));
            post.addProperty("articleType", type);
            post.addProperty("title", title);
            post.addProperty("content", content);
            post.addProperty("mainImg", trim(call.param("mainImg")));
            post.addProperty("videos", trim(call.param("videos")));
            post.add("topicIds", topics);
            post.addProperty("updateTime", now());
            post.addProperty("views", 0);
            post.add("zanBy", new JsonArray());
            post.add("collectedBy", new JsonArray());
            post.add("followedBy", new JsonArray());
            s.list("forumArticles").add(post);
            if (type == 3) {
                notify(s, s.find("forumArticles", "id", str(post, "questionId")), me, 4, me.get("name").getAsString() + " answered your question");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("pcfirst", firstPost ? 0 : 1);
            d.put("days", 0);
            d.put("first", firstPost ? 1 : 0);
            return Call.data(d);
        });
        r.addSignedIn("app/forum/article/modifyArticle", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            JsonObject a = s.find("forumArticles", "id", trim(call.param("id")));
            if (a == null) {
                return Call.fail(404, "The post does not exist");
            }
            if (!str(a, "userId").equals(str(me, "id"))) {
                return Call.fail(500, "You can only edit your own posts");
            }
            String content = trim(call.param("content"));
            if (!"2".equals(str(a, "articleType")) && text(content).isEmpty() && !content.contains("<img")) {
                return Call.fail(500, "Please enter the content");
            }
            if (!"3".equals(str(a, "articleType"))) {
                if (trim(call.param("title")).isEmpty()) {
                    return Call.fail(500, "Please enter a title");
                }
                a.addProperty("title", call.param("title").trim());
            }
            a.addProperty("content", content);
            a.addProperty("mainImg", trim(call.param("mainImg")));
            if (call.param("videos") != null) {
                a.addProperty("videos", call.param("videos"));
            }
            a.addProperty("updateTime", now());
            return Call.fail(200, "success");
        });
        r.add("app/forum/article/deleteArticle", call -> deletePost(call, s, "1"));
        r.add("app/forum/question/deleteQuestion", call -> deletePost(call, s, "2"));
        r.add("app/forum/answer/deleteAnswer", call -> deletePost(call, s, "3"));
        r.addSignedIn("app/forum/article/applyDeleteArticle", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            JsonObject a = s.find("forumArticles", "id", trim(call.param("id")));
            if (a == null || !str(a, "userId").equals(str(me, "id"))) {
                return Call.fail(500, "You can only ask to delete your own posts");
            }
            if (s.find("forumDeleteRequests", "articleId", str(a, "id")) == null) {
                JsonObject request = new JsonObject();
                request.addProperty("id", s.newId());
                request.addProperty("articleId", str(a, "id"));
                request.addProperty("userId", str(me, "id"));
                request.addProperty("status", "pending");
                s.list("forumDeleteRequests").add(request);
            }
            return Call.fail(200, "success");
        });
        r.add("app/forum/translate/translateContent", call -> {
            String content = trim(call.param("content"));
            String target = trim(call.param("targetType")).toUpperCase(Locale.ROOT);
            if (content.isEmpty()) {
                return Call.fail(500, "Nothing to translate");
            }
            if (target.isEmpty() || target.equalsIgnoreCase(trim(call.param("sourceType")))) {
                return Call.ok(content);
            }
            return Call.ok("[" + target + "] " + content);
        });

        // ---- YouTube Data API (www.googleapis.com): the videos linked in posts, from the list
        // "youtubeVideos"; GET youtube/v3/videos?part=snippet,contentDetails&id=a,b answers a
        // VideoListResponse with the known ids (an unknown id is left out) and the parts asked for.
        r.add("youtube/v3/videos", call -> {
            // Any part value is accepted here, and only snippet and contentDetails produce output;
            // the YouTube Data API instead rejects a part name it does not recognise with a 400
            // error, and it answers statistics, status and its other parts with their own fields.
            // The API also refuses a request that carries neither an API key nor an OAuth token,
            // which this stub never checks.
            List<String> parts = split(call.query("part"));
            if (parts.isEmpty()) {
                // The YouTube Data API's error object also carries an errors array of reason and
                // domain entries, which this stub leaves out and gives only code and message.
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                        .setBody("{\"error\":{\"code\":400,\"message\":\"Required parameter: part\"}}");
            }
            List<Object> items = new ArrayList<>();
            // When no id is sent, this stub answers an empty item list; the YouTube Data API asks
            // for one filter (id, chart or myRating) and answers a request with none of them with
            // a 400 error.
            for (String id : split(call.query("id"))) {
                JsonObject v = s.find("youtubeVideos", "id", id);
                if (v == null) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                // Each item from the YouTube Data API also carries an etag, which this stub never
                // adds.
                item.put("kind", "youtube#video");
                item.put("id", id);
                if (parts.contains("snippet")) {
                    Map<String, Object> thumbnail = new LinkedHashMap<>();
                    thumbnail.put("url", str(v, "thumbnail"));
                    thumbnail.put("width", 120);
                    thumbnail.put("height", 90);
                    Map<String, Object> thumbnails = new LinkedHashMap<>();
                    // Only the default thumbnail is given here; the YouTube Data API also lists
                    // larger sizes such as medium and high next to default.
                    thumbnails.put("default", thumbnail);
                    // This snippet holds only publishedAt, title and thumbnails, while the YouTube
                    // Data API snippet also gives fields such as channelId, channelTitle,
                    // description and categoryId.
                    Map<String, Object> snippet = new LinkedHashMap<>();
                    snippet.put("publishedAt", str(v, "publishedAt"));
                    snippet.put("title", str(v, "title"));
                    snippet.put("thumbnails", thumbnails);
                    item.put("snippet", snippet);
                }
                if (parts.contains("contentDetails")) {
                    Map<String, Object> details = new LinkedHashMap<>();
                    // The YouTube Data API's contentDetails also reports dimension, definition,
                    // caption and licensedContent next to duration; this stub gives only duration.
                    details.put("duration", str(v, "duration"));
                    item.put("contentDetails", details);
                }
                items.add(item);
            }
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("totalResults", items.size());
            pageInfo.put("resultsPerPage", items.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            // The YouTube Data API's list response also has a top-level etag, which this stub
            // leaves out.
            answer.put("kind", "youtube#videoListResponse");
            answer.put("pageInfo", pageInfo);
            answer.put("items", items);
            return answer;
        });

        // ---- people
        r.add("app/forum/user/getPersonInfo", call -> {
            JsonObject me = me(call, s);
            String id = trim(call.param("id"));
            JsonObject u = id.isEmpty() ? me : user(s, id);
            if (u == null) {
                return Call.fail(404, "No such forum user");
            }
            String uid = str(u, "id");
            Map<String, Object> user = new LinkedHashMap<>();
            for (String key : new String[]{"id", "name", "img", "qianming", "shopUrl", "remark", "industryId", "jobName"}) {
                user.put(key, str(u, key));
            }
            JsonObject industry = s.find("forumIndustries", "id", str(u, "industryId"));
            user.put("industryName", industry == null ? "" : str(industry, "industryName"));
            List<JsonObject> posts = s.filter("forumArticles", a -> str(a, "userId").equals(uid));
            int zan = 0;
            int passiveCollections = 0;
            for (JsonObject a : posts) {
                zan += ids(a, "zanBy").size();
                passiveCollections += ids(a, "collectedBy").size();
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("follows", s.filter("forumFollows", f -> str(f, "userId").equals(uid)).size());
            count.put("passiveFollows", s.filter("forumFollows", f -> str(f, "followUserId").equals(uid)).size());
            count.put("zan", zan);
            count.put("passiveCollections", passiveCollections);
            count.put("articles", countType(posts, "1"));
            count.put("questions", countType(posts, "2"));
            count.put("answers", countType(posts, "3"));
            count.put("collections", s.filter("forumArticles", a -> ids(a, "collectedBy").contains(uid)).size());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user", user);
            d.put("count", count);
            d.put("follow", me != null && follows(s, str(me, "id"), uid) ? 1 : 0);
            d.put("isBlock", me != null && blocks(s, str(me, "id"), uid) ? 1 : 0);
            return Call.data(d);
        });
        r.add("app/forum/user/getPersonArticleList", call -> personPosts(call, s, "1"));
        r.add("app/forum/user/getPersonQuestionList", call -> personPosts(call, s, "2"));
        r.add("app/forum/user/getPersonAnswerList", call -> personPosts(call, s, "3"));
        r.add("app/forum/user/getPersonCollectList", call -> {
            JsonObject me = me(call, s);
            String id = trim(call.param("id"));
            String uid = id.isEmpty() && me != null ? str(me, "id") : id;
            // searchType 1 the collected answers, 2 the collected articles
            String type = "2".equals(call.param("searchType")) ? "1" : "3";
            List<Object> list = new ArrayList<>();
            for (JsonObject a : State.page(sorted(s.filter("forumArticles", a -> type.equals(str(a, "articleType")) && ids(a, "collectedBy").contains(uid))),
                    call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                list.add(item(s, a, me));
            }
            return Call.data(listOf(list));
        });
        r.addSignedIn("app/forum/user/attentionPerson", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            String other = trim(call.param("followUserId"));
            if (user(s, other) == null) {
                return Call.fail(404, "No such forum user");
            }
            if (other.equals(str(me, "id"))) {
                return Call.fail(500, "You cannot follow yourself");
            }
            boolean follow = !"2".equals(call.param("type"));
            JsonArray all = s.list("forumFollows");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (str(f, "userId").equals(str(me, "id")) && str(f, "followUserId").equals(other)) {
                    all.remove(i);
                }
            }
            if (follow) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", str(me, "id"));
                f.addProperty("followUserId", other);
                all.add(f);
                JsonObject message = message(s, other, me, 1, me.get("name").getAsString() + " followed you");
                message.addProperty("detailId", num(str(me, "id")));
            }
            return Call.fail(200, "success");
        });
        r.add("app/forum/user/getAttentionList", call -> people(call, s, true));
        r.add("app/forum/user/getFansList", call -> people(call, s, false));
        r.addSignedIn("app/forum/user/editPersonInfo", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            if (call.data.has("name") && trim(call.param("name")).isEmpty()) {
                return Call.fail(500, "Please enter your name");
            }
            if (call.data.has("industryId") && s.find("forumIndustries", "id", trim(call.param("industryId"))) == null) {
                return Call.fail(500, "No such industry");
            }
            for (String key : new String[]{"name", "img", "qianming", "shopUrl", "remark", "industryId", "jobName"}) {
                if (call.data.has(key)) {
                    me.addProperty(key, trim(call.param(key)));
                }
            }
            return Call.fail(200, "success");
        });
        r.add("app/forum/user/getIndustryList", call -> Call.data(s.list("forumIndustries")));
        r.addSignedIn("app/forum/user/updateBlockUser", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            String other = trim(call.param("id"));
            if (user(s, other) == null || other.equals(str(me, "id"))) {
                return Call.fail(500, "This user cannot be blocked");
            }
            JsonArray all = s.list("forumBlocks");
            for (int i = 0; i < all.size(); i++) {
                JsonObject b = all.get(i).getAsJsonObject();
                if (str(b, "userId").equals(str(me, "id")) && str(b, "blockUserId").equals(other)) {
                    all.remove(i);
                    return Call.ok("0");
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("userId", str(me, "id"));
            b.addProperty("blockUserId", other);
            all.add(b);
            return Call.ok("1");
        });
        r.addSignedIn("app/forum/user/getBlockList", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            List<Object> list = new ArrayList<>();
            for (JsonObject b : State.page(s.filter("forumBlocks", b -> str(b, "userId").equals(str(me, "id"))), call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                JsonObject u = user(s, str(b, "blockUserId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", num(str(u, "id")));
                m.put("name", str(u, "name"));
                m.put("img", str(u, "img"));
                list.add(m);
            }
            return Call.data(listOf(list));
        });

        // ---- messages
        r.addSignedIn("app/forum/message/getMessageList", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            List<JsonObject> mine = s.filter("forumMessages", m -> str(m, "toUserId").equals(str(me, "id")));
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            List<Object> list = new ArrayList<>();
            for (JsonObject m : State.page(mine, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                JsonObject from = user(s, str(m, "userId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(m, "id"));
                row.put("userId", str(m, "userId"));
                row.put("userName", str(from, "name"));
                row.put("userImg", str(from, "img"));
                row.put("operationType", m.get("operationType").getAsInt());
                row.put("questionId", str(m, "questionId"));
                row.put("detailId", m.get("detailId").getAsLong());
                row.put("content", str(m, "content"));
                row.put("readStatus", m.get("readStatus").getAsInt());
                row.put("createTimeZone", zoned(str(m, "createTime")));
                list.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total", mine.size());
            d.put("list", list);
            return Call.data(d);
        });
        r.addSignedIn("app/forum/message/readMessage", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            JsonObject m = s.find("forumMessages", "id", trim(call.param("id")));
            if (m == null || !str(m, "toUserId").equals(str(me, "id"))) {
                return Call.fail(404, "No such message");
            }
            m.addProperty("readStatus", 1);
            return Call.fail(200, "success");
        });
        r.addSignedIn("app/forum/message/readAllMessages", (call, user) -> {
            JsonObject me = forumUserOf(s, user);
            for (JsonObject m : s.filter("forumMessages", m -> str(m, "toUserId").equals(str(me, "id")))) {
                m.addProperty("readStatus", 1);
            }
            return Call.fail(200, "success");
        });

        // ---- settings (code/msg replies)
        r.add("app/forum/setting/getUserSet", call -> {
            JsonObject me = me(call, s);
            if (me == null) {
                return codeMsg(203, "Sorry, you are not logged in", null);
            }
            return codeMsg(200, "success", setting(s, me));
        });
        r.add("app/forum/setting/updateUserSet", call -> {
            JsonObject me = me(call, s);
            if (me == null) {
                return codeMsg(203, "Sorry, you are not logged in", null);
            }
            JsonObject setting = setting(s, me);
            if (!str(setting, "id").equals(trim(call.param("id")))) {
                return codeMsg(500, "Settings not found", null);
            }
            for (Map.Entry<String, JsonElement> e : call.data.entrySet()) {
                String key = e.getKey();
                if ("id".equals(key) || "userId".equals(key) || !setting.has(key)) {
                    continue;
                }
                String value = e.getValue().getAsString();
                if (key.endsWith("Set")) {
                    if (!"ON".equals(value) && !"OFF".equals(value)) {
                        return codeMsg(500, "A switch is ON or OFF", null);
                    }
                } else if (!containsIgnoreCase(s.list("forumLanguages"), value)) {
                    return codeMsg(500, "Unsupported language: " + value, null);
                } else {
                    value = value.toUpperCase(Locale.ROOT);
                }
                setting.addProperty(key, value);
            }
            return codeMsg(200, "success", null);
        });
        r.add("app/forum/setting/getLanguages", call -> Call.data(s.list("forumLanguages")));
        r.add("app/forum/setting/addFeedback", call -> {
            JsonObject me = me(call, s);
            if (me == null) {
                return codeMsg(203, "Sorry, you are not logged in", null);
            }
            String question = trim(call.param("question"));
            if (question.isEmpty()) {
                return codeMsg(500, "Please describe your feedback", null);
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", s.newId());
            f.addProperty("userId", str(me, "id"));
            f.addProperty("question", question);
            s.list("forumFeedback").add(f);
            return codeMsg(200, "success", null);
        });
        r.add("app/forum/user/sendEmailAuthCode", call -> {
            String email = trim(call.param("email"));
            JsonObject account = s.find("accounts", "email", email);
            if (account == null) {
                return Call.fail(500, "No account uses this email");
            }
            s.remove("forumEmailCodes", "email", email);
            JsonObject code = new JsonObject();
            code.addProperty("email", email);
            code.addProperty("code", String.valueOf(100000 + (int) (Math.random() * 900000)));
            s.list("forumEmailCodes").add(code);
            return Call.fail(200, "success");
        });
        r.add("app/forum/user/forgetPassword", call -> {
            String email = trim(call.param("email"));
            JsonObject code = s.find("forumEmailCodes", "email", email);
            if (code == null || !str(code, "code").equals(trim(call.param("vcode")))) {
                return Call.fail(500, "The verification code is wrong");
            }
            String pwd = trim(call.param("pwd"));
            if (pwd.length() < 6) {
                return Call.fail(500, "The password needs at least 6 characters");
            }
            JsonObject account = s.find("accounts", "email", email);
            JsonObject u = forumUserOf(s, account);
            u.addProperty("password", pwd);
            s.remove("forumEmailCodes", "email", email);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", str(u, "id"));
            d.put("name", str(u, "name"));
            d.put("email", email);
            return Call.data(d);
        });
    }

    // ---- helpers

    /** The forum profile of the signed-in account (made on first use), or null when signed out. */
    private static JsonObject me(Call call, State s) {
        JsonObject account = call.user();
        return account == null ? null : forumUserOf(s, account);
    }

    private static JsonObject forumUserOf(State s, JsonObject account) {
        JsonObject u = s.find("forumUsers", "accountId", str(account, "id"));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", s.newId());
            u.addProperty("accountId", str(account, "id"));
            u.addProperty("name", str(account, "name"));
            for (String key : new String[]{"img", "qianming", "shopUrl", "remark", "industryId", "jobName", "password"}) {
                u.addProperty(key, "");
            }
            u.add("topicIds", new JsonArray());
            s.list("forumUsers").add(u);
        }
        return u;
    }

    private static JsonObject user(State s, String id) {
        return s.find("forumUsers", "id", id);
    }

    private static JsonObject setting(State s, JsonObject me) {
        for (JsonObject o : s.filter("forumSettings", o -> str(o, "userId").equals(str(me, "id")))) {
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", num(s.newId()));
        o.addProperty("userId", num(str(me, "id")));
        o.addProperty("languageName", "EN");
        o.addProperty("translateName", "EN");
        for (String key : new String[]{"followSet", "zanArticleSet", "zanAnswerSet", "zanQuestionSet", "commentAnswerSet", "commentQuestionSet", "commentArticleSet"}) {
            o.addProperty(key, "ON");
        }
        s.list("forumSettings").add(o);
        return o;
    }

    /** Sets the followed topics from comma-joined ids: 1 to TOPICS_MAX known topics; null when done. */
    private static Object setTopics(State s, JsonObject me, String topicIds) {
        List<String> ids = split(topicIds);
        if (ids.isEmpty()) {
            return Call.fail(500, "Follow at least one topic");
        }
        JsonArray topics = new JsonArray();
        for (String id : ids) {
            if (s.find("forumTopics", "id", id) == null) {
                return Call.fail(500, "No such topic: " + id);
            }
            if (!topics.contains(new JsonPrimitive(id))) {
                topics.add(id);
            }
        }
        me.add("topicIds", topics);
        return null;
    }

    private static Map<String, Object> topic(State s, JsonObject t) {
        String id = str(t, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("tpName", str(t, "tpName"));
        m.put("tpImg", str(t, "tpImg"));
        m.put("follows", s.filter("forumUsers", u -> ids(u, "topicIds").contains(id)).size());
        m.put("answers", s.filter("forumArticles", a -> ids(a, "topicIds").contains(id)).size());
        return m;
    }

    /** A post as a feed row (ForumAttentionTopicContentListBean.DataBean.ListBean). */
    private static Map<String, Object> item(State s, JsonObject a, JsonObject me) {
        JsonObject author = user(s, str(a, "userId"));
        String id = str(a, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("userId", str(a, "userId"));
        m.put("name", str(author, "name"));
        m.put("img", str(author, "img"));
        m.put("qianming", str(author, "qianming"));
        JsonObject q = "3".equals(str(a, "articleType")) ? s.find("forumArticles", "id", str(a, "questionId")) : null;
        JsonObject asker = q == null ? null : user(s, str(q, "userId"));
        m.put("ouserId", asker == null ? "" : str(asker, "id"));
        m.put("oname", asker == null ? "" : str(asker, "name"));
        m.put("ouserImg", asker == null ? "" : str(asker, "img"));
        m.put("otype", q == null ? 0 : 2);
        m.put("articleType", a.get("articleType").getAsInt());
        m.put("title", str(a, "title"));
        m.put("questionTitle", q == null ? "" : str(q, "title"));
        m.put("content", str(a, "content"));
        m.put("mainImg", str(a, "mainImg"));
        m.put("updateTimeZone", zoned(str(a, "updateTime")));
        m.put("views", a.get("views").getAsInt());
        m.put("replies", s.filter("forumComments", c -> str(c, "articleId").equals(id)).size());
        m.put("answers", s.filter("forumArticles", x -> id.equals(str(x, "questionId"))).size());
        m.put("zan", ids(a, "zanBy").size());
        m.put("collections", ids(a, "collectedBy").size());
        m.put("follows", ids(a, "followedBy").size());
        m.put("isZan", has(a, "zanBy", me) ? 1 : 0);
        m.put("isCollection", has(a, "collectedBy", me) ? 1 : 0);
        m.put("isFollow", has(a, "followedBy", me) ? 1 : 0);
        return m;
    }

    /** A question or answer as QuestionAnswerDetailResponse.DataBean / QuestionDataBean reads it. */
    private static Map<String, Object> question(State s, JsonObject a, JsonObject me) {
        JsonObject author = user(s, str(a, "userId"));
        String id = str(a, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(id));
        m.put("userId", num(str(a, "userId")));
        m.put("topicId", num("3".equals(str(a, "articleType")) ? str(a, "questionId") : first(ids(a, "topicIds"))));
        m.put("title", str(a, "title"));
        m.put("views", a.get("views").getAsInt());
        m.put("replies", s.filter("forumComments", c -> str(c, "articleId").equals(id)).size());
        m.put("collections", ids(a, "collectedBy").size());
        m.put("zan", ids(a, "zanBy").size());
        m.put("follows", ids(a, "followedBy").size());
        m.put("createTime", str(a, "updateTime"));
        m.put("updateTime", str(a, "updateTime"));
        m.put("createTimeZone", zoned(str(a, "updateTime")));
        m.put("updateTimeZone", zoned(str(a, "updateTime")));
        m.put("articleType", a.get("articleType").getAsInt());
        m.put("mainImg", str(a, "mainImg"));
        m.put("answers", s.filter("forumArticles", x -> id.equals(str(x, "questionId"))).size());
        m.put("content", str(a, "content"));
        m.put("name", str(author, "name"));
        m.put("img", str(author, "img"));
        m.put("qianming", str(author, "qianming"));
        m.put("topicType", String.join(",", ids(a, "topicIds")));
        m.put("isCollection", has(a, "collectedBy", me) ? 1 : 0);
        m.put("isZan", has(a, "zanBy", me) ? 1 : 0);
        m.put("isFollow", has(a, "followedBy", me) ? 1 : 0);
        return m;
    }

    private static Map<String, Object> comment(State s, JsonObject c) {
        JsonObject author = user(s, str(c, "userId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(str(c, "id")));
        m.put("userId", num(str(c, "userId")));
        m.put("name", str(author, "name"));
        m.put("img", str(author, "img"));
        m.put("content", str(c, "content"));
        m.put("createTimeZone", zoned(str(c, "createTime")));
        List<Object> replies = new ArrayList<>();
        for (JsonObject r : s.filter("forumReplies", r -> str(r, "commentId").equals(str(c, "id")))) {
            JsonObject from = user(s, str(r, "userId"));
            JsonObject to = user(s, str(r, "toUserId"));
            Map<String, Object> rm = new LinkedHashMap<>();
            rm.put("id", num(str(r, "id")));
            rm.put("commentId", num(str(r, "commentId")));
            rm.put("replyId", num(str(r, "replyId")));
            rm.put("userId", num(str(r, "userId")));
            rm.put("name", str(from, "name"));
            rm.put("img", str(from, "img"));
            rm.put("toUserId", num(str(r, "toUserId")));
            rm.put("toUserName", str(to, "name"));
            rm.put("content", str(r, "content"));
            rm.put("createTimeZone", zoned(str(r, "createTime")));
            replies.add(rm);
        }
        m.put("ltcmList", replies);
        return m;
    }

    /** Like (list zanBy) or collect (collectedBy) or follow (followedBy): type 1 adds the user, 2 takes them off. */
    private static Object toggle(Call call, State s, String list, int messageType) {
        JsonObject me = me(call, s);
        if (me == null) {
            return Call.notLoggedIn();
        }
        JsonObject a = s.find("forumArticles", "id", trim(call.param("articleId")));
        if (a == null) {
            return Call.fail(404, "The post does not exist");
        }
        String type = trim(call.param("type"));
        if (!"1".equals(type) && !"2".equals(type)) {
            return Call.fail(500, "type is 1 or 2");
        }
        JsonArray by = a.getAsJsonArray(list);
        JsonPrimitive id = new JsonPrimitive(str(me, "id"));
        boolean had = by.contains(id);
        if ("1".equals(type) && !had) {
            by.add(id);
            if (messageType > 0) {
                // liking an answer is told about with its question (type 3), an article or question by its id (type 2)
                boolean answer = "3".equals(str(a, "articleType"));
                notify(s, a, me, answer ? 3 : messageType, me.get("name").getAsString() + " liked your post");
            }
        } else if ("2".equals(type) && had) {
            by.remove(id);
        }
        return result(String.valueOf(by.size()));
    }

    private static void notify(State s, JsonObject post, JsonObject from, int type, String text) {
        if (post == null || str(post, "userId").equals(str(from, "id"))) {
            return;
        }
        JsonObject m = message(s, str(post, "userId"), from, type, text);
        m.addProperty("detailId", num(str(post, "id")));
        m.addProperty("questionId", "3".equals(str(post, "articleType")) ? str(post, "questionId") : str(post, "id"));
    }

    private static JsonObject message(State s, String to, JsonObject from, int type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("toUserId", to);
        m.addProperty("userId", str(from, "id"));
        m.addProperty("operationType", type);
        m.addProperty("questionId", "");
        m.addProperty("detailId", 0);
        m.addProperty("content", text);
        m.addProperty("readStatus", 2);
        m.addProperty("createTime", now());
        s.list("forumMessages").add(m);
        return m;
    }

    private static Object deleteOwn(Call call, State s, String list) {
        JsonObject me = me(call, s);
        if (me == null) {
            return Call.notLoggedIn();
        }
        JsonObject o = s.find(list, "id", trim(call.param("id")));
        if (o == null) {
            return Call.fail(404, "Already deleted");
        }
        if (!str(o, "userId").equals(str(me, "id"))) {
            return Call.fail(500, "You can only delete your own comments");
        }
        s.remove(list, "id", str(o, "id"));
        if ("forumComments".equals(list)) {
            while (s.remove("forumReplies", "commentId", str(o, "id"))) {
                // all replies under the comment go with it
            }
        }
        return Call.fail(200, "success");
    }

    /**
     * Deletes one's own post of the type. A post others took part in (answers to a question,
     * comments by others) is not deleted here: 606 asks for a delete request instead.
     */
    private static Object deletePost(Call call, State s, String type) {
        JsonObject me = me(call, s);
        if (me == null) {
            return Call.notLoggedIn();
        }
        JsonObject a = s.find("forumArticles", "id", trim(call.param("id")));
        if (a == null || !type.equals(str(a, "articleType"))) {
            return Call.fail(404, "The post does not exist");
        }
        String id = str(a, "id");
        String mine = str(me, "id");
        if (!str(a, "userId").equals(mine)) {
            return Call.fail(500, "You can only delete your own posts");
        }
        boolean othersAnswered = !s.filter("forumArticles", x -> id.equals(str(x, "questionId"))).isEmpty();
        boolean othersCommented = !s.filter("forumComments", c -> str(c, "articleId").equals(id) && !str(c, "userId").equals(mine)).isEmpty();
        if (othersAnswered || othersCommented) {
            return Call.fail(606, "Others have replied to this post: ask for it to be deleted");
        }
        s.remove("forumArticles", "id", id);
        while (s.remove("forumComments", "articleId", id)) {
            // the post's own comments go with it
        }
        return Call.fail(200, "success");
    }

    private static Object personPosts(Call call, State s, String type) {
        JsonObject me = me(call, s);
        String id = trim(call.param("id"));
        String uid = id.isEmpty() && me != null ? str(me, "id") : id;
        String keyword = lower(call.param("title"));
        List<Object> list = new ArrayList<>();
        for (JsonObject a : State.page(sorted(s.filter("forumArticles", a -> type.equals(str(a, "articleType")) && str(a, "userId").equals(uid)
                && lower(str(a, "title")).contains(keyword))), call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
            list.add(item(s, a, me));
        }
        return Call.data(listOf(list));
    }

    /** Whom the user follows (following) or who follows the user, as ForumMineAttentionBean rows. */
    private static Object people(Call call, State s, boolean following) {
        JsonObject me = me(call, s);
        if (me == null) {
            return Call.notLoggedIn();
        }
        String mine = str(me, "id");
        List<JsonObject> rows = s.filter("forumFollows", f -> str(f, following ? "userId" : "followUserId").equals(mine));
        List<Object> list = new ArrayList<>();
        for (JsonObject f : State.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
            JsonObject other = user(s, str(f, following ? "followUserId" : "userId"));
            if (other == null) {
                continue;
            }
            String oid = str(other, "id");
            int zan = 0;
            for (JsonObject a : s.filter("forumArticles", a -> str(a, "userId").equals(oid))) {
                zan += ids(a, "zanBy").size();
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", str(f, "userId"));
            m.put("follow_user_id", str(f, "followUserId"));
            // following: 1; a fan: 1 once followed back, else 0
            m.put("follow_status", following || follows(s, mine, oid) ? 1 : 0);
            m.put("name", str(other, "name"));
            m.put("img", str(other, "img"));
            m.put("qianming", str(other, "qianming"));
            m.put("zanCount", zan);
            m.put("fansCount", s.filter("forumFollows", x -> str(x, "followUserId").equals(oid)).size());
            list.add(m);
        }
        return Call.data(listOf(list));
    }

    private static boolean follows(State s, String from, String to) {
        return !s.filter("forumFollows", f -> str(f, "userId").equals(from) && str(f, "followUserId").equals(to)).isEmpty();
    }

    private static boolean blocks(State s, String from, String to) {
        return !s.filter("forumBlocks", b -> str(b, "userId").equals(from) && str(b, "blockUserId").equals(to)).isEmpty();
    }

    private static int countType(List<JsonObject> posts, String type) {
        int n = 0;
        for (JsonObject a : posts) {
            if (type.equals(str(a, "articleType"))) {
                n++;
            }
        }
        return n;
    }

    /** Newest first. */
    private static List<JsonObject> sorted(List<JsonObject> posts) {
        posts.sort((a, b) -> {
            int c = str(b, "updateTime").compareTo(str(a, "updateTime"));
            return c != 0 ? c : Long.compare(num(str(b, "id")), num(str(a, "id")));
        });
        return posts;
    }

    private static Map<String, Object> result(String result) {
        return Call.ok(result);
    }

    private static Map<String, Object> listOf(List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    /** {"code":..,"msg":..,"data":..} for the response classes built on BaseCodeMsgResponse. */
    private static Map<String, Object> codeMsg(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static boolean has(JsonObject a, String list, JsonObject me) {
        return me != null && ids(a, list).contains(str(me, "id"));
    }

    private static List<String> ids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    private static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        for (String part : trim(text).split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static boolean containsIgnoreCase(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static long num(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String first(List<String> list) {
        return list.isEmpty() ? "0" : list.get(0);
    }

    private static String lower(String text) {
        return trim(text).toLowerCase(Locale.ROOT);
    }

    /** The text of HTML content without its tags. */
    private static String text(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    /** A stored "yyyy-MM-dd HH:mm:ss" (the stand-in's clock) as the ISO-8601 date with offset of the *TimeZone fields. */
    private static String zoned(String time) {
        try {
            return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (DateTimeParseException e) {
            return time;
        }
    }
}
