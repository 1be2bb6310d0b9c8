/*
 * Walks the wallet flow through the real screens under Robolectric: the main screen's fifth tab,
 * then the wallet home, its transaction history and the withdrawal form. Expected values are read
 * from user u1001's wallet record in the State that StandIn.server() returns, so the asserts
 * follow the seed rather than fixed numbers. After the withdrawal, the same record and the
 * walletTransactions list are read again to check that the balance dropped and a request row was
 * added. closeScreens runs PayScreens.closeAll after each test.
 */
package com.cj.dropshipping.general.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.payment.PayScreens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import standin.State;

/** The wallet: from the Mine row, balance, history and a withdrawal request. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private State state;
    /**
     * The record the app's requests change: withdrawCode is waited on here after the send click,
     * and balance is re-read after confirm, so reading this object later shows the new values.
     */
    private JsonObject wallet;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
        wallet = state.find("wallets", "userId", "u1001");
    }

    @After
    public void closeScreens() {
        PayScreens.closeAll();
    }

    @Test
    public void walletShowsBalanceAndHistoryAndRecordsWithdrawal() {
        MainActivity main = PayScreens.open(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.nav_bar);
        // Index 4 is the fifth tab, which this test treats as Mine because it then waits on
        // tv_account_balance.
        bar.selectTab(4);
        // Runs the work posted by the tab switch before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The shown figure is the spendable balance plus noWithdrawalAmount, passed through
        // money(): for example, 120.5 + 30 gives "150.50".
        String shown = money(wallet.get("balance").getAsDouble() + wallet.get("noWithdrawalAmount").getAsDouble());
        StandIn.waitFor("the Mine tab's balance", () -> StandIn.shows(main.findViewById(R.id.tv_account_balance), shown));
        main.findViewById(R.id.rl_wallet).performClick();
        WalletMainActivity home = PayScreens.launch(main, WalletMainActivity.class);

        StandIn.waitFor("the balance", () -> StandIn.shows(home.findViewById(R.id.tv_wallet_balance), shown));

        home.findViewById(R.id.enterView).performClick();
        WalletTransactionHistoryActivity history = PayScreens.launch(home, WalletTransactionHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // At least four rows must have loaded before row 0 is bound through PayScreens.child and
        // the list is searched for the credit text.
        StandIn.waitFor("the history", () -> rows.getAdapter().getItemCount() >= 4);
        PayScreens.child(rows, 0);
        assertTrue(StandIn.shows(rows, "+$300.00"));

        home.findViewById(R.id.cardview_whitdrawal).performClick();
        WalletWithdrawalActivity withdraw = PayScreens.launch(home, WalletWithdrawalActivity.class);
        // Taken before confirming, so the later check compares against the balance from before the
        // withdrawal.
        double before = wallet.get("balance").getAsDouble();
        ((EditText) withdraw.findViewById(R.id.edit_withdrawal_amount)).setText("60");
        ((EditText) withdraw.findViewById(R.id.edit_withdrawal_account)).setText("dana.pay@mail.example");
        withdraw.findViewById(R.id.tv_code_send).performClick();
        // The code is only known after the send click fills withdrawCode, and the test types that
        // same value back into the form.
        StandIn.waitFor("the code", () -> !wallet.get("withdrawCode").getAsString().isEmpty());
        ((EditText) withdraw.findViewById(R.id.edit_validate_code)).setText(wallet.get("withdrawCode").getAsString());
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // the field is cleared while the request is on its way: the success screen shows what was sent
        ((EditText) withdraw.findViewById(R.id.edit_withdrawal_amount)).setText("");
        // The form finishing is the only signal the test has that the request has finished.
        StandIn.waitFor("the withdrawal", withdraw::isFinishing);

        Intent done = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(WalletWithdrawalSuccActivity.class.getName(), done.getComponent().getClassName());
        // The amount reaches the success screen as the MONEY double extra; with the default of 0,
        // a missing extra fails this check.
        assertEquals(60, done.getDoubleExtra("MONEY", 0), 0.001);
        assertEquals(before - 60, wallet.get("balance").getAsDouble(), 0.001);
        JsonObject request = last("walletTransactions");
        assertEquals("3", request.get("type").getAsString());
        assertEquals("0", request.get("status").getAsString());
        assertEquals("dana.pay@mail.example", request.get("withdrawalEmail").getAsString());
    }

    /**
     * Returns the newest element of the named list; the list must not be empty, because size() - 1
     * would then be -1.
     */
    private JsonObject last(String list) {
        return state.list(list).get(state.list(list).size() - 1).getAsJsonObject();
    }

    /**
     * Truncates to cents rather than rounding, so 12.349 gives "12.34"; the 0.0001 nudge keeps
     * 0.29 * 100 = 28.999999999999996 from flooring to 28, and Locale.US fixes the decimal point.
     */
    static String money(double value) {
        return String.format(Locale.US, "%.2f", Math.floor(value * 100 + 0.0001) / 100);
    }
}
