/*
 * Robolectric tests of the purchase-order list. One test reaches it from the main screen and
 * checks its rows, a warehouse order and the cart badge. The other searches, asks for an invoice,
 * pays and cancels from the rows. Data goes into the State through OrderSupport before the screens
 * are built. Checks read either the rows' text or the State objects the helpers return, and each
 * step waits with StandIn.waitFor for the next condition.
 */
package com.cj.dropshipping.general.activity.order.zf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Purchase orders: the Mine row opens the list of the user's purchase orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PurchaseOrdersTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void mineRowOpensPurchaseOrderList() {
        // Two lines, one checked with count 1 and one unchecked with count 4. The badge must read
        // "2", the number of lines, which rules out counting quantities (5) or checked lines only
        // (1).
        OrderSupport.cart(state, new Object[]{"T36-A", "Linen tote", "3.00", 1, true}, new Object[]{"T36-B", "Clay cup", "2.00", 4, false});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper is drained after setup and after the tab change, so queued work has run
        // before views are looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationBar bar = main.findViewById(R.id.nav_bar);
        // Selects the tab that holds purchaseListLayout, which the click below needs.
        bar.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.click(main.findViewById(R.id.purchaseListLayout));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderZFMainActivity.class.getName(), intent.getComponent().getClassName());

        OrderZFMainActivity list = Robolectric.buildActivity(OrderZFMainActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("orders", () -> StandIn.shows(rows, "ZF2405010001"));
        // The unpaid seed order shows its amount and a Pay action; the dispatched one below must
        // not offer Pay.
        View unpaid = OrderSupport.row(rows, "ZF2405010001");
        assertTrue(StandIn.shows(unpaid, "Awaiting payment"));
        assertTrue(StandIn.shows(unpaid, "$31.00"));
        assertTrue(StandIn.shows(unpaid, "Pay"));
        View shipped = OrderSupport.row(rows, "ZF2404200002");
        assertTrue(StandIn.shows(shipped, "Dispatched"));
        assertFalse(StandIn.shows(shipped, "Pay"));
        // the oldest seed order went to a warehouse
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        StandIn.waitFor("warehouse order", () -> StandIn.shows(rows, "Storage: Yiwu"));
        // the badge counts the cart's lines
        StandIn.waitFor("cart badge", () -> StandIn.shows(list.findViewById(R.id.tv_count), "2"));
    }

    @Test
    public void searchCancelInvoiceAndPayFromTheList() {
        JsonObject mine = OrderSupport.unpaidOrder(state, "ZF2001010036");
        OrderZFMainActivity list = Robolectric.buildActivity(OrderZFMainActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("orders", () -> StandIn.shows(rows, "ZF2405010001"));

        // the search box filters by order number
        EditText search = list.findViewById(R.id.et_search);
        // Only part of the number is typed, without the ZF prefix, and the list must still match
        // the order.
        search.setText("2001010036");
        // Calling onEditorAction with IME_ACTION_SEARCH fires the same search the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait needs both the other seed order gone and this one shown, so the unfiltered list
        // cannot satisfy it.
        StandIn.waitFor("filtered list", () -> !StandIn.shows(rows, "ZF2405010001") && StandIn.shows(rows, "ZF2001010036"));

        // an unpaid order has no invoice yet: the server's message is shown
        StandIn.click(OrderSupport.row(rows, "ZF2001010036").findViewById(R.id.tv_invoice));
        StandIn.waitFor("invoice answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The invoice is ready once the order is paid", ShadowToast.getTextOfLatestToast().toString());

        // pay: the tip comes first, then the pay screen for this order
        StandIn.click(OrderSupport.row(rows, "ZF2001010036").findViewById(R.id.btn_pay));
        // The pay tip is a dialog, and the wait needs one that is showing before it is confirmed.
        StandIn.waitFor("tips", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        OrderSupport.confirmLatestDialog();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderPayMainActivity.class.getName(), pay.getComponent().getClassName());
        // Opening the pay screen leaves the order's status at "3".
        assertEquals("3", mine.get("status").getAsString());

        // cancelling asks first, then closes the order and the row loses its actions
        StandIn.click(OrderSupport.row(rows, "ZF2001010036").findViewById(R.id.btn_cancel));
        OrderSupport.confirmLatestDialog();
        StandIn.waitFor("cancelled", () -> "13".equals(mine.get("status").getAsString()));
        // The row is looked up again on each poll because the reload rebinds the list's rows.
        StandIn.waitFor("row closed", () -> StandIn.shows(OrderSupport.row(rows, "ZF2001010036"), "Close")
                && !StandIn.shows(OrderSupport.row(rows, "ZF2001010036"), "Pay"));
        // The newest log entry sits at index 0.
        assertEquals("Order cancelled", mine.getAsJsonArray("log").get(0).getAsJsonObject().get("translation").getAsString());
    }
}
