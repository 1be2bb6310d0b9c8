/*
 * Checks the wishlist's branches against the in-test server. An empty wishlist shows its label and
 * hides the manage button, and a category filter keeps products from the chosen category's
 * subcategories. Items can be deleted one at a time or all together. Each test signs in a new
 * account and writes its saved products straight into the productCollects records before opening
 * the screen. Results are checked both on screen and by counting the account's records.
 */
package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** The wishlist's branches: an empty wishlist, deleting one item, deleting several. */
@RunWith(RobolectricTestRunner.class)
public class WishlistRulesTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /**
     * Writes the record straight into the server's list without going through the app's collect
     * request; every call here passes "0" as the flag.
     */
    private void save(String userId, String productId, String flag) {
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("productId", productId);
        w.addProperty("flag", flag);
        state.list("productCollects").add(w);
    }

    private int saved(String userId) {
        // Reads userId without checking it exists, so every productCollects record is expected to
        // carry one.
        return state.filter("productCollects", w -> userId.equals(w.get("userId").getAsString())).size();
    }

    private ProductWishlistActivity open() {
        // ListingSupport.fromMine supplies the Saved row's intent, and the activity is built from
        // it directly.
        return Robolectric.buildActivity(ProductWishlistActivity.class, ListingSupport.fromMine(R.id.saveLayout)).setup().get();
    }

    @Test
    public void emptyWishlistShowsTheEmptyLabel() {
        StandIn.signInNew("u-ls-empty");
        ProductWishlistActivity wishlist = open();
        StandIn.waitFor("empty label", () -> StandIn.shows(ListingSupport.content(wishlist), "Your wish list is empty"));
        // With nothing to manage, the manage button is hidden.
        assertEquals(View.GONE, wishlist.findViewById(R.id.enterView).getVisibility());
    }

    @Test
    public void categoryFilterKeepsTheProductsOfItsSubCategories() {
        StandIn.signInNew("u-ls-filter");
        // the lamp is in Home & Garden > Lighting > Desk Lamps, the flask in Sports & Outdoors
        save("u-ls-filter", "p-pr-1", "0");
        // Two products from different top-level categories, so the filter has one to drop.
        save("u-ls-filter", "p-pr-3", "0");
        ProductWishlistActivity wishlist = open();
        StandIn.waitFor("wishlist", () -> StandIn.shows(wishlist, "Insulated Steel Flask"));

        StandIn.click(wishlist.findViewById(R.id.filterView));
        // Robolectric only records the started intent. The test builds the filter screen from it
        // and later hands the result back itself.
        Intent filterIntent = shadowOf(wishlist).getNextStartedActivity();
        CategoryFilterActivity filter = Robolectric.buildActivity(CategoryFilterActivity.class, filterIntent).setup().get();
        BaseQuickAdapter categories = (BaseQuickAdapter) ((RecyclerView) filter.findViewById(R.id.categoryRecyclerView)).getAdapter();
        StandIn.waitFor("the categories", () -> StandIn.shows(filter, "Home & Garden"));
        for (int i = 0; i < categories.getData().size(); i++) {
            if ("c100".equals(((CategoryResultRealmBean) categories.getData().get(i)).getId())) {
                // Selects the row whose id is c100 by calling the adapter's listener directly,
                // with a null view.
                categories.getOnItemClickListener().onItemClick(categories, null, i);
            }
        }
        StandIn.click(filter.findViewById(R.id.btn_confirm));
        // Delivers the filter's result intent to the wishlist as RESULT_OK, as if the filter had
        // returned normally.
        shadowOf(wishlist).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The flask leaving shows that the filter applied; the lamp staying shows that a product
        // two levels below the chosen category is kept.
        StandIn.waitFor("the filtered wishlist", () -> !StandIn.shows(wishlist, "Insulated Steel Flask"));
        assertTrue(StandIn.shows(wishlist, "Folding LED Desk Lamp"));
    }

    @Test
    public void deletesOneThenTheRest() {
        StandIn.signInNew("u-ls-wish");
        save("u-ls-wish", "p-ls-1", "0");
        save("u-ls-wish", "p-ls-2", "0");
        save("u-ls-wish", "p-ls-3", "0");
        ProductWishlistActivity wishlist = open();
        StandIn.waitFor("wishlist", () -> StandIn.shows(wishlist, "Cork Yoga Block"));

        // One item: its delete button, then the dialog's button that sends the request.
        View row = StandIn.row(ListingSupport.list(ListingSupport.content(wishlist)), "Ceramic Plant Pot");
        StandIn.click(row.findViewById(R.id.deleteView));
        StandIn.waitFor("delete dialog", () -> ListingSupport.dialogShowing(wishlist.getString(R.string.suggest_delete_selected_wish_product)));
        StandIn.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancelView));
        // Both the record count and the screen are checked, since the list changes only after the
        // server answers.
        StandIn.waitFor("one deleted", () -> saved("u-ls-wish") == 2);
        StandIn.waitFor("row gone", () -> !StandIn.shows(wishlist, "Ceramic Plant Pot"));

        // Several: manage, select all, delete.
        StandIn.click(wishlist.findViewById(R.id.enterView));
        StandIn.click(wishlist.findViewById(R.id.tv_selsectAll));
        // Select all must leave the delete button enabled before it is tapped.
        assertTrue(wishlist.findViewById(R.id.btn_delete).isEnabled());
        StandIn.click(wishlist.findViewById(R.id.btn_delete));
        StandIn.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancelView));
        // All three records are seeded and one is deleted above, so the last two go in this single
        // delete.
        StandIn.waitFor("all deleted", () -> saved("u-ls-wish") == 0);
        StandIn.waitFor("empty label", () -> StandIn.shows(ListingSupport.content(wishlist), "Your wish list is empty"));
        assertFalse(StandIn.shows(wishlist, "Cork Yoga Block"));
    }
}
