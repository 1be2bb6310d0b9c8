/*
 * Binds the order import sync screen's views to the activity's fields and routes clicks on the
 * refresh, start and close buttons to the activity's handlers. The constructor looks up each view
 * by id under a root view. A missing view fails with an exception whose text names the field or
 * method that needed it. The three clickable views are kept in fields so that unbind can detach
 * their listeners. unbind clears the activity's view fields and those listeners, and a second call
 * throws.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderImportSyncActivity_ViewBinding implements Unbinder {
  private OrderImportSyncActivity target;

  private View view7f0b01d9;

  private View view7f0b01e4;

  private View view7f0b02cb;

  @UiThread
  public OrderImportSyncActivity_ViewBinding(OrderImportSyncActivity target) {
    // The single-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImportSyncActivity_ViewBinding(final OrderImportSyncActivity target, View source) {
    this.target = target;

    View view;
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.tv_order_import_sync_phase_1 = Utils.findRequiredViewAsType(source, R.id.tv_order_import_sync_phase_1, "field 'tv_order_import_sync_phase_1'", TextView.class);
    target.tv_order_import_sync_phase_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_import_sync_phase_2, "field 'tv_order_import_sync_phase_2'", TextView.class);
    target.tv_order_import_sync_phase_3 = Utils.findRequiredViewAsType(source, R.id.tv_order_import_sync_phase_3, "field 'tv_order_import_sync_phase_3'", TextView.class);
    target.tv_order_import_sync_phase_4 = Utils.findRequiredViewAsType(source, R.id.tv_order_import_sync_phase_4, "field 'tv_order_import_sync_phase_4'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing btn_refresh reports every binding that depended on it.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onRefreshClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    view7f0b01e4 = view;
    // The debouncing listener keeps taps that arrive in quick succession from each reaching
    // onRefreshClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onStartClick'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
    view7f0b01d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    target.fl_sync = Utils.findRequiredView(source, R.id.fl_sync, "field 'fl_sync'");
    // ib_close has no field in the activity; it is looked up only to attach onCloseClick, so
    // view7f0b02cb is its only reference.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onCloseClick'");
    view7f0b02cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImportSyncActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here instead of
    // clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.tv_order_import_sync_phase_1 = null;
    target.tv_order_import_sync_phase_2 = null;
    target.tv_order_import_sync_phase_3 = null;
    target.tv_order_import_sync_phase_4 = null;
    target.btn_refresh = null;
    target.btn_start = null;
    target.fl_sync = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views kept
    // here no longer reach it.
    view7f0b01e4.setOnClickListener(null);
    view7f0b01e4 = null;
    view7f0b01d9.setOnClickListener(null);
    view7f0b01d9 = null;
    view7f0b02cb.setOnClickListener(null);
    view7f0b02cb = null;
  }
}
