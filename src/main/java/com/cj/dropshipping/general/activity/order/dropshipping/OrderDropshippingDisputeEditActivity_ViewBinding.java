/*
 * Connects OrderDropshippingDisputeEditActivity's seventeen annotated fields and four click
 * handlers to views found under a source view, which by default is the window's decor view. Each
 * view is required, and a missing id fails with the given description. The expected-operation,
 * dispute-type and refund-route text views are both stored in fields and wired to click handlers,
 * while the confirm button only gets a handler. unbind nulls every field and removes the four
 * listeners, and a second call throws because the first has cleared target.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderDropshippingDisputeEditActivity_ViewBinding implements Unbinder {
  private OrderDropshippingDisputeEditActivity target;

  private View operationClickView;

  private View typeClickView;

  private View refundClickView;

  private View confirmView;

  @UiThread
  public OrderDropshippingDisputeEditActivity_ViewBinding(OrderDropshippingDisputeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDropshippingDisputeEditActivity_ViewBinding(final OrderDropshippingDisputeEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, so a view of any class other than
    // RecyclerView fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expected_operation, "field 'tv_expected_operation' and method 'onOperationClick'");
    target.tv_expected_operation = Utils.castView(view, R.id.tv_expected_operation, "field 'tv_expected_operation'", TextView.class);
    operationClickView = view;
    // Clicks on the expected-operation text call onOperationClick. The debouncing listener drops a
    // repeated click that comes before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispute_type, "field 'tv_dispute_type' and method 'onTypeClick'");
    target.tv_dispute_type = Utils.castView(view, R.id.tv_dispute_type, "field 'tv_dispute_type'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    target.orderNumberView = Utils.findRequiredViewAsType(source, R.id.orderNumberView, "field 'orderNumberView'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.fromView = Utils.findRequiredViewAsType(source, R.id.fromView, "field 'fromView'", TextView.class);
    target.toView = Utils.findRequiredViewAsType(source, R.id.toView, "field 'toView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TextView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.orderStatusView, "field 'orderStatusView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // Bound as a plain View with no cast, so any view class is accepted for this id.
    target.translateRouteLayout = Utils.findRequiredView(source, R.id.translateRouteLayout, "field 'translateRouteLayout'");
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusImageView'", ImageView.class);
    target.order_translate_detail_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_translate_detail_recyclerView, "field 'order_translate_detail_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refundRouteView, "field 'refundRouteView' and method 'onSelectRefundRoute'");
    target.refundRouteView = Utils.castView(view, R.id.refundRouteView, "field 'refundRouteView'", TextView.class);
    refundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRefundRoute();
      }
    });
    // The ll_header id is bound to llHeaderCouponTips and tv_fbi_warning to tvFbiWarning, so the
    // field names and id names differ here.
    target.llHeaderCouponTips = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeaderCouponTips'", LinearLayout.class);
    target.tvFbiWarning = Utils.findRequiredViewAsType(source, R.id.tv_fbi_warning, "field 'tvFbiWarning'", TextView.class);
    // The confirm button is looked up only to attach onConfirmClick; the activity keeps no field
    // for it, and confirmView holds it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDropshippingDisputeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of touching
    // views that have already been nulled.
    this.target = null;

    target.recyclerView = null;
    target.tv_expected_operation = null;
    target.tv_dispute_type = null;
    target.orderNumberView = null;
    target.tv_order_number = null;
    target.fromView = null;
    target.toView = null;
    target.dateView = null;
    target.orderStatusView = null;
    target.statusView = null;
    target.et_message = null;
    target.translateRouteLayout = null;
    target.statusImageView = null;
    target.order_translate_detail_recyclerView = null;
    target.refundRouteView = null;
    target.llHeaderCouponTips = null;
    target.tvFbiWarning = null;

    // The listeners are removed from the stored views so they no longer call into the activity
    // after unbinding.
    operationClickView.setOnClickListener(null);
    operationClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    refundClickView.setOnClickListener(null);
    refundClickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
