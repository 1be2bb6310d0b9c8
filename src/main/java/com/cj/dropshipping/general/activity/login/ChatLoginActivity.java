/*
 * Collects an email and a user name for a chat sign-in, checks both as the user types, and enables
 * the login view only when both pass. The starting intent chooses the route. A support user id
 * sends a successful login to a support chat; otherwise it goes to the smart agent or the chat
 * list, depending on an app-wide flag. The splash entry (flag 1) also opens the main screen on
 * back. Credentials from the last successful login are saved, and if both are present on start
 * they are used to log in at once.
 */
package com.cj.dropshipping.general.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.activity.RegisterActivity;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.chat.ListMainChatActivity;
import com.cj.dropshipping.general.activity.chat.SmartAgentActivity;
import com.cj.dropshipping.general.activity.chat.SupportChatActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.mvp.contract.login.ChatLoginContract;
import com.cj.dropshipping.general.mvp.presenter.login.ChatLoginAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.custom.view.ClearTextInputEditText;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.WordUtils;

/**
 *
 * jc_Chat登陆页面
 *
 */
public class ChatLoginActivity extends BaseActivity<ChatLoginAppPresenter> implements ChatLoginContract.View {

    @BindView(R.id.chatLoginView)
    TextView chatLoginView;
    @BindView(R.id.et_email)
    ClearTextInputEditText et_email;
    @BindView(R.id.et_username)
    ClearTextInputEditText et_username;
    @BindView(R.id.til_email)
    TextInputLayout til_email;
    @BindView(R.id.til_username)
    TextInputLayout til_username;

    /**
     * Subscription that combines both text streams; it is disposed in onDestroy.
     */
    private Disposable nameEmailDisposable;
    /**
     * Created on the first show and reused for later ones.
     */
    private NormalSingleRemindDialog alreadyRegisterDialog;
    /**
     * Non-empty only when the screen is started through startActivityInstance with a support user
     * id; it selects the support-chat route.
     */
    private String supportUserId;
    /**
     * 1 when started through startActivityInstanceForSplash, otherwise the default 0.
     */
    private int isGoMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_login;
    }

    @Override
    protected void initEventAndData() {
        // Both extras are read before initViews, which may log in at once and needs them to pick
        // the destination.
        supportUserId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        isGoMain = getIntent().getIntExtra(START_ACTIVITY_INTENT_BUNDLE,0);
        initViews();
    }

    //判断客服注册
    private boolean bSupport() {
        // Null and "" both count as having no support id.
        return !TextUtils.isEmpty(supportUserId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning here after logging in through onLogin goes straight
        // on and closes this screen. With a support id the screen stays, so the chat login can
        // still carry that support user.
        if (UserDataManager.instance().bUserLogin() && !bSupport()) {
            if (APPController.getInstance().showSmartChatFunction()) {
                if(isGoMain == 1){
                    SmartAgentActivity.startActivityInstanceForSplash(this);
                }else{
                    SmartAgentActivity.startActivityInstance(this, null);
                }

            } else {
                ListMainChatActivity.startActivityInstance(this, null);
            }
            // Finishing removes this screen, so back from the chat does not return here.
            finish();
        }
    }

    private void initViews() {
        setNormalTitle(getString(R.string.suggest_welcome_to_jc_chat));
        //设置用户名不能输入表情
        et_username.setFilters(WordUtils.setEmojiFilterToTextView(et_username));

        //判断邮箱、昵称正确性
        if (nameEmailDisposable == null) {
            // combineLatest emits only after both fields have changed at least once, because
            // skipInitialValue drops each field's starting text; until then the login view keeps
            // its current enabled state. After that, each edit re-checks that field and recomputes
            // the enabled state from the latest result of both.
            nameEmailDisposable = Observable
                    .combineLatest(
                            RxTextView.textChanges(et_email).skipInitialValue()
                                    .map(charSequence -> {
                                        // The error is set as a side effect inside map, so it
                                        // reappears on every keystroke while the email stays
                                        // invalid.
                                        boolean bCorrectEmail = charSequence != null && CommonUtils.isValidEmail(charSequence.toString());
                                        if (!bCorrectEmail) {
                                            til_email.setErrorEnabled(true);
                                            til_email.setError(getString(R.string.suggest_please_enter_correct_email));
                                        } else {
                                            til_email.setErrorEnabled(false);
                                            til_email.setError(null);
                                        }
                                        return bCorrectEmail;
                                    }),
                            RxTextView.textChanges(et_username).skipInitialValue()
                                    .map(charSequence -> {
                                        // Empty input is invalid but shows no error. Any space,
                                        // e.g. "john doe", makes the name invalid and shows the
                                        // no-spaces error.
                                        boolean bCorrectUserName = !CommonUtils.strIsEmpty(charSequence);
                                        if (bCorrectUserName && charSequence.toString().contains(" ")) {
                                            bCorrectUserName = false;
                                            til_username.setErrorEnabled(true);
                                            til_username.setError(getString(R.string.toast_username_cant_spaces));
                                        } else {
                                            til_username.setErrorEnabled(false);
                                            til_username.setError(null);
                                        }
                                        return bCorrectUserName;
                                    }),
                            (bCorrectEmail, bCorrectUserName) -> bCorrectEmail && bCorrectUserName)
                    .subscribe(bInputValid -> chatLoginView.setEnabled(bInputValid));
        }
        //读取上次登录数据，快捷登录
        String oldUserName = SPHelper.getSpHelper().getLastChatLoginUserName();
        String oldUserEmail = SPHelper.getSpHelper().getLastChatLoginUserEmail();
        // Both saved values must be non-empty. Because the subscription already exists, setText
        // also runs validation on the restored values.
        if (!(TextUtils.isEmpty(oldUserEmail) || TextUtils.isEmpty(oldUserName))) {
            et_email.setText(oldUserEmail);
            et_username.setText(oldUserName);
            // The login request goes out directly and does not wait for the validation result.
            onChatLogin();
        }
    }

    @OnClick(R.id.chatLoginView)
    public void onChatLogin() {
        String deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // When no device id is available, a fixed placeholder is sent instead, so the presenter
        // always receives a non-empty id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "UnknownAndroidId";
        }
        // A null editor text is sent as an empty string.
        mPresenter.onChatLogin(et_username.getText() == null ? "" : et_username.getText().toString(),
                et_email.getText() == null ? "" : et_email.getText().toString(), deviceId);
    }

    @OnClick(R.id.loginView)
    public void onLogin() {
        UserDataManager.instance().startLoginActivity(this);
    }

    @OnClick(R.id.registerView)
    public void onRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     *  登录成功回调
     * @param resultBean 聊天信息
     * @param userName 输入信息
     * @param userEmail 输入邮箱
     */

    @Override
    public void showTemporary(ChatLoginBean.ResultBean resultBean,String userName,String userEmail) {
        // Saving here lets initViews log in automatically next time; the values are stored only
        // after a successful login.
        SPHelper.getSpHelper().saveLastChatLoginUserEmail(userEmail);
        SPHelper.getSpHelper().saveLastChatLoginUserName(userName);

        if (bSupport()) {
            SupportChatActivity.startActivityInstance(this, supportUserId, resultBean, getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE));
        } else {
            // Same routing as onResume, except that the login result is passed to the non-splash
            // destinations.
            if (APPController.getInstance().showSmartChatFunction()) {
                if(isGoMain == 1){
                    SmartAgentActivity.startActivityInstanceForSplash(this);
                }else{
                    SmartAgentActivity.startActivityInstance(this, resultBean);
                }

            } else {
                ListMainChatActivity.startActivityInstance(this, resultBean);
            }

        }
        finish();
    }

    @Override
    public void showAlreadyRegisterDialogView() {
        if (alreadyRegisterDialog == null) {
            alreadyRegisterDialog = new NormalSingleRemindDialog(this)
                    .setClickButtonLabel(getString(R.string.label_log_in_now))
                    .initDialog(getString(R.string.label_emailbox_existing))
                    .setClickListener(new NormalSingleRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            onLogin();
                        }
                    });
        }
        alreadyRegisterDialog.show();
    }

    public static void startActivityInstance(Activity activity, String supportUserId) {
        activity.startActivity(new Intent(activity, ChatLoginActivity.class)
                .putExtra(START_ACTIVITY_INTENT, supportUserId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the text streams from touching views after the screen is destroyed.
        if (nameEmailDisposable != null && !nameEmailDisposable.isDisposed()) {
            nameEmailDisposable.dispose();
        }
    }

    public static void startActivityInstanceForSplash(Activity activity) {
        activity.startActivity(new Intent(activity, ChatLoginActivity.class)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE,1));
    }

    @Override
    public void onBackPressed() {
        if(isGoMain == 1){
            // When the screen was started from the splash entry, back opens the main screen before
            // this one closes.
            startActivity(new Intent(this,MainActivity.class));
        }
        super.onBackPressed();
    }

    //首页智能客服点击 跳转回首页
    @Override
    protected void onBackClickListener() {
        onBackPressed();
        super.onBackClickListener();
    }
}
