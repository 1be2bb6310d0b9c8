/*
 * Seeds one message for user 1001 with readStatus 2 into forumMessages, then opens the message
 * list from the main activity. Tapping the row must start the profile activity and change that
 * message's readStatus to 1. The mark-all control must then be enabled, and after it is tapped no
 * message for user 1001 may keep a status other than 1.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** Forum messages: read one, read all. */
@RunWith(RobolectricTestRunner.class)
public class ForumMessagesTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void readOneThenReadAll() {
        // The seeded object itself is added to the list. The later wait reads readStatus straight
        // from it, so it succeeds only if the update changes this same object.
        JsonObject mine = new JsonObject();
        mine.addProperty("id", state.newId());
        mine.addProperty("toUserId", "1001");
        mine.addProperty("userId", "1002");
        mine.addProperty("operationType", 1);
        mine.addProperty("questionId", "");
        mine.addProperty("detailId", 1002);
        mine.addProperty("content", "A test follower message");
        mine.addProperty("readStatus", 2);
        mine.addProperty("createTime", "2099-01-01 00:00:00");
        state.list("forumMessages").add(mine);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMineMessageListActivity.startActivityInstance(main);
        ForumMineMessageListActivity list = StandIn.next(main, ForumMineMessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("messages", () -> StandIn.shows(rv, "A test follower message"));

        // Row 0 is expected to be this message; the assert catches any other seeded message that
        // would come first.
        View first = rv.getChildAt(0);
        assertTrue(StandIn.shows(first, "A test follower message"));
        first.performClick();
        assertEquals(ForumMineActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        StandIn.waitFor("read one", () -> mine.get("readStatus").getAsInt() == 1);

        View markAll = list.findViewById(R.id.markAllMessageReadStatusView);
        assertTrue(markAll.isEnabled());
        markAll.performClick();
        // The filter collects every message for user 1001 whose status is not 1, so messages
        // seeded outside this test must be marked as well.
        StandIn.waitFor("read all", () -> state.filter("forumMessages", m -> m.get("toUserId").getAsString().equals("1001") && m.get("readStatus").getAsInt() != 1).isEmpty());
    }
}
