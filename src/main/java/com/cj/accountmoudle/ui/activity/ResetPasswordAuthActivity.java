/*
 * Runs the first step of a password reset. The user enters an email, requests a verification code
 * and types it, and the reset button is enabled only while the email passes
 * CommonUtils.isValidEmail and the code is non-empty. Edits to the email and code fields are
 * merged with RxJava combineLatest, and clicks on the get-code button are throttled before they
 * reach the presenter. A successful code check opens ResetPasswordActivity with the email and
 * code. A sticky EventBus event named EVENT_NAME_RESET_PASSWORD_SUCCEED closes this screen, and
 * showCDTime sets the countdown text on the get-code button.
 */
package com.cj.accountmoudle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.ui.mvp.contract.ResetPasswordAuthContract;
import com.cj.accountmoudle.ui.mvp.presnter.ResetPasswordAuthAppPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.custom.view.ClearTextInputEditText;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordAuthActivity extends BaseActivity<ResetPasswordAuthAppPresenter> implements ResetPasswordAuthContract.View {

    TextInputLayout tilEmail;
    ClearTextInputEditText etEmail;
    TextInputLayout tilCode;
    TextInputEditText etCode;
    TextView getCodeView;
    TextView resetPasswordView;
    /**
     * Kept in fields so that both subscriptions can be disposed in onDetachedFromWindow.
     */
    private Disposable emailCodeDisposable, sendCodeDisposable;
    /**
     * The email the last code was sent to, set in showSendAuthCodeSucceedView; while it is still
     * empty, the text in the email field is used instead.
     */
    private String email;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, as a side effect, before the layout id is
        // returned.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_reset_password_auth;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle("");
        // Because the subscriber is sticky, a reset-succeeded event that was already posted is
        // delivered as soon as this registers, and it closes the screen at once.
        EventBus.getDefault().register(this);
        initViews();
        // The null guard stops a repeated call from subscribing twice to the same text views.
        if (emailCodeDisposable == null) {
            // combineLatest emits only after each field has changed at least once, so the reset
            // button keeps its layout state until the user has edited both fields.
            // skipInitialValue also drops the current text, so an email prefilled from the intent
            // is not validated until the user edits it.
            emailCodeDisposable = Observable.combineLatest(
                    RxTextView.textChanges(etEmail).skipInitialValue().
                            map(email -> {
                                // This map has side effects: each email edit updates the error
                                // text and the get-code button, then passes the validity on. An
                                // invalid email disables the button, and a valid one enables it
                                // and restores its label.
                                boolean emailValid = (email != null) && CommonUtils.isValidEmail(email.toString());
                                if (!emailValid) {
                                    tilEmail.setErrorEnabled(true);
                                    tilEmail.setError(getString(R.string.suggest_please_enter_correct_email));
                                    //获取验证码不可点击，并改背景
                                    getCodeView.setText(R.string.label_get_code);
                                    getCodeView.setEnabled(false);
                                } else {
                                    getCodeView.setText(R.string.label_get_code);
                                    getCodeView.setEnabled(true);
                                    tilEmail.setErrorEnabled(false);
                                    tilEmail.setError(null);
                                }
                                return emailValid;
                            })
                    ,
                    RxTextView.textChanges(etCode)
                            .skipInitialValue().
                            map(code -> {
                                // Any edit to the code clears a tip previously shown by
                                // showAuthCodeTips.
                                if (tilCode.getError() != null)
                                    tilCode.setError(null);
                                return !CommonUtils.strIsEmpty(code);
                            }),
                    (emailValid, codeValid) -> emailValid && codeValid)
//                        数据检测的正确结果处理，根据结果设置是否可点击
                    .subscribe(b ->
                            resetPasswordView.setEnabled(b)
                    );
        }
        if (sendCodeDisposable == null) {
            // throttleFirst passes only the first click in each one-second window, so two taps 300
            // ms apart send a single request.
            sendCodeDisposable = RxView.clicks(getCodeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                // This click path checks only that the trimmed email is non-blank, not its format.
                if ((etEmail.getText() != null) && !CommonUtils.strIsEmptyOrNullCharacter(etEmail.getText().toString().trim()))
                    mPresenter.authEmail(etEmail.getText().toString().trim());
            });
        }
    }

    private void initViews() {
        tilEmail = findViewById(R.id.til_email);
        etEmail = findViewById(R.id.et_email);
        tilCode = findViewById(R.id.til_code);
        etCode = findViewById(R.id.et_code);
        getCodeView = findViewById(R.id.getCodeView);
        resetPasswordView = findViewById(R.id.resetPasswordView);
        resetPasswordView.setOnClickListener(this::goResetPasswordActivity);
        // This is a local variable, not the field; the field is set only when a code has been
        // sent.
        String email = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // The extra is optional: the one-argument starter sets none, so the field stays empty.
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
        }
    }

    public static void startActivityInstance(Activity activity) {
        Intent intent = new Intent(activity, ResetPasswordAuthActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivityInstance(Activity activity, String email) {
        Intent intent = new Intent(activity, ResetPasswordAuthActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT, email);
        activity.startActivity(intent);
    }

    @Override
    public void showCDTime(Long date) {
        // A positive value is formatted into label_time_interval2 and the button is disabled, so
        // 30 shows that label with 30. Zero or below restores the get-code label and re-enables
        // the button.
        if (date > 0) {
            getCodeView.setText(getString(R.string.label_time_interval2, date));
            if (getCodeView.isEnabled())
                getCodeView.setEnabled(false);
        } else {
            getCodeView.setText(getString(R.string.label_get_code));
            if (!getCodeView.isEnabled())
                getCodeView.setEnabled(true);
        }
    }

    /**
     * after success,set email
     */
    @Override
    public void showSendAuthCodeSucceedView(String email) {
        this.email = email;
        ToastHelper.normalRectBg(getString(R.string.suggestion_verify_code_sent));
    }

    /**
     * 进行reset 密码
     */
    @Override
    public void showValidVerificationCodeSucceed() {
        // Falls back to the text in the email field when no send has succeeded in this instance.
        if (CommonUtils.strIsEmpty(email) && (etEmail.getText() != null))
            this.email = etEmail.getText().toString().trim();
        String code = (etCode.getText() != null) ? etCode.getText().toString().trim() : "";
        ResetPasswordActivity.startActivityInstance(this, email, code);
        // Clears any stale tip once the next screen has been started.
        tilCode.setError(null);
    }

    @Override
    public void showAuthCodeTips(String tips) {
        tilCode.setError(tips);
    }

    public void goResetPasswordActivity(View view) {
        String email = (etEmail.getText() != null) ? etEmail.getText().toString().trim() : "";
        String code = (etCode.getText() != null) ? etCode.getText().toString().trim() : "";
        // Sends the trimmed values as they are; null editor text becomes an empty string.
        mPresenter.postCheckVerificationCode(email, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重设密码成功后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(NormalSingleEvent event) {
        // The sticky event is removed before finishing, so later subscribers to NormalSingleEvent
        // do not receive it again and close themselves.
        if ("EVENT_NAME_RESET_PASSWORD_SUCCEED".equals(event.getEventName())) {
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops the RxBinding listeners once the window detaches.
        if ((emailCodeDisposable != null) && !emailCodeDisposable.isDisposed())
            emailCodeDisposable.dispose();
        if ((sendCodeDisposable != null) && !sendCodeDisposable.isDisposed())
            sendCodeDisposable.dispose();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Empty messages are not shown.
        if (!CommonUtils.strIsEmpty(msg)) ToastHelper.normalRectBg(msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        showErrorMsg(getString(msg));
    }

    @Override
    protected void setDarkThemeStyle() {
        super.setDarkThemeStyle();
        // In the dark theme, the hint colour of both input layouts is replaced with
        // text_label_gray.
        tilEmail.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilCode.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }
}
