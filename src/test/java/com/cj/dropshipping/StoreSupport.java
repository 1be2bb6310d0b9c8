package com.cj.dropshipping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.State;

/**
 * What the store-area tests share: a signed-in store owner of their own (a copy of the seed owner
 * u-st-1 with copies of its stores and store products, so tests do not see each other's changes),
 * and reading lists and pickers.
 */
public final class StoreSupport {

    private static final AtomicInteger NEXT = new AtomicInteger(1);

    /** The owner's account, with its store ids and names readable through id() and name(). */
    public static final class Owner {
        public final JsonObject account;
        public final String suffix;
        public final State state;

        Owner(JsonObject account, String suffix, State state) {
            this.account = account;
            this.suffix = suffix;
            this.state = state;
        }

        /** The id of this owner's copy of a seed store or store product (e.g. "st-s-1"). */
        public String id(String seedId) {
            return seedId + "-" + suffix;
        }

        /** The name of this owner's copy of a seed store. */
        public String name(String seedName) {
            return seedName + "-" + suffix;
        }

        public JsonObject store(String seedId) {
            return state.find("stores", "ID", id(seedId));
        }
    }

    private StoreSupport() {
    }

    /** Signs a new owner in, with copies of the seed owner's stores and store products. */
    public static Owner newOwner() {
        State state = StandIn.server();
        String suffix = "t" + NEXT.getAndIncrement() + "x" + System.nanoTime() % 100000;
        JsonObject account;
        synchronized (state) {
            account = state.find("accounts", "id", "u-st-1").deepCopy();
            String uid = "u-st-1-" + suffix;
            account.addProperty("id", uid);
            account.addProperty("userId", uid);
            account.addProperty("loginName", "store_owner_" + suffix);
            state.list("accounts").add(account);
            for (JsonObject st : state.filter("stores", o -> "u-st-1".equals(o.get("userId").getAsString()))) {
                JsonObject copy = st.deepCopy();
                copy.addProperty("ID", st.get("ID").getAsString() + "-" + suffix);
                copy.addProperty("NAME", st.get("NAME").getAsString() + "-" + suffix);
                copy.addProperty("userId", uid);
                state.list("stores").add(copy);
                for (JsonObject p : state.filter("storeProducts", o -> st.get("ID").getAsString().equals(o.get("shopId").getAsString()))) {
                    JsonObject pc = p.deepCopy();
                    pc.addProperty("id", p.get("id").getAsString() + "-" + suffix);
                    pc.addProperty("shopId", copy.get("ID").getAsString());
                    for (JsonElement v : pc.getAsJsonArray("variants")) {
                        JsonObject vo = v.getAsJsonObject();
                        vo.addProperty("vid", vo.get("vid").getAsString() + "-" + suffix);
                    }
                    state.list("storeProducts").add(pc);
                }
            }
        }
        StandIn.signIn(account);
        return new Owner(account, suffix, state);
    }

    /** The texts of each row the RecyclerView shows, one string per row. */
    public static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" | ", StandIn.texts(list.getChildAt(i))));
        }
        return out;
    }

    public static boolean anyRowShows(RecyclerView list, String text) {
        for (String row : rows(list)) {
            if (row.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row showing the text, or the view with the id inside it. */
    public static void tapRow(RecyclerView list, String text, int id) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StandIn.shows(row, text)) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** A connection of the owner's store product sp-s-2 to the catalog variant v-st-1b. */
    public static void connectSleeve(Owner owner) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "cn-" + owner.suffix);
        c.addProperty("userId", owner.account.get("id").getAsString());
        c.addProperty("shopId", owner.id("st-s-1"));
        c.addProperty("accpid", owner.id("sp-s-2"));
        c.addProperty("accvid", owner.id("sv-s-2a"));
        c.addProperty("pid", "p-st-1");
        c.addProperty("vid", "v-st-1b");
        c.addProperty("logistics", "Standard Post");
        c.addProperty("inventoryItemStatus", "0");
        synchronized (owner.state) {
            owner.state.list("connections").add(c);
        }
    }

    /** The displayed options of the open picker. */
    public static String[] options(View root) {
        NumberPicker wheel = StandIn.last(root, NumberPicker.class);
        return wheel == null ? null : wheel.getDisplayedValues();
    }
}
