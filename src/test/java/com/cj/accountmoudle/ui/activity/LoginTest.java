/*
 * Signs in through LoginActivity, with and without the MFA step, checks its error answers, and
 * checks the reminder MainActivity shows for a password set over 90 days ago, all in Robolectric
 * against the State from StandIn.server(). The static helpers are also used by the other account
 * tests: account adds a user row, open builds the screen from the intent its own starter fires,
 * signIn fills and clicks, and waitUntilClosed waits for the result. A sign-in counts as done when
 * Constants.token is no longer empty and the screen finishes; refusals show as the latest toast or
 * dialog.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import moudle.cj.common.Constants;
import standin.AccountRoutes;
import standin.State;

/** The reminder for a password older than 90 days; sign in, with the MFA step, and its error answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** The screen as the Mine tab's sign-in gate opens it. */
    public static LoginActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.startLoginActivity(app, false);
        // The intent startLoginActivity fires on the application is caught here, so the screen is
        // built with the extras its caller gives it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Runs the looper (and its clock) until the screen finishes, as its delayed steps need. */
    public static void settle(Activity screen) {
        // At most 100 rounds, each moving the looper's clock 100 ms (10 s of screen time) and
        // sleeping 20 ms so results from other threads can reach the looper.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Fails the test when all 100 rounds pass with the screen still open.
        assertTrue("screen closes", screen.isFinishing());
    }

    public static void signIn(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(name);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.loginView).performClick();
    }

    /** Waits for the calls, then lets the screen's 500 ms follow-up and its push call run. */
    public static void waitUntilClosed(LoginActivity login) {
        // The token is set only once the sign-in call succeeds, so this wait comes before settling
        // the screen.
        StandIn.waitFor("sign-in", () -> !Constants.token.isEmpty());
        settle(login);
    }

    public static JsonObject account(State state, String loginName, String password) {
        JsonObject account = new JsonObject();
        // One new id serves as both id and userId.
        String id = "u" + state.newId();
        account.addProperty("id", id);
        account.addProperty("userId", id);
        account.addProperty("loginName", loginName);
        account.addProperty("password", password);
        account.addProperty("email", loginName + "@mail.example");
        account.addProperty("status", "1");
        account.addProperty("mfa", false);
        account.addProperty("blocked", false);
        // Added to the state's account list so later calls find it; mfa and blocked start false
        // and tests switch them on the returned object.
        state.list("accounts").add(account);
        return account;
    }

    @Test
    public void signsInWithPasswordAndMfaCode() {
        JsonObject account = account(state, "mfa_user", "Secret123");
        account.addProperty("mfa", true);
        account.addProperty("mfaSecret", "JBFHX9CSUMMI2IFV");

        LoginActivity login = open();
        View second = login.findViewById(R.id.loginSecond);
        // The MFA step stays hidden until the password is accepted.
        assertEquals(View.GONE, second.getVisibility());
        assertTrue(((EditText) login.findViewById(R.id.etPassword)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        signIn(login, "mfa_user", "Secret123");
        StandIn.waitFor("MFA step", () -> second.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.loginMain).getVisibility());
        // The password alone gives an MFA account no token.
        assertTrue(Constants.token.isEmpty());

        EditText code = login.findViewById(R.id.et_mfa);
        // A code sure to be wrong: if the current code is "000000", "111111" is entered, otherwise
        // "000000".
        code.setText("000000".equals(AccountRoutes.totp("JBFHX9CSUMMI2IFV", System.currentTimeMillis())) ? "111111" : "000000");
        login.findViewById(R.id.mfaLoginView).performClick();
        View tip = login.findViewById(R.id.mfa_error_tip);
        StandIn.waitFor("wrong-code tip", () -> tip.getVisibility() == View.VISIBLE);
        assertTrue(StandIn.shows(tip, "Wrong code, please try again."));

        // The right code for this moment, computed just before the click.
        code.setText(AccountRoutes.totp("JBFHX9CSUMMI2IFV", System.currentTimeMillis()));
        login.findViewById(R.id.mfaLoginView).performClick();
        waitUntilClosed(login);
        assertEquals("mfa_user", UserDataManager.instance().getUserInfo().getLoginName());
        // The token the app now holds maps, in the state, to this account.
        assertEquals(account.get("id").getAsString(), state.userByToken(Constants.token).get("id").getAsString());
    }

    @Test
    public void emptyFieldsWrongPasswordAndBlockedAccount() {
        JsonObject blocked = account(state, "blocked_user", "Secret123");
        blocked.addProperty("blocked", true);
        LoginActivity login = open();
        TextView button = login.findViewById(R.id.loginView);
        EditText email = login.findViewById(R.id.et_email);
        EditText password = login.findViewById(R.id.etPassword);

        email.setText("");
        password.setText("Secret123");
        // The button stays off while either field is empty; it comes on only with both filled.
        assertFalse("no name", button.isEnabled());
        email.setText("blocked_user");
        password.setText("");
        assertFalse("no password", button.isEnabled());
        password.setText("Secret123");
        assertTrue(button.isEnabled());

        signIn(login, "demo_buyer", "Wrong1234");
        StandIn.waitFor("503 message", () -> "Incorrect account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Constants.token.isEmpty());

        signIn(login, "blocked_user", "Secret123");
        // The blocked account gets the dialog, no token, and the screen stays open.
        StandIn.waitFor("519 dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), login.getString(R.string.dialog_your_account_is_dead)));
        assertTrue(Constants.token.isEmpty());
        assertFalse(login.isFinishing());
    }

    /** The main screen after signing in, and whether it reminds of the password's age. */
    private static boolean remindsAfterSignIn(String name) {
        LoginActivity login = open();
        signIn(login, name, "Secret123");
        waitUntilClosed(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the looper lets the main screen run the posted work that shows the reminder
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && StandIn.shows(dialog.getWindow().getDecorView(), main.getString(R.string.dialog_password_over_90_day_need_reset));
    }

    @Test
    public void passwordSetOver90DaysAgoIsReminded() {
        // A password set now must not be reminded.
        account(state, "fresh_user", "Secret123").addProperty("passwordSet", System.currentTimeMillis());
        assertFalse("set today", remindsAfterSignIn("fresh_user"));

        state = StandIn.server();
        // 91 days of 86,400,000 ms each is 7,862,400,000 ms, more than an int holds, hence the
        // long literal.
        account(state, "aged_user", "Secret123").addProperty("passwordSet", System.currentTimeMillis() - 91 * 86400000L);
        assertTrue("set 91 days ago", remindsAfterSignIn("aged_user"));
        Application app = RuntimeEnvironment.getApplication();
        // Takes every earlier started intent off the queue, so the check below sees only the one
        // the confirm button starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens started earlier
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the reminder opens the change-password screen.
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
