/*
 * Connects EditSingleForumUserInfoActivity to its layout: it looks up the input, clear icon and
 * confirm views by id, stores them in the activity's fields, and routes confirm taps to
 * submitEdit. unbind undoes all of it, so those fields hold views only between construction and
 * unbind.
 */
package com.cj.dropshipping.general.activity.forum.mine.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class EditSingleForumUserInfoActivity_ViewBinding implements Unbinder {
  private EditSingleForumUserInfoActivity target;

  private View enterViewView;

  @UiThread
  public EditSingleForumUserInfoActivity_ViewBinding(EditSingleForumUserInfoActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSingleForumUserInfoActivity_ViewBinding(final EditSingleForumUserInfoActivity target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is missing instead of leaving the field null.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", EditText.class);
    target.inputClearView = Utils.findRequiredViewAsType(source, R.id.inputClearView, "field 'inputClearView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'submitEdit'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    // Kept here so unbind can detach the click listener after the target's field has been cleared.
    enterViewView = view;
    // The debouncing listener drops a rapid repeat tap, so submitEdit is not started twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSingleForumUserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.inputClearView = null;
    target.enterView = null;

    enterViewView.setOnClickListener(null);
    enterViewView = null;
  }
}
