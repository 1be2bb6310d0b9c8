/*
 * Connects SourcingSearchResultActivity to its layout: it assigns the tab and search-text fields
 * and routes taps on the search text and the back button to onReSearch and onBack. unbind() nulls
 * those fields and detaches both listeners, using the click views it keeps privately.
 */
package com.cj.dropshipping.general.activity.main.sourcing.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class SourcingSearchResultActivity_ViewBinding implements Unbinder {
  private SourcingSearchResultActivity target;

  @UiThread
  public SourcingSearchResultActivity_ViewBinding(SourcingSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourcingSearchResultActivity_ViewBinding(SourcingSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The search text view is both a field and a click target, so one lookup serves both and
    // castView checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.searchInputView, "field 'searchInputView' and method 'onReSearch'");
    target.searchInputView = Utils.castView(view, R.id.searchInputView, "field 'searchInputView'", TextView.class);
    searchInputViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backViewClick = view;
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
    SourcingSearchResultActivity target = this.target;
    // A second unbind() throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.searchInputView = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    searchInputViewClick.setOnClickListener(null);
    searchInputViewClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
  }

  private View searchInputViewClick;
  private View backViewClick;
}
