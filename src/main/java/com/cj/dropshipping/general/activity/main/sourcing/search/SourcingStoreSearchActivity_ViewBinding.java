/*
 * Connects SourcingStoreSearchActivity to its layout. It looks up the input field, search button,
 * tab layout and clear icon into the activity's fields. It routes clicks on the search button,
 * clear icon and back button to onExecute, clearInputText and onBack through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The clickable views are kept so that
 * unbind can detach their listeners and null every bound field.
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
import com.google.android.material.tabs.TabLayout;

public class SourcingStoreSearchActivity_ViewBinding implements Unbinder {
  private SourcingStoreSearchActivity target;

  private View searchClickView;
  private View clearClickView;
  private View backClickView;

  @UiThread
  public SourcingStoreSearchActivity_ViewBinding(SourcingStoreSearchActivity target) {
    // When only the activity is given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourcingStoreSearchActivity_ViewBinding(final SourcingStoreSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both so
    // that the error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onExecute'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecute();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "field 'clearTextImageView' and method 'clearInputText'");
    target.clearTextImageView = view;
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInputText();
      }
    });
    // backView has no field in the activity; it is looked up only to attach its listener.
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
    SourcingStoreSearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.searchView = null;
    target.tabLayout = null;
    target.clearTextImageView = null;

    // Removing the listeners drops the references to the activity that they hold through the
    // captured target.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
