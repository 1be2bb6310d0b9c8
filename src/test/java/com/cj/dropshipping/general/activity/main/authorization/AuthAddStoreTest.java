/*
 * Exercises the add-store screen reached from the store list. It covers how each store type
 * changes the input fields and the Authorize button. It also covers how the callback address of
 * the authorization web page decides between success, failure and refusal. The helpers share the
 * owner from StoreSupport.newOwner and a list of activity controllers; tearDown closes every
 * screen start opened, and close removes one that finished early. authorize clears recorded
 * Intents, taps Authorize and returns the AuthWebViewActivity Intent. platform fetches that page
 * over HTTP without following redirects to learn the callback address. reach builds the web screen
 * and reports the address as loaded, and ownStore then finds the resulting record.
 */
package com.cj.dropshipping.general.activity.main.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.StoreSupport;
import com.cj.dropshipping.general.activity.web.AuthWebViewActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Authorizing a store: each platform's input, its sign-in page and the callback codes. */
@RunWith(RobolectricTestRunner.class)
public class AuthAddStoreTest {

    /**
     * Indexes of the store types in the type picker, passed to StandIn.pick by chooseType; they
     * must follow the picker's order.
     */
    private static final int SHOPIFY = 0, EBAY = 1, WIX = 2, WOO = 3, AMAZON = 4, SHIPSTATION = 5, LAZADA = 6;

    /**
     * A new owner for each test; its suffix is appended to the store names typed here, and its
     * state is where ownStore looks.
     */
    private StoreSupport.Owner owner;
    /** Screens this test opened; closed afterwards, as leaving them does, so none keeps listening. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        owner = StoreSupport.newOwner();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Takes each screen still listed down through pause, stop and destroy, in that order.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the screen; the controller is kept so teardown can
        // close it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Closes a screen that finished itself. */
    private void close(Activity screen) {
        for (ActivityController<?> c : opened) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
                // The return right after remove means the loop's iterator never advances past the
                // change, so no ConcurrentModificationException arises.
                opened.remove(c);
                return;
            }
        }
    }

    /** From the store list's add icon. */
    private AuthAddStoreActivity open() {
        // The list screen is built as if opened from the Mine page's authorization row; the add
        // screen is then built from the Intent its add icon records.
        AuthorizationActivity list = start(AuthorizationActivity.class, ListingSupport.fromMine(R.id.authorizationLayout));
        StandIn.click(list.findViewById(R.id.rightImageView));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AuthAddStoreActivity.class.getName(), intent.getComponent().getClassName());
        return start(AuthAddStoreActivity.class, intent);
    }

    private static EditText input(AuthAddStoreActivity add, int layoutId) {
        return add.findViewById(layoutId).findViewById(R.id.inputView);
    }

    private static void type(AuthAddStoreActivity add, int layoutId, String text) {
        input(add, layoutId).setText(text);
        // Runs any work posted by the text change before the caller checks the Authorize button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearInputs(AuthAddStoreActivity add) {
        // Every input the store types use is emptied, so text typed for the previous type cannot
        // count for the next one.
        for (int id : new int[]{R.id.urlInputLayout, R.id.consumerKeyLayout, R.id.consumerSecretLayout, R.id.marketpLayout, R.id.merchanLayout, R.id.tokenLayout}) {
            type(add, id, "");
        }
    }

    private static void chooseType(AuthAddStoreActivity add, int index) {
        StandIn.click(add.findViewById(R.id.selectStoreTypeLayout));
        StandIn.pick(add.getWindow().getDecorView(), index);
    }

    private static boolean canAuthorize(AuthAddStoreActivity add) {
        // The screen is checked through the Authorize view's clickable flag, which is what changes
        // with valid input.
        return add.findViewById(R.id.authorizeView).isClickable();
    }

    private static boolean shown(AuthAddStoreActivity add, int id) {
        return add.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps Authorize and returns the authorization page the app opens. */
    private static Intent authorize(AuthAddStoreActivity add, String function) {
        // Started screens are recorded for the whole app; earlier ones are dropped first.
        while (shadowOf(add).getNextStartedActivity() != null) {
            // Drains every earlier recorded start, idling between takes so posted starts join the
            // queue before it is checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        StandIn.click(add.findViewById(R.id.authorizeView));
        // peek leaves the Intent recorded, so the getNext call below still receives it.
        StandIn.waitFor("authorization page", () -> shadowOf(add).peekNextStartedActivity() != null);
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(AuthWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The function extra names the platform flow; each test passes the value it expects.
        assertEquals(function, page.getStringExtra(AuthWebViewActivity.START_INTENT_FUNCTION));
        return page;
    }

    /** Opens the platform's page as the browser would; returns where it sends the browser, or the page. */
    private static String platform(Intent page, String seller) throws Exception {
        String url = page.getStringExtra(AuthWebViewActivity.START_INTENT_URL);
        if (seller != null) {
            // The seller is joined with "&", so it is added after the page address's existing
            // query.
            url += "&seller=" + URLEncoder.encode(seller, "UTF-8");
        }
        // Redirects are not followed, so a 302's Location, which is the callback address, is
        // returned instead of the page it leads to.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // For any other status code, the body text is returned instead.
            return response.code() == 302 ? response.header("Location") : response.body().string();
        }
    }

    /** The authorization screen reaches the address: the web view reports the page as loaded. */
    private AuthWebViewActivity reach(Intent page, String url) {
        AuthWebViewActivity web = start(AuthWebViewActivity.class, page);
        WebView view = StandIn.find(web.getWindow().getDecorView(), WebView.class);
        assertNotNull(view);
        // Robolectric's WebView loads no pages, so the client's onPageFinished is called by hand
        // with the callback address the app must react to.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        // Runs the work the callback started before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private JsonObject ownStore(String type, String name) {
        for (JsonObject st : owner.state.filter("stores", o -> type.equals(o.get("TYPE").getAsString()) && name.equals(o.get("NAME").getAsString()))) {
            // Type and name can match stores of other users, so only the owner's store is
            // returned, or null if there is none.
            if (owner.account.get("id").getAsString().equals(st.get("userId").getAsString())) {
                return st;
            }
        }
        return null;
    }

    @Test
    public void shopifyStoreIsAuthorizedThroughItsSignInPage() throws Exception {
        AuthAddStoreActivity add = open();
        String name = "maple-row-" + owner.suffix;
        // The Shopify field takes the store name, not a full address.
        type(add, R.id.urlInputLayout, name);
        Intent page = authorize(add, "FUNCTION_AUTH_SHOPIFY");

        String callback = platform(page, null);
        AuthWebViewActivity web = reach(page, callback);
        // The web screen finishes itself once it has seen the callback.
        assertTrue(web.isFinishing());

        StandIn.waitFor("store authorized", () -> ownStore("shopify", name) != null);
        // The new store is recorded with STATUS 1.
        assertEquals(1, ownStore("shopify", name).get("STATUS").getAsInt());
        StandIn.waitFor("success", () -> "Authorization successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After success, the add screen opens a WebViewActivity and finishes itself.
        Intent howTo = shadowOf(add).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), howTo.getComponent().getClassName());
        assertTrue(add.isFinishing());
    }

    @Test
    public void declinedShopifyPageEndsTheLoading() {
        AuthAddStoreActivity add = open();
        type(add, R.id.urlInputLayout, "maple-row-" + owner.suffix);
        Intent page = authorize(add, "FUNCTION_AUTH_SHOPIFY");
        // The store owner declines: the callback carries no code.
        reach(page, "https://app.shop-portal.example/shopify/callback?error=access_denied");
        // Gives delayed work 300 ms to hide the loading view; isShown is false if the view or any
        // parent is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse("loading hidden", add.findViewById(R.id.lottieProgressView).isShown());
        // A callback without a code leaves the user on the form.
        assertFalse(add.isFinishing());
    }

    @Test
    public void eachPlatformAsksForItsOwnInput() {
        AuthAddStoreActivity add = open();

        // Shopify: the store name.
        assertTrue(shown(add, R.id.urlTotalLayout));
        assertFalse(shown(add, R.id.consumerKeyLayout));
        // One character enables Authorize, and emptying the field disables it again.
        type(add, R.id.urlInputLayout, "x");
        assertTrue(canAuthorize(add));
        type(add, R.id.urlInputLayout, "");
        assertFalse(canAuthorize(add));

        // eBay: a store name in the second field; a store of another user is refused.
        chooseType(add, EBAY);
        // Each type switch is followed by clearInputs, so only the new type's own fields decide
        // the button.
        clearInputs(add);
        assertFalse(shown(add, R.id.urlTotalLayout));
        assertFalse(shown(add, R.id.consumerKeyLayout));
        assertTrue(shown(add, R.id.consumerSecretLayout));
        assertFalse(canAuthorize(add));
        type(add, R.id.consumerSecretLayout, "Harbor Deals");
        assertTrue(canAuthorize(add));
        StandIn.click(add.findViewById(R.id.authorizeView));
        // Harbor Deals already belongs to another user on the server, so the refusal toast comes
        // back.
        StandIn.waitFor("refusal", () -> "This store already exists and belongs to another user".equals(ShadowToast.getTextOfLatestToast()));

        // Wix: the store address.
        chooseType(add, WIX);
        clearInputs(add);
        assertFalse(canAuthorize(add));
        type(add, R.id.consumerSecretLayout, "https://lark.example");
        assertTrue(canAuthorize(add));

        // Amazon: five fields and a country.
        chooseType(add, AMAZON);
        clearInputs(add);
        assertTrue(shown(add, R.id.amazonLayout));
        type(add, R.id.consumerKeyLayout, "Dune Two");
        type(add, R.id.consumerSecretLayout, "seller@mail.example");
        type(add, R.id.marketpLayout, "MP1");
        type(add, R.id.merchanLayout, "M1");
        type(add, R.id.tokenLayout, "T1");
        // Five filled fields still leave the button off until a country is picked; emptying any
        // field turns it off again, as the token shows below.
        assertFalse("no country yet", canAuthorize(add));
        StandIn.click(add.findViewById(R.id.selectAmazonCountryLayout));
        StandIn.pick(add.getWindow().getDecorView(), 0);
        assertTrue(canAuthorize(add));
        type(add, R.id.tokenLayout, "");
        assertFalse(canAuthorize(add));

        // ShipStation: API key and secret.
        chooseType(add, SHIPSTATION);
        clearInputs(add);
        assertFalse(shown(add, R.id.amazonLayout));
        assertTrue(shown(add, R.id.consumerKeyLayout));
        type(add, R.id.consumerKeyLayout, "key-1");
        // A key alone is not enough; both key and secret are needed.
        assertFalse(canAuthorize(add));
        type(add, R.id.consumerSecretLayout, "secret-1");
        assertTrue(canAuthorize(add));

        // Lazada: nothing to enter.
        chooseType(add, LAZADA);
        clearInputs(add);
        assertFalse(shown(add, R.id.consumerKeyLayout));
        assertFalse(shown(add, R.id.consumerSecretLayout));
        // Lazada asks for no input, so Authorize is usable as soon as the type is chosen.
        assertTrue(canAuthorize(add));

        // WooCommerce: site address, key and secret; the server's refusal is shown as it says.
        chooseType(add, WOO);
        clearInputs(add);
        assertTrue(shown(add, R.id.urlTotalLayout));
        assertFalse(shown(add, R.id.urlInputAppendView));
        String site = "https://wren-" + owner.suffix + ".example";
        type(add, R.id.urlInputLayout, site);
        type(add, R.id.consumerKeyLayout, "ck_1");
        assertFalse(canAuthorize(add));
        type(add, R.id.consumerSecretLayout, "secret");
        assertTrue(canAuthorize(add));
        StandIn.click(add.findViewById(R.id.authorizeView));
        // The server's message is shown as it is, and the screen stays for another try.
        StandIn.waitFor("refusal", () -> "The consumer key or secret is not valid for this site".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        type(add, R.id.consumerSecretLayout, "cs_1");
        StandIn.click(add.findViewById(R.id.authorizeView));
        StandIn.waitFor("authorized", () -> add.isFinishing());
        assertNotNull(ownStore("woocommerce", site.substring("https://".length())));
    }

    @Test
    public void platformResultCodesDecideTheOutcome() throws Exception {
        AuthAddStoreActivity add = open();
        // Lazada needs no input, so authorize can run right away, and the same screen is reused
        // for all three callbacks.
        chooseType(add, LAZADA);

        Intent page = authorize(add, "FUNCTION_AUTH_LAZADA");
        String callback = platform(page, "Lotus Bazaar");
        reach(page, callback);
        // The callback for this seller ends in the another-account toast, and the screen stays
        // open for the next try.
        StandIn.waitFor("another account", () -> "Your store has been authorized to another Example account".equals(ShadowToast.getTextOfLatestToast()));

        page = authorize(add, "FUNCTION_AUTH_LAZADA");
        // A failure code is reported directly, with no HTTP fetch; the app shows the failure and
        // keeps the screen.
        reach(page, "https://m.shop-portal.example/authorize/result?code=10001");
        StandIn.waitFor("failed", () -> "Authorized failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        page = authorize(add, "FUNCTION_AUTH_LAZADA");
        String seller = "Orchid Row " + owner.suffix;
        // A seller name carrying the owner's suffix is new to the server, so this callback
        // authorizes it and the screen finishes.
        callback = platform(page, seller);
        reach(page, callback);
        StandIn.waitFor("authorized", () -> add.isFinishing());
        assertEquals("Authorization successfully", ShadowToast.getTextOfLatestToast());

        assertNotNull(ownStore("lazada", seller));

        // Wix finishes with a code the app hands back to the server.
        close(add);
        AuthAddStoreActivity wix = open();
        chooseType(wix, WIX);
        type(wix, R.id.consumerSecretLayout, "https://lark-" + owner.suffix + ".example");
        page = authorize(wix, "FUNCTION_AUTH_WIX");
        // The Wix callback carries a code that the app sends back to the server; the stored name
        // drops the scheme, as it does for WooCommerce.
        callback = platform(page, null);
        reach(page, callback);
        StandIn.waitFor("wix authorized", () -> wix.isFinishing());
        assertNotNull(ownStore("wix", "lark-" + owner.suffix + ".example"));
    }
}
