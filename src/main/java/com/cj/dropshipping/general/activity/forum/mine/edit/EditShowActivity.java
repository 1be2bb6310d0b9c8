/*
 * Edits the forum remark shown on the user's profile. On start it loads the current remark from
 * UserDataManager into the input. It closes at once instead if the user is not logged into the
 * forum or has no full user info. Submitting sends the new text through editUserInfo under the
 * "remark" key, and on success the cached remark is replaced and the screen closes.
 */
package com.cj.dropshipping.general.activity.forum.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumEditUserInfoContract;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.ForumEditUserInfoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class EditShowActivity extends BaseActivity<ForumEditUserInfoAppPresenter>
        implements ForumEditUserInfoContract.View {

    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.inputView)
    EditText inputView;

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editshow;
    }

    /**
     * The remark loaded at start, which submitEdit compares against so that unchanged text is
     * refused.
     */
    private String elderValue;


    @Override
    protected void initEventAndData() {
        enterView.setVisibility(View.VISIBLE);
        setTitle(R.string.forum_mine_edit_show);
        // Closing here also keeps the remark read below from running without full user info.
        if (!UserDataManager.instance().bUserForumLogin() || UserDataManager.instance().getUserInfoFull() == null) {
            finish();
        } else {
            elderValue = UserDataManager.instance().getUserInfoFull().getForumRemark();
            if (!TextUtils.isEmpty(elderValue)) {
                inputView.setText(elderValue);
            }
        }
    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, EditShowActivity.class));
    }

    @OnClick(R.id.backView)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.enterView)
    public void submitEdit() {
        String value = inputView.getText().toString();
        // The unchanged check runs first. For example, if the stored remark is "hello" and the
        // input still reads "hello", the user gets the no-change warning. If elderValue is null,
        // this never matches and the empty check below decides.
        if (value.equals(elderValue)) {
            ToastHelper.warningWithicon(getString(R.string.forum_suggest_edit_profile_no_change));
            return;
        }
        if (TextUtils.isEmpty(value)) {
            ToastHelper.warningWithicon(getString(R.string.forum_suggest_edit_profile_input_not_empty));
            return;
        }
        // The keyboard is hidden after the request is sent, and the screen stays open until
        // showEditSucceedView runs.
        mPresenter.editUserInfo("remark", value);
        CommonUtils.hideInput(enterView);
    }

    @Override
    public void showEditSucceedView() {
        // The cache takes whatever the input holds at the moment success is reported.
        String value = inputView.getText().toString();
        UserDataManager.instance().getUserInfoFull().setForumRemark(value);
        finish();
    }
}
