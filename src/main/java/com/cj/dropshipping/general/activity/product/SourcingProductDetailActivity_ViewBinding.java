/*
 * Looks up the views of SourcingProductDetailActivity's layout with ButterKnife and stores them in
 * the activity's fields. It wires six of them to the activity's handler methods through debouncing
 * click listeners. The constructor does all the binding, and unbind undoes it once. The click
 * views are also kept in this object's own fields so that unbind can detach their listeners after
 * the activity's fields are cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.video.VideoBanner;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SourcingProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live. Unbind sets it to null, and unbind checks that
   * null to know the bindings are already cleared.
   */
  private SourcingProductDetailActivity target;

  /**
   * This field and the five View fields below keep each view that has a click listener, so unbind
   * can remove the listener without reading the activity's fields.
   */
  private View btnViewVideoView;

  private View btnViewPictureView;

  private View sourcingAddView;

  private View typeSelectLayout;

  private View collectImageView;

  private View backView;

  @UiThread
  public SourcingProductDetailActivity_ViewBinding(SourcingProductDetailActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be found.
    // The activity's layout must already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourcingProductDetailActivity_ViewBinding(final SourcingProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted string names the field in that error, so each id used here must stay
    // in the layout with a matching view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", NestedScrollView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLineView = Utils.findRequiredView(source, R.id.titleLineView, "field 'titleLineView'");
    target.titleStatusBarLayout = Utils.findRequiredView(source, R.id.titleStatusBarLayout, "field 'titleStatusBarLayout'");
    target.imageBannerView = Utils.findRequiredViewAsType(source, R.id.imageBannerView, "field 'imageBannerView'", Banner.class);
    target.videoBanner = Utils.findRequiredViewAsType(source, R.id.video_picture_banner, "field 'videoBanner'", VideoBanner.class);
    // A view that is both a field and a click target is found once as a plain View, then cast into
    // the activity field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_view_video, "field 'btn_view_video' and method 'onVideoViewBtnClick'");
    target.btn_view_video = Utils.castView(view, R.id.btn_view_video, "field 'btn_view_video'", RadioButton.class);
    btnViewVideoView = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier click is
    // still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The video and picture handlers receive the clicked view. The other handlers take no
        // argument.
        target.onVideoViewBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_picture, "field 'btn_view_picture' and method 'onPictureViewBtnClick'");
    target.btn_view_picture = Utils.castView(view, R.id.btn_view_picture, "field 'btn_view_picture'", RadioButton.class);
    btnViewPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPictureViewBtnClick(clickedView);
      }
    });
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.productNameView, "field 'productNameView'", TextView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.productPriceView, "field 'productPriceView'", TextView.class);
    target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.relatedRecyclerView, "field 'relatedRecyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.sourcingAddView, "field 'sourcingAddView' and method 'addSourcing'");
    target.sourcingAddView = Utils.castView(view, R.id.sourcingAddView, "field 'sourcingAddView'", TextView.class);
    sourcingAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addSourcing();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelectLayout, "field 'typeSelectLayout' and method 'onTypeSelect'");
    // The type selector is stored as a plain View with no cast, because the activity field is
    // declared as View.
    target.typeSelectLayout = view;
    typeSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTypeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectImageView, "field 'collectImageView' and method 'onCollectProduct'");
    target.collectImageView = Utils.castView(view, R.id.collectImageView, "field 'collectImageView'", ImageView.class);
    collectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollectProduct();
      }
    });
    target.emptyBannerView = Utils.findRequiredViewAsType(source, R.id.emptyBannerView, "field 'emptyBannerView'", ImageView.class);
    target.typeSelectView = Utils.findRequiredViewAsType(source, R.id.typeSelectView, "field 'typeSelectView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backView, "field 'backView' and method 'onBack'");
    target.backView = Utils.castView(view, R.id.backView, "field 'backView'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    // The remaining views are only stored in fields and get no listeners.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.collectResultLayout = Utils.findRequiredView(source, R.id.collectResultLayout, "field 'collectResultLayout'");
    target.collectResultImageView = Utils.findRequiredViewAsType(source, R.id.collectResultImageView, "field 'collectResultImageView'", ImageView.class);
    target.collectResultView = Utils.findRequiredViewAsType(source, R.id.collectResultView, "field 'collectResultView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcingProductDetailActivity target = this.target;
    // Reading the target into a local and clearing it first means any later call fails here,
    // before touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, so the activity holds no view references once
    // unbind returns.
    target.refreshLayout = null;
    target.refreshScrollView = null;
    target.titleLayout = null;
    target.titleLineView = null;
    target.titleStatusBarLayout = null;
    target.imageBannerView = null;
    target.videoBanner = null;
    target.btn_view_video = null;
    target.btn_view_picture = null;
    target.productNameView = null;
    target.productPriceView = null;
    target.relatedRecyclerView = null;
    target.tabLayout = null;
    target.sourcingAddView = null;
    target.typeSelectLayout = null;
    target.collectImageView = null;
    target.emptyBannerView = null;
    target.typeSelectView = null;
    target.backView = null;
    target.spaceView = null;
    target.collectResultLayout = null;
    target.collectResultImageView = null;
    target.collectResultView = null;

    // Each listener is removed before its reference is dropped, so a click after unbind cannot
    // call into the cleared activity.
    btnViewVideoView.setOnClickListener(null);
    btnViewVideoView = null;
    btnViewPictureView.setOnClickListener(null);
    btnViewPictureView = null;
    sourcingAddView.setOnClickListener(null);
    sourcingAddView = null;
    typeSelectLayout.setOnClickListener(null);
    typeSelectLayout = null;
    collectImageView.setOnClickListener(null);
    collectImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
