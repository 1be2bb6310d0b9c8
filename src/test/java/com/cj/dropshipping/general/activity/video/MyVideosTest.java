/*
 * Exercises the my-videos screen reached from the Mine tab, whose tabs the tests use as 0 uploads,
 * 1 favorites, 2 drafts and 3 reviews. Each test signs in a new account through VideoSupport,
 * shapes the server state or the Realm drafts, opens the screen through ListingSupport.fromMine
 * and waits for rows to appear. Server effects are checked by polling the same JsonObjects and
 * JsonArrays held in the state, and Realm effects by reading drafts back through VideoManager.
 */
package com.cj.dropshipping.general.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.videoplayer.ui.fragment.NewVideoPlayFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** My videos (VideoManagementActivity from the Mine tab): uploads, favorites, drafts, reviews. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /**
     * Server state from StandIn.server(), replaced before each test; ownVideo and the tests add to
     * and read its lists.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** A video of the account in the server, with the review status given. */
    private JsonObject ownVideo(JsonObject me, String name, String status) {
        JsonObject v = new JsonObject();
        String id = state.newId();
        // newId must be digits, as it is parsed into the numeric id; the same value also tags
        // videoId and productUrl.
        v.addProperty("id", Integer.parseInt(id));
        v.addProperty("videoId", "vd-t-" + id);
        v.addProperty("videoType", "3");
        v.addProperty("productId", "");
        v.addProperty("productName", name);
        v.addProperty("productDescription", "");
        v.addProperty("productUrl", "https://m.shop.example/item/" + id);
        v.addProperty("sourceSupply", "China");
        v.addProperty("categoryName", "Sports & Outdoors");
        // Ties the video to the signed-in account, which is what puts it among that account's
        // uploads and reviews.
        v.addProperty("createUserId", me.get("id").getAsString());
        v.addProperty("fileURL", "");
        // Decides where the video shows: in these tests status 1 appears under uploads, status 2
        // stays out of uploads but shows under reviews, and a delete sets it to 0.
        v.addProperty("status", status);
        v.addProperty("playCount", 4);
        // Empty collectedBy and dislikedBy, so a test can add the account id to make the video a
        // favorite.
        v.add("collectedBy", new JsonArray());
        v.add("dislikedBy", new JsonArray());
        // Added to the live list, so the screens see it on their next load; the object is returned
        // for later edits.
        state.list("videos").add(v);
        return v;
    }

    private VideoManagementActivity openFromMineTab() {
        return ListingSupport.fromMine(R.id.mineVideoLayout, VideoManagementActivity.class);
    }

    private static RecyclerView list(VideoManagementActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Searches only the list's current child views, so a row not yet laid out is not found; the
     * error lists the texts that are shown.
     */
    private static View row(VideoManagementActivity screen, String text) {
        RecyclerView list = list(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + StandIn.texts(list));
    }

    private static void tab(VideoManagementActivity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    @Test
    public void userSeesUploadsAndCancelsFavorites() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        String id = me.get("id").getAsString();
        ownVideo(me, "Trail Water Filter", "1");
        ownVideo(me, "Camp Stove Kit", "2");
        // The account id goes into the collectedBy arrays of two videos already in the state,
        // making them its favorites; the arrays are kept to watch for the removal.
        JsonArray mug = state.find("videos", "videoId", "vd-501").getAsJsonArray("collectedBy");
        JsonArray tent = state.find("videos", "videoId", "vd-503").getAsJsonArray("collectedBy");
        mug.add(id);
        tent.add(id);

        VideoManagementActivity screen = openFromMineTab();
        StandIn.waitFor("uploads", () -> StandIn.shows(list(screen), "Trail Water Filter"));
        // Status 2 keeps Camp Stove Kit out of uploads; the list's texts are the failure message.
        assertTrue(StandIn.texts(list(screen)).toString(), !StandIn.shows(list(screen), "Camp Stove Kit"));

        tab(screen, 1);
        StandIn.waitFor("favorites", () -> StandIn.shows(list(screen), "Enamel Camp Mug") && StandIn.shows(list(screen), "Pop-up Beach Tent"));
        // Manage mode, select all, delete, then confirm in the dialog whose button comes from the
        // common module.
        StandIn.click(screen.findViewById(R.id.act_manage));
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_check_all)).setChecked(true);
        StandIn.click(screen.findViewById(R.id.btn_manage_delete));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(com.cj.common.R.id.confirmView));
        // The cancel has reached the server once the id is gone from both arrays; the emptied list
        // is checked on its own.
        StandIn.waitFor("favorites cancelled", () -> !mug.toString().contains(id) && !tent.toString().contains(id));
        StandIn.waitFor("list emptied", () -> list(screen).getAdapter().getItemCount() == 0);

        // Reviews list the status 2 video as well, with both review labels shown.
        tab(screen, 3);
        StandIn.waitFor("reviews", () -> StandIn.shows(list(screen), "Camp Stove Kit") && StandIn.shows(list(screen), "Under review")
                && StandIn.shows(list(screen), "Approved"));
    }

    /** An upload deleted on the server after the list showed it opens with the error mark, not an endless load. */
    @Test
    public void uploadGoneFromTheServerShowsTheErrorMark() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        JsonObject lantern = ownVideo(me, "Solar Camp Lantern", "1");
        lantern.addProperty("fileURL", "https://storage.shop.example/vod/vd-501.mp4");

        VideoManagementActivity screen = openFromMineTab();
        StandIn.waitFor("uploads", () -> StandIn.shows(list(screen), "Solar Camp Lantern"));
        // Removed only after the row is on screen, so the list still holds it while the server no
        // longer does.
        state.list("videos").remove(lantern);
        row(screen, "Solar Camp Lantern").findViewById(R.id.contentLayout).performClick();
        VideoPlayActivity player = StandIn.next(screen, VideoPlayActivity.class);
        NewVideoPlayFragment feed = VideoSupport.fragment(player.getSupportFragmentManager(), NewVideoPlayFragment.class);
        // Both the page and its error view are checked, since page 0 may not exist yet when
        // polling starts.
        VideoSupport.settle("error mark", () -> VideoSupport.page(feed, 0) != null
                && VideoSupport.page(feed, 0).findViewById(R.id.videoErrorView).getVisibility() == View.VISIBLE);
    }

    /** Deleting: nothing chosen asks for a choice; a row's delete removes the user's own video on the server; a draft kept in Realm shows in Drafts and is deleted there. */
    @Test
    public void deleteRulesAndDrafts() {
        JsonObject me = VideoSupport.signInNewAccount(state);
        JsonObject gone = ownVideo(me, "Folding Camp Chair", "1");
        VideoManagementBean draft = new VideoManagementBean();
        draft.setType(VideoManagementBean.TYPE_DRAFTS);
        draft.setPath("/sdcard/none.mp4");
        draft.setProductName("Draft Lantern Video");
        // blockingFirst waits for the save, so the draft is in Realm before the screen opens.
        new VideoManager(new RealmOperateHelper()).saveDraftsVideo(draft).blockingFirst();

        VideoManagementActivity screen = openFromMineTab();
        StandIn.waitFor("uploads", () -> StandIn.shows(list(screen), "Folding Camp Chair"));
        StandIn.click(screen.findViewById(R.id.act_manage));
        StandIn.click(screen.findViewById(R.id.btn_manage_delete));
        // With nothing checked, delete answers with this toast.
        assertEquals("Choose at least one video", ShadowToast.getTextOfLatestToast());
        StandIn.click(screen.findViewById(R.id.act_manage));

        // A row's own delete button; the server record's status turning to 0 and the row leaving
        // show it went through.
        row(screen, "Folding Camp Chair").findViewById(R.id.deleteView).performClick();
        StandIn.waitFor("deleted on the server", () -> "0".equals(gone.get("status").getAsString()));
        StandIn.waitFor("row removed", () -> !StandIn.shows(list(screen), "Folding Camp Chair"));

        tab(screen, 2);
        StandIn.waitFor("drafts", () -> StandIn.shows(list(screen), "Draft Lantern Video"));
        row(screen, "Draft Lantern Video").findViewById(R.id.deleteView).performClick();
        StandIn.waitFor("draft deleted", () -> !StandIn.shows(list(screen), "Draft Lantern Video"));
        // blockingFirst(null) yields null when no draft with that name is left, so null means the
        // Realm record is gone.
        assertEquals(null, new VideoManager(new RealmOperateHelper()).getDrafts(1, 100)
                .filter(d -> "Draft Lantern Video".equals(d.getProductName())).blockingFirst(null));
    }

    /** Editing a draft: it opens in the mix editor, new music is mixed in and the draft points at the new file, then it goes on to publishing with its form. */
    @Test
    public void draftOpensInTheEditorAndKeepsTheMix() throws java.io.IOException {
        VideoSupport.signInNewAccount(state);
        VideoSupport.playableMedia();
        java.io.File take = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "draft_take.mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(take)) {
            // 2048 bytes give the draft an existing file at its path for the mix editor to open.
            out.write(new byte[2048]);
        }
        VideoManagementBean draft = new VideoManagementBean();
        draft.setType(VideoManagementBean.TYPE_DRAFTS);
        draft.setPath(take.getAbsolutePath());
        draft.setProductName("Draft Kettle Video");
        draft.setProductLink("https://m.shop.example/item/kettle");
        // draft.getId() is read after this save to look the same draft up again below.
        new VideoManager(new RealmOperateHelper()).saveDraftsVideo(draft).blockingFirst();

        VideoManagementActivity screen = openFromMineTab();
        tab(screen, 2);
        StandIn.waitFor("drafts", () -> StandIn.shows(list(screen), "Draft Kettle Video"));
        row(screen, "Draft Kettle Video").findViewById(R.id.contentLayout).performClick();
        VideoAudioMixActivity mix = StandIn.next(screen, VideoAudioMixActivity.class);
        android.view.TextureView surface = mix.findViewById(R.id.videoPlayView);
        // No real surface exists under Robolectric, so the editor is told a 720 x 1280 surface is
        // ready.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);
        VideoSupport.pickMusic(mix, 0);
        StandIn.click(mix.findViewById(R.id.draftsNextView));

        // peek leaves the intent queued, so it can be taken with getNextStartedActivity once it
        // shows up.
        StandIn.waitFor("publish screen", () -> {
            Intent next = shadowOf(mix).peekNextStartedActivity();
            return next != null && PublishVideoActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent toPublish = shadowOf(mix).getNextStartedActivity();
        String mixed = toPublish.getStringExtra(moudle.cj.common.base.activity.BaseCenterActivity.START_ACTIVITY_INTENT);
        // The stored draft is updated later than the intent is sent, so the test waits until its
        // path equals the mixed file's path carried in the publish intent.
        StandIn.waitFor("draft points at the mix", () -> mixed.equals(new VideoManager(new RealmOperateHelper()).getDrafts(draft.getId()).blockingFirst().getPath()));
        // The publish screen built from that intent fills the product name from the draft and
        // shows the draft's bottom layout.
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, toPublish).setup().get();
        assertEquals("Draft Kettle Video", ((android.widget.EditText) publish.findViewById(R.id.productNameInputView)).getText().toString());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.draftsVideoPublishBottomLayout).getVisibility());
    }
}
