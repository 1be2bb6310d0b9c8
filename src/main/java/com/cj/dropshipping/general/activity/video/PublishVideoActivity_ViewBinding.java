/*
 * Binds views from PublishVideoActivity's layout to that activity's fields and routes clicks on
 * eight views to its handler methods, through ButterKnife's Unbinder contract. The constructor
 * looks up each required view under the source view, casts it into the matching target field and
 * attaches a debouncing click listener that calls the handler. Each clickable view is also kept in
 * a field of its own, so that unbind can detach its listener later. unbind may run only once; it
 * nulls the activity's bound fields and the kept views, and a second call throws.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks the bindings as
   * already released.
   */
  private PublishVideoActivity target;

  /**
   * Keeps the clickable view only so that unbind can remove its listener; the seven fields below
   * follow the same pattern.
   */
  private View view7f090a34;

  private View view7f0905cc;

  private View view7f090180;

  private View view7f090270;

  private View view7f090087;

  private View view7f090086;

  private View view7f09064a;

  private View view7f09026e;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be in place,
    // since every lookup below is a required one.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.videoPreviewView, "field 'videoPreviewView' and method 'onVideoPreView'");
    target.videoPreviewView = Utils.castView(view, R.id.videoPreviewView, "field 'videoPreviewView'", ImageView.class);
    view7f090a34 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoPreView();
      }
    });
    // Field-only binding: this view gets no click listener and no kept reference, so unbind only
    // nulls the activity field.
    target.productIntroduceInputView = Utils.findRequiredViewAsType(source, R.id.productIntroduceInputView, "field 'productIntroduceInputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.originLayout, "field 'originLayout' and method 'onOriginSelect'");
    target.originLayout = Utils.castView(view, R.id.originLayout, "field 'originLayout'", LinearLayout.class);
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.categorySelectLayout, "field 'categorySelectLayout' and method 'onCategorySelect'");
    target.categorySelectLayout = Utils.castView(view, R.id.categorySelectLayout, "field 'categorySelectLayout'", LinearLayout.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelect();
      }
    });
    target.productNameInputView = Utils.findRequiredViewAsType(source, R.id.productNameInputView, "field 'productNameInputView'", EditText.class);
    target.productLinkInputView = Utils.findRequiredViewAsType(source, R.id.productLinkInputView, "field 'productLinkInputView'", EditText.class);
    target.originNameView = Utils.findRequiredViewAsType(source, R.id.originNameView, "field 'originNameView'", TextView.class);
    target.categoryNameView = Utils.findRequiredViewAsType(source, R.id.categoryNameView, "field 'categoryNameView'", TextView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.newVideoPublishBottomLayout = Utils.findRequiredViewAsType(source, R.id.newVideoPublishBottomLayout, "field 'newVideoPublishBottomLayout'", LinearLayout.class);
    // A click on this bottom layout calls onPublish, the same handler that publishLayout uses
    // further down.
    view = Utils.findRequiredView(source, R.id.draftsVideoPublishBottomLayout, "field 'draftsVideoPublishBottomLayout' and method 'onPublish'");
    target.draftsVideoPublishBottomLayout = Utils.castView(view, R.id.draftsVideoPublishBottomLayout, "field 'draftsVideoPublishBottomLayout'", LinearLayout.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.afterPublishSelectOperateSelectView, "field 'afterPublishSelectOperateSelectView' and method 'onAfterPublishOperate'");
    target.afterPublishSelectOperateSelectView = Utils.castView(view, R.id.afterPublishSelectOperateSelectView, "field 'afterPublishSelectOperateSelectView'", ImageView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onAfterPublishOperate can tell this image apart from
        // afterPublishOperateView, which shares the handler.
        target.onAfterPublishOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterPublishOperateView, "field 'afterPublishOperateView' and method 'onAfterPublishOperate'");
    target.afterPublishOperateView = Utils.castView(view, R.id.afterPublishOperateView, "field 'afterPublishOperateView'", TextView.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAfterPublishOperate(p0);
      }
    });
    // Bound for clicks only; the activity has no field for this view, so unbind just clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.publishLayout, "method 'onPublish'");
    view7f09064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.draftsLayout, "method 'saveAsDrafts'");
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAsDrafts();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so that these fields and listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    // A second unbind reaches this line with target already null and fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so any later unbind call takes the throwing branch
    // above.
    this.target = null;

    target.videoPreviewView = null;
    target.productIntroduceInputView = null;
    target.originLayout = null;
    target.categorySelectLayout = null;
    target.productNameInputView = null;
    target.productLinkInputView = null;
    target.originNameView = null;
    target.categoryNameView = null;
    target.normalContentView = null;
    target.newVideoPublishBottomLayout = null;
    target.draftsVideoPublishBottomLayout = null;
    target.afterPublishSelectOperateSelectView = null;
    target.afterPublishOperateView = null;

    // Each anonymous listener holds the final target activity; removing the listeners means these
    // views no longer keep the activity reachable through them.
    view7f090a34.setOnClickListener(null);
    view7f090a34 = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
  }
}
