/*
 * Opens the category screen and follows its links to the product lists. The screen lists top
 * categories on the left (categoryTypeRecyclerView) and sections on the right
 * (typeSortRecyclerView); each section nests its own list of sub-categories. Tapping a
 * sub-category, or a section's more link, starts ProductCategorySelectActivity, which StandIn.next
 * returns. The tests check a third-level list, a section's whole list, switching the top category,
 * an empty category, and a list screen started without extras, which finishes.
 */
package com.cj.dropshipping.general.activity.product;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.product.ProductScreens.layout;
import static com.cj.dropshipping.general.activity.product.ProductScreens.shown;
import static com.cj.dropshipping.general.activity.product.ProductScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All categories, then the products of one category. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    /**
     * Waits for "Kitchen", a category in the first section, as the sign that the category tree has
     * loaded.
     */
    private NewProductCategoryActivity openCategories() {
        NewProductCategoryActivity categories = Robolectric.buildActivity(NewProductCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewProductCategoryActivity.class)).setup().get();
        StandIn.waitFor("the category tree", () -> shown(categories, "Kitchen"));
        return categories;
    }

    @Test
    public void thirdLevelCategoryListsItsProducts() {
        NewProductCategoryActivity categories = openCategories();
        assertTrue(shown(categories, "Home & Garden"));
        assertTrue(shown(categories, "Desk Lamps"));

        RecyclerView sections = categories.findViewById(R.id.typeSortRecyclerView);
        // RecyclerView only makes view holders for positions it has laid out. Without this layout,
        // findViewHolderForAdapterPosition returns null and the lookup after it throws.
        layout(categories);
        // Section 1 holds the lighting sub-categories; row 0 of its nested list is the desk lamps
        // category.
        RecyclerView lighting = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.productRecyclerView);
        tapRow(categories, lighting, 0);

        ProductCategorySelectActivity list = StandIn.next(categories, ProductCategorySelectActivity.class);
        StandIn.waitFor("the lamps", () -> shown(list, "Folding LED Desk Lamp"));
        assertTrue(shown(list, "Desk Lamps"));
        // Products from other categories must not appear in this list.
        assertFalse(shown(list, "Enamel Camp Mug"));
        // a sourcing product of the category is not a catalogue product
        assertFalse(shown(list, "Solar Garden Lantern"));
    }

    @Test
    public void sectionMoreListsTheWholeSubCategoryAndLeftListSwitchesSections() {
        NewProductCategoryActivity categories = openCategories();
        RecyclerView sections = categories.findViewById(R.id.typeSortRecyclerView);
        layout(categories);
        // Section 0's more link opens the whole kitchen sub-category, as the products checked
        // below show.
        click(sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.categoryTypeMoreProductLayout));
        ProductCategorySelectActivity kitchen = StandIn.next(categories, ProductCategorySelectActivity.class);
        StandIn.waitFor("the kitchen products", () -> shown(kitchen, "Enamel Camp Mug"));
        assertTrue(shown(kitchen, "Ceramic Paring Knife"));
        assertFalse(shown(kitchen, "Folding LED Desk Lamp"));

        // another top category replaces the sections on the right
        RecyclerView tops = categories.findViewById(R.id.categoryTypeRecyclerView);
        int sports = -1;
        for (int i = 0; i < tops.getAdapter().getItemCount(); i++) {
            // The layout runs again for each row, so the holder for each position exists when it
            // is read.
            layout(categories);
            View row = tops.findViewHolderForAdapterPosition(i).itemView;
            // Keeps the index of the last row that shows the name; -1 means no row showed it.
            if (StandIn.shows(row, "Sports & Outdoors")) {
                sports = i;
            }
        }
        tapRow(categories, tops, sports);
        // The right side now shows the sports sections and no longer shows the kitchen one.
        assertTrue(shown(categories, "Camping"));
        assertFalse(shown(categories, "Kitchen"));
    }

    @Test
    public void emptyCategoryShowsEmptyViewAndMissingIdCloses() {
        NewProductCategoryActivity categories = openCategories();
        RecyclerView sections = categories.findViewById(R.id.typeSortRecyclerView);
        layout(categories);
        RecyclerView lighting = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.productRecyclerView);
        // Row 1 of the lighting section is a category with no products.
        tapRow(categories, lighting, 1);
        ProductCategorySelectActivity shades = StandIn.next(categories, ProductCategorySelectActivity.class);
        View empty = shades.findViewById(R.id.appendEmptyView);
        StandIn.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // A BaseQuickAdapter's item count can include non-data rows such as an empty view, so the
        // data list's size is what is compared. When the item count is 0, the expression gives 0
        // directly.
        assertEquals(0, ((RecyclerView) shades.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                ? ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) shades.findViewById(R.id.recyclerView)).getAdapter()).getData().size() : 0);

        // Opened without any category extra, the list screen finishes during setup.
        ProductCategorySelectActivity none = Robolectric.buildActivity(ProductCategorySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductCategorySelectActivity.class)).setup().get();
        assertTrue(none.isFinishing());
    }
}
