/*
 * Connects TicketReviewActivity to its layout. Each required view is found in the source view,
 * cast to its field type and stored in the activity's package-visible fields. The submit view and
 * the three level views get click listeners that call back into the activity. The clicked views
 * are also kept in this object so unbind can detach their listeners; unbind works only once, and
 * afterwards the activity's bound fields are null.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class TicketReviewActivity_ViewBinding implements Unbinder {

  private TicketReviewActivity target;

  private View enterViewClick;
  private View goodLayoutClick;
  private View averageLayoutClick;
  private View poorLayoutClick;

  @UiThread
  public TicketReviewActivity_ViewBinding(TicketReviewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketReviewActivity_ViewBinding(final TicketReviewActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws an exception whose message
    // includes the description string; castView does the same when the type doesn't match.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSubmitReview'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not post the
    // review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitReview();
      }
    });
    // All three level layouts go to the same handler, which tells them apart by the id of the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.onGoodLayout, "field 'onGoodLayout' and method 'onPickReviewLevel'");
    target.onGoodLayout = Utils.castView(view, R.id.onGoodLayout, "field 'onGoodLayout'", LinearLayout.class);
    goodLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickReviewLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onAverageLayout, "field 'onAverageLayout' and method 'onPickReviewLevel'");
    target.onAverageLayout = Utils.castView(view, R.id.onAverageLayout, "field 'onAverageLayout'", LinearLayout.class);
    averageLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickReviewLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onPoorLayout, "field 'onPoorLayout' and method 'onPickReviewLevel'");
    target.onPoorLayout = Utils.castView(view, R.id.onPoorLayout, "field 'onPoorLayout'", LinearLayout.class);
    poorLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickReviewLevel(p0);
      }
    });
    target.messageInputView = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInputView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketReviewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
    target.onGoodLayout = null;
    target.onAverageLayout = null;
    target.onPoorLayout = null;
    target.messageInputView = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listener classes.
    enterViewClick.setOnClickListener(null);
    enterViewClick = null;
    goodLayoutClick.setOnClickListener(null);
    goodLayoutClick = null;
    averageLayoutClick.setOnClickListener(null);
    averageLayoutClick = null;
    poorLayoutClick.setOnClickListener(null);
    poorLayoutClick = null;
  }
}
