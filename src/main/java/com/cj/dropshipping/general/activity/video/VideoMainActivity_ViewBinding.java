/*
 * Looks up VideoMainActivity's required views under the given root, which is the window's decor
 * view by default, and stores them in the activity's fields. It also attaches debouncing click
 * listeners that call goAdd and OnBackClick. unbind nulls those fields and detaches both
 * listeners, and it may run only once because target is cleared first.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class VideoMainActivity_ViewBinding implements Unbinder {
  private VideoMainActivity target;

  private View addViewClickTarget;

  private View backViewClickTarget;

  @UiThread
  public VideoMainActivity_ViewBinding(VideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMainActivity_ViewBinding(final VideoMainActivity target, View source) {
    this.target = target;

    View view;
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // addView is both an activity field and a click target, so it is stored twice and unbind
    // clears both references.
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'goAdd'");
    target.addView = view;
    addViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAdd();
      }
    });
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    // backView has no activity field, so backViewClickTarget is the only reference this class
    // keeps for unbind to detach.
    view = Utils.findRequiredView(source, R.id.backView, "method 'OnBackClick'");
    backViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMainActivity target = this.target;
    // A null target means unbind already ran, and a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.addView = null;
    target.rl_title = null;

    // The listeners capture the activity through target, so they are removed from the views along
    // with the fields.
    addViewClickTarget.setOnClickListener(null);
    addViewClickTarget = null;
    backViewClickTarget.setOnClickListener(null);
    backViewClickTarget = null;
  }
}
