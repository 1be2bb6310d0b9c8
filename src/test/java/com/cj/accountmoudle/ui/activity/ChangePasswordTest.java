/*
 * Runs the change-password flow in Robolectric screens against the State that StandIn.server()
 * gives: the security screen opens the code screen, a code is requested for the account's e-mail
 * and read back from the state, then entered, and the next screen takes the new password. Each
 * helper returns the screen the next one needs, so open, sendCode, checkCode and setPassword run
 * in that order. The assertions read the account JsonObject itself, which the password change
 * updates, as both tests check.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

/** Change password: a code to the account's e-mail, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private State state;

    @Before
    public void setUp() {
        // A new state per test, so each test starts with its own accounts and codes.
        state = StandIn.server();
    }

    private ChangePasswordActivity open(JsonObject account) {
        StandIn.signIn(account);
        // The intent the security screen fires on the click is used to build the code screen, so
        // it starts with the extras the app gives it.
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.changePasswordLayout).performClick();
        Intent intent = shadowOf(security).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    private String sendCode(ChangePasswordActivity screen, String email) {
        screen.findViewById(R.id.getCodeView).performClick();
        // Both checks are needed: the code row must exist and the success toast must be the
        // latest, so the request has been answered before the code is read.
        StandIn.waitFor("code sent", () -> state.find("emailCodes", "email", email) != null
                && screen.getString(R.string.toast_verification_code_send_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // The code the server stored for this e-mail is the only way the test learns it.
        return state.find("emailCodes", "email", email).get("code").getAsString();
    }

    private ChangePasswordAuthActivity checkCode(ChangePasswordActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.resetPasswordView).performClick();
        // peek leaves the started intent in place for getNextStartedActivity below to take; the
        // next screen is only started once the code is accepted.
        StandIn.waitFor("next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ChangePasswordAuthActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void setPassword(ChangePasswordAuthActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.etConfirmPassword)).setText(password);
        // Both fields hold the same password, so the button must be on before the click.
        assertTrue(screen.findViewById(R.id.nextView).isEnabled());
        screen.findViewById(R.id.nextView).performClick();
    }

    @Test
    public void changesPasswordAfterEmailCode() {
        JsonObject account = LoginTest.account(state, "changer1", "Oldpass123");
        ChangePasswordActivity screen = open(account);
        assertTrue(StandIn.shows(screen.getWindow().getDecorView(), "changer1@mail.example"));
        ChangePasswordAuthActivity auth = checkCode(screen, sendCode(screen, "changer1@mail.example"));
        setPassword(auth, "Newpass456");
        StandIn.waitFor("changed", auth::isFinishing);
        assertEquals("Newpass456", account.get("password").getAsString());
        StandIn.waitFor("code screen closes", screen::isFinishing);
    }

    @Test
    public void wrongCodeAndUnchangedPasswordAreRefused() {
        JsonObject account = LoginTest.account(state, "changer2", "Oldpass123");
        ChangePasswordActivity screen = open(account);
        String code = sendCode(screen, "changer2@mail.example");
        TextInputLayout tilCode = screen.findViewById(R.id.til_code);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.resetPasswordView).performClick();
        StandIn.waitFor("403", () -> tilCode.getError() != null);
        assertEquals("Incorrect verification code, please enter it again.", tilCode.getError().toString());
        assertFalse(screen.findViewById(R.id.resetPasswordView).isEnabled());

        ChangePasswordAuthActivity auth = checkCode(screen, code);
        // Reusing the current password must be refused: the screen stays open and the stored
        // password is unchanged.
        setPassword(auth, "Oldpass123");
        StandIn.waitFor("607", () -> "Your new password is too similar to your current password. Please try another password.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());
        assertEquals("Oldpass123", account.get("password").getAsString());
    }
}
