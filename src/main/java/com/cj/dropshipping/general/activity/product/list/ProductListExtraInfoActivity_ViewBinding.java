/*
 * Assigns ProductListExtraInfoActivity's view fields from views found by id and routes clicks on
 * the enter view and the method row to onEnter and onSelectMethod; unbind reverses all of this.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductListExtraInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private ProductListExtraInfoActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View enterViewView;

  private View eabyShippingMethodLayoutView;

  @UiThread
  public ProductListExtraInfoActivity_ViewBinding(ProductListExtraInfoActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListExtraInfoActivity_ViewBinding(final ProductListExtraInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onEnter'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewView = view;
    // The debouncing listener stops a rapid double tap from running onEnter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnter();
      }
    });
    target.eabyShippingMethodLabelView = Utils.findRequiredViewAsType(source, R.id.eabyShippingMethodLabelView, "field 'eabyShippingMethodLabelView'", TextView.class);
    // The method row has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.eabyShippingMethodLayout, "method 'onSelectMethod'");
    eabyShippingMethodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListExtraInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalContentView = null;
    target.enterView = null;
    target.eabyShippingMethodLabelView = null;

    // The listeners capture target, so removing them drops the views' reference to the activity.
    enterViewView.setOnClickListener(null);
    enterViewView = null;
    eabyShippingMethodLayoutView.setOnClickListener(null);
    eabyShippingMethodLayoutView = null;
  }
}
