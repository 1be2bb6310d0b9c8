/*
 * Checks the packaging flow of a connected variant: UnPackingProductActivity is started with the
 * same extras the connected list passes, packagings are chosen in PackMethodListActivity,
 * connected and then disconnected. Each test builds its own owner with a connected sleeve, which
 * gives the unpacking screen a variant to load. Results are checked on screen, through rows, the
 * selection counter and toasts, and in owner.state's packLinks records filtered by shop id. The
 * last test destroys the first unpacking screen partway through and opens a fresh one from the
 * same intent.
 */
package com.cj.dropshipping.general.activity.main.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.StoreSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Packaging: choosing packagings for a connected variant, then disconnecting them. */
@RunWith(RobolectricTestRunner.class)
public class PackagingTest {

    @Test
    public void chosenPackagesAreConnectedAndCanBeDisconnected() {
        StoreSupport.Owner owner = StoreSupport.newOwner();
        // Without this connection the unpacking screen has no connected variant to show.
        StoreSupport.connectSleeve(owner);
        String shopId = owner.id("st-s-1");
        // As the connected list opens a variant (ConnectFragment).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UnPackingProductActivity.startActivityInstance(caller, owner.id("sp-s-2"), shopId, "shopify", owner.id("sv-s-2a"), "v-st-1b", "p-st-1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        UnPackingProductActivity unpacking = Robolectric.buildActivity(UnPackingProductActivity.class, intent).setup().get();
        // Both the variant section and the add-package section must be visible before the add
        // button is used.
        StandIn.waitFor("variant and packages", () -> unpacking.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE
                && unpacking.findViewById(R.id.addPackLayout).getVisibility() == View.VISIBLE);
        // No packaging is connected yet, so this section starts hidden; after the disconnect below
        // it is hidden again.
        assertEquals(View.GONE, unpacking.findViewById(R.id.baseMethodLayout).getVisibility());

        StandIn.click(unpacking.findViewById(R.id.addPackageView));
        PackMethodListActivity packs = StandIn.next(unpacking, PackMethodListActivity.class);
        RecyclerView list = packs.findViewById(R.id.recyclerView);
        StandIn.waitFor("packaging list", () -> StoreSupport.anyRowShows(list, "Thank You Card"));
        // Taps land on each row's allView, which toggles that packaging's selection.
        StoreSupport.tapRow(list, "Padded Poly Bag", R.id.allView);
        StoreSupport.tapRow(list, "Thank You Card", R.id.allView);
        // The add button's text carries the number of selected packagings, which is 2 after two
        // taps.
        assertTrue(StandIn.shows(packs.findViewById(R.id.addPackageView), "2"));

        StandIn.click(packs.findViewById(R.id.addPackageView));
        Dialog matching = ShadowDialog.getLatestDialog();
        // The matching dialog must be confirmed before the links are created and the picker
        // closes.
        matching.findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("connected", packs::isFinishing);
        // One link record per chosen packaging, which is two, counted only for this shop.
        assertEquals(2, owner.state.filter("packLinks", l -> shopId.equals(l.get("shopId").getAsString())).size());

        RecyclerView connectedPacks = unpacking.findViewById(R.id.packageRecycleView);
        StandIn.waitFor("packages shown", () -> StoreSupport.anyRowShows(connectedPacks, "Padded Poly Bag")
                && StoreSupport.anyRowShows(connectedPacks, "Thank You Card"));

        StandIn.click(unpacking.findViewById(R.id.connectedPacketLayout));
        // Confirming removes every connected packaging; the wait then relies on the section going
        // back to hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("packages removed", () -> unpacking.findViewById(R.id.baseMethodLayout).getVisibility() == View.GONE);
        assertTrue(owner.state.filter("packLinks", l -> shopId.equals(l.get("shopId").getAsString())).isEmpty());
    }

    @Test
    public void thePickerAsksForAChoiceAndStopsAtTheLimit() {
        StoreSupport.Owner owner = StoreSupport.newOwner();
        StoreSupport.connectSleeve(owner);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UnPackingProductActivity.startActivityInstance(caller, owner.id("sp-s-2"), owner.id("st-s-1"), "shopify", owner.id("sv-s-2a"), "v-st-1b", "p-st-1");
        UnPackingProductActivity unpacking = Robolectric.buildActivity(UnPackingProductActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        StandIn.waitFor("packages", () -> unpacking.findViewById(R.id.addPackLayout).getVisibility() == View.VISIBLE);
        StandIn.click(unpacking.findViewById(R.id.addPackageView));
        PackMethodListActivity packs = StandIn.next(unpacking, PackMethodListActivity.class);
        RecyclerView list = packs.findViewById(R.id.recyclerView);
        StandIn.waitFor("packaging list", () -> StoreSupport.anyRowShows(list, "Thank You Card"));

        // With nothing selected, the add button only shows a toast.
        StandIn.click(packs.findViewById(R.id.addPackageView));
        assertEquals(packs.getString(R.string.toast_you_have_not_selected_any_packages), ShadowToast.getTextOfLatestToast());

        // The server allows three; the fourth row is covered and a tap on it changes nothing.
        StoreSupport.tapRow(list, "Kraft Mailer Box Small", R.id.allView);
        StoreSupport.tapRow(list, "Kraft Mailer Box Large", R.id.allView);
        StoreSupport.tapRow(list, "Padded Poly Bag", R.id.allView);
        StoreSupport.tapRow(list, "Thank You Card", R.id.allView);
        assertTrue(StandIn.shows(packs.findViewById(R.id.addPackageView), "3"));
        // Among the attached rows, the cover view is visible only on the row that could not be
        // selected.
        StoreSupport.rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(StandIn.shows(row, "Thank You Card"), row.findViewById(R.id.view).getVisibility() == View.VISIBLE);
        }
    }

    /** The variant screen, closed by the system while packagings are chosen, opens again on its variant. */
    @Test
    public void aVariantScreenOpenedAfterAConnectionAsksForItsOwnVariant() {
        StoreSupport.Owner owner = StoreSupport.newOwner();
        StoreSupport.connectSleeve(owner);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UnPackingProductActivity.startActivityInstance(caller, owner.id("sp-s-2"), owner.id("st-s-1"), "shopify", owner.id("sv-s-2a"), "v-st-1b", "p-st-1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<UnPackingProductActivity> first = Robolectric.buildActivity(UnPackingProductActivity.class, intent).setup();
        StandIn.waitFor("packages", () -> first.get().findViewById(R.id.addPackLayout).getVisibility() == View.VISIBLE);
        StandIn.click(first.get().findViewById(R.id.addPackageView));
        PackMethodListActivity packs = StandIn.next(first.get(), PackMethodListActivity.class);
        // The first screen is destroyed while the picker is open, as the system may do to a screen
        // in the background.
        first.pause().stop().destroy();
        RecyclerView list = packs.findViewById(R.id.recyclerView);
        StandIn.waitFor("packaging list", () -> StoreSupport.anyRowShows(list, "Padded Poly Bag"));
        StoreSupport.tapRow(list, "Padded Poly Bag", R.id.allView);
        StandIn.click(packs.findViewById(R.id.addPackageView));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("connected", packs::isFinishing);

        // The new screen is built from the same intent, so it must load the variant it was started
        // for.
        UnPackingProductActivity again = Robolectric.buildActivity(UnPackingProductActivity.class, intent).setup().get();
        RecyclerView connectedPacks = again.findViewById(R.id.packageRecycleView);
        StandIn.waitFor("package shown", () -> StoreSupport.anyRowShows(connectedPacks, "Padded Poly Bag"));
        // Gives any late request time to fail, so a "Request Failed" toast would show up before
        // the checks below.
        StandIn.settle(500);
        assertFalse(ShadowToast.showedToast("Request Failed"));
        // With the package connected, the empty view stays hidden.
        assertEquals(View.GONE, again.findViewById(R.id.appendEmptyView).getVisibility());
    }
}
