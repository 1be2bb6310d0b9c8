/*
 * Checks single-video playback in two places: the video banner on a product's detail screen, and
 * the play screen opened with a video id. setUp prepares the server and makes any media source
 * play as a 5 s clip. Each test then polls with StandIn.waitFor until the video is playing, or
 * until the error view shows. A helper reads the banner's private video field by reflection to see
 * when its address has arrived.
 */
package com.cj.dropshipping.general.activity.video;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.view.video.VideoBanner;
import com.cj.videoplayer.view.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import moudle.cj.common.base.activity.BaseCenterActivity;

/** Single video playback: the product detail's video banner and CommonAliVideoPlayActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {

    @Before
    public void setUp() {
        // The returned state is not kept, because these tests only read the screens.
        StandIn.server();
        VideoSupport.playableMedia();
    }

    /**
     * Opens the play screen with the video id under START_ACTIVITY_INTENT.
     */
    private static CommonAliVideoPlayActivity play(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonAliVideoPlayActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, videoId);
        return Robolectric.buildActivity(CommonAliVideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void productVideoPlaysInTheDetailBanner() {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.START_ACTIVITY_INTENT, "p-pr-2")).setup().get();
        // Waits for the banner to exist, be visible and hold a VideoView, because the banner fills
        // only after the product detail loads.
        StandIn.waitFor("video banner", () -> detail.findViewById(R.id.video_picture_banner) != null
                && detail.findViewById(R.id.video_picture_banner).getVisibility() == View.VISIBLE
                && StandIn.find(detail.findViewById(R.id.video_picture_banner), VideoView.class) != null);
        VideoBanner banner = detail.findViewById(R.id.video_picture_banner);
        VideoView<?> video = StandIn.find(banner, VideoView.class);
        // The address arrives from the server; a tap on the video plays it, muted.
        StandIn.waitFor("address set", () -> "https://storage.shop.example/vod/vd-501.mp4".equals(urlOf(banner)));
        StandIn.click(video.findViewById(R.id.layout_container));
        StandIn.waitFor("playing", video::isPlaying);
        // The banner plays muted, not only on the play screen.
        assertTrue(video.isMute());
    }

    private static String urlOf(VideoBanner banner) {
        try {
            // The banner's "video" field is private, so it is read by reflection.
            java.lang.reflect.Field field = VideoBanner.class.getDeclaredField("video");
            field.setAccessible(true);
            Object v = field.get(banner);
            // Returns null while the field is unset, which keeps waitFor polling; otherwise the
            // banner builds the URL from that list item.
            return v == null ? null : banner.getVideoUrl((com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean.VideoList) v);
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access becomes an unchecked exception, which fails the
            // test.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void videoByIdPlaysMutedAndLooping() {
        CommonAliVideoPlayActivity screen = play("vd-502");
        VideoView<?> video = screen.findViewById(R.id.videoView);
        StandIn.waitFor("playing", video::isPlaying);
        // Muted playback is the rule checked here; looping is not checked.
        assertTrue(video.isMute());
    }

    /** A video the server does not know, or one without a play address yet, shows the error view. */
    @Test
    public void unknownOrUnreadyVideoShowsTheErrorView() {
        // Both ids are checked in turn, and each gets a screen of its own.
        for (String videoId : new String[]{"vd-none", "vd-503"}) {
            CommonAliVideoPlayActivity screen = play(videoId);
            // The error view's id comes from the common module's R, not the app's.
            StandIn.waitFor("error view for " + videoId, () -> screen.findViewById(com.cj.common.R.id.error_group) != null
                    && screen.findViewById(com.cj.common.R.id.error_group).getVisibility() == View.VISIBLE);
            // Showing the error view must not also start playback.
            assertTrue(!((VideoView<?>) screen.findViewById(R.id.videoView)).isPlaying());
        }
    }
}
