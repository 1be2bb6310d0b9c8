/*
 * Connects a ProductSearchActivity's layout to its view fields and click handlers, and later
 * undoes that connection. The constructor looks up each required view by id under a root view and
 * stores it on the activity. For each clickable view it installs a DebouncingOnClickListener that
 * calls the matching activity method, and it keeps that view in one of its own fields. unbind may
 * run only once after construction. It nulls the activity's view fields, removes every listener it
 * installed, and drops its own references.
 */
package com.cj.dropshipping.general.activity.product.search;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private ProductSearchActivity target;

  /**
   * This field and the nine other numerically named View fields each hold one view that received a
   * listener. Nothing reads them except unbind, which uses them to remove those listeners.
   */
  private View view2131296883;

  private View view2131296357;

  private View view2131296904;

  private View view2131297178;

  private View view2131297180;

  private View view2131297179;

  private View view2131296974;

  private View view2131296882;

  private View view2131297082;

  private View view2131296355;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not an EditText. The description
    // string only names the field in that error message.
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    View view;
    // The clear icon is kept as a plain View both on the activity and in this object, since it
    // needs no cast.
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "field 'clearTextImageView' and method 'clearText'");
    target.clearTextImageView = view;
    view2131296883 = view;
    // Each anonymous listener captures the final target parameter, not this.target. It therefore
    // keeps a reference to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.searchRecentRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecentRecyclerView, "field 'searchRecentRecyclerView'", RecyclerView.class);
    target.recentSearchLayout = Utils.findRequiredView(source, R.id.recentSearchLayout, "field 'recentSearchLayout'");
    target.resultLayout = Utils.findRequiredView(source, R.id.resultLayout, "field 'resultLayout'");
    view = Utils.findRequiredView(source, R.id.searchImageView, "field 'searchImageView' and method 'onSearchImage'");
    target.searchImageView = view;
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearHistorySearchView, "field 'clearHistorySearchView' and method 'onClearHistorySearch'");
    // The raw view is needed for the listener field, so the ImageView type is checked separately
    // by castView, which throws on a mismatch.
    target.clearHistorySearchView = Utils.castView(view, R.id.clearHistorySearchView, "field 'clearHistorySearchView'", ImageView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistorySearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortBestMatchView, "field 'sortBestMatchView' and method 'onChangeSortType'");
    target.sortBestMatchView = Utils.castView(view, R.id.sortBestMatchView, "field 'sortBestMatchView'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four sort views share onChangeSortType and pass the clicked view, so the activity
        // can tell which sort control was pressed.
        target.onChangeSortType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortListView, "field 'sortListView' and method 'onChangeSortType'");
    target.sortListView = Utils.castView(view, R.id.sortListView, "field 'sortListView'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortPriceView, "field 'sortPriceView' and method 'onChangeSortType'");
    target.sortPriceView = Utils.castView(view, R.id.sortPriceView, "field 'sortPriceView'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newestView, "field 'newestView' and method 'onChangeSortType'");
    target.newestView = Utils.castView(view, R.id.newestView, "field 'newestView'", TextView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortType(p0);
      }
    });
    // These views get no click handler, so they are only assigned to the activity and are not kept
    // in this object.
    target.sourcingView = Utils.findRequiredViewAsType(source, R.id.sourcingView, "field 'sourcingView'", TextView.class);
    target.jumpToWebView = Utils.findRequiredViewAsType(source, R.id.jumpToWebView, "field 'jumpToWebView'", TextView.class);
    target.filterScrollView = Utils.findRequiredViewAsType(source, R.id.filterScrollView, "field 'filterScrollView'", HorizontalScrollView.class);
    target.searchEmptyView = Utils.findRequiredViewAsType(source, R.id.searchEmptyView, "field 'searchEmptyView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    // The search, filter and back views only get listeners. The activity stores no field for them,
    // so unbind resets only this object's references to them.
    view = Utils.findRequiredView(source, R.id.searchView, "method 'goSearch'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchFilterView, "method 'goFilter'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    view2131296355 = view;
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
    ProductSearchActivity target = this.target;
    // A second call to unbind fails here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a later call sees null even if this one fails partway.
    this.target = null;

    target.searchInputView = null;
    target.clearTextImageView = null;
    target.searchRecentRecyclerView = null;
    target.recentSearchLayout = null;
    target.resultLayout = null;
    target.searchImageView = null;
    target.clearHistorySearchView = null;
    target.sortBestMatchView = null;
    target.sortListView = null;
    target.sortPriceView = null;
    target.newestView = null;
    target.sourcingView = null;
    target.jumpToWebView = null;
    target.filterScrollView = null;
    target.searchEmptyView = null;
    target.contentLayout = null;

    // Removing each listener drops its captured reference to the activity. The view fields are
    // then nulled so this object no longer holds the views.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
