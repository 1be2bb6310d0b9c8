/*
 * Checks the rules around sending a sourcing request from a sourcing product detail. A repeat
 * request for the same product is refused with the 807 answer. Nothing is sent once the day's
 * limit is used. A later tap reads the remaining count afresh. Each test signs in a new account so
 * no other test's requests count toward its limit. Every request follows the same path: open the
 * product, tap Source, wait for the limit dialog, then confirm.
 */
package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Sourcing request checks: the daily sourcing limit and 807 for a product already requested. */
@RunWith(RobolectricTestRunner.class)
public class SourcingRulesTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /**
     * Counts the account's requests for any product; records without a userId are skipped.
     */
    private int requests(String userId) {
        return state.filter("sourcingRequests", q -> q.has("userId") && userId.equals(q.get("userId").getAsString())).size();
    }

    /** Opens the product, taps Source, waits for the limit dialog and confirms it. */
    private void request(String productId, String name, String leftText) {
        SourcingProductDetailActivity detail = ListingSupport.sourcingProductDetail(productId, name);
        StandIn.click(detail.findViewById(R.id.sourcingAddView));
        // Matching leftText also asserts the count shown. With the default limit, the first dialog
        // reads 5 and the second 4.
        StandIn.waitFor("limit dialog", () -> ListingSupport.dialogShowing(leftText));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
    }

    @Test
    public void secondRequestForTheSameProductAnswers807() {
        StandIn.signInNew("u-ls-807");
        request("sp-ls-1", "Rattan Storage Basket", "Requests left today: 5");
        StandIn.waitFor("sent", () -> "Sourcing request sent".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Four are still left, so the limit is not what stops this request; the refusal comes from
        // the server's 807 answer.
        request("sp-ls-1", "Rattan Storage Basket", "Requests left today: 4");
        StandIn.waitFor("807", () -> "You have already requested sourcing for this product.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused repeat adds no record beside the first.
        assertEquals(1, requests("u-ls-807"));
    }

    @Test
    public void noRequestIsSentOnceTheDailyLimitIsUsed() {
        // The account is created with sourcingDayLimit set to 1.
        StandIn.signInNew("u-ls-limit", "sourcingDayLimit", "1");
        request("sp-ls-1", "Rattan Storage Basket", "Requests left today: 1");
        StandIn.waitFor("sent", () -> requests("u-ls-limit") == 1);
        request("sp-ls-2", "Wool Felt Coasters", "Requests left today: 0");
        // No record is awaited here, so the main looper is drained to let any request from the
        // confirm finish before counting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, requests("u-ls-limit"));
    }

    @Test
    public void aSecondTapOnTheSameScreenUsesTheCountLeftThen() {
        StandIn.signInNew("u-ls-raised", "sourcingDayLimit", "0");
        SourcingProductDetailActivity detail = ListingSupport.sourcingProductDetail("sp-ls-1", "Rattan Storage Basket");
        StandIn.click(detail.findViewById(R.id.sourcingAddView));
        StandIn.waitFor("limit dialog", () -> ListingSupport.dialogShowing("Requests left today: 0"));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // the limit is raised, and the next tap on the same screen may send
        state.find("accounts", "id", "u-ls-raised").addProperty("sourcingDayLimit", "1");
        StandIn.click(detail.findViewById(R.id.sourcingAddView));
        StandIn.waitFor("limit dialog", () -> ListingSupport.dialogShowing("Requests left today: 1"));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // Only the second confirm, made with one request left, produces a record.
        StandIn.waitFor("sent", () -> requests("u-ls-raised") == 1);
    }
}
