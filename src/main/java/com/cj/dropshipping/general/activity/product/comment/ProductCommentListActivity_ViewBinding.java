package com.cj.dropshipping.general.activity.product.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

/**
 * Binds the add icon, the empty-state layout and the add-first-comment button into
 * ProductCommentListActivity's fields, with no click listeners. Unbind nulls them. A second unbind
 * throws IllegalStateException because the target is already cleared.
 */
public class ProductCommentListActivity_ViewBinding implements Unbinder {
  private ProductCommentListActivity target;

  @UiThread
  public ProductCommentListActivity_ViewBinding(ProductCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCommentListActivity_ViewBinding(ProductCommentListActivity target, View source) {
    this.target = target;

    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    target.emptyCommentLayout = Utils.findRequiredView(source, R.id.emptyCommentLayout, "field 'emptyCommentLayout'");
    target.addFirstCommentView = Utils.findRequiredViewAsType(source, R.id.addFirstCommentView, "field 'addFirstCommentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentListActivity target = this.target;
    // After the first unbind, target is null, so this throws instead of writing to fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.emptyCommentLayout = null;
    target.addFirstCommentView = null;
  }
}
