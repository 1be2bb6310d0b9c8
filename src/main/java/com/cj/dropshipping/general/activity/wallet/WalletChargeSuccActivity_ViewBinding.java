/*
 * Binds the charge-result screen's views into the fields of a WalletChargeSuccActivity and sends
 * taps on the OK button to its no-argument onViewClicked(). The constructor fills the fields, and
 * unbind() clears them. Unbind also detaches the OK listener and may only be called once.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;

public class WalletChargeSuccActivity_ViewBinding implements Unbinder {
  private WalletChargeSuccActivity target;

  /**
   * Held only so unbind() can detach its click listener; the button has no field on the activity.
   */
  private View btnOkView;

  @UiThread
  public WalletChargeSuccActivity_ViewBinding(WalletChargeSuccActivity target) {
    // Searches the activity's window decor, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletChargeSuccActivity_ViewBinding(final WalletChargeSuccActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the Butterknife lookup fail, and the quoted field
    // name is used in its error message.
    target.imgSuccMark = Utils.findRequiredViewAsType(source, R.id.img_succ_mark, "field 'imgSuccMark'", ImageView.class);
    target.tvSuccTips = Utils.findRequiredViewAsType(source, R.id.tv_succ_tips, "field 'tvSuccTips'", TextView.class);
    target.tvAmountCharge = Utils.findRequiredViewAsType(source, R.id.tv_amount_charge, "field 'tvAmountCharge'", TextView.class);
    target.tvBenefits = Utils.findRequiredViewAsType(source, R.id.tv_benefits, "field 'tvBenefits'", TextView.class);
    target.tvAmountReceived = Utils.findRequiredViewAsType(source, R.id.tv_amount_received, "field 'tvAmountReceived'", TextView.class);
    target.llChargeMethod = Utils.findRequiredViewAsType(source, R.id.ll_charge_method, "field 'llChargeMethod'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llChargeAccount = Utils.findRequiredViewAsType(source, R.id.ll_charge_account, "field 'llChargeAccount'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llChargeNote = Utils.findRequiredViewAsType(source, R.id.ll_charge_note, "field 'llChargeNote'", LinearLayout.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", NoNestedRecyclerView.class);
    target.tvChargeMethod = Utils.findRequiredViewAsType(source, R.id.tv_charge_method, "field 'tvChargeMethod'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    // The debouncing listener drops repeat taps until the current frame completes, so the screen
    // is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since this is the only click this binding routes.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletChargeSuccActivity target = this.target;
    // Guards against a second unbind, which would otherwise find null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSuccMark = null;
    target.tvSuccTips = null;
    target.tvAmountCharge = null;
    target.tvBenefits = null;
    target.tvAmountReceived = null;
    target.llChargeMethod = null;
    target.tvAccount = null;
    target.llChargeAccount = null;
    target.tvNote = null;
    target.llChargeNote = null;
    target.rvPhotoList = null;
    target.tvChargeMethod = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
