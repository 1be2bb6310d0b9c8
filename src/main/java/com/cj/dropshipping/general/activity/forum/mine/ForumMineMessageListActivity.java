/*
 * Shows the signed-in user's forum notifications as a list that can be refreshed and paged.
 * Refresh and load-more requests go to ForumMineMessageListAppPresenter, which reports back
 * through the View methods with the total count, the unread count and the result of marking all
 * messages read. Tapping a row opens the item it refers to and marks that one message read, while
 * tapping the avatar in a row opens that user's profile. The adapter's beans hold each message's
 * read state, and every read update writes them and then redraws.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ForumMineMessageListAdapt;
import com.cj.dropshipping.dataCore.bean.message.NotifyMessageBean;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineMessageListBean;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumMineMessageListContract;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.ForumMineMessageListAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class ForumMineMessageListActivity extends BaseRefreshActivity<ForumMineMessageListAppPresenter>
        implements ForumMineMessageListContract.View {

    /**
     * Assigned only in getAdapt and read by the click handlers, so getAdapt must have run before
     * initEventAndData registers its listener.
     */
    private ForumMineMessageListAdapt forumMineMessageListAdapt;

    @BindView(R.id.messageCountView)
    TextView messageCountView;
    @BindView(R.id.markAllMessageReadStatusView)
    TextView markAllMessageReadStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_mine_message_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(R.string.forum_notification_center);
        autoRefresh();
        // Child clicks are separate from the row clicks handled in onItemClick, so tapping the
        // avatar opens the profile without opening the message or marking it read.
        forumMineMessageListAdapt.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.personHeadView) {
                ForumMineActivity.startActivityInstance(ForumMineMessageListActivity.this, forumMineMessageListAdapt.getItem(position).getUserId());
            }
        });
        setEmptyTextView(R.string.forum_notification_empty_no_notification);
        setEmptyImageView(R.mipmap.bg_forum_notification_no_notify);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ForumMineMessageListBean.DataBean.ListBean listBean = forumMineMessageListAdapt.getItem(position);
        // A null item ends the handler before anything is opened or marked.
        if (listBean == null) {
            return;
        }
        NotifyMessageBean.ForumInfoBean forumInfoBean = new NotifyMessageBean.ForumInfoBean();
        forumInfoBean.setUserId(listBean.getUserId());
        forumInfoBean.setOperationType(listBean.getOperationType());
        // operation types 3 and 7 point at a question, the others at a detail id
        if (listBean.getOperationType() == 3 || listBean.getOperationType() == 7) {
            // For example, a row with operation type 7 uses its question id, while a type 1 row
            // with detail id 42 becomes the string "42".
            forumInfoBean.setArticleId(listBean.getQuestionId());
        } else {
            forumInfoBean.setArticleId(String.valueOf(listBean.getDetailId()));
        }
        // The linked item opens whether or not the message was already read.
        startActivity(LocalDataUtils.getIntentForForumMessage(forumInfoBean, null));
        // Only rows whose readStatus is not 1 send a request. The bean is then set to 1 and its
        // row redrawn at once, without waiting for the presenter's reply.
        if (listBean.getReadStatus() != 1) {
            mPresenter.markSingleMessageReadStatus(listBean.getId());
            listBean.setReadStatus(1);
            forumMineMessageListAdapt.notifyItemChanged(position);
        }
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Each screen instance starts with an empty list, and the adapter is also stored in the
        // field the click handlers read.
        forumMineMessageListAdapt = new ForumMineMessageListAdapt(new ArrayList<>());
        return forumMineMessageListAdapt;
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, ForumMineMessageListActivity.class));
    }

    @Override
    public void showMessageCount(int totalSize) {
        // For a total of 12, the label reads "12 " followed by the notifs string. The mark-all
        // button becomes visible only once a count has arrived.
        messageCountView.setText(totalSize + " " + getString(R.string.label_notifs));
        markAllMessageReadStatusView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.markAllMessageReadStatusView)
    public void markAllMessageReadStatus() {
        mPresenter.markAllMessageReadStatus();
    }

    @Override
    public void showMarkAllMessageReadStatusSucceedView() {
        // Runs after the presenter reports success. Every loaded row is switched to read in place
        // and the whole list is redrawn, while rows not yet loaded are not touched here.
        for (ForumMineMessageListBean.DataBean.ListBean listBean : forumMineMessageListAdapt.getData()) {
            listBean.setReadStatus(1);
        }
        forumMineMessageListAdapt.notifyDataSetChanged();
    }

    @Override
    public void showNotReadMsgCount(int notReadMsgCount) {
        // A count above zero makes the mark-all button orange and clickable, while zero or a
        // negative count makes it gray and disabled.
        if (notReadMsgCount > 0) {
            markAllMessageReadStatusView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
            markAllMessageReadStatusView.setEnabled(true);
        } else {
            markAllMessageReadStatusView.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray));
            markAllMessageReadStatusView.setEnabled(false);
        }
    }
}
