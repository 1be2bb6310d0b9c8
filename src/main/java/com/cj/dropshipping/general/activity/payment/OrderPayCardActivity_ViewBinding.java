/*
 * Connects OrderPayCardActivity to its views. It looks up the card widget and the confirm button
 * in a source view, stores them in the activity's fields, and sends button clicks through a
 * debouncing listener to onViewClicked. The one-argument constructor uses the window's decor view
 * as the source, so it only finds the views once the content view has been set. unbind undoes all
 * of this once; a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.payment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.stripe.android.view.CardMultilineWidget;

public class OrderPayCardActivity_ViewBinding implements Unbinder {
    private OrderPayCardActivity target;

    private View btnConfirmView;

    @UiThread
    public OrderPayCardActivity_ViewBinding(OrderPayCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayCardActivity_ViewBinding(final OrderPayCardActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a CardMultilineWidget; the message names
        // the field that failed.
        target.cardMultilineWidget = Utils.findRequiredViewAsType(source, R.id.card_multiline_widget, "field 'cardMultilineWidget'", CardMultilineWidget.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        // The button view is kept so that unbind can detach its click listener.
        btnConfirmView = view;

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked();
                    }
                }
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderPayCardActivity target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a repeated unbind reaches the null check above and throws.
        this.target = null;
        target.cardMultilineWidget = null;
        target.btnConfirm = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
