/*
 * Shared list helpers for the order-area tests: layout gives a RecyclerView a fixed size on the
 * main looper so its rows exist as child views, and shows and row lay the list out before each
 * lookup, so they can be polled while data arrives.
 */
package com.cj.dropshipping.general.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.StandIn;

/** What the order-area tests share: list rows. */
public final class DsSupport {

    private DsSupport() {
    }

    /** Lays the list out so its rows exist as child views. */
    public static void layout(RecyclerView list) {
        // Without an item animator, rows appear at once instead of waiting on an animation.
        list.setItemAnimator(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Rows that do not fit in the 1080 by 6000 pixel box are never created, so they cannot be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shows(RecyclerView list, String text) {
        layout(list);
        return StandIn.shows(list, text);
    }

    /** The row that shows the text. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        // The first child that shows the text wins; if none does, the error lists every text the
        // list shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + StandIn.texts(list));
    }
}
