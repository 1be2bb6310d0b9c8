/*
 * Butter Knife binding for the to-do summary screen. The constructor assigns five counter
 * TextViews to the activity. It then wires five row layouts to the activity's click methods
 * through debouncing listeners. unbind reverses both steps and throws if called twice.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ToDoListActivity_ViewBinding implements Unbinder {
  private ToDoListActivity target;

  /**
   * These row views are kept only so unbind can detach their listeners; the activity itself holds
   * no field for them.
   */
  private View viewWaitToResponse;
  private View viewUnsynced;
  private View viewOverdue;
  private View viewUndeliverOrderLayout;
  private View viewHoldOrderLayout;

  @UiThread
  public ToDoListActivity_ViewBinding(ToDoListActivity target) {
    // Binds against the whole window, so every id must be found in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDoListActivity_ViewBinding(final ToDoListActivity target, View source) {
    this.target = target;

    target.tv_orverdue_num = Utils.findRequiredViewAsType(source, R.id.tv_orverdue_num, "field 'tv_orverdue_num'", TextView.class);
    target.tv_unsynced_num = Utils.findRequiredViewAsType(source, R.id.tv_unsynced_num, "field 'tv_unsynced_num'", TextView.class);
    target.tv_wait_to_response_num = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_response_num, "field 'tv_wait_to_response_num'", TextView.class);
    target.undeliverOrderCountView = Utils.findRequiredViewAsType(source, R.id.undeliverOrderCountView, "field 'undeliverOrderCountView'", TextView.class);
    target.holdOrderCountView = Utils.findRequiredViewAsType(source, R.id.holdOrderCountView, "field 'holdOrderCountView'", TextView.class);
    // The text names the handler method, so a missing row id produces an error that points at the
    // method it was meant for.
    viewWaitToResponse = Utils.findRequiredView(source, R.id.layout_wait_to_response, "method 'onWaitToRsponseClick'");
    // Butter Knife's debouncing listener drops a second click that arrives while the first is
    // still being handled, so one fast double tap opens one screen, not two.
    viewWaitToResponse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaitToRsponseClick();
      }
    });
    viewUnsynced = Utils.findRequiredView(source, R.id.layout_unsynced, "method 'onuUnsyncedClick'");
    viewUnsynced.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onuUnsyncedClick();
      }
    });
    viewOverdue = Utils.findRequiredView(source, R.id.layout_overdue, "method 'onuOverdueClick'");
    viewOverdue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onuOverdueClick();
      }
    });
    viewUndeliverOrderLayout = Utils.findRequiredView(source, R.id.undeliverOrderLayout, "method 'onUndeliverOrderLayoutClicked'");
    viewUndeliverOrderLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndeliverOrderLayoutClicked();
      }
    });
    viewHoldOrderLayout = Utils.findRequiredView(source, R.id.holdOrderLayout, "method 'onHoldOrdersClick'");
    viewHoldOrderLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHoldOrdersClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orverdue_num = null;
    target.tv_unsynced_num = null;
    target.tv_wait_to_response_num = null;
    target.undeliverOrderCountView = null;
    target.holdOrderCountView = null;

    // Removing each listener drops the anonymous class's reference to the activity; nulling the
    // field then releases the view.
    viewWaitToResponse.setOnClickListener(null);
    viewWaitToResponse = null;
    viewUnsynced.setOnClickListener(null);
    viewUnsynced = null;
    viewOverdue.setOnClickListener(null);
    viewOverdue = null;
    viewUndeliverOrderLayout.setOnClickListener(null);
    viewUndeliverOrderLayout = null;
    viewHoldOrderLayout.setOnClickListener(null);
    viewHoldOrderLayout = null;
  }
}
