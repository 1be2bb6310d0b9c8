/*
 * Checks the review form's rules in order: the rating is checked before the text length, text is
 * measured after trimming, and a user may review a product only once. After one accepted post,
 * tapping the detail's review entry again must not start the review screen.
 */
package com.cj.dropshipping.general.activity.product.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RatingBar;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.comment.AddProductCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Review checks: a review needs a rating and five characters, and a user reviews a product once. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRulesTest {

    private State state;

    @Before
    public void setUp() {
        // No sign-in here; the test signs in as a new user so that it has no review of its own to
        // begin with.
        state = StandIn.server();
    }

    @Test
    public void ratingAndLengthAreCheckedAndOnlyOneReviewIsAllowed() {
        StandIn.signInNew("u-ls-review");
        ProductDetailActivity detail = ListingSupport.productDetail("p-ls-3", "Cork Yoga Block");
        StandIn.click(detail.findViewById(R.id.addFirstCommentView));
        StandIn.waitFor("review allowed", () -> shadowOf(detail).peekNextStartedActivity() != null);
        AddProductCommentActivity add = StandIn.next(detail, AddProductCommentActivity.class);
        EditText text = add.findViewById(R.id.commentInputView);
        RatingBar rating = add.findViewById(R.id.commentRatingBarView);

        text.setText("Firm and light.");
        StandIn.click(add.findViewById(R.id.enterView));
        // With no rating the rating toast shows, even though the text is long enough.
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast());
        rating.setRating(4);
        // " Good " is 6 characters with its spaces but 4 once trimmed, so it is refused as shorter
        // than 5.
        text.setText(" Good ");
        StandIn.click(add.findViewById(R.id.enterView));
        assertEquals("Please enter a review of at least 5 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        text.setText("Firm and light.");
        StandIn.click(add.findViewById(R.id.enterView));
        StandIn.waitFor("posted", add::isFinishing);
        // Only one review by this user is saved, even after three taps on the enter button.
        assertEquals(1, state.filter("productReviews", r -> "u-ls-review".equals(r.get("userId").getAsString())).size());

        // With a review of the user's own, the detail no longer opens the review screen.
        StandIn.click(detail.findViewById(R.id.addFirstCommentView));
        // Returns as soon as any review is saved, so it only makes sure the posted review is in
        // place before the second tap is checked.
        StandIn.waitFor("check answered", () -> state.filter("productReviews", r -> true).size() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            // Gives the background check for an existing review real time to answer; the idles
            // before and after run the main-looper work it posts.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No started activity means the detail refused to open a second review for this user.
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }
}
