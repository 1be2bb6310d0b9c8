/*
 * Sets up the ground shared by the payment tests and reads the server's records for them. setUp
 * stores the State from StandIn.server(), signs in and clears toasts, and closeScreens closes
 * every screen opened through PayScreens after each test. open starts the pay screen from a blank
 * host screen, as the order screens start it, and waits until the presenter holds the bank
 * details. order, attempts and lastAttempt read the stored State, so they see this test's records.
 */
package com.cj.dropshipping.general.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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

    /**
     * The server's records for the current test; setUp replaces it before each test, and the
     * record helpers below read from it.
     */
    State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
        // Clears the latest toast, so a wait on the toast text cannot match one shown by an
        // earlier test.
        ShadowToast.reset();
    }

    @After
    public void closeScreens() {
        PayScreens.closeAll();
    }

    OrderPayMainActivity open(String orderNo, double amount) {
        // A blank screen opened through PayScreens, so it is tracked and closed too; it only
        // serves as the caller whose started intent launch reads.
        Activity from = PayScreens.open(Activity.class, null);
        // Uses the app's own static starter, so the intent carries exactly the extras the app puts
        // in it.
        OrderPayMainActivity.startInstanceActivity(from, new OrderPayInfo(orderNo, amount, 1, amount, 1, 0.0, 0.0, 0.0, amount));
        OrderPayMainActivity pay = PayScreens.launch(from, OrderPayMainActivity.class);
        // the PayPal check answers first, then the presenter loads the bank details
        StandIn.waitFor("the pay screen", () -> bankInfoLoaded(pay));
        // Runs any UI work the bank details posted, so the screen is up to date when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /**
     * getDeclaredField only finds fields declared on that exact class, which is why mPresenter is
     * looked up on BaseActivity and cjBankInfo on the presenter class. A renamed field ends in an
     * AssertionError at once, not a wait that runs out.
     */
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
        PayScreens.choose(pay, method);
    }

    static void returnFromPage(PaymentWebViewActivity web, String url) {
        PayScreens.returnFromPage(web, url);
    }

    JsonObject order(String id) {
        return state.find("payOrders", "id", id);
    }

    JsonArray attempts() {
        return state.list("payAttempts");
    }

    /**
     * The caller passes the count taken before its click. With 3 records before, it waits for a
     * fourth and returns index 3; if several were added, only the newest is returned.
     */
    JsonObject lastAttempt(int sizeBefore) {
        StandIn.waitFor("a payment attempt", () -> attempts().size() > sizeBefore);
        return attempts().get(attempts().size() - 1).getAsJsonObject();
    }
}
