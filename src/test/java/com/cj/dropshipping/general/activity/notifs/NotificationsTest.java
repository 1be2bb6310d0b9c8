/*
 * Tests the notifications tab and the notice list and detail screens against the server state's
 * notices list. addNotice seeds a notice for one user, and notifsTab finds the tab's fragment once
 * the bottom bar has selected index 2. The tab's adapter holds DataBean rows, each with a type, a
 * header flag, its latest content and a count. Tests move from the tab to the list to the detail
 * by reading the Intent each screen starts and building the next activity from it. They then check
 * the notice's isread field and its removal from the state.
 */
package com.cj.dropshipping.general.activity.notifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.NotifsAdapter;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.notifs.NotifsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moudle.cj.common.Constants;
import standin.State;

/** The notifications tab and CJ notices: list, detail (read), delete; an empty list shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    static JsonObject addNotice(State state, String userId, String title) {
        JsonObject n = new JsonObject();
        String id = "nt" + state.newId();
        n.addProperty("id", id);
        n.addProperty("notificationchId", id);
        n.addProperty("userId", userId);
        n.addProperty("title", title);
        n.addProperty("info", "Short text of " + title);
        n.addProperty("html", "<p>Body of " + title + "</p>");
        // Type "1" is the plain type; one test pairs it with a product marker in the title.
        n.addProperty("notificationType", "1");
        // sendDate is the current time plus the number of notices already stored, so each notice
        // added gets a strictly later time than the ones before it.
        n.addProperty("sendDate", System.currentTimeMillis() + state.list("notices").size());
        // Every seeded notice starts unread, and the detail test expects this to become "1".
        n.addProperty("isread", "0");
        state.list("notices").add(n);
        return n;
    }

    public static NotifsFragment notifsTab(MainActivity main) {
        // The fragment is found by type, so callers must select tab 2 first to create it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotifsFragment) {
                return (NotifsFragment) f;
            }
        }
        throw new AssertionError("no notifications tab");
    }

    @Test
    public void noticeOpensFromTheTabIsReadInDetailAndDeleted() {
        State state = StandIn.server();
        JsonObject account = StandIn.signIn();
        // The state's counter makes the title unique, so matching on it cannot hit another
        // notice's row.
        JsonObject notice = addNotice(state, account.get("id").getAsString(), "Carrier change for Europe " + state.newId());
        String title = notice.get("title").getAsString();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(2);
        NotifsFragment tab = notifsTab(main);
        // the CJ row (type 5) shows the latest notice and opens the notice list
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
        // The tab loads asynchronously, so the wait polls the adapter data for a row whose content
        // is the notice's title.
        StandIn.waitFor("the latest notice on the tab", () -> {
            for (Object o : rows.getData()) {
                if (title.equals(((com.cj.dropshipping.dataCore.adapter.NotifsAdapter.DataBean) o).content)) {
                    return true;
                }
            }
            return false;
        });
        // The index of the matching row is kept, the last one if several match, and passed to the
        // fragment's click handler with a null view because no on-screen row is needed.
        int cjRow = -1;
        for (int i = 0; i < rows.getData().size(); i++) {
            if (title.equals(((com.cj.dropshipping.dataCore.adapter.NotifsAdapter.DataBean) rows.getData().get(i)).content)) {
                cjRow = i;
            }
        }
        tab.onItemClick(rows, null, cjRow);
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CJNotificationActivity.class.getName(), listIntent.getComponent().getClassName());

        CJNotificationActivity list = Robolectric.buildActivity(CJNotificationActivity.class, listIntent).setup().get();
        RecyclerView listView = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("the notice list", () -> StandIn.shows(listView, title));
        // Only laid-out children are searched, so the notice has to be among the visible rows.
        View row = null;
        for (int i = 0; i < listView.getChildCount(); i++) {
            if (StandIn.shows(listView.getChildAt(i), title)) {
                row = listView.getChildAt(i);
            }
        }
        // The click goes to contentLayout inside the row, and that is what starts the detail
        // screen.
        row.findViewById(R.id.contentLayout).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(CJNotificationDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        CJNotificationDetailActivity detail = Robolectric.buildActivity(CJNotificationDetailActivity.class, detailIntent).setup().get();
        StandIn.waitFor("the notice's detail", () -> StandIn.shows(detail.getWindow().getDecorView(), "Short text of " + title));
        // Opening the detail marks the notice read on the server, which shows as isread "1".
        assertEquals("1", notice.get("isread").getAsString());

        // The title bar's right icon deletes the notice; the screen then finishes with RESULT_OK
        // and the notice is gone from the state.
        detail.findViewById(R.id.rightImageView).performClick();
        StandIn.waitFor("the notice deleted", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertNull(state.find("notices", "id", notice.get("id").getAsString()));
    }

    @Test
    public void aProductTitleWithAPlainTypeOpensTheNoticeDetail() {
        State state = StandIn.server();
        JsonObject account = StandIn.signIn();
        // the title carries the product marker, the type is the plain "1"
        addNotice(state, account.get("id").getAsString(), "Lamps are back html:product-detail.html?id=p-42");

        // The list is built without an Intent, so it is opened directly rather than through the
        // tab.
        CJNotificationActivity list = Robolectric.buildActivity(CJNotificationActivity.class).setup().get();
        RecyclerView listView = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("the notice list", () -> StandIn.shows(listView, "Lamps are back"));
        View row = null;
        for (int i = 0; i < listView.getChildCount(); i++) {
            if (StandIn.shows(listView.getChildAt(i), "Lamps are back")) {
                row = listView.getChildAt(i);
            }
        }
        row.findViewById(R.id.contentLayout).performClick();
        // Even with the product marker in the title, a type "1" notice opens the notice detail
        // screen.
        assertEquals(CJNotificationDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first non-header bean of the given type, or null while the adapter has none yet,
     * so counts and content come from an item row.
     */
    private static NotifsAdapter.DataBean row(BaseQuickAdapter rows, int type) {
        for (Object o : rows.getData()) {
            if (((NotifsAdapter.DataBean) o).type == type && !((NotifsAdapter.DataBean) o).isHeader) {
                return (NotifsAdapter.DataBean) o;
            }
        }
        return null;
    }

    @Test
    public void forumSubscriptionAndAgentRowsShowTheirLatestAndCountOnTheBadge() {
        StandIn.server();
        JsonObject account = StandIn.signIn();
        // subscribed to home goods, whose push is the lamps
        account.addProperty("subscribeStatus", 2);
        // Subscribing to category 869 is what puts the lamps push on the subscription row.
        JsonArray categories = new JsonArray();
        categories.add("869");
        account.add("subscribeCategoryIds", categories);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar nav = main.findViewById(R.id.nav_bar);
        nav.selectTab(2);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) notifsTab(main).getView().findViewById(R.id.recyclerView)).getAdapter();
        // The wait ends once the type 3 row has content, and the checks below it expect the other
        // rows to be filled by then.
        StandIn.waitFor("the agent chat row", () -> row(rows, 3) != null && row(rows, 3).content != null);
        assertTrue(StandIn.shows(main, "Sam Seller commented on your article"));
        assertTrue(StandIn.shows(main, "Three lamps for home offices"));
        assertTrue(StandIn.shows(main, "Hola, su paquete salio del almacen ayer."));
        // Expected counts per row type: 2 for type 0, 1 for type 1 and 1 for type 3, as the seeded
        // server data gives them.
        assertEquals(2, row(rows, 0).count);
        assertEquals(1, row(rows, 1).count);
        assertEquals(1, row(rows, 3).count);
        // the badge adds the rows' counts
        int all = 0;
        // The badge is the sum over types 0, 1, 2, 3 and 5; with counts 2, 1, a, 1 and b it reads
        // 4 + a + b, and it is matched as text anywhere in the bar.
        for (int type : new int[]{0, 1, 2, 3, 5}) {
            all += row(rows, type).count;
        }
        String badge = String.valueOf(all);
        StandIn.waitFor("the badge", () -> StandIn.texts(nav).contains(badge));
    }

    @Test
    public void anEmptyNoticeListShowsTheEmptyViewAndSignedOutTabsAskForSignIn() {
        State state = StandIn.server();
        // a second account with no notices
        JsonObject other = state.find("accounts", "id", "u1901");
        if (other == null) {
            other = state.list("accounts").get(0).getAsJsonObject().deepCopy();
            other.addProperty("id", "u1901");
            other.addProperty("userId", "u1901");
            other.addProperty("loginName", "quiet_buyer");
            state.list("accounts").add(other);
        }
        // Both the request token and the cached user are set, so the screens act as this account.
        Constants.token = state.signIn(other);
        UserDataManager.instance().setUserInfoBean(new Gson().fromJson(other, LoginUserInfoBean.ResultBean.class));

        CJNotificationActivity list = Robolectric.buildActivity(CJNotificationActivity.class).setup().get();
        // With no notices the empty view shows and the operate layout stays hidden.
        StandIn.waitFor("the empty view", () -> list.findViewById(R.id.appendEmptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.messageOperateLayout).getVisibility());

        // signed out, the notifications tab opens sign-in and the home tab stays
        StandIn.server();
        // A new server state is started before the main screen is built, and the checks below
        // expect no signed-in user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
        // Choosing the tab starts the sign-in screen instead, and the pager does not move to page
        // 2.
        assertFalse(((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 2);
    }
}
