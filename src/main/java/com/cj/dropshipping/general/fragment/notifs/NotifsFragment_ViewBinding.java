/*
 * Binds NotifsFragment's six annotated view fields from a root view by id, and clears them again.
 * The constructor looks up each view as required, passing a field description for the failure
 * message, and casts the typed ones. unbind nulls every field and can run only once per binding
 * instance.
 */
package com.cj.dropshipping.general.fragment.notifs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotifsFragment_ViewBinding implements Unbinder {
  private NotifsFragment target;

  @UiThread
  public NotifsFragment_ViewBinding(NotifsFragment target, View source) {
    this.target = target;

    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.backView = Utils.findRequiredView(source, R.id.backView, "field 'backView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.titleView = null;
    target.backView = null;
    target.refreshLayout = null;
    target.emptyImageView = null;
    target.emptyLabelView = null;
  }
}
