/*
 * Edits the user's list of store links, stored in the user object as a JSON array of strings.
 * initEventAndData parses that array and builds one input row per link, or a single blank row if
 * there are none; onAddLink appends rows up to five. onSave collects the non-empty rows, writes
 * them back as JSON, and sends the user object with a contact bean parsed from CONTACT_ID to the
 * presenter. On success the screen closes.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.request.EditMineInfoRequest;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.main.mine.EditProfileContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.EditProfileAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class EditStoryLinkListActivity extends BaseActivity<EditProfileAppPresenter> implements EditProfileContract.View {
    /**
     * Same key string as in EditProfileActivity.
     */
    public static final String START_ACTIVITY_USER_INFO = "START_ACTIVITY_USER_INFO";
    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.storeLinkListLayout)
    LinearLayout storeLinkListLayout;
    @BindView(R.id.addLinkLayout)
    LinearLayout addLinkLayout;
    private UserInfoBean.ResultBean userInfo;

    /**
     * Row views and their helpers are appended together, so index i in both lists refers to the
     * same row.
     */
    private List<View> linkLayoutList = new ArrayList<>();

    private List<ClearEditTextHelper> clearEditTextHelperList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_storylink;
    }

    @Override
    protected void initEventAndData() {
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(getString(R.string.label_reserve));
        setTitle(getString(R.string.title_store_link));
        userInfo = (UserInfoBean.ResultBean) getIntent().getSerializableExtra(START_ACTIVITY_USER_INFO);
        if (userInfo == null) {
            finish();
            return;
        }
        // If STORE_LINK cannot be parsed, the exception is swallowed and the empty list stays; a
        // null result is also turned into an empty list.
        List<String> linkList = new ArrayList<>();
        try {
            linkList = new Gson().fromJson(userInfo.getSTORE_LINK(), new TypeToken<List<String>>() {}.getType());
        } catch (Exception e) {
        }
        if (linkList == null) linkList = new ArrayList<>();
        // With no stored links, one blank row is shown with the hint for the first link.
        if (linkList.size() == 0) {
            View linkView = View.inflate(this, R.layout.include_edit_add_store_link_layout, null);
            linkLayoutList.add(linkView);
            ClearEditTextHelper helper = ClearEditTextHelper.getInstance(linkView.findViewById(R.id.inputView)
                    , linkView.findViewById(R.id.clearInputView)).init();
            clearEditTextHelperList.add(helper);
            helper.getInputView().setHint(getString(R.string.label_your_store_link1));
            storeLinkListLayout.addView(linkView);
        } else {
            for (int i = 0; i < linkList.size(); i++) {
                View linkView = View.inflate(this, R.layout.include_edit_add_store_link_layout, null);
                linkLayoutList.add(linkView);
                ClearEditTextHelper helper = ClearEditTextHelper.getInstance(linkView.findViewById(R.id.inputView)
                        , linkView.findViewById(R.id.clearInputView)).init();
                clearEditTextHelperList.add(helper);
                // Hints are numbered from 1, so the third stored link gets the link label followed
                // by 3.
                helper.getInputView().setHint(getString(R.string.label_your_store_link) + (i + 1));
                setNoneTextLabel(helper.getInputView(), linkList.get(i));
                storeLinkListLayout.addView(linkView);
            }
        }
        storeLinkListLayout.requestLayout();
        // When exactly five rows were built, the add control is hidden.
        if (linkLayoutList.size() == 5) {
            addLinkLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.addLinkLayout)
    public void onAddLink() {
        // Caps the rows at five; the new row's hint uses the updated count, so adding to two rows
        // numbers the new one 3.
        if (linkLayoutList.size() < 5) {
            View linkView = View.inflate(this, R.layout.include_edit_add_store_link_layout, null);
            linkLayoutList.add(linkView);
            ClearEditTextHelper helper = ClearEditTextHelper.getInstance(linkView.findViewById(R.id.inputView)
                    , linkView.findViewById(R.id.clearInputView)).init();
            clearEditTextHelperList.add(helper);
            helper.getInputView().setHint(getString(R.string.label_your_store_link) + linkLayoutList.size());
            storeLinkListLayout.addView(linkView);
        }
        storeLinkListLayout.requestLayout();
        // Hides the add control once the fifth row is added.
        if (linkLayoutList.size() == 5) {
            addLinkLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.enterView)
    public void onSave() {
        // Links are kept in row order with blank rows dropped, so rows "a", "" and "c" save as
        // ["a","c"].
        List<String> saveLinks = new ArrayList<>();
        for (ClearEditTextHelper helper : clearEditTextHelperList) {
            String link = helper.getStringLabel();
            if (!TextUtils.isEmpty(link)) {
                saveLinks.add(link);
            }
        }
        // Saving needs at least one non-empty link.
        if (saveLinks.size() == 0) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_enter_complete_infomation));
            return;
        }
        // Built the same way as on the profile screen, because the presenter takes a contact bean
        // along with the user object.
        EditMineInfoRequest.ContactIDBean contactIDBean;
        if (TextUtils.isEmpty(userInfo.getCONTACT_ID()) || userInfo.getCONTACT_ID().replace(" ", "").equals("")) {
            contactIDBean = new EditMineInfoRequest.ContactIDBean();
        } else {
            contactIDBean = new Gson().fromJson(userInfo.getCONTACT_ID().replace("\\", ""), EditMineInfoRequest.ContactIDBean.class);
        }
        // Writes the links back as a JSON array, matching the format read in initEventAndData.
        userInfo.setSTORE_LINK(new Gson().toJson(saveLinks));
        mPresenter.editMineInfo(userInfo, contactIDBean);
        CommonUtils.hideInput(enterView);
    }

    /**
     * Unlike the profile screen, success only closes the screen and updates no cached user data.
     */
    @Override
    public void showEditSucceedView() {
        finish();
    }

    /**
     * Launches the store link editor for the given user object.
     */
    public static void startActivityInstance(Activity activity, UserInfoBean.ResultBean userInfo) {
        activity.startActivity(new Intent(activity, EditStoryLinkListActivity.class)
                .putExtra(START_ACTIVITY_USER_INFO, userInfo));
    }
}
