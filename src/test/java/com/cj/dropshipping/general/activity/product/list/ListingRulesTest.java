/*
 * Checks the listing form opened from a product detail. Submitting warns about a missing store,
 * then category, then price, in that order. Listing the same product to the same store a second
 * time is refused. openListing, pick and submit drive the form identically each time, and the
 * server's listings records show what reached the stores.
 */
package com.cj.dropshipping.general.activity.product.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.list.category.ProductSelectCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.State;

/** Listing checks: the listing form's required fields and the answers the stores give. */
@RunWith(RobolectricTestRunner.class)
public class ListingRulesTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    private ProductListActivity openListing(String productId, String name) {
        ProductDetailActivity detail = ListingSupport.productDetail(productId, name);
        StandIn.click(detail.findViewById(R.id.listView));
        ProductListActivity listing = StandIn.next(detail, ProductListActivity.class);
        // Runs 250 ms of posted main-thread work so the form is set up before the test taps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return listing;
    }

    /**
     * Opens the picker from a form row and waits for it to show the label. It taps the row with
     * that label, then idles so the choice reaches the form.
     */
    private void pick(ProductListActivity listing, int rowId, Class<? extends android.app.Activity> picker, String label) {
        StandIn.click(listing.findViewById(rowId));
        android.app.Activity screen = StandIn.next(listing, picker);
        StandIn.waitFor(label, () -> StandIn.shows(screen, label));
        StandIn.row(ListingSupport.list(ListingSupport.content(screen)), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(ProductListActivity listing) {
        StandIn.click(listing.findViewById(R.id.submitView));
    }

    /** Lists p-ls-1 to the store twice: the first answer is the listing, the second the refusal. */
    private void listTwice(String store, String category, String storePrice) {
        // Each pass opens a new form. The first submit must show the listed dialog and the second
        // the refusal.
        for (String expected : new String[]{"Listed successfully", "This product is already listed in this store."}) {
            ProductListActivity listing = openListing("p-ls-1", "Linen Cushion Cover");
            pick(listing, R.id.selectStoreLayout, ProductSelectStoreActivity.class, store);
            pick(listing, R.id.selectCategoryLayout, ProductSelectCategoryActivity.class, category);
            EditText price = listing.findViewById(R.id.totalBulkPriceChangeInputView);
            price.requestFocus();
            price.setText(storePrice);
            submit(listing);
            StandIn.waitFor(expected, () -> ListingSupport.dialogShowing(expected));
        }
    }

    @Test
    public void formAsksForStoreCategoryAndPriceInTurn() {
        ProductListActivity listing = openListing("p-ls-2", "Ceramic Plant Pot");
        submit(listing);
        // Each submit stops at the first missing field, so the toasts come in the order store,
        // category, price.
        assertEquals("Please select the store", ShadowToast.getTextOfLatestToast());
        pick(listing, R.id.selectStoreLayout, ProductSelectStoreActivity.class, "Maple Home-shopify");
        submit(listing);
        assertEquals("Please select the category", ShadowToast.getTextOfLatestToast());
        pick(listing, R.id.selectCategoryLayout, ProductSelectCategoryActivity.class, "Home Decor");
        submit(listing);
        assertEquals("Please input your store price", ShadowToast.getTextOfLatestToast());
        // None of these submits gets past the checks, so the single p-ls-2 record is there before
        // the test.
        assertEquals(1, state.filter("listings", l -> "p-ls-2".equals(l.get("pid").getAsString())).size());
    }

    @Test
    public void storesAnswerListedThenAlreadyListed() {
        // Shopify: 801 listed, then 802 for the same product in the same store.
        listTwice("Maple Home-shopify", "Home Decor", "11.00");
        // WooCommerce answers 200 and then 803.
        listTwice("Cedar Goods-woocommerce", "Decor", "12.00");
        // Each store accepts p-ls-1 once and refuses the repeat, giving one record per store.
        assertEquals(2, state.filter("listings", l -> "p-ls-1".equals(l.get("pid").getAsString())).size());
    }
}
