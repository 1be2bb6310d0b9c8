/*
 * Wires ProductListActivity's view fields and click handlers to views found under a root view, and
 * tears both down on unbind. The constructor finds each view by id and stores it in the matching
 * activity field. For 13 clickable views it also keeps a private reference and attaches a
 * debouncing listener that forwards to an activity method; some of these are click targets only
 * and have no activity field. unbind clears the activity fields, then detaches every listener and
 * drops the private references, and it may run only once.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private ProductListActivity target;

  /**
   * Each ...BoundView field holds a clickable view so unbind can still remove its listener after
   * the activity's own field is nulled, and for views that have no activity field at all.
   */
  private View translateSelectLayoutBoundView;

  private View specialLayoutBoundView;

  private View extraInfoLayoutBoundView;

  private View stationLayoutBoundView;

  private View selectMoneyTypeBoundView;

  private View stockLayoutBoundView;

  private View preSaleLayoutBoundView;

  private View publishMethodLayoutBoundView;

  private View selectWareHouseLayoutBoundView;

  private View selectStoreLayoutBoundView;

  private View selectCategoryLayoutBoundView;

  private View shopifyCollectionLayoutBoundView;

  private View submitViewBoundView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // its window when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it, and those listeners keep the
   * activity reachable from the views until unbind removes them.
   */
  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, because the raw View is needed both for the field
    // assignment and for attaching the listener.
    View view;
    // Display-only fields are looked up and cast in one step; a missing id or a view of another
    // class throws during construction, so the layout must define every id listed here.
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.selectStoreView = Utils.findRequiredViewAsType(source, R.id.selectStoreView, "field 'selectStoreView'", TextView.class);
    target.selectCategoryView = Utils.findRequiredViewAsType(source, R.id.selectCategoryView, "field 'selectCategoryView'", TextView.class);
    // findRequiredView returns a plain View, and the quoted text names both the field and the
    // method for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.translateSelectLayout, "field 'translateSelectLayout' and method 'onSelectTranslate'");
    target.translateSelectLayout = view;
    translateSelectLayoutBoundView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks
    // before doClick forwards to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTranslate();
      }
    });
    target.translateSelectLabelView = Utils.findRequiredViewAsType(source, R.id.translateSelectLabelView, "field 'translateSelectLabelView'", TextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // Fields declared as View are assigned without a cast, so these ids can point at any view
    // class in the layout.
    target.lazadaInputLayout = Utils.findRequiredView(source, R.id.lazadaInputLayout, "field 'lazadaInputLayout'");
    view = Utils.findRequiredView(source, R.id.specialLayout, "field 'specialLayout' and method 'onSpecialOptionInput'");
    target.specialLayout = view;
    specialLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialOptionInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.extraInfoLayout, "field 'extraInfoLayout' and method 'onExtraInfoInput'");
    target.extraInfoLayout = view;
    extraInfoLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.stationLayout, "field 'stationLayout' and method 'onSelectStation'");
    target.stationLayout = view;
    stationLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStation();
      }
    });
    target.ebayLimitLayout = Utils.findRequiredView(source, R.id.ebayLimitLayout, "field 'ebayLimitLayout'");
    target.ebayTotalEditLayout = Utils.findRequiredView(source, R.id.ebayTotalEditLayout, "field 'ebayTotalEditLayout'");
    target.totalBulkPriceChangeInputView = Utils.findRequiredViewAsType(source, R.id.totalBulkPriceChangeInputView, "field 'totalBulkPriceChangeInputView'", EditText.class);
    target.bulkWeightChangeInputView = Utils.findRequiredViewAsType(source, R.id.bulkWeightChangeInputView, "field 'bulkWeightChangeInputView'", EditText.class);
    target.bulkWidthChangeInputView = Utils.findRequiredViewAsType(source, R.id.bulkWidthChangeInputView, "field 'bulkWidthChangeInputView'", EditText.class);
    target.bulkHeightChangeInputView = Utils.findRequiredViewAsType(source, R.id.bulkHeightChangeInputView, "field 'bulkHeightChangeInputView'", EditText.class);
    target.bulkLengthChangeInputView = Utils.findRequiredViewAsType(source, R.id.bulkLengthChangeInputView, "field 'bulkLengthChangeInputView'", EditText.class);
    // This view is both a TextView field and a click target, so it is found as a View first and
    // then cast with castView, which throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.selectMoneyTypeView, "field 'selectMoneyTypeView' and method 'onSelectMoneyType'");
    target.selectMoneyTypeView = Utils.castView(view, R.id.selectMoneyTypeView, "field 'selectMoneyTypeView'", TextView.class);
    selectMoneyTypeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectMoneyType();
      }
    });
    target.lazadaRateUSDView = Utils.findRequiredViewAsType(source, R.id.lazadaRateUSDView, "field 'lazadaRateUSDView'", TextView.class);
    target.totalMoneyTypeLabelView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTypeLabelView, "field 'totalMoneyTypeLabelView'", TextView.class);
    target.specialLabelView = Utils.findRequiredViewAsType(source, R.id.specialLabelView, "field 'specialLabelView'", TextView.class);
    target.shopifyInputLayout = Utils.findRequiredView(source, R.id.shopifyInputLayout, "field 'shopifyInputLayout'");
    target.shopifySelectCollectionView = Utils.findRequiredViewAsType(source, R.id.shopifySelectCollectionView, "field 'shopifySelectCollectionView'", TextView.class);
    target.shopeeTitleRemindLayout = Utils.findRequiredView(source, R.id.shopeeTitleRemindLayout, "field 'shopeeTitleRemindLayout'");
    target.shopifyTitleRemindLayout = Utils.findRequiredView(source, R.id.shopifyTitleRemindLayout, "field 'shopifyTitleRemindLayout'");
    target.shopeeInputLayout = Utils.findRequiredView(source, R.id.shopeeInputLayout, "field 'shopeeInputLayout'");
    // stockLayout and preSaleLayout share onPickSaleType, and the clicked view p0 is passed on so
    // the handler can tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.stockLayout, "field 'stockLayout' and method 'onPickSaleType'");
    target.stockLayout = view;
    stockLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickSaleType(p0);
      }
    });
    // Bound with its own listener instance and its own ...BoundView field, so unbind detaches this
    // one separately from stockLayout.
    view = Utils.findRequiredView(source, R.id.preSaleLayout, "field 'preSaleLayout' and method 'onPickSaleType'");
    target.preSaleLayout = view;
    preSaleLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickSaleType(p0);
      }
    });
    // The lookups do not depend on each other, so their order only decides which missing id is
    // reported first.
    target.totalInvenInputView = Utils.findRequiredViewAsType(source, R.id.totalInvenInputView, "field 'totalInvenInputView'", EditText.class);
    target.totalScrollView = Utils.findRequiredViewAsType(source, R.id.totalScrollView, "field 'totalScrollView'", NestedScrollView.class);
    target.keyBoardAboveView = Utils.findRequiredView(source, R.id.keyBoardAboveView, "field 'keyBoardAboveView'");
    target.selectWareHouseView = Utils.findRequiredViewAsType(source, R.id.selectWareHouseView, "field 'selectWareHouseView'", TextView.class);
    target.storeLocateLayout = Utils.findRequiredView(source, R.id.storeLocateLayout, "field 'storeLocateLayout'");
    target.storeLocateView = Utils.findRequiredViewAsType(source, R.id.storeLocateView, "field 'storeLocateView'", TextView.class);
    target.shadeSelectWareHouseLayoutView = Utils.findRequiredView(source, R.id.shadeSelectWareHouseLayoutView, "field 'shadeSelectWareHouseLayoutView'");
    target.stationView = Utils.findRequiredViewAsType(source, R.id.stationView, "field 'stationView'", TextView.class);
    target.extraInfoLabelView = Utils.findRequiredViewAsType(source, R.id.extraInfoLabelView, "field 'extraInfoLabelView'", TextView.class);
    target.shopifyChargeTaxCheckBox = Utils.findRequiredViewAsType(source, R.id.shopifyChargeTaxCheckBox, "field 'shopifyChargeTaxCheckBox'", CheckBox.class);
    target.publishMethodUnderLineView = Utils.findRequiredView(source, R.id.publishMethodUnderLineView, "field 'publishMethodUnderLineView'");
    target.selectPublishMethodView = Utils.findRequiredViewAsType(source, R.id.selectPublishMethodView, "field 'selectPublishMethodView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publishMethodLayout, "field 'publishMethodLayout' and method 'onSelectPublishMethod'");
    target.publishMethodLayout = view;
    publishMethodLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPublishMethod();
      }
    });
    target.stockImageView = Utils.findRequiredViewAsType(source, R.id.stockImageView, "field 'stockImageView'", ImageView.class);
    target.preSaleImageView = Utils.findRequiredViewAsType(source, R.id.preSaleImageView, "field 'preSaleImageView'", ImageView.class);
    // From here on the views are bound only for their click handler: the activity gets no field
    // for them, the ...BoundView field is the only reference kept, and the description text names
    // only the method.
    view = Utils.findRequiredView(source, R.id.selectWareHouseLayout, "method 'onSelectWareHouse'");
    selectWareHouseLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectWareHouse();
      }
    });
    // The handler name ogSelectStore must match the activity's method exactly; renaming one side
    // without the other breaks compilation here.
    view = Utils.findRequiredView(source, R.id.selectStoreLayout, "method 'ogSelectStore'");
    selectStoreLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ogSelectStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCategoryLayout, "method 'goSelectCategory'");
    selectCategoryLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopifyCollectionLayout, "method 'goSelectShopifyCollection'");
    shopifyCollectionLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectShopifyCollection();
      }
    });
    // Like the other click-only bindings, the submit listener calls a no-argument handler, so the
    // tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onSubmit'");
    submitViewBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields while this binding is marked finished.
    ProductListActivity target = this.target;
    // A second unbind throws IllegalStateException rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled so the activity stops holding views;
    // click-only views never had a field and are not listed.
    target.normalContentView = null;
    target.selectStoreView = null;
    target.selectCategoryView = null;
    target.translateSelectLayout = null;
    target.translateSelectLabelView = null;
    target.productRecyclerView = null;
    target.lazadaInputLayout = null;
    target.specialLayout = null;
    target.extraInfoLayout = null;
    target.stationLayout = null;
    target.ebayLimitLayout = null;
    target.ebayTotalEditLayout = null;
    target.totalBulkPriceChangeInputView = null;
    target.bulkWeightChangeInputView = null;
    target.bulkWidthChangeInputView = null;
    target.bulkHeightChangeInputView = null;
    target.bulkLengthChangeInputView = null;
    target.selectMoneyTypeView = null;
    target.lazadaRateUSDView = null;
    target.totalMoneyTypeLabelView = null;
    target.specialLabelView = null;
    target.shopifyInputLayout = null;
    target.shopifySelectCollectionView = null;
    target.shopeeTitleRemindLayout = null;
    target.shopifyTitleRemindLayout = null;
    target.shopeeInputLayout = null;
    target.stockLayout = null;
    target.preSaleLayout = null;
    target.totalInvenInputView = null;
    target.totalScrollView = null;
    target.keyBoardAboveView = null;
    target.selectWareHouseView = null;
    target.storeLocateLayout = null;
    target.storeLocateView = null;
    target.shadeSelectWareHouseLayoutView = null;
    target.stationView = null;
    target.extraInfoLabelView = null;
    target.shopifyChargeTaxCheckBox = null;
    target.publishMethodUnderLineView = null;
    target.selectPublishMethodView = null;
    target.publishMethodLayout = null;
    target.stockImageView = null;
    target.preSaleImageView = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target, and each ...BoundView field is then nulled. These fields are set in the
    // constructor and stay non-null until this point, so the calls cannot meet null on a first
    // unbind.
    translateSelectLayoutBoundView.setOnClickListener(null);
    translateSelectLayoutBoundView = null;
    specialLayoutBoundView.setOnClickListener(null);
    specialLayoutBoundView = null;
    extraInfoLayoutBoundView.setOnClickListener(null);
    extraInfoLayoutBoundView = null;
    stationLayoutBoundView.setOnClickListener(null);
    stationLayoutBoundView = null;
    selectMoneyTypeBoundView.setOnClickListener(null);
    selectMoneyTypeBoundView = null;
    stockLayoutBoundView.setOnClickListener(null);
    stockLayoutBoundView = null;
    preSaleLayoutBoundView.setOnClickListener(null);
    preSaleLayoutBoundView = null;
    publishMethodLayoutBoundView.setOnClickListener(null);
    publishMethodLayoutBoundView = null;
    selectWareHouseLayoutBoundView.setOnClickListener(null);
    selectWareHouseLayoutBoundView = null;
    selectStoreLayoutBoundView.setOnClickListener(null);
    selectStoreLayoutBoundView = null;
    selectCategoryLayoutBoundView.setOnClickListener(null);
    selectCategoryLayoutBoundView = null;
    shopifyCollectionLayoutBoundView.setOnClickListener(null);
    shopifyCollectionLayoutBoundView = null;
    submitViewBoundView.setOnClickListener(null);
    submitViewBoundView = null;
  }
}
