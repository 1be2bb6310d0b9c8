/*
 * Each test seeds the State, opens the sign-in screen, hands it a third-party answer and then
 * follows the app's reaction through to the stored account. The Google answer goes back through
 * the shadow's receiveResult, matched to the request the Google button made. The Facebook answer
 * is given by calling FacebookLoginActivity.startInstance with an id and names, then building the
 * screen that call starts. Tests that sign in twice call StandIn.server() again between the two
 * sign-ins.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.StandIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import moudle.cj.common.Constants;
import standin.State;

/**
 * Google and Facebook sign-in. The services cannot be reached: the test answers in their
 * place (Google's sign-in screen result; Facebook's answer as FacebookLoginActivity gets it) and
 * checks the app's side from there, including binding an existing account on 811.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * Used to seed accounts before a sign-in and to read the bound ids afterwards.
     */
    private State state;

    @Before
    public void setUp() {
        // Runs before each test; the returned State is where accounts are seeded and later
        // checked.
        state = StandIn.server();
    }

    /** What Google's sign-in screen hands back for this person. */
    private static Intent googleAnswer(String id, String email, String given, String family) throws Exception {
        // The person's id, e-mail and names go into the JSON the GoogleSignInAccount is built
        // from; displayName is just the given and family names joined by a space.
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("email", email);
        json.addProperty("givenName", given);
        json.addProperty("familyName", family);
        json.addProperty("displayName", given + " " + family);
        // Long.MAX_VALUE / 1000 is the largest whole number of seconds whose millisecond count
        // still fits in a long, so the expiry lies far ahead either way.
        json.addProperty("expirationTime", Long.MAX_VALUE / 1000);
        json.addProperty("obfuscatedIdentifier", id);
        json.add("grantedScopes", new com.google.gson.JsonArray());
        GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
        // Puts the account and a success Status under the two extras the returned Intent carries.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private static void signInWithGoogle(LoginActivity login, Intent answer) {
        login.findViewById(R.id.googlePlayAuthView).performClick();
        // Null here means the Google button started nothing for result, and the assertion message
        // says what was expected.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("Google's sign-in screen is asked for", request);
        // Delivering the answer against the request's own Intent is what ties it to the login
        // screen's pending request.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void googleSignInBindsExistingAccountOn811ThenSignsStraightIn() throws Exception {
        JsonObject account = LoginTest.account(state, "gbinder", "Secret123");
        LoginActivity login = LoginTest.open();
        signInWithGoogle(login, googleAnswer("g-7001", "gbinder@mail.example", "Gina", "Binder"));
        EditText email = login.findViewById(R.id.et_email);
        // On the 811 reply the e-mail is filled in and locked and no token is set, so the user has
        // to type the existing account's password.
        StandIn.waitFor("811", () -> login.getString(R.string.toast_email_has_been_used_please_login).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("gbinder@mail.example", email.getText().toString());
        assertFalse(email.isEnabled());
        assertTrue(Constants.token.isEmpty());

        ((EditText) login.findViewById(R.id.etPassword)).setText("Secret123");
        login.findViewById(R.id.loginView).performClick();
        LoginTest.waitUntilClosed(login);
        // Signing in with the password is what binds "g-7001" to the existing account.
        assertEquals("g-7001", account.get("googleId").getAsString());

        StandIn.server();
        // Now that the Google id is bound, the same answer signs straight in with no password
        // step; the login name shows which account it reached.
        LoginActivity again = LoginTest.open();
        signInWithGoogle(again, googleAnswer("g-7001", "gbinder@mail.example", "Gina", "Binder"));
        LoginTest.waitUntilClosed(again);
        assertEquals("gbinder", UserDataManager.instance().getUserInfo().getLoginName());
    }

    @Test
    public void googleSignInOfNewPersonMakesAccount() throws Exception {
        LoginActivity login = LoginTest.open();
        signInWithGoogle(login, googleAnswer("g-7002", "gnew@mail.example", "Gale", "Newton"));
        LoginTest.waitUntilClosed(login);
        // No account had this Google id, so one is created from the given and family names.
        JsonObject account = state.find("accounts", "googleId", "g-7002");
        assertEquals("Gale", account.get("firstName").getAsString());
        assertEquals("Newton", account.get("lastName").getAsString());
        assertEquals(account.get("id").getAsString(), state.userByToken(Constants.token).get("id").getAsString());
    }

    @Test
    public void facebookWithoutEmailRegistersByCodeOrBindsOn811() {
        LoginTest.account(state, "fbinder", "Secret123");
        Activity host = LoginTest.open();
        // the Facebook button opens Facebook's sign-in screen
        host.findViewById(R.id.faceBookAuthView).performClick();
        // Only the class of the started Intent is checked; Facebook's own screen never runs.
        assertEquals("com.facebook.FacebookActivity", shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Facebook answered an id and names but no e-mail: the app asks for one
        FacebookLoginActivity.startInstance(host, "fb-8001", "Fay Binder", "Fay", "Binder");
        // The Facebook screen is built from the Intent that startInstance recorded on the host.
        FacebookLoginActivity fb = Robolectric.buildActivity(FacebookLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) fb.findViewById(R.id.et_email)).setText("fbinder@mail.example");
        fb.findViewById(R.id.sendCodeView).performClick();
        // For an e-mail that already has an account, the screen sends no code; it finishes and
        // hands over to the sign-in screen with the e-mail filled in.
        StandIn.waitFor("811", fb::isFinishing);
        LoginActivity login = StandIn.next(fb, LoginActivity.class);
        assertEquals("fbinder@mail.example", ((EditText) login.findViewById(R.id.et_email)).getText().toString());
        ((EditText) login.findViewById(R.id.etPassword)).setText("Secret123");
        login.findViewById(R.id.loginView).performClick();
        LoginTest.waitUntilClosed(login);
        // Signing in with the password binds "fb-8001" to the fbinder account.
        assertEquals("fb-8001", state.find("accounts", "loginName", "fbinder").get("facebookId").getAsString());

        // a new e-mail: code, then a new account bound to the Facebook id
        StandIn.server();
        FacebookLoginActivity.startInstance(host, "fb-8002", "Finn New", "Finn", "New");
        FacebookLoginActivity fresh = Robolectric.buildActivity(FacebookLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) fresh.findViewById(R.id.et_email)).setText("finn@mail.example");
        fresh.findViewById(R.id.sendCodeView).performClick();
        StandIn.waitFor("code", () -> state.find("emailCodes", "email", "finn@mail.example") != null);
        String code = state.find("emailCodes", "email", "finn@mail.example").get("code").getAsString();
        ((EditText) fresh.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        ((android.widget.CheckBox) fresh.findViewById(R.id.privacyCheckBox)).setChecked(true);
        fresh.findViewById(R.id.nextView).performClick();
        // This refusal is compared with a literal text, not a string resource.
        StandIn.waitFor("4002", () -> "Incorrect verification code".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) fresh.findViewById(R.id.et_code)).setText(code);
        fresh.findViewById(R.id.nextView).performClick();
        // With the right code the new account is created and signed in, and it carries the e-mail
        // typed on the Facebook screen.
        StandIn.waitFor("signed in", () -> !Constants.token.isEmpty());
        LoginTest.settle(fresh);
        assertEquals("finn@mail.example", state.find("accounts", "facebookId", "fb-8002").get("email").getAsString());
    }
}
