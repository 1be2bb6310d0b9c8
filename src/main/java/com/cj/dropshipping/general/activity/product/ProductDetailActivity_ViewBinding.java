/*
 * Binds the views of a product detail screen to fields of ProductDetailActivity and routes their
 * clicks to its handler methods. The constructor looks up each view by resource id under a root
 * view, casts it where the field needs a specific type, and attaches a debouncing click listener
 * to each clickable view. Views that carry a listener are also kept in private fields of this
 * binder so that unbind() can detach them later. unbind() may run once per binder: it nulls every
 * activity field it set, then removes every listener it attached.
 */
package com.cj.dropshipping.general.activity.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Holds the activity and the clickable views between construction and unbind(); the activity's
 * view fields are assigned here, not declared here.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private ProductDetailActivity target;

  /**
   * Each private View field below keeps a view that received a click listener, so unbind() can
   * call setOnClickListener(null) on it without going back through the activity.
   */
  private View btnViewVideo;

  private View btnViewPicture;

  private View addToCart;

  private View listView;

  private View listView2;

  private View titleProductView;

  private View collectImageView;

  private View titleDescriptionView;

  private View productReviewsLayout;

  private View chatLayout;

  private View backView;

  private View shareView;

  private View commentCountImageView;

  private View commentCountView;

  private View onSelectCountryLayout;

  private View shoppingMethodLayout;

  private View productDetailLayout;

  private View productConsultationLayout;

  private View productStyleTypeLayout;

  private View addFirstCommentView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and fail.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for every id under source; all lookups are required, so a layout missing any of these
   * ids makes construction fail before the remaining views are bound.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text names the
    // field in the exception thrown when the view is absent or has the wrong type.
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.storeLayout, "field 'storeLayout'", ConstraintLayout.class);
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.listCountView = Utils.findRequiredViewAsType(source, R.id.listCountView, "field 'listCountView'", TextView.class);
    // The description names both the field and the handler because this one view feeds the field
    // and the click handler; it is only used in the error message.
    view = Utils.findRequiredView(source, R.id.btn_view_video, "field 'btn_view_video' and method 'onVideoViewBtnClick'");
    // castView checks the found view against RadioButton; the untyped reference in view is what
    // the listener is attached to and what is kept for unbind().
    target.btn_view_video = Utils.castView(view, R.id.btn_view_video, "field 'btn_view_video'", RadioButton.class);
    btnViewVideo = view;
    // DebouncingOnClickListener calls doClick only for a click that is not part of a burst, so
    // rapid repeat taps do not run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, unlike most handlers here, which take no argument.
        target.onVideoViewBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_picture, "field 'btn_view_picture' and method 'onPictureViewBtnClick'");
    target.btn_view_picture = Utils.castView(view, R.id.btn_view_picture, "field 'btn_view_picture'", RadioButton.class);
    btnViewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPictureViewBtnClick(p0);
      }
    });
    target.imageBannerView = Utils.findRequiredViewAsType(source, R.id.imageBannerView, "field 'imageBannerView'", Banner.class);
    // The resource id video_picture_banner differs from the field name videoBanner; the
    // description text uses the field name.
    target.videoBanner = Utils.findRequiredViewAsType(source, R.id.video_picture_banner, "field 'videoBanner'", VideoBanner.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.productNameView, "field 'productNameView'", TextView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.productPriceView, "field 'productPriceView'", TextView.class);
    target.originPriceView = Utils.findRequiredViewAsType(source, R.id.originPriceView, "field 'originPriceView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", NestedScrollView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLineView = Utils.findRequiredView(source, R.id.titleLineView, "field 'titleLineView'");
    target.titleStatusBarLayout = Utils.findRequiredView(source, R.id.titleStatusBarLayout, "field 'titleStatusBarLayout'");
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.descriptionWebView, "field 'descriptionWebView'", WebView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The binder's own addToCart field has the same name as the activity's field but holds an
    // untyped View; the activity's copy is cast to TextView.
    view = Utils.findRequiredView(source, R.id.addToCart, "field 'addToCart' and method 'onAddToCartClick'");
    target.addToCart = Utils.castView(view, R.id.addToCart, "field 'addToCart'", TextView.class);
    addToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAddToCartClick takes no argument, so the clicked view p0 is dropped.
        target.onAddToCartClick();
      }
    });
    // listView and, below, listView2 both call goList(), so either view opens the same action and
    // goList cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'goList'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", TextView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goList();
      }
    });
    view = Utils.findRequiredView(source, R.id.listView2, "field 'listView2' and method 'goList'");
    target.listView2 = Utils.castView(view, R.id.listView2, "field 'listView2'", TextView.class);
    listView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goList();
      }
    });
    // titleProductView and titleDescriptionView share onScrollAimView and pass the clicked view,
    // so the handler has to compare p0 against its fields to pick where to scroll.
    view = Utils.findRequiredView(source, R.id.titleProductView, "field 'titleProductView' and method 'onScrollAimView'");
    target.titleProductView = Utils.castView(view, R.id.titleProductView, "field 'titleProductView'", TextView.class);
    titleProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollAimView(p0);
      }
    });
    // The same collectImageView is stored in the activity as an ImageView and here as a View; both
    // references are cleared in unbind().
    view = Utils.findRequiredView(source, R.id.collectImageView, "field 'collectImageView' and method 'onCollectProduct'");
    target.collectImageView = Utils.castView(view, R.id.collectImageView, "field 'collectImageView'", ImageView.class);
    collectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleDescriptionView, "field 'titleDescriptionView' and method 'onScrollAimView'");
    target.titleDescriptionView = Utils.castView(view, R.id.titleDescriptionView, "field 'titleDescriptionView'", TextView.class);
    titleDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollAimView(p0);
      }
    });
    // From here to the next listener, views are only looked up and assigned; none of them get a
    // click handler, so unbind() only nulls them.
    target.shippingMethodView = Utils.findRequiredViewAsType(source, R.id.shippingMethodView, "field 'shippingMethodView'", TextView.class);
    target.countrySelectView = Utils.findRequiredViewAsType(source, R.id.countrySelectView, "field 'countrySelectView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.messageImageView, "field 'messageImageView'", ImageView.class);
    target.messageLabelView = Utils.findRequiredViewAsType(source, R.id.messageLabelView, "field 'messageLabelView'", TextView.class);
    target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.relatedRecyclerView, "field 'relatedRecyclerView'", RecyclerView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", FrameLayout.class);
    target.productConsultationTextView = Utils.findRequiredViewAsType(source, R.id.productConsultationTextView, "field 'productConsultationTextView'", TextView.class);
    target.productReviewsTextView = Utils.findRequiredViewAsType(source, R.id.productReviewsTextView, "field 'productReviewsTextView'", TextView.class);
    // The id fl_cart is bound to the field cartLayout, so renaming the layout id means changing
    // this line rather than the field.
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.fl_cart, "field 'cartLayout'", FrameLayout.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.onShowShippingPrice = Utils.findRequiredView(source, R.id.onShowShippingPrice, "field 'onShowShippingPrice'");
    target.totalShippingPriceView = Utils.findRequiredViewAsType(source, R.id.totalShippingPriceView, "field 'totalShippingPriceView'", TextView.class);
    target.freeShippingLogoView = Utils.findRequiredViewAsType(source, R.id.freeShippingLogoView, "field 'freeShippingLogoView'", ImageView.class);
    // productReviewsLayout needs no cast because the activity field is a plain View; the same
    // reference goes to both the activity and the binder's field.
    view = Utils.findRequiredView(source, R.id.productReviewsLayout, "field 'productReviewsLayout' and method 'goProduceReviewDetail'");
    target.productReviewsLayout = view;
    productReviewsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goProduceReviewDetail();
      }
    });
    target.importantInformationLayout = Utils.findRequiredView(source, R.id.importantInformationLayout, "field 'importantInformationLayout'");
    target.importantInformationShadowView = Utils.findRequiredView(source, R.id.importantInformationShadowView, "field 'importantInformationShadowView'");
    target.materialView = Utils.findRequiredViewAsType(source, R.id.materialView, "field 'materialView'", TextView.class);
    target.packageSizeLabelView = Utils.findRequiredViewAsType(source, R.id.packageSizeLabelView, "field 'packageSizeLabelView'", TextView.class);
    target.packageSizeView1 = Utils.findRequiredViewAsType(source, R.id.packageSizeView1, "field 'packageSizeView1'", TextView.class);
    target.packageSizeView2 = Utils.findRequiredViewAsType(source, R.id.packageSizeView2, "field 'packageSizeView2'", TextView.class);
    // chatLayout is cast to LinearLayout for the activity, while the binder keeps it as a View for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.chatLayout, "field 'chatLayout' and method 'onChat'");
    target.chatLayout = Utils.castView(view, R.id.chatLayout, "field 'chatLayout'", LinearLayout.class);
    chatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    target.listCountLayout = Utils.findRequiredView(source, R.id.listCountLayout, "field 'listCountLayout'");
    target.privateProductTipsView = Utils.findRequiredViewAsType(source, R.id.privateProductTipsView, "field 'privateProductTipsView'", TextView.class);
    // backView routes to onBack(), which takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.backView, "field 'backView' and method 'onBack'");
    target.backView = Utils.castView(view, R.id.backView, "field 'backView'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareView, "field 'shareView' and method 'onShowShareView'");
    target.shareView = Utils.castView(view, R.id.shareView, "field 'shareView'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowShareView();
      }
    });
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cartView, "field 'cartView'", ImageView.class);
    target.collectResultLayout = Utils.findRequiredView(source, R.id.collectResultLayout, "field 'collectResultLayout'");
    target.collectResultImageView = Utils.findRequiredViewAsType(source, R.id.collectResultImageView, "field 'collectResultImageView'", ImageView.class);
    target.collectResultView = Utils.findRequiredViewAsType(source, R.id.collectResultView, "field 'collectResultView'", TextView.class);
    target.selectTypeResultView = Utils.findRequiredViewAsType(source, R.id.selectTypeResultView, "field 'selectTypeResultView'", TextView.class);
    target.productDetailLabelView = Utils.findRequiredViewAsType(source, R.id.productDetailLabelView, "field 'productDetailLabelView'", TextView.class);
    // This view is bound only for its click handler: no activity field receives it, so the
    // binder's field is the only reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.commentCountImageView, "method 'onScrollToComment'");
    commentCountImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToComment();
      }
    });
    // commentCountView and commentCountImageView both call onScrollToComment(), so tapping the
    // count text or its icon has the same effect.
    view = Utils.findRequiredView(source, R.id.commentCountView, "method 'onScrollToComment'");
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.onSelectCountryLayout, "method 'onSelectCountry'");
    onSelectCountryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountry();
      }
    });
    // The id shoppingMethodLayout is wired to onShippingMethod(); the id and handler names differ,
    // so search by the id when tracing this click.
    view = Utils.findRequiredView(source, R.id.shoppingMethodLayout, "method 'onShippingMethod'");
    shoppingMethodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.productDetailLayout, "method 'goProductDetailLayout'");
    productDetailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goProductDetailLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.productConsultationLayout, "method 'onProductConsultationLayout'");
    productConsultationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductConsultationLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.productStyleTypeLayout, "method 'onProductStyle'");
    productStyleTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductStyle();
      }
    });
    // addFirstCommentView is the last required lookup; since every lookup throws when missing,
    // reaching the end means every listed view was found.
    view = Utils.findRequiredView(source, R.id.addFirstCommentView, "method 'onAddFirstComment'");
    addFirstCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFirstComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the activity can still be reached after this.target is
    // nulled on the next lines.
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the now-null
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the cleanup steps means a call made while cleanup is still running also hits
    // the check above.
    this.target = null;

    // Every activity field assigned in the constructor is reset, so the activity holds no view
    // references after unbinding; code in the activity that reads these fields afterward will see
    // null.
    target.storeLayout = null;
    target.spaceView = null;
    target.listCountView = null;
    target.btn_view_video = null;
    target.btn_view_picture = null;
    target.imageBannerView = null;
    target.videoBanner = null;
    target.productNameView = null;
    target.productPriceView = null;
    target.originPriceView = null;
    target.refreshLayout = null;
    target.refreshScrollView = null;
    target.titleLayout = null;
    target.titleLineView = null;
    target.titleStatusBarLayout = null;
    target.descriptionWebView = null;
    target.tv_count = null;
    target.addToCart = null;
    target.listView = null;
    target.listView2 = null;
    target.titleProductView = null;
    target.collectImageView = null;
    target.titleDescriptionView = null;
    target.shippingMethodView = null;
    target.countrySelectView = null;
    target.tabLayout = null;
    target.messageImageView = null;
    target.messageLabelView = null;
    target.relatedRecyclerView = null;
    target.imageLayout = null;
    target.productConsultationTextView = null;
    target.productReviewsTextView = null;
    target.cartLayout = null;
    target.bottomLayout = null;
    target.onShowShippingPrice = null;
    target.totalShippingPriceView = null;
    target.freeShippingLogoView = null;
    target.productReviewsLayout = null;
    target.importantInformationLayout = null;
    target.importantInformationShadowView = null;
    target.materialView = null;
    target.packageSizeLabelView = null;
    target.packageSizeView1 = null;
    target.packageSizeView2 = null;
    target.chatLayout = null;
    target.listCountLayout = null;
    target.privateProductTipsView = null;
    target.backView = null;
    target.shareView = null;
    target.cartView = null;
    target.collectResultLayout = null;
    target.collectResultImageView = null;
    target.collectResultView = null;
    target.selectTypeResultView = null;
    target.productDetailLabelView = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target, before the binder forgets the view.
    btnViewVideo.setOnClickListener(null);
    btnViewVideo = null;
    btnViewPicture.setOnClickListener(null);
    btnViewPicture = null;
    addToCart.setOnClickListener(null);
    addToCart = null;
    listView.setOnClickListener(null);
    listView = null;
    listView2.setOnClickListener(null);
    listView2 = null;
    titleProductView.setOnClickListener(null);
    titleProductView = null;
    collectImageView.setOnClickListener(null);
    collectImageView = null;
    titleDescriptionView.setOnClickListener(null);
    titleDescriptionView = null;
    productReviewsLayout.setOnClickListener(null);
    productReviewsLayout = null;
    chatLayout.setOnClickListener(null);
    chatLayout = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentCountImageView.setOnClickListener(null);
    commentCountImageView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    onSelectCountryLayout.setOnClickListener(null);
    onSelectCountryLayout = null;
    shoppingMethodLayout.setOnClickListener(null);
    shoppingMethodLayout = null;
    productDetailLayout.setOnClickListener(null);
    productDetailLayout = null;
    productConsultationLayout.setOnClickListener(null);
    productConsultationLayout = null;
    productStyleTypeLayout.setOnClickListener(null);
    productStyleTypeLayout = null;
    // Every view that received a listener in the constructor appears once in this block; a view
    // wired there without a matching pair of lines here would keep its listener.
    addFirstCommentView.setOnClickListener(null);
    addFirstCommentView = null;
  }
}
