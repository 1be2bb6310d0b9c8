/*
 * Connects AddTicketActivity to its layout: it assigns the activity's eight view fields from the
 * given root and routes taps on three views to onSave, selectTicketType and onAddImage. The three
 * listener views are kept here only so unbind can detach their click listeners. Unbind clears
 * every field and listener and may run only once.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AddTicketActivity_ViewBinding implements Unbinder {
  private AddTicketActivity target;

  private View enterViewView;

  private View selectTicketTypeLayoutView;

  private View addImageLayoutView;

  @UiThread
  public AddTicketActivity_ViewBinding(AddTicketActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTicketActivity_ViewBinding(final AddTicketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSave'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewView = view;
    // The debouncing listener ignores a tap that follows a handled tap too closely, which keeps a
    // double tap from running onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.selectTypeLabelView = Utils.findRequiredViewAsType(source, R.id.selectTypeLabelView, "field 'selectTypeLabelView'", TextView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.inputSubjectWarmView = Utils.findRequiredViewAsType(source, R.id.inputSubjectWarmView, "field 'inputSubjectWarmView'", TextView.class);
    target.inputMessageWarmView = Utils.findRequiredViewAsType(source, R.id.inputMessageWarmView, "field 'inputMessageWarmView'", TextView.class);
    target.subjectInputView = Utils.findRequiredViewAsType(source, R.id.subjectInputView, "field 'subjectInputView'", EditText.class);
    target.messageInputView = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInputView'", EditText.class);
    target.uploadImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.uploadImageRecyclerView, "field 'uploadImageRecyclerView'", RecyclerView.class);
    // The type row is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.selectTicketTypeLayout, "method 'selectTicketType'");
    selectTicketTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTicketType();
      }
    });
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
    AddTicketActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
    target.selectTypeLabelView = null;
    target.normalContentView = null;
    target.inputSubjectWarmView = null;
    target.inputMessageWarmView = null;
    target.subjectInputView = null;
    target.messageInputView = null;
    target.uploadImageRecyclerView = null;

    // Detaching the listeners drops their reference to the activity, so these views no longer keep
    // it reachable.
    enterViewView.setOnClickListener(null);
    enterViewView = null;
    selectTicketTypeLayoutView.setOnClickListener(null);
    selectTicketTypeLayoutView = null;
    addImageLayoutView.setOnClickListener(null);
    addImageLayoutView = null;
  }
}
