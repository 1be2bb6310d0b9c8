/*
 * Robolectric tests that reach the to-do screen through the notifications tab and compare it with
 * the State that StandIn.server() returns. Both tests go through fromNotificationsTab, which
 * starts MainActivity, waits for the tab's dated row of type 2, clicks it and builds the to-do
 * screen from the intent that click starts. Counts on that screen are checked against the State's
 * records, filtered by the signed-in account. open then clicks one entry, checks which screen it
 * starts and waits for that screen to show a given item. The dispute test adds a record to the
 * State before the screen is built, so the screen's counts and lists include it.
 */
package com.cj.dropshipping.general.activity.notifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.NotifsAdapter;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.activity.order.deliver.UndeliverOrderProductActivity;
import com.cj.dropshipping.general.fragment.notifs.NotifsFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** To-do lists: the tab's order row opens the counts; each list shows the user's items. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListTest {

    @Test
    public void toDoCountsLeadToTheirLists() {
        State state = StandIn.server();
        JsonObject account = StandIn.signIn();
        // The account's id is what the filters below match: userId for the to-do records and
        // accountId for undelivered ones.
        String userId = account.get("id").getAsString();

        ToDoListActivity todo = fromNotificationsTab();
        // Each count is compared as text, so an empty list must show "0" rather than a blank view.
        int unsynced = state.filter("todoUnsynced", o -> userId.equals(o.get("userId").getAsString())).size();
        int overdue = state.filter("todoOverdue", o -> userId.equals(o.get("userId").getAsString())).size();
        int onHold = state.filter("todoOnHold", o -> userId.equals(o.get("userId").getAsString())).size();
        assertEquals(String.valueOf(unsynced), ((TextView) todo.findViewById(R.id.tv_unsynced_num)).getText().toString());
        assertEquals(String.valueOf(overdue), ((TextView) todo.findViewById(R.id.tv_orverdue_num)).getText().toString());
        assertEquals(String.valueOf(onHold), ((TextView) todo.findViewById(R.id.holdOrderCountView)).getText().toString());
        // String.matches needs the whole state to equal one of the two alternatives, so "Pending
        // Reshipment" counts but a state with extra words around it does not, and records in any
        // other state are left out.
        int undelivered = state.filter("dsUndelivered", o -> userId.equals(o.get("accountId").getAsString()) && o.get("state").getAsString().matches("Pending Reshipment|Awaiting Self Pickup")).size();
        assertEquals(String.valueOf(undelivered), ((TextView) todo.findViewById(R.id.undeliverOrderCountView)).getText().toString());

        // Each entry must start its own list screen, and that list must show the named item.
        open(todo, R.id.layout_unsynced, ToDoUnsyncedActivity.class, "SYN-1101");
        open(todo, R.id.layout_overdue, ToDoOrverdueActivity.class, "HG2001-BR");
        open(todo, R.id.holdOrderLayout, ToDoOrderHoldActivity.class, "OH-3301");
    }

    /** The to-do screen as the order row of the notifications tab opens it. */
    private static ToDoListActivity fromNotificationsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(2);
        NotifsFragment tab = NotificationsTest.notifsTab(main);
        // getData() is read again on every poll, so rows that arrive after the tab opens are seen.
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
        StandIn.waitFor("the order row", () -> {
            for (Object o : rows.getData()) {
                if (((NotifsAdapter.DataBean) o).type == 2 && ((NotifsAdapter.DataBean) o).date != null) {
                    return true;
                }
            }
            return false;
        });
        // The loop has no break, so with several rows of type 2 the last one is clicked; the wait
        // above ensures at least one exists, so orderRow never stays -1.
        int orderRow = -1;
        for (int i = 0; i < rows.getData().size(); i++) {
            if (((NotifsAdapter.DataBean) rows.getData().get(i)).type == 2) {
                orderRow = i;
            }
        }
        // The click goes straight to the fragment's onItemClick with a null view, and Robolectric
        // records the started intent instead of launching it, so the screen is built from that
        // intent below.
        tab.onItemClick(rows, null, orderRow);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ToDoListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ToDoListActivity.class, intent).setup().get();
    }

    @Test
    public void waitingDisputesShowByAgeAndOpenTheirDispute() {
        // u7201's seeded disputes: waiting ones 1, 12 and 45 days old, and a closed one
        State state = StandIn.server();
        StandIn.signInNew("u7201");
        // and a parcel awaiting pickup only: the undelivered orders open on its tab
        JsonObject parcel = state.find("dsUndelivered", "id", "UD-3").deepCopy();
        parcel.addProperty("accountId", "u7201");
        state.list("dsUndelivered").add(parcel);
        ToDoListActivity todo = fromNotificationsTab();
        // The three waiting disputes give 3; the closed one is not counted.
        assertEquals("3", ((TextView) todo.findViewById(R.id.tv_wait_to_response_num)).getText().toString());
        open(todo, R.id.undeliverOrderLayout, UndeliverOrderProductActivity.class, "CJ-D-102");

        todo.findViewById(R.id.layout_wait_to_response).performClick();
        ToDoWaitToResponseActivity list = StandIn.next(todo, ToDoWaitToResponseActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Five rows are the three disputes and the two age headers; fewer means the list has not
        // finished loading.
        StandIn.waitFor("the waiting disputes", () -> rows.getAdapter().getItemCount() >= 5);
        // Laying the list out makes its rows child views that StandIn.texts can read.
        StandIn.layout(rows);
        List<String> order = new ArrayList<>();
        for (String text : StandIn.texts(rows)) {
            // Only ids and headers are kept, so the check below is on their order alone: one
            // dispute before the 7-day header, one between the two headers and one after the
            // 30-day header.
            if (text.startsWith("#") || text.contains("days ago")) {
                order.add(text);
            }
        }
        assertEquals(Arrays.asList("#7201", "7 days ago information 1", "#7202", "30 days ago information 1", "#7203"), order);
        assertTrue(StandIn.texts(StandIn.row(rows, "#7201")).containsAll(Arrays.asList("Refund", "Reviewing")));
        assertTrue(StandIn.texts(StandIn.row(rows, "#7202")).containsAll(Arrays.asList("Resend", "Refund confirmation")));
        assertTrue(StandIn.texts(StandIn.row(rows, "#7203")).containsAll(Arrays.asList("Refund", "Refuse")));

        // a section header opens nothing; a dispute opens its after-sale view
        StandIn.click(StandIn.row(rows, "30 days ago"));
        // A null next intent shows that the header click started no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        StandIn.click(StandIn.row(rows, "#7202"));
        OrderASServiceViewActivity view = StandIn.next(list, OrderASServiceViewActivity.class);
        StandIn.waitFor("the dispute", () -> StandIn.shows(view, "A blue one came instead of green."));
    }

    /**
     * Clicks the entry, checks that the started intent names screen, builds that screen from the
     * same intent so its extras reach it, and polls its whole window until the text shows; the
     * description passed to waitFor names both the screen and the text.
     */
    private static void open(Activity from, int entry, Class<? extends Activity> screen, String shows) {
        from.findViewById(entry).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.waitFor(screen.getSimpleName() + " showing " + shows, () -> StandIn.shows(list.getWindow().getDecorView(), shows));
    }
}
