/*
 * Drives the video-publishing flow in Robolectric: the Elites tab, the record screen, the gallery
 * pick, the music mix and the publish form. It then checks what lands in the State that setUp
 * obtains. Robolectric only records activity starts, so each step builds the next screen by hand
 * from the Intent that next() finds. setUp grants camera, audio and storage permissions and makes
 * every media source playable. The other tests cover a failed track download, a failed merge, a
 * retried download, the form checks and an upload failure that is kept as a draft.
 */
package com.cj.dropshipping.general.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.MusicSelectAdapter;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.ve.ElitesFragment;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.videoplayer.dataCore.preload.PreloadManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import standin.State;

/** Record (here: pick), mix and upload a video: VideoRecordActivity -> VideoAudioMixActivity -> PublishVideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    /**
     * Assigned before every test; uploadsOf and the tests read video, upload and music-track
     * records through it.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        // Makes every MediaPlayer source report a 5000 ms clip, so the players on these screens
        // can prepare without real media.
        VideoSupport.playableMedia();
        // Granted up front so the record and gallery screens go on without stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A video file as the gallery would hand it over. */
    private static File videoFile(String name, int size) throws IOException {
        // The file sits in the app cache directory, and a second call with the same name
        // overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is all zero bytes, because only the length is checked: 4096 is compared
            // after mixing and after upload, and 0 gives the empty file the draft test needs.
            out.write(new byte[size]);
        }
        return file;
    }

    /** The next start of the screen (other starts, such as the system picker's, are passed over). */
    private static Intent next(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda store its match, since a captured local can't be
        // reassigned.
        Intent[] found = new Intent[1];
        StandIn.waitFor(screen.getSimpleName() + " started", () -> {
            Intent intent;
            // Each getNextStartedActivity call removes an entry from the queue, so non-matching
            // starts are consumed. The loop stops at the first match, which leaves later starts
            // queued. When the queue is empty the condition returns false and waitFor polls again.
            while (found[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
                // An implicit Intent, such as the system picker's, has no component, so it is
                // skipped before the full class name is compared.
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private List<JsonObject> uploadsOf(JsonObject me) {
        // Selects the video records whose createUserId equals the account id, with both sides read
        // as strings.
        return state.filter("videos", v -> me.get("id").getAsString().equals(v.get("createUserId").getAsString()));
    }

    /** Fills the form: the texts, a category from the picker and an origin from the country screen. */
    private static void fillForm(PublishVideoActivity publish, String name, String link) {
        ((EditText) publish.findViewById(R.id.productNameInputView)).setText(name);
        ((EditText) publish.findViewById(R.id.productIntroduceInputView)).setText("Folds flat for the car.");
        ((EditText) publish.findViewById(R.id.productLinkInputView)).setText(link);
        // Opens the category picker; the item at index 5 is the one the tests then expect to be
        // saved as "Sports & Outdoors".
        StandIn.click(publish.findViewById(R.id.categorySelectLayout));
        StandIn.pick(publish.getWindow().getDecorView(), 5);
        // The origin is not chosen on the country screen. Instead, the event that screen would
        // send is posted, aimed at the publish activity.
        CountryBean china = new CountryBean();
        china.setNameEn("China");
        // Sticky, so EventBus keeps the event and still delivers it to a subscriber that registers
        // after the post.
        EventBus.getDefault().postSticky(new SelectCountryEvent(china, SelectCountryEvent.AIM_PUBLISH_VIDEO_ACTIVITY));
        // Runs the queued main-thread work so the origin is set before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PublishVideoActivity publishScreen(File video) {
        // The path goes under START_ACTIVITY_INTENT, the same key the mix screen fills when it
        // starts the publish screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, video.getAbsolutePath());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test touches them.
        return Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
    }

    @Test
    public void userPicksMixesAndPublishesAVideo() throws IOException {
        // A fresh account, so uploadsOf sees only this test's uploads.
        JsonObject me = VideoSupport.signInNewAccount(state);
        File picked = videoFile("picked_trail.mp4", 4096);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoSupport.openFeed(main);
        // The last ElitesFragment in the manager wins; openFeed has already asserted that one
        // exists.
        ElitesFragment elites = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ElitesFragment) {
                elites = (ElitesFragment) f;
            }
        }
        // The add button on the Elites page starts the record screen, and next() picks that Intent
        // out of the main activity's starts.
        StandIn.click(elites.getView().findViewById(R.id.addView));
        shadowOf(Looper.getMainLooper()).idle();
        // Building the activity from the captured Intent turns the recorded start into a live
        // screen with the same extras.
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, next(main, VideoRecordActivity.class)).setup().get();

        StandIn.click(record.findViewById(R.id.selectVideoLayout));
        CJVideoMatisseActivity gallery = Robolectric.buildActivity(CJVideoMatisseActivity.class, next(record, CJVideoMatisseActivity.class)).setup().get();
        // The gallery started the system picker for a result; the test answers it with the picked
        // file's Uri, as a user's choice would.
        Intent picker = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        VideoAudioMixActivity mix = Robolectric.buildActivity(VideoAudioMixActivity.class, next(gallery, VideoAudioMixActivity.class)).setup().get();
        // The screen's video surface becomes ready, as the display makes it.
        TextureView surface = mix.findViewById(R.id.videoPlayView);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // pickMusic taps the first tile twice: the first tap downloads the track, and the second
        // selects it once the download has arrived.
        VideoSupport.pickMusic(mix, 0);
        StandIn.click(mix.findViewById(R.id.videoNextLayout));
        // Only the publish start is taken; any other start the mix screen made is dropped.
        Intent toPublish = next(mix, PublishVideoActivity.class);
        String mixed = toPublish.getStringExtra(BaseCenterActivity.START_ACTIVITY_INTENT);
        // Passes only if the mix wrote a new path whose file is the same 4096 bytes as the pick.
        // The path becomes the failure message.
        assertTrue(mixed, !mixed.equals(picked.getAbsolutePath()) && new File(mixed).length() == 4096);

        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, toPublish).setup().get();
        // The publish screen asks for an upload address when it opens, and the form is filled only
        // after this user's videoUploads record exists.
        StandIn.waitFor("upload address", () -> !state.filter("videoUploads", u -> me.get("id").getAsString().equals(u.get("userId").getAsString())).isEmpty());
        fillForm(publish, "Roof Box Organizer", "https://m.shop.example/item/roofbox");
        StandIn.click(publish.findViewById(R.id.publishLayout));
        // Publishing is asynchronous, so the test polls until a video record with this user as
        // creator appears.
        StandIn.waitFor("published", () -> !uploadsOf(me).isEmpty());
        JsonObject video = uploadsOf(me).get(0);
        assertEquals("Roof Box Organizer", video.get("productName").getAsString());
        assertEquals("Sports & Outdoors", video.get("categoryName").getAsString());
        assertEquals("China", video.get("sourceSupply").getAsString());
        assertEquals("2", video.get("status").getAsString());
        // The upload record found by the video's id must hold the full 4096 bytes of the mixed
        // file.
        assertEquals(4096, state.find("videoUploads", "videoId", video.get("videoId").getAsString()).get("size").getAsLong());
        // The screen finishes after a successful submit, and only then is the success toast
        // checked.
        StandIn.waitFor("screen closed", publish::isFinishing);
        assertEquals("Submitted successfully", ShadowToast.getTextOfLatestToast());

        // its address serves the uploaded file: the feed's preloader caches the whole of it
        String fileUrl = video.get("fileURL").getAsString();
        PreloadManager preload = PreloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Queued from offset 0. The cached file reaches 4096 bytes only if the URL serves the
        // complete upload.
        preload.addPreloadTask(fileUrl, 0);
        StandIn.waitFor("the video cached", () -> new File(preload.getPlayUrl(fileUrl)).length() == 4096);
    }

    /** A track the music host does not have (404): a tap while it downloads asks to wait, then the tile stays unpicked and Next goes on with the video unmixed. */
    @Test
    public void musicDownloadFailureLeavesTheVideoUnmixed() throws IOException {
        // A 2048-byte take; its unchanged path is what the publish screen must receive.
        File take = videoFile("no_music_take.mp4", 2048);
        JsonObject track = state.list("musicTracks").get(1).getAsJsonObject();
        // Removing the track at index 1 by its path makes its download fail. The finally block
        // appends it again at the end of the list.
        state.remove("musicTracks", "path", track.get("path").getAsString());
        try {
            VideoAudioMixActivity mix = Robolectric.buildActivity(VideoAudioMixActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoAudioMixActivity.class)
                    .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, take.getAbsolutePath())).setup().get();
            TextureView surface = mix.findViewById(R.id.videoPlayView);
            surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
            RecyclerView musics = mix.findViewById(R.id.musicSelectRecyclerView);
            // The first tap starts the download. The second comes with no looper idle in between,
            // so the download is still running and the tap draws the wait toast.
            VideoSupport.musicTile(mix, 1).performClick();
            VideoSupport.musicTile(mix, 1).performClick();
            assertEquals("The music is downloading, try again later", ShadowToast.getTextOfLatestToast());
            // 0 is the status a failed download goes back to; pickMusic waits for 2, and the retry
            // test sees 1 right after a tap.
            StandIn.waitFor("download failed", () -> ((MusicSelectAdapter) musics.getAdapter()).getItem(1).getDownloadStatus() == 0);
            // circleView hidden means the tile is not selected; pickMusic treats VISIBLE as
            // selected.
            StandIn.waitFor("tile redrawn", () -> VideoSupport.musicTile(mix, 1).findViewById(R.id.circleView).getVisibility() == View.GONE);
            // The failed download leaves no saved file behind.
            assertTrue(!new File(FileUtils.getVideoMusicSavedFileDir(), "cj_bg_music_2.mp3").exists());
            StandIn.click(mix.findViewById(R.id.videoNextLayout));
            // With no track chosen, Next hands the publish screen the original take's path.
            assertEquals(take.getAbsolutePath(), next(mix, PublishVideoActivity.class).getStringExtra(BaseCenterActivity.START_ACTIVITY_INTENT));
        } finally {
            // Runs even when an assertion fails, so later tests see the track list whole again.
            state.list("musicTracks").add(track);
        }
    }

    /** A photo video whose picked track is gone when Next is tapped: the merge fails, the loading overlay goes and the failure shows as an error. */
    @Test
    public void failedMergeHidesTheLoadingAndShowsAnError() throws IOException {
        File photos = videoFile("cj_photo_video_gone_music.mp4", 2048);
        VideoAudioMixActivity mix = Robolectric.buildActivity(VideoAudioMixActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoAudioMixActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, photos.getAbsolutePath())
                .putExtra(VideoAudioMixActivity.START_ACTIVITY_PHOTO_VIDEO_TYPE, true)).setup().get();
        TextureView surface = mix.findViewById(R.id.videoPlayView);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        VideoSupport.pickMusic(mix, 0);
        // Deleting the downloaded track after it is selected makes the merge fail on Next. The
        // assertTrue also proves the file existed under that name.
        assertTrue(new File(FileUtils.getVideoMusicSavedFileDir(), "cj_bg_music_1.mp3").delete());
        StandIn.click(mix.findViewById(R.id.videoNextLayout));
        StandIn.waitFor("merge failed", () -> "The video could not be generated".equals(ShadowToast.getTextOfLatestToast()));
        // Moves the main looper clock on by 300 ms so steps posted with a delay, such as hiding
        // the overlay, run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse("loading hidden", mix.findViewById(R.id.lottieProgressView).isShown());
        // LENGTH_LONG is what marks the toast as the error.
        assertEquals("error toast", Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    /** The record screen's music list: after a track's download fails, a tap on it downloads it again. */
    @Test
    public void failedMusicDownloadCanBeRetried() {
        // The track record is changed in place, so the server looks up the new, unknown path.
        JsonObject track = state.list("musicTracks").get(1).getAsJsonObject();
        String path = track.get("path").getAsString();
        // The suffix makes every download of this track fail; the finally block puts the old path
        // back.
        track.addProperty("path", path + ".gone");
        try {
            // MusicSelectActivity is built without an Intent.
            MusicSelectActivity select = Robolectric.buildActivity(MusicSelectActivity.class).setup().get();
            RecyclerView musics = select.findViewById(R.id.musicRecyclerView);
            MusicSelectActivity.MusicSelectAdapter adapter = (MusicSelectActivity.MusicSelectAdapter) musics.getAdapter();
            // Waits until the list has laid out a view holder at position 1.
            StandIn.waitFor("music tile", () -> musics.findViewHolderForAdapterPosition(1) != null);
            musics.findViewHolderForAdapterPosition(1).itemView.performClick();
            StandIn.waitFor("download failed", () -> adapter.getItem(1).getDownloadStatus() == 0);
            musics.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Read right after the second tap: 1 shows that a new download started instead of the
            // tap being ignored.
            assertEquals(1, adapter.getItem(1).getDownloadStatus());
            StandIn.waitFor("second download failed", () -> adapter.getItem(1).getDownloadStatus() == 0);
        } finally {
            track.addProperty("path", path);
        }
    }

    /** The form checks: an incomplete form and a link that is no URL upload nothing. */
    @Test
    public void publishFormChecks() throws IOException {
        // A fresh account, so the upload checks below see only this test's records.
        JsonObject me = VideoSupport.signInNewAccount(state);
        PublishVideoActivity publish = publishScreen(videoFile("form_checks.mp4", 1024));
        StandIn.waitFor("upload address", () -> !state.filter("videoUploads", u -> me.get("id").getAsString().equals(u.get("userId").getAsString())).isEmpty());

        ((EditText) publish.findViewById(R.id.productNameInputView)).setText("Half Filled");
        ((EditText) publish.findViewById(R.id.productLinkInputView)).setText("https://m.shop.example/item/half");
        // Only the name and link are set; the introduction, category and origin are empty, which
        // gives the fill-in toast.
        StandIn.click(publish.findViewById(R.id.publishLayout));
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());

        // fillForm sets every field, so the link alone is wrong.
        fillForm(publish, "Bad Link Lamp", "not a link");
        StandIn.click(publish.findViewById(R.id.publishLayout));
        assertEquals("The product link is not a valid URL", ShadowToast.getTextOfLatestToast());
        // Runs any queued work before the checks, so a request started by the tap would already
        // show.
        shadowOf(Looper.getMainLooper()).idle();
        // The address record from opening the screen is expected to exist. The filter matches only
        // this user's records with a size of 0 or more, and none may match.
        assertTrue(state.filter("videoUploads", u -> me.get("id").getAsString().equals(u.get("userId").getAsString())
                && u.get("size").getAsLong() >= 0).isEmpty());
        assertTrue(uploadsOf(me).isEmpty());
    }

    /** An upload the storage refuses (an empty file) keeps the form as a draft. */
    @Test
    public void failedUploadKeepsADraft() throws IOException {
        JsonObject me = VideoSupport.signInNewAccount(state);
        // A 0-byte file, which the storage refuses.
        PublishVideoActivity publish = publishScreen(videoFile("empty_take.mp4", 0));
        StandIn.waitFor("upload address", () -> !state.filter("videoUploads", u -> me.get("id").getAsString().equals(u.get("userId").getAsString())).isEmpty());
        fillForm(publish, "Empty Take Stool", "https://m.shop.example/item/stool");
        StandIn.click(publish.findViewById(R.id.publishLayout));
        // After the failed upload, the screen saves a draft and finishes; the toast is checked
        // only after that.
        StandIn.waitFor("draft saved", publish::isFinishing);
        assertEquals("Video upload failed, it was kept in your drafts", ShadowToast.getTextOfLatestToast());
        // Reads draft page 1 at up to 100 items and keeps the one with this product name.
        // blockingFirst(null) yields null when none matches, so assertNotNull fails with "draft".
        VideoManagementBean draft = new VideoManager(new RealmOperateHelper()).getDrafts(1, 100)
                .filter(d -> "Empty Take Stool".equals(d.getProductName())).blockingFirst(null);
        assertNotNull("draft", draft);
        // The draft keeps the category and origin that fillForm chose.
        assertEquals("Sports & Outdoors", draft.getSelectCategory());
        assertEquals("China", draft.getOrigin());
        assertTrue(uploadsOf(me).isEmpty());
    }
}
