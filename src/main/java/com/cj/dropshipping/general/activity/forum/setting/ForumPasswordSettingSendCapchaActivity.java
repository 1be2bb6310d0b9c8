/*
 * First step of the forum password change: it works out which email to verify, asks the presenter
 * to send a code there, and then collects a six-digit code. Sending resets the input state and
 * starts a 60-second countdown, and when it ends the countdown text becomes a resend link. The
 * send panel and the code-entry panel swap only once the presenter confirms the send. Next asks
 * the presenter to verify the entered code. On success, the code goes to the password-setting
 * screen and this screen closes.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumPasswordSettingSendCapchaContract;
import com.cj.dropshipping.general.mvp.presenter.forum.setting.ForumPasswordSettingSendCapchaAppPresenter;
import com.cj.dropshipping.view.phonecode.PhoneCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class ForumPasswordSettingSendCapchaActivity extends BaseActivity<ForumPasswordSettingSendCapchaAppPresenter> implements ForumPasswordSettingSendCapchaContract.View{
    @BindView(R.id.layout_send_capcha)
    View layout_send_capcha;
    @BindView(R.id.layout_input_capcha)
    View layout_input_capcha;
    @BindView(R.id.pc_capcha)
    PhoneCode pc_capcha;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_verify_fail_hint)
    TextView tv_verify_fail_hint;
    @BindView(R.id.tv_capcha_sended_hint)
    TextView tv_capcha_sended_hint;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_capcha_count_down)
    TextView tv_capcha_count_down;

    /**
     * Countdown subscription for the latest send; it is replaced on each send and disposed on
     * destroy.
     */
    Disposable countdownDisposable;

    /**
     * Where the code is sent: the intent extra if given, otherwise the stored forum login email.
     */
    String email;

    /**
     * No email is passed here, so initEventAndData falls back to the stored forum email.
     */
    public static void startActivityInstance(Activity activity){
        activity.startActivity(new Intent(activity, ForumPasswordSettingSendCapchaActivity.class));
    }
    public static void startActivityInstance(Activity activity, String email){
        activity.startActivity(new Intent(activity, ForumPasswordSettingSendCapchaActivity.class)
                .putExtra(START_ACTIVITY_INTENT, email)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_password_setting_send_capcha;
    }

    @Override
    protected void initEventAndData() {
        email = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if(TextUtils.isEmpty(email)){
            email = UserDataManager.instance().getForumLoginInfoBean().getEmail();
        }

        // Both the extra and the stored email were empty, so there is nowhere to send a code.
        if(TextUtils.isEmpty(email)){
            ToastHelper.normal(getString(R.string.toast_email_is_empty));
            finish();
            return;
        }

        setTitle(getResources().getString(R.string.security_verification));
        // The screen starts on the send panel; the input panel appears only in showCapchaSendOk.
        layout_send_capcha.setVisibility(View.VISIBLE);
        layout_input_capcha.setVisibility(View.GONE);
        tv_username.setText(email);
    }

    @OnClick(R.id.btn_send_capcha)
    public void onSendCapchaClick(){
        mPresenter.sendCapcha(email);
        // The reset runs right after the send request, without waiting for the presenter's answer,
        // so the countdown starts before the send is confirmed.
        clearCapchaInputState();
    }

    @OnClick(R.id.btn_next)
    public void onNextClick(){
        // Next is enabled only once six characters are entered, so the presenter receives a
        // full-length code.
        mPresenter.verify(pc_capcha.getPhoneCode());
    }

    @Override
    public void showCapchaSendOk() {
        layout_send_capcha.setVisibility(View.GONE);
        layout_input_capcha.setVisibility(View.VISIBLE);
        pc_capcha.setFocus();
    }

    @Override
    public void showCapchaVerifyFailed() {
        // The highlight and hint stay until the next edit of the code, which clears both.
        pc_capcha.setHighLight(true);
        tv_verify_fail_hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCapchaVerifySuccessed() {
        // The entered code becomes the next screen's required extra. Finishing removes this screen
        // from the back stack.
        ForumPasswordSettingActivity.startActivityInstance(this, pc_capcha.getPhoneCode());
        finish();
    }

    private void clearCapchaInputState(){
        pc_capcha.setHighLight(false);
        tv_verify_fail_hint.setVisibility(View.INVISIBLE);
        tv_capcha_sended_hint.setText(String.format(getResources().getString(R.string.fmt_send_capcha_to_user), email));
        btn_next.setEnabled(false);
        // Removes the resend link from a previous round so it cannot be tapped during the new
        // countdown.
        tv_capcha_count_down.setOnClickListener(null);

        // Stops any countdown still running so two timers never write to the same text.
        if(countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }

        // interval emits 0, 1, 2, and so on one second apart, starting at once. take(61) keeps 0
        // to 60, and 60 - v turns them into 60 down to 0, so the text shows 60 immediately and 0
        // after 60 seconds, then completes.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(61).map(v -> 60 - v).observeOn(AndroidSchedulers.mainThread()).subscribe((remain) -> {
            tv_capcha_count_down.setText(String.format(getResources().getString(R.string.fmt_send_capcha_count_down), remain));
        }, (e) -> {
            // An error ends the countdown the same way completion does, offering a resend.
            tv_capcha_count_down.setText(getResources().getString(R.string.fmt_resend_capcha));
            tv_capcha_count_down.setOnClickListener((v) -> onSendCapchaClick());
        }, () -> {
            // Tapping the resend text runs the same path as the send button, starting a fresh
            // round.
            tv_capcha_count_down.setText(getResources().getString(R.string.fmt_resend_capcha));
            tv_capcha_count_down.setOnClickListener((v) -> onSendCapchaClick());
        });

        // The callback is set again on each send. Next is enabled only with exactly six entered
        // characters, and any edit clears the failure highlight and hint.
        pc_capcha.setOnCodeChangedCallback((code) -> {
            pc_capcha.setHighLight(false);
            if(code.size() == 6){
                btn_next.setEnabled(true);
            }else {
                btn_next.setEnabled(false);
            }

            if(tv_verify_fail_hint.getVisibility() == View.VISIBLE){
                tv_verify_fail_hint.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer writes to views of a destroyed screen.
        if(countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }

    }
}
