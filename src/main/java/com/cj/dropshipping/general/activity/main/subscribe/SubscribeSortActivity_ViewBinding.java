/*
 * Fills the product-sort screen's view fields from the layout and wires the search and back views
 * to onSubscribeProductSearch and onBack. Both clicked views are kept so that unbind can detach
 * their listeners. Typed lookups are used for the tab layout, refresh layout, scroll view and
 * search icon, whose fields have concrete types; the rest are plain views. unbind nulls all nine
 * fields and may run only once.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscribeSortActivity_ViewBinding implements Unbinder {
  private SubscribeSortActivity target;

  private View view7f080310;

  private View view7f0802a8;

  @UiThread
  public SubscribeSortActivity_ViewBinding(SubscribeSortActivity target) {
    // Uses the whole window as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeSortActivity_ViewBinding(final SubscribeSortActivity target, View source) {
    this.target = target;

    View view;
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.noSubscribeLayout = Utils.findRequiredView(source, R.id.noSubscribeLayout, "field 'noSubscribeLayout'");
    target.baseRefreshLayout = Utils.findRequiredView(source, R.id.baseRefreshLayout, "field 'baseRefreshLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.firstUserSetUpLayout = Utils.findRequiredView(source, R.id.firstUserSetUpLayout, "field 'firstUserSetUpLayout'");
    target.secondUserSetUpLayout = Utils.findRequiredView(source, R.id.secondUserSetUpLayout, "field 'secondUserSetUpLayout'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Found once as a plain view for the listener, then cast to ImageView for the field; a view of
    // another type in the layout throws at the cast.
    view = Utils.findRequiredView(source, R.id.subscribeProductSearchView, "field 'subscribeProductSearchView' and method 'onSubscribeProductSearch'");
    target.subscribeProductSearchView = Utils.castView(view, R.id.subscribeProductSearchView, "field 'subscribeProductSearchView'", ImageView.class);
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeProductSearch();
      }
    });
    // backView has no field, only a click handler, so it is kept solely so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    view7f0802a8 = view;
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
    SubscribeSortActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.noSubscribeLayout = null;
    target.baseRefreshLayout = null;
    target.tabLayout = null;
    target.firstUserSetUpLayout = null;
    target.secondUserSetUpLayout = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.subscribeProductSearchView = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
  }
}
