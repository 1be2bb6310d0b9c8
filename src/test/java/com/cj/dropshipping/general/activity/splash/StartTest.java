package com.cj.dropshipping.general.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.accountmoudle.ui.activity.LoginActivity;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.login.ChatLoginActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Launch, and the main screen's tabs and sign-in gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void launcherOpensMainScreenAfter200ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The clock moves only when told: at 100 ms nothing has been started yet, and peek leaves
        // the queue untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // A further 150 ms makes 250 ms in all, past the splash delay, so MainActivity must now be
        // started and the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void smartAgentLinkOpensChatSignInWhenSignedOut() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cjdropshipping://smartAgent"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // 250 ms clears the same delay; with no sign-in in this test the link leads to
        // ChatLoginActivity rather than the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(ChatLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabAsksForSignInWhileElitesTabOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationBar bar = main.findViewById(R.id.nav_bar);
        ViewPager pager = main.findViewById(R.id.vp_main);
        // Titles in bar order, so Mine is position 4 and Elites position 1 below; the title
        // doubles as the failure message.
        for (String tab : new String[]{"Home", "Elites", "Notifs", "Sourcing", "Mine"}) {
            assertTrue(tab, StandIn.shows(bar, tab));
        }
        // no title bar over home; the tab bar sits below the pager
        assertNull(main.findViewById(R.id.titleLayout));
        // Both views must share this parent for the index comparison to mean the bar comes after
        // the pager.
        android.view.ViewGroup column = (android.view.ViewGroup) bar.getParent();
        assertTrue(column.indexOfChild(bar) > column.indexOfChild(pager));

        // Selecting Mine while signed out starts LoginActivity and leaves the pager on page 0.
        bar.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // Elites, by contrast, turns the pager to page 1 and starts nothing.
        bar.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
