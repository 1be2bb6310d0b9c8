/*
 * Binds the demo fragment's two click targets to its goLogin and onTest methods through debounced
 * listeners. It keeps the views in fields so that unbind can detach the listeners later. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  private View goLoginViewRef;
  private View testViewRef;

  @UiThread
  public DemoFragment_ViewBinding(final DemoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.goLoginView, "method 'goLogin'");
    goLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.testView, "method 'onTest'");
    testViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before detaching listeners makes a repeated unbind fail at the check above.
    target = null;

    goLoginViewRef.setOnClickListener(null);
    goLoginViewRef = null;
    testViewRef.setOnClickListener(null);
    testViewRef = null;
  }
}
