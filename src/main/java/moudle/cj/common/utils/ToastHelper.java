package moudle.cj.common.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import moudle.cj.common.app.CommonModule;

/**
 * Toasts shown from anywhere (any thread) through the application context. The kinds differ only
 * in where they appear and how long they stay: warnings and errors stay longer.
 */
public class ToastHelper {

    private static Toast lastToast;

    public static void normal(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * A plain toast in the middle of the screen.
     */
    public static void normalRectBg(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void normalRectBg(int resId) {
        Application application = CommonModule.getCommonApplication();
        if (application != null) {
            normalRectBg(application.getString(resId));
        }
    }

    public static void successWithicon(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void warningWithicon(String msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    public static void errorWithicon(String msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    /**
     * The system's own toast at its default place.
     */
    public static void makeSystemToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * Empty texts are not shown. A new toast replaces the one still showing.
     */
    private static void show(final String msg, final int duration, final boolean center) {
        final Application application = CommonModule.getCommonApplication();
        if (application == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                if (lastToast != null) {
                    lastToast.cancel();
                }
                Toast toast = Toast.makeText(application, msg, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
                lastToast = toast;
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showRunnable);
        }
    }
}
