/*
 * Connects the send-code activity to its layout. It finds each annotated view in the source view,
 * assigns it to the matching activity field, and wires Next and the send-code button to the
 * activity's click handlers. Only those two clickable views are kept for unbind, which clears the
 * fields, detaches both listeners and may run once.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.phonecode.PhoneCode;

public class ForumPasswordSettingSendCapchaActivity_ViewBinding implements Unbinder {
  private ForumPasswordSettingSendCapchaActivity target;

  private View btnNextView;
  private View btnSendCapchaView;

  @UiThread
  public ForumPasswordSettingSendCapchaActivity_ViewBinding(
      ForumPasswordSettingSendCapchaActivity target) {
    // With only an activity given, the window's decor view is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPasswordSettingSendCapchaActivity_ViewBinding(
      final ForumPasswordSettingSendCapchaActivity target, View source) {
    this.target = target;

    View view;
    target.layout_send_capcha = Utils.findRequiredView(source, R.id.layout_send_capcha, "field 'layout_send_capcha'");
    target.layout_input_capcha = Utils.findRequiredView(source, R.id.layout_input_capcha, "field 'layout_input_capcha'");
    // The code input is looked up with its own type, so a layout using a different view class
    // fails here at binding.
    target.pc_capcha = Utils.findRequiredViewAsType(source, R.id.pc_capcha, "field 'pc_capcha'", PhoneCode.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_verify_fail_hint = Utils.findRequiredViewAsType(source, R.id.tv_verify_fail_hint, "field 'tv_verify_fail_hint'", TextView.class);
    target.tv_capcha_sended_hint = Utils.findRequiredViewAsType(source, R.id.tv_capcha_sended_hint, "field 'tv_capcha_sended_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.tv_capcha_count_down = Utils.findRequiredViewAsType(source, R.id.tv_capcha_count_down, "field 'tv_capcha_count_down'", TextView.class);
    // The send-code button has no field in the activity; it is found only to attach its handler,
    // so its error message names just the method.
    view = Utils.findRequiredView(source, R.id.btn_send_capcha, "method 'onSendCapchaClick'");
    btnSendCapchaView = view;
    // Debouncing keeps a quick double tap from requesting two codes and restarting the countdown
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCapchaClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPasswordSettingSendCapchaActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_send_capcha = null;
    target.layout_input_capcha = null;
    target.pc_capcha = null;
    target.tv_username = null;
    target.tv_verify_fail_hint = null;
    target.tv_capcha_sended_hint = null;
    target.btn_next = null;
    target.tv_capcha_count_down = null;

    // Detaching the listeners drops their references to the activity so it can be released.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSendCapchaView.setOnClickListener(null);
    btnSendCapchaView = null;
  }
}
