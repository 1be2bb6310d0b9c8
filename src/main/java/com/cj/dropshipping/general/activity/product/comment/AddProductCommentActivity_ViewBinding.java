/*
 * Binds AddProductCommentActivity's comment input, edit icon, counter, submit view and rating bar
 * into its fields. It wires the submit view to onSubmitComment and the back view to onBack with
 * debouncing listeners. Unbind nulls those fields and detaches both listeners. A second unbind
 * throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.product.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AddProductCommentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. Unbind uses that null to detect a repeated call.
   */
  private AddProductCommentActivity target;

  /**
   * Kept so unbind can detach the listener from each clickable view.
   */
  private View enterView;

  private View backView;

  @UiThread
  public AddProductCommentActivity_ViewBinding(AddProductCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductCommentActivity_ViewBinding(final AddProductCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.commentInputView = Utils.findRequiredViewAsType(source, R.id.commentInputView, "field 'commentInputView'", EditText.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.editImageView, "field 'editImageView'", ImageView.class);
    target.inputCountView = Utils.findRequiredViewAsType(source, R.id.inputCountView, "field 'inputCountView'", TextView.class);
    // If the id is missing, the lookup fails with a message naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSubmitComment'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitComment();
      }
    });
    target.commentRatingBarView = Utils.findRequiredViewAsType(source, R.id.commentRatingBarView, "field 'commentRatingBarView'", RatingBar.class);
    // The back view has no field on the activity. It is looked up only to attach the onBack click,
    // so it is kept only in this object.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductCommentActivity target = this.target;
    // Clearing the target right after this check makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentInputView = null;
    target.editImageView = null;
    target.inputCountView = null;
    target.enterView = null;
    target.commentRatingBarView = null;

    // Listeners are removed before the references are dropped, so neither view can call into the
    // activity after unbind.
    enterView.setOnClickListener(null);
    enterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
