/*
 * Shows the detail screen for one sourcing product. initEventAndData reads the product id from the
 * launching intent, builds the views, and calls reload, which asks the presenter for the detail
 * and covers the layout with a skeleton. The presenter answers through the contract callbacks.
 * showSourcingProductDetailView stores the detail in sourcingProductDetail, fills the image or
 * video banner and the collect icon, then asks for related products. The collect button, the style
 * picker and the video check all read that stored detail. The tab bar swaps the shared grid
 * adapter between fetched related products and the locally kept browsing history.
 * startActivityInstance is the launch helper, and it records the clicked item in that history.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.RelatedProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingProdcutDetailBean;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.dialog.owned.SourcingProductTypeStyleSelectDialog;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.product.SourcingProductDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.SourcingProductDetailAppPresenter;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.video.VideoBanner;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

public class SourcingProductDetailActivity extends BaseWithErrorViewActivity<SourcingProductDetailAppPresenter> implements SourcingProductDetailContract.View {
    /**
     * Intent extra key. When true, tapping a related product finishes this screen before opening
     * the next one, so chained detail screens replace each other instead of stacking.
     */
    public static final String START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME = "START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME";
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.collectImageView)
    ImageView collectImageView;
    @BindView(R.id.collectResultLayout)
    View collectResultLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imageBannerView)
    Banner imageBannerView;
    @BindView(R.id.productNameView)
    TextView productNameView;
    @BindView(R.id.productPriceView)
    TextView productPriceView;
    @BindView(R.id.typeSelectView)
    TextView typeSelectView;
    @BindView(R.id.collectResultView)
    TextView collectResultView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.titleLayout)
    View titleLayout;
    @BindView(R.id.titleStatusBarLayout)
    View titleStatusBarLayout;
    @BindView(R.id.refreshScrollView)
    NestedScrollView refreshScrollView;
    @BindView(R.id.relatedRecyclerView)
    RecyclerView relatedRecyclerView;
    @BindView(R.id.emptyBannerView)
    ImageView emptyBannerView;
    @BindView(R.id.titleLineView)
    View titleLineView;
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.collectResultImageView)
    ImageView collectResultImageView;
    @BindView(R.id.sourcingAddView)
    TextView sourcingAddView;
    @BindView(R.id.typeSelectLayout)
    View typeSelectLayout;
    @BindView(R.id.video_picture_banner)
    VideoBanner videoBanner;
    @BindView(R.id.btn_view_picture)
    RadioButton btn_view_picture;
    @BindView(R.id.btn_view_video)
    RadioButton btn_view_video;

    /**
     * Read from the intent in initEventAndData and false when the extra is absent.
     */
    private boolean bCloseMineselfWhenOpenSameProduct = false;


    /**
     * Rebuilt on every reload. showError and showSourcingProductDetailView both hide it, so they
     * rely on reload having run first.
     */
    private ViewSkeletonScreen viewSkeletonScreen;
    private Rect scrollBounds;

    /**
     * 选款推品信息
     */
    private SourcingProdcutDetailBean.ResultBean.ProductBean sourcingProductDetail;
    private String sourcingProductId;//推品id
    //相关推品
    private RelatedProductAdapter relatedProductAdapter;
    /**
     * 0 is the related-products tab and any other value is the history tab. showRelatedProductList
     * checks it so a late response cannot overwrite the history list.
     */
    private int selectTabPosition = 0;


    //选款发布
    private NormalRemindDialog sourcingLimitDialog;
    /**
     * Remaining count from the latest showLimitView. The confirm listener reads this field, not a
     * captured value, because that listener is built only once.
     */
    private long sourcingLimitRemainCount;
    /**
     * Created lazily on the first style tap and reused after that.
     */
    private SourcingProductTypeStyleSelectDialog sourcingTypeDialog;

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_product_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // START_ACTIVITY_INTENT is the inherited key that startActivityInstance also writes the id
        // under.
        sourcingProductId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // A missing or empty id closes the screen before any view is set up or any request is
        // made.
        if (TextUtils.isEmpty(sourcingProductId)) {
            finish();
            return;
        }
        // The id goes to the presenter before reload sends the first request.
        mPresenter.setProductId(sourcingProductId);
        bCloseMineselfWhenOpenSameProduct = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME, false);

        // The add button stays hidden until a detail arrives, and showSourcingProductDetailView
        // makes it visible.
        sourcingAddView.setVisibility(View.GONE);
        initViews();
        reload();
    }

    private void initViews() {
        initScrollViews();
        relatedProductAdapter = new RelatedProductAdapter(new ArrayList<>());
        // Related items are laid out three per row.
        relatedRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        relatedRecyclerView.setAdapter(relatedProductAdapter);
        relatedProductAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag comes from this screen's own intent. Every screen opened from here
                // passes true, so from the second level on each new screen closes its parent.
                if (bCloseMineselfWhenOpenSameProduct)
                    SourcingProductDetailActivity.this.finish();
                // The clicked bean is passed so startActivityInstance can store it as browsing
                // history.
                SourcingProductDetailActivity.startActivityInstance(SourcingProductDetailActivity.this, relatedProductAdapter.getData().get(position).getId(), relatedProductAdapter.getData().get(position), true);
            }
        });
        initBanner();
        changeTabViewUnderLineWidth();
        TabViewHelper.getInstance(tabLayout)
                .setSelectTextSize(14)
                .setUnSelectTextSize(14)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // Reselecting the current tab does nothing. For example, from tab 0,
                        // tapping tab 1 shows history, and tapping tab 0 again requests the
                        // related list anew.
                        if (position != selectTabPosition) {
                            selectTabPosition = position;
                            if (position == 0) {
                                //相关推品
                                mPresenter.getRelatedProductList();
                            } else {
                                // History comes straight from the presenter's list with no network
                                // request, so it shows at once.
                                relatedProductAdapter.setNewData(mPresenter.getViewProductHistoryBeanList());
                            }
                        }
                    }
                }).setTabString(getResources().getStringArray(R.array.tabsProductDetailActivity)).build();

    }

    /**
     * 屏幕监听
     */
    private void initScrollViews() {
        scrollBounds = new Rect();
        refreshScrollView.getHitRect(scrollBounds);

        refreshScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Strictly greater than one title-bar height. If that dimension resolved to 150px,
                // scrollY 151 would show the opaque white title with divider and normal back icon,
                // while 150 keeps it transparent with the product-style back icon.
                if (scrollY > getResources().getDimensionPixelOffset(R.dimen.title_bar_height)) {
                    titleStatusBarLayout.setVisibility(View.VISIBLE);
                    titleLayout.setBackgroundColor(ContextCompat.getColor(SourcingProductDetailActivity.this, R.color.color_white));
                    titleLineView.setVisibility(View.VISIBLE);
                    backView.setImageResource(R.mipmap.ic_back);

                    //深色模式下
                    if (ThemeDarkUtils.isNightMode(SourcingProductDetailActivity.this)) {
                        spaceView.setBackgroundResource(R.color.color_white);
                        StatusBarUtils.modifyStatusBarOrange(getWindow(), ContextCompat.getColor(SourcingProductDetailActivity.this, R.color.color_white));
                    }
                } else {
                    titleStatusBarLayout.setVisibility(View.GONE);
                    titleLayout.setBackgroundColor(Color.TRANSPARENT);
                    titleLineView.setVisibility(View.GONE);
                    backView.setImageResource(R.mipmap.ic_product_back);

                    //深色模式下
                    if (ThemeDarkUtils.isNightMode(SourcingProductDetailActivity.this)) {
                        spaceView.setBackgroundColor(0xffffffff);
                        StatusBarUtils.modifyStatusBarOrange(getWindow(), ContextCompat.getColor(SourcingProductDetailActivity.this, R.color.white));

                    }
                }

            }
        });
    }


    /**
     * 调整tab指示器的宽度
     */
    private void changeTabViewUnderLineWidth() {
        // Posted so the indicator width is changed after the tab layout has been measured. The
        // null check covers the field being empty by the time the runnable runs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null) {
                    ViewUtils.changeTabViewUnderLineWidth(tabLayout, 15, 15);
                }
            }
        });
    }


    private void initBanner() {
        // Hidden until a detail arrives. Only the no-video branch of showSourcingProductDetailView
        // makes it visible.
        imageBannerView.setVisibility(View.INVISIBLE);
        imageBannerView.setDelayTime(3000);
        imageBannerView.setIndicatorGravity(BannerConfig.RIGHT);
        final TextView numIndicator = imageBannerView.findViewById(R.id.numIndicator);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        imageBannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each page loads its path at half the screen width by 350dp and stretches it to
                // the view with FIT_XY.
                moudle.cj.common.utils.ImageLoader.loadOssImageWithNoLoadingImage(SourcingProductDetailActivity.this, (String) path, imageView, DpPxUtils.getWidth(SourcingProductDetailActivity.this) / 2, DpPxUtils.dip2px(SourcingProductDetailActivity.this, 350));
            }
        });
        // Uses the numeric indicator whose text view was sized to 12sp above.
        imageBannerView.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置缓存page
        imageBannerView.setOffscreenPageLimit(3);
        // Started with no images. Later update calls supply the list.
        imageBannerView.start();
        // The video banner stays hidden unless a detail with a video URL arrives.
        videoBanner.setVisibility(View.GONE);

    }


    /**
     * Called from the detail callback each time a detail with a video URL is shown.
     */
    private void initVideoBanner() {
        videoBanner.init();
        videoBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio buttons in step with swiping. Page 0 checks the video button,
                // and every later page checks the picture button.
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
    }


    @Override
    public void reload() {
        // The request is sent before the skeleton is shown. The title and add button stay hidden
        // until a success or error callback restores them.
        mPresenter.getSourcingProductDetail(sourcingProductId);
        viewSkeletonScreen = Skeleton.bind((View) findViewById(R.id.refreshLayout))
                .load(R.layout.activity_producr_detail_source_skeleton)
                .duration(1000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(30)
                .show();
        titleLayout.setVisibility(View.GONE);
        sourcingAddView.setVisibility(View.GONE);

    }

    @Override
    public void showError() {
        super.showError();
        titleLayout.setVisibility(View.VISIBLE);
        // Assumes reload has already created the skeleton.
        viewSkeletonScreen.hide();
    }


    /**
     * 显示详情界面
     */
    @Override
    public void showSourcingProductDetailView(SourcingProdcutDetailBean.ResultBean.ProductBean sourcingProductDetail) {
        // A null detail takes the same path as a failed request.
        if (sourcingProductDetail == null) {
            showError();
            return;
        }
        this.sourcingProductDetail = sourcingProductDetail;
        sourcingAddView.setVisibility(View.VISIBLE);

        titleLayout.setVisibility(View.VISIBLE);
        viewSkeletonScreen.hide();

        //如果不存在有效的多样式列表则隐藏多样式选择
        if (sourcingProductDetail.getStanProducts() == null || sourcingProductDetail.getStanProducts().size() == 0) {
            typeSelectLayout.setVisibility(View.GONE);
        }
        setNoneTextLabel(productNameView, this.sourcingProductDetail.getEnglish());
        // The price text is the currency label string followed by the price exactly as returned.
        setNoneTextLabel(productPriceView, getString(R.string.label_dollar) + this.sourcingProductDetail.getPrice());

        //轮播图信息
        List<String> bannerList = new ArrayList<>();
        // Banner images come from each style's big image, in list order. The product's own big
        // image is used only when no style supplied one. For example, 3 styles give 3 images and
        // the product image is ignored, while 0 styles plus a product image give 1.
        if (sourcingProductDetail.getStanProducts() != null)
            for (SourcingProdcutDetailBean.ResultBean.ProductBean.StanProductsBean stanProductsBean : sourcingProductDetail.getStanProducts()) {
                bannerList.add(stanProductsBean.getBigImg());
            }
        if (bannerList.size() == 0 && !TextUtils.isEmpty(this.sourcingProductDetail.getBigImg()))
            bannerList.add(this.sourcingProductDetail.getBigImg());

        // The placeholder is shown when neither source gave an image. The banners still receive
        // the empty list.
        if (bannerList.size() == 0) {
            //空视图
            emptyBannerView.setVisibility(View.VISIBLE);
        }
        // A non-empty video URL switches to the video banner and shows both toggle buttons.
        // Otherwise the plain image banner carries the images.
        if (bHaveVideo()) {
            videoBanner.setVisibility(View.VISIBLE);
            initVideoBanner();
            videoBanner.setImageList(bannerList);
            btn_view_picture.setVisibility(View.VISIBLE);
            btn_view_video.setVisibility(View.VISIBLE);
            imageBannerView.setVisibility(View.INVISIBLE);
            // The video URL is wrapped in a VideoList through its sourcing-URL setter before it is
            // handed over.
            ProductDetailVideoListBean.VideoList videoList = new ProductDetailVideoListBean.VideoList();
            videoList.setSourcingUrl(sourcingProductDetail.getVideoUrl());
            videoBanner.setVideo(videoList);
            videoBanner.setUp();
        } else {
            btn_view_picture.setVisibility(View.INVISIBLE);
            btn_view_video.setVisibility(View.INVISIBLE);
            imageBannerView.setVisibility(View.VISIBLE);
            imageBannerView.update(bannerList);
        }
        // "0" means not collected and any other value means collected. The result is kept in the
        // bean's bCollect flag, which showCollectSucceed later toggles.
        if (this.sourcingProductDetail.getIsCollect().equals("0")) {
            this.sourcingProductDetail.setbCollect(false);
            collectImageView.setImageResource(R.mipmap.ic_product_un_collect);
        } else {
            this.sourcingProductDetail.setbCollect(true);
            collectImageView.setImageResource(R.mipmap.ic_product_collect);
        }
        // Related products are requested only after a detail has been shown.
        mPresenter.getRelatedProductList();

    }

    /**
     * 显示相关推品
     */
    @Override
    public void showRelatedProductList(List<NormalCJProductInfoPojo> productInfoPojoList) {
        // The response is dropped while the history tab is selected. Each item is wrapped as a
        // ViewProductHistoryBean so both tabs share one adapter data type.
        if (selectTabPosition == 0) {
            List<ViewProductHistoryBean> viewProductHistoryBeanList = new ArrayList<>();
            for (NormalCJProductInfoPojo productInfoPojo : productInfoPojoList) {
                viewProductHistoryBeanList.add(new ViewProductHistoryBean(productInfoPojo));
            }
            relatedProductAdapter.setNewData(viewProductHistoryBeanList);
        }
    }


    /**
     * 点击收藏
     */
    @OnClick(R.id.collectImageView)
    public void onCollectProduct() {
        // Taps before the detail has loaded are ignored.
        if (sourcingProductDetail != null)
            mPresenter.collectProduct(sourcingProductDetail.getId());
    }

    @Override
    public void showCollectSucceed() {
        // The state is flipped locally, not re-read from the response. Each success callback
        // inverts whatever the icon showed before.
        sourcingProductDetail.setbCollect(!sourcingProductDetail.isbCollect());
        collectImageView.setImageResource(sourcingProductDetail.isbCollect() ? R.mipmap.ic_product_collect : R.mipmap.ic_product_un_collect);
        // After 500ms the result banner appears, and it hides again 1000ms later. The null checks
        // skip the work if the view is gone by then.
        collectResultLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (collectResultLayout != null) {
                    collectResultLayout.setVisibility(View.VISIBLE);
                    collectResultView.setText(sourcingProductDetail.isbCollect() ? getString(R.string.label_added_to_wishlist) : getString(R.string.label_cancelled));
                    collectImageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (collectResultLayout != null)
                                collectResultLayout.setVisibility(View.GONE);
                        }
                    }, 1000);

                }
            }
        }, 500);
    }

    /**
     * 加选品
     */
    @OnClick(R.id.sourcingAddView)
    public void addSourcing() {
        //获取剩余选款数量
        mPresenter.getMineDaySourcingLimit();
    }

    /**
     * 弹窗 提示选品数量
     */
    @Override
    public void showLimitView(long count, long limit) {
        // Stored before the dialog is built or reused so its confirm listener sees the latest
        // count.
        sourcingLimitRemainCount = count;
        if (sourcingLimitDialog == null) {
            // Built once with empty content. The text is replaced on every call below.
            sourcingLimitDialog = NormalRemindDialog.getInstance(this)
                    .initDialog("")
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            // With zero remaining, confirming sends no sourcing request.
                            if (sourcingLimitRemainCount > 0)
                                mPresenter.sourcingProduct();
                        }
                    });
        }
        // The format arguments are the daily limit first and the remaining count second. For
        // example, limit 10 and count 3 fill the two placeholders in that order.
        sourcingLimitDialog.setContent(String.format(getString(R.string.dialog_sourcing_limit_remind), limit, count));
        sourcingLimitDialog.show();
    }

    /**
     * 判断是否存在视频
     */
    private boolean bHaveVideo() {
        return sourcingProductDetail != null && !TextUtils.isEmpty(sourcingProductDetail.getVideoUrl());
    }

    @OnClick(R.id.backView)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_view_picture)
    public void onPictureViewBtnClick(View view) {
        videoBanner.showPicture();
    }

    @OnClick(R.id.btn_view_video)
    public void onVideoViewBtnClick(View view) {
        videoBanner.showVideo();
        videoBanner.play();
    }

    /**
     * 选择种类
     */
    @OnClick(R.id.typeSelectLayout)
    public void onTypeSelect() {
        // The dialog captures the detail present at the first tap. A later reload does not rebuild
        // it.
        if (sourcingTypeDialog == null) {
            sourcingTypeDialog = SourcingProductTypeStyleSelectDialog.newInstance(this, sourcingProductDetail);
            sourcingTypeDialog.setOnItemSelect(new SourcingProductTypeStyleSelectDialog.OnItemSelectListener() {
                @Override
                public void onSelectItem(String label) {
                    // The chosen style label replaces the text in the style row.
                    setNoneTextLabel(typeSelectView, label);
                }
            });
        }
        sourcingTypeDialog.showLabelsBottomDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay resumes only when the image banner, not the video banner, is in use.
        if (videoBanner.getVisibility() != View.VISIBLE) {
            imageBannerView.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both banners are paused whichever one is showing.
        imageBannerView.stopAutoPlay();
        videoBanner.pause();
    }

    @Override
    protected void onDestroy() {
        // Banner resources are released before the base class tears down the activity.
        imageBannerView.releaseBanner();
        videoBanner.release();
        super.onDestroy();
    }


    public static void startActivityInstance(Activity activity, String productId, ViewProductHistoryBean clickItem, boolean bCloseMineselfWhenOpenSameProduct) {
        // The id and the close-self flag travel as intent extras, which initEventAndData reads
        // back.
        activity.startActivity(new Intent(activity, SourcingProductDetailActivity.class).putExtra(START_ACTIVITY_INTENT, productId).putExtra(START_ACTIVITY_INTENT_CLOSE_MINE_SELF_WHEN_OPEN_SAME, bCloseMineselfWhenOpenSameProduct));
        // History is saved only when a clicked item is given. It is written right after the start
        // request, in the same call.
        if (clickItem != null)
            //保存浏览记录
            SPHelper.getSpHelper().saveSourcingHistoryViewProduct(clickItem);
    }
}
