/*
 * Checks the country picker shown by CountrySearchActivity, opened through startActivityInstance
 * from a plain caller and rebuilt from the intent Robolectric recorded. One test uses the picker's
 * own full list and another a three-country list handed in by the caller; in both, setting the
 * search text filters the adapter at once, with no wait. Clicking a country row posts a sticky
 * SelectCountryEvent carrying the caller's aim and finishes the picker, while a header row does
 * nothing.
 */
package com.cj.dropshipping.general.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.event.SelectCountryEvent;

/** Country picker from the asset list: search filters, a pick posts the sticky SelectCountryEvent. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    /**
     * English names of the rows in adapter order, with tag rows left out, so the header letters
     * never appear in these lists.
     */
    private static java.util.List<String> names(BaseQuickAdapter adapter) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object o : adapter.getData()) {
            if (!((CountryBean) o).isTag()) {
                names.add(((CountryBean) o).getNameEn());
            }
        }
        return names;
    }

    @Test
    public void searchFiltersAndAPickIsPostedForTheCaller() {
        StandIn.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CountrySearchActivity.startActivityInstance(caller, "AIM_TEST_PICK");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CountrySearchActivity picker = Robolectric.buildActivity(CountrySearchActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.countryRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(names(adapter).contains("Canada"));
        assertTrue(names(adapter).contains("Germany"));

        // the world's countries are listed; each row shows its letter or name only
        ((EditText) picker.findViewById(R.id.searchInputView)).setText("zimb");
        // RecyclerView creates row views only during layout, so the filtered list is laid out
        // before the texts it shows are read.
        StandIn.layout(list);
        // 'zimb' leaves one country, shown after its letter header Z.
        assertEquals(java.util.Arrays.asList("Z", "Zimbabwe"), StandIn.texts(list));

        ((EditText) picker.findViewById(R.id.searchInputView)).setText("germ");
        assertFalse(names(adapter).contains("Canada"));
        assertTrue(names(adapter).contains("Germany"));

        // Ends on the last non-tag index; after the 'germ' filter that is the Germany row the
        // click below uses.
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!((CountryBean) adapter.getData().get(i)).isTag()) {
                row = i;
            }
        }
        // a section header row does nothing; a country row is posted and closes the picker
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        assertFalse(picker.isFinishing());
        adapter.getOnItemClickListener().onItemClick(adapter, null, row);
        // Reading the event with removeStickyEvent also clears it from the bus.
        SelectCountryEvent event = EventBus.getDefault().removeStickyEvent(SelectCountryEvent.class);
        assertEquals("Germany", event.getCountry().getNameEn());
        assertEquals("AIM_TEST_PICK", event.getAim());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aListTheCallerPassesInIsFiltered() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller's three countries replace the full list; of Brazil, Germany and United States
        // only Germany contains 'ger'.
        CountrySearchActivity.startActivityInstance(caller, "AIM_ORDER_POSTAGE_CALC", "", java.util.Arrays.asList(
                new CountryBean("BR", "Brazil", null), new CountryBean("DE", "Germany", null), new CountryBean("US", "United States", null)));
        CountrySearchActivity picker = Robolectric.buildActivity(CountrySearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(R.id.searchInputView)).setText("ger");
        assertEquals(java.util.Arrays.asList("Germany"), names((BaseQuickAdapter) ((RecyclerView) picker.findViewById(R.id.countryRecyclerView)).getAdapter()));
    }
}
