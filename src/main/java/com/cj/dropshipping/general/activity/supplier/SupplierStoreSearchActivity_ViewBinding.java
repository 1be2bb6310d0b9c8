/*
 * Connects SupplierStoreSearchActivity's view fields to views in its layout and sends clicks on
 * three views to its onViewClicked. The constructor looks up each id under a root view, failing if
 * a required view is missing or of the wrong type. It keeps the clickable views so unbind can
 * later remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.cj.dropshipping.general.activity.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SupplierStoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as cleared.
   */
  private SupplierStoreSearchActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View clearTextImageViewRef;

  private View searchViewRef;

  private View clearHistorySearchViewRef;

  @UiThread
  public SupplierStoreSearchActivity_ViewBinding(SupplierStoreSearchActivity target) {
    // With only the activity given, the window's decor view is the root, so ids are resolved
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierStoreSearchActivity_ViewBinding(final SupplierStoreSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", ImageView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    // The description string names the field and method in the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "field 'clearTextImageView' and method 'onViewClicked'");
    target.clearTextImageView = Utils.castView(view, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
    clearTextImageViewRef = view;
    // Each click is wrapped in a DebouncingOnClickListener and forwarded to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecentRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecentRecyclerView, "field 'searchRecentRecyclerView'", RecyclerView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.recentSearchLayout = Utils.findRequiredViewAsType(source, R.id.recentSearchLayout, "field 'recentSearchLayout'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // clearHistorySearchView has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.clearHistorySearchView, "method 'onViewClicked'");
    clearHistorySearchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreSearchActivity target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no view references after unbind.
    target.backView = null;
    target.searchInputView = null;
    target.clearTextImageView = null;
    target.searchView = null;
    target.searchRecentRecyclerView = null;
    target.normalContentView = null;
    target.recentSearchLayout = null;
    target.nestedScrollView = null;

    // Listeners are removed so these views no longer hold the click handlers, which reference the
    // activity.
    clearTextImageViewRef.setOnClickListener(null);
    clearTextImageViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
    clearHistorySearchViewRef.setOnClickListener(null);
    clearHistorySearchViewRef = null;
  }
}
