/*
 * Runs a bottom-sheet comment list for one video product, with pull-to-refresh, load-more, an
 * input bar and a block-user panel opened from a commenter's avatar. A subclass does the data work
 * through the four abstract methods: the base class calls getReFreshData or getLoadMoreData with
 * the current product id, and the subclass reports the result back through refreshCommentData,
 * showRefreshData, showLoadMoreData, showEmptyComment, showNoMoreData or getDataFinish. initDialog
 * builds every view and must run before show, and most display methods return early while their
 * views are null. The bottom bar's tag, set by showUserHaveComment, records whether the user
 * already commented and controls the input popup.
 */
package com.cj.videoplayer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.videoplayer.R;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;
import com.cj.videoplayer.dataCore.adapter.VideoProductCommentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moudle.cj.common.custom.view.MaxHeightRecyclerView;
import moudle.cj.common.ui.dialog.CommentInputDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;

public abstract class VideoProductCommentDialog {
    private Dialog dialog;
    public SmartRefreshLayout mRefreshLayout;
    private View rootView;
    private Context context;
    private VideoProductCommentListAdapter videoProductCommentListAdapter;
    private View appendEmptyView;
    private TextView commentAmountView;
    /**
     * Product whose comments are listed; its id is passed to every refresh and load-more request.
     */
    private VideoPlayerInfoBean lastStillVideoProductInfo;
    private ImageView noRepeatCommentRemindView;//看见一条评论一次
    private TextView silenceCommentInputView;//静默评论区输入评论框
    private LinearLayout bottomSilenceCommentLayout;//底部静默评论布局
    public MaxHeightRecyclerView videoCommentRecyclerView;//评论的列表
    private VideoProductCommentPojo.ResultBean.ListBean operateComment;//操作的item评论
    private TextView sureToBlockTagView;//确定拉黑的标签
    private LinearLayout bottomBlockLayout;//点击评论头像显示的弹框
    private View customProgress;
    private LottieAnimationView lottieProgressView;
    private CommentInputDialog commentInputDialog;
    private boolean isRefresh=false;
    /**
     * The latest runnable posted by showNoMoreData, kept so startReFresh can cancel it before
     * clearing the no-more-data flag.
     */
    private Runnable noMoreDataTask;

    public VideoProductCommentDialog(Context context){
        this.context = context;
    }

    /**
     * Returns this, so construction, initDialog and show can be chained on one expression.
     */
    public VideoProductCommentDialog initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_video_comment, null);// 加载布局
        dialog.setContentView(rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Stretches the root view to the full screen width so the bottom sheet spans edge to edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);
        customProgress = rootView.findViewById(R.id.progress);
        if (customProgress != null) {
            lottieProgressView =  rootView.findViewById(R.id.lottieProgressView);
            customProgress.setVisibility(View.GONE);
            // The empty click listener makes the loading overlay absorb taps, so the list
            // underneath can't be used while it is visible.
            customProgress.setClickable(true);
            customProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            //默认停止转圈加载动画
            playOrPauseProgressAnimation(false);
        }
        videoCommentRecyclerView =  rootView.findViewById(R.id.videoCommentRecyclerView);
        mRefreshLayout = rootView.findViewById(com.cj.common.R.id.refreshLayout);
        appendEmptyView = rootView.findViewById(R.id.appendEmptyView);
        //评论dialog点击对话框外面
        rootView.findViewById(R.id.dialogTopLayout).setOnClickListener(view->{
            if (dialog!=null){
                dialog.dismiss();
            }
        });
        //点击关闭评论列表
        rootView.findViewById(R.id.closeView).setOnClickListener(v->{
            if (dialog!=null){
                dialog.dismiss();
            }
        });
        //初始化点击头像评论
        bottomBlockLayout = rootView.findViewById(R.id.bottomBlockLayout);
        sureToBlockTagView = rootView.findViewById(R.id.sureToBlockTagView);
        TextView commentBlockUserNameView = rootView.findViewById(R.id.commentBlockUserNameView);
        ImageView commentBlockUserHeadImageView = rootView.findViewById(R.id.commentBlockUserHeadImageView);
        rootView.findViewById(R.id.blockShadowView).setOnClickListener(view -> {bottomBlockLayout.setVisibility(View.GONE);});
        rootView.findViewById(R.id.commentBlockCancelView).setOnClickListener(view -> {bottomBlockLayout.setVisibility(View.GONE);});
        // Blocking takes two taps: the first reveals the confirm tag, and the second, with the tag
        // visible, blocks the account of operateComment. Opening the panel from an avatar hides
        // the tag again.
        rootView.findViewById(R.id.commentBlockView).setOnClickListener(view->{
            if (sureToBlockTagView.getVisibility()==View.GONE){
                sureToBlockTagView.setVisibility(View.VISIBLE);
            }else{
                if (operateComment==null)return;
                onBlockUser(operateComment.getAccountId());
            }
        });
        commentAmountView = rootView.findViewById(R.id.commentAmountView);
        noRepeatCommentRemindView = rootView.findViewById(R.id.noRepeatCommentRemindView);
        noRepeatCommentRemindView.setVisibility(View.GONE);
        silenceCommentInputView = rootView.findViewById(R.id.silenceCommentInputView);
        bottomSilenceCommentLayout = rootView.findViewById(R.id.bottomSilenceCommentLayout);

        // Trims the inline draft and rejects it if empty or shorter than 5 characters: "good" (4)
        // only gets a toast, while "great!" (6) clears the field and goes to onSendComment.
        rootView.findViewById(R.id.silenceCommentSendView).setOnClickListener(view->{
            if(silenceCommentInputView!=null){
                String commentContent = silenceCommentInputView.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)){
                    ToastHelper.normalRectBg(context.getString(R.string.video_comment_toast_please_add_your_comment));
                }else if (commentContent.length()<5){
                    ToastHelper.normalRectBg(context.getString(R.string.video_comment_please_add_at_lease_5_chara));
                }else{
                    silenceCommentInputView.setText("");
                    onSendComment(commentContent);
                }
            }
        });

        bottomSilenceCommentLayout.setOnClickListener(view->{
            // Does nothing if the user is not logged in, or if showUserHaveComment has never set
            // the tag.
            if(!UserDataManager.instance().bUserLoginThenToLoginActivity(context)) return;
            if (bottomSilenceCommentLayout.getTag()==null)return;
            //非静默状态弹出输入评论弹窗
            if (!((boolean)bottomSilenceCommentLayout.getTag())){
                // The popup is built once on first use and reused after that, keeping its
                // listener.
                if (commentInputDialog==null){
                    //底部弹出评论输入弹窗
                    commentInputDialog = new CommentInputDialog(context, 200, context.getString(R.string.label_write_something));
                    commentInputDialog.setSendListener(new CommentInputDialog.SendListener() {
                        @Override
                        public void onSend(String commentContent) {
                            // Same checks as the inline send button; on success the popup hides
                            // and both drafts are cleared before sending.
                            if (TextUtils.isEmpty(commentContent)){
                                ToastHelper.normalRectBg(context.getString(R.string.video_comment_toast_please_add_your_comment));
                            }else if (commentContent.length()<5){
                                ToastHelper.normalRectBg(context.getString(R.string.video_comment_please_add_at_lease_5_chara));
                            }else{
                                commentInputDialog.hide();
                                silenceCommentInputView.setText("");
                                onSendComment(commentContent);
                            }
                        }

                        @Override
                        public void onInputCommentChanged(String commentContent) {
                            // Copies each popup edit into the inline field, so the bar shows the
                            // same draft as the popup.
                            silenceCommentInputView.setText(commentContent);
                        }
                    });
                }
                commentInputDialog.show();
            }
        });

        videoCommentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is both sized and capped at three fifths of the screen height, e.g. 1200px on a
        // 2000px-tall screen.
        videoCommentRecyclerView.getLayoutParams().height = DpPxUtils.getScreenH(context) * 3 /5;
        videoCommentRecyclerView.requestLayout();
        videoCommentRecyclerView.setmMaxHeight(DpPxUtils.getScreenH(context) * 3 / 5);
        videoProductCommentListAdapter = new VideoProductCommentListAdapter(new ArrayList<>());
        videoProductCommentListAdapter.bindToRecyclerView(videoCommentRecyclerView);
        videoProductCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores stale clicks whose position no longer falls inside the adapter data.
                if(videoProductCommentListAdapter==null||position<0||position>=adapter.getData().size()||view==null)return;
                if(view.getId()==R.id.commentUserImageView){
                    if (!UserDataManager.instance().bUserLoginThenToLoginActivity(context))return;
                    //处理拉黑操作
                    operateComment = videoProductCommentListAdapter.getItem(position);
                    //自己不能拉黑自己
                    if (TextUtils.equals(UserDataManager.instance().getUserInfo().getId(),operateComment.getAccountId()))return;
                    bottomBlockLayout.setVisibility(View.VISIBLE);
                    sureToBlockTagView.setVisibility(View.GONE);
                    // Fills the panel with the commenter's avatar and name; a null name is shown
                    // as empty text.
                    ImageLoader.loadOssCircleImage(context,operateComment.getAccountImg(), commentBlockUserHeadImageView, R.mipmap.ic_default_head_image);
                    commentBlockUserNameView.setText(operateComment.getAccountName()==null?"":operateComment.getAccountName());
                }
            }
        });
        // Listeners are attached last, once mRefreshLayout has been found in the layout.
        setRefresh();
        return this;
    }

    /**
     * true plays the progress animation and false pauses it; nothing happens without a Lottie
     * view.
     */
    private void playOrPauseProgressAnimation(boolean playOrPause){
        if (lottieProgressView!=null){
            if (playOrPause){
                lottieProgressView.playAnimation();
            }else{
                lottieProgressView.pauseAnimation();
            }
        }
    }

    //刷新评论
    public void refreshCommentData(List<VideoProductCommentPojo.ResultBean.ListBean> commentList){
        // Replaces the whole list (a null list shows none) and clears both drafts, but unlike
        // showRefreshData it doesn't finish the refresh animation.
        isRefresh = false;
        if (videoProductCommentListAdapter==null)return;
        videoProductCommentListAdapter.setNewData(commentList==null?new ArrayList<>():commentList);
        if (silenceCommentInputView!=null){
            silenceCommentInputView.setText("");
        }
        if (commentInputDialog!=null){
            commentInputDialog.setInputComment("");
        }
    }

    public void autoReFresh() {
        if (mRefreshLayout == null) return;
        // Fires the refresh listener as if the user had pulled, so the isRefresh guard applies
        // here too.
        mRefreshLayout.autoRefresh();
    }

    /**
     * isRefresh makes pull-to-refresh and load-more mutually exclusive. refreshCommentData,
     * getDataFinish, showRefreshData, showLoadMoreData and showEmptyComment clear it, so the
     * subclass must call one of them after every request, or later pulls are ignored.
     */
    private void setRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isRefresh)return;
            isRefresh = true;
            startReFresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isRefresh)return;
            isRefresh = true;
            getLoadMoreData(getLastStillVideoProductId());
        });
    }

    private void startReFresh() {
        if (mRefreshLayout == null) return;
        // Drops any pending delayed setNoMoreData(true), so a flag from an earlier load can't land
        // after this reset.
        mRefreshLayout.removeCallbacks(noMoreDataTask);
        mRefreshLayout.setNoMoreData(false);
        refreshData();
    }

    private void refreshData(){
        if (mRefreshLayout == null) return;
        // Needs a built dialog; before initDialog no request is made.
        if (dialog==null)return;
        getReFreshData(getLastStillVideoProductId());
    }

    public void show(){
        if (dialog!=null&&!dialog.isShowing()){
            dialog.show();
        }
    }

    public boolean bShowing(){
        if (dialog!=null){
            return dialog.isShowing();
        }
        return false;
    }

    //用户是否已经评论了该视频
    public void showUserHaveComment(boolean bHaveComment){
        if (bottomSilenceCommentLayout==null||silenceCommentInputView==null||noRepeatCommentRemindView==null)return;
        // The tag stores the flag the bottom bar's click handler reads. True shows the reminder,
        // clears the draft and switches the hint; false hides the reminder.
        bottomSilenceCommentLayout.setTag(bHaveComment);
        if (bHaveComment){
            noRepeatCommentRemindView.setVisibility(View.VISIBLE);
            silenceCommentInputView.setText("");
            silenceCommentInputView.setHint(R.string.hint_dont_repeat_comment);
        }else{
            noRepeatCommentRemindView.setVisibility(View.GONE);
            silenceCommentInputView.setHint(R.string.label_write_something);
        }
    }

    public void showEmptyComment(){
        isRefresh = false;
        if (videoCommentRecyclerView==null||videoProductCommentListAdapter==null||appendEmptyView==null||mRefreshLayout==null)return;
        // Swaps the list for the empty view, empties the adapter and marks no more data, so
        // load-more stops offering pages.
        mRefreshLayout.finishRefresh();
        videoCommentRecyclerView.setVisibility(View.GONE);
        appendEmptyView.setVisibility(View.VISIBLE);
        videoProductCommentListAdapter.replaceData(new ArrayList<>());
        mRefreshLayout.setNoMoreData(true);
    }

    public void showNoMoreData(){
        if (mRefreshLayout==null)return;
        // Sets the no-more-data flag after 750 ms. Each call overwrites noMoreDataTask, so only
        // the latest post can be cancelled by a refresh.
        mRefreshLayout.postDelayed(noMoreDataTask = new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout==null)return;
                mRefreshLayout.setNoMoreData(true);
            }
        },750);
    }

    public void showRefreshData(List<VideoProductCommentPojo.ResultBean.ListBean> videoProductCommentList){
        isRefresh = false;
        if (mRefreshLayout==null||videoProductCommentListAdapter==null||videoCommentRecyclerView==null||appendEmptyView==null)return;
        mRefreshLayout.finishRefresh();
        // A refresh replaces all rows, then any repeated accounts are removed.
        videoProductCommentListAdapter.replaceData(videoProductCommentList);
        videoCommentRecyclerView.setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
        checkDataIfRepeat();
    }

    public void showLoadMoreData(List<VideoProductCommentPojo.ResultBean.ListBean> videoProductCommentList){
        isRefresh = false;
        if (mRefreshLayout==null||videoProductCommentListAdapter==null||videoCommentRecyclerView==null||appendEmptyView==null)return;
        videoCommentRecyclerView.setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
        // Finishes the load-more animation, then appends the page and removes repeated accounts
        // across old and new rows.
        mRefreshLayout.finishLoadMore();
        videoProductCommentListAdapter.addData(videoProductCommentList);
        checkDataIfRepeat();
    }

    //适配器数据移除重复数据,以accountId为依据
    public void checkDataIfRepeat(){
        if (mRefreshLayout==null||videoProductCommentListAdapter==null||videoCommentRecyclerView==null||appendEmptyView==null)return;
        Set<String> accountIdSet = new HashSet<>();
        for (VideoProductCommentPojo.ResultBean.ListBean listBean : videoProductCommentListAdapter.getData()) {
             accountIdSet.add(listBean.getAccountId());
        }
        if (videoProductCommentListAdapter.getData().size()!=accountIdSet.size()) {
            Set<String> existingItems = new HashSet<>();
            List<VideoProductCommentPojo.ResultBean.ListBean> uniqueList = new ArrayList<>();
            for (int i = 0; i < videoProductCommentListAdapter.getData().size(); i++) {
                if (!existingItems.contains(videoProductCommentListAdapter.getItem(i).getAccountId())) {
                    uniqueList.add(videoProductCommentListAdapter.getItem(i));
                    existingItems.add(videoProductCommentListAdapter.getItem(i).getAccountId());
                }
            }
            videoProductCommentListAdapter.replaceData(uniqueList);
        }
    }
    //取消刷新或加载动画
    public void getDataFinish(){
        isRefresh = false;
        if (mRefreshLayout==null)return;
        // Ends whichever animation is running; in any other state only isRefresh is cleared.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }
    //播放加载动画
    public void showLoading(){
        // Makes customProgress visible and plays the animation.
        if (customProgress!=null){
            customProgress.setVisibility(View.VISIBLE);
            playOrPauseProgressAnimation(true);
        }
    }

    public void hideLoading(){
        if (customProgress!=null){
            customProgress.setVisibility(View.GONE);
            //同时停止当前加载动画
            playOrPauseProgressAnimation(false);
        }
    }
    //评论区拉黑成功后显示
    public void showCommentBlockSucceedView(){
        // After a block the panel closes and the list reloads, so the blocked user's comment drops
        // out.
        if (bottomBlockLayout!=null){
            bottomBlockLayout.setVisibility(View.GONE);
            autoReFresh();
        }
    }

    public String getLastStillVideoProductId(){
        // No product set yields an empty id for the data requests.
        if (lastStillVideoProductInfo==null)return "";
        return lastStillVideoProductInfo.getProductId();
    }

    public VideoPlayerInfoBean getLastStillVideoProductInfo(){
        return lastStillVideoProductInfo;
    }

    public void setLastStillVideoProduct(VideoPlayerInfoBean videoPlayerInfoBean){
        this.lastStillVideoProductInfo = videoPlayerInfoBean;
        // The product is stored even when it or the label view is null; only the label update is
        // skipped. The logged-in user's id is written onto the bean.
        if (commentAmountView==null||videoPlayerInfoBean==null)return;
        videoPlayerInfoBean.setLoginUserId(UserDataManager.instance().getUserInfo().getId());
        // A count of 0 or 1 uses the singular label and anything larger uses the plural label,
        // followed by a space and the number.
        if (videoPlayerInfoBean.getCommentCount()<=1){
            commentAmountView.setText(context.getString(R.string.video_label_comment)+" "+videoPlayerInfoBean.getCommentCount());
        }else{
            commentAmountView.setText(context.getString(R.string.label_comments)+" "+videoPlayerInfoBean.getCommentCount());
        }
    }

    public void onCommentCountChanged(String productId,int commentCounts){
        // Only counts for the product currently shown are applied; the bean is updated even if the
        // label view is missing.
        if (lastStillVideoProductInfo!=null&& TextUtils.equals(productId,lastStillVideoProductInfo.getProductId())){
            lastStillVideoProductInfo.setCommentCount(commentCounts);
            if (commentAmountView==null)return;
            if (commentCounts<=1){
                commentAmountView.setText(context.getString(R.string.video_label_comment)+" "+lastStillVideoProductInfo.getCommentCount());
            }else{
                commentAmountView.setText(context.getString(R.string.label_comments)+" "+lastStillVideoProductInfo.getCommentCount());
            }
        }
    }

    /**
     * Subclasses fetch the first page here and must answer through one of the reporting methods so
     * isRefresh is cleared.
     */
    public abstract void getReFreshData(String videoProductId);

    /**
     * Fetches the next page for the same product; answering with showLoadMoreData appends the
     * rows.
     */
    public abstract void getLoadMoreData(String videoProductId);

    /**
     * Receives text that already passed the empty and 5-character checks.
     */
    public abstract void onSendComment(String commentContent);

    /**
     * Called only from the second tap on the block button, with the selected comment's account id.
     */
    public abstract void onBlockUser(String accountId);
}
