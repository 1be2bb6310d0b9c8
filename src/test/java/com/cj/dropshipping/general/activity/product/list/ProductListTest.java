package com.cj.dropshipping.general.activity.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.list.category.ProductSelectCategoryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.State;

/** J28 listing a product to one of the user's stores, from the product's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void listsAProductToAShopifyStore() {
        // opened from a subscription push, as SubscribeSortActivity opens a pushed product
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailActivity.startInstanceActivity(main, "p-ls-3", null, false, "push-2");
        ProductDetailActivity detail = StandIn.next(main, ProductDetailActivity.class);
        StandIn.waitFor("product detail", () -> StandIn.shows(ListingSupport.content(detail), "Cork Yoga Block"));
        StandIn.click(detail.findViewById(R.id.listView));
        ProductListActivity listing = StandIn.next(detail, ProductListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        StandIn.click(listing.findViewById(R.id.selectStoreLayout));
        ProductSelectStoreActivity stores = StandIn.next(listing, ProductSelectStoreActivity.class);
        StandIn.waitFor("stores", () -> StandIn.shows(ListingSupport.content(stores), "Maple Home-shopify"));
        StandIn.row(ListingSupport.list(ListingSupport.content(stores)), "Maple Home-shopify").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stores.isFinishing());
        assertTrue(StandIn.shows(ListingSupport.content(listing), "Maple Home"));

        StandIn.click(listing.findViewById(R.id.selectCategoryLayout));
        ProductSelectCategoryActivity categories = StandIn.next(listing, ProductSelectCategoryActivity.class);
        StandIn.waitFor("categories", () -> StandIn.shows(ListingSupport.content(categories), "Fitness"));
        StandIn.row(ListingSupport.list(ListingSupport.content(categories)), "Fitness").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText price = listing.findViewById(R.id.totalBulkPriceChangeInputView);
        price.requestFocus();
        price.setText("14.50");
        StandIn.click(listing.findViewById(R.id.submitView));
        StandIn.waitFor("listing answer", () -> ListingSupport.dialogShowing("Listed successfully"));
        JsonObject listed = null;
        for (JsonObject l : state.filter("listings", l -> "p-ls-3".equals(l.get("pid").getAsString()) && "st-ls-shopify".equals(l.get("shopId").getAsString()))) {
            listed = l;
        }
        assertNotNull(listed);
        assertEquals("14.5", listed.get("ACCPRICE").getAsString());
        assertEquals("Fitness", listed.get("category").getAsString());
        // the push counts the listing made from it
        JsonObject push = state.find("subscribePushes", "push_id", "push-2");
        StandIn.waitFor("the push's count", () -> push.has("publishedCount"));
        assertEquals(1, push.get("publishedCount").getAsInt());
    }
}
