/*
 * Binds the chat screen's views into fields of a BaseSupportChatActivity, wires five clickable
 * views to its handlers, and undoes both in unbind. Each view is looked up by id under a root view
 * through Utils.findRequired*, which throws when a view is missing or of the wrong type instead of
 * leaving a field null. Each clickable view is also held in a field here, because unbind needs it
 * to detach the listener after the activity's own references are cleared. A binding can be unbound
 * only once.
 */
package com.cj.dropshipping.general.activity.chat;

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

public class BaseSupportChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private BaseSupportChatActivity target;

  /**
   * Kept only so unbind can remove their listeners. The sendMessage, takePhoto and photograph
   * views are reachable only through these fields.
   */
  private View addSendClickView;
  private View operateBaseLayoutClickView;
  private View sendMessageClickView;
  private View takePhotoClickView;
  private View photographLayoutClickView;

  @UiThread
  public BaseSupportChatActivity_ViewBinding(BaseSupportChatActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSupportChatActivity_ViewBinding(final BaseSupportChatActivity target, View source) {
    this.target = target;

    View view;
    target.messageInputView = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInputView'", EditText.class);
    target.addSendLayout = Utils.findRequiredViewAsType(source, R.id.addSendLayout, "field 'addSendLayout'", LinearLayout.class);
    // One view serves as both the addSendView field and the addSend click target. It is found once
    // untyped and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.addSendView, "field 'addSendView' and method 'addSend'");
    target.addSendView = Utils.castView(view, R.id.addSendView, "field 'addSendView'", ImageView.class);
    addSendClickView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one has been
    // processed, so a quick double tap reaches addSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSend();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.operateBaseLayout, "field 'operateBaseLayout' and method 'onOperateBaseLayoutClicked'");
    // operateBaseLayout is stored as a plain View, so no cast is needed here.
    target.operateBaseLayout = view;
    operateBaseLayoutClickView = view;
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
    sendMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // takePhotoView and photographLayout both call goTakePhoto and pass the clicked view, so the
    // handler receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.takePhotoView, "method 'goTakePhoto'");
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTakePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photographLayout, "method 'goTakePhoto'");
    photographLayoutClickView = view;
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
    BaseSupportChatActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released while the activity object
    // itself lives on.
    target.messageInputView = null;
    target.addSendLayout = null;
    target.addSendView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.operateBaseLayout = null;
    target.operateBenchView = null;
    target.operateContentLayout = null;
    target.operateRecyclerView = null;

    // Each listener captures target, so the listeners are detached as well, and then the held
    // views are dropped.
    addSendClickView.setOnClickListener(null);
    addSendClickView = null;
    operateBaseLayoutClickView.setOnClickListener(null);
    operateBaseLayoutClickView = null;
    sendMessageClickView.setOnClickListener(null);
    sendMessageClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    photographLayoutClickView.setOnClickListener(null);
    photographLayoutClickView = null;
  }
}
