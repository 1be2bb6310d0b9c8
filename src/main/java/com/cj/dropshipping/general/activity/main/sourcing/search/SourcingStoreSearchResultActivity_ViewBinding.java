/*
 * Wires the views of SourcingStoreSearchResultActivity from a root view and attaches debounced
 * click handlers that call the activity's methods. The constructor fills the activity's view
 * fields and keeps each clickable view in a field of its own. unbind later reads those fields to
 * detach the listeners and clear the activity's references. A binding can be unbound once; a
 * second unbind throws.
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

public class SourcingStoreSearchResultActivity_ViewBinding implements Unbinder {
  private SourcingStoreSearchResultActivity target;

  private View searchInputClick;
  private View backClick;
  private View syncClick;
  private View reSettingClick;
  private View submitClick;

  @UiThread
  public SourcingStoreSearchResultActivity_ViewBinding(SourcingStoreSearchResultActivity target) {
    // With no root view given, the window's decor view is the root, so every id below is searched
    // across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourcingStoreSearchResultActivity_ViewBinding(final SourcingStoreSearchResultActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail at bind time if the id is missing from the
    // layout, rather than leaving a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.searchInputView, "field 'searchInputView' and method 'onReSearch'");
    target.searchInputView = Utils.castView(view, R.id.searchInputView, "field 'searchInputView'", TextView.class);
    // The view is kept so unbind can remove its listener; target.searchInputView is cleared
    // separately.
    searchInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncView, "method 'doSync'");
    syncClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doSync();
      }
    });
    // A click here runs two handlers in order: reSetting first, then onSubmit with the same
    // clicked view, so the reset state is what gets submitted.
    view = Utils.findRequiredView(source, R.id.reSettingView, "method 'reSetting' and method 'onSubmit'");
    reSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reSetting();
        target.onSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onSubmit'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcingStoreSearchResultActivity target = this.target;
    // A null target means unbind already ran, so repeated unbinding fails here instead of
    // dereferencing cleared click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so any later unbind takes the guard
    // above.
    this.target = null;

    target.tabLayout = null;
    target.searchInputView = null;

    searchInputClick.setOnClickListener(null);
    searchInputClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    syncClick.setOnClickListener(null);
    syncClick = null;
    reSettingClick.setOnClickListener(null);
    reSettingClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
