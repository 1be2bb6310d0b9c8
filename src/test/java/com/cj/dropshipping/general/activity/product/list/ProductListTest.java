/*
 * Drives the listing flow under Robolectric: from a product's detail screen to the listing screen,
 * then through store, category, extra info and price, and submits. Each test then reads the shared
 * server state to check what was saved. The Shopify test enters through a subscription push and
 * checks that the push's published count goes up. The eBay test checks the station, the
 * multi-level category picker and the shipping service. The Lazada test checks how the bulk weight
 * field treats non-decimal input. listToStore holds the steps the tests share, up to the point
 * where a store is picked.
 */
package com.cj.dropshipping.general.activity.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.ProductListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.list.category.EbayMultiSelectCategoryActivity;
import com.cj.dropshipping.general.activity.product.list.category.ProductSelectCategoryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.State;

/** Listing a product to one of the user's stores, from the product's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * Server state returned by StandIn.server() in setUp; the tests read the saved listings and
     * pushes from it.
     */
    private State state;

    @Before
    public void setUp() {
        // The server is set up before sign-in, so the session is created against the same state
        // the assertions read.
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void listsAProductToAShopifyStore() {
        // opened from a subscription push, as SubscribeSortActivity opens a pushed product
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing the push id "push-2" links this listing to that push, whose publishedCount is
        // asserted at the end.
        ProductDetailActivity.startInstanceActivity(main, "p-ls-3", null, false, "push-2");
        ProductDetailActivity detail = StandIn.next(main, ProductDetailActivity.class);
        StandIn.waitFor("product detail", () -> StandIn.shows(ListingSupport.content(detail), "Cork Yoga Block"));
        StandIn.click(detail.findViewById(R.id.listView));
        ProductListActivity listing = StandIn.next(detail, ProductListActivity.class);
        // Runs delayed main-looper work from the listing screen's start-up before the store row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        StandIn.click(listing.findViewById(R.id.selectStoreLayout));
        ProductSelectStoreActivity stores = StandIn.next(listing, ProductSelectStoreActivity.class);
        StandIn.waitFor("stores", () -> StandIn.shows(ListingSupport.content(stores), "Maple Home-shopify"));
        StandIn.row(ListingSupport.list(ListingSupport.content(stores)), "Maple Home-shopify").performClick();
        // Idles twice, because work posted while the first idle runs (finishing the store screen
        // and updating the listing) needs another pass.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // The store screen closes by itself once a store is picked, and the listing then shows the
        // store name without the "-shopify" suffix of the row.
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
        // The server saves the listing before the success dialog appears, so the state can be read
        // right after this wait.
        StandIn.waitFor("listing answer", () -> ListingSupport.dialogShowing("Listed successfully"));
        JsonObject listed = null;
        // Keeps the last listing the filter returns for this product and store, so if several
        // match, the assertions check the last one.
        for (JsonObject l : state.filter("listings", l -> "p-ls-3".equals(l.get("pid").getAsString()) && "st-ls-shopify".equals(l.get("shopId").getAsString()))) {
            listed = l;
        }
        assertNotNull(listed);
        // The typed "14.50" is stored as "14.5", without the trailing zero.
        assertEquals("14.5", listed.get("ACCPRICE").getAsString());
        assertEquals("Fitness", listed.get("category").getAsString());
        // the push counts the listing made from it
        JsonObject push = state.find("subscribePushes", "push_id", "push-2");
        // The push's count is checked separately and waited for, because the dialog appearing does
        // not mean the count has been written yet.
        StandIn.waitFor("the push's count", () -> push.has("publishedCount"));
        // Exactly 1 means this one listing was counted once for the push it came from.
        assertEquals(1, push.get("publishedCount").getAsInt());
    }

    /** Opens the listing screen of the Cork Yoga Block and picks the store. */
    private static ProductListActivity listToStore(String store) {
        // Unlike the Shopify test, the detail screen here is opened directly rather than through a
        // push.
        ProductDetailActivity detail = ListingSupport.productDetail("p-ls-3", "Cork Yoga Block");
        StandIn.click(detail.findViewById(R.id.listView));
        ProductListActivity listing = StandIn.next(detail, ProductListActivity.class);
        // The same start-up idle as in the Shopify test, needed before the store row can be
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        StandIn.click(listing.findViewById(R.id.selectStoreLayout));
        ProductSelectStoreActivity stores = StandIn.next(listing, ProductSelectStoreActivity.class);
        StandIn.waitFor("stores", () -> StandIn.shows(ListingSupport.content(stores), store));
        StandIn.row(ListingSupport.list(ListingSupport.content(stores)), store).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The returned screen has its store set but no category, extra info or price yet.
        return listing;
    }

    @Test
    public void listsAProductToTheEbayStore() {
        ProductListActivity listing = listToStore("Birch Outlet-ebay");
        // the store's registered site is the station
        TextView station = listing.findViewById(R.id.stationView);
        // The station is filled in from the picked store's registered site, without any input from
        // the user, so the test waits for "US" to appear.
        StandIn.waitFor("station", () -> "US".equals(station.getText().toString()));

        StandIn.click(listing.findViewById(R.id.selectCategoryLayout));
        EbayMultiSelectCategoryActivity categories = StandIn.next(listing, EbayMultiSelectCategoryActivity.class);
        StandIn.waitFor("categories", () -> StandIn.shows(ListingSupport.content(categories), "Sporting Goods"));
        // tapped twice before the sub-categories come back: one level opens
        android.view.View sporting = StandIn.row(ListingSupport.list(ListingSupport.content(categories)), "Sporting Goods");
        sporting.performClick();
        sporting.performClick();
        StandIn.waitFor("sub-categories", () -> StandIn.shows(ListingSupport.content(categories), "Yoga Blocks"));
        // Lets any late work from the second tap finish before the levels are counted, so an extra
        // level would have had time to appear.
        StandIn.settle(1000);
        // each level of the tree is a list of its own, the second one below the first
        android.view.ViewGroup levels = categories.findViewById(R.id.baseLayout);
        // Exactly 2 children means the root level plus one sub-level.
        assertEquals(2, levels.getChildCount());
        StandIn.row(levels.getChildAt(1).findViewById(R.id.categoryRecycler), "Yoga Blocks").performClick();
        // Tapping a leaf category closes the picker, which is how the choice is passed back to the
        // listing screen.
        StandIn.waitFor("category chosen", categories::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        StandIn.click(listing.findViewById(R.id.extraInfoLayout));
        ProductListExtraInfoActivity limits = StandIn.next(listing, ProductListExtraInfoActivity.class);
        StandIn.click(limits.findViewById(R.id.eabyShippingMethodLayout));
        // The shipping methods are shown in a NumberPicker dialog, and the test waits until that
        // picker exists before picking from it.
        StandIn.waitFor("shipping methods", () -> StandIn.last(limits.getWindow().getDecorView(), android.widget.NumberPicker.class) != null);
        // Picks index 0, which the final assertion expects to be sent as "USPSPriority".
        StandIn.pick(limits.getWindow().getDecorView(), 0);
        StandIn.click(limits.findViewById(R.id.enterView));
        shadowOf(Looper.getMainLooper()).idle();

        EditText price = listing.findViewById(R.id.totalBulkPriceChangeInputView);
        price.requestFocus();
        price.setText("16.00");
        StandIn.click(listing.findViewById(R.id.submitView));
        StandIn.waitFor("listing answer", () -> ListingSupport.dialogShowing("Listed successfully"));
        // Takes the first listing saved for the eBay store; the Shopify test uses a different
        // store id, so its listing is not matched here.
        JsonObject listed = state.filter("listings", l -> "st-ls-ebay".equals(l.get("shopId").getAsString())).get(0);
        assertEquals("p-ls-3", listed.get("pid").getAsString());
        // The eBay listing stores the category code "eb-us-21", where the Shopify listing stored
        // the name "Fitness".
        assertEquals("eb-us-21", listed.get("category").getAsString());
        assertEquals("US", listed.get("siteCode").getAsString());
        assertEquals("USPSPriority", listed.get("shippingService").getAsString());
    }

    @Test
    public void lazadaBulkWeightThatIsNoDecimalIsKeptAsTyped() {
        // an account of its own with a Lazada store
        StandIn.signInNew("ls-lazada-1");
        JsonObject lazada = new JsonObject();
        lazada.addProperty("ID", "st-ls-lazada");
        lazada.addProperty("NAME", "Lotus Stall");
        lazada.addProperty("TYPE", "lazada");
        lazada.addProperty("STATUS", 1);
        lazada.addProperty("userId", "ls-lazada-1");
        // Added straight into the state before listToStore opens the store screen; the row text
        // joins NAME and TYPE with a dash, giving "Lotus Stall-lazada".
        state.list("stores").add(lazada);
        ProductListActivity listing = listToStore("Lotus Stall-lazada");

        // "12d" reads as a double but is no decimal: it is kept as typed, the screen stays
        EditText weight = listing.findViewById(R.id.bulkWeightChangeInputView);
        weight.requestFocus();
        // "12d" can be read as a double, yet it has no decimal form of its own; the test expects
        // this exact text to be kept on every variant.
        weight.setText("12d");
        shadowOf(Looper.getMainLooper()).idle();
        // The screen staying open shows the input did not close it.
        assertFalse(listing.isFinishing());
        ProductListAdapt variants = (ProductListAdapt) ((androidx.recyclerview.widget.RecyclerView) listing.findViewById(R.id.productRecyclerView)).getAdapter();
        // A non-empty check, so that the loop below cannot pass with no variants at all.
        assertTrue(variants.getData().size() > 0);
        for (ProductDetailBean.ResultBean.StanProductsBean variant : variants.getData()) {
            assertEquals("12d", variant.getLazadaWeight());
        }
    }
}
