/*
 * Connects TickerReplyActivity to its layout: it fills the activity's five view fields from the
 * given root and routes taps on the enter view to onReply and taps on the add-image layout to
 * onAddImage. The two listener views are kept only so unbind can detach them. Unbind clears every
 * field and listener and may run only once.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class TickerReplyActivity_ViewBinding implements Unbinder {
  private TickerReplyActivity target;

  private View enterViewView;

  private View addImageLayoutView;

  @UiThread
  public TickerReplyActivity_ViewBinding(TickerReplyActivity target) {
    // Searches from the window's decor view, so the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TickerReplyActivity_ViewBinding(final TickerReplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, using the quoted text in the error.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onReply'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewView = view;
    // The debouncing listener ignores a tap that follows a handled tap too closely, which guards
    // against sending a reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReply();
      }
    });
    target.messageInputView = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInputView'", EditText.class);
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.selectImageView, "field 'selectImageView'", ImageView.class);
    target.inputMessageWarmView = Utils.findRequiredViewAsType(source, R.id.inputMessageWarmView, "field 'inputMessageWarmView'", TextView.class);
    target.uploadImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.uploadImageRecyclerView, "field 'uploadImageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addImageLayout, "method 'onAddImage'");
    addImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TickerReplyActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
    target.messageInputView = null;
    target.selectImageView = null;
    target.inputMessageWarmView = null;
    target.uploadImageRecyclerView = null;

    // Detaching the listeners releases their reference to the activity.
    enterViewView.setOnClickListener(null);
    enterViewView = null;
    addImageLayoutView.setOnClickListener(null);
    addImageLayoutView = null;
  }
}
