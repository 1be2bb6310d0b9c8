/*
 * Checks the tracking screen for sub-order CJ-D-301, with StandIn.server() and signIn run before
 * each test: it waits for the left list to show the product, then reads the three totals from
 * their views.
 */
package com.cj.dropshipping.general.activity.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import moudle.cj.common.base.activity.BaseCenterActivity;

/** Tracking: a sub-order's products and how far each is in the warehouse. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void showsEachProductsProgressAndTotals() {
        // as OrderTrackActivity.startActivityInstance builds it from a sub-order row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, "CJ-D-301");
        // The sub-order id travels under BaseCenterActivity.START_ACTIVITY_INTENT, and no other
        // extra is set.
        OrderTrackActivity track = Robolectric.buildActivity(OrderTrackActivity.class, intent).setup().get();
        // DsSupport.shows lays the list out on each poll, so rows that are bound after the load
        // are found.
        StandIn.waitFor("the track", () -> DsSupport.shows(track.findViewById(R.id.trackLeftRecyclerView), "Insulated Steel Flask"));
        // The totals are read only after the wait, once the track has loaded.
        assertTrue(StandIn.shows(track.findViewById(R.id.totalPurchasedView), "2"));
        assertTrue(StandIn.shows(track.findViewById(R.id.totalInspectedView), "1"));
        assertTrue(StandIn.shows(track.findViewById(R.id.totalShippedView), "0"));
    }
}
