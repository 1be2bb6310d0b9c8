/*
 * Binds the remark screen's text field and save button into the activity through ButterKnife and
 * routes save clicks to onSaveClick. unbind clears those fields and detaches the click listener,
 * and it may run only once per binding.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportDetailMessageActivity_ViewBinding implements Unbinder {
  private OrderImportDetailMessageActivity target;

  /**
   * Holds the save button so unbind can remove its listener after the target's fields are cleared.
   */
  private View view7f09097d;

  @UiThread
  public OrderImportDetailMessageActivity_ViewBinding(OrderImportDetailMessageActivity target) {
    // With no root view given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportDetailMessageActivity_ViewBinding(final OrderImportDetailMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than later.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onSaveClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f09097d = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImportDetailMessageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_save = null;

    // Removing the listener keeps the button from holding a reference to the closed activity.
    view7f09097d.setOnClickListener(null);
    view7f09097d = null;
  }
}
