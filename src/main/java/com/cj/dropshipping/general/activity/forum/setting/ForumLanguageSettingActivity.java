/*
 * Lets the user set the pair of translation languages, shown in two rows: a source row and a
 * target row. The labels start from languages cached in UserDataManager and are replaced by the
 * server setting when showSetting receives data. The list of choices is fetched into
 * allLanguagesList. Tapping either row opens one shared options picker, preset to that row's
 * current language. A pick sets both rows at once and sends the pair to the presenter's
 * settingLanguage.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumNotificationSettingBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumNotificationSettingContract;
import com.cj.dropshipping.general.mvp.presenter.forum.setting.ForumNotificationSettingAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;

public class ForumLanguageSettingActivity extends BaseActivity<ForumNotificationSettingAppPresenter> implements ForumNotificationSettingContract.View {

    @BindView(R.id.tv_language_sys)
    TextView tvLanguageSys;
    @BindView(R.id.tv_language_change)
    TextView tvLanguageChange;
    @BindView(R.id.normalContentView)
    LinearLayout normalContentView;
    private OptionsPickerView pickView;
    private TextView pickLanguageView;
    /**
     * Starts empty and is replaced only when the fetch returns a non-empty list; the picker takes
     * whichever list is held when it is first built.
     */
    private List<String> allLanguagesList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_forum_language_setting;
    }

    @Override
    protected void initEventAndData() {
        setTitle(R.string.label_setting_translation);
        // The setting request and the language fetch both start before initView fills the labels
        // from cache; showSetting overwrites those labels later when its response carries data.
        mPresenter.getSetting();
        allLanguagesList = new ArrayList<>();
        // The lambda parameter shadows the field, hence the this. on the assignment; an empty
        // result keeps the current list.
        mPresenter.getLanguages(allLanguagesList -> {
            if (!CommonUtils.listIsEmpty(allLanguagesList)) {
                this.allLanguagesList = allLanguagesList;
            }
        });
        initView();
    }

    private void initView() {
        String sourceLanguage = UserDataManager.instance().getSourceLanguage();
        String targetLanguage = UserDataManager.instance().getTargetLanguage();
        tvLanguageSys.setText(sourceLanguage);
        tvLanguageChange.setText(targetLanguage);
    }

    @OnClick({R.id.llay_sys_language, R.id.llay_change_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_sys_language:
                // The label is upper-cased before the list lookup in openOptionSelectedDialog, so
                // it matches only entries stored in upper case; any other label opens the picker
                // at index 0.
                openOptionSelectedDialog(tvLanguageSys.getText().toString().toUpperCase(), tvLanguageSys);
                break;
            case R.id.llay_change_language:
                openOptionSelectedDialog(tvLanguageChange.getText().toString().toUpperCase(), tvLanguageChange);
                break;
        }
    }

    private void openOptionSelectedDialog(String languageName, TextView languageView) {
        // The picker is built once and reused, with the list as it is at the first open; the row
        // being picked is kept on each opening for its callback.
        pickLanguageView = languageView;
        if (pickView == null) {
            pickView = ViewUtils.getCustomPickerView(this, normalContentView, (options1, option2, options3, v) -> {
                // Skips the update when the picked index lies outside the current list.
                if (options1 < allLanguagesList.size()) {
                    // the other side gets the entry mirrored from the end of the list
                    String language = allLanguagesList.get(options1);
                    // With 5 languages, picking index 1 puts index 3 in the other row, while
                    // picking the middle index 2 gives both rows the same language.
                    String reversedLanguage = allLanguagesList.get(allLanguagesList.size() - 1 - options1);
                    // A reference comparison tells which row opened the picker.
                    if (pickLanguageView == tvLanguageSys) {
                        tvLanguageSys.setText(language);
                        tvLanguageChange.setText(reversedLanguage);
                    } else {
                        tvLanguageSys.setText(reversedLanguage);
                        tvLanguageChange.setText(language);
                    }
                    // Both labels are sent together, source first, after both have been updated.
                    mPresenter.settingLanguage(tvLanguageSys.getText().toString(),tvLanguageChange.getText().toString());
                }
            });
            pickView.setPicker(allLanguagesList);
        }
        if (pickView.isShowing()) pickView.dismiss();
        // A name missing from the list selects the first entry.
        int mIndex = allLanguagesList.contains(languageName) ? allLanguagesList.indexOf(languageName) : 0;
        pickView.setSelectOptions(mIndex);
        pickView.show();

    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, ForumLanguageSettingActivity.class));
    }

    @Override
    public void showSetting(ForumNotificationSettingBean bean) {
        // A null bean or null data leaves the labels as they were.
        if(null!=bean&&null!=bean.getData()){
            tvLanguageSys.setText(bean.getData().getLanguageName());
            tvLanguageChange.setText(bean.getData().getTranslateName());
        }

    }


}
