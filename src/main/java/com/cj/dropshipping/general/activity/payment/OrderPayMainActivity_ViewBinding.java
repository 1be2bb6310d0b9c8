/*
 * Connects the OrderPayMainActivity layout to the activity's fields and sends clicks on seven
 * views to its handlers, then undoes all of it in unbind. The constructor looks up each view by id
 * under a source view, casts it to the field's type and assigns it. For each clickable view it
 * also keeps the view in a private field, so unbind can remove that view's listener later.
 * Construct this once on the UI thread after the layout exists, because a missing id makes
 * construction throw. Call unbind once; a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.payment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderPayMainActivity_ViewBinding implements Unbinder {
  private OrderPayMainActivity target;

  private View view2131297263;

  private View view2131297407;

  private View view2131298550;

  private View view2131296559;

  private View view2131297262;

  private View view2131296618;

  private View view2131296623;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  @UiThread
  public OrderPayMainActivity_ViewBinding(OrderPayMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayMainActivity_ViewBinding(final OrderPayMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvSubOrder = Utils.findRequiredViewAsType(source, R.id.tv_sub_order, "field 'tvSubOrder'", TextView.class);
    target.tvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tvFinalAmount'", TextView.class);
    target.ivPayCard = Utils.findRequiredViewAsType(source, R.id.iv_pay_card, "field 'ivPayCard'", ImageView.class);
    // Looks the view up first and casts it separately, because the same view is needed untyped for
    // the listener and for view2131297263.
    view = Utils.findRequiredView(source, R.id.iv_certificate_pic, "field 'ivCertificatePic' and method 'onViewClicked'");
    target.ivCertificatePic = Utils.castView(view, R.id.iv_certificate_pic, "field 'ivCertificatePic'", ImageView.class);
    view2131297263 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // processed, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shared onViewClicked handler serves several views and receives the clicked view, so
        // it can tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.editMessages = Utils.findRequiredViewAsType(source, R.id.edit_messages, "field 'editMessages'", EditText.class);
    target.llWireTransfer = Utils.findRequiredViewAsType(source, R.id.ll_wire_transfer, "field 'llWireTransfer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cert_pic, "field 'llCertPic' and method 'onViewClicked'");
    target.llCertPic = Utils.castView(view, R.id.ll_cert_pic, "field 'llCertPic'", LinearLayout.class);
    // Keeping this reference lets unbind detach the listener even though llCertPic itself is
    // cleared on the activity.
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCJBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_cj_bank_info, "field 'tvCJBankInfo'", TextView.class);
    target.editWireAmount = Utils.findRequiredViewAsType(source, R.id.edit_wire_amount, "field 'editWireAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency' and method 'onViewClicked'");
    target.tvCurrency = Utils.castView(view, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    view2131298550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'llContent'", RelativeLayout.class);
    target.labelAmountTv = Utils.findRequiredViewAsType(source, R.id.label_tv_01, "field 'labelAmountTv'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.PayPalNotSupportView = Utils.findRequiredViewAsType(source, R.id.PayPalNotSupportView, "field 'PayPalNotSupportView'", TextView.class);
    // The pay button has its own handler, onPayClick, which takes no argument, so the clicked view
    // is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'payView' and method 'onPayClick'");
    target.payView = Utils.castView(view, R.id.btn_pay, "field 'payView'", Button.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // A ViewStub is bound here, so the activity must inflate it itself before its content can be
    // used.
    target.vsCardInfo = Utils.findRequiredViewAsType(source, R.id.viewstub_card_info, "field 'vsCardInfo'", ViewStub.class);
    target.cardBankInfo = Utils.findRequiredViewAsType(source, R.id.card_bank_info, "field 'cardBankInfo'", CardView.class);
    target.cardAlipayWechat = Utils.findRequiredViewAsType(source, R.id.card_alipay_wechat, "field 'cardAlipayWechat'", CardView.class);
    target.tvCardAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_alipay_title, "field 'tvCardAlipayTitle'", TextView.class);
    target.ivAlipayQRcode = Utils.findRequiredViewAsType(source, R.id.iv_alipay_qrcode, "field 'ivAlipayQRcode'", ImageView.class);
    target.tvSaveCode = Utils.findRequiredViewAsType(source, R.id.tv_save_code, "field 'tvSaveCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cert_sample_info, "field 'ivCertSampleInfo' and method 'onCertSampleInfoClick'");
    target.ivCertSampleInfo = Utils.castView(view, R.id.iv_cert_sample_info, "field 'ivCertSampleInfo'", ImageView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertSampleInfoClick();
      }
    });
    target.tvEurAmount = Utils.findRequiredViewAsType(source, R.id.tv_eur_amount, "field 'tvEurAmount'", TextView.class);
    // card_final_amount has no field on the activity. It is found only to attach the click
    // handler, and view2131296618 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.card_final_amount, "method 'onViewClicked'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like card_final_amount, card_payment_method is bound for clicks only and is held just in
    // view2131296623.
    view = Utils.findRequiredView(source, R.id.card_payment_method, "method 'onViewClicked'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayMainActivity target = this.target;
    // A null target means unbind already ran. Failing here stops the listener teardown below from
    // running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the remaining teardown, so any later unbind call fails fast.
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the finished
    // layout.
    target.tvOrderNo = null;
    target.tvSubOrder = null;
    target.tvFinalAmount = null;
    target.ivPayCard = null;
    target.ivCertificatePic = null;
    target.editMessages = null;
    target.llWireTransfer = null;
    target.llCertPic = null;
    target.tvCJBankInfo = null;
    target.editWireAmount = null;
    target.tvCurrency = null;
    target.llContent = null;
    target.labelAmountTv = null;
    target.llOrder = null;
    target.PayPalNotSupportView = null;
    target.payView = null;
    target.vsCardInfo = null;
    target.cardBankInfo = null;
    target.cardAlipayWechat = null;
    target.tvCardAlipayTitle = null;
    target.ivAlipayQRcode = null;
    target.tvSaveCode = null;
    target.ivCertSampleInfo = null;
    target.tvEurAmount = null;

    // Each anonymous listener captures the final target parameter. Removing it stops the views
    // from keeping the activity reachable after unbind.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131298550.setOnClickListener(null);
    view2131298550 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
