/*
 * Drives the subscription screens under Robolectric against a server state whose JSON account
 * records the tests read back after each UI action. The shared step is toggleHomeGarden, which
 * rebuilds the category screen from whatever Intent launched it, so calling it twice with the same
 * Intent first subscribes and then cancels. The first test runs from the Mine row through the push
 * list, a title search and one push's product screen. The second seeds the account directly and
 * counts the product tabs. The third starts on the manage screen and hands the category screen's
 * result back to it.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.activity.main.ticket.TicketTest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** Subscriptions: categories chosen from the Mine row, the pushes of those categories, a push's products, and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void chosenCategoriesBringTheirPushesAndNoneCancels() {
        // Each test starts its own server state and signs in a fresh account; the returned user
        // object is the record the app's saves change, so its fields are asserted on directly.
        State state = StandIn.server();
        JsonObject user = SourcingData.signedInAccount(state, "subscriber");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TicketTest.mineTab(main).getView().findViewById(R.id.subscribeLayout));
        // The Mine row only starts the category screen; the Intent is kept so the same launch can
        // be rebuilt later for the cancel step.
        Intent manageIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageSubscribeCategoryActivity.class.getName(), manageIntent.getComponent().getClassName());
        toggleHomeGarden(manageIntent);
        // Status 2 with a one-element id list is the subscribed state; ticking Home, Garden &
        // Furniture saves as the id 869.
        assertEquals(2, user.get("subscribeStatus").getAsInt());
        assertEquals("[\"869\"]", user.get("subscribeCategoryIds").toString());

        // the notifications' subscription screen lists the pushes of that category only
        SubscribeActivity pushes = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // its guide shows until its OK, and stays gone on reopening
        assertEquals(View.VISIBLE, pushes.findViewById(R.id.secondUserSetUpLayout).getVisibility());
        // Dismissing the guide here is what the screen built after cancelling relies on, since it
        // expects the guide to stay GONE.
        click(pushes.findViewById(R.id.secondUserSetUpOKView));
        RecyclerView pushRows = pushes.findViewById(R.id.recyclerView);
        StandIn.waitFor("the push", () -> StandIn.shows(pushRows, "New desk lamps this week"));
        // A push from a category that was not chosen must produce no row, so row returns null for
        // its title.
        assertEquals(null, row(pushRows, "Trail season picks"));
        // the pushes are searched by title
        click(pushes.findViewById(R.id.subscribeProductSearchView));
        // The search screen is taken from what the push list started, then typed into and
        // submitted, which starts a separate result screen.
        com.cj.dropshipping.general.activity.main.subscribe.search.SubscribeProductSearchActivity search =
                StandIn.next(pushes, com.cj.dropshipping.general.activity.main.subscribe.search.SubscribeProductSearchActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.searchInputView)).setText("desk");
        click(search.findViewById(R.id.searchView));
        android.app.Activity found = StandIn.next(search, com.cj.dropshipping.general.activity.main.subscribe.search.SubscribePushListSearchResultActivity.class);
        StandIn.waitFor("the match", () -> StandIn.shows(found, "New desk lamps this week"));
        // The push rows also carry a formatted date line, and its exact text is pinned here.
        assertTrue(StandIn.shows(pushRows, "Thu, May 02, 2024"));
        click(row(pushRows, "New desk lamps this week"));
        Intent sortIntent = shadowOf(pushes).getNextStartedActivity();
        // The row passes the push's id, push-1, under the sort screen's extra key, and the product
        // screen is then built from that same Intent.
        assertEquals("push-1", sortIntent.getStringExtra(SubscribeSortActivity.START_ACTIVITY_INTENT));
        SubscribeSortActivity sort = Robolectric.buildActivity(SubscribeSortActivity.class, sortIntent).setup().get();
        RecyclerView products = sort.findViewById(R.id.recyclerView);
        // drawn as a product row, with its name (a header row shows none)
        StandIn.waitFor("the push's product", () -> StandIn.shows(products, "Folding LED Desk Lamp"));

        // taking every category off cancels the subscription
        toggleHomeGarden(manageIntent);
        // The second toggle unticks the only chosen category, which sets status 1 and empties the
        // id list.
        assertEquals(1, user.get("subscribeStatus").getAsInt());
        assertEquals("[]", user.get("subscribeCategoryIds").toString());
        SubscribeActivity none = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // With no subscription the screen shows its empty layout, and the guide stays hidden
        // because it was dismissed earlier in this test.
        StandIn.waitFor("no subscription", () -> none.findViewById(R.id.noSubscribeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.secondUserSetUpLayout).getVisibility());
    }

    /** A push's products screen has an All tab and one tab per chosen category, and nothing more. */
    @Test
    public void pushProductsHaveAllAndOneTabPerChosenCategory() {
        State state = StandIn.server();
        JsonObject user = SourcingData.signedInAccount(state, "tabs");
        // Seeding the fields directly skips the category screen; the values match what saving that
        // one category produces.
        JsonArray chosen = new JsonArray();
        chosen.add("869");
        user.add("subscribeCategoryIds", chosen);
        user.addProperty("subscribeStatus", 2);

        SubscribeActivity pushes = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        RecyclerView pushRows = pushes.findViewById(R.id.recyclerView);
        StandIn.waitFor("the push", () -> StandIn.shows(pushRows, "New desk lamps this week"));
        click(row(pushRows, "New desk lamps this week"));
        SubscribeSortActivity sort = StandIn.next(pushes, SubscribeSortActivity.class);
        TabLayout tabs = sort.findViewById(R.id.tabLayout);
        // Waiting for any tab before counting keeps the count from being read before the
        // categories arrive; two means the All tab plus the one chosen category.
        StandIn.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertTrue(StandIn.shows(tabs, "Home, Garden & Furniture"));
    }

    /** The manage screen: subscribe and Next lead on to the categories, and saving them closes it. */
    @Test
    public void subscribeAndNextLeadToTheCategories() {
        State state = StandIn.server();
        JsonObject user = SourcingData.signedInAccount(state, "resubscriber");
        // Status 1 is the unsubscribed state; the test waits for done to show, confirms
        // subscribing, and only then does done start the category screen.
        user.addProperty("subscribeStatus", 1);
        ManageSubscribeActivity manage = Robolectric.buildActivity(ManageSubscribeActivity.class).setup().get();
        StandIn.waitFor("the status", () -> manage.findViewById(R.id.doneView).getVisibility() == View.VISIBLE);
        click(manage.findViewById(R.id.confirmSubscribeView));
        click(manage.findViewById(R.id.doneView));
        Intent categories = StandIn.started(manage, ManageSubscribeCategoryActivity.class);
        toggleHomeGarden(categories);
        assertEquals("[\"869\"]", user.get("subscribeCategoryIds").toString());
        // The category screen here is a separate instance, so its success result is handed to the
        // manage screen by hand, and that result is what makes the manage screen finish.
        shadowOf(manage).receiveResult(categories, ManageSubscribeCategoryActivity.ACTIVITY_RESULT_CODE_CHANGE_MINE_SUBSCRIBE_CATEGORY_SUCCEED, null);
        assertTrue(manage.isFinishing());
    }

    /** Ticks or unticks "Home, Garden & Furniture" on the category screen and saves. */
    private static void toggleHomeGarden(Intent manageIntent) {
        ManageSubscribeCategoryActivity manage = Robolectric.buildActivity(ManageSubscribeCategoryActivity.class, manageIntent).setup().get();
        RecyclerView categories = manage.findViewById(R.id.recyclerView);
        // The category list loads asynchronously, so the row is looked up only after its title is
        // shown.
        StandIn.waitFor("the categories", () -> StandIn.shows(categories, "Home, Garden & Furniture"));
        // One click flips the tick: it ticks the row when unticked and unticks it when ticked.
        click(row(categories, "Home, Garden & Furniture"));
        click(manage.findViewById(R.id.doneView));
        // Waiting for the screen to finish marks the save as done, so assertions after this call
        // see the updated account.
        StandIn.waitFor("saved", manage::isFinishing);
    }
}
