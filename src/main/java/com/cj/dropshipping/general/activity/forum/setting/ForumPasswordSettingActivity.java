/*
 * Second step of the forum password change: it takes the verification code from the send-code
 * screen, checks the new password and its confirmation as the user types, and lets Finish submit
 * only when both pass. Each field's text watcher refreshes that field's error line and hint. It
 * then recomputes the Finish button from both fields, so the button never depends on which field
 * changed last. Finish passes the stored forum email, the new password and the code to the
 * presenter, which reports back through the two show methods; success closes the screen.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumPasswordSettingContract;
import com.cj.dropshipping.general.mvp.presenter.forum.setting.ForumPasswordSettingAppPresenter;

import java.util.regex.Pattern;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class ForumPasswordSettingActivity extends BaseActivity<ForumPasswordSettingAppPresenter> implements ForumPasswordSettingContract.View{
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_passwordconfirm)
    EditText et_passwordconfirm;
    @BindView(R.id.line_password)
    View line_password;
    @BindView(R.id.line_password_confirm)
    View line_password_confirm;
    @BindView(R.id.ib_password_delete)
    ImageButton ib_password_delete;
    @BindView(R.id.ib_password_confirm_delete)
    ImageButton ib_password_confirm_delete;
    @BindView(R.id.tv_password_input_hint)
    TextView tv_password_input_hint;
    @BindView(R.id.tv_password_confirm_hint)
    TextView tv_password_confirm_hint;
    @BindView(R.id.btn_finish)
    Button btn_finish;

    /**
     * Verification code read from the launching intent. It is required, since the screen closes at
     * start-up without it, and it is sent along with the new password.
     */
    String capcha;

    /**
     * Accepts 6 to 12 letters or digits that are neither all letters nor all digits. For example
     * "abc123" passes, "abcdef" and "123456" each fail a lookahead, "ab12" is too short and
     * "abc_123" has a character outside the set.
     */
    Pattern patternPassword = Pattern.compile("(?!^[a-zA-Z]+$)(?!^\\d+$)^[0-9a-zA-Z]{6,12}$");

    /**
     * The code travels under the base class's intent key. The flags reuse an instance already in
     * the task and clear any screens above it.
     */
    public static void startActivityInstance(Activity activity, String capcha){
        activity.startActivity(new Intent(activity, ForumPasswordSettingActivity.class)
                .putExtra(START_ACTIVITY_INTENT, capcha)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_password_setting;
    }

    @Override
    protected void initEventAndData() {
        capcha = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Without a code the change request cannot be made, so the user is told and the screen
        // finishes before any watcher is attached.
        if(TextUtils.isEmpty(capcha)){
            ToastHelper.normal(getString(R.string.toast_no_capcha));
            finish();
            return;
        }

        setTitle(getResources().getString(R.string.change_password));
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text to clear.
                ib_password_delete.setVisibility(et_password.getText().length() == 0 ? View.GONE : View.VISIBLE);
                updatePasswordState();
                updateFinishButtonState();
                // Whether the fields match depends on the password too, so the confirmation is
                // rechecked here. This happens only once something has been typed there, so an
                // untouched field shows no error.
                if(et_passwordconfirm.getText().length() > 0){
                    updatePasswordConfirmState();
                }
            }
        });

        et_passwordconfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ib_password_confirm_delete.setVisibility(et_passwordconfirm.getText().length() == 0 ? View.GONE : View.VISIBLE);
                updatePasswordConfirmState();
                updateFinishButtonState();
            }
        });
    }

    @OnClick(R.id.ib_password_delete)
    public void onClearPasswordClick(){
        // Setting empty text fires the watcher, which hides this button and refreshes the error
        // state and the Finish button.
        et_password.setText("");
    }
    @OnClick(R.id.ib_password_confirm_delete)
    public void onClearPasswordConfirmClick(){
        et_passwordconfirm.setText("");
    }

    @OnClick(R.id.btn_finish)
    public void onFinishClick(){
        // The email comes from the stored forum login, not from this screen; the password is read
        // at click time.
        mPresenter.changePassword(UserDataManager.instance().getForumLoginInfoBean().getEmail(), et_password.getText().toString(), capcha);
    }

    @Override
    public void showChangePasswordSuccessed() {
        finish();
    }

    @Override
    public void showChangePasswordFailed() {

    }

    private void updatePasswordState(){
        // Empty input counts as normal so no error shows before typing. Otherwise the red line and
        // hint stay while the text fails the pattern.
        if(et_password.getText().length() == 0 || patternPassword.matcher(et_password.getText()).matches()){
            updatePasswordStateNormal();
        }else {
            updatePasswordStateError();
        }
    }

    private void updatePasswordStateNormal(){
        line_password.setBackgroundColor(getResources().getColor(R.color.line));
        tv_password_input_hint.setVisibility(View.INVISIBLE);
    }

    private void updatePasswordStateError(){
        line_password.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        tv_password_input_hint.setVisibility(View.VISIBLE);
    }

    private void updatePasswordConfirmStateNormal(){
        line_password_confirm.setBackgroundColor(getResources().getColor(R.color.line));
        tv_password_confirm_hint.setVisibility(View.INVISIBLE);
    }

    private void updatePasswordConfirmStateError(){
        line_password_confirm.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        tv_password_confirm_hint.setVisibility(View.VISIBLE);
    }

    private void updatePasswordConfirmState(){
        // The same empty-is-normal rule applies. Any difference from the password, even a prefix
        // such as "abc1" against "abc123", shows the error.
        if(et_passwordconfirm.getText().length() == 0 || TextUtils.equals(et_passwordconfirm.getText(), et_password.getText())){
            updatePasswordConfirmStateNormal();
        }else {
            updatePasswordConfirmStateError();
        }
    }

    private void updateFinishButtonState(){
        // Finish is enabled only when both fields are non-empty, equal and the password passes the
        // pattern. For example "abc123" in both enables it, while "abc123" with "abc124", or
        // "123456" in both, keeps it disabled.
        if(et_password.getText().length() != 0 && et_passwordconfirm.getText().length() != 0 && TextUtils.equals(et_passwordconfirm.getText(), et_password.getText())
                && patternPassword.matcher(et_password.getText()).matches()){
            btn_finish.setEnabled(true);
        }else {
            btn_finish.setEnabled(false);
        }
    }
}
