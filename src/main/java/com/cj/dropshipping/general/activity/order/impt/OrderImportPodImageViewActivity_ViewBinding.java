/*
 * Binds the image preview's direction label, page indicator and view pager into the activity
 * through ButterKnife. It sets no click handlers, so unbind only nulls the three fields and throws
 * if called again.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportPodImageViewActivity_ViewBinding implements Unbinder {
  private OrderImportPodImageViewActivity target;

  @UiThread
  public OrderImportPodImageViewActivity_ViewBinding(OrderImportPodImageViewActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportPodImageViewActivity_ViewBinding(OrderImportPodImageViewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so layout
    // errors show up at bind time.
    target.tv_direction = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tv_direction'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImportPodImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_direction = null;
    target.tv_index = null;
    target.vp_container = null;
  }
}
