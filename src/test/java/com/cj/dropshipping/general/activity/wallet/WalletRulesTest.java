/*
 * Drives the wallet's withdrawal and top-up screens and compares their tips, toasts, dialogs and
 * started activities with the wallet record and transaction list in the State. setUp signs in,
 * keeps the wallet record whose userId is u1001 and clears toasts, and closeScreens runs
 * PayScreens.closeAll after each test. Tests write fields such as balance or withdrawCode into
 * that record to set up what the server answers, and restore them where the test goes on.
 * afterThrottle sleeps in real time because code requests are limited to one tap a second.
 */
package com.cj.dropshipping.general.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.payment.PayScreens;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.State;

/** Wallet rules: withdrawal checks, the top-up bonus rate and minimum, the wire slip, the Payoneer top-up's verification page. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    private State state;
    /**
     * Both read and written by the tests: its balance, uncollected and withdrawCode fields show
     * and steer what the server does.
     */
    private JsonObject wallet;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
        wallet = state.find("wallets", "userId", "u1001");
        // Cleared so latest-toast checks see only this test's toasts.
        ShadowToast.reset();
    }

    @After
    public void closeScreens() {
        PayScreens.closeAll();
    }

    @Test
    public void withdrawalIsCheckedBeforeItIsRecorded() {
        WalletWithdrawalActivity w = openWithdrawal();
        // The start balance and transaction count let the test prove that refused steps record
        // nothing.
        double balance = wallet.get("balance").getAsDouble();
        int transactions = state.list("walletTransactions").size();
        TextView tip = w.findViewById(R.id.tv_amount_over_limit_tips);

        // more than the balance: the tip turns to the limit and neither button works
        PayScreens.type(w, R.id.edit_withdrawal_amount, String.valueOf((int) balance + 1));
        PayScreens.type(w, R.id.edit_withdrawal_account, "dana.pay@mail.example");
        PayScreens.type(w, R.id.edit_validate_code, "123456");
        assertEquals("The amount exceeds your withdrawable balance", tip.getText().toString());
        assertFalse(w.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(w.findViewById(R.id.tv_code_send).isEnabled());

        // Payoneer below 50: no code is sent and no request is made
        PayScreens.type(w, R.id.edit_withdrawal_amount, "30");
        assertEquals("Payoneer withdrawals start at 50", tip.getText().toString());
        w.findViewById(R.id.tv_code_send).performClick();
        assertEquals("Payoneer withdrawals start at 50", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // withdrawCode is still empty, which shows that neither tap reached the server.
        assertEquals("", wallet.get("withdrawCode").getAsString());

        // a wrong code: the server answers 997 and the screen says so
        PayScreens.type(w, R.id.edit_withdrawal_amount, "60");
        // Waits out the one-second limit on the send button, or the tap would be ignored.
        afterThrottle();
        w.findViewById(R.id.tv_code_send).performClick();
        StandIn.waitFor("the code", () -> !wallet.get("withdrawCode").getAsString().isEmpty());
        String code = wallet.get("withdrawCode").getAsString();
        // A code that surely differs from the real one: "000000", or "111111" when the real code
        // is "000000".
        PayScreens.type(w, R.id.edit_validate_code, code.equals("000000") ? "111111" : "000000");
        w.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor("the code error", () -> w.findViewById(R.id.tv_verify_code_failed).getVisibility() == View.VISIBLE);

        // the balance shrank meanwhile: the server refuses with its message and the failure dialog
        wallet.addProperty("balance", 40.0);
        PayScreens.type(w, R.id.edit_validate_code, code);
        w.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor("the refusal", () -> "The amount exceeds the withdrawable balance".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.waitFor("the failure dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        wallet.addProperty("balance", balance);
        // Neither the wrong code nor the refusal added a transaction.
        assertEquals(transactions, state.list("walletTransactions").size());

        // PayPal has no minimum: 30 goes through and is held for review
        RecyclerView methods = w.findViewById(R.id.rv_payment_menthod);
        // Position 1 in the methods list is PayPal, as the final transaction check confirms.
        PayScreens.child(methods, 1).findViewById(R.id.img_pay_method).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PayScreens.type(w, R.id.edit_withdrawal_amount, "30");
        assertEquals(View.GONE, tip.getVisibility());
        afterThrottle();
        // Clearing the old code lets the wait below notice the new one.
        wallet.addProperty("withdrawCode", "");
        w.findViewById(R.id.tv_code_send).performClick();
        StandIn.waitFor("a new code", () -> !wallet.get("withdrawCode").getAsString().isEmpty());
        PayScreens.type(w, R.id.edit_validate_code, wallet.get("withdrawCode").getAsString());
        w.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor("the request", w::isFinishing);
        assertEquals(balance - 30, wallet.get("balance").getAsDouble(), 0.001);
        // The first transaction after the recorded count is this request.
        JsonObject request = state.list("walletTransactions").get(transactions).getAsJsonObject();
        assertEquals("PayPal", request.get("paymentType").getAsString());
    }

    @Test
    public void topUpShowsTheBonusRateForTheAmountAndWireNeeds2000() {
        WalletChargeActivity charge = openCharge();
        TextView rate = charge.findViewById(R.id.tv_benefits_rate_tips);
        // the preselected 8000 template
        StandIn.waitFor("the rate table", () -> rate.getText().toString().equals("Bonus rate: 1.5%"));

        EditText amount = charge.findViewById(R.id.edit_charge_amount);
        amount.requestFocus();
        amount.setText("1500");
        // Worked rates from the table: 1500 gets 0.0%, 2500 gets 1.0% and the preselected 8000
        // gets 1.5%.
        assertEquals("Bonus rate: 0.0%", rate.getText().toString());
        amount.setText("2500");
        assertEquals("Bonus rate: 1.0%", rate.getText().toString());

        // Position 1 in the charge screen's method list is the wire transfer.
        chooseWire(charge);
        amount.setText("1999");
        shadowOf(Looper.getMainLooper()).idle();
        charge.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wire transfer top-ups start at 2000", ShadowToast.getTextOfLatestToast());
        // Below 2000, no screen was started.
        assertEquals(null, shadowOf(charge).getNextStartedActivity());
        amount.setText("2000");
        charge.findViewById(R.id.btn_confirm).performClick();
        // 2000 itself passes, so the wire minimum is inclusive.
        assertEquals(WalletWiretransferActivity.class.getName(), shadowOf(charge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topUpAmountsHaveTheWholeColumnGapPainted() {
        WalletChargeActivity charge = openCharge();
        RecyclerView amounts = charge.findViewById(R.id.rv_money_list);
        // At least two templates are needed to measure the gap between them.
        StandIn.waitFor("the templates", () -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() >= 2);
        View first = PayScreens.child(amounts, 0);
        View second = PayScreens.child(amounts, 1);
        List<RectF> painted = new ArrayList<>();
        // The Canvas subclass only records each drawRect's bounds; the 10x10 bitmap just backs the
        // canvas.
        amounts.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint p) {
                painted.add(new RectF(l, t, r, b));
            }
        });
        // every pixel column between the first two amounts is painted at the middle of the row
        float y = (first.getTop() + first.getBottom()) / 2f;
        // Makes sure there is a gap of at least one column to test.
        assertTrue(second.getLeft() > first.getRight());
        // Each pixel column is sampled at its centre: a first right edge of 100 and a second left
        // edge of 104 give 100.5, 101.5, 102.5 and 103.5.
        for (int x = first.getRight(); x < second.getLeft(); x++) {
            float mid = x + 0.5f;
            assertTrue("unpainted at x=" + x, painted.stream().anyMatch(rect -> rect.contains(mid, y)));
        }
    }

    @Test
    public void wireTopUpNeedsASlipAndWaitsForReview() throws IOException {
        WalletChargeActivity charge = openCharge();
        EditText amount = charge.findViewById(R.id.edit_charge_amount);
        amount.requestFocus();
        chooseWire(charge);
        amount.setText("2500");
        StandIn.waitFor("the rate table", () -> ((TextView) charge.findViewById(R.id.tv_benefits_rate_tips)).getText().toString().equals("Bonus rate: 1.0%"));
        charge.findViewById(R.id.btn_confirm).performClick();
        WalletWiretransferActivity wire = PayScreens.launch(charge, WalletWiretransferActivity.class);
        StandIn.waitFor("the bank details", () -> StandIn.shows(wire.findViewById(R.id.tv_bank_info), "Example Trade Bank"));
        // 2525.00 is 2500 plus the 1.0% bonus of 25.
        StandIn.waitFor("the amount received", () -> StandIn.shows(wire.findViewById(R.id.tv_amount_received), "$2525.00"));
        // OK stays disabled until a slip and a note are given.
        assertFalse(wire.findViewById(R.id.btn_ok).isEnabled());

        double balance = wallet.get("balance").getAsDouble();
        double uncollected = wallet.get("uncollected").getAsDouble();
        // The stored-object count shows that exactly one slip image was uploaded.
        int stored = state.list("storedObjects").size();
        pickPhoto(wire, wire.findViewById(R.id.rv_photo_list));
        PayScreens.type(wire, R.id.edit_note, "Sent from my bank");
        assertTrue(wire.findViewById(R.id.btn_ok).isEnabled());
        wire.findViewById(R.id.btn_ok).performClick();
        StandIn.waitFor("the review page", wire::isFinishing);

        assertEquals(WalletChargeSuccActivity.class.getName(), shadowOf(wire).getNextStartedActivity().getComponent().getClassName());
        assertEquals(stored + 1, state.list("storedObjects").size());
        JsonObject t = state.list("walletTransactions").get(state.list("walletTransactions").size() - 1).getAsJsonObject();
        assertEquals("charging", t.get("detailType").getAsString());
        assertEquals("0", t.get("status").getAsString());
        assertEquals("Sent from my bank", t.get("message").getAsString());
        assertFalse(t.get("image").getAsString().isEmpty());
        // The balance is untouched, and only the 2500 paid, without the bonus, goes to
        // uncollected.
        assertEquals(balance, wallet.get("balance").getAsDouble(), 0.001);
        assertEquals(uncollected + 2500, wallet.get("uncollected").getAsDouble(), 0.001);
    }

    @Test
    public void payoneerTopUpIsDeclinedOnItsVerificationPage() throws IOException {
        double balance = wallet.get("balance").getAsDouble();
        WalletChargeActivity charge = openCharge();
        EditText amount = charge.findViewById(R.id.edit_charge_amount);
        amount.requestFocus();
        // Position 0 in the method list is Payoneer.
        chooseMethod(charge, 0);
        amount.setText("100");
        shadowOf(Looper.getMainLooper()).idle();
        charge.findViewById(R.id.btn_confirm).performClick();
        // peekNextStartedActivity leaves the Intent queued, so PayScreens.launch can still take
        // it.
        StandIn.waitFor("the Payoneer screen", () -> shadowOf(charge).peekNextStartedActivity() != null);
        WalletPayoneerPayActivity payoneer = PayScreens.launch(charge, WalletPayoneerPayActivity.class);
        // the USD balance covers the amount and is chosen
        StandIn.waitFor("the balances", () -> ((android.widget.CheckBox) payoneer.findViewById(R.id.tv_usd)).isChecked());
        StandIn.click(payoneer.findViewById(R.id.btn_next));
        StandIn.waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        // the screens started before it are passed over
        Intent[] started = new Intent[1];
        // Each poll consumes one start; the first whose component is PaymentWebViewActivity is
        // kept, and any others are dropped.
        StandIn.waitFor("the second verification", () -> {
            Intent next = shadowOf(payoneer).getNextStartedActivity();
            started[0] = next != null && PaymentWebViewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : started[0];
            return started[0] != null;
        });
        Intent page = started[0];

        // Payoneer's page, as the web screen loads it: it declines and leads back
        String html;
        // Fetches the page URL directly with OkHttp, as the web screen would load it;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra(PaymentWebViewActivity.START_ACTIVITY_INTENT)).build()).execute()) {
            html = response.body().string();
        }
        assertTrue(html.contains("Payoneer declined"));
        PaymentWebViewActivity web = PayScreens.open(PaymentWebViewActivity.class, page);
        // Cleared so the check below sees only the toast that the return produces.
        ShadowToast.reset();
        // (?s) lets . match newlines, and the greedy prefix keeps the last href: `<a href="back">`
        // gives "back". With no href, the HTML is passed on unchanged.
        PayScreens.returnFromPage(web, html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1"));
        StandIn.waitFor("the refusal", () -> payoneer.getString(R.string.suggest_wallet_payoneer_second_auth_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The declined top-up leaves the balance unchanged.
        assertEquals(balance, wallet.get("balance").getAsDouble(), 0.001);
    }

    // ---- steps ----

    private WalletWithdrawalActivity openWithdrawal() {
        // The wallet home opens with no Intent extras.
        WalletMainActivity home = PayScreens.open(WalletMainActivity.class, null);
        // Waits until the balance text is loaded: not "$0.00", and made only of digits, dots and
        // commas.
        StandIn.waitFor("the balance", () -> !"$0.00".equals(((TextView) home.findViewById(R.id.tv_wallet_balance)).getText().toString())
                && ((TextView) home.findViewById(R.id.tv_wallet_balance)).getText().toString().matches("[0-9.,]+"));
        home.findViewById(R.id.cardview_whitdrawal).performClick();
        WalletWithdrawalActivity w = PayScreens.launch(home, WalletWithdrawalActivity.class);
        // The methods adapter arrives later, and the idle lets its first layout run before the
        // test types.
        StandIn.waitFor("the methods", () -> ((RecyclerView) w.findViewById(R.id.rv_payment_menthod)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return w;
    }

    private WalletChargeActivity openCharge() {
        WalletMainActivity home = PayScreens.open(WalletMainActivity.class, null);
        home.findViewById(R.id.cardview_charge).performClick();
        // launch turns the home screen's start of the charge screen into a live activity.
        return PayScreens.launch(home, WalletChargeActivity.class);
    }

    private static void chooseWire(WalletChargeActivity charge) {
        chooseMethod(charge, 1);
    }

    private static void chooseMethod(WalletChargeActivity charge, int position) {
        RecyclerView methods = charge.findViewById(R.id.rv_payment_menthod);
        PayScreens.child(methods, position).findViewById(R.id.img_pay_method).performClick();
        // the rebind marks the chosen method
        PayScreens.child(methods, position);
        // Runs the redraw so the chosen method is marked before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants the storage and camera permissions, taps the first tile of the photo list and answers
     * the picker with a fresh JPEG slip.
     */
    static void pickPhoto(Activity screen, RecyclerView photos) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        PayScreens.child(photos, 0).findViewById(R.id.img_pay_method).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails with a NullPointerException if the tap started no activity for a result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File slip = slipImage();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slip)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File slipImage() throws IOException {
        // nanoTime keeps each slip's file name distinct.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slip-" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 JPEG at quality 90, so the screen has image data to read.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The send-code button takes one tap a second. */
    public static void afterThrottle() {
        try {
            // 1100 ms is a little over the one second the button needs.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException clears.
            Thread.currentThread().interrupt();
        }
    }
}
