package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30 the wishlist, opened from the Mine tab's Saved row. */
@RunWith(RobolectricTestRunner.class)
public class ProductWishlistTest {

    @Before
    public void setUp() {
        StandIn.signIn();
    }

    @Test
    public void savedRowShowsSavedProductsAndSourcingProducts() {
        Intent intent = ListingSupport.fromMine(R.id.saveLayout);
        assertEquals(ProductWishlistActivity.class.getName(), intent.getComponent().getClassName());
        ProductWishlistActivity wishlist = Robolectric.buildActivity(ProductWishlistActivity.class, intent).setup().get();
        StandIn.waitFor("wishlist", () -> ListingSupport.shows(wishlist, "Linen Cushion Cover"));
        assertTrue(ListingSupport.shows(wishlist, "Rattan Storage Basket"));
    }
}
