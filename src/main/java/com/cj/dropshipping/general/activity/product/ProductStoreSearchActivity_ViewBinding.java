/*
 * Binds ProductStoreSearchActivity's input field, search button and clear icon, and connects
 * clicks to onExecute, clearInputText and onBack. The click views are kept so unbind can remove
 * their listeners and clear the bound fields; a second unbind throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductStoreSearchActivity_ViewBinding implements Unbinder {
  private ProductStoreSearchActivity target;

  private View searchClickView;

  private View clearInputClickView;

  private View backClickView;

  @UiThread
  public ProductStoreSearchActivity_ViewBinding(ProductStoreSearchActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductStoreSearchActivity_ViewBinding(final ProductStoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // The input field is bound without a click listener; its search key is handled inside the
    // activity itself.
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onExecute'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecute();
      }
    });
    // clearTextImageView is stored both as a field and as a click target, so the activity can
    // toggle its visibility and also react to taps on it.
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "field 'clearTextImageView' and method 'clearInputText'");
    target.clearTextImageView = view;
    clearInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInputText();
      }
    });
    // backView has no field in the activity; only its click is wired, and that click calls onBack.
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
    ProductStoreSearchActivity target = this.target;
    // A non-null target marks bindings still in place. Clearing it here makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.searchView = null;
    target.clearTextImageView = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    clearInputClickView.setOnClickListener(null);
    clearInputClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
