/*
 * Shows the account security screen with a password-change entry and an MFA status toggle. Each
 * time the screen resumes it asks the presenter for the MFA status, and showMFCAuthStatus stores
 * that status in bMFCOpened and sets the toggle label. Tapping the toggle sends a logged-in user
 * whose email is not verified to email verification. Otherwise it opens AuthMFCActivity to link
 * MFA or, when MFA is already on, asks for confirmation before telling the presenter to close it.
 */
package com.cj.accountmoudle.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.mvp.contract.AccountSecurityContract;
import com.cj.accountmoudle.ui.mvp.presnter.AccountSecurityAppPresenter;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.view.StatusBarUtils;

@Route(path = "/account/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseWithErrorViewActivity<AccountSecurityAppPresenter> implements AccountSecurityContract.View {

    View changePasswordLayout;
    View mfaVerificationLayout;
    TextView mfaStatusView;
    /**
     * Holds the last status passed to showMFCAuthStatus, and onMFCAuth reads it to choose between
     * linking and disabling.
     */
    private boolean bMFCOpened = false;
    private NormalRemindDialog closeMFCDialog;


    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_account_security;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.account_title_acount_security));
        changePasswordLayout = findViewById(R.id.changePasswordLayout);
        mfaVerificationLayout = findViewById(R.id.mfaVerificationLayout);
        mfaStatusView = findViewById(R.id.mfaStatusView);
        changePasswordLayout.setOnClickListener(view -> ChangePasswordActivity.startActivityInstance(this));
        mfaStatusView.setOnClickListener(this::onMFCAuth);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only at creation, refreshes the status after returning from
        // AuthMFCActivity, which finishes itself once linking succeeds.
        reload();
    }

    @Override
    public void reload() {
        mPresenter.getMFCStatus();
    }

    @Override
    public void showMFCAuthStatus(String mfc_status) {//1表示绑定
        // With status "1" the label offers to disable, and any other value, including null, offers
        // to enable.
        mfaStatusView.setText(TextUtils.equals("1", mfc_status) ? getString(R.string.account_label_disable) : getString(R.string.account_label_enable));
        bMFCOpened = TextUtils.equals("1", mfc_status);
    }

    public void onMFCAuth(View view) {
        if (UserDataManager.instance().bUserLogin() && UserDataManager.instance().bNotVerifiedEmail()) {
            ARouter.getInstance().build("/account/VerifyEmailActivity").navigation();
        } else {
            if (bMFCOpened) {
                // The dialog is built once and reused on later taps, so its confirm listener is
                // attached only once.
                if (closeMFCDialog == null) {
                    closeMFCDialog = NormalRemindDialog.getInstance(this).initDialog("")
                            .setTileAndContent("Disable MFA Verification", "MFA verification will not be available for you. Are you sure to disable? Please re-link when you need it.")
                            .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                @Override
                                public void onConfirmClick() {
                                    mPresenter.closeMFCAuth("1");
                                }
                            });
                }
                closeMFCDialog.show();
            } else {
                AuthMFCActivity.startActivityInstance(this);
            }
        }
    }
}
