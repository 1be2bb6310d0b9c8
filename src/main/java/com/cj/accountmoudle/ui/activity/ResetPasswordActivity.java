/*
 * Lets the user pick a new password after an emailed code has been verified, taking the email and
 * code as intent extras. A combineLatest stream over the two password fields validates each edit,
 * shows inline errors, and enables the submit button only when the password is valid and the
 * confirmation matches it. Submitting hands email, code and new password to
 * ResetPasswordAppPresenter; on success the screen closes and a sticky event announces the reset.
 */
package com.cj.accountmoudle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.ui.mvp.contract.ResetPasswordContract;
import com.cj.accountmoudle.ui.mvp.presnter.ResetPasswordAppPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

//重置密码
public class ResetPasswordActivity extends BaseActivity<ResetPasswordAppPresenter> implements ResetPasswordContract.View {

    /**
     * Extra keys shared between startActivityInstance and initEventAndData.
     */
    private static String START_ACTIVITY_INTENT_EMAIL = "START_ACTIVITY_INTENT_EMAIL";
    private static String START_ACTIVITY_INTENT_Auth_CODE = "START_ACTIVITY_INTENT_Auth_CODE";

    private Disposable pwdDisposable;
    TextInputEditText etPassword;
    TextInputLayout tilPassword;
    TextInputEditText etConfirmPassword;
    TextInputLayout tilConfirmPassword;
    TextView nextView;

    private String email;
    private String code;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle("");
        email = getIntent().getStringExtra(START_ACTIVITY_INTENT_EMAIL);
        code = getIntent().getStringExtra(START_ACTIVITY_INTENT_Auth_CODE);
        // Without both extras the screen closes before initViews, so the input streams are never
        // subscribed.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            finish();
            return;
        }
        initViews();

        // Guard against subscribing a second stream if this runs again while the first is alive.
        if (pwdDisposable == null) {
            //密码有效且两次输入一致时，提交按钮可用
            pwdDisposable = Observable.combineLatest(RxTextView.textChanges(etPassword).skipInitialValue().map(charSequence -> {
                String error = null;
                // Empty input skips validation: error stays null, the error line is hidden, and
                // the result is false.
                if (!CommonUtils.strIsEmpty(charSequence)) {
                    error = CommonUtils.newValiaPassword2(charSequence);
                }
                tilPassword.setErrorEnabled(!CommonUtils.strIsEmpty(error));
                tilPassword.setError(CommonUtils.strIsEmpty(error) ? null : error);
                // The validator's empty-string result means valid, while null or any message means
                // invalid, so the message is also what tilPassword displays.
                return error != null && error.equals("");//有效即为 ""
            }), RxTextView.textChanges(etConfirmPassword).skipInitialValue(), (isPasswordValid, charSequence) -> {
                boolean isConfirmPwdSameAsPassword = false;
                if (!CommonUtils.strIsEmpty(charSequence)) {
                    // Compares the confirmation against the trimmed password text, for example
                    // "abc1" against "abc1" matches and clears the error.
                    if (etPassword.getText() != null && charSequence.toString().equals(etPassword.getText().toString().trim())) {
                        isConfirmPwdSameAsPassword = true;
                        tilConfirmPassword.setErrorEnabled(false);
                        tilConfirmPassword.setError(null);
                    } else {
                        isConfirmPwdSameAsPassword = false;
                        tilConfirmPassword.setErrorEnabled(true);
                        tilConfirmPassword.setError(getString(R.string.suggest_register_pwd_not_same));
                    }
                } else {
                    // An empty confirmation shows no error but still keeps the button disabled.
                    isConfirmPwdSameAsPassword = false;
                    tilConfirmPassword.setErrorEnabled(false);
                    tilConfirmPassword.setError(null);
                }
                return isPasswordValid && isConfirmPwdSameAsPassword;
            }).subscribe(aBoolean -> nextView.setEnabled(aBoolean));
        }
    }

    private void initViews() {
        etPassword = findViewById(R.id.etPassword);
        tilPassword = findViewById(R.id.tilPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        tilConfirmPassword = findViewById(R.id.tilConfirmPassword);
        nextView = findViewById(R.id.nextView);
        nextView.setOnClickListener(this::onResetPassword);
    }


    public static void startActivityInstance(Context context, String email, String code) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class).putExtra(START_ACTIVITY_INTENT_EMAIL, email)
                .putExtra(START_ACTIVITY_INTENT_Auth_CODE, code));
    }

    public void onResetPassword(View view) {
        String newPassword = etPassword.getText() != null ? etPassword.getText().toString().trim() : "";
        // The email and code are the values checked in initEventAndData, not read from any field.
        mPresenter.resetPassword(email, code, newPassword);
    }

    @Override
    public void showResetPasswordSucceedView() {
        // The sticky post survives after this screen finishes, so a subscriber that registers
        // later still receives the reset-succeeded event.
        finish();
        EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_RESET_PASSWORD_SUCCEED"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the stream stops callbacks into the destroyed views.
        if (pwdDisposable != null && !pwdDisposable.isDisposed()) {
            pwdDisposable.dispose();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Blank messages are skipped instead of shown as an empty toast.
        if (!CommonUtils.strIsEmpty(msg)) {
            ToastHelper.normalRectBg(msg);
        }
    }

    @Override
    public void showErrorMsg(int msgId) {
        showErrorMsg(getString(msgId));
    }

    @Override
    protected void setDarkThemeStyle() {
        super.setDarkThemeStyle();
        // Uses the layouts found in initViews, so they must already be assigned when the theme is
        // applied.
        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilConfirmPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);

        tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilConfirmPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }
}
