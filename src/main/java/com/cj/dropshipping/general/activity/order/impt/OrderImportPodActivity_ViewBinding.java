/*
 * Binds the tab layout, view pager and two text views of OrderImportPodActivity from the given
 * root view through ButterKnife. It adds no click handlers, so unbind only nulls those four
 * fields, and a second call throws.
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
import com.google.android.material.tabs.TabLayout;

public class OrderImportPodActivity_ViewBinding implements Unbinder {
  private OrderImportPodActivity target;

  @UiThread
  public OrderImportPodActivity_ViewBinding(OrderImportPodActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportPodActivity_ViewBinding(OrderImportPodActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp_pod = Utils.findRequiredViewAsType(source, R.id.vp_pod, "field 'vp_pod'", ViewPager.class);
    target.tv_pod_detail = Utils.findRequiredViewAsType(source, R.id.tv_pod_detail, "field 'tv_pod_detail'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImportPodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_pod = null;
    target.tv_pod_detail = null;
    target.tv_custom = null;
  }
}
