/*
 * Signs in an account whose status is "3", checks that the home screen shows the verify banner,
 * then runs VerifyEmailActivity: send a code, have a wrong code refused, then accept the right
 * one. The home screen stays alive for the whole test, so the banner disappearing shows it picks
 * up the verification made on another screen. The sent code is read from the State's emailCodes
 * records.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Verify the e-mail of an account that has not verified it (status "3"). */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailTest {

    /**
     * Used to seed the unverified account and to read its code and status.
     */
    private State state;

    @Before
    public void setUp() {
        // Runs before each test; the returned State is where the account and its codes live.
        state = StandIn.server();
    }

    @Test
    public void verifiesEmailWithSentCodeAndRefusesWrongCode() {
        JsonObject account = LoginTest.account(state, "unverified1", "Secret123");
        // Status "3" is set before signing in, so the session and the home screen start out
        // unverified.
        account.addProperty("status", "3");
        StandIn.signIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The whole content view is kept so the banner text can be searched again at the end.
        View home = main.findViewById(android.R.id.content);
        StandIn.waitFor("the home banner", () -> StandIn.shows(home, "Please verify your email unverified1@mail.example"));

        // the security screen's MFA row sends such a user here through ARouter ("/account/VerifyEmailActivity"),
        // which cannot navigate under the test runner; the screen's own starter builds the same Intent
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        VerifyEmailActivity.startInstanceActivity(security);
        VerifyEmailActivity screen = StandIn.next(security, VerifyEmailActivity.class);
        // The e-mail comes from the signed-in account; the test never types it.
        assertEquals("unverified1@mail.example", ((EditText) screen.findViewById(R.id.et_email)).getText().toString());

        TextView send = screen.findViewById(R.id.sendCodeView);
        send.performClick();
        StandIn.waitFor("code sent", () -> screen.getString(R.string.suggestion_verify_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        // After a send the button turns off for a countdown, so it cannot send again straight
        // away.
        StandIn.waitFor("countdown", () -> !send.isEnabled());
        String code = state.find("emailCodes", "email", "unverified1@mail.example").get("code").getAsString();

        EditText codeField = screen.findViewById(R.id.et_code);
        TextInputLayout tilCode = screen.findViewById(R.id.til_code);
        // "111111" if the sent code is "000000", otherwise "000000", so the code can never match.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.nextView).performClick();
        StandIn.waitFor("208", () -> tilCode.getError() != null);
        assertEquals(screen.getString(R.string.toast_email_auth_failed), tilCode.getError().toString());
        // A refused code leaves the account unverified.
        assertEquals("3", account.get("status").getAsString());

        codeField.setText(code);
        screen.findViewById(R.id.nextView).performClick();
        View success = screen.findViewById(R.id.layoutSuccess);
        StandIn.waitFor("verified", () -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layoutEmail).getVisibility());
        // The right code moves the status to "1" and swaps the e-mail layout for the success
        // layout.
        assertEquals("1", account.get("status").getAsString());
        StandIn.waitFor("the home banner gone", () -> !StandIn.shows(home, "Please verify your email"));
        screen.findViewById(R.id.btnConfirm).performClick();
        // The confirm button on the success layout closes the screen.
        assertTrue(screen.isFinishing());
    }
}
