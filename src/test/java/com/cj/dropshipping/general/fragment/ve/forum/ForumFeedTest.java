/*
 * Drives MainActivity into the Elites tab's forum page under Robolectric and checks what the feed
 * lists and what taps write into the State returned by StandIn.server(). openForum selects the
 * forum tab and waits until a known post is listed. row finds a laid-out row by its text, and
 * addArticle appends a post record before the activity starts. Each test gets its State, signs in
 * or stays a guest, builds MainActivity, then taps views and waits until the stored JSON records
 * or the screen change.
 */
package com.cj.dropshipping.general.fragment.ve.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.video.VideoSupport;
import com.cj.dropshipping.general.fragment.ve.ElitesFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.cj.accountmoudle.ui.activity.LoginActivity;
import com.cj.dropshipping.general.activity.forum.login.ForumLoginGuideActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.State;

/** The Elites tab's forum page and the forum feed. */
@RunWith(RobolectricTestRunner.class)
public class ForumFeedTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    /** Opens Main, the Elites tab and its forum page; returns the forum fragment once posts show. */
    public static ForumMainFragment openForum(MainActivity main) {
        ElitesFragment elites = VideoSupport.openElites(main);
        TabLayout tabs = elites.getView().findViewById(R.id.tabLayout);
        // The forum is reached by index 1 below, so this first checks that the tab layout shows a
        // "Forum" label at all.
        assertTrue(StandIn.shows(tabs, "Forum"));
        tabs.getTabAt(1).select();
        // Idling the main looper runs the tab change and its fragment transaction, so the child
        // fragment can be found by class on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        ForumMainFragment forum = VideoSupport.fragment(elites.getChildFragmentManager(), ForumMainFragment.class);
        assertNotNull("forum page", forum);
        // The fragment's view and its list fill in after the selection, so this waits until a post
        // title from the seeded data appears in the recycler view.
        StandIn.waitFor("forum posts", () -> forum.getView() != null && StandIn.shows(forum.getView().findViewById(R.id.recyclerView), "Finding a reliable supplier"));
        return forum;
    }

    /**
     * Only the list's attached children are searched, so a post outside the laid-out area is not
     * found.
     */
    public static View row(ForumMainFragment forum, String title) {
        RecyclerView list = forum.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        // The error message carries StandIn.texts of the whole list, so a failure shows what the
        // feed listed instead.
        throw new AssertionError("no row " + title + " in " + StandIn.texts(list));
    }

    /** Seeds a forum post (article 1, question 2 or answer 3) under one topic, with no likes, collects or follows yet. */
    public static JsonObject addArticle(State state, String userId, int articleType, String title, String content,
                                        String topicId, String questionId, String updateTime) {
        JsonObject article = new JsonObject();
        article.addProperty("id", state.newId());
        article.addProperty("userId", userId);
        article.addProperty("articleType", articleType);
        article.addProperty("title", title);
        article.addProperty("content", content);
        article.addProperty("mainImg", "");
        article.addProperty("videos", "");
        JsonArray topics = new JsonArray();
        // topicIds is an array holding just the one topicId passed in.
        topics.add(topicId);
        article.add("topicIds", topics);
        article.addProperty("questionId", questionId);
        article.addProperty("updateTime", updateTime);
        article.addProperty("views", 0);
        // These empty arrays are where likes, collects and follows land, and the returned object
        // is the stored record itself; followingTooOftenIsRefused reads its followedBy later and
        // relies on the server changing this same object.
        article.add("zanBy", new JsonArray());
        article.add("collectedBy", new JsonArray());
        article.add("followedBy", new JsonArray());
        state.list("forumArticles").add(article);
        return article;
    }

    @Test
    public void signedInUserSeesFeedAndCollectsAnArticle() {
        State state = StandIn.server();
        StandIn.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMainFragment forum = openForum(main);
        View list = forum.getView().findViewById(R.id.recyclerView);
        // The assertion message is the list's texts, so a failure shows what the feed did list.
        assertTrue(StandIn.texts(list).toString(), StandIn.shows(list, "Packing tips for fragile items"));
        // the post's date as the server stored it
        assertTrue(StandIn.shows(row(forum, "Finding a reliable supplier"), "Sat, Mar 02, 2024 09:30"));

        // On this post the supportView tap is expected to collect, while likeOnAnAnswerToggles
        // expects the same view id to like an answer; the check reads article 2002 in the seeded
        // data.
        row(forum, "Finding a reliable supplier").findViewById(R.id.supportView).performClick();
        // Waiting for exactly one entry means a duplicate collect record would also keep the wait
        // from passing.
        StandIn.waitFor("collected", () -> state.find("forumArticles", "id", "2002").getAsJsonArray("collectedBy").size() == 1);
    }

    /** Editing the followed topics: a topic tapped in the all-topics list is followed. */
    @Test
    public void editTopicsAddsATopic() {
        State state = StandIn.server();
        StandIn.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMainFragment forum = openForum(main);
        // Lets the feed's first loads land before the topic editor opens, as in
        // followingTooOftenIsRefused.
        StandIn.settle(1500);
        forum.getView().findViewById(R.id.editMineTopicView).performClick();
        // The topic editor is a dialog, so it is taken from ShadowDialog's latest dialog rather
        // than from the fragment's view.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView all = dialog.findViewById(R.id.allTopicRecyclerView);
        // The dialog's recycler view is laid out first so its rows can be read and tapped by text.
        StandIn.layout(all);
        assertTrue(StandIn.texts(all).toString(), StandIn.shows(all, "Marketing"));
        StandIn.row(all, "Marketing").performClick();
        // The check reads the JSON text of user 1001's topicIds, so it passes once any stored
        // entry contains "13".
        StandIn.waitFor("topic followed", () -> state.find("forumUsers", "id", "1001").getAsJsonArray("topicIds").toString().contains("13"));
    }

    /** A signed-in account that has no forum topics yet is sent to the topic guide (607). */
    @Test
    public void accountWithoutTopicsIsSentToTopicGuide() {
        // The account's id and login name come from state.newId(), so this account is new to the
        // State.
        State state = StandIn.server();
        JsonObject account = new JsonObject();
        String id = "u" + state.newId();
        account.addProperty("id", id);
        account.addProperty("userId", id);
        account.addProperty("loginName", "forum_new_" + id);
        account.addProperty("name", "New Member");
        account.addProperty("email", id + "@mail.example");
        state.list("accounts").add(account);
        StandIn.signIn(account);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openForum is not used here because it waits for posts this account never reaches; tab 1
        // is selected directly on the next line.
        ElitesFragment elites = VideoSupport.openElites(main);
        ((TabLayout) elites.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        StandIn.waitFor("topic guide", () -> {
            // peekNextStartedActivity leaves the intent in the queue, so repeated polls keep
            // seeing the same started screen.
            android.content.Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && ForumLoginGuideActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Liking an answer in the feed, then taking the like back. */
    @Test
    public void likeOnAnAnswerToggles() {
        State state = StandIn.server();
        StandIn.signIn();
        // zanBy is taken before the activity starts and read later by reference, so the waits see
        // the server's changes to the article 2004 record.
        JsonArray zanBy = state.find("forumArticles", "id", "2004").getAsJsonArray("zanBy");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMainFragment forum = openForum(main);
        View like = row(forum, "About eight days").findViewById(R.id.supportView);
        like.performClick();
        StandIn.waitFor("liked", () -> zanBy.toString().contains("1001"));
        // The row is looked up again before each use; after the like, its supportView must show
        // "1".
        StandIn.waitFor("like shown", () -> StandIn.shows(row(forum, "About eight days").findViewById(R.id.supportView), "1"));
        row(forum, "About eight days").findViewById(R.id.supportView).performClick();
        StandIn.waitFor("like taken back", () -> !zanBy.toString().contains("1001"));
    }

    /** Following a question too often in a short time answers 608 and changes nothing. */
    @Test
    public void followingTooOftenIsRefused() {
        State state = StandIn.server();
        StandIn.signIn();
        // A question (type 2) by user 1002 is added before MainActivity starts, so the first feed
        // load already lists it.
        JsonObject q = addArticle(state, "1002", 2, "Which label printer do you use?", "Looking for a small one.", "14", "", "2099-01-01 00:00:00");
        JsonArray followedBy = q.getAsJsonArray("followedBy");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMainFragment forum = openForum(main);
        // let the feed's first loads (all posts, then the followed topics' tabs) land before tapping
        StandIn.settle(1500);
        // Three taps alternate the follow: the first follows (size 0 to 1), the second unfollows
        // (1 to 0), the third follows again (0 to 1); each round waits until both the stored size
        // and the commentView selected state flip from the value read before the tap.
        for (int i = 0; i < 3; i++) {
            boolean following = followedBy.size() == 1;
            row(forum, "Which label printer").findViewById(R.id.commentView).performClick();
            StandIn.waitFor("follow change " + i, () -> (followedBy.size() == 1) != following
                    && row(forum, "Which label printer").findViewById(R.id.commentView).isSelected() != following);
        }
        assertEquals(1, followedBy.size());
        // The fourth tap in the same short time must be refused with the toast, leaving the follow
        // from the third tap in place.
        row(forum, "Which label printer").findViewById(R.id.commentView).performClick();
        StandIn.waitFor("refused", () -> "Operate too much".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, followedBy.size());
    }

    /** A guest sees the feed; liking asks for sign-in. */
    @Test
    public void guestSeesFeedAndIsAskedToSignIn() {
        // The JSON text of article 2002's collectedBy is taken before any screen opens, to compare
        // after the guest's tap.
        String before = StandIn.server().find("forumArticles", "id", "2002").getAsJsonArray("collectedBy").toString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumMainFragment forum = openForum(main);
        // Takes one started intent off the queue, so the next getNextStartedActivity returns the
        // screen the tap starts.
        shadowOf(main).getNextStartedActivity();
        row(forum, "Finding a reliable supplier").findViewById(R.id.supportView).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idling runs any work queued by the tap before checking that the stored collects did not
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, StandIn.server().find("forumArticles", "id", "2002").getAsJsonArray("collectedBy").toString());
    }
}
