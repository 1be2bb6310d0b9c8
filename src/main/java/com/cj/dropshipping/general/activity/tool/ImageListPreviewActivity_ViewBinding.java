/*
 * Connects ImageListPreviewActivity's five view fields to its layout and routes taps on iv_right
 * and iv_back to onViewClicked. onViewClicked tells the two apart by the clicked view's id. Both
 * clickable views are kept in private fields so unbind can remove their listeners after clearing
 * the target's fields. Debounced listeners forward each tap with the view itself.
 */
package com.cj.dropshipping.general.activity.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.PreviewViewPager;

public class ImageListPreviewActivity_ViewBinding implements Unbinder {
  private ImageListPreviewActivity target;

  /**
   * Kept only so unbind can detach the listener on iv_right.
   */
  private View view7f09040a;

  private View view7f0903eb;

  @UiThread
  public ImageListPreviewActivity_ViewBinding(ImageListPreviewActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageListPreviewActivity_ViewBinding(final ImageListPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Bound both as a field and as a click source; the string names both in the error raised if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, since one handler serves both buttons.
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", PreviewViewPager.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0903eb = view;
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
    ImageListPreviewActivity target = this.target;
    // A second unbind fails immediately instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.ivRight = null;
    target.viewPager = null;
    target.mTopLayout = null;
    target.iv_back = null;

    // Detaching the listeners stops the views from holding the activity.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
  }
}
