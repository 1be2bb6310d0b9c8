/*
 * Robolectric tests for the freight calculator, each signed in against StandIn.server(). fill
 * builds the screen and sets each field the way its source would: shop and ship-from through their
 * pick lists, destination through a sticky SelectCountryEvent, attributes through
 * onActivityResult, and weight by typing. priceComesFromWeightAndCountry checks the quote handed
 * to the result screen. freightAnswers401To404 checks the toasts, partly by calling the
 * presenter's calc directly with places left null.
 */
package com.cj.dropshipping.general.activity.order.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;

/** Freight calculator: the form, the price from weight and country, and the 401-404 answers. */
@RunWith(RobolectricTestRunner.class)
public class OrderPostageCalcTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.signIn();
    }


    /**
     * shipFromIndex is the position of shipFrom in the ship-from list, and shipFrom is the text
     * the field must then show.
     */
    static OrderPostageCalcActivity fill(String shipFrom, int shipFromIndex, String destination, String weight) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPostageCalcActivity.class);
        OrderPostageCalcActivity calc = Robolectric.buildActivity(OrderPostageCalcActivity.class, intent).setup().get();
        // dataBean being set marks the form's data as loaded, and the picks that follow need it.
        StandIn.waitFor("the form", () -> calc.dataBean != null);
        calc.findViewById(R.id.ll_shop).performClick();
        StandIn.pick(calc.getWindow().getDecorView(), 0);
        // After the shop pick, the wait needs dataBean set again as well as Shopify shown.
        StandIn.waitFor("the form again", () -> calc.dataBean != null && StandIn.shows(calc.findViewById(R.id.tv_shop), "Shopify"));
        calc.findViewById(R.id.ll_shiping_country).performClick();
        StandIn.pick(calc.getWindow().getDecorView(), shipFromIndex);
        StandIn.waitFor("ship-from", () -> StandIn.shows(calc.findViewById(R.id.tv_shipping_country), shipFrom));
        // what the country screen posts when a destination is chosen
        EventBus.getDefault().postSticky(new SelectCountryEvent(new CountryBean(destination, destination, new ArrayList<>()), "AIM_ORDER_POSTAGE_CALC"));
        // postSticky keeps the event for a subscriber that registers later; this wait confirms
        // that the form took it up.
        StandIn.waitFor("destination", () -> StandIn.shows(calc.findViewById(R.id.tv_destination_country), destination));
        // what the attribute screen returns
        Intent attributes = new Intent().putStringArrayListExtra("selected", new ArrayList<>(Arrays.asList("General")));
        // It is called directly with REQUEST_ATTRIBUTE_CODE and RESULT_OK, as if the attribute
        // screen had returned General.
        calc.onActivityResult(OrderPostageCalcActivity.REQUEST_ATTRIBUTE_CODE, Activity.RESULT_OK, attributes);
        ((EditText) calc.findViewById(R.id.ll_counter_weight).findViewById(R.id.amountView)).setText(weight);
        return calc;
    }

    @Test
    public void priceComesFromWeightAndCountry() {
        OrderPostageCalcActivity calc = fill("CN", 0, "US", "450");
        calc.findViewById(R.id.btn_count).performClick();
        // peek leaves the intent in place, so the next line can still take it.
        StandIn.waitFor("the result screen", () -> shadowOf(calc).peekNextStartedActivity() != null);
        Intent result = shadowOf(calc).getNextStartedActivity();
        assertEquals(OrderPostageCalcResultActivity.class.getName(), result.getComponent().getClassName());
        // json is also the assertion's message, so a mismatch prints the whole quote.
        String json = result.getStringExtra("data");
        // 450 g from CN to US: Economy 2.50 + 8.00/kg x 0.5 kg, Priority 5.00 + 12.00/kg x 0.5 kg
        assertTrue(json, json.contains("6.50") && json.contains("11.00"));
    }

    @Test
    public void freightAnswers401To404() {
        OrderPostageCalcActivity calc = fill("CN", 0, "BR", "450");
        calc.findViewById(R.id.btn_count).performClick();
        StandIn.waitFor("401", () -> calc.getString(R.string.toast_no_available_shipping_mothods).equals(ShadowToast.getTextOfLatestToast()));
        // After the 401 toast, no result screen was started.
        assertTrue(shadowOf(calc).peekNextStartedActivity() == null);

        // Judging by the toasts, the second argument is the destination and the seventh the
        // ship-from: destination only gives 402, ship-from only gives 403, and neither gives 404.
        calc.mPresenter.calc("Shopify", "US", null, "450", null, "COMMON", null, null, "", "", "", "");
        StandIn.waitFor("402", () -> calc.getString(R.string.toast_the_shipping_place_is_required).equals(ShadowToast.getTextOfLatestToast()));
        calc.mPresenter.calc("Shopify", null, null, "450", null, "COMMON", "CN", null, "", "", "", "");
        StandIn.waitFor("403", () -> calc.getString(R.string.toast_the_delivery_place_is_required).equals(ShadowToast.getTextOfLatestToast()));
        // A missing destination also marks its area as activated.
        assertTrue(calc.findViewById(R.id.ll_destination_area).isActivated());
        calc.mPresenter.calc("Shopify", null, null, "450", null, "COMMON", null, null, "", "", "", "");
        StandIn.waitFor("404", () -> calc.getString(R.string.toast_the_shiping_and_delivery_place_are_required).equals(ShadowToast.getTextOfLatestToast()));
    }
}
