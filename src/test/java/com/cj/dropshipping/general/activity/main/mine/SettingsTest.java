/*
 * Drives the settings screens reached from the Mine tab's gear under Robolectric: blocked users,
 * invoice default, delete, add and edit, profile and name editing, the about screen's version
 * check and the password form. Each test signs in its own account through
 * SourcingData.signedInAccount and builds one screen at a time. It moves to the next screen by
 * building an activity from the intent the previous one started, so the click that opens a screen
 * must come right before that intent is read. Assertions read the same JsonObject instances that
 * were added to the state, so whatever the server writes into them shows up there directly.
 */
package com.cj.dropshipping.general.activity.main.mine;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.activity.main.ticket.TicketTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.MathUtils;
import standin.State;

/** Settings from the gear: blocked users, invoices (default, delete), the profile and its edit, the version check and the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set again before every test by setUp. Every helper and test in this class seeds and reads
     * this one state.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /**
     * Adds an invoice for the user to the state's "invoices" list and returns that same object, so
     * later checks see what the server writes into it. The company must have at least two
     * space-separated words: the first becomes the first name and the second the last name. For
     * example, "Lane Studio" gives "Lane" and "Studio". A one-word company throws
     * ArrayIndexOutOfBoundsException on split(" ")[1].
     */
    private JsonObject invoice(JsonObject user, String company, String isDefault) {
        JsonObject i = new JsonObject();
        i.addProperty("id", "inv-t-" + state.newId());
        i.addProperty("userId", user.get("id").getAsString());
        i.addProperty("userOrgName", company);
        i.addProperty("firstName", company.split(" ")[0]);
        i.addProperty("lastName", company.split(" ")[1]);
        i.addProperty("userEmail", "ada@mail.example");
        // isDefault is the string "1" or "0", which is the form the assertions on it compare
        // against.
        i.addProperty("isDefault", isDefault);
        state.list("invoices").add(i);
        return i;
    }

    /**
     * Turns an invoice adapter item into the text rowOf matches on: first name, one space, last
     * name. Because invoice() splits the company into those two fields, "Lane Imports" maps back
     * to "Lane Imports", so rows can be found by company. Any item that is not an
     * InvoiceManagerResponse.DataBean makes the cast throw ClassCastException.
     */
    private static String name(Object item) {
        com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse.DataBean i = (com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse.DataBean) item;
        return i.getFirstName() + " " + i.getLastName();
    }

    @Test
    public void blockedUsersAndInvoicesAreManagedFromTheGear() {
        JsonObject user = SourcingData.signedInAccount(state, "settler");
        // The blocked-account record is tied to the user only by userId. Its shieldFullName is the
        // text the blocked list is searched for.
        JsonObject blocked = new JsonObject();
        blocked.addProperty("userId", user.get("id").getAsString());
        blocked.addProperty("shieldAccountId", "u-blk-" + state.newId());
        blocked.addProperty("shieldAccountName", "noisy_vendor");
        blocked.addProperty("shieldFullName", "Noisy Vendor");
        state.list("blockedAccounts").add(blocked);
        JsonObject first = invoice(user, "Lane Imports", "1");
        JsonObject second = invoice(user, "Lane Studio", "0");

        // setup() runs create, start and resume, so MainActivity has built its tabs before the
        // Mine tab's view is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TicketTest.mineTab(main).getView().findViewById(R.id.mineSettingView));
        SettingActivity settings = StandIn.next(main, SettingActivity.class);

        click(settings.findViewById(R.id.ll_blocking));
        // Built from the intent the settings screen started, so it must follow the click on
        // ll_blocking and no other start in between.
        UserBlockActivity blocking = Robolectric.buildActivity(UserBlockActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView blockedRows = blocking.findViewById(R.id.recyclerView);
        StandIn.waitFor("the blocked user", () -> StandIn.shows(blockedRows, "Noisy Vendor"));
        click(row(blockedRows, "Noisy Vendor").findViewById(R.id.btn_block));
        // Compares by identity (==), so the unblock must remove this exact object from the list,
        // not merely change its fields.
        StandIn.waitFor("unblocked", () -> state.filter("blockedAccounts", b -> b == blocked).isEmpty());

        click(settings.findViewById(R.id.ll_invoice));
        InvoiceManagementActivity invoices = Robolectric.buildActivity(InvoiceManagementActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView invoiceRows = invoices.findViewById(R.id.recyclerView);
        // Counts the adapter's data rather than the views, so both invoices count even if only one
        // row is laid out. The cast assumes the list uses a BaseQuickAdapter.
        StandIn.waitFor("both invoices", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) invoiceRows.getAdapter()).getData().size() == 2);
        click(SourcingData.rowOf(invoiceRows, "Lane Studio", SettingsTest::name).findViewById(R.id.img_default));
        // Making the second invoice the default sets its isDefault to "1"; the next line checks
        // that the old default drops to "0", leaving exactly one default.
        StandIn.waitFor("the new default", () -> "1".equals(second.get("isDefault").getAsString()));
        assertEquals("0", first.get("isDefault").getAsString());
        // Delete goes through a confirmation dialog; the invoice is checked for removal only after
        // confirmView in the latest dialog is clicked.
        click(SourcingData.rowOf(invoiceRows, "Lane Imports", SettingsTest::name).findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        // state.find returns null once no invoice has that id, which is how the removal is
        // detected.
        StandIn.waitFor("the invoice deleted", () -> state.find("invoices", "id", first.get("id").getAsString()) == null);
    }

    @Test
    public void theNameNeedsBothPartsAndASavedNameReachesTheServer() {
        JsonObject user = SourcingData.signedInAccount(state, "renamer");
        // Gson fills only the ID and EMAIL fields of the user info, which is all the name editor
        // is handed here.
        UserInfoBean.ResultBean info = new com.google.gson.Gson().fromJson("{\"ID\":\"" + user.get("id").getAsString() + "\",\"EMAIL\":\"a@mail.example\"}", UserInfoBean.ResultBean.class);
        // The two extras pick the name-editing mode and pass the user info the screen saves
        // against.
        Intent intent = new Intent().putExtra(EditProfileActivity.START_ACTIVITY_INTENT, EditProfileActivity.EDIT_PROFILE_TYPE_NAME)
                .putExtra(EditProfileActivity.START_ACTIVITY_USER_INFO, info);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.firstInputView)).setText("Robin");
        click(edit.findViewById(R.id.enterView));
        // With only the first name typed, the screen shows the incomplete-information toast and
        // stays open.
        assertEquals(edit.getString(R.string.toast_please_enter_complete_infomation), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.secondInputView)).setText("Hart");
        click(edit.findViewById(R.id.enterView));
        // isFinishing becoming true is taken as the save having finished, so the name fields are
        // checked only after it.
        StandIn.waitFor("the name saved", edit::isFinishing);
        assertEquals("Robin", user.get("firstName").getAsString());
        assertEquals("Hart", user.get("lastName").getAsString());
    }

    @Test
    public void theSecurityScreenSendsAMatchingNewPassword() {
        JsonObject user = SourcingData.signedInAccount(state, "securer");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        ((EditText) security.findViewById(R.id.et_password)).setText("Fresh1234");
        ((EditText) security.findViewById(R.id.et_passwordconfirm)).setText("Fresh9999");
        // The two passwords differ, so the submit must send nothing.
        click(security.findViewById(R.id.ll_submit));
        // After 1500 ms the screen is still open and the password is still the "Secret123" that
        // signedInAccount seeds.
        StandIn.settle(1500);
        assertTrue(!security.isFinishing());
        assertEquals("Secret123", user.get("password").getAsString());

        ((EditText) security.findViewById(R.id.et_passwordconfirm)).setText("Fresh1234");
        click(security.findViewById(R.id.ll_submit));
        // With the confirmation now matching, the screen closes and the account's password becomes
        // the new value.
        StandIn.waitFor("the password changed", security::isFinishing);
        assertEquals("Fresh1234", user.get("password").getAsString());
    }

    /**
     * Opens MainActivity, taps the gear, and builds SettingActivity from the intent MainActivity
     * started. It returns the resumed settings screen.
     */
    private SettingActivity settings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TicketTest.mineTab(main).getView().findViewById(R.id.mineSettingView));
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theProfileShowsTheAccountAndItsNameIsEditedFromIt() {
        JsonObject user = SourcingData.signedInAccount(state, "profiler");
        user.addProperty("firstName", "Robin");
        user.addProperty("lastName", "Hart");
        user.addProperty("country", "Germany");
        // the seed's sales agent, as the seed accounts have
        user.addProperty("agentId", "sa-1");
        SettingActivity settings = settings();

        click(settings.findViewById(R.id.ll_profile));
        Intent profileIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
        // The controller is kept so the profile can be paused and resumed after the name is
        // edited.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, profileIntent).setup();
        ProfileActivity profile = controller.get();
        TextView name = profile.findViewById(R.id.tv_profile);
        // The name view shows first and last name joined by one space, as seeded on the account.
        StandIn.waitFor("the name", () -> "Robin Hart".equals(name.getText().toString()));
        assertEquals("Germany", ((TextView) profile.findViewById(R.id.tv_country)).getText().toString());
        TextView agent = profile.findViewById(R.id.agentView);
        // The agent view shows a name looked up through the seeded agentId, not the id itself.
        StandIn.waitFor("the agent", () -> "Mia Chen".equals(agent.getText().toString()));

        click(profile.findViewById(R.id.ll_name));
        // The name editor is opened by the profile row, so it is built from the profile's started
        // intent and starts with the current first name filled in.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("Robin", ((EditText) edit.findViewById(R.id.firstInputView)).getText().toString());
        ((EditText) edit.findViewById(R.id.secondInputView)).setText("Stone");
        click(edit.findViewById(R.id.enterView));
        StandIn.waitFor("the name saved", edit::isFinishing);
        // Only the last name was retyped, so the first name is kept and the account's lastName
        // takes the new value.
        assertEquals("Stone", user.get("lastName").getAsString());

        // back on the profile, it shows the saved name
        controller.pause().resume();
        // This is the same TextView found before the edit, so the resumed profile must rewrite it
        // in place with the saved last name.
        StandIn.waitFor("the new name", () -> "Robin Stone".equals(name.getText().toString()));
    }

    @Test
    public void theAboutScreenSaysTheAppIsCurrentOrOffersTheNewerVersion() {
        SourcingData.signedInAccount(state, "versioner");
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.ll_about));
        AboutActivity about = StandIn.next(settings, AboutActivity.class);
        // The toast text expected when the app is already at the recommended version.
        String newest = about.getString(R.string.label_you_already_the_newest_version_installed);

        // the recommended version is the app's own
        click(about.findViewById(R.id.updateLayout));
        StandIn.waitFor("the app is current", () -> newest.equals(ShadowToast.getTextOfLatestToast()));
        // updateDialog staying null shows that no update offer was built.
        assertTrue(about.updateDialog == null);

        // The version record for platform "1" is the one the update check reads; it is changed
        // below.
        JsonObject v = state.find("appVersions", "platform", "1");
        String recommend = v.get("recommendVersion").getAsString();
        // The finally block puts the original recommended version back even if a wait or assertion
        // fails.
        try {
            // Setting a recommended version different from the app's own makes the next check
            // offer an update.
            v.addProperty("recommendVersion", "1.42.0");
            click(about.findViewById(R.id.updateLayout));
            StandIn.waitFor("the update offer", () -> about.updateDialog != null && about.updateDialog.bShowing());
            // its download link is left to any browser, not to one named browser app
            click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelView));
            // getNextStartedActivity must return an intent here, or getComponent throws
            // NullPointerException.
            assertNull(shadowOf(about).getNextStartedActivity().getComponent());
        } finally {
            v.addProperty("recommendVersion", recommend);
        }
    }

    /**
     * The intent of the form last opened by invoiceForm. It is kept so that form's result can be
     * handed back to the list with receiveResult.
     */
    private Intent formIntent;

    /** The add/edit screen opened from the invoice list: by the + icon, or by a row's edit button. */
    private AddOrEditInvoiceInfoActivity invoiceForm(InvoiceManagementActivity invoices, android.view.View opener) {
        // Clicking the + icon or a row's edit button starts the form for a result, so the started
        // intent is read from the for-result queue.
        click(opener);
        ShadowActivity.IntentForResult next = shadowOf(invoices).getNextStartedActivityForResult();
        formIntent = next.intent;
        // The form is built from that same intent, so it carries whatever the list put in it, such
        // as an invoice to edit.
        return Robolectric.buildActivity(AddOrEditInvoiceInfoActivity.class, next.intent).setup().get();
    }

    private static void type(AddOrEditInvoiceInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Types the fields an invoice needs besides the e-mail and the address. */
    private static void typeNamePhonePostcodeAndVat(AddOrEditInvoiceInfoActivity form) {
        // These fill every required field except the e-mail and the address fields, which each
        // test types itself.
        type(form, R.id.et_first_name, "Ada");
        type(form, R.id.et_last_name, "Lane");
        type(form, R.id.et_phone, "5550100");
        type(form, R.id.et_postcode, "10115");
        type(form, R.id.et_vat_number, "DE123");
    }

    @Test
    public void anInvoiceNeedsItsRequiredFieldsAndIsAddedAndEdited() {
        JsonObject user = SourcingData.signedInAccount(state, "invoicer");
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.ll_invoice));
        InvoiceManagementActivity invoices = Robolectric.buildActivity(InvoiceManagementActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        // an empty form asks for the first name; each screen takes one save a second
        AddOrEditInvoiceInfoActivity empty = invoiceForm(invoices, invoices.findViewById(R.id.rightImageView));
        // On an empty form the first required field checked is the first name, and its toast is
        // shown.
        click(empty.findViewById(R.id.enterView));
        assertEquals(empty.getString(R.string.toast_please_input_first_name), ShadowToast.getTextOfLatestToast());

        // a malformed e-mail is refused before anything is sent
        AddOrEditInvoiceInfoActivity badEmail = invoiceForm(invoices, invoices.findViewById(R.id.rightImageView));
        typeNamePhonePostcodeAndVat(badEmail);
        // The address is also left empty, so the refusal must come from the e-mail check rather
        // than from a server reply.
        type(badEmail, R.id.et_email, "ada-at-mail");
        click(badEmail.findViewById(R.id.enterView));
        assertEquals(badEmail.getString(R.string.suggest_please_enter_correct_email), ShadowToast.getTextOfLatestToast());

        // Each case gets a freshly opened form, as the comment above notes.
        AddOrEditInvoiceInfoActivity add = invoiceForm(invoices, invoices.findViewById(R.id.rightImageView));
        typeNamePhonePostcodeAndVat(add);
        type(add, R.id.et_email, "ada@mail.example");
        type(add, R.id.et_company, "Lane Goods");
        type(add, R.id.et_address1, "1 Main Street");
        // the country comes from the picker as a sticky event
        click(add.findViewById(R.id.et_country));
        CountryBean germany = new CountryBean();
        germany.setNameEn("Germany");
        germany.setId("DE");
        // The event is posted sticky after the picker click, so it is still delivered even if the
        // form subscribes after the post. Its tag must match the one the form listens for.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SelectCountryEvent(germany, "AIM_INVOICE_INFO_ACTIVITY"));
        type(add, R.id.et_province, "Berlin");
        type(add, R.id.et_city, "Berlin");
        click(add.findViewById(R.id.enterView));
        StandIn.waitFor("the invoice added", add::isFinishing);
        // Copied now because the next invoiceForm call overwrites formIntent.
        Intent addIntent = formIntent;
        // Finding by userId works because this account has only the one invoice just added.
        JsonObject added = state.find("invoices", "userId", user.get("id").getAsString());
        assertEquals("Lane Goods", added.get("userOrgName").getAsString());
        assertEquals("Germany", added.get("userCountry").getAsString());

        // the list shows it; its edit button opens the form filled in
        shadowOf(invoices).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView rows = invoices.findViewById(R.id.recyclerView);
        // The list reloads after receiving the form's result and then holds the one new invoice.
        StandIn.waitFor("the new invoice", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // The row is found by the typed first and last name, since name() reads those fields.
        AddOrEditInvoiceInfoActivity edit = invoiceForm(invoices, SourcingData.rowOf(rows, "Ada Lane", SettingsTest::name).findViewById(R.id.btn_edit));
        assertEquals("Lane Goods", ((EditText) edit.findViewById(R.id.et_company)).getText().toString());
        type(edit, R.id.et_company, "Lane Trading");
        click(edit.findViewById(R.id.enterView));
        StandIn.waitFor("the invoice edited", edit::isFinishing);
        // The edit is saved into the same stored invoice object rather than into a new one.
        assertEquals("Lane Trading", added.get("userOrgName").getAsString());
    }
}
