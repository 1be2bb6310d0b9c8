/*
 * Feedback screen where the user types a message and taps commit. A non-empty message goes to the
 * presenter, which answers through one of two callbacks. showFeedbackOK toasts and closes the
 * screen; showFeedbackFailed toasts and leaves the screen open with the text kept, so it can be
 * sent again.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumFeedbackContract;
import com.cj.dropshipping.general.mvp.presenter.forum.setting.ForumFeedbackAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class ForumFeedbackActivity extends BaseActivity<ForumFeedbackAppPresenter> implements ForumFeedbackContract.View {

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, before the layout id is returned for inflation.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_forum_feedback;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.forum_setting_user_feedback));
    }

    @OnClick(R.id.btn_commit)
    public void onCommitClick() {
        // Only a length of zero is rejected, so a message made only of spaces counts as non-empty
        // and is sent.
        if (et_feedback.getText().length() == 0) {
            ToastHelper.normal(getString(R.string.toast_no_message_to_feedback));
        } else {
            mPresenter.feedback(et_feedback.getText().toString());
        }
    }

    @Override
    public void showFeedbackOK() {
        ToastHelper.normal(getResources().getString(R.string.forum_feedback_ok));
        finish();
    }

    @Override
    public void showFeedbackFailed() {
        ToastHelper.normal(getResources().getString(R.string.forum_feedback_failed));
    }

    public static void startActivityInstance(Activity activity) {
        // SINGLE_TOP with CLEAR_TOP reuses an instance already in the task and drops the
        // activities above it, instead of stacking a second copy.
        activity.startActivity(new Intent(activity, ForumFeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
