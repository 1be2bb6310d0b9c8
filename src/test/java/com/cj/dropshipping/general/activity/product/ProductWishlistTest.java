/*
 * Opens the wishlist from the Mine tab for the seed account and checks that it shows both a
 * regular product and a sourcing product.
 */
package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertTrue;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wishlist, opened from the Mine tab's Saved row. */
@RunWith(RobolectricTestRunner.class)
public class ProductWishlistTest {

    @Before
    public void setUp() {
        StandIn.signIn();
    }

    @Test
    public void savedRowShowsSavedProductsAndSourcingProducts() {
        ProductWishlistActivity wishlist = ListingSupport.fromMine(R.id.saveLayout, ProductWishlistActivity.class);
        // The list loads after the screen opens, so the first name is awaited and the second then
        // read directly.
        StandIn.waitFor("wishlist", () -> StandIn.shows(wishlist, "Linen Cushion Cover"));
        assertTrue(StandIn.shows(wishlist, "Rattan Storage Basket"));
    }
}
