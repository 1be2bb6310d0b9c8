/*
 * Connects ProductCommentHelper's view fields to views found under a root view and clears them
 * again on unbind. The constructor does all the lookups at once, and unbind may run only once per
 * instance.
 */
package com.cj.dropshipping.general.activity.product.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;

public class ProductCommentHelper_ViewBinding implements Unbinder {
  private ProductCommentHelper target;

  @UiThread
  public ProductCommentHelper_ViewBinding(ProductCommentHelper target, View source) {
    this.target = target;

    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.commentCountView, "field 'commentCountView'", TextView.class);
    target.commentLabelCountView = Utils.findRequiredViewAsType(source, R.id.commentLabelCountView, "field 'commentLabelCountView'", TextView.class);
    target.commentRatingBarView = Utils.findRequiredViewAsType(source, R.id.commentRatingBarView, "field 'commentRatingBarView'", RatingBar.class);
    target.emptyCommentLayout = Utils.findRequiredViewAsType(source, R.id.emptyCommentLayout, "field 'emptyCommentLayout'", LinearLayout.class);
    target.userCommentLayout = Utils.findRequiredViewAsType(source, R.id.userCommentLayout, "field 'userCommentLayout'", LinearLayout.class);
    target.userCommentNameView = Utils.findRequiredViewAsType(source, R.id.userCommentNameView, "field 'userCommentNameView'", TextView.class);
    target.commentUserImageView = Utils.findRequiredViewAsType(source, R.id.commentUserImageView, "field 'commentUserImageView'", CommonAvatarView.class);
    target.userCommentContentView = Utils.findRequiredViewAsType(source, R.id.userCommentContentView, "field 'userCommentContentView'", TextView.class);
    target.userCommentDateView = Utils.findRequiredViewAsType(source, R.id.userCommentDateView, "field 'userCommentDateView'", TextView.class);
    target.userRatingBarView = Utils.findRequiredViewAsType(source, R.id.userRatingBarView, "field 'userRatingBarView'", RatingBar.class);
    target.checkAllCommentView = Utils.findRequiredViewAsType(source, R.id.checkAllCommentView, "field 'checkAllCommentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentHelper target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the helper keeps no references to the view tree after teardown; any
    // later use of these fields in the helper meets null.
    target.commentCountView = null;
    target.commentLabelCountView = null;
    target.commentRatingBarView = null;
    target.emptyCommentLayout = null;
    target.userCommentLayout = null;
    target.userCommentNameView = null;
    target.commentUserImageView = null;
    target.userCommentContentView = null;
    target.userCommentDateView = null;
    target.userRatingBarView = null;
    target.checkAllCommentView = null;
  }
}
