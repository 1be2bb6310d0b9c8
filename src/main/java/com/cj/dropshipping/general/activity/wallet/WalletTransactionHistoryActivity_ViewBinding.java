/*
 * Binds WalletTransactionHistoryActivity's type list, drop-down cover and title view, and sends
 * clicks on the cover and the title to the activity's onViewClicked. The two clickable views are
 * kept in fields so that unbind() can detach their listeners as well as clear the activity's view
 * fields.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class WalletTransactionHistoryActivity_ViewBinding implements Unbinder {
    private WalletTransactionHistoryActivity target;
    
    /**
     * The two clickable views, kept only so that unbind can remove their listeners.
     */
    private View llTypeCoverView;
    private View titleViewView;
    
    @UiThread
    public WalletTransactionHistoryActivity_ViewBinding(WalletTransactionHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public WalletTransactionHistoryActivity_ViewBinding(final WalletTransactionHistoryActivity target,
            View source) {
        this.target = target;
        
        target.rvTransactionType = Utils
                .findRequiredViewAsType(source, R.id.rv_transaction_type, "field 'rvTransactionType'",
                        RecyclerView.class);
        View view;
        // The view is fetched untyped first so the same reference can receive the click listener;
        // castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_type_cover, "field 'llTypeCover' and method 'onViewClicked'");
        target.llTypeCover = Utils
                .castView(view, R.id.ll_type_cover, "field 'llTypeCover'", LinearLayout.class);
        llTypeCoverView = view;
        // The listener is debounced, so a quick burst of taps runs onViewClicked once; the
        // activity's own performClick on the title also passes through the title's listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleView, "field 'titleView' and method 'onViewClicked'");
        target.titleView = Utils.castView(view, R.id.titleView, "field 'titleView'", TextView.class);
        titleViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    
    /**
     * Throws on a second call; otherwise it clears the three fields, then removes both click
     * listeners so the views no longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        WalletTransactionHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.rvTransactionType = null;
        target.llTypeCover = null;
        target.titleView = null;
        
        llTypeCoverView.setOnClickListener(null);
        llTypeCoverView = null;
        titleViewView.setOnClickListener(null);
        titleViewView = null;
    }
}
