package com.cj.dropshipping.general.activity.product.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J35 service products, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProductsTest {

    @Before
    public void setUp() {
        StandIn.signIn();
    }

    @Test
    public void serviceProductsRowShowsTheApprovedProducts() {
        Intent intent = ListingSupport.fromMine(R.id.serviceProductsLayout);
        assertEquals(ServiceProductsMainActivity.class.getName(), intent.getComponent().getClassName());
        ServiceProductsMainActivity main = Robolectric.buildActivity(ServiceProductsMainActivity.class, intent).setup().get();
        StandIn.waitFor("service products", () -> ListingSupport.shows(main, "Linen Cushion Cover"));
        assertFalse(ListingSupport.shows(main, "Glass jars with my logo"));
    }
}
