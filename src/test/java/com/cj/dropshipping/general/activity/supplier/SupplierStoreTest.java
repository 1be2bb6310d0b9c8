/*
 * Walks from a product's detail screen into its supplier's store and on to the store's search,
 * with StandIn.server() called before each test. Data on each screen arrives after setup, so every
 * step polls with StandIn.waitFor before acting. StandIn.next takes the screen the previous one
 * started, which chains detail, store and search in that order.
 */
package com.cj.dropshipping.general.activity.supplier;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A supplier's store from a product's detail, its tabs, and the search in it. */
@RunWith(RobolectricTestRunner.class)
public class SupplierStoreTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void storeShowsItsProductsAndSearchFiltersThem() {
        // the product's detail shows the entry to its supplier's store
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.START_ACTIVITY_INTENT, "p-ls-3")).setup().get();
        // The entry is not shown right after setup for product p-ls-3, so the click waits until it
        // is visible.
        View entry = detail.findViewById(R.id.storeLayout);
        StandIn.waitFor("the store entry", () -> entry.getVisibility() == View.VISIBLE);
        StandIn.click(entry);
        SupplierStoreActivity store = StandIn.next(detail, SupplierStoreActivity.class);
        StandIn.waitFor("store name", () -> StandIn.shows(ListingSupport.content(store), "Harbor Craft Supply"));
        StandIn.waitFor("store products", () -> StandIn.shows(store, "Cork Yoga Block"));

        // tapping a product opens it
        StandIn.click(StandIn.row(StandIn.find(store.findViewById(R.id.nestedScrollView), RecyclerView.class), "Cork Yoga Block"));
        // Only the start of a product detail screen is checked; the store stays in use for the
        // search below.
        StandIn.started(store, ProductDetailActivity.class);

        StandIn.click(store.findViewById(R.id.searchInputView));
        SupplierStoreSearchActivity search = StandIn.next(store, SupplierStoreSearchActivity.class);
        EditText input = search.findViewById(R.id.searchInputView);
        // The query is sent by the keyboard's search action, which is fired right after the text
        // is set.
        input.setText("pot");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor("search result", () -> StandIn.shows(search, "Ceramic Plant Pot"));
        // 'pot' matches Ceramic Plant Pot but not Cork Yoga Block, so the store's other product
        // must be gone from the results.
        assertFalse(StandIn.shows(search, "Cork Yoga Block"));
    }
}
