/*
 * Part of the stand-in server (see StandInServer): the chat calls. The smart agent (robot chat,
 * quick questions, rating an answer, the FAQ list and its counts, order tracking), the agent chat's
 * HTTP side (history of the conversation, unread count, online status, translation, rating,
 * complaint and suggestion) and the supplier chat (bind to a supplier, history, send, recall,
 * translate). Each answer is computed from the request and the seed data in seed/chat.json: the
 * robot and the agents answer from the FAQ entries by the question's words, sent messages are
 * stored and come back in later history calls, a recall empties the message and marks it, an agent
 * is graded once. The socket side of both chats is ChatSocketServer.
 */
package standin;

import static standin.State.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ChatRoutes {

    /** Words that say nothing about what is asked. */
    private static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "the", "how", "do", "does", "can", "what", "where", "when", "why", "which", "who", "you",
            "your", "my", "is", "are", "was", "for", "and", "with", "this", "that", "it", "its", "of",
            "to", "in", "on", "a", "an", "me", "we", "please", "hello", "hi", "there", "long"));

    private ChatRoutes() {
    }

    static void register(Routes r, State s) {
        // ---- smart agent: robot chat ----
        r.add("robot/smartAgent/startChat", call -> {
            JsonObject session = new JsonObject();
            session.addProperty("id", "rs" + s.newId());
            session.addProperty("loginName", call.user() == null ? "" : str(call.user(), "loginName"));
            s.list("robotSessions").add(session);
            return Call.ok(str(session, "id"));
        });
        r.add("robot/smartAgent/getQuickQuestionList", call -> {
            List<JsonObject> faqs = s.filter("chatFaqs", f -> true);
            faqs.sort(Comparator.comparingInt((JsonObject f) -> intOf(f, "browseCount")).reversed());
            int pageSize = call.intParam("pageSize", 6);
            List<Object> data = new ArrayList<>();
            for (JsonObject f : State.page(faqs, call.intParam("pageNum", 0) + 1, pageSize)) {
                data.add(quickQuestion(f, call.intParam("pageNum", 0), pageSize));
            }
            return Call.data(data);
        });
        r.add("robot/smartAgent/sendMessage", call -> {
            String question = str(call.param("msgContent")).trim();
            if (question.isEmpty()) {
                return Call.fail(400, "Please enter your question");
            }
            List<JsonObject> best = bestFaqs(s, question);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("sendName", "Robot");
            if (best.isEmpty()) {
                message.put("message", "Sorry, I found no answer for \"" + question + "\". Tap the agent chat to ask a person.");
            } else if (best.size() == 1) {
                message.put("message", str(best.get(0), "answer"));
                message.put("indMsgId", robotAnswer(s, call, best.get(0)));
            } else {
                List<Object> questions = new ArrayList<>();
                for (JsonObject f : best) {
                    questions.add(quickQuestion(f, 0, best.size()));
                }
                message.put("message", Routes.GSON.toJson(questions));
            }
            return Call.data(message);
        });
        r.add("robot/smartAgent/getQuestionAnswerById", call -> {
            JsonObject faq = s.find("chatFaqs", "id", str(call.param("id")));
            if (faq == null) {
                return Call.fail(404, "No such question");
            }
            faq.addProperty("browseCount", intOf(faq, "browseCount") + 1);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", robotAnswer(s, call, faq));
            answer.put("industryAnswer", str(faq, "answer"));
            return Call.data(answer);
        });
        r.add("robot/smartAgent/accessAnswer", call -> {
            JsonObject answer = s.find("robotAnswers", "id", str(call.param("indMsgId")));
            if (answer == null) {
                return Call.fail(404, "No such answer");
            }
            if (answer.has("isSolve")) {
                return Call.fail(201, "This answer has been rated");
            }
            boolean solved = "1".equals(call.param("isSolve"));
            answer.addProperty("isSolve", solved ? 1 : 0);
            JsonObject faq = s.find("chatFaqs", "id", str(answer, "faqId"));
            if (faq != null) {
                String counter = solved ? "solvedCount" : "unsolvedCount";
                faq.addProperty(counter, intOf(faq, counter) + 1);
            }
            return Call.ok(null);
        });

        // ---- smart agent: FAQ ----
        r.add("robot/faq/getQuestionList", call -> {
            String type = str(call.param("type"));
            Set<String> words = words(str(call.param("search")));
            List<Object> result = new ArrayList<>();
            for (JsonObject f : s.filter("chatFaqs", f -> type.isEmpty() || type.equals(str(f, "type")))) {
                if (!words.isEmpty() && !containsAny(words(str(f, "question") + " " + str(f, "answer") + " " + str(f, "keywords")), words)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", intOf(f, "id"));
                item.put("question", str(f, "question"));
                item.put("answer", "<p>" + str(f, "answer") + "</p>");
                result.add(item);
            }
            return Call.ok(result);
        });
        r.add("robot/faq/addQuestionCount", call -> {
            JsonObject faq = s.find("chatFaqs", "id", str(call.param("id")));
            String counter = "1".equals(call.param("countType")) ? "browseCount"
                    : "2".equals(call.param("countType")) ? "solvedCount"
                    : "3".equals(call.param("countType")) ? "unsolvedCount" : null;
            Map<String, Object> m = new LinkedHashMap<>();
            if (faq == null || counter == null) {
                m.put("statusCode", "CODE_404");
                m.put("message", faq == null ? "No such question" : "Unknown count type");
                m.put("result", "0");
                return m;
            }
            faq.addProperty(counter, intOf(faq, counter) + 1);
            m.put("statusCode", "CODE_200");
            m.put("message", "success");
            m.put("result", "1");
            return m;
        });

        // ---- smart agent: order tracking ----
        r.add("robot/order/getOrderTranslateResult", call -> {
            JsonElement list = call.data.get("list");
            List<JsonObject> found = new ArrayList<>();
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject order = s.find("trackedOrders", "cjorder_id", e.getAsString().trim());
                    if (order != null && !found.contains(order)) {
                        found.add(order);
                    }
                }
            }
            return Call.ok(found);
        });

        // ---- agent chat (HTTP side) ----
        r.add("message/chat/getUnReadMessageCount", call -> {
            JsonObject group = s.find("chatGroups", "customerName", str(call.param("loginName")));
            int unread = 0;
            if (group != null) {
                for (JsonObject m : messagesOf(s, group)) {
                    if (!str(group, "customerName").equals(str(m, "fromProductId")) && !bool(m, "customerRead")) {
                        unread++;
                    }
                }
            }
            return Call.data(unread);
        });
        r.add("message/chat/updateUnReadMessageStatus", call -> {
            JsonObject group = s.find("chatGroups", "customerName", str(call.param("loginName")));
            if (group == null) {
                return Call.fail(404, "No conversation");
            }
            for (JsonObject m : messagesOf(s, group)) {
                m.addProperty("customerRead", true);
            }
            return Call.ok(null);
        });
        r.add("message/chat/getOnLineAllUser", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (JsonObject c : s.filter("chatClients", c -> true)) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("appStatus", intOf(c, "appStatus"));
                data.put(str(c, "loginName"), user);
            }
            Map<String, Object> m = Call.fail(200, "success");
            m.put("resultCode", 200);
            m.put("data", data);
            return m;
        });
        r.add("message/im/getHistoryMessageList", call -> {
            JsonObject group = s.find("chatGroups", "customerId", str(call.param("fromUserId")));
            List<JsonObject> messages = group == null ? new ArrayList<>() : between(s, group, call);
            messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("longTime").getAsLong()).reversed());
            List<Object> page = new ArrayList<>();
            for (JsonObject m : State.page(messages, call.intParam("pageNum", 0) + 1, call.intParam("pageSize", 20))) {
                page.add(historyMessage(m));
            }
            return Call.data(page);
        });
        r.add("message/im/getHistoryMessageCount", call -> {
            JsonObject group = s.find("chatGroups", "customerId", str(call.param("fromUserId")));
            return Call.ok(String.valueOf(group == null ? 0 : between(s, group, call).size()));
        });
        r.add("message/chat/translateMessage", call -> translate(s, call));
        r.add("message/chat/hasGrade", call -> {
            JsonObject grade = grade(s, str(call.param("accountName")), str(call.param("employeeName")));
            return grade == null ? Call.fail(0, "Not rated yet") : Call.fail(1, "You have rated this agent");
        });
        r.add("message/chat/grade", call -> {
            String customer = str(call.param("accountName"));
            String agent = str(call.param("employeeName"));
            int score = call.intParam("grade", 0);
            if (s.find("chatAgents", "loginName", agent) == null) {
                return rating("0", null, "No such agent");
            }
            if (score < 1 || score > 5) {
                return rating("0", null, "Please choose a score from 1 to 5");
            }
            if (grade(s, customer, agent) != null) {
                return rating("0", null, "You have rated this agent");
            }
            JsonObject grade = new JsonObject();
            grade.addProperty("accountName", customer);
            grade.addProperty("employeeName", agent);
            grade.addProperty("grade", score);
            grade.addProperty("leaves", str(call.param("leaves")));
            s.list("chatGrades").add(grade);
            return rating("1", "Submit Success.", null);
        });
        r.add("message/chat/suggest", call -> {
            String text = str(call.param("suggest")).trim();
            String type = str(call.param("type"));
            if (s.find("chatAgents", "loginName", str(call.param("employeeName"))) == null) {
                return rating("0", null, "No such agent");
            }
            if (text.isEmpty()) {
                return rating("0", null, "Please tell us more");
            }
            if (!"Complain".equals(type) && !"Suggestion".equals(type)) {
                return rating("0", null, "Unknown type");
            }
            JsonObject suggest = new JsonObject();
            suggest.addProperty("accountName", str(call.param("accountName")));
            suggest.addProperty("employeeName", str(call.param("employeeName")));
            suggest.addProperty("type", type);
            suggest.addProperty("suggest", text);
            s.list("chatSuggestions").add(suggest);
            return rating("1", "Submit Success.", null);
        });

        // ---- supplier chat ----
        r.add("supplierChat/chat/bindSupport", call -> {
            JsonObject account = s.find("supplierChatAccounts", "supplierId", str(call.param("supplierId")));
            String userId = str(call.param("userId"));
            if (account == null) {
                return Call.fail(404, "This supplier has no chat");
            }
            if (userId.isEmpty()) {
                return Call.fail(202, "Please sign in first");
            }
            String groupId = "sg-" + str(account, "supplierId") + "-" + userId;
            if (s.find("supplierChatGroups", "groupId", groupId) == null) {
                JsonObject group = new JsonObject();
                group.addProperty("groupId", groupId);
                group.addProperty("userId", userId);
                group.addProperty("loginName", str(call.param("loginName")));
                group.addProperty("supplierAccountId", str(account, "supplierAccountId"));
                s.list("supplierChatGroups").add(group);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("supplierAccountId", str(account, "supplierAccountId"));
            data.put("supplierLoginName", str(account, "supplierLoginName"));
            data.put("groupId", groupId);
            data.put("logoUrl", str(account, "logoUrl"));
            return Call.data(data);
        });
        r.add("supplierChat/message/getHistoryMessageList", call -> {
            JsonObject group = s.find("supplierChatGroups", "groupId", str(call.param("groupId")));
            if (group == null || !str(group, "userId").equals(str(call.param("userId")))) {
                return Call.fail(404, "No such chat");
            }
            List<JsonObject> messages = s.filter("supplierChatMessages", m -> str(group, "groupId").equals(str(m, "groupId")));
            messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("mineCreateLong").getAsLong()));
            int end = messages.size();
            String last = str(call.param("lastMessageId"));
            if (!last.isEmpty()) {
                end = 0;
                for (int i = 0; i < messages.size(); i++) {
                    if (last.equals(str(messages.get(i), "id"))) {
                        end = i;
                    }
                }
            }
            int pageSize = call.intParam("pageSize", 20);
            List<Object> page = new ArrayList<>();
            for (JsonObject m : messages.subList(Math.max(0, end - pageSize), end)) {
                page.add(supplierMessage(m));
            }
            return Call.data(page);
        });
        r.add("supplierChat/message/sendMessage", call -> {
            JsonObject group = s.find("supplierChatGroups", "groupId", str(call.param("groupId")));
            JsonObject sender = object(call.data, "sender");
            JsonObject body = object(call.data, "message");
            String text = str(body, "messageContent").trim();
            if (group == null || !str(group, "userId").equals(str(sender, "userId"))) {
                return Call.fail(404, "No such chat");
            }
            if (text.isEmpty()) {
                return Call.fail(400, "The message is empty");
            }
            JsonObject message = addSupplierMessage(s, group, str(sender, "userId"), str(sender, "loginName"),
                    str(group, "supplierAccountId"), intOf(body, "messageType") == 0 ? 1 : intOf(body, "messageType"), text);
            if (intOf(message, "messageType") == 1) {
                // the supplier answers from the FAQ by the question's words, over the socket
                String answer = agentAnswer(s, text);
                JsonObject account = s.find("supplierChatAccounts", "supplierAccountId", str(group, "supplierAccountId"));
                if (answer != null && account != null) {
                    JsonObject reply = addSupplierMessage(s, group, str(account, "supplierAccountId"), str(account, "supplierLoginName"),
                            str(group, "userId"), 1, answer);
                    ChatSocketServer.get(s).pushSupplierChat("sendMessage", str(sender, "loginName"), supplierMessage(reply));
                }
            }
            return Call.data(supplierMessage(message));
        });
        r.add("supplierChat/message/recallMessage", call -> {
            JsonObject message = s.find("supplierChatMessages", "id", str(call.param("messageId")));
            if (message == null || !str(message, "groupId").equals(str(call.param("groupId")))) {
                return Call.fail(404, "No such message");
            }
            if (!str(message, "senderId").equals(str(call.param("userId")))) {
                return Call.fail(403, "Only your own messages can be recalled");
            }
            if (intOf(message, "messageStatus") == 80) {
                return Call.fail(201, "The message was recalled already");
            }
            if (System.currentTimeMillis() / 1000 - message.get("mineCreateLong").getAsLong() > 180) {
                return Call.fail(201, "Messages older than 3 minutes cannot be recalled");
            }
            message.addProperty("messageStatus", 80);
            message.addProperty("messageContent", "");
            return Call.data(supplierMessage(message));
        });
        r.add("supplierChat/message/translateMessage", call -> translate(s, call));
    }

    // ---- the robot's and agents' answers ----

    /** The FAQ entries that share the most words with the question; empty when none shares one. */
    static List<JsonObject> bestFaqs(State s, String question) {
        Set<String> asked = words(question);
        List<JsonObject> best = new ArrayList<>();
        int top = 0;
        for (JsonObject f : s.filter("chatFaqs", f -> true)) {
            Set<String> known = words(str(f, "question") + " " + str(f, "keywords").replace(',', ' '));
            int score = 0;
            for (String w : asked) {
                if (known.contains(w)) {
                    score++;
                }
            }
            if (score > top) {
                top = score;
                best.clear();
            }
            if (score == top && score > 0) {
                best.add(f);
            }
        }
        return best;
    }

    /** An agent's answer to the question: the best FAQ answer, or the questions to choose from; null when nothing fits. */
    static String agentAnswer(State s, String question) {
        List<JsonObject> best = bestFaqs(s, question);
        if (best.isEmpty()) {
            return null;
        }
        if (best.size() == 1) {
            return str(best.get(0), "answer");
        }
        StringBuilder b = new StringBuilder("Do you mean:");
        for (JsonObject f : best) {
            b.append(' ').append(str(f, "question"));
        }
        return b.toString();
    }

    /** Records an answer the robot gave, so it can be rated once; returns its id. */
    private static String robotAnswer(State s, Call call, JsonObject faq) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "ra" + s.newId());
        answer.addProperty("faqId", str(faq, "id"));
        answer.addProperty("loginName", call.user() == null ? "" : str(call.user(), "loginName"));
        s.list("robotAnswers").add(answer);
        return str(answer, "id");
    }

    private static Map<String, Object> quickQuestion(JsonObject f, int pageNum, int pageSize) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("id", str(f, "id"));
        q.put("pageNum", pageNum);
        q.put("pageSize", pageSize);
        q.put("industryType", intOf(f, "type"));
        q.put("industryFrom", "1");
        q.put("industryStatus", 1);
        q.put("browseCount", intOf(f, "browseCount"));
        q.put("industryQuestion", str(f, "question"));
        q.put("industryAnswer", str(f, "answer"));
        q.put("industryKeyword", str(f, "keywords"));
        return q;
    }

    // ---- agent chat ----

    /** The customer's conversation, made (with the first online agent) at the first chat. */
    static JsonObject chatGroupOf(State s, String loginName, int customerType) {
        JsonObject group = s.find("chatGroups", "customerName", loginName);
        if (group != null) {
            return group;
        }
        JsonObject account = s.find("accounts", "loginName", loginName);
        JsonObject guest = s.find("chatGuests", "userName", loginName);
        group = new JsonObject();
        group.addProperty("groupId", Integer.parseInt(s.newId()));
        group.addProperty("groupName", loginName);
        group.addProperty("customerName", loginName);
        group.addProperty("customerId", account != null ? str(account, "id") : guest != null ? str(guest, "ID") : loginName);
        group.addProperty("customerType", customerType == 0 ? 1 : customerType);
        group.addProperty("open", true);
        JsonArray agents = new JsonArray();
        for (JsonObject agent : s.filter("chatAgents", a -> bool(a, "online") && intOf(a, "isAdmin") != 2)) {
            agents.add(str(agent, "loginName"));
            break;
        }
        group.add("agents", agents);
        s.list("chatGroups").add(group);
        return group;
    }

    /** The conversation's agents who are online, in the order the conversation names them. */
    static List<JsonObject> onlineAgents(State s, JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        if (group.has("agents")) {
            for (JsonElement name : group.getAsJsonArray("agents")) {
                JsonObject agent = s.find("chatAgents", "loginName", name.getAsString());
                if (agent != null && bool(agent, "online")) {
                    out.add(agent);
                }
            }
        }
        return out;
    }

    static Map<String, Object> member(JsonObject agent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(agent, "id"));
        m.put("loginName", str(agent, "loginName"));
        m.put("customerType", intOf(agent, "customerType"));
        m.put("isAdmin", intOf(agent, "isAdmin"));
        m.put("img", str(agent, "img"));
        m.put("type", 0);
        m.put("youTubVideo", str(agent, "youTubVideo"));
        return m;
    }

    static JsonObject addChatMessage(State s, JsonObject group, String fromUserId, String fromName, String sender, String msgType, String content, boolean read) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "im-" + s.newId());
        m.addProperty("groupId", intOf(group, "groupId"));
        m.addProperty("fromUserId", fromUserId);
        m.addProperty("fromProductId", fromName);
        m.addProperty("sender", sender);
        m.addProperty("msgType", msgType);
        m.addProperty("msgContent", content);
        m.addProperty("longTime", System.currentTimeMillis() / 1000);
        m.addProperty("appMsgCount", messagesOf(s, group).size() + 1);
        m.addProperty("chatType", "");
        m.addProperty("customerRead", read);
        s.list("chatMessages").add(m);
        return m;
    }

    private static List<JsonObject> messagesOf(State s, JsonObject group) {
        int groupId = intOf(group, "groupId");
        return s.filter("chatMessages", m -> intOf(m, "groupId") == groupId);
    }

    /** The conversation's messages within longTimeStart and longTimeEnd (seconds), where given. */
    private static List<JsonObject> between(State s, JsonObject group, Call call) {
        long start = longParam(call, "longTimeStart", 0L);
        long end = longParam(call, "longTimeEnd", Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messagesOf(s, group)) {
            long t = m.get("longTime").getAsLong();
            if (t >= start && t <= end) {
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> historyMessage(JsonObject m) {
        Map<String, Object> h = new LinkedHashMap<>();
        for (String key : new String[]{"id", "fromUserId", "fromProductId", "sender", "msgType", "msgContent", "chatType"}) {
            h.put(key, str(m, key));
        }
        h.put("groupId", intOf(m, "groupId"));
        h.put("longTime", m.get("longTime").getAsLong());
        h.put("appMsgCount", intOf(m, "appMsgCount"));
        h.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(m.get("longTime").getAsLong() * 1000)));
        h.put("isRead", bool(m, "customerRead") ? "1" : "0");
        return h;
    }

    private static JsonObject grade(State s, String customer, String agent) {
        for (JsonObject g : s.filter("chatGrades", g -> customer.equals(str(g, "accountName")) && agent.equals(str(g, "employeeName")))) {
            return g;
        }
        return null;
    }

    private static Map<String, Object> rating(String status, String success, String error) {
        Map<String, Object> m = Call.fail(200, "success");
        m.put("status", status);
        m.put("success", success);
        m.put("error", error);
        return m;
    }

    /** Translation by the word list of the target language in seed/chat.json; words it lacks stay. */
    private static Map<String, Object> translate(State s, Call call) {
        String text = ChatSocketServer.decode(str(call.param("messageContent")));
        String language = str(call.param("translateLanguages"));
        if (text.trim().isEmpty() || language.isEmpty()) {
            return Call.fail(400, "Nothing to translate");
        }
        JsonObject words = s.object("chatGlossary").has(language) ? s.object("chatGlossary").getAsJsonObject(language) : new JsonObject();
        StringBuilder out = new StringBuilder();
        for (String token : text.split("(?<=\\W)|(?=\\W)")) {
            JsonElement w = words.get(token.toLowerCase(Locale.US));
            out.append(w == null ? token : w.getAsString());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", "tr" + s.newId());
        data.put("messageId", str(call.param("messageId")));
        data.put("messageSyetem", call.intParam("messageSyetem", 1));
        data.put("messageContent", text);
        data.put("translateLanguages", language);
        data.put("translateContent", out.toString());
        data.put("translateUserId", str(call.param("translateUserId")));
        data.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return Call.data(data);
    }

    // ---- supplier chat ----

    private static JsonObject addSupplierMessage(State s, JsonObject group, String fromId, String fromName, String toId, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "sm-" + s.newId());
        m.addProperty("groupId", str(group, "groupId"));
        m.addProperty("senderId", fromId);
        m.addProperty("senderName", fromName);
        m.addProperty("receiverId", toId);
        m.addProperty("receiverName", "");
        m.addProperty("messageType", type);
        m.addProperty("messageContent", content);
        m.addProperty("mineCreateLong", System.currentTimeMillis() / 1000);
        m.addProperty("messageStatus", 0);
        s.list("supplierChatMessages").add(m);
        return m;
    }

    private static Map<String, Object> supplierMessage(JsonObject m) {
        Map<String, Object> sender = new LinkedHashMap<>();
        sender.put("userId", str(m, "senderId"));
        sender.put("loginName", str(m, "senderName"));
        sender.put("system", 1);
        sender.put("equipment", 2);
        Map<String, Object> receiver = new LinkedHashMap<>();
        receiver.put("userId", str(m, "receiverId"));
        receiver.put("loginName", str(m, "receiverName"));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", str(m, "id"));
        message.put("messageType", intOf(m, "messageType"));
        message.put("messageContent", str(m, "messageContent"));
        message.put("mineCreateLong", m.get("mineCreateLong").getAsLong());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("groupId", str(m, "groupId"));
        out.put("sender", sender);
        out.put("receiver", receiver);
        out.put("message", message);
        out.put("messageStatus", intOf(m, "messageStatus"));
        return out;
    }

    // ---- helpers ----

    /** The text's lower-case words of two or more letters, less the stop words. */
    static Set<String> words(String text) {
        Set<String> out = new HashSet<>();
        for (String w : text.toLowerCase(Locale.US).split("[^a-z0-9]+")) {
            if (w.length() > 1 && !STOP_WORDS.contains(w)) {
                out.add(w.length() > 3 && w.endsWith("s") ? w.substring(0, w.length() - 1) : w);
            }
        }
        return out;
    }

    private static boolean containsAny(Set<String> have, Set<String> wanted) {
        for (String w : wanted) {
            if (have.contains(w)) {
                return true;
            }
        }
        return false;
    }

    private static long longParam(Call call, String name, long orElse) {
        try {
            String v = call.param(name);
            return v == null || v.isEmpty() ? orElse : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ignored) {
                return new JsonObject();
            }
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(String value) {
        return value == null ? "" : value;
    }

    /** State.str, which str(String) above hides in this class. */
    private static String str(JsonObject o, String key) {
        return State.str(o, key);
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }
}
