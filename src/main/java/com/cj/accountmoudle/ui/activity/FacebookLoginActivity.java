/*
 * Finishes a Facebook sign-in by collecting an email address and a mailed verification code, then
 * passing them to the presenter's goRegister together with the Facebook profile fields.
 * startInstance puts id, name, firstName and lastName into the intent, and initEventAndData reads
 * them back, binds the views and sets up an RxJava stream that checks both inputs and enables the
 * next button. The presenter answers through the view methods: showVerifyCodeInterval drives the
 * send button's countdown, and login success leads through a delayed postGetui to
 * showPostGetuiEndView. The sendCodeCounting flag is shared by the countdown and the email check,
 * so typing a valid email cannot re-enable sending mid-countdown.
 */
package com.cj.accountmoudle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.event.ForumStatusChangeNeedReloadEvent;
import com.cj.accountmoudle.ui.mvp.contract.FacebookLoginContact;
import com.cj.accountmoudle.ui.mvp.presnter.FacebookLoginPresenter;
import com.cj.accountmoudle.ui.mvp.presnter.ThirdLoginBasePresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.Constants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.custom.view.ClearTextInputEditText;
import moudle.cj.common.ui.dialog.NormalSingleRemindHighDialog;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

public class FacebookLoginActivity extends BaseActivity<FacebookLoginPresenter> implements FacebookLoginContact.View {
    /**
     * Set as the activity result in showPostGetuiEndView just before the screen finishes.
     */
    public static final int RESULT_LOGIN_OK = 17;
    /**
     * Read from the "id" extra; passed to goRegister and, when the email is already used, to
     * LoginActivity.
     */
    String facebookId;
    String name, firstName, lastName;
    private String mailCode;
    private String email;
    private Disposable nameEmailDisposable;
    TextInputLayout til_email, til_code;
    ClearTextInputEditText et_email;
    TextInputEditText et_code;
    CheckBox privacyCheckBox;
    TextView privacyTextView, nextView, sendCodeView;
    NormalSingleRemindHighDialog normalSingleHighlightRemindDialog;
    private String errorDialogMessage;
    /**
     * True while the countdown shows a non-zero value; the email validator reads it before turning
     * the send button back on.
     */
    private boolean sendCodeCounting;


    @Override
    public void showAuthUserNameAndEmailSucceedView() {
        // Starts the presenter's resend countdown, whose ticks arrive in showVerifyCodeInterval,
        // and then confirms with a toast.
        mPresenter.startSendCodeInterval();
        ToastHelper.normalRectBg(getString(R.string.suggestion_verify_code_sent));
    }

    @Override
    public void showVerifyCodeInterval(long seconds) {
        // Zero ends the countdown. For example, 60 disables the button, greys it and shows
        // label_time_interval2 with 60, while 0 re-enables it in the theme colour.
        sendCodeCounting = seconds != 0;
        if (seconds == 0){
            if (!sendCodeView.isEnabled())
                sendCodeView.setEnabled(true);
            sendCodeView.setText(getString(R.string.label_send_verification_code));
            sendCodeView.setTextColor(getResources().getColor(R.color.themeColor));
        }else {
            if (sendCodeView.isEnabled())
            sendCodeView.setEnabled(false);
            sendCodeView.setTextColor(getResources().getColor(R.color.text_label_black2));
            sendCodeView.setText(getString(R.string.label_time_interval2,seconds));
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.normalRectBg(msg);
        }
    }

    @Override
    public void showErrorDialog(String code) {
        // Codes other than "4001" and "811" leave this empty, so the dialog is shown with an empty
        // message.
        String dilogMessage = "";
        if (TextUtils.equals(code,"4001")){
            dilogMessage = getString(R.string.dialog_we_have_sent_five_emails_to_you);
        }else if (TextUtils.equals(code,"811")){
            dilogMessage = getString(R.string.dialog_the_email_is_already_in_use);
        }

        // Built again whenever the message differs from the one the dialog was built with.
        if (normalSingleHighlightRemindDialog == null || !TextUtils.equals(errorDialogMessage, dilogMessage)) {
            errorDialogMessage = dilogMessage;
            normalSingleHighlightRemindDialog = new NormalSingleRemindHighDialog(this)
                    .initDialog(dilogMessage)
                    .setClickListener(new NormalSingleRemindHighDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
        }
        // With an unchanged message, such as "811" twice in a row, the same dialog instance is
        // shown again.
        normalSingleHighlightRemindDialog.show();
    }

    @Override
    public void showErrorMsg(int resId) {
        showErrorMsg(getString(resId));
    }

    @Override
    public void showLoginSucceedView() {
        // The presenter's postGetui runs 500 ms later on the view's queue; mPresenter is checked
        // again inside the runnable because of that delay.
        et_email.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.postGetui();
                }
            }
        }, 500);
    }

    /**
     * The email is already in use: open the login screen with it filled in.
     *
     * @param email :default email
     */
    @Override
    public void showEmailByFbAndGoogleAuth(String email) {
        // An empty email does nothing and the screen stays open.
        if (!TextUtils.isEmpty(email)) {
            ToastHelper.normal(getString(R.string.toast_email_has_been_used_please_login));
            // Opens the login screen with the email filled in and the Facebook login type and id,
            // then finishes this screen so back does not return to it.
            LoginActivity.startLoginActivity(this, true, email, ThirdLoginBasePresenter.KEY_THIRD_LOGIN_TYPE_FACEBOOK, facebookId);
            finish();
        }
    }

    @Override
    public void showPostGetuiEndView() {
        // Last step of a successful login: hides the loading state, sets RESULT_LOGIN_OK, posts a
        // ForumStatusChangeNeedReloadEvent and closes.
        hideLoading();
        setResult(RESULT_LOGIN_OK);
        EventBus.getDefault().post(new ForumStatusChangeNeedReloadEvent());
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_facebook_login;
    }

    @Override
    protected void initEventAndData() {
        facebookId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        firstName = getIntent().getStringExtra("firstName");
        lastName = getIntent().getStringExtra("lastName");

        til_email = findViewById(R.id.til_email);
        til_code = findViewById(R.id.til_code);

        et_email = findViewById(R.id.et_email);
        et_code = findViewById(R.id.et_code);
        privacyCheckBox = findViewById(R.id.privacyCheckBox);
        privacyTextView = findViewById(R.id.privacyTextView);
        // Taps while the text has a selection do not open the privacy policy; taps on the two
        // clickable spans are handled separately by the movement method.
        privacyTextView.setOnClickListener(v -> { if (!privacyTextView.hasSelection()) goPrivatePolicy(v); });
        nextView = findViewById(R.id.nextView);
        nextView.setOnClickListener(this::onNext);
        findViewById(R.id.backView).setOnClickListener(this::onBack);
        sendCodeView = findViewById(R.id.sendCodeView);
        sendCodeView.setOnClickListener(this::sendCode);

        initEmailUsernameObservable();
    }

    public void goPrivatePolicy(View view) {
        ARouter.getInstance().build("/app/web/WebViewActivity")
                .withString(START_ACTIVITY_INTENT, Constants.REGISTER_PRIVATE_POLICY).navigation();
    }

    private void sendCode(View view) {
        // Only a trimmed, valid email is sent to the presenter; otherwise the field shows its
        // error and no request is made.
        String emailInputText = et_email.getText().toString().trim();
        if (CommonUtils.isValidEmail(emailInputText)){
            mPresenter.sendFacebookEmailCode(emailInputText);
        }else {
            til_email.setErrorEnabled(true);
            til_email.setError(getString(R.string.suggest_please_enter_correct_email));
        }
    }

    private void onBack(View view) {
        super.onBackPressedSupport();
    }

    private void onNext(View v) {
        if (privacyCheckBox.isChecked()) {
            // Null editor text becomes "", so goRegister always gets non-null strings; the privacy
            // box must be checked, otherwise only a toast appears.
            mailCode = et_code.getText() != null ? et_code.getText().toString().trim() : "";
            email = et_email.getText() != null ? et_email.getText().toString().trim() : "";
            mPresenter.goRegister(email, mailCode, name, firstName, lastName,facebookId);
        } else
            ToastHelper.normalRectBg(R.string.suggest_register_agree_privacy);
    }

    private void initEmailUsernameObservable() {
        String userAgreeMent = getString(R.string.label_user_agreement);
        String label_privacy_policy = getString(R.string.label_privacy_policy);
        // Span ranges come from indexOf on this formatted text. If the agreement label starts at
        // 10 and is 14 characters long, its span covers 10 to 24.
        String prefixString = getString(R.string.label_register_privacy_tips_2,userAgreeMent,label_privacy_policy);
        SpannableStringBuilder builder = new SpannableStringBuilder(prefixString);

        String labelString = builder.toString();

        //设置文字并添加点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/app/web/WebViewActivity")
                        .withString(START_ACTIVITY_INTENT, Constants.ABOUT_TEAM_OF_US).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(FacebookLoginActivity.this, R.color.text_label_orange));
            }
        }, labelString.indexOf(userAgreeMent), labelString.indexOf(userAgreeMent) + userAgreeMent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // This span runs from the start of the privacy label to the end of the whole text, so any
        // characters after the label are clickable too.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/app/web/WebViewActivity")
                        .withString(START_ACTIVITY_INTENT, Constants.REGISTER_PRIVATE_POLICY).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(FacebookLoginActivity.this, R.color.text_label_orange));
            }
        }, labelString.indexOf(label_privacy_policy), labelString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans only
        // change colour.
        privacyTextView.setMovementMethod(new LinkMovementMethod());
        privacyTextView.setText(builder);

        // Keeps emoji out of the code.
        et_code.setFilters(WordUtils.setEmojiFilterToTextView(et_code));
        // Subscribes only once, even if this method runs again.
        if (nameEmailDisposable == null) {
            nameEmailDisposable = Observable.
                    combineLatest(
                            RxTextView.textChanges(et_email).skipInitialValue().map(c -> {
                                boolean isConform = c != null && CommonUtils.isValidEmail(c.toString());
                                if (!isConform) {
                                    til_email.setErrorEnabled(true);
                                    til_email.setError(getString(R.string.suggest_please_enter_correct_email));
                                    // An invalid email disables sending and dims the button, even
                                    // while a countdown is running.
                                    sendCodeView.setEnabled(false);
                                    sendCodeView.setTextColor(getResources().getColor(R.color.text_label_orange_50_alpha));

                                }
                                else {
                                    til_email.setErrorEnabled(false);
                                    til_email.setError(null);
                                    // During a countdown the button is left as
                                    // showVerifyCodeInterval set it.
                                    if (!sendCodeCounting) {
                                        sendCodeView.setEnabled(true);
                                        sendCodeView.setTextColor(getResources().getColor(R.color.themeColor));
                                    }
                                }
                                return isConform;
                            }),
                            RxTextView.textChanges(et_code).skipInitialValue().map(code -> {
                                // Any non-empty code is accepted here; the code's format is not
                                // checked on this screen.
                                boolean codeNotEmpty = !CommonUtils.strIsEmpty(code);

                                // Only the error state is toggled here; no error text is set for
                                // an empty code.
                                if (!codeNotEmpty) {
                                    til_code.setErrorEnabled(true);
                                } else {
                                    til_code.setErrorEnabled(false);
                                    til_code.setError(null);
                                }

                                return codeNotEmpty;
                            }),
                            (emailOk, codeOk) -> emailOk && codeOk
                    ).subscribe(aBoolean -> {
                // RxBinding emits text changes on the main thread, so these view updates run
                // there.
                nextView.setEnabled(aBoolean);
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing removes the text-change listeners held by the stream.
        if (nameEmailDisposable != null && !nameEmailDisposable.isDisposed()) {
            nameEmailDisposable.dispose();
        }
    }
    /**
     * activity jump to facebook login
     */
    public static void startInstance(Activity activity, String id, String name, String firstName, String lastName) {
        // These extra keys must match the ones read in initEventAndData.
        activity.startActivity(new Intent(activity, FacebookLoginActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("firstName", firstName)
                .putExtra("lastName", lastName));
    }

    @Override
    protected void setDarkThemeStyle() {
        // Greys the hint text of both input layouts for the dark theme.
        super.setDarkThemeStyle();
        // Needs til_email and til_code to have been found already; they are assigned in
        // initEventAndData.
        til_email.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        til_code.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));

    }
}
