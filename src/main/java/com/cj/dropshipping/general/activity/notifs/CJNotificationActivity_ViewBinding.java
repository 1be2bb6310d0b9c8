/*
 * Connects CJNotificationActivity to its layout. Each required view is found in the source view,
 * cast where the field has a concrete type and stored in the activity's package-visible fields.
 * Listeners that call back into the activity are attached to the views that need them. The
 * management toggle, the mark-all-read control and the delete button use debounced click
 * listeners, while the check-all box gets a checked-change listener. The views with listeners are
 * kept here so unbind can detach them; unbind works only once and clears the activity's fields.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CJNotificationActivity_ViewBinding implements Unbinder {

  private CJNotificationActivity target;

  private View actManageClick;
  /**
   * Held as a plain View and cast back to CompoundButton whenever its listener is set or cleared.
   */
  private View cbCheckAllChange;
  private View markAllReadClick;
  private View manageDeleteClick;

  @UiThread
  public CJNotificationActivity_ViewBinding(CJNotificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CJNotificationActivity_ViewBinding(final CJNotificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_manage, "field 'act_manage' and method 'onManagementClick'");
    target.act_manage = Utils.castView(view, R.id.act_manage, "field 'act_manage'", TextView.class);
    actManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagementClick();
      }
    });
    // layout_manage is declared as a plain View in the activity, so no cast is needed.
    target.layout_manage = Utils.findRequiredView(source, R.id.layout_manage, "field 'layout_manage'");
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'onCheckAllCheckChanged'");
    target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    cbCheckAllChange = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckAllCheckChanged(p1);
      }
    });
    target.messageCountView = Utils.findRequiredViewAsType(source, R.id.messageCountView, "field 'messageCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.markAllMessageReadStatusView, "field 'markAllMessageReadStatusView' and method 'markAllMessageReadStatus'");
    target.markAllMessageReadStatusView = Utils.castView(view, R.id.markAllMessageReadStatusView, "field 'markAllMessageReadStatusView'", TextView.class);
    markAllReadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAllMessageReadStatus();
      }
    });
    target.messageOperateLayout = Utils.findRequiredViewAsType(source, R.id.messageOperateLayout, "field 'messageOperateLayout'", LinearLayout.class);
    // The delete button has no field in the activity; only this object holds it, so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_manage_delete, "method 'onManagementDeleteClick'");
    manageDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagementDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CJNotificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_manage = null;
    target.layout_manage = null;
    target.cb_check_all = null;
    target.messageCountView = null;
    target.markAllMessageReadStatusView = null;
    target.messageOperateLayout = null;

    // Clearing the listeners breaks the views' references to the activity through the anonymous
    // listener classes.
    actManageClick.setOnClickListener(null);
    actManageClick = null;
    ((CompoundButton) cbCheckAllChange).setOnCheckedChangeListener(null);
    cbCheckAllChange = null;
    markAllReadClick.setOnClickListener(null);
    markAllReadClick = null;
    manageDeleteClick.setOnClickListener(null);
    manageDeleteClick = null;
  }
}
