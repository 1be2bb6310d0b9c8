package com.cj.dropshipping.general.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

/** J62 an article's detail with its comments. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }


    /** Lays the screen out as a frame would, so list rows exist for reading. */
    static android.view.View laidOut(android.app.Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 5000);
        return decor;
    }

    private ArticleDetailActivity2 open(String articleId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleDetailActivity2.startInstanceActivityByArticle(main, articleId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ArticleDetailActivity2.class, intent).setup().get();
    }

    @Test
    public void articleShowsWithCommentsAndTakesANewComment() {
        ArticleDetailActivity2 detail = open("2001");
        StandIn.waitFor("article", () -> StandIn.shows(detail.findViewById(R.id.tv_article_title), "Packing tips for fragile items"));
        StandIn.waitFor("comments", () -> StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "Bubble wrap works well too."));
        assertTrue(StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "Agreed."));

        detail.findViewById(R.id.tv_input).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) detail.findViewById(R.id.edit_input)).setText("thanks for the tips");
        detail.findViewById(R.id.tv_send).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        StandIn.waitFor("comment stored", () -> state.find("forumComments", "content", "Thanks for the tips") != null);
        StandIn.waitFor("comment shown", () -> StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "Thanks for the tips"));
        JsonObject c = state.find("forumComments", "content", "Thanks for the tips");
        assertEquals("2001", c.get("articleId").getAsString());
    }

    @Test
    public void emptyCommentIsNotSentAndMissingArticleShowsErrorView() {
        ArticleDetailActivity2 detail = open("2001");
        StandIn.waitFor("article", () -> StandIn.shows(detail.findViewById(R.id.tv_article_title), "Packing tips"));
        int before = state.list("forumComments").size();
        detail.findViewById(R.id.tv_input).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) detail.findViewById(R.id.edit_input)).setText("");
        detail.findViewById(R.id.tv_send).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.forum_suggest_input_content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, state.list("forumComments").size());

        ArticleDetailActivity2 missing = open("999999");
        StandIn.waitFor("error view", () -> missing.findViewById(R.id.error_group) != null && missing.findViewById(R.id.error_group).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(R.id.normalContentView).getVisibility());
    }
}
