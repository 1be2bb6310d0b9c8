/*
 * Displays one ticket's message history and the actions its status allows: close, finish, reply
 * and review. The ticket arrives as a serializable intent extra from startActivityInstance. Its ID
 * drives every presenter call, and each resume reloads the history, which then re-runs
 * refreshViews to rebuild the button set. Close and finish each ask for confirmation in a dialog
 * that is built once and reused. While the activity lives it subscribes to sticky EventBus events
 * that update the review label or trigger a reload after the ticket changes on another screen.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.TicketDetailAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.ticket.TicketDetailAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketDetailActivity extends BaseWithErrorViewActivity<TicketDetailAppPresenter> implements TicketDetailContract.View {

    /**
     * Status codes compared against getSTATUS in refreshViews. Any other value matches no case and
     * leaves all four buttons hidden.
     */
    public static final int TICKET_STATUS_CLOSE = 0;//关闭状态
    public static final int TICKET_STATUS_AWAIT_CJ = 1;//等待cj回复
    public static final int TICKET_STATUS_AWAIT_CUSTOM = 2;//等待用户回复
    public static final int TICKET_STATUS_COMPLETE = 3;//完成
    public static final int TICKET_STATUS_ON_HOLD = 4;//搁置状态
    public static final int TICKET_STATUS_EXPIRED = 5;//过期状态

    /**
     * onEvent overwrites the estimate fields in place. The status that refreshViews reads comes
     * only from the intent.
     */
    private TicketListBean.ResultBean.IssuesBean ticketInfo;
    private TicketDetailAdapter ticketDetailAdapter;
    private NormalRemindDialog closeTicketDialog;
    private NormalRemindDialog finishTicketDialog;

    @BindView(R.id.chatHistoryRecyclerView)
    RecyclerView chatHistoryRecyclerView;
    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.finishView)
    TextView finishView;
    @BindView(R.id.replyView)
    TextView replyView;
    @BindView(R.id.reviewView)
    TextView reviewView;

    @Override
    protected void initEventAndData() {
        ticketInfo = (TicketListBean.ResultBean.IssuesBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);

        // A ticket without an ID cannot be loaded, so the screen closes before the base setup and
        // EventBus registration run.
        if (TextUtils.isEmpty(ticketInfo.getID())) {
            finish();
            return;
        }

        super.initEventAndData();

        // Registering also delivers any sticky review or status-change events that were posted
        // before this screen opened.
        EventBus.getDefault().register(this);

        setTitle(getString(R.string.title_ticket_detail));
        initViews();
    }

    private void initViews() {
        setNoneTextLabel(enterView, getString(R.string.label_close));
        enterView.setTextColor(ContextCompat.getColor(this, R.color.text_label_black2));

        chatHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ticketDetailAdapter = new TicketDetailAdapter(new ArrayList<>());
        // The adapter starts empty, so the refreshViews call below keeps the review button hidden
        // until history loads. showTicketDetailView fills the adapter and runs refreshViews again.
        ticketDetailAdapter.bindToRecyclerView(chatHistoryRecyclerView);

        refreshViews();
    }

    /**
     * 根据状态刷新界面
     */
    private void refreshViews() {
        // The label reflects whether an estimate exists; visibility is decided separately below.
        if (TextUtils.isEmpty(ticketInfo.getEstimate())) {
            reviewView.setText(getString(R.string.label_review));
        } else {
            reviewView.setText(getString(R.string.label_reviewed));
        }

        // Every button is hidden first, so a status change cannot leave a button from the previous
        // state showing.
        enterView.setVisibility(View.GONE);
        finishView.setVisibility(View.GONE);
        replyView.setVisibility(View.GONE);
        reviewView.setVisibility(View.GONE);

        // Closed, complete and expired may offer review; both waiting states offer close, finish
        // and reply; on hold shows nothing. Example: status 2 shows enterView, finishView and
        // replyView, and reviewView stays hidden.
        switch (ticketInfo.getSTATUS()) {
            case TicketDetailActivity.TICKET_STATUS_CLOSE:
                showReviewView();
                break;
            case TicketDetailActivity.TICKET_STATUS_AWAIT_CJ://等待cj回复
                enterView.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.VISIBLE);
                replyView.setVisibility(View.VISIBLE);
                break;
            case TicketDetailActivity.TICKET_STATUS_AWAIT_CUSTOM://等待用户回复
                enterView.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.VISIBLE);
                replyView.setVisibility(View.VISIBLE);
                break;
            case TicketDetailActivity.TICKET_STATUS_COMPLETE://完成
                showReviewView();
                break;
            case TicketDetailActivity.TICKET_STATUS_ON_HOLD://搁置状态
                break;
            case TicketDetailActivity.TICKET_STATUS_EXPIRED://过期状态
                showReviewView();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up replies and status changes made on screens opened
        // from here. A signed-out user is sent away instead.
        if (UserDataManager.instance().bUserLogin()) {
            reload();
        } else {
            finish();
        }
    }

    @Override
    public void reload() {
        mPresenter.getTicketDetail(ticketInfo.getID());
    }

    /**
     * 根据当前是否有回复，判断显示评论按钮还是隐藏
     */
    private void showReviewView() {
        // Visible only if some history item has an operator ID that differs from the signed-in
        // user's ID. Example: operators [user, user, other] make it visible. An empty history, or
        // one written only by the user, keeps it hidden.
        boolean isExistReviewId = false;
        if (ticketDetailAdapter != null) {
            for (TicketDetailBean.ResultBean item : ticketDetailAdapter.getData()) {
                if (!TextUtils.equals(item.getOPERATORID(), UserDataManager.instance().getUserInfo().getId())) {
                    isExistReviewId = true;
                }
            }
        }

        if (isExistReviewId) {
            reviewView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.finishView)
    public void finishTicket() {
        // The dialog is built on the first tap and reused; confirming asks the presenter to finish
        // this ticket by its ID.
        if (finishTicketDialog == null) {
            finishTicketDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.label_are_you_sure_to_finished_this_ticket))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.finishTicket(ticketInfo.getID());
                        }
                    });
        }
        finishTicketDialog.show();
    }

    /**
     * 评论此单
     */
    @OnClick(R.id.reviewView)
    public void reviewTicket() {
        TicketReviewActivity.startActivityInstance(this, ticketInfo);//打开评论页面
    }

    /**
     * 评论后刷新评论按钮文字
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TicketListBean.ResultBean.IssuesBean tickerInfo) {
        if (tickerInfo != null) {//显示已评论后刷新界面
            // Only the two estimate fields are taken from the event. Removing the sticky event
            // stops it from being delivered again on a later registration.
            ticketInfo.setEstimate(tickerInfo.getEstimate());
            ticketInfo.setEstimateExplain(tickerInfo.getEstimateExplain());
            EventBus.getDefault().removeStickyEvent(tickerInfo);

            if (TextUtils.isEmpty(ticketInfo.getEstimate())) {
                reviewView.setText(getString(R.string.label_review));
            } else {
                reviewView.setText(getString(R.string.label_reviewed));
            }
        }
    }


    /**
     * 工单状态变更后重新加载
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NormalSingleEvent singleEvent) {
        // Other single events are ignored and stay sticky. This one triggers a full reload and is
        // then removed so it fires only once.
        if (singleEvent != null && TextUtils.equals(singleEvent.eventName, "SINGLE_EVENT_TICKET_STATUS_CHANGED")) {
            reload();

            EventBus.getDefault().removeStickyEvent(singleEvent);
        }
    }

    /**
     * 回复
     */
    @OnClick(R.id.replyView)
    public void onReply() {
        TickerReplyActivity.startActivityInstance(this, ticketInfo.getID());
    }

    @OnClick(R.id.enterView)
    public void closeTicket() {
        // Same lazy dialog pattern as finishTicket. showTicketCloseView ends the screen when the
        // presenter calls it.
        if (closeTicketDialog == null) {
            closeTicketDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.dialog_are_you_sure_close_ticket))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.closeTicket(ticketInfo.getID());
                        }
                    });
        }
        closeTicketDialog.show();
    }

    @Override
    public void showTicketDetailView(List<TicketDetailBean.ResultBean> ticketDetailItems) {
        // The history is replaced first and the buttons rebuilt afterwards, because showReviewView
        // reads the new history.
        ticketDetailAdapter.setNewData(ticketDetailItems);
        refreshViews();
    }

    @Override
    public void showTicketCloseView() {
        finish();
    }

    public static void startActivityInstance(Activity activity, TicketListBean.ResultBean.IssuesBean ticketInfo) {
        // Pairs with the getSerializableExtra read in initEventAndData under the same key.
        activity.startActivity(new Intent(activity, TicketDetailActivity.class).putExtra(START_ACTIVITY_INTENT, ticketInfo));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_detail;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the registration in initEventAndData.
        EventBus.getDefault().unregister(this);
    }
}
