/*
 * Tests the guest chat sign-in screen against the server state. A name and e-mail typed into the
 * form are sent to the server, which keeps a chatGuests record, and the screen then starts the
 * chat and finishes. A second opening relies on the name SPHelper keeps locally. Removing the
 * server record between the two openings therefore shows that the cached identity is used. An
 * e-mail the server treats as registered gets a dialog instead, and the screen stays open.
 */
package com.cj.dropshipping.general.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.sp.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/** Guest chat sign-in: a name and e-mail give a chat identity, kept in the local cache. */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /** The screen as the Notifs tab opens it for a signed-out user. */
    private ChatLoginActivity open() {
        // Built from the application context rather than an activity, as the screen is opened for
        // a signed-out user.
        return Robolectric.buildActivity(ChatLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatLoginActivity.class)).setup().get();
    }

    private static void chat(ChatLoginActivity screen, String name, String email) {
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_username)).setText(name);
        // Filling both fields must already enable the login button; the assertion fails here if
        // typing did not enable it.
        assertTrue(screen.findViewById(R.id.chatLoginView).isEnabled());
        screen.findViewById(R.id.chatLoginView).performClick();
    }

    @Test
    public void guestGetsChatIdentityThenUsesTheCache() {
        ChatLoginActivity screen = open();
        chat(screen, "guestpat", "guest.pat@mail.example");
        StandIn.waitFor("chat opens", screen::isFinishing);
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(state.find("chatGuests", "email", "guest.pat@mail.example"));

        // the same name again comes from the local cache, with no call to the server
        state.remove("chatGuests", "email", "guest.pat@mail.example");
        ChatLoginActivity again = open();
        // The second screen finishes without any typing, which can only come from the remembered
        // name.
        StandIn.waitFor("cached chat opens", again::isFinishing);
        assertEquals(null, state.find("chatGuests", "email", "guest.pat@mail.example"));
    }

    @Test
    public void registeredEmailIsAskedToSignIn() {
        // no guest chat remembered from before on this device
        SPHelper.getSpHelper().saveLastChatLoginUserName("");
        ChatLoginActivity screen = open();
        chat(screen, "danab", "dana@mail.example");
        // Waits for the dialog the server's answer brings up, then checks that it carries the
        // existing-mailbox message.
        StandIn.waitFor("201 dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.label_emailbox_existing)));
        // The screen stays open, so the user can go and sign in instead.
        assertTrue(!screen.isFinishing());
    }
}
