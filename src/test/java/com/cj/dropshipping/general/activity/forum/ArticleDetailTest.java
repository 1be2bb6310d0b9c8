/*
 * Opens an article detail through ArticleDetailActivity2's starter from a main screen and checks
 * both the shown views and the forum lists in state. laidOut measures and lays out a window at
 * 1080 by 5000 so list rows exist to be read, and it is called again before each read because new
 * data needs a new layout pass. Comments and replies are seeded into state with add. row and find
 * locate a row on screen by its exact text, and confirmDelete answers the confirm dialog. The last
 * test relies on rows with userId 1001 belonging to the signed-in user, who alone gets the delete
 * icon.
 */
package com.cj.dropshipping.general.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.ve.forum.ForumFeedTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** An article's detail with its comments; deleting one's own comment or reply. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    /**
     * Reassigned in setUp before every test.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        // Every test runs as a signed-in user, which sending comments and showing delete icons
        // rely on.
        StandIn.signIn();
    }


    /** Lays the screen out as a frame would, so list rows exist for reading. */
    static android.view.View laidOut(android.app.Activity activity) {
        // Lays out the activity's whole window from its decor view.
        return laidOut(activity.getWindow().getDecorView());
    }

    static android.view.View laidOut(android.view.View decor) {
        // Exact measure specs force a fixed 1080 by 5000 size, tall enough that the comment list
        // lays out its rows.
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 5000);
        return decor;
    }

    static ArticleDetailActivity2 open(String articleId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleDetailActivity2.startInstanceActivityByArticle(main, articleId);
        // StandIn.next builds the activity main has started, of the given type.
        return StandIn.next(main, ArticleDetailActivity2.class);
    }

    @Test
    public void articleShowsWithCommentsAndTakesANewComment() {
        ArticleDetailActivity2 detail = open("2001");
        StandIn.waitFor("article", () -> StandIn.shows(detail.findViewById(R.id.tv_article_title), "Packing tips for fragile items"));
        // Comment rows exist only after a layout pass, so the decor is laid out again on each
        // check.
        StandIn.waitFor("comments", () -> StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "Bubble wrap works well too."));
        assertTrue(StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "Agreed."));

        StandIn.click(detail.findViewById(R.id.tv_input));
        ((EditText) detail.findViewById(R.id.edit_input)).setText("thanks for the tips");
        StandIn.click(detail.findViewById(R.id.tv_send));
        StandIn.waitFor("comment stored", () -> state.find("forumComments", "content", "Thanks for the tips") != null);
        StandIn.waitFor("comment shown", () -> StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "Thanks for the tips"));
        JsonObject c = state.find("forumComments", "content", "Thanks for the tips");
        // The new comment belongs to the article it was typed on.
        assertEquals("2001", c.get("articleId").getAsString());
    }

    @Test
    public void emptyCommentIsNotSentAndMissingArticleShowsErrorView() {
        ArticleDetailActivity2 detail = open("2001");
        StandIn.waitFor("article", () -> StandIn.shows(detail.findViewById(R.id.tv_article_title), "Packing tips"));
        int before = state.list("forumComments").size();
        StandIn.click(detail.findViewById(R.id.tv_input));
        ((EditText) detail.findViewById(R.id.edit_input)).setText("");
        StandIn.click(detail.findViewById(R.id.tv_send));
        // Empty text gives the not-empty toast at once and adds no comment.
        assertEquals(detail.getString(R.string.forum_suggest_input_content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, state.list("forumComments").size());

        // An id the state does not hold must show the error group and hide normalContentView.
        ArticleDetailActivity2 missing = open("999999");
        StandIn.waitFor("error view", () -> missing.findViewById(R.id.error_group) != null && missing.findViewById(R.id.error_group).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(R.id.normalContentView).getVisibility());
        // a like on the article that did not load is not sent
        StandIn.click(missing.findViewById(R.id.tv_good));
        // The like stays unselected because the article never loaded.
        assertEquals(false, missing.findViewById(R.id.tv_good).isSelected());
    }

    @Test
    public void newTextAfterAReplyInTheCommentListIsSentAsAComment() {
        ArticleDetailActivity2 detail = open("2001");
        StandIn.waitFor("article", () -> StandIn.shows(detail.findViewById(R.id.tv_article_title), "Packing tips"));
        StandIn.click(detail.findViewById(R.id.tv_comment));
        // tv_comment opens the comment list as a dialog fragment tagged "comment".
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        // The sheet is its own window, so its decor view is laid out instead of the activity's.
        StandIn.waitFor("comment list", () -> StandIn.shows(laidOut(sheet.getDialog().getWindow().getDecorView()), "Bubble wrap works well too."));
        // Tapping a comment row makes the next text a reply to that comment.
        StandIn.click(row(sheet.getView().findViewById(R.id.recyclerView), "Bubble wrap works well too."));
        EditText input = sheet.getView().findViewById(R.id.tv_input);
        input.setText("Thanks, I will try it");
        StandIn.click(sheet.getView().findViewById(R.id.tv_send));
        // A stored reply and an emptied input together show that the send went through.
        StandIn.waitFor("reply stored and answered", () -> state.find("forumReplies", "content", "Thanks, I will try it") != null && input.length() == 0);

        // After the reply, the next text must go to the article as a comment, not as another
        // reply.
        input.setText("Label every box too");
        StandIn.click(sheet.getView().findViewById(R.id.tv_send));
        StandIn.waitFor("comment stored", () -> state.find("forumComments", "content", "Label every box too") != null);
        assertEquals("2001", state.find("forumComments", "content", "Label every box too").get("articleId").getAsString());
    }

    /**
     * Builds a row with a new id plus string pairs and returns the id, so replies can point to a
     * comment through commentId. keysAndValues must come in key and value pairs; an odd count
     * overruns the array at i + 1. For example, ("content", "x") gives {"id": new id, "content":
     * "x"}.
     */
    private String add(String list, String... keysAndValues) {
        JsonObject o = new JsonObject();
        o.addProperty("id", state.newId());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        state.list(list).add(o);
        return o.get("id").getAsString();
    }

    /** The list row (a comment, or a reply in a comment's own list) that shows the text. */
    private static View row(View list, String text) {
        View v = find(list, text);
        // Climbs from the matched text to the view whose parent is a RecyclerView, which is that
        // list's row. A reply inside a comment's own list stops at the inner list, giving the
        // reply's row; null when no text matched.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View view, String text) {
        // Matches the full text exactly, depth first, and returns the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirmDelete() {
        // Idles first so the confirm dialog is shown, then confirms in the latest dialog.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
    }

    @Test
    public void ownCommentAndReplyAreDeletedOnConfirmFromDetailAndCommentList() {
        // The article is written by user 1003, so no delete icon can come from owning the article.
        String articleId = ForumFeedTest.addArticle(state, "1003", 1, "Labels that survive the rain", "<p>Use a clear tape over each label.</p>", "12", "", "2024-03-07 10:00:00").get("id").getAsString();
        // Seeds a comment by 1001 with a reply from 1002 under it, and a comment by 1002 with a
        // reply from 1001, so each own row sits beside another user's row.
        String mine = add("forumComments", "articleId", articleId, "userId", "1001", "content", "My remark to take back", "createTime", "2024-03-07 12:00:00");
        add("forumReplies", "commentId", mine, "replyId", "0", "userId", "1002", "toUserId", "1001", "content", "A reply under it", "createTime", "2024-03-07 12:30:00");
        String samComment = add("forumComments", "articleId", articleId, "userId", "1002", "content", "A remark by Sam", "createTime", "2024-03-07 11:00:00");
        String myReply = add("forumReplies", "commentId", samComment, "replyId", "0", "userId", "1001", "toUserId", "1002", "content", "My reply to take back", "createTime", "2024-03-07 11:30:00");

        ArticleDetailActivity2 detail = open(articleId);
        StandIn.waitFor("comments", () -> StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "My remark to take back"));
        View list = laidOut(detail).findViewById(R.id.recyclerView);
        // Only the own comment shows delete; the other user's comment and the other user's reply
        // under the own comment do not.
        assertEquals(View.VISIBLE, row(list, "My remark to take back").findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, row(list, "A remark by Sam").findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, row(list, "A reply under it").findViewById(R.id.iv_delete).getVisibility());

        row(list, "My remark to take back").findViewById(R.id.iv_delete).performClick();
        confirmDelete();
        StandIn.waitFor("comment deleted", () -> state.find("forumComments", "id", mine) == null);
        // Deleting a comment also removes the replies stored under it.
        assertEquals(null, state.find("forumReplies", "commentId", mine));
        StandIn.waitFor("row gone", () -> !StandIn.shows(laidOut(detail).findViewById(R.id.recyclerView), "My remark to take back"));
        // Two comments were seeded on this article; after one is deleted the count shows 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());

        StandIn.click(detail.findViewById(R.id.tv_comment));
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        StandIn.waitFor("comment list", () -> StandIn.shows(laidOut(sheet.getDialog().getWindow().getDecorView()), "My reply to take back"));
        // The own reply is deleted from the comment list sheet, where replies are shown.
        row(sheet.getView().findViewById(R.id.recyclerView), "My reply to take back").findViewById(R.id.iv_delete).performClick();
        confirmDelete();
        StandIn.waitFor("reply deleted", () -> state.find("forumReplies", "id", myReply) == null);
        StandIn.waitFor("reply gone", () -> !StandIn.shows(laidOut(sheet.getDialog().getWindow().getDecorView()), "My reply to take back"));
        // The other user's comment, parent of the deleted reply, stays in the list.
        assertTrue(StandIn.shows(sheet.getView(), "A remark by Sam"));
    }
}
