/*
 * Robolectric tests that reach the purchase-order detail screen the way a user does and check what
 * it shows and where its links lead. openDetail builds the order list, waits for the order's row,
 * clicks its detail link and builds OrderZFDetailActivity from the intent the list started. Each
 * test first takes the server State and signs in through setUp. Tests that need other data change
 * the State's JSON before opening screens. One adds an unpaid order through OrderSupport; the
 * other swaps an order's products and restores them in a finally block.
 */
package com.cj.dropshipping.general.activity.order.zf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.order.OrderTrackActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingDisputeEditActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/** Order detail from the list, its log, products, tracking and dispute links, and cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderDetailTest {

    /**
     * The JSON State the screens' requests are answered from; objects read from it are live, so a
     * test can edit an order before opening a screen or watch its status change after a click.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    /**
     * Precondition: the order must be among the list's laid-out rows, because OrderSupport.row
     * fails when no attached child shows the id. The method returns only after the detail's
     * order-number view shows that id, so callers can assert on the filled screen at once.
     */
    private OrderZFDetailActivity openDetail(String id) {
        OrderZFMainActivity list = Robolectric.buildActivity(OrderZFMainActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("orders", () -> StandIn.shows(rows, id));
        StandIn.click(OrderSupport.row(rows, id).findViewById(R.id.tv_detail));
        // getNextStartedActivity takes the intent off Robolectric's queue, so each click's intent
        // can be read only once.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderZFDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume with the list's intent, so
        // the detail reads the same extras a real launch would get.
        OrderZFDetailActivity detail = Robolectric.buildActivity(OrderZFDetailActivity.class, intent).setup().get();
        StandIn.waitFor("detail", () -> StandIn.shows(detail.findViewById(R.id.tv_cj_order_number), id));
        return detail;
    }

    @Test
    public void detailShowsTheOrderItsLogAndProducts() {
        OrderZFDetailActivity detail = openDetail("ZF2404200002");
        View content = detail.findViewById(R.id.normalContentView);
        assertTrue(StandIn.shows(detail.findViewById(R.id.tv_status), "Dispatched"));
        assertTrue(StandIn.shows(detail.findViewById(R.id.tv_total_amount), "$39.00"));
        assertTrue(StandIn.shows(detail.findViewById(R.id.tv_cj_product_cost), "$21.00"));
        // The $21.00 product cost plus the $18.00 shipping makes the $39.00 total asserted above.
        assertTrue(StandIn.shows(detail.findViewById(R.id.tv_cj_shipping_cose), "$18.00"));
        assertTrue(StandIn.shows(detail.findViewById(R.id.tv_weight), "1.25kg"));
        assertTrue(StandIn.shows(content, "TRK7700123"));
        assertTrue(StandIn.shows(detail.findViewById(R.id.tv_shipping_info), "8 Mill Lane"));
        // The action bar stays hidden for this dispatched order; trackingAndDisputeLinks checks
        // that it shows for an unpaid one.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_action).getVisibility());

        StandIn.click(detail.findViewById(R.id.orderLogImageView));
        // The log opens in a dialog that fills in later, so the wait needs a dialog and also an
        // entry's text before the second entry is asserted.
        StandIn.waitFor("log", () -> ShadowDialog.getLatestDialog() != null
                && StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Parcel dispatched"));
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment received"));
        ShadowDialog.getLatestDialog().dismiss();

        // The quantity row opens a separate product-list activity rather than expanding in place.
        StandIn.click(detail.findViewById(R.id.ll_quantity_more));
        Intent products = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderZFProductListActivity.class.getName(), products.getComponent().getClassName());
        OrderZFProductListActivity list = Robolectric.buildActivity(OrderZFProductListActivity.class, products).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("products", () -> StandIn.shows(rows, "CJMUG02-BLUE"));
        assertTrue(StandIn.shows(rows, "Enamel camping mug"));
        assertTrue(StandIn.shows(rows, "$4.20"));
    }

    @Test
    public void productListLoadsTheNextPageAfterTheFirst() {
        // ZF2404200002 with twelve product lines, for this case only
        JsonObject order = state.find("purchaseOrders", "id", "ZF2404200002");
        JsonArray given = order.getAsJsonArray("products");
        // Copies are built from deepCopy so that the given array is left untouched and can be put
        // back in the finally block.
        JsonArray lines = given.deepCopy();
        // With one seed line this adds eleven copies of it, making twelve lines: a first page of
        // ten and two more on the next page.
        while (lines.size() < 12) {
            lines.add(given.get(0).deepCopy());
        }
        // JsonObject.add replaces the existing products property rather than appending to it.
        order.add("products", lines);
        try {
            OrderZFDetailActivity detail = openDetail("ZF2404200002");
            StandIn.click(detail.findViewById(R.id.ll_quantity_more));
            OrderZFProductListActivity list = Robolectric.buildActivity(OrderZFProductListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            // The first load shows only ten of the twelve lines, which is the page size this wait
            // relies on.
            StandIn.waitFor("the first page", () -> list.getAdapt().getData().size() == 10);
            // The test calls the activity's load-more method directly instead of scrolling to the
            // end of the list.
            list.getLoadMoreData();
            StandIn.waitFor("the second page", () -> list.getAdapt().getData().size() > 10);
            assertEquals(12, list.getAdapt().getData().size());
        } finally {
            // The original array goes back even when an assertion above fails.
            order.add("products", given);
        }
    }

    @Test
    public void trackingAndDisputeLinks() {
        OrderZFDetailActivity detail = openDetail("ZF2404200002");
        // The product-status row opens the tracking screen.
        StandIn.click(detail.findViewById(R.id.productStatusLayout));
        assertEquals(OrderTrackActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // a dispatched order with no dispute yet offers one
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_dispute).getVisibility());
        StandIn.click(detail.findViewById(R.id.btn_dispute));
        assertEquals(OrderDropshippingDisputeEditActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // an unpaid order offers none, but can be paid or cancelled
        JsonObject mine = OrderSupport.unpaidOrder(state, "ZF2001010040");
        OrderZFDetailActivity unpaid = openDetail("ZF2001010040");
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_dispute).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_action).getVisibility());
        assertTrue(StandIn.shows(unpaid.findViewById(R.id.tv_status), "Awaiting payment"));
        StandIn.click(unpaid.findViewById(R.id.btn_cancel));
        // Cancelling asks for confirmation first, and nothing is sent until confirmView is
        // clicked.
        OrderSupport.confirmLatestDialog();
        // The status in the State changes to "13" first; the screen then reloads, showing Closed
        // and hiding the action bar.
        StandIn.waitFor("cancelled", () -> "13".equals(mine.get("status").getAsString()));
        StandIn.waitFor("reloaded", () -> StandIn.shows(unpaid.findViewById(R.id.tv_status), "Closed"));
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_action).getVisibility());
    }
}
