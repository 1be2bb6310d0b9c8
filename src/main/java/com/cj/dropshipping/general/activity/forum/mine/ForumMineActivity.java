/*
 * Shows a forum user's profile page with a tabbed list of that user's answers, articles, questions
 * and collections, which a presenter loads and reports back through the view methods here.
 * initEventAndData reads the person id and a header flag from the intent, and closes the screen
 * when the id is empty. onResume asks the presenter for the profile; the showPersonInfo call
 * marked as first then builds the tab rows and starts a list refresh. The selectType field carries
 * the chosen tab's type code into every refresh, load-more and delete request and into the
 * adapter. Comparing personId with the signed-in forum id decides between own-profile behaviour
 * (delete buttons) and other-profile behaviour (follow buttons, block menu). When the header flag
 * is set, a floating title bar and a second tab row fade in or appear as the page scrolls.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.ForumStatusChangeNeedReloadEvent;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ForumMineListAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.general.activity.forum.ArticleDetailActivity2;
import com.cj.dropshipping.general.activity.forum.ForumSendArticleActivity;
import com.cj.dropshipping.general.activity.forum.QuestionAnswerDetailActivity;
import com.cj.dropshipping.general.activity.forum.setting.ForumSettingMainActivity;
import com.cj.dropshipping.general.helper.ShareHelper;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumMineArticleContract;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.ForumMineAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.cj.dropshipping.view.switchbutton.SwitchView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the refresh base class hooks getAdapt, getReFreshData, getLoadMoreData and
 * onItemClick, and implements the contract's view callbacks that the presenter calls when a
 * request finishes.
 */
public class ForumMineActivity extends BaseRefreshActivity<ForumMineAppPresenter> implements ForumMineArticleContract.View {
    @BindView(R.id.backView) ImageView backView;

    @BindView(R.id.ll_header) LinearLayout llHeader;

    @BindView(R.id.personHeadImageView) CommonAvatarView personHeadImageView;
    @BindView(R.id.forumMineOperateBelowView) SourcingAddBelowView forumMineOperateBelowView;
    @BindView(R.id.recyclerView) NoNestedRecyclerView recyclerView;
    @BindView(R.id.refreshScrollView) NestedScrollView refreshScrollView;

    @BindView(R.id.shareMoreBelowLayout) RelativeLayout shareMoreBelowLayout;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.addAttentionView) TextView addAttentionView;
    @BindView(R.id.alreadyAttentionView) TextView alreadyAttentionView;

    @BindView(R.id.operateBaseLayout) View operateBaseLayout;

    @BindView(R.id.operateBenchView) View operateBenchView;
    @BindView(R.id.flowTitleLayout) View flowTitleLayout;

    @BindView(R.id.flowTabLayout) TabLayout flowTabLayout;
    @BindView(R.id.hintview) LinearLayout hintview;
    @BindView(R.id.fold) ImageView fold;
    @BindView(R.id.rightImageView) ImageView rightImageView;
    @BindView(R.id.personAttentionLayout) LinearLayout personAttentionLayout;
    @BindView(R.id.mineEditLayout) LinearLayout mineEditLayout;
    @BindView(R.id.switchView) SwitchView switchView;
    @BindView(R.id.collectSwitchLayout) View collectSwitchLayout;

    private ShareHelper shareHelper;

    private String         personId;
    private ForumMineListAdapter forumListAdapter;
    private TabViewHelper        tabViewHelper;
    /**
     * Adapter position of the row whose operate button was tapped last. The edit and delete
     * handlers read it after the operate overlay has been shown.
     */
    private int                  operatePosition;
    private NormalRemindDialog   deleteDialog;
    private NormalRemindDialog   applyDialog;
    private ForumPersonInfoBean.DataBean userInfo;
    private NormalRemindDialog    attentionDialog;
    /**
     * Read from the intent extra. When true, the floating title layout gets its click handlers,
     * its own tab row and the scroll listener that fades it in.
     */
    private boolean headerVisiable;
    private Rect                      scrollBounds;
    private TabViewHelper             flowTabViewHelper;
    /**
     * Tracks whether the hint panel is open. The fold button toggles it, and the scroll listener
     * uses it to choose the alpha divisor.
     */
    boolean bDetailExpanded = true;
    /**
     * The hint panel's height, recorded when it collapses, so that show can animate back to the
     * same height.
     */
    int height = 0;
    LabelsBottomDialog labelsBottomDialog;
    /**
     * List type code sent to the presenter: 3 answers, 1 articles, 2 questions, 4 collections.
     * onTabSelectRefresh maps tab positions 0 to 3 onto these codes, and the default of 3 matches
     * the first tab.
     */
    private int selectType = 3;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(this.getWindow());
        return R.layout.activity_forum_mine;
    }

    @Override
    protected void initEventAndData() {
        // Registers before the early finish below. onDestroy unregisters it, and any reload event
        // received meanwhile closes the screen.
        EventBus.getDefault().register(this);
        personId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Defaults to no header when the extra is absent.
        headerVisiable = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_BUNDLE, false);
        // The intent values are read first, so the base setup already sees them. initView also
        // depends on forumListAdapter, which getAdapt creates.
        super.initEventAndData();
        // A missing or empty id closes the screen before any view is built, because bUserSelf and
        // every presenter request need a non-null personId.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // Draws dividers only between rows, with no line above the first row or below the last.
        DividerDecoration build = DividerDecoration.newVerticalDividerWithMargin(this, 0, R.drawable.list_divider_white_1);
        build.setDrawFirst(false);
        build.setDrawLast(false);
        recyclerView.addItemDecoration(build);
        // 初始化滚动View相关的控件
        ImageView headBackView = flowTitleLayout.findViewById(R.id.backView);
        TextView titleView = flowTitleLayout.findViewById(R.id.titleView);
        ImageView share = flowTitleLayout.findViewById(R.id.rightImageView);
        // The floating title layout is hidden entirely when no header was requested.
        llHeader.setVisibility(headerVisiable ? View.VISIBLE : View.GONE);
        if (headerVisiable) {
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap does nothing until initShareView has created the helper.
                    if (shareHelper != null) {
                        shareHelper.showShare();
                    }
                }
            });
            headBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // 初始化appbar相关控件
        operateBaseLayout.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);
        // 单独列表初始化
        if (bUserSelf()) {
            setTitle(getResources().getString(R.string.forum_mine_title));
            titleView.setText(getResources().getString(R.string.forum_mine_title));
            if (!headerVisiable) {
                setTitle(getResources().getString(R.string.label_elites));
                titleView.setText(getResources().getString(R.string.label_elites));
            }
            mineEditLayout.setVisibility(View.GONE);
            personAttentionLayout.setVisibility(View.INVISIBLE);
            forumMineOperateBelowView.setMarginRightLength(DpPxUtils.dip2px(this, 16));
            // Own rows show a delete button on every tab except collections (type 4). With the
            // default type 3, it starts visible.
            forumListAdapter.setbShowDeleteButton(selectType != 4);
        } else {
            setTitle(getResources().getString(R.string.forum_mine_title_other));
            titleView.setText(getResources().getString(R.string.forum_mine_title_other));
            personAttentionLayout.setVisibility(View.VISIBLE);
            mineEditLayout.setVisibility(View.GONE);
            findViewById(R.id.editPersonInfoView).setVisibility(View.GONE);
            // The block menu is offered only when the app controller enables it. Both the inline
            // and the floating more buttons open the same dialog.
            if (APPController.getInstance().showForumBlackListFunction()) {
                rightImageView.setImageResource(R.mipmap.ic_chat_more);
                rightImageView.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                share.setImageResource(R.mipmap.ic_chat_more);
                rightImageView.setOnClickListener(v -> showRightFunctionDialog());
                share.setOnClickListener(v -> showRightFunctionDialog());
            }
        }
        // list设置
        forumListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Support and comment views carry an integer action flag in their tag, and
                // onItemClickFuncationByFlag reads it.
                Object objTag = view.getTag();
                switch (view.getId()) {
                    case R.id.articleTypeView:
                    case R.id.oUserImageView:
                        // Opens another profile only when the row's ouser id is non-empty and
                        // differs from the shown person. Tapping the current person's own avatar
                        // therefore does not stack the same page again.
                        if (forumListAdapter.getItem(position) != null && !CommonUtils.strIsEmpty(forumListAdapter.getItem(position).getOuserId()) && !personId.equals(forumListAdapter.getItem(position).getOuserId())) {
                            startActivityInstance(ForumMineActivity.this, (forumListAdapter.getItem(position) == null) ? "" : forumListAdapter.getItem(position).getOuserId(), true);
                        }
                        break;
                    case R.id.authorNameView:
                    case R.id.userImageView:
                        // Same rule as above, but uses the row author's user id.
                        if (forumListAdapter.getItem(position) != null && !CommonUtils.strIsEmpty(forumListAdapter.getItem(position).getUserId()) && !personId.equals(forumListAdapter.getItem(position).getUserId())) {
                            startActivityInstance(ForumMineActivity.this, forumListAdapter.getItem(position).getUserId(), true);
                        }
                        break;
                    case R.id.supportView:
                    case R.id.commentView:
                        // Like, follow and collect actions stop here when the forum login check
                        // fails.
                        if (!ArticleFunctionPresenterUtil.isForumLogin(ForumMineActivity.this)) {
                            return;
                        }
                        if (objTag instanceof Integer) {
                            int actionFlag = (int) objTag;
                            onItemClickFuncationByFlag(actionFlag, position);
                        }
                        break;
                    case R.id.forumMineOperateDeleteView:
                        operatePosition = position;
                        operateBaseLayout.setVisibility(View.VISIBLE);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // Places the operate overlay below the tapped button. The bench view's
                        // height becomes the button's on-screen top plus 16dp; for example, a top
                        // of 600px and a dimen of 48px give 648px.
                        operateBenchView.getLayoutParams().height = location[1] + getResources().getDimensionPixelOffset(R.dimen.dimen16dp);
                        operateBaseLayout.requestLayout();
                        break;
                }
            }
        });
        // 滚动View相关
        scrollBounds = new Rect();
        // Captures the scroll view's hit rectangle at setup time.
        refreshScrollView.getHitRect(scrollBounds);
        if (headerVisiable) {
            refreshScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (flowTitleLayout != null) {
                        // Alpha grows linearly with scroll: scrollY divided by 400dp when the
                        // panel is expanded, or by 300dp when collapsed. At density 3 with the
                        // panel expanded, the divisor is 1200px, so scrollY 600 gives 0.5.
                        float alphaRate = (float) scrollY / (bDetailExpanded ? DpPxUtils.dip2px(ForumMineActivity.this, 400) : DpPxUtils.dip2px(ForumMineActivity.this, 300));
                        flowTitleLayout.setAlpha(alphaRate);
                    }
                    if (tabLayout != null) {
                        // The floating tab row appears once the inline tab row has scrolled up
                        // behind the title bar area.
                        flowTabLayout.setVisibility(bScrollToTabView() ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

    }

    private void showRightFunctionDialog() {
        // No menu is shown until the profile has loaded, because the label depends on the block
        // state.
        if (userInfo == null) return;
        String[] strings = getResources().getStringArray(R.array.forumMineRightFunction);
        // Only one label is built: the array's last entry for an already blocked user, otherwise
        // its first entry. Position 0 is therefore the only selectable item.
        String[] clipContents = userInfo.isBlock() ? new String[]{strings[strings.length - 1]} : new String[]{strings[0]};
        this.labelsBottomDialog = LabelsBottomDialog.newInstance(this)
                .setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(clipContents, ""), position -> {
                    if (position == 0) {
                        // The confirmation text follows the current block state, but both cases
                        // call the same presenter method with personId.
                        NormalRemindDialog.getInstance(ForumMineActivity.this).initDialog(userInfo.isBlock() ? getString(R.string.dialog_forum_unblocking_user) : getString(R.string.dialog_forum_blocking_user))
                                .setClickListener(() -> mPresenter.blockingForumUser(personId)).show();
                    }
                });
        labelsBottomDialog.showLabelsBottomDialog();
    }

    private void onItemClickFuncationByFlag(int actionFlag, int position) {
        // Unknown flags, or a missing row, leave the list unchanged.
        ForumAttentionTopicContentListBean.DataBean.ListBean articleDetailBean = forumListAdapter.getItem(position);
        if (articleDetailBean == null) return;
        switch (actionFlag) {
            //关注
            case 687:
                // Requests the opposite of the row's current state: isFollow 1 sends false,
                // anything else sends true. The praise and collect branches work the same way.
                mPresenter.followArticle(position, articleDetailBean.getId(), articleDetailBean.getIsFollow() != 1);
                break;
            //点赞
            case 393:
                mPresenter.praiseArticle(position, articleDetailBean.getId(), articleDetailBean.getArticleType(), articleDetailBean.getIsZan() != 1);
                break;
            //收藏
            case 263:
                mPresenter.collectArticle(position, articleDetailBean.getId(), articleDetailBean.getIsCollection() != 1);
                break;
        }
    }

    private boolean bScrollToTabView() {
        int[] location = new int[2];
        tabLayout.getLocationOnScreen(location);
        // The threshold is the title bar button height plus the status bar height. For example,
        // 144px plus 72px gives 216px, so a tab row whose top is at 200px counts as covered.
        int saveLength = getResources().getDimensionPixelOffset(R.dimen.text_button_normal_height) + CommonUtils.getStatusHeight(this);
        return location[1] < saveLength;
    }

    /**
     * Bound to a view by its numeric resource id. It opens the editor for the remembered row only
     * if that position is still within the data, and always hides the overlay afterwards.
     */
    @OnClick(2131296433)
    public void onArticleEdit() {
        if (operatePosition < forumListAdapter.getData().size()) {
            ForumSendArticleActivity.startInstanceActivity(this, forumListAdapter.getItem(operatePosition).getArticleType(), forumListAdapter.getItem(operatePosition).getId());
        }
        onOperateBaseLayoutClicked();
    }

    @OnClick(2131296432)
    public void onDeleteArticle() {
        if (operatePosition < forumListAdapter.getData().size()) {
            ForumAttentionTopicContentListBean.DataBean.ListBean item = forumListAdapter.getItem(operatePosition);
            if (item == null) return;
            // The dialog is created once and reused. Each tap resets its labels, text and
            // listener.
            if (deleteDialog == null) {
                deleteDialog = new NormalRemindDialog(this).initDialog("");
            }
            // The confirmation text is chosen by tab: 2 questions, 1 articles, 3 answers. On the
            // collections tab (4), no dialog opens, but the overlay still closes.
            if (selectType == 2) {
                deleteDialog.setClickButtonLabel(getString(R.string.label_cancel), getString(R.string.label_confirm)).setContent(getString(R.string.label_are_you_sure_to_delete_the_question)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        // The listener reads selectType and operatePosition when the confirm
                        // button is pressed, not when the dialog was built.
                        mPresenter.deleteArticle(item.getId(), selectType, operatePosition);
                    }
                }).show();
            } else if (selectType == 1) {
                deleteDialog.setClickButtonLabel(getString(R.string.label_cancel), getString(R.string.label_confirm)).setContent(getString(R.string.label_are_you_sure_to_delete_the_article)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.deleteArticle(item.getId(), selectType, operatePosition);
                    }
                }).show();
            } else if (selectType == 3) {
                deleteDialog.setClickButtonLabel(getString(R.string.label_cancel), getString(R.string.label_confirm)).setContent(getString(R.string.label_are_you_sure_to_delete_the_answer)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.deleteArticle(item.getId(), selectType, operatePosition);
                    }
                }).show();
            }
        }
        onOperateBaseLayoutClicked();
    }

    @Override
    public void showDeleteSucceedView(int operatePosition) {
        // Removes the row at the position the presenter passes back, which came from the delete
        // request.
        forumListAdapter.remove(operatePosition);
    }

    @Override
    public void showNeedApplyDeleteView(String id, int articleType, int position) {
        String suggest = getString(R.string.forum_hint_delete_question);
        if (applyDialog == null) {
            // Created once with its two button labels. Content and listener are set again on every
            // call.
            applyDialog = new NormalRemindDialog(this).initDialog("").setClickButtonLabel(getString(R.string.forum_hint_delete_question_submit), getString(R.string.forum_hint_delete_question_cancel));
        }
        // The listener is replaced each time so that it captures the current id.
        // applyDeleteArticle runs from onCancelClick, and onConfirmClick is empty.
        applyDialog.setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {

                }

                @Override
                public void onCancelClick() {
                    mPresenter.applyDeleteArticle(id);
                }
            }).setContent(suggest).show();
    }

    @Override
    public void showSuccPraise(int position, boolean praise) {
        ForumAttentionTopicContentListBean.DataBean.ListBean listBean = forumListAdapter.getItem(position);
        if (listBean != null) {
            // Updates the row in place instead of reloading. For example, zan 5 with praise true
            // becomes 6 and isZan becomes 1. The flag payload lets the adapter redraw just that
            // part.
            listBean.setIsZan(praise ? 1 : 0);
            listBean.setZan(praise ? listBean.getZan() + 1 : listBean.getZan() - 1);
            forumListAdapter.notifyItemChanged(position, LocalDataUtils.ARTICLE_FLAG_PRAISE);
        }
    }

    @Override
    public void showSuccCollect(int position, boolean collect) {
        ForumAttentionTopicContentListBean.DataBean.ListBean listBean = forumListAdapter.getItem(position);
        if (listBean != null) {
            listBean.setIsCollection(collect ? 1 : 0);
            // Same local update for collections, using the collect payload.
            listBean.setCollections(collect ? listBean.getCollections() + 1 : listBean.getCollections() - 1);
            forumListAdapter.notifyItemChanged(position, LocalDataUtils.ARTICLE_FLAG_COLLECT);
        }
    }

    @Override
    public void showSuccFollow(int position, boolean isFollow) {
        ForumAttentionTopicContentListBean.DataBean.ListBean listBean = forumListAdapter.getItem(position);
        if (listBean != null) {
            listBean.setIsFollow(isFollow ? 1 : 0);
            // Same local update for follows, using the focus payload.
            listBean.setFollows(isFollow ? listBean.getFollows() + 1 : listBean.getFollows() - 1);
            forumListAdapter.notifyItemChanged(position, LocalDataUtils.ARTICLE_FLAG_FOCUS);
        }
    }

    @Override
    public void showUpateBlockingUser(boolean bLock) {
        if (bLock) {
            ToastHelper.normal(getString(R.string.toast_blocking_success));
        } else {
            ToastHelper.normal(getString(R.string.toast_unblocking_success));
        }
        // Records the new block state and then closes the profile screen.
        userInfo.setIsBlock(bLock ? 1 : 0);
        finish();
    }

    @OnClick(R.id.operateBaseLayout)
    public void onOperateBaseLayoutClicked() {
        operateBaseLayout.setVisibility(View.GONE);
    }
    /***************************************************  功能 - END  ****************************************************/

    /***************************************************  页面相关操作 - START  ****************************************************/
    private void initShareView(String shareContent, String shareLink) {
        // The helper is built once, bound to the share panel and the right button. Later calls
        // only replace the share text and link.
        if (shareHelper == null) {
            shareHelper = ShareHelper.getInstance(shareMoreBelowLayout, rightImageView).setShareOperateListener(new ShareHelper.ShareOperateListener() {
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
        shareHelper.setShareContentArray(new String[]{shareContent, shareLink});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the profile with isFirst true on every resume. showPersonInfo then rebuilds
        // both tab rows and reloads the list.
        mPresenter.getUserInfo(personId, true);
    }

    private void initTypeViews() {
        // 无数据配置
        ImageView imageView = findViewById(R.id.emptyImageView);
        TextView emptyLabelView = findViewById(R.id.emptyLabelView);
        // The collect switch is hidden here and shown again only for the collections type.
        collectSwitchLayout.setVisibility(View.GONE);
        // The own-profile wording is passed as the format argument only when viewing the signed-in
        // user's page.
        String self = bUserSelf() ? getString(R.string.forum_mine_suggest_my) : "";
        switch (selectType) {
            case 1:
                emptyLabelView.setText(getString(R.string.forum_mine_suggest_article_no_one, self));
                imageView.setImageResource(R.mipmap.bg_article_no_answer);
                break;
            case 2:
                emptyLabelView.setText(getString(R.string.forum_mine_suggest_question_no_one, self));
                imageView.setImageResource(R.mipmap.bg_article_no_answer);
                break;
            case 3:
                emptyLabelView.setText(getString(R.string.forum_mine_suggest_answer_no_one, self));
                imageView.setImageResource(R.mipmap.bg_article_no_question);
                break;
            case 4:
                collectSwitchLayout.setVisibility(View.VISIBLE);
                emptyLabelView.setText(getString(R.string.forum_mine_suggest_collect_no_one, self));
                imageView.setImageResource(R.mipmap.bg_user_block_nodata);
                break;
        }
    }

    /***************************************************  页面相关操作 - END  ****************************************************/

    /***************************************************  成员View相关操作 - START  ****************************************************/

    public static void startActivityInstance(Activity activity, String personId, boolean showHeader) {
        // Passes the id and header flag as the extras that initEventAndData reads back.
        activity.startActivity(new Intent(activity, ForumMineActivity.class).putExtra(START_ACTIVITY_INTENT, personId).putExtra(START_ACTIVITY_INTENT_BUNDLE, showHeader));
    }

    public static void startActivityInstance(Activity activity, String personId) {
        // The short form always shows the header.
        startActivityInstance(activity, personId, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Base handling runs first, then the tapped row's detail opens.
        goItemDetail(forumListAdapter.getItem(position));
    }

    private void goItemDetail(ForumAttentionTopicContentListBean.DataBean.ListBean item) {
        if (item == null) return;
        // Chooses the detail screen by articleType: 1 opens the article detail, 2 the
        // question-answer screen, and 3 the article detail through its question entry. Other types
        // do nothing.
        switch (item.getArticleType()) {
            case 1:
                ArticleDetailActivity2.startInstanceActivityByArticle(this, item.getId());
                break;
            case 2:
                QuestionAnswerDetailActivity.startInstanceActivity(this, item.getId());
                break;
            case 3:
                ArticleDetailActivity2.startInstanceActivityByQuestion(this, null, item.getId());
                break;
        }
    }
    /***************************************************  成员View相关操作 - END  ****************************************************/

    @OnClick({R.id.attentionCountView, R.id.tv_attention, R.id.tv_attentioned, R.id.fold, R.id.iv_setting, 2131297948})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
            case R.id.attentionCountView:
                // The constant string tells AttentionActivity which list to show: followed users
                // here, fans below.
                AttentionActivity.startActivityInstance(this, "ATTENTION_TYPE_MINE_ATTENTION");
                break;
            case R.id.tv_attentioned:
                AttentionActivity.startActivityInstance(this, "ATTENTION_TYPE_MINE_FANS");
                break;
            case R.id.fold:
                // The height is saved before collapsing so show() can animate back to it. The
                // scroll alpha divisor also depends on this flag.
                if (bDetailExpanded) {
                    // Collapses from the panel's current measured height down to zero.
                    dismiss(hintview, hintview.getHeight());
                    bDetailExpanded = false;
                    height = hintview.getHeight();
                    fold.setImageResource(R.mipmap.icon_zk);
                } else {
                    show(hintview, height);
                    bDetailExpanded = true;
                    fold.setImageResource(R.mipmap.icon_sq);
                }
                break;
            case R.id.iv_setting:
                ForumSettingMainActivity.startActivityInstance(this);
                break;
        }
    }

    @OnClick(2131296900)
    public void goPersonEditIno() {
        if (userInfo == null || !bUserSelf()) return;
        ForumMineEditActivity.startActivityInstance(this);
    }

    /**
     * 消失
     */
    public void dismiss(final View popView, int height) {
        final ValueAnimator va = ValueAnimator.ofInt(height, 0);
        int mDuration = 200; //动画持续时间
        va.setDuration(mDuration);
        //为ValueAnimator缺点动画事件监听器
        va.addUpdateListener(animation -> {
            //获得当前动画的进度值
            int curValue = (int) animation.getAnimatedValue();
            // Hiding at the last frame removes the view from layout once its height has reached 0.
            if (curValue == 0) {
                popView.setVisibility(View.GONE);
            }
            popView.getLayoutParams().height = curValue;
            popView.setLayoutParams(popView.getLayoutParams());
        });
        va.start();
    }

    /**
     * 展示
     */
    public void show(final View popView, int height) {
        // Made visible before animating, so the growing height is drawn from the first frame
        // starting at 0.
        popView.setVisibility(View.VISIBLE);
        int mDuration = 200; //动画持续时间
        // Grows to the height recorded by the fold handler at collapse time.
        final ValueAnimator va = ValueAnimator.ofInt(0, height);
        va.setDuration(mDuration);
        //为ValueAnimator缺点动画事件监听器
        va.addUpdateListener(animation -> {
            //获得当前动画的进度值
            int curValue = (int) animation.getAnimatedValue();
            //长度发生变化
            popView.getLayoutParams().height = curValue;
            popView.setLayoutParams(popView.getLayoutParams());
        });
        va.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForumStatusChangeNeedReloadEvent event) {
        finish();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Creates the adapter and keeps it in a field. initView, the row callbacks and the
        // presenter result methods all use this instance.
        forumListAdapter = new ForumMineListAdapter(new ArrayList<>());
        return forumListAdapter;
    }

    @Override
    public void getReFreshData() {
        // Passes isFirst false, so a pull-to-refresh updates the header texts without rebuilding
        // the tabs.
        mPresenter.getUserInfo(personId, false);
        // Own profile uses the signed-in forum id, which equals personId when bUserSelf is true;
        // other profiles use personId. selectType picks which list is loaded.
        mPresenter.getReFreshData(bUserSelf() ? UserDataManager.instance().getForumLoginInfoBean().getId() : personId, selectType);
    }

    @Override
    public void getLoadMoreData() {
        // Uses the same id choice and type as refresh, so pages continue the current tab.
        mPresenter.getLoadMoreData(bUserSelf() ? UserDataManager.instance().getForumLoginInfoBean().getId() : personId, selectType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean bUserSelf() {
        // Called on personId, which initEventAndData has already checked is non-empty.
        return personId.equals(UserDataManager.instance().getForumLoginInfoBean().getId());
    }

    private boolean bAttention() {
        // Any non-zero follow value counts as already followed.
        return userInfo.getFollow() != 0;
    }

    @Override
    public void showPersonInfo(ForumPersonInfoBean.DataBean userInfo, boolean isFirst) {
        // Supplies an empty count bean so the count reads below have an object to call.
        if (userInfo.getCount() == null) {
            userInfo.setCount(new ForumPersonInfoBean.DataBean.CountBean());
        }
        this.userInfo = userInfo;
        // The signed-in user's own details are stored in the user data manager; for other users,
        // the follow buttons are updated instead.
        if (bUserSelf()) {
            UserDataManager.instance().setForumUserDataDetail(userInfo);
        } else {
            setAttentionView();
        }
        setNoneTextLabel(R.id.userNameView, userInfo.getUser().getName());
        setNoneTextLabel(R.id.userDescribeView, userInfo.getUser().getQianming());
        setNoneTextLabel(R.id.attentionCountView, userInfo.getCount().getFollows() + "");
        setNoneTextLabel(R.id.beAttentionCountView, userInfo.getCount().getPassiveFollows() + "");
        // Picks the plural string when zan is above 1 and the singular one for 0 or 1. Both
        // numbers pass through formatNumToThousand.
        setNoneTextLabel(R.id.commentDetailView, getString(userInfo.getCount().getZan() > 1 ? R.string.forum_mine_label_praises_and_collect : R.string.forum_mine_label_praise_and_collect, CommonUtils.formatNumToThousand(userInfo.getCount().getZan()), CommonUtils.formatNumToThousand(userInfo.getCount().getPassiveCollections())));
        if (!TextUtils.isEmpty(userInfo.getUser().getShopUrl())) {
            setNoneTextLabel(R.id.personStatusDetailView, userInfo.getUser().getShopUrl() + "");
        } else {
            setNoneTextLabel(R.id.personStatusDetailView, getString(R.string.forum_setting_tips_no_personal_website));
        }
        if (TextUtils.isEmpty(userInfo.getUser().getRemark())) {
            setNoneTextLabel(R.id.personRemarkView, getString(R.string.forum_mine_show));
        } else {
            setNoneTextLabel(R.id.personRemarkView, userInfo.getUser().getRemark());
        }
        personHeadImageView.update(userInfo.getUser().getImg(), userInfo.getUser().getName());
        // Tab titles come in the order answers, articles, questions, collections. This order must
        // match the position-to-type mapping in onTabSelectRefresh and initTypeView.
        String[] listsFlow = new String[]{
                getString(userInfo.getCount().getAnswers() > 1 ? R.string.forum_mine_tab_answer : R.string.forum_mine_tab_answer2) + LocalDataUtils.getTabTitleCountLabel(userInfo.getCount().getAnswers()),
                getString(userInfo.getCount().getArticles() > 1 ? R.string.forum_mine_tab_article : R.string.forum_mine_tab_article2) + LocalDataUtils.getTabTitleCountLabel(userInfo.getCount().getArticles()),
                getString(userInfo.getCount().getQuestions() > 1 ? R.string.forum_mine_tab_ask : R.string.forum_mine_tab_ask2) + LocalDataUtils.getTabTitleCountLabel(userInfo.getCount().getQuestions()),
                getString(R.string.forum_mine_tab_collect) + LocalDataUtils.getTabTitleCountLabel(userInfo.getCount().getCollections()),
        };
        // Tabs are built only for first loads, which come from onResume. That build also triggers
        // a list refresh.
        if (isFirst) {
            initTypeView(listsFlow);
        }
    }

    private void setAttentionView() {
        if (!bAttention()) {
            addAttentionView.setVisibility(View.VISIBLE);
            alreadyAttentionView.setVisibility(View.GONE);
        } else {
            addAttentionView.setVisibility(View.GONE);
            alreadyAttentionView.setVisibility(View.VISIBLE);
        }
    }

    private void initTypeView(String[] titles) {
        if (headerVisiable) {
            // The floating row mirrors the inline row. A selection here moves the other row
            // without firing its listener, so only one refresh runs.
            flowTabViewHelper = TabViewHelper.getInstance(flowTabLayout).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                @Override
                public void onSelectItem(int position) {
                    tabViewHelper.scrollToPositionWithNoListener(position);
                    onTabSelectRefresh(position);
                }
            }).setTabString(titles);
            flowTabViewHelper.build();
        }
        tabViewHelper = TabViewHelper.getInstance(tabLayout).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                // The inline row does the same for the floating row, but only when the floating
                // row exists.
                if (headerVisiable) flowTabViewHelper.scrollToPositionWithNoListener(position);
                onTabSelectRefresh(position);
            }
        }).setTabString(titles);
        tabViewHelper.build();
        if (selectType != 0) {
            int ipos = 0;
            // Maps the type code back to a tab position (3 to 0, 1 to 1, 2 to 2, 4 to 3), the
            // inverse of onTabSelectRefresh, so the previously chosen tab stays selected after a
            // rebuild.
            switch (selectType) {
                case 1:
                    ipos = 1;
                    break;
                case 2:
                    ipos = 2;
                    break;
                case 3:
                    ipos = 0;
                    break;
                case 4:
                    ipos = 3;
                    break;
            }
            if (tabViewHelper != null) tabViewHelper.scrollToPositionWithNoListener(ipos);
            if (headerVisiable) flowTabViewHelper.scrollToPositionWithNoListener(ipos);
        }
        initTypeViews();
        switchView.setOnClickCheckedListener(new SwitchView.onClickCheckedListener() {
            @Override
            public void onClick() {
                // A checked switch sets collect type 2 and an unchecked one sets type 1, followed
                // by a forced refresh of the list.
                mPresenter.setCollectType(switchView.isChecked() ? 2 : 1);
                autoEnforceRefresh();
            }
        });
        // Loads the list for the current type once the tabs exist.
        getReFreshData();
    }

    public void onTabSelectRefresh(int position) {
        // Positions outside 0 to 3 keep the previous type.
        switch (position) {
            case 0:
                selectType = 3;
                break;
            case 1:
                selectType = 1;
                break;
            case 2:
                selectType = 2;
                break;
            case 3:
                selectType = 4;
                break;
        }
        // Delete buttons are only for the signed-in user's own rows, and never on the collections
        // tab.
        if (bUserSelf()) {
            forumListAdapter.setbShowDeleteButton(selectType != 4);
        }
        forumListAdapter.setTabType(selectType);
        initTypeViews();
        // Clears the previous tab's empty view before the new request returns.
        hideEmptyView();
        getReFreshData();
    }

    @OnClick({R.id.alreadyAttentionView, R.id.addAttentionView})
    public void onAttention() {
        // Does nothing before the profile loads or on the user's own page. Otherwise it requests
        // the opposite of the current follow state.
        if (userInfo == null || bUserSelf()) return;
        mPresenter.attentionPerson(userInfo.getUser().getId(), !bAttention());
    }

    @Override
    public void showAttentionChangedSucceedView(boolean isAttention) {
        // Flips the local follow flag after the presenter reports success, then shows the matching
        // button.
        userInfo.setFollow(
                bAttention() ? 0 : 1
        );
        setAttentionView();
    }
}
