/*
 * Drives the address screens through Robolectric against the server State from StandIn.server(),
 * signed in, with a default address and one checked cart line set up before each test. openPicker
 * reaches the picker the way a user does, from the confirm screen's address row. Each test then
 * builds the next screen from the intent the previous one started, because Robolectric only
 * records started activities. Checks read the shared State back through addressWith to see what
 * the screens saved or deleted. chooseCountry replaces the country search screen by posting the
 * sticky event it would post.
 */
package com.cj.dropshipping.general.activity.order.zf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.State;

/** Addresses: the picker the confirm screen opens, and the add/edit form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AddressTest {

    private State state;

    @Before
    public void setUp() {
        // Each test starts from the State that StandIn.server() returns; the helpers below read
        // and change that object directly, so the screens' saves and deletes can be checked
        // against it.
        state = StandIn.server();
        StandIn.signIn();
        // Makes a3001 the default address; openPicker waits for its street, 12 Harbour Road, on
        // the confirm screen, and editDeleteAndTheDefaultStays tries to delete it.
        OrderSupport.defaultAddress(state, "a3001");
        // One checked cart line, so the confirm screen that openPicker opens has a product to
        // order.
        OrderSupport.cart(state, new Object[]{"T39-A", "Linen tote", "3.00", 1, true});
    }

    private OrderZFAddressActivity openPicker() {
        OrderZFConfirmActivity confirm = Robolectric.buildActivity(OrderZFConfirmActivity.class).setup().get();
        // Waits for the default address to show before clicking, so the click acts on a loaded
        // confirm screen.
        StandIn.waitFor("address", () -> StandIn.shows(confirm.findViewById(R.id.tv_address), "12 Harbour Road"));
        StandIn.click(confirm.findViewById(R.id.tv_address));
        // The started activity is recorded, not launched; the intent is taken, checked to target
        // the picker, then built by hand so the confirm screen's extras reach it.
        Intent intent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderZFAddressActivity.class.getName(), intent.getComponent().getClassName());
        OrderZFAddressActivity picker = Robolectric.buildActivity(OrderZFAddressActivity.class, intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // The picker is returned only once its list has loaded, judged by the row for 8 Mill Lane
        // appearing.
        StandIn.waitFor("addresses", () -> StandIn.shows(rows, "8 Mill Lane"));
        return picker;
    }

    /**
     * Linear search of the server's addresses by the address field; returns the first match, or
     * null when none has that street, which the delete checks rely on.
     */
    private JsonObject addressWith(String street) {
        for (JsonElement e : state.list("addresses")) {
            if (street.equals(e.getAsJsonObject().get("address").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * postSticky keeps the event after posting, so a form that subscribes later still receives it.
     */
    private static void chooseCountry(String id, String name) {
        // what the country search screen posts when a country is tapped
        EventBus.getDefault().postSticky(new SelectCountryEvent(new CountryBean(id, name, new ArrayList<>()), "AIM_SHIPPING_INFO_ACTIVITY"));
        // Runs pending main-looper work so the open form handles the event and sets its country
        // before the caller continues.
        OrderSupport.idle();
    }

    @Test
    public void addANewAddressAndPickIt() {
        OrderZFAddressActivity picker = openPicker();
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // The add button opens the add/edit form; its intent is kept for receiveResult below, so
        // it must be the one the picker started.
        StandIn.click(picker.findViewById(R.id.ib_add));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(OrderZFShippingInfoActivity.class.getName(), intent.getComponent().getClassName());

        OrderZFShippingInfoActivity form = Robolectric.buildActivity(OrderZFShippingInfoActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Robin");
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Vale");
        ((EditText) form.findViewById(R.id.et_address1)).setText("3 Lake Street");
        ((EditText) form.findViewById(R.id.et_city)).setText("Toronto");
        ((EditText) form.findViewById(R.id.et_province)).setText("Ontario");
        ((EditText) form.findViewById(R.id.et_postcode)).setText("M5V 2T6");
        ((EditText) form.findViewById(R.id.et_phone)).setText("4165550123");
        // Country is not a text field; it is set through the event as if picked on the search
        // screen, after the other fields are typed.
        chooseCountry("CA", "Canada");
        StandIn.click(form.findViewById(R.id.tv_save));
        // Saving finishes asynchronously; the form finishing is taken as the sign that the server
        // stored the address.
        StandIn.waitFor("saved", form::isFinishing);
        JsonObject saved = addressWith("3 Lake Street");
        assertNotNull(saved);
        assertEquals("CA", saved.get("countrycode").getAsString());
        // A newly added address is stored as not default, so the a3001 default from setUp is
        // unchanged.
        assertEquals("0", saved.get("isDefault").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // back on the picker the list reloads; pick the new address and confirm
        shadowOf(picker).receiveResult(intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The form's result was handed back to the picker for the same request intent, which makes
        // the picker reload its list; this wait covers that reload.
        StandIn.waitFor("new address listed", () -> StandIn.shows(rows, "3 Lake Street"));
        // Ticking the row's checkbox selects it; confirm then finishes the picker with the chosen
        // address in the result's address extra.
        StandIn.click(OrderSupport.row(rows, "3 Lake Street").findViewById(R.id.checkbox));
        StandIn.click(picker.findViewById(R.id.btn_confirm));
        assertTrue(picker.isFinishing());
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("address").contains("3 Lake Street"));
        // Removes the added address from the server state by its ID once the checks have passed.
        state.remove("addresses", "ID", saved.get("ID").getAsString());
    }

    @Test
    public void everyFieldIsRequired() {
        // Opens the form directly in add mode, without going through the picker.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderZFShippingInfoActivity.class)
                .putExtra("isEdit", false).putExtra("order", "null");
        OrderZFShippingInfoActivity form = Robolectric.buildActivity(OrderZFShippingInfoActivity.class, intent).setup().get();
        // The three arrays run in parallel and in the order the form validates: each save click
        // shows the toast for the first empty field, which is then filled. A 0 marks the country
        // slot, filled through chooseCountry rather than an EditText; at i = 3 the toast is Please
        // select country and the event sets Canada.
        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_address1, 0, R.id.et_province, R.id.et_city, R.id.et_phone, R.id.et_postcode};
        String[] messages = {"Please input first name", "Please input last name", "Please input the address", "Please select country",
                "Please input province", "Please input city", "Please input phone", "Please input postcode"};
        String[] values = {"Robin", "Vale", "9 Pine Road", null, "Ontario", "Ottawa", "6135550100", "K1A 0B1"};
        // Save is never clicked after the last field, postcode, is filled, so every click was
        // refused and the count should not change.
        int before = state.list("addresses").size();
        for (int i = 0; i < fields.length; i++) {
            StandIn.click(form.findViewById(R.id.tv_save));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast().toString());
            if (fields[i] == 0) {
                chooseCountry("CA", "Canada");
            } else {
                ((EditText) form.findViewById(fields[i])).setText(values[i]);
            }
        }
        // Lets any pending work finish before the count is compared.
        OrderSupport.idle();
        assertEquals(before, state.list("addresses").size());
    }

    @Test
    public void editDeleteAndTheDefaultStays() {
        JsonObject mine = new JsonObject();
        // The entry goes straight into the server state with the fields the picker and form read,
        // and is not default, so it may be deleted.
        for (String[] kv : new String[][]{{"ID", "a39-edit"}, {"userId", OrderSupport.USER}, {"firstname", "Kit"}, {"lastname", "Moss"},
                {"address", "5 Quay Street"}, {"addressNew", ""}, {"city", "Hull"}, {"province", "Yorkshire"}, {"zip", "HU1 1AA"},
                {"country", "United Kingdom"}, {"countrycode", "GB"}, {"countryCode", "GB"}, {"phone", "01482555000"}, {"isDefault", "0"}}) {
            mine.addProperty(kv[0], kv[1]);
        }
        // The same JsonObject stays in the list, so the edit check below can read the saved city
        // straight off it.
        state.list("addresses").add(mine);
        OrderZFAddressActivity picker = openPicker();
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        StandIn.waitFor("mine listed", () -> StandIn.shows(rows, "5 Quay Street"));

        // edit: the form opens filled in and saves the change
        StandIn.click(OrderSupport.row(rows, "5 Quay Street").findViewById(R.id.editView));
        // The edit button starts the form with the row's address; the filled first name shows the
        // form read it.
        Intent edit = shadowOf(picker).getNextStartedActivity();
        OrderZFShippingInfoActivity form = Robolectric.buildActivity(OrderZFShippingInfoActivity.class, edit).setup().get();
        assertEquals("Kit", ((EditText) form.findViewById(R.id.et_first_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_city)).setText("York");
        StandIn.click(form.findViewById(R.id.tv_save));
        // Waits on the object added above, so it passes only if the save changed that very entry.
        StandIn.waitFor("edit saved", () -> "York".equals(mine.get("city").getAsString()));

        // the default address cannot be deleted: only a notice, no call
        StandIn.click(OrderSupport.row(rows, "12 Harbour Road").findViewById(R.id.deleteView));
        // Deleting the default row shows only a dialog mentioning the default address; dismissing
        // it leaves the address in the server state.
        assertTrue(StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "default address"));
        ShadowDialog.getLatestDialog().dismiss();
        assertNotNull(addressWith("12 Harbour Road"));

        // another one is deleted after confirming
        StandIn.click(OrderSupport.row(rows, "5 Quay Street").findViewById(R.id.deleteView));
        // Confirming the dialog sends the delete; the server entry goes first and the row leaves
        // the list afterwards.
        OrderSupport.confirmLatestDialog();
        StandIn.waitFor("deleted", () -> addressWith("5 Quay Street") == null);
        StandIn.waitFor("row gone", () -> !StandIn.shows(rows, "5 Quay Street"));
        assertNull(addressWith("5 Quay Street"));
    }
}
