/*
 * Walks the user through linking a Payoneer account, then hands the resulting auth info back to
 * the caller. The link URL comes from the launching intent, or from the presenter via
 * showPayoneerAuthLink when the intent has none. While not authorized, the button opens a payment
 * web page on that URL. Success comes back either as a type-2 EventBus event or as a type-2
 * activity result, and both ask the presenter for auth info. The presenter answers in
 * showPayoneerAuthInfo, which returns the info with RESULT_OK and finishes once the flag is true.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.WebPayoneerAccountEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletAuthGuidePresenter;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.orhanobut.logger.Logger;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletPayoneerAuthGuideActivity extends BaseActivity<WalletAuthGuidePresenter> implements WalletContract.WalletPayoneerAuthGuideView {

    private String linkUrl;
    private WalletPayoneerAuthResponse.DataBean mAuthInfo;
    private boolean authOk;
    /**
     * Request code that lets onActivityResult pick out the web page's result.
     */
    private static final int REQUESR_CODE_01 = 0xa3;
    public static final String RESULT_RETURN_KEY = "RESULT_KEY";
    private static final String AUTH_RESULT = "AUTH_RESULT";

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_payoneer_auth_guide;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_wallet_payoneer));

        // When the caller passes no link, one is fetched; until showPayoneerAuthLink runs, a click
        // opens the web page with a null or empty URL.
        linkUrl = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(linkUrl)) {
            mPresenter.getPayoneerAuthLinkUrl();
        }

    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only linkUrl and authOk are restored; mAuthInfo is not saved, so after recreation with
        // authOk true a click takes the reloadAuthInfo branch.
        linkUrl = savedInstanceState.getString(START_ACTIVITY_INTENT);
        authOk = savedInstanceState.getBoolean(AUTH_RESULT, false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(START_ACTIVITY_INTENT, linkUrl);
        outState.putBoolean(AUTH_RESULT, authOk);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebPayoneerAccountEvent event) {
        // Only type 2 is handled, the same type passed to the web page in onViewClicked; a failure
        // clears authOk so the next click reopens the page.
        if (event.getType() == 2) {
            if (event.isSucc()) {
                authOk = true;
                Logger.d("onEventBus() get auth info~");
                reloadAuthInfo();
            } else {
                authOk = false;
                ToastHelper.normal(getString(R.string.suggest_wallet_payoneer_auth_failed));
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscription lasts only while the window is attached, so events posted before attach or
        // after detach are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_link)
    public void onViewClicked() {
        // Not authorized opens the web page; authorized with a stored, flagged info returns it;
        // authorized but without usable info fetches it again.
        if (!authOk) {
            PaymentWebViewActivity.startActivityForResultInstance(
                    this,
                    getString(R.string.label_wallet_payoneer),
                    linkUrl,
                    2,
                    REQUESR_CODE_01
            );
        } else if (null != mAuthInfo && mAuthInfo.isAuthFlag()) {
            gotoPayoneerPayActivity();
        } else {
            reloadAuthInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESR_CODE_01) {
            if (resultCode == Activity.RESULT_OK) {
                // Results without the type-2 extra, or with no intent at all, are ignored.
                if (null != data && data.getIntExtra("type", -1) == 2) {
                    //通过支付宁页面回来的~
                    Logger.d("onActivityResult() get auth info~");
                    reloadAuthInfo();
                }
            }
        }
    }

    private void reloadAuthInfo() {
        mPresenter.getPayoneerAuthInfo();
    }

    private void gotoPayoneerPayActivity() {
        Intent okIntent = new Intent();
        // The caller reads the info under RESULT_RETURN_KEY from the result intent.
        okIntent.putExtra(RESULT_RETURN_KEY, mAuthInfo);
        setResult(RESULT_OK, okIntent);
        finish();
    }


    @Override
    public void showPayoneerAuthLink(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public void showPayoneerAuthInfo(WalletPayoneerAuthResponse.DataBean info) {
        // A false flag leaves mAuthInfo untouched and keeps the screen open, so the next click
        // reopens the web page.
        this.authOk = info.isAuthFlag();
        if (authOk) {
            this.mAuthInfo = info;
            gotoPayoneerPayActivity();
        }
    }


    /**
     * The link may be null or empty, in which case initEventAndData fetches it.
     */
    public static void startInstanceActivity(Activity activity, String link, int requestCode) {
        Intent intent = new Intent(activity, WalletPayoneerAuthGuideActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT, link);
        activity.startActivityForResult(intent, requestCode);
    }
}
