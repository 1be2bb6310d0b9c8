/*
 * Connects SettingActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view under a root view and assigns the activity fields. It also gives
 * fourteen views debounced click listeners that call the matching activity methods. The
 * numerically named fields keep those clickable views so unbind can detach their listeners. unbind
 * clears every assigned field and listener and drops the activity reference, and it may run only
 * once.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, which is how a second unbind call is detected.
     */
    private SettingActivity target;

    /**
     * Each of these holds one view that was given a click listener. They are kept only so unbind
     * can remove those listeners.
     */
    private View view2131296663;
    private View view2131296658;
    private View view2131297522;
    private View view2131296702;
    private View view2131297453;
    private View view2131297400;
    private View view2131297444;
    private View view2131297396;
    private View view2131297408;
    private View view2131297404;
    private View view2131297440;
    private View view2131297460;
    private View view2131297395;
    private View view2131297442;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without an explicit root, the window's decor view is searched, since it contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw an exception naming the quoted field or method if the id
        // is missing from the layout. A removed view therefore fails at bind time rather than on
        // first use.
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.emailView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailView'", TextView.class);
        target.cacheView = Utils.findRequiredViewAsType(source, R.id.cacheView, "field 'cacheView'", TextView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.userNameView, "field 'userNameView'", TextView.class);
        // A row that is both a field and a click target is looked up once. The same view is stored
        // in the activity field, in the numbered field and as the listener owner.
        view = Utils.findRequiredView(source, R.id.changeUrlAddressLayout, "field 'changeUrlAddressLayout' and method 'onChangeAddress'");
        target.changeUrlAddressLayout = view;
        view2131296663 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeLanguageLayout, "field 'changeLanguageLayout' and method 'onChangeLanguage'");
        target.changeLanguageLayout = view;
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeLanguage();
            }
        });
        target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
        // ll_change_password is both a field, used to hide the row for sub-account logins, and an
        // onViewClicked target.
        view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'll_change_password' and method 'onViewClicked'");
        target.ll_change_password = view;
        view2131297408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.changePasswordUnderLineView = Utils.findRequiredView(source, R.id.changePasswordUnderLineView, "field 'changePasswordUnderLineView'");
        target.view_url = Utils.findRequiredView(source, R.id.view_url, "field 'view_url'");
        target.view_dark = Utils.findRequiredView(source, R.id.view_dark, "field 'view_dark'");
        target.darkThemeLayout = Utils.findRequiredView(source, R.id.darkThemeLayout, "field 'darkThemeLayout'");
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
        // Views bound only for a method get no activity field, only the numbered reference used by
        // unbind.
        view = Utils.findRequiredView(source, R.id.clearCacheLayout, "method 'clearCache'");
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.loginOutView, "method 'onLoginOut'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onViewClicked'");
        view2131297453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_securlty, "method 'onViewClicked'");
        view2131297460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
        view2131297395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_language, "method 'onViewClicked'");
        view2131297442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blocking, "method 'onViewClicked'");
        view2131297404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
        view2131297396 = view;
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
        // Reads and clears target first, so a repeat call fails fast with IllegalStateException
        // instead of working on cleared fields.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.tvMobile = null;
        target.emailView = null;
        target.cacheView = null;
        target.userNameView = null;
        target.changeUrlAddressLayout = null;
        target.changeLanguageLayout = null;
        target.normalContentView = null;
        target.ll_change_password = null;
        target.changePasswordUnderLineView = null;
        target.view_url = null;
        target.view_dark = null;
        target.darkThemeLayout = null;
        target.switchView = null;

        // Each listener reaches the activity through the captured target, so removing the
        // listeners cuts the link from the views back to the activity.
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131297408.setOnClickListener(null);
        view2131297408 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131297460.setOnClickListener(null);
        view2131297460 = null;
        view2131297395.setOnClickListener(null);
        view2131297395 = null;
        view2131297442.setOnClickListener(null);
        view2131297442 = null;
        view2131297404.setOnClickListener(null);
        view2131297404 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131297396.setOnClickListener(null);
        view2131297396 = null;
    }
}
