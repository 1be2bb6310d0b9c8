/*
 * Part of the stand-in server (see StandInServer): maps each path to its handler. A request body
 * {"data":"<json>"} (BaseApiModel.getJsonDataBody) is read into Call.data; the answer is the
 * handler's object as JSON. Each area adds its handlers in its own *Routes class.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Routes extends Dispatcher {

    /** Answers one call from the request and the server's state. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Answers one call of the signed-in user. */
    public interface UserHandler {
        Object handle(Call call, JsonObject user);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The object storage's host (ServiceNetAddressPojo.BASE_URL_STORAGE): only it stores and serves objects. */
    static final String STORAGE_HOST = "storage.shop.example";

    // read by dispatch outside the state's lock, while a handler may add a path (VideoRoutes' uploads)
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final State state;

    Routes(State state) {
        this.state = state;
        ForumRoutes.register(this, state);
        AccountRoutes.register(this, state);
        PayRoutes.register(this, state);
        OrderRoutes.register(this, state);
        HomeRoutes.register(this, state);
        ProductRoutes.register(this, state);
        DropshippingRoutes.register(this, state);
        ListingRoutes.register(this, state);
        StoreRoutes.register(this, state);
        ChatRoutes.register(this, state);
        SourcingRoutes.register(this, state);
        VideoRoutes.register(this, state);
    }

    public void add(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A call that needs a signed-in user: without one the answer is Call.notLoggedIn(). */
    public void addSignedIn(String path, UserHandler handler) {
        add(path, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return Call.notLoggedIn();
            }
            return handler.handle(call, user);
        });
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getRequestUrl().encodedPath().startsWith("/socket.io/")) {
            // the chat sockets' long polls wait for data: forwarded outside the state's lock
            return ChatSocketServer.get(state).forward(request);
        }
        Call call = new Call(request, state);
        Handler handler = handlers.get(call.path);
        if (handler == null && STORAGE_HOST.equals(StoreRoutes.host(call))) {
            handler = "PUT".equals(request.getMethod()) ? Routes::storeObject : Routes::storedObject;
        }
        if (handler == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"statusCode\":404,\"message\":\"no such path: " + call.path + "\"}");
        }
        synchronized (state) {
            // answered inside the lock: an answer may hold the state's own objects, which another call may change
            Object answer = handler.handle(call);
            if (answer instanceof MockResponse) {
                return (MockResponse) answer;
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer instanceof String ? (String) answer : GSON.toJson(answer));
        }
    }

    /** Object storage (OSSService.asyncPutImage): a PUT stores the object's bytes under its path as key. */
    static Object storeObject(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("key", call.path);
        o.addProperty("size", call.request.getBodySize());
        o.addProperty("contentType", call.request.getHeader("Content-Type"));
        o.addProperty("bytes", Base64.getEncoder().encodeToString(call.request.getBody().readByteArray()));
        call.state.list("storedObjects").add(o);
        return "";
    }

    /** A GET of a stored object's key answers its bytes; any other key or method is not found. */
    static Object storedObject(Call call) {
        JsonObject o = "GET".equals(call.request.getMethod()) ? call.state.find("storedObjects", "key", call.path) : null;
        if (o == null) {
            return new MockResponse().setResponseCode(404);
        }
        MockResponse answer = new MockResponse().setBody(new Buffer().write(Base64.getDecoder().decode(o.get("bytes").getAsString())));
        return o.get("contentType").isJsonNull() ? answer : answer.setHeader("Content-Type", o.get("contentType").getAsString());
    }
}
