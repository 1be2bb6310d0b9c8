/*
 * Drives the three-step registration screen under Robolectric and checks both what the screen
 * shows and what ends up in the State that StandIn.server() returns. Each test opens the screen
 * from the sign-in screen and types through the helpers. The same Next button is tapped at every
 * step. firstStep fills and submits the e-mail and user-name step, then waits for the
 * name-and-phone layout, so the later tests start at step two without repeating step one. Server
 * replies come back after the click returns, so results are awaited with StandIn.waitFor instead
 * of asserted at once.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.dropshipping.StandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import moudle.cj.common.Constants;
import standin.State;

/** Register in three steps, with the checks of each step. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Set before every test and read by the assertions, so they look at the same records the
     * screen's requests were answered from.
     */
    private State state;

    @Before
    public void setUp() {
        // Runs before each test; tests seed accounts and read them back through the State kept
        // here.
        state = StandIn.server();
    }

    /** The register screen as the sign-in screen's Register label opens it. */
    private RegisterActivity open() {
        // Reaches the screen the way a user does, by tapping enterView on the sign-in screen, so
        // RegisterActivity starts from whatever Intent the sign-in screen builds.
        LoginActivity login = LoginTest.open();
        login.findViewById(R.id.enterView).performClick();
        return StandIn.next(login, RegisterActivity.class);
    }

    /**
     * The tests rely on the screen reacting to setText alone: errors and Next's enabled state
     * change right after typing, with no click.
     */
    private static void type(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills the first step (e-mail, user name, privacy) and waits for the second; returns the second step's layout. */
    private static View firstStep(RegisterActivity screen, String email, String userName) {
        type(screen, R.id.et_email, email);
        type(screen, R.id.et_username, userName);
        ((CheckBox) screen.findViewById(R.id.privacyCheckBox)).setChecked(true);
        // Step two's layout shows only after the step-one reply arrives, so the wait is needed
        // before anything in step two is typed.
        screen.findViewById(R.id.nextView).performClick();
        View step2 = screen.findViewById(R.id.layoutFirstLastName);
        StandIn.waitFor("step 2", () -> step2.getVisibility() == View.VISIBLE);
        return step2;
    }

    /**
     * Null means the field currently passes its check, which the assertNull checks depend on.
     */
    private static CharSequence error(RegisterActivity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getError();
    }

    @Test
    public void registersInThreeStepsAndSignsIn() {
        RegisterActivity screen = open();
        TextView next = screen.findViewById(R.id.nextView);
        firstStep(screen, "new.buyer@mail.example", "newbuyer1");

        type(screen, R.id.et_firstname, "Nora");
        type(screen, R.id.et_lastname, "Newman");
        // Typed without any prefix; the stored phone below reads "1-5550100", so "1-" is added
        // before the typed digits on the way to the server.
        type(screen, R.id.et_phone, "5550100");
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutSetPassword).getVisibility());

        type(screen, R.id.etPassword, "Newpass123");
        type(screen, R.id.etConfirmPassword, "Newpass123");
        assertTrue(next.isEnabled());
        next.performClick();
        // A non-empty token is the sign that registering also signed in; waiting for it means the
        // account lookups below see the finished record.
        StandIn.waitFor("registered and signed in", () -> !Constants.token.isEmpty());
        JsonObject account = state.find("accounts", "email", "new.buyer@mail.example");
        assertEquals("newbuyer1", account.get("loginName").getAsString());
        assertEquals("Newpass123", account.get("password").getAsString());
        assertEquals("1-5550100", account.get("phone").getAsString());
        // Matching the id behind the current token to the new account's id shows the session
        // belongs to this account and not to another one.
        assertEquals(account.get("id").getAsString(), state.userByToken(Constants.token).get("id").getAsString());
        LoginTest.settle(screen);
    }

    @Test
    public void stepOneRulesAndServerCodes() {
        RegisterActivity screen = open();
        TextView next = screen.findViewById(R.id.nextView);
        CheckBox privacy = screen.findViewById(R.id.privacyCheckBox);

        // "not-an-email" has no @ and "abc" is 3 characters, so both fields show errors and Next
        // stays off. Then "abcdefghijklmnopq" (17 characters) still errs, while "abcd" (4) passes.
        // As far as these values show, accepted user names are 4 to 16 characters long.
        type(screen, R.id.et_email, "not-an-email");
        type(screen, R.id.et_username, "abc");
        assertNotNull(error(screen, R.id.til_email));
        assertNotNull(error(screen, R.id.til_username));
        assertFalse(next.isEnabled());
        type(screen, R.id.et_username, "abcdefghijklmnopq");
        assertNotNull("17 characters", error(screen, R.id.til_username));
        type(screen, R.id.et_username, "abcd");
        type(screen, R.id.et_email, "someone@mail.example");
        assertNull(error(screen, R.id.til_username));
        // Next is enabled although privacy is unticked; the tick is checked only when Next is
        // tapped, and a missing tick is answered with a toast.
        assertTrue(next.isEnabled());

        // the privacy box must be ticked
        next.performClick();
        assertEquals(screen.getString(R.string.suggest_register_agree_privacy), ShadowToast.getTextOfLatestToast());
        privacy.setChecked(true);

        // 207: the user name is taken
        type(screen, R.id.et_username, "demo_buyer");
        next.performClick();
        StandIn.waitFor("207", () -> error(screen, R.id.til_username) != null);
        assertEquals(screen.getString(R.string.toast_the_forum_login_name_already_exists), error(screen, R.id.til_username).toString());

        // 504: letters and numbers only
        type(screen, R.id.et_username, "new.user");
        next.performClick();
        StandIn.waitFor("504", () -> error(screen, R.id.til_username) != null);
        assertEquals(screen.getString(R.string.toast_only_numbers_and_letters), error(screen, R.id.til_username).toString());

        // 409: the e-mail is registered
        type(screen, R.id.et_username, "freshname");
        type(screen, R.id.et_email, "dana@mail.example");
        next.performClick();
        StandIn.waitFor("409", () -> error(screen, R.id.til_email) != null);
        assertEquals(screen.getString(R.string.toast_the_maibox_already_exists), error(screen, R.id.til_email).toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutEmailUserName).getVisibility());
    }

    @Test
    public void namePhoneAndPasswordRules() {
        RegisterActivity screen = open();
        TextView next = screen.findViewById(R.id.nextView);
        View step2 = firstStep(screen, "rules@mail.example", "rulesuser");
        // Step two opens with empty first name, last name and phone, so Next starts off.
        assertFalse(next.isEnabled());

        // Two 20-letter names make 40 characters and put the error on the last name. Cutting the
        // last name to 19 letters (39 in total) clears it and enables Next, so the combined limit
        // is under 40.
        type(screen, R.id.et_firstname, "Abcdefghijklmnopqrst");
        type(screen, R.id.et_lastname, "Abcdefghijklmnopqrst");
        type(screen, R.id.et_phone, "5550100");
        assertNotNull("names together under 40", error(screen, R.id.til_lastname));
        assertFalse(next.isEnabled());
        type(screen, R.id.et_lastname, "Abcdefghijklmnopqrs");
        assertTrue(next.isEnabled());
        // Twenty digits raise the phone error and turn Next off; the 7-digit "5550100" is
        // accepted.
        type(screen, R.id.et_phone, "12345678901234567890");
        assertNotNull("phone under 20", error(screen, R.id.til_phone));
        assertFalse(next.isEnabled());
        type(screen, R.id.et_phone, "5550100");
        next.performClick();

        // The password checks as asserted: "short1A" is 7 characters, "alllower123" has no
        // upper-case letter and "Good pass1" has a space. "Goodpass1" passes, and only the
        // differing confirmation then keeps Next off.
        type(screen, R.id.etPassword, "short1A");
        assertEquals("Password must be 8-20 characters.", error(screen, R.id.tilPassword).toString());
        type(screen, R.id.etPassword, "alllower123");
        assertEquals("Password must contain upper-case and lower-case letters and numbers.", error(screen, R.id.tilPassword).toString());
        type(screen, R.id.etPassword, "Good pass1");
        assertEquals("Password cannot contain spaces.", error(screen, R.id.tilPassword).toString());
        type(screen, R.id.etPassword, "Goodpass1");
        type(screen, R.id.etConfirmPassword, "Goodpass2");
        assertEquals(screen.getString(R.string.suggest_register_pwd_not_same), error(screen, R.id.tilConfirmPassword).toString());
        assertFalse(next.isEnabled());

        // back to step 2 clears the passwords; back again keeps step 1's entries
        screen.onBack();
        assertEquals(View.VISIBLE, step2.getVisibility());
        screen.onBack();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutEmailUserName).getVisibility());
        assertEquals("rulesuser", ((EditText) screen.findViewById(R.id.et_username)).getText().toString());
        // No account exists for this e-mail, because step three was never submitted.
        assertNull(state.find("accounts", "email", "rules@mail.example"));
    }
}
