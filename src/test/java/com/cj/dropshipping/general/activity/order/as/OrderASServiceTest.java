package com.cj.dropshipping.general.activity.order.as;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.order.DsSupport;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingDisputeEditActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** J46 disputes: the list from the Mine row, and opening a dispute with its checks. */
@RunWith(RobolectricTestRunner.class)
public class OrderASServiceTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void listShowsOpenDisputes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderASServiceActivity.class);
        OrderASServiceActivity screen = Robolectric.buildActivity(OrderASServiceActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor("the disputes", () -> DsSupport.shows(rv, "CJ-D-301"));
        assertTrue(!DsSupport.shows(rv, "CJ-D-201"));
    }

    @Test
    public void disputeNeedsTypeOperationAndText() {
        // as a sub-order row's dispute button builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDropshippingDisputeEditActivity.class)
                .putExtra("id", "CJ-D-302").putExtra("disputeType", "2").putExtra("supplierId", "")
                .putExtra("orderMoney", "12.75").putExtra("orderNumber", "#1302");
        OrderDropshippingDisputeEditActivity edit = Robolectric.buildActivity(OrderDropshippingDisputeEditActivity.class, intent).setup().get();
        // the order the dispute is for loads first
        DsSupport.settle(1500);

        DsSupport.settle(50); // ButterKnife takes one click per looper turn

        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.toast_please_select_dispute_type)));
        DsSupport.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.tv_dispute_type).performClick();
        DsSupport.pick(edit, 0);
        DsSupport.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.toast_please_select_expected_operation)));
        DsSupport.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.tv_expected_operation).performClick();
        DsSupport.pick(edit, 0);
        ((EditText) edit.findViewById(R.id.et_message)).setText("   ");
        DsSupport.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.toast_please_enter_your_message_here)));
        assertTrue(state.filter("todoDisputes", d -> "CJ-D-302".equals(d.get("orderId").getAsString())).isEmpty());

        ((EditText) edit.findViewById(R.id.et_message)).setText("The parcel never arrived");
        DsSupport.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor("the dispute", () -> edit.isFinishing());
        JsonObject d = state.find("todoDisputes", "orderId", "CJ-D-302");
        assertNotNull(d);
        assertEquals("1", d.get("expectResult").getAsString());
        assertEquals("2", d.get("orderSource").getAsString());
        assertTrue(d.get("message").getAsString().contains("The parcel never arrived"));
    }
}
