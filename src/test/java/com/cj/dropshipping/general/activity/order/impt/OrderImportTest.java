package com.cj.dropshipping.general.activity.order.impt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.order.DsSupport;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/** J44 imported store orders: to the cart with the stock and repeat checks, then into a dropshipping order. */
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
        StandIn.waitFor("the orders", () -> DsSupport.shows(rv, orderId));
        // the screen asks again on resume; let that answer land before choosing rows
        DsSupport.settle(1500);
        return screen;
    }

    static void confirm(Dialog before) {
        DsSupport.settle(300);
        if (ShadowDialog.getLatestDialog() == before) {
            throw new AssertionError("no dialog; toasts: " + org.robolectric.shadows.ShadowToast.shownToastCount() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
    }

    @Test
    public void cartThenDropshippingOrder() {
        OrderImportActivity screen = open("CJ-I-401");
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertFalse(DsSupport.shows(rv, "CJ-I-403"));
        ((CheckBox) DsSupport.row(rv, "CJ-I-401").findViewById(R.id.checkbox)).setChecked(true);
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_manage_process_add_to_cart).performClick();
        confirm(before);
        StandIn.waitFor("the cart", () -> "2".equals(state.find("dsOrders", "ID", "CJ-I-401").get("importStatus").getAsString()));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        StandIn.waitFor("the cart tab", () -> tabs.getSelectedTabPosition() == 1 && DsSupport.shows(rv, "CJ-I-401"));
        DsSupport.settle(1500);

        ((CheckBox) DsSupport.row(rv, "CJ-I-401").findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_manage_cart_confirm).performClick();
        StandIn.waitFor("the dropshipping order", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(OrderDropshippingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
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
        confirm(before);
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        StandIn.waitFor("the repeat question", () -> ShadowDialog.getLatestDialog() != confirmDialog);
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.label_you_have_placed_repeat_orders)));
        assertEquals("1", state.find("dsOrders", "ID", "CJ-I-402").get("importStatus").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("the cart", () -> "2".equals(state.find("dsOrders", "ID", "CJ-I-402").get("importStatus").getAsString()));
    }
}
