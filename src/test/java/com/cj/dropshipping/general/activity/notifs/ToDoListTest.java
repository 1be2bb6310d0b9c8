package com.cj.dropshipping.general.activity.notifs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.NotifsAdapter;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.notifs.NotifsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** J07 to-do lists: the tab's order row opens the counts; each list shows the user's items. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListTest {

    @Test
    public void toDoCountsLeadToTheirLists() {
        State state = StandIn.server();
        JsonObject account = StandIn.signIn();
        String userId = account.get("id").getAsString();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(2);
        NotifsFragment tab = NotificationsTest.notifsTab(main);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
        StandIn.waitFor("the order row", () -> {
            for (Object o : rows.getData()) {
                if (((NotifsAdapter.DataBean) o).type == 2 && ((NotifsAdapter.DataBean) o).date != null) {
                    return true;
                }
            }
            return false;
        });
        int orderRow = -1;
        for (int i = 0; i < rows.getData().size(); i++) {
            if (((NotifsAdapter.DataBean) rows.getData().get(i)).type == 2) {
                orderRow = i;
            }
        }
        tab.onItemClick(rows, null, orderRow);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ToDoListActivity.class.getName(), intent.getComponent().getClassName());

        ToDoListActivity todo = Robolectric.buildActivity(ToDoListActivity.class, intent).setup().get();
        int unsynced = state.filter("todoUnsynced", o -> userId.equals(o.get("userId").getAsString())).size();
        int overdue = state.filter("todoOverdue", o -> userId.equals(o.get("userId").getAsString())).size();
        int onHold = state.filter("todoOnHold", o -> userId.equals(o.get("userId").getAsString())).size();
        assertEquals(String.valueOf(unsynced), ((TextView) todo.findViewById(R.id.tv_unsynced_num)).getText().toString());
        assertEquals(String.valueOf(overdue), ((TextView) todo.findViewById(R.id.tv_orverdue_num)).getText().toString());
        assertEquals(String.valueOf(onHold), ((TextView) todo.findViewById(R.id.holdOrderCountView)).getText().toString());

        open(todo, R.id.layout_unsynced, ToDoUnsyncedActivity.class, "SYN-1101");
        open(todo, R.id.layout_overdue, ToDoOrverdueActivity.class, "HG2001-BR");
        open(todo, R.id.holdOrderLayout, ToDoOrderHoldActivity.class, "OH-3301");
    }

    private static void open(Activity from, int entry, Class<? extends Activity> screen, String shows) {
        from.findViewById(entry).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.waitFor(screen.getSimpleName() + " showing " + shows, () -> StandIn.shows(list.getWindow().getDecorView(), shows));
    }
}
