/*
 * List fragment built on a SmartRefreshLayout and a BaseQuickAdapter. After the base lazy load it
 * finds the list views, binds the adapter from getAdapt and connects pull-to-refresh and load-more
 * to the abstract getReFreshData and getLoadMoreData. The presenter reports back through the
 * BaseRefreshView callbacks, which fill or extend the adapter, toggle the empty view and close the
 * animations. The listeners set isRefresh and only getDataFinish clears it, so later pulls and
 * load-more requests are dropped until that call.
 */
package moudle.cj.common.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public abstract class BaseRefreshFragment<T extends BasePresenter> extends BaseWithErrorViewFragment<T> implements BaseRefreshView {

    public RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected BaseQuickAdapter adapter;
    public View appendEmptyView;
    protected boolean bNeedFirstLoadingBlock = false;
    protected boolean isRefresh = false;
    private Runnable noMoreDataTask;

    @Override
    protected int getLayoutId() {
        // A replacement layout still needs views with the ids recyclerView, refreshLayout and
        // appendEmptyView, which initBaseViews looks up.
        return R.layout.include_my_smart_refresh_list_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Views are found first because initRecyclerView uses mRecyclerView and mRefreshLayout
        // directly.
        initBaseViews();
        initRecyclerView();
    }

    private void initBaseViews() {
        if (getView() == null) return;
        mRecyclerView = getView().findViewById(R.id.recyclerView);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        appendEmptyView = getView().findViewById(R.id.appendEmptyView);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager( new LinearLayoutManager(getContext()));
        // Turning off change animations lets updated rows redraw in place instead of cross-fading.
        if (mRecyclerView.getItemAnimator() != null && mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator){
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = getAdapt();
        adapter.bindToRecyclerView(mRecyclerView);
        setRefresh();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    protected void startRefresh() {
        if (mRefreshLayout == null) return;
        // showNormal runs only when the layout is idle; when called from the refresh listener the
        // state is already Refreshing, so it is skipped.
        if (mRefreshLayout.getState() == RefreshState.None)
            showNormal();
        // Cancels a pending showNoMoreData task so a delayed setNoMoreData(true) from the previous
        // page cannot arrive after this reset.
        mRefreshLayout.removeCallbacks(noMoreDataTask);
        mRefreshLayout.setNoMoreData(false);
        getReFreshData();
    }

    @Override
    public void reload() {
        super.reload();
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.getState() == RefreshState.None) {
            // autoRefresh reports whether it started a refresh, and the normal view is shown only
            // in that case.
            if (mRefreshLayout.autoRefresh())
                showNormal();
        }
    }

    protected void autoRefresh() {
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.getState() == RefreshState.None)
            showNormal();
        mRefreshLayout.autoRefresh();
    }

    protected void autoEnforceRefresh() {
        if (mRefreshLayout == null) return;
        // When a refresh is already running, startRefresh fetches again directly instead of
        // starting the pull animation.
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            startRefresh();
        else {
            if (mRefreshLayout.getState() == RefreshState.None)
                showNormal();

            mRefreshLayout.autoRefresh();
        }
    }

    private void setRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onPullToRefreshStatus();
            // onPullToRefreshStatus still runs before a pull is dropped for a request in flight.
            if (isRefresh) return;
            isRefresh = true;
            startRefresh();

            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(false);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more is also refused while bNeedFirstLoadingBlock is true; getDataFinish clears
            // it.
            if (bNeedFirstLoadingBlock) return;
            if (isRefresh) return;
            isRefresh = true;
            getLoadMoreData();
        });
    }

    protected void onPullToRefreshStatus() {

    }

    public void setEnableLoadMore(Boolean bl) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(bl);
        }
    }

    @Override
    public void showEmptyView() {
        appendEmptyView.setVisibility(View.VISIBLE);
        adapter.replaceData(new ArrayList<>());
    }

    @Override
    public void showNoMoreData() {
        // The no-more-data footer is applied after 1500 ms, and the Runnable is kept so
        // startRefresh can cancel it.
        mRefreshLayout.postDelayed(noMoreDataTask = new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null){
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }, 1500);
    }

    @Override
    public void getDataFinish() {
        isRefresh = false;
        bNeedFirstLoadingBlock = false;
        // Closes whichever animation matches the current state: the Loading footer after
        // getLoadMoreData, or the Refreshing header after a pull.
        if (mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshData(List data) {
        mRefreshLayout.finishRefresh();
        adapter.replaceData(data);
        mRecyclerView.setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreData(List data) {
        mRefreshLayout.finishLoadMore();
        adapter.addData(data);
        appendEmptyView.setVisibility(View.GONE);
    }

    public abstract void getLoadMoreData();

    public abstract void getReFreshData();

    public abstract BaseQuickAdapter getAdapt();

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void showError() {
        // 列表已有数据时不显示失败页面
        if (currentState != STATE_ERROR) {
            // Example: a refresh fails while 3 rows are shown, so the list stays; only with null
            // or zero data is the current view hidden and mErrorView shown.
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0
                    ) {
                return;
            }

            hideCurrentView();
            currentState = STATE_ERROR;
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    protected boolean bListemptyView() {
        // A missing adapter, null data and an empty list all count as empty.
        if (adapter == null)
            return true;
        else {
            if (adapter.getData() == null)
                return true;
            else if (adapter.getData().size() == 0)
                return true;
        }
        return false;
    }
}
