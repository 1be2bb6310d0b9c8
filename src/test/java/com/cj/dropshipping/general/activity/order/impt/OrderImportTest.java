/*
 * Exercises the imported store order screens with Robolectric against the State from
 * StandIn.server(). Tests seed its dsOrders records and read them back, mostly through
 * importStatus and field, to see what the server did. open() loads OrderImportActivity and lets
 * its resume-time reload land; confirm() requires a new dialog and presses its confirm view; tab()
 * switches tabs and waits for a known row. Each action ticks rows, presses a button, confirms,
 * then polls the state until the field changes. The detail, note, shipping method, product list
 * and sync screens are built from the Intents the previous screen started.
 */
package com.cj.dropshipping.general.activity.order.impt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.order.DsSupport;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import moudle.cj.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.State;

/** Imported store orders: to the cart with the stock and repeat checks, then into a dropshipping order; the actions on each tab, the detail edits and the sync. */
@RunWith(RobolectricTestRunner.class)
public class OrderImportTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }


    static OrderImportActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderImportActivity.class);
        OrderImportActivity screen = Robolectric.buildActivity(OrderImportActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // The wait stops as soon as the given order is drawn; the settle after it covers the
        // second answer that the resume triggers.
        StandIn.waitFor("the orders", () -> DsSupport.shows(rv, orderId));
        // the screen asks again on resume; let that answer land before choosing rows
        StandIn.settle(1500);
        return screen;
    }

    /**
     * Waits 300 ms and then requires a dialog newer than before. When none appeared, the error
     * reports the toast count and the last toast text, which usually show why the action stopped.
     */
    static void confirm(Dialog before) {
        StandIn.settle(300);
        if (ShadowDialog.getLatestDialog() == before) {
            throw new AssertionError("no dialog; toasts: " + org.robolectric.shadows.ShadowToast.shownToastCount() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
    }

    @Test
    public void cartThenDropshippingOrder() {
        // 8.90 and 9.04 are 17.94, which a sum of two doubles puts just below
        state.find("dsOrders", "ID", "CJ-I-401").addProperty("POSTAGE", 9.04);
        OrderImportActivity screen = open("CJ-I-401");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // The row shows the order's price as "$" plus two decimals, and the test requires exactly
        // 17.94 there.
        assertEquals("$17.94", text(DsSupport.row(rv, "CJ-I-401").findViewById(R.id.tv_cj_price)));
        DsSupport.row(rv, "CJ-I-401").performClick();
        assertEquals("$17.94", text(StandIn.next(screen, OrderImportDetailActivity.class).findViewById(R.id.tv_cj_amount)));
        // CJ-I-403 is not among the rows of the first tab.
        assertFalse(DsSupport.shows(rv, "CJ-I-403"));
        ((CheckBox) DsSupport.row(rv, "CJ-I-401").findViewById(R.id.checkbox)).setChecked(true);
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_process_add_to_cart).performClick();
        confirm(before);
        // An importStatus of "2" marks the order as in the cart; the state is polled because the
        // move happens after the confirm.
        StandIn.waitFor("the cart", () -> "2".equals(state.find("dsOrders", "ID", "CJ-I-401").get("importStatus").getAsString()));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // After adding, the screen moves itself to tab 1, the cart, and shows the order there.
        StandIn.waitFor("the cart tab", () -> tabs.getSelectedTabPosition() == 1 && DsSupport.shows(rv, "CJ-I-401"));
        // Settling again keeps a late reload of the cart tab from replacing the rows before one is
        // ticked.
        StandIn.settle(1500);

        ((CheckBox) DsSupport.row(rv, "CJ-I-401").findViewById(R.id.checkbox)).setChecked(true);
        // The final amount sums the ticked cart rows; with only CJ-I-401 ticked it is the same
        // $17.94.
        assertEquals("$17.94", text(screen.findViewById(R.id.tv_final_amount)));
        screen.findViewById(R.id.btn_manage_cart_confirm).performClick();
        StandIn.waitFor("the dropshipping order", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(OrderDropshippingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Confirming the cart puts the order into a dropshipping order, recorded as a shipmentId
        // on the order.
        assertTrue(state.find("dsOrders", "ID", "CJ-I-401").has("shipmentId"));
    }

    @Test
    public void repeatCheckAsksBeforeAddingAnOrderToAPlacedAddress() {
        OrderImportActivity screen = open("CJ-I-402");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // CJ-I-402 ships to the address of an order already in a dropshipping order
        ((CheckBox) DsSupport.row(rv, "CJ-I-402").findViewById(R.id.checkbox)).setChecked(true);
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_process_add_to_cart).performClick();
        // The first confirm answers the add-to-cart question, and the repeat question then comes
        // as a separate dialog.
        confirm(before);
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        StandIn.waitFor("the repeat question", () -> ShadowDialog.getLatestDialog() != confirmDialog);
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.label_you_have_placed_repeat_orders)));
        // Until the repeat question is answered, the order stays at "1" and does not reach the
        // cart.
        assertEquals("1", state.find("dsOrders", "ID", "CJ-I-402").get("importStatus").getAsString());

        // Confirming the repeat question lets the add go on, and the order moves to "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("the cart", () -> "2".equals(state.find("dsOrders", "ID", "CJ-I-402").get("importStatus").getAsString()));
    }

    @Test
    public void addToCartWhenTheStockCheckFailsToastsAndHidesLoading() {
        OrderImportActivity screen = open("CJ-I-401");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        check(rv, "CJ-I-401");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_process_add_to_cart).performClick();
        // the session ends on the server before the user confirms: the stock check answers "not logged in"
        state.signOut(Constants.token);
        confirm(before);
        StandIn.waitFor("the failure", () -> ShadowToast.showedToast(screen.getString(R.string.toast_request_failed)));
        // Running the main looper for 300 ms more lets the loading view be hidden after the
        // failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse("loading hidden", screen.findViewById(R.id.lottieProgressView).isShown());
        // The failed stock check leaves the order where it was, at "1".
        assertEquals("1", importStatus("CJ-I-401"));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void check(RecyclerView rv, String orderId) {
        ((CheckBox) DsSupport.row(rv, orderId).findViewById(R.id.checkbox)).setChecked(true);
    }

    /** Selects the tab and waits for its rows. */
    private static void tab(OrderImportActivity screen, int index, String orderId) {
        // Every tab shares this one RecyclerView, whose rows change when the selected tab changes.
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index).select();
        StandIn.waitFor("tab " + index, () -> DsSupport.shows(rv, orderId));
        // As in open(), the extra second lets any late answer for the tab land before rows are
        // ticked.
        StandIn.settle(1000);
    }

    private String importStatus(String orderId) {
        return field(orderId, "importStatus");
    }

    private String field(String orderId, String key) {
        JsonObject o = state.find("dsOrders", "ID", orderId);
        // Gives "" when the order or the key is missing, so polling comparisons keep waiting
        // instead of throwing, for instance after a delete.
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    @Test
    public void cancelRecoverAndDeleteOrders() {
        OrderImportActivity screen = open("CJ-I-411");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        check(rv, "CJ-I-411");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_process_cancel).performClick();
        confirm(before);
        // The cancel sets importStatus to "8", and the order then shows on tab 3 with CJ-I-412.
        StandIn.waitFor("the cancel", () -> "8".equals(importStatus("CJ-I-411")));

        tab(screen, 3, "CJ-I-411");
        assertTrue(DsSupport.shows(rv, "CJ-I-412"));
        check(rv, "CJ-I-411");
        before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_canceled_reprogress).performClick();
        confirm(before);
        // Recovery sets the order back to "1" and takes it off the canceled tab, while CJ-I-412
        // stays there.
        StandIn.waitFor("the recovery", () -> "1".equals(importStatus("CJ-I-411")));
        StandIn.waitFor("the canceled tab without it", () -> !DsSupport.shows(rv, "CJ-I-411") && DsSupport.shows(rv, "CJ-I-412"));
        StandIn.settle(1000);

        check(rv, "CJ-I-412");
        before = ShadowDialog.getLatestDialog();
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        screen.findViewById(R.id.btn_manage_canceled_delete).performClick();
        confirm(before);
        // Deleting removes the record from dsOrders entirely, not just changing its status.
        StandIn.waitFor("the delete", () -> state.find("dsOrders", "ID", "CJ-I-412") == null);
        StandIn.waitFor("the list without it", () -> !DsSupport.shows(rv, "CJ-I-412"));
    }

    @Test
    public void stockCheckLeavesShortOrdersOutOfTheDropshippingOrder() {
        OrderImportActivity screen = open("CJ-I-414");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // The screen opens on CJ-I-414 in the first tab, then switches to tab 1, the cart, where
        // CJ-I-421 waits.
        tab(screen, 1, "CJ-I-421");
        // CJ-I-421 wants a variant that is out of stock
        check(rv, "CJ-I-421");
        // With only the short order ticked, the confirm ends in the insufficient-inventory toast.
        screen.findViewById(R.id.btn_manage_cart_confirm).performClick();
        StandIn.waitFor("the stock answer", () -> ShadowToast.showedToast(screen.getString(R.string.label_insufficent_inventory)));

        check(rv, "CJ-I-422");
        Dialog before = ShadowDialog.getLatestDialog();
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        // With CJ-I-422 ticked as well, a dialog lists the short order instead of a toast, and
        // confirming it goes on without CJ-I-421.
        screen.findViewById(R.id.btn_manage_cart_confirm).performClick();
        StandIn.waitFor("the short list", () -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("the dropshipping order", () -> state.find("dsOrders", "ID", "CJ-I-422").has("shipmentId"));
        // The short order stays in the cart at "2" and gets no shipmentId.
        assertEquals("2", importStatus("CJ-I-421"));
        assertFalse(state.find("dsOrders", "ID", "CJ-I-421").has("shipmentId"));
    }

    @Test
    public void addToCartLeavesShortOrdersOut() {
        // two more orders to process at addresses of their own; CJ-I-432 wants a variant that is out of stock
        JsonObject ready = state.find("dsOrders", "ID", "CJ-I-414").deepCopy();
        ready.addProperty("ID", "CJ-I-431");
        ready.addProperty("SHIPPING_ADDRESS", "2 Quay Street");
        JsonObject short432 = ready.deepCopy();
        short432.addProperty("ID", "CJ-I-432");
        short432.addProperty("SHIPPING_ADDRESS", "4 Quay Street");
        short432.getAsJsonArray("products").get(0).getAsJsonObject().addProperty("variantId", "v-pr-5a");
        // The new orders go straight into the server's dsOrders list, so the first load of the
        // screen already returns them.
        state.list("dsOrders").add(ready);
        state.list("dsOrders").add(short432);
        OrderImportActivity screen = open("CJ-I-432");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        check(rv, "CJ-I-431");
        check(rv, "CJ-I-432");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_process_add_to_cart).performClick();
        confirm(before);
        // CJ-I-431 reaching "2" shows the add went through, while the short CJ-I-432 is left at
        // "1".
        StandIn.waitFor("the cart", () -> "2".equals(importStatus("CJ-I-431")));
        assertEquals("1", importStatus("CJ-I-432"));
        // the other cases expect the seed's orders on the first pages
        state.remove("dsOrders", "ID", "CJ-I-431");
        state.remove("dsOrders", "ID", "CJ-I-432");
    }

    @Test
    public void detailChangesNoteShippingMethodAndWarehouse() {
        OrderImportActivity screen = open("CJ-I-414");
        DsSupport.row(screen.findViewById(R.id.recyclerView), "CJ-I-414").performClick();
        // The detail is started for a result; its Intent is taken from the shadow activity and
        // built into a screen of its own.
        OrderImportDetailActivity detail = Robolectric.buildActivity(OrderImportDetailActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();

        detail.findViewById(R.id.ll_message).performClick();
        OrderImportDetailMessageActivity note = Robolectric.buildActivity(OrderImportDetailMessageActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) note.findViewById(R.id.et_content)).setText("Leave it at the back door");
        note.findViewById(R.id.tv_save).performClick();
        // The note is saved into the order's NOTE_ATTRIBUTES field, and the note screen then
        // finishes.
        StandIn.waitFor("the note", () -> "Leave it at the back door".equals(field("CJ-I-414", "NOTE_ATTRIBUTES")));
        StandIn.waitFor("the note screen closed", note::isFinishing);

        StandIn.settle(50); // ButterKnife takes one click per looper turn
        detail.findViewById(R.id.ll_shipping_method).performClick();
        // The method picker is started with a plain start rather than for a result, so
        // getNextStartedActivity supplies its Intent.
        OrderImportSelectShipMethodActivity method = Robolectric.buildActivity(OrderImportSelectShipMethodActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        DsSupport.row(method.findViewById(R.id.recyclerView), "Air Express").performClick();
        method.findViewById(R.id.tv_save).performClick();
        StandIn.waitFor("the shipping method", () -> "Air Express".equals(field("CJ-I-414", "LOGISTIC_NAME")));
        StandIn.waitFor("the detail shows it", () -> StandIn.shows(detail.findViewById(R.id.tv_shipping_method), "Air Express"));
        // priced as the freight routes price Air Express (9.50 and 14.00 a kg of the order's weight), no longer Post Economy's 3.50
        StandIn.waitFor("the new postage", () -> StandIn.shows(detail.findViewById(R.id.tv_shipping_cost),
                String.format(java.util.Locale.ROOT, "$%.2f", Double.parseDouble(field("CJ-I-414", "POSTAGE")))));
        // Anything above 9.5 rules out Post Economy's old 3.50.
        assertTrue(Double.parseDouble(field("CJ-I-414", "POSTAGE")) > 9.5);

        StandIn.settle(50); // ButterKnife takes one click per looper turn
        detail.findViewById(R.id.warehouseLayout).performClick();
        // The warehouse choices come as a NumberPicker somewhere under the detail's window, which
        // hasPicker looks for.
        StandIn.waitFor("the warehouses", () -> hasPicker(detail.getWindow().getDecorView()));
        StandIn.pick(detail.getWindow().getDecorView(), 1);
        // Choosing entry 1 sets the order's orderArea to "US Warehouse" on the server.
        StandIn.waitFor("the warehouse", () -> "US Warehouse".equals(field("CJ-I-414", "orderArea")));
        StandIn.waitFor("the detail shows it", () -> StandIn.shows(detail.findViewById(R.id.warehouseView), "US Warehouse"));
    }

    @Test
    public void skuIsChangedOnlyToAKnownSku() {
        OrderImportActivity screen = open("CJ-I-414");
        DsSupport.row(screen.findViewById(R.id.recyclerView), "CJ-I-414").findViewById(R.id.ll_product_list).performClick();
        OrderImportProductListActivity products = Robolectric.buildActivity(OrderImportProductListActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = products.findViewById(R.id.recyclerView);

        // Tapping the SKU opens an input dialog, which enter() fills in and confirms.
        DsSupport.row(rv, "PRLAMP-WHT").findViewById(R.id.ll_sku).performClick();
        enter("ZZNONE-1");
        StandIn.waitFor("the answer", () -> ShadowToast.showedToast("SKU not found"));
        JsonLine line = new JsonLine(state, "CJ-I-414");
        // The unknown SKU leaves the line's variant at v-pr-1a.
        assertEquals("v-pr-1a", line.variant());

        DsSupport.row(rv, "PRLAMP-WHT").findViewById(R.id.ll_sku).performClick();
        enter("PRLAMP-BLK");
        // The known SKU PRLAMP-BLK changes the line's variant to v-pr-1b; line reads the state
        // afresh on each poll.
        StandIn.waitFor("the change", () -> "v-pr-1b".equals(line.variant()));
        StandIn.waitFor("the list shows it", () -> DsSupport.shows(rv, "PRLAMP-BLK"));
    }

    /** The first product line of an order in the stand-in. */
    private static final class JsonLine {
        private final State state;
        private final String orderId;

        JsonLine(State state, String orderId) {
            this.state = state;
            this.orderId = orderId;
        }

        /**
         * Reads the order from the state on every call, so a poll sees later server changes. It
         * throws when the order, its products or the variantId is missing.
         */
        String variant() {
            return state.find("dsOrders", "ID", orderId).getAsJsonArray("products").get(0).getAsJsonObject().get("variantId").getAsString();
        }
    }

    /**
     * A depth-first walk that returns true at the first NumberPicker it meets and false after
     * visiting every child.
     */
    private static boolean hasPicker(View view) {
        if (view instanceof android.widget.NumberPicker) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasPicker(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void enter(String text) {
        // The input dialog must already be the newest one; the text goes into its et_input field
        // before its confirm view is pressed.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.confirmView).performClick();
    }

    @Test
    public void incompleteOrderIsNotRegeneratedButIsUpdatedFromItsStore() {
        OrderImportActivity screen = open("CJ-I-414");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // Tab 2 holds the incomplete orders, among them CJ-I-413.
        tab(screen, 2, "CJ-I-413");
        check(rv, "CJ-I-413");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_incomplete_reprocess).performClick();
        confirm(before);
        Dialog asked = ShadowDialog.getLatestDialog();
        StandIn.waitFor("the answer", () -> ShadowDialog.getLatestDialog() != asked);
        View answer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Reprocessing is refused with one line for each missing part, naming the store order
        // number #1413.
        assertTrue(StandIn.shows(answer, "#1413 has no shipping address"));
        assertTrue(StandIn.shows(answer, "#1413 has no shipping method"));
        // After the refusal the order keeps importStatus "1", and the screen stays on tab 2.
        assertEquals("1", importStatus("CJ-I-413"));
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabLayout)).getSelectedTabPosition());

        // updating reads the orders again from their store: #1403 is not there, #1413 now has its address and method
        check(rv, "CJ-I-403");
        check(rv, "CJ-I-413");
        Dialog update = ShadowDialog.getLatestDialog();
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        screen.findViewById(R.id.ib_action_update).performClick();
        confirm(update);
        // One order that cannot be found in its store fails the whole update, with a toast naming
        // it.
        StandIn.waitFor("the refusal", () -> ShadowToast.showedToast("Order #1403 is not in its store"));
        ((CheckBox) DsSupport.row(rv, "CJ-I-403").findViewById(R.id.checkbox)).setChecked(false);
        Dialog again = ShadowDialog.getLatestDialog();
        StandIn.settle(50);
        screen.findViewById(R.id.ib_action_update).performClick();
        confirm(again);
        // With only CJ-I-413 ticked, the update takes its address and method from the store, so it
        // leaves the incomplete tab.
        StandIn.waitFor("the order complete", () -> !DsSupport.shows(rv, "CJ-I-413"));
        assertEquals("9 Prairie Lane", field("CJ-I-413", "SHIPPING_ADDRESS"));
    }

    @Test
    public void syncPollsUntilTheStoreOrdersAreIn() {
        OrderImportActivity screen = open("CJ-I-414");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertFalse(DsSupport.shows(rv, "CJ-I-501"));
        screen.findViewById(R.id.ib_action_sync).performClick();
        // The sync screen is started for a result, and its Intent is needed again to hand that
        // result back.
        Intent syncIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        OrderImportSyncActivity sync = Robolectric.buildActivity(OrderImportSyncActivity.class, syncIntent).setup().get();
        sync.findViewById(R.id.btn_start).performClick();
        // The refresh button appears once the sync has finished, and by then CJ-I-501 exists on
        // the server.
        StandIn.waitFor("the sync", () -> sync.findViewById(R.id.btn_refresh).getVisibility() == View.VISIBLE);
        assertTrue(state.find("dsOrders", "ID", "CJ-I-501") != null);

        sync.findViewById(R.id.btn_refresh).performClick();
        // Refresh sets the result and finishes the sync screen.
        assertTrue(sync.isFinishing());
        // Robolectric does not pass results between separately built activities, so the sync's
        // result code and Intent are handed to the list by hand.
        shadowOf(screen).receiveResult(syncIntent, shadowOf(sync).getResultCode(), shadowOf(sync).getResultIntent());
        // The list reloads on that result and then shows the synced order.
        StandIn.waitFor("the new order", () -> DsSupport.shows(rv, "CJ-I-501"));
    }
}
