/*
 * Base for the main screen; it runs the app's startup tasks once the layout is ready. Startup
 * starts the push service and shows a privacy consent dialog while consent has not been given.
 * Either answer leads to a runtime permission request. The result of that request posts a sticky
 * event, may show the seasonal party dialog, and reports the consent to MobSDK. Startup also asks
 * the presenter for a version check, which is repeated on every restart and answered through
 * showNeedUpdateView, and for the party data. Debug builds also show a button for switching the
 * server environment.
 */
package com.cj.dropshipping.general.activity.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.APPInitController;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.tool.EditNetServiceAddressActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.dialog.GetuiPrivacyDialog;
import com.cj.dropshipping.general.dialog.UpdateDialog;
import com.cj.dropshipping.general.dialog.party.CJHollowsDayPartyDialog;
import com.cj.dropshipping.general.mvp.contract.main.MainContract;
import com.cj.dropshipping.general.mvp.presenter.main.MainAppPresenter;
import com.cj.dropshipping.general.service.GetuiPushService;
import com.cj.dropshipping.general.service.MineGetuiIntentService;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseInitManiActivity<T extends MainAppPresenter> extends BaseActivity<T> implements MainContract.View {

    @BindView(R.id.testAddressChangeButton)
    TextView testAddressChangeButton;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;

    /**
     * Package name of the Play Store app, used to aim the update link at it.
     */
    final String GOOGLE_PLAY = "com.android.vending";

    /**
     * Created on first use and then reused, so later calls show the same instance.
     */
    private CJHollowsDayPartyDialog cjHollowsDayPartyDialog;
    UpdateDialog updateDialog;

    private GetuiPrivacyDialog getuiPrivacyDialog;

    @Override
    protected int getLayoutId() {
        // Adjusts the window before handing back the layout: status bar transparent, content laid
        // out under it, and the system bar background drawn by the app.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second copy launched into an existing task closes itself, so only the task's root
        // instance stays; super.onCreate has already run by this point.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void initEventAndData() {
        //init Getui uniqueId
        initGeTuiService();
        EventBus.getDefault().register(this);

        //fix Android7  BadTokenException

        APPInitController.getInstance().fixAndroid7BadToken();
        APPController.getInstance().isDebugVersion();
        // The presenter answers through showNeedUpdateView.
        mPresenter.checkVersionUpdate();
        intTestChangeNetAddressView();
        doTest();

        mPresenter.getPartyHollowDay();

        fixGsonCarsh();
    }

    private void fixGsonCarsh() {
    }

    //触发弹窗
    private void initPartyDayDialog() {
        // Shows only while the seasonal theme is on and the dialog has not been shown before. The
        // flag is saved before show, so the dialog appears at most once even if it is never
        // tapped.
        if (APPController.getInstance().showHollowsDayPartyTheme()
                && !SPHelper.getSpHelper().getPartyHollowsDayDialogShowStatus()) {
            if (cjHollowsDayPartyDialog == null) {
                cjHollowsDayPartyDialog = CJHollowsDayPartyDialog.getInstance(this)
                        .initDialog()
                        .setClickListener(new CJHollowsDayPartyDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                String url = "https://m.shop.example/halloween-list?"
                                        + "theme=0&plaform=app&id=219";

                                WebViewActivity.startActivityInstance(BaseInitManiActivity.this,
                                        "CJ",
                                        url, true);
                            }
                        });
            }
            SPHelper.getSpHelper().changePartyHollowsDayDialogStatusShowed();
            cjHollowsDayPartyDialog.show();
        }

    }

    private void intTestChangeNetAddressView() {
        // Only debug builds get the environment switch; release builds hide it in the else branch.
        if (APPController.getInstance().isDebugVersion()) {
            // 2: test environment, 1: pre-release environment, otherwise production
            if (SPHelper.getSpHelper().getAPPEnvironmentalUrlAddressType() == 2) {
                testAddressChangeButton.setText("测");
            } else if (SPHelper.getSpHelper().getAPPEnvironmentalUrlAddressType() == 1) {

                testAddressChangeButton.setText("预");
            } else {
                testAddressChangeButton.setText("正");
            }
            testAddressChangeButton.setTextColor(Color.WHITE);
            testAddressChangeButton.setVisibility(View.VISIBLE);
            // A long press hides the switch until the screen is created again.
            testAddressChangeButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    testAddressChangeButton.setVisibility(View.GONE);
                    testAddressChangeButton.setClickable(false);
                    return true;
                }
            });
            testAddressChangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditNetServiceAddressActivity.startActivityInstance(BaseInitManiActivity.this);
                }
            });
        } else {
            //如果是正式环境的话使其必须不可点击。
            testAddressChangeButton.setVisibility(View.GONE);
        }
    }

    private void doTest() {
    }

    private void initGeTuiService() {
        //start getui service
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);

        // 注册 intentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MineGetuiIntentService.class);

        // Until consent is stored as given, the dialog comes first and the permission request
        // waits for one of its buttons.
        if (!SPHelper.getSpHelper().getIsAgreeGetuiPrivacy()) {
            if (getuiPrivacyDialog == null) {
                getuiPrivacyDialog = new GetuiPrivacyDialog(BaseInitManiActivity.this);
            }
            // Either button leads to the permission request and stores the user's choice, so the
            // dialog does not come back on later launches once accepted.
            getuiPrivacyDialog
                    .initDialog()
                    .setClickListener(new GetuiPrivacyDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            SPHelper.getSpHelper().saveIsCheckAgreeGetuiPrivacy(true);
                            initPermission();
                        }

                        @Override
                        public void onDenyClick() {
                            SPHelper.getSpHelper().saveIsCheckAgreeGetuiPrivacy(false);
                            initPermission();
                        }
                    })
                    .show();
        } else {
            initPermission();
        }

    }

    private void initPermission() {
        //申请存储权限
        RxPermissions rxPermissions = new RxPermissions(BaseInitManiActivity.this);
        // RxPermissions asks for all three permissions at once and emits one boolean, which is
        // true only if every one is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted

                    } else {
                        // At least one permission is denied
                        ToastHelper.errorWithicon(getString(R.string.suggest_grant_permission_read_and_phone_info));
                    }
                    // Sticky, so subscribers that register later still receive it. It is posted
                    // whatever the user chose, as are the party dialog and the MobSDK report
                    // below.
                    EventBus.getDefault().postSticky(new NormalSingleEvent("SINGLE_EVENT_MAIN_PERMISSION_GAIN_FINISH"));
                    initPartyDayDialog();
                    // Passes the stored consent choice to MobSDK; both result callbacks are empty.
                    MobSDK.submitPolicyGrantResult(SPHelper.getSpHelper().getIsAgreeGetuiPrivacy(), new OperationCallback<Void>() {
                        public void onComplete(Void data) {
                        }

                        public void onFailure(Throwable t) {
                        }
                    });
                }, throwable -> {
                    // On an error none of the follow-up steps run: no sticky event, no party
                    // dialog and no MobSDK report.
                    MineLogUtils.e(throwable.getMessage());
                    ToastHelper.errorWithicon(getString(R.string.suggest_grant_permission_read_and_phone_info));

                    MineLogUtils.e("MainActivity",
                            "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some functions will not work");
                });
    }

    @Override
    public void showNeedUpdateView(boolean needUpdate, String recommendVersion, String url) {
        // An optional update the user already dismissed is skipped. For example, if the
        // recommended version equals the saved cancelled one, nothing shows; with needUpdate true
        // the dialog always shows.
        if (!needUpdate && TextUtils.equals(recommendVersion, SPHelper.getSpHelper().getCancelRecommend())) {
            return;
        }
        // The dialog and its listener are built on the first call only, so the buttons use the url
        // and recommendVersion from that call.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(BaseInitManiActivity.this)
                    .initDialog(needUpdate)
                    .setClickListener(new UpdateDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The market link opens the app's Play Store page; setPackage
                                // restricts it to the Play Store app.
                                intent.setData(Uri.parse("market://details?id=com.cjdropshipping.app"));
                                intent.setPackage(GOOGLE_PLAY);
                                // If the Play Store app is missing, the same page opens as a web
                                // link; exceptions from either launch are swallowed.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    //启动成功
                                    startActivity(intent);
                                } else {
                                    //找不到google Play
                                    Intent inten = new Intent("android.intent.action.VIEW",
                                            Uri.parse("https://play.google.com/store/apps/details?id" +
                                                    "=com.cjdropshipping.app"));
                                    startActivity(inten);

                                }
                            } catch (Exception e) {

                            }

                        }

                        @Override
                        public void onDownloadClick() {
                            Intent intent;

                            try {
                                intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                // Targets one browser activity by class name. If it is not
                                // installed, any app that can handle the link opens it instead.
                                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                if (getPackageManager().resolveActivity(intent, 0) == null) {
                                    intent.setComponent(null);
                                }
                                startActivity(intent);
                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void onCancelClick() {
                            // Saving the dismissed version makes showNeedUpdateView skip it next
                            // time, unless the update is required.
                            SPHelper.getSpHelper().saveCancelRecommend(recommendVersion);
                        }
                    });
        }
        updateDialog.show();

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks for updates again each time the screen returns from the background.
        mPresenter.checkVersionUpdate();
    }

    /**
     * Null until showNeedUpdateView has created the dialog.
     */
    public UpdateDialog getUpdateDialog() {
        return updateDialog;
    }

    /**
     * Null until initPartyDayDialog has created the dialog.
     */
    public CJHollowsDayPartyDialog getCjHollowsDayPartyDialog() {
        return cjHollowsDayPartyDialog;
    }
}
