package com.cj.videoplayer.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers shared by the video screens.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Detaches the view from its parent so it can be added to another container. A null view or
     * a view without a parent is left as it is.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
