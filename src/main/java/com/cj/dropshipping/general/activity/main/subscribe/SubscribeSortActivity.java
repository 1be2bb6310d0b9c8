/*
 * Lists the products behind one subscription push in a two-column staggered grid, which the user
 * can filter by their subscribed categories shown as tabs. It reads the push id from the starting
 * intent and closes at once if the id is missing. Every refresh and load-more request carries that
 * id together with the selected category name. When a logged-out user opens it with the push flag
 * set, it skips the category lookup, hides search and loads the list directly. Otherwise the
 * presenter's category result either shows the no-subscription view or builds the tabs and starts
 * the first refresh. A scroll listener hides the tabs once the content scrolls past the title bar
 * height.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.SubscribeProductSortAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.general.activity.main.subscribe.search.SubscribeProductSearchActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeSortContract;
import com.cj.dropshipping.general.mvp.presenter.main.subscribe.SubscribeSortAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.activity.BaseRefreshActivity;

public class SubscribeSortActivity extends BaseRefreshActivity<SubscribeSortAppPresenter> implements SubscribeSortContract.View {
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.baseRefreshLayout)
    View baseRefreshLayout;
    @BindView(R.id.noSubscribeLayout)
    View noSubscribeLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.firstUserSetUpLayout)
    View firstUserSetUpLayout;
    @BindView(R.id.secondUserSetUpLayout)
    View secondUserSetUpLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.subscribeProductSearchView)
    ImageView subscribeProductSearchView;


    private SubscribeProductSortAdapter mAdapter;
    /**
     * An empty value means no category filter; selecting tab 0 always maps back to it.
     */
    private String selectSubscribeName = "";
    /**
     * Required: initEventAndData finishes the activity when this is null or empty.
     */
    private String pushId;
    public static final String START_ACTIVITY_INTENT_FROM_GETUI = "START_ACTIVITY_INTENT_FROM_GETUI";
    /**
     * Stays false unless the starting intent sets the extra to true.
     */
    private boolean bFromGetui = false;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Two columns of independent height, filled top to bottom.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);

        // Read under the same START_ACTIVITY_INTENT key that SubscribeActivity uses when it passes
        // the tapped row's push id.
        pushId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        bFromGetui = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_FROM_GETUI, false);
        // Returning here skips initViews, so no request is made and the scroll listener is never
        // attached.
        if (TextUtils.isEmpty(pushId)) {
            finish();
            return;
        }
        initViews();
        nestedScrollView.setOnScrollChangeListener(onScrollChangeListener);
    }

    private void initViews() {
        // Content stays hidden until either the logged-out path below or the presenter callback
        // chooses what to show.
        noSubscribeLayout.setVisibility(View.GONE);
        baseRefreshLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or beyond the data size are ignored instead of throwing from get.
                if (position < mAdapter.getData().size()) {
                    // Forwards pushId along with the product id and a history record built from
                    // the tapped row.
                    ProductDetailActivity.startInstanceActivity(SubscribeSortActivity.this,
                            mAdapter.getData().get(position).getProductid(),
                            new ViewProductHistoryBean(mAdapter.getData().get(position))
                            , false, pushId);
                }
            }
        });

        // Must exist before the presenter calls back, because showMineSubscribeTypeView builds the
        // tabs through tabViewHelper.
        tabViewHelper = TabViewHelper.getInstance(tabLayout);

        // Opened from a push while logged out: show the list directly without the user's categories
        if (bFromGetui && !UserDataManager.instance().bUserLogin()) {
            noSubscribeLayout.setVisibility(View.GONE);
            subscribeProductSearchView.setVisibility(View.GONE);
            baseRefreshLayout.setVisibility(View.VISIBLE);
            // Starts loading directly; the request still carries pushId, but with an empty
            // category.
            autoEnforceRefresh();
        } else mPresenter.getMineSubscribeTypes();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showNoSubscribeTypeView() {
        noSubscribeLayout.setVisibility(View.VISIBLE);
        // The tabs are hidden as well, and the scroll listener will not show them again while this
        // layout is visible.
        baseRefreshLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    private TabViewHelper tabViewHelper;
    private String[] tabArray;

    @Override
    public void showMineSubscribeTypeView(List<SubscribeMineTypeBean.ResultBean> subscribeMineTypeList, String[] tabArray) {
        noSubscribeLayout.setVisibility(View.GONE);
        baseRefreshLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        // Resets any earlier selection, so the list reloads unfiltered whenever the categories
        // arrive again.
        selectSubscribeName = "";
        // A non-null tabArray is what lets the scroll listener show the tabs again.
        this.tabArray = tabArray;
        tabViewHelper.setTabString(this.tabArray)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // get(position) runs before the tab-0 check, so subscribeMineTypeList
                        // needs an entry at every tab index, including 0; for example, selecting
                        // tab 2 filters by the category name of the third entry.
                        selectSubscribeName = subscribeMineTypeList.get(position).getCategory_name();
                        if (position == 0) selectSubscribeName = "";
                        getReFreshData();
                    }
                })
                .build();
        // Loads the first page straight away with the reset filter, instead of waiting for a tab
        // selection.
        getReFreshData();
    }


    @Override
    public BaseQuickAdapter getAdapt() {
        mAdapter = new SubscribeProductSortAdapter(new ArrayList<>());
        return mAdapter;
    }

    @Override
    public void getReFreshData() {
        mPresenter.getReFreshData(selectSubscribeName, "", pushId);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(selectSubscribeName, "", pushId);
    }

    @OnClick(R.id.subscribeProductSearchView)
    public void onSubscribeProductSearch() {
        startActivity(new Intent(
                this, SubscribeProductSearchActivity.class)
                .putExtra(START_ACTIVITY_INTENT, pushId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_sort;
    }

    NestedScrollView.OnScrollChangeListener onScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Past one title-bar height of scroll the tabs hide. For example, with a 48 px title
            // bar, scrollY 60 hides them and scrolling back to 30 shows them again, but only once
            // the tabs exist and the no-subscription view is not visible.
            if (scrollY > getResources().getDimensionPixelOffset(R.dimen.title_bar_height)) tabLayout.setVisibility(View.GONE);
            else if (tabArray != null && noSubscribeLayout.getVisibility() != View.VISIBLE) tabLayout.setVisibility(View.VISIBLE);
        }
    };


    @OnClick(R.id.backView)
    public void onBack() {
        finish();
    }
}
