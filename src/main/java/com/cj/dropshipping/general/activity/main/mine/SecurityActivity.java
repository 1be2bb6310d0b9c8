/*
 * Password-change screen. It reads a password and its confirmation, rejects empty or mismatched
 * input with a warning, hands the password to the presenter, and closes when the presenter calls
 * submitSuccess.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.main.mine.SecurityContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.SecurityAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class SecurityActivity extends BaseActivity<SecurityAppPresenter> implements SecurityContract.View {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_passwordconfirm)
    EditText etPasswordconfirm;


    @Override
    protected int getLayoutId() {
        // Making the status bar transparent is a side effect of supplying the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_security;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.title_change_the_password));
    }


    @OnClick(R.id.ll_submit)
    public void onViewClicked() {
        String password = etPassword.getText().toString().trim();
        // Both values are trimmed before comparing, so " abc" and "abc " match. An empty first
        // field is rejected even when both fields are empty.
        if (password.isEmpty() || !password.equals(etPasswordconfirm.getText().toString().trim())) {
            ToastHelper.warningWithicon(getString(R.string.toast_two_passwords_must_match));
            return;
        }
        mPresenter.submit(password);
    }

    @Override
    public void submitSuccess() {
        // Presenter callback after a successful submit. It closes the screen.
        finish();
    }
}
