/*
 * Adds, on top of the base chat binding, its own debounced click listener on the operation
 * backdrop, and detaches it before delegating to the base unbind.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CooperationSmartChatFragment_ViewBinding extends BaseChatFragment_ViewBinding {
  private CooperationSmartChatFragment target;

  private View operateBaseLayoutRef;

  @UiThread
  public CooperationSmartChatFragment_ViewBinding(final CooperationSmartChatFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view holds a single click listener, so this replaces the one the base constructor set on
    // the same view; both call the same method.
    view = Utils.findRequiredView(source, R.id.operateBaseLayout, "method 'onOperateBaseLayoutClicked'");
    operateBaseLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateBaseLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This level keeps its own target field, so the check guards only this class; the base unbind
    // called below runs its own check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    operateBaseLayoutRef.setOnClickListener(null);
    operateBaseLayoutRef = null;

    super.unbind();
  }
}
