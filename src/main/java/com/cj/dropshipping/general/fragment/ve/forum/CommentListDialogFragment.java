/*
 * Shows an article's comments in a bottom dialog with a paged list and an input box, and hands
 * every user action to CommentListAppPresenter, which answers through the contract's View
 * callbacks below. onCreateView reads the article id and count from the arguments, binds the
 * views, then builds the list and the error overlay and asks for the first page; auto load-more
 * asks for the next pages. Tapping a comment, a reply or a user name switches the input to reply
 * mode by filling addCommentReplyVO and setting flag, and a successful send resets that target and
 * reloads. Translation and deletion calls carry a comment position plus a reply position, where a
 * reply position below zero means the comment itself, and comment count changes are posted on
 * EventBus as ForumSendCommentEvent.
 */
package com.cj.dropshipping.general.fragment.ve.forum;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ArticleCommentListAdapter;
import com.cj.dropshipping.dataCore.bean.events.ForumSendCommentEvent;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentBean;
import com.cj.dropshipping.dataCore.bean.request.AddCommentReplyVO;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;
import com.cj.dropshipping.general.mvp.contract.forum.CommentListDialogFragmentContract;
import com.cj.dropshipping.general.mvp.presenter.forum.CommentListAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *   评论列表弹窗
 */
public class CommentListDialogFragment extends DialogFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
        , ArticleCommentListAdapter.ReplyItemClickListener, CommentListDialogFragmentContract.View{
    /**
     * View fields are filled by ButterKnife in onCreateView and set back to null by unbind in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_comm_nums)
    TextView tvCommNums;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_input)
    EditText tvInput;
    @BindView(R.id.tv_send)
    ImageView tvSend;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Unbinder unbinder;
    //文章ID与评论列表
    private String articleId;
    /**
     * Created once in onCreateView if still null and handed to the adapter in initView.
     */
    private List<ArticleCommentBean> mCommList;
    private ArticleCommentListAdapter mAdapter;
    //删除评论提示弹窗
    private NormalRemindDialog mDelCommentDialog;
    //输入框回复对象
    private AddCommentReplyVO addCommentReplyVO = new AddCommentReplyVO();
    //发送评论
    private int flag = FLAG_SEND_COMMENT;
    /**
     * tv_send only checks flag against FLAG_SEND_REPLY, so any other value sends a top-level
     * comment.
     */
    public static final int FLAG_SEND_COMMENT = 163;
    public static final int FLAG_SEND_REPLY = 57;
    /**
     * Used as the notifyItemChanged payload when a comment's own translation changes; reply
     * translations send a Bundle holding the reply index under "position" instead.
     */
    public static final int PART_TRANSLATE = 533;
    //评论数
    private int commentCount;

    //模块1 loading
    protected View progressView;
    private LottieAnimationView lottieProgressView;

    //模块2 进入页面失败占位图 tips 模块
    private View mErrorView;

    /**
     * Set in onAttach only when the context is an Activity; it is the Context used for inflating,
     * the layout manager, the delete dialog and dp conversion.
     */
    public Activity mActivity;

    /**
     * Created and attached in onCreate and detached in onDestroyView, so presenter callbacks reach
     * this view only in between.
     */
    public CommentListAppPresenter mPresenter;

    /**
     * @param articleId 话题ID
     * @param commNums 评论数
     *
     * @return 评论列表弹窗
     */
    public static CommentListDialogFragment newInstance(String articleId, int commNums) {
        // The keys "articleId" and "commentCount" must match the ones read back in onCreateView.
        CommentListDialogFragment fragment = new CommentListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putInt("commentCount", commNums);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style has to be set before the dialog is built, which is why it is done in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
        mPresenter = new CommentListAppPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to full width and height with bottom gravity, then pads the
        // decor view's top by 80 dp, so a strip of that height above the sheet stays free.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, DpPxUtils.dip2px(mActivity, 80), 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_comment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments come from newInstance; a missing count falls back to 0.
        articleId = getArguments().getString("articleId");
        commentCount = getArguments().getInt("commentCount", 0);
        if (mCommList == null) {
            mCommList = new ArrayList<>();
        }
        // initView needs the bound views and mCommList, initErrorView needs normalContentView
        // already in its parent, and initData runs last so presenter callbacks find the adapter
        // and error view ready.
        initView();
        initErrorView();
        initData();
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If the normal show throws, the fragment is added with a transaction committed without
        // the state-saved check instead.
        try{
            super.show(manager, tag);
        } catch (Exception e) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    //初始化
    private void initView() {
        // The first title string is used only when the count is above 1; 0 or 1 comments use
        // forum_article_comment3.
        tvTitle.setText(commentCount > 1 ? R.string.forum_article_comment  : R.string.forum_article_comment3);
        tvInput.setFilters(WordUtils.setEmojiFilterToTextView(tvInput));
        tvCommNums.setText(String.valueOf(commentCount));
        // Pull-to-refresh is off; the first page comes from initData and later pages from auto
        // load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL,false));
        DividerDecoration itemDecoration = DividerDecoration.newVerticalDividerWithMargin(mActivity, 0, R.drawable.list_divider_white_1);
        // No divider is drawn after the last row.
        itemDecoration.setDrawLast(false);
        recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new ArticleCommentListAdapter(mCommList, mActivity);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setReplyItemClickListener(this);
    }

    private void initData() {
        mPresenter.getRefreshData(articleId);
    }

    //获取更多数据
    private void loadMoreData() {
        mPresenter.getLoadMore(articleId);
    }

    /**
     * 删除评论弹窗
     * @param commentId - 评论或回复ID
     * @param position - 评论下标
     * @param replyPosition - 回复下标 (replyPosition < 0 删除评论)
     */
    private void popupDelCommentDialog(int commentId, int position, int replyPosition) {
        // The dialog is built once and reused; the click listener is replaced on every call so
        // confirming deletes the latest target.
        if(mDelCommentDialog == null) {
            mDelCommentDialog = new NormalRemindDialog(mActivity)
                    .initDialog(getString(R.string.label_delete_myself_comment))
                    .setClickButtonLabel(getString(R.string.cancel), getString(R.string.exit_sure));
        }
        // The comment flag is position >= 0 && replyPosition < 0; for example (id 5, position 2,
        // reply -1) deletes comment 2, while (id 5, position 2, reply 0) deletes the first reply
        // under comment 2.
        mDelCommentDialog.setClickListener(() ->
                mPresenter.delCommentOrReply(commentId, position >= 0 && replyPosition < 0, position, replyPosition)
        ).show();
    }

    @OnClick({R.id.img_close, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                CommonUtils.hideInput(tvInput);
                dismiss();
                break;
            case R.id.tv_send: //回复
                // Empty input only shows a toast; otherwise the trimmed text is sent as a reply or
                // a new comment depending on flag.
                if (CommonUtils.strIsEmpty(tvInput.getText())) {
                    ToastHelper.normal(getString(R.string.forum_suggest_input_content_not_empty));
                    return;
                }
                if(flag == FLAG_SEND_REPLY) {
                    addCommentReplyVO.setContent(tvInput.getText().toString().trim());
                    mPresenter.addReplyForComment(addCommentReplyVO);
                } else { //添加评论
                    mPresenter.addComment(articleId, tvInput.getText().toString().trim());
                }
                // The keyboard is hidden straight after sending, but the text is cleared only in
                // the success callbacks, so a failed send keeps the draft.
                CommonUtils.hideInput(tvInput);
                break;
        }
    }

    //评论行点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem is null-checked before use, so a null item does nothing.
        ArticleCommentBean item = mAdapter.getItem(position);
        if (item != null) {
            // The draft is kept only when this comment is already the target with replyId 0; for
            // example with target comment 12 and replyId 0, tapping comment 12 again keeps the
            // text, while any other comment clears it and shows an "@name:" hint.
            if(!(addCommentReplyVO.getCommentId() == item.getId() && addCommentReplyVO.getReplyId() == 0)) {
                tvInput.getText().clear();
                tvInput.setHint("@" + item.getName() + ":");
            }
            if (!tvInput.hasFocus()) {
                tvInput.requestFocus();
            }
            CommonUtils.showInput(tvInput);
            flag = FLAG_SEND_REPLY;
            addCommentReplyVO.setCommentId(item.getId());
            addCommentReplyVO.setToUserId(item.getUserId());
            // A replyId of 0 marks a reply aimed at the comment itself rather than at one of its
            // replies.
            addCommentReplyVO.setReplyId(0);
        }
    }

    //回复行点击
    @Override
    public void onReplyItemClick(ArticleCommentBean comment, ArticleCommentBean.ReplyBean reply) {
        if (reply != null) {
            // Only the reply id is compared, so tapping the reply that is already the target keeps
            // the draft.
            if(addCommentReplyVO.getReplyId() != reply.getId()) {
                tvInput.getText().clear();
                tvInput.setHint("@" + reply.getName() + ":");
            }
            if (!tvInput.hasFocus()) {
                tvInput.requestFocus();
            }
            CommonUtils.showInput(tvInput);
            flag = FLAG_SEND_REPLY;
            // The comment id comes from the parent comment, while the reply id and receiving user
            // come from the tapped reply.
            addCommentReplyVO.setCommentId(comment.getId());
            addCommentReplyVO.setReplyId(reply.getId());
            addCommentReplyVO.setToUserId(reply.getUserId());
        }
    }

    //回复-删除
    @Override
    public void onReplyDeleteItemListener(ArticleCommentBean.ReplyBean reply, int position, int replyPosition) {
        if (reply != null) {
            popupDelCommentDialog(reply.getId(), position, replyPosition);
        }
    }

    //回复-翻译
    @Override
    public void onReplyTranslateClick(ArticleCommentBean comment, ArticleCommentBean.ReplyBean reply, int position, int replyPosition) {
        // The first tap on an untranslated reply with no stored translation asks the presenter;
        // later taps only flip the shown state and reuse the stored string.
        if (reply == null || CommonUtils.strIsEmpty(reply.getContent())) {
            return;
        }
        if (!reply.isbTranslate() && CommonUtils.strIsEmpty(reply.getTranslateStr())) {
            mPresenter.translateToLanguages(reply.getContent(), position, replyPosition);
            return;
        }
        reply.setbTranslate(!reply.isbTranslate());
        Bundle bundle = new Bundle();
        bundle.putInt("position", replyPosition);
        // The adapter position adds the header count, and the Bundle names the reply index so the
        // adapter can refresh just that reply.
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), bundle);
    }

    //回复-用户点击
    @Override
    public void onReplyToUserClick(int toUserId, String userName, ArticleCommentBean.ReplyBean reply) {
        // Unlike the row taps, this always clears the draft, and the comment id is taken from the
        // reply itself.
        tvInput.getText().clear();
        tvInput.setHint("@" + userName + ":");
        if (!tvInput.hasFocus()) {
            tvInput.requestFocus();
        }
        CommonUtils.showInput(tvInput);
        flag = FLAG_SEND_REPLY;
        addCommentReplyVO.setCommentId(reply.getCommentId());
        addCommentReplyVO.setToUserId(toUserId);
        addCommentReplyVO.setReplyId(reply.getId());
    }

    //评论-子控件点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Null items are ignored, so none of the child clicks act on them.
        ArticleCommentBean item = mAdapter.getItem(position);
        if(item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_header: //用户头像点击
                ForumMineActivity.startActivityInstance(mActivity, String.valueOf(item.getUserId()), true);
                break;
            case R.id.tv_translate: //评论翻译
                if (CommonUtils.strIsEmpty(item.getContent())) {
                    return;
                }
                if (!item.isbTranslate() && CommonUtils.strIsEmpty(item.getTranslateStr())) {
                    // A reply index of -1 makes showTranslateResult write the result to the
                    // comment itself.
                    mPresenter.translateToLanguages(item.getContent(), position, -1);
                    return;
                }
                item.setbTranslate(!item.isbTranslate());
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), PART_TRANSLATE);
                break;
            case R.id.iv_delete: //删除评论
                popupDelCommentDialog(item.getId(), position, -1);
                break;
        }
    }

    //添加评论成功
    @Override
    public void showSuccAddCommentForArticle() {
        // After a new comment the reply target is reset, the list reloads from the first page, and
        // a +1 count event is posted.
        tvInput.getText().clear();
        CommonUtils.hideInput(tvInput);
        addCommentReplyVO = new AddCommentReplyVO();
        mPresenter.getRefreshData(articleId);
        EventBus.getDefault().post(new ForumSendCommentEvent(articleId, 1));
    }

    //添加评论失败
    @Override
    public void showFailedAddCommentForArticle() {
        ToastHelper.normal(getString(R.string.forum_suggest_failed_add_comment));
    }

    //添加评论回复成功
    @Override
    public void showSuccAddReplyForComment() {
        tvInput.getText().clear();
        // flag goes back to comment mode so the next send adds a comment; no count event is posted
        // for replies.
        flag = FLAG_SEND_COMMENT;
        CommonUtils.hideInput(tvInput);
        addCommentReplyVO = new AddCommentReplyVO();
        mPresenter.getRefreshData(articleId);
    }

    //添加评论回复失败
    @Override
    public void showFailedAddReplyForComment() {
        ToastHelper.normal(getString(R.string.forum_suggest_failed_add_reply));
    }

    /**
     *
     * @param translateStr - 翻译结果
     * @param isSucc - 是否翻译成功
     * @param position - 评论下标
     * @param replyPosition - 回复下标 (replyPosition 小于 0 为评论)
     */
    @Override
    public void showTranslateResult(String translateStr, boolean isSucc, int position, int replyPosition) {
        // On failure translateStr holds the message shown in the toast.
        if(!isSucc) {
            ToastHelper.normal(translateStr);
            return;
        }
        // The position is checked against the current adapter count because the list may have
        // changed while translating; for example a result for position 4 is dropped when only 3
        // items remain.
        if (!CommonUtils.strIsEmpty(translateStr) && position >= 0 && position < mAdapter.getItemCount() && mAdapter.getItem(position) != null) {
            ArticleCommentBean item = mAdapter.getItem(position);
            if (item != null) {
                // An invalid or out-of-range reply index stores the result on the comment itself;
                // for example reply index 3 on a comment with 2 replies translates the comment.
                if (replyPosition < 0 || CommonUtils.listIsEmpty(item.getLtcmList()) || replyPosition >= item.getLtcmList().size()) {
                    item.setTranslateStr(translateStr);
                    item.setbTranslate(true);
                    mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), PART_TRANSLATE);
                } else {
                    ArticleCommentBean.ReplyBean reply = item.getLtcmList().get(replyPosition);
                    if (reply != null) {
                        reply.setTranslateStr(translateStr);
                        reply.setbTranslate(true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", replyPosition);
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), bundle);
                    }
                }
            }
        }
    }
    /**
     *
     * 删除失败
     * @param isComent - 是否删除评论
     * @param position - 评论下标
     * @param replyPosition - 回复下标
     */
    @Override
    public void showFailedDeleteCommentOrReply(boolean isComent, int position, int replyPosition) {

    }

    /**
     *
     * 删除成功
     * @param isComent - 是否删除评论
     * @param position - 评论下标
     * @param replyPosition - 回复下标
     */
    @Override
    public void showSuccDeleteCommentOrReply(boolean isComent, int position, int replyPosition) {
        // After removing a comment the count and title are computed from the remaining data size,
        // and a -1 count event is posted.
        if(isComent) {
            mAdapter.remove(position);
            tvCommNums.setText(String.valueOf(mAdapter.getData().size()));
            tvTitle.setText(mAdapter.getData().size() > 1 ? R.string.forum_article_comment  : R.string.forum_article_comment3);
            EventBus.getDefault().post(new ForumSendCommentEvent(articleId, -1));
        } else {
            ArticleCommentBean item = mAdapter.getItem(position);
            // A reply is removed only when its index is within the reply list, and the whole row
            // is then rebound without a payload.
            if(item != null && item.getLtcmList().size() > replyPosition) {
                item.getLtcmList().remove(replyPosition);
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound, so late callbacks do not reach
        // nulled fields.
        if(mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    //提示错误消息
    public void showErrorMsg(String msg) {
        // The isAdded check avoids showing toasts once the fragment is detached.
        if(isAdded()) {
            ToastHelper.errorWithicon(msg);
        }
    }

    //提示错误消息
    public void showErrorMsg(int msg) {
        if(isAdded()) {
            ToastHelper.errorWithicon(getString(msg));
        }
    }

    @Override
    public void showNormal() {
        // showNormal and showError switch between the list content and the error view from
        // initErrorView.
        mErrorView.setVisibility(View.GONE);
        normalContentView.setVisibility(View.VISIBLE);
    }

    public void showNormalNetRequestFailedToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_request_error));
    }

    @Override
    public void showError() {
        mErrorView.setVisibility(View.VISIBLE);
        normalContentView.setVisibility(View.GONE);
    }

    //重新加载
    @Override
    public void reload() {
        mPresenter.getRefreshData(articleId);
    }

    @Override
    public void hideLoading() {
        hideProgressView();
    }

    //展示加载ing
    @Override
    public void showLoading(String title) {
        showProgressView();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    //没有评论
    @Override
    public void showEmptyView() {
        // The empty view is inflated and attached only once; clearing the data then makes the
        // adapter show it.
        if(mAdapter.getEmptyViewCount() <= 0) {
            View emptyLayout = View.inflate(mActivity, R.layout.empty_usual_view, null);
            ImageView emptyImageView = emptyLayout.findViewById(R.id.emptyImageView);
            TextView emptyLabelView = emptyLayout.findViewById(R.id.emptyLabelView);
            emptyImageView.setImageResource(R.mipmap.bg_article_no_answer);
            emptyLabelView.setText(R.string.empty_label_no_comment);
            mAdapter.setEmptyView(emptyLayout);
        }
        mAdapter.replaceData(new ArrayList<>());
    }

    /**
     * 没有更多的评论
     */
    @Override
    public void showNoMoreData() {
        // setNoMoreData is applied 500 ms later on the refresh layout's thread queue.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setNoMoreData(true);
            }
        }, 500);
    }

    //获取数据结束---关闭下拉刷新，加载更多动画
    @Override
    public void getDataFinish() {
        // Only the animation that is actually running is finished.
        if(refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if(refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRefreshData(List data) {
        // The count and title follow the size of the loaded list, not the count passed in the
        // arguments.
        refreshLayout.finishRefresh();
        mAdapter.replaceData(data);
        tvCommNums.setText(String.valueOf(mAdapter.getData().size()));
        tvTitle.setText(mAdapter.getData().size() > 1 ? R.string.forum_article_comment  : R.string.forum_article_comment3);
    }

    //加载更多
    @Override
    public void showLoadMoreData(List data) {
        refreshLayout.finishLoadMore();
        // New rows are appended; count and title are not updated here.
        mAdapter.addData(data);
    }

    //初始化loading－view
    private void initProgressView() {
        // The loading overlay is inflated lazily on the first showLoading and added on top of
        // normalContentView; being clickable, it stops taps reaching the list below.
        progressView = LayoutInflater.from(mActivity).inflate(R.layout.include_progress, null);
        lottieProgressView = progressView.findViewById(R.id.lottieProgressView);
        progressView.setVisibility(View.GONE);
        progressView.setClickable(true); //为避免点击底下
        if(normalContentView != null) {
            normalContentView.addView(progressView);
            normalContentView.requestLayout();
        }
    }

    //展示loading-view
    private void showProgressView() {
        if(progressView != null) {
            // Cancelling a pending hide keeps the overlay visible when showLoading follows a hide
            // within 300 ms.
            progressView.removeCallbacks(hideProgressTask);
            progressView.setVisibility(View.VISIBLE);
            startProgressAnima(true);
        } else {
            initProgressView();
            if(progressView != null) {
                progressView.setVisibility(View.VISIBLE);
                startProgressAnima(true);
            }
        }
    }

    /**
     * Holds the last posted hide so showProgressView and the next hide can cancel it.
     */
    private Runnable hideProgressTask;

    //隐藏progress-view
    private void hideProgressView() {
        // Hiding is delayed by 300 ms and happens only if the overlay is visible; a show within
        // that time cancels it. The runnable checks progressView again because it runs later.
        if(progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.removeCallbacks(hideProgressTask);
            progressView.postDelayed(hideProgressTask = new Runnable() {
                @Override
                public void run() {
                    if(progressView != null) {
                        progressView.setVisibility(View.GONE);
                        startProgressAnima(false);
                    }
                }
            }, 300);
        }
    }

    //动画播放
    private void startProgressAnima(boolean isPlay) {
        // Hiding pauses rather than stops the animation; nothing happens before the overlay
        // exists.
        if(lottieProgressView != null) {
            if(isPlay) {
                lottieProgressView.playAnimation();
            } else {
                lottieProgressView.pauseAnimation();
            }
        }
    }

    //初始化错误页
    private void initErrorView() {
        // The error layout is inflated as a sibling of normalContentView in its parent; its reload
        // button calls reload, which fetches the first page again.
        ViewGroup parent = (ViewGroup) normalContentView.getParent();
        View.inflate(mActivity, R.layout.error_view, parent);
        mErrorView = parent.findViewById(R.id.error_group);
        TextView reLoadBtn = mErrorView.findViewById(R.id.error_reload_tv);
        reLoadBtn.setOnClickListener(v -> reload());
        mErrorView.setVisibility(View.GONE);
        normalContentView.setVisibility(View.VISIBLE);
    }

}
