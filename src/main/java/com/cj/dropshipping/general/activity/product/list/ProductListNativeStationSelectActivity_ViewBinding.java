/*
 * Assigns the station picker's list, enter view and refresh layout from views found by id, and
 * sets them to null on unbind. No click handlers are bound here; the activity sets its own item
 * and enter listeners.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListNativeStationSelectActivity_ViewBinding implements Unbinder {
  private ProductListNativeStationSelectActivity target;

  @UiThread
  public ProductListNativeStationSelectActivity_ViewBinding(
      ProductListNativeStationSelectActivity target) {
    // Looks views up under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListNativeStationSelectActivity_ViewBinding(
      ProductListNativeStationSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.enterView = Utils.findRequiredViewAsType(source, R.id.enterView, "field 'enterView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListNativeStationSelectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.enterView = null;
    target.refreshLayout = null;
  }
}
