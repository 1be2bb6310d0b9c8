/*
 * Robolectric tests of payment rules on OrderPayMainActivity and OrderPayForPayoneerActivity,
 * built on the open, choose, attempts, lastAttempt and order methods PaySteps provides. Most tests
 * take the size of attempts() before an action and compare it afterwards, or read the request of a
 * later attempt, to see what the app sent. order(...) gives the order's server-side state, such as
 * its status and slips. PayPal returns are posted as sticky WebPayEvents on EventBus, wire slips
 * come back through an activity result Robolectric delivers, and card details go into the
 * CardInputWidget.
 */
package com.cj.dropshipping.general.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.events.WebPayEvent;
import com.cj.dropshipping.general.activity.wallet.WalletRulesTest;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.utils.LocalDataUtils.PayMethodEnum;
import com.google.gson.JsonObject;
import com.stripe.android.view.CardInputWidget;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Payment rules: the e-mail gate, PayPal allowed and its return, wire amount and slip, Payoneer balances, card checks. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest extends PaySteps {

    @Test
    public void unverifiedEmailMustVerifyBeforePaying() {
        // The user's status is set to the value this test uses for an unverified e-mail. The
        // finally block sets it back to "1" so later tests are not blocked by the gate.
        UserDataManager.instance().getUserInfo().setStatus("3");
        try {
            OrderPayMainActivity pay = open("PO2001", 45.80);
            Dialog gate = ShadowDialog.getLatestDialog();
            assertTrue(gate.isShowing());
            assertTrue(StandIn.shows(gate.getWindow().getDecorView(), "Verify your e-mail address before paying."));
            // Cancelling the gate closes the pay screen rather than leaving it open without a way
            // to pay.
            gate.findViewById(R.id.cancelView).performClick();
            assertTrue(pay.isFinishing());
        } finally {
            UserDataManager.instance().getUserInfo().setStatus("1");
        }
    }

    @Test
    public void payPalIsOfferedOnlyWhereAllowedAndItsReturnMustMatchTheOrder() {
        // PayPal is refused for PO2002: the pay button is not clickable until another method, here
        // STORE, is chosen.
        OrderPayMainActivity refused = open("PO2002", 88.00);
        StandIn.waitFor("the PayPal check", () -> refused.findViewById(R.id.PayPalNotSupportView).getVisibility() == View.VISIBLE);
        assertFalse(refused.findViewById(R.id.btn_pay).isClickable());
        choose(refused, PayMethodEnum.STORE);
        assertTrue(refused.findViewById(R.id.btn_pay).isClickable());

        OrderPayMainActivity pay = open("PO2001", 45.80);
        // Counting attempts first lets both cases below show that a return was dropped before
        // anything was sent.
        int attempts = attempts().size();
        WebPayEvent other = payPalReturn("PO2003", "EC-1", "PAYID-1");
        EventBus.getDefault().postSticky(other);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is expected to happen, so there is no condition to poll; the test waits a fixed
        // time and then checks that the count is unchanged.
        StandIn.settle(1500);
        assertEquals(attempts, attempts().size());

        // a return for this order with a token the server never gave out
        WebPayEvent forged = payPalReturn("PO2001", "EC-forged", "PAYID-2");
        // Clearing toasts stops an earlier "Payment failed" toast from satisfying the wait.
        ShadowToast.reset();
        EventBus.getDefault().postSticky(forged);
        StandIn.waitFor("the answer", () -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(attempts, attempts().size());
        assertEquals("unpaid", order("PO2001").get("status").getAsString());
    }

    @Test
    public void wireNeedsAnAmountCoveringTheTotalAndASlip() throws IOException {
        OrderPayMainActivity pay = open("PO2001", 45.80);
        choose(pay, PayMethodEnum.WIRETRANSFER);
        StandIn.waitFor("the bank details", () -> StandIn.shows(pay.findViewById(R.id.tv_cj_bank_info), "Account number: 000111222"));

        // The three clicks step through the checks in order. An empty amount is refused, 40 is
        // below the 45.80 total, and 45.80 passes the amount check, so the slip is asked for next.
        pay.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a correct amount", ShadowToast.getTextOfLatestToast());
        PayScreens.type(pay, R.id.edit_wire_amount, "40");
        pay.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The amount sent does not cover the total", ShadowToast.getTextOfLatestToast());
        PayScreens.type(pay, R.id.edit_wire_amount, "45.80");
        pay.findViewById(R.id.btn_pay).performClick();
        // This toast is read before the looper is drained, so the slip check shows its toast
        // during the click itself.
        assertEquals("Add a photo of the payment slip", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pay.findViewById(R.id.iv_certificate_pic).getVisibility());

        int attempts = attempts().size();
        pickSlip(pay);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_certificate_pic).getVisibility());
        PayScreens.type(pay, R.id.edit_messages, "Paid from my bank");
        ShadowToast.reset();
        pay.findViewById(R.id.btn_pay).performClick();
        // The screen finishing is the sign that the slip was accepted; the success screen started
        // from it is checked next.
        StandIn.waitFor("the slip to be taken", pay::isFinishing);

        assertEquals(PaySuccWesternUnionActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        JsonObject attempt = lastAttempt(attempts);
        assertEquals("wire_transfer", attempt.get("method").getAsString());
        // The newest slip is the last entry of the order's slips. It is stored as reviewing with
        // the typed message, while the order itself stays unpaid.
        JsonObject slip = order("PO2001").getAsJsonArray("slips").get(order("PO2001").getAsJsonArray("slips").size() - 1).getAsJsonObject();
        assertEquals("reviewing", slip.get("status").getAsString());
        assertEquals("Paid from my bank", slip.get("message").getAsString());
        assertEquals("unpaid", order("PO2001").get("status").getAsString());
    }

    @Test
    public void aSlipChosenAfterARefusalIsTheOneSent() throws IOException {
        OrderPayMainActivity pay = open("PO2001", 45.80);
        choose(pay, PayMethodEnum.WIRETRANSFER);
        // The currency is switched through the picker before the amount is entered, so 40 is read
        // in that currency.
        pay.findViewById(R.id.tv_currency).performClick();
        NumberPicker wheel = StandIn.find(pay.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(1);
        ((View) wheel.getParent()).findViewById(R.id.btnSubmit).performClick();
        // 40 euros do not cover the total: the shop refuses the first slip
        PayScreens.type(pay, R.id.edit_wire_amount, "40");
        int attempts = attempts().size();
        pickSlip(pay);
        pay.findViewById(R.id.btn_pay).performClick();
        // The image of the refused send is kept to compare with the next send's image.
        String refused = lastAttempt(attempts).getAsJsonObject("request").get("img").getAsString();

        pickSlip(pay);
        PayScreens.type(pay, R.id.edit_wire_amount, "50");
        pay.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the slip to be taken", pay::isFinishing);
        // The second send is read with attempts + 1, one past the refused one, and its image must
        // be the newly picked slip.
        assertNotEquals(refused, lastAttempt(attempts + 1).getAsJsonObject("request").get("img").getAsString());
    }

    @Test
    public void cardIsCheckedBeforeAToken() {
        OrderPayMainActivity pay = open("PO2001", 45.80);
        choose(pay, PayMethodEnum.CARD);
        CardInputWidget card = pay.findViewById(R.id.card_info);
        int attempts = attempts().size();

        // With no card entered, the toast appears during the click, before any request.
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("Enter the card details", ShadowToast.getTextOfLatestToast());

        // A well-known test card number with an expiry date in the future, so only the e-mail is
        // left to fail the checks.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2040);
        card.setCvcCode("123");
        PayScreens.type(pay, R.id.edit_card_email, "not-an-address");
        pay.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the e-mail check", () -> "Enter a valid e-mail address".equals(ShadowToast.getTextOfLatestToast()));

        // a checked card goes on to the card service and its token to the shop (PayTest follows the answer)
        ShadowToast.reset();
        PayScreens.type(pay, R.id.edit_card_email, "dana@mail.example");
        pay.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the card service's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // Exactly one attempt is recorded for the checked card, and the screen stays open
        // afterwards.
        assertEquals(attempts + 1, attempts().size());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payoneerBalanceMustCoverTheAmount() {
        // 999.00 exceeds both balances, so both warnings show and Next is disabled. 45.80 below is
        // covered by the USD balance but not by the EUR balance.
        OrderPayForPayoneerActivity big = payoneer("PO2003", 999.00);
        assertEquals(View.VISIBLE, big.findViewById(R.id.tv_usd_not_enough).getVisibility());
        assertEquals(View.VISIBLE, big.findViewById(R.id.tv_eur_not_enough).getVisibility());
        assertFalse(big.findViewById(R.id.btn_next).isEnabled());

        OrderPayForPayoneerActivity small = payoneer("PO2001", 45.80);
        assertEquals(View.GONE, small.findViewById(R.id.tv_usd_not_enough).getVisibility());
        assertEquals(View.VISIBLE, small.findViewById(R.id.tv_eur_not_enough).getVisibility());
        small.findViewById(R.id.btn_next).performClick();
        // Next refuses to go on until a balance is selected.
        assertEquals("Choose a balance to pay from", ShadowToast.getTextOfLatestToast());
        small.findViewById(R.id.llay_select_usd).performClick();
        assertTrue(((CheckBox) small.findViewById(R.id.tv_usd)).isChecked());
        WalletRulesTest.afterThrottle();
        small.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        int attempts = attempts().size();
        ShadowToast.reset();
        // The pay button here belongs to the confirmation dialog, not to the screen.
        confirm.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("Payoneer's answer", () -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        // the app pays from the balance the user chose
        assertEquals("pb-usd-1", lastAttempt(attempts).getAsJsonObject("request").get("balanceId").getAsString());
    }

    /**
     * peekNextStartedActivity leaves the intent on the queue for PayScreens.launch. The returned
     * screen has already shown its account and drained the looper, so its balance views are set.
     */
    private OrderPayForPayoneerActivity payoneer(String orderNo, double amount) {
        OrderPayMainActivity pay = open(orderNo, amount);
        choose(pay, PayMethodEnum.PAYONNER);
        pay.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the Payoneer screen", () -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderPayForPayoneerActivity screen = PayScreens.launch(pay, OrderPayForPayoneerActivity.class);
        StandIn.waitFor("the balances", () -> StandIn.shows(screen.findViewById(R.id.tv_account), "dana.pay@mail.example"));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Storage permissions are granted first so the click goes straight to the picker. The picker's
     * intent is taken from the queue, and RESULT_OK with the image's file Uri is delivered back as
     * its result, so each call sends one new slip.
     */
    private static void pickSlip(OrderPayMainActivity pay) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        pay.findViewById(R.id.ll_cert_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(WalletRulesTest.slipImage())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The PayPal page's return for the order, as the web screen posts it. */
    private static WebPayEvent payPalReturn(String orderNo, String token, String paymentId) {
        WebPayEvent back = new WebPayEvent();
        back.setFunction(PaymentWebViewActivity.FUNCTION_PAY_PAYPAL);
        back.setOrderNo(orderNo);
        back.setToken(token);
        back.setPaymentId(paymentId);
        back.setPayedID("STANDIN");
        return back;
    }
}
