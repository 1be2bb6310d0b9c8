/*
 * Connects the forum settings screen to its layout. One text view is looked up and stored on the
 * activity. Six clickable rows and a logout button each get a debounced click listener that passes
 * the tapped view to the activity's single onClick, which tells them apart by that view. The
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners and drop every reference, and unbind may run only once per binding.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumSettingMainActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and that null is also how a repeated unbind is
     * detected.
     */
    private ForumSettingMainActivity target;

    /**
     * Held only so unbind can remove the listener set on this row; the activity has no field for
     * this view or for the six below.
     */
    private View layoutAccountManagement;
    private View layoutPasswordManagement;
    private View layoutThirdPartyAccountBinding;
    private View layoutNotification;
    private View layoutLanguage;
    private View layoutFeedback;
    private View btnLogout;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups below throw.
     */
    @UiThread
    public ForumSettingMainActivity_ViewBinding(ForumSettingMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumSettingMainActivity_ViewBinding(final ForumSettingMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the source hierarchy or the view
        // is not a TextView, so a layout change fails at bind time instead of leaving a null
        // field.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_account_management, "method 'onClick'");
        layoutAccountManagement = view;
        // The debouncing listener drops a tap that arrives right after another handled tap, so a
        // quick double tap runs onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view itself is passed on, which lets one handler serve all seven
                // targets.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_password_management, "method 'onClick'");
        layoutPasswordManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_third_party_account_binding, "method 'onClick'");
        layoutThirdPartyAccountBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onClick'");
        layoutNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_language, "method 'onClick'");
        layoutLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
        layoutFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        btnLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws, because the first call has already cleared target.
     */
    @Override
    @CallSuper
    public void unbind() {
        ForumSettingMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so that a repeated call fails at the null check above.
        this.target = null;

        target.tvUserName = null;
        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the activity and would otherwise keep it reachable through the views.
        layoutAccountManagement.setOnClickListener(null);
        layoutAccountManagement = null;
        layoutPasswordManagement.setOnClickListener(null);
        layoutPasswordManagement = null;
        layoutThirdPartyAccountBinding.setOnClickListener(null);
        layoutThirdPartyAccountBinding = null;
        layoutNotification.setOnClickListener(null);
        layoutNotification = null;
        layoutLanguage.setOnClickListener(null);
        layoutLanguage = null;
        layoutFeedback.setOnClickListener(null);
        layoutFeedback = null;
        btnLogout.setOnClickListener(null);
        btnLogout = null;
    }
}
