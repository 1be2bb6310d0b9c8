/*
 * Tests the sub-account screens against State records. sub() writes a sub account under a parent
 * straight into the subAccounts list, and open() signs the parent in and waits for a named row.
 * row() and chip() find list items by their text. RecyclerView creates child views only during
 * layout, so layOut forces a pass before each search. Work goes through AccountManagementActivity,
 * AddAccountActivity, RoleEditActivity and ResetAccountPasswordActivity, and every test then
 * checks the record the server changed.
 */
package com.cj.accountmoudle.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.ui.activity.LoginTest;
import com.cj.dropshipping.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Sub accounts: the list, adding one, and the limits of enabled administrators. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountTest {

    /**
     * Holds the parents and sub accounts that the screens load and change.
     */
    private State state;

    @Before
    public void setUp() {
        // Runs before each test; every test seeds its parent and subs into the returned State.
        state = StandIn.server();
    }

    /**
     * The record goes straight into State, so it exists before any screen loads. Every sub gets
     * the same password and menuIds "1,11". In these tests codStatus 1 marks an administrator and
     * 2 an employee, and status 1 is enabled and 2 disabled.
     */
    private JsonObject sub(JsonObject parent, String loginName, int codStatus, int status) {
        JsonObject sub = new JsonObject();
        // Prefixing "s" to newId() gives each sub a distinct id; parentId ties it to the owner
        // whose list shows it.
        sub.addProperty("id", "s" + state.newId());
        sub.addProperty("parentId", parent.get("id").getAsString());
        sub.addProperty("name", loginName);
        sub.addProperty("loginName", loginName);
        sub.addProperty("password", "Subpass123");
        sub.addProperty("createDate", "2024-01-01 10:00:00");
        sub.addProperty("status", status);
        sub.addProperty("codStatus", codStatus);
        sub.addProperty("menuIds", "1,11");
        state.list("subAccounts").add(sub);
        return sub;
    }

    /**
     * Searches only the rows attached at the moment, so callers lay out first; returns null when
     * no row shows the name.
     */
    private static View row(RecyclerView list, String loginName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (loginName.equals(((TextView) row.findViewById(R.id.userName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        // The exact width of 1080 and a height of up to 4000 give room for every row of these
        // short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** The chip of the role screen that shows the menu's name. */
    private static View chip(RecyclerView list, String menuName) {
        // Returns the clickable itemView inside the matching chip, or null when no chip shows the
        // name.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View chip = list.getChildAt(i);
            if (menuName.equals(((TextView) chip.findViewById(R.id.role)).getText().toString())) {
                return chip.findViewById(R.id.itemView);
            }
        }
        return null;
    }

    private AccountManagementActivity open(JsonObject parent, String firstRow) {
        StandIn.signIn(parent);
        AccountManagementActivity screen = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        RecyclerView list = StandIn.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // Layout runs inside the wait because the rows only arrive after the list reply.
        StandIn.waitFor("list", () -> {
            layOut(list);
            return row(list, firstRow) != null;
        });
        return screen;
    }

    @Test
    public void addsEmployeeSubAccount() {
        JsonObject parent = LoginTest.account(state, "team_owner1", "Secret123");
        sub(parent, "helper_one", 2, 1);
        AccountManagementActivity screen = open(parent, "helper_one");

        screen.findViewById(R.id.addImageView).performClick();
        AddAccountActivity add = StandIn.next(screen, AddAccountActivity.class);
        // enterView becomes visible once the menus have loaded, so typing before that could be
        // lost.
        StandIn.waitFor("menus", () -> add.findViewById(R.id.enterView).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.et_name)).setText("Pat Helper");
        ((EditText) add.findViewById(R.id.et_username)).setText("helper_two");
        ((EditText) add.findViewById(R.id.et_password)).setText("Subpass123");
        ((EditText) add.findViewById(R.id.etConfirmPassword)).setText("Subpass123");
        add.findViewById(R.id.enterView).performClick();
        StandIn.waitFor("added", add::isFinishing);
        assertEquals(add.getString(R.string.toast_the_new_subaccount_was_successfully_added), ShadowToast.getTextOfLatestToast());
        JsonObject added = state.find("subAccounts", "loginName", "helper_two");
        assertNotNull(added);
        assertEquals(parent.get("id").getAsString(), added.get("parentId").getAsString());
        assertEquals(2, added.get("codStatus").getAsInt());
        // The test picks no menus, so this whole list comes from the add screen's defaults for an
        // employee.
        assertEquals("1,11,12,2,21,3,31", added.get("menuIds").getAsString());
    }

    @Test
    public void enablingPastTheAdministratorLimitIsRefused() {
        JsonObject parent = LoginTest.account(state, "team_owner2", "Secret123");
        sub(parent, "admin_a", 1, 1);
        sub(parent, "admin_b", 1, 1);
        JsonObject third = sub(parent, "admin_c", 1, 2);
        AccountManagementActivity screen = open(parent, "admin_c");

        // meanwhile a third administrator was enabled elsewhere: the server refuses a fourth
        sub(parent, "admin_d", 1, 1);
        RecyclerView list = StandIn.find(screen.getWindow().getDecorView(), RecyclerView.class);
        row(list, "admin_c").findViewById(R.id.tv_edit).performClick();
        // Enabling asks for confirmation in a dialog before sending anything.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("302", () -> screen.getString(R.string.toast_only_3_admin_can_be_added).equals(ShadowToast.getTextOfLatestToast()));
        // The refused enable leaves admin_c disabled (status 2).
        assertEquals(2, third.get("status").getAsInt());

        // with the list reloaded the screen itself knows the limit is reached
        screen.reload();
        // Either sign that the new list has arrived ends the wait: admin_d's row showing or four
        // items in the adapter.
        StandIn.waitFor("reloaded", () -> row(list, "admin_d") != null || list.getAdapter().getItemCount() == 4);
        layOut(list);
        row(list, "admin_c").findViewById(R.id.tv_edit).performClick();
        // After the reload the screen refuses on its own, with a toast and no dialog.
        assertEquals(screen.getString(R.string.toast_here_are_3_admin_account_already_and_no_more_can_be_enabled), ShadowToast.getTextOfLatestToast());

        // an employee can still be added, an administrator cannot
        screen.findViewById(R.id.addImageView).performClick();
        // checkStatus 1 goes to the add screen; 0 is only getIntExtra's default when the extra is
        // missing.
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("checkStatus", 0));
    }

    @Test
    public void editsTheMenusOfAnEmployee() {
        JsonObject parent = LoginTest.account(state, "team_owner3", "Secret123");
        JsonObject employee = sub(parent, "menu_worker", 2, 1);
        AccountManagementActivity screen = open(parent, "menu_worker");

        // editView opens AddAccountActivity for the existing row instead of a blank form.
        row(StandIn.find(screen.getWindow().getDecorView(), RecyclerView.class), "menu_worker").findViewById(R.id.editView).performClick();
        AddAccountActivity edit = StandIn.next(screen, AddAccountActivity.class);
        StandIn.waitFor("the granted menus", () -> edit.findViewById(R.id.enterView).getVisibility() == View.VISIBLE);
        // With codStatus 2 the role row shows the employee label.
        assertEquals(edit.getString(R.string.label_employee), ((TextView) edit.findViewById(R.id.roleView)).getText().toString());

        edit.findViewById(R.id.roleLayout).performClick();
        // The role screen is started for result; the test builds it from that same Intent.
        ShadowActivity.IntentForResult roleIntent = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(RoleEditActivity.class.getName(), roleIntent.intent.getComponent().getClassName());
        RoleEditActivity role = Robolectric.buildActivity(RoleEditActivity.class, roleIntent.intent).setup().get();
        RecyclerView menus = role.findViewById(R.id.recyclerView);
        // the first category's items: "Product list" granted, "Sourcing" not yet
        assertEquals(View.VISIBLE, chip(menus, "Product list").findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, chip(menus, "Sourcing").findViewById(R.id.iv).getVisibility());
        chip(menus, "Sourcing").performClick();
        role.findViewById(R.id.enterView).performClick();
        assertTrue(role.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(role).getResultCode());
        // Passes the role screen's result back to the edit screen by hand, matched to the
        // request's Intent.
        shadowOf(edit).receiveResult(roleIntent.intent, Activity.RESULT_OK, shadowOf(role).getResultIntent());

        edit.findViewById(R.id.enterView).performClick();
        StandIn.waitFor("saved", edit::isFinishing);
        assertEquals(edit.getString(R.string.toast_successfully_modified), ShadowToast.getTextOfLatestToast());
        // Granting Sourcing turns "1,11" into "1,11,12", while codStatus stays 2.
        assertEquals("1,11,12", employee.get("menuIds").getAsString());
        assertEquals(2, employee.get("codStatus").getAsInt());
    }

    @Test
    public void resetsASubAccountPasswordOnceBothFieldsMatch() {
        JsonObject parent = LoginTest.account(state, "team_owner4", "Secret123");
        JsonObject worker = sub(parent, "pass_worker", 2, 1);
        AccountManagementActivity screen = open(parent, "pass_worker");

        // The lock icon on the row opens the password reset for that sub account.
        row(StandIn.find(screen.getWindow().getDecorView(), RecyclerView.class), "pass_worker").findViewById(R.id.lockView).performClick();
        ResetAccountPasswordActivity reset = StandIn.next(screen, ResetAccountPasswordActivity.class);
        EditText password = reset.findViewById(R.id.etPassword);
        EditText confirm = reset.findViewById(R.id.etConfirmPassword);
        View next = reset.findViewById(R.id.nextView);

        // a weak password, then a confirmation that differs: the button stays off
        password.setText("weakpass");
        confirm.setText("weakpass");
        assertTrue(!next.isEnabled());
        // "Newpass123" against "Newpass124" differs only in the last digit, and that alone keeps
        // Next off.
        password.setText("Newpass123");
        confirm.setText("Newpass124");
        assertTrue(!next.isEnabled());
        confirm.setText("Newpass123");
        assertTrue(next.isEnabled());

        next.performClick();
        StandIn.waitFor("reset", reset::isFinishing);
        assertEquals(reset.getString(R.string.toast_password_change_successfully), ShadowToast.getTextOfLatestToast());
        // worker is the stored record itself, so its password field shows the server's change
        // directly.
        assertEquals("Newpass123", worker.get("password").getAsString());
    }
}
