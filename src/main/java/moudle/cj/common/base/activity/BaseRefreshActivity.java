/*
 * Builds a pull-to-refresh list screen on top of the error-view activity. initEventAndData finds
 * the views in a fixed layout. If the subclass supplies an adapter, it binds it to a vertical
 * RecyclerView and attaches refresh and load-more listeners. A refresh runs through startReFresh,
 * which cancels any pending no-more-data task, shows a skeleton for SkinBaseAdapter adapters and
 * calls getReFreshData; load-more calls getLoadMoreData. Results come back through
 * showRefreshData, showLoadMoreData, showEmptyView, showNoMoreData, showError and getDataFinish,
 * which end the layout's state and switch between list, empty and error views. The isRefresh flag
 * is set by both listeners and cleared only in getDataFinish.
 */
package moudle.cj.common.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.common.R;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.adapter.SkinBaseAdapter;
import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * description : 列表刷新activity
 */
public abstract class BaseRefreshActivity<T extends BasePresenter> extends BaseWithErrorViewActivity<T> implements BaseRefreshView {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    /**
     * Placeholder laid over mRecyclerView while a refresh loads; showRefreshData hides it, and
     * showError hides it when the list already has rows.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    protected BaseQuickAdapter adapter;
    /**
     * Set when either listener fires and cleared only in getDataFinish; while it is true the
     * listeners drop new requests.
     */
    private boolean isRefresh = false;
    /**
     * Holds the last task posted by showNoMoreData so startReFresh can cancel it before it marks a
     * fresh list as exhausted.
     */
    private Runnable noMoreDataTask;
    View appendEmptyView;
    ImageView emptyIv;
    TextView emptyTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.include_my_smart_refresh_list_layout;
    }

    @Override
    protected void initEventAndData() {
        // The super call must run first: it inflates the error view beside normalContentView and
        // throws if that view is missing.
        super.initEventAndData();
        findViewIds();
        initRecyclerView();
    }

    private void findViewIds() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        appendEmptyView = findViewById(R.id.appendEmptyView);
        emptyIv = findViewById(R.id.emptyImageView);
        emptyTxt = findViewById(R.id.emptyLabelView);
    }

    protected void initRecyclerView() {
        // With a null adapter nothing is bound and no refresh or load-more listener is attached.
        if (getAdapt() != null) {
            adapter = getAdapt();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Turning off change animations stops rows from flashing when they are updated in
            // place.
            if (mRecyclerView.getItemAnimator() != null && mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            adapter.bindToRecyclerView(mRecyclerView);
            setRefresh();
            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
    }

    /**
     * 刷新或加载完成后改变状态
     */
    @Override
    public void getDataFinish() {
        isRefresh = false;
        // Each state is checked on its own so only the one the layout is actually in gets
        // finished.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 开始刷新
     */
    protected void startReFresh() {
        if (null == mRefreshLayout) {
            return;
        }
        // The error view is swapped back for the normal view only when the layout is idle.
        if (mRefreshLayout.getState() == RefreshState.None) {
            showNormal();
        }
        // Without this, a pending task from an earlier page would mark the new list as having no
        // more data 750 ms later.
        mRefreshLayout.removeCallbacks(noMoreDataTask);
        mRefreshLayout.setNoMoreData(false);
        refreshData();
    }

    private void refreshData() {
        if (adapter != null && adapter instanceof SkinBaseAdapter) {
            skeletonScreen = Skeleton.bind(mRecyclerView)
                    .adapter(adapter)
                    .load(((SkinBaseAdapter) adapter).getSkinItemLayoutId())
                    .show();
        }
        // getReFreshData is skipped while no presenter is set.
        if (mRefreshLayout != null && mPresenter != null)
            getReFreshData();
    }

    public void enableLoadMore(boolean load) {
        mRefreshLayout.setEnableLoadMore(load);
    }

    @Override
    public void reload() {
        if (null == mRefreshLayout) {
            return;
        }
        autoEnforceRefresh();
    }

    private void setRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With the default bOpenSingleRefresh of true, a pull that arrives while isRefresh is
            // set is ignored.
            if (isRefresh && bOpenSingleRefresh()) {
                return;
            }
            isRefresh = true;
            startReFresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isRefresh && bOpenSingleRefresh()) {
                return;
            }
            isRefresh = true;
            getLoadMoreData();
        });

    }

    /**
     * Subclasses return false to let overlapping refresh and load-more requests through.
     */
    protected boolean bOpenSingleRefresh() {
        return true;
    }

    /**
     * 自动刷新
     */
    protected void autoRefresh() {
        if (null == mRefreshLayout) {
            return;
        }
        if (mRefreshLayout.getState() == RefreshState.None)
            showNormal();
        // The layout animates its header and then fires the refresh listener, which runs
        // startReFresh.
        mRefreshLayout.autoRefresh();
    }

    protected void autoEnforceRefresh() {
        if (null == mRefreshLayout) {
            return;
        }
        // A refresh already in progress cannot be started again through autoRefresh, so the data
        // is reloaded directly. When autoRefresh returns false, refreshData loads without the
        // listener, so isRefresh stays unset.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            startReFresh();
        } else {
            if (mRefreshLayout.getState() == RefreshState.None)
                showNormal();
            if (!mRefreshLayout.autoRefresh()) {
                refreshData();
            }
        }
    }

    /**
     * 隐藏空页面
     * 并显示列表数据
     */
    protected void hideEmptyView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        appendEmptyView.setVisibility(View.VISIBLE);
        // Emptying the adapter keeps a later append from landing on old rows. The no-more-data
        // flag marks the footer as finished while the empty view shows.
        adapter.replaceData(new ArrayList());
        mRefreshLayout.setNoMoreData(true);
    }

    /**
     * 设置空页面图片资源-图片无margin时使用
     */
    public void setEmptyImageView(@DrawableRes int resId) {
        if (emptyIv != null) {
            emptyIv.setImageResource(resId);
        }
    }

    public void setEmptyImageViewMargin(int left, int top, int right, int bottom) {
        if (emptyIv != null) {
            // setMargins takes pixel values; the cast requires the image view's layout params to
            // support margins.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyIv.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            emptyIv.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置空页面文本
     */
    public void setEmptyTextView(@StringRes int resId) {
        if (emptyTxt != null)
            emptyTxt.setText(resId);
    }

    @Override
    public void showNoMoreData() {
        // 延迟改变状态 有延迟视觉效果比较好
        mRefreshLayout.postDelayed(noMoreDataTask = new Runnable() {
            @Override
            public void run() {
                // 这儿判断是以为如果界面在停留的过程中销毁 就会出现控件异常的情况
                if (null != mRefreshLayout) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }, 750);
    }

    @Override
    public void showRefreshData(List list) {
        // Replaces all rows and then reveals the list, so even an empty list shows the list view
        // here rather than the empty view.
        mRefreshLayout.finishRefresh();
        adapter.replaceData(list);
        mRecyclerView.setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
        if (skeletonScreen != null) skeletonScreen.hide();

    }

    @Override
    public void showLoadMoreData(List list) {
        mRecyclerView.setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
        // New rows are appended after the existing ones rather than replacing them.
        mRefreshLayout.finishLoadMore();
        adapter.addData(list);
    }

    /**
     * Called from refreshData each time a refresh starts, provided a presenter is set.
     */
    protected abstract void getReFreshData();

    /**
     * Called from the load-more listener unless the single-request check drops the event.
     */
    public abstract void getLoadMoreData();

    /**
     * Called from initRecyclerView; returning null leaves the screen with no bound adapter and no
     * listeners.
     */
    public abstract BaseQuickAdapter getAdapt();

    @Override
    public void showError() {
        // 列表已有数据时不切换到错误页
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            if (skeletonScreen != null) skeletonScreen.hide();
        } else
            super.showError();
    }

    public SmartRefreshLayout getmRefreshLayout() {
        return mRefreshLayout;
    }

}
