/*
 * Follows banners from the home tab to the banner history screen, and checks what tapping a past
 * banner does. The first test finds the IndexFragment among MainActivity's fragments and waits for
 * its featured-banner section. It follows the "more" link and builds the history activity from the
 * recorded Intent. It then compares the list length with the server's banners whose status is "3".
 * Tapping an item starts the product detail screen and raises the server's click count, or opens a
 * web page whose address gets a query marker. The second test edits a shared banner record and
 * restores it in a finally block.
 */
package com.cj.dropshipping.general.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.fragment.index.IndexFragment;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moudle.cj.common.base.activity.BaseCenterActivity;
import standin.State;

/** Banner history: from the home tab's featured banners to the history screen; a click is counted. */
@RunWith(RobolectricTestRunner.class)
public class IndexBannerHistoryTest {

    @Test
    public void historyShowsPastBannersAndCountsAClick() {
        State state = StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                home = f.getView();
            }
        }
        // A final copy is needed because the lambda below cannot capture the reassigned local
        // home.
        View homeView = home;
        StandIn.waitFor("featured banners", () -> homeView.findViewById(R.id.bannerHistoryLayout).getVisibility() == View.VISIBLE);
        homeView.findViewById(R.id.moreBannerHistory).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IndexBannerHistoryActivity.class.getName(), intent.getComponent().getClassName());

        IndexBannerHistoryActivity history = Robolectric.buildActivity(IndexBannerHistoryActivity.class, intent).setup().get();
        RecyclerView past = history.findViewById(R.id.recyclerView);
        // The expected length comes from the server state: banners with status "3" are the ones
        // the history lists.
        int pastCount = state.filter("banners", b -> "3".equals(b.get("status").getAsString())).size();
        // Waits until the adapter exists and holds exactly that many items, since the list loads
        // asynchronously.
        StandIn.waitFor("past banners", () -> past.getAdapter() != null && ((BaseQuickAdapter) past.getAdapter()).getData().size() == pastCount);

        // the first past banner leads to its product; the click reaches the server's counts
        JsonObject first = state.find("banners", "id", "b311");
        // Read before the tap, so the wait below can detect any increase.
        int clicks = first.get("clicks").getAsInt();
        BaseQuickAdapter adapter = (BaseQuickAdapter) past.getAdapter();
        // The listener is called directly with position 0, which must be banner b311 for the count
        // check below to hold.
        adapter.getOnItemClickListener().onItemClick(adapter, past.getChildAt(0), 0);
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The click reaches the server asynchronously, so the count is polled rather than read
        // once.
        StandIn.waitFor("click counted", () -> first.get("clicks").getAsInt() > clicks);
    }

    /** A link banner whose address has no query opens its page with the app's marker as the query. */
    @Test
    public void aLinkBannerWithoutAQueryOpensItsPage() {
        State state = StandIn.server();
        JsonObject pets = state.find("banners", "id", "b313");
        String url = pets.get("urlOrSku").getAsString();
        // The address is given no query, so the expected opened address is it plus "?plaform=app",
        // exactly as asserted below.
        pets.addProperty("urlOrSku", "https://app.shop.example/promo/pets");
        try {
            // Built without an Intent; the history screen still loads its list on its own.
            IndexBannerHistoryActivity history = Robolectric.buildActivity(IndexBannerHistoryActivity.class).setup().get();
            RecyclerView past = history.findViewById(R.id.recyclerView);
            StandIn.waitFor("past banners", () -> past.getAdapter() != null && !((BaseQuickAdapter) past.getAdapter()).getData().isEmpty());
            BaseQuickAdapter adapter = (BaseQuickAdapter) past.getAdapter();
            int position = 0;
            // Finds b313's position in the adapter data, since the list order comes from the
            // server and is not fixed here.
            while (!"b313".equals(((IndexBannerBean) adapter.getData().get(position)).getId())) {
                position++;
            }
            adapter.getOnItemClickListener().onItemClick(adapter, past.getChildAt(position), position);
            Intent page = shadowOf(history).getNextStartedActivity();
            assertEquals("https://app.shop.example/promo/pets?plaform=app", page.getStringExtra(BaseCenterActivity.START_ACTIVITY_INTENT));
        } finally {
            // Puts the original address back even when an assertion fails, so other tests see the
            // record unchanged.
            pets.addProperty("urlOrSku", url);
        }
    }
}
