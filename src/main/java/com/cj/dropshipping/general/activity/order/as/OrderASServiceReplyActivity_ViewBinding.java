/*
 * Connects the reply screen's list, label and message field to fields of the activity, and
 * forwards every editor action on the message field to the activity's onSendAction. The boolean
 * that onSendAction returns becomes the listener's own return value. Build one binding per
 * activity and call unbind at most once, because a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderASServiceReplyActivity_ViewBinding implements Unbinder {
  private OrderASServiceReplyActivity target;

  /**
   * This holds the message field so unbind can remove its editor listener later, after the
   * activity's own field has been nulled.
   */
  private View etMessageActionView;

  @UiThread
  public OrderASServiceReplyActivity_ViewBinding(OrderASServiceReplyActivity target) {
    // When only the activity is given, view lookup starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderASServiceReplyActivity_ViewBinding(final OrderASServiceReplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.enterView = Utils.findRequiredViewAsType(source, R.id.enterView, "field 'enterView'", TextView.class);
    // The message field is looked up once, and that single View serves both the activity field and
    // the listener, so the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.et_message, "field 'et_message' and method 'onSendAction'");
    target.et_message = Utils.castView(view, R.id.et_message, "field 'et_message'", EditText.class);
    etMessageActionView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onSendAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderASServiceReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.enterView = null;
    target.et_message = null;

    ((TextView) etMessageActionView).setOnEditorActionListener(null);
    etMessageActionView = null;
  }
}
