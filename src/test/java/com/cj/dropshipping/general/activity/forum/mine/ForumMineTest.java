/*
 * Tests the forum profile screens. One test opens another user's profile, which must hide the edit
 * control, and then the following list. The other seeds an article with a reply from another user,
 * reaches its author's profile from the forum feed and tries to delete the article. The article
 * must stay and a pending delete request must be stored instead. That test then edits the work,
 * nickname and industry fields through their own screens and checks each saved value, including
 * that the nickname survives the later industry save.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditIndustryActivity;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditSingleForumUserInfoActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.ve.forum.ForumFeedTest;
import com.cj.dropshipping.general.fragment.ve.forum.ForumMainFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/** Forum profile, follows and fans; deleting one's own post; editing one's industry, work and nickname. */
@RunWith(RobolectricTestRunner.class)
public class ForumMineTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void otherProfileShowsAndFollowing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened for id 1003; the edit control is expected to be gone on this profile.
        ForumMineActivity.startActivityInstance(main, "1003", true);
        ForumMineActivity profile = StandIn.next(main, ForumMineActivity.class);
        StandIn.waitFor("profile", () -> StandIn.shows(profile.getWindow().getDecorView(), "Lee Maker"));
        assertEquals(View.GONE, profile.findViewById(R.id.editPersonInfoView).getVisibility());

        AttentionActivity.startActivityInstance(main, "ATTENTION_TYPE_MINE_ATTENTION");
        AttentionActivity following = StandIn.next(main, AttentionActivity.class);
        StandIn.waitFor("following list", () -> StandIn.shows(following.findViewById(R.id.recyclerView), "Sam Seller"));
    }

    /** A post others replied to is not deleted: 606 leads to the delete request. */
    @Test
    public void deletingAnAnsweredPostAsksForADeleteRequest() {
        // The returned record's id ties together the seeded comment, the check that the article
        // still exists and the delete-request lookup.
        String id = ForumFeedTest.addArticle(state, "1001", 3, "How long does shipping to Canada take?", "<p>Two weeks by sea mail for me.</p>", "12", "2003", "2099-01-02 00:00:00").get("id").getAsString();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", state.newId());
        comment.addProperty("articleId", id);
        comment.addProperty("userId", "1002");
        comment.addProperty("content", "Mine took ten days.");
        comment.addProperty("createTime", "2099-01-02 01:00:00");
        state.list("forumComments").add(comment);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMainFragment forum = ForumFeedTest.openForum(main);
        // Robolectric only records the intent started by tapping the author name, so the profile
        // is built by hand from that intent. Its extra must carry id 1001.
        ForumFeedTest.row(forum, "My first month of dropshipping").findViewById(R.id.authorNameView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1001", intent.getStringExtra("START_ACTIVITY_INTENT"));
        ForumMineActivity mine = Robolectric.buildActivity(ForumMineActivity.class, intent).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The own article's content showing in the list is the sign that it has loaded.
        StandIn.waitFor("own answers", () -> StandIn.shows(list, "Two weeks by sea mail for me."));

        View row = list.getChildAt(0);
        // The row's delete control, the profile's article-delete control and the dialog's confirm
        // are tapped in that order to reach the delete call.
        row.findViewById(R.id.forumMineOperateDeleteView).performClick();
        mine.findViewById(R.id.articleDeleteView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        // Instead of deleting, the latest dialog must show the delete-question hint while the
        // article stays stored.
        StandIn.waitFor("apply dialog", () -> ShadowDialog.getLatestDialog().isShowing()
                && StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mine.getString(R.string.forum_hint_delete_question)));
        assertNotNull("still there", state.find("forumArticles", "id", id));
        // Cancel on that dialog is expected to file the delete request, stored with status
        // "pending".
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelView).performClick();
        StandIn.waitFor("delete request", () -> state.find("forumDeleteRequests", "articleId", id) != null);
        assertTrue(state.find("forumDeleteRequests", "articleId", id).get("status").getAsString().equals("pending"));

        // editing the own profile's industry lists the industries; its work is saved and shown
        assertTrue(mine.findViewById(R.id.editPersonInfoView).isShown());
        StandIn.click(mine.findViewById(R.id.editPersonInfoView));
        // StandIn.started supplies the intent the profile started. The edit screen is built from
        // it as a controller so it can be paused and resumed later.
        ActivityController<ForumMineEditActivity> edit = Robolectric.buildActivity(ForumMineEditActivity.class, StandIn.started(mine, ForumMineEditActivity.class)).setup();
        StandIn.click(edit.get().findViewById(R.id.ll_industry));
        // The industry screen opened here is kept open and used near the end, after the work and
        // nickname edits.
        EditIndustryActivity industry = StandIn.next(edit.get(), EditIndustryActivity.class);
        StandIn.waitFor("industry list", () -> StandIn.shows(industry, "Fashion"));
        StandIn.click(edit.get().findViewById(R.id.ll_work));
        EditSingleForumUserInfoActivity work = StandIn.next(edit.get(), EditSingleForumUserInfoActivity.class);
        ((EditText) work.findViewById(R.id.inputView)).setText("Engineer");
        StandIn.click(work.findViewById(R.id.enterView));
        StandIn.waitFor("work saved", work::isFinishing);
        assertEquals("Engineer", state.find("forumUsers", "id", "1001").get("jobName").getAsString());
        // Pausing and resuming the edit screen is expected to refresh it, so the saved work value
        // shows in the next assert.
        edit.pause().resume();
        assertTrue(StandIn.shows(edit.get().findViewById(R.id.tv_work), "Engineer"));

        // a new nickname stays after the next industry save
        StandIn.click(edit.get().findViewById(R.id.ll_nick));
        EditSingleForumUserInfoActivity nick = StandIn.next(edit.get(), EditSingleForumUserInfoActivity.class);
        ((EditText) nick.findViewById(R.id.inputView)).setText("Dana Makes");
        StandIn.click(nick.findViewById(R.id.enterView));
        StandIn.waitFor("nickname saved", nick::isFinishing);
        // The industry is picked after the nickname save. The asserts then require industryId "1"
        // and the new nickname together, so saving the industry must leave the new name in place.
        StandIn.click(StandIn.row(industry.findViewById(R.id.recyclerView), "Fashion"));
        StandIn.click(industry.findViewById(R.id.enterView));
        StandIn.waitFor("industry saved", industry::isFinishing);
        assertEquals("1", state.find("forumUsers", "id", "1001").get("industryId").getAsString());
        assertEquals("Dana Makes", state.find("forumUsers", "id", "1001").get("name").getAsString());
    }
}
