/*
 * Binds a ProductMoreActivity's views to its fields and sends their clicks to its methods, then
 * undoes all of it in unbind. The constructor finds each view by id under the source view and
 * casts it into the target's field. Views that take clicks are also kept in private fields so
 * unbind can later detach their listeners. Three views lead to goSearch, two lead to filterClick,
 * and the back and clear views call onBack and clearText. unbind works once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class ProductMoreActivity_ViewBinding implements Unbinder {
  private ProductMoreActivity target;

  /**
   * The click views are kept only so that unbind can reach them. searchInputClickView and
   * searchInputView refer to the same view object.
   */
  private View searchInputClickView;

  private View productSearchClickView;

  private View searchLayoutClickView;

  private View filterClickView;

  private View searchFilterClickView;

  private View searchBackClickView;

  private View clearTextClickView;

  @UiThread
  public ProductMoreActivity_ViewBinding(ProductMoreActivity target) {
    // Searches from the window's decor view, so the whole content tree is covered. The layout must
    // already be inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductMoreActivity_ViewBinding(final ProductMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The quoted description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.searchInputView, "field 'searchInputView' and method 'goSearch'");
    target.searchInputView = Utils.castView(view, R.id.searchInputView, "field 'searchInputView'", TextView.class);
    searchInputClickView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so goSearch is not started several
    // times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    // The lookup and cast happen in one step. The tab layout gets no click listener, so it needs
    // no field of its own here.
    target.storeTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'storeTablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.productSearchView, "field 'productSearchView' and method 'goSearch'");
    target.productSearchView = Utils.castView(view, R.id.productSearchView, "field 'productSearchView'", ImageView.class);
    productSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    // titleLayout is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'goSearch'");
    target.searchLayout = view;
    searchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterView' and method 'filterClick'");
    target.filterView = Utils.castView(view, R.id.tv_filter, "field 'filterView'", ImageView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
    // searchFilterView is bound for its click only. The activity has no field for it, yet it
    // shares filterClick with tv_filter.
    view = Utils.findRequiredView(source, R.id.searchFilterView, "method 'filterClick'");
    searchFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBackView, "method 'onBack'");
    searchBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "method 'clearText'");
    clearTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind fail at the
    // check, rather than clearing the fields again.
    ProductMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.storeTablayout = null;
    target.productSearchView = null;
    target.titleLayout = null;
    target.searchLayout = null;
    target.filterView = null;
    target.emptyLabelView = null;

    // Each listener is an anonymous class that captures target. Clearing it stops the views from
    // keeping the activity alive after unbinding.
    searchInputClickView.setOnClickListener(null);
    searchInputClickView = null;
    productSearchClickView.setOnClickListener(null);
    productSearchClickView = null;
    searchLayoutClickView.setOnClickListener(null);
    searchLayoutClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    searchFilterClickView.setOnClickListener(null);
    searchFilterClickView = null;
    searchBackClickView.setOnClickListener(null);
    searchBackClickView = null;
    clearTextClickView.setOnClickListener(null);
    clearTextClickView = null;
  }
}
