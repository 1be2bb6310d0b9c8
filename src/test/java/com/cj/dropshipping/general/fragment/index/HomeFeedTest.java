/*
 * Drives IndexFragment inside a freshly built MainActivity and checks its sections. home() finds
 * the fragment among those the activity's fragment manager holds. adapter() casts a RecyclerView's
 * adapter to BaseQuickAdapter so a test can count its data. Loads don't finish inside setup, so
 * each check first waits on adapter data through StandIn.waitFor. The version test edits the
 * shared appVersions record and restores both fields in a finally block, so the seed values are
 * back however the test ends.
 */
package com.cj.dropshipping.general.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.search.ProductSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/** The home feed, and the rules it rests on: recommended paging, the banner filter, the version check. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    static IndexFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return (IndexFragment) f;
            }
        }
        // Reached when the home fragment isn't attached, so the test fails with a clear message
        // rather than a null.
        throw new AssertionError("no home tab");
    }

    static BaseQuickAdapter adapter(View root, int id) {
        // Throws ClassCastException if the view isn't a RecyclerView or its adapter isn't a
        // BaseQuickAdapter.
        return (BaseQuickAdapter) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void homeTabShowsTheFeedAndOpensProductAndSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main).getView();
        // Three separate waits, because each section fills from its own load and in no set order.
        StandIn.waitFor("recommended products", () -> adapter(home, R.id.recyclerView).getData().size() > 0);
        StandIn.waitFor("hot categories", () -> adapter(home, R.id.hotCategoryRecyclerView).getData().size() > 0);
        StandIn.waitFor("super deals", () -> adapter(home, R.id.cheapProduceRecyclerView).getData().size() > 0);

        // super deals: the discounted products; hot categories from the seed's categories
        assertTrue(StandIn.shows(home.findViewById(R.id.cheapProduceRecyclerView), "Bamboo Storage Box"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cheapProductLayout).getVisibility());
        assertTrue(StandIn.shows(home.findViewById(R.id.hotCategoryRecyclerView), "Home & Garden"));
        assertTrue(StandIn.shows(home.findViewById(R.id.recyclerView), "Bamboo Storage Box"));

        // a recommended product opens its detail page
        RecyclerView recommended = home.findViewById(R.id.recyclerView);
        // getChildAt(0) is the first laid-out row, so this clicks the first recommended product on
        // screen.
        recommended.getChildAt(0).performClick();
        // getNextStartedActivity takes the next recorded start off the queue, so each later call
        // sees the start that followed.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());

        home.findViewById(R.id.searchInputView).performClick();
        assertEquals(ProductSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the recommended section's More shows; the shipping-cost tile (icon and label) opens the calculator
        View more = home.findViewById(R.id.moreRecommendProductView);
        // isShown needs the view and every ancestor to be visible, not just the view itself.
        assertTrue(more.isShown());
        StandIn.click(more);
        assertEquals(com.cj.dropshipping.general.activity.product.ProductMoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View tile = home.findViewById(R.id.iv_order_shipping_cost_calc);
        // indexOfChild returns -1 unless the image is a direct child, so the icon must sit inside
        // the tile that carries the label.
        assertTrue(StandIn.shows(tile, "Shipping cost") && ((android.view.ViewGroup) tile).indexOfChild(home.findViewById(R.id.shippingCostCalcImageView)) >= 0);
        StandIn.click(tile);
        assertEquals(com.cj.dropshipping.general.activity.order.calc.OrderPostageCalcActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedPagesByTenAndTheCacheShowsFirst() {
        // Page sizes follow the seed: with 25 products, page 1 holds 10 and page 2 holds 20, while
        // with 7 products both pages hold 7.
        int total = state.list("products").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexFragment fragment = home(main);
        BaseQuickAdapter recommended = adapter(fragment.getView(), R.id.recyclerView);
        StandIn.waitFor("page 1", () -> recommended.getData().size() == Math.min(total, 10));
        // Calls the load-more entry point directly instead of scrolling the list.
        fragment.getLoadMoreData();
        StandIn.waitFor("page 2", () -> recommended.getData().size() == Math.min(total, 20));
        assertEquals(Math.min(total, 20), recommended.getData().size());

        // a new main screen shows page 1 from the cache before any answer arrives
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseQuickAdapter cached = adapter(home(again).getView(), R.id.recyclerView);
        // There is no wait here, so the count is read right after setup returns.
        assertEquals(Math.min(total, 10), cached.getData().size());

        // banners without an app image are left out of the carousel
        BaseQuickAdapter history = adapter(fragment.getView(), R.id.bannerHistoryRecyclerView);
        // The exact count of 4 comes from the seed's banner records once the ones without an app
        // image are filtered out.
        StandIn.waitFor("featured banners", () -> history.getData().size() == 4);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.bannerHistoryLayout).getVisibility());
    }

    @Test
    public void versionCheckOffersANewerVersionAndForcesAnOutdatedOne() {
        JsonObject v = state.find("appVersions", "platform", "1");
        String recommend = v.get("recommendVersion").getAsString();
        String force = v.get("forceVersion").getAsString();
        // v is the shared record, so its original values are put back in finally even if an
        // assertion fails.
        try {
            // the same version: no dialog
            MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.waitFor("home feed", () -> adapter(home(same).getView(), R.id.recyclerView).getData().size() > 0);
            // getUpdateDialog can be null when no check has shown a dialog, so the null test comes
            // before bShowing.
            assertFalse(same.getUpdateDialog() != null && same.getUpdateDialog().bShowing());

            // A recommended version the test expects to be higher than the app's own, which should
            // bring up the optional offer.
            v.addProperty("recommendVersion", "1.42.0");
            MainActivity newer = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.waitFor("update offer", () -> newer.getUpdateDialog() != null && newer.getUpdateDialog().bShowing());
            // its download link is left to any browser, not to one named browser app
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelView));
            Intent download = shadowOf(newer).getNextStartedActivity();
            // The download intent's data must be the record's recommendUrl.
            assertEquals(v.get("recommendUrl").getAsString(), download.getDataString());
            assertNull(download.getComponent());

            // forceVersion is raised while recommendVersion is still 1.42.0, so the forced branch
            // has to win over the optional offer.
            v.addProperty("forceVersion", "1.50.0");
            MainActivity outdated = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.waitFor("forced update", () -> outdated.getUpdateDialog() != null && outdated.getUpdateDialog().bShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            String notSupported = outdated.getString(R.string.label_sorry_the_current_version_is_not_supported_please_update);
            // On failure, the message lists every text found in the dialog.
            assertTrue(StandIn.texts(dialog.getWindow().getDecorView()).toString(), StandIn.shows(dialog.getWindow().getDecorView(), notSupported));
        } finally {
            v.addProperty("recommendVersion", recommend);
            v.addProperty("forceVersion", force);
        }
    }
}
