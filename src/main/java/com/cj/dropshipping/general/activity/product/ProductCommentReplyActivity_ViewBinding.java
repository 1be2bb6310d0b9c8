/*
 * Looks up the activity's view fields by id, assigns them, and routes clicks on the send button to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductCommentReplyActivity_ViewBinding implements Unbinder {
    private ProductCommentReplyActivity target;

    private View view7f090981;

    @UiThread
    public ProductCommentReplyActivity_ViewBinding(ProductCommentReplyActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCommentReplyActivity_ViewBinding(final ProductCommentReplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // each of these views must exist in the layout.
        target.inputEdit = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'inputEdit'", EditText.class);
        target.inputCountView = Utils.findRequiredViewAsType(source, R.id.inputCountView, "field 'inputCountView'", TextView.class);
        target.rightImageView = Utils.findRequiredViewAsType(source, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
        target.emptyAddNowView = Utils.findRequiredViewAsType(source, R.id.emptyAddNowView, "field 'emptyAddNowView'", TextView.class);
        target.messageCountView = Utils.findRequiredViewAsType(source, R.id.messageCountView, "field 'messageCountView'", LinearLayout.class);
        target.layout_input = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layout_input'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        // The send view is kept in view7f090981 so that unbind can detach its listener.
        view7f090981 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommentReplyActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is why the delayed focus runnable in the activity checks inputEdit
        // for null.
        target.inputEdit = null;
        target.inputCountView = null;
        target.rightImageView = null;
        target.emptyAddNowView = null;
        target.messageCountView = null;
        target.layout_input = null;

        view7f090981.setOnClickListener(null);
        view7f090981 = null;
    }
}
