/*
 * Looks up the cart activity's views by id under a root view, attaches click listeners that call
 * the activity's handlers, and undoes both in unbind. Every lookup is required, so a layout
 * missing any id fails at bind time. unbind may run only once. The two checkout buttons get fields
 * but no listener here, because the activity handles their clicks through throttled streams.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderZFCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private OrderZFCartActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view6e5;

  private View view6e2;

  private View viewecf;

  private View view257;

  private View view256;

  @UiThread
  public OrderZFCartActivity_ViewBinding(OrderZFCartActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZFCartActivity_ViewBinding(final OrderZFCartActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.act_manage, "field 'act_manage' and method 'onManagementClick'");
    target.act_manage = Utils.castView(view, R.id.act_manage, "field 'act_manage'", TextView.class);
    view6e5 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a double tap in one frame fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagementClick();
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.layout_manage = Utils.findRequiredView(source, R.id.layout_manage, "field 'layout_manage'");
    target.layout_checkout = Utils.findRequiredView(source, R.id.layout_checkout, "field 'layout_checkout'");
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'onCheckAllCheckChanged'");
    target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    view6e2 = view;
    // The CheckBox toggles before this listener fires, which is why onCheckAllCheckChanged reads
    // the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAllCheckChanged();
      }
    });
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    view = Utils.findRequiredView(source, R.id.img_note_close, "field 'img_note_close' and method 'onNoteCloseClick'");
    target.img_note_close = Utils.castView(view, R.id.img_note_close, "field 'img_note_close'", ImageView.class);
    viewecf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, whose id onNoteCloseClick checks.
        target.onNoteCloseClick(p0);
      }
    });
    // No listener is bound here; the activity attaches throttled RxView click streams to these two
    // buttons.
    target.btn_inventory = Utils.findRequiredViewAsType(source, R.id.btn_inventory, "field 'btn_inventory'", Button.class);
    target.btn_purcharse = Utils.findRequiredViewAsType(source, R.id.btn_purcharse, "field 'btn_purcharse'", Button.class);
    target.cst_lay_note = Utils.findRequiredViewAsType(source, R.id.cst_lay_note, "field 'cst_lay_note'", ConstraintLayout.class);
    target.cst_lay_zf_inventory = Utils.findRequiredViewAsType(source, R.id.cst_lay_zf_inventory, "field 'cst_lay_zf_inventory'", ConstraintLayout.class);
    // These two buttons have no activity field; the view is kept only so its listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.btn_manage_move_to_wishlist, "method 'onMoveToWishListClick'");
    view257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveToWishListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manage_delete, "method 'onManagementDeleteClick'");
    view256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagementDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZFCartActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding the views after unbinding.
    target.act_manage = null;
    target.tv_amount = null;
    target.layout_manage = null;
    target.layout_checkout = null;
    target.cb_check_all = null;
    target.spaceView = null;
    target.img_note_close = null;
    target.btn_inventory = null;
    target.btn_purcharse = null;
    target.cst_lay_note = null;
    target.cst_lay_zf_inventory = null;

    view6e5.setOnClickListener(null);
    view6e5 = null;
    view6e2.setOnClickListener(null);
    view6e2 = null;
    viewecf.setOnClickListener(null);
    viewecf = null;
    view257.setOnClickListener(null);
    view257 = null;
    view256.setOnClickListener(null);
    view256 = null;
  }
}
