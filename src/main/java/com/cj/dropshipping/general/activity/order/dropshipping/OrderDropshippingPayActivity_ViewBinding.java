/*
 * Finds the pay activity's views under a root view, assigns them to the activity's fields, and
 * routes clicks on four of them to the activity's handler methods. The one-argument constructor
 * uses the window's decor view as that root and passes it to the two-argument constructor, which
 * does every lookup. unbind reverses the work and may run only once: a second call throws because
 * target has already been cleared. The four click-view fields are kept only so unbind can detach
 * their listeners.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderDropshippingPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings are already cleared.
   */
  private OrderDropshippingPayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnDeleteView;

  private View btnContinueView;

  private View skipDiscountView;

  private View btnConfirmView;

  /**
   * Searches the whole window, so it must run after the activity's layout is set, or the required
   * lookups will fail.
   */
  @UiThread
  public OrderDropshippingPayActivity_ViewBinding(OrderDropshippingPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDropshippingPayActivity_ViewBinding(final OrderDropshippingPayActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, if the id is missing from the
    // layout or the view is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.packageViewList = Utils.findRequiredViewAsType(source, R.id.packageViewList, "field 'packageViewList'", RecyclerView.class);
    target.tv_confirm_grand_total = Utils.findRequiredViewAsType(source, R.id.tv_confirm_grand_total, "field 'tv_confirm_grand_total'", TextView.class);
    // Lookup and cast are separate steps so the same view can be both stored in the field and
    // given a listener. The description names both the field and the method so a failure message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onDeleteClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    btnDeleteView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onContinueClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.cv_pay = Utils.findRequiredViewAsType(source, R.id.cv_pay, "field 'cv_pay'", CardView.class);
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSkipDiscount'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    skipDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipDiscount();
      }
    });
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hintView, "field 'hintView'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // No activity field receives btn_confirm; only its click is bound, so btnConfirmView is the
    // sole reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onPayClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDropshippingPayActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of running the field clears a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.packageViewList = null;
    target.tv_confirm_grand_total = null;
    target.btn_delete = null;
    target.btn_continue = null;
    target.cv_pay = null;
    target.enterView = null;
    target.hintView = null;
    target.content = null;

    // The anonymous listeners capture target, so they are detached here to stop the views from
    // keeping the activity reachable.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    skipDiscountView.setOnClickListener(null);
    skipDiscountView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
