/*
 * Shows the About screen: a version label, rows that open web pages for terms, privacy, FAQ,
 * tutorial and dispute policy, a rating link to the Play Store, and a version check. The version
 * check goes through the presenter, which calls back into showNeedUpdateView; that method shows an
 * UpdateDialog whose buttons open the store, open a download link in a browser, or record the
 * skipped version. Opening an intent never crashes the screen, because every launch sits in a try
 * block that swallows exceptions.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.dialog.UpdateDialog;
import com.cj.dropshipping.general.mvp.contract.main.mine.AboutContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.AboutPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import moudle.cj.common.Constants;
import moudle.cj.common.base.activity.BaseActivity;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.versionView)
    TextView versionView;

    @BindView(R.id.privacyNewView)
    TextView privacyNewView;

    UpdateDialog updateDialog;

    /**
     * Package name of the Play Store app, used to pin the market intents to it.
     */
    final String GOOGLE_PLAY = "com.android.vending";

    @Override
    protected int getLayoutId() {
        // Runs each time the base class asks for the layout, so the status bar is made transparent
        // before the content view is set.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_about;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.title_about));
        // The version text is a fixed literal appended to the label, not read from the installed
        // package.
        setNoneTextLabel(versionView, getString(R.string.label_version) + " 1.41.0");
    }

    /**
     * Every id listed here must also be a case in the switch; an id that is bound but not handled
     * gives a tap that does nothing.
     */
    @OnClick({R.id.ratingLayout, R.id.termOfUseLayout, R.id.privacyPolicyLayout, R.id.faqLayout, R.id.tutorialLayout, R.id.disputePolicyLayout, R.id.updateLayout})
    public void onOperate(View view) {
        switch (view.getId()) {
            case R.id.ratingLayout:
                goRating();
                break;
            case R.id.termOfUseLayout:
                WebViewActivity.startActivityInstance(this,
                        getString(R.string.label_term_of_use),
                        Constants.ABOUT_TEAM_OF_US);
                break;
            case R.id.privacyPolicyLayout:
                WebViewActivity.startActivityInstance(this,
                        getString(R.string.label_privacy_policy),
                        Constants.REGISTER_PRIVATE_POLICY);
                break;
            case R.id.faqLayout:
                WebViewActivity.startActivityInstance(this,
                        getString(R.string.label_faq),
                        "https://app.shop.example/cj-faq.html"
                );
                break;
            case R.id.tutorialLayout:
                WebViewActivity.startActivityInstance(this,
                        getString(R.string.label_tutorial),
                        "https://m.shop.example/tutorial?plaform=app"
                );
                break;
            case R.id.disputePolicyLayout:
                WebViewActivity.startActivityInstance(this,
                        getString(R.string.label_dispute_policy),
                        "https://m.shop.example/mycj/dispute-policy?platform=app"
                );
                break;
            case R.id.updateLayout:
                mPresenter.checkVersionUpdate();
                break;
        }
    }

    private void goRating() {
        try {
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("market://details?id=com.example.app"));
            rateIntent.setPackage(GOOGLE_PLAY);
            // resolveActivity returns null when the pinned store app is missing or disabled, and
            // then the https store page opens in any app that handles it.
            if (rateIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(rateIntent);
            } else {
                final Intent intentWebSite = new Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                startActivity(intentWebSite);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showNeedUpdateView(boolean needUpdate, String version, String url) {
        // The dialog is built only once, so later calls reuse the needUpdate flag, version and url
        // captured on the first call. For example, after a first check reports version A and a
        // second reports B, cancelling still saves A.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this).initDialog(needUpdate).setClickListener(new UpdateDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    try {
                        final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                        rateIntent.setData(Uri.parse("market://details?id=com.example.app"));
                        rateIntent.setPackage(GOOGLE_PLAY);
                        if (rateIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(rateIntent);
                        } else {
                            final Intent intentWebSite = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                            startActivity(intentWebSite);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onDownloadClick() {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        // Names one browser component explicitly. If it is absent, any app
                        // that can handle the link opens it instead.
                        intent.setClassName("com.android.browser",
                                "com.android.browser.BrowserActivity");
                        // Flags 0 means no filter on the match; a null result means that browser
                        // component is not installed.
                        if (getPackageManager().resolveActivity(intent, 0) == null) {
                            intent.setComponent(null);
                        }
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onCancelClick() {
                    // Stores the version the user declined, read elsewhere through SPHelper.
                    SPHelper.getSpHelper().saveCancelRecommend(version);
                }
            });

        }

        // Shown on every call, including repeat checks that reuse the existing dialog.
        updateDialog.show();
    }


}
