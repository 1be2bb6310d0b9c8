package com.cj.dropshipping.general.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens the payment and wallet tests open, closed after each test: the app's screens register
 * with the process-wide EventBus, and a screen left open would answer the next test's events.
 */
public final class PayScreens {

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private PayScreens() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    /** The screen `from` started last, opened as the app asked. */
    public static <T extends Activity> T launch(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            Activity activity = controller.get();
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app itself
            }
        }
        OPENED.clear();
    }
}
