/*
 * Connects SplashActivity to its layout. The constructor finds the ad image, skip text and base
 * layout, assigns them to the activity's fields, and routes clicks on the first two to
 * onViewClicked through debouncing listeners. unbind reverses this once by clearing the fields and
 * detaching both listeners; calling it again throws.
 */
package com.cj.dropshipping.general.activity.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View ivAdvClick;
  private View tvSkipClick;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method so that error says what the binding needed.
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onViewClicked'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    // The clicked view is kept only so unbind can detach its listener later.
    ivAdvClick = view;
    // Debouncing listeners suppress rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // baseLayout has no click handler, so it is looked up and cast in one step.
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdv = null;
    target.tvSkip = null;
    target.baseLayout = null;

    // The anonymous listeners capture the activity. Removing them drops the views' references to
    // it.
    ivAdvClick.setOnClickListener(null);
    ivAdvClick = null;
    tvSkipClick.setOnClickListener(null);
    tvSkipClick = null;
  }
}
