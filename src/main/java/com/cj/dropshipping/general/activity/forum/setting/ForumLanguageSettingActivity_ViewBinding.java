/*
 * Binds ForumLanguageSettingActivity's two language labels and its content container by id, and
 * sends taps on both language rows to onViewClicked. unbind clears those fields and detaches both
 * listeners, and after that the activity's view fields are null.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumLanguageSettingActivity_ViewBinding implements Unbinder {
  private ForumLanguageSettingActivity target;

  private View llaySysLanguageView;

  private View llayChangeLanguageView;

  @UiThread
  public ForumLanguageSettingActivity_ViewBinding(ForumLanguageSettingActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumLanguageSettingActivity_ViewBinding(final ForumLanguageSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLanguageSys = Utils.findRequiredViewAsType(source, R.id.tv_language_sys, "field 'tvLanguageSys'", TextView.class);
    target.tvLanguageChange = Utils.findRequiredViewAsType(source, R.id.tv_language_change, "field 'tvLanguageChange'", TextView.class);
    // The container is stored on the activity, which uses it when building the language picker.
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", LinearLayout.class);
    // Each row's view is kept only in this class, for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.llay_sys_language, "method 'onViewClicked'");
    llaySysLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same onViewClicked and pass the tapped view, whose id decides which
        // label the picker edits. The debouncing listener drops a quick repeat tap.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_change_language, "method 'onViewClicked'");
    llayChangeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumLanguageSettingActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageSys = null;
    target.tvLanguageChange = null;
    target.normalContentView = null;

    // The listeners are removed from the views saved at bind time, because the activity keeps no
    // field for either row.
    llaySysLanguageView.setOnClickListener(null);
    llaySysLanguageView = null;
    llayChangeLanguageView.setOnClickListener(null);
    llayChangeLanguageView = null;
  }
}
