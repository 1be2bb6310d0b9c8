/*
 * Starts a password change by proving control of the account email, and finishes at once unless
 * the user is logged in and has an email. The get-code view asks the presenter to send a code to
 * that email, and showCDTime drives its countdown. The reset view sends the typed code for
 * checking, and on success ChangePasswordAuthActivity is opened with the code. The activity also
 * listens on EventBus for the sticky reset-succeeded event that ChangePasswordAuthActivity posts,
 * and closes when it arrives.
 */
package com.cj.accountmoudle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.mvp.contract.ChangePasswordContract;
import com.cj.accountmoudle.ui.mvp.presnter.ChangePasswordAppPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseActivity<ChangePasswordAppPresenter> implements ChangePasswordContract.View {
    TextView emailInputView;
    TextInputLayout tilCode;
    TextInputEditText etCode;
    TextView getCodeView;
    TextView resetPasswordView;
    /**
     * Holds the subscription to throttled get-code clicks, which is disposed in
     * onDetachedFromWindow.
     */
    private Disposable sendCodeDisposable;


    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_change_password;
    }

    @Override
    protected void initEventAndData() {
        if (UserDataManager.instance().bUserLogin() && !TextUtils.isEmpty(UserDataManager.instance().getUserInfo().getEmail())) {
            // Registration happens only on this branch, and because the subscription is sticky, an
            // already posted reset event is delivered right at registration.
            EventBus.getDefault().register(this);
            setNormalTitle(getString(R.string.title_change_password));
            initViews();
            if (sendCodeDisposable == null) {
                // throttleFirst passes the first click and drops further clicks for one second, so
                // a quick double tap sends one code request.
                sendCodeDisposable = RxView.clicks(getCodeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> mPresenter.postSendResetAuthCode(UserDataManager.instance().getUserInfo().getEmail()));
            }
            emailInputView.setText(UserDataManager.instance().getUserInfo().getEmail());
            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String strCode = etCode.getText().toString().trim();
                    // Any non-blank code enables the view, which also re-enables it after
                    // showAuthCodeTips disabled it, once the user edits the code.
                    resetPasswordView.setEnabled(!TextUtils.isEmpty(strCode));
                }
            });
        } else {
            finish();
        }
    }

    private void initViews() {
        emailInputView = findViewById(R.id.emailInputView);
        tilCode = findViewById(R.id.til_code);
        etCode = findViewById(R.id.et_code);
        getCodeView = findViewById(R.id.getCodeView);
        resetPasswordView = findViewById(R.id.resetPasswordView);
        resetPasswordView.setOnClickListener(this::goResetPasswordActivity);
    }

    public void goResetPasswordActivity(View view) {
        String email = UserDataManager.instance().getUserInfo().getEmail();
        // getText() can return null, and an empty string is then sent for the presenter to judge.
        String strCode = etCode.getText() != null ? etCode.getText().toString().trim()
                : "";
        mPresenter.postCheckVerificationCode(email, strCode);
    }

    @Override
    public void showCDTime(Long index) {
        // Positive values show the remaining count and lock the view, while zero or below restores
        // the get-code label.
        if (index > 0) {
            getCodeView.setText(getString(R.string.label_time_interval2, index));
            // The color is changed only on the enabled-to-disabled transition, so repeated ticks
            // leave it alone.
            if (getCodeView.isEnabled()) {
                getCodeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray));
            }
            getCodeView.setEnabled(false);
        } else {
            getCodeView.setText(getString(R.string.label_get_code));
            // The view is re-enabled and recolored only when coming out of a countdown, so a
            // repeated zero does nothing more.
            if (!getCodeView.isEnabled()) {
                getCodeView.setEnabled(true);
                getCodeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
            }
        }
    }

    @Override
    public void showSendAuthCodeSucceedView() {
        ToastHelper.normalRectBg(R.string.toast_verification_code_send_succeed);
    }


    @Override
    public void showValidVerificationCodeSucceed(String code) {
        ChangePasswordAuthActivity.startActivityInstance(this, code);
        // Clears any earlier error left by showAuthCodeTips.
        tilCode.setError(null);
    }

    @Override
    public void showAuthCodeTips(String tips) {
        tilCode.setError(tips);
        // The view stays disabled until the code is edited again, so the same rejected code is not
        // resubmitted unchanged.
        resetPasswordView.setEnabled(false);
    }

    public static void startActivityInstance(Activity activity) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(NormalSingleEvent event) {
        if ("EVENT_NAME_RESET_PASSWORD_SUCCEED".equals(event.getEventName())) {
            // Removing the sticky event stops it from being delivered again to a later
            // registration, which would close a fresh change-password screen immediately.
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sendCodeDisposable != null && !sendCodeDisposable.isDisposed()) {
            sendCodeDisposable.dispose();
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        // Empty messages are dropped without a toast.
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
        // tilCode is unassigned until initViews runs, and initViews is skipped when the activity
        // finishes for a missing login or email.
        if (tilCode != null) {
            tilCode.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        }
    }
}
