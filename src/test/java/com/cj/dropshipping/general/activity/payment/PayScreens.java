package com.cj.dropshipping.general.activity.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.utils.LocalDataUtils.PayMethodEnum;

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
        return open(type, StandIn.started(from, type));
    }

    /** Types the text into the field and lets the screen's watchers run. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the position, the list laid out first. */
    public static View child(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View child = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, child);
        return child;
    }

    /** Chooses the method on the pay screen's method list. */
    public static void choose(OrderPayMainActivity pay, PayMethodEnum method) {
        pay.findViewById(R.id.card_payment_method).performClick();
        OrderSelectPayMethodActivity select = launch(pay, OrderSelectPayMethodActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        StandIn.waitFor("the methods", () -> adapter.getData().size() > 0);
        child(list, adapter.getData().indexOf(method) + adapter.getHeaderLayoutCount()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
    }

    /** The payment page leads the web screen to the address. */
    public static void returnFromPage(PaymentWebViewActivity web, String url) {
        WebView view = StandIn.find(web.findViewById(R.id.webViewLayout), WebView.class);
        assertNotNull(view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        shadowOf(Looper.getMainLooper()).idle();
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
