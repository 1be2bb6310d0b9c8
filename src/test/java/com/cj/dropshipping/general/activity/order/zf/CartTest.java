/*
 * Exercises the cart screen reached from the purchase order list: each test seeds cart lines into
 * the server State, then openCart launches the list, clicks its cart button and builds the cart
 * from the intent it started. Quantity, tick and delete actions are checked twice, on the server
 * State through OrderSupport.cartLine and on the amount or rows the screen shows. Checkout and the
 * manage mode's delete and move-to-wishlist buttons are driven through the same rows, with their
 * confirm dialogs accepted by OrderSupport.confirmLatestDialog.
 */
package com.cj.dropshipping.general.activity.order.zf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.product.ProductWishlistActivity;

import moudle.cj.common.base.activity.BaseCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Cart: opened from the purchase order list; quantities, selection, delete, wishlist, checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CartTest {

    private State state;

    @Before
    public void setUp() {
        // Cart lines are seeded per test, so setUp only takes the server state and signs in.
        state = StandIn.server();
        StandIn.signIn();
    }

    private OrderZFCartActivity openCart() {
        OrderZFMainActivity list = Robolectric.buildActivity(OrderZFMainActivity.class).setup().get();
        StandIn.click(list.findViewById(R.id.fl_cart));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderZFCartActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so any extras the list put on it reach the cart.
        OrderZFCartActivity cart = Robolectric.buildActivity(OrderZFCartActivity.class, intent).setup().get();
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        // Returns once at least one line is bound; an empty cart makes this wait fail instead of
        // returning.
        StandIn.waitFor("cart lines", () -> rows.getChildCount() > 0);
        return cart;
    }

    @Test
    public void editQuantityAndCheckOut() {
        // Each array is SKU, name, unit price, quantity and checked, as the assertions bear out:
        // only the checked tote counts, so the amount starts at 2 × 3.00 = $6.00.
        OrderSupport.cart(state, new Object[]{"T37-A", "Linen tote", "3.00", 2, true}, new Object[]{"T37-B", "Clay cup", "2.50", 1, false});
        OrderZFCartActivity cart = openCart();
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        assertTrue(StandIn.shows(rows, "Linen tote"));
        assertTrue(StandIn.shows(cart.findViewById(R.id.tv_amount), "$6.00"));

        // "+" on the tote: the server's cart holds 3 and the amount follows
        StandIn.click(OrderSupport.row(rows, "Linen tote").findViewById(R.id.addAmountView));
        // The plus button saves the new count to the server, and the amount follows: 3 × 3.00 =
        // $9.00.
        StandIn.waitFor("count saved", () -> OrderSupport.cartLine(state, "T37-A").get("itemcount").getAsInt() == 3);
        assertTrue(StandIn.shows(cart.findViewById(R.id.tv_amount), "$9.00"));
        // ticking the cup adds it
        StandIn.click(((CheckBox) OrderSupport.row(rows, "Clay cup").findViewById(R.id.checkbox)));
        // The tick is saved to the server as well; with the cup at 1 × 2.50 the checked total
        // becomes 9.00 + 2.50 = $11.50.
        StandIn.waitFor("check saved", () -> OrderSupport.cartLine(state, "T37-B").get("checked").getAsBoolean());
        assertTrue(StandIn.shows(cart.findViewById(R.id.tv_amount), "$11.50"));

        StandIn.click(cart.findViewById(R.id.btn_purcharse));
        // Checkout starts the confirm screen only after an asynchronous step, so the test peeks
        // until an activity is started and then takes it.
        StandIn.waitFor("confirm screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderZFConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // Mode 0, the ship-to-an-address mode that CreateOrderTest's confirm helper also uses.
        assertEquals(0, confirm.getIntExtra(BaseCenterActivity.START_ACTIVITY_INTENT, -1));
    }

    @Test
    public void tickingAllIsSavedToTheCart() {
        // Both lines start unticked, so the wait below passes only after the check-all click has
        // saved each tick.
        OrderSupport.cart(state, new Object[]{"T37-F", "Felt mat", "4.00", 1, false}, new Object[]{"T37-G", "Tin box", "2.00", 1, false});
        OrderZFCartActivity cart = openCart();
        // as with one line, ticking all saves the ticks, so a reload keeps them
        StandIn.click(cart.findViewById(R.id.cb_check_all));
        StandIn.waitFor("checks saved", () -> OrderSupport.cartLine(state, "T37-F").get("checked").getAsBoolean()
                && OrderSupport.cartLine(state, "T37-G").get("checked").getAsBoolean());
    }

    @Test
    public void checkoutNeedsASelectionAndManageDeletesOrMovesToWishlist() {
        OrderSupport.cart(state, new Object[]{"T37-C", "Wool scarf", "8.00", 1, false},
                new Object[]{"T37-D", "Oak coaster", "1.00", 6, false}, new Object[]{"T37-E", "Glass vase", "5.00", 1, false});
        // Gives the coaster line a catalog product ID, so after the move the wishlist shows it
        // under the catalog name, not the cart name.
        OrderSupport.cartLine(state, "T37-D").addProperty("ID", "p-ls-3"); // the catalog's Cork Yoga Block
        OrderZFCartActivity cart = openCart();
        RecyclerView rows = cart.findViewById(R.id.recyclerView);

        StandIn.click(cart.findViewById(R.id.btn_inventory));
        OrderSupport.idle();
        // With nothing ticked the inventory button refuses with a toast and starts no screen.
        assertEquals("Please select an item first", ShadowToast.getTextOfLatestToast().toString());
        assertNull(shadowOf(cart).getNextStartedActivity());

        StandIn.click(cart.findViewById(R.id.act_manage));
        // Manage mode swaps the checkout bar for the delete and wishlist bar.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_manage).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layout_checkout).getVisibility());

        // delete the scarf after confirming
        StandIn.click(((CheckBox) OrderSupport.row(rows, "Wool scarf").findViewById(R.id.checkbox)));
        // Only the scarf is ticked, so the delete removes that line alone; the coaster line is
        // then checked to remain.
        StandIn.click(cart.findViewById(R.id.btn_manage_delete));
        OrderSupport.confirmLatestDialog();
        StandIn.waitFor("scarf deleted", () -> OrderSupport.cartLine(state, "T37-C") == null);
        StandIn.waitFor("row gone", () -> !StandIn.shows(rows, "Wool scarf"));
        assertTrue(OrderSupport.cartLine(state, "T37-D") != null);

        // move the coaster to the wishlist
        StandIn.click(((CheckBox) OrderSupport.row(rows, "Oak coaster").findViewById(R.id.checkbox)));
        StandIn.click(cart.findViewById(R.id.btn_manage_move_to_wishlist));
        OrderSupport.confirmLatestDialog();
        // Moving removes the coaster from the cart; the vase, never ticked, stays listed.
        StandIn.waitFor("coaster moved", () -> OrderSupport.cartLine(state, "T37-D") == null);
        StandIn.waitFor("row gone", () -> !StandIn.shows(rows, "Oak coaster"));
        assertTrue(StandIn.shows(rows, "Glass vase"));
        // The wishlist is opened as from the mine screen's save entry and must show the moved
        // product by its catalog name.
        ProductWishlistActivity wishlist = Robolectric.buildActivity(ProductWishlistActivity.class, ListingSupport.fromMine(R.id.saveLayout)).setup().get();
        StandIn.waitFor("the wishlist", () -> StandIn.shows(wishlist, "Cork Yoga Block"));
    }
}
