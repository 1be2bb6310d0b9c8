/*
 * Binds the views of SourcingDetailReviewActivity's layout into its fields and routes clicks on
 * the submit button to onSubmit; unbind reverses both. The constructor looks up each id under the
 * given root view, and ButterKnife's Utils raises an error naming the field if an id is missing or
 * of the wrong type. The one-argument constructor searches from the window's decor view, so it
 * only finds views once the content has been set. unbind clears the stored target first, nulls
 * each field and detaches the submit listener.
 */
package com.cj.dropshipping.general.activity.main.sourcing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SourcingDetailReviewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which marks the binding
     * as cleared.
     */
    private SourcingDetailReviewActivity target;

    /**
     * Keeps the submit view so unbind can remove its listener after target.submitView has been
     * nulled.
     */
    private View view7f0907f0;

    @UiThread
    public SourcingDetailReviewActivity_ViewBinding(SourcingDetailReviewActivity target) {
        // Searches the whole window content, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourcingDetailReviewActivity_ViewBinding(final SourcingDetailReviewActivity target, View source) {
        this.target = target;

        View view;
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.ratingBarView = Utils.findRequiredViewAsType(source, R.id.commentRatingBarView, "field 'ratingBarView'", RatingBar.class);
        target.scoreView = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", RatingBar.class);
        target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reasonTextView, "field 'reasonTextView'", TextView.class);
        target.reasonView = Utils.findRequiredViewAsType(source, R.id.reasonView, "field 'reasonView'", TextView.class);
        target.reasonSelectLayout = Utils.findRequiredViewAsType(source, R.id.reasonSelectLayout, "field 'reasonSelectLayout'", LinearLayout.class);
        target.messageCountView = Utils.findRequiredViewAsType(source, R.id.messageCountView, "field 'messageCountView'", LinearLayout.class);
        target.addCommentLayout = Utils.findRequiredViewAsType(source, R.id.addCommentLayout, "field 'addCommentLayout'", LinearLayout.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.commentInputView, "field 'inputView'", EditText.class);
        target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reasonLayout, "field 'reasonLayout'", RelativeLayout.class);
        target.inputCountView = Utils.findRequiredViewAsType(source, R.id.inputCountView, "field 'inputCountView'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
        // Fetched as a plain View first because both the submitView field and the onSubmit click
        // need it; castView then checks that it is a TextView before it is assigned to the field.
        view = Utils.findRequiredView(source, R.id.submitView, "field 'submitView' and method 'onSubmit'");
        target.submitView = Utils.castView(view, R.id.submitView, "field 'submitView'", TextView.class);
        view7f0907f0 = view;
        // The debouncing listener ignores clicks that come right after a handled one, so a double
        // tap calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SourcingDetailReviewActivity target = this.target;
        // Calling unbind a second time fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.nameView = null;
        target.ratingBarView = null;
        target.scoreView = null;
        target.reasonTextView = null;
        target.reasonView = null;
        target.reasonSelectLayout = null;
        target.messageCountView = null;
        target.addCommentLayout = null;
        target.commentLayout = null;
        target.inputView = null;
        target.reasonLayout = null;
        target.inputCountView = null;
        target.countView = null;
        target.submitView = null;

        // Removing the listener drops the anonymous class's reference to the target activity.
        view7f0907f0.setOnClickListener(null);
        view7f0907f0 = null;
    }
}
