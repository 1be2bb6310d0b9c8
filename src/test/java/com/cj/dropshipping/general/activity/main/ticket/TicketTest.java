/*
 * Tests the ticket screens against the server's tickets list, where each ticket is a JSON record
 * tied to its user by userId. Tests either create a ticket through the add screen or seed one with
 * ticket(). They then open the list, detail, reply and review screens and read the status,
 * messages and review fields back from the same record. issue() turns a record into the bean that
 * the detail and review screens take as their start extra. That bean carries only ID and STATUS,
 * so those screens load everything else from the server. The statuses used here are 1 for a new
 * ticket, 2 for the seeded open one, 3 after finishing and 0 after closing.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.fragment.mine.MineFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.State;

/** Tickets: the list from the Mine row, a new ticket, the detail by status (reply, finish, close) and the review. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    /**
     * Set anew before each test, so every test sees only its own tickets and accounts.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** The Mine tab of a new main screen. */
    public static MineFragment mineTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(4);
        // Selecting index 4 on the bottom bar creates the Mine fragment, which is then found by
        // type among the activity's fragments; the subscription tests reuse this helper.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        // Reached only when selecting the tab added no Mine fragment.
        throw new AssertionError("no mine tab");
    }

    private List<JsonObject> tickets(JsonObject user) {
        // Compares userId with the user's id as strings, so tickets of other accounts in the same
        // state are left out; an empty list means none were saved.
        return state.filter("tickets", t -> user.get("id").getAsString().equals(t.get("userId").getAsString()));
    }

    /** A ticket of the user with the user's message and an agent's answer. */
    private JsonObject ticket(JsonObject user, String subject, int status, long endedAgo) {
        JsonObject t = new JsonObject();
        // Ids come from the state's counter, so each seeded ticket gets a distinct ID and a SERIAL
        // derived from it.
        String id = "tk-t-" + state.newId();
        t.addProperty("ID", id);
        t.addProperty("SERIAL", "S" + id);
        t.addProperty("SUBJECT", subject);
        t.addProperty("TYPE", "Order");
        t.addProperty("STATUS", status);
        t.addProperty("userId", user.get("id").getAsString());
        // created and the two message times are fixed offsets of three and two days before now,
        // which makes the user's message the older one.
        t.addProperty("created", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        // A negative endedAgo leaves endedAt out, which seeds an unended ticket; otherwise endedAt
        // is that many milliseconds before now, so 3600000 gives one hour ago.
        if (endedAgo >= 0) {
            t.addProperty("endedAt", System.currentTimeMillis() - endedAgo);
        }
        JsonArray messages = new JsonArray();
        JsonObject mine = new JsonObject();
        // OPERATORID equal to the user's id marks this as the user's own message; the second
        // message carries a different operator and a display name.
        mine.addProperty("OPERATORID", user.get("id").getAsString());
        mine.addProperty("MESSAGE", "Question about " + subject);
        mine.addProperty("time", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        messages.add(mine);
        JsonObject agent = new JsonObject();
        agent.addProperty("OPERATORID", "agent-1");
        agent.addProperty("OPERATOREN", "Support Agent");
        agent.addProperty("MESSAGE", "Answer about " + subject);
        agent.addProperty("time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        messages.add(agent);
        t.add("messages", messages);
        // Added straight to the state's list without a request, so the app sees it on its next
        // load.
        state.list("tickets").add(t);
        return t;
    }

    private static com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean.ResultBean.IssuesBean issue(JsonObject t) {
        // Gson builds the bean from a string holding only ID and STATUS, so every other field
        // keeps its default value.
        return new com.google.gson.Gson().fromJson("{\"ID\":\"" + t.get("ID").getAsString() + "\",\"STATUS\":" + t.get("STATUS").getAsInt() + "}",
                com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean.ResultBean.IssuesBean.class);
    }

    @Test
    public void aNewTicketIsRepliedToAndFinished() {
        JsonObject user = SourcingData.signedInAccount(state, "ticketer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        click(mine.getView().findViewById(R.id.ticketLayout));
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), listIntent.getComponent().getClassName());
        TicketActivity list = Robolectric.buildActivity(TicketActivity.class, listIntent).setup().get();

        // The right icon on the list's title bar opens the add screen.
        click(list.findViewById(R.id.rightImageView));
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddTicketActivity add = Robolectric.buildActivity(AddTicketActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.subjectInputView)).setText("Missing tracking number");
        ((EditText) add.findViewById(R.id.messageInputView)).setText("Order 42 shows no tracking.");
        click(add.findViewById(R.id.enterView));
        StandIn.waitFor("the ticket saved", add::isFinishing);
        // Exactly one ticket for this user shows that the enter click saved once, and its status
        // starts at 1.
        assertEquals(1, tickets(user).size());
        JsonObject saved = tickets(user).get(0);
        assertEquals(1, saved.get("STATUS").getAsInt());

        // A second list is built from the same Intent so it loads again and includes the saved
        // ticket.
        TicketActivity again = Robolectric.buildActivity(TicketActivity.class, listIntent).setup().get();
        RecyclerView rows = again.findViewById(R.id.recyclerView);
        StandIn.waitFor("the new ticket listed", () -> StandIn.shows(rows, "Missing tracking number"));
        click(row(rows, "Missing tracking number"));
        Intent detailIntent = shadowOf(again).getNextStartedActivity();
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, detailIntent).setup().get();
        StandIn.waitFor("the message", () -> StandIn.shows(detail.findViewById(R.id.chatHistoryRecyclerView), "Order 42 shows no tracking."));
        // A ticket with status 1 offers reply.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.replyView).getVisibility());

        click(detail.findViewById(R.id.replyView));
        Intent replyIntent = shadowOf(detail).getNextStartedActivity();
        TickerReplyActivity reply = Robolectric.buildActivity(TickerReplyActivity.class, replyIntent).setup().get();
        ((EditText) reply.findViewById(R.id.messageInputView)).setText("It is order 42 from May.");
        click(reply.findViewById(R.id.enterView));
        // The new ticket holds one message from the form, so a count of two shows the reply was
        // stored on it.
        StandIn.waitFor("the reply saved", () -> saved.getAsJsonArray("messages").size() == 2);

        // Finish asks for confirmation in a dialog; confirming sets status 3 and closes the detail
        // screen.
        click(detail.findViewById(R.id.finishView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        StandIn.waitFor("the ticket finished", detail::isFinishing);
        assertEquals(3, saved.get("STATUS").getAsInt());
    }

    @Test
    public void aNewTicketNeedsASubjectAndAMessage() {
        JsonObject user = SourcingData.signedInAccount(state, "ticketform");
        AddTicketActivity add = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        click(add.findViewById(R.id.enterView));
        // Enter with an empty subject shows only the subject warning.
        assertEquals(View.VISIBLE, add.findViewById(R.id.inputSubjectWarmView).getVisibility());
        ((EditText) add.findViewById(R.id.subjectInputView)).setText("Refund");
        // Typing a subject hides that warning at once, without another enter click.
        assertEquals(View.GONE, add.findViewById(R.id.inputSubjectWarmView).getVisibility());
        click(add.findViewById(R.id.enterView));
        // With the subject filled, the next missing field, the message, gets its warning.
        assertEquals(View.VISIBLE, add.findViewById(R.id.inputMessageWarmView).getVisibility());
        // Settling gives any request time to run, so an empty list and a screen still open show
        // that nothing was sent.
        StandIn.settle(1500);
        assertTrue(tickets(user).isEmpty());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void closingEndsTheTicketAndOnlyAnEndedTicketOffersAReview() {
        JsonObject user = SourcingData.signedInAccount(state, "ticketclose");
        // Status 2 with endedAgo -1 seeds an open ticket with no end time.
        JsonObject open = ticket(user, "Wrong colour", 2, -1);
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent().putExtra(TicketDetailActivity.START_ACTIVITY_INTENT, issue(open))).setup().get();
        // Counting the adapter's items confirms that both seeded messages were loaded from the
        // server, since the start extra carried only ID and STATUS.
        StandIn.waitFor("both messages", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.chatHistoryRecyclerView)).getAdapter()).getData().size() == 2);
        assertEquals(View.GONE, detail.findViewById(R.id.reviewView).getVisibility());
        // On this screen enterView closes the ticket once its dialog is confirmed, and the
        // record's status becomes 0.
        click(detail.findViewById(R.id.enterView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        StandIn.waitFor("the ticket closed", detail::isFinishing);
        assertEquals(0, open.get("STATUS").getAsInt());

        // A new bean is built here so the screen reads status 0; the ended ticket shows review and
        // hides reply and finish.
        TicketDetailActivity closed = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent().putExtra(TicketDetailActivity.START_ACTIVITY_INTENT, issue(open))).setup().get();
        StandIn.waitFor("the review button", () -> closed.findViewById(R.id.reviewView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, closed.findViewById(R.id.replyView).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.finishView).getVisibility());
        // a closed ticket takes no reply
        TickerReplyActivity reply = Robolectric.buildActivity(TickerReplyActivity.class,
                new Intent().putExtra(TickerReplyActivity.START_ACTIVITY_INTENT, open.get("ID").getAsString())).setup().get();
        ((EditText) reply.findViewById(R.id.messageInputView)).setText("One more thing");
        click(reply.findViewById(R.id.enterView));
        StandIn.settle(1500);
        // Still two messages after the settle means the reply to the closed ticket was not stored.
        assertEquals(2, open.getAsJsonArray("messages").size());
    }

    @Test
    public void aReviewNeedsALevelAndIsRefusedAfter48Hours() {
        JsonObject user = SourcingData.signedInAccount(state, "ticketreview");
        // One ticket ended an hour ago and one 49 hours ago, which puts them on either side of the
        // 48-hour limit the review screen applies.
        JsonObject recent = ticket(user, "Late parcel", 3, 3600 * 1000L);
        JsonObject old = ticket(user, "Old parcel", 3, 49 * 3600 * 1000L);

        // the list offers the review of an ended ticket that an agent answered
        TicketActivity list = Robolectric.buildActivity(TicketActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The row's title is checked before looking the row up, because row gives null before the
        // list loads.
        StandIn.waitFor("the review offered", () -> StandIn.shows(rows, "Late parcel") && row(rows, "Late parcel").findViewById(R.id.reviewLayoutView).getVisibility() == View.VISIBLE);
        click(row(rows, "Late parcel").findViewById(R.id.reviewView));
        TicketReviewActivity review = StandIn.next(list, TicketReviewActivity.class);
        click(review.findViewById(R.id.enterView));
        // Enter with no level chosen only shows a toast asking for a choice.
        assertEquals(review.getString(R.string.toast_please_choose_your_review_first_and_confirm), ShadowToast.getTextOfLatestToast());
        click(review.findViewById(R.id.onGoodLayout));
        ((EditText) review.findViewById(R.id.messageInputView)).setText("Quick help");
        click(review.findViewById(R.id.enterView));
        // The save is detected by the estimate field appearing on the record, and the typed text
        // goes to estimateExplain.
        StandIn.waitFor("the review saved", () -> recent.has("estimate"));
        assertEquals("Quick help", recent.get("estimateExplain").getAsString());

        // The old ticket's review screen is built directly from its bean rather than reached
        // through the list.
        TicketReviewActivity late = Robolectric.buildActivity(TicketReviewActivity.class,
                new Intent().putExtra(TicketReviewActivity.START_ACTIVITY_INTENT, issue(old))).setup().get();
        click(late.findViewById(R.id.onPoorLayout));
        click(late.findViewById(R.id.enterView));
        // The refusal arrives as the over-48-hours toast, and the record never gets an estimate.
        StandIn.waitFor("the 48-hour answer", () -> late.getString(R.string.toast_over_48_hour).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!old.has("estimate"));
    }
}
