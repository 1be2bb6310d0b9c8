/*
 * Butter Knife binding for the notification detail screen. The constructor finds four required
 * views in the given root, which defaults to the window's decor view, and stores them in the
 * activity's fields. unbind nulls those fields. Calling unbind a second time throws.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CJNotificationDetailActivity_ViewBinding implements Unbinder {
  private CJNotificationDetailActivity target;

  @UiThread
  public CJNotificationDetailActivity_ViewBinding(CJNotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CJNotificationDetailActivity_ViewBinding(CJNotificationDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or has a different view type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.descriptionWebView, "field 'descriptionWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CJNotificationDetailActivity target = this.target;
    // target is cleared first, so a repeat call sees null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_date = null;
    target.descriptionWebView = null;
  }
}
