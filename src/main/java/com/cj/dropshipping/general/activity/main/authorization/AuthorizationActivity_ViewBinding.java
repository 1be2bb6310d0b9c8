/*
 * Connects AuthorizationActivity's annotated fields to views found under a root view, and routes
 * clicks on four of those views to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Each clickable view is also kept in a field of this object so unbind
 * can detach its listener. unbind clears the activity's view fields and then the listeners; a
 * second call throws IllegalStateException because target has already been set to null.
 */
package com.cj.dropshipping.general.activity.main.authorization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class AuthorizationActivity_ViewBinding implements Unbinder {
  private AuthorizationActivity target;

  private View tvActivatedTabView;
  private View tvActivatedView;
  private View tvDeactivatedView;
  private View llActivatedCoverView;

  @UiThread
  public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the layout lacks the id, so activity_authorization must
    // contain every bound id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activated_tab, "field 'tvActivatedTab' and method 'onViewClicked'");
    target.tvActivatedTab = Utils.castView(view, R.id.tv_activated_tab, "field 'tvActivatedTab'", TextView.class);
    tvActivatedTabView = view;
    // The debouncing listener drops a click that closely follows another, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activated, "field 'tvActivated' and method 'onViewClicked'");
    target.tvActivated = Utils.castView(view, R.id.tv_activated, "field 'tvActivated'", TextView.class);
    tvActivatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deactivated, "field 'tvDeactivated' and method 'onViewClicked'");
    target.tvDeactivated = Utils.castView(view, R.id.tv_deactivated, "field 'tvDeactivated'", TextView.class);
    tvDeactivatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cover gets a listener too, which also keeps taps on it from reaching the views
    // underneath.
    view = Utils.findRequiredView(source, R.id.ll_activated_cover, "field 'llActivatedCover' and method 'onViewClicked'");
    target.llActivatedCover = Utils.castView(view, R.id.ll_activated_cover, "field 'llActivatedCover'", LinearLayout.class);
    llActivatedCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationActivity target = this.target;
    // target is set to null below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbind.
    target.tabLayout = null;
    target.tvActivatedTab = null;
    target.tvActivated = null;
    target.tvDeactivated = null;
    target.llActivatedCover = null;

    // The listeners capture target, so they are removed before their views are released.
    tvActivatedTabView.setOnClickListener(null);
    tvActivatedTabView = null;
    tvActivatedView.setOnClickListener(null);
    tvActivatedView = null;
    tvDeactivatedView.setOnClickListener(null);
    tvDeactivatedView = null;
    llActivatedCoverView.setOnClickListener(null);
    llActivatedCoverView = null;
  }
}
