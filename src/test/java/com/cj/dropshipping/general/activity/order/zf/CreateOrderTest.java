/*
 * Covers creating a purchase order on the confirm screen, and the screen's refusals, against the
 * server State set up with a default address. confirm builds the screen as the cart would, in
 * address or warehouse mode, and waits for its products. Tests then pick a shipping method or
 * warehouse from the NumberPicker wheel, accept the tips dialog and wait for the pay screen.
 * Orders made are found through ordersWith, which scans the server's purchaseOrders by SKU, and
 * are checked field by field along with the cart lines left behind and the recorded pay attempt.
 */
package com.cj.dropshipping.general.activity.order.zf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.cj.dropshipping.general.activity.payment.PayScreens;
import com.cj.dropshipping.utils.LocalDataUtils.PayMethodEnum;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import moudle.cj.common.base.activity.BaseCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.State;

/** Create a purchase order from the checked cart lines, with the screen's checks; paying it is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CreateOrderTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
        OrderSupport.defaultAddress(state, "a3001");
    }

    /** The confirm screen as the cart opens it (0 ship to an address, 1 keep in a warehouse). */
    private OrderZFConfirmActivity confirm(int type) {
        // The mode goes in the START_ACTIVITY_INTENT extra, the same key the cart's checkout
        // intent carries.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderZFConfirmActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, type);
        OrderZFConfirmActivity screen = Robolectric.buildActivity(OrderZFConfirmActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Returns once at least one product row is bound; only checked cart lines are expected
        // among them.
        StandIn.waitFor("products", () -> rows.getChildCount() > 0);
        return screen;
    }

    /**
     * Collects each order holding a product with this SKU; an order with two matching products is
     * added twice, and an empty list means no order was made.
     */
    private List<JsonObject> ordersWith(String sku) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("purchaseOrders")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                if (sku.equals(p.getAsJsonObject().get("SKU").getAsString())) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static String toast() {
        // Returns null when no toast has been shown, so assertEquals compares without a
        // NullPointerException.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void checkedCartLinesBecomeAnUnpaidOrder() {
        // Only the tote is checked, so the grand total is 3 × 12.50 = $37.50 and the unchecked cup
        // must stay in the cart afterwards.
        OrderSupport.cart(state, new Object[]{"T38-A", "Linen tote", "12.50", 3, true}, new Object[]{"T38-B", "Clay cup", "4.20", 1, false});
        // The ID ties the line to a catalog product; the order's weight of 1350 below is 3 × 450
        // g.
        OrderSupport.cartLine(state, "T38-A").addProperty("ID", "p-pr-1"); // the catalog's 450 g desk lamp
        OrderZFConfirmActivity screen = confirm(0);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertTrue(StandIn.shows(rows, "Linen tote"));
        assertTrue(!StandIn.shows(rows, "Clay cup"));
        assertTrue(StandIn.shows(screen.findViewById(R.id.tv_confirm_grand_total), "$37.50"));
        // The default address is waited for separately from the products.
        StandIn.waitFor("default address", () -> StandIn.shows(screen.findViewById(R.id.tv_address), "12 Harbour Road"));

        // the methods for the address arrive after it: open the picker until it offers them
        ViewGroup root = screen.findViewById(R.id.ll_root);
        // Each poll opens the method wheel and checks whether its first entry is Standard Post;
        // while it is not, cancel closes the wheel so the next poll opens a new one instead of
        // finding the old.
        StandIn.waitFor("shipping methods", () -> {
            StandIn.click(screen.findViewById(R.id.tv_shipping_Method));
            android.widget.NumberPicker wheel = StandIn.find(root, android.widget.NumberPicker.class);
            boolean offered = wheel != null && "Standard Post".equals(wheel.getDisplayedValues()[0]);
            if (!offered && wheel != null) {
                ((android.view.View) wheel.getParent()).findViewById(R.id.btnCancel).performClick();
            }
            return offered;
        });
        // Index 0 is Standard Post, whose 4.50 cost is shown and later stored as the order's
        // postage.
        OrderSupport.pick(root, 0);
        assertTrue(StandIn.shows(screen.findViewById(R.id.tv_shipping_Method), "Standard Post"));
        assertTrue(StandIn.shows(screen.findViewById(R.id.tv_shipping_cost), "4.50"));

        StandIn.click(screen.findViewById(R.id.btn_confirm));
        // Confirm shows a tips dialog first; accepting it creates the order and then starts the
        // pay screen.
        StandIn.waitFor("tips", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        OrderSupport.confirmLatestDialog();
        StandIn.waitFor("pay screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // PayScreens.launch builds the pay screen from the intent the confirm screen started.
        OrderPayMainActivity pay = PayScreens.launch(screen, OrderPayMainActivity.class);

        // paying it from the wallet finds the order and is refused
        PayScreens.choose(pay, PayMethodEnum.STORE);
        // Paying from the wallet reaches the server with this order and is refused; closeAll then
        // shuts the pay screens before the state checks.
        StandIn.click(pay.findViewById(R.id.btn_pay));
        StandIn.waitFor("the refusal", () -> "Payment failed".equals(toast()));
        PayScreens.closeAll();

        List<JsonObject> made = ordersWith("T38-A");
        assertEquals(1, made.size());
        JsonObject order = made.get(0);
        // The order is stored with status 3 and the amounts traced above; the checked line left
        // the cart while the unchecked cup remains.
        assertEquals("3", order.get("status").getAsString());
        assertEquals(37.5, order.get("productAmount").getAsDouble(), 0.001);
        assertEquals(4.5, order.get("postage").getAsDouble(), 0.001);
        assertEquals(1350, order.get("weight").getAsInt());
        assertNull(OrderSupport.cartLine(state, "T38-A"));
        assertNotNull(OrderSupport.cartLine(state, "T38-B"));
        // The latest pay attempt carries the new order's id as orderNum, so the refused payment
        // was made for this order.
        JsonObject attempt = state.list("payAttempts").get(state.list("payAttempts").size() - 1).getAsJsonObject();
        assertEquals(order.get("id").getAsString(), attempt.get("orderNum").getAsString());

        // the list shows it, unpaid
        OrderZFMainActivity list = Robolectric.buildActivity(OrderZFMainActivity.class).setup().get();
        RecyclerView listRows = list.findViewById(R.id.recyclerView);
        String id = order.get("id").getAsString();
        StandIn.waitFor("new order listed", () -> StandIn.shows(listRows, id));
        assertTrue(StandIn.shows(OrderSupport.row(listRows, id), "Awaiting payment"));
        // The listed total is goods plus postage: 37.50 + 4.50 = $42.00.
        assertTrue(StandIn.shows(OrderSupport.row(listRows, id), "$42.00"));
    }

    @Test
    public void shippingToAnAddressNeedsAnAddressAndAMethod() {
        OrderSupport.cart(state, new Object[]{"T38-C", "Wool scarf", "8.00", 1, true});
        // No default address for the first half; finally restores a3001 even when an assertion
        // fails, so the second half starts with it.
        OrderSupport.defaultAddress(state, "none");
        try {
            OrderZFConfirmActivity screen = confirm(0);
            // Waits for the select-address prompt, so the clicks below act after the addresses
            // have loaded.
            StandIn.waitFor("addresses", () -> StandIn.shows(screen.findViewById(R.id.tv__please_select_address), "Please select"));
            StandIn.click(screen.findViewById(R.id.btn_confirm));
            assertEquals("Please select address first", toast());
            // Both confirm and the shipping-method picker are refused with the same toast while no
            // address is chosen.
            StandIn.click(screen.findViewById(R.id.tv_shipping_Method));
            assertEquals("Please select address first", toast());
        } finally {
            OrderSupport.defaultAddress(state, "a3001");
        }

        OrderZFConfirmActivity screen = confirm(0);
        StandIn.waitFor("default address", () -> StandIn.shows(screen.findViewById(R.id.tv_address), "12 Harbour Road"));
        // With an address but no method, confirm is refused and no order holding the scarf is
        // made.
        StandIn.click(screen.findViewById(R.id.btn_confirm));
        assertEquals("Please select the shipping method", toast());
        assertTrue(ordersWith("T38-C").isEmpty());
    }

    @Test
    public void warehouseOrdersRefuseGermanyAndSmallCartsOutsideChina() {
        // Quantities 20 and 5, 25 in all, with goods of 20 × 1.00 + 5 × 5.00 = $45.00; the vase's
        // 5 is under 10 and 25 is under 100, so the outside-China check refuses this cart.
        OrderSupport.cart(state, new Object[]{"T38-D", "Oak coaster", "1.00", 20, true}, new Object[]{"T38-E", "Glass vase", "5.00", 5, true});
        OrderZFConfirmActivity screen = confirm(1);
        ViewGroup root = screen.findViewById(R.id.ll_root);

        // Confirming before any warehouse is chosen is refused with a toast.
        StandIn.click(screen.findViewById(R.id.btn_confirm));
        assertEquals("Please select a warehouse", toast());

        // Germany is refused outright
        StandIn.waitFor("warehouses", () -> {
            // Polls by opening the warehouse wheel until the warehouse list has loaded and the
            // wheel appears.
            StandIn.click(screen.findViewById(R.id.tv_select_warehouse));
            return StandIn.find(root, android.widget.NumberPicker.class) != null;
        });
        // Index 2 is refused with a toast and the label keeps its prompt, so no warehouse is set.
        OrderSupport.pick(root, 2);
        assertEquals("Germany is unavailable currently", toast());
        assertTrue(StandIn.shows(screen.findViewById(R.id.tv_select_warehouse), "Please select a warehouse"));

        // outside China a product under 10 (or under 100 in all) is not taken
        StandIn.click(screen.findViewById(R.id.tv_select_warehouse));
        // Index 1 opens a dialog instead of selecting, and the label keeps its prompt.
        OrderSupport.pick(root, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "outside China"));
        assertTrue(StandIn.shows(screen.findViewById(R.id.tv_select_warehouse), "Please select a warehouse"));
        ShadowDialog.getLatestDialog().dismiss();

        // a China warehouse takes the same cart
        StandIn.click(screen.findViewById(R.id.tv_select_warehouse));
        // Index 0, Yiwu Warehouse, accepts the same quantities, and confirm then goes through the
        // tips dialog to the pay screen.
        OrderSupport.pick(root, 0);
        assertTrue(StandIn.shows(screen.findViewById(R.id.tv_select_warehouse), "Yiwu Warehouse"));
        StandIn.click(screen.findViewById(R.id.btn_confirm));
        StandIn.waitFor("tips", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        OrderSupport.confirmLatestDialog();
        StandIn.waitFor("pay screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        List<JsonObject> made = ordersWith("T38-D");
        assertEquals(1, made.size());
        // The warehouse order stores these flag and storage values together with the $45.00 goods
        // total.
        assertEquals("ISIMP", made.get(0).get("impStorageFlag").getAsString());
        assertEquals("s1", made.get(0).get("storageId").getAsString());
        assertEquals(45.0, made.get(0).get("productAmount").getAsDouble(), 0.001);
    }
}
