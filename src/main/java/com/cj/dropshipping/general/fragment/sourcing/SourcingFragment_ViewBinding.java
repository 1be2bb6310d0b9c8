/*
 * Connects SourcingFragment's annotated fields and click methods to its inflated layout, and later
 * undoes that. The constructor looks up each view by id, assigns it to the fragment, then gives
 * three views debouncing click listeners that call onSourcingSearch, addByStore and
 * addByIndividual. Those three views are also kept here so unbind can detach their listeners.
 * unbind may run only once; it nulls every field it set, then clears the listeners.
 */
package com.cj.dropshipping.general.fragment.sourcing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.google.android.material.tabs.TabLayout;

public class SourcingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private SourcingFragment target;

  /**
   * The clickable views are held here rather than in the fragment, so unbind can still reach them
   * after the fragment's fields are gone.
   */
  private View sourcingSearchView;

  private View addByStoreView;

  private View addByIndividualView;

  @UiThread
  public SourcingFragment_ViewBinding(final SourcingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // or method in that error.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.sourcingAddView = Utils.findRequiredViewAsType(source, R.id.sourcingAddView, "field 'sourcingAddView'", ImageView.class);
    target.sourcingSelectView = Utils.findRequiredViewAsType(source, R.id.sourcingSelectView, "field 'sourcingSelectView'", ImageView.class);
    target.sourcingAddBelowView = Utils.findRequiredViewAsType(source, R.id.sourcingAddBelowView, "field 'sourcingAddBelowView'", SourcingAddBelowView.class);
    target.sourcingSelectBelowView = Utils.findRequiredViewAsType(source, R.id.sourcingSelectBelowView, "field 'sourcingSelectBelowView'", SourcingAddBelowView.class);
    target.sourcingAddBelowLayout = Utils.findRequiredViewAsType(source, R.id.sourcingAddBelowLayout, "field 'sourcingAddBelowLayout'", RelativeLayout.class);
    target.sourcingSelectBelowLayout = Utils.findRequiredViewAsType(source, R.id.sourcingSelectBelowLayout, "field 'sourcingSelectBelowLayout'", RelativeLayout.class);
    target.sourcingSelectLayout = Utils.findRequiredViewAsType(source, R.id.sourcingSelectLayout, "field 'sourcingSelectLayout'", LinearLayout.class);
    target.emptyAddNowView = Utils.findRequiredView(source, R.id.emptyAddNowView, "field 'emptyAddNowView'");
    target.emptyLabelView = Utils.findRequiredView(source, R.id.emptyLabelView, "field 'emptyLabelView'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.sourcingSearchView, "method 'onSourcingSearch'");
    sourcingSearchView = view;
    // DebouncingOnClickListener ignores a click that lands right after one it has just handled, so
    // a fast double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourcingSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.addByStoreView, "method 'addByStore'");
    addByStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addByStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.addByIndividualView, "method 'addByIndividual'");
    addByIndividualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addByIndividual();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcingFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its null checks, for example in onSlideToTop, see that
    // the views are gone.
    target.spaceView = null;
    target.tabLayout = null;
    target.sourcingAddView = null;
    target.sourcingSelectView = null;
    target.sourcingAddBelowView = null;
    target.sourcingSelectBelowView = null;
    target.sourcingAddBelowLayout = null;
    target.sourcingSelectBelowLayout = null;
    target.sourcingSelectLayout = null;
    target.emptyAddNowView = null;
    target.emptyLabelView = null;
    target.nestedScrollView = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the fragment.
    sourcingSearchView.setOnClickListener(null);
    sourcingSearchView = null;
    addByStoreView.setOnClickListener(null);
    addByStoreView = null;
    addByIndividualView.setOnClickListener(null);
    addByIndividualView = null;
  }
}
