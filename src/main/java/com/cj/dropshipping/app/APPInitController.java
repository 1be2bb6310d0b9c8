package com.cj.dropshipping.app;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * Start-up fixes that the main screen applies once.
 */
public class APPInitController {

    private static APPInitController instance;
    private boolean badTokenFixed;

    public static synchronized APPInitController getInstance() {
        if (instance == null) {
            instance = new APPInitController();
        }
        return instance;
    }

    /**
     * On Android 7.1 a toast whose window token has gone throws BadTokenException on the main
     * thread; the main loop is run again so that such an exception does not end the app.
     */
    public void fixAndroid7BadToken() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1 || badTokenFixed) {
            return;
        }
        badTokenFixed = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
