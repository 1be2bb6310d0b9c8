package com.cj.dropshipping.general.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** J64 posting an article: 1 to 5 topics. */
@RunWith(RobolectricTestRunner.class)
public class SendArticleTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    private static Dialog topicDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_topic_list) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void articleNeedsATopicAndTakesAtMostFive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumSendArticleActivity.startInstanceActivity(main, 1, "-1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ForumSendArticleActivity send = Robolectric.buildActivity(ForumSendArticleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) send.findViewById(R.id.et_article_title)).setText("my packing checklist");
        ((EditText) send.findViewById(R.id.et_article_content)).setText("Tape, boxes and labels.");

        send.findViewById(R.id.enterView).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(send.getString(R.string.forum_label_send_article_topic_least_one3), ShadowToast.getTextOfLatestToast());
        assertNull(state.find("forumArticles", "title", "My packing checklist"));

        send.findViewById(R.id.tv_add_topic).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        StandIn.waitFor("topic dialog", () -> topicDialog() != null);
        Dialog dialog = topicDialog();
        RecyclerView topics = dialog.findViewById(R.id.rv_topic_list);
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            topics.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            topics.layout(0, 0, 1000, 4000);
            topics.getChildAt(0).findViewById(R.id.tv_add).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(1, topics.getAdapter().getItemCount());
        assertTrue(StandIn.shows(dialog.findViewById(R.id.tv_label_remain_topic), send.getString(R.string.forum_label_select_topic_reach_limit)));
        dialog.findViewById(R.id.tv_complete).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        send.findViewById(R.id.enterView).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        StandIn.waitFor("article stored", () -> state.find("forumArticles", "title", "My packing checklist") != null);
        JsonObject article = state.find("forumArticles", "title", "My packing checklist");
        assertEquals(5, article.getAsJsonArray("topicIds").size());
        assertEquals("1001", article.get("userId").getAsString());
        assertTrue(article.get("content").getAsString().contains("Tape, boxes and labels."));
        StandIn.waitFor("closed", send::isFinishing);
    }
}
