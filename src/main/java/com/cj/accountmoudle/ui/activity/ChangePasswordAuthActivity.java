/*
 * Collects and confirms the new password for a change started in ChangePasswordActivity, using the
 * verified code passed in the intent. Two text streams are combined so the next view is enabled
 * only when the password passes validation and the confirmation matches it, and errors show on the
 * input layouts as the user types. Pressing next sends the code and trimmed password to the
 * presenter. On success the activity finishes and posts a sticky event so the code-entry screen
 * closes as well.
 */
package com.cj.accountmoudle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.ui.mvp.contract.ChangePasswordAuthContract;
import com.cj.accountmoudle.ui.mvp.presnter.ChangePasswordAuthAppPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordAuthActivity extends BaseActivity<ChangePasswordAuthAppPresenter> implements ChangePasswordAuthContract.View {

    TextInputEditText etPassword;
    TextInputLayout tilPassword;
    TextInputEditText etConfirmPassword;
    TextInputLayout tilConfirmPassword;
    private Disposable pwdDisposable;
    /**
     * Holds the verified code from the intent, which is required: the activity finishes when it is
     * missing or empty.
     */
    private String code;
    TextView nextView;

    /**
     * Intent extra key shared by startActivityInstance and initEventAndData.
     */
    private static String START_ACTIVITY_INTENT_Auth_CODE = "START_ACTIVITY_INTENT_Auth_CODE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password_auth;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.title_change_password));
        code = getIntent().getStringExtra(START_ACTIVITY_INTENT_Auth_CODE);
        if (TextUtils.isEmpty(code)) {
            finish();
            return;
        }
        initViews();

        if (pwdDisposable == null) {
            // combineLatest emits only after both fields have changed at least once, because each
            // stream skips its initial value, and until then nextView keeps whatever state the
            // layout gives it.
            pwdDisposable = Observable.combineLatest(
                    RxTextView.textChanges(etPassword).skipInitialValue().map(charSequence -> {
                        String errorString =
                                !CommonUtils.strIsEmpty(charSequence) ? CommonUtils.newValiaPassword(charSequence) : null;
                        tilPassword.setErrorEnabled(!CommonUtils.strIsEmpty(errorString));
                        tilPassword.setError(
                                !CommonUtils.strIsEmpty(errorString) ? errorString : null);
                        // The password counts as valid only when the validator returns exactly an
                        // empty string, and null or any message is invalid.
                        return errorString != null && errorString.equals("");
                    }),
                    RxTextView.textChanges(etConfirmPassword)
                            .skipInitialValue(), (isPasswordValid, charSequence) -> {
                        boolean isConfirmPwdSameAsPassword;
                        if (!CommonUtils.strIsEmpty(charSequence)) {
                            // The confirmation is compared with the trimmed password, and because
                            // the combiner also runs when the password changes, editing the
                            // password re-checks the latest confirmation.
                            if (etPassword.getText() != null && charSequence.toString().equals(etPassword.getText().toString().trim())) {
                                tilConfirmPassword.setErrorEnabled(false);
                                tilConfirmPassword.setError(null);
                                isConfirmPwdSameAsPassword = true;
                            } else {
                                tilConfirmPassword.setErrorEnabled(true);
                                tilConfirmPassword.setError(getString(R.string.suggest_register_pwd_not_same));
                                isConfirmPwdSameAsPassword = false;
                            }
                        } else {
                            // An empty confirmation shows no error but still keeps next disabled.
                            tilConfirmPassword.setErrorEnabled(false);
                            tilConfirmPassword.setError(null);
                            isConfirmPwdSameAsPassword = false;
                        }
                        return isPasswordValid && isConfirmPwdSameAsPassword;
                    }).subscribe(aBoolean -> {
                // For example, a valid password with a matching confirmation enables next, and
                // clearing the confirmation disables it again.
                nextView.setEnabled(aBoolean);
            });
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

    public static void startActivityInstance(Context context, String code) {
        Intent intent = new Intent(context, ChangePasswordAuthActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT_Auth_CODE, code);
        context.startActivity(intent);
    }

    public void onResetPassword(View view) {
        // A null Editable is sent as an empty string.
        String password = etPassword.getText() != null ? etPassword.getText().toString().trim() : "";
        mPresenter.resetPassword(code, password);
    }

    @Override
    public void showResetPasswordSucceedView() {
        finish();
        // The event is sticky, so it stays available until ChangePasswordActivity removes it on
        // receipt.
        EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_RESET_PASSWORD_SUCCEED"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the combined subscription so its callbacks no longer touch this activity's views.
        if (pwdDisposable != null && !pwdDisposable.isDisposed()) {
            pwdDisposable.dispose();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        if (!CommonUtils.strIsEmpty(msg)) {
            ToastHelper.normalRectBg(msg);
        }
    }

    @Override
    public void showErrorMsg(int msg_resource_id) {
        showErrorMsg(getString(msg_resource_id));
    }

    @Override
    protected void setDarkThemeStyle() {
        super.setDarkThemeStyle();
        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilConfirmPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilConfirmPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }
}
