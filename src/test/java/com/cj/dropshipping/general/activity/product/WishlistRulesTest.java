package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** J30's branches: an empty wishlist, deleting one item, deleting several. */
@RunWith(RobolectricTestRunner.class)
public class WishlistRulesTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    private void save(String userId, String productId, String flag) {
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("productId", productId);
        w.addProperty("flag", flag);
        state.list("productCollects").add(w);
    }

    private int saved(String userId) {
        return state.filter("productCollects", w -> userId.equals(w.get("userId").getAsString())).size();
    }

    private ProductWishlistActivity open() {
        return Robolectric.buildActivity(ProductWishlistActivity.class, ListingSupport.fromMine(R.id.saveLayout)).setup().get();
    }

    @Test
    public void emptyWishlistShowsTheEmptyLabel() {
        StandIn.signInNew("u-ls-empty");
        ProductWishlistActivity wishlist = open();
        StandIn.waitFor("empty label", () -> StandIn.shows(ListingSupport.content(wishlist), "Your wish list is empty"));
        assertEquals(View.GONE, wishlist.findViewById(R.id.enterView).getVisibility());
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
        StandIn.waitFor("one deleted", () -> saved("u-ls-wish") == 2);
        StandIn.waitFor("row gone", () -> !StandIn.shows(wishlist, "Ceramic Plant Pot"));

        // Several: manage, select all, delete.
        StandIn.click(wishlist.findViewById(R.id.enterView));
        StandIn.click(wishlist.findViewById(R.id.tv_selsectAll));
        assertTrue(wishlist.findViewById(R.id.btn_delete).isEnabled());
        StandIn.click(wishlist.findViewById(R.id.btn_delete));
        StandIn.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancelView));
        StandIn.waitFor("all deleted", () -> saved("u-ls-wish") == 0);
        StandIn.waitFor("empty label", () -> StandIn.shows(ListingSupport.content(wishlist), "Your wish list is empty"));
        assertFalse(StandIn.shows(wishlist, "Cork Yoga Block"));
    }
}
