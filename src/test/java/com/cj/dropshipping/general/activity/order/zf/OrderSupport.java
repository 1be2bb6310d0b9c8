/*
 * Static helpers shared by the purchase-order tests, in two groups. One group edits the server
 * State's cart, purchaseOrders and addresses lists in place for the seed account USER, so later
 * requests see the change without a reload step. The other group finds rows, dialogs and pickers
 * and operates them. After a click, idle() runs the main looper's queued work so the caller can
 * assert right away.
 */
package com.cj.dropshipping.general.activity.order.zf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import standin.State;

/** What the purchase-order tests share: their own cart lines and orders, rows, dialogs and pickers. */
final class OrderSupport {

    /**
     * The userId that every State helper filters on or writes, so entries of other accounts are
     * left as they are.
     */
    static final String USER = "u1001";

    private OrderSupport() {
    }

    /** Makes the seed account's cart hold exactly these lines: {SKU, name, price, count, checked}. */
    static void cart(State s, Object[]... lines) {
        JsonArray cart = s.list("cart");
        // The loop walks backwards so a removal shifts only entries already visited. For example,
        // with four entries, removing index 2 moves the old index 3 down to 2, and the loop goes
        // on with 1.
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (USER.equals(cart.get(i).getAsJsonObject().get("userId").getAsString())) {
                cart.remove(i);
            }
        }
        // Each line must be {String, String, String, Integer, Boolean} in that order, or a cast
        // throws ClassCastException. The price is a string, as in "3.00".
        for (Object[] l : lines) {
            JsonObject line = new JsonObject();
            line.addProperty("userId", USER);
            // The ID is derived from the SKU, so "T36-A" gets "p-T36-A", and two lines with the
            // same SKU would share an ID.
            line.addProperty("ID", "p-" + l[0]);
            line.addProperty("SKU", (String) l[0]);
            line.addProperty("NAMEEN", (String) l[1]);
            line.addProperty("BIGIMG", "");
            line.addProperty("SELLPRICE", (String) l[2]);
            line.addProperty("itemcount", (Integer) l[3]);
            line.addProperty("checked", (Boolean) l[4]);
            line.addProperty("CollectID", "");
            line.addProperty("isCollect", "0");
            cart.add(line);
        }
    }

    /**
     * Returns the first cart line of USER with this SKU, or null when there is none. The object is
     * the live one in the State, so edits to it change the cart.
     */
    static JsonObject cartLine(State s, String sku) {
        for (JsonElement e : s.list("cart")) {
            JsonObject o = e.getAsJsonObject();
            if (USER.equals(o.get("userId").getAsString()) && sku.equals(o.get("SKU").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Adds an unpaid purchase order of the test's own, as the seed orders are shaped. */
    static JsonObject unpaidOrder(State s, String id) {
        // Locale.ROOT keeps the date digits and separators in the same form whatever the device's
        // default locale is.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        // The id is spliced into the JSON text as given, so it must not contain a quote. The
        // single product line, 5.0 times 2, matches the productAmount of 10.0.
        JsonObject o = JsonParser.parseString("{\"id\":\"" + id + "\",\"userId\":\"" + USER + "\",\"createDate\":\"" + now + "\","
                + "\"status\":\"3\",\"impStorageFlag\":\"\",\"storageId\":\"\",\"storageNo2Name\":\"\",\"paymentSign\":0,"
                + "\"logisticName\":\"Standard Post\",\"postage\":3.5,\"productAmount\":10.0,\"weight\":300,\"trackingNumber\":\"\","
                + "\"disputeId\":\"\",\"storeName\":\"\",\"address\":{\"firstname\":\"Dana\",\"lastname\":\"Buyer\",\"address\":\"12 Harbour Road\","
                + "\"addressNew\":\"\",\"city\":\"Springfield\",\"province\":\"Oregon\",\"zip\":\"97403\",\"countryCode\":\"US\",\"phone\":\"5415550100\"},"
                + "\"products\":[{\"ID\":\"p2001\",\"SKU\":\"CJLAMP01-WHITE\",\"name\":\"Bamboo desk lamp\",\"image\":\"\",\"property\":\"\",\"price\":5.0,\"quantity\":2}],"
                + "\"log\":[{\"createdate\":\"2020-01-01 08:00:00\",\"translation\":\"Order created\"}]}").getAsJsonObject();
        // The order is appended to the end of purchaseOrders, and the returned object is that live
        // entry, so a test can watch its status change.
        s.list("purchaseOrders").add(o);
        return o;
    }

    /** Makes the address with this id the only default one of the seed account. */
    static void defaultAddress(State s, String id) {
        // Every address of USER is rewritten: "1" for the matching ID and "0" for the rest. If no
        // address has the id, none stays default.
        for (JsonElement e : s.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (USER.equals(a.get("userId").getAsString())) {
                a.addProperty("isDefault", a.get("ID").getAsString().equals(id) ? "1" : "0");
            }
        }
    }

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so rows scrolled off screen are not found. Because
        // fail throws, the return after it is never reached.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (StandIn.shows(child, text)) {
                return child;
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** Confirms the dialog shown last (the app's remind dialogs have a confirmView). */
    static Dialog confirmLatestDialog() {
        // getLatestDialog returns the dialog shown most recently, which may already be dismissed.
        // Its layout must contain confirmView.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        dialog.findViewById(R.id.confirmView).performClick();
        idle();
        return dialog;
    }

    /** Picks the option at the index in the picker shown over the root and confirms it. */
    static void pick(ViewGroup root, int index) {
        // The first NumberPicker under root is used, and the submit button is looked up in the
        // picker's parent, so the two must share that parent.
        NumberPicker wheel = StandIn.find(root, NumberPicker.class);
        assertNotNull("a picker", wheel);
        wheel.setValue(index);
        ((View) wheel.getParent()).findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    static void idle() {
        // Runs every task already queued on the main looper, so posted click handlers and view
        // updates have finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
