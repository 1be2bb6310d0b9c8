package com.cj.dropshipping.general.activity.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J29 listed history, opened from the Mine tab's Listed row. */
@RunWith(RobolectricTestRunner.class)
public class ProductListHistoryTest {

    @Before
    public void setUp() {
        StandIn.signIn();
    }

    @Test
    public void listedRowShowsTheListedProducts() {
        Intent intent = ListingSupport.fromMine(R.id.listedLayout);
        assertEquals(ProductListHistoryActivity.class.getName(), intent.getComponent().getClassName());
        ProductListHistoryActivity history = Robolectric.buildActivity(ProductListHistoryActivity.class, intent).setup().get();
        StandIn.waitFor("listed history", () -> ListingSupport.shows(history, "Ceramic Plant Pot"));
        assertNotNull(ListingSupport.row(ListingSupport.list(ListingSupport.content(history)), "12.00"));
    }
}
