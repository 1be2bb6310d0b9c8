/*
 * Opens the "more products" screen once for each list type and checks each type's own rule. open
 * waits until the adapter has rows, then requires the expected name either as a product row's
 * English name or as visible text, such as a title. The first test checks each type's rule: order
 * by count or price, the video flag, sourcing flags, the page size, the warehouse tab and the
 * category filter. Other tests cover two sourcing requests in a row, paging to the end, the
 * category tabs, and a screen with no type, which finishes.
 */
package com.cj.dropshipping.general.activity.product;

import static com.cj.dropshipping.general.activity.product.ProductScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.general.fragment.index.IndexFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.State;

/** The "more products" lists, one per list type the screen offers. */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    private static Intent intent(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductMoreActivity.class).putExtra(ProductMoreActivity.START_ACTIVITY_INTENT, type);
    }

    private static ProductMoreActivity open(Intent intent, String firstProduct) {
        ProductMoreActivity more = Robolectric.buildActivity(ProductMoreActivity.class, intent).setup().get();
        String type = intent.getStringExtra(ProductMoreActivity.START_ACTIVITY_INTENT);
        StandIn.waitFor(type + " list", () -> !rows(more).isEmpty());
        boolean listed = false;
        // With |=, one matching row is enough; the instanceof check skips rows of other types. If
        // no row matches, visible text counts, and a failure shows every text on screen.
        for (Object row : rows(more)) {
            listed |= row instanceof NormalCJProductInfoPojo && firstProduct.equals(((NormalCJProductInfoPojo) row).getNameEn());
        }
        assertTrue(type + " shows " + StandIn.texts(ProductScreens.layout(more)), listed || shown(more, firstProduct));
        return more;
    }

    /**
     * Reads the adapter's data list, not its item count, so rows that are not data are left out.
     */
    private static List<?> rows(ProductMoreActivity more) {
        return ((BaseQuickAdapter) ((RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void eachListTypeShowsItsProducts() {
        ProductMoreActivity fresh = open(intent(IndexFragment.PRODUCT_TYPE_NEW), "Insulated Steel Flask");
        assertFalse(shown(fresh, "Solar Garden Lantern"));
        ProductMoreActivity trending = open(intent(IndexFragment.PRODUCT_TYPE_TRENDING), "Enamel Camp Mug");
        // The trending rows are compared in pairs, and each count must be no less than the next
        // one: 30, 12, 12 passes, and 12, 30 fails.
        for (int i = 1; i < rows(trending).size(); i++) {
            assertTrue(Integer.parseInt(row(trending, i - 1).getNum()) >= Integer.parseInt(row(trending, i).getNum()));
        }
        ProductMoreActivity cheap = open(intent(IndexFragment.PRODUCT_TYPE_CHEAP), "Ceramic Paring Knife");
        // Cheap products must come in price order from low to high.
        for (int i = 1; i < rows(cheap).size(); i++) {
            assertTrue(Double.parseDouble(row(cheap, i - 1).getOriginSellPrice()) <= Double.parseDouble(row(cheap, i).getOriginSellPrice()));
        }
        ProductMoreActivity video = open(intent(IndexFragment.PRODUCT_TYPE_VIDEO), "Enamel Camp Mug");
        for (int i = 0; i < rows(video).size(); i++) {
            assertEquals("HAVE_VIDEO", row(video, i).getIsHaveVideo());
        }
        ProductMoreActivity sourcing = open(intent(IndexFragment.PRODUCT_TYPE_SOURCING), "Solar Garden Lantern");
        for (int i = 0; i < rows(sourcing).size(); i++) {
            assertTrue(row(sourcing, i).isbSourcingProduct());
        }
        // a row opens its sourcing detail
        BaseQuickAdapter sourcingRows = (BaseQuickAdapter) ((RecyclerView) sourcing.findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < rows(sourcing).size(); i++) {
            if ("Solar Garden Lantern".equals(row(sourcing, i).getNameEn())) {
                // Calls the row click listener directly with a null view, at the index of the
                // lantern row.
                sourcingRows.getOnItemClickListener().onItemClick(sourcingRows, null, i);
            }
        }
        SourcingProductDetailActivity lantern = StandIn.next(sourcing, SourcingProductDetailActivity.class);
        StandIn.waitFor("the sourcing detail", () -> StandIn.shows(lantern, "$5.50"));
        ProductMoreActivity listable = open(intent(IndexFragment.PRODUCT_TYPE_LISTABLE), "Listable products");
        // The first page of the listable list has 10 rows.
        assertEquals(10, rows(listable).size());
        assertFalse(row(listable, 0).isbSourcingProduct());
        ProductMoreActivity recommended = open(intent(IndexFragment.PRODUCT_TYPE_RECOMMEND), "You may like");
        assertFalse(rows(recommended).isEmpty());
        ProductMoreActivity store = open(intent(IndexFragment.PRODUCT_TYPE_STORE), "Folding LED Desk Lamp");
        // the flask is stocked in the US warehouse only, and the first tab is China's
        assertFalse(shown(store, "Insulated Steel Flask"));

        // A hot category item with id c100, passed in as an extra, so the list shows only that
        // category's products.
        IndexHotCategoryListBean.ResultBean home = new IndexHotCategoryListBean.ResultBean();
        home.setCategoryId("c100");
        home.setCategoryNameEn("Home & Garden");
        ProductMoreActivity hot = open(intent(IndexFragment.PRODUCT_TYPE_HOT_CATEGORY)
                .putExtra(ProductMoreActivity.START_INTENT_MORE_PRODUCT_CATEGORY, home), "Enamel Camp Mug");
        assertTrue(shown(hot, "Home & Garden"));
        assertFalse(shown(hot, "Insulated Steel Flask"));
    }

    /**
     * Casts without a check, so a row of another type throws ClassCastException.
     */
    private static NormalCJProductInfoPojo row(ProductMoreActivity more, int i) {
        return (NormalCJProductInfoPojo) rows(more).get(i);
    }

    /** Source on two rows in a row: each confirm requests the product of its own row. */
    @Test
    public void sourcingTwoProductsInARowRequestsEach() {
        // A new server and a new user, so the count of requests left starts over and only this
        // user's requests match below.
        State state = StandIn.server();
        StandIn.signInNew("u-more-src");
        ProductMoreActivity sourcing = open(intent(IndexFragment.PRODUCT_TYPE_SOURCING), "Solar Garden Lantern");
        RecyclerView list = sourcing.findViewById(R.id.recyclerView);
        assertTrue(rows(sourcing).size() > 1);
        for (int i = 0; i < 2; i++) {
            // Without this pause, the second tap would come too soon after the first and the row
            // would ignore it.
            StandIn.settle(1000); // the rows take one tap in 900 ms
            StandIn.layout(list);
            StandIn.click(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.goodsListedView));
            // The count shown drops by one after each confirm: 5 on the first row, then 4.
            String left = "Requests left today: " + (5 - i);
            StandIn.waitFor("the limit dialog", () -> ListingSupport.dialogShowing(left));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
            String pid = row(sourcing, i).getId();
            // Each confirm must leave a request for its own row's product, not only for the first
            // row's.
            StandIn.waitFor("the request for " + pid, () -> !state.filter("sourcingRequests",
                    q -> "u-more-src".equals(q.get("userId").getAsString()) && pid.equals(q.get("pid").getAsString())).isEmpty());
        }
    }

    @Test
    public void listsPageAndStopAtTheEnd() {
        ProductMoreActivity listable = open(intent(IndexFragment.PRODUCT_TYPE_LISTABLE), "Listable products");
        assertEquals(10, rows(listable).size());
        // Asks for page 2 directly. The list must grow past 10 but stay under 20, so page 2 is not
        // a full page.
        listable.getLoadMoreData();
        StandIn.waitFor("page 2", () -> rows(listable).size() > 10);
        int all = rows(listable).size();
        assertTrue(all < 20);
        listable.getLoadMoreData();
        // Page 3 is empty: the refresh layout goes back to None, and the row count stays as it
        // was.
        StandIn.waitFor("the empty page 3", () -> listable.mRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(all, rows(listable).size());
    }

    @Test
    public void categoryTabFiltersTheListAndUnknownTypeCloses() {
        ProductMoreActivity fresh = open(intent(IndexFragment.PRODUCT_TYPE_NEW), "New products");
        TabLayout tabs = fresh.findViewById(R.id.tabLayout);
        int sports = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A tab's text can be null, so "" is used instead to keep contentEquals from failing.
            if ("Sports & Outdoors".contentEquals(tabs.getTabAt(i).getText() == null ? "" : tabs.getTabAt(i).getText())) {
                sports = i;
            }
        }
        // The tab must be found, and it must not be the first tab.
        assertTrue("a Sports & Outdoors tab", sports > 0);
        tabs.getTabAt(sports).select();
        StandIn.waitFor("the sports products", () -> shown(fresh, "Insulated Steel Flask") && !shown(fresh, "Folding LED Desk Lamp"));

        // a category with no products shows the empty view
        int toys = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Toys".contentEquals(tabs.getTabAt(i).getText() == null ? "" : tabs.getTabAt(i).getText())) {
                toys = i;
            }
        }
        // Toys is a category with no products, so its tab shows the empty view.
        tabs.getTabAt(toys).select();
        View empty = fresh.findViewById(R.id.appendEmptyView);
        StandIn.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);

        // With no list type in the intent, the screen finishes during setup.
        ProductMoreActivity none = Robolectric.buildActivity(ProductMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductMoreActivity.class)).setup().get();
        assertTrue(none.isFinishing());
    }
}
