/*
 * Binds TicketDetailActivity's history list and its four action buttons to views found under a
 * source view. Each button's click goes through a debouncing listener to its handler: enterView to
 * closeTicket, finishView to finishTicket, replyView to onReply and reviewView to reviewTicket.
 * Each button is looked up once, cast into the activity's field and also kept here as a click
 * target, so unbind can detach its listener. unbind clears the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  private View enterViewClickTarget;

  private View finishViewClickTarget;

  private View replyViewClickTarget;

  private View reviewViewClickTarget;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    target.chatHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatHistoryRecyclerView, "field 'chatHistoryRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the ID. castView then
    // checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'closeTicket'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.finishView, "field 'finishView' and method 'finishTicket'");
    target.finishView = Utils.castView(view, R.id.finishView, "field 'finishView'", TextView.class);
    finishViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.replyView, "field 'replyView' and method 'onReply'");
    target.replyView = Utils.castView(view, R.id.replyView, "field 'replyView'", TextView.class);
    replyViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.reviewView, "field 'reviewView' and method 'reviewTicket'");
    target.reviewView = Utils.castView(view, R.id.reviewView, "field 'reviewView'", TextView.class);
    reviewViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviewTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops at this check
    // instead of touching listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHistoryRecyclerView = null;
    target.enterView = null;
    target.finishView = null;
    target.replyView = null;
    target.reviewView = null;

    // Listeners are removed from the views themselves, so the views no longer hold the activity
    // after unbinding.
    enterViewClickTarget.setOnClickListener(null);
    enterViewClickTarget = null;
    finishViewClickTarget.setOnClickListener(null);
    finishViewClickTarget = null;
    replyViewClickTarget.setOnClickListener(null);
    replyViewClickTarget = null;
    reviewViewClickTarget.setOnClickListener(null);
    reviewViewClickTarget = null;
  }
}
