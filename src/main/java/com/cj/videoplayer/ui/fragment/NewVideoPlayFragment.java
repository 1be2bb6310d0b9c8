/*
 * A vertically paged, full-screen video feed that moves one shared VideoView into whichever page
 * is current and plays it there. It also preloads the neighbouring items, handles collect,
 * dislike, block and comment actions, and applies presenter results through the show* callbacks.
 * mVideoList and mCurPos are the state that the pager, the gesture handlers and those callbacks
 * all share. startPlay is the one place that moves playback and updates mCurPos. setLocalData, if
 * used, must run before initEventAndData, which reads mCurPos and bLocalData to choose between a
 * network refresh and playing the given list.
 */
package com.cj.videoplayer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.videoplayer.R;
import com.cj.videoplayer.bean.pojo.ProductVideoPathBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;
import com.cj.videoplayer.dataCore.adapter.video.Tiktok2Adapter;
import com.cj.videoplayer.dataCore.preload.PreloadManager;
import com.cj.videoplayer.ui.dialog.VideoPlayActionDialog;
import com.cj.videoplayer.ui.dialog.VideoProductCommentDialog;
import com.cj.videoplayer.ui.mvp.presenter.NewVideoPlayAppPresenter;
import com.cj.videoplayer.utils.Utils;
import com.cj.videoplayer.view.VerticalViewPager;
import com.cj.videoplayer.view.VideoView;
import com.cj.videoplayer.view.collect.CollectAnimalView;
import com.cj.videoplayer.view.render.TikTokRenderViewFactory;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.custom.view.GestureLayout;
import moudle.cj.common.ui.dialog.LabelsBottomPaddingDialog;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MineLogUtils;

public class NewVideoPlayFragment extends BaseVideoPlayFragment<NewVideoPlayAppPresenter> {

    /**
     * Passed out through onActionListener and matched again in onActivityResult, where only this
     * code combined with result code 278 triggers a refresh.
     */
    private static final int REQUEST_MANAGE_SUBSCRIBE = 999;
    /**
     * Sent from the unblock button; on return, onActivityResult refreshes only if the list is
     * empty.
     */
    private static final int REQUEST_BLOCK = 998;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    private VideoView mVideoView;
    /**
     * Index in mVideoList of the item treated as current; startPlay sets it, and the action
     * dialogs read it when a button is pressed.
     */
    private int mCurPos;
    private GestureLayout mGestureLayout;
    /**
     * When true the list came from setLocalData: refresh and load-more stay off, auto-refresh is
     * skipped and block success is ignored.
     */
    private boolean bLocalData = false;
    /**
     * Starts true and changes only in onHiddenChanged; while true, startPlay releases the player
     * without starting it, and any play-state change pauses playback.
     */
    private boolean mHidden = true;
    private OnActionListener onActionListener;
    private VideoPlayActionDialog mVideoPlayActionDialog;
    private LabelsBottomPaddingDialog mBlockUserActionDialog;
    private NormalRemindDialog mBlockUserRemindDialog;
    private VideoProductCommentDialog commentDialog;
    private NormalRemindDialog loginRemindDialog;
    /**
     * Video whose comment dialog was opened most recently; it is passed along when a user is
     * blocked from inside that dialog.
     */
    private VideoPlayerInfoBean lastDealCommentVideoInfoBean;


    /**
     * Shown or hidden by showNeedUnBlock, and hidden again after every activity result.
     */
    private View blockLayout;
    private Button unblockView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_video_play;
    }


    @Override
    public NewVideoPlayAppPresenter getMinePresenter() {
        return new NewVideoPlayAppPresenter();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * A position at or beyond the list size is ignored, leaving mCurPos unchanged; e.g. position 5
     * with 3 items keeps the previous index (0 if never set).
     */
    public void setLocalData(List<VideoPlayerInfoBean> list, int position, boolean bLocalData) {
        //获取视频列表源
        mVideoList = list;
        if (position < mVideoList.size()) {

            mCurPos = position;
        }
        this.bLocalData = bLocalData;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Every later step dereferences getView() or getContext(), so setup stops entirely if
        // either is missing.
        if (getView() == null || getContext() == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        initViews();
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());
        // onPageSelected skips a position equal to mCurPos, so this call does not start playback;
        // the local branch calls startPlay itself.
        mViewPager.setCurrentItem(mCurPos);
        if (!bLocalData) {
            autoRefresh();
        } else {
            // Local items that have an id but no URL get their path requested now; results arrive
            // through showSingleVideoPath or showSingleVideoPathFailed.
            for (VideoPlayerInfoBean bean : mVideoList) {
                if (!TextUtils.isEmpty(bean.getVideoId()) && TextUtils.isEmpty(bean.getVideoUrl())) {
                    mPresenter.getVideoPath(bean);
                }
            }
            startPlay(mCurPos);
        }
    }

    private void initViews() {

        blockLayout = getView().findViewById(R.id.blockLayout);
        unblockView = getView().findViewById(R.id.unblockView);
        // The host handles the unblock flow; onActivityResult later matches REQUEST_BLOCK.
        unblockView.setOnClickListener(view -> {
            if (onActionListener != null) {
                onActionListener.onBlockAction(REQUEST_BLOCK);
            }
        });
    }

    @Override
    protected void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData();
    }

    /**
     * One player instance serves all pages: it loops, and startPlay detaches it from the previous
     * page and re-adds it to the current page's container.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Pauses right away whenever the state changes while the fragment is invisible or
                // hidden, so a start that lands after hiding does not keep playing.
                if (!getUserVisibleHint() || mHidden) {
                    if (null != mVideoView) {
                        MineLogUtils.e("界面未现，暂停本次播放");
                        mVideoView.pause();

                    }
                }

            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
    }

    private void initViewPager() {
        mViewPager = getView().findViewById(R.id.vvp);
        mGestureLayout = getView().findViewById(R.id.gestureLayout);
        mGestureLayout.setGestureDetector(new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The action proceeds only when bUserLoginThenToLoginActivity returns true.
                if (UserDataManager.instance().bUserLoginThenToLoginActivity(getContext())) {
                    if (mCurPos >= 0 && mCurPos < mVideoList.size()) {
                        Tiktok2Adapter.ViewHolder viewHolder = getViewHolderByPosition(mCurPos);

                        // Passing the inverse of isCollect makes a double tap toggle the state.
                        // The holder is null when the page is not attached; onCollectVideo then
                        // skips the animation and only calls the presenter.
                        onCollectVideo(mCurPos, !mVideoList.get(mCurPos).isCollect(), viewHolder != null ? viewHolder.collectProductView : null);
                    }
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (mCurPos >= 0 && mCurPos < mVideoList.size()) {
                    // Created once and reused, so its callbacks read mCurPos when a button is
                    // pressed, not when the dialog was built.
                    if (mVideoPlayActionDialog == null) {
                        mVideoPlayActionDialog = new VideoPlayActionDialog(getContext(), new VideoPlayActionDialog.ActionCallBack() {
                            @Override
                            public void onDownload() {
                                // Nothing happens until the item has a URL. The download count is
                                // reported only when a listener takes the download.
                                if (!TextUtils.isEmpty(mVideoList.get(mCurPos).getVideoUrl())) {
                                    if (onActionListener != null) {
                                        onActionListener.onDownLoad(mVideoList.get(mCurPos));
                                        mPresenter.downloadCount(mVideoList.get(mCurPos));
                                    }
                                }
                            }

                            @Override
                            public void onDislike() {
                                mPresenter.disLike(mVideoList.get(mCurPos));
                                // Removes the current item, then playVideoAfterDataChanged picks
                                // what plays next; e.g. 3 items with mCurPos 2 leave 2 items, and
                                // mCurPos is clamped to 1.
                                mVideoList.remove(mCurPos);
                                mTiktok2Adapter.notifyDataSetChanged();
                                playVideoAfterDataChanged();
                            }
                        });
                    }
                    mVideoPlayActionDialog.show();
                }
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }
        }));
        // Keeps up to three pages attached on each side of the current one;
        // getViewHolderByPosition can only find pages that are attached.
        mViewPager.setOffscreenPageLimit(3);

        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mTiktok2Adapter.setOnItemClickListener(new Tiktok2Adapter.OnItemClickListener() {
            @Override
            public void onReloadVideo(int position) {
                // Unlike startPlay, a reload requests the path even when earlier attempts failed.
                if (position >= 0 && position < mVideoList.size()) {
                    MineLogUtils.e("发起重载请求  ： " + position);
                    mPresenter.getVideoPath(mVideoList.get(position));
                }
            }

            @Override
            public void onCollectProduct(int position, boolean collect, CollectAnimalView collectAnimalView) {
                if (UserDataManager.instance().bUserLoginThenToLoginActivity(getContext())) {
                    onCollectVideo(position, collect, collectAnimalView);
                }
            }

            @Override
            public void onBlockUser(int position) {
                if (UserDataManager.instance().bUserLoginThenToLoginActivity(getContext())) {
                    if (position >= 0 && position < mVideoList.size()) {
                        // Built once; the tapped position is only range-checked, and the confirm
                        // step blocks whatever item is current at that moment.
                        if (mBlockUserActionDialog == null) {
                            mBlockUserActionDialog = LabelsBottomPaddingDialog.newInstance(getContext())
                                    .setContentLabels(LabelsBottomPaddingDialog.getLabelStringListFromArray(new String[]{getString(R.string.label_block), getString(R.string.label_cancel)}, ""), new LabelsBottomPaddingDialog.ItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // This position is the label index: 0 is block, and
                                            // the cancel label does nothing.
                                            if (position == 0) {
                                                if (mCurPos >= 0 && mCurPos < mVideoList.size()) {

                                                    if (mBlockUserRemindDialog == null) {
                                                        mBlockUserRemindDialog = NormalRemindDialog.getInstance(getContext()).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                                            @Override
                                                            public void onConfirmClick() {
                                                                // The outcome comes back through showBlockSucceed,
                                                                // which filters the list.
                                                                mPresenter.block(mVideoList.get(mCurPos));
                                                            }
                                                        }).initDialog(getString(R.string.dialog_forum_blocking_user));
                                                    }

                                                    mBlockUserRemindDialog.show();
                                                }
                                            }

                                        }
                                    });
                        }

                        mBlockUserActionDialog.showLabelsBottomDialog();
                    }
                }
            }

            @Override
            public void onProductDetail(int position) {
                Log.e("xxxx", position + " -------------- ");

                if (onActionListener != null) {

                    if (position >= 0 && position < mVideoList.size()) {
                        onActionListener.onGoProductDetail(mVideoList.get(position));
                    }

                }
            }

            @Override
            public void onProductComment(int position) {
                // The comment dialog opens only when a listener has been set.
                if (onActionListener != null) {

                    if (position >= 0 && position < mVideoList.size()) {
                        onDealCommentAction(mVideoList.get(position));
                    }

                }
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);

        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tracks drag direction so the preload manager can pause and resume around the current
        // item.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the upper visible page: dragging back from item 4 reports
                // 3, which marks a reverse scroll. The flag changes only when the reported page
                // differs from the page where the drag began.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselection of the current item, e.g. after setCurrentItem(mCurPos) in
                // initEventAndData or playVideoAfterDataChanged.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading pauses while dragging or settling and resumes once idle. By then
                // startPlay has already moved mCurPos to the selected page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });

    }

    /**
     * 点击评论
     */
    private void onDealCommentAction(VideoPlayerInfoBean videoPlayerInfoBean) {
        // The dialog is created once. Its overrides ignore their productId argument and use the
        // dialog's own last product.
        lastDealCommentVideoInfoBean = videoPlayerInfoBean;
        if (commentDialog == null) {
            commentDialog = new VideoProductCommentDialog(getActivity()) {

                @Override
                public void getLoadMoreData(String productId) {
                    mPresenter.getLoadMoreData(commentDialog.getLastStillVideoProductId());
                }

                @Override
                public void getReFreshData(String productId) {
                    mPresenter.getReFreshData(commentDialog.getLastStillVideoProductId());
                }

                @Override
                public void onSendComment(String text) {
                    mPresenter.sendComment(commentDialog.getLastStillVideoProductInfo(), 5, text);
                }

                @Override
                public void onBlockUser(String userId) {
                    mPresenter.block(userId, lastDealCommentVideoInfoBean);
                }

            }.initDialog();
        }

        // Comments are cleared and reloaded when the product changes, or when a logged-in user's
        // id differs from the bean's getLoginUserId. Otherwise the comments already loaded are
        // shown again.
        if (!TextUtils.equals(commentDialog.getLastStillVideoProductId(), videoPlayerInfoBean.getProductId())
                || (UserDataManager.instance().bUserLogin() && !TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), videoPlayerInfoBean.getLoginUserId()))
        ) {
            commentDialog.setLastStillVideoProduct(videoPlayerInfoBean);
            commentDialog.refreshCommentData(new ArrayList<>());
            commentDialog.autoReFresh();
        }

        commentDialog.show();
    }

    /**
     * The animation state is set before the request completes; showCollectResultView later rebinds
     * the page from the item's data.
     */
    private void onCollectVideo(int position, boolean collect, CollectAnimalView collectAnimalView) {

        if (position >= 0 && position < mVideoList.size()) {
            if (collect) {
                if (collectAnimalView != null) {
                    collectAnimalView.setStatus(CollectAnimalView.STATUS_COLLECTING);
                }
                mPresenter.addFavorite(mVideoList.get(position));
            } else {
                if (collectAnimalView != null) {
                    collectAnimalView.setStatus(CollectAnimalView.STATUS_UN_COLLECTING);
                }
                mPresenter.cancelFavorite(mVideoList.get(position));
            }
        }
    }

    /**
     * Runs after items are removed. It clamps mCurPos into range, or refreshes and tears down the
     * player when the list is empty; e.g. 5 items at mCurPos 4 reduced to 3 move mCurPos to 2.
     */
    private void playVideoAfterDataChanged() {
        onScrollStatusChanged();
        if (mVideoList.size() > 0) {
            if (mCurPos < mVideoList.size()) {
                startPlay(mCurPos);
            } else {
                // 当前位置已越界，退回到最后一条
                mCurPos = mVideoList.size() - 1;
                // onPageSelected ignores this index because it already equals mCurPos, so
                // startPlay is called explicitly.
                mViewPager.setCurrentItem(mCurPos);
                startPlay(mCurPos);
            }
        } else {
            autoRefresh();
        }
        // Called again so the refresh and load-more switches match the clamped mCurPos.
        onScrollStatusChanged();
        if (mVideoList.size() == 0) {
            // With nothing left to show, the shared player is detached from its page and released.
            Utils.removeViewFormParent(mVideoView);
            mVideoView.release();
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void onScrollStatusChanged() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        if (bLocalData) {
            return;
        }

        if (mCurPos == 0 || mVideoList.size() == 0) {
            mRefreshLayout.setEnableRefresh(true);
        }

        if (mCurPos == mVideoList.size() - 1) {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
    }

    @Override
    public void startPlay(int position) {

        //取出要播放的View
        Tiktok2Adapter.ViewHolder viewHolder = getViewHolderByPosition(position);
        if (viewHolder == null) {
            // Returns before mCurPos is updated, so an unattached page does not become current.
            return;
        }
        if (position >= 0 && position < mVideoList.size()) {
            VideoPlayerInfoBean bean = mVideoList.get(position);
            if (TextUtils.isEmpty(bean.getVideoUrl())) {
                // 如果从网络获取过1次，则不重新获取视频播放地址了
                if (bean.getVideoErrorCount() > 0) {
                    viewHolder.mTikTokView.onGetVideoUrlFailed();
                } else {
                    mPresenter.getVideoPath(mVideoList.get(position));
                    // The page gets STATE_PREPARING until showSingleVideoPath or
                    // showSingleVideoPathFailed calls startPlay again for this position.
                    viewHolder.mTikTokView.onPlayStateChanged(VideoView.STATE_PREPARING);
                }

            } else {
                //移除当前view
                Utils.removeViewFormParent(mVideoView);
                //释放之前的mVideoView
                mVideoView.release();
                // Returns after the release but before mCurPos and the scroll switches are
                // updated, so nothing plays while hidden.
                if (mHidden) {
                    return;
                }
                // The preload manager supplies the URL actually given to the player.
                String playUrl = mPreloadManager.getPlayUrl(bean.getVideoUrl());
                MineLogUtils.e("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);

                // 添加控制层
                mController.addControlComponent(viewHolder.mTikTokView, true);

                // Rebinds the page with the bean before the player is inserted at index 0, beneath
                // the page's other children.
                mTiktok2Adapter.notifyItemChanged(getContext(), viewHolder, bean);

                //将mVideoView添加到播放容器
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                //开始播放
                mVideoView.start();
                //预加载前后两条
                int lastPos = position - 1;

                // Queues only neighbours whose URL is already known, tagged with their list index.
                if (lastPos >= 0 && !TextUtils.isEmpty(mVideoList.get(lastPos).getVideoUrl())) {
                    mPreloadManager.addPreloadTask(mVideoList.get(lastPos).getVideoUrl(), lastPos);
                }

                int nextPosition = position + 1;
                if (nextPosition < mVideoList.size() && !TextUtils.isEmpty(mVideoList.get(nextPosition).getVideoUrl())) {
                    mPreloadManager.addPreloadTask(mVideoList.get(nextPosition).getVideoUrl(), nextPosition);
                }

                // The flag is stored on the bean, so each item's play is counted once however
                // often it is shown again.
                if (!bean.isbAddPlayCount()) {
                    mPresenter.addVideoPlayCount(bean);
                    bean.setbAddPlayCount(true);
                }
            }
            //更新索引
            mCurPos = position;

            // Also runs on the missing-URL branch, so an item waiting for its path still counts as
            // current.
            onScrollStatusChanged();

        }
    }

    /**
     * Scans only the children the pager has attached; each child's tag must be a ViewHolder.
     * Returns null for pages outside the offscreen window.
     */
    private Tiktok2Adapter.ViewHolder getViewHolderByPosition(int position) {
        int childCount = mViewPager.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) childAt.getTag();
            if (viewHolder.mPosition == position) {
                return viewHolder;
            }
        }
        return null;
    }

    @Override
    public void showSingleVideoPath(ProductVideoPathBean productVideoPathBean) {
        // 通过 mediaId去找未播放的单挑ID，且这条是之前获取失败的，或者压根没获取的
        for (int i = 0; i < mVideoList.size(); i++) {
            if (TextUtils.equals(mVideoList.get(i).getVideoId(), productVideoPathBean.getVideoId()) && TextUtils.isEmpty(mVideoList.get(i).getVideoUrl())) {

                mVideoList.get(i).setVideoUrl(productVideoPathBean.getFileURL());

                if (i == mCurPos) {
                    startPlay(mCurPos);
                    return;
                }

                int absPos = Math.abs(i - mCurPos);
                if (absPos <= 1) {
                    mPreloadManager.addPreloadTask(productVideoPathBean.getFileURL(), i);
                }
            }
        }
    }

    @Override
    public void showSingleVideoPathFailed(String videoId) {
        // 通过 mediaId去找未播放的单挑ID，且这条是之前获取失败的，或者压根没获取的
        for (int i = 0; i < mVideoList.size(); i++) {
            if (TextUtils.equals(mVideoList.get(i).getVideoId(), videoId)) {

                mVideoList.get(i).setVideoErrorCount(mVideoList.get(i).getVideoErrorCount() + 1);

                if (i == mCurPos) {
                    startPlay(mCurPos);
                    return;
                }

            }
        }
    }

    @Override
    public void showCollectResultView(VideoPlayerInfoBean videoPlayerInfoBean) {
        if (!(mCurPos >= 0 && mCurPos < mVideoList.size())) {
            return;
        }

        Tiktok2Adapter.ViewHolder viewHolder = getViewHolderByPosition(mCurPos);
        if (viewHolder != null && mGestureLayout != null) {
            mGestureLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    if (mGestureLayout != null && viewHolder != null && viewHolder.mTikTokView != null
                            && mCurPos >= 0 && mCurPos < mVideoList.size()) {
                        mTiktok2Adapter.notifyItemChanged(getContext(), viewHolder, mVideoList.get(mCurPos));
                    }
                }
            }, 500);


        } else {
            hideLoading();
        }
    }

    @Override
    public void showBlockSucceed(VideoPlayerInfoBean videoPlayerInfoBean) {
        if (bLocalData) {
            return;
        }

        List<VideoPlayerInfoBean> list = new ArrayList<>();
        for (VideoPlayerInfoBean item : mVideoList) {
            if (TextUtils.equals("2", videoPlayerInfoBean.getVideoType())) {
                if (!TextUtils.equals("2", item.getVideoType())) {
                    list.add(item);
                }
            } else {
                if (!TextUtils.equals(videoPlayerInfoBean.getCreateUserId(), item.getCreateUserId())) {
                    list.add(item);
                }
            }
        }

        // The list is refilled in place rather than replaced, so every holder of this list
        // reference sees the filtered items.
        mVideoList.clear();
        mVideoList.addAll(list);

        mTiktok2Adapter.notifyDataSetChanged();
        playVideoAfterDataChanged();
    }

    @Override
    public void showNeedUnBlock(boolean bShow) {
        blockLayout.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNeedLogin() {
        // The dialog appears only while the fragment is resumed and visible. It is posted to the
        // gesture layout's UI thread and built fresh each time.
        if (isResumed() && getUserVisibleHint()) {
            mGestureLayout.post(new Runnable() {
                @Override
                public void run() {

                    new NormalRemindDialog(getContext()).initDialog(
                            getResources().getString(R.string.video_play_unlogin_hint)
                    ).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            onActionListener.goLogin();
                        }
                    }).show();
                }
            });
        }

    }

    @Override
    public void showUnsubscribed() {
        // Same gating as showNeedLogin; the confirm button is relabelled, and its result returns
        // to onActivityResult as REQUEST_MANAGE_SUBSCRIBE.
        if (isResumed() && getUserVisibleHint()) {
            mGestureLayout.post(new Runnable() {
                @Override
                public void run() {
                    new NormalRemindDialog(getContext()).initDialog(
                            getResources().getString(R.string.video_play_unsubscribed_hint)
                    ).setClickButtonLabel(null, getResources().getString(R.string.label_go_now)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            onActionListener.goSubscribe(REQUEST_MANAGE_SUBSCRIBE);
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Callbacks through which the host activity performs navigation, downloads and subscription or
     * block flows for this feed.
     */
    public interface OnActionListener {
        void goSubscribe(int request);

        void goLogin();

        void onShowProductDetail(VideoPlayerInfoBean videoPlayerInfoBean);

        void onBlockAction(int request);

        void onGoProductDetail(VideoPlayerInfoBean videoPlayerInfoBean);

        void onDownLoad(VideoPlayerInfoBean bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("xxxxx", "---------" + requestCode);
        if (requestCode == REQUEST_MANAGE_SUBSCRIBE) {
            if (resultCode == 278) {
                autoRefresh();
            }
        } else if (requestCode == REQUEST_BLOCK) {
            if (mVideoList == null || mVideoList.size() == 0) {
                autoRefresh();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        if (blockLayout != null) {
            blockLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            if (mVideoView != null) {
                mVideoView.pause();
            }
            if (mVideoList == null || mVideoList.size() == 0) {
                if (mPresenter != null) {
                    // mPresenter may be null if this runs before setup, hence the checks.
                    if (mPresenter.getLastGetDataRequest() != null && !mPresenter.getLastGetDataRequest().isDisposed()) {
                        mPresenter.getLastGetDataRequest().dispose();
                        getDataFinish();
                    }
                }
            }

        } else {
            if (mCurPos == 0 && (mVideoList == null || mVideoList.size() == 0) && !bLocalData) {
                autoRefresh();
            }
        }
    }

    @Override
    public void showUserHaveComment(boolean haveComment) {
        if (commentDialog != null) {
            commentDialog.showUserHaveComment(haveComment);
        }
    }

    @Override
    public void showEmptyComment() {
        if (commentDialog != null) {
            commentDialog.showEmptyComment();
        }
    }

    @Override
    public void showCommentNoMoreData() {
        if (commentDialog != null) {
            commentDialog.showNoMoreData();
        }
    }

    @Override
    public void showCommentRefreshData(List<VideoProductCommentPojo.ResultBean.ListBean> listBeans) {
        if (commentDialog != null) {
            commentDialog.showRefreshData(listBeans);
        }
    }

    @Override
    public void showCommentLoadMoreData(List<VideoProductCommentPojo.ResultBean.ListBean> listBeans) {
        if (commentDialog != null) {
            commentDialog.showLoadMoreData(listBeans);
        }
    }

    @Override
    public void getCommentDataFinish() {
        if (commentDialog != null) {
            commentDialog.getDataFinish();
        }
    }

    @Override
    public String getCommentProductId() {
        // Returns null before any comment dialog exists.
        if (commentDialog != null) {
            return commentDialog.getLastStillVideoProductId();
        }
        return null;
    }

    @Override
    public void hideRootLoading() {
        if (commentDialog != null) {
            commentDialog.hideLoading();
        }
    }

    @Override
    public void showRootLoading() {
        // Loading for the comment flow is shown by showing the dialog itself.
        if (commentDialog != null) {
            commentDialog.show();
        }
    }

    @Override
    public void showCommentChangedView(VideoPlayerInfoBean videoPlayerInfoBean) {
        if (commentDialog != null) {
            commentDialog.autoReFresh();
        }
    }

    @Override
    public void showCommentBlockSucceedView(VideoPlayerInfoBean videoPlayerInfoBean) {
        if (commentDialog != null) {
            commentDialog.showCommentBlockSucceedView();
        }

        // Clamped at zero: a count of 0 gives -1, which is raised back to 0.
        int commentCount = videoPlayerInfoBean.getCommentCount() - 1;
        commentCount = commentCount < 0 ? 0 : commentCount;

        onCommentCountChanged(videoPlayerInfoBean.getProductId(), commentCount);

    }

    @Override
    public void showOriCommentCount(String productId, int commentnCount) {
        onCommentCountChanged(productId, commentnCount);
    }

    /**
     * Updates only the first item with this product and rebinds it; the holder may be null if its
     * page is not attached. The dialog is told about the change even when productId is empty.
     */
    public void onCommentCountChanged(String productId, int commentCount) {
        if (!TextUtils.isEmpty(productId)) {

            int foundPosition = -1;
            for (int i = 0; i < mVideoList.size(); i++) {
                if (TextUtils.equals(mVideoList.get(i).getProductId(), productId)) {
                    foundPosition = i;
                    break;
                }
            }

            if (foundPosition >= 0) {
                mVideoList.get(foundPosition).setCommentCount(commentCount);
                Tiktok2Adapter.ViewHolder viewHolderByPosition = getViewHolderByPosition(foundPosition);
                mTiktok2Adapter.notifyItemChanged(getContext(), viewHolderByPosition, mVideoList.get(foundPosition));
            }
        }

        if (commentDialog != null) {
            commentDialog.onCommentCountChanged(productId, commentCount);
        }

    }

}
