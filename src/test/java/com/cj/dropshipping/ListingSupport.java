package com.cj.dropshipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.SourcingProductDetailActivity;

import org.robolectric.Robolectric;

/** What the listing-area tests share: reaching screens the way a user does and reading lists. */
public final class ListingSupport {

    private ListingSupport() {
    }

    /** The signed-in main screen with the Mine tab open. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a row of the Mine tab and returns the screen it starts. */
    public static Intent fromMine(int rowId) {
        MainActivity main = mineTab();
        View row = main.findViewById(rowId);
        assertNotNull("Mine row", row);
        StandIn.click(row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("started screen", next);
        return next;
    }

    /** Taps a row of the Mine tab and opens the screen of the type it starts. */
    public static <T extends Activity> T fromMine(int rowId, Class<T> type) {
        Intent intent = fromMine(rowId);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The product detail screen of a product, opened as the app opens it, once it shows the product's name. */
    public static ProductDetailActivity productDetail(String productId, String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailActivity.startInstanceActivity(main, productId, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        StandIn.waitFor("product detail", () -> StandIn.shows(content(detail), name));
        return detail;
    }

    /** The sourcing product detail screen of a product, opened as the app opens it, once it shows the product's name. */
    public static SourcingProductDetailActivity sourcingProductDetail(String productId, String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SourcingProductDetailActivity.startActivityInstance(main, productId, null, true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SourcingProductDetailActivity detail = Robolectric.buildActivity(SourcingProductDetailActivity.class, intent).setup().get();
        StandIn.waitFor("sourcing detail", () -> StandIn.shows(content(detail), name));
        return detail;
    }

    /** The first RecyclerView under the view that has items. */
    public static RecyclerView list(View root) {
        RecyclerView found = find(root);
        assertNotNull("list", found);
        return found;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView r = find(group.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Whether a showing dialog holds the text. */
    public static boolean dialogShowing(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && StandIn.shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    public static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
