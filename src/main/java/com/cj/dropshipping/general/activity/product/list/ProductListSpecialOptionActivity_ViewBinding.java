/*
 * Assigns ten view fields of ProductListSpecialOptionActivity from views found by id: a list, a
 * content container, the enter view, four number inputs, a shipping value label and two layouts
 * typed as plain View. It routes clicks on the enter view to onEnter and clicks on the shipping
 * select layout to onSelectShipping. Both click listeners are debounced so a rapid double tap runs
 * its method once. unbind sets every field to null and removes both listeners. Once unbind has
 * run, a second call throws.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductListSpecialOptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private ProductListSpecialOptionActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View enterViewView;

  private View shippingSelectLayoutView;

  @UiThread
  public ProductListSpecialOptionActivity_ViewBinding(ProductListSpecialOptionActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListSpecialOptionActivity_ViewBinding(final ProductListSpecialOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.optionRecyclerView = Utils.findRequiredViewAsType(source, R.id.optionRecyclerView, "field 'optionRecyclerView'", RecyclerView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    // The enter view is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onEnter'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnter();
      }
    });
    target.weightInputView = Utils.findRequiredViewAsType(source, R.id.weightInputView, "field 'weightInputView'", EditText.class);
    target.lengthInputView = Utils.findRequiredViewAsType(source, R.id.lengthInputView, "field 'lengthInputView'", EditText.class);
    target.widthInputView = Utils.findRequiredViewAsType(source, R.id.widthInputView, "field 'widthInputView'", EditText.class);
    target.heightInputView = Utils.findRequiredViewAsType(source, R.id.heightInputView, "field 'heightInputView'", EditText.class);
    // No type is given, so the field receives a plain View.
    target.shopeeExtraInputLayout = Utils.findRequiredView(source, R.id.shopeeExtraInputLayout, "field 'shopeeExtraInputLayout'");
    target.shippingValueView = Utils.findRequiredViewAsType(source, R.id.shippingValueView, "field 'shippingValueView'", TextView.class);
    target.shopeeLogisticLayout = Utils.findRequiredView(source, R.id.shopeeLogisticLayout, "field 'shopeeLogisticLayout'");
    // The shipping select layout has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.shippingSelectLayout, "method 'onSelectShipping'");
    shippingSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectShipping();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSpecialOptionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionRecyclerView = null;
    target.normalContentView = null;
    target.enterView = null;
    target.weightInputView = null;
    target.lengthInputView = null;
    target.widthInputView = null;
    target.heightInputView = null;
    target.shopeeExtraInputLayout = null;
    target.shippingValueView = null;
    target.shopeeLogisticLayout = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    enterViewView.setOnClickListener(null);
    enterViewView = null;
    shippingSelectLayoutView.setOnClickListener(null);
    shippingSelectLayoutView = null;
  }
}
