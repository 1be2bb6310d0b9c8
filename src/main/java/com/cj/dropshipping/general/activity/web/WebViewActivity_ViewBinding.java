/*
 * Binds WebViewActivity's web content frame and right image to its fields, and routes taps on the
 * right image, return and close views to the activity's handlers through debouncing click
 * listeners. The constructors run on the UI thread. unbind clears the fields and listeners and may
 * be called only once per binding.
 */
package com.cj.dropshipping.general.activity.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

/**
 * Binds views and click handlers for WebViewActivity. Each view is required, so a
 * missing id throws while binding.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View rightImageViewView;

  private View returnViewView;

  private View closeViewView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The one-argument form looks the views up under the window's decor view, so it works only
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'mWebContent'", FrameLayout.class);
    // rightImageView is both a field and a click source, so it is found once as a View, cast for
    // the field, and kept in rightImageViewView for unbind.
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onRightImageViewClick'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.returnView, "method 'onReturn'");
    returnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onClose'");
    closeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;
    target.rightImageView = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    rightImageViewView.setOnClickListener(null);
    rightImageViewView = null;
    returnViewView.setOnClickListener(null);
    returnViewView = null;
    closeViewView.setOnClickListener(null);
    closeViewView = null;
  }
}
