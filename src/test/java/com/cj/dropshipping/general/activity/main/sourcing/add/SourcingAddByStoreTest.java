/*
 * Tests sourcing from the user's stores. A category must be confirmed first, each store appears as
 * a tab listing only its synced products, and checked products are sent after a confirmation
 * dialog. setUp seeds two stores, one with two synced products and one unsynced, the other with
 * one synced product. openWithCategory() reaches the screen from the sourcing tab and confirms a
 * category. check(), lists() and title() work on the adapter data through SourcingData.rowOf.
 * Repeats are refused wholly (1104) or partly (1105), where a second dialog sends the rest; a
 * same-name request in progress gives 1001.
 */
package com.cj.dropshipping.general.activity.main.sourcing.add;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.fragment.sourcing.SourcingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.State;

/** Sourcing from a store: a category first, the stores as tabs, their products, the daily limit and the repeat replies. */
@RunWith(RobolectricTestRunner.class)
public class SourcingAddByStoreTest {

    private State state;
    private JsonObject user;

    @Before
    public void setUp() {
        state = StandIn.server();
        user = SourcingData.signedInAccount(state, "storesourcer");
        String uid = user.get("id").getAsString();
        // Store ids are the letter plus the user id, e.g. "st-t-A" + uid. The product calls below
        // rebuild the same ids to attach products to each store.
        for (String[] st : new String[][]{{"A", "Aspen Crafts"}, {"B", "Birch Corner"}}) {
            JsonObject store = new JsonObject();
            store.addProperty("ID", "st-t-" + st[0] + uid);
            store.addProperty("NAME", st[1]);
            store.addProperty("TYPE", "shopify");
            store.addProperty("STATUS", 1);
            store.addProperty("userId", uid);
            state.list("stores").add(store);
        }
        // Store A gets two synced products and one unsynced; store B gets one synced product.
        product("st-t-A" + uid, "Maple Cutting Board", true);
        product("st-t-A" + uid, "Oak Coaster Set", true);
        product("st-t-A" + uid, "Pine Spice Rack", false);
        product("st-t-B" + uid, "Birch Bowl", true);
    }

    private void product(String shopId, String title, boolean synced) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "sp-t-" + state.newId());
        p.addProperty("shopId", shopId);
        p.addProperty("title", title);
        p.addProperty("image", "");
        p.addProperty("prices", "11.00");
        // Only products with synced true are expected in the list.
        p.addProperty("synced", synced);
        state.list("storeProducts").add(p);
    }

    /**
     * Keeps only this account's requests, so counts include any request the test seeds but nothing
     * else in the state.
     */
    private List<JsonObject> requests() {
        return state.filter("sourcingRequests", q -> user.get("id").getAsString().equals(q.get("userId").getAsString()));
    }

    /** Opens the screen from the sourcing tab and confirms the category. */
    private SourcingAddByStoreActivity openWithCategory() {
        // Builds MainActivity, selects bottom tab 3 and takes the last SourcingFragment found. If
        // none exists, the click below throws NullPointerException.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.ashokvarma.bottomnavigation.BottomNavigationBar bar = main.findViewById(R.id.nav_bar);
        bar.selectTab(3);
        SourcingFragment tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SourcingFragment) {
                tab = (SourcingFragment) f;
            }
        }
        click(tab.getView().findViewById(R.id.addByStoreView));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SourcingAddByStoreActivity.class.getName(), intent.getComponent().getClassName());
        SourcingAddByStoreActivity screen = Robolectric.buildActivity(SourcingAddByStoreActivity.class, intent).setup().get();

        // no category chosen yet
        click(screen.findViewById(R.id.confirmView));
        // Confirming before choosing a category only shows the toast and stays on the category
        // step.
        assertEquals(screen.getString(R.string.toast_you_havent_selected_a_category), ShadowToast.getTextOfLatestToast());
        RecyclerView categories = screen.findViewById(R.id.categoryPickRecyclerView);
        StandIn.waitFor("the categories", () -> StandIn.shows(categories, "Electronics"));
        // The categories arrive from the server, so they are waited for before Electronics is
        // clicked.
        click(row(categories, "Electronics"));
        click(screen.findViewById(R.id.confirmView));
        return screen;
    }

    /**
     * Reads an adapter item's title. Any item of another type makes the cast throw.
     */
    private static String title(Object item) {
        return ((com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean.ResultBean.ShopProductBean) item).getTitle();
    }

    /**
     * Searches the adapter's data rather than the laid-out rows, so products scrolled out of view
     * still count.
     */
    private static boolean lists(RecyclerView list, String title) {
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (title.equals(title(item))) {
                return true;
            }
        }
        return false;
    }

    /**
     * rowOf scrolls the item into view before returning its row. A title not in the list gives
     * null and a NullPointerException here.
     */
    private void check(RecyclerView list, String title) {
        ((CheckBox) SourcingData.rowOf(list, title, SourcingAddByStoreTest::title).findViewById(R.id.goodsCheckView)).setChecked(true);
    }

    @Test
    public void storeProductsAreSentForSourcingUnderTheChosenCategory() {
        // one request made earlier today: the screen shows requests used of the daily limit
        SourcingData.request(state, user, "1", "sourcing", "Walnut Tray").addProperty("day", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        SourcingAddByStoreActivity screen = openWithCategory();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor("the first store's synced products", () -> lists(list, "Maple Cutting Board") && lists(list, "Oak Coaster Set"));
        // One tab per seeded store.
        assertEquals(2, tabs.getTabCount());
        assertTrue("an unsynced product is not offered", !lists(list, "Pine Spice Rack"));
        // The seeded request dated today makes the screen show 1 used of 5.
        StandIn.waitFor("the daily limit", () -> "1/5".equals(((TextView) screen.findViewById(R.id.dayLimitAmountView)).getText().toString()));

        check(list, "Maple Cutting Board");
        click(screen.findViewById(R.id.submitView));
        // Submitting opens a confirmation dialog; the request is sent only after its confirmView
        // is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // Two requests: the seeded one and the new one.
        StandIn.waitFor("the request saved", () -> requests().size() == 2);
        JsonObject q = requests().stream().filter(r -> "Maple Cutting Board".equals(r.get("productName").getAsString())).findFirst().get();
        assertEquals("scat-2", q.get("sourceCategory").getAsString());
        // Store requests are sent with sourcetype "0", while the seeded ones use "1".
        assertEquals("0", q.get("sourcetype").getAsString());
        assertEquals("Aspen Crafts", q.get("shopName").getAsString());

        tabs.getTabAt(1).select();
        // Selecting the second tab replaces the list with store B's products, so store A's
        // products disappear from it.
        StandIn.waitFor("the second store's products", () -> lists(list, "Birch Bowl") && !lists(list, "Oak Coaster Set"));
    }

    @Test
    public void repeatedProductsAreRefusedWholeOrInPart() {
        SourcingAddByStoreActivity screen = openWithCategory();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor("the products", () -> lists(list, "Oak Coaster Set"));

        // nothing checked
        click(screen.findViewById(R.id.submitView));
        // With nothing checked, submitting only shows the toast, and no dialog is expected.
        assertEquals(screen.getString(R.string.toast_please_select_the_sourcing), ShadowToast.getTextOfLatestToast());

        check(list, "Maple Cutting Board");
        click(screen.findViewById(R.id.submitView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // Maple Cutting Board is now saved, so sending it again counts as a repeat.
        StandIn.waitFor("the first request", () -> requests().size() == 1);

        // 1104: everything sent was sent before
        check(list, "Maple Cutting Board");
        click(screen.findViewById(R.id.submitView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // Everything sent was sent before, so the server refuses with 1104 and the count stays at
        // 1.
        StandIn.waitFor("all repeated", () -> screen.getString(R.string.label_store_sourcing_add_all_repeat).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requests().size());

        // 1105: part was sent before; confirming sends the rest
        check(list, "Maple Cutting Board");
        check(list, "Oak Coaster Set");
        click(screen.findViewById(R.id.submitView));
        // Kept so the wait below can tell the part-repeat dialog apart from this confirmation.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.confirmView));
        // With one repeated and one new product the server answers 1105, and a second dialog
        // appears.
        StandIn.waitFor("the part-repeat dialog", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.label_store_sourcing_add_part_repeat)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // Confirming the part-repeat dialog sends only the product not sent before, which is Oak
        // Coaster Set.
        StandIn.waitFor("the rest sent", () -> requests().size() == 2);
        assertEquals("Oak Coaster Set", requests().get(1).get("productName").getAsString());

        // 1001: a product of the same name is being sourced already
        JsonObject twin = SourcingData.request(state, user, "1", "sourcing", "Birch Bowl");
        // Switches to store B's tab to check its only product.
        screen.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        StandIn.waitFor("the second store", () -> lists(list, "Birch Bowl") && !lists(list, "Oak Coaster Set"));
        check(list, "Birch Bowl");
        click(screen.findViewById(R.id.submitView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        StandIn.waitFor("1001", () -> screen.getString(R.string.toast_sourcing_again_commit).equals(ShadowToast.getTextOfLatestToast()));
        // Three requests: the two saved earlier plus the seeded one. Birch Bowl was refused with
        // 1001 and not added.
        assertEquals(3, requests().size());
        assertTrue(requests().contains(twin));
    }
}
