/*
 * Binds TicketActivity's search input and clear icon to views found under a source view, and sends
 * search-button clicks through a debouncing listener to goSearch. The one-argument constructor
 * uses the activity window's decor view as the source. unbind clears the activity's fields and the
 * button listener, and a second call throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  private View searchViewClickTarget;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.clearTextImageView = Utils.findRequiredViewAsType(source, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
    // The search button is kept only as a click target, not as an activity field, so that unbind
    // can detach its listener.
    searchViewClickTarget = Utils.findRequiredView(source, R.id.searchView, "method 'goSearch'");
    searchViewClickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.clearTextImageView = null;

    searchViewClickTarget.setOnClickListener(null);
    searchViewClickTarget = null;
  }
}
