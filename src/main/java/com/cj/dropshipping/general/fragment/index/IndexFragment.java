/*
 * Runs the app's home screen. It shows a banner carousel with a blurred backdrop, horizontal rows
 * of cheap and trending products, a hot-category grid, a four-item "you may like" banner grid and
 * a two-column recommendation list in mRecyclerView. Setup binds each adapter to data the
 * presenter returns from local storage, and initData then asks the presenter for fresh data, which
 * comes back through the IndexContract.View show* callbacks that replace adapter data. One scroll
 * listener counts how often the four-item grid's rows are seen, toggles the sticky search bar and
 * tells MainActivity whether to show its home icon. Those view counts are kept on the banner beans
 * themselves, summed by checkReportBury, and sent and reset by onReportBury.
 */
package com.cj.dropshipping.general.fragment.index;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.adapter.HotCategortListAdapter;
import com.cj.dropshipping.dataCore.adapter.IndexBannerHistoryAdapter;
import com.cj.dropshipping.dataCore.adapter.index.IndexCheapProductAdapter;
import com.cj.dropshipping.dataCore.adapter.index.IndexRecommendAdapter;
import com.cj.dropshipping.dataCore.adapter.index.IndexTrendingProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexAdvertiseResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerBuryRequest;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.main.IndexBannerHistoryActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.OurServiceGuideActivity;
import com.cj.dropshipping.general.activity.order.calc.OrderPostageCalcActivity;
import com.cj.dropshipping.general.activity.product.NewProductCategoryActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.ProductMoreActivity;
import com.cj.dropshipping.general.activity.product.search.ProductSearchActivity;
import com.cj.dropshipping.general.activity.wallet.WalletMainActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.dialog.CJServiceGuideDialog;
import com.cj.dropshipping.general.helper.BannerGlideImageLoader;
import com.cj.dropshipping.general.mvp.contract.main.index.IndexContract;
import com.cj.dropshipping.general.mvp.presenter.main.index.IndexAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.app.APPController;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseRefreshFragment<IndexAppPresenter> implements IndexContract.View {
    /**
     * Section keys passed to onClickListener and to ProductMoreActivity, telling which product
     * section a tapped item or "more" link belongs to.
     */
    public static final String PRODUCT_TYPE_RECOMMEND = "PRODUCT_TYPE_RECOMMEND";
    public static final String PRODUCT_TYPE_TRENDING = "PRODUCT_TYPE_TRENDING";
    public static final String PRODUCT_TYPE_CHEAP = "PRODUCT_TYPE_CHEAP";
    public static final String PRODUCT_TYPE_HOT_CATEGORY = "PRODUCT_TYPE_HOT_CATEGORY";
    public static final String PRODUCT_TYPE_SOURCING = "PRODUCT_TYPE_SOURCING";
    public static final String PRODUCT_TYPE_NEW = "PRODUCT_TYPE_NEW_PRODUCT";
    public static final String PRODUCT_TYPE_VIDEO = "PRODUCT_TYPE_VIDEO";
    public static final String PRODUCT_TYPE_LISTABLE = "PRODUCT_TYPE_LISTABLE";
    public static final String PRODUCT_TYPE_WARE_THAI = "PRODUCT_TYPE_WARE_THAI";
    public static final String PRODUCT_TYPE_WARE_US = "PRODUCT_TYPE_WARE_US";
    public static final String PRODUCT_TYPE_STORE = "PRODUCT_TYPE_STORE";
    public static final String PRODUCT_TYPE_SEARCH_IMAGE = "PRODUCT_TYPE_SEARCH_IMAGE";

    /**
     * Inflated lazily in setEmailVerifyVisiable. The OnInflateListener set in initViews tags this
     * stub with true, and that non-null tag is how later calls know the stub is already inflated,
     * because a stub cannot be inflated a second time.
     */
    @BindView(R.id.vs_email_not_verify)
    ViewStub vsEmailNotVerify;
    /**
     * Inflated lazily in showIndexAdvertiseData and tagged the same way as vsEmailNotVerify, so
     * the wallet advert is inflated at most once.
     */
    @BindView(R.id.vs_wallet_adv)
    ViewStub vsWalletAdv;
    /**
     * The inflated email-verify view. It stays null until the first call that needs the tip
     * visible, and a call that hides the tip never inflates it.
     */
    private View layoutEmailVerify;
    /**
     * Root of the inflated wallet advert. It stays null when the advert is switched off in
     * APPController, and showIndexAdvertiseData then returns early.
     */
    private RelativeLayout llWalletAdv;
    /**
     * Built once by startChargeGoAnimation. Its animators repeat forever, so only the cancel in
     * onDestroy stops it.
     */
    private AnimatorSet chargeGoAnimator;
    /**
     * Pulsing arrow inside the wallet advert; startChargeGoAnimation does nothing while it is
     * null.
     */
    private ImageView chargeGoImageView;


    /* 轮播图部分 */
    @BindView(R.id.indexBannerView)
    Banner indexBannerView;
    @BindView(R.id.bannerBgView)
    ImageView bannerBgView;
    /**
     * False until initBanner has configured the carousel once. After that, showNewBannerList only
     * swaps the images and does not register new listeners.
     */
    private boolean bBannerViewInit = false;
    /**
     * The list currently shown in the carousel. The click and page listeners index into this field
     * by position, so it must be replaced whenever the carousel images change.
     */
    private List<IndexBannerBean> indexBannerBeanList;

    /* 搜索条目部分 */
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.spaceStickView)
    View spaceStickView;

    /* 数据主体滑动主控件 */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refreshScrollView)
    NestedScrollView refreshScrollView;

    /**
     * Measured lazily inside the scroll listener. Any value of 10 or less counts as not yet
     * measured.
     */
    private int screenHeight = 0;

    /* 搜索条目部分 */
    @BindView(R.id.searchStickBaseLayout)
    View searchStickBaseLayout;

    /* 特价商品部分 */
    @BindView(R.id.cheapProduceRecyclerView)
    RecyclerView cheapProduceRecyclerView;
    private IndexCheapProductAdapter indexCheapProductAdapter;

    /* 热搜商品部分 */
    @BindView(R.id.trendingProduceRecyclerView)
    RecyclerView trendingProduceRecyclerView;
    private IndexTrendingProductAdapter trendingProductAdapter;

    /* 热搜分类部分 */
    @BindView(R.id.hotCategoryRecyclerView)
    RecyclerView hotCategoryRecyclerView;
    private HotCategortListAdapter hotCategortListAdapter;

    /* 推荐商品部分 */
    private IndexRecommendAdapter recommendAdapter;

    /* 猜你想要 优品 */
    @BindView(R.id.bannerHistoryLayout)
    View bannerHistoryLayout;
    @BindView(R.id.bannerHistoryRecyclerView)
    RecyclerView bannerHistoryRecyclerView;
    private IndexBannerHistoryAdapter indexBannerHistoryAdapter;

    @BindView(R.id.sortLabelLayout)
    LinearLayout sortLabelLayout;
    @BindView(R.id.sortTypeImageLayout)
    LinearLayout sortTypeImageLayout;

    @BindView(R.id.videoProductImageView)
    ImageView videoProductImageView;
    @BindView(R.id.newProductImageView)
    ImageView newProductImageView;
    @BindView(R.id.overseaProductImageView)
    ImageView overseaProductImageView;
    @BindView(R.id.categoryProductImageView)
    ImageView categoryProductImageView;

    @BindView(R.id.cheapProductLayout)
    RelativeLayout cheapProductLayout;
    @BindView(R.id.cheapProductLayoutBgImageView)
    ImageView cheapProductLayoutBgImageView;

    /**
     * Sets up the view in a fixed order: insets, EventBus, views, theme, then data.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);
        // The sticky search bar starts hidden; the scroll listener shows it once the page has
        // scrolled far enough.
        searchStickBaseLayout.setVisibility(View.GONE);
        CommonUtils.fixStatusBarHeight(spaceStickView);
        // EventBus delivers a pending sticky NormalSingleEvent to onEvent as soon as this register
        // call runs. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // initData's presenter callbacks call replaceData on adapters that are created here, so
        // initViews has to run first.
        initViews();

        setPartyTheme();

        bNeedFirstLoadingBlock = true;
        initData();
        // A zero-delay post runs after the current layout pass, so the page returns to the top
        // even if filling the lists moved it. The null check covers views that are already unbound
        // when the runnable fires.
        refreshScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshScrollView != null) {
                    refreshScrollView.scrollTo(0, 0);
                }
            }
        }, 0);
    }

    @Override
    protected void onPullToRefreshStatus() {
        super.onPullToRefreshStatus();

    }

    /**
     * Builds the recommendation adapter from the locally stored list and gives mRecyclerView a
     * two-column grid. initViews sets a click listener on recommendAdapter, so this must have run
     * before initViews does.
     */
    @Override
    public BaseQuickAdapter getAdapt() {
        recommendAdapter = new IndexRecommendAdapter(mPresenter.getSqlRemmendProductList());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return recommendAdapter;
    }

    @Override
    public void showNewProductListView(List<IndexProductBean> indexProductBeanList) {
        // 没有新品板块
    }

    /**
     * Pull-to-refresh reloads every section through initData, not just the recommendation list.
     */
    @Override
    public void getReFreshData() {
        initData();
    }

    /**
     * Load-more asks the presenter only for the next page of recommendations.
     */
    @Override
    public void getLoadMoreData() {
        mPresenter.getMoreRecommendData();
    }

    /**
     * Binds every section's adapter to locally stored data and installs the click and scroll
     * listeners.
     */
    private void initViews() {
        /* 特价商品部分 */
        cheapProduceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        List<IndexProductBean> sqlCheapProductList = mPresenter.getSqlCheapProductList();
        // The cheap section is shown only when at least five stored items exist; with four it
        // stays GONE. showCheapProductListView applies the same rule to network data.
        if (sqlCheapProductList != null && sqlCheapProductList.size() >= 5) {
            cheapProductLayout.setVisibility(View.VISIBLE);
        } else {
            cheapProductLayout.setVisibility(View.GONE);
        }
        indexCheapProductAdapter = new IndexCheapProductAdapter(mPresenter.getSqlCheapProductList());
        indexCheapProductAdapter.bindToRecyclerView(cheapProduceRecyclerView);
        indexCheapProductAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // Every product row sends its tapped position and its section key to
                // onClickListener, which reads the item back from that section's adapter.
                onClickListener.onClick(position, PRODUCT_TYPE_CHEAP);
            }
        });

        /* 热搜商品部分 */
        trendingProduceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        trendingProductAdapter = new IndexTrendingProductAdapter(mPresenter.getSqlTrendingProductList());
        trendingProductAdapter.bindToRecyclerView(trendingProduceRecyclerView);
        trendingProductAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                onClickListener.onClick(position, PRODUCT_TYPE_TRENDING);
            }
        });

        recommendAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                onClickListener.onClick(position, PRODUCT_TYPE_RECOMMEND);
            }
        });

        /* 热搜分类部分 */
        hotCategoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotCategortListAdapter = new HotCategortListAdapter(mPresenter.getSPHotCategoryList());
        hotCategortListAdapter.bindToRecyclerView(hotCategoryRecyclerView);
        hotCategortListAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                onClickListener.onClick(position, PRODUCT_TYPE_HOT_CATEGORY);
            }
        });

        /* 猜你想要 埋点优品 */
        bannerHistoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts empty with room for four. The exposure counting in the scroll listener only runs
        // when the adapter holds exactly four items.
        indexBannerHistoryAdapter = new IndexBannerHistoryAdapter(new ArrayList<>(4));
        indexBannerHistoryAdapter.bindToRecyclerView(bannerHistoryRecyclerView);
        indexBannerHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check covers data that was cleared, for example by
                // showBannerHistoryFailed, before the tap arrived. Passing true makes
                // onBannerClicked record tracking data instead of calling markBannerClick.
                if (position < indexBannerHistoryAdapter.getData().size()) {
                    onBannerClicked(indexBannerHistoryAdapter.getData().get(position), true);
                }
            }
        });


        refreshScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 统计优品上下两行进入可见区域的曝光次数
                if (!CommonUtils.listIsEmpty(indexBannerHistoryAdapter.getData()) && indexBannerHistoryAdapter.getData().size() == 4) {
                    // Fills the reused array with the grid's window position; only the y value in
                    // index 1 is used below.
                    bannerHistoryRecyclerView.getLocationInWindow(bannerHistoryViewLocation);

                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) {
                        // The visible band is computed once, and a value of 0 means not yet
                        // computed. top is the status bar plus 44dp; bottom is the screen height
                        // without the navigation bar minus MainActivity's bottom bar. For example,
                        // a 72px status bar at 3x density gives top = 72 + 132 = 204.
                        if (top == 0) {
                            int bottomBarHeight = mainActivity.getBottomBarHeight();
                            top = CommonUtils.getStatusHeight(getActivity()) + DpPxUtils.dip2px(44);
                            bottom = DpPxUtils.getScreenHeightWithoutNavigationBar(getActivity()) - bottomBarHeight;
                        }
                    }

                    // One row is 71dp tall. The top row counts as seen when no more than a third
                    // of it sits above top and at least two thirds of it is above bottom. At 3x
                    // density, 213*2/3 = 142 and 213/3 = 71, with integer division truncating. The
                    // isTopVisible latch stops the same stay on screen from being counted twice.
                    if (bannerHistoryViewLocation[1] <= bottom - DpPxUtils.dip2px(71) * 2 / 3 && bannerHistoryViewLocation[1] >= top - DpPxUtils.dip2px(71) / 3 && !isTopVisible) {
                        isTopVisible = true;

                        IndexBannerBean indexBannerBean1 = indexBannerHistoryAdapter.getData().get(0);
                        IndexBannerBean indexBannerBean2 = indexBannerHistoryAdapter.getData().get(1);
                        indexBannerBean1.setNum(indexBannerBean1.getNum() + 1);
                        indexBannerBean2.setNum(indexBannerBean2.getNum() + 1);
                    }

                    // The bottom row starts one row lower, so its limits add one row height to the
                    // top row's limits: 5/3 is 1 + 2/3 and 4/3 is 1 + 1/3.
                    if (bannerHistoryViewLocation[1] <= bottom - DpPxUtils.dip2px(71) * 5 / 3 && bannerHistoryViewLocation[1] >= top - DpPxUtils.dip2px(71) * 4 / 3 && !isBottomVisible) {
                        isBottomVisible = true;

                        IndexBannerBean indexBannerBean1 = indexBannerHistoryAdapter.getData().get(2);
                        IndexBannerBean indexBannerBean2 = indexBannerHistoryAdapter.getData().get(3);
                        indexBannerBean1.setNum(indexBannerBean1.getNum() + 1);
                        indexBannerBean2.setNum(indexBannerBean2.getNum() + 1);
                    }

                    // Once a row passes either limit, its latch is cleared so that its next entry
                    // into view is counted again. These resets run after the increments above,
                    // within the same scroll event.
                    if (isBottomVisible && bannerHistoryViewLocation[1] > bottom - DpPxUtils.dip2px(71) * 5 / 3) {
                        isBottomVisible = false;
                    }
                    if (isTopVisible && bannerHistoryViewLocation[1] > bottom - DpPxUtils.dip2px(71) * 2 / 3) {
                        isTopVisible = false;
                    }
                    if (isTopVisible && bannerHistoryViewLocation[1] < top - DpPxUtils.dip2px(71) / 3) {
                        isTopVisible = false;
                    }
                    if (isBottomVisible && bannerHistoryViewLocation[1] < top - DpPxUtils.dip2px(71) * 4 / 3) {
                        isBottomVisible = false;
                    }

                    // Sends counts once the four items together exceed 5 views. Each row entry
                    // adds 2 (one per item), so the third entry, which brings the total to 6,
                    // triggers a report.
                    checkReportBury(5);
                }

                // 滑过1.5倍标题栏高度后显示吸顶搜索栏
                int titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
                if (scrollY > titleBarHeight * 1.5) {
                    // The orange gradient behind the sticky bar's status-bar spacer is only set
                    // while the bar is shown; otherwise the spacer goes back to transparent.
                    spaceStickView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rectangle_gradient_orange));
                    searchStickBaseLayout.setVisibility(View.VISIBLE);
                } else {
                    searchStickBaseLayout.setVisibility(View.GONE);
                    spaceStickView.setBackgroundColor(Color.TRANSPARENT);
                }
                // If the screen height still reads 10 or less after measuring, the title bar
                // height is used instead, so the comparison below always has a positive value.
                if (screenHeight <= 10) {
                    screenHeight = DpPxUtils.getHeith(DropShippingApplication.getInstance());
                    if (screenHeight <= 10) {
                        screenHeight = titleBarHeight;  // 作为安全兜底高度
                    }
                }
                // The home icon is hidden once the page has scrolled more than one screen height.
                // Other host activities are skipped.
                if (getActivity()!=null && getActivity() instanceof MainActivity)
                {
                    if (scrollY > screenHeight) {
                        ((MainActivity) getActivity()).showHomeIconView(false);
                    } else {
                        ((MainActivity) getActivity()).showHomeIconView(true);
                    }
                }
            }
        });

        // Tags the stub when it inflates; setEmailVerifyVisiable checks this tag to avoid
        // inflating the stub twice.
        vsEmailNotVerify.setOnInflateListener((stub, inflatedView) -> vsEmailNotVerify.setTag(true));
    }

    /**
     * @param threshold 埋点的触发门槛
     */
    public void checkReportBury(int threshold) {
        // Returns with nothing sent when the adapter does not exist yet or holds no items.
        if (indexBannerHistoryAdapter == null || CommonUtils.listIsEmpty(indexBannerHistoryAdapter.getData())) {
            return;
        }

        // Sums the view counts of every item and reports only when the sum is strictly greater
        // than threshold. With a threshold of 1, a single row entry (a total of 2) is enough.
        int totalViewNum = 0;
        for (IndexBannerBean indexBannerBean : indexBannerHistoryAdapter.getData()) {
            totalViewNum += indexBannerBean.getNum();
        }
        if (totalViewNum > threshold) {
            onReportBury();
        }
    }

    /**
     * 设置轮播图的数据
     *
     * @param indexBannerBeanList
     */
    private void initBanner(List<IndexBannerBean> indexBannerBeanList) {
        // The field is set first because the listeners registered below read it by position.
        this.indexBannerBeanList = indexBannerBeanList;
        // Shows a blurred placeholder as the backdrop until onPageSelected loads the current
        // banner's image; the transformation uses radius 25 and sampling 3.
        Glide.with(this).load(R.mipmap.bg_image_loading).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(bannerBgView);
        // Set Load Pic Url
        indexBannerView.setImages(indexBannerBeanList);
        indexBannerView.setImageLoader(new BannerGlideImageLoader());

        // 轮播间隔设置
        indexBannerView.setDelayTime(3000);

        // Set Indicator Location
        indexBannerView.setIndicatorGravity(BannerConfig.CENTER);

        // A carousel tap passes false, so onBannerClicked reports the tap through markBannerClick
        // and does not record tracking data.
        indexBannerView.setOnBannerListener(position -> {
            if (position < this.indexBannerBeanList.size()) {
                onBannerClicked(this.indexBannerBeanList.get(position), false);
            }
        });

        indexBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The backdrop view may already be unbound when a page change arrives late.
                if (bannerBgView == null) {
                    return;
                }
                // Uses the app image for the backdrop and falls back to the web image when the app
                // image is empty.
                if (position < IndexFragment.this.indexBannerBeanList.size()) {
                    String appImg = IndexFragment.this.indexBannerBeanList.get(position).getAppImg();
                    if (TextUtils.isEmpty(appImg)) {
                        appImg=IndexFragment.this.indexBannerBeanList.get(position).getWebImg();
                    }
                    Glide.with(getContext()).load(appImg).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(bannerBgView);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The flag below is set only after start, so later lists go through update instead of a
        // second full setup.
        indexBannerView.start();

        bBannerViewInit = true;
    }

    /**
     * @param indexBannerBean
     * @param isBuryClick     true 为埋点点击 不要走点击上报
     */
    private void onBannerClicked(IndexBannerBean indexBannerBean, boolean isBuryClick) {
        // Records tracking data for taps from the four-item grid, then navigates according to the
        // banner's skip type.
        if (indexBannerBean == null) {
            return;
        }

        // For a grid tap on an item whose view count is still 0, one view is first sent with type
        // 1, the same type onReportBury uses for view counts. A type 0 record with a count of 1 is
        // then always sent.
        if (isBuryClick) {
            if (indexBannerBean.getNum() == 0) {
                IndexBannerBuryRequest indexBannerBuryRequest = new IndexBannerBuryRequest();
                List<IndexBannerBuryRequest.BuryBean> buryBeans = new ArrayList<>();
                IndexBannerBuryRequest.BuryBean buryBean = new IndexBannerBuryRequest.BuryBean();
                buryBean.setBannerId(indexBannerBean.getId());
                buryBean.setNum(1);
                buryBeans.add(buryBean);
                indexBannerBuryRequest.setList(buryBeans);
                indexBannerBuryRequest.setType(1);
                mPresenter.bannerBuriedPoint(indexBannerBuryRequest);
            }

            IndexBannerBuryRequest indexBannerBuryRequest = new IndexBannerBuryRequest();
            List<IndexBannerBuryRequest.BuryBean> buryBeans = new ArrayList<>();
            IndexBannerBuryRequest.BuryBean buryBean = new IndexBannerBuryRequest.BuryBean();
            buryBean.setBannerId(indexBannerBean.getId());
            buryBean.setNum(1);
            buryBeans.add(buryBean);
            indexBannerBuryRequest.setList(buryBeans);
            indexBannerBuryRequest.setType(0);
            mPresenter.bannerBuriedPoint(indexBannerBuryRequest);
        }

        // Skip type 1 does nothing; 2 opens a web link; 3 opens the product detail for getPid; any
        // other value falls through with no action.
        int skipType = indexBannerBean.getSkipType();
        if (skipType == 1) {
            // 什么都不做
            return;
        } else if (skipType == 2) {
            String url = indexBannerBean.getUrlOrSku();
            // Only values starting with "http" are opened. The separator is "&" when the URL
            // already has a query and "?" otherwise, so a URL with no query gains "?plaform=app".
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                if (getActivity() != null) {
                    // "plaform=app" is appended to the banner URL exactly as written.
                    WebViewActivity.startActivityInstance(getActivity(), "CJ", url + (url.contains("?") ? "&" : "?") + "plaform=app", true);
                    if (!isBuryClick) {
                        mPresenter.markBannerClick(indexBannerBean.getId());
                    }
                }
            }
        } else if (skipType == 3) {
            String productId = indexBannerBean.getPid();
            // Product banners pass no ViewProductHistoryBean, unlike the product rows in
            // onClickListener.
            ProductDetailActivity.startInstanceActivity(getActivity(), productId, null);
            if (!isBuryClick) {
                mPresenter.markBannerClick(indexBannerBean.getId());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Restarts what onStop and onPause halted, and recomputes the email tip on each resume from
     * the current login and verification state.
     */
    @Override
    protected void onViewResume() {
        super.onViewResume();

        // Autoplay is stopped in onStop, so it has to be restarted here.
        if (indexBannerView != null) {
            indexBannerView.startAutoPlay();
        }

        // The Lottie view exists only after the wallet advert has been shown with the party theme,
        // so it may be null here.
        if (hollowsDayIndexChargeLottieView != null) {
            hollowsDayIndexChargeLottieView.playAnimation();
        }


        setEmailVerifyVisiable(UserDataManager.instance().bUserLogin() && UserDataManager.instance().bNotVerifiedEmail());
    }

    /**
     * Requests every section. Each request's result comes back through a show* callback rather
     * than a return value.
     */
    private void initData() {
        mPresenter.getCheapProductList();

        // (1)拉取在售列表
        mPresenter.getDropShippingProductList();
        mPresenter.getRefreshProductList();

        // (2)拉取热搜分类列表
        mPresenter.getHotCategory();

        // (3)拉取备货列表
        mPresenter.getSourcingProductList();

        // (4) 先展示本地缓存的banner
        List<IndexBannerBean> sqlBanners = mPresenter.getLocalBanner();
        // Stored banners are shown first so the carousel is already filled; the network result
        // then arrives through showNewBannerList as an update.
        if (sqlBanners != null && sqlBanners.size() != 0) {
            showNewBannerList(sqlBanners);
        }

        // (5) 拉取banner
        mPresenter.getNetBanner();

        // (6)拉取聚合广告位
        mPresenter.getIndexAdvertiseData();

        // (7) 拉取banner配置列表
        mPresenter.postIndexOutBannerList();

    }

    private void setEmailVerifyVisiable(boolean bVisiable) {
        // Showing inflates the stub at most once; hiding only changes visibility and never
        // inflates it.
        if (bVisiable) {
            if (vsEmailNotVerify != null && vsEmailNotVerify.getTag() == null) {
                layoutEmailVerify = vsEmailNotVerify.inflate();

                if (layoutEmailVerify != null) {
                    // The verify screen is opened through an ARouter path instead of an activity
                    // class. The getContext check skips taps that arrive after the fragment has
                    // been detached.
                    layoutEmailVerify.findViewById(R.id.verifyTextView).setOnClickListener(view -> {
                        if (getContext() != null) {
                            ARouter.getInstance().build("/account/VerifyEmailActivity").navigation();
                        }
                    });
                }
            }

            // This stays null if the stub was never inflated, which leaves nothing to show.
            if (layoutEmailVerify != null) {
                if (layoutEmailVerify.getVisibility() != View.VISIBLE) {
                    layoutEmailVerify.setVisibility(View.VISIBLE);
                }

                TextView usernameTextView =
                        layoutEmailVerify.findViewById(R.id.tipsUsernameTextView);
                // Fills the tip with the user's email, or with the login name when the email is
                // empty.
                usernameTextView.setText(getString(R.string.label_email_need_verify,
                        TextUtils.isEmpty(UserDataManager.instance().getUserInfo().getEmail()) ?
                                UserDataManager.instance().getUserInfo().getLoginName() :
                                UserDataManager.instance().getUserInfo().getEmail()));
            }
        } else {
            if (layoutEmailVerify != null && layoutEmailVerify.getVisibility() != View.GONE) {
                layoutEmailVerify.setVisibility(View.GONE);
            }
        }
    }

    /************************* CJ服务指南&运费计算开始 ******************************************/
    @OnClick({R.id.cjServiceGuideImageView, R.id.cjServiceGuideLayout})
    public void goCjServiceActivity() {
        // Both the icon and its surrounding layout open the service guide. This method is also the
        // confirm action of the first-launch guide dialog.
        OurServiceGuideActivity.startInstanceActivity(_mActivity);
    }

    @OnClick({R.id.shippingCostCalcImageView, R.id.shippingCostCalcLayout})
    public void goShippingCostCalc() {
        if (getActivity() != null) {
            OrderPostageCalcActivity.startInstance(getActivity());
        }
    }

    /**
     * Both the normal and the sticky search inputs open the same search screen.
     */
    @OnClick({R.id.searchInputView, R.id.searchStickInputView})
    public void goSearch() {
        getActivity().startActivity(new Intent(getContext(), ProductSearchActivity.class));
    }

    @OnClick({R.id.searchImageView, R.id.searchStickImageView})
    public void onSearchImage() {
        if (getActivity() != null) {
            // Image search is delegated to the host, which must be MainActivity or this cast
            // throws ClassCastException.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.onSearchImage();
        }
    }

    /**
     * Each sort layout and its label map to the same action.
     */
    @OnClick({R.id.sortStoreLayout, R.id.sortStoreLabelView, R.id.sortAllCategoryLayout, R.id.sortAllCategoryLabelView, R.id.sortNewLayout, R.id.sortNewLabelView, R.id.sortVideoLayout, R.id.sortVideoLabelView})
    public void goSortMoreProduct(View view) {
        String type = "";
        if (view.getId() == R.id.sortVideoLayout || view.getId() == R.id.sortVideoLabelView) {
            type = PRODUCT_TYPE_VIDEO;
        } else if (view.getId() == R.id.sortNewLayout || view.getId() == R.id.sortNewLabelView) {
            type = PRODUCT_TYPE_NEW;
        } else if (view.getId() == R.id.sortAllCategoryLayout || view.getId() == R.id.sortAllCategoryLabelView) {
            // "All categories" opens its own screen and returns before the ProductMoreActivity
            // intent is built.
            if (getActivity() != null) {
                NewProductCategoryActivity.startActivityInstance(getActivity());
            }
            return;
        } else if (view.getId() == R.id.sortStoreLayout || view.getId() == R.id.sortStoreLabelView) {
            type = PRODUCT_TYPE_STORE;
        } else {
            // Any other id returns with no navigation.
            return;
        }
        startActivity(new Intent(getContext(), ProductMoreActivity.class).putExtra(ProductMoreActivity.START_ACTIVITY_INTENT, type));
    }

    @OnClick({R.id.moreTrendingView, R.id.moreNewProductView, R.id.moreCheapProductView, R.id.moreBannerHistory})
    public void goMoreProduct(View view) {
        // Returns early without an activity, because every branch below needs one to start a
        // screen.
        if (getActivity() == null) {
            return;
        }

        // "More" on the four-item grid opens the banner history list instead of
        // ProductMoreActivity.
        if (view.getId() == R.id.moreBannerHistory) {
            IndexBannerHistoryActivity.startActivityInstance(getActivity());
            return;
        }

        String type;
        if (view.getId() == R.id.moreNewProductView) {
            type = PRODUCT_TYPE_NEW;
        } else if (view.getId() == R.id.moreTrendingView) {
            type = PRODUCT_TYPE_TRENDING;
        } else if (view.getId() == R.id.moreRecommendProductView) {
            type = PRODUCT_TYPE_RECOMMEND;
        } else if (view.getId() == R.id.moreCheapProductView) {
            type = PRODUCT_TYPE_CHEAP;
        } else {
            // Ids without a section key return without navigating.
            return;
        }
        ProductMoreActivity.startActivityInstance(getActivity(), type);
    }

    /**
     * Switches a label between a selected look (white text on an orange rounded background) and an
     * unselected look (orange text on white).
     */
    private void setDateViewSelectStatus(boolean bSelect, TextView textView) {
        if (bSelect) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setBackgroundResource(R.drawable.bg_rectangle_orange_corner_x11);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_label_orange));
            textView.setBackgroundResource(R.drawable.bg_rectangle_solid_white_corner_x11);
        }
    }

    /**
     * Stops carousel paging while the fragment is not visible; onViewResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (indexBannerView != null) {
            indexBannerView.stopAutoPlay();
        }
    }

    /**
     * The empty view is set before the data is replaced, so an empty result shows the placeholder
     * layout.
     */
    @Override
    public void showTrendingProductListView(List<IndexProductBean> indexProductBeanList) {
        trendingProductAdapter.setEmptyView(R.layout.empty_data_wrap_view);
        trendingProductAdapter.replaceData(indexProductBeanList);
    }

    @Override
    public void showSourcingProductListView(List<IndexProductBean> indexProductBeanList) {
        // 没有备货板块
    }

    @Override
    public void showUnReadMessageCount(int count) {
    }

    /**
     * Calls size on the list, so the presenter must pass a non-null list. Fewer than five items
     * hides the section, as in initViews.
     */
    @Override
    public void showCheapProductListView(List<IndexProductBean> indexProductBeanList) {
        indexCheapProductAdapter.setEmptyView(R.layout.empty_data_wrap_view);
        indexCheapProductAdapter.replaceData(indexProductBeanList);
        if (indexProductBeanList.size() < 5) {
            cheapProductLayout.setVisibility(View.GONE);
        } else {
            cheapProductLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHotCategoryListView(List<IndexHotCategoryListBean.ResultBean> resultBeans) {
        hotCategortListAdapter.replaceData(resultBeans);
    }

    /**
     * The first list configures the carousel, and later lists only swap the data; nothing happens
     * if the view is unbound.
     */
    @Override
    public void showNewBannerList(List<IndexBannerBean> indexBannerBeanList) {
        if (indexBannerView != null) {
            if (bBannerViewInit) {
                this.indexBannerBeanList = indexBannerBeanList;
                indexBannerView.update(indexBannerBeanList);
            } else {
                initBanner(indexBannerBeanList);
            }
        }
    }

    /**
     * Makes the grid visible. The scroll listener counts views only when exactly four items are
     * set.
     */
    @Override
    public void showBannerHistory(List<IndexBannerBean> indexBannerBeanList) {
        indexBannerHistoryAdapter.setNewData(indexBannerBeanList);
        bannerHistoryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 请求失败，隐藏板块
     */
    @Override
    public void showBannerHistoryFailed() {
        // Clearing the data also stops the scroll listener and checkReportBury from counting or
        // reporting for this section.
        bannerHistoryLayout.setVisibility(View.GONE);
        indexBannerHistoryAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Pauses the Lottie animation that onViewResume restarts.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (hollowsDayIndexChargeLottieView != null) {
            hollowsDayIndexChargeLottieView.pauseAnimation();
        }

        // On pause, any two or more pending views are sent, since the threshold here is 1.
        checkReportBury(1);
    }

    /**
     * 优品流量埋点触发操作
     */
    public void onReportBury() {
        // Sends one type 1 entry for each item with a view count above zero; with counts
        // [1,1,0,0], two entries of 1 each are sent.
        IndexBannerBuryRequest indexBannerBuryRequest = new IndexBannerBuryRequest();
        indexBannerBuryRequest.setType(1);
        List<IndexBannerBuryRequest.BuryBean> buryBeans = new ArrayList<>();
        for (IndexBannerBean indexBannerBean : indexBannerHistoryAdapter.getData()) {
            if (indexBannerBean.getNum() > 0) {
                IndexBannerBuryRequest.BuryBean buryBean = new IndexBannerBuryRequest.BuryBean();
                buryBean.setBannerId(indexBannerBean.getId());
                buryBean.setNum(indexBannerBean.getNum());
                buryBeans.add(buryBean);
            }
        }
        indexBannerBuryRequest.setList(buryBeans);
        mPresenter.bannerBuriedPoint(indexBannerBuryRequest);

        // Every count is reset after sending, so the next report contains only views recorded
        // after this one.
        for (IndexBannerBean indexBannerBean : indexBannerHistoryAdapter.getData()) {
            indexBannerBean.setNum(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The pulse animation repeats forever, so it has to be cancelled here.
        if (chargeGoAnimator != null) {
            chargeGoAnimator.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * The window y limits of the visible band; both are 0 until the scroll listener computes them.
     */
    private int top, bottom;
    /**
     * Latches that keep each row's stay on screen from being counted more than once; they are
     * cleared when the row leaves the band.
     */
    private boolean isTopVisible;
    private boolean isBottomVisible;
    /**
     * Reused on each scroll event to receive the grid's window position.
     */
    private int[] bannerHistoryViewLocation = new int[2];
    /**
     * Opens the item at index in the adapter that matches type. Recommendations use getProductId,
     * while trending and cheap items use getId. The index must be inside that adapter's data.
     */
    OnProductItemClickListener onClickListener = new OnProductItemClickListener() {
        @Override
        public void onClick(int index, String type) {
            switch (type) {
                case IndexFragment.PRODUCT_TYPE_RECOMMEND:
                    ProductDetailActivity.startInstanceActivity(getActivity(), recommendAdapter.getData().get(index).getProductId(), new ViewProductHistoryBean(recommendAdapter.getData().get(index)));
                    break;
                case IndexFragment.PRODUCT_TYPE_TRENDING:
                    ProductDetailActivity.startInstanceActivity(getActivity(), trendingProductAdapter.getData().get(index).getId(), new ViewProductHistoryBean(trendingProductAdapter.getData().get(index)));
                    break;
                case IndexFragment.PRODUCT_TYPE_CHEAP:
                    ProductDetailActivity.startInstanceActivity(getActivity(), indexCheapProductAdapter.getData().get(index).getId(), new ViewProductHistoryBean(indexCheapProductAdapter.getData().get(index)));
                    break;
                case IndexFragment.PRODUCT_TYPE_HOT_CATEGORY:
                    // A hot category opens ProductMoreActivity with the category section key and
                    // the tapped category item as extras.
                    startActivity(new Intent(getContext(), ProductMoreActivity.class).putExtra(ProductMoreActivity.START_ACTIVITY_INTENT, IndexFragment.PRODUCT_TYPE_HOT_CATEGORY).putExtra(ProductMoreActivity.START_INTENT_MORE_PRODUCT_CATEGORY, hotCategortListAdapter.getItem(index)));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives a tapped position together with one of the PRODUCT_TYPE keys.
     */
    public interface OnProductItemClickListener {
        void onClick(int index, String type);
    }

    /**
     * Smoothly scrolls the page back to the top; nothing happens once the scroll view is unbound.
     */
    public void onSlideToTop() {
        if (refreshScrollView != null) {
            refreshScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Runs on the main thread and also receives sticky events posted before register. Each handled
     * event is removed so that it is not delivered again on a later register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NormalSingleEvent event) {
        if ("EVENT_NAME_EMAIL_ALREADY_VERIFIED".equals(event.getEventName())) {
            EventBus.getDefault().removeStickyEvent(event);
            setEmailVerifyVisiable(UserDataManager.instance().bUserLogin() && UserDataManager.instance().bNotVerifiedEmail());
        }

        if ("SINGLE_EVENT_MAIN_PERMISSION_GAIN_FINISH".equals(event.getEventName())) {
            EventBus.getDefault().removeStickyEvent(event);
            // If a password, update or party dialog is showing in MainActivity, nothing is shown.
            // The first-launch flag stays set in that case.
            if (getActivity() != null && getActivity() instanceof MainActivity &&
                    (
                            (((MainActivity) getActivity()).getPasswordNeedUpdateDialog() != null && ((MainActivity) getActivity()).getPasswordNeedUpdateDialog().bShowing())
                                    || (((MainActivity) getActivity()).getUpdateDialog() != null && ((MainActivity) getActivity()).getUpdateDialog().bShowing())
                                    || (((MainActivity) getActivity()).getCjHollowsDayPartyDialog() != null && ((MainActivity) getActivity()).getCjHollowsDayPartyDialog().bShowing()
                                    )
                            )
            ) {
                return;
            }

            // The service guide is shown on first launch only, and the flag is cleared straight
            // away.
            if (SPHelper.getSpHelper().getAPPFirstLaunch()) {
                showCJServiceGuideDialog();
                SPHelper.getSpHelper().setAPPFirstLaunchFalse();
            }
        }
    }

    /**
     * Created on first use and reused for later shows.
     */
    private CJServiceGuideDialog cjServiceGuideDialog;

    private void showCJServiceGuideDialog() {
        // spaceView is checked again inside the runnable, because the view can be unbound during
        // the 3000 ms delay.
        if (spaceView == null) {
            return;
        }

        spaceView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (spaceView == null) {
                    return;
                }

                // Tapping confirm opens the service guide screen through goCjServiceActivity.
                if (cjServiceGuideDialog == null) {
                    cjServiceGuideDialog = CJServiceGuideDialog.getInstance(getContext()).initDialog()
                            .setClickListener(new CJServiceGuideDialog.OnDialogClickLisener() {
                                @Override
                                public void onConfirmClick() {
                                    goCjServiceActivity();
                                }
                            });
                }

                cjServiceGuideDialog.show();
            }
        }, 3000);
    }

    @Override
    protected void setMultiLanguage() {
        // Each entry pairs a view id with its bundled string and a language key. The two search
        // inputs use an overload with an extra null argument.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.sortVideoLabelView, R.string.label_video_n_products, LanguageCodeConstants.label_video_n_products),
                mMLHelper.getMLP(R.id.sortNewLabelView, R.string.label_new_n_products, LanguageCodeConstants.label_new_n_products),
                mMLHelper.getMLP(R.id.sortStoreLabelView, R.string.label_oversea_warehouses, LanguageCodeConstants.label_oversea_warehouses),
                mMLHelper.getMLP(R.id.superDealProductLabelView, R.string.label_cj_super_deal, LanguageCodeConstants.label_cj_super_deal),
                mMLHelper.getMLP(R.id.trendingProductsLabelView, R.string.label_trending_product, LanguageCodeConstants.label_trending_product),
                mMLHelper.getMLP(R.id.newProductsLabelView, R.string.label_new_products, LanguageCodeConstants.label_new_products),
                mMLHelper.getMLP(R.id.hotSellingCategoryLabelView, R.string.label_hot_selling_catagories, LanguageCodeConstants.label_hot_selling_catagories),
                mMLHelper.getMLP(R.id.youMayLikeLabelView, R.string.label_you_may_like, LanguageCodeConstants.label_you_may_like),
                mMLHelper.getMLP(R.id.searchStickInputView, R.string.label_search, null, LanguageCodeConstants.label_search),
                mMLHelper.getMLP(R.id.searchInputView, R.string.label_search, null, LanguageCodeConstants.label_search));
    }

    /**
     * 万圣节主题
     */
    private LottieAnimationView hollowsDayIndexChargeLottieView;

    /**
     * Applied only while the party theme is switched on in APPController. It swaps the
     * cheap-section background and the four sort icons, and widens both sort rows to the screen
     * width with a -4dp start margin.
     */
    private void setPartyTheme() {
        if (APPController.getInstance().showHollowsDayPartyTheme()) {
            //设置背景图 热销
            ImageLoader.loadAssetsFileImage(getContext(), "party/HollowsDay/images/" + "bg_index_cheap_product.png", cheapProductLayoutBgImageView);

            videoProductImageView.setImageResource(R.mipmap.hollows_ic_index_product_sort_1);
            newProductImageView.setImageResource(R.mipmap.hollows_ic_index_product_sort_2);
            overseaProductImageView.setImageResource(R.mipmap.hollows_ic_index_product_sort_3);
            categoryProductImageView.setImageResource(R.mipmap.hollows_ic_index_product_sort_4);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) sortLabelLayout.getLayoutParams();
            layoutParams1.width = DpPxUtils.getWidth(DropShippingApplication.getInstance());
            layoutParams1.setMarginStart(-DpPxUtils.dip2px(4));

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) sortTypeImageLayout.getLayoutParams();
            layoutParams2.width = DpPxUtils.getWidth(DropShippingApplication.getInstance());
            layoutParams2.setMarginStart(-DpPxUtils.dip2px(4));
        }
    }

    /**
     * 聚合广告位start
     */
    @Override
    public void showIndexAdvertiseData(List<IndexAdvertiseResponse.ResultBean> data) {
        // An empty result only hides an advert that was already inflated.
        if (!CommonUtils.listIsEmpty(data)) {
            // The listener is set before inflation so that the tag marks the stub as inflated for
            // later calls.
            vsWalletAdv.setOnInflateListener((stub, inflatedView) -> vsWalletAdv.setTag(true));
            // Inflation happens only when APPController allows the wallet advert and the stub has
            // not been inflated yet. Otherwise llWalletAdv keeps its earlier value, which may be
            // null.
            if (APPController.getInstance().showIndexWalletAdv() && vsWalletAdv.getTag() == null) {
                llWalletAdv = (RelativeLayout) vsWalletAdv.inflate();
            }

            if (llWalletAdv == null) {
                return;
            }
            // Only the first result is used.
            IndexAdvertiseResponse.ResultBean busBean = data.get(0);

            // The advert is shown only when the first result has status "1", type "1" and a
            // non-empty image. Otherwise it is hidden.
            if (busBean != null && busBean.getStatus().equals("1") && busBean.getType().equals("1") && !CommonUtils.strIsEmptyOrNullCharacter(busBean.getImg())) {
                llWalletAdv.setVisibility(View.VISIBLE);
                // The login check gates the wallet screen: the wallet opens only when
                // bUserLoginThenToLoginActivity returns true.
                llWalletAdv.setOnClickListener(view -> {
                    if (getContext() != null)
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(getContext())) {
                            WalletMainActivity.startInstanceActivity(getContext());
                        }
                });

                ImageView goImg = llWalletAdv.findViewById(R.id.iv_wallet_adv_go);
                chargeGoImageView = llWalletAdv.findViewById(R.id.chargeGoImageView);
                hollowsDayIndexChargeLottieView = llWalletAdv.findViewById(R.id.hollowsDayIndexChargeLottieView);
                // The Lottie height is 26% of the screen width; for a 1080px-wide screen that is
                // 1080*260/1000 = 280.
                hollowsDayIndexChargeLottieView.getLayoutParams().height =
                        DpPxUtils.getWidth(DropShippingApplication.getInstance()) * 260 / 1000;
                hollowsDayIndexChargeLottieView.requestLayout();
                // With the party theme on, the Lottie animation replaces both arrows; otherwise
                // the pulsing arrow is started.
                if (APPController.getInstance().showHollowsDayPartyTheme()) {
                    goImg.setVisibility(View.GONE);
                    chargeGoImageView.setVisibility(View.GONE);
                    hollowsDayIndexChargeLottieView.setVisibility(View.VISIBLE);
                    hollowsDayIndexChargeLottieView.playAnimation();
                } else {
                    startChargeGoAnimation();
                }
            } else {
                llWalletAdv.setVisibility(View.GONE);
            }
        } else {
            if (llWalletAdv != null) {
                llWalletAdv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the animation once and then starts it. Both axes scale 1.0 → 1.2 → 1.0 together over
     * each 1200 ms cycle.
     */
    private void startChargeGoAnimation() {
        // The animator is built only the first time; later calls reuse the existing set.
        if (chargeGoAnimator == null) {
            if (chargeGoImageView == null) {
                return;
            }

            ObjectAnimator chargeGoImageScaleAnimatorX = ObjectAnimator.ofFloat(chargeGoImageView, "scaleX", 1.0F, 1.1F, 1.2F, 1.135F, 1.065F, 1.0F).setDuration(1200L);
            ObjectAnimator chargeGoImageScaleAnimatorY = ObjectAnimator.ofFloat(chargeGoImageView, "scaleY", 1.0F, 1.1F, 1.2F, 1.135F, 1.065F, 1.0F).setDuration(1200L);
            // An INFINITE repeat count makes the pulse loop forever, so it runs until cancelled in
            // onDestroy.
            chargeGoImageScaleAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
            chargeGoImageScaleAnimatorY.setRepeatCount(ValueAnimator.INFINITE);

            chargeGoAnimator = new AnimatorSet();
            chargeGoAnimator.play(chargeGoImageScaleAnimatorX).with(chargeGoImageScaleAnimatorY);
        }

        // The image check covers the case where the arrow view is gone by the time the set would
        // be started.
        if (chargeGoAnimator != null) {
            if (chargeGoImageView == null) {
                return;
            }
            chargeGoAnimator.start();
        }
    }

    /**
     * 聚合广告位end
     */
}
