/*
 * Checks that a signed-in user who taps the Listed row on the Mine tab reaches
 * ProductListHistoryActivity, and that it shows the seeded Ceramic Plant Pot with a row priced
 * 12.00.
 */
package com.cj.dropshipping.general.activity.product.list;

import static org.junit.Assert.assertNotNull;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Listed history, opened from the Mine tab's Listed row. */
@RunWith(RobolectricTestRunner.class)
public class ProductListHistoryTest {

    @Before
    public void setUp() {
        // Runs before every test, because the Listed row is reached from the Mine tab of a
        // signed-in account.
        StandIn.signIn();
    }

    @Test
    public void listedRowShowsTheListedProducts() {
        ProductListHistoryActivity history = ListingSupport.fromMine(R.id.listedLayout, ProductListHistoryActivity.class);
        // The row lookup runs only after the name is shown, so the list is already filled when it
        // is searched for the 12.00 price.
        StandIn.waitFor("listed history", () -> StandIn.shows(history, "Ceramic Plant Pot"));
        assertNotNull(StandIn.row(ListingSupport.list(ListingSupport.content(history)), "12.00"));
    }
}
