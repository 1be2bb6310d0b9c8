/*
 * Drives ProductSearchActivity under Robolectric against the shared server state. Tests type a
 * keyword, read the result adapter's data, and follow the intents it starts into
 * ProductSearchFilterActivity or ProductDetailActivity. Filter screens are built by hand from the
 * captured intent, and a filter that closes triggers a new search on the search screen. setUp
 * clears the stored recent-search history, so the history test sees only the product it opened
 * itself.
 */
package com.cj.dropshipping.general.activity.product.search;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.product.ProductScreens.shown;
import static com.cj.dropshipping.general.activity.product.ProductScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.State;

/** Keyword search, its filter screen and the search history. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        // The history is kept in SPHelper storage, which would otherwise carry entries from one
        // test into the next.
        SPHelper.getSpHelper().clearProductRecentSearchHistory();
    }

    /**
     * Builds a fresh screen each time; the history test opens a second one to see what was saved.
     */
    private static ProductSearchActivity open() {
        return Robolectric.buildActivity(ProductSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class)).setup().get();
    }

    private static void search(ProductSearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.searchInputView)).setText(keyword);
        click(screen.findViewById(R.id.searchView));
    }

    /**
     * Reads the adapter's data rather than its views, so rows that are off screen are counted too.
     */
    private static List<?> rows(ProductSearchActivity screen) {
        return ((BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void keywordFindsProductAndTheOpenedOneJoinsTheHistory() {
        ProductSearchActivity screen = open();
        search(screen, "lamp");
        StandIn.waitFor("the lamp", () -> shown(screen, "Folding LED Desk Lamp"));
        // Stays -1 if the seeded lamp "p-pr-1" is not among the results.
        int lamp = -1;
        for (int i = 0; i < rows(screen).size(); i++) {
            NormalCJProductInfoPojo row = (NormalCJProductInfoPojo) rows(screen).get(i);
            // Each result must contain the keyword, ignoring case, and the message names the row
            // that fails.
            assertTrue(row.getNameEn(), row.getNameEn().toLowerCase().contains("lamp"));
            if ("p-pr-1".equals(row.getId())) {
                lamp = i;
            }
        }
        assertFalse(shown(screen, "Enamel Camp Mug"));

        tapRow(screen, screen.findViewById(R.id.recyclerView), lamp);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id is passed to the detail screen in the START_ACTIVITY_INTENT extra.
        assertEquals("p-pr-1", detail.getStringExtra(ProductDetailActivity.START_ACTIVITY_INTENT));

        ProductSearchActivity again = open();
        // A new search screen shows the product opened above, which proves that opening it added
        // it to the history.
        assertTrue(shown(again, "Folding LED Desk Lamp"));
    }

    @Test
    public void filterChecksThePriceRangeAndNarrowsTheResults() {
        ProductSearchActivity screen = open();
        search(screen, "mug");
        StandIn.waitFor("the mugs", () -> shown(screen, "Enamel Camp Mug"));

        click(screen.findViewById(R.id.searchFilterView));
        Intent filterIntent = shadowOf(screen).getNextStartedActivity();
        // Robolectric only records the started intent, so the filter screen is built from it by
        // hand.
        ProductSearchFilterActivity filter = Robolectric.buildActivity(ProductSearchFilterActivity.class, filterIntent).setup().get();
        ((EditText) filter.findViewById(R.id.minPriceInputView)).setText("5");
        ((EditText) filter.findViewById(R.id.maxPriceInputView)).setText("2");
        click(filter.findViewById(R.id.confirmLabelView));
        assertEquals("Wrong price", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        ((EditText) filter.findViewById(R.id.maxPriceInputView)).setText("9");
        click(filter.findViewById(R.id.confirmLabelView));
        assertTrue(filter.isFinishing());
        // the mug costs 3.20, below the range
        View empty = screen.findViewById(R.id.searchEmptyView);
        // Puts the current row count in the wait's description, for a failure message.
        StandIn.waitFor("the filtered search " + rows(screen).size(), () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(rows(screen).isEmpty());
    }

    @Test
    public void resetBeforeTheFilterDataHasComeBackKeepsTheScreen() {
        ProductSearchActivity screen = open();
        search(screen, "mug");
        StandIn.waitFor("the mugs", () -> shown(screen, "Enamel Camp Mug"));

        click(screen.findViewById(R.id.searchFilterView));
        // only created, so the filter data is still on its way when reset is tapped
        ProductSearchFilterActivity filter = Robolectric.buildActivity(ProductSearchFilterActivity.class, shadowOf(screen).getNextStartedActivity()).create().get();
        click(filter.findViewById(R.id.resetSelectLabelView));
        assertFalse(filter.isFinishing());
    }

    /** Whether the rows' prices run the way given: 1 up, -1 down. */
    private static boolean sortedByPrice(ProductSearchActivity screen, int way) {
        List<?> rows = rows(screen);
        for (int i = 1; i < rows.size(); i++) {
            double before = Double.parseDouble(((NormalCJProductInfoPojo) rows.get(i - 1)).getOriginSellPrice());
            double after = Double.parseDouble(((NormalCJProductInfoPojo) rows.get(i)).getOriginSellPrice());
            if (Double.compare(after, before) * way < 0) {
                return false;
            }
        }
        return rows.size() > 1;
    }

    @Test
    public void priceSortsBothWaysAndTheVideoChipKeepsVideoProducts() {
        ProductSearchActivity screen = open();
        search(screen, "e");
        // Waits for a full first page of 10 rows; "e" matches more than one page.
        StandIn.waitFor("page 1", () -> rows(screen).size() == 10);
        // the first tap sorts from the highest price, the second from the lowest
        click(screen.findViewById(R.id.sortPriceView));
        // The first tap puts the highest price first, and the second tap below flips it to lowest
        // first.
        StandIn.waitFor("the highest first", () -> sortedByPrice(screen, -1));
        click(screen.findViewById(R.id.sortPriceView));
        StandIn.waitFor("the lowest first", () -> sortedByPrice(screen, 1));

        click(screen.findViewById(R.id.searchFilterView));
        ProductSearchFilterActivity filter = Robolectric.buildActivity(ProductSearchFilterActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        click(filter.findViewById(R.id.productVideoTypeView));
        click(filter.findViewById(R.id.confirmLabelView));
        // The empty check stops allMatch from passing on an empty list before the filtered results
        // have come back.
        StandIn.waitFor("the video products", () -> !rows(screen).isEmpty()
                && rows(screen).stream().allMatch(row -> "HAVE_VIDEO".equals(((NormalCJProductInfoPojo) row).getIsHaveVideo())));
        // The seeded mug is among the products that have a video.
        assertTrue(shown(screen, "Enamel Camp Mug"));
    }

    @Test
    public void noMatchShowsEmptyViewAndResultsPage() {
        ProductSearchActivity screen = open();
        search(screen, "zzqx");
        View empty = screen.findViewById(R.id.searchEmptyView);
        // "zzqx" matches no product, so the empty view is shown.
        StandIn.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);

        search(screen, "e");
        StandIn.waitFor("page 1", () -> rows(screen).size() == 10);
        // A search that does find products hides the empty view again.
        assertEquals(View.GONE, empty.getVisibility());
        // Called directly to load page 2; the rows grow past 10 and each must still contain "e".
        screen.getLoadMoreData();
        StandIn.waitFor("page 2", () -> rows(screen).size() > 10);
        for (Object row : rows(screen)) {
            String name = ((NormalCJProductInfoPojo) row).getNameEn().toLowerCase();
            assertTrue(name, name.contains("e"));
        }
    }

    @Test
    public void priceRangeWithSpacedDashShowsInTheRow() {
        // Changes the seeded mug's price in the shared state; the finally block puts the old value
        // back, so later tests see the original price even if an assertion fails.
        JsonObject mug = state.find("products", "id", "p-pr-2");
        String price = mug.get("sellPrice").getAsString();
        mug.addProperty("sellPrice", "3.80 - 5.10");
        try {
            ProductSearchActivity screen = open();
            search(screen, "mug");
            StandIn.waitFor("the mug", () -> shown(screen, "Enamel Camp Mug"));
            // The row shows "3.80 - 5.10" with the spaces around the dash removed.
            assertTrue(shown(screen, "3.80-5.10"));
        } finally {
            mug.addProperty("sellPrice", price);
        }
    }
}
