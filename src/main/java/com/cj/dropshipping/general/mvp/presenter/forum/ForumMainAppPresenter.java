package com.cj.dropshipping.general.mvp.presenter.forum;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumLoginInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.MineAttentionTopicListBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.dialog.ForumTopicSelectDialog;
import com.cj.dropshipping.general.mvp.contract.forum.ForumMainContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Presenter of the forum feed: the paged post list (all, followed or one topic), like, collect
 * and follow on a post, the user's followed topics shown as tabs, and editing them in
 * ForumTopicSelectDialog.
 */
public class ForumMainAppPresenter extends BaseAppPresenter<ForumMainContract.View> implements ForumMainContract.Presenter {
    /**
     * The list request in flight; a newer one replaces it so a late page cannot land on a refresh.
     */
    private Disposable lastGetDataRequest;
    /**
     * A page shorter than this marks the end of the list.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number, raised before a load-more and rolled back when it fails.
     */
    private int nowCurrent = 1;

    /**
     * Topics the user follows, all topics, and the ones not followed. Never null.
     */
    private List<ForumTopicBean.DataBean> localMineTopicList = new ArrayList<>();
    private List<ForumTopicBean.DataBean> localAllTopicList = new ArrayList<>();
    private List<ForumTopicBean.DataBean> unAttentionTopicList = new ArrayList<>();
    /**
     * Set when a topic was added or removed while the topic dialog was open.
     */
    private boolean bMineTopicChanged = false;

    @Override
    public void getReFreshData(String searchContent, String topic_id) {
        nowCurrent = 1;
        getDataList(searchContent, topic_id);
    }

    @Override
    public void getLoadMoreData(String searchContent, String topic_id) {
        nowCurrent++;
        getDataList(searchContent, topic_id);
    }

    /**
     * searchContent is the search keyword, sent as "title"; topic_id selects the feed ("-1" all
     * posts, a topic id, or for guests the ids already loaded).
     */
    @Override
    public void getDataList(String searchContent, String topic_id) {
        if (lastGetDataRequest != null) {
            deleteSubscribe(lastGetDataRequest);
        }
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("title", searchContent == null ? "" : searchContent)
                .addParam("topicId", topic_id == null ? "" : topic_id)
                .addParam("pageNum", String.valueOf(nowCurrent))
                .addParam("pageSize", String.valueOf(PAGE_SIZE));

        lastGetDataRequest = getModel().postForumTopicContentList(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumAttentionTopicContentListBean>(mView, true) {
                    @Override
                    public void onNext(ForumAttentionTopicContentListBean bean) {
                        super.onNext(bean);
                        if (bean.bResponseSuccess() && bean.getData() != null) {
                            List<ForumAttentionTopicContentListBean.DataBean.ListBean> list = bean.getData().getList();
                            if (list == null || list.size() == 0) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showNoMoreData();
                                }
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(list);
                                } else {
                                    mView.showLoadMoreData(list);
                                }
                                if (list.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                        mView.getDataFinish();
                    }
                });
        addSubscribe(lastGetDataRequest);
    }

    /**
     * Reloads one post (after returning from its detail screen) and hands it to the view.
     */
    public void refreshSingleItemData(String id) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("id", id);
        addSubscribe(getModel().postSingleForumData(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumAttentionTopicContentListBean>(mView, false) {
                    @Override
                    public void onNext(ForumAttentionTopicContentListBean bean) {
                        super.onNext(bean);
                        if (bean.bResponseSuccess() && bean.getData() != null
                                && bean.getData().getList() != null && bean.getData().getList().size() > 0
                                && bean.getData().getList().get(0) != null) {
                            mView.updateSingleForum(bean.getData().getList().get(0));
                        }
                    }
                }));
    }

    public void praiseArticle(int position, String articleId, int type, boolean isPraise) {
        addSubscribe(ArticleFunctionPresenterUtil.praiseArticle(getModel(), articleId, type, isPraise, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean praise) {
                        mView.showSuccPraise(position, praise);
                    }

                    @Override
                    public void showFailed(Boolean info) {
                    }
                }));
    }

    public void collectArticle(int position, String articleId, boolean isCollect) {
        addSubscribe(ArticleFunctionPresenterUtil.collectArticle(getModel(), articleId, isCollect, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean collect) {
                        mView.showSuccCollect(position, collect);
                    }

                    @Override
                    public void showFailed(Boolean info) {
                    }
                }));
    }

    public void followArticle(int position, String articleId, boolean isFollow) {
        addSubscribe(ArticleFunctionPresenterUtil.followArticle(getModel(), articleId, isFollow, mView,
                new ArticleFunctionPresenterUtil.OnFunctionListener<Boolean>() {
                    @Override
                    public void showSucc(Boolean follow) {
                        mView.showSuccFollow(position, isFollow);
                    }

                    @Override
                    public void showFailed(Boolean info) {
                    }
                }));
    }

    /**
     * Asks the server whether the signed-in user has a forum account that follows topics. On
     * success the forum info is kept and the followed topics are loaded as tabs; status 607 (no
     * followed topics yet) sends the user to the topic guide; any other status leaves the forum.
     */
    public void judgeTopicFollow() {
        mView.showLoading();
        addSubscribe(getModel().judgeTopicFollow()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumLoginInfoBean>(mView) {
                    @Override
                    public void onNext(ForumLoginInfoBean forumLoginInfoBean) {
                        super.onNext(forumLoginInfoBean);
                        mView.hideLoading();
                        if (forumLoginInfoBean.bResponseSuccess() && forumLoginInfoBean.getData() != null) {
                            UserDataManager.instance().setForumLoginInfoBean(forumLoginInfoBean.getData());
                            mView.showJudeTopicFollow();
                            getMineAttentionTopic(false);
                        } else if (forumLoginInfoBean.getStatusCode() == 607) {
                            //没有关注
                            mView.showTopicAttentionView();
                        } else {
                            toastErrorMsg(R.string.toast_request_error);
                            mView.showErrorBreakView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * The same check as judgeTopicFollow without loading, tabs or error messages: it only keeps
     * the forum info and sends a user with no followed topics to the topic guide.
     */
    public void judgeTopicFollowSilence() {
        addSubscribe(getModel().judgeTopicFollow()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ForumLoginInfoBean>(mView, false) {
                    @Override
                    public void onNext(ForumLoginInfoBean forumLoginInfoBean) {
                        super.onNext(forumLoginInfoBean);
                        if (forumLoginInfoBean.bResponseSuccess() && forumLoginInfoBean.getData() != null) {
                            UserDataManager.instance().setForumLoginInfoBean(forumLoginInfoBean.getData());
                        } else if (forumLoginInfoBean.getStatusCode() == 607) {
                            mView.showTopicAttentionView();
                        }
                    }
                }));
    }

    /**
     * Loads the followed topics and then all topics, keeping both and the unfollowed rest for the
     * topic dialog. With bOnlyLocal false the followed topics are also shown as tabs (no followed
     * topic sends the user to the topic guide).
     */
    public void getMineAttentionTopic(boolean bOnlyLocal) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        addSubscribe(getModel().postMineAttentionTopicList(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineAttentionTopicListBean>(mView, false) {
                    @Override
                    public void onNext(MineAttentionTopicListBean bean) {
                        super.onNext(bean);
                        if (!bean.bResponseSuccess()) {
                            return;
                        }
                        localMineTopicList = new ArrayList<>();
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            for (ForumTopicBean.DataBean topic : bean.getData().getList()) {
                                if (topic != null) {
                                    localMineTopicList.add(topic);
                                }
                            }
                        }
                        updateUnAttentionTopicList();
                        if (!bOnlyLocal) {
                            showMineTopicArray();
                        }
                        getAllTopicList();
                    }
                }));
    }

    /**
     * All topics, one page of up to 500.
     */
    private void getAllTopicList() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("pageNum", "1")
                .addParam("pageSize", "500")
                .addParam("tpName", "");
        addSubscribe(getModel().postAllTopicList(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineAttentionTopicListBean>(mView, false) {
                    @Override
                    public void onNext(MineAttentionTopicListBean bean) {
                        super.onNext(bean);
                        if (bean.bResponseSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            localAllTopicList = new ArrayList<>();
                            for (ForumTopicBean.DataBean topic : bean.getData().getList()) {
                                if (topic != null) {
                                    localAllTopicList.add(topic);
                                }
                            }
                            updateUnAttentionTopicList();
                        }
                    }
                }));
    }

    /**
     * Unfollowed topics are all topics whose id is not among the followed ones.
     */
    private void updateUnAttentionTopicList() {
        List<ForumTopicBean.DataBean> list = new ArrayList<>();
        for (ForumTopicBean.DataBean topic : localAllTopicList) {
            if (indexOfTopic(localMineTopicList, topic.getId()) < 0) {
                list.add(topic);
            }
        }
        unAttentionTopicList = list;
    }

    private int indexOfTopic(List<ForumTopicBean.DataBean> list, String topicId) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), topicId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Followed topics as tab titles and ids; with none the user is sent to the topic guide.
     */
    private void showMineTopicArray() {
        if (localMineTopicList.size() == 0) {
            mView.showTopicAttentionView();
            return;
        }
        String[] titleArray = new String[localMineTopicList.size()];
        String[] idArray = new String[localMineTopicList.size()];
        for (int i = 0; i < localMineTopicList.size(); i++) {
            titleArray[i] = localMineTopicList.get(i).getTpName();
            idArray[i] = localMineTopicList.get(i).getId();
        }
        mView.showMineAttentionTopicArray(titleArray, idArray);
    }

    /**
     * Saves the followed topics (comma-joined ids) under the forum name.
     */
    public void editMineAttentionTopicList(String name, String topicIds) {
        mView.showLoading();
        addSubscribe(getModel().postEditMineAttentionTopicList(newEditTopicParams(name, topicIds))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showEditMineAttentionTopicListSucceedView();
                        } else {
                            toastErrorMsg(R.string.toast_request_error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Follows (isAdd) or unfollows one topic from the dialog: the followed list with that change
     * is saved, and only when the server accepts it are the local lists changed and the dialog
     * told to move the chip at position.
     */
    public void removeOrAddTopic(boolean isAdd, ForumTopicSelectDialog.TopicLabelBean item, int position) {
        if (item == null) {
            return;
        }
        String topicIds = "";
        for (ForumTopicBean.DataBean topic : localMineTopicList) {
            if (!isAdd && TextUtils.equals(topic.getId(), item.getTopicId())) {
                continue;
            }
            topicIds = TextUtils.isEmpty(topicIds) ? topic.getId() : topicIds + "," + topic.getId();
        }
        if (isAdd) {
            topicIds = TextUtils.isEmpty(topicIds) ? item.getTopicId() : topicIds + "," + item.getTopicId();
        }
        mView.showTopicSelectDialogLoading();
        addSubscribe(getModel().postEditMineAttentionTopicList(newEditTopicParams(UserDataManager.instance().getForumLoginInfoBean().getName(), topicIds))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideTopicSelectDialogLoading();
                        if (response.bResponseSuccess()) {
                            moveLocalTopic(isAdd, item.getTopicId());
                            bMineTopicChanged = true;
                            mView.showResultSelectTopicDailog(isAdd, item, position);
                        } else {
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideTopicSelectDialogLoading();
                    }
                }));
    }

    private StringKeyValueHashMap newEditTopicParams(String name, String topicIds) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("name", name == null ? "" : name)
                .addParam("topicIds", topicIds == null ? "" : topicIds);
        return params;
    }

    /**
     * Moves the topic between the followed and unfollowed lists; an added topic goes to the end.
     */
    private void moveLocalTopic(boolean isAdd, String topicId) {
        if (isAdd) {
            int index = indexOfTopic(unAttentionTopicList, topicId);
            if (index >= 0) {
                localMineTopicList.add(unAttentionTopicList.remove(index));
            }
        } else {
            int index = indexOfTopic(localMineTopicList, topicId);
            if (index >= 0) {
                unAttentionTopicList.add(localMineTopicList.remove(index));
            }
        }
    }

    /**
     * Called when the topic dialog opens; changes are counted from here.
     */
    public void initChangedStatus() {
        bMineTopicChanged = false;
    }

    /**
     * Called when the topic dialog closes: if topics were added or removed, the tabs are rebuilt
     * from the followed topics (which refreshes the list).
     */
    public void changedMineTopicArray() {
        if (!bMineTopicChanged) {
            return;
        }
        bMineTopicChanged = false;
        showMineTopicArray();
    }

    public List<ForumTopicBean.DataBean> getLocalMineTopicList() {
        return localMineTopicList;
    }

    public List<ForumTopicBean.DataBean> getLocalAllTopicList() {
        return localAllTopicList;
    }

    public List<ForumTopicBean.DataBean> getUnAttentationTopicList() {
        return unAttentionTopicList;
    }
}
