package com.cj.dropshipping.general.activity.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class SmartAgentActivity_ViewBinding implements Unbinder {
    private SmartAgentActivity target;

    private View view7f09051b;

    @UiThread
    public SmartAgentActivity_ViewBinding(SmartAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartAgentActivity_ViewBinding(final SmartAgentActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.pageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'pageView'", ViewPager.class);
        target.unReadMessageCountView = Utils.findRequiredViewAsType(source, R.id.unReadMessageCountView, "field 'unReadMessageCountView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onGoCJChat'");
        view7f09051b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoCJChat();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SmartAgentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.pageView = null;
        target.unReadMessageCountView = null;

        view7f09051b.setOnClickListener(null);
        view7f09051b = null;
    }
}
