/*
 * Tests the forgotten-password flow. The sign-in screen's forgot link starts
 * ResetPasswordAuthActivity with the typed e-mail, and that screen sends and checks an e-mailed
 * code. On success it starts ResetPasswordActivity, where the new password is entered. Under
 * Robolectric a started Intent is only recorded, not launched, so each next screen is taken from
 * the shadow and built with Robolectric.buildActivity. Codes are read from the State's emailCodes
 * records, which lets the tests type the code that was actually sent.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.dropshipping.StandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Forgotten password: e-mail code, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Read by the tests to seed accounts and to look up sent codes and changed passwords.
     */
    private State state;

    @Before
    public void setUp() {
        // Runs before each test; the returned State is where the tests seed accounts and read
        // results.
        state = StandIn.server();
    }

    /** The screen as the sign-in screen's "forgot password" opens it, with the typed e-mail. */
    private ResetPasswordAuthActivity open(String email) {
        LoginActivity login = LoginTest.open();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        login.findViewById(R.id.forgotPwdView).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // setup() runs the screen through create, start and resume, so it is ready for clicks.
        return Robolectric.buildActivity(ResetPasswordAuthActivity.class, intent).setup().get();
    }

    private static void sendCode(ResetPasswordAuthActivity screen, String email) {
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        // Setting the e-mail here means sendCode works on its own, whatever the field held before.
        screen.findViewById(R.id.getCodeView).performClick();
    }

    /** Taps reset with the typed code and opens the new-password screen it starts. */
    private static ResetPasswordActivity resetScreen(ResetPasswordAuthActivity screen) {
        screen.findViewById(R.id.resetPasswordView).performClick();
        // peek leaves the recorded Intent in place so the get call on the next line can still take
        // it; the wait covers the code-check reply.
        StandIn.waitFor("next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void resetsPasswordWithEmailedCode() {
        // account is the same JsonObject the server holds, so its password field shows the
        // server's change directly.
        JsonObject account = LoginTest.account(state, "forgetful1", "Oldpass123");
        ResetPasswordAuthActivity screen = open("forgetful1@mail.example");
        assertEquals("forgetful1@mail.example", ((EditText) screen.findViewById(R.id.et_email)).getText().toString());
        sendCode(screen, "forgetful1@mail.example");
        StandIn.waitFor("code sent", () -> screen.getString(R.string.suggestion_verify_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        String code = state.find("emailCodes", "email", "forgetful1@mail.example").get("code").getAsString();
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ResetPasswordActivity reset = resetScreen(screen);
        ((EditText) reset.findViewById(R.id.etPassword)).setText("Newpass123");
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("Newpass123");
        TextView next = reset.findViewById(R.id.nextView);
        assertTrue(next.isEnabled());
        next.performClick();
        StandIn.waitFor("reset", reset::isFinishing);
        assertEquals("Newpass123", account.get("password").getAsString());
        // The code screen also finishes once the new password is saved, but later, so it gets its
        // own wait.
        StandIn.waitFor("code screen closes", screen::isFinishing);
    }

    @Test
    public void unknownEmailWrongCodeAndSamePassword() {
        LoginTest.account(state, "forgetful2", "Oldpass123");
        ResetPasswordAuthActivity screen = open("nobody@mail.example");
        sendCode(screen, "nobody@mail.example");
        StandIn.waitFor("204", () -> screen.getString(R.string.toast_the_email_address_is_not_registered).equals(ShadowToast.getTextOfLatestToast()));

        // a code check before any code was sent: 506
        TextInputLayout tilCode = screen.findViewById(R.id.til_code);
        ((EditText) screen.findViewById(R.id.et_email)).setText("forgetful2@mail.example");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        screen.findViewById(R.id.resetPasswordView).performClick();
        StandIn.waitFor("506", () -> tilCode.getError() != null);
        assertEquals(screen.getString(R.string.toast_invalid_verification_code), tilCode.getError().toString());

        // the button takes one tap a second
        try {
            // 1100 ms clears the one-second limit with 100 ms to spare. An interrupt sets the flag
            // again instead of dropping it.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        sendCode(screen, "forgetful2@mail.example");
        StandIn.waitFor("code sent", () -> state.find("emailCodes", "email", "forgetful2@mail.example") != null);
        String code = state.find("emailCodes", "email", "forgetful2@mail.example").get("code").getAsString();
        ((EditText) screen.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.resetPasswordView).performClick();
        StandIn.waitFor("208", () -> tilCode.getError() != null);
        assertEquals(screen.getString(R.string.toast_incorrect_verification_code), tilCode.getError().toString());

        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ResetPasswordActivity reset = resetScreen(screen);
        ((EditText) reset.findViewById(R.id.etPassword)).setText("Oldpass123");
        ((EditText) reset.findViewById(R.id.etConfirmPassword)).setText("Oldpass123");
        reset.findViewById(R.id.nextView).performClick();
        // The new password equals the old one, so the server refuses it with a toast and the
        // screen must stay open.
        StandIn.waitFor("607", () -> reset.getString(R.string.label_new_password_cant_be_the_same_as_the_old_password).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!reset.isFinishing());
    }
}
