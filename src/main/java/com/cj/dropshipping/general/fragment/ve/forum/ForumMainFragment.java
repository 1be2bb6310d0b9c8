/*
 * Shows the forum feed as a refreshable list with two header choices, all posts or followed
 * topics, where the second reveals a tab bar of the user's followed topics. reload() checks forum
 * login: a guest's refresh starts at once with an empty topic id, while a logged-in user's path
 * asks the presenter to judge topic follows, and showMineAttentionTopicArray later builds the tabs
 * and starts the refresh. Refresh and load-more pass searchContent and topicTypeId to the
 * presenter. Row buttons go to the presenter by their integer tag, and the success callbacks
 * update counts in place. An EventBus subscription, registered at init and removed in onDestroy,
 * triggers reload when forum status changes.
 */
package com.cj.dropshipping.general.fragment.ve.forum;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.ForumStatusChangeNeedReloadEvent;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ForumListAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.general.activity.forum.ArticleDetailActivity2;
import com.cj.dropshipping.general.activity.forum.ForumSendArticleActivity;
import com.cj.dropshipping.general.activity.forum.QuestionAnswerDetailActivity;
import com.cj.dropshipping.general.activity.forum.login.ForumLoginGuideActivity;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.dialog.ForumMemuDialog;
import com.cj.dropshipping.general.dialog.ForumTopicSelectDialog;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.forum.ForumMainContract;
import com.cj.dropshipping.general.mvp.presenter.forum.ArticleFunctionPresenterUtil;
import com.cj.dropshipping.general.mvp.presenter.forum.ForumMainAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.utils.DpPxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讨论区首页
 */
public class ForumMainFragment extends BaseRefreshFragment<ForumMainAppPresenter> implements ForumMainContract.View {

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.elitesTitleLayout)
    View elitesTitleLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.allTopicLayout)
    View allTopicLayout;
    @BindView(R.id.allTopicImageView)
    ImageView allTopicImageView;
    @BindView(R.id.allTopicLabelView)
    TextView allTopicLabelView;
    @BindView(R.id.tabParentLayout)
    RelativeLayout tabParentLayout;
    @BindView(R.id.editMineTopicView)
    View editMineTopicView;
    @BindView(R.id.followingTopicImageView)
    ImageView followingTopicImageView;
    @BindView(R.id.followingTopicLabelView)
    TextView followingTopicLabelView;
    /**
     * Id of the last item opened from the list; onParentViewResume re-fetches it once and then
     * clears it.
     */
    private String mineLastOperateId;
    private ForumListAdapter forumListAdapter;
    /**
     * 0 means the all-posts header is selected and 1 means following; it indexes
     * TITLE_TOPIC_ID_ARRAY.
     */
    private int selectTitleTopicSelectPosition = 0;
    private ForumTopicSelectDialog forumTopicSelectDialog;
    private TabViewHelper tabViewHelper;
    /**
     * Topic id sent with each refresh; set by the header choice, by the tab listener, or to "" for
     * guests in reload.
     */
    private String topicTypeId;
    private String searchContent = "";  //搜索关键字

    /**
     * Slot 0 is used for all posts; slot 1 starts as MINE_ATTENTION_ARTICLE_ID and is overwritten
     * with the first followed-tab id in showMineAttentionTopicArray.
     */
    String TITLE_TOPIC_ID_ARRAY[] = new String[]{
            "-1",
            MINE_ATTENTION_ARTICLE_ID,  //我关注的文章
    };

    public static final String MINE_ATTENTION_ARTICLE_ID = "-9999"; //标记我关注的帖子


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_main;
    }


    @Override
    protected void initEventAndData() {
        // initView dereferences forumListAdapter, which is only assigned in getAdapt, so the
        // adapter must exist before this point.
        super.initEventAndData();
        //注册EventBus
        EventBus.getDefault().register(this);
        initView();

        //默认选择全部
        onSelectTitleTopic(allTopicLayout);
    }


    private void initView() {
        if (getActivity() != null) {
            // Transparent 1dp dividers, including before the first and after the last row, plus
            // 12dp bottom padding that rows can scroll into since clipToPadding is off.
            DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin(getActivity(), 0, R.drawable.divider_transparent_x1dp);
            decoration.setDrawFirst(true);
            decoration.setDrawLast(true);
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            mRecyclerView.setPadding(0, 0, 0, DpPxUtils.dip2px(getActivity(), 12.0F));
            mRecyclerView.setClipToPadding(false);
        }
        forumListAdapter.setOnItemChildClickListener(this::onItemChildCLick);
        reload();
    }


    @OnClick({R.id.allTopicLayout, R.id.followingTopicLayout})
    public void onSelectTitleTopic(View view) {
        // Both branches recolor the two headers, but a refresh is forced only when the position
        // actually changes, so tapping the selected header again reloads nothing.
        if (view.getId() == R.id.allTopicLayout) {
            allTopicImageView.setImageResource(R.mipmap.ic_forum_title_topic_all_orange);
            allTopicLabelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_label_orange));
            followingTopicLabelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_label_gray));
            followingTopicImageView.setImageResource(R.mipmap.ic_forum_title_topic_flowing_gray);
            if (selectTitleTopicSelectPosition != 0) {
                selectTitleTopicSelectPosition = 0;
                // With a two-element array and positions 0 or 1 this check always passes.
                if (selectTitleTopicSelectPosition < TITLE_TOPIC_ID_ARRAY.length) {
                    topicTypeId = TITLE_TOPIC_ID_ARRAY[selectTitleTopicSelectPosition];
                }
                autoEnforceRefresh();
            }
        }
        if (view.getId() == R.id.followingTopicLayout) {
            allTopicImageView.setImageResource(R.mipmap.ic_forum_title_topic_all_gray);
            followingTopicImageView.setImageResource(R.mipmap.ic_forum_title_topic_flowing_orange);
            allTopicLabelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_label_gray));
            followingTopicLabelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_label_orange));
            if (selectTitleTopicSelectPosition != 1) {
                selectTitleTopicSelectPosition = 1;
                if (selectTitleTopicSelectPosition < TITLE_TOPIC_ID_ARRAY.length) {
                    topicTypeId = TITLE_TOPIC_ID_ARRAY[selectTitleTopicSelectPosition];
                }
                autoEnforceRefresh();
            }
        }
        // Runs for either click, so the tab bar is visible only while following is selected.
        if (selectTitleTopicSelectPosition == 0) {
            tabParentLayout.setVisibility(View.GONE);
        } else {
            tabParentLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 父类onResume方法
     */
    public void onParentViewResume() {
        if (mPresenter.getLocalMineTopicList() != null && mPresenter.getLocalMineTopicList().size() > 0) {
        }
        // refreshSingleItemData fetches the last opened item, and its result comes back through
        // updateSingleForum; clearing the id means each open is refreshed once.
        if (!TextUtils.isEmpty(mineLastOperateId)) {
            mPresenter.refreshSingleItemData(mineLastOperateId);
            mineLastOperateId = null;
        }

        //判断是否需要设置禁言
        if (!UserDataManager.instance().bUserForumLogin()) {
            // Guests stop here, so only forum-logged-in users get judgeTopicFollowSilence.
            return;
        } else {
            //判断状态
            mPresenter.judgeTopicFollowSilence();
        }

    }


    @Override
    protected void onViewResume() {
        super.onViewResume();
    }


    @Override
    public void showMessageCountView(int count) {
    }


    /***
     * 重新加载接口
     */
    @Override
    public void reload() {
        //显示普通状态
        showNormal();
        // The logged-in branch does not start a refresh itself; startReFresh for that path is
        // called from showMineAttentionTopicArray.
        if (UserDataManager.instance().bUserForumLogin()) {
            //已经登录,获取关注列表
            editMineTopicView.setVisibility(View.VISIBLE);
            elitesTitleLayout.setVisibility(View.VISIBLE);
            mPresenter.judgeTopicFollow();
        } else {
            //未登录，切换到全部
            editMineTopicView.setVisibility(View.GONE);
            elitesTitleLayout.setVisibility(View.GONE);
            tabParentLayout.setVisibility(View.GONE);
            // Guests always load with an empty topic id, whatever header was selected before.
            topicTypeId = "";
            startReFresh();
        }
    }


    public void onItemChildCLick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click needs forum login; isForumLogin decides this, and if it fails nothing
        // else runs.
        if (!ArticleFunctionPresenterUtil.isForumLogin(getActivity())) {
            return;
        }
        Object tag = view.getTag();
        switch (view.getId()) {
            // Author name and avatar open the author's profile from userId, while the other avatar
            // and the type label use ouserId; either is skipped when the id is empty.
            case R.id.authorNameView:
            case R.id.userImageView:
                if (getActivity() != null && forumListAdapter.getItem(position) != null
                        && !CommonUtils.strIsEmpty(forumListAdapter.getItem(position).getUserId())) {
                    ForumMineActivity.startActivityInstance(getActivity(), forumListAdapter.getItem(position).getUserId(), true);
                }
                break;
            case R.id.oUserImageView:
            case R.id.articleTypeView:
                if (getActivity() != null && forumListAdapter.getItem(position) != null
                        && !CommonUtils.strIsEmpty(forumListAdapter.getItem(position).getOuserId())) {
                    ForumMineActivity.startActivityInstance(getActivity(), forumListAdapter.getItem(position).getOuserId(), true);
                }
                break;
            case R.id.commentView:
            case R.id.supportView:
                // Comment and support buttons carry an Integer tag that picks the action, and a
                // tag of any other type is ignored.
                if (tag instanceof Integer) {
                    onItemClickFuncationByFlag((int) tag, position);
                }
                break;
        }
    }


    /**
     * 按条目功能标记处理点击
     */
    private void onItemClickFuncationByFlag(int type, int position) {
        ForumAttentionTopicContentListBean.DataBean.ListBean itemData = forumListAdapter.getItem(position);
        if (itemData == null) {
            return;
        }

        // Comment flag 86 opens the detail only for types 1 and 3, but mineLastOperateId is
        // recorded for any type so the row refreshes on return.
        int articleType = itemData.getArticleType();
        switch (type) {
            case 86:  //跳转评论
                if (articleType == 1) {
                    ArticleDetailActivity2.startInstanceActivityByArticle(getActivity(), itemData.getId());
                } else if (articleType == 3) {
                    ArticleDetailActivity2.startInstanceActivityByQuestion(getActivity(), null, itemData.getId());
                }
                mineLastOperateId = itemData.getId();
                break;
            case 263:  //收藏
                // Toggles pass the opposite of the current state: isCollection 1 sends false
                // (remove) and any other value sends true.
                mPresenter.collectArticle(position, itemData.getId(), itemData.getIsCollection() != 1);
                break;
            case 393:  //点赞
                mPresenter.praiseArticle(position, itemData.getId(), itemData.getArticleType(), itemData.getIsZan() != 1);
                break;
            case 687:  //关注
                mPresenter.followArticle(position, itemData.getId(), itemData.getIsFollow() != 1);
                break;
        }
    }

    /**
     * 点赞成功
     */
    @Override
    public void showSuccPraise(int position, boolean bPraise) {
        // Applied only after the presenter reports success. Example: zan 5 with bPraise true gives
        // isZan 1 and zan 6; the payload 393 matches the praise flag so only that part of the row
        // is rebound.
        ForumAttentionTopicContentListBean.DataBean.ListBean itemData = forumListAdapter.getItem(position);
        if (itemData != null) {
            itemData.setIsZan(bPraise ? 1 : 0);
            itemData.setZan(bPraise ? (itemData.getZan() + 1) : (itemData.getZan() - 1));
            forumListAdapter.notifyItemChanged(position, 393);
        }
    }


    /**
     * 收藏成功
     */
    @Override
    public void showSuccCollect(int position, boolean bCollect) {
        ForumAttentionTopicContentListBean.DataBean.ListBean itemData = forumListAdapter.getItem(position);
        if (itemData != null) {
            itemData.setIsCollection(bCollect ? 1 : 0);
            // Same pattern as praise: collections 4 with bCollect false gives isCollection 0 and
            // collections 3, rebound with payload 263.
            itemData.setCollections(bCollect ? (itemData.getCollections() + 1) : (itemData.getCollections() - 1));
            forumListAdapter.notifyItemChanged(position, 263);
        }
    }

    /**
     * 关注
     */
    @Override
    public void showSuccFollow(int position, boolean bFollow) {
        ForumAttentionTopicContentListBean.DataBean.ListBean itemData = forumListAdapter.getItem(position);
        if (itemData != null) {
            itemData.setIsFollow(bFollow ? 1 : 0);
            // Follow count moves by one in the direction of bFollow, rebound with payload 687.
            itemData.setFollows(bFollow ? (itemData.getFollows() + 1) : (itemData.getFollows() - 1));
            forumListAdapter.notifyItemChanged(position, 687);
        }
    }


    @Override
    public BaseQuickAdapter getAdapt() {
        // Each call builds a new empty adapter and replaces the field, so the field always points
        // at the adapter most recently handed out.
        forumListAdapter = new ForumListAdapter(new ArrayList<>());
        return forumListAdapter;
    }


    @Override
    public void showErrorBreakView() {
        // Assumes the host activity is MainActivity; any other host would throw ClassCastException
        // on this cast.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).goIndex();
        }
    }


    /**
     * 单个数据更新
     */
    @Override
    public void updateSingleForum(ForumAttentionTopicContentListBean.DataBean.ListBean itemData) {
        if (forumListAdapter != null) {
            // Linear scan by id that replaces only the first matching row; if no row matches, the
            // list is left unchanged.
            for (int i = 0; i < forumListAdapter.getData().size(); i++) {
                if (forumListAdapter.getItem(i).getId().equals(itemData.getId())) {
                    forumListAdapter.setData(i, itemData);
                    break;
                }
            }
        }
    }


    /**
     * 关闭Fragment时注销EventBus
     */
    @Override
    public void onDestroy() {
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // Unregistering before super keeps the event handler from calling reload on a fragment
        // that is being torn down.
        super.onDestroy();
    }


    /**
     * 进入文章详情/问题详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //判断是否登录
        if (!ArticleFunctionPresenterUtil.isForumLogin(getActivity())) {
            return;
        }
        ForumAttentionTopicContentListBean.DataBean.ListBean itemData = forumListAdapter.getItem(position);
        if (itemData != null) {
            // Type 1 opens the article detail, 2 the Q&A detail, and 3 the question form of
            // ArticleDetailActivity2; the id is recorded for any type.
            int articleType = itemData.getArticleType();
            switch (articleType) {
                case 1:
                    ArticleDetailActivity2.startInstanceActivityByArticle(getActivity(), itemData.getId());
                    break;
                case 2:
                    QuestionAnswerDetailActivity.startInstanceActivity(getActivity(), itemData.getId());
                    break;
                case 3:
                    ArticleDetailActivity2.startInstanceActivityByQuestion(getActivity(), null, itemData.getId());
                    break;
            }
            mineLastOperateId = itemData.getId();
        }
    }


    /**
     * 展示我的关注Tab
     */
    @Override
    public void showMineAttentionTopicArray(String[] titleArray, String arrayId[]) {
        //我的关注标签ID
        TITLE_TOPIC_ID_ARRAY[1] = arrayId[0];
        //如果选择我的关注需要加载当前关注列表
        if (selectTitleTopicSelectPosition == 0) {
            // Slot 1 was just set to arrayId[0], so following mode starts on the first tab's id;
            // arrayId must have at least one element or the assignment above throws.
            topicTypeId = TITLE_TOPIC_ID_ARRAY[0];
        } else {
            topicTypeId = TITLE_TOPIC_ID_ARRAY[1];
        }
        // The helper is built once, but tab strings and the listener are set again on every call.
        if (tabViewHelper == null) {
            tabViewHelper = TabViewHelper.getInstance(tabLayout);
            tabViewHelper.setTabIndicatorHeight(0);
            tabViewHelper.setSelectBackgroundResource(R.drawable.tab_select_light_orange);
            tabViewHelper.setUnSelectTextSize(16);
        }
        // Each tab position maps straight into arrayId, so titleArray and arrayId must be in the
        // same order.
        tabViewHelper.setOnTabSelectChangeListener(position -> {
            if (position < arrayId.length) {
                topicTypeId = arrayId[position];
            }
            autoEnforceRefresh();
        });
        tabViewHelper.setTabString(titleArray).build();
        // Posted so it runs after the tabs are laid out, and it skips the listener so selecting
        // tab 0 does not trigger a second refresh on top of the one below.
        tabLayout.post(() -> tabViewHelper.scrollToPositionWithNoListener(0));
        startReFresh();
    }


    /**
     * 编辑我的关注话题成功
     */
    @Override
    public void showEditMineAttentionTopicListSucceedView() {
        // A successful topic edit reruns the full login check and tab rebuild.
        reload();
    }

    @Override
    public void showJudeTopicFollow() {
    }

    /**
     * 显示没有关注标签
     */
    @Override
    public void showTopicAttentionView() {
        //没有关注标签，跳转标签选择界面
        ForumLoginGuideActivity.startActivityInstance(getActivity());
        ((MainActivity) getActivity()).goIndex();
    }


    /**
     * 开始重新刷新数据
     */
    public void startReFresh() {
        // Returns quietly if the refresh layout does not exist yet.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.scrollTo(0, 0);
        //刷新并设置可以加载更多数据
        mRefreshLayout.setNoMoreData(false);
        autoRefresh();
    }


    /**
     * True until the first refresh made while logged in; the forum status event sets it back to
     * true.
     */
    private boolean bFirst = true;

    /**
     * 刷新接口
     */
    @Override
    public void getReFreshData() {
        // Uses bUserLogin, not bUserForumLogin, to decide whether the followed-topic list is
        // fetched along with the first refresh.
        if (bFirst && UserDataManager.instance().bUserLogin()) {
            //重新刷新获取我关注的标签列表
            mPresenter.getMineAttentionTopic(true);
            bFirst = false;
        }
        mPresenter.getReFreshData(searchContent, topicTypeId);
    }


    /**
     * 加载更多接口
     */
    @Override
    public void getLoadMoreData() {
        // A local copy, so the guest override below never changes the field.
        String topicTypeId = this.topicTypeId;
        //游客登录状态
        if (!UserDataManager.instance().bUserForumLogin()) {
            // Guests send the ids of the rows already loaded, joined by commas, instead of a topic
            // id. Example: loaded ids a, b, c give "a,b,c", and an empty list sends "".
            topicTypeId = "";
            List<ForumAttentionTopicContentListBean.DataBean.ListBean> data = forumListAdapter.getData();
            for (ForumAttentionTopicContentListBean.DataBean.ListBean listBean : data) {
                if (TextUtils.isEmpty(topicTypeId)) {
                    topicTypeId = listBean.getId();
                } else {
                    topicTypeId += "," + listBean.getId();
                }
            }
        }
        mPresenter.getLoadMoreData(searchContent, topicTypeId);
    }

    @OnClick(R.id.addArticleView)
    public void onViewClick(View view) {
        // Guests go to the login screen instead of the post menu.
        if (UserDataManager.instance().bUserForumLogin()) {
            onAddArticle();
        } else {
            UserDataManager.instance().startLoginActivity(getActivity());
        }
    }

    public void onAddArticle() {
        new ForumMemuDialog(getActivity()).setSureListener(index -> {
            // Login is checked again when the menu item is chosen, because it may have changed
            // while the dialog was open. Index 0 passes 2 to the send screen and index 1 passes 1.
            if (!ArticleFunctionPresenterUtil.isForumLogin(getActivity())) {
                return;
            }
            switch (index) {
                case 0:
                    ForumSendArticleActivity.startInstanceActivity(getActivity(), null, 2);
                    break;
                case 1:
                    ForumSendArticleActivity.startInstanceActivity(getActivity(), null, 1);
                    break;
            }
        }).show();
    }


    /**
     * 编辑我的话题
     */
    @OnClick({R.id.editMineTopicView})
    public void onEditMineTopic() {
        // Does nothing for non-forum users.
        if (!UserDataManager.instance().bUserForumLogin()) {
            return;
        }

        // The dialog is created once and reused. Its height fills the space from the top of the
        // refresh layout down to the navigation bar; for example, screen 2000 minus top 300 minus
        // bar 120 gives 1580.
        if (forumTopicSelectDialog == null) {
            if (getContext() != null) {
                int[] loc = new int[2];
                getRefreshLayout().getLocationOnScreen(loc);
                int height = DpPxUtils.getScreenH(getContext()) - loc[1] - DpPxUtils.getBottomNavigationBarHeight(getContext());
                forumTopicSelectDialog = ForumTopicSelectDialog.newInstance(getContext(), height)
                        .setOnClickListener(new ForumTopicSelectDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick(List<ForumTopicSelectDialog.TopicLabelBean> list) {
                                // Joins the confirmed topic ids with commas; ids 3 and 7 give
                                // "3,7", and an empty selection sends "".
                                String topicIds = "";
                                for (ForumTopicSelectDialog.TopicLabelBean topicLabelBean : list) {
                                    if (TextUtils.isEmpty(topicIds)) {
                                        topicIds = "" + topicLabelBean.getTopicId();
                                    } else {
                                        topicIds += "," + topicLabelBean.getTopicId();
                                    }
                                }
                                mPresenter.editMineAttentionTopicList(UserDataManager.instance().getForumLoginInfoBean().getName(), topicIds);
                            }

                            @Override
                            public void onRemoveTopicClick(int position, ForumTopicSelectDialog.TopicLabelBean item) {
                                // Single adds and removes go to the presenter at once; the result
                                // comes back through showResultSelectTopicDailog.
                                mPresenter.removeOrAddTopic(false, item, position);
                            }

                            @Override
                            public void onAddTopicClick(int position, ForumTopicSelectDialog.TopicLabelBean item) {
                                mPresenter.removeOrAddTopic(true, item, position);
                            }

                            @Override
                            public void onDismiss() {
                                // On dismiss the presenter is told to apply the changed topic
                                // list.
                                mPresenter.changedMineTopicArray();
                            }
                        });
            }
        }

        // Without the full topic list there is nothing to show, so the dialog stays closed.
        if (CommonUtils.listIsEmpty(mPresenter.getLocalAllTopicList())) {
            return;
        }

        forumTopicSelectDialog.setTopicData(mPresenter.getLocalMineTopicList(), mPresenter.getLocalAllTopicList(), mPresenter.getUnAttentationTopicList()).showDialog();
        // Change tracking is reset right after the dialog opens, so it records only edits from
        // this session.
        mPresenter.initChangedStatus();
    }


    @Override
    public void showTopicSelectDialogLoading() {
        // The loading calls are ignored if the dialog was never created.
        if (forumTopicSelectDialog != null) {
            forumTopicSelectDialog.showLoading();
        }
    }

    @Override
    public void hideTopicSelectDialogLoading() {
        if (forumTopicSelectDialog != null) {
            forumTopicSelectDialog.hideLoading();
        }
    }


    @Override
    public void showResultSelectTopicDailog(boolean isAdd, ForumTopicSelectDialog.TopicLabelBean item, int position) {
        if (forumTopicSelectDialog != null) {
            // Hands the presenter's result back to the dialog so it can update its lists.
            forumTopicSelectDialog.removeOrAddCallbackSucc(isAdd, item, position);
        }
    }

    /**
     * 论坛状态变化时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForumStatusChangeNeedReloadEvent event) {
        // Removing the sticky copy keeps EventBus from delivering the same event again to later
        // sticky subscribers.
        EventBus.getDefault().removeStickyEvent(event);
        reload();
        // Makes the next logged-in refresh fetch the followed-topic list again.
        bFirst = true;
    }


    public void setSearchContent(String searchContent) {
        // Only stores the keyword; it takes effect on the next refresh or load-more, which both
        // send it.
        this.searchContent = searchContent;
    }

    public void onSlideToTop() {
        // Guarded because the bound view may not exist yet when the host calls this.
        if (nestedScrollView != null) {
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }


}
