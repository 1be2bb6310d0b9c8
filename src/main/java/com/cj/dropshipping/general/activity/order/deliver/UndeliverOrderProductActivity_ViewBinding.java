/*
 * Connects the activity's annotated fields and handlers to views found under a root view, and
 * disconnects them again. The constructor looks up each required view, casts it and stores it in
 * the target's field. It also adds listeners: the search field's editor action calls onSearch.
 * Clicks on onDellView call onDell, and clicks on either select-all view call onSelectAll, through
 * debouncing click listeners. The four view fields keep the views that have listeners, so unbind
 * can remove those listeners and null the target's fields. unbind may run only once.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class UndeliverOrderProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UndeliverOrderProductActivity target;

  private View view2131298000;

  private View view2131297707;

  private View view2131298032;

  private View view2131298033;

  @UiThread
  public UndeliverOrderProductActivity_ViewBinding(UndeliverOrderProductActivity target) {
    // Uses the window's decor view as the root, so all lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndeliverOrderProductActivity_ViewBinding(final UndeliverOrderProductActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an IllegalStateException naming the field if the view
    // is missing or of the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.searchInputView, "field 'searchInputView' and method 'onSearch'");
    target.searchInputView = Utils.castView(view, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    view2131298000 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The editor action's arguments are ignored. Every action on the field runs the search and
        // is reported as handled.
        return target.onSearch();
      }
    });
    target.clearTextImageView = Utils.findRequiredViewAsType(source, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.totalAmountView, "field 'totalAmountView'", TextView.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.bottomOperateLayout = Utils.findRequiredViewAsType(source, R.id.bottomOperateLayout, "field 'bottomOperateLayout'", FrameLayout.class);
    target.amountLayoutView = Utils.findRequiredViewAsType(source, R.id.amountLayoutView, "field 'amountLayoutView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onDellView, "field 'onDellView' and method 'onDell'");
    target.onDellView = Utils.castView(view, R.id.onDellView, "field 'onDellView'", TextView.class);
    view2131297707 = view;
    // Debouncing listeners drop repeated taps that come in quick succession, so a fast double tap
    // does not send the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDell();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllImageView, "field 'selectAllImageView' and method 'onSelectAll'");
    target.selectAllImageView = Utils.castView(view, R.id.selectAllImageView, "field 'selectAllImageView'", ImageView.class);
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    // The select-all label has no field and only a click handler, so tapping either the label or
    // the image toggles the selection.
    view = Utils.findRequiredView(source, R.id.selectAllLabelView, "method 'onSelectAll'");
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UndeliverOrderProductActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.searchInputView = null;
    target.clearTextImageView = null;
    target.totalAmountView = null;
    target.emptyImageView = null;
    target.bottomOperateLayout = null;
    target.amountLayoutView = null;
    target.onDellView = null;
    target.selectAllImageView = null;

    ((TextView) view2131298000).setOnEditorActionListener(null);
    view2131298000 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
  }
}
