/*
 * Binds ChatRatingActivity's views into its fields, routes four clickable views (submit, complain
 * type, customer picker and back) to its handlers, and reverses both in unbind. Each lookup goes
 * through Utils.findRequired*, which throws on a missing or wrongly typed view rather than leaving
 * a field null. The clickable views are also held here so unbind can detach their listeners after
 * clearing the activity's fields. unbind runs once and throws on a second call.
 */
package com.cj.dropshipping.general.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ChatRatingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the binding as already released.
   */
  private ChatRatingActivity target;

  /**
   * Held so unbind can remove their listeners. The selectCustomerLayout and backView views have no
   * activity field and are reachable only through these fields.
   */
  private View submitClickView;
  private View complainTypeClickView;
  private View selectCustomerClickView;
  private View backClickView;

  @UiThread
  public ChatRatingActivity_ViewBinding(ChatRatingActivity target) {
    // Searches the whole window through its decor view, so each id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRatingActivity_ViewBinding(final ChatRatingActivity target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", EditText.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.ratingLayout, "field 'ratingLayout'", LinearLayout.class);
    target.rattingEditSuggestView = Utils.findRequiredView(source, R.id.rattingEditSuggestView, "field 'rattingEditSuggestView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.selectNameView = Utils.findRequiredViewAsType(source, R.id.selectNameView, "field 'selectNameView'", TextView.class);
    // submitView is both a field, whose background checkInput changes, and the onSubmit click
    // target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.submitView, "field 'submitView' and method 'onSubmit'");
    target.submitView = Utils.castView(view, R.id.submitView, "field 'submitView'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.ratingBarView = Utils.findRequiredViewAsType(source, R.id.ratingBarView, "field 'ratingBarView'", RatingBar.class);
    // complainTypeLayout is both a field, whose visibility the activity toggles, and the trigger
    // that opens the complaint-type picker.
    view = Utils.findRequiredView(source, R.id.complainTypeLayout, "field 'complainTypeLayout' and method 'onSelectComplainTypeClick'");
    target.complainTypeLayout = Utils.castView(view, R.id.complainTypeLayout, "field 'complainTypeLayout'", LinearLayout.class);
    complainTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectComplainTypeClick();
      }
    });
    target.selectComplainTypeView = Utils.findRequiredViewAsType(source, R.id.selectComplainTypeView, "field 'selectComplainTypeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectCustomerLayout, "method 'onSelectCustomer'");
    selectCustomerClickView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // processed, so the customer dialog is not asked to open twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRatingActivity target = this.target;
    // Calling unbind again throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets the view tree be released.
    target.inputView = null;
    target.ratingLayout = null;
    target.rattingEditSuggestView = null;
    target.titleView = null;
    target.selectNameView = null;
    target.submitView = null;
    target.ratingBarView = null;
    target.complainTypeLayout = null;
    target.selectComplainTypeView = null;

    // The listeners capture target, so they are detached before the held views are dropped.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    complainTypeClickView.setOnClickListener(null);
    complainTypeClickView = null;
    selectCustomerClickView.setOnClickListener(null);
    selectCustomerClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
