/*
 * Tests signing out from SettingActivity and the automatic sign-in that MainActivity attempts when
 * it starts. savedSignIn writes the preferences a password sign-in leaves: the user name, the
 * encrypted password and the last sign-in time. Each test can thus choose how long ago that
 * sign-in happened. Constants.token and UserDataManager hold the shared signed-in state checked
 * after each start. In the cases shown, one day ago signs in again, while eight days or one hour
 * ago does not. A changed password fails with a toast, and a five-day-old sign-in from
 * StandIn.signIn leaves no token.
 */
package com.cj.dropshipping.general.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.activity.LoginTest;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.mine.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import moudle.cj.common.Constants;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;
import standin.State;

/** Sign out from the settings, and the automatic sign-in when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class SignOutAndAutoSignInTest {

    /**
     * 24 × 3600 × 1000 = 86,400,000 ms; the L makes every product with it a long, matching the
     * time values it is subtracted from.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** What a password sign-in leaves in the preferences, as if it happened agoMillis ago. */
    private static void savedSignIn(String name, String password, long agoMillis) {
        UserDataSPHelper.getUserDataSpHelper().saveMineUserName(name);
        // The password is stored encrypted with MathUtils' public key, as a real password sign-in
        // leaves it.
        UserDataSPHelper.getUserDataSpHelper().saveMinePassword(MathUtils.encryptByPublicKey(password.getBytes()));
        // Backdates the last sign-in; with DAY it is 86,400,000 ms before now.
        UserDataSPHelper.getUserDataSpHelper().saveMineLastLoginTime(DateUtils.getCurrentTime() - agoMillis);
    }

    @Test
    public void signsOutThenSignsInAutomaticallyOnNextStart() {
        // The account is created on the server and signed in first, so there is a session to sign
        // out of.
        JsonObject account = StandIn.signIn(LoginTest.account(state, "returning1", "Secret123"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.loginOutView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        // Runs the work posted by the confirm click before the sign-out is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Constants.token.isEmpty());
        assertTrue(UserDataManager.instance().getUserInfo().getId().isEmpty());
        // Sign-out empties the token and the user id and also closes the settings screen.
        assertTrue(settings.isFinishing());

        // signed in a day ago with the password: the next start signs in by itself
        savedSignIn("returning1", "Secret123", DAY);
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor("automatic sign-in", () -> !Constants.token.isEmpty());
        // The token must belong to the same server account, not merely be non-empty.
        assertEquals(account.get("id").getAsString(), state.userByToken(Constants.token).get("id").getAsString());
        assertEquals("returning1", UserDataManager.instance().getUserInfo().getLoginName());
    }

    @Test
    public void aSignInWithoutPasswordEndsAfterThreeDays() {
        StandIn.signIn(LoginTest.account(state, "returning3", "Secret123"));
        // Five days (432,000,000 ms) back, with no password saved through savedSignIn.
        UserDataSPHelper.getUserDataSpHelper().saveMineLastLoginTime(DateUtils.getCurrentTime() - 5 * DAY);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Constants.token.isEmpty());
    }

    @Test
    public void noAutomaticSignInOutsideTheWindowOrWithChangedPassword() {
        JsonObject account = LoginTest.account(state, "returning2", "Secret123");
        savedSignIn("returning2", "Secret123", 8 * DAY);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits 1500 ms so that any sign-in attempt would have had time to set a token before the
        // check.
        StandIn.settle(1500);
        assertTrue("over 7 days", Constants.token.isEmpty());

        // One hour back is 3,600,000 ms, inside the two-hour span named in the message below.
        savedSignIn("returning2", "Secret123", 3600 * 1000L);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("within 2 hours the last session still holds", Constants.token.isEmpty());

        // The server password changes while the preferences keep the old one, so the two-day-old
        // attempt is rejected with the toast awaited below.
        account.addProperty("password", "Changed123");
        savedSignIn("returning2", "Secret123", 2 * DAY);
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor("503", () -> "Incorrect account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Constants.token.isEmpty());
    }
}
