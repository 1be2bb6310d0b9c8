package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.StandIn;

/** What the product screens' tests share: laying a screen out before reading it. */
public final class ProductScreens {

    private ProductScreens() {
    }

    /** Lays the screen out at phone size so its lists bind their rows. */
    public static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    public static boolean shown(Activity activity, String text) {
        return StandIn.shows(layout(activity), text);
    }

    /** Taps the list's row at the position, as a user's tap reaches the adapter's listener. */
    public static void tapRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        StandIn.click(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
