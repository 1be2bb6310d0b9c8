/*
 * Connects UnPackingProductActivity to its layout through Butter Knife. The constructor looks up
 * each bound view inside source, stores it in the matching activity field, and attaches debounced
 * click listeners that call the activity's handlers. Each clickable view is also kept in a field
 * of its own so that unbind can detach its listener. unbind clears every field and listener, and
 * it can run only once per binding.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class UnPackingProductActivity_ViewBinding implements Unbinder {
  private UnPackingProductActivity target;

  /**
   * Click targets are held here only so unbind can remove their listeners; some of them have no
   * field on the activity.
   */
  private View view2131298040;

  private View view2131296373;

  private View view2131297101;

  private View view2131298313;

  private View view2131296771;

  private View view2131296772;

  @UiThread
  public UnPackingProductActivity_ViewBinding(UnPackingProductActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnPackingProductActivity_ViewBinding(final UnPackingProductActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from source; the description string names
    // the field in the error message.
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.productPriceView, "field 'productPriceView'", TextView.class);
    target.storeNameView = Utils.findRequiredViewAsType(source, R.id.storeNameView, "field 'storeNameView'", TextView.class);
    target.packedView = Utils.findRequiredViewAsType(source, R.id.packedView, "field 'packedView'", TextView.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", TextView.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weightView, "field 'weightView'", TextView.class);
    target.shippingMethodView = Utils.findRequiredViewAsType(source, R.id.shippingMethodView, "field 'shippingMethodView'", TextView.class);
    target.cjVariantLayout = Utils.findRequiredView(source, R.id.cjVariantLayout, "field 'cjVariantLayout'");
    target.fulfullmentLayout = Utils.findRequiredViewAsType(source, R.id.fulfullmentLayout, "field 'fulfullmentLayout'", LinearLayout.class);
    target.syncLabelLayout = Utils.findRequiredViewAsType(source, R.id.syncLabelLayout, "field 'syncLabelLayout'", LinearLayout.class);
    // The view is looked up once, then cast into the field and wired for clicks; the description
    // names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.selectCountryView, "field 'selectCountryView' and method 'onSelectAimCountry'");
    target.selectCountryView = Utils.castView(view, R.id.selectCountryView, "field 'selectCountryView'", TextView.class);
    view2131298040 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the country
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAimCountry();
      }
    });
    target.translateFreeView = Utils.findRequiredViewAsType(source, R.id.translateFreeView, "field 'translateFreeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addPackageView, "field 'addPackageView' and method 'addPackage'");
    target.addPackageView = Utils.castView(view, R.id.addPackageView, "field 'addPackageView'", TextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPackage();
      }
    });
    target.baseMethodLayout = Utils.findRequiredViewAsType(source, R.id.baseMethodLayout, "field 'baseMethodLayout'", LinearLayout.class);
    target.appendEmptyView = Utils.findRequiredView(source, R.id.appendEmptyView, "field 'appendEmptyView'");
    target.packageRecycleView = Utils.findRequiredViewAsType(source, R.id.packageRecycleView, "field 'packageRecycleView'", RecyclerView.class);
    target.inventorySyncLabelView = Utils.findRequiredViewAsType(source, R.id.inventorySyncLabelView, "field 'inventorySyncLabelView'", TextView.class);
    target.fulfillmentSwitchView = Utils.findRequiredViewAsType(source, R.id.fulfillmentSwitchView, "field 'fulfillmentSwitchView'", Switch.class);
    target.syncSwitchView = Utils.findRequiredViewAsType(source, R.id.syncSwitchView, "field 'syncSwitchView'", Switch.class);
    // This view is bound only for its click handler, so no activity field receives it; only the
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.fulfillmentWarmingView, "method 'showFulfillmentWarmingToast'");
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFulfillmentWarmingToast();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncWarmingView, "method 'showSyncWarmingToast'");
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSyncWarmingToast();
      }
    });
    // A tap on this layout opens the product-disconnect dialog.
    view = Utils.findRequiredView(source, R.id.connectedLayout, "method 'onDisconnect'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisconnect();
      }
    });
    // A tap on this layout opens the packaging-disconnect dialog.
    view = Utils.findRequiredView(source, R.id.connectedPacketLayout, "method 'onDisconnectPack'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisconnectPack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPackingProductActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding; a handler
    // that runs later would find these fields null.
    target.productPriceView = null;
    target.storeNameView = null;
    target.packedView = null;
    target.connectView = null;
    target.weightView = null;
    target.shippingMethodView = null;
    target.cjVariantLayout = null;
    target.fulfullmentLayout = null;
    target.syncLabelLayout = null;
    target.selectCountryView = null;
    target.translateFreeView = null;
    target.addPackageView = null;
    target.baseMethodLayout = null;
    target.appendEmptyView = null;
    target.packageRecycleView = null;
    target.inventorySyncLabelView = null;
    target.fulfillmentSwitchView = null;
    target.syncSwitchView = null;

    // Removes each listener, because each one holds the activity, so the views stop referencing it
    // after unbinding.
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
