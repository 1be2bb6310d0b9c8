/*
 * Connects CommentListDialogFragment's annotated fields to views found under the given root and
 * routes clicks on tv_send and img_close to onViewClicked through DebouncingOnClickListener, which
 * filters rapid repeat clicks. unbind clears those fields and listeners, and a second call throws.
 */
package com.cj.dropshipping.general.fragment.ve.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListDialogFragment_ViewBinding implements Unbinder {
  private CommentListDialogFragment target;

  private View tvSendView;

  private View imgCloseView;

  /**
   * Each required view that is absent makes the lookup throw, naming the field or method in the
   * message.
   */
  @UiThread
  public CommentListDialogFragment_ViewBinding(final CommentListDialogFragment target,
      View source) {
    this.target = target;

    target.tvCommNums = Utils.findRequiredViewAsType(source, R.id.tv_comm_nums, "field 'tvCommNums'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", EditText.class);
    View view;
    // tv_send is both a bound field and a click target, so it is looked up once, cast, and kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", ImageView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_close only has a click handler, so only the listener and view reference are kept.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    CommentListDialogFragment target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommNums = null;
    target.viewLine = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvInput = null;
    target.tvSend = null;
    target.normalContentView = null;
    target.tvTitle = null;

    // Removing the listeners stops clicks reaching the fragment after unbinding.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
