/*
 * Exercises the product detail screen against the in-test server. Once the detail loads, it must
 * show the default warehouse and shipping method and list related products other than itself. It
 * must also save a collect and add a chosen colour to the cart. Further tests check when adding
 * stays disabled and how the screen handles a missing or unknown product id. The open and text
 * helpers are reused by other tests in the package, which open the detail and read its labels the
 * same way.
 */
package com.cj.dropshipping.general.activity.product;

import static com.cj.dropshipping.StandIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.State;

/** Product detail (warehouses, default shipping, related products, collect, add to cart). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    /**
     * Server records, read to check the collects and cart lines the screen writes.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /**
     * Puts the product id in the extra the activity reads. setup() runs create, start and resume
     * before the activity is returned.
     */
    static ProductDetailActivity open(String productId) {
        return Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.START_ACTIVITY_INTENT, productId)).setup().get();
    }

    static String text(ProductDetailActivity detail, int id) {
        // the loading skeleton stands in for the content until the detail arrives
        TextView view = detail.findViewById(id);
        // An absent view gives an empty string, so polling conditions stay false instead of
        // throwing while the skeleton is up.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if none matches. For example, take a group holding a "Red" label followed by a group
     * holding "Black": a search for "Black" descends into the first group, finds nothing, then
     * returns the second group's label.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<JsonObject> cartLines(String sku) {
        // Records without a SKU are skipped first, because getAsString on the absent member would
        // throw.
        return state.filter("cart", c -> c.has("SKU") && sku.equals(c.get("SKU").getAsString()));
    }

    @Test
    public void detailShowsStockShippingRelatedAndAddsToCart() {
        StandIn.signIn();
        ProductDetailActivity detail = open("p-pr-1");
        // Waits for the loaded name to replace the skeleton; every later read assumes the detail
        // has arrived.
        StandIn.waitFor("the detail", () -> "Folding LED Desk Lamp".equals(text(detail, R.id.productNameView)));
        StandIn.waitFor("the default shipping", () -> text(detail, R.id.shippingMethodView).equals("Post Economy"));
        assertEquals("China Warehouse", text(detail, R.id.countrySelectView));
        assertTrue(detail.findViewById(R.id.addToCart).isEnabled());
        // the related/history tabs get their 15 dp side margins
        View tab = ((ViewGroup) ((TabLayout) detail.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(0);
        assertEquals(15, ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).leftMargin);
        RecyclerView related = detail.findViewById(R.id.relatedRecyclerView);
        // Related products load after the detail, so the list is polled until it has rows.
        StandIn.waitFor("related products", () -> related.getAdapter().getItemCount() > 0);
        for (Object row : ((BaseQuickAdapter) related.getAdapter()).getData()) {
            // The shown product must not appear among its own related products.
            assertFalse("p-pr-1".equals(((ViewProductHistoryBean) row).getId()));
        }

        click(detail.findViewById(R.id.collectImageView));
        // The collect is checked in the server state, by waiting for a productCollects record with
        // this product id.
        StandIn.waitFor("the collect", () -> !state.filter("productCollects", c -> "p-pr-1".equals(c.get("productId").getAsString())).isEmpty());

        // adding needs the cart, which the detail loads for a signed-in user
        StandIn.waitFor("the cart count", () -> text(detail, R.id.tv_count).matches("\\d+"));
        // Counted before the tap so the wait below can tell a new line from any already there.
        int before = cartLines("PRLAMP-BLK").size();
        click(detail.findViewById(R.id.addToCart));
        // Adding opens the colour choice as a dialog, not a new screen, so it is fetched as the
        // latest dialog.
        Dialog styles = ShadowDialog.getLatestDialog();
        assertNotNull(styles);
        // The dialog is laid out first so its list binds the rows that withText searches.
        View black = withText(ProductScreens.layout(styles.getWindow().getDecorView()), "Black");
        // the label row around the text takes the tap
        click((View) black.getParent());
        // the default method's own freight for the black lamp's 460 g (Post Economy: 2.00 + 8.00/kg)
        TextView freight = styles.findViewById(R.id.translateFreeView);
        // 460 g is 0.46 kg, so 2.00 + 0.46 × 8.00 = 2.00 + 3.68 = $5.68.
        StandIn.waitFor("the freight", () -> "$5.68".equals(freight.getText().toString()));
        click(styles.findViewById(R.id.confirmView));
        StandIn.waitFor("the cart line", () -> cartLines("PRLAMP-BLK").size() > before);
        // The new line holds a quantity of one.
        assertEquals(1, cartLines("PRLAMP-BLK").get(0).get("itemcount").getAsInt());
    }

    @Test
    public void addToCartOnlyForChinaStockWithoutCustomMessage() {
        StandIn.signIn();
        // custom message
        ProductDetailActivity knife = open("p-pr-4");
        StandIn.waitFor("the knife", () -> "China Warehouse".equals(text(knife, R.id.countrySelectView)));
        // The knife has China stock, yet its custom message keeps adding disabled.
        assertFalse(knife.findViewById(R.id.addToCart).isEnabled());
        // only in the US warehouse
        ProductDetailActivity flask = open("p-pr-3");
        StandIn.waitFor("the flask", () -> "US Warehouse".equals(text(flask, R.id.countrySelectView)));
        assertFalse(flask.findViewById(R.id.addToCart).isEnabled());
        // no stock anywhere
        ProductDetailActivity tent = open("p-pr-5");
        StandIn.waitFor("the tent", () -> "Pop-up Beach Tent".equals(text(tent, R.id.productNameView)));
        // The toast comes as soon as a detail with no warehouse loads.
        assertEquals("No available warehouses.", ShadowToast.getTextOfLatestToast());
        assertFalse(tent.findViewById(R.id.addToCart).isEnabled());
        click(tent.findViewById(R.id.onSelectCountryLayout));
        // Tapping the warehouse row repeats the toast instead of offering a choice.
        assertEquals("No available warehouses.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrUnknownProduct() {
        // With no product id extra, the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)).setup().get().isFinishing());

        // Not resumed: onResume asks for the consultation count, and any answer that comes after the
        // failed detail shows the normal content again (BaseAppObserver calls showNormal for every answer).
        ProductDetailActivity unknown = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.START_ACTIVITY_INTENT, "p-none")).create().start().get();
        View error = unknown.findViewById(R.id.error_group);
        // An unknown id turns on the error group, and the toast and hidden content below confirm
        // the failure path.
        StandIn.waitFor("the error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Request Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unknown.findViewById(R.id.normalContentView).getVisibility());
    }
}
