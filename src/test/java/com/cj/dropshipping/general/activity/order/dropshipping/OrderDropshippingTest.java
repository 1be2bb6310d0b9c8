/*
 * Tests the dropshipping order screens with Robolectric over the State from StandIn.server(). The
 * State is kept in a field so tests can seed or inspect records such as dsOrders and dsShipments.
 * openList() opens the list and waits for shipment SH-D-01; confirmLatestDialog() presses the
 * confirm view of the newest dialog. The pay flows go from the list through a tips dialog and a
 * stock check to OrderDropshippingPayActivity and then OrderPayMainActivity, each screen built
 * from the Intent the previous one started. Other tests delete an unpaid shipment, open a
 * sub-order's log, page a product list and handle orders short of stock.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.order.DsSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import moudle.cj.common.base.activity.BaseCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Dropshipping orders: the list from the Mine row, the tips and stock check before paying, the pay screen, a sub-order's log. */
@RunWith(RobolectricTestRunner.class)
public class OrderDropshippingTest {

    /**
     * Replaced in setUp for every test, so changes one test makes to the records, such as added
     * product lines, do not carry into the next.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    /** The Mine row's Intent. */
    static OrderDropshippingActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDropshippingActivity.class);
        OrderDropshippingActivity list = Robolectric.buildActivity(OrderDropshippingActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The orders load after setup() returns, so the helper polls until SH-D-01 is drawn before
        // handing back the screen.
        StandIn.waitFor("the orders", () -> DsSupport.shows(rv, "SH-D-01"));
        return list;
    }


    /**
     * Acts on whichever dialog ShadowDialog saw last, so callers first wait until a new dialog has
     * replaced the one noted before their click; otherwise an older dialog would be confirmed.
     */
    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.confirmView).performClick();
    }

    @Test
    public void payGoesThroughTipsAndStockCheckToThePayScreen() {
        OrderDropshippingActivity list = openList();
        // 32.05 is the shipment's total as shown in the list, which is also the starting figure
        // for the stock deduction below.
        assertTrue(DsSupport.shows(list.findViewById(R.id.recyclerView), "32.05"));

        // The dialog noted before the click lets the wait tell a newly shown dialog from one left
        // over by setup or earlier steps.
        Dialog before = ShadowDialog.getLatestDialog();
        DsSupport.row(list.findViewById(R.id.recyclerView), "SH-D-01").findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the tips", () -> ShadowDialog.getLatestDialog() != before);
        confirmLatestDialog();
        StandIn.waitFor("the pay screen", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDropshippingPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen learns which shipment to pay from the "id" extra, which is SH-D-01.
        assertEquals("SH-D-01", pay.getStringExtra("id"));

        // Built from the captured Intent, so the pay screen sees exactly the extras the list put
        // in.
        OrderDropshippingPayActivity payScreen = Robolectric.buildActivity(OrderDropshippingPayActivity.class, pay).setup().get();
        // the user's own stock holds the two white lamps CJ-D-101 asks for: 32.05 less 2 x 8.90
        StandIn.waitFor("the check", () -> StandIn.shows(payScreen.findViewById(R.id.tv_confirm_grand_total), "14.25"));
        // the pay button (the binding wires onPayClick to btn_confirm) takes the stock, then the rest is paid
        payScreen.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor("the pay screen", () -> shadowOf(payScreen).peekNextStartedActivity() != null);
        Intent next = shadowOf(payScreen).getNextStartedActivity();
        assertEquals("com.cj.dropshipping.general.activity.payment.OrderPayMainActivity", next.getComponent().getClassName());
        // getActual is the amount left to pay after the stock is taken: 32.05 - 17.80 = 14.25, not
        // the full 32.05.
        assertEquals(14.25, ((OrderPayInfo) next.getParcelableExtra(BaseCenterActivity.START_ACTIVITY_INTENT)).getActual(), 0.001);
    }

    @Test
    public void unpaidOrderCanBeDeleted() {
        OrderDropshippingActivity list = openList();
        // For unpaid SH-D-01 the row shows its delete button; the test asserts this before using
        // it.
        View delete = DsSupport.row(list.findViewById(R.id.recyclerView), "SH-D-01").findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        delete.performClick();
        StandIn.waitFor("the question", () -> ShadowDialog.getLatestDialog() != before);
        confirmLatestDialog();
        // The deletion is checked in the server records: the wait ends once dsShipments no longer
        // has SH-D-01.
        StandIn.waitFor("the order deleted", () -> state.find("dsShipments", "ID", "SH-D-01") == null);
    }

    @Test
    public void subOrderLogShowsItsEntries() {
        // as a shipment order's "fulfilling" count opens its sub-orders (startInstance)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDropshippingSuborderDetailActivity.class)
                .putExtra("type", 1).putExtra("status", 2).putExtra("id", "SH-D-03");
        // The sub-order screen is opened directly from the Intent above, without going through the
        // shipment list.
        OrderDropshippingSuborderDetailActivity subs = Robolectric.buildActivity(OrderDropshippingSuborderDetailActivity.class, intent).setup().get();
        RecyclerView rv = subs.findViewById(R.id.recyclerView);
        StandIn.waitFor("the sub-orders", () -> DsSupport.shows(rv, "CJ-D-301"));
        Dialog before = ShadowDialog.getLatestDialog();
        DsSupport.row(rv, "CJ-D-301").findViewById(R.id.orderLogImageView).performClick();
        StandIn.waitFor("the log", () -> ShadowDialog.getLatestDialog() != before);
        // The log dialog shows its entries in its own recycler, so the text is searched there
        // rather than in the screen's list.
        assertTrue(DsSupport.shows(ShadowDialog.getLatestDialog().findViewById(R.id.orderLogRecyclerView), "Items picked in the warehouse"));
    }

    @Test
    public void productListLoadsTheNextPageAfterTheFirst() {
        // CJ-D-301 with twelve product lines
        JsonArray lines = state.find("dsOrders", "ID", "CJ-D-301").getAsJsonArray("products");
        // i runs from 2 to 12, adding 11 copies to the one seeded line, which makes 12 lines whose
        // quantities are 1 to 12.
        for (int i = 2; i <= 12; i++) {
            JsonObject line = lines.get(0).getAsJsonObject().deepCopy();
            line.addProperty("quantity", i);
            lines.add(line);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDropshippingSuborderDetailActivity.class)
                .putExtra("type", 1).putExtra("status", 2).putExtra("id", "SH-D-03");
        OrderDropshippingSuborderDetailActivity subs = Robolectric.buildActivity(OrderDropshippingSuborderDetailActivity.class, intent).setup().get();
        RecyclerView rv = subs.findViewById(R.id.recyclerView);
        StandIn.waitFor("the sub-orders", () -> DsSupport.shows(rv, "CJ-D-301"));
        DsSupport.row(rv, "CJ-D-301").findViewById(R.id.ll_quantity_more).performClick();
        OrderDropshippingProductListActivity products = StandIn.next(subs, OrderDropshippingProductListActivity.class);
        // Exactly 10 rows on the first page means the screen pages by ten, leaving 2 of the 12 for
        // the next page.
        StandIn.waitFor("the first page", () -> products.getAdapt().getData().size() == 10);
        // The next page is asked for by calling getLoadMoreData directly rather than by scrolling
        // the list.
        products.getLoadMoreData();
        StandIn.waitFor("the second page", () -> products.getAdapt().getData().size() > 10);
        // 10 + 2 = 12: the second page adds only the missing lines and does not repeat the first
        // page.
        assertEquals(12, products.getAdapt().getData().size());
    }

    @Test
    public void stockCheckListsShortOrdersAndRemovesThem() {
        OrderDropshippingActivity list = openList();

        // every order of SH-D-04 is short: only a toast
        Dialog before = ShadowDialog.getLatestDialog();
        DsSupport.row(list.findViewById(R.id.recyclerView), "SH-D-04").findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the tips", () -> ShadowDialog.getLatestDialog() != before);
        confirmLatestDialog();
        StandIn.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(list.getString(R.string.toast_insufficient_inventory)));
        // When every order is short, the check ends at the toast and no screen is started.
        assertTrue(shadowOf(list).peekNextStartedActivity() == null);

        // one of two orders of SH-D-02 is short: the user may take it out, and the list shows one order left
        Dialog tips = ShadowDialog.getLatestDialog();
        DsSupport.row(list.findViewById(R.id.recyclerView), "SH-D-02").findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the tips", () -> ShadowDialog.getLatestDialog() != tips);
        Dialog tips2 = ShadowDialog.getLatestDialog();
        confirmLatestDialog();
        StandIn.waitFor("the remove question", () -> ShadowDialog.getLatestDialog() != tips2);
        // The remove question shows the count of short orders, here "1" of SH-D-02's two.
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1"));
        confirmLatestDialog();
        // Taking CJ-D-201 out of the shipment removes its shipmentId field, while the record
        // itself stays.
        StandIn.waitFor("the order taken out", () -> {
            JsonObject o = state.find("dsOrders", "ID", "CJ-D-201");
            return o != null && !o.has("shipmentId");
        });
        // The other order of the shipment, CJ-D-202, keeps its link to SH-D-02.
        assertEquals("SH-D-02", state.find("dsOrders", "ID", "CJ-D-202").get("shipmentId").getAsString());
        // the list may be between its old and new rows: wait until SH-D-02 is back
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The refreshed row's texts must include "1", the number of orders left in SH-D-02.
        StandIn.waitFor("the list refreshed", () -> DsSupport.shows(rv, "SH-D-02") && StandIn.texts(DsSupport.row(rv, "SH-D-02")).contains("1"));

        // the order left has a packaging out of stock: the pay screen lists it, and going on takes it off
        Dialog tips3 = ShadowDialog.getLatestDialog();
        DsSupport.row(rv, "SH-D-02").findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor("the tips", () -> ShadowDialog.getLatestDialog() != tips3);
        confirmLatestDialog();
        StandIn.waitFor("the pay screen", () -> shadowOf(list).peekNextStartedActivity() != null);
        OrderDropshippingPayActivity payScreen = StandIn.next(list, OrderDropshippingPayActivity.class);
        // PKMAILL is the out-of-stock packaging that the pay screen lists for CJ-D-202.
        StandIn.waitFor("the packaging", () -> DsSupport.shows(payScreen.findViewById(R.id.packageViewList), "PKMAILL"));
        payScreen.findViewById(R.id.btn_continue).performClick();
        StandIn.waitFor("the packaging taken off", payScreen::isFinishing);
        // Going on removes the "packs" field from CJ-D-202 on the server and finishes the pay
        // screen.
        assertFalse(state.find("dsOrders", "ID", "CJ-D-202").has("packs"));
    }
}
