/*
 * Binds PaymentWebViewActivity's views: it finds the required web container plus the return and
 * close buttons in a source view, and forwards their clicks through debouncing listeners to
 * onReturn and onClose. unbind reverses this once, clearing the field and both listeners; a second
 * call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.web;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
    private PaymentWebViewActivity target;

    private View returnView;
    private View closeView;

    @UiThread
    public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target){
        // Uses the window's decor view as the search root, so all three ids must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentWebViewActivity_ViewBinding(final  PaymentWebViewActivity target, View source){
        this.target = target;

        target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'mWebContent'",FrameLayout.class);


        returnView = Utils.findRequiredView(source, R.id.returnView, "method 'onReturn'");
        returnView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onReturn();
            }
        });

        closeView = Utils.findRequiredView(source, R.id.closeView, "method 'onClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        PaymentWebViewActivity target = this.target;
        // A null target means unbind already ran.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebContent = null;

        returnView.setOnClickListener(null);
        returnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
