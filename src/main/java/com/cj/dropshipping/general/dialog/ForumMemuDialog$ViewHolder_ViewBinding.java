/*
 * Fills the three view fields of ForumMemuDialog.ViewHolder from a source view, throwing if a
 * required id is missing or has the wrong type, and nulls them again on unbind. unbind may run
 * only once: a second call throws IllegalStateException because the target reference is already
 * cleared.
 */
package com.cj.dropshipping.general.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumMemuDialog$ViewHolder_ViewBinding implements Unbinder {
  private ForumMemuDialog.ViewHolder target;

  @UiThread
  public ForumMemuDialog$ViewHolder_ViewBinding(ForumMemuDialog.ViewHolder target, View source) {
    this.target = target;

    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMemuDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAsk = null;
    target.tvWrite = null;
    target.ivClose = null;
  }
}
