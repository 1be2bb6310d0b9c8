/*
 * Drives a two-step sign-in screen: an email and password form, then a six-digit MFA code form
 * shown when the presenter asks for one, with third-party sign-in buttons handled by
 * ThirdLoginViewHelper. Typed input goes to LoginAppPresenter, which answers through the
 * LoginContract.View callbacks here to switch steps, show errors, or finish. After a local login
 * succeeds, showSuccLocalLogin starts follow-up presenter work, and showPostGetuiEndView closes
 * the screen with RESULT_LOGIN_OK. The EventBus subscription and the Rx button binding are opened
 * and released as a pair, in the window attach and detach callbacks.
 */
package com.cj.accountmoudle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.ForumStatusChangeNeedReloadEvent;
import com.cj.accountmoudle.dataCore.bean.event.LoginEvent;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.accountmoudle.ui.mvp.contract.LoginContract;
import com.cj.accountmoudle.ui.mvp.presnter.LoginAppPresenter;
import com.cj.accountmoudle.ui.mvp.presnter.ThirdLoginBasePresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.Constants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.custom.view.ClearTextInputEditText;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/LoginActivity")
public class LoginActivity extends BaseActivity<LoginAppPresenter> implements LoginContract.View {

    /**
     * Result code 17 set on a completed login, so a caller that started this screen for a result
     * can tell success from a plain back press.
     */
    public final static int RESULT_LOGIN_OK = 0x11;

    /**
     * Extra keys written by startLoginActivity and read back in updateEmailByLoginType; the email
     * travels under the inherited START_ACTIVITY_INTENT key instead.
     */
    private static final String INTENT_THIRD_LOGIN_BIND = "INTENT_THIRD_LOGIN_BIND";
    private static final String INTENT_THIRD_LOGIN_TYPE = "INTENT_THIRD_LOGIN_TYPE";
    private static final String INTENT_THIRD_LOGIN_ID = "INTENT_THIRD_LOGIN_ID";

    private boolean bShowPassword = false;

    ClearTextInputEditText etEmail;
    TextInputEditText etPassword;
    TextView loginView;
    LinearLayout loginMain;

    //mfa
    TextView tipView;
    TextView mfContentView;
    ClearTextInputEditText etMfaCode;
    TextView mfaLoginView;
    LinearLayout loginSecond;
    LinearLayout thirdLoginLayout;
    TextView mfaErrorTipView;
    TextView loginTitleView;
    View backView;

    private String thirdId;
    private int thirdLoginType;
    /**
     * Value handed over by showMfaVerification and sent back with the code in onMfaLogin, so it
     * must be set before the MFA form can submit.
     */
    private String userIdEncry;
    /**
     * Created once on first use and reused on later calls.
     */
    private NormalRemindDialog remindDialog;

    private Disposable loginDisposable;
    private ThirdLoginViewHelper mThirdLoginViewHelper;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // When the caller asks, the global token and stored user info are wiped before any view is
        // built, so the form starts logged out.
        boolean mNeedClearData = getIntent().getBooleanExtra("LOGIN_ACTIVITY_NEED_CLEAR_USER_INFO", false);
        if (mNeedClearData) {
            Constants.token = "";
            UserDataManager.instance().clearUserInfo();
        }

        initViews();
        // Built after initViews because it needs thirdLoginLayout; the cast requires the injected
        // presenter to also be a ThirdLoginBasePresenter.
        mThirdLoginViewHelper = new ThirdLoginViewHelper(this, thirdLoginLayout, this, (ThirdLoginBasePresenter) mPresenter);
        //邮箱和密码有都有输入内容时，登录按钮可用
        loginDisposable = Observable.combineLatest(RxTextView.textChanges(etEmail), RxTextView.textChanges(etPassword),
                (CharSequence email, CharSequence password) -> (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)))
                .subscribe(aBoolean -> loginView.setEnabled(aBoolean));

        //mfa
        etMfaCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guard for a text event arriving when the field reference is not set.
                if (etMfaCode == null) {
                    return;
                }
                // Any edit hides the last MFA error, so a stale error never sits next to a new
                // code.
                hideMfaErrorTip();
                String mfa = etMfaCode.getText().toString().trim();
                // Only an exact length of six enables the button: "12345" leaves it disabled,
                // while " 123456 " enables it after trimming.
                mfaLoginView.setEnabled(mfa.length() == 6);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is matched by the unregister in onDetachedFromWindow; moving one
        // without the other would double-register or leak the subscriber.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        setNormalTitle("");
        loginTitleView = findViewById(R.id.loginTitleView);
        tipView = findViewById(R.id.suggestView);
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(this::onBack);
        mfContentView = findViewById(R.id.mfContentView);
        mfaErrorTipView = findViewById(R.id.mfa_error_tip);
        thirdLoginLayout = findViewById(R.id.ll_third_login);

        SpannableStringBuilder spanned = new SpannableStringBuilder("If you cannot offer the MFA code, please contact HQ agents for help.");
        // Colors only the last 34 characters of the sentence, counted from the end, so editing the
        // text's tail shifts which words are highlighted.
        spanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_label_orange)),
                spanned.length() - 34, spanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mfContentView.setText(spanned);
        mfContentView.setOnClickListener((view) ->
                ARouter.getInstance().build("/app/general/SmartAgentActivity").navigation()
        );
        loginMain = findViewById(R.id.loginMain);
        loginSecond = findViewById(R.id.loginSecond);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.etPassword);
        etMfaCode = findViewById(R.id.et_mfa);
        loginView = findViewById(R.id.loginView);
        mfaLoginView = findViewById(R.id.mfaLoginView);
        // Always opens on the email and password step; showMfaVerification swaps to the MFA step
        // later.
        loginMain.setVisibility(View.VISIBLE);
        loginSecond.setVisibility(View.GONE);
        setVisiableLabel(R.id.enterView, true);
        setNoneTextLabel(R.id.enterView, getString(R.string.label_register));
        // 如果是绑定邮箱，需要把Email置灰，最后登录加上thirdLoginType标识
        updateEmailByLoginType(getIntent());
        findViewById(R.id.forgotPwdView).setOnClickListener(this::onFogotPassword);
        loginView.setOnClickListener(this::onLogin);
        findViewById(R.id.enterView).setOnClickListener(this::goRegister);
        mfaLoginView.setOnClickListener(view -> onMfaLogin(view));
    }

    // 如果是绑定邮箱，需要把Email置灰，最后登录加上thirdLoginType标识
    private void updateEmailByLoginType(Intent intent) {
        // thirdId and thirdLoginType are overwritten on every call, falling back to null and 0
        // when the extras are absent.
        boolean bindThirdLogin = intent.getBooleanExtra(INTENT_THIRD_LOGIN_BIND, false);
        thirdId = intent.getStringExtra(INTENT_THIRD_LOGIN_ID);
        thirdLoginType = intent.getIntExtra(INTENT_THIRD_LOGIN_TYPE, 0);

        String email = intent.getStringExtra(START_ACTIVITY_INTENT);
        // 如果是绑定邮箱，需要把Email置灰，最后登录加上thirdLoginType标识
        if (bindThirdLogin) {
            // In bind mode the field is filled and locked only when an email was supplied; with an
            // empty one it stays as it was.
            if (!TextUtils.isEmpty(email)) {
                etEmail.setText(email);
                etEmail.setEnabled(false);
            }
        } else {
            etEmail.setEnabled(true);
            // The last saved user name is a default that a supplied email overrides, and the
            // cursor is then moved to the end of whatever text ended up in the field.
            etEmail.setText(UserDataSPHelper.getUserDataSpHelper().getLastLoginUserName());
            if (!TextUtils.isEmpty(email)) {
                etEmail.setText(email);
            }
            if (!TextUtils.isEmpty(etEmail.getText())) {
                etEmail.setSelection(etEmail.getText().length());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void onFogotPassword(View view) {
        // Only an email that passes CommonUtils.isValidEmail is carried over to the reset flow;
        // otherwise an empty string is sent.
        ResetPasswordAuthActivity.startActivityInstance(this,
                (etEmail.getText() == null || !CommonUtils.isValidEmail(etEmail.getText().toString().trim())) ? "" : etEmail.getText().toString().trim());
    }

    public void onLogin(View view) {
        String email = etEmail.getText() == null ? "" : etEmail.getText().toString().trim();
        String password = etPassword.getText() == null ? "" : etPassword.getText().toString().trim();
        CommonUtils.hideInput(etEmail);
        // thirdLoginType and thirdId go along with every password login, so values set by bind
        // mode or showEmailByFbAndGoogleAuth link the third-party account when the user signs in.
        mPresenter.onLogin(email, password, email, thirdLoginType, thirdId);
    }

    // mfa
    private void onMfaLogin(View view) {
        String mfa = etMfaCode.getText() == null ? "" : etMfaCode.getText().toString().trim();
        String email = etEmail.getText() == null ? "" : etEmail.getText().toString().trim();
        String password = etPassword.getText() == null ? "" : etPassword.getText().toString().trim();
        CommonUtils.hideInput(etMfaCode);
        // Email and password are read from the first step's fields, which stay filled while the
        // MFA step is shown.
        mPresenter.onMfaLogin(mfa, userIdEncry, email, password, thirdLoginType, thirdId);
    }

    public void onBack(View view) {
        // During the MFA step, back returns to the password form without finishing, keeping the
        // typed credentials and userIdEncry.
        if (loginSecond.getVisibility() == View.VISIBLE) {
            loginSecond.setVisibility(View.GONE);
            loginMain.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    //注册
    public void goRegister(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    // 第三方登录回调回来
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Third-party sign-in results are forwarded to the helper, which is only set up in
        // initEventAndData.
        mThirdLoginViewHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSuccLocalLogin() {
        //登录完成后进行一些登录后操作
        CommonUtils.hideInput(getCurrentFocus());
        // Runs the follow-up work 500 ms later on the email field's handler; the null check skips
        // it if the presenter has been released by then.
        etEmail.postDelayed(() -> {
            if (mPresenter != null) {
                mPresenter.postGetui();
                mPresenter.saveOrUpdateAppClient();
            }
        }, 500);
    }

    @Override
    public void showPostGetuiEndView() {
        hideLoading();
        // Sets the result before finish so the caller receives RESULT_LOGIN_OK, and the posted
        // event tells other screens to reload their state.
        setResult(RESULT_LOGIN_OK);
        EventBus.getDefault().post(new ForumStatusChangeNeedReloadEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdLoginEvent(LoginEvent loginEvent) {
        // Closes this screen whenever a login event flagged as third-party arrives, delivered on
        // the main thread.
        if (loginEvent != null && loginEvent.isbThirdLogin()) {
            finish();
        }
    }

    @Override
    public void showBlockUserView() {
        if (remindDialog == null) {
            remindDialog = NormalRemindDialog.getInstance(this).initDialog(getString(R.string.dialog_your_account_is_dead))
                    .setClickButtonLabel(getString(R.string.label_confirm), "Contact Agent")
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
        }
        remindDialog.show();
    }

    @Override
    public void showEmailByFbAndGoogleAuth(String email, int type, String thirdId) {
        ToastHelper.normalRectBg(getString(R.string.toast_email_has_been_used_please_login));
        // Stores the type and id so the next onLogin forwards them, and locks the email field to
        // the third-party address when one is given.
        this.thirdLoginType = type;
        this.thirdId = thirdId;
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            etEmail.setEnabled(false);
        }
    }

    // mfa 输入验证码
    @Override
    public void showMfaVerification(String userIdEncry) {
        // Moves to the MFA step: saves the value the MFA submit needs, names the email in the tip,
        // and hides the register label.
        this.userIdEncry = userIdEncry;
        loginTitleView.setText(R.string.label_mfa_login);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(getString(R.string.suggest_mfa_tips, etEmail.getText() != null ? etEmail.getText().toString().trim() : ""));
        loginMain.setVisibility(View.GONE);
        loginSecond.setVisibility(View.VISIBLE);
        // Clearing the field fires afterTextChanged, which disables the MFA button and hides any
        // old error tip.
        etMfaCode.setText("");
        setVisiableLabel(R.id.enterView, false);
    }

    @Override
    public void showMfaErrorTip() {
        mfaErrorTipView.setVisibility(View.VISIBLE);
    }

    public void hideMfaErrorTip() {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not jump when it
        // toggles.
        mfaErrorTipView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Ends the combineLatest subscription so it stops touching loginView after the window is
        // gone.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Empty or null messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.normalRectBg(msg);
        }
    }

    @Override
    public void showErrorMsg(int msgId) {
        showErrorMsg(getString(msgId));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            updateEmailByLoginType(intent);
        }
    }

    @Override
    public void postFacebookEmailFail(String id, String name, String firstName, String lastName) {
        FacebookLoginActivity.startInstance(this, id, name, firstName, lastName);
    }

    /**
     * @param isBind    第三方邮箱是否可以置灰
     * @param email     邮箱
     * @param loginType 第三方标志
     * @param thirdId   第三方返回的id
     */
    public static void startLoginActivity(Context context, boolean isBind, String email, int loginType, String thirdId) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_THIRD_LOGIN_BIND, isBind);
        intent.putExtra(START_ACTIVITY_INTENT, email);
        intent.putExtra(INTENT_THIRD_LOGIN_TYPE, loginType);
        intent.putExtra(INTENT_THIRD_LOGIN_ID, thirdId);
        context.startActivity(intent);
    }

    public static void startLoginActivity(Context context, boolean isFirst) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void setDarkThemeStyle() {
        super.setDarkThemeStyle();
        // The text input layouts are not kept in fields, so they are looked up here.
        TextInputLayout tilPassword = findViewById(R.id.tilPassword);
        TextInputLayout tilEmail = findViewById(R.id.til_email);

        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));

        tilEmail.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }
}
