/*
 * Shows one supplier shop's products in a two-column grid that pulls to refresh, loads more pages
 * and opens a product's detail screen when an item is tapped. The tab number and shop id come from
 * the fragment arguments. The shop id is handed to the presenter before the first refresh, and
 * each refresh or load-more request passes the tab on. Only tab 0 gets a header with an image
 * banner: it stays hidden until the first load finishes, is filled through showHeaderBannerData,
 * restarts autoplay on resume and is released on stop.
 */
package com.cj.dropshipping.general.fragment.supplier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.SupplierProductStoreAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreInfoResponse;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.supplier.SupplierStoreConstract;
import com.cj.dropshipping.general.mvp.presenter.supplier.SupplierStoreAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.utils.DpPxUtils;

public class SupplierStoreFragment extends BaseRefreshFragment<SupplierStoreAppPresenter> implements SupplierStoreConstract.SupplierStoreView {

    /**
     * Argument keys read in onAttach: KEY_TAB picks the tab and KEY_ID holds the shop id.
     */
    public static final String KEY_TAB = "TAB";
    public static final String KEY_ID = "KEY_ID";
    private SupplierProductStoreAdapter mAdapter;
    private Context mContext;
    private int mTab;
    private String mShopId = "";

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private View mHeaderView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Without arguments, mTab stays 0, so this becomes the header tab, and mShopId stays
        // empty; Bundle.getString returns null when the key is absent.
        if (getArguments() != null) {
            mTab = getArguments().getInt(KEY_TAB);
            mShopId = getArguments().getString(KEY_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_store;
    }

    @Override
    protected void initRecyclerView() {
        // Padding is set before the base setup runs. With clipping off, items scroll through the
        // 2dp top and 10dp bottom gaps instead of being cut off at them.
        super.mRecyclerView.setPadding(0, DpPxUtils.dip2px(2f), 0, DpPxUtils.dip2px(10f));
        super.mRecyclerView.setClipToPadding(false);
        super.initRecyclerView();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // On tab 0, position 0 is the banner header, so it takes both columns (span 2)
                // while each product cell takes 1. Other tabs have no header, so every position
                // takes 1.
                return (position == 0 && mTab == 0) ? manager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (mTab == 0) {
            // The header starts hidden so an empty header doesn't show before the first load;
            // getDataFinish reveals it.
            mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_header_supplier_store_fragment, null);
            mHeaderView.setVisibility(View.GONE);
            initBannerView(mHeaderView.findViewById(R.id.bannerView));
            mAdapter.setHeaderView(mHeaderView);
        }
        // The shop id must reach the presenter before autoRefresh triggers the first request.
        mPresenter.setShopId(mShopId);
        autoRefresh();
        // Taps go through OnNoDoubleClickListener, which then calls onItemClick below.
        mAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SupplierStoreFragment.this.onItemClick(baseQuickAdapter, view, i);
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Created once and reused, so each caller gets the same adapter that initEventAndData
        // attaches the header and click listener to.
        if (mAdapter == null) {
            mAdapter = new SupplierProductStoreAdapter(new ArrayList<NormalCJProductInfoPojo>());
        }
        return mAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        super.onItemClick(baseQuickAdapter, view, i);
        NormalCJProductInfoPojo pojo = mAdapter.getData().get(i);
        ProductDetailActivity.startInstanceActivityFromStoreActivity(
                getActivity(),
                pojo.getId(),
                new ViewProductHistoryBean(pojo), true);
    }

    @Override
    public void getReFreshData() {
        // The presenter makes the request with the shop id set earlier; the fragment passes only
        // the tab.
        mPresenter.getRefreshData(mTab);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMore(mTab);
    }
    @Override
    public void getDataFinish() {
        super.getDataFinish();
        // This runs after every load, but the header is switched to visible only the first time.
        if (mTab == 0 && mHeaderView != null) {
            if (mHeaderView.getVisibility() != View.VISIBLE) {
                mHeaderView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        if (mTab == 0 && mHeaderView != null) {
            Banner banner = mHeaderView.findViewById(R.id.bannerView);
            // Autoplay resumes only while the banner is showing, which means it had at least one
            // usable image.
            if (banner != null && banner.getVisibility() == View.VISIBLE) {
                banner.startAutoPlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTab == 0 && mHeaderView != null) {
            Banner banner = mHeaderView.findViewById(R.id.bannerView);
            if (banner != null && banner.getVisibility() == View.VISIBLE) {
                // The banner is released when the fragment stops; onViewResume starts autoplay
                // again.
                banner.releaseBanner();
            }
        }
    }

    public void showHeaderBannerData(List<SupplierStoreInfoResponse.ResultBean.ListBean.AppShopSettingVosBean.AppBannerUrlBean> bannerResult) {
        if (mTab == 0 && mHeaderView != null) {
            // Removes null entries and entries with an empty URL from the given list in place, so
            // the caller's list is changed. For example, three entries with one blank URL leave
            // two banner pages.
            Iterator<SupplierStoreInfoResponse.ResultBean.ListBean.AppShopSettingVosBean.AppBannerUrlBean> iterator = bannerResult.iterator();
            while (iterator.hasNext()) {
                SupplierStoreInfoResponse.ResultBean.ListBean.AppShopSettingVosBean.AppBannerUrlBean bean = iterator.next();
                if (bean == null || CommonUtils.strIsEmpty(bean.getBannerUrl())) {
                    iterator.remove();
                }
            }
            Banner banner = mHeaderView.findViewById(R.id.bannerView);
            if (!CommonUtils.listIsEmpty(bannerResult)) {
                banner.setVisibility(View.VISIBLE);
                banner.update(bannerResult);
            } else {
                // With nothing left to show, autoplay stops and the banner is hidden, which also
                // keeps onViewResume from restarting it.
                banner.stopAutoPlay();
                banner.setVisibility(View.GONE);
            }
        }
    }

    private void initBannerView(Banner banner) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Items of another type, or with an empty URL, leave the ImageView untouched.
                if (o instanceof SupplierStoreInfoResponse.ResultBean.ListBean.AppShopSettingVosBean.AppBannerUrlBean) {
                    SupplierStoreInfoResponse.ResultBean.ListBean.AppShopSettingVosBean.AppBannerUrlBean bannerBean =
                            (SupplierStoreInfoResponse.ResultBean.ListBean.AppShopSettingVosBean.AppBannerUrlBean) o;
                    if (!CommonUtils.strIsEmpty(bannerBean.getBannerUrl())) {
                        moudle.cj.common.utils.ImageLoader.loadOssRoundImage(mContext,
                                bannerBean.getBannerUrl(),
                                imageView,
                                R.drawable.icon_supplier_banner);
                    }
                }
            }
        });
        // Pages advance every 3000 milliseconds.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }
}
