/*
 * Checks the review path: from a product detail, writing a rated review in
 * AddProductCommentActivity, then seeing it in ProductReviewsListActivity, and seeing the detail's
 * review count include it.
 */
package com.cj.dropshipping.general.activity.product.reviews;

import static org.junit.Assert.assertTrue;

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

/** Writing a review of a product and reading the product's reviews. */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewsListTest {

    @Before
    public void setUp() {
        StandIn.signIn();
    }

    @Test
    public void reviewWrittenFromTheDetailShowsInTheReviews() {
        ProductDetailActivity detail = ListingSupport.productDetail("p-ls-1", "Linen Cushion Cover");
        StandIn.click(detail.findViewById(R.id.addFirstCommentView));
        // The detail only starts the review screen after a check comes back, so the test waits for
        // that start before taking the next activity.
        StandIn.waitFor("review allowed", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        AddProductCommentActivity add = StandIn.next(detail, AddProductCommentActivity.class);
        ((RatingBar) add.findViewById(R.id.commentRatingBarView)).setRating(5);
        ((EditText) add.findViewById(R.id.commentInputView)).setText("Even stitching, washes well.");
        StandIn.click(add.findViewById(R.id.enterView));
        // The review screen closes once the review has been posted, so the reviews list opened
        // next already contains it.
        StandIn.waitFor("review posted", add::isFinishing);

        StandIn.click(detail.findViewById(R.id.productReviewsLayout));
        ProductReviewsListActivity reviews = StandIn.next(detail, ProductReviewsListActivity.class);
        StandIn.waitFor("reviews", () -> StandIn.shows(reviews, "Even stitching, washes well."));
        assertTrue(StandIn.shows(reviews, "Dana Buyer"));
        // the detail counts the product's reviews: the seed's one and this one
        ProductDetailActivity again = ListingSupport.productDetail("p-ls-1", "Linen Cushion Cover");
        StandIn.waitFor("the review count", () -> StandIn.shows(again, "Reviews (2)"));
    }
}
