/*
 * Connects MineInventoryActivity's empty-state image and label fields to the views with those ids
 * under a root view, and nulls them on unbind. The root defaults to the activity window's decor
 * view. A required lookup fails at bind time when an id is missing or the view has another type.
 * unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class MineInventoryActivity_ViewBinding implements Unbinder {
  private MineInventoryActivity target;

  @UiThread
  public MineInventoryActivity_ViewBinding(MineInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInventoryActivity_ViewBinding(MineInventoryActivity target, View source) {
    this.target = target;

    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImageView = null;
    target.emptyLabelView = null;
  }
}
