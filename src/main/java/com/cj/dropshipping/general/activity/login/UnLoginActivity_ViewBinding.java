/*
 * Connects the sign-in screen's layout to UnLoginActivity. It looks up six views by id, stores the
 * two the activity keeps as fields, and attaches click listeners that call the matching activity
 * methods. It keeps its own reference to each clickable view, so unbind can detach the listeners
 * and clear the activity's fields. unbind may run only once.
 */
package com.cj.dropshipping.general.activity.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class UnLoginActivity_ViewBinding implements Unbinder {
  private UnLoginActivity target;

  private View faceBookAuthClickView;

  private View googlePlayAuthClickView;

  private View closeClickView;

  private View loginClickView;

  private View forgotPasswordClickView;

  private View registerClickView;

  @UiThread
  public UnLoginActivity_ViewBinding(UnLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLoginActivity_ViewBinding(final UnLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.faceBookAuthView, "field 'faceBookAuthView' and method 'onFaceBookAuth'");
    target.faceBookAuthView = view;
    faceBookAuthClickView = view;
    // The debouncing listener drops further clicks until the main thread has handled this one, so
    // a double tap does not start two sign-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceBookAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.googlePlayAuthView, "field 'googlePlayAuthView' and method 'onGooglePlayAuth'");
    // castView throws if the view found for this id is not an ImageView.
    target.googlePlayAuthView = Utils.castView(view, R.id.googlePlayAuthView, "field 'googlePlayAuthView'", ImageView.class);
    googlePlayAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePlayAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginView, "method 'goLogin'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordView, "method 'onForgotPassword'");
    forgotPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerView, "method 'goRegister'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLoginActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceBookAuthView = null;
    target.googlePlayAuthView = null;

    // Removing each listener drops its reference to the activity.
    faceBookAuthClickView.setOnClickListener(null);
    faceBookAuthClickView = null;
    googlePlayAuthClickView.setOnClickListener(null);
    googlePlayAuthClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
