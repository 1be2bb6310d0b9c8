/*
 * Connects SourcingSearchActivity to its layout: it assigns the input, search-button and
 * clear-icon fields and routes clicks on the search button, clear icon and back button to
 * onExecute, clearInputText and onBack. The three click views are kept privately so unbind() can
 * detach their listeners after nulling the activity's fields.
 */
package com.cj.dropshipping.general.activity.main.sourcing.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SourcingSearchActivity_ViewBinding implements Unbinder {
  private SourcingSearchActivity target;

  @UiThread
  public SourcingSearchActivity_ViewBinding(SourcingSearchActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourcingSearchActivity_ViewBinding(SourcingSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks the same view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onExecute'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecute();
      }
    });
    // clearTextImageView is stored as a plain View, so no cast is needed and any view type with
    // this id binds.
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "field 'clearTextImageView' and method 'clearInputText'");
    target.clearTextImageView = view;
    clearTextImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInputText();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backViewClick = view;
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
    SourcingSearchActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.searchView = null;
    target.clearTextImageView = null;

    // Listeners are detached so these views no longer call into the activity once it has been
    // unbound.
    searchViewClick.setOnClickListener(null);
    searchViewClick = null;
    clearTextImageViewClick.setOnClickListener(null);
    clearTextImageViewClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
  }

  private View searchViewClick;
  private View clearTextImageViewClick;
  private View backViewClick;
}
