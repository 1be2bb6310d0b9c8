/*
 * Exercises the translate settings of a connected product. openSettings seeds a connection, opens
 * the store screen, switches to the connected tab and taps the product's settings control, and
 * returns once the existing method row has loaded. One test adds a method and a country and checks
 * what is saved on the store product record. The other deletes the only row and checks that saving
 * fails and nothing is written.
 */
package com.cj.dropshipping.general.activity.main.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.StoreSupport;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectFragment;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectShopActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Translate settings: a connected store product's shipping methods, their countries, and saving them. */
@RunWith(RobolectricTestRunner.class)
public class TranslateSettingsTest {

    /** Opens the settings of the connected product from the connected tab of the store screen. */
    private static SetTranslateActivity openSettings(StoreSupport.Owner owner) {
        // Without the seeded connection the connected tab has no product and the wait below would
        // time out.
        StoreSupport.connectSleeve(owner);
        // This overload returns the intent, which the next line uses to build and set up the store
        // screen.
        Intent intent = ListingSupport.fromMine(R.id.connectionLayout);
        ConnectShopActivity screen = Robolectric.buildActivity(ConnectShopActivity.class, intent).setup().get();
        StandIn.waitFor("stores", () -> ((RecyclerView) screen.findViewById(R.id.storeRecyclerView)).getAdapter().getItemCount() > 0);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView connected = null;
        // When several ConnectFragments are attached, the last one found is used; when there are
        // none, connected stays null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConnectFragment) {
                connected = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // An effectively final copy so that the lambda below can capture it.
        RecyclerView products = connected;
        StandIn.waitFor("connected product", () -> StoreSupport.anyRowShows(products, "Felt Laptop Sleeve"));
        // Taps the settings control inside the row rather than the row itself, which opens
        // SetTranslateActivity.
        StoreSupport.tapRow(products, "Felt Laptop Sleeve", R.id.goTranslateSetView);

        SetTranslateActivity settings = StandIn.next(screen, SetTranslateActivity.class);
        RecyclerView methods = settings.findViewById(R.id.translateMethodRecyclerView);
        StandIn.waitFor("the connection's method", () -> StoreSupport.anyRowShows(methods, "Standard Post"));
        return settings;
    }

    @Test
    public void shippingMethodsAndTheirCountriesAreSavedForTheProduct() {
        StoreSupport.Owner owner = StoreSupport.newOwner();
        SetTranslateActivity settings = openSettings(owner);
        RecyclerView methods = settings.findViewById(R.id.translateMethodRecyclerView);

        // The picker offers only the methods not in the list yet.
        StandIn.click(settings.findViewById(R.id.addView));
        StandIn.waitFor("method picker", () -> StoreSupport.options(settings.getWindow().getDecorView()) != null);
        // Standard Post is already in the list, so the picker offers only the one remaining
        // method.
        assertEquals("[Express Line]", java.util.Arrays.toString(StoreSupport.options(settings.getWindow().getDecorView())));
        StandIn.pick(settings.getWindow().getDecorView(), 0);
        assertTrue(StoreSupport.anyRowShows(methods, "Express Line"));

        // The method's countries come from the server; the chosen one goes back to the row.
        StoreSupport.tapRow(methods, "Express Line", R.id.translateCountryNameView);
        SetTranslateCountrySelectCountryActivity countries = StandIn.next(settings, SetTranslateCountrySelectCountryActivity.class);
        StandIn.click(countries.findViewById(R.id.addView));
        StandIn.waitFor("country picker", () -> StoreSupport.options(countries.getWindow().getDecorView()) != null);
        assertEquals("[United States, United Kingdom]", java.util.Arrays.toString(StoreSupport.options(countries.getWindow().getDecorView())));
        // Index 1 picks United Kingdom from the two options checked above.
        StandIn.pick(countries.getWindow().getDecorView(), 1);
        StandIn.click(countries.findViewById(R.id.enterView));
        // The country screen finishes as soon as its enter control is tapped.
        assertTrue(countries.isFinishing());
        StandIn.waitFor("country on the row", () -> StoreSupport.anyRowShows(methods, "United Kingdom"));

        StandIn.click(settings.findViewById(R.id.enterView));
        StandIn.waitFor("saved", settings::isFinishing);
        JsonArray saved = owner.state.find("storeProducts", "id", owner.id("sp-s-2")).getAsJsonArray("translateSettings");
        // Both rows are saved: the existing method first and the new one second, with sort "2" and
        // country code GB.
        assertEquals(2, saved.size());
        JsonObject express = saved.get(1).getAsJsonObject();
        assertEquals("Express Line", express.get("logiName").getAsString());
        assertEquals("2", express.get("sort").getAsString());
        assertEquals("GB", express.getAsJsonArray("logiCoun").get(0).getAsJsonObject().get("counCode").getAsString());
        // Saving must leave the settings of other store products untouched.
        assertFalse(owner.state.find("storeProducts", "id", owner.id("sp-s-1")).has("translateSettings"));
    }

    @Test
    public void anEmptyListIsNotSaved() {
        StoreSupport.Owner owner = StoreSupport.newOwner();
        SetTranslateActivity settings = openSettings(owner);
        RecyclerView methods = settings.findViewById(R.id.translateMethodRecyclerView);
        // Deleting the only method leaves the list empty before saving.
        StoreSupport.tapRow(methods, "Standard Post", R.id.deleteView);
        assertFalse(StoreSupport.anyRowShows(methods, "Standard Post"));

        StandIn.click(settings.findViewById(R.id.enterView));
        // Waits for whatever toast the save produces, then checks that it is the request-error
        // message.
        StandIn.waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.toast_request_error), ShadowToast.getTextOfLatestToast());
        // The screen stays open and nothing is written to the product record.
        assertFalse(settings.isFinishing());
        assertFalse(owner.state.find("storeProducts", "id", owner.id("sp-s-2")).has("translateSettings"));
    }
}
