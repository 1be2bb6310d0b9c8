/*
 * Wires the base chat fragment's layout into its fields and click handlers. It looks up the
 * message input, the two lists, the refresh layout and the operation panel views and assigns them
 * into the fragment. It attaches debounced click listeners for add-send, the operation backdrop,
 * send and two photo entry points. Each clickable view is kept in its own field so that unbind can
 * remove its listener after the fragment's view fields are nulled. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseChatFragment_ViewBinding implements Unbinder {
  private BaseChatFragment target;

  private View addSendViewRef;
  private View operateBaseLayoutRef;
  private View sendMessageViewRef;
  private View takePhotoViewRef;
  private View photographLayoutRef;

  @UiThread
  public BaseChatFragment_ViewBinding(final BaseChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so a layout mismatch fails when the binding is constructed.
    target.messageInputView = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInputView'", EditText.class);
    target.addSendLayout = Utils.findRequiredViewAsType(source, R.id.addSendLayout, "field 'addSendLayout'", LinearLayout.class);
    // This view fills a field and also takes a click listener, so it is looked up once and then
    // cast separately for the field.
    view = Utils.findRequiredView(source, R.id.addSendView, "field 'addSendView' and method 'addSend'");
    target.addSendView = Utils.castView(view, R.id.addSendView, "field 'addSendView'", ImageView.class);
    addSendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSend();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The handler calls onOperateBaseLayoutClicked on target, so a subclass override, such as the
    // cooperation chat fragment's, is what runs.
    view = Utils.findRequiredView(source, R.id.operateBaseLayout, "field 'operateBaseLayout' and method 'onOperateBaseLayoutClicked'");
    target.operateBaseLayout = view;
    operateBaseLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateBaseLayoutClicked();
      }
    });
    target.operateBenchView = Utils.findRequiredView(source, R.id.operateBenchView, "field 'operateBenchView'");
    target.operateContentLayout = Utils.findRequiredViewAsType(source, R.id.operateContentLayout, "field 'operateContentLayout'", LinearLayout.class);
    target.operateRecyclerView = Utils.findRequiredViewAsType(source, R.id.operateRecyclerView, "field 'operateRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sendMessageView, "method 'sendMessage'");
    sendMessageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoView, "method 'goTakePhoto'");
    takePhotoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both photo entry points call goTakePhoto with the tapped view; that argument is the only
        // difference between the two handlers.
        target.goTakePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photographLayout, "method 'goTakePhoto'");
    photographLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTakePhoto(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for nulling its fields after this.target is
    // cleared.
    BaseChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageInputView = null;
    target.addSendLayout = null;
    target.addSendView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.operateBaseLayout = null;
    target.operateBenchView = null;
    target.operateContentLayout = null;
    target.operateRecyclerView = null;

    // Removing each listener drops the anonymous listener's reference to the fragment from views
    // that may outlive the binding.
    addSendViewRef.setOnClickListener(null);
    addSendViewRef = null;
    operateBaseLayoutRef.setOnClickListener(null);
    operateBaseLayoutRef = null;
    sendMessageViewRef.setOnClickListener(null);
    sendMessageViewRef = null;
    takePhotoViewRef.setOnClickListener(null);
    takePhotoViewRef = null;
    photographLayoutRef.setOnClickListener(null);
    photographLayoutRef = null;
  }
}
