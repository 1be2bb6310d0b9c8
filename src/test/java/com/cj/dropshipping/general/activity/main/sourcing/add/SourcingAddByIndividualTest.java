/*
 * Tests the individual sourcing form. It needs a name, price, quantity, category and country, and
 * checks the URL locally before sending anything. It then shows the server's refusals 1203, 1001
 * and 806 as toasts while keeping the form open. setUp gives each test a new state and a signed-in
 * account, and requests() reads back that account's saved sourcing requests so the tests can count
 * what was actually stored. fill() completes the whole form through the category wheel and a
 * sticky country event.
 */
package com.cj.dropshipping.general.activity.main.sourcing.add;

import static com.cj.dropshipping.StandIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.fragment.sourcing.SourcingFragment;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import moudle.cj.common.dataCore.pojo.CountryBean;
import standin.State;

/** Individual sourcing: name, price, quantity, category and country required, the URL checked, replies 806, 1001 and 1203. */
@RunWith(RobolectricTestRunner.class)
public class SourcingAddByIndividualTest {

    private State state;
    private JsonObject user;

    @Before
    public void setUp() {
        state = StandIn.server();
        user = SourcingData.signedInAccount(state, "individual");
    }

    /**
     * Keeps only the requests whose userId is this test's account, so counts ignore anything else
     * in the state.
     */
    private List<JsonObject> requests() {
        return state.filter("sourcingRequests", q -> user.get("id").getAsString().equals(q.get("userId").getAsString()));
    }

    /** Fills the whole form: name, price, quantity, the category at index 1 and a country. */
    private void fill(SourcingAddByIndividualActivity screen, String name, String url) {
        ((EditText) screen.findViewById(R.id.productNameInputView)).setText(name);
        ((EditText) screen.findViewById(R.id.targetPriceInputView)).setText("4.50");
        ((EditText) screen.findViewById(R.id.estimatedQuantityInputView)).setText("200");
        ((EditText) screen.findViewById(R.id.sourcingUrlInputView)).setText(url);
        // The category picker is built after the click, so the wheel is waited for before it is
        // used.
        click(screen.findViewById(R.id.categorySelectLayout));
        StandIn.waitFor("the category picker", () -> StandIn.find(screen.findViewById(R.id.normalContentView), NumberPicker.class) != null);
        NumberPicker wheel = StandIn.find(screen.findViewById(R.id.normalContentView), NumberPicker.class);
        // The wheel must list Electronics at index 1, which is the index selected next.
        assertEquals("Electronics", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        click(((View) wheel.getParent()).findViewById(R.id.btnSubmit));
        // The country arrives as a sticky event tagged for this screen; the wait below checks that
        // the screen picked it up.
        EventBus.getDefault().postSticky(new moudle.cj.common.dataCore.event.SelectCountryEvent(
                new CountryBean("DE", "Germany", null), "AIM_SOURCING_ADD_BY_INDIVIDUAL_ACTIVITY"));
        // The country view shows the country's id, "DE", not its name.
        StandIn.waitFor("the country", () -> "DE".contentEquals(((android.widget.TextView) screen.findViewById(R.id.selectCountryView)).getText()));
    }

    @Test
    public void anIndividualRequestIsSentFromTheSourcingTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(3);
        // Takes the last SourcingFragment among the fragments. If there is none, tab stays null
        // and the click below throws NullPointerException.
        SourcingFragment tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SourcingFragment) {
                tab = (SourcingFragment) f;
            }
        }
        click(tab.getView().findViewById(R.id.addByIndividualView));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The add-by-individual button must start exactly this screen.
        assertEquals(SourcingAddByIndividualActivity.class.getName(), intent.getComponent().getClassName());
        SourcingAddByIndividualActivity screen = Robolectric.buildActivity(SourcingAddByIndividualActivity.class, intent).setup().get();

        // none of the five requests of the day used yet
        StandIn.waitFor("the daily limit", () -> "0/5".equals(((android.widget.TextView) screen.findViewById(R.id.dayLimitAmountView)).getText().toString()));
        fill(screen, "Felt Desk Mat", "https://maker.example/felt-mat");
        click(screen.findViewById(R.id.submitView));
        // The request is counted from the server state, not from the screen.
        StandIn.waitFor("the request saved", () -> requests().size() == 1);
        JsonObject q = requests().get(0);
        assertEquals("Felt Desk Mat", q.get("productName").getAsString());
        // The request stores the country's name, while the screen showed the id.
        assertEquals("Germany", q.get("country").getAsString());
        // The category picked at index 1 is sent as id scat-2.
        assertEquals("scat-2", q.get("sourceCategory").getAsString());
        assertEquals("200", q.get("estimatedQuntity").getAsString());
        StandIn.waitFor("the screen closed", screen::isFinishing);
        // On success the screen closes and shows the add-success toast.
        assertEquals(screen.getString(R.string.label_add_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFieldsABadUrlAndTheServersRefusalsKeepTheForm() {
        // Built with no intent, unlike the tab-started screen above.
        SourcingAddByIndividualActivity screen = Robolectric.buildActivity(SourcingAddByIndividualActivity.class).setup().get();
        // without a category and a country nothing is sent
        ((EditText) screen.findViewById(R.id.productNameInputView)).setText("Cotton Tote");
        ((EditText) screen.findViewById(R.id.targetPriceInputView)).setText("2.00");
        ((EditText) screen.findViewById(R.id.estimatedQuantityInputView)).setText("50");
        click(screen.findViewById(R.id.submitView));
        // Waits 1500 ms so that any request that might be sent would have time to arrive before
        // checking that none did.
        StandIn.settle(1500);
        assertTrue(requests().isEmpty());

        fill(screen, "Cotton Tote", "not a link");
        click(screen.findViewById(R.id.submitView));
        // The invalid-URL toast comes from the local check; no request is saved.
        assertEquals(screen.getString(R.string.toast_product_url_invalid), ShadowToast.getTextOfLatestToast());

        // 1203: the link is a product of the shop already
        ((EditText) screen.findViewById(R.id.sourcingUrlInputView)).setText("https://app.shop.example/product/p-pr-1");
        click(screen.findViewById(R.id.submitView));
        // A link to an existing shop product is refused by the server with 1203 and its own toast.
        StandIn.waitFor("1203", () -> screen.getString(R.string.toast_this_is_an_existing_product_on_cj_).equals(ShadowToast.getTextOfLatestToast()));

        // 1001: the same product is being sourced
        SourcingData.request(state, user, "1", "sourcing", "Cotton Tote");
        ((EditText) screen.findViewById(R.id.sourcingUrlInputView)).setText("");
        click(screen.findViewById(R.id.submitView));
        // The URL is cleared, and the earlier seeded request with the same name in state
        // "sourcing" makes the server refuse with 1001.
        StandIn.waitFor("1001", () -> screen.getString(R.string.toast_sourcing_again_commit).equals(ShadowToast.getTextOfLatestToast()));

        // 806: today's limit is used up
        user.addProperty("sourcingDayLimit", 0);
        ((EditText) screen.findViewById(R.id.productNameInputView)).setText("Canvas Tote");
        click(screen.findViewById(R.id.submitView));
        // With a new name but the account's daily limit set to 0, the server refuses with 806.
        StandIn.waitFor("806", () -> screen.getString(R.string.toast_sourcing_linit).equals(ShadowToast.getTextOfLatestToast()));
        // The only request is the one seeded for the 1001 case, so none of the submits saved
        // anything.
        assertEquals(1, requests().size());
        assertTrue(!screen.isFinishing());
    }
}
