/*
 * Connects the password-setting activity to its layout. It looks up each annotated view in the
 * source view and stores it in the matching activity field. It also hooks the two clear buttons
 * and Finish to the activity's click methods. Those three clickable views are kept here so unbind
 * can detach their listeners; unbind clears every field and listener and works only once per
 * binding.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumPasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ForumPasswordSettingActivity target;

  private View ibPasswordDeleteView;
  private View ibPasswordConfirmDeleteView;
  private View btnFinishView;

  @UiThread
  public ForumPasswordSettingActivity_ViewBinding(ForumPasswordSettingActivity target) {
    // With only an activity given, the window's whole decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPasswordSettingActivity_ViewBinding(final ForumPasswordSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the view is absent or of the
    // wrong type, so a renamed id surfaces as soon as binding runs.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_passwordconfirm = Utils.findRequiredViewAsType(source, R.id.et_passwordconfirm, "field 'et_passwordconfirm'", EditText.class);
    target.line_password = Utils.findRequiredView(source, R.id.line_password, "field 'line_password'");
    target.line_password_confirm = Utils.findRequiredView(source, R.id.line_password_confirm, "field 'line_password_confirm'");
    // The view is fetched untyped first so the same reference can carry the click listener, then
    // cast with a type check for the field.
    view = Utils.findRequiredView(source, R.id.ib_password_delete, "field 'ib_password_delete' and method 'onClearPasswordClick'");
    target.ib_password_delete = Utils.castView(view, R.id.ib_password_delete, "field 'ib_password_delete'", ImageButton.class);
    ibPasswordDeleteView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap triggers one clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_password_confirm_delete, "field 'ib_password_confirm_delete' and method 'onClearPasswordConfirmClick'");
    target.ib_password_confirm_delete = Utils.castView(view, R.id.ib_password_confirm_delete, "field 'ib_password_confirm_delete'", ImageButton.class);
    ibPasswordConfirmDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPasswordConfirmClick();
      }
    });
    target.tv_password_input_hint = Utils.findRequiredViewAsType(source, R.id.tv_password_input_hint, "field 'tv_password_input_hint'", TextView.class);
    target.tv_password_confirm_hint = Utils.findRequiredViewAsType(source, R.id.tv_password_confirm_hint, "field 'tv_password_confirm_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onFinishClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    btnFinishView = view;
    // Debouncing here keeps a double tap on Finish from sending two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPasswordSettingActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_passwordconfirm = null;
    target.line_password = null;
    target.line_password_confirm = null;
    target.ib_password_delete = null;
    target.ib_password_confirm_delete = null;
    target.tv_password_input_hint = null;
    target.tv_password_confirm_hint = null;
    target.btn_finish = null;

    // The listeners refer to the activity, so removing them lets the activity be released even if
    // these views are still referenced elsewhere.
    ibPasswordDeleteView.setOnClickListener(null);
    ibPasswordDeleteView = null;
    ibPasswordConfirmDeleteView.setOnClickListener(null);
    ibPasswordConfirmDeleteView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
