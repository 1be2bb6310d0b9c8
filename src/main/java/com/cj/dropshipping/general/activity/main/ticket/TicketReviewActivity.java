/*
 * Shows the review screen for one ticket, passed in through the intent. If the ticket has no
 * estimate yet, the user picks one of three levels, types a message and submits it. If it already
 * has an estimate, the screen is read-only and the saved level is highlighted. selectPosition is
 * the state shared by the three level layouts, the submit handler and the lookup of a saved
 * estimate. Submission goes through the presenter, and on success showReviewSucceedView updates
 * the ticket, rebuilds the views into the read-only state and broadcasts the ticket as a sticky
 * EventBus event.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketReviewContract;
import com.cj.dropshipping.general.mvp.presenter.main.ticket.TicketReviewAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class TicketReviewActivity extends BaseActivity<TicketReviewAppPresenter> implements  TicketReviewContract.View {

    private TicketListBean.ResultBean.IssuesBean ticketInfo;

    /**
     * The order matters: indexes 0, 1 and 2 match onGoodLayout, onAverageLayout and onPoorLayout
     * in both initViews and onPickReviewLevel, and the chosen string is what gets posted as the
     * estimate.
     */
    private final String[] REVIEW_LEVEL_ARRAY = {"非常好", "一般", "不好"};

    /**
     * -1 means no level is chosen; onSubmitReview refuses to post until this is in 0..2.
     */
    private int selectPosition = -1;

    @BindView(R.id.onGoodLayout)
    LinearLayout onGoodLayout;

    @BindView(R.id.onAverageLayout)
    LinearLayout onAverageLayout;

    @BindView(R.id.onPoorLayout)
    LinearLayout onPoorLayout;

    @BindView(R.id.enterView)
    TextView enterView;

    @BindView(R.id.messageInputView)
    EditText messageInputView;


    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_review;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_review));
        // Without a ticket there is nothing to show or submit, so the screen closes before
        // initViews, which dereferences ticketInfo.
        ticketInfo = (TicketListBean.ResultBean.IssuesBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        if (ticketInfo == null) {
            finish();
            return;
        }
        initViews();
    }

    /**
     * Runs on first load and again after a successful submit, so it dims every level to 40%
     * opacity before restoring the one that applies.
     */
    private void initViews() {
        if (TextUtils.isEmpty(ticketInfo.getEstimate())) {
            setNormalTitle(getString(R.string.label_review));
        } else {
            setNormalTitle(getString(R.string.label_reviewed));
        }

        onGoodLayout.setAlpha(0.4f);
        onAverageLayout.setAlpha(0.4f);
        onPoorLayout.setAlpha(0.4f);

        // In the read-only branch the saved estimate is matched against the labels by text. For
        // example, an estimate equal to the second label sets selectPosition to 1 and brightens
        // onAverageLayout. An estimate that matches no label leaves selectPosition unchanged, so
        // nothing is highlighted while it is -1.
        if (bAccees()) {
            enterView.setVisibility(View.GONE);
            setNoneTextLabel(messageInputView, ticketInfo.getEstimateExplain());
            messageInputView.setFocusableInTouchMode(false);
            for (int i = 0; i < REVIEW_LEVEL_ARRAY.length; i++) {
                if (TextUtils.equals(REVIEW_LEVEL_ARRAY[i], ticketInfo.getEstimate())) {
                    selectPosition = i;
                }
            }

            if (selectPosition > -1 && selectPosition < REVIEW_LEVEL_ARRAY.length) {
                switch (selectPosition) {
                    case 0:
                        onGoodLayout.setAlpha(1f);
                        break;
                    case 1:
                        onAverageLayout.setAlpha(1f);
                        break;
                    case 2:
                        onPoorLayout.setAlpha(1f);
                        break;
                }
            }
        } else {
            enterView.setVisibility(View.VISIBLE);
            messageInputView.setFocusableInTouchMode(true);
        }
    }

    /**
     * True once the ticket carries a non-empty estimate; it selects the read-only layout and makes
     * level clicks do nothing.
     */
    private boolean bAccees() {
        return !TextUtils.isEmpty(ticketInfo.getEstimate());
    }

    @OnClick(R.id.enterView)
    public void onSubmitReview() {
        // The text is read before the keyboard is hidden; an empty message is still posted, and
        // only a chosen level is required.
        String msg = messageInputView.getText().toString();
        CommonUtils.hideInput(messageInputView);
        if (selectPosition > -1 && selectPosition < REVIEW_LEVEL_ARRAY.length) {
            mPresenter.postReview(REVIEW_LEVEL_ARRAY[selectPosition], msg, ticketInfo.getID());
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_please_choose_your_review_first_and_confirm));
        }

    }

    @OnClick({R.id.onGoodLayout, R.id.onAverageLayout, R.id.onPoorLayout})
    public void onPickReviewLevel(View view) {
        // The level can't be changed once an estimate exists.
        if (bAccees()) {
            return;
        }
        onGoodLayout.setAlpha(0.4f);
        onAverageLayout.setAlpha(0.4f);
        onPoorLayout.setAlpha(0.4f);
        switch (view.getId()) {
            case R.id.onGoodLayout:
                selectPosition = 0;
                onGoodLayout.setAlpha(1f);
                break;
            case R.id.onAverageLayout:
                selectPosition = 1;
                onAverageLayout.setAlpha(1f);
                break;
            case R.id.onPoorLayout:
                selectPosition = 2;
                onPoorLayout.setAlpha(1f);
                break;
        }
    }


    /**
     * The ticket travels as a Serializable extra and is read back under the same key in
     * initEventAndData.
     */
    public static void startActivityInstance(Activity activity, TicketListBean.ResultBean.IssuesBean ticketInfo) {
        activity.startActivity(new Intent(activity, TicketReviewActivity.class)
                .putExtra(START_ACTIVITY_INTENT, ticketInfo));
    }

    @Override
    public void showReviewSucceedView(String estimate, String estimateExplain) {
        this.ticketInfo.setEstimate(estimate);
        this.ticketInfo.setEstimateExplain(estimateExplain);
        initViews();
        // postSticky keeps this ticket in EventBus, so subscribers that register later still
        // receive the updated review.
        EventBus.getDefault().postSticky(this.ticketInfo);
    }
}
