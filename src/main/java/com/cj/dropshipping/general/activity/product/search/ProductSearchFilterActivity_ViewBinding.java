/*
 * Connects ProductSearchFilterActivity to its filter layout with ButterKnife. The constructor
 * finds each required view by id and stores it in the activity field. For clickable views it also
 * installs a debouncing listener that forwards to an activity handler, and several views share one
 * handler that receives the tapped view. References to every clickable view are kept, so unbind
 * can remove their listeners after clearing the activity fields. The binding supports one bind and
 * unbind cycle only.
 */
package com.cj.dropshipping.general.activity.product.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductSearchFilterActivity_ViewBinding implements Unbinder {
    private ProductSearchFilterActivity target;

    /**
     * These references are held only so unbind can detach the listeners; nothing else in the
     * binding uses them.
     */
    private View productVideoTypeViewView;

    private View supplierProductTypeViewView;

    private View freeShippingTypeViewView;

    private View shipFromArrowViewView;

    private View relatedCategoryArrowViewView;

    private View resetSelectLabelViewView;

    private View confirmLabelViewView;

    private View closePageViewView;

    @UiThread
    public ProductSearchFilterActivity_ViewBinding(ProductSearchFilterActivity target) {
        // This form searches the window's decor view, so the activity's content must be set before
        // it is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSearchFilterActivity_ViewBinding(final ProductSearchFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text only
        // names the field and method in that error. castView then checks that the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.productVideoTypeView, "field 'productVideoTypeView' and method 'onProductMainPropertySelect'");
        target.productVideoTypeView = Utils.castView(view, R.id.productVideoTypeView, "field 'productVideoTypeView'", TextView.class);
        productVideoTypeViewView = view;
        // The three product-type views share onProductMainPropertySelect, which receives the
        // tapped view and can tell them apart only by it. DebouncingOnClickListener drops a click
        // that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductMainPropertySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.supplierProductTypeView, "field 'supplierProductTypeView' and method 'onProductMainPropertySelect'");
        target.supplierProductTypeView = Utils.castView(view, R.id.supplierProductTypeView, "field 'supplierProductTypeView'", TextView.class);
        supplierProductTypeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductMainPropertySelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.freeShippingTypeView, "field 'freeShippingTypeView' and method 'onProductMainPropertySelect'");
        target.freeShippingTypeView = Utils.castView(view, R.id.freeShippingTypeView, "field 'freeShippingTypeView'", TextView.class);
        freeShippingTypeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductMainPropertySelect(p0);
            }
        });
        // These two layouts are bound as plain View, with no cast and no listener.
        target.childCategoryLayout = Utils.findRequiredView(source, R.id.childCategoryLayout, "field 'childCategoryLayout'");
        target.shipFromFilterLayout = Utils.findRequiredView(source, R.id.shipFromFilterLayout, "field 'shipFromFilterLayout'");
        // Both arrows, ship-from here and related-category below, call
        // onExpendOrCloseShipFromLayout with the tapped view. The handler can learn which arrow
        // was tapped only from that argument.
        view = Utils.findRequiredView(source, R.id.shipFromArrowView, "field 'shipFromArrowView' and method 'onExpendOrCloseShipFromLayout'");
        target.shipFromArrowView = view;
        shipFromArrowViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpendOrCloseShipFromLayout(p0);
            }
        });
        target.relatedCategoryFilterLayout = Utils.findRequiredView(source, R.id.relatedCategoryFilterLayout, "field 'relatedCategoryFilterLayout'");
        view = Utils.findRequiredView(source, R.id.relatedCategoryArrowView, "field 'relatedCategoryArrowView' and method 'onExpendOrCloseShipFromLayout'");
        target.relatedCategoryArrowView = view;
        relatedCategoryArrowViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpendOrCloseShipFromLayout(p0);
            }
        });
        // The price inputs, the two labels and the three lists are typed lookups with no listener.
        target.minPriceInputView = Utils.findRequiredViewAsType(source, R.id.minPriceInputView, "field 'minPriceInputView'", EditText.class);
        target.maxPriceInputView = Utils.findRequiredViewAsType(source, R.id.maxPriceInputView, "field 'maxPriceInputView'", EditText.class);
        target.categorySelectLabelView = Utils.findRequiredViewAsType(source, R.id.categorySelectLabelView, "field 'categorySelectLabelView'", TextView.class);
        target.childCategoryTitleView = Utils.findRequiredViewAsType(source, R.id.childCategoryTitleView, "field 'childCategoryTitleView'", TextView.class);
        target.shipFromRecyclerView = Utils.findRequiredViewAsType(source, R.id.shipFromRecyclerView, "field 'shipFromRecyclerView'", RecyclerView.class);
        target.relatedCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.relatedCategoryRecyclerView, "field 'relatedCategoryRecyclerView'", RecyclerView.class);
        target.childCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.childCategoryRecyclerView, "field 'childCategoryRecyclerView'", RecyclerView.class);
        // Reset, confirm and close have listeners but no activity field, and their handlers take
        // no argument.
        view = Utils.findRequiredView(source, R.id.resetSelectLabelView, "method 'onResetSelect'");
        resetSelectLabelViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmLabelView, "method 'onConfirm'");
        confirmLabelViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.closePageView, "method 'onHideChildCategoryView'");
        closePageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHideChildCategoryView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSearchFilterActivity target = this.target;
        // Clearing this.target first makes a second unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it no longer points at the views after unbinding;
        // the clickable ones also lose their listeners below.
        target.productVideoTypeView = null;
        target.supplierProductTypeView = null;
        target.freeShippingTypeView = null;
        target.childCategoryLayout = null;
        target.shipFromFilterLayout = null;
        target.shipFromArrowView = null;
        target.relatedCategoryFilterLayout = null;
        target.relatedCategoryArrowView = null;
        target.minPriceInputView = null;
        target.maxPriceInputView = null;
        target.categorySelectLabelView = null;
        target.childCategoryTitleView = null;
        target.shipFromRecyclerView = null;
        target.relatedCategoryRecyclerView = null;
        target.childCategoryRecyclerView = null;

        // Each stored view loses its listener, which had captured the activity, and the stored
        // reference is then dropped.
        productVideoTypeViewView.setOnClickListener(null);
        productVideoTypeViewView = null;
        supplierProductTypeViewView.setOnClickListener(null);
        supplierProductTypeViewView = null;
        freeShippingTypeViewView.setOnClickListener(null);
        freeShippingTypeViewView = null;
        shipFromArrowViewView.setOnClickListener(null);
        shipFromArrowViewView = null;
        relatedCategoryArrowViewView.setOnClickListener(null);
        relatedCategoryArrowViewView = null;
        resetSelectLabelViewView.setOnClickListener(null);
        resetSelectLabelViewView = null;
        confirmLabelViewView.setOnClickListener(null);
        confirmLabelViewView = null;
        closePageViewView.setOnClickListener(null);
        closePageViewView = null;
    }
}
