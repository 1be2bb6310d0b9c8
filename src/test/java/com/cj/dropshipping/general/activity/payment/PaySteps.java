package com.cj.dropshipping.general.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.general.mvp.presenter.payment.OrderPayMainAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils.PayMethodEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Steps the payment tests share: the pay screen opened as the order screens open it, choosing a method, the server's records. */
abstract class PaySteps {

    State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
        ShadowToast.reset();
    }

    @After
    public void closeScreens() {
        PayScreens.closeAll();
    }

    OrderPayMainActivity open(String orderNo, double amount) {
        Activity from = PayScreens.open(Activity.class, null);
        OrderPayMainActivity.startInstanceActivity(from, new OrderPayInfo(orderNo, amount, 1, amount, 1, 0.0, 0.0, 0.0, amount));
        OrderPayMainActivity pay = launch(from, OrderPayMainActivity.class);
        // the PayPal check answers first, then the presenter loads the bank details
        StandIn.waitFor("the pay screen", () -> bankInfoLoaded(pay));
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    private static boolean bankInfoLoaded(OrderPayMainActivity pay) {
        try {
            java.lang.reflect.Field presenter = moudle.cj.common.base.activity.BaseActivity.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            java.lang.reflect.Field bank = OrderPayMainAppPresenter.class.getDeclaredField("cjBankInfo");
            bank.setAccessible(true);
            return bank.get(presenter.get(pay)) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void choose(OrderPayMainActivity pay, PayMethodEnum method) {
        pay.findViewById(R.id.card_payment_method).performClick();
        OrderSelectPayMethodActivity select = launch(pay, OrderSelectPayMethodActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        StandIn.waitFor("the methods", () -> adapter.getData().size() > 0);
        child(list, adapter.getData().indexOf(method) + adapter.getHeaderLayoutCount()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
    }

    static void returnFromPage(PaymentWebViewActivity web, String url) {
        WebView view = findWebView(web.findViewById(R.id.webViewLayout));
        assertNotNull(view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof FrameLayout) {
            FrameLayout group = (FrameLayout) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    JsonObject order(String id) {
        return state.find("payOrders", "id", id);
    }

    JsonArray attempts() {
        return state.list("payAttempts");
    }

    JsonObject lastAttempt(int sizeBefore) {
        StandIn.waitFor("a payment attempt", () -> attempts().size() > sizeBefore);
        return attempts().get(attempts().size() - 1).getAsJsonObject();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T launch(Activity from, Class<T> type) {
        return PayScreens.launch(from, type);
    }

    static View child(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View child = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, child);
        return child;
    }
}
