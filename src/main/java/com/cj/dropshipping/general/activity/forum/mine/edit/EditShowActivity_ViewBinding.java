/*
 * Binds EditShowActivity's confirm view and text input by id, and sends confirm taps to submitEdit
 * and back taps to onViewClicked. unbind nulls the activity's two fields, removes both listeners,
 * and throws if it is called again.
 */
package com.cj.dropshipping.general.activity.forum.mine.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class EditShowActivity_ViewBinding implements Unbinder {
  private EditShowActivity target;

  private View view2131296942;

  private View view2131296459;

  @UiThread
  public EditShowActivity_ViewBinding(EditShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShowActivity_ViewBinding(final EditShowActivity target, View source) {
    this.target = target;

    View view;
    // The confirm view is both the field and the click source, so it must exist and be a TextView.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'submitEdit'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    view2131296942 = view;
    // Rapid repeated taps are collapsed, so a double tap makes a single submitEdit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEdit();
      }
    });
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", EditText.class);
    // The back view has no field in the activity and only its click is bound. It is kept here
    // solely so that unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.enterView = null;
    target.inputView = null;

    // Removing both listeners drops the views' references to the activity.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
