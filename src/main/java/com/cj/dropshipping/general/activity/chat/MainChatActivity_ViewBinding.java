/*
 * Connects the shared chat views and click handlers to a MainChatActivity and serves as the parent
 * of the list screen's binding. The constructor finds each required view by id, assigns it to the
 * activity's field and keeps the clicked views. A tap on chatMoreBelowLayout hides the dropdown,
 * while the rating, complaint and suggestion items all call onRating with the tapped view, which
 * picks the rating type from its id. unbind clears the fields and detaches the listeners; it is
 * marked CallSuper, so subclass bindings must call it, as the list binding does at its end.
 */
package com.cj.dropshipping.general.activity.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainChatActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeat unbind throw.
     */
    private MainChatActivity target;

    /**
     * Kept only so unbind can remove the listeners attached below.
     */
    private View chatMoreBelowLayoutClick;
    private View chatRatingViewClick;
    private View chatComplainViewClick;
    private View chatSuggestViewClick;

    @UiThread
    public MainChatActivity_ViewBinding(MainChatActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainChatActivity_ViewBinding(final MainChatActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent, naming the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        // chatMoreBelowLayout is both a field and a click target, so one view lookup serves both.
        View chatMoreBelowLayoutFound = Utils.findRequiredView(source, R.id.chatMoreBelowLayout, "field 'chatMoreBelowLayout' and method 'onHideChatMoreLayout'");
        target.chatMoreBelowLayout = chatMoreBelowLayoutFound;
        chatMoreBelowLayoutClick = chatMoreBelowLayoutFound;
        chatMoreBelowLayoutFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHideChatMoreLayout();
            }
        });

        target.chatMoreBelowView = Utils.findRequiredViewAsType(source, R.id.chatMoreBelowView, "field 'chatMoreBelowView'", SourcingAddBelowView.class);
        target.rightImageView = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);

        // These three items share onRating, which tells them apart through the clicked view's id.
        View chatRatingViewFound = Utils.findRequiredView(source, R.id.chatRatingView, "method 'onRating'");
        chatRatingViewClick = chatRatingViewFound;
        chatRatingViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRating(clickedView);
            }
        });

        View chatComplainViewFound = Utils.findRequiredView(source, R.id.chatComplainView, "method 'onRating'");
        chatComplainViewClick = chatComplainViewFound;
        chatComplainViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRating(clickedView);
            }
        });
        View chatSuggestViewFound = Utils.findRequiredView(source, R.id.chatSuggestView, "method 'onRating'");
        chatSuggestViewClick = chatSuggestViewFound;
        chatSuggestViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRating(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the field once so the null check and the clearing use the same reference.
        MainChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing first makes any later unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.chatMoreBelowLayout = null;
        target.chatMoreBelowView = null;
        target.rightImageView = null;
        target.titleView = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        chatMoreBelowLayoutClick.setOnClickListener(null);
        chatMoreBelowLayoutClick = null;

        chatRatingViewClick.setOnClickListener(null);
        chatRatingViewClick = null;

        chatComplainViewClick.setOnClickListener(null);
        chatComplainViewClick = null;

        chatSuggestViewClick.setOnClickListener(null);
        chatSuggestViewClick = null;

    }
}
