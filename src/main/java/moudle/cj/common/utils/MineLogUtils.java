/*
 * Writes error-level lines to Android's Log under the "MineLogUtils" tag unless a tag is given.
 * Null messages print as "null".
 */
package moudle.cj.common.utils;

import android.util.Log;

/**
 * Error-level log lines.
 */
public class MineLogUtils {

    private static final String DEFAULT_TAG = "MineLogUtils";

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
