/*
 * Shows one product's detail page: the launch intent supplies the product id, the presenter is
 * asked for the details, share URL and cart, and the contract's show methods fill the views as
 * each result arrives. Several fields hold the current selection: productDetail, the source
 * warehouse selectProductStoreCountry, shippingMethod, the destination selectCountry, shopType,
 * and the variant index and quantity. The presenter callbacks, the warehouse picker, the variant
 * dialog and sticky EventBus events from the shipping screen write these fields, and freight
 * quotes, listing and add-to-cart read them back. initEventAndData must run first: it closes the
 * screen when there is no id, and otherwise registers with EventBus before building views and
 * loading data, while onDestroy releases the banners and unregisters. The variant dialog is built
 * lazily and then kept, so shipping-method changes are pushed into it whenever it exists.
 */
package com.cj.dropshipping.general.activity.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.RelatedProductAdapter;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.events.ProductDetailShippingMethodEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDefaultCountryAndMethod;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.chat.SmartAgentActivity;
import com.cj.dropshipping.general.activity.chat.SupportChatActivity;
import com.cj.dropshipping.general.activity.login.ChatLoginActivity;
import com.cj.dropshipping.general.activity.order.zf.OrderZFCartActivity;
import com.cj.dropshipping.general.activity.order.zf.OrderZFMainActivity;
import com.cj.dropshipping.general.activity.product.comment.AddProductCommentActivity;
import com.cj.dropshipping.general.activity.product.list.ProductListActivity;
import com.cj.dropshipping.general.activity.product.reviews.ProductReviewsListActivity;
import com.cj.dropshipping.general.activity.supplier.SupplierStoreActivity;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.dialog.WishlistProductDialog;
import com.cj.dropshipping.general.dialog.owned.ProductDetailDialog;
import com.cj.dropshipping.general.dialog.owned.ProductTypeStyleSelectDialog;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.product.ProductDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductDetailAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ProductUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.video.VideoBanner;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 商品详情
 */
public class ProductDetailActivity extends BaseWithErrorViewActivity<ProductDetailAppPresenter> implements ProductDetailContract.View {
    /**
     * Intent extra key that startInstanceActivityFromStoreActivity sets to true; this class writes
     * it but never reads it.
     */
    public final static String START_ACTIVITY_INTENT_ENTER_FROM_TH_PRODUCT_LIST = "START_ACTIVITY_INTENT_ENTER_FROM_TH_PRODUCT_LIST";
    /**
     * Intent extra key; when it is true, tapping a related product finishes this screen before the
     * next detail screen opens.
     */
    public final static String START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME = "START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME";
    /**
     * Intent extra key for an optional push id, later forwarded to the collect call and the
     * listing screen.
     */
    private final static String KEY_PUSH_ID = "KEY_PUSH_ID";
    /**
     * Backs the three-column bottom grid, which holds related products or viewing history
     * depending on the selected tab.
     */
    private RelatedProductAdapter adapter;
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.productNameView)
    TextView productNameView;
    @BindView(R.id.productPriceView)
    TextView productPriceView;
    @BindView(R.id.originPriceView)
    TextView originPriceView;
    @BindView(R.id.freeShippingLogoView)
    ImageView freeShippingLogoView;
    @BindView(R.id.listView)
    TextView listView;
    @BindView(R.id.addToCart)
    TextView addToCart;
    @BindView(R.id.listView2)
    TextView listView2;
    @BindView(R.id.onShowShippingPrice)
    View onShowShippingPrice;
    @BindView(R.id.totalShippingPriceView)
    TextView totalShippingPriceView;
    @BindView(R.id.privateProductTipsView)
    TextView privateProductTipsView;
    @BindView(R.id.productReviewsLayout)
    View productReviewsLayout;
    @BindView(R.id.imageBannerView)
    Banner imageBannerView;
    @BindView(R.id.descriptionWebView)
    WebView descriptionWebView;
    @BindView(R.id.countrySelectView)
    TextView countrySelectView;
    @BindView(R.id.shippingMethodView)
    TextView shippingMethodView;
    @BindView(R.id.imageLayout)
    FrameLayout imageLayout;
    @BindView(R.id.titleStatusBarLayout)
    View titleStatusBarLayout;
    @BindView(R.id.titleProductView)
    TextView titleProductView;
    @BindView(R.id.titleDescriptionView)
    TextView titleDescriptionView;
    @BindView(R.id.titleLayout)
    View titleLayout;
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.titleLineView)
    View titleLineView;
    @BindView(R.id.cartView)
    ImageView cartView;
    @BindView(R.id.shareView)
    ImageView shareView;
    @BindView(R.id.refreshScrollView)
    NestedScrollView refreshScrollView;
    @BindView(R.id.productDetailLabelView)
    TextView productDetailLabelView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.collectImageView)
    ImageView collectImageView;
    @BindView(R.id.listCountView)
    TextView listCountView;
    @BindView(R.id.listCountLayout)
    View listCountLayout;
    @BindView(R.id.packageSizeLabelView)
    TextView packageSizeLabelView;
    @BindView(R.id.packageSizeView1)
    TextView packageSizeView1;
    @BindView(R.id.packageSizeView2)
    TextView packageSizeView2;
    @BindView(R.id.productReviewsTextView)
    TextView productReviewsTextView;
    @BindView(R.id.productConsultationTextView)
    TextView productConsultationTextView;
    @BindView(R.id.collectResultImageView)
    ImageView collectResultImageView;
    @BindView(R.id.collectResultView)
    TextView collectResultView;
    @BindView(R.id.collectResultLayout)
    View collectResultLayout;
    @BindView(R.id.video_picture_banner)
    VideoBanner videoBanner;
    @BindView(R.id.btn_view_video)
    RadioButton btn_view_video;
    @BindView(R.id.btn_view_picture)
    RadioButton btn_view_picture;
    @BindView(R.id.messageImageView)
    ImageView messageImageView;
    @BindView(R.id.messageLabelView)
    TextView messageLabelView;
    @BindView(R.id.chatLayout)
    LinearLayout chatLayout;
    @BindView(R.id.selectTypeResultView)
    TextView selectTypeResultView;
    @BindView(R.id.materialView)
    TextView materialView;
    @BindView(R.id.bottomLayout)
    View bottomLayout;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.fl_cart)
    FrameLayout cartLayout;
    @BindView(R.id.importantInformationLayout)
    View importantInformationLayout;
    @BindView(R.id.importantInformationShadowView)
    View importantInformationShadowView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.relatedRecyclerView)
    RecyclerView relatedRecyclerView;
    @BindView(R.id.storeLayout)
    ConstraintLayout storeLayout;
    /**
     * Index of the selected bottom tab: 0 is related products, any other value is history;
     * showRelatedProductList checks it so a late related-products reply cannot overwrite the
     * history list.
     */
    private int selectTabPosition = 0;
    private boolean bCloseMineselfWhenOpenSameProduct = false;

    public final static String PRODUCT_COUNTRY_CHINA = "CH";
    public final static String PRODUCT_COUNTRY_THAILAND = "TH";
    public final static String PRODUCT_COUNTRY_INDONESIA = "ID";
    public final static String PRODUCT_COUNTRY_USA = "US";
    private final static String KEY_FROM_STORE_ACTIVITY = "FROM_STORE_ACTIVITY";
    /**
     * Stays null until showProductDetailView runs; most click handlers return early or show a
     * warning while it is null.
     */
    ProductDetailBean.ResultBean productDetail;
    private String productId;
    private String pushId;
    private ViewSkeletonScreen viewSkeletonScreen;
    /**
     * Destination country; getDefaultShippingMethod only asks the presenter for defaults while
     * this and shippingMethod are both still null.
     */
    private CountryBean selectCountry;

    /**
     * Cart lines as last loaded; null means the cart has not arrived yet, and onAddToCartClick
     * does nothing in that state.
     */
    private List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> cartList;

    private ProductTypeStyleSelectDialog productTypeStyleSelectDialog;
    private ProductDetailDialog productDetailDialog;
    /**
     * Variant attribute maps handed to the variant dialog; replaced by an empty list when the
     * dialog has to be built before the presenter delivers them.
     */
    private List<LinkedHashMap<String, String>> styleTypeMapList;
    private boolean fromStoreActivity;
    /**
     * Index into getStanProducts() of the chosen variant, set by onShowTypeSelectResultView and
     * used by add-to-cart and freight quotes.
     */
    private int lastSelectPosition;
    private int productAmount;
    /**
     * Reused rectangle: it starts as the scroll view's hit rect and is then overwritten by each
     * getLocalVisibleRect call on the description view.
     */
    private Rect scrollBounds;
    /**
     * Throttled cart-click subscription, disposed in onDetachedFromWindow.
     */
    private Disposable disposable;
    private ProductReceiverCountryListBean.DataBean nativeStoreLocation;//用来保存从另一个页面传递过来的 原始 nativeStoreLocation数据
    /**
     * Source warehouse; defaults to the first inventory entry when details arrive and changes
     * through the picker or the shipping-screen event.
     */
    private ProductStoreInventoryPojo.DataBean selectProductStoreCountry;
    /**
     * Chosen shipping method; cleared whenever the user switches warehouse so a method from the
     * old warehouse is not kept.
     */
    private TranslateFreeBean shippingMethod;
    /**
     * Shop type passed to the shipping screen and freight quotes; it is "shopify" until a
     * shipping-screen event replaces it.
     */
    private String shopType = "shopify";
    /**
     * Cached warehouse picker, so its labels are built once from the inventory list seen on the
     * first tap.
     */
    private LabelsBottomDialog onSelectCountryDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_producr_detail;
    }

    /**
     * Entry point after layout inflation; reads all intent extras before anything else so the id
     * check can stop the setup early.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Logged before the id check, so the analytics event is recorded even when the screen
        // closes at once.
        recordEvent();
        productId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        pushId = getIntent().getStringExtra(KEY_PUSH_ID);
        fromStoreActivity = getIntent().getBooleanExtra(KEY_FROM_STORE_ACTIVITY, false);
        bCloseMineselfWhenOpenSameProduct = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME, false);
        //判断是否存在productId
        if (TextUtils.isEmpty(productId)) {
            // Returning here skips EventBus registration, view setup and data loading for a screen
            // that is closing.
            finish();
            return;
        }
        // Registering delivers any pending sticky TranslateFreeBean or PaySuccEvent to the
        // @Subscribe handlers right away.
        EventBus.getDefault().register(this);
        initViews();
        setMultiLanguage();
        initData();
    }

    /**
     * Logs a screen-open analytics event; any exception is caught and only logged, so analytics
     * problems cannot stop the page from opening.
     */
    private void recordEvent() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "openProductDetail");
            FirebaseAnalytics.getInstance(this).logEvent("观看商品详情", bundle);
        } catch (Exception e) {
            MineLogUtils.e(e.getMessage());
        }
    }

    /**
     * The presenter must receive the id before firstLoad asks it for data. The cart is fetched
     * only when ordering is enabled and a user is logged in; otherwise cartList stays null and
     * add-to-cart does nothing.
     */
    private void initData() {
        mPresenter.setProductId(productId);
        firstLoad();

        //获取购物车列表
        if (APPController.getInstance().showZFOrderFunction() && UserDataManager.instance().bUserLogin()) {
            mPresenter.getCart();
        }
    }

    /**
     * Builds the variant dialog once from the current attribute maps and product. Its price
     * listener reveals the total-price row; when the product has no free-shipping logo, a "-"
     * price is shown as empty text. The current shipping method, or empty strings, is pushed in at
     * creation so the dialog starts in step with the page.
     */
    private void initProductTypeStyleSelectDialog() {
        if (productTypeStyleSelectDialog == null) {
            productTypeStyleSelectDialog = ProductTypeStyleSelectDialog.newInstance(this, styleTypeMapList, productDetail, new ProductTypeStyleSelectDialog.PriceChangeListener() {
                @Override
                public void onShowTotalDropShippingPrice(String price) {//获取总价格
                    onShowShippingPrice.setVisibility(View.VISIBLE);
                    if (productDetail != null && productDetail.isbShowFreeShippingLogo()) {
                        // With the free-shipping logo shown, the text is used as given, including
                        // a "-".
                        totalShippingPriceView.setText(price);
                    } else {
                        totalShippingPriceView.setText(TextUtils.equals(price, "-") ? "" : price);
                    }
                }
            });
            productTypeStyleSelectDialog.updateShippingMethod(shippingMethod == null ? "" : shippingMethod.getLogisticName(), shippingMethod == null ? "" : shippingMethod.getRemark());
        }
    }


    /**
     * Does the same as firstLoad: it requests details and the share URL and covers refreshLayout
     * with a skeleton. showProductDetailView or showError later hides the skeleton and brings the
     * bottom bar back.
     */
    @Override
    public void reload() {
        mPresenter.getProductDetail();
        mPresenter.getProductShareUrl();

        viewSkeletonScreen = Skeleton.bind((View) findViewById(R.id.refreshLayout))
                .load(R.layout.activity_producr_detail_skeleton)
                .duration(1000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(30)
                .show();
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the loads and shows the placeholder; viewSkeletonScreen is assigned here, and
     * showError and showProductDetailView rely on that to hide it.
     */
    @SuppressLint("CheckResult")
    public void firstLoad() {
        mPresenter.getProductDetail();
        mPresenter.getProductShareUrl();
        viewSkeletonScreen = Skeleton.bind((View) findViewById(R.id.refreshLayout))
                .load(R.layout.activity_producr_detail_skeleton)
                .duration(1000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(30)
                .show();
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Sets up views that do not depend on product data: feature-flag visibility, the related grid,
     * the banner, the scroll-driven title bar, the tabs and the throttled cart button.
     */
    @SuppressLint("CheckResult")
    private void initViews() {
        if (APPController.getInstance().showZFOrderFunction()) {
            cartLayout.setVisibility(View.VISIBLE);
        } else {
            cartLayout.setVisibility(View.GONE);
        }
        if (APPController.getInstance().showProductMechieFunction()) {
            importantInformationLayout.setVisibility(View.VISIBLE);
            importantInformationShadowView.setVisibility(View.VISIBLE);
        } else {
            importantInformationLayout.setVisibility(View.GONE);
            importantInformationShadowView.setVisibility(View.GONE);
        }
        productReviewsLayout.setVisibility(APPController.getInstance().showProductReviewsFunction() ? View.VISIBLE : View.GONE);
        productConsultationTextView.setText(R.string.title_comments);
        productReviewsTextView.setText(getString(R.string.label_product_reviews, "0"));
        adapter = new RelatedProductAdapter(new ArrayList<>());
        relatedRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        relatedRecyclerView.setAdapter(adapter);
        // Opens the tapped grid item as a new detail screen and passes true, so that screen will
        // close itself in turn when one of its own related items is tapped.
        adapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // With the flag set, this screen finishes before the next one starts, so chains of
                // related products do not pile up on the back stack.
                if (bCloseMineselfWhenOpenSameProduct) {
                    finish();
                }
                startInstanceActivity(ProductDetailActivity.this,
                        ProductDetailActivity.this.adapter.getData().get(position).getId(),
                        ProductDetailActivity.this.adapter.getData().get(position),
                        true);
            }
        });

        // Seeds the rectangle from the scroll view before bDescriptionViewVisible reuses it.
        scrollBounds = new Rect();
        refreshScrollView.getHitRect(scrollBounds);

        initBanner();
        // Past the title-bar height (in pixels), the title bar turns opaque white with dark icons
        // and a divider; above it, the bar is transparent with the overlay icons. In night mode
        // the spacer and status bar colours are also reset on each change.
        refreshScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > getResources().getDimensionPixelOffset(R.dimen.title_bar_height)) {
                    titleStatusBarLayout.setVisibility(View.VISIBLE);

                    titleLayout.setBackgroundColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.color_white));
                    titleLineView.setVisibility(View.VISIBLE);
                    backView.setImageResource(R.mipmap.ic_back);
                    shareView.setImageResource(R.mipmap.ic_product_slide_share);
                    cartView.setImageResource(R.mipmap.ic_product_detail_slide_cart);
                    //适配夜间模式
                    if (ThemeDarkUtils.isNightMode(ProductDetailActivity.this)) {
                        spaceView.setBackgroundResource(R.color.color_white);
                        StatusBarUtils.modifyStatusBarOrange(getWindow(), ContextCompat.getColor(ProductDetailActivity.this, R.color.color_white));
                    }
                } else {
                    titleStatusBarLayout.setVisibility(View.GONE);

                    titleLayout.setBackgroundColor(Color.TRANSPARENT);
                    titleLineView.setVisibility(View.GONE);
                    backView.setImageResource(R.mipmap.ic_product_back);
                    shareView.setImageResource(R.mipmap.ic_product_share);
                    cartView.setImageResource(R.mipmap.ic_product_detail_cart);

                    //适配夜间模式
                    if (ThemeDarkUtils.isNightMode(ProductDetailActivity.this)) {
                        spaceView.setBackgroundColor(Color.WHITE);
                        StatusBarUtils.modifyStatusBarOrange(getWindow(), ContextCompat.getColor(ProductDetailActivity.this, R.color.white));
                    }
                }
                // Highlights the Description tab while any part of the description web view is on
                // screen, and the Product tab otherwise.
                if (bDescriptionViewVisible()) {
                    titleProductView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.text_label_gray));
                    titleDescriptionView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.text_label_black));
                } else {
                    titleProductView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.text_label_black));
                    titleDescriptionView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.text_label_gray));
                }
            }
        });
        changeTabViewUnderLineWidth();


        // Tab labels come from a string array; the first two are replaced with translated labels
        // when translation is available, so the array needs at least two entries.
        String[] arrs = getResources().getStringArray(R.array.tabsProductDetailActivity);
        if (mMLHelper.canTranslate()) {
            arrs[0] = mMLHelper.getMultiStringLabelSafeLy(arrs[0], LanguageCodeConstants.string_array_related_products);
            arrs[1] = mMLHelper.getMultiStringLabelSafeLy(arrs[1], LanguageCodeConstants.string_array_view_history);
        }
        TabViewHelper.getInstance(tabLayout).setSelectTextSize(14).setUnSelectTextSize(14)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // Reselecting the current tab does nothing. Tab 0 clears the grid and
                        // fetches related products again, and its reply arrives in
                        // showRelatedProductList; other tabs show the presenter's history list
                        // directly.
                        if (position != selectTabPosition) {
                            if (adapter != null && mPresenter != null) {
                                selectTabPosition = position;
                                if (position == 0) {
                                    adapter.setNewData(new ArrayList<>());
                                    mPresenter.getRelatedProductList();
                                } else {
                                    adapter.setNewData(mPresenter.getViewProductHistoryBeanList());
                                }
                            }
                        }
                    }
                })
                .setTabString(arrs)
                .build();

        // The cart button goes through RxView with throttleFirst, so repeated taps within one
        // second open the cart only once; the null check keeps a single subscription.
        if (disposable == null) {
            disposable = RxView.clicks(cartLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(view -> onCartClick());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Shows the store entry only for a non-empty shop id; the tap opens the supplier store and
     * passes along whether this screen was opened from a store.
     */
    private void changeStoreLayoutVisiable(String shopId) {
        if (!CommonUtils.strIsEmpty(shopId)) {
            storeLayout.setVisibility(View.VISIBLE);
            storeLayout.setOnClickListener(view -> SupplierStoreActivity.startInstanceActivity(this, shopId, fromStoreActivity));
        } else {
            storeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posted so the indicator width is changed after tabLayout has been laid out; the null check
     * covers the view being gone when the runnable runs.
     */
    private void changeTabViewUnderLineWidth() {
        //修改指示器的宽度
        tabLayout.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                if (tabLayout != null) {
                    ViewUtils.changeTabViewUnderLineWidth(tabLayout, 15, 15);
                }
            }
        });
    }

    /**
     * getLocalVisibleRect returns true when any part of the web view is visible, and writes that
     * visible area into scrollBounds.
     */
    private boolean bDescriptionViewVisible() {
        if (descriptionWebView.getLocalVisibleRect(scrollBounds)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the share dialog. Facebook and Twitter go through ShareSDK; "more" copies the share
     * URL to the clipboard, or asks the user to try later while the presenter has no URL yet.
     */
    @OnClick(R.id.productShareView)
    public void onShowShareView() {
        WishlistProductDialog.newInstance(this, new WishlistProductDialog.OnSharedCallback() {
            @Override
            public void onFackbookClick() {
                onShareFaceBook();
            }

            @Override
            public void onTwitterClick() {
                onShareTwitter();
            }

            @Override
            public void onMoreClick() {
                if (!TextUtils.isEmpty(mPresenter.getShareUrl())) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText(mPresenter.getShareUrl(), mPresenter.getShareUrl()));
                        ToastHelper.normal(getString(R.string.suggest_copied_to_clipboard));
                    }
                } else {
                    ToastHelper.warningWithicon(getString(R.string.suggest_share_later));
                }
            }
        }, true).showDialog();
    }

    /**
     * Product scrolls to the top. Description scrolls to 1.2 screen heights, for example 2000 px ×
     * 1.2 = 2400 px, an approximate offset rather than the web view's measured position.
     */
    @OnClick({R.id.titleDescriptionView, R.id.titleProductView})
    public void onScrollAimView(View view) {
        if (view.getId() == R.id.titleProductView) {
            refreshScrollView.scrollTo(0, 0);
        } else {
            refreshScrollView.scrollTo(0, (int) (DpPxUtils.getScreenH(this) * (1.2)));
        }
    }

    /**
     * 10000 px is past the usual content height; NestedScrollView clamps scrollTo to its maximum,
     * so this ends at the bottom, where the comments sit.
     */
    @OnClick({R.id.productCommentLayout, R.id.productReviewsLayout})
    public void onScrollToComment() {
        refreshScrollView.scrollTo(0, 10000);
    }

    /**
     * Sets up the picture banner with a numeric page indicator and a 3 s auto-scroll delay. It
     * stays invisible until showProductDetailView fills it, and the video banner starts hidden.
     */
    @SuppressLint("SetTextI18n")
    private void initBanner() {
        imageBannerView.setVisibility(View.INVISIBLE);
        imageBannerView.setDelayTime(3000);
        imageBannerView.setIndicatorGravity(BannerConfig.RIGHT);
        //banner 分页角标
        final TextView mDisplay = imageBannerView.findViewById(R.id.numIndicator);
        mDisplay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDisplay.invalidate();

        // Each page loads its image at half the screen width and 350 dp tall. A tap looks up the
        // image's index in the URL list stored as the banner tag and opens the full-screen preview
        // there; an image not found in the list opens at index 0.
        imageBannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                moudle.cj.common.utils.ImageLoader.loadOssImageWithNoLoadingImage(ProductDetailActivity.this, ((String) path), imageView,
                        DpPxUtils.getWidth(ProductDetailActivity.this) / 2, DpPxUtils.dip2px(ProductDetailActivity.this, 350));
                imageView.setOnClickListener(view -> {
                    if (imageBannerView != null && imageBannerView.getTag() instanceof ArrayList) {
                        ArrayList<String> imageListR = (ArrayList<String>) imageBannerView.getTag();
                        int clickPosition = 0;
                        for (int i = 0; i < imageListR.size(); i++) {
                            if (TextUtils.equals(imageListR.get(i), ((String) path))) {
                                clickPosition = i;
                                break;
                            }
                        }
                        ImageListPreviewActivity.startInstanceActivity(ProductDetailActivity.this, imageListR, 0, false, true, clickPosition);
                    }
                });
            }
        });

        imageBannerView.setBannerStyle(BannerConfig.NUM_INDICATOR);
        imageBannerView.setOffscreenPageLimit(3);
        imageBannerView.start();
        videoBanner.setVisibility(View.GONE);
    }

    /**
     * Page 0 of the video banner is the video and every later page is a picture, so page changes
     * keep the two toggle buttons in sync; a reload request fetches the play URL again.
     */
    private void initVideoBanner() {
        videoBanner.init();
        videoBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    btn_view_video.setChecked(true);
                } else {
                    btn_view_picture.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        videoBanner.setListener(new VideoBanner.OnVideoActionListener() {
            @Override
            public void onReloadVideoUrl(String videoId) {
                getVideoPlayUrl(videoId);
            }
        });
    }

    /**
     * Brings back the bottom bar and removes the skeleton that firstLoad or reload put up.
     */
    @Override
    public void showError() {
        super.showError();
        viewSkeletonScreen.hide();
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows material and package sizes. Sizes alternate between two columns: even indices go to
     * column 1 and odd indices to column 2. Only indices below 6 (three rows per column) appear
     * inline, while the full columns go to the dialog opened by tapping the section. Example with
     * 8 sizes: inline column 1 holds 0,2,4 and column 2 holds 1,3,5; the dialog adds 6 and 7.
     */
    @Override
    public void showImportantInformation(String material, List<String> packageSizeList) {
        materialView.setText(material);
        StringBuilder packageSizeBuilder1 = new StringBuilder();
        StringBuilder packageSizeBuilder2 = new StringBuilder();
        StringBuilder packageSizeBuilder1All = new StringBuilder();
        StringBuilder packageSizeBuilder2All = new StringBuilder();
        if (!CommonUtils.listIsEmpty(packageSizeList)) {
            packageSizeLabelView.setVisibility(View.VISIBLE);
            String packageSize1, packageSize2;

            for (int i = 0; i < packageSizeList.size(); i++) {
                if (i % 2 == 0) {//奇数列显示
                    if (i < 6) {
                        packageSizeBuilder1.append(packageSizeList.get(i)).append("\n");
                    }
                    packageSizeBuilder1All.append(packageSizeList.get(i)).append("\n");
                } else {//偶数列显示
                    if (i < 6) {
                        packageSizeBuilder2.append(packageSizeList.get(i)).append("\n");
                    }
                    packageSizeBuilder2All.append(packageSizeList.get(i)).append("\n");
                }
            }
            // Each row was added with a trailing "\n"; the last one is removed before display. An
            // empty column gives index -1 and its view is hidden.
            packageSize1 = packageSizeBuilder1.toString();
            int index = packageSizeBuilder1.lastIndexOf("\n");
            if (TextUtils.isEmpty(packageSize1) || index < 0 || index >= packageSize1.length()) {
                packageSizeView1.setVisibility(View.GONE);
            } else {
                packageSizeBuilder1.replace(packageSizeBuilder1.lastIndexOf("\n"), packageSizeBuilder1.length(), "");
                packageSizeView1.setVisibility(View.VISIBLE);
                packageSizeView1.setText(packageSizeBuilder1);
            }

            packageSize2 = packageSizeBuilder2.toString();
            index = packageSizeBuilder2.lastIndexOf("\n");
            if (TextUtils.isEmpty(packageSize2) || index < 0 || index >= packageSize2.length()) {
                packageSizeView2.setVisibility(View.GONE);
            } else {
                packageSizeBuilder2.replace(packageSizeBuilder2.lastIndexOf("\n"), packageSizeBuilder2.length(), "");
                packageSizeView2.setVisibility(View.VISIBLE);
                packageSizeView2.setText(packageSizeBuilder2);
            }

            //保存以下 以供图文显示用----------------
            if (!TextUtils.isEmpty(packageSizeBuilder1All)) {
                if (packageSizeBuilder1All.lastIndexOf("\n") >= 0 && packageSizeBuilder1All.lastIndexOf("\n") < packageSizeBuilder1All.length()) {
                    packageSizeBuilder1All = packageSizeBuilder1All.replace(packageSizeBuilder1All.lastIndexOf("\n"), packageSizeBuilder1All.length(), "");
                }
            }

            if (!TextUtils.isEmpty(packageSizeBuilder2All)) {
                if (packageSizeBuilder2All.lastIndexOf("\n") >= 0 && packageSizeBuilder2All.lastIndexOf("\n") < packageSizeBuilder2All.length()) {
                    packageSizeBuilder2All = packageSizeBuilder2All.replace(packageSizeBuilder2All.lastIndexOf("\n"), packageSizeBuilder2All.length(), "");
                }
            }
        } else {
            packageSizeLabelView.setVisibility(View.GONE);
            packageSizeView1.setVisibility(View.GONE);
            packageSizeView2.setVisibility(View.GONE);
        }
        // Copied into final locals so the dialog lambda can capture them.
        final StringBuilder packageSizeBuilder1AllF = packageSizeBuilder1All;
        final StringBuilder packageSizeBuilder2AllF = packageSizeBuilder2All;
        // A new bottom dialog is built on every tap, so it always shows the values from the latest
        // call to this method.
        importantInformationLayout.setOnClickListener(v -> new CommonBaseDialog(this, R.layout.dialog_product_detail_package_size_information) {
            @SuppressLint("CheckResult")
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(v1 -> dismiss());
                holder.setText(R.id.materialView, material);

                if (!CommonUtils.listIsEmpty(packageSizeList)) {
                    holder.setViewViSible(R.id.packageSizeLabelView);
                    //多行显示
                    if (!TextUtils.isEmpty(packageSizeBuilder1AllF)) {
                        holder.setViewViSible(R.id.packageSizeView1);
                        holder.setText(R.id.packageSizeView1, packageSizeBuilder1AllF);
                    } else {
                        holder.setViewGone(R.id.packageSizeView1);
                    }

                    if (!TextUtils.isEmpty(packageSizeBuilder2AllF)) {
                        holder.setViewViSible(R.id.packageSizeView2);
                        holder.setText(R.id.packageSizeView2, packageSizeBuilder2AllF);
                    } else {
                        holder.setViewGone(R.id.packageSizeView2);
                    }
                } else {
                    holder.setViewGone(R.id.packageSizeLabelView);
                }
            }
        }.fullWidth().setCanceledOnTouchOutside(true).setCancelAble(true).setGravity(Gravity.BOTTOM).showDialog(true));

    }

    /**
     * Fills the page from freshly loaded details: it hides the skeleton, stores the product, sets
     * name, price, counts, action buttons and description, builds the image or video banner,
     * selects the first warehouse and applies the add-to-cart rule.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showProductDetailView(ProductDetailBean.ResultBean productDetail) {
        viewSkeletonScreen.hide();
        bottomLayout.setVisibility(View.VISIBLE);
        this.productDetail = productDetail;
        setNoneTextLabel(productNameView, productDetail.getNAMEEN());
        freeShippingLogoView.setVisibility(productDetail.isbShowFreeShippingLogo() ? View.VISIBLE : View.GONE);

        // A count above 1 uses the plural string and a count above 999 shows "999+"; 0 and 1 both
        // use the singular string, for example 0 gives the singular label with "0".
        productReviewsTextView.setText(getString(this.productDetail.getCommentCount() > 1 ? R.string.label_product_reviews : R.string.label_product_review, this.productDetail.getCommentCount() > 999 ? "999+" : "" + this.productDetail.getCommentCount()));
        ProductUtils.makeShowOrHideListText(productDetail.getIsAut(), listCountLayout);
        int listCount = 0;
        // An unparseable listed count counts as 0, so it gets the singular label.
        if (CommonUtils.canParseInt(productDetail.getListed())) {
            listCount = Integer.parseInt(productDetail.getListed());
        }
        if (listCount <= 1) {
            setNoneTextLabel(listCountView, getString(R.string.video_play_list) + " " + productDetail.getListed());
        } else {
            setNoneTextLabel(listCountView, getString(R.string.label_product_lists) + " " + productDetail.getListed());
        }

        showConsultationTotal(this.productDetail.getConsultingCount());

        ProductUtils.setCheapPriceFunction(productPriceView, originPriceView, productDetail, true, true);

        updatePrivateTipsTextView(productDetail);


        // When the product is not flagged as support, the chat button stays and "list" and "add to
        // cart" appear if ordering is enabled. Otherwise chat and add-to-cart are hidden and the
        // single list button is stretched with weight 1 to fill the row.
        if (!this.productDetail.isbSupport()) {
            messageLabelView.setText(mMLHelper.getMultiStringLabelSafeLy(getString(R.string.tab_smart_chat), LanguageCodeConstants.label_message));
            if (APPController.getInstance().showZFOrderFunction()) {
                addToCart.setVisibility(View.VISIBLE);
                listView2.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else {
            chatLayout.setVisibility(View.GONE);
            messageLabelView.setText(mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_contact), LanguageCodeConstants.label_contact));
            addToCart.setVisibility(View.GONE);
            listView2.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams paramsView = (LinearLayout.LayoutParams) listView.getLayoutParams();
            paramsView.width = 0;
            paramsView.weight = 1;
            listView.setLayoutParams(paramsView);
        }


        if (!TextUtils.isEmpty(productDetail.getDESCRIPTION())) {
            // 添加html内容
            intWebView(productDetail.getDESCRIPTION());
        }

        // Only the exact value "0" means not collected; any other value marks the product as
        // collected.
        if (this.productDetail.getIsCollect().equals("0")) {
            this.productDetail.setbCollect(false);
            collectImageView.setImageResource(R.mipmap.ic_product_un_collect);
        } else {
            this.productDetail.setbCollect(true);
            collectImageView.setImageResource(R.mipmap.ic_product_collect);
        }
        String bannerUrl = productDetail.getIMG();
        if (bannerUrl == null) {
            bannerUrl = "";
        }
        // The image list is the comma-split IMG value plus every non-empty variant image, with
        // duplicates dropped by a set. In the video case a HashSet is used, which does not keep
        // the comma order. The picture-only case uses a LinkedHashSet, so "a,b" plus variant
        // images "b" and "c" gives [a, b, c]. That list is also stored as the banner tag for the
        // preview's index lookup.
        if ("HAVE_VIDEO".equals(this.productDetail.getIsHaveVideo())) {
            videoBanner.setVisibility(View.VISIBLE);
            initVideoBanner();
            mPresenter.getVideoList(productId);
            btn_view_picture.setVisibility(View.VISIBLE);
            btn_view_video.setVisibility(View.VISIBLE);
            imageBannerView.setVisibility(View.INVISIBLE);
            String[] bannerUrls = bannerUrl.split(",");
            Set<String> urlSet = new HashSet<String>(Arrays.asList(bannerUrls));

            if (this.productDetail.getStanProducts() != null) {
                for (ProductDetailBean.ResultBean.StanProductsBean bean : this.productDetail.getStanProducts()) {
                    if (!TextUtils.isEmpty(bean.getIMG())) {
                        urlSet.add(bean.getIMG());
                    }
                }
            }
            ArrayList<String> urlList = new ArrayList<>(urlSet);
            videoBanner.setImageList(urlList);
        } else if (!TextUtils.isEmpty(bannerUrl)) {
            btn_view_picture.setVisibility(View.INVISIBLE);
            btn_view_video.setVisibility(View.INVISIBLE);
            imageBannerView.setVisibility(View.VISIBLE);
            String[] bannerUrls = bannerUrl.split(",");
            Set<String> urlSet = new LinkedHashSet<>(Arrays.asList(bannerUrls));
            if (this.productDetail.getStanProducts() != null) {
                for (ProductDetailBean.ResultBean.StanProductsBean bean : this.productDetail.getStanProducts()) {
                    if (!TextUtils.isEmpty(bean.getIMG())) {
                        urlSet.add(bean.getIMG());
                    }
                }
            }
            ArrayList<String> urlList = new ArrayList<>(urlSet);
            imageBannerView.setTag(urlList);
            imageBannerView.update(urlList);
        }

        //更改store layout的visiable
        changeStoreLayoutVisiable(this.productDetail.getShop_id());

        // The first inventory entry becomes the default warehouse. A shipping method already set,
        // for example by a sticky event that arrived earlier, is shown and pushed into the dialog.
        if (this.productDetail.getProductInventoryResult().size() > 0) {
            selectProductStoreCountry = this.productDetail.getProductInventoryResult().get(0);
            setNoneTextLabel(countrySelectView, selectProductStoreCountry.getAreaEn());
            if (shippingMethod != null) {
                shippingMethodView.setText(shippingMethod.getLogisticName());
                if (productTypeStyleSelectDialog != null) {
                    productTypeStyleSelectDialog.updateShippingMethod(shippingMethod.getLogisticName(), shippingMethod.getRemark());
                }
            }
        }
        updateAddToCartEnabled();
    }

    /**
     * The tip is shown when AUTHORITYSTATUS is "0" and PRODUCTTYPE is not "1". The clickable span
     * runs from the first occurrence of the privacy-policy text to the end of the message,
     * underlined in orange, and opens the policy page through ARouter.
     */
    private void updatePrivateTipsTextView(ProductDetailBean.ResultBean productDetail) {
        if (TextUtils.equals(productDetail.getAUTHORITYSTATUS(), "0") && !TextUtils.equals(productDetail.getPRODUCTTYPE(), "1")) {
            privateProductTipsView.setVisibility(View.VISIBLE);

            String privatePolicyString = getString(R.string.label_privacy_policy_s);
            //创建一个 SpannableString对象
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.label_product_detail_private_product_tips, privatePolicyString));
            String spanableText = spannableStringBuilder.toString();
            int privatePolicyStart = spanableText.indexOf(privatePolicyString);
            //设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = Constants.REGISTER_PRIVATE_POLICY;
                    ARouter.getInstance().build("/app/web/WebViewActivity")
                            .withString(START_ACTIVITY_INTENT, url)
                            .withString("START_INTENT_TITLE", getString(R.string.label_privacy_policy))
                            .navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.text_label_orange));
                }
            };

            spannableStringBuilder.setSpan(clickableSpan, privatePolicyStart, spanableText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod, taps on the ClickableSpan would not be handled.
            privateProductTipsView.setMovementMethod(new LinkMovementMethod());
            privateProductTipsView.setText(spannableStringBuilder);

        } else {
            privateProductTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the description HTML, passed through the dark-mode helper, with a null base URL;
     * zooming by double tap is off and the view is not clickable.
     */
    private void intWebView(String detailHtmlContent) {
        descriptionWebView.getSettings().setSupportZoom(false);//是否支持双击放大
        descriptionWebView.getSettings().setBuiltInZoomControls(true);//启用内置缩放控件
        descriptionWebView.setClickable(false);
        descriptionWebView.loadDataWithBaseURL(null, ThemeDarkUtils.getDarkModeHtml(this, detailHtmlContent), "text/html", "utf-8", null);
    }

    /**
     * Wraps each related product in a ViewProductHistoryBean so the grid adapter can hold one item
     * type. The reply is ignored unless tab 0 is still selected.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRelatedProductList(List<NormalCJProductInfoPojo> relatedCJProductInfoPojoList) {
        if (selectTabPosition == 0) {
            List<ViewProductHistoryBean> list = new ArrayList<>();
            for (NormalCJProductInfoPojo pojo : relatedCJProductInfoPojoList) {
                ViewProductHistoryBean viewProductHistoryBean = new ViewProductHistoryBean(pojo);
                list.add(viewProductHistoryBean);
            }
            adapter.setNewData(list);
        }
    }

    /**
     * Attribute maps arrive here, so the variant dialog can be built; a default shipping method is
     * then requested if none is chosen yet.
     */
    @Override
    public void showStyleTypeMapList(List<LinkedHashMap<String, String>> styleTypeMapList) {
        this.styleTypeMapList = styleTypeMapList;
        initProductTypeStyleSelectDialog();
        getDefaultShippingMethod();
    }

    /**
     * Opens the warehouse picker, with each label written as "area (stock)". The dialog is cached,
     * so its labels reflect the inventory list on the first tap.
     */
    @OnClick(R.id.countryLayout)
    public void onSelectCountry() {
        if (productDetail == null || productDetail.getProductInventoryResult() == null || productDetail.getProductInventoryResult().size() == 0) {
            ToastHelper.warningWithicon("No available warehouses.");
            return;
        }
        if (onSelectCountryDialog == null) {
            String[] inventoryArray = new String[productDetail.getProductInventoryResult().size()];
            for (int i = 0; i < productDetail.getProductInventoryResult().size(); i++) {
                inventoryArray[i] = String.format("%s (%d)", productDetail.getProductInventoryResult().get(i).getAreaEn(), productDetail.getProductInventoryResult().get(i).getNum());
            }
            onSelectCountryDialog = LabelsBottomDialog.newInstance(this);
            onSelectCountryDialog.setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(inventoryArray, ""), new LabelsBottomDialog.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position >= 0 && position < productDetail.getProductInventoryResult().size()) {
                        ProductStoreInventoryPojo.DataBean dataBean = productDetail.getProductInventoryResult().get(position);
                        // Picking the warehouse that is already selected changes nothing.
                        if (TextUtils.equals(dataBean.getAreaId(), selectProductStoreCountry.getAreaId())) {
                            return;
                        }
                        selectProductStoreCountry = dataBean;
                        // A new warehouse invalidates the shipping choice: reachable countries are
                        // requested again, the method, price and dialog state are cleared,
                        // add-to-cart is re-checked, and the last-used defaults for the new
                        // warehouse are requested. selectCountry is not cleared here.
                        mPresenter.getCanArriveCountry(productDetail, selectProductStoreCountry);
                        setNoneTextLabel(countrySelectView, selectProductStoreCountry.getAreaEn());
                        shippingMethod = null;
                        //已经选择地区 清空运输信息
                        totalShippingPriceView.setText("");
                        shippingMethodView.setText("");
                        if (productTypeStyleSelectDialog != null) {
                            productTypeStyleSelectDialog.updateShippingMethod("", "");
                            productTypeStyleSelectDialog.updateSelectStatus();
                        }
                        updateAddToCartEnabled();
                        //自动填充最近一次的物流信息
                        mPresenter.getDefaultCountry(selectProductStoreCountry, productDetail);
                    }
                }
            });
        }
        onSelectCountryDialog.showLabelsBottomDialog();
    }

    /**
     * The product travels to the shipping screen as a sticky event, and the current selections go
     * in as arguments; the choice comes back through the sticky TranslateFreeBean handler.
     */
    @OnClick(R.id.shippingMethodLayout)
    public void onShippingMethod() {
        //查看是哪个地区能发货
        if (productDetail != null) {
            EventBus.getDefault().postSticky(new ProductDetailShippingMethodEvent(productDetail));
            ShippingMethodActivity.startActivityInstance(this, null,
                    selectProductStoreCountry,
                    shippingMethod == null ? "" : shippingMethod.getLogisticName(),
                    lastSelectPosition, shopType, selectCountry, nativeStoreLocation);
        }
    }


    /**
     * Asks for defaults only when a warehouse and product are known and neither a method nor a
     * destination has been chosen, so a user's choice is never overwritten.
     */
    public void getDefaultShippingMethod() {
        if (selectProductStoreCountry != null && productDetail != null && shippingMethod == null && selectCountry == null) {
            mPresenter.getDefaultCountry(selectProductStoreCountry, productDetail);
        }
    }

    /**
     * Applies the default method and destination only when the reply is for the warehouse still
     * selected. For example, if the request was made for warehouse A and the user has since picked
     * B, the reply for A is dropped. A reply with no warehouse is ignored.
     */
    @Override
    public void showDefaultCountryAndMethod(ProductDefaultCountryAndMethod defaultCountryAndMethod) {
        if (defaultCountryAndMethod.getProductStoreCountry() == null) {
            return;
        }
        if (TextUtils.equals(selectProductStoreCountry.getAreaId(), defaultCountryAndMethod.getProductStoreCountry().getAreaId())) {
            shippingMethod = defaultCountryAndMethod.getDefaultMethod();
            selectCountry = defaultCountryAndMethod.getDefaultCountry();
            shippingMethodView.setText(shippingMethod.getLogisticName());
            if (productTypeStyleSelectDialog != null) {
                productTypeStyleSelectDialog.updateShippingMethod(shippingMethod.getLogisticName(), shippingMethod.getRemark());
                productTypeStyleSelectDialog.updateShopTypeView(shopType);
            }
            setNoneTextLabel(countrySelectView, selectProductStoreCountry.getAreaEn());
            updateAddToCartEnabled();
        }
    }

    /**
     * Receives the shipping screen's choice. Only events with translate aim 0 are handled, and the
     * sticky copy is removed so it is not delivered again. Warehouse, method, destination, shop
     * type and original store location are all replaced, and the last method and country are
     * recorded in the presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(TranslateFreeBean shippingMethod) {
        if (shippingMethod.getTranslateAim() == 0) {
            EventBus.getDefault().removeStickyEvent(shippingMethod);
            this.nativeStoreLocation = shippingMethod.getNativeLocation();
            this.selectProductStoreCountry = shippingMethod.getShippingFrom();
            this.shippingMethod = shippingMethod;
            mPresenter.setLastMethod(this.shippingMethod.getLogisticName());
            this.selectCountry = shippingMethod.getSelectCountry();
            mPresenter.setLastCountry(this.selectCountry.getId());
            this.shopType = shippingMethod.getShopType();
            shippingMethodView.setText(this.shippingMethod.getLogisticName());
            if (productTypeStyleSelectDialog != null) {
                productTypeStyleSelectDialog.updateShippingMethod(this.shippingMethod.getLogisticName(), this.shippingMethod.getRemark());
                productTypeStyleSelectDialog.updateShopTypeView(shopType);
            }
            setNoneTextLabel(countrySelectView, selectProductStoreCountry.getAreaEn());
            updateAddToCartEnabled();
        }
    }

    /**
     * Listing needs a logged-in user and a warehouse; without login, the login screen opens
     * instead.
     */
    @OnClick({R.id.listView, R.id.listView2})
    public void goList() {
        if (!UserDataManager.instance().bUserLogin()) {
            UserDataManager.instance().startLoginActivity(this);
            return;
        }
        if (selectProductStoreCountry == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_there_is_no_shipping_warehouse_available));
            return;
        }
        if (productDetail != null) {
            ProductListActivity.startActivityInstance(ProductDetailActivity.this,
                    productDetail, selectProductStoreCountry, pushId);
        } else {
            ToastHelper.warningWithicon(getString(R.string.suggest_product_detail_null));
        }
    }

    /**
     * Builds the details dialog once. A buy time without "-" becomes a range starting at 1, for
     * example "7" becomes "1-7days". One leading comma is removed from the property text, so
     * ",red,blue" becomes "red,blue".
     */
    @OnClick(R.id.productDetailLayout)
    public void goProductDetailLayout() {
        if (productDetail == null) {
            return;
        }
        if (productDetailDialog == null) {
            String buyTime = productDetail.getBUYTIME();
            if (null != buyTime && !buyTime.contains("-")) {
                buyTime = "1-" + buyTime + "days";
            }
            String property = productDetail.getPROPERTYEN();
            if (property.startsWith(",")) {
                property = property.replaceFirst(",", "");
            }
            productDetailDialog = ProductDetailDialog.newInstance(this).setDialogInfo(buyTime, productDetail.getSKU(), property);
        }
        productDetailDialog.showLabelsBottomDialog();
    }

    /**
     * Opens the product's comment and reply screen for logged-in users and the login screen
     * otherwise; it does nothing before details load.
     */
    @OnClick(R.id.productConsultationLayout)
    public void onProductConsultationLayout() {
        if (productDetail != null) {
            if (UserDataManager.instance().bUserLogin()) {
                ProductCommentReplyActivity.startInstanceActivity(ProductDetailActivity.this, productDetail);
            } else {
                UserDataManager.instance().startLoginActivity(this);
            }
        }
    }

    /**
     * Opens the variant dialog, building it first with an empty attribute list if the presenter
     * has not delivered one yet.
     */
    @OnClick(R.id.selectTypeResultView)
    public void onProductStyle() {
        if (productDetail == null) {
            return;
        }
        if (productTypeStyleSelectDialog == null) {
            if (styleTypeMapList == null) {
                styleTypeMapList = new ArrayList<>();
            }
            initProductTypeStyleSelectDialog();
        }
        productTypeStyleSelectDialog.showLabelsBottomDialog();
    }

    /**
     * Asks the presenter to toggle the wishlist state; the result comes back through
     * showCollectSucceed.
     */
    @OnClick(R.id.collectImageLayout)
    public void onCollectProduct() {
        if (productDetail != null) {
            mPresenter.collectProduct(productDetail.getID(), pushId);
        }
    }

    /**
     * Opens the reviews list with the product's comment count.
     */
    @OnClick(R.id.productReviewsTextView)
    public void goProduceReviewDetail() {
        if (!TextUtils.isEmpty(productId)) {
            ProductReviewsListActivity.startActivityInstance(ProductDetailActivity.this, productId, productDetail.getCommentCount());
        }
    }

    @Override
    public void showProductCommentListView(ProductCommentPojo.ResultBean resultBean) {

    }

    /**
     * Flips the local collected flag and icon instead of reloading the product. After 500 ms a
     * result label appears and is hidden 1000 ms later; the null checks cover views that are gone
     * by then.
     */
    @Override
    public void showCollectSucceed() {
        productDetail.setbCollect(!productDetail.isbCollect());
        //收藏成功 提示
        collectImageView.setImageResource(productDetail.isbCollect() ? R.mipmap.ic_product_collect : R.mipmap.ic_product_un_collect);
        collectResultLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (collectResultLayout != null && collectResultView != null) {
                    collectResultLayout.setVisibility(View.VISIBLE);
                    collectResultView.setText(productDetail.isbCollect() ?
                            mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_added_to_wishlist), LanguageCodeConstants.label_added_to_wishlist)
                            : mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_cancelled), LanguageCodeConstants.label_cancelled));
                    collectResultLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (collectResultLayout != null) {
                                collectResultLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 1000);
                }
            }
        }, 500);
    }

    /**
     * Only the first video is used. setVolumeControlStream makes the volume keys adjust media
     * volume. When the banner has no cached play URL, one is fetched; otherwise playback is
     * prepared at once. Without videos, both toggle buttons are hidden.
     */
    @Override
    public void setVideo(ProductDetailVideoListBean videoList) {
        if (videoList.getVideoList() != null && videoList.getVideoList().size() > 0) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            btn_view_video.setVisibility(View.VISIBLE);
            btn_view_picture.setVisibility(View.VISIBLE);
            videoBanner.setVideo(videoList.getVideoList().get(0));
            String videoUrl = videoBanner.getVideoUrl(videoList.getVideoList().get(0));
            if (TextUtils.isEmpty(videoUrl)) {
                getVideoPlayUrl(videoList.getVideoList().get(0).getVideoId());
            } else {
                videoBanner.setUp();
            }
        } else {
            btn_view_video.setVisibility(View.GONE);
            btn_view_picture.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the banner into its URL-loading state and asks the presenter; the URL returns through
     * showVideoPath, which prepares playback.
     */
    public void getVideoPlayUrl(String videoId) {
        videoBanner.onGetVideoUrlStatus();
        mPresenter.getVideoPath(videoId);
    }

    @Override
    public void showVideoPath(String videoUrl) {
        videoBanner.setVideoUrl(videoUrl);
        videoBanner.setUp();
    }

    /**
     * Picture auto-scroll resumes only when the video banner is hidden. The consultation count is
     * requested again on each resume, so it updates after returning from the comment screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        if (videoBanner.getVisibility() != View.VISIBLE) {
            imageBannerView.startAutoPlay();
        }
        mPresenter.getConsultationToal();

    }

    /**
     * Stops auto-scroll and pauses the video while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        imageBannerView.stopAutoPlay();
        videoBanner.pause();
    }

    /**
     * After a payment succeeds, the sticky event is removed, the order screen opens and this
     * screen closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccEvent event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            startActivity(new Intent(this, OrderZFMainActivity.class));
            finish();
        }
    }

    /**
     * Negative counts are treated as 0. 0 shows the plain title, 1 the singular label, 2 to 99 the
     * plural label, and anything above 99 shows the "99" plus label, for example 150 → 99+.
     */
    @Override
    public void showConsultationTotal(int totalCount) {
        totalCount = Math.max(totalCount, 0);
        if (totalCount == 0) {
            productConsultationTextView.setText(R.string.title_comments);
        } else if (totalCount > 99) {
            productConsultationTextView.setText(getString(R.string.label_product_comments_plus, 99));
        } else {
            productConsultationTextView.setText(getString(totalCount == 1 ? R.string.label_product_comment : R.string.label_product_comments, totalCount));
        }
    }

    /**
     * Stores the cart so add-to-cart can merge into it; more than 99 lines shows dots instead of a
     * number, and null counts as 0.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showCartCount(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> cartListData) {
        this.cartList = cartListData;
        int cartProductCount = cartList != null ? cartList.size() : 0;
        if (cartProductCount > 99) {
            tv_count.setText("•••");
        } else {
            tv_count.setText(String.valueOf(cartProductCount));
        }
    }

    /**
     * Refreshes the variant dialog when inventory for the variants changes.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onVariantInventoryChangedNotifyView() {
        if (productTypeStyleSelectDialog != null) {
            productTypeStyleSelectDialog.updateSelectStatus();
        }
    }

    @OnClick(R.id.chatLayout)
    public void onChat() {
        if (UserDataManager.instance().bUserLogin()) {
            if (productDetail == null || CommonUtils.strIsEmpty(productDetail.getSupplier_id())) {
                //聊天界面的supplierId 使用 "客服"
                SmartAgentActivity.startActivityInstance(this, null);
            } else {
                //如果有的话 使用Supplier
                SupportChatActivity.startActivityInstance(this, productDetail.getSupplier_id(), productDetail.getShop_id());
            }
        } else {
            // Without login, a chat login screen opens, with the supplier id attached when the
            // product has one.
            Intent intent = new Intent(this, ChatLoginActivity.class);
            if (productDetail != null && !CommonUtils.strIsEmpty(productDetail.getSupplier_id())) {
                intent.putExtra(START_ACTIVITY_INTENT, productDetail.getSupplier_id());
            }
            startActivity(intent);
        }
    }

    /**
     * Requests a freight quote with every current selection; it does nothing until a warehouse is
     * chosen. The quote comes back through showWeightFreeView.
     */
    public void getProductTranslateFree(Double productWeight, int buyNum) {
        if (selectProductStoreCountry != null) {
            mPresenter.getProductTranslateFree(productDetail, selectProductStoreCountry, selectCountry,
                    "", productWeight, shippingMethod, shopType, lastSelectPosition, buyNum, nativeStoreLocation);
        }
    }

    /**
     * Stores the chosen variant index and quantity and shows the non-empty attribute values joined
     * by "-" with the quantity: ["Red", "", "L"] with amount 3 gives "Red-L(3)"; all empty gives
     * the default label, such as "Default(3)".
     */
    public void onShowTypeSelectResultView(String[] result, int lastSelectPosition, int amount) {
        this.lastSelectPosition = lastSelectPosition;
        this.productAmount = amount;
        String showResult = "";
        for (int i = 0; i < result.length; i++) {
            if (!TextUtils.isEmpty(result[i])) {
                if (showResult.length() > 0) {
                    showResult = showResult + "-" + result[i];
                } else {
                    showResult = showResult + result[i];
                }
            }
        }
        selectTypeResultView.setText((TextUtils.isEmpty(showResult) ? getString(R.string.label_default) : showResult) + String.format("(%d)", amount));
    }

    /**
     * Forwards the freight quote to the variant dialog with the current method name, if the dialog
     * exists.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showWeightFreeView(TranslateFreeBean translateFreeBean) {
        if (productTypeStyleSelectDialog != null) {
            productTypeStyleSelectDialog.updateWeightView(translateFreeBean, shippingMethod == null ? "" : shippingMethod.getLogisticName());
        }
    }

    /**
     * Shares the share URL as text and link with the first comma-separated image, after product
     * and URL checks; the loading indicator is cleared by platformActionListener.
     */
    public void onShareTwitter() {
        if (productDetail == null) {
            return;
        }
        if (TextUtils.isEmpty(mPresenter.getShareUrl())) {
            ToastHelper.warningWithicon(getString(R.string.suggest_share_later));
            return;
        }
        showLoading(getString(R.string.label_sharing));
        Twitter.ShareParams sp = new Twitter.ShareParams();
        sp.setText(mPresenter.getShareUrl());
        sp.setUrl(mPresenter.getShareUrl());
        if (productDetail.getIMG() != null) {
            String[] shareImages = productDetail.getIMG().split(",");
            List<String> shareList = Arrays.asList(shareImages);
            if (shareList != null && shareList.size() > 0) {
                sp.setImageUrl(shareList.get(0));
            }
        }
        Platform platform = ShareSDK.getPlatform(Twitter.NAME);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        platform.share(sp);
    }

    /**
     * Shared by both share targets; every outcome, including cancel, hides the loading indicator
     * shown before sharing.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            hideLoading();
            ToastHelper.successWithicon(getString(R.string.result_share_succeed));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            hideLoading();
            ToastHelper.warningWithicon(getString(R.string.result_share_fauled));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            hideLoading();
        }
    };

    /**
     * 分享到FaceBook
     */
    public void onShareFaceBook() {
        // Same checks as the Twitter share. The first image goes into the hashtag field, and an
        // exception while sharing only hides the loading indicator.
        if (productDetail == null) {
            return;
        }
        if (TextUtils.isEmpty(mPresenter.getShareUrl())) {
            ToastHelper.warningWithicon(getString(R.string.suggest_share_later));
            return;
        }
        showLoading(getString(R.string.label_sharing));
        try {
            Facebook.ShareParams sp = new Facebook.ShareParams();
            sp.setText(mPresenter.getShareUrl());
            sp.setUrl(mPresenter.getShareUrl());
            if (productDetail.getIMG() != null) {
                String[] shareImages = productDetail.getIMG().split(",");
                List<String> shareList = Arrays.asList(shareImages);
                if (shareList != null && shareList.size() > 0) {
                    sp.setHashtag(shareList.get(0));
                }
            }
            Platform platform = ShareSDK.getPlatform(Facebook.NAME);
            platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            // 执行分享
            platform.share(sp);
        } catch (Exception e) {
            hideLoading();
        }
    }

    /**
     * Banners are released before super.onDestroy; unregistering matches the registration in
     * initEventAndData.
     */
    @Override
    protected void onDestroy() {
        imageBannerView.releaseBanner();
        videoBanner.release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解决 使用EventBus 导致的内存泄漏
    }

    /**
     * Opens the detail screen without the close-on-same-product flag.
     */
    public static void startInstanceActivity(Activity activity, String productId, ViewProductHistoryBean viewProductHistoryBean) {
        startInstanceActivity(activity, productId, viewProductHistoryBean, false);
    }

    /**
     * Does nothing for an empty id. Saves the viewed item to history first, then starts the screen
     * with the store-origin flag so the store entry can pass it on.
     */
    public static void startInstanceActivityFromStoreActivity(Activity activity, String productId, ViewProductHistoryBean viewProductHistoryBean, boolean fromStoreActivity) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        if (viewProductHistoryBean != null) {
            SPHelper.getSpHelper().saveHistoryViewProduct(viewProductHistoryBean);
        }
        activity.startActivity(new Intent(activity, ProductDetailActivity.class)
                .putExtra(START_ACTIVITY_INTENT, productId)
                .putExtra(START_ACTIVITY_INTENT_ENTER_FROM_TH_PRODUCT_LIST, true)
                .putExtra(KEY_FROM_STORE_ACTIVITY, fromStoreActivity));
    }

    /**
     * Forwards with no push id.
     */
    public static void startInstanceActivity(Activity activity, String productId, ViewProductHistoryBean viewProductHistoryBean, boolean bCloseMineselfWhenOpenSameProduct) {
        startInstanceActivity(activity, productId, viewProductHistoryBean, bCloseMineselfWhenOpenSameProduct, null);
    }

    /**
     * Does nothing for an empty id; a non-null history bean is saved to viewing history before the
     * screen starts.
     */
    public static void startInstanceActivity(Activity activity, String productId, ViewProductHistoryBean viewProductHistoryBean, boolean bCloseMineselfWhenOpenSameProduct, String pushId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        if (viewProductHistoryBean != null) {
            SPHelper.getSpHelper().saveHistoryViewProduct(viewProductHistoryBean);
        }
        activity.startActivity(new Intent(activity, ProductDetailActivity.class)
                .putExtra(START_ACTIVITY_INTENT, productId)
                .putExtra(KEY_PUSH_ID, pushId)
                .putExtra(START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME, bCloseMineselfWhenOpenSameProduct));
    }

    /**
     * Switches the video banner to its pictures.
     */
    @OnClick(R.id.btn_view_picture)
    public void onPictureViewBtnClick(View view) {
        videoBanner.showPicture();
    }

    /**
     * Switches to the video and starts playback.
     */
    @OnClick(R.id.btn_view_video)
    public void onVideoViewBtnClick(View view) {
        videoBanner.showVideo();
        videoBanner.play();
    }

    public void onBack() {
        finish();
    }

    /**
     * Opens the cart for a result, which comes back to onActivityResult with the updated cart;
     * users who are not logged in go to login.
     */
    public void onCartClick() {
        if (UserDataManager.instance().bUserLogin()) {
            OrderZFCartActivity.startInstance(this, REQUEST_CODE_UPDATE_CART_PRODUCTS);
        } else {
            UserDataManager.instance().startLoginActivity(this);
        }
    }

    /**
     * Needs login and a loaded cart. Confirming in the variant dialog turns the variant at
     * lastSelectPosition into a checked cart line with productAmount as quantity and its original
     * sell price, and the presenter merges it into cartList; an out-of-range index or null variant
     * adds nothing.
     */
    @OnClick(R.id.addToCart)
    public void onAddToCartClick() {
        if (!UserDataManager.instance().bUserLogin()) {
            UserDataManager.instance().startLoginActivity(this);
            return;
        }
        if (cartList == null) {
            return;
        }
        if (productTypeStyleSelectDialog == null) {
            if (styleTypeMapList == null) {
                styleTypeMapList = new ArrayList<>();
            }
            initProductTypeStyleSelectDialog();
        }
        productTypeStyleSelectDialog.showLabelsBottomDialog(true, new ProductTypeStyleSelectDialog.ItemClickListener() {
            @Override
            public void onConfirmItemClick() {
                if (cartList != null) {
                    if (lastSelectPosition >= 0 && lastSelectPosition < productDetail.getStanProducts().size()) {
                        ProductDetailBean.ResultBean.StanProductsBean stanProductsBean = productDetail.getStanProducts().get(lastSelectPosition);
                        if (stanProductsBean == null) {
                            return;
                        }
                        OrderZFShoppingCartResponse.ResultBean.ProductListBean parentBean = new OrderZFShoppingCartResponse.ResultBean.ProductListBean();
                        parentBean.setCollectID(stanProductsBean.getPID());
                        parentBean.setNAMEEN(stanProductsBean.getNAMEEN());
                        parentBean.setBIGIMG(stanProductsBean.getIMG());
                        parentBean.setIsCollect(productDetail.getIsCollect());
                        parentBean.setChecked(true);
                        parentBean.setItemcount(productAmount);
                        parentBean.setID(stanProductsBean.getID());
                        parentBean.setSKU(stanProductsBean.getSKU());
                        parentBean.setSELLPRICE(stanProductsBean.getOriginSellPrice());
                        mPresenter.addToCart(parentBean, cartList);
                    }
                }
            }
        });
    }

    /**
     * Request code that onActivityResult matches for the cart screen's result.
     */
    private static final int REQUEST_CODE_UPDATE_CART_PRODUCTS = 4486;

    /**
     * Asks the presenter whether the user may comment; the answer arrives in
     * showUserCanCommentView.
     */
    @OnClick(R.id.tv_comment)
    public void onAddFirstComment() {
        if (UserDataManager.instance().bUserLogin()) {
            mPresenter.checkUserCanComment();
        } else {
            UserDataManager.instance().startLoginActivity(this);
        }
    }

    /**
     * Opens the add-comment screen only when allowed; otherwise nothing happens.
     */
    @Override
    public void showUserCanCommentView(boolean bCanComment) {
        if (bCanComment) {
            AddProductCommentActivity.startActivityInstance(this, productId);
        }
    }


    /**
     * The cart screen returns its lines as JSON, which are parsed and shown. When there is no
     * data, parsing fails or the list is empty, the cart is fetched again; for example "[]" first
     * shows 0 and then triggers a fetch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_UPDATE_CART_PRODUCTS) {
            List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> newCartList = null;
            try {
                if (data != null) {
                    String result = data.getStringExtra(RESULT_ACTIVITY_INTENT);
                    Gson gson = new Gson();
                    newCartList = gson.fromJson(result, new TypeToken<List<OrderZFShoppingCartResponse.ResultBean.ProductListBean>>() {
                    }.getType());
                    showCartCount(newCartList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (newCartList == null || newCartList.size() == 0) {
                mPresenter.getCart();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Add-to-cart is enabled only when the warehouse's English area name is exactly "China
     * Warehouse", PRODUCTTYPE is "0" and there is no custom message; every other case disables it.
     */
    private void updateAddToCartEnabled() {
        if (selectProductStoreCountry != null && "China Warehouse".equals(selectProductStoreCountry.getAreaEn())) {
            if (productDetail != null && "0".equals(productDetail.getPRODUCTTYPE()) && TextUtils.isEmpty(productDetail.getCustomMessage())) {
                addToCart.setEnabled(true);
            } else {
                addToCart.setEnabled(false);
            }
        } else {
            addToCart.setEnabled(false);
        }
    }

    /**
     * Current source warehouse, for callers outside this class.
     */
    public ProductStoreInventoryPojo.DataBean getProductSelectStoreCountry() {
        return selectProductStoreCountry;
    }

    /**
     * Inventory of the variants for the selected warehouse, or null when no warehouse is chosen.
     */
    public List<ProductStoreInventoryPojo.DataBean> getVariantStoreCountryList() {
        if (selectProductStoreCountry != null) {
            return mPresenter.getVariantStoreInventory(selectProductStoreCountry);
        }
        return null;
    }

    /**
     * Binds translated static labels to their views, each with a string-resource fallback.
     */
    @Override
    protected void setMultiLanguage() {
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.titleProductView, R.string.label_product, LanguageCodeConstants.label_product),
                mMLHelper.getMLP(R.id.titleDescriptionView, R.string.label_description, LanguageCodeConstants.label_description),

                mMLHelper.getMLP(R.id.descriptionLabelView, R.string.label_description, LanguageCodeConstants.label_description),
                mMLHelper.getMLP(R.id.shippingMethodView, R.string.label_shipping_method, null, LanguageCodeConstants.label_shipping_method),
                mMLHelper.getMLP(R.id.selectTypeResultView, R.string.label_default, LanguageCodeConstants.label_default),

                mMLHelper.getMLP(R.id.productDetailLabelView, R.string.label_product_details, LanguageCodeConstants.label_product_details),
                mMLHelper.getMLP(R.id.storeTv, R.string.label_more_products, LanguageCodeConstants.label_visit_my_store),

                mMLHelper.getMLP(R.id.listView, R.string.label_list, LanguageCodeConstants.label_list),
                mMLHelper.getMLP(R.id.listView2, R.string.label_list, LanguageCodeConstants.label_list),
                mMLHelper.getMLP(R.id.addToCart, R.string.label_bulk_purchase, LanguageCodeConstants.label_bulk_purchase)
        );
    }

    /**
     * The base activity's theme-bar adjustment is turned off because this screen manages its own
     * title and status bar colours while scrolling.
     */
    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }
}
