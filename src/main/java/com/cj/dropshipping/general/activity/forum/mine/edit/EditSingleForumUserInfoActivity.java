/*
 * Lets a forum user edit one profile field (name, remark, job name or shop URL), chosen by the
 * type string that startActivityInstance puts in the start intent. initEventAndData maps that type
 * to three things: the key sent to the server, the value currently cached in UserDataManager, and
 * the title and hint. It then prefills the input with the cached value. submitEdit checks the text
 * and hands the key and value to the presenter. When the presenter reports success through
 * showEditSucceedView, the same type decides which cached user objects receive the new value
 * before the screen closes, so type and keyValue are state shared by all three steps.
 */
package com.cj.dropshipping.general.activity.forum.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumEditUserInfoContract;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.ForumEditUserInfoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class EditSingleForumUserInfoActivity extends BaseActivity<ForumEditUserInfoAppPresenter> implements ForumEditUserInfoContract.View {

    /**
     * Each constant is both the intent extra value and a switch label in initEventAndData and in
     * showEditSucceedView, so a new type needs a case in both switches.
     */
    public static final String FORUM_EDIT_PERSON_INFO_TYPE_NAME = "FORUM_EDIT_PERSON_INFO_TYPE_NAME";
    public static final String FORUM_EDIT_PERSON_INFO_TYPE_REMARK = "FORUM_EDIT_PERSON_INFO_TYPE_REMARK";
    public static final String FORUM_EDIT_PERSON_INFO_TYPE_JOB = "FORUM_EDIT_PERSON_INFO_TYPE_JOB";
    public static final String FORUM_EDIT_PERSON_INFO_TYPE_WEB = "FORUM_EDIT_PERSON_INFO_TYPE_WEB";

    /**
     * Set once from the intent in initEventAndData and read again in showEditSucceedView to choose
     * which cache fields to update.
     */
    private String type;
    /**
     * Cached value before editing, which submitEdit compares against to detect an unchanged entry;
     * it stays null when the cache holds none.
     */
    private String elderValue;
    /**
     * Server field key passed to the presenter together with the new text.
     */
    private String keyValue;

    @BindView(R.id.inputView)
    EditText inputView;
    @BindView(R.id.inputClearView)
    ImageView inputClearView;
    @BindView(R.id.enterView)
    TextView enterView;
    private ClearEditTextHelper clearEditTextHelper;

    @Override
    protected void initEventAndData() {
        // Without a forum login and full user info the screen finishes at once, since the branches
        // below read that cached info and the confirm button stays hidden.
        if (UserDataManager.instance().bUserForumLogin() && UserDataManager.instance().getUserInfoFull() != null) {
            enterView.setVisibility(View.VISIBLE);
            type = getIntent().getStringExtra(BaseActivity.START_ACTIVITY_INTENT);
            clearEditTextHelper = ClearEditTextHelper.getInstance(inputView, inputClearView).init();
            switch (type) {
                case FORUM_EDIT_PERSON_INFO_TYPE_NAME:
                    keyValue = "name";
                    elderValue = UserDataManager.instance().getUserInfoFull().getForumName();
                    setTitle(R.string.forum_mine_edit_nick);
                    inputView.setHint(R.string.forum_mine_edit_nick);
                    break;
                case FORUM_EDIT_PERSON_INFO_TYPE_REMARK:
                    keyValue = "qianming";
                    elderValue = UserDataManager.instance().getUserInfoFull().getForumRemark();
                    setTitle(R.string.forum_mine_edit_key);
                    inputView.setHint(R.string.forum_mine_edit_show_hint);
                    break;
                case FORUM_EDIT_PERSON_INFO_TYPE_JOB:
                    keyValue = "jobName";
                    // Unlike the other cases, the job value comes from the forum user detail
                    // rather than the full user info, which is also where showEditSucceedView
                    // writes it back.
                    elderValue = UserDataManager.instance().getForumUserDataDetail().getUser().getJobName();
                    setTitle(R.string.forum_mine_edit_work);
                    inputView.setHint(R.string.forum_mine_edit_work);
                    break;
                case FORUM_EDIT_PERSON_INFO_TYPE_WEB:
                    keyValue = "shopUrl";
                    elderValue = UserDataManager.instance().getUserInfoFull().getForumShopUrl();
                    setTitle(R.string.forum_mine_edit_wwww);
                    inputView.setHint(R.string.forum_mine_edit_wwww);
                    break;
            }
            // An empty or null cached value leaves the field blank, so the hint set above is what
            // shows.
            if (!TextUtils.isEmpty(elderValue)) {
                inputView.setText(elderValue);
            }
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editnick;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }


    @OnClick(R.id.enterView)
    public void submitEdit() {
        String value = inputView.getText().toString();
        // The no-change check runs before the empty check. If the cached value was "" and the
        // field is empty, the no-change toast shows; if it was null, equals is false and the
        // empty-input toast shows instead.
        if (value.equals(elderValue)) {
            ToastHelper.warningWithicon(getString(R.string.forum_suggest_edit_profile_no_change));
            return;
        }
        if (TextUtils.isEmpty(value)) {
            ToastHelper.warningWithicon(getString(R.string.forum_suggest_edit_profile_input_not_empty));
            return;
        }
        // Nothing is cached at this point; local data changes only in showEditSucceedView once the
        // presenter reports success. The keyboard is hidden after the request is handed off.
        mPresenter.editUserInfo(keyValue, value);
        CommonUtils.hideInput(enterView);
    }

    /**
     * The type must be one of the four constants; it travels under
     * BaseActivity.START_ACTIVITY_INTENT and is read back in initEventAndData.
     */
    public static void startActivityInstance(Activity context, String type) {
        context.startActivity(new Intent(context, EditSingleForumUserInfoActivity.class).putExtra(BaseActivity.START_ACTIVITY_INTENT, type));
    }

    @Override
    public void showEditSucceedView() {
        // The text is read again from the input rather than from a saved copy, so the cache gets
        // whatever the field holds when success arrives.
        String value = inputView.getText().toString();
        switch (type) {
            case FORUM_EDIT_PERSON_INFO_TYPE_NAME:
                // A new name is written to four cached places so every reader of the user data
                // sees it, the industry save among them.
                UserDataManager.instance().getUserInfoFull().setForumName(value);
                UserDataManager.instance().getUserInfoFull().setNAME(value);
                UserDataManager.instance().getForumLoginInfoBean().setName(value);
                UserDataManager.instance().getForumUserDataDetail().getUser().setName(value);
                break;
            case FORUM_EDIT_PERSON_INFO_TYPE_REMARK:
                UserDataManager.instance().getUserInfoFull().setForumRemark(value);
                break;
            case FORUM_EDIT_PERSON_INFO_TYPE_JOB:
                UserDataManager.instance().getForumUserDataDetail().getUser().setJobName(value);
                break;
            case FORUM_EDIT_PERSON_INFO_TYPE_WEB:
                UserDataManager.instance().getUserInfoFull().setForumShopUrl(value);
                break;
        }
        // The screen closes only after the cache writes above have been made.
        finish();
    }


}
