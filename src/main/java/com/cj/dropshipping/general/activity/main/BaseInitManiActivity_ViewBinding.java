/*
 * Binds the main screen's environment switch button and content container by id into
 * BaseInitManiActivity's fields, and clears them again on unbind, which throws if called a second
 * time.
 */
package com.cj.dropshipping.general.activity.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class BaseInitManiActivity_ViewBinding implements Unbinder {
  private BaseInitManiActivity target;

  @UiThread
  public BaseInitManiActivity_ViewBinding(BaseInitManiActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInitManiActivity_ViewBinding(BaseInitManiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or points to a view of
    // another type.
    target.testAddressChangeButton = Utils.findRequiredViewAsType(source, R.id.testAddressChangeButton, "field 'testAddressChangeButton'", TextView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInitManiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testAddressChangeButton = null;
    target.normalContentView = null;
  }
}
