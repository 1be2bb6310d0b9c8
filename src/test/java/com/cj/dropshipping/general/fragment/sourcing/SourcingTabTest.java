/*
 * Drives SourcingFragment and the sourcing screens it leads to, using requests seeded into State
 * through SourcingData.request for an account from SourcingData.signedInAccount. The first test
 * filters by status tab, opens a published product from the detail screen and deletes a request.
 * The second builds a detail screen from a Gson-made list item, submits a low-star review and
 * reopens the screen to check that the review replaces the button. The third checks that search
 * refuses empty text and matches by name. Each UI step waits on adapter data or visibility before
 * asserting.
 */
package com.cj.dropshipping.general.fragment.sourcing;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.request;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailReviewActivity;
import com.cj.dropshipping.general.activity.main.sourcing.search.SourcingSearchActivity;
import com.cj.dropshipping.general.activity.main.sourcing.search.SourcingSearchResultActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The sourcing tab: status tabs, delete, the detail (a published item opens the product), review and search. */
@RunWith(RobolectricTestRunner.class)
public class SourcingTabTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /**
     * Selects the tab at index 3 before the search, so the sourcing fragment has been attached
     * when the fragment list is scanned.
     */
    static SourcingFragment sourcingTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SourcingFragment) {
                return (SourcingFragment) f;
            }
        }
        throw new AssertionError("no sourcing tab");
    }

    @Test
    public void tabsFilterByStatusDeleteAndAPublishedItemOpensTheProduct() {
        JsonObject user = SourcingData.signedInAccount(state, "sourcer");
        request(state, user, "1", "sourcing", "Cork Yoga Block");
        JsonObject won = request(state, user, "0", "succeeded", "Walnut Phone Stand");
        // The product id set here is the one the detail screen must later pass to
        // ProductDetailActivity.
        won.addProperty("cjproductId", "p-pr-1");
        // With saleStatus "1", the detail shows productDetailLayout; the second test sets "0" and
        // expects it to be GONE.
        won.addProperty("saleStatus", "1");
        JsonObject lost = request(state, user, "1", "failed", "Linen Apron");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SourcingFragment tab = sourcingTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // With the first status tab, all three seeded requests are listed whatever their status.
        StandIn.waitFor("three requests", () -> adapter.getData().size() == 3);

        // the "success" status tab shows the succeeded request only
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        // Waits on both the count and the name, so a list that is still stale with one other row
        // can't pass.
        StandIn.waitFor("the successful request", () -> adapter.getData().size() == 1 && StandIn.shows(list, "Walnut Phone Stand"));
        View wonRow = row(list, "Walnut Phone Stand");
        // On failure, the message lists the row's texts.
        assertTrue(StandIn.texts(wonRow).toString(), StandIn.shows(wonRow, "Store price") && StandIn.shows(wonRow, "$5.00"));

        // The click goes to the row's contentLayout, the view that opens the detail.
        click(row(list, "Walnut Phone Stand").findViewById(R.id.contentLayout));
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SourcingDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        SourcingDetailActivity detail = Robolectric.buildActivity(SourcingDetailActivity.class, detailIntent).setup().get();
        StandIn.waitFor("the published product", () -> detail.findViewById(R.id.productDetailLayout).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.productDetailLayout));
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product is passed as a string extra under
        // ProductDetailActivity.START_ACTIVITY_INTENT.
        assertEquals("p-pr-1", product.getStringExtra(ProductDetailActivity.START_ACTIVITY_INTENT));

        // back on all statuses, the failed request is deleted after the confirmation
        tabs.getTabAt(0).select();
        StandIn.waitFor("all requests", () -> adapter.getData().size() == 3);
        click(row(list, "Linen Apron").findViewById(R.id.deleteView));
        // Deletion happens only after the confirm button in the newest dialog is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        StandIn.waitFor("the row removed", () -> adapter.getData().size() == 2);
        // find returns null once the record is gone, so this proves the delete reached the stored
        // list and not just the adapter.
        assertNull(state.find("sourcingRequests", "id", lost.get("id").getAsString()));
    }

    @Test
    public void aSucceededRequestIsReviewedOnceAndThenShowsTheReview() {
        JsonObject user = SourcingData.signedInAccount(state, "reviewer");
        JsonObject won = request(state, user, "1", "succeeded", "Bamboo Cutlery Set");
        won.addProperty("cjproductId", "p-pr-1");
        won.addProperty("saleStatus", "0");
        // Builds the list item from JSON, using the keys ID, sourcetype and status, with ID set to
        // the seeded request's id, so the detail screen loads that record.
        com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean.ResultBean.ListBean item =
                new com.google.gson.Gson().fromJson("{\"ID\":\"" + won.get("id").getAsString() + "\",\"sourcetype\":\"1\",\"status\":\"3\"}",
                        com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean.ResultBean.ListBean.class);
        // The same intent is used again to rebuild the screen after the review.
        Intent intent = new Intent().putExtra(SourcingDetailActivity.START_ACTIVITY_INTENT, item);
        SourcingDetailActivity detail = Robolectric.buildActivity(SourcingDetailActivity.class, intent).setup().get();
        View enter = detail.findViewById(R.id.enterView);
        StandIn.waitFor("the review button", () -> enter.getVisibility() == View.VISIBLE);
        // a removed product offers no product page
        assertEquals(View.GONE, detail.findViewById(R.id.productDetailLayout).getVisibility());

        click(enter);
        Intent reviewIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SourcingDetailReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());
        SourcingDetailReviewActivity review = Robolectric.buildActivity(SourcingDetailReviewActivity.class, reviewIntent).setup().get();
        // 1-3 stars need a reason picked from the dialog's list
        ((android.widget.RatingBar) review.findViewById(R.id.commentRatingBarView)).setRating(2);
        click(review.findViewById(R.id.reasonTextView));
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(StandIn.row(reasons.findViewById(R.id.recyclerView), "Overpriced"));
        click(reasons.findViewById(R.id.confirmView));
        click(review.findViewById(R.id.submitView));
        // The stored request gains a comment object only once the review has been saved.
        StandIn.waitFor("the review saved", () -> won.has("comment"));
        // The score matches the 2 stars set on the rating bar.
        assertEquals("2", won.getAsJsonObject("comment").get("score").getAsString());
        assertEquals("3", won.getAsJsonObject("comment").get("commentType").getAsString());

        // A second screen for the same request must show the saved review and hide the review
        // button, so a request is reviewed only once.
        SourcingDetailActivity again = Robolectric.buildActivity(SourcingDetailActivity.class, intent).setup().get();
        StandIn.waitFor("the review shown", () -> again.findViewById(R.id.commentLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.enterView).getVisibility());
    }

    @Test
    public void searchRefusesAnEmptyTextAndFindsByName() {
        JsonObject user = SourcingData.signedInAccount(state, "searcher");
        request(state, user, "1", "sourcing", "Copper Watering Can");
        request(state, user, "1", "sourcing", "Rattan Basket");

        SourcingSearchActivity search = Robolectric.buildActivity(SourcingSearchActivity.class).setup().get();
        // The input is still empty here, so the click must show the toast and start nothing.
        click(search.findViewById(R.id.searchView));
        assertEquals(search.getString(R.string.toast_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.searchInputView)).setText("copper");
        click(search.findViewById(R.id.searchView));
        Intent resultIntent = shadowOf(search).getNextStartedActivity();
        assertNotNull(resultIntent);
        SourcingSearchResultActivity result = Robolectric.buildActivity(SourcingSearchResultActivity.class, resultIntent).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        StandIn.waitFor("the match", () -> StandIn.shows(list, "Copper Watering Can"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
