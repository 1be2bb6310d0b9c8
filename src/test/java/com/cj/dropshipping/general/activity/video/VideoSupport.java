package com.cj.dropshipping.general.activity.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.MusicSelectAdapter;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.ve.ElitesFragment;
import com.cj.videoplayer.dataCore.adapter.video.Tiktok2Adapter;
import com.cj.videoplayer.ui.fragment.NewVideoPlayFragment;
import com.cj.videoplayer.view.VerticalViewPager;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowMediaPlayer;

import standin.State;

/** What the video tests share: accounts of their own, a player that can play, the feed page. */
public final class VideoSupport {

    private VideoSupport() {
    }

    /** A new signed-in account, so a test's collects, dislikes and comments are its own. */
    public static JsonObject signInNewAccount(State state) {
        JsonObject account = new JsonObject();
        String id = "u" + state.newId();
        account.addProperty("id", id);
        account.addProperty("userId", id);
        account.addProperty("loginName", "viewer_" + id);
        account.addProperty("name", "Viewer " + id);
        account.addProperty("firstName", "Vic");
        account.addProperty("lastName", "Viewer");
        account.addProperty("email", id + "@mail.example");
        account.addProperty("status", "1");
        account.addProperty("userHeadImg", "");
        state.list("accounts").add(account);
        return StandIn.signIn(account);
    }

    /** The host's MediaPlayer knows no media: every source plays as a 5 s clip, ready at once. */
    public static void playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** Opens the Elites tab (its video page is first) and returns the feed fragment. */
    public static NewVideoPlayFragment openFeed(MainActivity main) {
        ElitesFragment page = openElites(main);
        StandIn.waitFor("video page", () -> feedOf(page) != null && feedOf(page).getView() != null);
        return feedOf(page);
    }

    /** Taps Main's Elites tab (the second) and returns its fragment. */
    public static ElitesFragment openElites(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        ElitesFragment elites = fragment(main.getSupportFragmentManager(), ElitesFragment.class);
        assertNotNull("Elites tab", elites);
        return elites;
    }

    /** The fragment of the type the manager holds; null when none. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static NewVideoPlayFragment feedOf(ElitesFragment elites) {
        return fragment(elites.getChildFragmentManager(), NewVideoPlayFragment.class);
    }

    public static VerticalViewPager pager(NewVideoPlayFragment feed) {
        return feed.getView().findViewById(com.cj.videoplayer.R.id.vvp);
    }

    /** The page view of the feed at this position, or null while the pager has none. */
    public static View page(NewVideoPlayFragment feed, int position) {
        ViewGroup pager = pager(feed);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object tag = pager.getChildAt(i).getTag();
            if (tag instanceof Tiktok2Adapter.ViewHolder && ((Tiktok2Adapter.ViewHolder) tag).mPosition == position) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Waits for the condition while the app's calls run and its delayed steps come due: each round
     * moves the main looper's clock on by 100 ms.
     */
    public static void settle(String what, java.util.function.BooleanSupplier condition) {
        StandIn.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The mix screen's music tile at this position, once the list shows it. */
    public static View musicTile(VideoAudioMixActivity mix, int position) {
        RecyclerView musics = mix.findViewById(R.id.musicSelectRecyclerView);
        StandIn.waitFor("music tile " + position, () -> musics.findViewHolderForAdapterPosition(position) != null);
        return musics.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks music on the mix screen: a tap downloads the track from the music host, a second tap once it has arrived selects it. */
    public static void pickMusic(VideoAudioMixActivity mix, int position) {
        RecyclerView musics = mix.findViewById(R.id.musicSelectRecyclerView);
        musicTile(mix, position).performClick();
        StandIn.waitFor("music downloaded", () -> ((MusicSelectAdapter) musics.getAdapter()).getItem(position).getDownloadStatus() == 2);
        musicTile(mix, position).performClick();
        StandIn.waitFor("music selected", () -> musicTile(mix, position).findViewById(R.id.circleView).getVisibility() == View.VISIBLE);
    }

    /** The page the feed shows now. */
    public static View currentPage(NewVideoPlayFragment feed) {
        return page(feed, pager(feed).getCurrentItem());
    }
}
