package com.cj.dropshipping.general.activity.main.mine;

import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import moudle.cj.common.utils.MathUtils;
import standin.State;

/** J59 settings from the gear: blocked users, invoices (default, delete), profile name edit and the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    private JsonObject invoice(JsonObject user, String company, String isDefault) {
        JsonObject i = new JsonObject();
        i.addProperty("id", "inv-t-" + state.newId());
        i.addProperty("userId", user.get("id").getAsString());
        i.addProperty("userOrgName", company);
        i.addProperty("firstName", company.split(" ")[0]);
        i.addProperty("lastName", company.split(" ")[1]);
        i.addProperty("userEmail", "ada@mail.example");
        i.addProperty("isDefault", isDefault);
        state.list("invoices").add(i);
        return i;
    }

    private static String name(Object item) {
        com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse.DataBean i = (com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse.DataBean) item;
        return i.getFirstName() + " " + i.getLastName();
    }

    @Test
    public void blockedUsersAndInvoicesAreManagedFromTheGear() {
        JsonObject user = SourcingData.signedInAccount(state, "settler");
        JsonObject blocked = new JsonObject();
        blocked.addProperty("userId", user.get("id").getAsString());
        blocked.addProperty("shieldAccountId", "u-blk-" + state.newId());
        blocked.addProperty("shieldAccountName", "noisy_vendor");
        blocked.addProperty("shieldFullName", "Noisy Vendor");
        state.list("blockedAccounts").add(blocked);
        JsonObject first = invoice(user, "Lane Imports", "1");
        JsonObject second = invoice(user, "Lane Studio", "0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TicketTest.mineTab(main).getView().findViewById(R.id.mineSettingView));
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();

        click(settings.findViewById(R.id.ll_blocking));
        UserBlockActivity blocking = Robolectric.buildActivity(UserBlockActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView blockedRows = blocking.findViewById(R.id.recyclerView);
        StandIn.waitFor("the blocked user", () -> StandIn.shows(blockedRows, "Noisy Vendor"));
        click(row(blockedRows, "Noisy Vendor").findViewById(R.id.btn_block));
        StandIn.waitFor("unblocked", () -> state.filter("blockedAccounts", b -> b == blocked).isEmpty());

        click(settings.findViewById(R.id.ll_invoice));
        InvoiceManagementActivity invoices = Robolectric.buildActivity(InvoiceManagementActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView invoiceRows = invoices.findViewById(R.id.recyclerView);
        StandIn.waitFor("both invoices", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) invoiceRows.getAdapter()).getData().size() == 2);
        click(SourcingData.rowOf(invoiceRows, "Lane Studio", SettingsTest::name).findViewById(R.id.img_default));
        StandIn.waitFor("the new default", () -> "1".equals(second.get("isDefault").getAsString()));
        assertEquals("0", first.get("isDefault").getAsString());
        click(SourcingData.rowOf(invoiceRows, "Lane Imports", SettingsTest::name).findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmView));
        StandIn.waitFor("the invoice deleted", () -> state.find("invoices", "id", first.get("id").getAsString()) == null);
    }

    @Test
    public void theNameNeedsBothPartsAndASavedNameReachesTheServer() {
        JsonObject user = SourcingData.signedInAccount(state, "renamer");
        UserInfoBean.ResultBean info = new com.google.gson.Gson().fromJson("{\"ID\":\"" + user.get("id").getAsString() + "\",\"EMAIL\":\"a@mail.example\"}", UserInfoBean.ResultBean.class);
        Intent intent = new Intent().putExtra(EditProfileActivity.START_ACTIVITY_INTENT, EditProfileActivity.EDIT_PROFILE_TYPE_NAME)
                .putExtra(EditProfileActivity.START_ACTIVITY_USER_INFO, info);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.firstInputView)).setText("Robin");
        click(edit.findViewById(R.id.enterView));
        assertEquals(edit.getString(R.string.toast_please_enter_complete_infomation), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.secondInputView)).setText("Hart");
        click(edit.findViewById(R.id.enterView));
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
        click(security.findViewById(R.id.ll_submit));
        StandIn.waitFor("settled", () -> true);
        assertTrue(!security.isFinishing());
        assertEquals("Secret123", user.get("password").getAsString());

        ((EditText) security.findViewById(R.id.et_passwordconfirm)).setText("Fresh1234");
        click(security.findViewById(R.id.ll_submit));
        StandIn.waitFor("the password changed", security::isFinishing);
        assertEquals("Fresh1234", user.get("password").getAsString());
    }
}
