/*
 * Robolectric tests for building an order by hand, signed in against the State from
 * StandIn.server(). The main test walks the whole path, from imported orders through the purchase
 * list, product search, variant editor and ship-to form back to imported orders, and checks the
 * cart and the new order in the State along the way. tap spaces every click with settles and
 * StandIn.enableClicks. next builds whichever screen a click started. address fills warehouse,
 * country and postcode so that a shipping quote loads. The other tests start screens directly:
 * shipTo gives the ship-to form one chosen variant, and the required-field checks go through
 * expect one field at a time.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailActivity;
import com.cj.dropshipping.general.activity.order.DsSupport;
import com.cj.dropshipping.general.activity.order.impt.OrderImportActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Manual order: the purchase list, the product search, the ship-to form with its quote. */
@RunWith(RobolectricTestRunner.class)
public class ManualOrderTest {

    /**
     * Set before each test and read for the cart and the created orders.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
        // enableClicks is also called inside every tap.
        StandIn.enableClicks();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent, so each call uses up one start; building the screen from
        // that intent passes its extras on.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(View view) {
        // The settles before and after space clicks apart and let what the click posts run before
        // the next step reads the screen.
        StandIn.settle(50);
        StandIn.enableClicks();
        view.performClick();
        StandIn.settle(50);
    }

    /** What the country screen posts when the user picks a country for this form. */
    private static void chooseCountry(String code, String name) {
        // The sticky event stays after posting, so a form that starts later still gets it, which
        // countryChosenBeforeTheFormStartsIsShown needs; a later post of the same event class
        // replaces it.
        EventBus.getDefault().postSticky(new SelectCountryEvent(new CountryBean(code, name, null), "AIM_SHIPPING_INFO_ACTIVITY"));
        StandIn.settle(50);
    }

    /** Picks the warehouse, the country and the postcode, and waits for the quote. */
    private static void address(CreateOrderShipToAddressActivity ship, String country, String name) {
        tap(ship.findViewById(R.id.warehouseView));
        // The settle lets the warehouse list load before index 0, China Warehouse, is picked.
        StandIn.settle(1500);
        StandIn.pick(ship.getWindow().getDecorView(), 0);
        assertEquals("China Warehouse", ((TextView) ship.findViewById(R.id.warehouseView)).getText().toString());
        chooseCountry(country, name);
        EditText postcode = ship.findViewById(R.id.et_postcode);
        // Focus is put on the postcode so that the tap below moves focus away from it.
        postcode.requestFocus();
        postcode.setText("10001");
        // leaving the postcode asks for the shipping methods
        tap(ship.findViewById(R.id.et_shiping_method));
        // The settle lets the shipping methods load; callers tap the method field again to open
        // them.
        StandIn.settle(1500);
    }

    @Test
    public void manualOrderFromTheOrdersScreen() {
        OrderImportActivity imports = Robolectric.buildActivity(OrderImportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderImportActivity.class)).setup().get();
        StandIn.settle(500);
        // ib_action_update opens the purchase list and ib_action_sync the product search, as next
        // checks each time.
        tap(imports.findViewById(R.id.ib_action_update));
        OrderListActivity list = next(imports, OrderListActivity.class);
        StandIn.settle(800);

        tap(list.findViewById(R.id.ib_action_sync));
        CreateOrderSearchActivity search = next(list, CreateOrderSearchActivity.class);
        EditText input = search.findViewById(R.id.searchInputView);
        input.setText("MOBOTTLE");
        // The search runs on the IME search action, not on the text alone.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        StandIn.waitFor("the search", () -> DsSupport.shows(results, "Glass Water Bottle"));
        // Tapping the row's contentLayout selects the product; the confirm then returns it to the
        // list and finishes the search.
        DsSupport.row(results, "Glass Water Bottle").findViewById(R.id.contentLayout).performClick();
        tap(search.findViewById(R.id.btn_manage_cart_confirm));
        assertTrue(search.isFinishing());

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(DsSupport.shows(rows, "Glass Water Bottle"));
        tap(DsSupport.row(rows, "Glass Water Bottle").findViewById(R.id.modifyLayout));
        CreateOrderModifyActivity modify = next(list, CreateOrderModifyActivity.class);
        RecyclerView variants = modify.findViewById(R.id.recyclerView);
        View clear = DsSupport.row(variants, "Clear");
        clear.findViewById(R.id.addAmountView).performClick();
        // Two taps on add leave the variant Clear saved with count 2.
        clear.findViewById(R.id.addAmountView).performClick();
        tap(modify.findViewById(R.id.enterView));
        StandIn.waitFor("the saved list", () -> {
            JsonElement cart = state.object("dsManualCart").get("u1001");
            // In the saved cart under u1001 the count is the string "2", while the order below
            // holds quantity 2 as a number.
            return cart != null && cart.toString().contains("MOBOTTLE-CLR") && cart.toString().contains("\"count\":\"2\"");
        });
        assertEquals("2 units", ((TextView) list.findViewById(R.id.countView)).getText().toString());

        tap(list.findViewById(R.id.btn_manage_cart_confirm));
        CreateOrderShipToAddressActivity ship = next(list, CreateOrderShipToAddressActivity.class);
        // The form opens with a total of $9.00, before any shipping method is chosen.
        assertEquals("$9.00", ((TextView) ship.findViewById(R.id.totalView)).getText().toString());
        address(ship, "US", "United States");
        // This tap opens the methods that address loaded, and index 0 is Post Economy.
        tap(ship.findViewById(R.id.et_shiping_method));
        StandIn.pick(ship.getWindow().getDecorView(), 0);
        String method = ((TextView) ship.findViewById(R.id.et_shiping_method)).getText().toString();
        assertEquals("Post Economy", method);
        ((EditText) ship.findViewById(R.id.et_store_order_number)).setText("#M-4501");
        ((EditText) ship.findViewById(R.id.et_name)).setText("Rae Quinn");
        ((EditText) ship.findViewById(R.id.et_address1)).setText("14 Pier Road");
        ((EditText) ship.findViewById(R.id.et_city)).setText("Albany");
        ((EditText) ship.findViewById(R.id.et_province)).setText("NY");
        ((EditText) ship.findViewById(R.id.et_phone)).setText("5550190");
        tap(ship.findViewById(R.id.btn_manage_cart_confirm));

        // The success box becoming visible marks the order as made.
        StandIn.waitFor("the order", () -> ship.findViewById(R.id.dialogView).getVisibility() == View.VISIBLE);
        JsonObject order = state.find("dsOrders", "ORDER_NUMBER", "#M-4501");
        assertEquals("Rae Quinn", order.get("CUSTOMER_NAME").getAsString());
        assertEquals("Post Economy", order.get("LOGISTIC_NAME").getAsString());
        // The order names the variant by its id, not its SKU, and holds the quantity as a number.
        assertTrue(order.get("products").toString().contains("\"variantId\":\"v-mo-1a\",\"quantity\":2"));
        assertTrue(StandIn.shows(ship.findViewById(R.id.contentView), "2 items"));
        // Making the order clears the saved cart.
        assertNull(state.object("dsManualCart").get("u1001"));

        // the success box leads to the imported orders, where the new order waits
        tap(ship.findViewById(R.id.confirmView));
        OrderImportActivity after = next(ship, OrderImportActivity.class);
        RecyclerView orders = after.findViewById(R.id.recyclerView);
        String id = order.get("ID").getAsString();
        // The new order is found in the imported list by the ID that the State gave it.
        StandIn.waitFor("the new order in the list", () -> DsSupport.shows(orders, id));
    }

    @Test
    public void nothingChosen() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        StandIn.settle(800);
        // An empty purchase list refuses confirm with a toast and starts nothing.
        tap(list.findViewById(R.id.btn_manage_cart_confirm));
        assertEquals(list.getString(R.string.label_you_have_not_selected_any_products), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        CreateOrderSearchActivity search = Robolectric.buildActivity(CreateOrderSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateOrderSearchActivity.class)).setup().get();
        EditText input = search.findViewById(R.id.searchInputView);
        input.setText("MOBOTTLE");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        StandIn.waitFor("the search", () -> DsSupport.shows(results, "Glass Water Bottle"));
        // The reset makes sure the toast read next comes from this confirm and not from the
        // search.
        ShadowToast.reset();
        tap(search.findViewById(R.id.btn_manage_cart_confirm));
        assertEquals(search.getString(R.string.label_you_have_not_selected_any_products), ShadowToast.getTextOfLatestToast());
        // Results are shown but none is selected, so the toast appears and the search stays open.
        assertTrue(!search.isFinishing());

        input.setText("no such thing");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor("no results", () -> search.findViewById(R.id.appendEmptyView).getVisibility() == View.VISIBLE);
        assertTrue(StandIn.shows(search.findViewById(R.id.appendEmptyView), "No products found"));
        // With no results, the empty view shows and cardView is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.cardView).getVisibility());
    }

    /** The ship-to form as the purchase list opens it with one chosen variant. */
    private static CreateOrderShipToAddressActivity shipTo() {
        // One variant with count 1 at 4.80 and with isShow and isSelected set, parsed by Gson into
        // the bean the form reads.
        ProductSkuListBean.ResultBean.VariantsBean v = new Gson().fromJson(
                "{\"ID\":\"v-mo-1b\",\"SKU\":\"MOBOTTLE-GRN\",\"SELLPRICE\":\"4.80\",\"nowPrice\":\"4.80\",\"count\":\"1\",\"isShow\":\"1\",\"isSelected\":\"1\"}",
                ProductSkuListBean.ResultBean.VariantsBean.class);
        ArrayList<ProductSkuListBean.ResultBean.VariantsBean> chosen = new ArrayList<>();
        chosen.add(v);
        // The list travels as Parcelable extras under
        // SourcingDetailActivity.START_ACTIVITY_INTENT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderShipToAddressActivity.class)
                .putParcelableArrayListExtra(SourcingDetailActivity.START_ACTIVITY_INTENT, chosen);
        return Robolectric.buildActivity(CreateOrderShipToAddressActivity.class, intent).setup().get();
    }

    @Test
    public void anotherWarehouseAsksForTheMethodAgain() {
        CreateOrderShipToAddressActivity ship = shipTo();
        address(ship, "US", "United States");
        tap(ship.findViewById(R.id.et_shiping_method));
        StandIn.pick(ship.getWindow().getDecorView(), 0);
        assertEquals("Post Economy", ((TextView) ship.findViewById(R.id.et_shiping_method)).getText().toString());

        // the quote was for the China warehouse: the US one drops the method and its cost
        tap(ship.findViewById(R.id.warehouseView));
        StandIn.settle(1500);
        // Index 1 of the warehouse list is US Warehouse.
        StandIn.pick(ship.getWindow().getDecorView(), 1);
        assertEquals("US Warehouse", ((TextView) ship.findViewById(R.id.warehouseView)).getText().toString());
        assertEquals("", ((TextView) ship.findViewById(R.id.et_shiping_method)).getText().toString());
        // A total equal to the goods amount shows that no freight is left in it.
        assertEquals(((TextView) ship.findViewById(R.id.totalView)).getText().toString(),
                ((TextView) ship.findViewById(R.id.amountView)).getText().toString());
    }

    @Test
    public void countryChosenBeforeTheFormStartsIsShown() {
        // The country is posted before the form exists, so only the sticky event can bring it in.
        chooseCountry("US", "United States");
        CreateOrderShipToAddressActivity ship = shipTo();
        assertEquals("United States", ((TextView) ship.findViewById(R.id.tv_country)).getText().toString());
    }

    private static void expect(Activity screen, int message) {
        // Resetting first means a missing toast fails the check, instead of an older toast passing
        // it.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.btn_manage_cart_confirm));
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shipToFormNeedsEachField() {
        CreateOrderShipToAddressActivity ship = shipTo();
        // the shipping method needs a warehouse first
        ShadowToast.reset();
        tap(ship.findViewById(R.id.et_shiping_method));
        assertEquals(ship.getString(R.string.toast_please_select_a_warehouse), ShadowToast.getTextOfLatestToast());

        // Each expect is followed by filling the field it named, so the next confirm stops at the
        // next field: order number, name, first address line, city, province, country, postcode,
        // phone, then method.
        expect(ship, R.string.label_please_input_store_order_number);
        ((EditText) ship.findViewById(R.id.et_store_order_number)).setText("#M-4502");
        expect(ship, R.string.label_please_input_name);
        ((EditText) ship.findViewById(R.id.et_name)).setText("Rae Quinn");
        expect(ship, R.string.label_please_input_address1);
        ((EditText) ship.findViewById(R.id.et_address1)).setText("14 Pier Road");
        expect(ship, R.string.label_please_input_city);
        ((EditText) ship.findViewById(R.id.et_city)).setText("Albany");
        expect(ship, R.string.label_please_input_province);
        ((EditText) ship.findViewById(R.id.et_province)).setText("NY");
        expect(ship, R.string.label_please_select_country);
        // The country comes by event, the same way it does from the country screen.
        chooseCountry("CA", "Canada");
        expect(ship, R.string.label_please_input_postcode);
        ((EditText) ship.findViewById(R.id.et_postcode)).setText("10001");
        expect(ship, R.string.label_please_input_phone);
        ((EditText) ship.findViewById(R.id.et_phone)).setText("5550190");
        expect(ship, R.string.label_please_select_shiping_method);

        // no method reaches Canada from the warehouse: the form says so and nothing is made
        address(ship, "CA", "Canada");
        // address has now repeated country and postcode and added the warehouse; with Canada no
        // method is offered, so tapping the method field reports it.
        ShadowToast.reset();
        tap(ship.findViewById(R.id.et_shiping_method));
        assertEquals(ship.getString(R.string.label_the_selected_country_and_postcode_does_not_match_or_no_shipping_method_to_the_country), ShadowToast.getTextOfLatestToast());
        expect(ship, R.string.label_please_select_shiping_method);
        // No order with the number #M-4502 was made.
        assertNull(state.find("dsOrders", "ORDER_NUMBER", "#M-4502"));
    }
}
