/*
 * Pays one order through each method the pay screen offers and checks the order stays unpaid. The
 * first test uses one pay screen for three methods in turn. The balance payment and the PayPal
 * payment each end in a failure toast and leave an attempt on the server; the Payoneer payment
 * only has to start the Payoneer screen. The card tests fill in the card widget and the email
 * field and click pay. The known order leaves a card token and an attempt that carries that
 * token's id, and the unknown order ends in a not-found toast.
 */
package com.cj.dropshipping.general.activity.payment;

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
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.utils.LocalDataUtils.PayMethodEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stripe.android.view.CardInputWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Paying an order: each method leads where the app sends it, and the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends PaySteps {

    @Test
    public void eachMethodIsAnsweredUnpaid() {
        OrderPayMainActivity pay = open("PO2001", 45.80);
        assertTrue(StandIn.shows(pay.findViewById(R.id.tv_order_no), "PO2001"));
        assertTrue(StandIn.shows(pay.findViewById(R.id.tv_final_amount), "$45.80"));
        // None of these texts may show on the screen when it opens.
        assertFalse(StandIn.shows(pay, "Card alipay title") || StandIn.shows(pay, "Cj bank info") || StandIn.shows(pay, "Card final amount"));

        // balance: checked against the wallet, then declined by the payment service
        choose(pay, PayMethodEnum.STORE);
        // Taken before the click, so lastAttempt waits for the record this click makes.
        int attempts = attempts().size();
        pay.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the balance answer", () -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("balance", lastAttempt(attempts).get("method").getAsString());

        // PayPal: its page, back to the shop, and PayPal's answer
        choose(pay, PayMethodEnum.PAYPAL);
        // Without this reset, the wait below could match the "Payment failed" toast left over from
        // the balance step.
        ShadowToast.reset();
        pay.findViewById(R.id.btn_pay).performClick();
        // Peeking leaves the started intent in place for launch to read.
        StandIn.waitFor("the PayPal page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PaymentWebViewActivity web = PayScreens.launch(pay, PaymentWebViewActivity.class);
        // The token comes from the server's order record, so the return address carries the token
        // the server issued for this order.
        String token = order("PO2001").get("paypalToken").getAsString();
        // The address is passed straight to the web view client's shouldOverrideUrlLoading, as if
        // the page had navigated there, and handling it finishes the web screen.
        returnFromPage(web, PaymentWebViewActivity.PAY_RESULT_URL_PREFIX + "?paymentId=PAYID-1&token=" + token + "&PayerID=STANDIN");
        assertTrue(web.isFinishing());
        StandIn.waitFor("the PayPal answer", () -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        // The balance step already added one record, so this step must grow the list past attempts
        // + 1. With 5 records at first, the balance step makes 6 and this waits for 7.
        assertEquals("paypal", lastAttempt(attempts + 1).get("method").getAsString());

        // Payoneer: an authorized account goes on to choose its balance
        choose(pay, PayMethodEnum.PAYONNER);
        pay.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the Payoneer screen", () -> shadowOf(pay).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike the peek in the wait, and
        // its target must be the Payoneer screen.
        assertEquals(OrderPayForPayoneerActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // After all three methods, the server still lists the order as unpaid.
        assertEquals("unpaid", order("PO2001").get("status").getAsString());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void cardPaymentIsDeclined() {
        OrderPayMainActivity pay = open("PO2001", 45.80);
        choose(pay, PayMethodEnum.CARD);
        CardInputWidget card = pay.findViewById(R.id.card_info);
        // Card number, expiry and CVC go straight into the card widget; the email goes through
        // PayScreens.type so the screen's text watchers run.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2040);
        card.setCvcCode("123");
        PayScreens.type(pay, R.id.edit_card_email, "dana@mail.example");
        int attempts = attempts().size();
        pay.findViewById(R.id.btn_pay).performClick();

        // the card service makes a token of the card, and the shop declines the payment made with it
        JsonObject attempt = lastAttempt(attempts);
        // The newest card token is the one made for this click, and its last four digits must
        // match the number typed in.
        JsonArray tokens = state.list("cardTokens");
        JsonObject token = tokens.get(tokens.size() - 1).getAsJsonObject();
        assertEquals("4242", token.getAsJsonObject("card").get("last4").getAsString());
        assertEquals("card", attempt.get("method").getAsString());
        // The shop's request must carry the id of the very token the card service returned.
        assertEquals(token.get("id").getAsString(), attempt.getAsJsonObject("request").get("stripeToken").getAsString());
        StandIn.waitFor("the card answer", () -> "Your card was declined; the order stays unpaid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", order("PO2001").get("status").getAsString());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void cardPaymentForAnOrderTheShopDoesNotKnowFails() {
        // PO2999 is an order the server has no record of.
        OrderPayMainActivity pay = open("PO2999", 45.80);
        choose(pay, PayMethodEnum.CARD);
        CardInputWidget card = pay.findViewById(R.id.card_info);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2040);
        card.setCvcCode("123");
        PayScreens.type(pay, R.id.edit_card_email, "dana@mail.example");
        // No attempt count is taken here; only the toast text is checked.
        pay.findViewById(R.id.btn_pay).performClick();
        // the shop's answer carries no result field
        StandIn.waitFor("the card answer", () -> "Order not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}
