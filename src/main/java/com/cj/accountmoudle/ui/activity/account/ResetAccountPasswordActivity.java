/*
 * Lets the user set a new password for the account whose id arrives in the launching Intent, and
 * closes at once if that id is missing. Two text-change streams feed one combined check: the first
 * field is validated by CommonUtils.newValiaPassword2, and the second must equal the trimmed
 * first. The confirm button is enabled only while both checks pass. A click hands the id and the
 * trimmed password to the presenter, and the success callback closes the screen. The combined
 * subscription lives until onDestroy disposes it.
 */
package com.cj.accountmoudle.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.ui.mvp.contract.ResetAccountPasswordContract;
import com.cj.accountmoudle.ui.mvp.presnter.ResetAccountPasswordPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

public class ResetAccountPasswordActivity extends BaseActivity<ResetAccountPasswordPresenter> implements ResetAccountPasswordContract.View {
    private static String START_ACTIVITY_INTENT_ID = "START_ACTIVITY_INTENT_ID";
    private String accountId;
    TextInputEditText etPassword;
    TextInputLayout tilPassword;
    TextInputEditText etConfirmPassword;
    TextInputLayout tilConfirmPassword;
    TextView nextView;
    private Disposable pwdDisposable;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side effect of supplying the layout.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_account_change_password;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.title_change_password));
        accountId = getIntent().getStringExtra(START_ACTIVITY_INTENT_ID);
        // A missing or empty id ends the screen before any view is bound or watched.
        if (TextUtils.isEmpty(accountId)) {
            finish();
            return;
        }
        initViews();
        // The guard keeps a repeated call from stacking a second subscription on the same fields.
        if (pwdDisposable == null) {
            // skipInitialValue holds back validation until the user types, so no error appears and
            // the button stays as the layout left it.
            Observable<Boolean> oPw = RxTextView.textChanges(etPassword).skipInitialValue()
                    .map(u -> {
                                String pwMes = null;
                                if (!CommonUtils.strIsEmpty(u)) {
                                    // An empty field leaves pwMes null, so the error is cleared
                                    // and the stream yields false; an empty message means valid,
                                    // and any other message is shown as the error.
                                    pwMes = CommonUtils.newValiaPassword2(u);
                                }
                                tilPassword.setErrorEnabled(!CommonUtils.strIsEmpty(pwMes));
                                tilPassword.setError(!CommonUtils.strIsEmpty(pwMes) ? pwMes : null);
                                return pwMes != null && pwMes.equals("");
                            }
                    );
            Observable<CharSequence> oPwC = RxTextView.textChanges(etConfirmPassword).skipInitialValue();
            // combineLatest emits only after both fields have changed at least once, then again on
            // every change to either. It reads the live password text instead of the mapped flag,
            // so the match check always uses the current text.
            Observable<Boolean> observable = Observable.combineLatest(oPw, oPwC, (isPasswordValid, confirmPassword) -> {
                boolean pCheck = false;
                if (!CommonUtils.strIsEmpty(confirmPassword)) {
                    // The confirmation is compared untrimmed against the trimmed password, so "abc
                    // " in the first field and "abc" in the second count as a match.
                    if (etPassword.getText() != null && confirmPassword.toString().equals(etPassword.getText().toString().trim())) {
                        pCheck = true;
                        tilConfirmPassword.setErrorEnabled(false);
                        tilConfirmPassword.setError(null);
                    } else {
                        tilConfirmPassword.setErrorEnabled(true);
                        tilConfirmPassword.setError(getString(R.string.suggest_two_passwords_must_match));
                    }

                } else {
                    tilConfirmPassword.setErrorEnabled(false);
                    tilConfirmPassword.setError(null);
                }
                return isPasswordValid && pCheck;
            });
            // The button's enabled state always follows the latest combined result.
            pwdDisposable = observable.subscribe(o -> nextView.setEnabled(o));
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

    public static void startActivityInstance(Context context, String accountId) {
        context.startActivity(new Intent(context, ResetAccountPasswordActivity.class).putExtra(START_ACTIVITY_INTENT_ID, accountId));
    }

    public void onResetPassword(View view) {
        // Trims the same way the match check does, so the value sent is the one that was compared.
        String password = etPassword.getText() != null ? etPassword.getText().toString().trim() : "";
        mPresenter.updateAccountPassword(accountId, password);
    }

    @Override
    public void showResetPasswordSucceedView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pwdDisposable != null && !pwdDisposable.isDisposed()) {
            pwdDisposable.dispose();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        if (!CommonUtils.strIsEmpty(errorMsg)) {
            ToastHelper.normalRectBg(errorMsg);
        }
    }

    @Override
    public void showErrorMsg(int stringId) {
        showErrorMsg(getString(stringId));
    }

    @Override
    protected void setDarkThemeStyle() {
        super.setDarkThemeStyle();
        // Uses fields bound in initViews.
        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilConfirmPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilConfirmPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }
}
