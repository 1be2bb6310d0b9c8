package com.cj.dropshipping.general.activity.supplier;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J34 a supplier's store, its tabs, and the search in it. */
@RunWith(RobolectricTestRunner.class)
public class SupplierStoreTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void storeShowsItsProductsAndSearchFiltersThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SupplierStoreActivity.startInstanceActivity(main, "sup-ls-1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        SupplierStoreActivity store = Robolectric.buildActivity(SupplierStoreActivity.class, intent).setup().get();
        StandIn.waitFor("store name", () -> StandIn.shows(ListingSupport.content(store), "Harbor Craft Supply"));
        StandIn.waitFor("store products", () -> StandIn.shows(store, "Cork Yoga Block"));

        // tapping a product opens it
        StandIn.click(StandIn.row(StandIn.find(store.findViewById(R.id.nestedScrollView), RecyclerView.class), "Cork Yoga Block"));
        StandIn.started(store, ProductDetailActivity.class);

        StandIn.click(store.findViewById(R.id.searchInputView));
        SupplierStoreSearchActivity search = StandIn.next(store, SupplierStoreSearchActivity.class);
        EditText input = search.findViewById(R.id.searchInputView);
        input.setText("pot");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor("search result", () -> StandIn.shows(search, "Ceramic Plant Pot"));
        assertFalse(StandIn.shows(search, "Cork Yoga Block"));
    }
}
