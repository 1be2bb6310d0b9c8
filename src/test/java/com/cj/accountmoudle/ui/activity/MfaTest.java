/*
 * Switches MFA on and then off for a signed-in account from AccountSecurityActivity, checking both
 * the screens and the account row in the State. Linking in AuthMFCActivity needs a code made from
 * the pending secret the screen shows; a wrong code first must leave mfa false. The security
 * screen is then paused and resumed so its status reloads, and disabling goes through the confirm
 * dialog.
 */
package com.cj.accountmoudle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.State;

/** MFA on (link a security token app) and off, from the account security screen. */
@RunWith(RobolectricTestRunner.class)
public class MfaTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    @Test
    public void linksAndDisablesMfa() {
        // signIn returns the same account row, which the assertions read afterwards.
        JsonObject account = StandIn.signIn(LoginTest.account(state, "mfa_switch", "Secret123"));
        ActivityController<AccountSecurityActivity> controller = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        AccountSecurityActivity security = controller.get();
        TextView status = security.findViewById(R.id.mfaStatusView);
        // While MFA is off the status reads the enable label.
        StandIn.waitFor("status", () -> security.getString(R.string.account_label_enable).equals(status.getText().toString()));

        status.performClick();
        Intent intent = shadowOf(security).getNextStartedActivity();
        AuthMFCActivity link = Robolectric.buildActivity(AuthMFCActivity.class, intent).setup().get();
        TextView secretView = link.findViewById(R.id.secretCodeView);
        // The secret must be stored as pending and shown on screen before a code is made from it.
        StandIn.waitFor("secret", () -> account.has("mfaPendingSecret") && secretView.getText().toString().equals(account.get("mfaPendingSecret").getAsString()));
        StandIn.waitFor("QR code", () -> link.findViewById(R.id.QRCodeImageView).getVisibility() == View.VISIBLE);
        String secret = secretView.getText().toString();

        EditText code = link.findViewById(R.id.codeInputView);
        String right = AccountRoutes.totp(secret, System.currentTimeMillis());
        // A code sure to be wrong: "111111" if the right one is "000000", otherwise "000000".
        code.setText(right.equals("000000") ? "111111" : "000000");
        link.findViewById(R.id.linkView).performClick();
        StandIn.waitFor("Link Failed", () -> "Link Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.get("mfa").getAsBoolean());

        code.setText(AccountRoutes.totp(secret, System.currentTimeMillis()));
        link.findViewById(R.id.linkView).performClick();
        StandIn.waitFor("linked", link::isFinishing);
        assertTrue(account.get("mfa").getAsBoolean());
        // On linking, the pending secret becomes the account's secret.
        assertEquals(secret, account.get("mfaSecret").getAsString());

        // The resume lets the security screen reload its status, which the wait below expects to
        // show the disable label.
        controller.pause().resume();
        StandIn.waitFor("status reloads", () -> security.getString(R.string.account_label_disable).equals(status.getText().toString()));
        status.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirmView).performClick();
        // Confirming the dialog turns MFA off, and the label goes back to enable.
        StandIn.waitFor("disabled", () -> security.getString(R.string.account_label_enable).equals(status.getText().toString()));
        assertFalse(account.get("mfa").getAsBoolean());
    }
}
