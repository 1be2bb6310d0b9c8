/*
 * Binds SubscribePushListSearchResultActivity's views. It casts searchInputView to TextView for
 * the field and wires it to onReSearch, and wires backView to onBack, both through debouncing
 * listeners. The views are retained so unbind can clear the listeners and null every reference.
 */
package com.cj.dropshipping.general.activity.main.subscribe.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SubscribePushListSearchResultActivity_ViewBinding implements Unbinder {
  private SubscribePushListSearchResultActivity target;

  private View searchInputView;

  private View backView;

  @UiThread
  public SubscribePushListSearchResultActivity_ViewBinding(
      SubscribePushListSearchResultActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribePushListSearchResultActivity_ViewBinding(
      final SubscribePushListSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both the bound field and the click target, and a missing id makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.searchInputView, "field 'searchInputView' and method 'onReSearch'");
    // castView throws when the view found is not a TextView.
    target.searchInputView = Utils.castView(view, R.id.searchInputView, "field 'searchInputView'", TextView.class);
    searchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePushListSearchResultActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;

    searchInputView.setOnClickListener(null);
    searchInputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
