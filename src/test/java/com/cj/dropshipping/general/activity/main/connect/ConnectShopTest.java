/*
 * Drives the store-connection screen under Robolectric: each test opens ConnectShopActivity, picks
 * a store and works through its disconnected and connected tabs and the screens they lead to.
 * Assertions check both the rows on screen and the records held in owner.state, such as
 * connections, store products and sync jobs. The helpers are meant to run in order: open() waits
 * for the store list, selectStore() loads one store's products, and list() finds a tab's
 * RecyclerView so rows can be tapped. advanceUntil moves the main looper's clock forward for work
 * that runs on a timer.
 */
package com.cj.dropshipping.general.activity.main.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.StoreSupport;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectFragment;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectShopActivity;
import com.cj.dropshipping.general.activity.main.connect.index.DisconnectFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Connecting store products: the store's lists, connecting a variant, sync and disconnecting. */
@RunWith(RobolectricTestRunner.class)
public class ConnectShopTest {

    /**
     * Rebuilt by setUp before every test; tests resolve store names and record ids through it and
     * assert on its state.
     */
    private StoreSupport.Owner owner;

    @Before
    public void setUp() {
        owner = StoreSupport.newOwner();
    }

    private ConnectShopActivity open() {
        // Returns only once at least one store row is bound, because selectStore has nothing to
        // tap before then.
        ConnectShopActivity screen = ListingSupport.fromMine(R.id.connectionLayout, ConnectShopActivity.class);
        StandIn.waitFor("stores", () -> ((RecyclerView) screen.findViewById(R.id.storeRecyclerView)).getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Matches the fragment by class, not by tab position, and throws AssertionError when no such
     * fragment is attached; it expects the fragment's view to exist already.
     */
    private static RecyclerView list(ConnectShopActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static void selectStore(ConnectShopActivity screen, String name) {
        // The selector is opened first so the store rows are shown before the named row is tapped.
        StandIn.click(screen.findViewById(R.id.selectStoreView));
        RecyclerView stores = screen.findViewById(R.id.storeRecyclerView);
        StoreSupport.tapRow(stores, name, 0);
    }

    /** Taps the variant row showing the text inside the expanded product row. */
    private static void tapVariant(RecyclerView list, String product, String variant) {
        // The loop below walks only the attached children from getChildAt, so the product row must
        // be among them; the first row that shows the product text is used.
        StoreSupport.rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StandIn.shows(row, product)) {
                RecyclerView variants = row.findViewById(R.id.variantRecyclerView);
                StoreSupport.tapRow(variants, variant, R.id.variantBaseLayout);
                return;
            }
        }
        throw new AssertionError("no row " + product);
    }

    /** Lets the app's 5 s progress timer run until the condition holds. */
    private static void advanceUntil(String what, java.util.function.BooleanSupplier condition) {
        // Sets a 20 s wall-clock limit. Each pass moves the main looper forward one simulated
        // second, so a 5 s timer fires after about five passes; the 50 ms sleep gives background
        // work real time to post its result.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it; polling goes on until the
                // condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void waitForRow(RecyclerView list, String text) {
        StandIn.waitFor("row " + text, () -> StoreSupport.anyRowShows(list, text));
    }

    @Test
    public void storeVariantIsConnectedToACatalogProduct() {
        ConnectShopActivity screen = open();
        selectStore(screen, owner.name("Willow Lane"));
        RecyclerView disconnected = list(screen, DisconnectFragment.class);
        // A product from this store must appear and one from another store must not, which shows
        // the list is filtered to the selected store.
        StandIn.waitFor("the store's products only", () -> StoreSupport.anyRowShows(disconnected, "Bamboo Desk Lamp") && !StoreSupport.anyRowShows(disconnected, "Linen Apron"));
        // Terracotta Planter shows up only after a sync, as the sync test below confirms.
        assertFalse("not synced yet", StoreSupport.anyRowShows(disconnected, "Terracotta Planter"));

        // Tapping the product row expands it; the wait on the next line confirms its variants are
        // loaded.
        StoreSupport.tapRow(disconnected, "Bamboo Desk Lamp", 0);
        StandIn.waitFor("variants", () -> StoreSupport.anyRowShows(disconnected, "WL-LAMP-WARM"));
        tapVariant(disconnected, "Bamboo Desk Lamp", "WL-LAMP-WARM");
        ConnectVariantDetailActivity detail = StandIn.next(screen, ConnectVariantDetailActivity.class);
        StandIn.click(detail.findViewById(R.id.authorizeView));
        CJProductActivity catalog = StandIn.next(detail, CJProductActivity.class);

        ((EditText) catalog.findViewById(R.id.searchInputView)).setText("Frosted");
        StandIn.click(catalog.findViewById(R.id.searchView));
        RecyclerView products = catalog.findViewById(R.id.recyclerView);
        waitForRow(products, "Frosted Glass Desk Lamp");
        StoreSupport.tapRow(products, "Frosted Glass Desk Lamp", 0);
        // The wait watches one catalog variant so that loading is confirmed, and then a different
        // variant (STLAMP-WW) is tapped.
        StandIn.waitFor("catalog variants", () -> StoreSupport.anyRowShows(products, "STLAMP-CW"));
        tapVariant(products, "Frosted Glass Desk Lamp", "STLAMP-WW");
        StandIn.waitFor("link panel", () -> catalog.findViewById(R.id.linkBaseLayout).getVisibility() == View.VISIBLE);

        // A shipping method is required.
        StandIn.click(catalog.findViewById(R.id.confirmView));
        // Confirming before any method is chosen only shows this toast and leaves the screen open.
        assertEquals("Please choose a shipping method", ShadowToast.getTextOfLatestToast());
        StandIn.click(catalog.findViewById(R.id.selectMethodLayout));
        // The last NumberPicker in the window is the method picker, and its first option is what
        // pick(…, 0) chooses.
        assertEquals("Standard Post", StandIn.last(catalog.getWindow().getDecorView(), NumberPicker.class).getDisplayedValues()[0]);
        StandIn.pick(catalog.getWindow().getDecorView(), 0);
        StandIn.click(catalog.findViewById(R.id.confirmView));

        StandIn.waitFor("connected", () -> catalog.isFinishing());
        // Exactly one connection record must exist for the tapped store variant, and it must point
        // at the chosen catalog variant.
        List<JsonObject> made = owner.state.filter("connections", c -> owner.id("sv-s-1a").equals(c.get("accvid").getAsString()));
        assertEquals(1, made.size());
        assertEquals("v-st-1a", made.get(0).get("vid").getAsString());
        // Once the catalog screen finishes, it has started the unpacking screen for the new
        // connection.
        Intent unpacking = shadowOf(catalog).getNextStartedActivity();
        assertEquals(UnPackingProductActivity.class.getName(), unpacking.getComponent().getClassName());

        // The connected tab now lists the product; its still-open variant is the other one.
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView connected = list(screen, ConnectFragment.class);
        waitForRow(connected, "Bamboo Desk Lamp");
        // The disconnected list reloads after the connect (its rows come back folded).
        StandIn.waitFor("reloaded", () -> !StoreSupport.anyRowShows(disconnected, "WL-LAMP-WARM"));
        StoreSupport.tapRow(disconnected, "Bamboo Desk Lamp", 0);
        // Re-expanded, the product lists only its other variant, because the connected one has
        // moved out of the disconnected list.
        StandIn.waitFor("remaining variant", () -> StoreSupport.anyRowShows(disconnected, "WL-LAMP-COOL") && !StoreSupport.anyRowShows(disconnected, "WL-LAMP-WARM"));
    }

    @Test
    public void disconnectingPutsTheVariantBackInTheDisconnectedList() {
        // Seeds an existing connection before the screen opens, so the connected tab has a product
        // to show.
        StoreSupport.connectSleeve(owner);

        ConnectShopActivity screen = open();
        selectStore(screen, owner.name("Willow Lane"));
        RecyclerView disconnected = list(screen, DisconnectFragment.class);
        waitForRow(disconnected, "Bamboo Desk Lamp");
        assertFalse(StoreSupport.anyRowShows(disconnected, "Felt Laptop Sleeve"));

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView connected = list(screen, ConnectFragment.class);
        waitForRow(connected, "Felt Laptop Sleeve");
        StoreSupport.tapRow(connected, "Felt Laptop Sleeve", 0);
        StandIn.waitFor("connected variant", () -> StoreSupport.anyRowShows(connected, "STLAMP-CW"));
        tapVariant(connected, "Felt Laptop Sleeve", "STLAMP-CW");
        UnPackingProductActivity unpacking = StandIn.next(screen, UnPackingProductActivity.class);
        StandIn.waitFor("connection shown", () -> unpacking.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);

        StandIn.click(unpacking.findViewById(R.id.connectedLayout));
        // Confirms the disconnect in the dialog that the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        // The wait ends only when the connection record is gone from the state.
        StandIn.waitFor("disconnected", () -> owner.state.find("connections", "id", "cn-" + owner.suffix) == null);
        StandIn.waitFor("closed", () -> unpacking.isFinishing());

        StandIn.waitFor("connected list without it", () -> !StoreSupport.anyRowShows(connected, "Felt Laptop Sleeve"));
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(0).select();
        ((EditText) screen.findViewById(R.id.searchInputView)).setText("Sleeve");
        ((EditText) screen.findViewById(R.id.searchInputView)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForRow(disconnected, "Felt Laptop Sleeve");
        // After the search, the list holds only matching rows, so an unrelated product is absent.
        assertFalse("search keeps only matches", StoreSupport.anyRowShows(disconnected, "Bamboo Desk Lamp"));
    }

    @Test
    public void syncFetchesTheStoreProductsAndEbayReportsProgressUntilDone() {
        ConnectShopActivity screen = open();
        RecyclerView disconnected = list(screen, DisconnectFragment.class);

        // Nothing happens before a store is picked.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        StandIn.click(screen.findViewById(R.id.syncView));
        assertTrue(ShadowDialog.getLatestDialog() == before);

        selectStore(screen, owner.name("Willow Lane"));
        waitForRow(disconnected, "Bamboo Desk Lamp");
        StandIn.click(screen.findViewById(R.id.syncView));
        // A sync runs only after its confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        waitForRow(disconnected, "Terracotta Planter");

        // ShipStation's products come from the order service.
        selectStore(screen, owner.name("ShipStation 7788"));
        StandIn.click(screen.findViewById(R.id.syncView));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        waitForRow(disconnected, "Cork Coasters");

        // eBay: the sync starts, then progress is asked for every 5 s until all are fetched.
        selectStore(screen, owner.name("Pebble Trade"));
        StandIn.click(screen.findViewById(R.id.syncView));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        // The record is fetched now, and its synced flag is read again after each report.
        JsonObject tote = owner.state.find("storeProducts", "id", owner.id("sp-s-5"));
        // The job record is there while the sync runs and is removed once everything has been
        // fetched.
        StandIn.waitFor("sync started", () -> owner.state.find("syncJobs", "shopId", owner.id("st-s-3")) != null);
        assertFalse(tote.get("synced").getAsBoolean());
        JsonObject ring = owner.state.find("storeProducts", "id", owner.id("sp-s-4"));
        // After the first report one product is synced and the other is not, and neither is listed
        // yet.
        advanceUntil("first progress report", () -> ring.get("synced").getAsBoolean());
        assertFalse("one of two fetched", tote.get("synced").getAsBoolean());
        assertFalse(StoreSupport.anyRowShows(disconnected, "Canvas Tote"));
        advanceUntil("sync done", () -> owner.state.find("syncJobs", "shopId", owner.id("st-s-3")) == null);
        // Both products appear in the list only after the job has finished.
        waitForRow(disconnected, "Canvas Tote");
        assertTrue(StoreSupport.anyRowShows(disconnected, "Brass Key Ring"));
    }
}
