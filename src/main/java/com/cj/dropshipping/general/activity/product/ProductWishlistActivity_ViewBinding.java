/*
 * Binds ProductWishlistActivity's views with ButterKnife and releases them again in unbind. The
 * constructor looks up each required view by id, stores seven of them in the activity's fields and
 * attaches debounced click listeners to five. Four of those clicks (enterView, tv_selsectAll,
 * btn_delete, backView) all go to onViewClicked with the tapped view, so that handler must tell
 * them apart by id; filterView calls goFilter instead. The binding must be built after the layout
 * is inflated, and unbind may run only once.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductWishlistActivity_ViewBinding implements Unbinder {
  private ProductWishlistActivity target;

  /**
   * Each Ref field holds a clicked view only so unbind can detach its listener; filterView and
   * backView have no field on the activity, so these refs are the only handle to them.
   */
  private View enterViewRef;
  private View tvSelsectAllRef;
  private View btnDeleteRef;
  private View filterViewRef;
  private View backViewRef;

  @UiThread
  public ProductWishlistActivity_ViewBinding(ProductWishlistActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductWishlistActivity_ViewBinding(final ProductWishlistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is what that error names.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onViewClicked'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewRef = view;
    // DebouncingOnClickListener filters out rapid repeated taps before doClick forwards the tapped
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selsectAll, "field 'tvSelsectAll' and method 'onViewClicked'");
    target.tvSelsectAll = Utils.castView(view, R.id.tv_selsectAll, "field 'tvSelsectAll'", TextView.class);
    tvSelsectAllRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only stored, with no click handler, so they need no ref for unbind.
    target.llayBottom = Utils.findRequiredViewAsType(source, R.id.llay_bottom, "field 'llayBottom'", LinearLayout.class);
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.clearTextImageView = Utils.findRequiredViewAsType(source, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filterView, "method 'goFilter'");
    filterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductWishlistActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
    target.tvSelsectAll = null;
    target.btnDelete = null;
    target.llayBottom = null;
    target.emptyLabelView = null;
    target.searchInputView = null;
    target.clearTextImageView = null;

    // The listeners capture the activity, so clearing them stops the views from keeping it
    // reachable.
    enterViewRef.setOnClickListener(null);
    enterViewRef = null;
    tvSelsectAllRef.setOnClickListener(null);
    tvSelsectAllRef = null;
    btnDeleteRef.setOnClickListener(null);
    btnDeleteRef = null;
    filterViewRef.setOnClickListener(null);
    filterViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
