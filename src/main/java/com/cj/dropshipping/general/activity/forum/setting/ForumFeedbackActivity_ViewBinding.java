/*
 * Binds ForumFeedbackActivity's message field by id and routes taps on the commit button to
 * onCommitClick; unbind clears the field and detaches the listener.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumFeedbackActivity_ViewBinding implements Unbinder {
  private ForumFeedbackActivity target;

  private View btnCommitView;

  @UiThread
  public ForumFeedbackActivity_ViewBinding(ForumFeedbackActivity target) {
    // Lookups are rooted at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumFeedbackActivity_ViewBinding(final ForumFeedbackActivity target, View source) {
    this.target = target;

    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    View view;
    // The commit button has no field on the activity; its view is held only here so unbind can
    // detach its listener. A rapid second tap is dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumFeedbackActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedback = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
