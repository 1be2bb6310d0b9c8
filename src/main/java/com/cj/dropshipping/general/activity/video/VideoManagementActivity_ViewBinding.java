/*
 * Connects VideoManagementActivity's fields and handlers to views in its layout, and later
 * disconnects them. The constructor looks up each required view by id and stores it in the
 * activity's field. It attaches debounced click listeners and a checked-change listener, each
 * forwarding to the activity's handler method, and keeps the listened views here. unbind may be
 * called once; it clears the activity's fields and removes the listeners.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class VideoManagementActivity_ViewBinding implements Unbinder {
    private VideoManagementActivity target;

    private View actManageView;
    private View cbCheckAllView;
    private View btnManageDeleteView;

    @UiThread
    public VideoManagementActivity_ViewBinding(VideoManagementActivity target) {
        // With only the activity given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoManagementActivity_ViewBinding(final VideoManagementActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type makes these lookups throw, naming the field or method in
        // the message.
        target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'iv_nodata'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.act_manage, "field 'act_manage' and method 'onManagementClick'");
        target.act_manage = Utils.castView(view, R.id.act_manage, "field 'act_manage'", TextView.class);
        actManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManagementClick();
            }
        });
        target.layout_manage = Utils.findRequiredView(source, R.id.layout_manage, "field 'layout_manage'");
        view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'onCheckAllCheckChanged'");
        target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
        cbCheckAllView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckAllCheckChanged(p1);
            }
        });
        target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The delete button has no field in the activity; it is looked up only to attach its click
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_manage_delete, "method 'onManagementDeleteClick'");
        btnManageDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManagementDeleteClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoManagementActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_nodata = null;
        target.act_manage = null;
        target.layout_manage = null;
        target.cb_check_all = null;
        target.spaceView = null;
        target.tabLayout = null;

        // Listeners are removed so the views no longer call into the released activity.
        actManageView.setOnClickListener(null);
        actManageView = null;
        ((CompoundButton) cbCheckAllView).setOnCheckedChangeListener(null);
        cbCheckAllView = null;
        btnManageDeleteView.setOnClickListener(null);
        btnManageDeleteView = null;
    }
}
