/*
 * Connects MineInventoryDetailActivity's variant list field to the RecyclerView with that id under
 * a root view, and nulls the field on unbind. The root defaults to the activity window's decor
 * view. The lookup fails at bind time when the id is missing or the view is not a RecyclerView. A
 * second unbind throws IllegalStateException because target is already cleared.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class MineInventoryDetailActivity_ViewBinding implements Unbinder {
  private MineInventoryDetailActivity target;

  @UiThread
  public MineInventoryDetailActivity_ViewBinding(MineInventoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInventoryDetailActivity_ViewBinding(MineInventoryDetailActivity target, View source) {
    this.target = target;

    target.variantInventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.variantInventoryRecyclerView, "field 'variantInventoryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInventoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.variantInventoryRecyclerView = null;
  }
}
