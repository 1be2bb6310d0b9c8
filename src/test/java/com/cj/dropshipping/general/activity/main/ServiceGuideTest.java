/*
 * Checks that the home tab's service link opens OurServiceGuideActivity, and that the guide shows
 * sections and services from its asset JSON. The IndexFragment view is found among MainActivity's
 * fragments. Robolectric records the click as a started Intent, which is then used to build the
 * guide. The texts waited for are entries expected in that asset.
 */
package com.cj.dropshipping.general.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.fragment.index.IndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service guide: the home tab's link opens the guide, read from its asset JSON. */
@RunWith(RobolectricTestRunner.class)
public class ServiceGuideTest {

    @Test
    public void guideShowsTheServicesOfTheAssetFile() {
        // The returned state is not needed; the call prepares the server that MainActivity talks
        // to on start.
        StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                home = f.getView();
            }
        }
        // If no IndexFragment is attached, home is still null here.
        home.findViewById(R.id.indexCJServiceView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OurServiceGuideActivity.class.getName(), intent.getComponent().getClassName());

        OurServiceGuideActivity guide = Robolectric.buildActivity(OurServiceGuideActivity.class, intent).setup().get();
        View screen = guide.getWindow().getDecorView();
        // the tabs are the asset's sections; the first page lists its services
        StandIn.waitFor("service tabs", () -> StandIn.shows(screen, "Fulfillment"));
        // Waited for separately, because the first page's services can appear after the tabs.
        StandIn.waitFor("first section's services", () -> StandIn.shows(screen, "Product sourcing"));
        org.junit.Assert.assertTrue(StandIn.shows(screen, "Sourcing"));
    }
}
