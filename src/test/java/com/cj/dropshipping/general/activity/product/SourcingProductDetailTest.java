package com.cj.dropshipping.general.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.State;

/** A sourcing product's detail and the sourcing request sent from it. */
@RunWith(RobolectricTestRunner.class)
public class SourcingProductDetailTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        // an account of its own: the seed account's requests (made by other tests) count toward its daily limit
        StandIn.signInNew("u-ls-detail");
    }

    /** The account's request for the product; other areas' records in the list may lack these fields. */
    private List<JsonObject> requests() {
        return state.filter("sourcingRequests", q -> q.has("pid") && q.has("userId")
                && "sp-ls-2".equals(q.get("pid").getAsString()) && "u-ls-detail".equals(q.get("userId").getAsString()));
    }

    @Test
    public void requestsSourcingForTheProduct() {
        SourcingProductDetailActivity detail = ListingSupport.sourcingProductDetail("sp-ls-2", "Wool Felt Coasters");

        StandIn.click(detail.findViewById(R.id.sourcingAddView));
        StandIn.waitFor("limit dialog", () -> ListingSupport.dialogShowing("Requests left today"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.click(dialog.findViewById(R.id.confirmView));
        StandIn.waitFor("request", () -> !requests().isEmpty());
        StandIn.waitFor("toast", () -> "Sourcing request sent".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, requests().size());
    }
}
