/*
 * Finds the image and two label views of a ConnectVariantDetailActivity, stores them in its
 * fields, and routes taps on the authorize view to onAuth through a debouncing listener. Each
 * lookup is required and fails with an exception when the id is absent. unbind clears the fields,
 * detaches the listener and throws if called twice.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ConnectVariantDetailActivity_ViewBinding implements Unbinder {
  private ConnectVariantDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener. The activity has no field for this view.
   */
  private View authorizeView;

  @UiThread
  public ConnectVariantDetailActivity_ViewBinding(ConnectVariantDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectVariantDetailActivity_ViewBinding(final ConnectVariantDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
    target.packedView = Utils.findRequiredViewAsType(source, R.id.packedView, "field 'packedView'", TextView.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authorizeView, "method 'onAuth'");
    authorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectVariantDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageView = null;
    target.packedView = null;
    target.connectView = null;

    // Removing the listener drops its captured reference to the activity.
    authorizeView.setOnClickListener(null);
    authorizeView = null;
  }
}
