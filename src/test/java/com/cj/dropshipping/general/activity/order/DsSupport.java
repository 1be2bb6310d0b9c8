package com.cj.dropshipping.general.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

/** What the order-area tests share: list rows, pickers. */
public final class DsSupport {

    private DsSupport() {
    }

    /** Lays the list out so its rows exist as child views. */
    public static void layout(RecyclerView list) {
        list.setItemAnimator(null);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shows(RecyclerView list, String text) {
        layout(list);
        return StandIn.shows(list, text);
    }

    /** Whether the screen shows the text, its lists laid out first. */
    public static boolean screenShows(Activity activity, String text) {
        layoutAll(activity.getWindow().getDecorView());
        return StandIn.shows(activity.getWindow().getDecorView(), text);
    }

    private static void layoutAll(View view) {
        if (view instanceof RecyclerView) {
            layout((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layoutAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper for the time, so answers still on their way arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row that shows the text. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + StandIn.texts(list));
    }

    /** Picks the option at index on the picker the last tap showed, and confirms it. */
    public static void pick(Activity activity, int index) {
        NumberPicker wheel = last(activity.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        ViewGroup container = (ViewGroup) wheel.getParent();
        container.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T last(View view, Class<T> type) {
        T found = null;
        if (type.isInstance(view) && view.getParent() != null) {
            found = type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = last(((ViewGroup) view).getChildAt(i), type);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }
}
