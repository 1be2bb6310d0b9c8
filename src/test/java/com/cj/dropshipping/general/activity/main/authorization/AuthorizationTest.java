/*
 * Tests the store list screen opened from the Mine page: the brand tabs, the activated/deactivated
 * filter, and the actions in each store's bottom sheet. Rows are found by their text through
 * StoreSupport, and store names pass through owner.name. Each action is tapped in the sheet and
 * confirmed where a confirm dialog follows. It is then checked twice: in the server record from
 * owner.store, and in the list once it reloads. The owner's stores include st-s-1 (Willow Lane,
 * active) and st-s-4 (Quill Corner, deactivated).
 */
package com.cj.dropshipping.general.activity.main.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.StoreSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store list: brand tabs, the activated/deactivated filter and each store's actions. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {

    private StoreSupport.Owner owner;

    @Before
    public void setUp() {
        owner = StoreSupport.newOwner();
    }

    private AuthorizationActivity open() {
        // Opened through the Mine page's authorization row, as a user reaches it.
        return ListingSupport.fromMine(R.id.authorizationLayout, AuthorizationActivity.class);
    }

    private static RecyclerView list(AuthorizationActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private void waitForRow(AuthorizationActivity screen, String text) {
        StandIn.waitFor("row " + text, () -> StoreSupport.anyRowShows(list(screen), text));
    }

    /** Taps the row's action and returns the bottom sheet it opens. */
    private Dialog actions(AuthorizationActivity screen, String storeName) {
        StoreSupport.tapRow(list(screen), storeName, R.id.authView);
        // The latest dialog is the sheet the tap just opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the store's action sheet offers the text on the view; the sheet is closed again. */
    private boolean offers(AuthorizationActivity screen, String storeName, int viewId, String text) {
        Dialog d = actions(screen, storeName);
        boolean offered = text.equals(((TextView) d.findViewById(viewId)).getText().toString());
        // The sheet is hidden before returning, which lets waitFor poll offers and open a fresh
        // sheet on each try.
        d.hide();
        return offered;
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        // Runs the confirmed action's posted work before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineRowListsActiveShopifyStoresThenOtherPlatforms() {
        AuthorizationActivity screen = open();
        waitForRow(screen, owner.name("Willow Lane"));
        assertTrue(StoreSupport.anyRowShows(list(screen), "Authorized"));
        // The first tab lists active stores only, so the deactivated Quill Corner is absent.
        assertFalse(StoreSupport.anyRowShows(list(screen), owner.name("Quill Corner")));

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitForRow(screen, owner.name("Pebble Trade"));
        assertTrue(StoreSupport.anyRowShows(list(screen), owner.name("fern-market.example")));
        assertTrue(StoreSupport.anyRowShows(list(screen), owner.name("ShipStation 7788")));
        assertFalse("amazon stores are not listed", StoreSupport.anyRowShows(list(screen), owner.name("Dune Supply")));
        assertFalse(StoreSupport.anyRowShows(list(screen), owner.name("Willow Lane")));
    }

    @Test
    public void deactivateAndActivateMoveTheStoreBetweenTheFilters() {
        AuthorizationActivity screen = open();
        waitForRow(screen, owner.name("Willow Lane"));

        Dialog sheet = actions(screen, owner.name("Willow Lane"));
        TextView auth = sheet.findViewById(R.id.authView);
        assertEquals("Deactivate", auth.getText().toString());
        StandIn.click(auth);
        confirm();
        // STATUS "2" marks a deactivated store and "1" an active one, as the waits here and below
        // read it.
        StandIn.waitFor("deactivated", () -> "2".equals(owner.store("st-s-1").get("STATUS").getAsString()));
        StandIn.waitFor("list without the store", () -> !StoreSupport.anyRowShows(list(screen), owner.name("Willow Lane")));
        assertEquals("Deactivated Successfully", ShadowToast.getTextOfLatestToast());

        // The activated tab opens a cover with the filter choices; choosing Deactivated lists
        // Quill Corner and the store just deactivated.
        StandIn.click(screen.findViewById(R.id.tv_activated_tab));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_activated_cover).getVisibility());
        StandIn.click(screen.findViewById(R.id.tv_deactivated));
        waitForRow(screen, owner.name("Quill Corner"));
        waitForRow(screen, owner.name("Willow Lane"));

        sheet = actions(screen, owner.name("Quill Corner"));
        auth = sheet.findViewById(R.id.authView);
        assertEquals("Activate", auth.getText().toString());
        // A deactivated store's sheet hides the POD action.
        assertEquals(View.GONE, sheet.findViewById(R.id.podView).getVisibility());
        StandIn.click(auth);
        // Activating needs no confirm dialog, unlike deactivating.
        StandIn.waitFor("activated", () -> "1".equals(owner.store("st-s-4").get("STATUS").getAsString()));
        StandIn.waitFor("deactivated list without it", () -> !StoreSupport.anyRowShows(list(screen), owner.name("Quill Corner")));

        // A store that is no longer authorized offers re-authorization, which opens the add-store
        // screen for that store.
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // After the tab change the filter is chosen again, and the deactivated list on that tab
        // holds the unauthorized store.
        StandIn.click(screen.findViewById(R.id.tv_activated_tab));
        StandIn.click(screen.findViewById(R.id.tv_deactivated));
        waitForRow(screen, owner.name("brook-studio.example"));
        assertTrue(StoreSupport.anyRowShows(list(screen), "Unauthorized"));
        sheet = actions(screen, owner.name("brook-studio.example"));
        auth = sheet.findViewById(R.id.authView);
        assertEquals("Reauthorize", auth.getText().toString());
        StandIn.click(auth);
        // Reauthorize starts the add-store screen directly, with no confirm dialog.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthAddStoreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void podAndInventorySyncToggleOnAShopifyStore() {
        AuthorizationActivity screen = open();
        waitForRow(screen, owner.name("Willow Lane"));

        Dialog sheet = actions(screen, owner.name("Willow Lane"));
        TextView pod = sheet.findViewById(R.id.podView);
        assertEquals("Add POD feature", pod.getText().toString());
        StandIn.click(pod);
        // A non-empty individuationNum means POD was added; removing it empties the field again.
        StandIn.waitFor("POD added", () -> !owner.store("st-s-1").get("individuationNum").getAsString().isEmpty());
        StandIn.waitFor("toast", () -> "Add POD Feature Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Polls until the reloaded list gives the sheet its new label.
        StandIn.waitFor("list reloaded", () -> offers(screen, owner.name("Willow Lane"), R.id.podView, "Remove POD feature"));
        sheet = actions(screen, owner.name("Willow Lane"));
        pod = sheet.findViewById(R.id.podView);
        StandIn.click(pod);
        // Removing POD needs a confirm dialog, while adding it did not.
        confirm();
        StandIn.waitFor("POD removed", () -> owner.store("st-s-1").get("individuationNum").getAsString().isEmpty());
        StandIn.waitFor("list reloaded", () -> offers(screen, owner.name("Willow Lane"), R.id.enableInventorySyncView, "Enable inventory sync"));

        sheet = actions(screen, owner.name("Willow Lane"));
        TextView sync = sheet.findViewById(R.id.enableInventorySyncView);
        assertEquals("Enable inventory sync", sync.getText().toString());
        StandIn.click(sync);
        confirm();
        // syncInventory 1 means inventory sync is on.
        StandIn.waitFor("sync on", () -> owner.store("st-s-1").get("syncInventory").getAsInt() == 1);
        StandIn.waitFor("list reloaded", () -> offers(screen, owner.name("Willow Lane"), R.id.enableInventorySyncView, "Disable inventory sync"));

        // Inventory sync is offered only on Shopify, Lazada and Shopee stores.
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitForRow(screen, owner.name("Pebble Trade"));
        sheet = actions(screen, owner.name("Pebble Trade"));
        // On a store from tab 1 such as Pebble Trade, the sheet hides both the inventory sync and
        // the POD actions.
        assertEquals(View.GONE, sheet.findViewById(R.id.enableInventorySyncView).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.podView).getVisibility());
    }
}
