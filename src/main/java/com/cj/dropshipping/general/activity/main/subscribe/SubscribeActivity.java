/*
 * Shows the signed-in user's subscription pushes and switches between a no-category view, a
 * refreshable list and guide overlays, depending on what the presenter reports. On every resume it
 * closes itself if the user is logged out; otherwise it asks the presenter for the user's
 * categories. The presenter answers through showNoSubscribeTypeView or showHasSubscribeTypeView,
 * and the latter refreshes only while the adapter is still empty. Paging goes through
 * getReFreshData and getLoadMoreData, and tapping a row opens SubscribeSortActivity with that
 * row's push id. A first-start flag in shared preferences decides whether the setup guide covers
 * the screen.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SubscribePushListAdapter;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.main.subscribe.search.SubscribeProductSearchActivity;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeContract;
import com.cj.dropshipping.general.mvp.presenter.main.subscribe.SubscribeAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class SubscribeActivity extends BaseRefreshActivity<SubscribeAppPresenter> implements SubscribeContract.View {
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.baseRefreshLayout)
    View baseRefreshLayout;
    @BindView(R.id.noSubscribeLayout)
    View noSubscribeLayout;
    @BindView(R.id.noSubscribeDataLayout)
    View noSubscribeDataLayout;
    @BindView(R.id.subscribeManageView)
    View subscribeManageView;
    @BindView(R.id.secondUserSetUpLayout)
    View secondUserSetUpLayout;
    @BindView(R.id.noSubscribeGuideLayout)
    View noSubscribeGuideLayout;

    /**
     * Assigned in getAdapt; initViews dereferences it, so getAdapt must have run before
     * initEventAndData reaches initViews.
     */
    private SubscribePushListAdapter mAdapter;
    /**
     * No method here reassigns it, so refresh and load-more always send an empty category name.
     */
    private String selectSubscribeName = "";

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // A one-column grid lays the rows out as a single vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);
        initViews();
    }

    private void initViews() {
        setTitle(getString(R.string.label_product_may_sell));
        // All three content areas start hidden, and the presenter callback decides which one to
        // reveal once the categories are known.
        noSubscribeLayout.setVisibility(View.GONE);
        baseRefreshLayout.setVisibility(View.GONE);
        noSubscribeDataLayout.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row's push id is passed; SubscribeSortActivity finishes itself
                // if that extra is empty.
                startActivity(
                        new Intent(SubscribeActivity.this, SubscribeSortActivity.class)
                                .putExtra(SubscribeSortActivity.START_ACTIVITY_INTENT, mAdapter.getData().get(position).getPush_id()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so a user who logged out elsewhere is sent away when they
        // return here.
        if (!UserDataManager.instance().bUserLogin()) finish();
        else {
            secondUserSetUpLayout.setVisibility(SPHelper.getSpHelper().getIsFirstStartAPPSubscribe() ? View.VISIBLE : View.GONE);
            // Categories are fetched again on each resume, so changes made in the manage screen
            // are picked up when the user comes back.
            mPresenter.getMineSubscribeTypes();
        }
    }

    @OnClick(R.id.secondUserSetUpOKView)
    public void onFirstGuideNext(View view) {
        secondUserSetUpLayout.setVisibility(View.GONE);
        // Clearing the flag keeps onResume and reload from showing the setup guide again.
        SPHelper.getSpHelper().saveIsFirstStartAPPSubscribe(false);
        mPresenter.getMineSubscribeTypes();
    }

    @Override
    public void showNoSubscribeTypeView() {
        noSubscribeLayout.setVisibility(View.VISIBLE);
        baseRefreshLayout.setVisibility(View.GONE);
        noSubscribeGuideLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.noSubscribeGuideOKView)
    public void onNoSubscribeGuideOK() {
        // Writes a different preference from the one onResume reads, so dismissing this guide does
        // not change whether secondUserSetUpLayout appears.
        SPHelper.getSpHelper().saveAppFirstCloseSubscribe(false);
        noSubscribeGuideLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHasSubscribeTypeView() {
        noSubscribeLayout.setVisibility(View.GONE);
        baseRefreshLayout.setVisibility(View.VISIBLE);
        // Refreshes only when the list is empty, so returning to a screen that already holds data
        // keeps the loaded pages instead of reloading them.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0)
            autoEnforceRefresh();

    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Kept in mAdapter as well as returned, so this class can use the typed adapter for item
        // clicks and the empty check.
        mAdapter = new SubscribePushListAdapter(new ArrayList<>());
        return mAdapter;
    }

    @Override
    public void getReFreshData() {
        // Skips a refresh requested before getAdapt has created the adapter.
        if (mAdapter == null) return;
        mPresenter.getReFreshData(selectSubscribeName, "");
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(selectSubscribeName, "");
    }

    @OnClick(R.id.subscribeProductSearchView)
    public void onSubscribeProductSearch() {
        // The extra carries a fixed marker string rather than a push id, which tells the search
        // screen which list it was opened from.
        startActivity(new Intent(
                this, SubscribeProductSearchActivity.class)
                .putExtra(SubscribeProductSearchActivity.START_ACTIVITY_INTENT, "START_ACTIVITY_AIM_SUBSCRIBE_PUSH_LIST"));
    }

    @OnClick(R.id.subscribeManageView)
    public void goSubscribeManageActivity() {
        startActivity(new Intent(this, ManageSubscribeCategoryActivity.class));
    }

    @Override
    public void reload() {
        // Same login check and category fetch as onResume, so a reload while logged out also
        // closes the screen.
        if (!UserDataManager.instance().bUserLogin()) finish();
        else {
            secondUserSetUpLayout.setVisibility(SPHelper.getSpHelper().getIsFirstStartAPPSubscribe() ? View.VISIBLE : View.GONE);
            mPresenter.getMineSubscribeTypes();
        }
    }

    @Override
    public void clearUnReadCount() {

    }

    @Override
    public void showEmptyView() {
        noSubscribeDataLayout.setVisibility(View.VISIBLE);
        // Uses the base class's adapter field to drop any old rows, so the empty-data layout is
        // not shown on top of stale items.
        adapter.replaceData(new ArrayList());
    }

    @Override
    public void showRefreshData(List data) {
        super.showRefreshData(data);
        // After the base class shows the rows, hides the empty-data layout that an earlier
        // showEmptyView may have left visible.
        noSubscribeDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreData(List data) {
        super.showLoadMoreData(data);
        noSubscribeDataLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }
}
