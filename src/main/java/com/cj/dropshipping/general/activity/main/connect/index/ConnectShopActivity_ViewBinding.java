/*
 * Wires ConnectShopActivity's layout to its fields and handlers. The constructor looks up each
 * required view under the given root and stores it in the activity. It gives the select-store,
 * add-store and sync views debounced click listeners that call the matching activity method. Those
 * three views are also kept here, so unbind can later detach their listeners after clearing the
 * activity's fields.
 */
package com.cj.dropshipping.general.activity.main.connect.index;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

/**
 * Binds ConnectShopActivity's search box, store picker, empty-store view, fragment container and
 * sync button. Can be unbound only once.
 */
public class ConnectShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been undone.
   */
  private ConnectShopActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View selectStoreViewView;

  private View addStoreViewView;

  private View syncViewView;

  @UiThread
  public ConnectShopActivity_ViewBinding(ConnectShopActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectShopActivity_ViewBinding(final ConnectShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is missing under source; a
    // view of another type fails the cast the same way.
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    // Looked up once and used twice: cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.selectStoreView, "field 'selectStoreView' and method 'onSelectStoreClick'");
    target.selectStoreView = Utils.castView(view, R.id.selectStoreView, "field 'selectStoreView'", TextView.class);
    selectStoreViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStoreClick();
      }
    });
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
    // Kept as a plain View with no type check, unlike the views around it.
    target.emptyStoreLayout = Utils.findRequiredView(source, R.id.emptyStoreLayout, "field 'emptyStoreLayout'");
    view = Utils.findRequiredView(source, R.id.addStoreView, "field 'addStoreView' and method 'onAddStoreClick'");
    target.addStoreView = Utils.castView(view, R.id.addStoreView, "field 'addStoreView'", TextView.class);
    addStoreViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddStoreClick();
      }
    });
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The sync view gets a click handler only and no activity field, so this reference is the only
    // one kept for unbind.
    view = Utils.findRequiredView(source, R.id.syncView, "method 'doSync'");
    syncViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSync();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectShopActivity target = this.target;
    // A second call throws here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.selectStoreView = null;
    target.storeRecyclerView = null;
    target.emptyStoreLayout = null;
    target.addStoreView = null;
    target.fl_container = null;
    target.tabLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop holding it.
    selectStoreViewView.setOnClickListener(null);
    selectStoreViewView = null;
    addStoreViewView.setOnClickListener(null);
    addStoreViewView = null;
    syncViewView.setOnClickListener(null);
    syncViewView = null;
  }
}
