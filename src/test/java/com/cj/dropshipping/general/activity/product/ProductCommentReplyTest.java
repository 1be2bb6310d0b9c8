/*
 * Drives a product's comment flow against the in-test server. It reads the count label on the
 * detail screen, opens the comments screen from it, and posts a rated comment through the add
 * screen. The posted consultation is then read back from the server state. A freshly opened detail
 * must count it together with the seeded comment.
 */
package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.State;

/** A product's comments (consultations), and writing one with ProductAddReasonActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProductCommentReplyTest {

    /**
     * Server records returned by setUp, read after posting to check what the add screen sent.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void showsCommentsAndPostsANewOne() {
        ProductDetailActivity detail = ListingSupport.productDetail("p-ls-1", "Linen Cushion Cover");
        TextView count = detail.findViewById(R.id.productConsultationTextView);
        // One seeded comment gives the singular label. The count arrives after the screen opens,
        // so it is polled rather than read at once.
        StandIn.waitFor("one comment counted", () -> "Comment (1)".contentEquals(count.getText()));
        StandIn.click(detail.findViewById(R.id.productConsultationLayout));
        ProductCommentReplyActivity comments = StandIn.next(detail, ProductCommentReplyActivity.class);
        StandIn.waitFor("comments", () -> StandIn.shows(comments, "Is the zip hidden?"));
        assertTrue(StandIn.shows(comments, "Yes, it sits along the bottom seam."));

        StandIn.click(comments.findViewById(R.id.rightImageView));
        ProductAddReasonActivity add = StandIn.next(comments, ProductAddReasonActivity.class);
        ((RatingBar) add.findViewById(R.id.commentRatingBarView)).setRating(4);
        ((EditText) add.findViewById(R.id.commentInputView)).setText("Does it come in blue?");
        StandIn.click(add.findViewById(R.id.enterView));
        StandIn.waitFor("posted", add::isFinishing);
        // Matched by content, not by position, so seeded consultations in the list do not change
        // the count of one.
        List<JsonObject> mine = state.filter("consultations", c -> "Does it come in blue?".equals(c.get("content").getAsString()));
        assertEquals(1, mine.size());
        assertEquals("p-ls-1", mine.get(0).get("productId").getAsString());
        // The 4 set on the rating bar must reach the record as its score.
        assertEquals(4, mine.get(0).get("score").getAsInt());
        // counted with the seed's comment
        ProductDetailActivity again = ListingSupport.productDetail("p-ls-1", "Linen Cushion Cover");
        TextView counted = again.findViewById(R.id.productConsultationTextView);
        // The label switches to the plural form at two. A new detail screen is opened so the count
        // is fetched again rather than read from the old one.
        StandIn.waitFor("two comments counted", () -> "Comments (2)".contentEquals(counted.getText()));
    }
}
