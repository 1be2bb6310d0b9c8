/*
 * Connects an IndexFragment to the views of its inflated layout and routes their taps to the
 * fragment's handler methods. The constructor does all the work at once. It looks up 22 views by
 * id and stores each in a field of the fragment. It then finds 20 clickable views, attaches a
 * listener to each that calls a fragment method, and keeps each of those views in a field of this
 * class. unbind later reverses both steps and may be called only once per binding.
 */
package com.cj.dropshipping.general.fragment.index;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and unbind uses a
   * null value here to detect a second call.
   */
  private IndexFragment target;

  /**
   * This field and the 19 like it hold the clickable views only so unbind can remove their
   * listeners; nothing else reads them.
   */
  private View view7f0903c7;

  private View view7f0903c6;

  private View view7f090402;

  private View view7f090403;

  private View view7f0906d0;

  private View view7f0906d7;

  private View view7f0906cf;

  private View view7f0906d6;

  private View view7f090779;

  private View view7f090773;

  private View view7f09077c;

  private View view7f090781;

  private View view7f090778;

  private View view7f090772;

  private View view7f090780;

  private View view7f09077b;

  private View view7f090552;

  private View view7f090550;

  private View view7f09054d;

  private View view7f09054c;

  /**
   * Must run on the main thread with source being the fragment's inflated root view. Every id used
   * below must exist under source, or the lookup throws and the fragment is left partly bound.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same lookup, store and listener steps repeat in order
    // for all 20 views.
    View view;
    // findRequiredView returns a plain View; the AsType variant used on the next lines also casts
    // to the given class and fails with the quoted field name if the view has another type.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field \'spaceView\'");
    target.bannerHistoryLayout = Utils.findRequiredView(source, R.id.bannerHistoryLayout, "field \'bannerHistoryLayout\'");
    target.indexBannerView = Utils.findRequiredViewAsType(source, R.id.indexBannerView, "field \'indexBannerView\'", Banner.class);
    target.trendingProduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.trendingProduceRecyclerView, "field \'trendingProduceRecyclerView\'", RecyclerView.class);
    target.hotCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotCategoryRecyclerView, "field \'hotCategoryRecyclerView\'", RecyclerView.class);
    target.cheapProduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.cheapProduceRecyclerView, "field \'cheapProduceRecyclerView\'", RecyclerView.class);
    target.bannerHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerHistoryRecyclerView, "field \'bannerHistoryRecyclerView\'", RecyclerView.class);
    target.cheapProductLayout = Utils.findRequiredViewAsType(source, R.id.cheapProductLayout, "field \'cheapProductLayout\'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'refreshLayout\'", SmartRefreshLayout.class);
    target.bannerBgView = Utils.findRequiredViewAsType(source, R.id.bannerBgView, "field \'bannerBgView\'", ImageView.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field \'refreshScrollView\'", NestedScrollView.class);
    // Only the ViewStub placeholder is bound here; any layout it inflates later is not looked up
    // by this class.
    target.vsWalletAdv = Utils.findRequiredViewAsType(source, R.id.vs_wallet_adv, "field \'vsWalletAdv\'", ViewStub.class);
    target.searchStickBaseLayout = Utils.findRequiredView(source, R.id.searchStickBaseLayout, "field \'searchStickBaseLayout\'");
    target.spaceStickView = Utils.findRequiredView(source, R.id.spaceStickView, "field \'spaceStickView\'");
    target.vsEmailNotVerify = Utils.findRequiredViewAsType(source, R.id.vs_email_not_verify, "field \'vsEmailNotVerify\'", ViewStub.class);
    target.videoProductImageView = Utils.findRequiredViewAsType(source, R.id.videoProductImageView, "field \'videoProductImageView\'", ImageView.class);
    target.newProductImageView = Utils.findRequiredViewAsType(source, R.id.newProductImageView, "field \'newProductImageView\'", ImageView.class);
    target.overseaProductImageView = Utils.findRequiredViewAsType(source, R.id.overseaProductImageView, "field \'overseaProductImageView\'", ImageView.class);
    target.categoryProductImageView = Utils.findRequiredViewAsType(source, R.id.categoryProductImageView, "field \'categoryProductImageView\'", ImageView.class);
    target.cheapProductLayoutBgImageView = Utils.findRequiredViewAsType(source, R.id.cheapProductLayoutBgImageView, "field \'cheapProductLayoutBgImageView\'", ImageView.class);
    target.sortLabelLayout = Utils.findRequiredViewAsType(source, R.id.sortLabelLayout, "field \'sortLabelLayout\'", LinearLayout.class);
    target.sortTypeImageLayout = Utils.findRequiredViewAsType(source, R.id.sortTypeImageLayout, "field \'sortTypeImageLayout\'", LinearLayout.class);
    // The normal view and the "Stick" view bound next both call goCjServiceActivity. The same
    // normal/Stick pairing repeats for goShippingCostCalc, goSearch and onSearchImage, so either
    // copy of a control gives the same result.
    view = Utils.findRequiredView(source, R.id.indexCJServiceView, "method \'goCjServiceActivity\'");
    view7f0903c7 = view;
    // DebouncingOnClickListener passes a click to doClick but drops rapid repeat taps, so a quick
    // double tap runs the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds a reference to target through the final constructor
        // parameter; unbind clears the listener to drop that reference.
        target.goCjServiceActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.indexCJServiceStickView, "method \'goCjServiceActivity\'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCjServiceActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_shipping_cost_calc, "method \'goShippingCostCalc\'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShippingCostCalc();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_shipping_cost_stick_calc, "method \'goShippingCostCalc\'");
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShippingCostCalc();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchInputView, "method \'goSearch\'");
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchStickInputView, "method \'goSearch\'");
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    // onSearchImage takes no argument, unlike the sort and more handlers below, so it cannot tell
    // which of its two views was tapped.
    view = Utils.findRequiredView(source, R.id.searchImageView, "method \'onSearchImage\'");
    view7f0906cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchStickImageView, "method \'onSearchImage\'");
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchImage();
      }
    });
    // Eight views call goSortMoreProduct: four layouts and four label views. Each passes p0, the
    // tapped view, so the fragment can branch on that view; tapping sortNewLabelView, for example,
    // passes that label view rather than sortNewLayout.
    view = Utils.findRequiredView(source, R.id.sortNewLayout, "method \'goSortMoreProduct\'");
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortAllCategoryLayout, "method \'goSortMoreProduct\'");
    view7f090773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortStoreLayout, "method \'goSortMoreProduct\'");
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortVideoLayout, "method \'goSortMoreProduct\'");
    view7f090781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    // The label views get their own listeners. A tap that lands on a label therefore reaches
    // goSortMoreProduct with the label as its argument.
    view = Utils.findRequiredView(source, R.id.sortNewLabelView, "method \'goSortMoreProduct\'");
    view7f090778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortAllCategoryLabelView, "method \'goSortMoreProduct\'");
    view7f090772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortVideoLabelView, "method \'goSortMoreProduct\'");
    view7f090780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortStoreLabelView, "method \'goSortMoreProduct\'");
    view7f09077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSortMoreProduct(p0);
      }
    });
    // Four views share goMoreProduct and pass the tapped view in the same way as the sort handlers
    // above. moreTrendingView, moreRecommendProductView, moreCheapProductView and
    // moreBannerHistory each arrive as a distinct argument.
    view = Utils.findRequiredView(source, R.id.moreTrendingView, "method \'goMoreProduct\'");
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreRecommendProductView, "method \'goMoreProduct\'");
    view7f090550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreCheapProductView, "method \'goMoreProduct\'");
    view7f09054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMoreProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreBannerHistory, "method \'goMoreProduct\'");
    view7f09054c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMoreProduct(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: it clears the fragment's view fields, then detaches and
   * forgets the 20 clickable views. Afterwards the fragment's bound fields are null, so fragment
   * code must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup, so
    // callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the cleanup below, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // The same 22 fields set in the constructor are nulled, so the fragment no longer keeps these
    // views reachable once they are discarded.
    target.spaceView = null;
    target.bannerHistoryLayout = null;
    target.indexBannerView = null;
    target.trendingProduceRecyclerView = null;
    target.hotCategoryRecyclerView = null;
    target.cheapProduceRecyclerView = null;
    target.bannerHistoryRecyclerView = null;
    target.cheapProductLayout = null;
    target.refreshLayout = null;
    target.bannerBgView = null;
    target.refreshScrollView = null;
    target.vsWalletAdv = null;
    target.searchStickBaseLayout = null;
    target.spaceStickView = null;
    target.vsEmailNotVerify = null;
    target.videoProductImageView = null;
    target.newProductImageView = null;
    target.overseaProductImageView = null;
    target.categoryProductImageView = null;
    target.cheapProductLayoutBgImageView = null;
    target.sortLabelLayout = null;
    target.sortTypeImageLayout = null;

    // Each listener is removed before its reference is dropped. A view that outlives the binding
    // then no longer holds a listener that calls back into the fragment. These fields are never
    // null here because a failed constructor leaves no binding to unbind.
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
    view7f090773.setOnClickListener(null);
    view7f090773 = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
    view7f090781.setOnClickListener(null);
    view7f090781 = null;
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
    view7f090772.setOnClickListener(null);
    view7f090772 = null;
    view7f090780.setOnClickListener(null);
    view7f090780 = null;
    view7f09077b.setOnClickListener(null);
    view7f09077b = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    view7f09054d.setOnClickListener(null);
    view7f09054d = null;
    // The last pair ends the cleanup. Every view this class stored now has a null listener, and
    // every reference it held has been released.
    view7f09054c.setOnClickListener(null);
    view7f09054c = null;
  }
}
