/*
 * Looks up the login guide screen's views under a root view and stores them in the activity's
 * fields. It routes taps on loginView to onLogin and taps on backView to onBack. unbind clears
 * those fields, detaches both listeners, and throws if called a second time.
 */
package com.cj.dropshipping.general.activity.forum.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumLoginGuideActivity_ViewBinding implements Unbinder {
  private ForumLoginGuideActivity target;

  private View loginClickView;
  private View backClickView;

  @UiThread
  public ForumLoginGuideActivity_ViewBinding(ForumLoginGuideActivity target) {
    // Uses the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumLoginGuideActivity_ViewBinding(final ForumLoginGuideActivity target, View source) {
    this.target = target;

    View view;
    target.firstNameInputView = Utils.findRequiredViewAsType(source, R.id.firstNameInputView, "field 'firstNameInputView'", EditText.class);
    target.lastNameInputView = Utils.findRequiredViewAsType(source, R.id.lastNameInputView, "field 'lastNameInputView'", EditText.class);
    // One lookup both fills loginView and attaches the handler; rapid repeat taps are debounced.
    view = Utils.findRequiredView(source, R.id.loginView, "field 'loginView' and method 'onLogin'");
    target.loginView = Utils.castView(view, R.id.loginView, "field 'loginView'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.clearFirstNameInputView = Utils.findRequiredViewAsType(source, R.id.clearFirstNameInputView, "field 'clearFirstNameInputView'", ImageView.class);
    target.clearLastNameInputView = Utils.findRequiredViewAsType(source, R.id.clearLastNameInputView, "field 'clearLastNameInputView'", ImageView.class);
    target.loginTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.loginTopicRecyclerView, "field 'loginTopicRecyclerView'", RecyclerView.class);
    // Back gets a handler only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backClickView = view;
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
    ForumLoginGuideActivity target = this.target;
    // Repeat unbinds are rejected.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.firstNameInputView = null;
    target.lastNameInputView = null;
    target.loginView = null;
    target.clearFirstNameInputView = null;
    target.clearLastNameInputView = null;
    target.loginTopicRecyclerView = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
