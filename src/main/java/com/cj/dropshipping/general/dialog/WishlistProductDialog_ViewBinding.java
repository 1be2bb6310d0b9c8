/*
 * Connects the dialog's four clickable views to its onViewClicked handler and releases those
 * connections later. The constructor finds the Facebook, Twitter, close and More views in the
 * given root view, keeps each in a field and gives it a debouncing click listener that passes the
 * clicked view to the target. unbind clears the target and every listener, and may run only once.
 */
package com.cj.dropshipping.general.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class WishlistProductDialog_ViewBinding implements Unbinder {
  private WishlistProductDialog target;

  private View view7f090306;

  private View view7f0909e1;

  private View view7f0901cf;

  private View view7f090553;

  @UiThread
  public WishlistProductDialog_ViewBinding(WishlistProductDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.facebookView, "method 'onViewClicked'");
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterView, "method 'onViewClicked'");
    view7f0909e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImgView, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreView, "method 'onViewClicked'");
    view7f090553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws, which is why callers null their
    // reference after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0909e1.setOnClickListener(null);
    view7f0909e1 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
  }
}
