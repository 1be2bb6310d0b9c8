/*
 * Connects SupplierStoreFragment's nestedScrollView field to the view with that id in the given
 * layout, failing if the view is missing or of another type. Unbinding clears the field again.
 */
package com.cj.dropshipping.general.fragment.supplier;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SupplierStoreFragment_ViewBinding implements Unbinder {
  private SupplierStoreFragment target;

  @UiThread
  public SupplierStoreFragment_ViewBinding(SupplierStoreFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreFragment target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
  }
}
