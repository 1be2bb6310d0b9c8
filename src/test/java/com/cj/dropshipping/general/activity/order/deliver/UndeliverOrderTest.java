/*
 * Drives the undelivered-parcel screens under Robolectric against the State from StandIn.server()
 * and a session from StandIn.signIn(), both set up again before each test. One test tries the
 * list's pay action three times: with nothing ticked, with a parcel that lacks a complete address,
 * and with only the addressed parcel, which starts the payment screen. The other test chains list,
 * detail and address edit by passing each started Intent through delivered(). It then destroys the
 * list, saves an address and recreates the detail to check that the saved address still shows.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import moudle.cj.common.base.activity.BaseCenterActivity;
import com.cj.dropshipping.general.activity.order.DsSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Undelivered parcels: pending reshipment needs a full address to be paid for. */
@RunWith(RobolectricTestRunner.class)
public class UndeliverOrderTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.signIn();
    }


    @Test
    public void payForReshippingNeedsCompleteAddresses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UndeliverOrderProductActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first load has been asked for.
        UndeliverOrderProductActivity screen = Robolectric.buildActivity(UndeliverOrderProductActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // The parcels arrive after setup() returns, so the test polls until both rows are drawn
        // before it looks at any row.
        StandIn.waitFor("the parcels", () -> DsSupport.shows(rv, "CJ-D-301") && DsSupport.shows(rv, "CJ-D-302"));
        assertTrue(!DsSupport.shows(rv, "CJ-D-102"));
        // kept 30 days from its return 4 days ago
        String deadline = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 26 * 86400000L));
        // 26 * 86400000 ms is 26 days ahead of the test clock. Formatting with yyyy-MM-dd in
        // Locale.US keeps the digits independent of the default locale, so they can match the row
        // text.
        assertTrue(StandIn.shows(DsSupport.row(rv, "CJ-D-301"), deadline));

        // With no checkbox ticked, the pay action stops at the selection toast before any address
        // is looked at.
        screen.findViewById(R.id.onDellView).performClick();
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.toast_please_select_the_product)));

        ((CheckBox) DsSupport.row(rv, "CJ-D-301").findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) DsSupport.row(rv, "CJ-D-302").findViewById(R.id.checkbox)).setChecked(true);
        // CJ-D-302 has no complete address, so the whole two-parcel selection is refused and no
        // activity is started.
        screen.findViewById(R.id.onDellView).performClick();
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.toast_please_enter_the_shipping_address)));
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);

        ((CheckBox) DsSupport.row(rv, "CJ-D-302").findViewById(R.id.checkbox)).setChecked(false);
        // With only CJ-D-301 ticked, the pay action goes through after an asynchronous step, so
        // the start is polled for rather than asserted straight away.
        screen.findViewById(R.id.onDellView).performClick();
        StandIn.waitFor("the payment screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.cj.dropshipping.general.activity.payment.OrderPayMainActivity", pay.getComponent().getClassName());
        // OrderPayInfo travels under BaseCenterActivity.START_ACTIVITY_INTENT, and its total
        // covers only the one parcel left ticked.
        OrderPayInfo info = pay.getParcelableExtra(BaseCenterActivity.START_ACTIVITY_INTENT);
        assertEquals(5.5, info.getTotal(), 0.001);
    }

    @Test
    public void editedAddressStaysWhenTheDetailIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UndeliverOrderProductActivity.class);
        // The ActivityController is kept rather than only the activity, so the list can later be
        // paused, stopped and destroyed on purpose.
        ActivityController<UndeliverOrderProductActivity> list = Robolectric.buildActivity(UndeliverOrderProductActivity.class, intent).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        StandIn.waitFor("the parcels", () -> DsSupport.shows(rv, "CJ-D-301"));
        DsSupport.row(rv, "CJ-D-301").performClick();
        // The detail is built from the Intent the list started, copied through delivered(), so it
        // reads extras unmarshalled from a Parcel rather than the list's own object.
        ActivityController<UndeliverOrderDetailActivity> detail = Robolectric.buildActivity(UndeliverOrderDetailActivity.class,
                delivered(StandIn.started(list.get(), UndeliverOrderDetailActivity.class))).setup();
        detail.get().findViewById(R.id.recipientInformationLayout).performClick();
        OrderShippingInfoActivity edit = Robolectric.buildActivity(OrderShippingInfoActivity.class,
                delivered(StandIn.started(detail.get(), OrderShippingInfoActivity.class))).setup().get();
        // the system reclaims the list behind the detail
        list.pause().stop().destroy();
        ((EditText) edit.findViewById(R.id.et_address2)).setText("9 Harbor Road");
        // Saving finishes the edit screen only after its work completes, hence the wait on
        // isFinishing.
        edit.findViewById(R.id.tv_save).performClick();
        StandIn.waitFor("the address saved", edit::isFinishing);
        // rotated
        detail.recreate();
        // The list is gone by now, so the address that shows after recreation cannot have come
        // back through the list.
        assertTrue(StandIn.shows(detail.get().findViewById(R.id.addressDetailView), "9 Harbor Road"));
    }

    /** The Intent as the system hands it to the started screen, its extras copied. */
    private static Intent delivered(Intent intent) {
        // Writing and then reading the Intent through a Parcel gives a separate Intent whose
        // extras have been marshalled, as in a real start between activities.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound to 0 before
        // createFromParcel reads.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }
}
