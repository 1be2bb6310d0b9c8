/*
 * Shows two banner lists, an ongoing one and a past one, each in its own RecyclerView inside one
 * pull-to-refresh scroll view. It counts how often banner rows come into view and reports those
 * counts and clicks through the presenter. reload asks the presenter for both lists, and the
 * results arrive through showNewBannerList and showBannerHistory, which replace adapter data and
 * mark the rows that start on screen. Each IndexBannerBean carries an isShow flag and a num
 * counter, shared by the scroll listener, updatePastIsShow, processMoreClick and checkReportBury.
 * num grows only when a row turns from hidden to shown, and onReportBury sends every non-zero
 * count and then zeroes it. Every row is treated as 144dp tall when working out how many rows are
 * visible.
 */
package com.cj.dropshipping.general.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.IndexBannerHistoryDetailAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexBannerBuryRequest;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.mvp.contract.main.IndexBannerHistoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.IndexBannerHistoryPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DpPxUtils;

public class IndexBannerHistoryActivity extends BaseWithErrorViewActivity<IndexBannerHistoryPresenter> implements IndexBannerHistoryContract.View {

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    /**
     * Adapter for the past list filled by showBannerHistory; its rows' counts are reported
     * together with the ongoing rows' counts.
     */
    private IndexBannerHistoryDetailAdapter mAdapter;
    /**
     * Adapter for the ongoing list; it holds either the first two entries of newBanner or all of
     * them, depending on isBannerOpen.
     */
    private IndexBannerHistoryDetailAdapter ongoingAdapter;

    @BindView(R.id.ongoingEmptyLayout)
    LinearLayout ongoingEmptyLayout;
    @BindView(R.id.pastEmptyLayout)
    LinearLayout pastEmptyLayout;
    @BindView(R.id.bannerMoreView)
    TextView bannerMoreView;
    @BindView(R.id.bannerHistoryRecyclerView)
    NoNestedRecyclerView ongoingRecyclerView;
    @BindView(R.id.recyclerView)
    NoNestedRecyclerView historyRecyclerView;
    @BindView(R.id.moreBannerHistory)
    ImageView moreBannerHistory;
    @BindView(R.id.ongoingLayout)
    LinearLayout ongoingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refreshScrollView)
    NestedScrollView refreshScrollView;
    @BindView(R.id.bannerMoreLayout)
    LinearLayout bannerMoreLayout;

    /**
     * Window positions filled by getLocationInWindow; only index 1, the y coordinate, is read. A
     * zero y in ongoingViewLocation means the lists have not been measured yet.
     */
    private int[] bannerHistoryViewLocation = new int[2];
    private int[] ongoingViewLocation = new int[2];
    // number of 144dp banner rows that fit into the visible area
    private float visibleSlotCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_banner_history;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.label_cj_recommendations));
        initView();
        // Both lists load on start, and the same reload runs again on pull-to-refresh;
        // showBannerHistory, showNewBannerList and showError end the refresh animation.
        reload();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
    }

    @Override
    public void reload() {
        mPresenter.getNetBanner();
        mPresenter.postIndexOutBannerList();
    }


    private void initView() {
        // Both lists arrive whole, so only pull-to-refresh is enabled and load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        ongoingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ongoingAdapter = new IndexBannerHistoryDetailAdapter(new ArrayList());
        mAdapter = new IndexBannerHistoryDetailAdapter(new ArrayList());
        ongoingAdapter.bindToRecyclerView(ongoingRecyclerView);
        mAdapter.bindToRecyclerView(historyRecyclerView);

        // Gives the more/hide row a grey pressed colour on DOWN and restores white on UP; other
        // actions are ignored here.
        bannerMoreLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    bannerMoreLayout.setBackgroundColor(getResources().getColor(R.color.bg_switch_grey));
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    bannerMoreLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                }
                // Returning false leaves the touch unconsumed, so the click still reaches
                // onShowMore.
                return false;
            }
        });

        historyRecyclerView.setNestedScrollingEnabled(true);
        refreshScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int l, int t, int oldL, int oldT) {
                // A press that turns into a scroll gets no UP here, so each scroll event puts the
                // more/hide row back to white.
                bannerMoreLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                // Both list positions and the slot count are measured on the first scroll event
                // and then kept; processMoreClick re-measures the past list after the ongoing list
                // changes size.
                if (ongoingViewLocation[1] == 0) {
                    ongoingRecyclerView.getLocationInWindow(ongoingViewLocation);
                    historyRecyclerView.getLocationInWindow(bannerHistoryViewLocation);
                    // Height left for rows divided by one row's height. Example at 3 px per dp:
                    // screen 2000, navigation bar 100, status bar 60, 44dp = 132, 144dp = 432, so
                    // (2000 - 100 - 60 - 132) / 432 ≈ 3.95 slots.
                    visibleSlotCount = (float) (DpPxUtils.getScreenH(IndexBannerHistoryActivity.this) - DpPxUtils.getBottomNavigationBarHeight(IndexBannerHistoryActivity.this) - CommonUtils.getStatusHeight(IndexBannerHistoryActivity.this) - DpPxUtils.dip2px(44)) / DpPxUtils.dip2px(144);
                }
                if (!CommonUtils.listIsEmpty(ongoingAdapter.getData())) {
                    // Number of rows between the top of the visible area and the list's top at
                    // scroll offset t. It is positive while the list starts below that edge and
                    // negative once its top has scrolled past it.
                    float scrollTo = (float) (ongoingViewLocation[1] - t - CommonUtils.getStatusHeight(IndexBannerHistoryActivity.this) - DpPxUtils.dip2px(44)) / DpPxUtils.dip2px(144);
                    if (scrollTo >= 0) {
                        // Rows that fit between the list's top and the bottom of the screen. A
                        // partly visible last row counts only when more than 0.67 of it shows.
                        // Example: 3.95 - 1.41 = 2.54 gives 2 rows, since 0.54 is not above 0.67.
                        int visibleNum = (int) (visibleSlotCount - scrollTo);
                        if (visibleSlotCount - scrollTo - visibleNum > 0.67) {
                            visibleNum = visibleNum + 1;
                        }
                        for (int i = 0; i < ongoingAdapter.getData().size(); i++) {
                            // Only a hidden-to-shown change raises num, so a row that stays on
                            // screen across many scroll events is counted once per appearance.
                            if (i < visibleNum && !ongoingAdapter.getData().get(i).isShow()) {
                                ongoingAdapter.getData().get(i).setShow(true);
                                ongoingAdapter.getData().get(i).setNum(ongoingAdapter.getData().get(i).getNum() + 1);
                            } else if (i >= visibleNum && ongoingAdapter.getData().get(i).isShow()) {
                                ongoingAdapter.getData().get(i).setShow(false);
                            }
                        }
                    } else {
                        // The list top is above the visible area. hideNum is the number of leading
                        // rows scrolled out of view. A row counts as gone once more than 0.34 of
                        // it is hidden, for example 1.5 rows scrolled gives hideNum 2.
                        scrollTo = 0 - scrollTo;
                        int hideNum = (int) scrollTo;
                        if (scrollTo - hideNum > 0.34) {
                            hideNum = hideNum + 1;
                        }
                        // Every row has scrolled away, so all are marked hidden and none is
                        // counted.
                        if (hideNum >= ongoingAdapter.getData().size()) {
                            for (IndexBannerBean bean : ongoingAdapter.getData()) {
                                if (bean.isShow()) {
                                    bean.setShow(false);
                                }
                            }
                        } else {
                            for (int i = 0; i < ongoingAdapter.getData().size(); i++) {
                                if (i > hideNum - 1 && !ongoingAdapter.getData().get(i).isShow()) {
                                    ongoingAdapter.getData().get(i).setShow(true);
                                    ongoingAdapter.getData().get(i).setNum(ongoingAdapter.getData().get(i).getNum() + 1);
                                } else if (i <= hideNum - 1 && ongoingAdapter.getData().get(i).isShow()) {
                                    ongoingAdapter.getData().get(i).setShow(false);
                                }
                            }
                        }
                    }
                }

                if (!CommonUtils.listIsEmpty(mAdapter.getData())) {
                    // Same visibility pass for the past list, measured from its own top.
                    float scrollTo = (float) (bannerHistoryViewLocation[1] - t - CommonUtils.getStatusHeight(IndexBannerHistoryActivity.this) - DpPxUtils.dip2px(44)) / DpPxUtils.dip2px(144);
                    if (scrollTo >= 0) {
                        int visibleNum = (int) (visibleSlotCount - scrollTo);
                        if (visibleSlotCount - scrollTo - visibleNum > 0.67) {
                            visibleNum = visibleNum + 1;
                        }
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (i < visibleNum && !mAdapter.getData().get(i).isShow()) {
                                mAdapter.getData().get(i).setShow(true);
                                mAdapter.getData().get(i).setNum(mAdapter.getData().get(i).getNum() + 1);
                            } else if (i >= visibleNum && mAdapter.getData().get(i).isShow()) {
                                mAdapter.getData().get(i).setShow(false);
                            }
                        }
                    } else {
                        scrollTo = 0 - scrollTo;
                        int hideNum = (int) scrollTo;
                        if (scrollTo - hideNum > 0.34) {
                            hideNum = hideNum + 1;
                        }
                        if (hideNum >= mAdapter.getData().size()) {
                            for (IndexBannerBean bean : mAdapter.getData()) {
                                if (bean.isShow()) {
                                    bean.setShow(false);
                                }
                            }
                        } else {
                            // The past list can be longer than the screen, so rows below the
                            // bottom edge are also kept hidden. Example: 3.95 + 1.5 = 5.45 gives
                            // endNum 5, so with hideNum 2 only rows 2 to 4 count as shown.
                            int endNum = (int) (visibleSlotCount + scrollTo);
                            if (visibleSlotCount + scrollTo - endNum > 0.67) {
                                endNum = endNum + 1;
                            }
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (i > hideNum - 1 && i < endNum && !mAdapter.getData().get(i).isShow()) {
                                    mAdapter.getData().get(i).setShow(true);
                                    mAdapter.getData().get(i).setNum(mAdapter.getData().get(i).getNum() + 1);
                                } else if ((i <= hideNum - 1 || i >= endNum) && mAdapter.getData().get(i).isShow()) {
                                    mAdapter.getData().get(i).setShow(false);
                                }
                            }
                        }
                    }
                }
                // Sends the collected counts once their total over both lists exceeds 4.
                checkReportBury(4);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position outside the current data after a list was
                // replaced.
                if (position < mAdapter.getData().size()) {
                    onBannerClicked(mAdapter.getData().get(position));
                }
            }
        });
        ongoingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < adapter.getData().size()) {
                    onBannerClicked(ongoingAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    public void showBannerHistory(List<IndexBannerBean> bannerBeans) {
        // Sends any pending counts before setNewData replaces the rows that hold them.
        checkReportBury(0);
        if (CommonUtils.listIsEmpty(bannerBeans)) {
            pastEmptyLayout.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
        } else {
            mAdapter.setNewData(bannerBeans);
            pastEmptyLayout.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.VISIBLE);
            // Marks which past rows fit below the ongoing section as it is now laid out, then
            // reports if the total passes 4.
            updatePastIsShow();
            checkReportBury(4);
        }
        refreshLayout.finishRefresh();
    }

    private void updatePastIsShow() {
        // Pixel height left under the ongoing section, using the same 44dp deduction as the scroll
        // listener.
        int showH = DpPxUtils.getScreenH(this) - DpPxUtils.getBottomNavigationBarHeight(this) - CommonUtils.getStatusHeight(this) - DpPxUtils.dip2px(44) - ongoingLayout.getHeight();
        // Less than 0.67 of one row fits, so no past row counts as shown.
        if (showH < DpPxUtils.dip2px(144) * 0.67) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setShow(false);
            }
        } else {
            float visibleNumFloat = (float) showH / DpPxUtils.dip2px(144);
            int visibleNumberInt = (int) visibleNumFloat;
            if (visibleNumFloat - visibleNumberInt > 0.67) {
                visibleNumberInt = visibleNumberInt + 1;
            }
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (i < visibleNumberInt && !mAdapter.getData().get(i).isShow()) {
                    // The first count for a freshly loaded row is set to 1 rather than added to.
                    mAdapter.getData().get(i).setNum(1);
                    mAdapter.getData().get(i).setShow(true);
                } else if (i >= visibleNumberInt) {
                    mAdapter.getData().get(i).setShow(false);
                }
            }
        }
    }

    /**
     * 不需要请求数据直接遍历list就行
     */
    public void checkReportBury(int checkNumber) {
        // Works from the adapters' current rows only and makes no request when both lists are
        // empty. A threshold of 0 sends whenever any count is pending, and 4 sends once more than
        // four views have built up.
        if (!CommonUtils.listIsEmpty(mAdapter.getData()) || !CommonUtils.listIsEmpty(ongoingAdapter.getData())) {
            int num = 0;
            for (IndexBannerBean banner : mAdapter.getData()) {
                num = num + banner.getNum();
            }
            for (IndexBannerBean banner : ongoingAdapter.getData()) {
                num = num + banner.getNum();
            }
            if (num > checkNumber) {
                onReportBury();
            }
        }
    }


    /**
     * Builds one type-1 request with an entry for every row whose num is above zero, taken from
     * both lists, and hands it to the presenter.
     */
    public void onReportBury() {
        IndexBannerBuryRequest request = new IndexBannerBuryRequest();
        request.setType(1);
        List<IndexBannerBuryRequest.BuryBean> beans = new ArrayList<>();
        for (IndexBannerBean banner : mAdapter.getData()) {
            if (banner.getNum() > 0) {
                IndexBannerBuryRequest.BuryBean bean = new IndexBannerBuryRequest.BuryBean();
                bean.setBannerId(banner.getId());
                bean.setNum(banner.getNum());
                beans.add(bean);
            }
        }
        for (IndexBannerBean banner : ongoingAdapter.getData()) {
            if (banner.getNum() > 0) {
                IndexBannerBuryRequest.BuryBean bean = new IndexBannerBuryRequest.BuryBean();
                bean.setBannerId(banner.getId());
                bean.setNum(banner.getNum());
                beans.add(bean);
            }
        }
        request.setList(beans);
        mPresenter.bannerBuriedPoint(request);
        // Counts are zeroed after handing over the request, so each view is sent only once.
        for (IndexBannerBean banner : mAdapter.getData()) {
            banner.setNum(0);
        }
        for (IndexBannerBean banner : ongoingAdapter.getData()) {
            banner.setNum(0);
        }
    }


    @Override
    public void showError() {
        super.showError();
        // Stops the pull-to-refresh animation when loading fails.
        refreshLayout.finishRefresh();

    }

    /**
     * Full ongoing list as last received; the ongoing adapter may hold only its first two entries,
     * and onShowMore and processMoreClick switch between the two.
     */
    private List<IndexBannerBean> newBanner;

    @Override
    public void showNewBannerList(List<IndexBannerBean> bannerBeans) {
        // Sends the old rows' pending counts, then hides the more/hide row until it is known that
        // more than two banners arrived.
        checkReportBury(0);
        bannerMoreLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        newBanner = bannerBeans;
        if (CommonUtils.listIsEmpty(bannerBeans)) {
            ongoingAdapter.setNewData(new ArrayList<>());
            ongoingRecyclerView.setVisibility(View.GONE);
            ongoingEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            ongoingEmptyLayout.setVisibility(View.GONE);
            ongoingRecyclerView.setVisibility(View.VISIBLE);
            // With more than two banners only the first two are shown, and the more/hide row is
            // reset to its closed state.
            if (bannerBeans.size() > 2) {
                ongoingAdapter.setNewData(bannerBeans.subList(0, 2));
                bannerMoreLayout.setVisibility(View.VISIBLE);
                bannerMoreView.setText(R.string.label_more);
                moreBannerHistory.setRotation(0);
                isBannerOpen = false;
            } else {
                ongoingAdapter.setNewData(bannerBeans);
            }
            // The first two banners count as seen on load; with only one banner, only index 0 is
            // marked.
            for (int i = 0; i < bannerBeans.size(); i++) {
                if (i < 2) {
                    bannerBeans.get(i).setNum(1);
                    bannerBeans.get(i).setShow(true);
                }
            }
        }


    }

    /**
     * 点击的时候请求统计接口
     */
    private void onBannerClicked(IndexBannerBean bean) {
        // A null bean ends here with nothing reported.
        if (bean == null) {
            return;
        }
        // A clicked row with no pending count gets a one-count type-1 report first, so the click
        // is also recorded as a view.
        if (bean.getNum() == 0) {
            IndexBannerBuryRequest request = new IndexBannerBuryRequest();
            List<IndexBannerBuryRequest.BuryBean> beans = new ArrayList<>();
            IndexBannerBuryRequest.BuryBean buryBean = new IndexBannerBuryRequest.BuryBean();
            buryBean.setBannerId(bean.getId());
            buryBean.setNum(1);
            beans.add(buryBean);
            request.setList(beans);
            request.setType(1);
            mPresenter.bannerBuriedPoint(request);
        }
        // Every click then sends its own one-count request; unlike the one above, it has no type
        // set.
        IndexBannerBuryRequest request = new IndexBannerBuryRequest();
        List<IndexBannerBuryRequest.BuryBean> beans = new ArrayList<>();
        IndexBannerBuryRequest.BuryBean buryBean = new IndexBannerBuryRequest.BuryBean();
        buryBean.setBannerId(bean.getId());
        buryBean.setNum(1);
        beans.add(buryBean);
        request.setList(beans);
        mPresenter.bannerBuriedPoint(request);

        // skipType 2 opens an http URL in the web view with the plaform=app query parameter
        // appended after ? or &. skipType 3 opens the product page for getPid(). Any other value
        // only reports.
        if (bean.getSkipType() == 2) {
            String url = bean.getUrlOrSku();
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                WebViewActivity.startActivityInstance(this, "CJ", url + (url.contains("?") ? "&" : "?") + "plaform=app", true);
            }
        } else if (bean.getSkipType() == 3) {
            //产品详情页
            ProductDetailActivity.startInstanceActivity(this, bean.getPid(), null);
        }
    }

    private boolean isBannerOpen; //默认为关闭

    /**
     * 更多(收起)轮播图
     */
    @OnClick(R.id.bannerMoreLayout)
    public void onShowMore() {
        // The toggle needs a full list of at least three banners, and it runs 200 ms after the
        // click.
        if (!CommonUtils.listIsEmpty(newBanner) && newBanner.size() >= 3) {
            bannerMoreLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    processMoreClick();
                }
            }, 200);
        }
    }

    private void processMoreClick() {
        // Flips between showing every ongoing banner and only the first two.
        isBannerOpen = !isBannerOpen;
        if (isBannerOpen) {
            ongoingAdapter.setNewData(newBanner);
            bannerMoreView.setText(R.string.label_hide);
            moreBannerHistory.setRotation(180);
            // Same visible-slot count as the scroll listener, but with 90dp taken off the height
            // instead of 44dp.
            int showH = DpPxUtils.getScreenH(IndexBannerHistoryActivity.this) - DpPxUtils.getBottomNavigationBarHeight(IndexBannerHistoryActivity.this) - CommonUtils.getStatusHeight(IndexBannerHistoryActivity.this) - DpPxUtils.dip2px(90);
            float visibleNum = (float) showH / DpPxUtils.dip2px(144);
            int visibleNumInt = (int) visibleNum;
            if (visibleNum - visibleNumInt > 0.67) {
                visibleNumInt = visibleNumInt + 1;
            }
            for (int i = 0; i < newBanner.size(); i++) {
                if (i < visibleNumInt && !newBanner.get(i).isShow()) {
                    newBanner.get(i).setNum(1);
                    newBanner.get(i).setShow(true);
                } else if (i > visibleNumInt) {
                    newBanner.get(i).setShow(false);
                }
            }
            // After 200 ms the past list is measured again, since the longer ongoing list moved
            // it. Adding getScrollY turns the window y into an unscrolled position, which is what
            // the scroll listener expects when it subtracts t.
            historyRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!CommonUtils.listIsEmpty(mAdapter.getData())) {
                        historyRecyclerView.getLocationInWindow(bannerHistoryViewLocation);
                        bannerHistoryViewLocation[1] = bannerHistoryViewLocation[1] + refreshScrollView.getScrollY();
                        updatePastIsShow();
                    }
                    checkReportBury(4);
                }
            }, 200);
        } else {
            // Collapsing to two rows scrolls back to the top and marks the first two rows as seen.
            ongoingAdapter.setNewData(newBanner.subList(0, 2));
            bannerMoreView.setText(R.string.label_more);
            moreBannerHistory.setRotation(0);
            refreshScrollView.scrollTo(0, 0);
            for (int i = 0; i < newBanner.size(); i++) {
                if (i < 2 && !newBanner.get(i).isShow()) {
                    newBanner.get(i).setNum(1);
                    newBanner.get(i).setShow(true);
                } else if (i > 1) {
                    newBanner.get(i).setShow(false);
                }
            }
            historyRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The scroll view is at 0 here, so the measured window y needs no scroll
                    // correction.
                    historyRecyclerView.getLocationInWindow(bannerHistoryViewLocation);
                    updatePastIsShow();
                    checkReportBury(4);
                }
            }, 200);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends any pending counts when the screen goes to the background.
        checkReportBury(0);
    }

    public static void startActivityInstance(Activity activity) {
        // Starts this screen from the given activity with no extras.
        activity.startActivity(new Intent(activity, IndexBannerHistoryActivity.class));
    }

}
