/*
 * Opens each preview screen the way its callers do and checks what a user can do there. The image
 * list preview is started from a plain caller activity and rebuilt from the intent Robolectric
 * recorded, so its page count, delete icon and returned result can be read. The single-image
 * previews are checked for which taps open a dialog and which finish the screen. The video preview
 * gets a clip registered with ShadowMediaPlayer and a surface signalled by hand, then its player
 * is read by reflection to see what it plays.
 */
package com.cj.dropshipping.general.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.ui.activity.tools.CommonImagePreviewActivity;

/** Preview tools: the image list (pages, deleting) and the video preview. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewTest {

    @Test
    public void imageListShowsTheGivenImagesAndReturnsWhatIsLeftAfterADelete() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> images = new ArrayList<>(Arrays.asList("https://img.shop.example/a.jpg", "https://img.shop.example/b.jpg", "https://img.shop.example/c.jpg"));
        // As the payment screen opens its voucher images: deletable, back with the rest.
        ImageListPreviewActivity.startInstanceActivity(caller, images, 7);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ImageListPreviewActivity preview = Robolectric.buildActivity(ImageListPreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.viewpager);
        // Three images give three pages, starting on the first with the delete icon shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_right).getVisibility());

        // Moving to page 1 without animation makes b.jpg the image the delete icon removes.
        pager.setCurrentItem(1, false);
        StandIn.click(preview.findViewById(R.id.iv_right));
        // Deleting b.jpg leaves 3 - 1 = 2 pages.
        assertEquals(2, pager.getAdapter().getCount());
        StandIn.click(preview.findViewById(R.id.iv_back));
        assertTrue(preview.isFinishing());
        // Going back finishes with RESULT_OK and the images left, a.jpg and c.jpg, in their
        // original order.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(Arrays.asList("https://img.shop.example/a.jpg", "https://img.shop.example/c.jpg"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra(BaseCenterActivity.RESULT_ACTIVITY_INTENT));

        // Opened at a position without the delete button, as product pictures are.
        ImageListPreviewActivity.startInstanceActivity(caller, images, 0, false, true, 2);
        ImageListPreviewActivity product = Robolectric.buildActivity(ImageListPreviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // This call lands on page 2 with the delete icon gone.
        assertEquals(2, ((ViewPager) product.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, product.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void imagePreviewSavesFromTheRightIconAndClosesFromTheBackIcon() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // As a ticket's reply opens one of its pictures.
        ImagePreviewActivity.startImagePreviewActivity(caller, "https://img.shop.example/a.jpg", "", true);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Taps on the image and on the content area neither open a dialog nor close the screen.
        StandIn.click(preview.findViewById(R.id.previewImageView));
        StandIn.click(preview.findViewById(R.id.normalContentView));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(preview.isFinishing());

        // The right icon brings up a dialog, which is dismissed before the back icon closes the
        // screen.
        StandIn.click(preview.findViewById(R.id.rightIconView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        StandIn.click(preview.findViewById(R.id.ImageBackView));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void commonImagePreviewStaysOpenAndOffersSavingTheGivenImage() {
        // The image URL goes in the START_ACTIVITY_INTENT extra; a tap on the image shows a dialog
        // and the screen stays open.
        CommonImagePreviewActivity preview = Robolectric.buildActivity(CommonImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonImagePreviewActivity.class)
                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, "https://img.shop.example/a.jpg")).setup().get();
        assertFalse(preview.isFinishing());
        StandIn.click(preview.findViewById(R.id.previewImageView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void videoPreviewPlaysTheGivenFile() throws Exception {
        String path = "/sdcard/Movies/clip.mp4";
        // Registers the clip with Robolectric's shadow player as 3000 ms long with no preparation
        // delay, so it can be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // As the publish screen opens it, with the recorded file's path.
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class).putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, path)).setup().get();
        assertTrue(StandIn.shows(preview.findViewById(R.id.titleView), "Preview"));
        TextureView texture = preview.findViewById(R.id.videoPlayView);
        // Robolectric draws no real surface, so the texture's listener is told a 1080 x 1920
        // surface is ready, after which the player must be playing.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);

        // The activity's videoPlayer field is read by reflection to check the data source it was
        // given and that it is playing.
        Field player = VideoPreviewActivity.class.getDeclaredField("videoPlayer");
        player.setAccessible(true);
        MediaPlayer mp = (MediaPlayer) player.get(preview);
        assertEquals(DataSource.toDataSource(path), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
    }
}
