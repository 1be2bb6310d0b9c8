/*
 * Drives the agent rating screen through Robolectric and checks the grades and suggestions stored
 * in the state that StandIn.server() returns. form records the launch intent the way the chat menu
 * builds it, with one agent as the only member. fill builds the screen from that intent, picks
 * that agent in the picker dialog, sets the stars and the text, and taps submit without waiting.
 * Each test signs in a new account whose name keys the stored rows, so counts and lookups by
 * accountName only see that test's own submissions.
 */
package com.cj.dropshipping.general.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.service.IM.param.MemberParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.State;

/** Rating an agent from the agent chat: graded once, with a score; complaints and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class ChatRatingTest {

    /**
     * Reassigned in setUp before every test; all later lookups go through this reference.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** The rating form as the chat's menu opens it, for the customer and the agents in the chat. */
    private static Intent form(String type, String customer) {
        // The single member's login name is the label fill later taps in the picker dialog, so the
        // two must stay equal.
        ArrayList<MemberParam> members = new ArrayList<>();
        MemberParam agent = new MemberParam();
        agent.setId("ag1");
        agent.setLoginName("agent_lena");
        agent.setCustomerType(4);
        members.add(agent);
        MainActivity main = ChatSupport.main();
        ChatRatingActivity.startActivity(main, type, members, customer);
        // startActivity only records the intent on the main screen's shadow; returning it lets
        // each test build the rating screen itself, or reuse the intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ChatRatingActivity fill(Intent intent, float stars, String comment) {
        ChatRatingActivity screen = Robolectric.buildActivity(ChatRatingActivity.class, intent).setup().get();
        // Opening the agent picker shows a dialog, read back at once as the latest dialog, so no
        // other dialog may appear between the click and the read.
        StandIn.click(screen.findViewById(R.id.selectCustomerLayout));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView labels = picker.findViewById(R.id.contentRecyclerView);
        StandIn.click(StandIn.row(labels, "agent_lena"));
        // A negative star count leaves the rating bar as it opened, which the suggestion form
        // uses; zero sets an explicit empty rating that the grading rule must refuse.
        if (stars >= 0) {
            ((RatingBar) screen.findViewById(R.id.ratingBarView)).setRating(stars);
        }
        ((EditText) screen.findViewById(R.id.inputView)).setText(comment);
        // Only the tap happens here; callers wait on isFinishing or a toast, because the screen
        // reacts after the server answers.
        StandIn.click(screen.findViewById(R.id.submitView));
        return screen;
    }

    @Test
    public void agentIsRatedFromTheChatMenu() {
        StandIn.signInNew("chat-rate-1");
        ListMainChatActivity chat = AgentChatTest.open(null);
        StandIn.click(chat.findViewById(R.id.rightImageView));
        StandIn.click(chat.findViewById(R.id.chatRatingView));
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(intent);

        ChatRatingActivity screen = fill(intent, 4, "Quick and kind");
        // The screen finishes only after a successful submit, so waiting on it orders the toast
        // and state checks after the reply.
        StandIn.waitFor("rated", screen::isFinishing);
        assertEquals(screen.getString(R.string.suggest_upload_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(4, state.find("chatGrades", "accountName", "chat-rate-1").get("grade").getAsInt());
    }

    @Test
    public void anAgentIsGradedOnceAndOnlyWithAScore() {
        StandIn.signInNew("chat-rate-2");
        ChatRatingActivity noScore = fill(form(ChatRatingActivity.CHAT_RATTING_TYPE_RATING, "chat-rate-2"), 0, "No stars given");
        // Gives a submit time to reach the server if it were sent, so the null check below means
        // no grade was stored, not merely not yet.
        StandIn.settle(2000);
        assertNull(state.find("chatGrades", "accountName", "chat-rate-2"));
        assertFalse(noScore.isFinishing());

        ChatRatingActivity first = fill(form(ChatRatingActivity.CHAT_RATTING_TYPE_RATING, "chat-rate-2"), 5, "Very good");
        StandIn.waitFor("first grade", first::isFinishing);
        // A second grade for the same account: the wait below expects the already-rated toast,
        // while the count stays 1 and the stored grade stays 5, not 1.
        ChatRatingActivity second = fill(form(ChatRatingActivity.CHAT_RATTING_TYPE_RATING, "chat-rate-2"), 1, "Changed my mind");
        StandIn.waitFor("refused", () -> second.getString(R.string.toast_you_rated_this_customer_service).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(1, state.filter("chatGrades", g -> "chat-rate-2".equals(g.get("accountName").getAsString())).size());
        assertEquals(5, state.find("chatGrades", "accountName", "chat-rate-2").get("grade").getAsInt());
    }

    @Test
    public void suggestionIsStoredAndNeedsAnAgent() {
        StandIn.signInNew("chat-rate-3");
        // -1 skips the rating bar, since a suggestion is sent with no score; the stored type is
        // then read as "Suggestion".
        ChatRatingActivity screen = fill(form(ChatRatingActivity.CHAT_RATTING_TYPE_SUGGESTION, "chat-rate-3"), -1, "Please answer at weekends too");
        StandIn.waitFor("sent", screen::isFinishing);
        assertEquals("Suggestion", state.find("chatSuggestions", "accountName", "chat-rate-3").get("type").getAsString());

        // without a chosen agent the form is not sent
        ChatRatingActivity unnamed = Robolectric.buildActivity(ChatRatingActivity.class, form(ChatRatingActivity.CHAT_RATTING_TYPE_SUGGESTION, "chat-rate-3")).setup().get();
        ((EditText) unnamed.findViewById(R.id.inputView)).setText("Second idea");
        // No agent was picked on this form, so submit must leave it open and store nothing; the
        // suggestion count stays at 1.
        StandIn.click(unnamed.findViewById(R.id.submitView));
        assertFalse(unnamed.isFinishing());
        assertEquals(1, state.filter("chatSuggestions", g -> "chat-rate-3".equals(g.get("accountName").getAsString())).size());
    }
}
