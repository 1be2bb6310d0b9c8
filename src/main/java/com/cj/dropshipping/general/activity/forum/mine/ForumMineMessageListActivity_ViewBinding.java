/*
 * Binds ForumMineMessageListActivity's count label and mark-all button by id, and sends taps on
 * the button to markAllMessageReadStatus. unbind clears both fields and the button's listener, and
 * throws if it is called a second time.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumMineMessageListActivity_ViewBinding implements Unbinder {
  private ForumMineMessageListActivity target;

  private View view2131296919;

  @UiThread
  public ForumMineMessageListActivity_ViewBinding(ForumMineMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumMineMessageListActivity_ViewBinding(final ForumMineMessageListActivity target, View source) {
    this.target = target;

    View view;
    target.messageCountView = Utils.findRequiredViewAsType(source, R.id.messageCountView, "field 'messageCountView'", TextView.class);
    // The button is looked up once and serves as both the activity's field and the click source,
    // so this id must exist and be a TextView.
    view = Utils.findRequiredView(source, R.id.markAllMessageReadStatusView, "field 'markAllMessageReadStatusView' and method 'markAllMessageReadStatus'");
    target.markAllMessageReadStatusView = Utils.castView(view, R.id.markAllMessageReadStatusView, "field 'markAllMessageReadStatusView'", TextView.class);
    view2131296919 = view;
    // Quick repeated taps are collapsed, so one press makes one markAllMessageReadStatus call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAllMessageReadStatus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMineMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCountView = null;
    target.markAllMessageReadStatusView = null;

    // Removing the listener drops the reference to the activity that the button held through it.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
  }
}
