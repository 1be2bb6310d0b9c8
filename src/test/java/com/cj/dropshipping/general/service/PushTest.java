/*
 * Checks push handling in the app under Robolectric. One test checks that the push client id in
 * Constants is registered in the State's "pushClients" list at start, and again with the user id
 * after signing in through LoginActivity. The other delivers built push payloads and checks which
 * activity each one starts. push builds a payload as JSON text; click empties the queue of started
 * activities, delivers the payload through PushManager and returns the next started intent.
 * Screens are told apart only by the class name in that intent.
 */
package com.cj.dropshipping.general.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cj.accountmoudle.ui.activity.LoginActivity;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.chat.ListMainChatActivity;
import com.cj.dropshipping.general.activity.chat.SupportChatActivity;
import com.cj.dropshipping.general.activity.forum.ArticleDetailActivity2;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.subscribe.SubscribeSortActivity;
import com.cj.dropshipping.general.activity.notifs.CJNotificationDetailActivity;
import com.cj.dropshipping.general.activity.notifs.ToDoOrverdueActivity;
import com.cj.dropshipping.general.activity.notifs.ToDoUnsyncedActivity;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import moudle.cj.common.Constants;
import standin.State;

/** Push: the stand-in's client id is registered, sent again after sign-in; a clicked push opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Scans every "pushClients" record; a null userId matches on client id alone, while a given
     * userId needs the record to carry that exact userId, so a record without one never matches a
     * user.
     */
    private static boolean registered(State state, String clientId, String userId) {
        for (JsonElement e : state.list("pushClients")) {
            JsonObject c = e.getAsJsonObject();
            if (clientId.equals(c.get("clientId").getAsString()) && (userId == null || (c.has("userId") && userId.equals(c.get("userId").getAsString())))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void clientIdIsRegisteredAtStartAndSentAfterSignIn() {
        State state = StandIn.server();
        // Emptying the id first means the wait below only passes once the push service sets an id
        // during this start.
        Constants.GetuiClientId = "";
        Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor("a client id from the push service", () -> !Constants.GetuiClientId.isEmpty());
        String clientId = Constants.GetuiClientId;
        StandIn.waitFor("the device registered", () -> registered(state, clientId, null));
        // The app version stored at the first registration, compared with the one stored after
        // sign-in.
        String version = clientOf(state, clientId).get("appVersion").getAsString();

        // sign in as a user does; the sign-in screen then sends the id with the account
        Application app = RuntimeEnvironment.getApplication();
        // LoginActivity is built only after a Facebook application id and a Google Play services
        // version in the package meta-data are set.
        FacebookSdk.setApplicationId("100000000000000");
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // The package may have no meta-data bundle, so one is created before putInt writes to it.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        LoginActivity.startLoginActivity(app, false);
        // The intent that LoginActivity.startLoginActivity started is taken from the application's
        // shadow and used to build the screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(com.cj.accountmoudle.R.id.et_email)).setText("demo_buyer");
        ((EditText) login.findViewById(com.cj.accountmoudle.R.id.etPassword)).setText("Demo1234");
        login.findViewById(com.cj.accountmoudle.R.id.loginView).performClick();
        // A non-empty token in Constants marks the sign-in as done.
        StandIn.waitFor("sign-in", () -> !Constants.token.isEmpty());
        // The first stored account is taken as the signed-in user.
        String userId = state.list("accounts").get(0).getAsJsonObject().get("id").getAsString();
        // Polls at most 100 times, idling the main looper 100 ms each round, so the user-bound
        // registration gets about 10 seconds of looper time; the loop stops as soon as it is
        // found.
        for (int i = 0; i < 100 && !registered(state, clientId, userId); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StandIn.waitFor("looper", () -> true);
        }
        assertTrue(registered(state, clientId, userId));
        // the same app version at start and after sign-in
        assertEquals("1.41.0", version);
        assertEquals(version, clientOf(state, clientId).get("appVersion").getAsString());
    }

    /**
     * Returns the "pushClients" record whose clientId field equals the given id.
     */
    private static JsonObject clientOf(State state, String clientId) {
        return state.find("pushClients", "clientId", clientId);
    }

    /**
     * params is stored as a string field holding JSON text, not as a nested object, and may be
     * empty.
     */
    private static String push(String target, String params, String version) {
        JsonObject m = new JsonObject();
        m.addProperty("target", target);
        m.addProperty("params", params);
        m.addProperty("app_version", version);
        return m.toString();
    }

    private static Intent click(Application app, String payload) {
        // getNextStartedActivity removes one intent per call, so looping until null empties the
        // queue and the returned intent belongs to this push alone.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens started earlier
        }
        // deliver must accept the UTF-8 bytes of the payload, or the test fails here.
        assertTrue(PushManager.getInstance().deliver(app, payload.getBytes(StandardCharsets.UTF_8)));
        // Idles the main looper for 1100 ms so work queued by the push can run; if no screen was
        // started, the method returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachQuickEnterTargetOpensItsScreen() {
        State state = StandIn.server();
        String me = StandIn.signIn().get("id").getAsString();
        Application app = RuntimeEnvironment.getApplication();
        // with the app closed, a push starts MainActivity, which then opens the push's screen
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // The intent started for this push is used to build MainActivity below, which must then
        // open the chat list itself.
        Intent cold = click(app, push("cjChat", "{\"userId\":\"" + me + "\"}", "1.41.0"));
        assertEquals(MainActivity.class.getName(), cold.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, cold).setup().get();
        // Each poll idles 100 ms and takes one started intent, so intents for other screens are
        // consumed and skipped until the chat list appears.
        StandIn.waitFor("the chat list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && ListMainChatActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Waits until Constants holds a client id before the table of pushes is delivered.
        StandIn.waitFor("the push service", () -> !Constants.GetuiClientId.isEmpty());

        // Each row holds a push target, its params JSON and the class name the push must start;
        // where a case has userId or toUserId, it carries the signed-in user's id.
        String[][] cases = {
                {"subscribe", "{\"push_id\":\"ps-41\",\"userId\":\"" + me + "\"}", SubscribeSortActivity.class.getName()},
                {"cjChat", "{\"userId\":\"" + me + "\"}", ListMainChatActivity.class.getName()},
                {"supplierChat", "{\"userId\":\"" + me + "\",\"supplierId\":\"s801\"}", SupportChatActivity.class.getName()},
                {"fromCJ", "{\"notificationId\":\"n501\",\"toUserId\":\"" + me + "\"}", CJNotificationDetailActivity.class.getName()},
                {"h5", "{\"url_path\":\"https://app.shop.example/promo/winter\"}", WebViewActivity.class.getName()},
                {"dispute", "{\"orderId\":\"o7001\",\"toUserId\":\"" + me + "\"}", OrderASServiceViewActivity.class.getName()},
                {"overdueOrder", "{\"orderId\":\"o7001\",\"toUserId\":\"" + me + "\"}", ToDoOrverdueActivity.class.getName()},
                {"syncFailedOrder", "{\"orderId\":\"o7001\",\"toUserId\":\"" + me + "\"}", ToDoUnsyncedActivity.class.getName()},
                {"standinsideletter", "{}", MainActivity.class.getName()},
                // a like on the user's forum article
                {"elitesNotifs", "{\"toUserId\":\"" + me + "\",\"userId\":\"" + me + "\",\"articleId\":\"a-push-1\",\"operationType\":2}", ArticleDetailActivity2.class.getName()},
        };
        // The target is the assertion message, so a failure names the push that opened the wrong
        // screen or none.
        for (String[] c : cases) {
            Intent opened = click(app, push(c[0], c[1], "1.41.0"));
            assertNotNull(c[0], opened);
            assertEquals(c[0], c[2], opened.getComponent().getClassName());
        }
        // the subscription push's id was reported as opened
        StandIn.waitFor("push opened", () -> state.find("pushOpened", "pushId", "ps-41") != null);
        // the CJ notice push names the notice
        assertEquals("n501", click(app, push("fromCJ", "{\"notificationId\":\"n501\",\"toUserId\":\"" + me + "\"}", "1.41.0"))
                .getStringExtra(CJNotificationDetailActivity.START_ACTIVITY_ID));

        // another user's push, or one for a newer app version, opens nothing but the notifications tab
        ViewPager pager = main.findViewById(R.id.vp_main);
        // A push for another user starts nothing, and MainActivity instead moves its main pager to
        // index 2.
        assertNull(click(app, push("dispute", "{\"orderId\":\"o7001\",\"toUserId\":\"someone-else\"}", "1.41.0")));
        StandIn.waitFor("notifications tab", () -> pager.getCurrentItem() == 2);
        // so does a push without params
        pager.setCurrentItem(0, false);
        // The pager was put back on index 0 first, so the next wait proves a fresh move rather
        // than the earlier one.
        assertNull(click(app, push("dispute", "", "1.41.0")));
        StandIn.waitFor("notifications tab again", () -> pager.getCurrentItem() == 2);
        // For the newer version only the empty start is checked; the pager is not checked here.
        assertNull(click(app, push("overdueOrder", "{\"toUserId\":\"" + me + "\"}", "9.0.0")));

        // signed out, a push for the user's notice asks for sign-in first
        StandIn.server();
        // The started class name must end in LoginActivity; only the suffix is compared.
        Intent gate = click(app, push("fromCJ", "{\"notificationId\":\"n501\",\"toUserId\":\"" + me + "\"}", "1.41.0"));
        assertNotNull(gate);
        assertTrue(gate.getComponent().getClassName(), gate.getComponent().getClassName().endsWith("LoginActivity"));
    }
}
