/*
 * Tests the service products area opened from the Mine tab: the main screen's lists, adding a
 * tracking number through AddTrackingNumActivity, the billing details of a storage, and applying
 * for a new service product with a photo. Helpers open the main screen, go to a product's
 * add-tracking screen, pick a warehouse from its dialog and fill in the form. Assertions read the
 * saved shipments, service products and stored objects from the server state, along with the
 * toasts that each refused submit shows.
 */
package com.cj.dropshipping.general.activity.product.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.ListingSupport;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.wallet.WalletRulesTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import standin.State;

/** Service products, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProductsTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void serviceProductsRowShowsTheApprovedProducts() {
        ServiceProductsMainActivity main = openMain();
        StandIn.waitFor("service products", () -> StandIn.shows(main, "Linen Cushion Cover"));
        // Only approved products are listed, so this seeded entry is expected to be absent.
        assertFalse(StandIn.shows(main, "Glass jars with my logo"));
    }

    @Test
    public void trackingNumberAddedToAProductShowsAmongTheShipments() {
        // u3501's approved "Cotton Tote Bag" (seed)
        StandIn.signInNew("u3501");
        ServiceProductsMainActivity main = openMain();
        AddTrackingNumActivity add = addTrackingFor(main, "Cotton Tote Bag");

        pickWarehouse(add, "United States");
        // The fee rows appear only after a warehouse has been picked.
        StandIn.waitFor("the warehouse's fees", () -> add.findViewById(R.id.serviceChargeLayout).getVisibility() == View.VISIBLE);
        assertTrue(StandIn.shows(add.findViewById(R.id.feeTipsView), "free for 60 days, then $0.05 a day"));
        // the optional photo check is declined
        StandIn.click(StandIn.row(add.findViewById(R.id.recyclerview), "Photo check"));
        fill(add, "Winter totes", "LT350101", "12");
        StandIn.click(add.findViewById(R.id.confirmBtn));
        StandIn.waitFor("the tracking number sent", add::isFinishing);
        assertEquals(add.getString(R.string.suggest_add_tracking_number_successful), ShadowToast.getTextOfLatestToast());

        JsonObject shipment = state.find("serviceShipments", "trackingNumber", "LT350101");
        assertNotNull(shipment);
        assertEquals("sv-ls-35", shipment.get("dbServeProductId").getAsString());
        assertEquals("s2", shipment.get("storagedoId").getAsString());
        assertEquals(12, shipment.get("num").getAsInt());
        assertEquals("1", shipment.get("status").getAsString());
        // The date chosen in fill is sent as it appears in the field.
        assertEquals(((EditText) add.findViewById(R.id.dispatchTimeEdit)).getText().toString(), shipment.get("deliveryTime").getAsString());
        JsonArray fees = shipment.getAsJsonArray("moneylist");
        // Three fees in the order the screen lists them, each with its status; the 0 is the photo
        // check that was declined.
        assertEquals("[1, 0, 1]", acceptFlags(fees));
        // the main screen turns to the shipments awaiting delivery
        StandIn.waitFor("the new shipment", () -> StandIn.shows(main, "LT350101"));
        assertTrue(StandIn.shows(main, main.getString(R.string.label_shipment)));
    }

    @Test
    public void billingDetailsShowTheFeesOfTheStorageTheProductWentTo() {
        // u3501's tote bags went to the United States storage (seed)
        StandIn.signInNew("u3501");
        ServiceProductsMainActivity main = openMain();
        StandIn.waitFor("the service product", () -> StandIn.shows(main, "Cotton Tote Bag"));
        StandIn.click(StandIn.row(ListingSupport.list(ListingSupport.content(main)), "Cotton Tote Bag").findViewById(R.id.detailsLayout));
        ServiceProductsBillingDetailsActivity billing = StandIn.next(main, ServiceProductsBillingDetailsActivity.class);
        StandIn.waitFor("the billing details", () -> StandIn.shows(billing, "Photo check"));
        // The expected list holds each text in the billing rows in screen order: the storage name,
        // each fee with its price, and then the free-storage label with its 60 days.
        assertEquals("[United States, Inbound handling, $0.30, Photo check, $1.50, Overtime storage per day, $0.05, "
                + billing.getString(R.string.label_warehouse_fee_free) + ", 60]", StandIn.texts(billing.findViewById(R.id.recyclerView)).toString());
    }

    @Test
    public void trackingNumberNeedsAWarehouseAWholeQuantityAndANewNumber() {
        StandIn.signInNew("u3501");
        // The count before the test, used to show that no refused submit saved a shipment.
        int shipments = state.list("serviceShipments").size();
        ServiceProductsMainActivity main = openMain();
        AddTrackingNumActivity add = addTrackingFor(main, "Cotton Tote Bag");

        StandIn.click(add.findViewById(R.id.confirmBtn));
        // The warehouse is checked first, before any other field.
        assertEquals(add.getString(R.string.toast_please_select_a_warehouse), ShadowToast.getTextOfLatestToast());

        pickWarehouse(add, "United States");
        StandIn.waitFor("the warehouse's fees", () -> add.findViewById(R.id.serviceChargeLayout).getVisibility() == View.VISIBLE);
        // LT350001 is the seeded shipment's number
        fill(add, "More totes", "LT350001", "0");
        // Called before each of the later confirm taps in this test.
        WalletRulesTest.afterThrottle();
        StandIn.click(add.findViewById(R.id.confirmBtn));
        assertEquals(add.getString(R.string.toast_please_complete_the_tracking_information), ShadowToast.getTextOfLatestToast());
        // a quantity past the int range is refused the same way
        ((EditText) add.findViewById(R.id.quantityEdit)).setText("12345678901");
        // The toast text will be the same as the last one, so clearing it first makes sure the
        // assertion sees a new toast.
        ShadowToast.reset();
        WalletRulesTest.afterThrottle();
        StandIn.click(add.findViewById(R.id.confirmBtn));
        assertEquals(add.getString(R.string.toast_please_complete_the_tracking_information), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.quantityEdit)).setText("3");
        WalletRulesTest.afterThrottle();
        StandIn.click(add.findViewById(R.id.confirmBtn));
        // With quantity 3 the form passes its checks, and the server refuses LT350001 because it
        // is already in the seed.
        StandIn.waitFor("the server's answer", () -> "This tracking number has already been added".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The shipment count is unchanged, so the refused number was not saved.
        assertEquals(shipments, state.list("serviceShipments").size());
    }

    @Test
    public void applicationWithAPhotoWaitsForReview() throws IOException {
        StandIn.signInNew("u3502");
        ServiceProductsMainActivity main = openMain();
        StandIn.click(main.findViewById(R.id.rightImageView));
        ApplyServiceProductActivity apply = StandIn.next(main, ApplyServiceProductActivity.class);

        View confirm = apply.findViewById(R.id.confirmBtn);
        EditText input = apply.findViewById(R.id.inputEdit);
        input.setText("   ");
        // Text made only of spaces keeps confirm disabled.
        assertFalse(confirm.isEnabled());
        input.setText("Bamboo lunch boxes with my logo");
        assertTrue(confirm.isEnabled());

        // Granted in advance, so tapping the add button goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = apply.findViewById(R.id.rv_photo_list);
        // Lays out the RecyclerView so that its first child, the add button, exists to be tapped.
        StandIn.layout(photos);
        StandIn.click(photos.getChildAt(0).findViewById(R.id.img_pay_method));
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        // Delivers the picked image as a file Uri through the picker's result.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(WalletRulesTest.slipImage())));
        // the photo, then the add button
        assertEquals(2, photos.getAdapter().getItemCount());

        // The number of stored objects before submitting; the upload should add exactly one.
        int stored = state.list("storedObjects").size();
        StandIn.click(confirm);
        StandIn.waitFor("the application sent", apply::isFinishing);
        assertEquals(apply.getString(R.string.suggest_apply_service_product_successful), ShadowToast.getTextOfLatestToast());
        List<JsonObject> mine = state.filter("serviceProducts", sp -> "u3502".equals(sp.get("userId").getAsString()));
        // Takes the user's last service product, which is the application just sent.
        JsonObject application = mine.get(mine.size() - 1);
        assertEquals("Bamboo lunch boxes with my logo", application.get("customerMessage").getAsString());
        // Status "0" marks the application as waiting for review.
        assertEquals("0", application.get("status").getAsString());
        JsonArray images = application.getAsJsonArray("customerImage");
        assertEquals(1, images.size());
        assertEquals(stored + 1, state.list("storedObjects").size());
        String key = state.list("storedObjects").get(stored).getAsJsonObject().get("key").getAsString();
        // The object at index stored is the upload, and its key ends the saved image address.
        assertTrue(images.get(0).getAsString().endsWith(key));
        // the main screen turns to the applications under review (its tab is selected 100 ms on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.waitFor("the application under review", () -> StandIn.shows(main, "Bamboo lunch boxes with my logo"));
    }

    /**
     * Opens ServiceProductsMainActivity by tapping its row on the Mine tab.
     */
    private static ServiceProductsMainActivity openMain() {
        return ListingSupport.fromMine(R.id.serviceProductsLayout, ServiceProductsMainActivity.class);
    }

    /** Taps "add tracking number" on the product's row. */
    private static AddTrackingNumActivity addTrackingFor(ServiceProductsMainActivity main, String product) {
        // Waits until the product's row has loaded before tapping the tracking button on that row.
        StandIn.waitFor("the service product", () -> StandIn.shows(main, product));
        View row = StandIn.row(ListingSupport.list(ListingSupport.content(main)), product);
        StandIn.click(row.findViewById(R.id.trackingNoView));
        return StandIn.next(main, AddTrackingNumActivity.class);
    }

    /**
     * Tapping the warehouse field opens a dialog listing the warehouses; picking a row must fill
     * the field with that warehouse's name.
     */
    private static void pickWarehouse(AddTrackingNumActivity add, String warehouse) {
        StandIn.click(add.findViewById(R.id.warehouseEdit));
        StandIn.waitFor("the warehouses", () -> ListingSupport.dialogShowing(warehouse));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.click(StandIn.row(dialog.findViewById(R.id.contentRecyclerView), warehouse));
        assertEquals(warehouse, ((EditText) add.findViewById(R.id.warehouseEdit)).getText().toString());
    }

    /**
     * Sets label, number and quantity, then picks a dispatch date; it does not pick a warehouse or
     * tap confirm.
     */
    private static void fill(AddTrackingNumActivity add, String label, String trackingNo, String quantity) {
        ((EditText) add.findViewById(R.id.shippingLabelNameEdit)).setText(label);
        ((EditText) add.findViewById(R.id.trackingNoEdit)).setText(trackingNo);
        ((EditText) add.findViewById(R.id.quantityEdit)).setText(quantity);
        StandIn.click(add.findViewById(R.id.dispatchTimeEdit));
        // the date picker starts at today
        StandIn.click(add.getWindow().getDecorView().findViewById(R.id.btnSubmit));
    }

    /**
     * Joins each fee's status into a list such as "[1, 0, 1]", for a single comparison.
     */
    private static String acceptFlags(JsonArray fees) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < fees.size(); i++) {
            out.append(i == 0 ? "" : ", ").append(fees.get(i).getAsJsonObject().get("status").getAsString());
        }
        return out.append("]").toString();
    }
}
