/*
 * Shows the account settings screen. initEventAndData sets the title and computes the cache size,
 * and only in debug builds it reveals the environment, language and dark-theme rows. onResume
 * fills the email, phone and user name rows from UserDataManager and hides the change-password row
 * for sub-account logins. Row taps go through onViewClicked to other screens. clearCache deletes
 * file caches on a worker thread, then refreshes the size and empties stored chat messages on the
 * UI thread. onLoginOut wipes the session and notifies listeners over EventBus.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.ForumStatusChangeNeedReloadEvent;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.dataCore.sql.RealmHelper;
import com.cj.dropshipping.general.activity.forum.setting.ForumLanguageSettingActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.SettingContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.SettingPresenter;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.videoplayer.dataCore.preload.ProxyVideoCacheManager;

import io.realm.Realm;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.dataCore.LanguageDataManager;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 设置
 */

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    /**
     * Fields below are assigned by the binding class when the activity is bound and set to null by
     * its unbind, so they are usable only between those points.
     */
    @BindView(R.id.emailView)
    TextView emailView;
    @BindView(R.id.cacheView)
    TextView cacheView;
    @BindView(R.id.userNameView)
    TextView userNameView;
    @BindView(R.id.changeUrlAddressLayout)
    View changeUrlAddressLayout;
    @BindView(R.id.changeLanguageLayout)
    View changeLanguageLayout;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.ll_change_password)
    View ll_change_password;
    @BindView(R.id.changePasswordUnderLineView)
    View changePasswordUnderLineView;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.view_url)
    View view_url;
    @BindView(R.id.view_dark)
    View view_dark;
    @BindView(R.id.darkThemeLayout)
    View darkThemeLayout;
    @BindView(R.id.switchView)
    Switch switchView;

    /**
     * Both pickers are null until their row is first tapped and are then reused. optionsPickerView
     * picks the server environment and languagePickerView picks the language.
     */
    private OptionsPickerView optionsPickerView, languagePickerView;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side effect each time the layout id is requested.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.title_set_up));

        // The cache size is measured synchronously on the UI thread here, before the debug-only
        // rows are set up.
        getCacheSize();

        // Environment, language and dark-theme rows and their dividers appear only in debug
        // builds. Release builds hide them with GONE so they take no space.
        if (APPController.getInstance().isDebugVersion()) {

            changeUrlAddressLayout.setVisibility(View.VISIBLE);
            view_url.setVisibility(View.VISIBLE);
            darkThemeLayout.setVisibility(View.VISIBLE);
            view_dark.setVisibility(View.VISIBLE);
            // The switch starts in the current night-mode state. It is set before the listener is
            // attached, so this initial setChecked does not apply a theme.
            if (ThemeDarkUtils.isNightMode(this)) {
                switchView.setChecked(true);
            } else {
                switchView.setChecked(false);
            }
            switchView.setOnCheckedChangeListener((compoundButton, b) -> {
                // Unchecking always applies the light theme. Checking applies dark only when the
                // activity is not already in night mode, and otherwise applies light.
                if (ThemeDarkUtils.isNightMode(this) || !b) {
                    ThemeDarkUtils.applyTheme("light");
                } else {
                    ThemeDarkUtils.applyTheme("dark");
                }
            });
            changeLanguageLayout.setVisibility(View.VISIBLE);
        } else {
            changeUrlAddressLayout.setVisibility(View.GONE);
            changeLanguageLayout.setVisibility(View.GONE);
            view_url.setVisibility(View.GONE);
            darkThemeLayout.setVisibility(View.GONE);
            view_dark.setVisibility(View.GONE);
        }

        // These labels show the current base URL and the name of the system language target in
        // every build.
        setNoneTextLabel(R.id.nowAddressLabelView, Constants.defaultServiceAddress.BASE_URL_APP);

        setNoneTextLabel(R.id.nowLanguageView, LanguageDataManager.instance().getLanguageNameByTarget(Constants.SYSTEM_LANGUAGE));
    }

    /**
     * 获取手机缓存
     */
    private void getCacheSize() {
        // Adds the sizes of Glide's disk cache folder and the SD, video-output and video-record
        // folders, then converts bytes to decimal megabytes by dividing by 1000 twice. For
        // example, 1,500,000 + 2,345,678 bytes gives 3.845678, which is passed to MathUtils'
        // floor-mode formatter before it fills cacheView. The Realm file size is only logged and
        // is not part of the shown total.
        long glideSize = FileUtils.getCacheSize(getCacheDir() + "/image_manager_disk_cache");
        long localCache = FileUtils.getCacheSize(FileUtils.getSDCacheFileDir());
        localCache += FileUtils.getCacheSize(FileUtils.getVideoOutputFileDir());
        localCache += FileUtils.getCacheSize(FileUtils.getVideoRecordFileDir());
        long realmCache = new File(RealmHelper.getRealmInstance().getPath()).length();

        // The log uses long division, so any size under 1,000,000 bytes prints as 0, while the
        // label uses float division.
        MineLogUtils.e(SettingActivity.class.getSimpleName(), "glideSize  :" + glideSize / 1000 / 1000 + "   localCache:" + localCache / 1000 / 1000 + "   realmCache:" + realmCache / 1000 / 1000);
        setNoneTextLabel(cacheView, String.format(getString(R.string.label_cache_size), MathUtils.formatString2DotMoneyByFloorMode((((float) (glideSize + localCache)) / 1000 / 1000))));
    }


    @OnClick(R.id.clearCacheLayout)
    public void clearCache() {
        // Deletion happens only in onConfirmClick, so dismissing the dialog leaves every cache
        // untouched.
        new NormalRemindDialog(this)
                .initDialog("")
                .setContent(getString(R.string.suggest_clear_all_cache_))
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        // Glide's clearDiskCache must run off the main thread, so it and the
                        // folder deletions run on a plain background thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(DropShippingApplication.getInstance()).clearDiskCache();

                                FileUtils.deleteCacheFile(FileUtils.getSDCacheFileDir());
                                FileUtils.deleteCacheFile(FileUtils.getVideoOutputFileDir());
                                FileUtils.deleteCacheFile(FileUtils.getVideoRecordFileDir());
                                ProxyVideoCacheManager.clearAllCache(DropShippingApplication.getInstance());
                                ProxyVideoCacheManager.clearAllCache(DropShippingApplication.getInstance());

                                // Back on the UI thread, the size label is recomputed only after
                                // the files are gone, so it reflects the deletion.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getCacheSize();
                                        //清除RealmDB中的消息
                                        Realm realmInstance = RealmHelper.getRealmInstance();
                                        // Realm writes must sit inside a transaction. This one
                                        // wraps deleting every stored MessageContentBean row.
                                        realmInstance.beginTransaction();
                                        realmInstance.where(MessageContentBean.class).findAll().deleteAllFromRealm();
                                        realmInstance.commitTransaction();
                                    }
                                });
                            }
                        }).start();

                    }
                })
                .show();
    }


    /**
     * 调用登录页面
     */
    @OnClick({R.id.loginOutView})
    public void onLoginOut() {
        // On confirm, the global token is blanked and user info is cleared before the login screen
        // opens. It opens with the application context, which outlives this activity's finish().
        new NormalRemindDialog(this)
                .initDialog(getString(R.string.label_do_you_want_to_log_out))
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        Constants.token = "";
                        UserDataManager.instance().clearUserInfo();
                        UserDataManager.instance().startLoginActivity(DropShippingApplication.getInstance().getApplicationContext());
                        //通知论坛模块重新加载数据
                        EventBus.getDefault().post(new ForumStatusChangeNeedReloadEvent());
                        // A named single event tells any other subscriber that the user logged
                        // out.
                        EventBus.getDefault().post(new NormalSingleEvent("EVENT_NAME_LOGIN_OUT"));
                        // The presenter call runs after the token was blanked and user info
                        // cleared, so it sees the logged-out state.
                        mPresenter.saveOrUpdateAppClient();
                        finish();
                    }
                }).show();

    }

    @OnClick({R.id.ll_profile, R.id.ll_mobile, R.id.ll_securlty, R.id.ll_about, R.id.ll_address, R.id.ll_blocking, R.id.ll_language
            , R.id.ll_change_password, R.id.ll_invoice, R.id.ll_account})
    public void onViewClicked(View view) {
        // Routes the ten clickable rows. Only the profile row checks login state and redirects to
        // login when signed out. The others open their screens directly, and two of them navigate
        // by ARouter path strings, so a renamed route breaks silently rather than at compile time.
        switch (view.getId()) {
            case R.id.ll_profile:
                if (UserDataManager.instance().bUserLogin()) {
                    startActivity(new Intent(this, ProfileActivity.class));
                } else {
                    UserDataManager.instance().startLoginActivity(this);
                }
                break;
            case R.id.ll_mobile:
                // Opens phone editing with the full user info object from UserDataManager.
                EditProfileActivity.startActivityInstance(SettingActivity.this, EditProfileActivity.EDIT_PROFILE_TYPE_PHONE, UserDataManager.instance().getUserInfoFull());
                break;
            case R.id.ll_securlty:
                startActivity(new Intent(this, SecurityActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_address:
                startActivity(new Intent(this, AddressManagementActivity.class));
                break;
            case R.id.ll_blocking:
                UserBlockActivity.startActivityInstance(this);
                break;
            case R.id.ll_language:
                ForumLanguageSettingActivity.startActivityInstance(this);
                break;
            case R.id.ll_change_password:
                ARouter.getInstance().build("/account/AccountSecurityActivity").navigation();
                break;
            case R.id.ll_invoice:
                InvoiceManagementActivity.startActivityInstance(this);
                break;
            case R.id.ll_account:
                ARouter.getInstance().build("/account/account/AccountManagementActivity").navigation();
                break;
        }

    }

    @Override
    protected void onResume() {

        // Each row first goes through setNoneTextLabel. An empty value then overrides that label
        // with an empty string, so the row shows blank.
        setNoneTextLabel(emailView, UserDataManager.instance().getUserInfo().getEmail());
        if (TextUtils.isEmpty(UserDataManager.instance().getUserInfo().getEmail())) {
            emailView.setText("");
        }

        setNoneTextLabel(tvMobile, UserDataManager.instance().getUserInfoFull().getPHONE());
        if (TextUtils.isEmpty(UserDataManager.instance().getUserInfoFull().getPHONE())) {
            tvMobile.setText("");
        }


        setNoneTextLabel(userNameView, UserDataManager.instance().getUserInfo().getLoginName());
        if (TextUtils.isEmpty(UserDataManager.instance().getUserInfo().getLoginName())) {
            userNameView.setText("");
        }
        super.onResume();

        // A non-empty sub-account name marks a sub-account login. The rows' visibility is reset on
        // every resume, so a change of account type shows when returning here.
        if (!TextUtils.isEmpty(UserDataManager.instance().getUserInfo().getSubAccountName())) {
            //子账号登录时隐藏修改密码入口
            ll_change_password.setVisibility(View.GONE);
            changePasswordUnderLineView.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
            changePasswordUnderLineView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.changeUrlAddressLayout)
    public void onChangeAddress() {
        // Guarded again by isDebugVersion, so a tap does nothing in a release build even if the
        // row were shown.
        if (APPController.getInstance().isDebugVersion()) {
            // The picked index (0, 1 or 2) is saved as the environment type as it stands.
            // Reordering these names would change what each saved value means.
            final String[] environmentNames = new String[]{"线上环境", "预发布环境", "测试环境"};
            int appEnvironmentalUrlAddressType = SPHelper.getSpHelper().getAPPEnvironmentalUrlAddressType();
            if (optionsPickerView == null) {
                optionsPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ToastHelper.warningWithicon("切换环境成功，请手动重启应用以使其生效！");
                        SPHelper.getSpHelper().saveAPPEnvironmentalUrlAddressType(options1);
                    }
                });
                optionsPickerView.setPicker(Arrays.asList(environmentNames));
            }

            // The saved type is preselected on every open, not only the first.
            optionsPickerView.setSelectOptions(appEnvironmentalUrlAddressType);
            optionsPickerView.show();

        }
    }

    @OnClick(R.id.changeLanguageLayout)
    public void onChangeLanguage() {
        // The list is fetched on every tap, but the picker and its listener keep the list from the
        // first tap because both are created only once.
        List<String> languageList = LanguageDataManager.instance().getAllLanguageNameList();
        if (APPController.getInstance().isDebugVersion()) {
            if (languagePickerView == null) {
                languagePickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ToastHelper.warningWithicon("语言切换成功，请手动重启应用以使其生效！");
                        // The picked index maps to a name in that list, then to a language target
                        // through LanguageDataManager before saving. Nothing reloads the screen
                        // texts here.
                        SPHelper.getSpHelper().saveSettingLanguage(LanguageDataManager.instance().getLanguageTargetByName(languageList.get(options1)));
                    }
                });
                languagePickerView.setPicker(languageList);
            }
            // Unlike the environment picker, no current selection is preset.
            languagePickerView.show();
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Each entry pairs a view id with a string resource and a LanguageCodeConstants key for
        // the multi-language helper.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.profileLabelView, R.string.label_profile, LanguageCodeConstants.label_profile),
                mMLHelper.getMLP(R.id.mobileLabelView, R.string.label_mobile, LanguageCodeConstants.label_mobile),
                mMLHelper.getMLP(R.id.emailLabelView, R.string.label_email, LanguageCodeConstants.label_email),
                mMLHelper.getMLP(R.id.userNameLabelView, R.string.label_username, LanguageCodeConstants.label_username),
                mMLHelper.getMLP(R.id.translateLabelView, R.string.label_setting_translation, LanguageCodeConstants.label_setting_translation),
                mMLHelper.getMLP(R.id.blockLabelView, R.string.title_blocking, LanguageCodeConstants.title_blocking),
                mMLHelper.getMLP(R.id.clearCookieLabelView, R.string.label_clear_cookie, LanguageCodeConstants.label_clear_cookie),
                mMLHelper.getMLP(R.id.aboutLabelView, R.string.title_about, LanguageCodeConstants.title_about),
                mMLHelper.getMLP(R.id.loginOutView, R.string.forum_logout, LanguageCodeConstants.forum_logout),
                mMLHelper.getMLP(R.id.titleView, R.string.title_set_up, LanguageCodeConstants.title_set_up));
    }
}
