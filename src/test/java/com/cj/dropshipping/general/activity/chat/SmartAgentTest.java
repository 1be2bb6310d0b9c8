/*
 * Opens the smart agent screen from the main screen and drives its pages: the robot chat fragment,
 * order tracking on page 1 and the FAQ on page 2. tab switches the pager and idles the main looper
 * so ChatSupport.fragment can find the page's fragment. ask types a question into the robot view
 * and taps send, and the tests then wait on the shown views. Solve ratings and FAQ solved counts
 * are read from the server state. The robot's replies and greeting come through later posts on the
 * main looper, so every check after a tap waits on a condition instead of asserting at once.
 */
package com.cj.dropshipping.general.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.SmartRobotChatMessageListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RobotChatMessage;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.chat.CooperationSmartChatFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.State;

/** The smart agent: the robot answers from the FAQ by the question's words; an answer is rated once. */
@RunWith(RobolectricTestRunner.class)
public class SmartAgentTest {

    /**
     * Reassigned in setUp before every test.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** The smart agent as the Notifs tab opens it for a signed-in user. */
    static SmartAgentActivity open(String account) {
        // Each test signs in its own account, so robot answers stored for it can be told apart by
        // loginName.
        StandIn.signInNew(account);
        MainActivity main = ChatSupport.main();
        SmartAgentActivity.startActivityInstance(main, null);
        // startActivityInstance only records the intent on main's shadow; it is built and set up
        // here so the fragment views exist.
        return Robolectric.buildActivity(SmartAgentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Opens a tab of the smart agent as a tap on it does. */
    static void tab(SmartAgentActivity screen, int position) {
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.pageView)).setCurrentItem(position, false);
        // Without this idle, the new page's fragment may not be attached yet and
        // ChatSupport.fragment's lookup would fail.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * robot is the fragment's root view; the caller chooses what to wait for after the tap.
     */
    static void ask(View robot, String question) {
        ((EditText) robot.findViewById(R.id.messageInputView)).setText(question);
        StandIn.click(robot.findViewById(R.id.sendMessageView));
    }

    /** Waits for the robot's greeting: its lines are posted one a second once the chat has started. */
    private static void greeted(RecyclerView list) {
        // Reads the adapter's data rather than views, so greeting lines count even when their rows
        // are not laid out.
        SmartRobotChatMessageListAdapt adapter = (SmartRobotChatMessageListAdapt) list.getAdapter();
        StandIn.waitFor("greeting", () -> {
            // Each check advances the main looper's clock by 500 ms, so greeting lines posted one
            // a second become due while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return adapter.getData().stream().anyMatch(RobotChatMessage.MessageContentBean::isbSmartAgentWelcomMessage);
        });
    }

    @Test
    public void robotAnswersFromTheFaqAndTheAnswerIsRatedOnce() {
        SmartAgentActivity screen = open("chat-robot-1");
        View robot = ChatSupport.fragment(screen, CooperationSmartChatFragment.class).getView();
        // The quick question list being shown is the sign that the robot chat has loaded before a
        // question is typed.
        StandIn.waitFor("quick questions", () -> ChatSupport.shows(robot, "How do I cancel an order?"));

        ask(robot, "When will my parcel arrive, in how many days?");
        StandIn.waitFor("answer", () -> ChatSupport.shows(robot, "Most parcels arrive in 7 to 15 days"));
        // Sending clears the input field.
        assertEquals("", ((EditText) robot.findViewById(R.id.messageInputView)).getText().toString());

        RecyclerView list = robot.findViewById(R.id.recyclerView);
        // The rating buttons in the answer's row can appear after its text, so the test waits for
        // goodAccessView before reading it.
        StandIn.waitFor("the answer's rating", () -> ChatSupport.inRow(list, "Most parcels arrive", R.id.goodAccessView) != null);
        View solved = ChatSupport.inRow(list, "Most parcels arrive", R.id.goodAccessView);
        StandIn.click(solved);
        // Only rated answers carry isSolve, so a size of exactly 1 means the one tap stored one
        // rating.
        StandIn.waitFor("rating stored", () -> state.filter("robotAnswers", a -> a.has("isSolve")).size() == 1);
        JsonObject answer = state.filter("robotAnswers", a -> a.has("isSolve")).get(0);
        assertEquals(1, answer.get("isSolve").getAsInt());
        // The solved tap is also counted on the FAQ entry the answer came from, read here by its
        // id in chatFaqs.
        assertEquals(1, state.find("chatFaqs", "id", "31").get("solvedCount").getAsInt());
    }

    @Test
    public void robotAnswersOnlyWhatTheFaqHolds() {
        SmartAgentActivity screen = open("chat-robot-2");
        View robot = ChatSupport.fragment(screen, CooperationSmartChatFragment.class).getView();
        RecyclerView list = robot.findViewById(R.id.recyclerView);
        StandIn.waitFor("quick questions", () -> ChatSupport.shows(robot, "How do I cancel an order?"));
        // The greeting is awaited before rows is taken; greeting lines arriving later would
        // otherwise change the count the blank-input check compares against.
        greeted(list);
        int rows = list.getAdapter().getItemCount();

        // blank input is not sent
        ask(robot, "   ");
        // settle gives a wrongly sent blank message time to appear; an unchanged row count means
        // it was not sent.
        StandIn.settle(300);
        assertEquals(rows, list.getAdapter().getItemCount());

        // no FAQ word in the question: the robot says so
        ask(robot, "Bonjour zebra");
        StandIn.waitFor("no answer", () -> ChatSupport.shows(robot, "Sorry, I found no answer for"));

        // words that fit several entries equally: the robot lists them to choose from
        int shownRows = list.getAdapter().getItemCount();
        ask(robot, "parcel days");
        StandIn.waitFor("choices", () -> list.getAdapter().getItemCount() == shownRows + 2);
        RobotChatMessage.MessageContentBean reply = ((SmartRobotChatMessageListAdapt) list.getAdapter()).getItem(shownRows + 1);
        assertTrue(reply.isbQuickQuestionType());
        assertEquals(2, reply.getQuestionListBeanList().size());
        // The two choices must come in this order: shipping time first, tracking second.
        assertEquals("How long does shipping take?", reply.getQuestionListBeanList().get(0).getIndustryQuestion());
        assertEquals("How do I track my parcel?", reply.getQuestionListBeanList().get(1).getIndustryQuestion());
        // Offering choices must not rate anything, so no answer of this account may carry isSolve.
        assertTrue(state.filter("robotAnswers", a -> true).stream().noneMatch(a -> a.has("isSolve") && "chat-robot-2".equals(a.get("loginName").getAsString())));
    }

    @Test
    public void ordersAreTrackedByTheirNumbers() {
        SmartAgentActivity screen = open("chat-robot-3");
        tab(screen, 1);
        View search = ChatSupport.fragment(screen, com.cj.dropshipping.general.fragment.chat.OrderTranslateSearchFragment.class).getView();
        ((EditText) search.findViewById(R.id.orderNumberInputView)).setText("CJ-NOPE-1");
        StandIn.click(search.findViewById(R.id.searchOrderView));
        StandIn.waitFor("nothing found", () -> search.findViewById(R.id.emptyResultLayout).getVisibility() == View.VISIBLE);

        ((EditText) search.findViewById(R.id.orderNumberInputView)).setText("CJ-NOPE-1\nCJ-T-8101");
        StandIn.click(search.findViewById(R.id.searchOrderView));
        RecyclerView results = search.findViewById(R.id.orderTranslateRecyclerView);
        StandIn.waitFor("found", () -> results.getVisibility() == View.VISIBLE && StandIn.row(results, "CJ-T-8101") != null);
        assertEquals(1, results.getAdapter().getItemCount());

        // Tapping the result opens the detail fragment inside the same screen; its route text is
        // awaited before going back.
        StandIn.click(StandIn.row(results, "CJ-T-8101"));
        com.cj.dropshipping.general.fragment.chat.OrderTranslateDetailFragment detail =
                ChatSupport.fragment(screen, com.cj.dropshipping.general.fragment.chat.OrderTranslateDetailFragment.class);
        StandIn.waitFor("route", () -> ChatSupport.shows(detail.getView(), "Delivered to the recipient"));
        screen.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After back and an idle, the detail is either being removed or already detached, and the
        // screen stays open.
        assertTrue(detail.isRemoving() || !detail.isAdded());
        assertFalse(screen.isFinishing());
    }

    /** An order whose destination is not known yet is listed, its destination left blank. */
    @Test
    public void anOrderWithoutADestinationIsListed() {
        JsonObject order = state.find("trackedOrders", "cjorder_id", "CJ-T-8102");
        // remove returns the old destcode, which the finally block puts back, so the order record
        // gets its field back even when an assertion fails.
        JsonElement destination = order.remove("destcode");
        try {
            SmartAgentActivity screen = open("chat-robot-5");
            tab(screen, 1);
            View search = ChatSupport.fragment(screen, com.cj.dropshipping.general.fragment.chat.OrderTranslateSearchFragment.class).getView();
            ((EditText) search.findViewById(R.id.orderNumberInputView)).setText("CJ-T-8102");
            StandIn.click(search.findViewById(R.id.searchOrderView));
            RecyclerView results = search.findViewById(R.id.orderTranslateRecyclerView);
            StandIn.waitFor("found", () -> results.getVisibility() == View.VISIBLE && StandIn.row(results, "CJ-T-8102") != null);
            // A missing destination is shown as an empty string in toCountryView, not as
            // placeholder text.
            assertEquals("", ((TextView) StandIn.row(results, "CJ-T-8102").findViewById(R.id.toCountryView)).getText().toString());
        } finally {
            order.add("destcode", destination);
        }
    }

    @Test
    public void faqIsSearchedAndAnAnswerCounted() {
        SmartAgentActivity screen = open("chat-robot-4");
        // Page 2 holds the FAQ; its first tag's questions are shown without any search.
        tab(screen, 2);
        View faq = ChatSupport.fragment(screen, com.cj.dropshipping.general.fragment.chat.OrderSmartAgentFAQFragment.class).getView();
        StandIn.waitFor("first tag's questions", () -> ChatSupport.shows(faq, "Can I order a product sample?"));
        EditText search = faq.findViewById(R.id.et_search);
        search.setText("refund");
        // Sends the keyboard's search action the way the search key would; setting the text alone
        // starts no search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = faq.findViewById(R.id.orderTranslateRecyclerView);
        // The search must filter: the refund question is listed while the shipping question is
        // gone.
        StandIn.waitFor("found", () -> StandIn.row(list, "How do I ask for a refund?") != null && StandIn.row(list, "How long does shipping take?") == null);

        // solvedCount may be absent on the entry, and absent counts as 0, so the wait below
        // expects exactly one more than this.
        int before = state.find("chatFaqs", "id", "33").has("solvedCount") ? state.find("chatFaqs", "id", "33").get("solvedCount").getAsInt() : 0;
        View row = StandIn.row(list, "How do I ask for a refund?");
        // Expands the row by tapping baseItemLayout when the row has one, else the row itself; the
        // row is looked up again after the tap because it can be rebound.
        StandIn.click(row.findViewById(R.id.baseItemLayout) != null ? row.findViewById(R.id.baseItemLayout) : row);
        View solved = StandIn.row(list, "How do I ask for a refund?").findViewById(R.id.tv_solved);
        StandIn.click(solved);
        StandIn.waitFor("counted", () -> state.find("chatFaqs", "id", "33").has("solvedCount")
                && state.find("chatFaqs", "id", "33").get("solvedCount").getAsInt() == before + 1);

        search.setText("zebra");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A word in no entry must show the empty result layout.
        StandIn.waitFor("empty", () -> faq.findViewById(R.id.emptyResultLayout).getVisibility() == View.VISIBLE);
    }
}
