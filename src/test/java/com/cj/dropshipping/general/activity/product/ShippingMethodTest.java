/*
 * Checks the shipping method screen opened from the product detail. It lists the methods with
 * their freight, and tapping one closes the screen and shows that method on the detail. Opened
 * directly without the detail, the screen closes at once.
 */
package com.cj.dropshipping.general.activity.product;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.product.ProductScreens.shown;
import static com.cj.dropshipping.general.activity.product.ProductScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Choosing the shipping method from the product detail. */
@RunWith(RobolectricTestRunner.class)
public class ShippingMethodTest {

    @Before
    public void setUp() {
        // The returned state is not kept, since these tests read only the screens.
        StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void chosenMethodGoesBackToTheDetail() {
        ProductDetailActivity detail = ProductDetailTest.open("p-pr-1");
        StandIn.waitFor("the default shipping", () -> ProductDetailTest.text(detail, R.id.shippingMethodView).equals("Post Economy"));

        click(detail.findViewById(R.id.shoppingMethodLayout));
        ShippingMethodActivity methods = StandIn.next(detail, ShippingMethodActivity.class);
        RecyclerView list = methods.findViewById(R.id.translateFreeRecyclerView);
        StandIn.waitFor("the methods", () -> shown(methods, "Air Express") && shown(methods, "Post Economy"));
        List<?> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        // Two methods are offered for this product, Air Express first and Post Economy second.
        assertEquals(2, rows.size());
        // 450 g from China to the United States
        assertEquals("15.80", ((TranslateFreeBean) rows.get(0)).getPrice());
        // Post Economy is 2.00 plus 8.00 per kg: 2.00 + 0.45 × 8.00 = 2.00 + 3.60 = 5.60.
        assertEquals("5.60", ((TranslateFreeBean) rows.get(1)).getPrice());

        // tapRow lays the screen out first so the row's view holder exists when tapped.
        tapRow(methods, list, 0);
        assertTrue(methods.isFinishing());
        // The detail stays open behind the finished screen, and its label takes the picked method.
        StandIn.waitFor("the detail's method", () -> ProductDetailTest.text(detail, R.id.shippingMethodView).equals("Air Express"));
    }

    @Test
    public void withoutTheDetailEventTheScreenCloses() {
        ShippingMethodActivity methods = Robolectric.buildActivity(ShippingMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShippingMethodActivity.class)).setup().get();
        // Built without anything from the detail, the screen finishes during setup.
        assertTrue(methods.isFinishing());
    }
}
