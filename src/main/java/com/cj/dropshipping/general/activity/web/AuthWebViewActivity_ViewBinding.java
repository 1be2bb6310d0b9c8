/*
 * Connects the auth web screen's container and its back and close buttons to the activity. The
 * constructor looks up all three under a root view and sends taps to onReturn and onClose. unbind
 * clears the container field and detaches both listeners, and may run only once.
 */
package com.cj.dropshipping.general.activity.web;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AuthWebViewActivity_ViewBinding implements Unbinder {
  private AuthWebViewActivity target;

  private View returnView;

  private View closeView;

  @UiThread
  public AuthWebViewActivity_ViewBinding(AuthWebViewActivity target) {
    // Searches from the window's decor view, so all three ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthWebViewActivity_ViewBinding(final AuthWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the container id is missing or the view is not a FrameLayout.
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'mWebContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.returnView, "method 'onReturn'");
    returnView = view;
    // Debounced listeners ignore a second tap before the first is handled, so one gesture cannot
    // step back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onClose'");
    closeView = view;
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
    AuthWebViewActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;

    returnView.setOnClickListener(null);
    returnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
