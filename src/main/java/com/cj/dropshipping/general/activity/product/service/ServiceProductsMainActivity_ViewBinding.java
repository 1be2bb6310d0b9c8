/*
 * Binds the header, filter and tab views of ServiceProductsMainActivity with ButterKnife. Each
 * lookup assigns a required view to its activity field. Four clickable views forward to
 * onViewClicked with the tapped view, while the right image calls onRightClicked without one. The
 * clickable views are also kept in this object, so unbind can detach their listeners after nulling
 * the activity's fields, and a second unbind throws.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import moudle.cj.common.custom.view.ClearTextInputEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ServiceProductsMainActivity_ViewBinding implements Unbinder {
    private ServiceProductsMainActivity target;

    /**
     * These references are kept only so unbind can detach the listeners.
     */
    private View titleViewView;

    private View rightImageViewView;

    private View productTypeViewView;

    private View shipmentTypeViewView;

    private View coverGreyViewView;

    @UiThread
    public ServiceProductsMainActivity_ViewBinding(ServiceProductsMainActivity target) {
        // Views are looked up from the window's decor view, so the content view has to exist
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceProductsMainActivity_ViewBinding(final ServiceProductsMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and type-checks in one step, and throws if the id is absent
        // or the class differs.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The viewpager field is bound to the viewpager2 id; the quoted field name appears only in
        // the error thrown if the id is absent.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager'", ViewPager2.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ClearTextInputEditText.class);
        target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", LinearLayout.class);
        // onViewClicked is shared by the title, both type views and the grey cover, so it can tell
        // them apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.titleView, "field 'titleView' and method 'onViewClicked'");
        target.titleView = Utils.castView(view, R.id.titleView, "field 'titleView'", TextView.class);
        titleViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        // castView throws if the view at this id is not an ImageView.
        view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onRightClicked'");
        target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
        rightImageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClicked();
            }
        });
        // The selection indicators are bound without any listener.
        target.selProductView = Utils.findRequiredViewAsType(source, R.id.selProductView, "field 'selProductView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.productTypeView, "field 'productTypeView' and method 'onViewClicked'");
        target.productTypeView = Utils.castView(view, R.id.productTypeView, "field 'productTypeView'", TextView.class);
        productTypeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selShipmentView = Utils.findRequiredViewAsType(source, R.id.selShipmentView, "field 'selShipmentView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shipmentTypeView, "field 'shipmentTypeView' and method 'onViewClicked'");
        target.shipmentTypeView = Utils.castView(view, R.id.shipmentTypeView, "field 'shipmentTypeView'", TextView.class);
        shipmentTypeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grey cover has a listener but no activity field, so only this binding references it.
        view = Utils.findRequiredView(source, R.id.coverGreyView, "method 'onViewClicked'");
        coverGreyViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceProductsMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // coverGreyView has no field to clear here; it is handled with the listeners below.
        target.tabLayout = null;
        target.viewpager = null;
        target.searchEditText = null;
        target.coverLayout = null;
        target.titleView = null;
        target.titleLayout = null;
        target.rightImageView = null;
        target.selProductView = null;
        target.productTypeView = null;
        target.selShipmentView = null;
        target.shipmentTypeView = null;

        // Each listener captured the activity, so removing it and dropping the view reference
        // leaves nothing here pointing back at the target.
        titleViewView.setOnClickListener(null);
        titleViewView = null;
        rightImageViewView.setOnClickListener(null);
        rightImageViewView = null;
        productTypeViewView.setOnClickListener(null);
        productTypeViewView = null;
        shipmentTypeViewView.setOnClickListener(null);
        shipmentTypeViewView = null;
        coverGreyViewView.setOnClickListener(null);
        coverGreyViewView = null;
    }
}
