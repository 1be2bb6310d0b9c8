/*
 * Shows one question together with its answers: a header with the title, description, counts,
 * author and follow state, and a list of answers that loads further pages as the user nears its
 * end. At start it registers with EventBus, sets up the list, and asks the presenter for data
 * using the question id from the launching intent. The presenter replies through the View
 * callbacks, which fill the header, replace or append list rows, and update the follow and praise
 * state in place. Bus events reload the list after an answer is published and adjust the reply
 * count after comments change. The same cached question object backs the header and is handed to
 * the answer and article screens.
 */
package com.cj.dropshipping.general.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.QuestionAnswerListDetailAdapter;
import com.cj.dropshipping.dataCore.bean.events.ForumSendCommentEvent;
import com.cj.dropshipping.dataCore.bean.events.PublishArticleEvent;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;
import com.cj.dropshipping.general.fragment.ve.forum.CommentListDialogFragment;
import com.cj.dropshipping.general.helper.ShareHelper;
import com.cj.dropshipping.general.mvp.contract.forum.QuestionAnswerDetailContract;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;
import com.cj.dropshipping.general.mvp.presenter.forum.QuestionAnswerDetailAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionAnswerDetailActivity extends BaseWithErrorViewActivity<QuestionAnswerDetailAppPresenter> implements QuestionAnswerDetailContract.View {
    /**
     * Read from the launching intent; it is sent with every presenter request and matched against
     * incoming comment events.
     */
    private String mQuestionId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private QuestionAnswerListDetailAdapter mAdapter;
    /**
     * Set only by showQuestionDetailData when the response is not null; until then it stays null,
     * and updateHeaderQuestion checks for that.
     */
    private QuestionAnswerDetailResponse.DataBean mQuestionData;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;
    /**
     * Created on the first initShareView call and reused after that.
     */
    private ShareHelper shareHelper;
    @BindView(R.id.shareMoreBelowLayout)
    RelativeLayout shareMdreBelowLayout;


    @BindView(R.id.ll_header)
    ViewGroup constraintHeader;
    @BindView(R.id.img_que_header)
    CommonAvatarView imgQueHeader;
    @BindView(R.id.tv_que_title)
    TextView tvQueTitle;
    @BindView(R.id.tv_counts_visit)
    TextView tvCountsVisit;
    @BindView(R.id.tv_counts_comment)
    TextView tvCountsComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person_focus)
    TextView tvPersonFocus;
    @BindView(R.id.tv_counts_all_ques)
    TextView tvCountsAllQues;
    @BindView(R.id.tv_que_username)
    TextView tvQueUsername;
    @BindView(R.id.tv_que_desc_first)
    TextView tvQueDescription;
    @BindView(R.id.tv_que_desc_second_left)
    TextView tvQueDescriptionLeft;
    @BindView(R.id.tv_que_desc_second_right)
    TextView tvQueDescriptionRight;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side effect of supplying the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_question_answer_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registered before the first load starts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    private void initData() {
        mQuestionId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        mPresenter.getRefreshData(mQuestionId);
    }

    private void initViews() {
        setNormalTitle(getString(R.string.forum_title_question_answer_detail));
        // Pull-to-refresh is off. Only auto load-more is on, and it calls onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerDecoration itemDecoration = DividerDecoration.newVerticalDividerWithMargin(this, 0, R.drawable.divider_transparent_x10dp);
        // Leaves out the divider after the last row.
        itemDecoration.setDrawLast(false);
        recyclerView.addItemDecoration(itemDecoration);
        if (mAdapter == null) {
            // Starts with no rows; showRefreshData and showLoadMoreData fill it.
            mAdapter = new QuestionAnswerListDetailAdapter(null);
        }
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // Pause image loading while scrolling, resume when idle
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Returns early when ImageLoader.checkActivityStatusOk rejects the context, so
                // Glide is not called in that case.
                if (!ImageLoader.checkActivityStatusOk(QuestionAnswerDetailActivity.this.getBaseContext())) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(QuestionAnswerDetailActivity.this.getBaseContext()).resumeRequests();
                } else {
                    Glide.with(QuestionAnswerDetailActivity.this.getBaseContext()).pauseRequests();
                }
            }
        });
    }

    /**
     * Fills the header from mQuestionData and does nothing if no detail has arrived yet.
     */
    private void updateHeaderQuestion() {
        if (mQuestionData != null) {
            tvQueTitle.setText(mQuestionData.getTitle());
            updateQueDescription(mQuestionData.getContent());
            tvCountsVisit.setText(String.valueOf(mQuestionData.getViews()));
            tvCountsComment.setText(String.valueOf(mQuestionData.getReplies()));
            tvCountsAllQues.setText(getString(R.string.forum_total_counts_answer, mQuestionData.getAnswerCount()));
            tvTime.setText(DateUtils.getDateToStringYYYYMMDD_HHMM(DateUtils.getCurrentTimeFormZomDate(mQuestionData.getUpdateTimeZone())));
            tvQueUsername.setText(mQuestionData.getName());
            // Only an isFollow value of 1 shows the selected (followed) state.
            tvPersonFocus.setSelected(mQuestionData.getIsFollow() == 1);
            tvPersonFocus.setText(CommonUtils.formatNumToThousand(mQuestionData.getFollows()));
            imgQueHeader.update(mQuestionData.getImg(), mQuestionData.getName());
            // The listener reads mQuestionData when tapped, so it picks up any later replacement
            // of the data.
            imgQueHeader.setOnClickListener(view -> ForumMineActivity.startActivityInstance(this, String.valueOf(mQuestionData.getUserId()), true));
        }
    }

    /**
     * Long text is shown as two full lines plus a one-line ellipsized tail and an expand control.
     * The measuring is posted so that it runs after layout, when getWidth returns the real width
     * instead of 0.
     */
    private void updateQueDescription(String description) {
        tvQueDescription.post(() -> {
            // Measures with the TextView's own paint and its inner width (width minus horizontal
            // padding), so the line breaks match what the view will draw.
            StaticLayout staticLayout = new StaticLayout(description, tvQueDescription.getPaint(), tvQueDescription.getWidth() - tvQueDescription.getPaddingLeft() - tvQueDescription.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            if (staticLayout.getLineCount() > 3) {
                tvQueDescription.setMaxLines(2);
                tvQueDescriptionLeft.setVisibility(View.VISIBLE);
                tvQueDescriptionRight.setVisibility(View.VISIBLE);
                // getLineEnd(1) is the character offset just past the second line; if the first
                // two lines hold 40 characters, end is 40.
                int end = staticLayout.getLineEnd(1);// 返回但前可见行一下行的数据长度
                tvQueDescription.setText(description.substring(0, end));
                tvQueDescriptionLeft.setText(description.substring(end));
                tvQueDescriptionLeft.setMaxLines(1);
                tvQueDescriptionLeft.setEllipsize(TextUtils.TruncateAt.END);
                // Expanding restores the full text and hides both extra views; there is no path to
                // collapse it again.
                tvQueDescriptionRight.setOnClickListener(view -> {
                    tvQueDescription.setText(description);
                    tvQueDescription.setMaxLines(Integer.MAX_VALUE);
                    tvQueDescriptionLeft.setVisibility(View.GONE);
                    tvQueDescriptionRight.setVisibility(View.GONE);
                });
            } else {
                // maxLines is reset here too, because an earlier long description may have left it
                // at 2.
                tvQueDescription.setText(description);
                tvQueDescription.setMaxLines(Integer.MAX_VALUE);
            }
        });

    }

    @Override
    public void reload() {
        // Runs the same request as the first load, with the stored question id.
        mPresenter.getRefreshData(mQuestionId);
    }

    private void onLoadMore(RefreshLayout layout) {
        // Only the question id is passed; the presenter decides which page comes next.
        mPresenter.getLoadMore(mQuestionId);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Falls back to id 0 when there is no item at this position.
        int id = mAdapter.getItem(position) != null ? mAdapter.getItem(position).getId() : 0;
        ArticleDetailActivity2.startInstanceActivityByQuestion(this, mQuestionData, String.valueOf(id));
    }

    public void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {
        QuestionAnswerDetailResponse.DataBean.QuestionDataBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // rv_header opens the answer author's profile. tv_praise sends true to praise when isZan
        // is not 1 and false to withdraw the praise.
        switch(view.getId()) {
            case R.id.rv_header:
                ForumMineActivity.startActivityInstance(this, String.valueOf(item.getUserId()), true);
                break;
            case R.id.tv_praise:
                mPresenter.praiseAnswer(position, String.valueOf(item.getId()), item.getIsZan() != 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishArticleEvent event) {
        // Type 3 is the value this screen passes when it opens the answer editor, so a published
        // answer reloads the list.
        if (event.getType() == 3) {
            mPresenter.getRefreshData(mQuestionId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(ForumSendCommentEvent event) {
        // Matches the question id without regard to case, then adds the event's increment to the
        // cached reply count and shows the result without fetching from the server.
        if (event != null && event.getId().equalsIgnoreCase(mQuestionId)) {
            if (mQuestionData != null) {
                mQuestionData.setReplies(mQuestionData.getReplies() + event.getIncrement());
                tvCountsComment.setText(String.valueOf(mQuestionData.getReplies()));
            }
        }
    }

    @Override
    public void showQuestionDetailData(QuestionAnswerDetailResponse.DataBean responseEntity) {
        // A null response leaves the header's visibility unchanged and keeps any earlier data; the
        // header update then does nothing if no data was ever set.
        if (responseEntity != null) {
            constraintHeader.setVisibility(View.VISIBLE);
            mQuestionData = responseEntity;
        }
        updateHeaderQuestion();
    }

    @Override
    public void showSuccFollowQuestion(boolean follow) {
        // For example, with 10 follows, follow=true gives 11 and the selected state; follow=false
        // gives 9.
        mQuestionData.setIsFollow(follow ? 1 : 0);
        mQuestionData.setFollows(follow ? mQuestionData.getFollows() + 1 : mQuestionData.getFollows() - 1);
        tvPersonFocus.setSelected(mQuestionData.getIsFollow() == 1);
        tvPersonFocus.setText(CommonUtils.formatNumToThousand(mQuestionData.getFollows()));
    }

    @Override
    public void showFailedFollowQuestion(boolean follow) {
        ToastHelper.normal(getString(follow ? R.string.forum_person_focus_failed : R.string.forum_person_cancel_focus_failed));
    }

    @Override
    public void showSuccPraiseAnswer(int position, boolean praise) {
        // Looks the item up again by position, because it may have left the list while the request
        // was in flight.
        QuestionAnswerDetailResponse.DataBean.QuestionDataBean item = mAdapter.getItem(position);
        if (item != null) {
            item.setIsZan(praise ? 1 : 0);
            // For example, zan 4 with praise=true becomes 5 with isZan 1.
            item.setZan(praise ? item.getZan() + 1 : item.getZan() - 1);
            // The "praise" payload lets the adapter rebind only part of the row instead of the
            // whole row.
            mAdapter.notifyItemChanged(position, "praise");
        }
    }

    @Override
    public void showFailedPraiseAnswer(boolean praise) {
        ToastHelper.normal(getString(R.string.forum_suggest_failed_praise));
    }

    @Override
    public void showEmptyView() {
        // The rows are cleared so the empty view can appear.
        mAdapter.replaceData(new ArrayList<>());
        View emptyView = View.inflate(this, R.layout.empty_usual_view, null);
        ((ImageView) emptyView.findViewById(R.id.emptyImageView)).setImageResource(R.mipmap.bg_article_no_answer);
        ((TextView) emptyView.findViewById(R.id.emptyLabelView)).setText(getString(R.string.forum_hint_question_no_answer));
        // Screen height minus 298dp; for example, a 2000px screen at density 3 gives 2000 − 894 =
        // 1106px.
        int h = DpPxUtils.getScreenH(this) - DpPxUtils.dip2px(this, 298);
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showSuccAttentetionUser(boolean attention) {

    }

    @Override
    public void showFailedAttentetionUser(boolean attention) {

    }

    @Override
    public void showNoMoreData() {
        // setNoMoreData runs 500 ms later, and the field is checked again when the runnable fires.
        refreshLayout.postDelayed(() -> {
            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(true);
            }
        }, 500);
    }

    @Override
    public void getDataFinish() {
        // Finishes only the animation that is actually running, so a load-more completion does not
        // end a refresh or the reverse.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRefreshData(List result) {
        // Stops the refresh indicator before the rows are swapped.
        refreshLayout.finishRefresh();
        mAdapter.replaceData(result);
    }

    @Override
    public void showLoadMoreData(List result) {
        refreshLayout.finishLoadMore();
        mAdapter.addData(result);
    }

    @OnClick({R.id.backView, R.id.tv_person_focus, R.id.tv_counts_comment, R.id.btn_answer, R.id.rightImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.btn_answer:
                if (ArticleFunctionPresenterUtil.isForumLogin(this)) {
                    // Passes type 3, the same value onEvent treats as a published answer.
                    ForumSendArticleActivity.startInstanceActivity(this, mQuestionData, 3);
                }
                break;
            case R.id.tv_counts_comment:
                if (ArticleFunctionPresenterUtil.isForumLogin(this)) {
                    // Passes the cached reply count, or 0 before the details have loaded.
                    CommentListDialogFragment.newInstance(mQuestionId, mQuestionData != null ? mQuestionData.getReplies() : 0).show(getSupportFragmentManager(), "comment");
                    break;
                } else {
                    break;
                }
            case R.id.tv_person_focus:
                if (ArticleFunctionPresenterUtil.isForumLogin(this)) {
                    // Sends true to follow when isFollow is not 1, and false to unfollow.
                    mPresenter.followArticle(mQuestionId, mQuestionData.getIsFollow() != 1);
                    break;
                }
                break;
        }
    }
    /**
     * On the first call it creates the share helper with listeners that show and hide the loading
     * indicator and toast the result; every call then replaces the shared id and title.
     */
    private void initShareView(String articleId, String title) {
        if (shareHelper == null) {
            shareHelper = ShareHelper.getInstance(shareMdreBelowLayout, rightImageView).setShareOperateListener(new ShareHelper.ShareOperateListener() {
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
        shareHelper.setShareContentArray(new String[]{articleId, title});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing for a null or empty id, so this entry point never opens the screen without a
     * question id.
     */
    public static void startInstanceActivity(Activity activity, String questionId) {
        if (!TextUtils.isEmpty(questionId)) {
            activity.startActivity((new Intent(activity, QuestionAnswerDetailActivity.class)).putExtra(START_ACTIVITY_INTENT, questionId));
        }
    }
}
