/*
 * Creates an account in the state with LoginTest.account and signs in with it, then opens the
 * forum onboarding screen. Submitting a first and last name with no topic must show the
 * at-least-one toast. After the topic at adapter position 1 is picked, submitting must finish the
 * screen and store a forum user that has the joined name and that topic's id.
 */
package com.cj.dropshipping.general.activity.forum.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.accountmoudle.ui.activity.LoginTest;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Forum onboarding: a forum name and at least one topic to follow. */
@RunWith(RobolectricTestRunner.class)
public class ForumLoginGuideTest {

    /**
     * Set per test; sign-in happens inside the test because it needs an account created in this
     * state.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    @Test
    public void namesAndTopicsAreSavedAndATopicIsRequired() {
        // The returned account's id is what the saved forum user is looked up by at the end.
        JsonObject account = StandIn.signIn(LoginTest.account(state, "forum_newbie", "Secret123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumLoginGuideActivity.startActivityInstance(main);
        ForumLoginGuideActivity guide = StandIn.next(main, ForumLoginGuideActivity.class);
        RecyclerView topics = guide.findViewById(R.id.loginTopicRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) topics.getAdapter();
        // Topics arrive after the screen opens, so the test waits for adapter data before it picks
        // a topic.
        StandIn.waitFor("topics", () -> adapter.getData().size() > 0);

        ((EditText) guide.findViewById(R.id.firstNameInputView)).setText("Nia");
        ((EditText) guide.findViewById(R.id.lastNameInputView)).setText("Newbie");
        guide.findViewById(R.id.loginView).performClick();
        assertEquals(guide.getString(R.string.forum_main_topic_edit_least_one), ShadowToast.getTextOfLatestToast());

        // Invokes the item-click listener directly for position 1 with a null view, so no row has
        // to be laid out. Position 1 is read again later to get the expected id.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        // the button's click binding takes one tap per looper turn
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.loginView).performClick();
        StandIn.waitFor("saved", guide::isFinishing);
        JsonObject forumUser = state.find("forumUsers", "accountId", account.get("id").getAsString());
        // The first and last names are stored joined by a single space.
        assertEquals("Nia Newbie", forumUser.get("name").getAsString());
        String picked = ((ForumTopicBean.DataBean) adapter.getData().get(1)).getId();
        // The id is searched for with quotes inside the JSON text of topicIds, so it must be
        // stored as a string.
        assertTrue(forumUser.get("topicIds").toString().contains("\"" + picked + "\""));
    }
}
