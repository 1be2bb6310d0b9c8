/*
 * Walks the user through linking MFA. On creation it requests the secret code and the QR image
 * from the presenter, and these come back through showSecretCode and showQRCodeView. The user can
 * copy the secret, type a code from an authenticator and press the link view, which the watcher
 * enables only for a six-character code and which hands the code to the presenter. When binding
 * succeeds the activity finishes.
 */
package com.cj.accountmoudle.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.mvp.contract.AccountAuthMFCContract;
import com.cj.accountmoudle.ui.mvp.presnter.AccountAuthMFCAppPresenter;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import okhttp3.ResponseBody;

public class AuthMFCActivity extends BaseWithErrorViewActivity<AccountAuthMFCAppPresenter> implements AccountAuthMFCContract.View {

    TextView authNameLabelView;
    TextView secretCodeView;
    TextView linkView;
    View copyView;
    EditText codeInputView;
    ImageView QRCodeImageView;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_auth_mfc;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.account_title_link_mfa));
        authNameLabelView = findViewById(R.id.authNameLabelView);
        secretCodeView = findViewById(R.id.secretCodeView);
        linkView = findViewById(R.id.linkView);
        copyView = findViewById(R.id.copyView);
        codeInputView = findViewById(R.id.codeInputView);
        QRCodeImageView = findViewById(R.id.QRCodeImageView);
        // The QR image stays hidden until showQRCodeView receives readable bytes.
        QRCodeImageView.setVisibility(View.GONE);
        codeInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (codeInputView == null || linkView == null)
                    return;
                String value = codeInputView.getText().toString().trim();
                // Length is taken after trimming, so "12345 " counts as 5 and keeps the link
                // disabled, while "123456" enables it.
                linkView.setEnabled(value.length() == 6);
            }
        });
        copyView.setOnClickListener(view -> {
            String strCode = secretCodeView.getText().toString().trim();
            // When the secret view is empty or blank, nothing is copied and no toast is shown.
            if (!TextUtils.isEmpty(strCode)) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", strCode));
                ToastHelper.warningWithicon("Copied");
            }
        });
        linkView.setOnClickListener(view -> {
            String code = codeInputView.getText().toString().trim();
            // The trimmed code is sent as typed, and the six-character rule applies only through
            // the watcher's enabling of this view.
            mPresenter.startOpenMFC(code);
        });
        // Reads the login name from the cached user info, so that info must already be loaded when
        // this screen opens.
        authNameLabelView.setText(String.format("Security Token Verification %s, please follow the steps:", UserDataManager.instance().getUserInfo().getLoginName()));
        reload();
    }

    @Override
    public void reload() {
        // These are two separate requests, and the secret and the QR image are shown by separate
        // view callbacks.
        mPresenter.getMFCCode();
        mPresenter.getMFCQRCode();
    }

    public static void startActivityInstance(Activity activity) {
        Intent intent = new Intent(activity, AuthMFCActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showSecretCode(String secret) {
        setNoneTextLabel(secretCodeView, secret);
    }

    @Override
    public void showBindMFCSucceedView() {
        // Finishing returns to the screen that started this one, and when that is
        // AccountSecurityActivity its onResume reloads the MFA status.
        finish();
    }

    @Override
    public void showQRCodeView(ResponseBody body) {
        if (body != null) {
            QRCodeImageView.setVisibility(View.VISIBLE);
            try {
               // body.bytes() reads the whole response, and if reading or loading throws, the
               // image view is hidden again.
               ImageLoader.loadBytesImage(this,body.bytes(),QRCodeImageView);
            } catch (Exception e) {
                QRCodeImageView.setVisibility(View.GONE);
            }
        } else {
            // A null body also leaves the QR area hidden.
            QRCodeImageView.setVisibility(View.GONE);
        }
    }
}
