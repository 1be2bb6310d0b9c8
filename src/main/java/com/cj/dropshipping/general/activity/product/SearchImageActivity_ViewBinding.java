/*
 * Binds SearchImageActivity's views with ButterKnife: five required views are stored in the
 * activity's fields, and stopLoadingView gets a debounced click that calls onStopSearch. unbind
 * clears those fields and that listener. The binding must be made after the layout is set, and
 * unbind may be called only once.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SearchImageActivity_ViewBinding implements Unbinder {
  private SearchImageActivity target;

  /**
   * Kept only so unbind can detach the listener, since stopLoadingView is not a field of the
   * activity.
   */
  private View stopLoadingViewRef;

  @UiThread
  public SearchImageActivity_ViewBinding(SearchImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchImageActivity_ViewBinding(final SearchImageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.aimImageView = Utils.findRequiredViewAsType(source, R.id.aimImageView, "field 'aimImageView'", ImageView.class);
    target.bgTopView = Utils.findRequiredViewAsType(source, R.id.bgTopView, "field 'bgTopView'", ImageView.class);
    // emptyLayout and searchLoadingLayout are bound as plain Views, so no type check is made on
    // them.
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.searchLoadingLayout = Utils.findRequiredView(source, R.id.searchLoadingLayout, "field 'searchLoadingLayout'");
    view = Utils.findRequiredView(source, R.id.stopLoadingView, "method 'onStopSearch'");
    stopLoadingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchImageActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.aimImageView = null;
    target.bgTopView = null;
    target.emptyLayout = null;
    target.searchLoadingLayout = null;

    stopLoadingViewRef.setOnClickListener(null);
    stopLoadingViewRef = null;
  }
}
