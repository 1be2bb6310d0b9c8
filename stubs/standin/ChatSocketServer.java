/*
 * Part of the stand-in server (see StandInServer): the chat sockets, which cannot be had. The app
 * speaks socket.io (io.socket.client 1.0.0, Engine.IO 3) to SOCKET_IO_URL (agent chat,
 * IMSocketService) and SOCKET_SUPPORT_URL (supplier chat, SupportChatActivity), both https on 443,
 * where the HTTP stand-in already listens. So a netty-socketio server listens on 127.0.0.1 at a free
 * port in plain HTTP, and the HTTP stand-in forwards each request under /socket.io/ to it (see
 * Routes.dispatch): the client then talks long-polling through the forward, and its try to upgrade
 * to a WebSocket is refused, so it stays on polling, which Engine.IO allows.
 *
 * Agent chat: all traffic is the event "CMD". The app's commands createChat, roomChat, withdrawMsg
 * and updateChatStatus are answered as an agent desk would, from the state (chatGroups,
 * chatMessages, chatAgents in seed/chat.json): createChat gives the customer's conversation and
 * its online agents (and onlineList_ERP, the agents online); a roomChat is stored and comes back
 * acknowledged (same fixType, with the server id), and the agent answers from the FAQ by the
 * question's words; a message to a closed conversation is dropped (no acknowledgement); a recall
 * of one's own message within 3 minutes empties it and marks it recalled (chatType 80);
 * updateChatStatus records whether the app is in front. A second connection of the same customer
 * pushes the first one off with dropLine. Supplier chat: messages go over HTTP (ChatRoutes); the
 * supplier's answers and recalls reach the app as the events "sendMessage" and
 * "messageWithdrawal".
 */
package standin;

import static standin.State.intOf;
import static standin.State.str;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.AckArgs;
import com.corundumstudio.socketio.protocol.Event;
import com.corundumstudio.socketio.protocol.JsonSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ChatSocketServer {

    private static ChatSocketServer instance;

    private final State state;
    private final SocketIOServer server;
    private final int port;
    private final OkHttpClient forward = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    /** Agent-chat connections by the customer's login name (clientid). */
    private final Map<String, SocketIOClient> customers = new ConcurrentHashMap<>();
    /** Supplier-chat connections by the user's login name. */
    private final Map<String, SocketIOClient> supplierChatUsers = new ConcurrentHashMap<>();

    private ChatSocketServer(State state) throws IOException {
        this.state = state;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.POLLING);
        // A poll is answered at least once per ping, well within the client's 10 s read timeout.
        config.setPingInterval(3000);
        config.setPingTimeout(20000);
        // the build's jackson-core is older than netty-socketio's Jackson support needs: Gson reads and writes
        config.setJsonSupport(new GsonJsonSupport());
        server = new SocketIOServer(config);
        server.addConnectListener(this::onConnect);
        server.addDisconnectListener(client -> {
            customers.values().remove(client);
            supplierChatUsers.values().remove(client);
        });
        server.addEventListener("CMD", Object.class, (client, data, ack) -> onCommand(client, data));
        server.start();
    }

    static synchronized ChatSocketServer get(State state) {
        if (instance == null) {
            try {
                instance = new ChatSocketServer(state);
            } catch (IOException e) {
                throw new IllegalStateException("chat socket stand-in did not start", e);
            }
        }
        return instance;
    }

    /** Passes a request under /socket.io/ to the socket.io server and its answer back. */
    MockResponse forward(RecordedRequest request) {
        String query = request.getRequestUrl().encodedQuery();
        String url = "http://127.0.0.1:" + port + "/socket.io/" + (query == null ? "" : "?" + query);
        if ("websocket".equals(request.getRequestUrl().queryParameter("transport"))) {
            return new MockResponse().setResponseCode(400).setBody("polling only");
        }
        Request.Builder builder = new Request.Builder().url(url);
        if ("POST".equals(request.getMethod())) {
            String type = request.getHeader("Content-Type");
            builder.post(RequestBody.create(type == null ? null : MediaType.parse(type), request.getBody().readByteArray()));
        }
        try (Response response = forward.newCall(builder.build()).execute()) {
            MockResponse answer = new MockResponse().setResponseCode(response.code());
            String type = response.header("Content-Type");
            if (type != null) {
                answer.setHeader("Content-Type", type);
            }
            okio.Buffer body = new okio.Buffer();
            body.write(response.body().bytes());
            return answer.setBody(body);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(502).setBody(String.valueOf(e.getMessage()));
        }
    }

    // ---- connections ----

    private void onConnect(SocketIOClient client) {
        String clientId = client.getHandshakeData().getSingleUrlParam("clientid");
        String supplierChatUser = client.getHandshakeData().getSingleUrlParam("loginName");
        if (clientId != null && !clientId.isEmpty()) {
            SocketIOClient before = customers.put(clientId, client);
            if (before != null && before != client) {
                // the same customer signed in elsewhere: the older connection is pushed off
                before.sendEvent("CMD", cmd("dropLine", null));
            }
            synchronized (state) {
                status(clientId).addProperty("appStatus", 1);
            }
        } else if (supplierChatUser != null && !supplierChatUser.isEmpty()) {
            supplierChatUsers.put(supplierChatUser, client);
        }
    }

    private void onCommand(SocketIOClient client, Object data) {
        JsonObject command = JsonParser.parseString(Routes.GSON.toJson(data)).getAsJsonObject();
        String clientId = client.getHandshakeData().getSingleUrlParam("clientid");
        String cmd = str(command, "cmd");
        JsonObject body = inner(command, "data");
        List<Object[]> out = new ArrayList<>();
        synchronized (state) {
            switch (cmd) {
                case "createChat":
                    createChat(command, body, clientId, out);
                    break;
                case "roomChat":
                    roomChat(command, body, clientId, out);
                    break;
                case "withdrawMsg":
                    withdraw(command, body, clientId, out);
                    break;
                case "updateChatStatus":
                    status(str(body, "clientId").isEmpty() ? clientId : str(body, "clientId"))
                            .addProperty("appStatus", intOf(body, "appStatus"));
                    break;
                default:
                    break;
            }
        }
        for (Object[] event : out) {
            client.sendEvent((String) event[0], event[1]);
        }
    }

    private void createChat(JsonObject command, JsonObject body, String clientId, List<Object[]> out) {
        String loginName = str(body, "loginName").isEmpty() ? clientId : str(body, "loginName");
        JsonObject group = ChatRoutes.chatGroupOf(state, loginName, intOf(body, "customerType"));
        List<Object> members = new ArrayList<>();
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", str(group, "customerId"));
        customer.put("loginName", loginName);
        customer.put("customerType", intOf(group, "customerType"));
        customer.put("isAdmin", 0);
        customer.put("img", "");
        members.add(customer);
        List<String> online = new ArrayList<>();
        for (JsonObject agent : ChatRoutes.onlineAgents(state, group)) {
            members.add(ChatRoutes.member(agent));
            online.add(str(agent, "loginName"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("groupId", intOf(group, "groupId"));
        data.put("groupName", str(group, "groupName"));
        data.put("customerName", loginName);
        data.put("customerType", intOf(group, "customerType"));
        data.put("memberList", members);
        Map<String, Object> reply = cmd("createChat", fixType(command));
        reply.put("data", data);
        out.add(new Object[]{"CMD", reply});
        Map<String, Object> onlineList = cmd("onlineList_ERP", null);
        onlineList.put("data", online);
        out.add(new Object[]{"CMD", onlineList});
    }

    private void roomChat(JsonObject command, JsonObject body, String clientId, List<Object[]> out) {
        JsonObject group = state.find("chatGroups", "groupId", String.valueOf(intOf(body, "groupId")));
        String text = str(body, "msgContent").isEmpty() ? str(command, "message") : str(body, "msgContent");
        if (group == null || !group.has("open") || !group.get("open").getAsBoolean() || text.isEmpty()) {
            // a closed conversation, or nothing to send: dropped, so the app's wait runs out
            return;
        }
        String from = str(command, "userName").isEmpty() ? clientId : str(command, "userName");
        JsonObject message = ChatRoutes.addChatMessage(state, group, str(group, "customerId"), from, "CJ",
                str(body, "msgType").isEmpty() ? "1" : str(body, "msgType"), text, true);
        Map<String, Object> ack = cmd("roomChat", str(command, "fixType"));
        ack.put("id", str(message, "id"));
        ack.put("userId", from);
        ack.put("msgType", str(message, "msgType"));
        ack.put("message", text);
        ack.put("appMsgCount", intOf(message, "appMsgCount"));
        out.add(new Object[]{"CMD", ack});
        if (!"1".equals(str(message, "msgType"))) {
            return;
        }
        // the agent on duty answers from the FAQ by the question's words
        List<JsonObject> agents = ChatRoutes.onlineAgents(state, group);
        String answer = ChatRoutes.agentAnswer(state, decode(text));
        if (agents.isEmpty() || answer == null) {
            return;
        }
        JsonObject agent = agents.get(0);
        String encoded = encode(answer);
        JsonObject reply = ChatRoutes.addChatMessage(state, group, str(agent, "id"), str(agent, "loginName"), "ERP", "1", encoded, false);
        Map<String, Object> fix = new LinkedHashMap<>();
        fix.put("localId", UUID.randomUUID().toString());
        fix.put("name", str(agent, "loginName"));
        fix.put("from", str(agent, "loginName"));
        fix.put("time", String.valueOf(System.currentTimeMillis()));
        fix.put("aim", "");
        Map<String, Object> fixGroup = new LinkedHashMap<>();
        fixGroup.put("groupId", intOf(group, "groupId"));
        fixGroup.put("groupName", str(group, "groupName"));
        fixGroup.put("customerName", str(group, "customerName"));
        fixGroup.put("customerType", intOf(group, "customerType"));
        fix.put("group", fixGroup);
        Map<String, Object> push = cmd("roomChat", Routes.GSON.toJson(fix));
        push.put("id", str(reply, "id"));
        push.put("userId", str(agent, "loginName"));
        push.put("msgType", "1");
        push.put("message", encoded);
        push.put("appMsgCount", intOf(reply, "appMsgCount"));
        out.add(new Object[]{"CMD", push});
    }

    private void withdraw(JsonObject command, JsonObject body, String clientId, List<Object[]> out) {
        String id = str(body, "id");
        String who = str(body, "loginName").isEmpty() ? clientId : str(body, "loginName");
        JsonObject message = state.find("chatMessages", "id", id);
        if (message == null || !who.equals(str(message, "fromProductId"))) {
            return;
        }
        boolean inTime = System.currentTimeMillis() / 1000 - message.get("longTime").getAsLong() <= 180;
        if (inTime) {
            message.addProperty("chatType", "80");
            message.addProperty("msgContent", "");
        }
        Map<String, Object> recalled = new LinkedHashMap<>();
        recalled.put("id", id);
        recalled.put("groupId", intOf(message, "groupId"));
        recalled.put("loginName", who);
        recalled.put("sender", str(message, "sender"));
        recalled.put("customerType", intOf(body, "customerType"));
        Map<String, Object> reply = cmd("withdrawMsg", str(command, "fixType"));
        reply.put("data", Routes.GSON.toJson(recalled));
        reply.put("isTimeOut", inTime ? 1 : 0);
        out.add(new Object[]{"CMD", reply});
    }

    // ---- supplier chat pushes (called by ChatRoutes under the state's lock) ----

    /**
     * Sends the supplier's message to the user's supplier-chat connection, if one is open. The
     * client polls, and socket.io closes each poll's channel once answered: between two polls the
     * channel is shut, and socket.io keeps the event for the next poll, so it is sent regardless.
     */
    void pushSupplierChat(String event, String userLoginName, Object message) {
        SocketIOClient client = supplierChatUsers.get(userLoginName);
        if (client != null) {
            client.sendEvent(event, message);
        }
    }

    /** netty-socketio's JSON work done with Gson: event packets are [name, args...]. */
    private static final class GsonJsonSupport implements JsonSupport {

        private final Map<String, Class<?>[]> events = new ConcurrentHashMap<>();

        @Override
        public AckArgs readAckArgs(ByteBufInputStream src, AckCallback<?> callback) throws IOException {
            List<Object> args = new ArrayList<>();
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(src, StandardCharsets.UTF_8)).getAsJsonArray()) {
                args.add(Routes.GSON.fromJson(e, Object.class));
            }
            return new AckArgs(args);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readValue(String namespaceName, ByteBufInputStream src, Class<T> valueType) throws IOException {
            JsonElement json = JsonParser.parseReader(new InputStreamReader(src, StandardCharsets.UTF_8));
            if (valueType == Event.class && json.isJsonArray()) {
                JsonArray array = json.getAsJsonArray();
                String name = array.get(0).getAsString();
                Class<?>[] types = events.get(namespaceName + "|" + name);
                List<Object> args = new ArrayList<>();
                for (int i = 1; i < array.size(); i++) {
                    Class<?> type = types != null && i - 1 < types.length ? types[i - 1] : Object.class;
                    args.add(Routes.GSON.fromJson(array.get(i), type));
                }
                return (T) new Event(name, args);
            }
            return Routes.GSON.fromJson(json, valueType);
        }

        @Override
        public void writeValue(ByteBufOutputStream out, Object value) throws IOException {
            out.write(Routes.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void addEventMapping(String namespaceName, String eventName, Class<?>... eventClass) {
            events.put(namespaceName + "|" + eventName, eventClass);
        }

        @Override
        public void removeEventMapping(String namespaceName, String eventName) {
            events.remove(namespaceName + "|" + eventName);
        }

        @Override
        public List<byte[]> getArrays() {
            return new ArrayList<>();
        }
    }

    // ---- helpers ----

    private JsonObject status(String clientId) {
        JsonObject status = state.find("chatClients", "loginName", clientId);
        if (status == null) {
            status = new JsonObject();
            status.addProperty("loginName", clientId);
            state.list("chatClients").add(status);
        }
        return status;
    }

    private static Map<String, Object> cmd(String name, String fixType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", name);
        m.put("fixType", fixType);
        return m;
    }

    private static String fixType(JsonObject command) {
        JsonElement e = command.get("fixType");
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The command's data, which the app sends as JSON text. */
    private static JsonObject inner(JsonObject command, String key) {
        JsonElement e = command.get(key);
        try {
            if (e != null && e.isJsonPrimitive()) {
                JsonElement parsed = JsonParser.parseString(e.getAsString());
                if (parsed.isJsonObject()) {
                    return parsed.getAsJsonObject();
                }
            } else if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: no data
        }
        return new JsonObject();
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (Exception e) {
            return text;
        }
    }
}
