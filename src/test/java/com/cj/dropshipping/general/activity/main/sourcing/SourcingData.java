package com.cj.dropshipping.general.activity.main.sourcing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cj.dropshipping.StandIn;
import com.google.gson.JsonObject;

import standin.State;

/** What the tests of sourcing, inventory, subscriptions, tickets and settings share. */
public final class SourcingData {

    private SourcingData() {
    }

    /** A new account of the test's own, signed in. */
    public static JsonObject signedInAccount(State state, String prefix) {
        JsonObject account = new JsonObject();
        String id = "u-" + prefix + "-" + state.newId();
        account.addProperty("id", id);
        account.addProperty("userId", id);
        account.addProperty("loginName", prefix + state.newId());
        account.addProperty("password", "Secret123");
        account.addProperty("email", prefix + "@mail.example");
        account.addProperty("status", "1");
        state.list("accounts").add(account);
        return StandIn.signIn(account);
    }

    /** A sourcing request of the user, in a state (sourcing, succeeded, failed). */
    public static JsonObject request(State state, JsonObject user, String sourcetype, String requestState, String productName) {
        JsonObject q = new JsonObject();
        q.addProperty("id", "sq-t-" + state.newId());
        q.addProperty("userId", user.get("id").getAsString());
        q.addProperty("sourcetype", sourcetype);
        q.addProperty("pid", "");
        q.addProperty("state", requestState);
        q.addProperty("productName", productName);
        q.addProperty("imageUrl", "");
        q.addProperty("price", "5.00");
        q.addProperty("supplierId", "");
        q.addProperty("day", "2024-05-01");
        q.addProperty("createTime", "2024-05-01 10:00:00 " + state.newId());
        state.list("sourcingRequests").add(q);
        return q;
    }

    /** The child of the list that shows the text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of the list's item whose text is shown, scrolled into view first; null when no item has it. */
    public static View rowOf(androidx.recyclerview.widget.RecyclerView list, String text, java.util.function.Function<Object, String> textOf) {
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(textOf.apply(data.get(i)))) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return row(list, text);
            }
        }
        return null;
    }
}
