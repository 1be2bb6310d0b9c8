/*
 * Runs a three-step sign-up screen: step 1 takes email and username, step 2 takes first name, last
 * name and phone, and step 3 takes a password and its confirmation. The `setup` counter picks the
 * visible step in setSetupView, and each step builds one RxJava pipeline over its text fields that
 * shows inline errors and enables the Next button. Step 1 advances only after the presenter's
 * username/email check calls back, step 2 advances locally, and step 3 sends all captured values
 * to the presenter. A chain of View callbacks then posts a LoginEvent, sets RESULT_LOGIN_OK and
 * finishes; country picks arrive as sticky EventBus events.
 */
package com.cj.accountmoudle.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.event.LoginEvent;
import com.cj.accountmoudle.ui.mvp.contract.RegisterContract;
import com.cj.accountmoudle.ui.mvp.presnter.RegisterAppPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.Constants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.custom.view.ClearTextInputEditText;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<RegisterAppPresenter> implements RegisterContract.View {

    /**
     * Result code set in showPostGetuiEndView just before finishing, so the caller can tell a
     * completed sign-up-and-login apart from other returns.
     */
    public static final int RESULT_LOGIN_OK = 17;

    TextView registerTitleView;

    TextView registerSuggestView;

    TextView phoneCodeView;

    CheckBox privacyCheckBox;

    TextInputEditText etPhone;

    TextView privacyTextView;

    LinearLayout layoutEmailUserName;

    LinearLayout layoutSetPassword;

    LinearLayout layoutFirstLastName;

    TextInputLayout til_email;
    TextInputLayout til_username;
    ClearTextInputEditText et_email;
    ClearTextInputEditText et_username;

    TextInputLayout til_firstname;
    TextInputLayout til_lastname;
    ClearTextInputEditText et_firstname;
    ClearTextInputEditText et_lastname;
    TextView titlePhoneNumView;
    ConstraintLayout phoneNumLayout;
    TextInputLayout til_phone;
    TextInputLayout tilPassword;

    TextInputEditText etPassword;
    TextInputLayout tilConfirmPassword;

    TextView nextView;
    TextInputEditText etConfirmPassword;

    LinearLayout thirdLoginLayout;
    private ThirdLoginViewHelper mThirdLoginViewHelper;

    /**
     * Current step, 1 to 3; it selects the layout in setSetupView and the branch in onNext and
     * onBack, and each step's subscriber only touches the Next button while its own step is
     * active.
     */
    private int setup = 1;

    /**
     * Values captured from the fields when Next is pressed, so they outlive the field resets done
     * in onBack and can all be passed to goRegister at step 3.
     */
    private String userName;
    private String email;
    private String firstName;
    private String lastName;
    private String pwd;
    /**
     * Dialing code without the leading "+", defaulting to "1" and replaced by onSelectCountry.
     */
    private String phoneCode;
    private String phoneNum;

    /**
     * Each pipeline is created at most once, the first time its step is shown, then kept alive
     * across step changes and disposed in onDestroy.
     */
    private Disposable nameEmailDisposable;
    private Disposable firstLastNamePhoneDisposable;
    private Disposable pwdDisposable;

    private Disposable nameLengthDisposable;

    @Override
    protected int getLayoutId() {
        // Called for its side effect before the layout id is returned, so the window's status bar
        // is made transparent before the content view is set.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        initView();

        // Built after initView because it needs thirdLoginLayout, which initView looks up.
        mThirdLoginViewHelper = new ThirdLoginViewHelper(this, thirdLoginLayout, this, mPresenter);
    }

    /**
     * Binds every view and click handler, then calls setSetupView last, because the step-1 setup
     * reads several of these fields and would fail on unbound views.
     */
    private void initView() {
        phoneCodeView = findViewById(R.id.phoneCodeView);
        phoneCodeView.setOnClickListener(this::onPhoneAreaIdViewClick);
        etPhone = findViewById(R.id.et_phone);
        privacyCheckBox = findViewById(R.id.privacyCheckBox);
        layoutEmailUserName = findViewById(R.id.layoutEmailUserName);
        etPassword = findViewById(R.id.etPassword);
        tilPassword = findViewById(R.id.tilPassword);
        til_phone = findViewById(R.id.til_phone);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        tilConfirmPassword = findViewById(R.id.tilConfirmPassword);

        layoutSetPassword = findViewById(R.id.layoutSetPassword);

        privacyTextView = findViewById(R.id.privacyTextView);
        til_email = findViewById(R.id.til_email);
        til_firstname = findViewById(R.id.til_firstname);
        til_lastname = findViewById(R.id.til_lastname);
        et_email = findViewById(R.id.et_email);
        til_username = findViewById(R.id.til_username);
        et_username = findViewById(R.id.et_username);
        et_firstname = findViewById(R.id.et_firstname);
        et_lastname = findViewById(R.id.et_lastname);
        // Keeps these single-line inputs scrolling sideways instead of wrapping when text is long.
        et_firstname.setHorizontallyScrolling(true);
        et_lastname.setHorizontallyScrolling(true);

        etPhone.setHorizontallyScrolling(true);

        layoutFirstLastName = findViewById(R.id.layoutFirstLastName);
        titlePhoneNumView = findViewById(R.id.titlePhoneNumView);
        phoneNumLayout = findViewById(R.id.phoneNumLayout);
        registerSuggestView = findViewById(R.id.registerSuggestView);
        registerTitleView = findViewById(R.id.registerTitleView);
        nextView = findViewById(R.id.nextView);
        thirdLoginLayout = findViewById(R.id.ll_third_login);

        nextView.setOnClickListener(this::onNext);
        findViewById(R.id.backView).setOnClickListener(this::onBack);
        // Default dialing code, shown as "+1" once step 2 is set up.
        phoneCode = "1";
        setSetupView();
    }

    /**
     * Builds the step-1 screen: a privacy notice with two tappable links, emoji filters on the
     * name fields, prefilled values from earlier input, and a pipeline that enables Next only when
     * both the email and the username pass their checks.
     */
    private void initEmailUsernameObservable() {
        String userAgreement = getString(R.string.label_user_agreement);
        String privacyPolicy = getString(R.string.label_privacy_policy);
        String privacyPolicyTips = getString(R.string.label_register_privacy_tips, userAgreement
                , privacyPolicy);
        // The two link texts are found by indexOf in the formatted string, so both must appear
        // verbatim in label_register_privacy_tips or the span positions will be wrong.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(privacyPolicyTips);
        String privacyPolicyText = spannableStringBuilder.toString();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the web page route with the page key and a title extra, which the target
                // screen reads.
                ARouter.getInstance().build("/app/web/WebViewActivity")
                        .withString(BaseCenterActivity.START_ACTIVITY_INTENT, Constants.ABOUT_TEAM_OF_US).withString("START_INTENT_TITLE", getString(R.string.label_term_of_use)).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default underline and uses the orange label color so the link matches
                // the rest of the screen.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_label_orange));
            }
        }, privacyPolicyText.indexOf(userAgreement),
                privacyPolicyText.indexOf(userAgreement) + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/app/web/WebViewActivity")
                        .withString(BaseCenterActivity.START_ACTIVITY_INTENT, Constants.REGISTER_PRIVATE_POLICY).withString("START_INTENT_TITLE", getString(R.string.label_privacy_policy)).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_label_orange));
            }
        }, privacyPolicyText.indexOf(privacyPolicy), privacyPolicyText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without a LinkMovementMethod the TextView does not pass taps to ClickableSpans, so the
        // links would not respond.
        privacyTextView.setMovementMethod(new LinkMovementMethod());
        privacyTextView.setText(spannableStringBuilder);

        // Each field's filters are replaced by those from WordUtils, so emoji are kept out of the
        // name fields.
        et_username.setFilters(WordUtils.setEmojiFilterToTextView(et_username));
        et_firstname.setFilters(WordUtils.setEmojiFilterToTextView(et_firstname));
        et_lastname.setFilters(WordUtils.setEmojiFilterToTextView(et_lastname));
        // On the first visit no subscription exists yet and skipInitialValue ignores these values;
        // on a return from step 2 the pipeline is already subscribed, so these setText calls run
        // the checks again.
        et_username.setText(!CommonUtils.strIsEmpty(userName) ? userName : "");
        et_email.setText(!CommonUtils.strIsEmpty(email) ? email : "");
        if (nameEmailDisposable == null) {
            // combineLatest emits only after both mapped streams have produced a value, so Next is
            // not changed by this pipeline until both fields have been edited at least once.
            nameEmailDisposable = Observable.combineLatest(
                    RxTextView.textChanges(et_email).skipInitialValue().map(sequence -> {
                        // Null text or an address rejected by CommonUtils.isValidEmail counts as
                        // invalid and shows the inline email error.
                        boolean validEmail = sequence != null && CommonUtils.isValidEmail(sequence.toString());
                        if (!validEmail) {
                            if (til_email != null) {
                                til_email.setErrorEnabled(true);
                                til_email.setError(getString(R.string.suggest_please_enter_correct_email));
                            }
                        } else {
                            if (til_email != null) {
                                til_email.setErrorEnabled(false);
                                til_email.setError(null);
                            }
                        }
                        return validEmail;
                    }),
                    RxTextView.textChanges(et_username).skipInitialValue().map(sequence -> {
                        // Length must be 4 to 16 inclusive: "abc" (3) fails, "abcd" (4) passes,
                        // and 17 characters fail again.
                        boolean validName = !CommonUtils.strIsEmpty(sequence) && sequence.length() >= 4 && sequence.length() <= 16;
                        if (!validName) {
                            if (til_username != null) {
                                til_username.setErrorEnabled(true);
                                til_username.setError(getString(R.string.suggest_username_length_not_enough));
                            }
                        } else {
                            if (til_username != null) {
                                til_username.setErrorEnabled(false);
                                til_username.setError(null);
                            }
                        }
                        return validName;
                    })
                    , (emailOk, nameOk) -> emailOk && nameOk).subscribe(aBoolean -> {
                        // The subscription stays live after the user leaves step 1, so this check
                        // keeps later typing in these fields from changing Next on other steps.
                        if (setup == 1) {
                            if (nextView != null)
                                nextView.setEnabled(aBoolean);
                        }
                    }
            );
        }
    }

    /**
     * Builds the step-2 screen: restores the dialing code and phone, manages the floating phone
     * label on focus, and combines the name-length and phone checks into the Next button state.
     */
    private void initFirstLastNamePhoneObservable() {
        phoneCodeView.setText("+" + (!CommonUtils.strIsEmpty(phoneCode) ? phoneCode : "1"));
        etPhone.setText(!CommonUtils.strIsEmpty(phoneNum) ? phoneNum : "");
        // While focused, the hint is cleared and the floating title shows. On blur the title hides
        // only if the field is empty, so a typed number keeps its label.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (etPhone == null) return;
            if (hasFocus) {
                titlePhoneNumView.setVisibility(View.VISIBLE);
                etPhone.setHint("");
                phoneNumLayout.setActivated(true);
            } else {
                if (CommonUtils.strIsEmpty(etPhone.getText()))
                    titlePhoneNumView.setVisibility(View.INVISIBLE);
                etPhone.setHint(R.string.hint_enter_your_phone);
                phoneNumLayout.setActivated(false);
            }
        });
        if (firstLastNamePhoneDisposable == null) {

            // Emits the length (0 when empty) rather than a boolean so the combined check below
            // can add both names; one name alone shows an error above 39 characters.
            Observable<Integer> firstNameObservable = RxTextView.textChanges(et_firstname).skipInitialValue().map(sequence -> {
                if (CommonUtils.strIsEmpty(sequence) || sequence.length() <= 39) {
                    til_firstname.setErrorEnabled(false);
                    til_firstname.setError(null);
                } else {
                    til_firstname.setErrorEnabled(true);
                    til_firstname.setError(getString(R.string.suggest_first_name_and_last_name_are_no_more_than_40_characters));
                }
                return CommonUtils.strIsEmpty(sequence) ? 0 : sequence.length();
            });
            Observable<Integer> lastNameObservable = RxTextView.textChanges(et_lastname).skipInitialValue().map(sequence -> {
                if (CommonUtils.strIsEmpty(sequence) || sequence.length() <= 39) {
                    til_lastname.setErrorEnabled(false);
                    til_lastname.setError(null);
                } else {
                    til_lastname.setErrorEnabled(true);
                    til_lastname.setError(getString(R.string.suggest_first_name_and_last_name_are_no_more_than_40_characters));
                }
                return CommonUtils.strIsEmpty(sequence) ? 0 : sequence.length();
            });
            // The phone must be non-empty and shorter than 20 characters: 19 characters pass, 20
            // fail, and clearing the field also shows the error.
            Observable<Boolean> phoneObservable = RxTextView.textChanges(etPhone).skipInitialValue().map(sequence -> {
                if (etPhone == null) {
                    return false;
                }
                // Typing into a focused field and then deleting everything would otherwise bring
                // the hint back under the floating title, so the hint is cleared again.
                if (etPhone.hasFocus()) {
                    if (CommonUtils.strIsEmpty(sequence)) {
                        etPhone.setHint("");
                    }
                }
                boolean validPhone = !CommonUtils.strIsEmpty(sequence) && sequence.length() < 20;
                if (!validPhone) {
                    til_phone.setError(getString(R.string.suggest_no_more_than_20_characters));
                    til_phone.setErrorEnabled(true);
                } else {
                    til_phone.setError(null);
                    til_phone.setErrorEnabled(false);
                }

                return validPhone;
            });

            // Both names must be non-empty and their combined length under 40: 20 + 19 = 39
            // passes, 20 + 20 = 40 fails and puts the error on the last-name field.
            Observable<Boolean> firstLastNameObservable = Observable.combineLatest(firstNameObservable, lastNameObservable, (firstNameLength, lastNameLength) -> {
                // Acts as a guard that keeps the Next button disabled whenever the last-name
                // layout reference is null.
                if (til_lastname == null) return false;
                if (firstNameLength + lastNameLength >= 40) {
                    til_lastname.setErrorEnabled(true);
                    til_lastname.setError(getString(R.string.suggest_first_name_and_last_name_are_no_more_than_40_characters));
                } else {
                    til_lastname.setErrorEnabled(false);
                    til_lastname.setError(null);
                }
                return firstNameLength > 0 && lastNameLength > 0 && (firstNameLength + lastNameLength) < 40;
            });
            firstLastNamePhoneDisposable = Observable.combineLatest(firstLastNameObservable, phoneObservable, (firstLastNameOk, phoneOk) -> {
                return firstLastNameOk && phoneOk;
            }).subscribe(aBoolean -> {
                // Only drives Next while step 2 is shown; setSetupView also disables Next on
                // entry, so it stays off until this pipeline emits true.
                if (setup == 2) {
                    if (nextView != null)
                        nextView.setEnabled(aBoolean);
                }
            });
        }
    }

    /**
     * Builds the step-3 pipeline: the password is checked by CommonUtils.newValiaPassword2 and the
     * confirmation must match it, and Next is enabled only when both hold.
     */
    private void initPasswordObservable() {
        if (pwdDisposable == null) {
            pwdDisposable = Observable.combineLatest(RxTextView.textChanges(etPassword).skipInitialValue().map(sequence -> {
                // The validator returns a tip string. An empty tip means the password is accepted,
                // a non-empty tip is shown as the error, and empty input gives null, so an empty
                // field never counts as valid.
                String register_pwd_tips = !CommonUtils.strIsEmpty(sequence) ? CommonUtils.newValiaPassword2(sequence) : null;
                if (tilPassword != null) {
                    tilPassword.setErrorEnabled(!CommonUtils.strIsEmpty(register_pwd_tips));
                    tilPassword.setError(!CommonUtils.strIsEmpty(register_pwd_tips) ? register_pwd_tips : null);
                }
                return register_pwd_tips != null && register_pwd_tips.equals("");
            }), RxTextView.textChanges(etConfirmPassword).skipInitialValue(), (aBoolean, charSequence) -> {
                boolean confirmPwdCorrect = false;
                if (!CommonUtils.strIsEmpty(charSequence)) {
                    if ((etPassword.getText() != null && charSequence.toString().equals(etPassword.getText().toString().trim()))) {
                        if (tilConfirmPassword != null) {
                            tilConfirmPassword.setErrorEnabled(false);
                            tilConfirmPassword.setError(null);
                        }
                        confirmPwdCorrect = true;
                    } else {
                        if (tilConfirmPassword != null) {
                            tilConfirmPassword.setErrorEnabled(true);
                            tilConfirmPassword.setError(getString(R.string.suggest_register_pwd_not_same));
                        }
                    }
                } else {
                    if (tilConfirmPassword != null) {
                        tilConfirmPassword.setErrorEnabled(false);
                        tilConfirmPassword.setError(null);
                    }
                }
                return aBoolean && confirmPwdCorrect;
            }).subscribe(aBoolean -> {
                if (setup == 3) {
                    if (nextView != null)
                        nextView.setEnabled(aBoolean);
                }
            });
        }
        // Runs after the subscription exists, so a non-empty restored password triggers the check.
        etPassword.setText(!CommonUtils.strIsEmpty(pwd) ? pwd : "");
    }

    /**
     * Shows one of the three step layouts, sets the Next label ("next" or "confirm"), and builds
     * that step's pipeline; steps 2 and 3 also start with Next disabled until their checks pass.
     */
    private void setSetupView() {
        if (setup == 1) {
            layoutEmailUserName.setVisibility(View.VISIBLE);
            layoutSetPassword.setVisibility(View.GONE);
            layoutFirstLastName.setVisibility(View.GONE);
            // The suggestion text appears only on the password step.
            registerSuggestView.setVisibility(View.GONE);
            nextView.setText(R.string.label_next);
            initEmailUsernameObservable();
        } else if (setup == 2) {
            layoutFirstLastName.setVisibility(View.VISIBLE);
            layoutEmailUserName.setVisibility(View.GONE);
            layoutSetPassword.setVisibility(View.GONE);
            registerSuggestView.setVisibility(View.GONE);
            nextView.setText(R.string.label_next);

            initFirstLastNamePhoneObservable();
            nextView.setEnabled(false);
        } else if (setup == 3) {
            layoutSetPassword.setVisibility(View.VISIBLE);
            layoutEmailUserName.setVisibility(View.GONE);
            layoutFirstLastName.setVisibility(View.GONE);
            registerSuggestView.setVisibility(View.VISIBLE);
            nextView.setText(R.string.label_confirm);

            initPasswordObservable();
            nextView.setEnabled(false);
        }
    }

    @Override
    protected void setDarkThemeStyle() {
        super.setDarkThemeStyle();
        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        tilConfirmPassword.setPasswordVisibilityToggleDrawable(R.drawable.bg_icon_password_eyes);
        til_email.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        til_username.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        til_firstname.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        til_lastname.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
        tilConfirmPassword.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_label_gray)));
    }

    /**
     * Opens the country picker with an aim tag; the pick comes back through onSelectCountry, which
     * matches on the same tag.
     */
    public void onPhoneAreaIdViewClick(View view) {
        ARouter.getInstance().build("/app/web/CountrySearchActivity")
                .withString(START_ACTIVITY_INTENT, "AIM_USER_REGISTER_ACTIVITY")
                .withBoolean(START_ACTIVITY_INTENT_BUNDLE2, true)
                .navigation();
    }

    /**
     * Sticky and on the main thread, so a pick posted before this screen registers is still
     * delivered, and the text view can be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSelectCountry(SelectCountryEvent event) {
        if (event.getAim().equals("AIM_USER_REGISTER_ACTIVITY")) {
            // Removing the sticky event stops it from being delivered again the next time this
            // subscriber registers.
            EventBus.getDefault().removeStickyEvent(event);
            if (event.getCountry() != null) {
                phoneCode = event.getCountry().getPhoneCode();
                phoneCodeView.setText("+" + phoneCode);
            }
        }
    }

    /**
     * Advances the flow. Step 1 needs the privacy box checked and waits for the server check, step
     * 2 saves its fields and moves on locally, and step 3 submits every saved value to the
     * presenter.
     */
    public void onNext(View view) {
        if (setup > 3) {
            Log.e("Register", "错误，步骤>3");
        } else if (setup == 1) {
            if (privacyCheckBox.isChecked()) {
                // Trimmed values are stored so later steps and the final register call use them
                // even after the fields are reset.
                userName = et_username.getText() != null ? et_username.getText().toString().trim() : "";
                email = et_email.getText() != null ? et_email.getText().toString().trim() : "";
                mPresenter.goNetAuthUserNameAndEmail(userName, email);
            } else {
                ToastHelper.normalRectBg(R.string.suggest_register_agree_privacy);
            }
        } else if (setup == 2) {
            phoneNum = etPhone.getText() != null ? etPhone.getText().toString().trim() : "";
            firstName = et_firstname.getText() != null ? et_firstname.getText().toString().trim() : "";
            lastName = et_lastname.getText() != null ? et_lastname.getText().toString().trim() : "";
            // No server check at this step; the step changes at once, and the keyboard is hidden
            // after the step-3 layout is shown.
            setup++;
            setSetupView();
            CommonUtils.hideInput(getCurrentFocus());
        } else if (setup == 3) {
            pwd = etPassword.getText() != null ? etPassword.getText().toString().trim() : "";
            // email, userName, firstName and lastName were saved in earlier onNext calls;
            // phoneCode comes from the default or the last country pick.
            mPresenter.goRegister(email, userName, firstName, lastName, phoneCode, phoneNum, pwd);
        }
    }

    @Override
    public void showAuthUserNameAndEmailSucceedView() {
        CommonUtils.hideInput(getCurrentFocus());
        setup++;
        setSetupView();
        til_email.setErrorEnabled(false);
        til_email.setError(null);
        til_username.setErrorEnabled(false);
        til_username.setError(null);
    }

    @Override
    public void showSuccLocalLogin() {
        CommonUtils.hideInput(getCurrentFocus());
        // Posted on a view with a 500 ms delay; the presenter null check covers a presenter that
        // is gone by the time the delayed task runs.
        et_email.postDelayed(() -> {
            if (mPresenter != null) {
                mPresenter.postGetui();
            }
        }, 500);
    }

    @Override
    public void showAuthEmailExist() {
        til_email.setErrorEnabled(true);
        til_email.setError(getString(R.string.toast_the_maibox_already_exists));
    }

    @Override
    public void showAuthUsernameTips(String msg) {
        // A null message clears the username error, and a non-null one shows it.
        til_username.setErrorEnabled(msg != null);
        til_username.setError(msg);
    }

    public void onBack(View view) {
        onBack();
    }

    /**
     * Steps back one stage or leaves the screen. Going back to step 2 clears the passwords and
     * re-enables Next, since step 2's fields were already valid. Going back to step 1 clears the
     * step-2 fields and shows the phone hint again.
     */
    public void onBack() {
        if (setup > 2) {
            setup--;
            setSetupView();
            // Clearing pwd stops initPasswordObservable from restoring the old password when step
            // 3 is shown again.
            pwd = "";
            etPassword.setText("");
            etConfirmPassword.setText("");
            // setSetupView disabled Next for step 2; the phone and names were valid before, so the
            // button is turned back on.
            nextView.setEnabled(true);
            titlePhoneNumView.setVisibility(View.VISIBLE);
            phoneNumLayout.setActivated(false);
        } else if (setup > 1) {
            setup--;
            setSetupView();
            // Reset to the default area code that the phone step displays
            phoneCode = "1";
            phoneNum = "";
            et_firstname.setText("");
            et_lastname.setText("");
            etPhone.setText("");
            // Step 1 does not disable Next in setSetupView; this re-enables it for the
            // already-checked email and username.
            nextView.setEnabled(true);
            titlePhoneNumView.setVisibility(View.INVISIBLE);
            etPhone.setHint(R.string.hint_enter_your_phone);
            phoneNumLayout.setActivated(false);
        } else {
            // Only on step 1 does back leave the screen, through the base class handling.
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        onBack();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus registration follows the window: it starts when the window attaches and ends
        // when it detaches, so country picks are received only in that period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each pipeline is disposed only if it was created, since steps the user never reached
        // have no subscription.
        if (nameEmailDisposable != null && !nameEmailDisposable.isDisposed()) {
            nameEmailDisposable.dispose();
        }
        if (firstLastNamePhoneDisposable != null && !firstLastNamePhoneDisposable.isDisposed()) {
            firstLastNamePhoneDisposable.dispose();
        }
        if (pwdDisposable != null && !pwdDisposable.isDisposed()) {
            pwdDisposable.dispose();
        }

    }

    @Override
    public void showErrorMsg(String tips) {
        // Empty or null messages are ignored instead of showing a blank toast.
        if (!CommonUtils.strIsEmpty(tips))
            ToastHelper.normalRectBg(tips);
    }

    @Override
    public void showErrorMsg(int label) {
        showErrorMsg(getString(label));
    }

    @Override
    public void postFacebookEmailFail(String id, String name, String firstName, String lastName) {
        // Contract callback that hands the third-party id and names to another activity through
        // its startInstance helper.
        FacebookLoginActivity.startInstance(this, id, name, firstName, lastName);
    }

    @Override
    public void showEmailByFbAndGoogleAuth(String email, int loginType, String thirdId) {
        ToastHelper.normal(getString(R.string.toast_email_has_been_used_please_login));
        LoginActivity.startLoginActivity(this, true, email, loginType, thirdId);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the third-party login helper, which started the sign-in screens and
        // handles their replies.
        mThirdLoginViewHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPostGetuiEndView() {
        hideLoading();
        EventBus.getDefault().post(new LoginEvent(true));
        setResult(RESULT_LOGIN_OK);
        finish();
    }
}
