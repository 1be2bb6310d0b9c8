/*
 * Looks up the banner history screen's views from a root view, stores them in the activity's
 * fields and routes clicks on the "more" row to onShowMore. The constructor fills every field and
 * attaches the one click listener. The retained clickable view lets unbind detach that listener
 * after the activity fields are nulled. The binding is built once and unbound once; a second
 * unbind throws.
 */
package com.cj.dropshipping.general.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexBannerHistoryActivity_ViewBinding implements Unbinder {
  private IndexBannerHistoryActivity target;

  private View view2131296470;

  @UiThread
  public IndexBannerHistoryActivity_ViewBinding(IndexBannerHistoryActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexBannerHistoryActivity_ViewBinding(final IndexBannerHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the requested type. A
    // layout change shows up here immediately rather than as a later null field.
    target.ongoingRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerHistoryRecyclerView, "field 'ongoingRecyclerView'", NoNestedRecyclerView.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'historyRecyclerView'", NoNestedRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same view both fills a field and receives a click handler, so it is fetched untyped
    // once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.bannerMoreLayout, "field 'bannerMoreLayout' and method 'onShowMore'");
    target.bannerMoreLayout = Utils.castView(view, R.id.bannerMoreLayout, "field 'bannerMoreLayout'", LinearLayout.class);
    // Kept separately because unbind nulls the activity's field before it removes the listener.
    view2131296470 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables clicking, so a
    // quick double tap calls onShowMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    target.ongoingEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ongoingEmptyLayout, "field 'ongoingEmptyLayout'", LinearLayout.class);
    target.pastEmptyLayout = Utils.findRequiredViewAsType(source, R.id.pastEmptyLayout, "field 'pastEmptyLayout'", LinearLayout.class);
    target.ongoingLayout = Utils.findRequiredViewAsType(source, R.id.ongoingLayout, "field 'ongoingLayout'", LinearLayout.class);
    target.bannerMoreView = Utils.findRequiredViewAsType(source, R.id.bannerMoreView, "field 'bannerMoreView'", TextView.class);
    target.moreBannerHistory = Utils.findRequiredViewAsType(source, R.id.moreBannerHistory, "field 'moreBannerHistory'", ImageView.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexBannerHistoryActivity target = this.target;
    // The target reference doubles as the "still bound" flag, so calling unbind twice fails
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ongoingRecyclerView = null;
    target.historyRecyclerView = null;
    target.refreshLayout = null;
    target.bannerMoreLayout = null;
    target.ongoingEmptyLayout = null;
    target.pastEmptyLayout = null;
    target.ongoingLayout = null;
    target.bannerMoreView = null;
    target.moreBannerHistory = null;
    target.refreshScrollView = null;

    // Removing the listener stops the retained view from holding the anonymous listener, which
    // references the activity.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
