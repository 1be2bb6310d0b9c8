/*
 * Shows either a forum article or an answer to a question, together with a paged list of comments
 * and their nested replies, and a bottom bar for liking, collecting, commenting and replying. The
 * intent flag set by the two static starters decides whether the id is sent to
 * getArticleDetailData or getAnswerDetailData. The presenter answers through the show* callbacks,
 * which store mArticleResult or mQuesetionBean and redraw the header, the counts and the list.
 * Top-level comments and replies share one input box: sendFlag and addCommentReplyVO hold the
 * current target, the click handlers set them, and a successful send resets them. Translation
 * requests carry an adapter position and a child position, with -1/-1 meaning the article body, so
 * each result goes back to the WebView or to the right list row.
 */
package com.cj.dropshipping.general.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ArticleCommentListAdapter;
import com.cj.dropshipping.dataCore.bean.events.ForumSendCommentEvent;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;
import com.cj.dropshipping.dataCore.bean.request.AddCommentReplyVO;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.fragment.ve.forum.CommentListDialogFragment;
import com.cj.dropshipping.general.helper.ShareHelper;
import com.cj.dropshipping.general.mvp.contract.forum.ArticleDetailContract2;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleDetailAppPresenter2;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;
import com.cj.dropshipping.utils.AdjustResizeInvalidAssitant;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for ArticleDetailContract2, as the refresh and load-more listener of the
 * comment list, and as the adapter's listener for taps on nested replies.
 */
public class ArticleDetailActivity2 extends BaseWithErrorViewActivity<ArticleDetailAppPresenter2> implements ArticleDetailContract2.View, OnRefreshLoadMoreListener, ArticleCommentListAdapter.ReplyItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.linearArticleHeader)
    LinearLayout linearArticleHeader;
    @BindView(R.id.descriptionWebView)
    WebView descriptionWebView;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_translate)
    TextView tvTranslate;
    @BindView(R.id.vs_header)
    ViewStub vsHeader;
    @BindView(R.id.llay_video)
    LinearLayout llayVideo;

    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.shareMoreBelowLayout)
    RelativeLayout shareMdreBelowLayout;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;

    @BindView(R.id.edit_input)
    EditText inputEdit;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_good)
    TextView tvGood;

    @BindView(R.id.iv_header)
    CommonAvatarView ivAvator;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_updatetime)
    TextView tvUpdatetime;

    /**
     * Adapter positions from the click callbacks exclude the header view, so each
     * notifyItemChanged call adds getHeaderLayoutCount() to reach the real RecyclerView row.
     */
    private ArticleCommentListAdapter mAdapter;

    /**
     * 类型
     */
    public static final String INTENT_FLAG = "INTENT_FLAG";
    /**
     * Only FLAG_ARTICLE is tested anywhere, so any other flag value, including FLAG_ANSWER, runs
     * the answer path.
     */
    private int mFlag = FLAG_ARTICLE;
    /**
     * 文章
     */
    public static final int FLAG_ARTICLE = 720;
    /**
     * 问答
     */
    public static final int FLAG_ANSWER = 362;
    /**
     * 评论
     */
    public static final int FLAG_SEND_COMMENT = 163;
    /**
     * 回复
     */
    public static final int FLAG_SEND_REPLY = 57;
    /**
     * 翻译完部分
     */
    public static final int PART_TRANSLATE = 533;

    /**
     * Stays null until showArticleDetailData receives a non-null bean. The click paths check it,
     * but the praise, collect, delete and add-comment success callbacks read it directly and
     * expect the detail to be loaded already.
     */
    private ArticleDetailResponse.DataBean mArticleResult;
    /**
     * In answer mode this comes from the intent extra, if the starter supplied one, and is later
     * replaced by showQuestionData; it drives the question header.
     */
    private QuestionAnswerDetailResponse.DataBean mQuesetionBean;
    private ShareHelper shareHelper;

    /**
     * Holds the article id in article mode and the docId passed to startInstanceActivityByQuestion
     * in answer mode; the detail, comment, paging, praise and collect requests are all keyed by
     * it.
     */
    private String articleId;//问答列表，评论回复会用到这个

    /**
     * Set only by a successful article-body translation (positions -1/-1), so onTranslate can
     * switch back to the translation without a second request.
     */
    private String translateWord; // 记录文章翻译到某个语言后的文章内容

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_article_detail2;
    }

    @Override
    public void reload() {
        // Retry from the error view repeats only the first detail request for the current mode.
        initData();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // initParams must run first, because initViews and initData branch on mFlag and read
        // articleId and mQuesetionBean.
        initParams();
        initViews();
        initData();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        AdjustResizeInvalidAssitant.assistActivity(findViewById(android.R.id.content));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps onCommentEvent receiving only
        // while the window is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void initParams() {
        mFlag = getIntent().getIntExtra(INTENT_FLAG, FLAG_ARTICLE);
        if (FLAG_ARTICLE == mFlag) {
            this.articleId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        } else {
            // startInstanceActivityByQuestion adds this extra only for a non-null bean, so it can
            // be null here; the question header then stays hidden until showQuestionData fills it.
            this.mQuesetionBean = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
            this.articleId = getIntent().getStringExtra(START_ACTIVITY_INTENT);

        }
    }

    private void initData() {
        if (FLAG_ARTICLE == mFlag) {
            mPresenter.getArticleDetailData(this.articleId);
        } else {
            mPresenter.getAnswerDetailData(this.articleId);
        }
    }

    private void initViews() {
        if (FLAG_ARTICLE == mFlag) {
            setNoneTextLabel(R.id.titleView,getString(R.string.forum_article_title));
        } else {
            setNoneTextLabel(R.id.titleView,getString(R.string.forum_title_answer_detail));
            // In answer mode the article title view is hidden, and updateHeaderQuestion shows the
            // question's title in the inflated header instead.
            tvArticleTitle.setVisibility(View.GONE);
            updateHeaderQuestion();
        }

        inputEdit.setFilters(WordUtils.setEmojiFilterToTextView(inputEdit));

        // With refresh and auto load-more turned on, pulling the list down calls onRefresh and
        // scrolling to the end calls onLoadMore.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin(mActivity, 0, R.drawable.list_divider_white_1);
        decoration.setDrawLast(false);
        recyclerView.addItemDecoration(decoration);
        mAdapter = new ArticleCommentListAdapter(new ArrayList<>(), mActivity);

        View inflaterHeader = View.inflate(this, R.layout.header_activity_article_detail_comment_title, null);
        // This header holds tv_comment_title, which setCommentTitleCounts rewrites. It is also the
        // reason adapter positions are offset by the header count.
        mAdapter.setHeaderView(inflaterHeader);

        View inflaterEmpty = View.inflate(this, R.layout.empty_usual_view, null);
        //设置 100dp 高度
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpPxUtils.dip2px(this, 100.0F));
        // The fixed 100dp height keeps the "no comments" hint to a short band under the header
        // instead of filling the whole list.
        inflaterEmpty.setLayoutParams(rlp);
        ImageView emptyImageView = inflaterEmpty.findViewById(R.id.emptyImageView);
        TextView emptyLabelView = inflaterEmpty.findViewById(R.id.emptyLabelView);
        emptyImageView.setVisibility(View.GONE);
        emptyLabelView.setText(R.string.empty_label_no_comment2);

        mAdapter.setEmptyView(inflaterEmpty);
        // Shows the comment-title header together with the empty view when the list has no items,
        // so the count heading stays visible.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener(this::onItemClick);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mAdapter.setReplyItemClickListener(this);
    }

    /**
     * The label is chosen by count: 0 or 1 reply uses forum_article_comment3, and 2 or more uses
     * forum_article_comment. The formatted number follows after a space; for example, 5 gives the
     * plural label, then " ", then formatNumToThousand(5).
     */
    private void setCommentTitleCounts(int replys) {
        // Guards against a call made before initViews has built the adapter and its header.
        if (mAdapter != null && mAdapter.getHeaderLayout() != null) {
            TextView commentTitle = mAdapter.getHeaderLayout().findViewById(R.id.tv_comment_title);
            if (commentTitle != null) {
                commentTitle.setText(new StringBuilder().append(getString(replys > 1 ? R.string.forum_article_comment : R.string.forum_article_comment3))
                        .append(" ").append(CommonUtils.formatNumToThousand(replys)).toString());
            }
        }
    }

    /**
     * Sets up the article WebView with JavaScript and DOM storage on and file access off, then
     * loads the body. Link taps never navigate inside this view: both overrides return true, http
     * and https links open in WebViewActivity, and every other scheme is dropped.
     */
    private void initWebView(String contentBodyText) {
        descriptionWebView.setClickable(false);
        WebSettings mWebSettings = descriptionWebView.getSettings();
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setLoadWithOverviewMode(true); // 适应屏幕
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);

        descriptionWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    WebViewActivity.startActivityInstance(ArticleDetailActivity2.this, "CJ", url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based callback exists only from API 21, so the version check just
                // guards the getUrl() calls.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.getUrl().toString().toLowerCase().startsWith("http://") || request.getUrl().toString().toLowerCase().startsWith("https://")) {
                        WebViewActivity.startActivityInstance(ArticleDetailActivity2.this, "CJ", request.getUrl().toString());
                    }
                }
                return true;
            }
        });

        loadHtmlData(contentBodyText);
    }

    private void loadHtmlData(String bodyContent) {
        // The original body and the translated body both come through here, so both are wrapped by
        // ThemeDarkUtils.getDarkModeHtml and loaded with a null base URL.
        descriptionWebView.loadDataWithBaseURL(null, ThemeDarkUtils.getDarkModeHtml(this, bodyContent), "text/html", "utf-8", null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter ends paging with showLoadMoreData, showNoMoreData or getDataFinish, which
        // stop the footer animation.
        mPresenter.getLoadMore(this.articleId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends through showRefreshData or getDataFinish, which stop the header animation.
        mPresenter.getRefreshData(this.articleId);
    }

    private void hideEditInputLayout() {
        layoutInput.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);
        inputEdit.setText("");
        inputEdit.setHint("");
        CommonUtils.hideInput(inputEdit);
    }

    private void showEditInputLayout() {
        // Visibility is switched only when the input row is hidden, but focus and the keyboard are
        // requested on every call, so tapping another target while typing moves straight to it.
        if (layoutInput.getVisibility() != View.VISIBLE) {
            layoutInput.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
        }

        inputEdit.requestFocus();
        CommonUtils.showInput(inputEdit);
    }

    /**
     * 回复评论
     *
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ArticleCommentBean item = mAdapter.getItem(position);
        if (item != null) {
            showEditInputLayout();
            // Tapping the same comment again while already replying to it (same commentId, replyId
            // 0) keeps the typed text. Any other target clears the text. The "@name:" hint is set
            // in both cases.
            if (!(addCommentReplyVO.getCommentId() == item.getId() && addCommentReplyVO.getReplyId() == 0)) {
                inputEdit.setText("");
            }
            inputEdit.setHint(new StringBuilder().append("@").append(item.getName()).append(":"));
            // A replyId of 0 marks a reply to the top-level comment itself rather than to one of
            // its nested replies.
            sendFlag = FLAG_SEND_REPLY;
            addCommentReplyVO.setCommentId(item.getId());
            addCommentReplyVO.setToUserId(item.getUserId());
            addCommentReplyVO.setReplyId(0);
        }
    }

    @Override
    public void onReplyItemClick(ArticleCommentBean sItem, ArticleCommentBean.ReplyBean replyBean) {
        if (replyBean != null) {
            showEditInputLayout();

            if (addCommentReplyVO.getReplyId() != replyBean.getId()) {
                inputEdit.setText("");
                inputEdit.setHint(new StringBuilder().append("@").append(replyBean.getName()).append(":"));
            }

            sendFlag = FLAG_SEND_REPLY;
            addCommentReplyVO.setCommentId(sItem.getId());
            addCommentReplyVO.setReplyId(replyBean.getId());
            addCommentReplyVO.setToUserId(replyBean.getUserId());
        }
    }

    @Override
    public void onReplyDeleteItemListener(ArticleCommentBean.ReplyBean bean, int adapterPosition, int childPosition) {
        if (bean != null) {
            // Passing a real child position makes popupDelCommentDialog send the request as a
            // reply deletion, not a comment deletion.
            popupDelCommentDialog(bean.getId(), adapterPosition, childPosition);
        }
    }

    @Override
    public void onReplyTranslateClick(ArticleCommentBean sItem, ArticleCommentBean.ReplyBean replyBean, int adapterPosition, int childPosition) {
        if (replyBean != null) {
            if (!CommonUtils.strIsEmpty(replyBean.getContent())) {
                // The first tap asks the presenter for a translation. Once a translation is cached
                // or shown, later taps just flip between original and translation locally. The
                // Bundle payload carries the child index so the adapter can redraw that one reply
                // inside the row.
                if (!replyBean.isbTranslate() && CommonUtils.strIsEmpty(replyBean.getTranslateStr())) {
                    mPresenter.translateToLanguages(replyBean.getContent(), adapterPosition, childPosition);
                } else {
                    replyBean.setbTranslate(!replyBean.isbTranslate());
                    Bundle payload = new Bundle();
                    payload.putInt("position", childPosition);
                    mAdapter.notifyItemChanged(adapterPosition + mAdapter.getHeaderLayoutCount(), payload);
                }
            }
        }
    }

    @Override
    public void onReplyToUserClick(int userId, String upperUserName, ArticleCommentBean.ReplyBean replyBean) {
        // Unlike the two tap handlers above, this always clears the draft. The comment id is taken
        // from the reply's own commentId, and the target user is the one named in the reply.
        showEditInputLayout();
        inputEdit.setText("");
        inputEdit.setHint(new StringBuilder().append("@").append(upperUserName).append(":"));

        sendFlag = FLAG_SEND_REPLY;
        addCommentReplyVO.setCommentId(replyBean.getCommentId());
        addCommentReplyVO.setToUserId(userId);
        addCommentReplyVO.setReplyId(replyBean.getId());
    }

    /**
     * Handles the avatar, delete and translate buttons inside a top-level comment row; a position
     * that yields no item is ignored.
     */
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ArticleCommentBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_header:
                ForumMineActivity.startActivityInstance(mActivity, String.valueOf(item.getUserId()), true);
                break;
            case R.id.iv_delete:
                // A child position of -1 marks this as a top-level comment deletion in
                // popupDelCommentDialog.
                popupDelCommentDialog(item.getId(), position, -1);
                break;
            case R.id.tv_translate:
                if (!CommonUtils.strIsEmpty(item.getContent())) {
                    if (!item.isbTranslate() && CommonUtils.strIsEmpty(item.getTranslateStr())) {
                        mPresenter.translateToLanguages(item.getContent(), position, -1);
                    } else {
                        item.setbTranslate(!item.isbTranslate());
                        // The PART_TRANSLATE payload lets the adapter redraw only the translation
                        // part of the row.
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount(), PART_TRANSLATE);
                    }
                }
                break;
        }
    }

    @OnClick({2131298597, 2131298583, 2131298709, 2131296459, 2131297275, 2131298689, 2131296905})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                onBackPressedSupport();
                break;
            case R.id.edit_input:
                inputEdit.requestFocus();
                break;
            case R.id.iv_header: {
                // The author is unknown until the detail has loaded, so a tap before then does
                // nothing.
                if (mArticleResult != null) {
                    ForumMineActivity.startActivityInstance(this, String.valueOf(mArticleResult.getUserId()), true);
                }
            }
            break;
            case R.id.tv_comment:  // 所有评论
                if (ArticleFunctionPresenterUtil.isForumLogin(this)) {
                    // The dialog gets the reply count already known, or 0 before the detail loads.
                    CommentListDialogFragment
                            .newInstance(this.articleId, mArticleResult != null ? mArticleResult.getReplies() : 0)
                            .show(getSupportFragmentManager(), "comment");
                }
                break;
            case R.id.tv_good:
                if (ArticleFunctionPresenterUtil.isForumLogin(this)) {
                    if (this.mArticleResult == null) {
                        break;
                    }
                    // Optimistic toggle: the request carries the new state, !isSelected(), read
                    // before the selection is flipped. showFailedForPraise flips it back if the
                    // request fails.
                    mPresenter.praiseArticle(this.articleId, this.mArticleResult.getArticleType(), !tvGood.isSelected());
                    tvGood.setSelected(!tvGood.isSelected());
                }
                break;
            case R.id.tv_input:
                // Switches the send mode to a top-level comment; addCommentReplyVO keeps its old
                // values, but tv_send only uses it when sendFlag is FLAG_SEND_REPLY.
                sendFlag = FLAG_SEND_COMMENT;
                showEditInputLayout();
                inputEdit.setText("");
                inputEdit.setHint("");
                break;
            case R.id.tv_send:
                // The emptiness check runs on the trimmed text, and the content sent is trimmed.
                if (!CommonUtils.strIsEmpty(inputEdit.getText().toString().trim())) {
                    if (sendFlag == FLAG_SEND_REPLY) {
                        addCommentReplyVO.setContent(inputEdit.getText().toString().trim());
                        mPresenter.addReplyForComment(addCommentReplyVO);
                    } else {
                        mPresenter.addComment(this.articleId, inputEdit.getText().toString().trim());
                    }
                    // Only the keyboard is hidden here. The input row and the draft stay until a
                    // success callback calls hideEditInputLayout, so after a failure the text is
                    // still there to resend.
                    CommonUtils.hideInput(inputEdit);
                } else {
                    ToastHelper.normal(getString(R.string.forum_suggest_input_content_not_empty));
                }
                break;
            case R.id.tv_star:
                if (ArticleFunctionPresenterUtil.isForumLogin(this)) {
                    // Same optimistic pattern as praise; showFailedForCollect reverts the
                    // selection if the request fails.
                    mPresenter.collectArticle(this.articleId, !tvStar.isSelected());
                    tvStar.setSelected(!tvStar.isSelected());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(ForumSendCommentEvent event) {
        // Events are matched to this page by a case-insensitive id comparison. The increment is
        // added to the stored count; for example, 10 replies plus an increment of 2 shows 12. Only
        // the bottom counter is redrawn here, not the list header title.
        if (event != null && this.mArticleResult != null && event.getId().equalsIgnoreCase(this.articleId)) {
            this.mArticleResult.setReplies(this.mArticleResult.getReplies() + event.getIncrement());
            tvComment.setText(CommonUtils.formatNumToThousand(this.mArticleResult.getReplies()));
        }
    }

    /**
     * Target of the next reply: the comment id, the reply id (0 for the comment itself) and the
     * user being answered. A new empty object replaces it after each successful send.
     */
    private AddCommentReplyVO addCommentReplyVO = new AddCommentReplyVO();
    /**
     * Chooses what tv_send does: FLAG_SEND_REPLY sends addCommentReplyVO, and any other value
     * posts a top-level comment.
     */
    private int sendFlag = FLAG_SEND_COMMENT;

    /**
     * 删除评论确认对话框
     */
    private NormalRemindDialog mDelCommentDialog;

    /**
     * The dialog is built once and reused, but the confirm listener is replaced on each call so it
     * captures the current ids. The comment flag is true only when adapterPosition >= 0 and
     * childPosition < 0; for example, (id, 3, -1) deletes a comment and (id, 3, 0) deletes a
     * reply.
     */
    private void popupDelCommentDialog(final int itemId, final int adapterPosition, final int childPosition) {
        if (mDelCommentDialog == null) {
            mDelCommentDialog = new NormalRemindDialog(this).initDialog(getString(R.string.label_delete_myself_comment))
                    .setClickButtonLabel(getString(R.string.cancel), getString(R.string.exit_sure));
        }
        mDelCommentDialog.setClickListener(() -> mPresenter.delCommentOrReply(itemId, adapterPosition >= 0 && childPosition < 0, adapterPosition, childPosition))
                .show();
    }

    private View layoutHeaderView;

    /**
     * 显示头部框
     */
    private void updateHeaderQuestion() {
        // The ViewStub can be inflated only once, so layoutHeaderView keeps the result. This
        // method is called both from initViews and from showQuestionData.
        if (vsHeader != null && layoutHeaderView == null) {
            layoutHeaderView = vsHeader.inflate();
            layoutHeaderView.setVisibility(View.GONE);
        }

        if (layoutHeaderView != null) {
            TextView tvTitle = layoutHeaderView.findViewById(R.id.tv_question_title);
            TextView tvDescription = layoutHeaderView.findViewById(R.id.tv_question_description);
            TextView tvDescSecondLeft = layoutHeaderView.findViewById(R.id.tv_que_desc_second_left);
            TextView tvDescSecondRight = layoutHeaderView.findViewById(R.id.tv_que_desc_second_right);
            TextView tvTotalAnswer = layoutHeaderView.findViewById(R.id.tv_view_total_answer);

            if (mQuesetionBean != null) {
                layoutHeaderView.setVisibility(View.VISIBLE);
                tvTitle.setText(mQuesetionBean.getTitle());
                updateQueDescription(WordUtils.extractAllWordFromHtml(mQuesetionBean.getContent()),
                        tvDescription, tvDescSecondLeft, tvDescSecondRight);
                tvTotalAnswer.setText(getString(R.string.forum_watch_all_answer, mQuesetionBean.getAnswerCount()));
                tvTotalAnswer.setOnClickListener(view -> QuestionAnswerDetailActivity.startInstanceActivity(ArticleDetailActivity2.this, String.valueOf(mQuesetionBean.getId())));
            } else {
                layoutHeaderView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Work is posted so that it runs after layout, when the TextView has a real width.
     * StaticLayout then measures the plain text at that width minus the padding. Text needing more
     * than 3 lines is split: the first two lines go into tvQueDesc, the rest into a one-line
     * ellipsized view, and the right view acts as an expand button. Text needing up to 3 lines is
     * shown whole.
     */
    private void updateQueDescription(String description, TextView tvQueDesc, TextView tvDescSecondLeft, TextView tvDescSecondRight) {
        tvQueDesc.post(() -> {
            StaticLayout sl = new StaticLayout(description, tvQueDesc.getPaint(),
                    tvQueDesc.getWidth() - tvQueDesc.getPaddingLeft() - tvQueDesc.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            if (sl.getLineCount() > 3) {
                tvQueDesc.setMaxLines(2);
                // getLineEnd(1) is the character offset just after the second line, so
                // substring(0, offset) is exactly what fits in two lines at this width.
                int offset = sl.getLineEnd(1);
                String line1 = description.substring(0, offset);
                tvQueDesc.setText(line1);
                tvDescSecondLeft.setVisibility(View.VISIBLE);
                tvDescSecondRight.setVisibility(View.VISIBLE);
                tvDescSecondLeft.setText(description.substring(offset));
                tvDescSecondLeft.setMaxLines(1);
                tvDescSecondLeft.setEllipsize(TextUtils.TruncateAt.END);

                tvDescSecondRight.setOnClickListener(view -> {
                    // Expanding puts the full text back into the first view with no line limit and
                    // hides both split views.
                    tvQueDesc.setText(description);
                    tvQueDesc.setMaxLines(Integer.MAX_VALUE);
                    tvDescSecondLeft.setVisibility(View.GONE);
                    tvDescSecondRight.setVisibility(View.GONE);
                });
            } else {
                tvQueDesc.setText(description);
                tvQueDesc.setMaxLines(Integer.MAX_VALUE);
            }
        });
    }

    private void updateArticleInfo() {
        // The WebView is set up again and the body reloaded each time new detail data arrives. The
        // like and collect buttons are selected when the flags equal 1.
        if (mArticleResult != null) {
            linearArticleHeader.setVisibility(View.VISIBLE);
            initWebView(mArticleResult.getContent());
            tvArticleTitle.setText(mArticleResult.getTitle());
            setCommentTitleCounts(mArticleResult.getReplies());
            tvComment.setText(CommonUtils.formatNumToThousand(mArticleResult.getReplies()));

            tvGood.setText(CommonUtils.formatNumToThousand(mArticleResult.getZan()));
            tvStar.setText(CommonUtils.formatNumToThousand(mArticleResult.getCollections()));
            tvGood.setSelected(mArticleResult.getIsZan() == 1);
            tvStar.setSelected(mArticleResult.getIsCollection() == 1);

            ivAvator.update(mArticleResult.getImg(), mArticleResult.getName());

            tvNickName.setText(mArticleResult.getName());
            tvSignature.setText(mArticleResult.getQianming());
            // 更改时间用国外的时间
            String updateTime = DateUtils.getYearDateWeekEngByZone(DateUtils.getCurrentTimeFormZomDate(mArticleResult.getUpdateTimeZone()));
            tvUpdatetime.setText(getString(R.string.forum_label_article_updatetime, updateTime));
            // The click listener is set here, not in initViews, because onTranslate reads
            // mArticleResult's content.
            tvTranslate.setOnClickListener(view -> onTranslate(view));
        } else {
            linearArticleHeader.setVisibility(View.GONE);
        }
    }

    @Override  // 显示视频详情
    public void showYouTubeVideoInfo(List<YouTubeVideoInfo> list) {
        // One row is inflated per video, with a 10dp top margin. Rows are appended to llayVideo
        // without removing existing ones. A missing thumbnail passes a null URL to ImageLoader.
        if (!CommonUtils.listIsEmpty(list)) {
            llayVideo.setVisibility(View.VISIBLE);
            for (YouTubeVideoInfo bean : list) {
                View view = View.inflate(this, R.layout.item_forum_layout_video2, null);
                LinearLayout.LayoutParams broadParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                broadParams.setMargins(0, DpPxUtils.dip2px(this, 10.0F), 0, 0);
                llayVideo.addView(view, broadParams);

                ImageView ivVideoPic = view.findViewById(R.id.iv_video_thumbnail);
                TextView tvVideoTitle = view.findViewById(R.id.tv_video_title);

                tvVideoTitle.setText(bean.getTitle());
                ImageLoader.load(this, bean.getThumbnail() != null ? bean.getThumbnail().getUrl() : null, ivVideoPic);
                view.setOnClickListener(v -> WebViewActivity.startActivityInstance(this, bean.getTitle(), bean.getOriginalUrl()));
            }
        } else {
            llayVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArticleDetailData(ArticleDetailResponse.DataBean bean) {
        // A null bean is ignored, so the page keeps whatever it last showed.
        if (bean != null) {
            this.mArticleResult = bean;
            updateArticleInfo();
        }
    }

    @Override
    public void showQuestionData(QuestionAnswerDetailResponse.DataBean bean) {
        // A null bean leaves the header from the intent extra, or the hidden header, as it was.
        if (bean != null) {
            this.mQuesetionBean = bean;
            updateHeaderQuestion();
        }
    }

    @Override
    public void showTranslateResult(String result, boolean bSuccess, int adapterPosition, int childPosition) {
        if (bSuccess) {
            if (-1 == adapterPosition && -1 == childPosition) {
                translateWord = result;
                if (!CommonUtils.strIsEmpty(translateWord)) {
                    loadHtmlData(translateWord);
                    tvTranslate.setText(R.string.label_view_original);
                }
            } else {
                if (adapterPosition >= 0 && adapterPosition < mAdapter.getItemCount()) {
                    if (mAdapter.getItem(adapterPosition) != null) {
                        ArticleCommentBean item = mAdapter.getItem(adapterPosition);
                        if (item != null) {
                            // A negative child index, or one past the reply list, falls through to
                            // the comment itself.
                            if (!(childPosition < 0) && !CommonUtils.listIsEmpty(item.getLtcmList()) && childPosition < item.getLtcmList().size()) {
                                ArticleCommentBean.ReplyBean subItem = item.getLtcmList().get(childPosition);
                                if (subItem != null) {
                                    subItem.setTranslateStr(result);
                                    subItem.setbTranslate(true);
                                    Bundle payload = new Bundle();
                                    payload.putInt("position", childPosition);
                                    mAdapter.notifyItemChanged(adapterPosition + mAdapter.getHeaderLayoutCount(), payload);
                                }
                            } else {
                                item.setTranslateStr(result);
                                item.setbTranslate(true);
                                mAdapter.notifyItemChanged(adapterPosition + mAdapter.getHeaderLayoutCount(), PART_TRANSLATE);
                            }
                        }
                    }
                }
            }
        } else {
            // On failure the result is the message to show, not a translation.
            ToastHelper.normal(result);
        }
    }

    /**
     * The view's selected state means "translation shown". When it is not selected, a cached
     * translation is loaded, or a request is sent and showTranslateResult loads the result later.
     * When it is selected, the original HTML is reloaded. The selection flips at the end in every
     * case, before any requested result comes back.
     */
    private void onTranslate(View view) {
        if (!view.isSelected()) {
            if (CommonUtils.strIsEmpty(translateWord)) {
                mPresenter.translateToLanguages(mArticleResult.getContent(), -1, -1);
            } else {
                loadHtmlData(translateWord);
                tvTranslate.setText(R.string.label_view_original);
            }
        } else {
            loadHtmlData(mArticleResult.getContent());
            tvTranslate.setText(R.string.label_view_translation);
        }
        view.setSelected(!view.isSelected());
    }

    /**
     * @param bDeled
     * @param adapterPosition
     * @param childPosition
     */
    @Override
    public void showSuccDeleteCommentOrReply(boolean bDeled, int adapterPosition, int childPosition) {
        // bDeled true means a top-level comment was removed. The count is decremented but not
        // below 0, and both counters are redrawn. Otherwise the reply at childPosition is removed
        // from the comment's list, if that index exists, and the row is redrawn.
        if (bDeled) {
            mAdapter.remove(adapterPosition);
            if (mArticleResult.getReplies() > 0) {
                mArticleResult.setReplies(mArticleResult.getReplies() - 1);
            }
            tvComment.setText(CommonUtils.formatNumToThousand(mArticleResult.getReplies()));
            setCommentTitleCounts(mArticleResult.getReplies());
        } else {
            // 删除回复
            ArticleCommentBean item = mAdapter.getItem(adapterPosition);
            if (item != null) {
                if (item.getLtcmList().size() > childPosition) {
                    item.getLtcmList().remove(childPosition);
                    mAdapter.notifyItemChanged(adapterPosition + mAdapter.getHeaderLayoutCount());
                }
            }
        }
    }

    @Override
    public void showFailedDeleteCommentOrReply(boolean b, int adapterPosition, int childPosition) {

    }

    @Override
    public void showSuccForPraise(boolean isPraise) {
        // The button's selection was already flipped on click, so success only adjusts the count:
        // +1 for a like, -1 for an unlike.
        if (isPraise) {
            mArticleResult.setZan(mArticleResult.getZan() + 1);
            ToastHelper.normal(getString(R.string.forum_suggest_succ_praise));
        } else
            mArticleResult.setZan(mArticleResult.getZan() - 1);
        tvGood.setText(CommonUtils.formatNumToThousand(mArticleResult.getZan()));
    }

    @Override
    public void showFailedForPraise(boolean isPraise) {
        // Undoes the optimistic toggle made in the tv_good click.
        tvGood.setSelected(!tvGood.isSelected());
        if (isPraise) {
            ToastHelper.normal(getString(R.string.forum_suggest_failed_praise));
        } else
            ToastHelper.normal(getString(R.string.forum_suggest_failed_not_praise));
    }

    @Override
    public void showSuccForCollect(boolean isCollection) {
        // As with praise, the selection was already flipped on click, and only the count changes
        // here.
        if (isCollection) {
            mArticleResult.setCollections(mArticleResult.getCollections() + 1);
            ToastHelper.normal(getString(R.string.forum_suggest_succ_collection));
        } else
            mArticleResult.setCollections(mArticleResult.getCollections() - 1);
        tvStar.setText(CommonUtils.formatNumToThousand(mArticleResult.getCollections()));
    }

    @Override
    public void showFailedForCollect(boolean isCollection) {
        // Undoes the optimistic toggle made in the tv_star click.
        tvStar.setSelected(!tvStar.isSelected());
        if (isCollection) {
            ToastHelper.normal(getString(R.string.forum_suggest_failed_collection));
        } else
            ToastHelper.normal(getString(R.string.forum_suggest_failed_not_collection));
    }

    @Override
    public void showSuccAddComment() {
        // Resets the reply target, closes the input and adds one to both counters. The comment
        // list is then fetched again under a loading indicator, so the new comment appears.
        ToastHelper.normal(getString(R.string.forum_suggest_succ_add_comment));
        addCommentReplyVO = new AddCommentReplyVO();
        hideEditInputLayout();
        mArticleResult.setReplies(mArticleResult.getReplies() + 1);

        tvComment.setText(CommonUtils.formatNumToThousand(mArticleResult.getReplies()));
        setCommentTitleCounts(mArticleResult.getReplies());

        // 添加成功了，重新拉取
        showLoading();
        mPresenter.getCommentsList(this.articleId);
    }

    @Override
    public void showFailedAddComment() {
        ToastHelper.normal(getString(R.string.forum_suggest_failed_add_comment));
    }

    @Override
    public void showSuccAddReplyForComment() {
        // A reply does not change the top-level comment count; only the list is fetched again.
        addCommentReplyVO = new AddCommentReplyVO();
        hideEditInputLayout();
        showLoading();
        mPresenter.getCommentsList(this.articleId);
    }

    @Override
    public void showFailedAddReplyForComment() {
        ToastHelper.normal(getString(R.string.forum_suggest_failed_add_reply));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("onNewIntent");
    }

    /**
     * 分享
     *
     * @param shareUrl
     */
    private void initShareView(String title, String shareUrl) {
        // The ShareHelper and its listener are created on the first call only. Later calls just
        // replace the title and URL pair, and the listener shows or hides the loading indicator
        // around each share.
        if (shareHelper == null) {
            shareHelper = ShareHelper.getInstance(shareMdreBelowLayout, rightImageView)
                    .setShareOperateListener(new ShareHelper.ShareOperateListener() {
                        @Override
                        public void startShare() {
                            showLoading(getString(R.string.label_sharing));
                        }

                        @Override
                        public void shareFailed() {
                            hideLoading();
                            ToastHelper.warningWithicon(getString(R.string.result_share_fauled));
                        }

                        @Override
                        public void shareSucceed() {
                            hideLoading();
                            ToastHelper.successWithicon(getString(R.string.result_share_succeed));
                        }

                        @Override
                        public void shareCancel() {
                            hideLoading();
                        }

                        @Override
                        public void shareWithEmptyLinkURL() {
                            ToastHelper.warningWithicon(getString(R.string.suggest_share_later));
                        }
                    }).init();
        }
        shareHelper.setShareContentArray(new String[]{title, shareUrl});
    }

    public static void startInstanceActivityByArticle(Activity activity, @Nonnull String articleId) {
        // An empty id starts nothing.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        activity.startActivity(new Intent(activity, ArticleDetailActivity2.class)
                .putExtra(START_ACTIVITY_INTENT, articleId)//这里 是用作文章id
                .putExtra(INTENT_FLAG, FLAG_ARTICLE));
    }

    public static void startInstanceActivityByQuestion(Activity activity,
                                                       QuestionAnswerDetailResponse.DataBean queBean, String docId) {
        // The docId becomes articleId in the new screen. The question bean is optional and is
        // added only when non-null.
        Intent intent = new Intent(activity, ArticleDetailActivity2.class)
                .putExtra(START_ACTIVITY_INTENT, docId)
                .putExtra(INTENT_FLAG, FLAG_ANSWER);
        if (queBean != null) {
            intent.putExtra(START_ACTIVITY_INTENT_BUNDLE, queBean);
        }
        activity.startActivity(intent);
    }

    @Override
    public void showEmptyView() {
        // An empty list makes the adapter show its empty view under the header.
        mAdapter.replaceData(new ArrayList<>());
    }

    @Override
    public void showNoMoreData() {
        // The no-more-data flag is set 300ms later, and the task checks refreshLayout again when
        // it runs.
        Runnable rb = () -> {
            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(true);
            }
        };
        refreshLayout.postDelayed(rb, 300);
    }

    @Override
    public void getDataFinish() {
        // Stops whichever animation is running, loading or refreshing, so one callback serves both
        // paging directions.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRefreshData(List data) {
        refreshLayout.finishRefresh();
        // Replaces the whole list with the first page.
        mAdapter.replaceData(data);
    }

    @Override
    public void showLoadMoreData(List data) {
        refreshLayout.finishLoadMore();
        // Appends the next page after the items already shown.
        mAdapter.addData(data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus and hiding the keyboard on pause keeps the keyboard from staying up over
        // another screen.
        if (inputEdit.hasFocus()) {
            inputEdit.clearFocus();
        }
        CommonUtils.hideInput(inputEdit);
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open input row first; only a second back press leaves the screen.
        if (layoutInput.getVisibility() == View.VISIBLE) {
            hideEditInputLayout();
        } else
            super.onBackPressedSupport();
    }
}
