/*
 * Opens the server-backed country picker the way a caller does and checks what it lists, filters
 * and hands back. startActivityInstance starts it from a plain caller activity, and the intent
 * Robolectric records is replayed to build CountryNetSearchActivity. The list loads after setup
 * and is waited for once; filtering afterwards follows the search text with no further wait, and
 * the pick comes back as a sticky SelectCountryEvent on the default EventBus.
 */
package com.cj.dropshipping.general.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;

/** Server country picker: the countries the start country ships to, searchable, a pick posted for the caller. */
@RunWith(RobolectricTestRunner.class)
public class CountryNetPickerTest {

    /**
     * English names of the adapter's rows in order, with rows marked as tags left out, so
     * assertions compare countries only.
     */
    private static List<String> names(BaseQuickAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter.getData()) {
            if (!((CountryBean) o).isTag()) {
                names.add(((CountryBean) o).getNameEn());
            }
        }
        return names;
    }

    @Test
    public void listsTheCountriesReachableFromTheStartCountry() {
        StandIn.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // As the shipping method screen opens it: aim, store type, ships-from country, product type and SKU.
        CountryNetSearchActivity.startActivityInstance(caller, "AIM_TRANSLATE_COUNT_ACTIVITY", "shopify", "DE", "0", "STLAMP");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CountryNetSearchActivity picker = Robolectric.buildActivity(CountryNetSearchActivity.class, intent).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) picker.findViewById(R.id.countryRecyclerView)).getAdapter();
        // The rows come from the server after setup, so the adapter may still be empty at this
        // point and is polled until it fills.
        StandIn.waitFor("countries", () -> adapter.getData().size() > 0);
        // From Germany only the local line runs (to Germany and the United States).
        assertEquals("[Germany, United States of America (the)]", names(adapter).toString());

        ((EditText) picker.findViewById(R.id.searchInputView)).setText("united");
        // The filter applies as the text changes: 'united' keeps only the United States of the
        // two.
        assertEquals("[United States of America (the)]", names(adapter).toString());

        // Position 1 is taken as the one country row left after filtering; the US id in the event
        // confirms which row it was.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        // removeStickyEvent returns the posted event and clears it, so nothing sticky carries over
        // to other tests.
        SelectCountryEvent event = EventBus.getDefault().removeStickyEvent(SelectCountryEvent.class);
        assertEquals("US", event.getCountry().getId());
        assertEquals("AIM_TRANSLATE_COUNT_ACTIVITY", event.getAim());
        assertTrue(picker.isFinishing());
    }
}
