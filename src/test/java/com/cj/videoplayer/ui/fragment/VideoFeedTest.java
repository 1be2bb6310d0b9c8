/*
 * Drives the video feed fragment reached from MainActivity under Robolectric: playing, collecting,
 * disliking, commenting and the prompts tied to the feed's reply codes. Each test starts from the
 * State set in setUp and usually signs in a new account through VideoSupport. It opens the feed
 * with openFeedShowing, then taps views and waits until the stored video or comment records and
 * the current page agree. actions opens the long-press dialog used for dislikes, playing reads a
 * page's play state from two views, and count reads the collect count shown on the current page.
 */
package com.cj.videoplayer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.video.VideoSupport;
import com.cj.videoplayer.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.State;

/** The video feed on the Elites tab: play, collect, dislike, comments and the feed's reply codes. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    /**
     * A fresh State per test, set in setUp and used by every test for seeding and checks.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        VideoSupport.playableMedia();
    }

    /**
     * Builds a new MainActivity on every call, so a second call loads the feed from the start; it
     * waits until the current page shows the product name prefixed with "@".
     */
    private NewVideoPlayFragment openFeedShowing(String productName) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewVideoPlayFragment feed = VideoSupport.openFeed(main);
        StandIn.waitFor("feed shows " + productName, () -> VideoSupport.currentPage(feed) != null
                && StandIn.shows(VideoSupport.currentPage(feed), "@" + productName));
        return feed;
    }

    /** A long press on the video opens its action dialog. */
    private static Dialog actions(NewVideoPlayFragment feed) {
        // Only ACTION_DOWN is sent, with no ACTION_UP, and 1000 ms of looper time pass, so the
        // press is held long enough to count as long; the dialog is then read as ShadowDialog's
        // latest.
        View gestures = feed.getView().findViewById(R.id.gestureLayout);
        long now = SystemClock.uptimeMillis();
        gestures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A page counts as playing only when both the thumbnail and the error view are GONE; a page
     * still showing either is not playing.
     */
    private static boolean playing(View page) {
        return page.findViewById(R.id.thumbImageView).getVisibility() == View.GONE
                && page.findViewById(R.id.videoErrorView).getVisibility() == View.GONE;
    }

    /**
     * The tests apply parseInt to this text, so the view must show a plain number.
     */
    private static String count(NewVideoPlayFragment feed) {
        return ((TextView) VideoSupport.currentPage(feed).findViewById(R.id.collectProductCountView)).getText().toString();
    }

    @Test
    public void signedInUserWatchesAndCollectsTheFirstVideo() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        JsonObject video = state.find("videos", "videoId", "vd-501");
        // The play count is read before the feed opens; the later wait expects exactly one more.
        int plays = video.get("playCount").getAsInt();
        NewVideoPlayFragment feed = openFeedShowing("Enamel Camp Mug");
        // The collect count shown before any tap is the base for the count expected after it.
        int before = Integer.parseInt(count(feed));
        View page = VideoSupport.currentPage(feed);
        assertTrue(StandIn.texts(page).toString(), StandIn.shows(page, "Rey Maker"));
        StandIn.waitFor("video plays", () -> playing(VideoSupport.currentPage(feed)));
        StandIn.waitFor("play counted", () -> video.get("playCount").getAsInt() == plays + 1);

        page.findViewById(R.id.collectProductView).performClick();
        // collectedBy must then contain the new account's id, and the shown count must rise by
        // exactly one.
        StandIn.waitFor("collected", () -> video.getAsJsonArray("collectedBy").toString().contains(me.get("id").getAsString()));
        VideoSupport.settle("count shown", () -> String.valueOf(before + 1).equals(count(feed)));
    }

    /** Collect then uncollect; the next feed answer carries the user's collect flag. A video without a play address shows the error mark. */
    @Test
    public void collectTogglesAndVideoWithoutAddressShowsError() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        String id = me.get("id").getAsString();
        // collectedBy is held by reference, so the waits see the server's changes to video vd-501.
        JsonArray collectedBy = state.find("videos", "videoId", "vd-501").getAsJsonArray("collectedBy");
        NewVideoPlayFragment feed = openFeedShowing("Enamel Camp Mug");
        int before = Integer.parseInt(count(feed));
        VideoSupport.currentPage(feed).findViewById(R.id.collectProductView).performClick();
        StandIn.waitFor("collected", () -> collectedBy.toString().contains(id));
        // For example, if the count read 3 before, it must read 4 after this collect and 3 again
        // after the uncollect below.
        VideoSupport.settle("collect shown", () -> String.valueOf(before + 1).equals(count(feed)));
        VideoSupport.currentPage(feed).findViewById(R.id.collectProductView).performClick();
        StandIn.waitFor("uncollected", () -> !collectedBy.toString().contains(id));
        VideoSupport.settle("uncollect shown", () -> String.valueOf(before).equals(count(feed)));

        // The third video has no play address yet: its page shows the error mark.
        VideoSupport.pager(feed).setCurrentItem(2);
        // Index 2 is the third page; the wait first needs that page created and showing its
        // product before its error view is checked.
        VideoSupport.settle("third page", () -> VideoSupport.page(feed, 2) != null && StandIn.shows(VideoSupport.page(feed, 2), "@Pop-up Beach Tent"));
        VideoSupport.settle("error mark", () -> VideoSupport.page(feed, 2).findViewById(R.id.videoErrorView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dislikedVideoLeavesTheFeed() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        NewVideoPlayFragment feed = openFeedShowing("Enamel Camp Mug");
        // The action dialog comes from a long press on the current video, the Enamel Camp Mug
        // page.
        Dialog actions = actions(feed);
        actions.findViewById(R.id.iv_dislike).performClick();
        StandIn.waitFor("disliked", () -> state.find("videos", "videoId", "vd-501").getAsJsonArray("dislikedBy").toString().contains(me.get("id").getAsString()));
        // After the dislike, the current page must move on to the next product.
        VideoSupport.settle("next video shown", () -> StandIn.shows(VideoSupport.currentPage(feed), "@Insulated Steel Flask"));

        // A new visit starts the feed again, without the disliked video.
        openFeedShowing("Insulated Steel Flask");
    }

    /** Disliking the only video of the feed just after collecting it leaves an empty feed, without a crash. */
    @Test
    public void dislikingTheLastVideoRightAfterCollectingIt() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        String id = me.get("id").getAsString();
        // Every video except vd-501 is marked disliked by the new account before the feed opens,
        // so the feed starts with vd-501 as its only video.
        for (JsonObject v : state.filter("videos", v -> !"vd-501".equals(v.get("videoId").getAsString()))) {
            v.getAsJsonArray("dislikedBy").add(id);
        }
        NewVideoPlayFragment feed = openFeedShowing("Enamel Camp Mug");
        // The dialog is opened before collecting, so its dislike view can be tapped later without
        // another long press.
        Dialog actions = actions(feed);

        VideoSupport.currentPage(feed).findViewById(R.id.collectProductView).performClick();
        // The heart animates until the redraw 500 ms after the answer, and idle() would run its frames
        // up to that redraw: step one task at a time, so the dislike lands inside those 500 ms.
        long end = System.currentTimeMillis() + 45000;
        // Runs one main-looper task per round until the "Added to favorites" toast appears, giving
        // up after 45 seconds of wall-clock time; the assertion below then fails if the toast
        // never came.
        while (!"Added to favorites".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        actions.findViewById(R.id.iv_dislike).performClick();
        StandIn.waitFor("disliked", () -> state.find("videos", "videoId", "vd-501").getAsJsonArray("dislikedBy").toString().contains(id));
        // 500 ms of looper time let the work after the dislike run; the pager adapter must then
        // hold no pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, VideoSupport.pager(feed).getAdapter().getCount());
    }

    /** 666 for a guest asking for more, 888 for an account subscribed to nothing, 121 when only blocked accounts have videos. */
    @Test
    public void feedReplyCodes() {
        // No account is signed in yet, so this is a guest's feed; autoRefresh on the
        // SmartRefreshLayout asks it for more videos.
        NewVideoPlayFragment guestFeed = openFeedShowing("Enamel Camp Mug");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) guestFeed.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        StandIn.waitFor("sign-in prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sign in to watch more videos"));

        JsonObject unsubscribed = VideoSupport.signInNewAccount(state);
        // The account object returned by signInNewAccount is given an empty subscription list in
        // place before the next MainActivity opens the feed.
        unsubscribed.add("subscribeCategoryIds", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoSupport.openFeed(main);
        StandIn.waitFor("subscribe prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Subscribe to some categories"));

        JsonObject blocker = VideoSupport.signInNewAccount(state);
        // Collects one creator key per video with status "1": the fixed key the code uses for
        // videoType "2", and createUserId for every other type.
        java.util.Set<String> creators = new java.util.HashSet<>();
        for (JsonObject v : state.filter("videos", v -> "1".equals(v.get("status").getAsString()))) {
            creators.add("2".equals(v.get("videoType").getAsString()) ? "CJ" : v.get("createUserId").getAsString());
        }
        // One "blockedAccounts" record per creator, with the blocker's id as userId and the
        // creator key as shieldAccountId; the HashSet keeps a creator with several videos from
        // being added twice.
        for (String creator : creators) {
            JsonObject block = new JsonObject();
            block.addProperty("userId", blocker.get("id").getAsString());
            block.addProperty("shieldAccountId", creator);
            state.list("blockedAccounts").add(block);
        }
        MainActivity blockedMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewVideoPlayFragment blockedFeed = VideoSupport.openFeed(blockedMain);
        // In the blocked case the feed shows its blockLayout rather than a dialog.
        StandIn.waitFor("unblock prompt", () -> blockedFeed.getView().findViewById(R.id.blockLayout).getVisibility() == View.VISIBLE);
    }

    /** A comment needs text of at least 5 characters; one comment per product; the list shows it. */
    @Test
    public void commentRules() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        NewVideoPlayFragment feed = openFeedShowing("Enamel Camp Mug");
        VideoSupport.currentPage(feed).findViewById(R.id.commentProductView).performClick();
        StandIn.waitFor("comments", () -> ShadowDialog.getLatestDialog() != null
                && StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Does the enamel chip easily?"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The input and the send view belong to the comment dialog; they are found once and reused
        // for every attempt.
        TextView input = dialog.findViewById(R.id.silenceCommentInputView);
        View send = dialog.findViewById(R.id.silenceCommentSendView);

        // Three spaces must give the empty-comment toast, so the text counts as empty once
        // whitespace is set aside, before the length rule applies.
        input.setText("   ");
        send.performClick();
        assertEquals("Please add your comment", ShadowToast.getTextOfLatestToast());
        // "Nice" has 4 characters, one under the 5 needed, so the length toast shows and nothing
        // is stored, as the next assertion checks.
        input.setText("Nice");
        send.performClick();
        assertEquals("Please write at least 5 characters", ShadowToast.getTextOfLatestToast());
        assertTrue(state.filter("videoComments", c -> me.get("id").getAsString().equals(c.get("accountId").getAsString())).isEmpty());

        // This 21-character text passes both checks, so it must be stored under the account and
        // then show in the dialog.
        input.setText("Great mug for camping");
        send.performClick();
        StandIn.waitFor("comment stored", () -> !state.filter("videoComments", c -> me.get("id").getAsString().equals(c.get("accountId").getAsString())).isEmpty());
        StandIn.waitFor("comment listed", () -> StandIn.shows(dialog.getWindow().getDecorView(), "Great mug for camping"));

        // A second comment from the same account on this product is refused with a toast; one
        // record stays and the new text never appears.
        input.setText("Second thoughts on it");
        send.performClick();
        StandIn.waitFor("one comment only", () -> "You have commented on it before".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, state.filter("videoComments", c -> me.get("id").getAsString().equals(c.get("accountId").getAsString())).size());
        assertFalse(StandIn.shows(dialog.getWindow().getDecorView(), "Second thoughts on it"));
    }
}
