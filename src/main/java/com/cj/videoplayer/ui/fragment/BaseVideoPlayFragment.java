/*
 * Abstract base fragment for a vertically paged video feed with pull-to-refresh and load-more. A
 * refresh or load-more gesture sets the isRefresh guard and calls the subclass's getReFreshData or
 * getLoadMoreData. Results come back through the contract callbacks: showRefreshData replaces
 * mVideoList, showLoadMoreData appends to it, and showEmptyView, showNoMoreData and showError
 * handle the other outcomes. getDataFinish clears the guard and closes whichever header or footer
 * animation is running. Subclasses must assign mViewPager and mTiktok2Adapter before any result
 * callback arrives.
 */
package com.cj.videoplayer.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cj.videoplayer.R;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.dataCore.adapter.video.Tiktok2Adapter;
import com.cj.videoplayer.ui.mvp.contract.NewVideoPlayContract;
import com.cj.videoplayer.ui.mvp.presenter.NewVideoPlayAppPresenter;
import com.cj.videoplayer.view.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.fragment.BaseWithErrorViewFragment;

/**
 * 新视频播放页面
 */

public abstract class BaseVideoPlayFragment<T extends NewVideoPlayAppPresenter> extends BaseWithErrorViewFragment<T> implements NewVideoPlayContract.View {

    protected VerticalViewPager mViewPager;
    protected Tiktok2Adapter mTiktok2Adapter;
    protected List<VideoPlayerInfoBean> mVideoList = new ArrayList<>();
    protected List<VideoPlayerInfoBean> cacheDataList;
    /**
     * Set when a refresh or load-more starts and cleared only in getDataFinish, so the presenter
     * must call getDataFinish after every request or all later gestures are ignored.
     */
    protected boolean isRefresh = false;

    protected SmartRefreshLayout mRefreshLayout;
    private View appendEmptyView;// 防止视频合集为空，显示全黑
    /**
     * Kept so that a new refresh can cancel a no-more-data marking that showNoMoreData has
     * scheduled but not yet applied.
     */
    private Runnable noMoreDataTask;


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getView() != null) {
            mRefreshLayout = getView().findViewById(R.id.refreshLayout);
            appendEmptyView = getView().findViewById(R.id.appendEmptyView);

            // Deferred until after the view is laid out; getView is checked again because the view
            // may be gone by the time this runs.
            getView().post(() -> {
                if (getView() != null) {
                    ((ImageView) getView().findViewById(R.id.netWorkErrorImageView)).setImageResource(R.mipmap.video_bg_new_error);
                    getView().findViewById(R.id.error_group).setBackgroundColor(ContextCompat.getColor(getView().getContext(), R.color.color_black));
                }
            });

            // Called only when the root view exists, because setRefresh uses mRefreshLayout
            // without a null check.
            setRefresh();
        }
    }

    /**
     * 设置刷新
     */
    private void setRefresh() {

        // Each listener returns at once while a request is in flight, so a pull during loading
        // starts no second request.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isRefresh) {
                return;
            }
            isRefresh = true;
            if (mRefreshLayout != null) {
                // Cancelling the pending task stops an old page's late setNoMoreData(true) from
                // disabling load-more again after it is reset here.
                mRefreshLayout.removeCallbacks(noMoreDataTask);
                mRefreshLayout.setNoMoreData(false);
                showNormal();
                getReFreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isRefresh) {
                return;
            }
            isRefresh = true;
            getLoadMoreData();
        });
    }

    protected void autoRefresh() {
        if (mRefreshLayout == null) return;
        // The normal view is shown only when the layout is idle, so a refresh or load that is
        // already running is left alone.
        if (mRefreshLayout.getState() == RefreshState.None) {
            showNormal();
        }
        mRefreshLayout.autoRefresh();
    }

    protected abstract void getReFreshData();

    protected abstract void getLoadMoreData();

    @Override
    public void reload() {
        super.reload();
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.getState() == RefreshState.None) {
            // autoRefresh reports whether a refresh actually started, and showNormal runs only in
            // that case.
            if (mRefreshLayout.autoRefresh()) {
                showNormal();
            }
        }
    }

    @Override
    public void showEmptyView() {
        // The placeholder is shown only when nothing has been loaded, so an empty later page keeps
        // the videos already listed.
        if (mVideoList.size() == 0) {
            appendEmptyView.setVisibility(View.VISIBLE);
            //如果没数据，重置播放状态
            mVideoList.clear();
            mTiktok2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public abstract void showUnsubscribed();

    @Override
    public void showNoMoreData() {
        noMoreDataTask = () -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        };
        // The no-more-data state is applied 1500 ms later instead of at once.
        mRefreshLayout.postDelayed(noMoreDataTask, 1500);
    }

    @Override
    public void getDataFinish() {
        isRefresh = false;
        // The state is read before each finish call, so only the animation that is actually
        // running gets closed.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRefreshData(List<VideoPlayerInfoBean> videoList) {
        mRefreshLayout.finishRefresh();
        mVideoList.clear();
        mVideoList.addAll(videoList);

        mTiktok2Adapter.notifyDataSetChanged();
        appendEmptyView.setVisibility(View.GONE);

        // For example, a refresh returning 3 videos selects page 0 and plays it; an empty list
        // starts no playback.
        if (videoList.size() > 0) {
            mViewPager.setCurrentItem(0);
            startPlay(0);
        }
        onScrollStatusChanged();
        cacheDataList = null;

    }

    protected abstract void onScrollStatusChanged();

    @Override
    public void onPause() {
        super.onPause();
    }

    protected abstract void startPlay(int position);

    @Override
    public void showLoadMoreData(List<VideoPlayerInfoBean> videoList) {
        mRefreshLayout.finishLoadMore();
        // New items are added at the end, so the current page and playback stay where they are.
        mVideoList.addAll(videoList);
        mTiktok2Adapter.notifyDataSetChanged();
        appendEmptyView.setVisibility(View.GONE);
        onScrollStatusChanged();

    }


    @Override
    public void showError() {
        // 网络错误回调和返回的错误回调去重
        if (currentState != STATE_ERROR && (mVideoList == null || mVideoList.size() <= 0)) {
            hideCurrentView();
            this.currentState = STATE_ERROR;
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

}
