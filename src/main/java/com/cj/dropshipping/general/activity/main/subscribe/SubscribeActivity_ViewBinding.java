/*
 * Looks up the subscription list screen's views, stores them in the activity's fields, and
 * attaches click handlers for managing categories, closing the setup guide, closing the
 * no-category guide and opening product search. subscribeManageView is both a bound field and a
 * click target. The other three clickable views are kept only in private fields, so that unbind
 * can remove their listeners. unbind clears every field and listener and may run only once.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View view7f0802c7;

  private View view7f080254;

  private View view7f080195;

  private View view7f080310;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups with no type check, because the activity declares these fields as View.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.noSubscribeLayout = Utils.findRequiredView(source, R.id.noSubscribeLayout, "field 'noSubscribeLayout'");
    target.noSubscribeDataLayout = Utils.findRequiredView(source, R.id.noSubscribeDataLayout, "field 'noSubscribeDataLayout'");
    target.baseRefreshLayout = Utils.findRequiredView(source, R.id.baseRefreshLayout, "field 'baseRefreshLayout'");
    // The message names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.subscribeManageView, "field 'subscribeManageView' and method 'goSubscribeManageActivity'");
    target.subscribeManageView = view;
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubscribeManageActivity();
      }
    });
    target.secondUserSetUpLayout = Utils.findRequiredView(source, R.id.secondUserSetUpLayout, "field 'secondUserSetUpLayout'");
    target.noSubscribeGuideLayout = Utils.findRequiredView(source, R.id.noSubscribeGuideLayout, "field 'noSubscribeGuideLayout'");
    view = Utils.findRequiredView(source, R.id.secondUserSetUpOKView, "method 'onFirstGuideNext'");
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one passes the clicked view on, which matches the
        // onFirstGuideNext(View) signature.
        target.onFirstGuideNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noSubscribeGuideOKView, "method 'onNoSubscribeGuideOK'");
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoSubscribeGuideOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribeProductSearchView, "method 'onSubscribeProductSearch'");
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeProductSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // Calling unbind twice throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceView = null;
    target.noSubscribeLayout = null;
    target.noSubscribeDataLayout = null;
    target.baseRefreshLayout = null;
    target.subscribeManageView = null;
    target.secondUserSetUpLayout = null;
    target.noSubscribeGuideLayout = null;

    // Each stored view has its listener detached, so the captured target can no longer be reached
    // from the view tree.
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
  }
}
