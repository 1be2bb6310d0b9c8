/*
 * Connects UserBlockActivity's empty-state image, empty-state label and tab bar fields to the
 * views with those ids under a root view, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. A required lookup fails at bind
 * time when an id is missing or the view has another type.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class UserBlockActivity_ViewBinding implements Unbinder {
  private UserBlockActivity target;

  @UiThread
  public UserBlockActivity_ViewBinding(UserBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBlockActivity_ViewBinding(UserBlockActivity target, View source) {
    this.target = target;

    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'iv_nodata'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyTxt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call hits the check above
    // and throws IllegalStateException.
    this.target = null;

    target.iv_nodata = null;
    target.emptyTxt = null;
    target.tabLayout = null;
  }
}
