/*
 * Drives three forum settings screens under Robolectric against the server state from
 * StandIn.server(), with a user signed in before each test. Each test builds MainActivity first,
 * only so its context can address the settings screen's Intent, then uses StandIn.waitFor to ride
 * out asynchronous loads and saves. Results are checked both in the widgets and in the shared
 * state records. A notification switch flips a stored ON/OFF flag. A pick on the second language
 * row changes only the translation language. Empty feedback is stopped with a toast, and written
 * feedback is stored with a user id.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Forum settings: notification switches, languages and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ForumSettingsTest {

    private State state;

    @Before
    public void setUp() {
        // A new state is taken for each test; the screens read and write this same object, so
        // assertions can inspect its records directly.
        state = StandIn.server();
        // Every test here needs a session, so it is opened before any screen is built.
        StandIn.signIn();
    }

    @Test
    public void switchTurnsANotificationOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumSettingNotificationActivity screen = Robolectric.buildActivity(ForumSettingNotificationActivity.class, new Intent(main, ForumSettingNotificationActivity.class)).setup().get();
        CompoundButton likes = screen.findViewById(R.id.sw_setting_notification_like_article);
        JsonObject setting = state.find("forumSettings", "id", "5001");
        // Holds until the switch mirrors the stored value ("ON" means checked) and the followed
        // switch exists, so the click acts on loaded data rather than on the layout's default.
        StandIn.waitFor("settings shown", () -> likes.isChecked() == "ON".equals(setting.get("zanArticleSet").getAsString()) && screen.findViewById(R.id.sw_setting_notification_followed) != null);
        // Captured before the click: a stored "ON" must become "OFF" after saving, and the other
        // way round.
        boolean on = "ON".equals(setting.get("zanArticleSet").getAsString());
        StandIn.click(likes);
        // The save is asynchronous, so the same JsonObject the server state updates is polled
        // instead of asserted at once.
        StandIn.waitFor("saved", () -> setting.get("zanArticleSet").getAsString().equals(on ? "OFF" : "ON"));
    }

    /** After the first row's picker was opened and closed, a pick on the second row sets that row. */
    @Test
    public void languagePickSetsTheRowPicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumLanguageSettingActivity screen = Robolectric.buildActivity(ForumLanguageSettingActivity.class, new Intent(main, ForumLanguageSettingActivity.class)).setup().get();
        // Waits 1500 ms so both the stored setting and the language list have arrived before any
        // row is tapped.
        StandIn.settle(1500); // the setting and the language list land
        StandIn.click(screen.findViewById(R.id.llay_sys_language));
        // Opens the system language picker and cancels it: the last NumberPicker in the window is
        // found, and the Cancel button in its parent is tapped.
        StandIn.click(((View) StandIn.last(screen.getWindow().getDecorView(), NumberPicker.class).getParent()).findViewById(R.id.btnCancel));
        StandIn.click(screen.findViewById(R.id.llay_change_language));
        // Picks entry 3 of the translation picker; the assertions below expect that entry to be
        // ES.
        StandIn.pick(screen.getWindow().getDecorView(), 3);
        JsonObject setting = state.find("forumSettings", "id", "5001");
        StandIn.waitFor("saved", () -> "ES".equals(setting.get("translateName").getAsString()));
        // languageName staying EN shows the pick went to the row opened last, not to the row whose
        // picker was opened first.
        assertEquals("EN", setting.get("languageName").getAsString());
        assertEquals("ES", ((TextView) screen.findViewById(R.id.tv_language_change)).getText().toString());
    }

    @Test
    public void feedbackNeedsTextAndIsStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumFeedbackActivity screen = Robolectric.buildActivity(ForumFeedbackActivity.class, new Intent(main, ForumFeedbackActivity.class)).setup().get();
        // Counted before any click, so the empty submit can be shown to add nothing.
        int before = state.list("forumFeedback").size();
        StandIn.click(screen.findViewById(R.id.btn_commit));
        // Empty text is stopped with this toast, and the unchanged count confirms nothing reached
        // the server.
        assertEquals(screen.getString(R.string.toast_no_message_to_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(before, state.list("forumFeedback").size());

        ((EditText) screen.findViewById(R.id.et_feedback)).setText("Please add dark mode");
        StandIn.click(screen.findViewById(R.id.btn_commit));
        // The record reaches the server first and the thanks toast follows, so the two are awaited
        // separately.
        StandIn.waitFor("feedback stored", () -> state.find("forumFeedback", "question", "Please add dark mode") != null);
        StandIn.waitFor("thanks", () -> screen.getString(R.string.forum_feedback_ok).equals(ShadowToast.getTextOfLatestToast()));
        // A userId on the stored feedback ties it to the signed-in user.
        assertNotNull(state.find("forumFeedback", "question", "Please add dark mode").get("userId"));
    }
}
