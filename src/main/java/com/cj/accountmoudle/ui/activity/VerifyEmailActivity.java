/*
 * Verifies the signed-in user's email address with a code. The address comes from UserDataManager,
 * a send button asks VerifyEmailPresenter for a code, and the next button submits the typed code
 * together with the user id. After a send succeeds, startSendCodeInterval is called on the
 * presenter, and showVerifyCodeInterval keeps the send button disabled for each non-zero value it
 * receives. A successful check hides the email form and shows the success layout, whose confirm
 * button closes the screen.
 */
package com.cj.accountmoudle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.mvp.contract.RegisterContract;
import com.cj.accountmoudle.ui.mvp.presnter.VerifyEmailPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * The routing path under which ARouter can open this activity, besides startInstanceActivity.
 */
@Route(path = "/account/VerifyEmailActivity")
public class VerifyEmailActivity extends BaseActivity<VerifyEmailPresenter> implements RegisterContract.VerifyEmailView {
    TextView verifyTitleView;
    TextView suggestView;
    TextInputEditText etEmail;
    TextInputLayout tilEmail;
    TextInputEditText etCode;
    TextView sendCodeView;
    TextInputLayout tilCode;
    TextView nextView;
    ConstraintLayout layoutEmail;
    LinearLayout layoutSuccess;
    private Disposable emailCodeDisposable, sendCodeDisposable;
    /**
     * Read from the stored user info once at start; sending and verifying use this value, not the
     * email field's text.
     */
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_email;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle("");
        initViews();
        email = UserDataManager.instance().getUserInfo().getEmail();
        // With no stored email, the method returns before the send button gets a subscription, and
        // the email field stays blank. The next button still has its click listener from
        // initViews.
        if (CommonUtils.strIsEmpty(email)) {
            return;
        }

        if (null == emailCodeDisposable) {
            // Only the code field is watched: after the first edit, the next button is enabled
            // while the code is non-empty, and each edit clears a previous tip.
            emailCodeDisposable = RxTextView.textChanges(etCode)
                    .skipInitialValue().
                            map(code -> {
                                if (tilCode.getError() != null)
                                    tilCode.setError(null);
                                return !CommonUtils.strIsEmpty(code);
                            })
                    .subscribe(b ->
                            nextView.setEnabled(b)
                    );
        }
        if (null == sendCodeDisposable) {
            // throttleFirst lets at most one send through per second.
            sendCodeDisposable = RxView.clicks(sendCodeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (!CommonUtils.strIsEmptyOrNullCharacter((email)))
                    mPresenter.sendEmailAuthCode(email);
            });
        }
        // Filled in after the subscriptions; nothing watches this field, so it only displays the
        // stored address.
        etEmail.setText(email);
    }

    private void initViews() {
        verifyTitleView = findViewById(R.id.verifyTitleView);
        suggestView = findViewById(R.id.suggestView);
        etEmail = findViewById(R.id.et_email);
        tilEmail = findViewById(R.id.til_email);
        etCode = findViewById(R.id.et_code);
        sendCodeView = findViewById(R.id.sendCodeView);
        tilCode = findViewById(R.id.til_code);
        nextView = findViewById(R.id.nextView);
        layoutEmail = findViewById(R.id.layoutEmail);
        layoutSuccess = findViewById(R.id.layoutSuccess);
        View btnConfirm = findViewById(R.id.btnConfirm);
        // Both buttons share onViewClicked, which dispatches on the view id.
        nextView.setOnClickListener(this::onViewClicked);
        btnConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void showAuthCodeSucceedView() {
//        email verify success
        CommonUtils.hideInput(getCurrentFocus());
        layoutEmail.setVisibility(View.GONE);
        layoutSuccess.setVisibility(View.VISIBLE);
        verifyTitleView.setText(R.string.label_email_verification_succeeded);
        tilCode.setError(null);
    }

    @Override
    public void showSendAuthCodeSucceedView() {
//        发送成功，展示发送成功倒计时。set show count texview.
        mPresenter.startSendCodeInterval();
        ToastHelper.normalRectBg(getString(R.string.suggestion_verify_code_sent));
    }

    @Override
    public void showVerifyCodeInterval(long time) {
        // Zero re-enables sending with its normal label. Any other value disables the button, so
        // 45 is formatted into label_time_interval2.
        if (time == 0) {
            if (!sendCodeView.isEnabled())
                sendCodeView.setEnabled(true);
            sendCodeView.setText(getString(R.string.label_send_verification_code));
        } else {
            if (sendCodeView.isEnabled())
                sendCodeView.setEnabled(false);
            sendCodeView.setText(getString(R.string.label_time_interval2, time));
        }
    }

    @Override
    public void showAuthCodeTips(String tips) {
        tilCode.setError(tips);
    }

    public static void startInstanceActivity(Context context) {
        Intent intent = new Intent(context, VerifyEmailActivity.class);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.nextView) {
            // The trimmed code is sent even when it is empty; null editor text sends nothing.
            if (etCode.getText() != null)
                mPresenter.verifyEmailAuthCode(email, etCode.getText().toString().trim(),
                        UserDataManager.instance().getUserInfo().getId()
                );
        } else if (id == R.id.btnConfirm) {
            // Confirm sits in the success layout and only closes the screen.
            finish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposal here releases the RxBinding listeners once the window detaches.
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
        // In the dark theme, both input hints are set to text_label_gray.
        tilEmail.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilCode.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }
}
