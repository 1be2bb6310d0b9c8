/*
 * Forum settings hub: it shows the logged-in forum email and routes taps on its entries to the
 * password, notification, feedback and language screens, or to logout. Logout asks for
 * confirmation first. Confirming clears the stored user data, opens login and closes this screen.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.StatusBarUtils;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

public class ForumSettingMainActivity extends BaseCenterActivity {
    @BindView(R.id.tv_username)
    TextView tvUserName;

    public static void startActivityInstance(Activity activity){
        activity.startActivity(new Intent(activity, ForumSettingMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent as a side effect each time the layout id is
        // requested.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_forum_setting_main;
    }

    @Override
    protected void initEventAndData() {
        setTitle(R.string.label_setting);
        // The shown email is read from the stored forum login, the same source the password
        // screens fall back to.
        tvUserName.setText(UserDataManager.instance().getForumLoginInfoBean().getEmail());
    }

    @OnClick({2131297332, 2131297349, 2131297353, 2131297347, 2131297341, 2131297336, 2131296544})
    public void onClick(View v){
        // Dispatches on the clicked view's id; an id without a case does nothing.
        switch (v.getId()){
            case R.id.layout_password_management:
                // No email is passed, so the send-code screen uses the stored forum email.
                ForumPasswordSettingSendCapchaActivity.startActivityInstance(this);
                break;
            case R.id.layout_notification:
                ForumSettingNotificationActivity.startActivityInstance(this);
                break;
            case R.id.layout_feedback:
                ForumFeedbackActivity.startActivityInstance(this);
                break;
            case R.id.layout_language:
                ForumLanguageSettingActivity.startActivityInstance(this);
                break;
            case R.id.btn_logout:
                // Nothing is cleared unless the dialog's confirm is pressed.
                new NormalRemindDialog(ForumSettingMainActivity.this)
                        .initDialog(getString(R.string.label_do_you_want_to_log_out))
                        .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                // User data is cleared first, then login is opened and this screen
                                // finishes, so back does not return to the settings of the
                                // logged-out account.
                                UserDataManager.instance().clearUserInfo();
                                UserDataManager.instance().startLoginActivity(ForumSettingMainActivity.this);
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }
}
