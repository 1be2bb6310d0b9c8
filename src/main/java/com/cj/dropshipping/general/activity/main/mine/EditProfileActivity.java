/*
 * Edits one field of the user's profile, chosen by an integer type in the launching intent and
 * paired with the user object passed alongside it. initEventAndData reads both extras, then
 * initViews sets the title, hint and current value for that type; only the name type shows a
 * second input and a live combined-length check. onSave validates the text, writes it either into
 * the user object or into a contact bean parsed from the user's CONTACT_ID JSON, and hands both to
 * the presenter. When the presenter reports success through showEditSucceedView, the cached user
 * data is updated for phone or name edits and the screen closes.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.request.EditMineInfoRequest;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.main.mine.EditProfileContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.EditProfileAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;

public class EditProfileActivity extends BaseActivity<EditProfileAppPresenter> implements EditProfileContract.View {
    /**
     * Field selectors sent in the intent; each value picks the title, hint and prefilled value in
     * initViews and the field that onSave writes.
     */
    public static final int EDIT_PROFILE_TYPE_NAME = 0;
    public static final int EDIT_PROFILE_TYPE_COUNTRY = 1;
    public static final int EDIT_PROFILE_TYPE_SKYPE = 2;
    public static final int EDIT_PROFILE_TYPE_WHATS_APP = 3;
    public static final int EDIT_PROFILE_TYPE_FACE_BOOK = 4;
    public static final int EDIT_PROFILE_TYPE_WE_CHAT = 5;
    public static final int EDIT_PROFILE_TYPE_TWITTER = 6;
    public static final int EDIT_PROFILE_TYPE_INSTAGRAM = 7;
    public static final int EDIT_PROFILE_TYPE_ADDRESS = 8;
    public static final int EDIT_PROFILE_TYPE_PHONE = 9;
    public static final int EDIT_PROFILE_TYPE_LINE = 10;
    /**
     * Extra key for the user object; EditStoryLinkListActivity declares the same string.
     */
    public static final String START_ACTIVITY_USER_INFO = "START_ACTIVITY_USER_INFO";

    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.firstInputView)
    EditText firstInputView;
    @BindView(R.id.secondInputView)
    EditText secondInputView;
    @BindView(R.id.clearFirstInputView)
    ImageView clearFirstInputView;
    @BindView(R.id.clearSecondInputView)
    ImageView clearSecondInputView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.secondInputLayout)
    LinearLayout secondInputLayout;
    @BindView(R.id.secondInputLineView)
    View secondInputLineView;
    /**
     * One of the EDIT_PROFILE_TYPE_* values; it is read in initViews, onSave and
     * showEditSucceedView, so all three branch the same way.
     */
    private int editProfileType;
    /**
     * Combined name-length subscription, created only for the name type and disposed in onDestroy.
     */
    private Disposable nameLengthDisposable;
    /**
     * Phone number saved in onSave so showEditSucceedView can copy it into the cached user info
     * after the request succeeds.
     */
    private String mineUpdatePhone;
    private ClearEditTextHelper firstInputHelper, secondInputHelper;
    /**
     * User object from the intent; onSave mutates it before sending, and showEditSucceedView reads
     * the new names back from it.
     */
    private UserInfoBean.ResultBean userInfo;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_editprofile;
    }

    @Override
    protected void initEventAndData() {
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(getString(R.string.label_reserve));
        // A missing extra falls back to 0, so the screen then opens as the name editor.
        editProfileType = getIntent().getIntExtra(START_ACTIVITY_INTENT, 0);
        userInfo = (UserInfoBean.ResultBean) getIntent().getSerializableExtra(START_ACTIVITY_USER_INFO);
        // Every branch of initViews and onSave reads userInfo, so without it the screen closes
        // before any view is set up.
        if (userInfo == null) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        // Each helper pairs an input with its clear icon; onSave reads the text back through
        // getStringLabel rather than from the EditText directly.
        firstInputHelper = ClearEditTextHelper.getInstance(firstInputView, clearFirstInputView).init();
        secondInputHelper = ClearEditTextHelper.getInstance(secondInputView, clearSecondInputView).init();

        // Second row and error text start hidden; only the name branch turns the second row back
        // on, and only the length check shows the error.
        secondInputLayout.setVisibility(View.GONE);
        secondInputLineView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        switch (editProfileType) {
            case EDIT_PROFILE_TYPE_NAME:
                setTitle(getString(R.string.title_name));
                secondInputLayout.setVisibility(View.VISIBLE);
                secondInputLineView.setVisibility(View.VISIBLE);
                // Each name part is capped at 38 characters, so the two parts can together exceed
                // 40; the combined check below is what blocks such input from being saved.
                firstInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(38)});
                secondInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(38)});
                firstInputHelper.getInputView().setHint(getString(R.string.label_first_name));
                secondInputHelper.getInputView().setHint(getString(R.string.label_last_name));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getFirstName());
                setNoneTextLabel(secondInputHelper.getInputView(), userInfo.getLastName());
                // Guard keeps a second call from stacking another subscription on the same inputs.
                if (nameLengthDisposable == null) {
                    // Combined first and last name length must stay below 40
                    nameLengthDisposable = Observable.combineLatest(RxTextView.textChanges(firstInputView).map(charSequence -> {
                                // Empty text counts as length 0, so a cleared field still emits a
                                // value and combineLatest keeps recomputing the sum.
                                if (!CommonUtils.strIsEmpty(charSequence)) {
                                    return charSequence.length();
                                }
                                return 0;
                            }), RxTextView.textChanges(secondInputView).map(charSequence -> {
                                if (!CommonUtils.strIsEmpty(charSequence)) {
                                    return charSequence.length();
                                }
                                return 0;
                            }),
                            (firstLength, lastLength) -> {
                                // Example: 25 + 15 = 40 shows the error and the subscriber
                                // disables save; 25 + 14 = 39 hides it and re-enables save.
                                if (firstLength + lastLength >= 40) {
                                    errorView.setVisibility(View.VISIBLE);
                                } else {
                                    errorView.setVisibility(View.GONE);
                                }
                                // The sum flows on to the subscriber, which enables the save
                                // button only while it is under 40.
                                return firstLength + lastLength;
                            }).subscribe(result -> enterView.setEnabled(result < 40));
                }
                break;
            case EDIT_PROFILE_TYPE_COUNTRY:
                setTitle(getString(R.string.label_country));
                firstInputHelper.getInputView().setHint(getString(R.string.label_country));
                // Single-field types leave the second row hidden, and only the first input is read
                // when saving.
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getCOUNTRY());
                break;
            case EDIT_PROFILE_TYPE_SKYPE:
                setTitle(getString(R.string.label_skype));
                firstInputHelper.getInputView().setHint(getString(R.string.label_skype));
                // Messaging handles come from the user's contact object, while country, address
                // and phone are read straight from the user object.
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getSkype());
                break;
            case EDIT_PROFILE_TYPE_WHATS_APP:
                setTitle(getString(R.string.label_whatsapp));
                firstInputHelper.getInputView().setHint(getString(R.string.label_whatsapp));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getWhatapp());
                break;
            case EDIT_PROFILE_TYPE_FACE_BOOK:
                setTitle(getString(R.string.label_facebook));
                firstInputHelper.getInputView().setHint(getString(R.string.label_facebook));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getFacebook());
                break;
            case EDIT_PROFILE_TYPE_WE_CHAT:
                setTitle(getString(R.string.label_wechat));
                firstInputHelper.getInputView().setHint(getString(R.string.label_wechat));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getWeChat());
                break;
            case EDIT_PROFILE_TYPE_TWITTER:
                setTitle(getString(R.string.label_twitter));
                firstInputHelper.getInputView().setHint(getString(R.string.label_twitter));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getTwitter());
                break;
            case EDIT_PROFILE_TYPE_INSTAGRAM:
                setTitle(getString(R.string.label_instagram));
                firstInputHelper.getInputView().setHint(getString(R.string.label_instagram));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getInstagram());
                break;
            case EDIT_PROFILE_TYPE_ADDRESS:
                setTitle(getString(R.string.label_address));
                firstInputHelper.getInputView().setHint(getString(R.string.label_address));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getADDRESS());
                break;
            case EDIT_PROFILE_TYPE_PHONE:
                setTitle(getString(R.string.label_mobile));
                firstInputHelper.getInputView().setHint(getString(R.string.label_mobile));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getPHONE());
                break;
            case EDIT_PROFILE_TYPE_LINE:
                setTitle(getString(R.string.label_line));
                firstInputHelper.getInputView().setHint(getString(R.string.label_line));
                setNoneTextLabel(firstInputHelper.getInputView(), userInfo.getContact().getLine());
                break;
        }
    }

    /**
     * Runs when the save label is tapped.
     */
    @OnClick(R.id.enterView)
    public void onSave() {
        String firstString = firstInputHelper.getStringLabel();
        String secondString = secondInputHelper.getStringLabel();
        // The name needs both parts; every other type needs only the first input, and the second
        // input's text is ignored for them.
        if (editProfileType == EDIT_PROFILE_TYPE_NAME) {
            if (TextUtils.isEmpty(firstString) || TextUtils.isEmpty(secondString)) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_enter_complete_infomation));
                return;
            }
        } else if (TextUtils.isEmpty(firstString)) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_enter_complete_infomation));
            return;
        }
        EditMineInfoRequest.ContactIDBean contactIDBean;
        // A blank or all-space CONTACT_ID gives an empty contact bean; otherwise the stored JSON
        // is parsed after stripping backslashes, so a value with escaped quotes becomes plain JSON
        // first.
        if (TextUtils.isEmpty(userInfo.getCONTACT_ID()) || userInfo.getCONTACT_ID().replace(" ", "").equals("")) {
            contactIDBean = new EditMineInfoRequest.ContactIDBean();
        } else {
            contactIDBean = new Gson().fromJson(userInfo.getCONTACT_ID().replace("\\", ""), EditMineInfoRequest.ContactIDBean.class);
        }
        // Name, country, address and phone go into the user object, the rest into the contact
        // bean; since the whole bean is sent, the handles not being edited keep the values parsed
        // from CONTACT_ID.
        switch (editProfileType) {
            case EDIT_PROFILE_TYPE_NAME:
                userInfo.setFirstName(firstString);
                userInfo.setLastName(secondString);
                break;
            case EDIT_PROFILE_TYPE_COUNTRY:
                userInfo.setCOUNTRY(firstString);
                break;
            case EDIT_PROFILE_TYPE_SKYPE:
                contactIDBean.setSkype(firstString);
                break;
            case EDIT_PROFILE_TYPE_WHATS_APP:
                contactIDBean.setWhatapp(firstString);
                break;
            case EDIT_PROFILE_TYPE_FACE_BOOK:
                contactIDBean.setFacebook(firstString);
                break;
            case EDIT_PROFILE_TYPE_WE_CHAT:
                contactIDBean.setWeChat(firstString);
                break;
            case EDIT_PROFILE_TYPE_TWITTER:
                contactIDBean.setTwitter(firstString);
                break;
            case EDIT_PROFILE_TYPE_INSTAGRAM:
                contactIDBean.setInstagram(firstString);
                break;
            case EDIT_PROFILE_TYPE_ADDRESS:
                userInfo.setADDRESS(firstString);
                break;
            case EDIT_PROFILE_TYPE_PHONE:
                // Kept separately because showEditSucceedView writes it into the cached user info
                // once the save succeeds.
                mineUpdatePhone = firstString;
                userInfo.setPHONE(firstString);
                break;
            case EDIT_PROFILE_TYPE_LINE:
                contactIDBean.setLine(firstString);
                break;
        }
        // The request result returns through showEditSucceedView; nothing here waits for it.
        mPresenter.editMineInfo(userInfo, contactIDBean);
        com.cj.dropshipping.utils.CommonUtils.hideInput(enterView);
    }

    /**
     * Launches the editor for one EDIT_PROFILE_TYPE_* value with the user object to edit.
     */
    public static void startActivityInstance(Activity activity, int profileType, UserInfoBean.ResultBean userInfo) {
        activity.startActivity(new Intent(activity, EditProfileActivity.class)
                .putExtra(START_ACTIVITY_INTENT, profileType)
                .putExtra(START_ACTIVITY_USER_INFO, userInfo));
    }

    /**
     * Called by the presenter after the edit is accepted.
     */
    @Override
    public void showEditSucceedView() {
        // Only phone and name edits refresh the cached user data held by UserDataManager; every
        // other type just closes.
        if (editProfileType == EDIT_PROFILE_TYPE_PHONE) {
            UserDataManager.instance().getUserInfoFull().setPHONE(mineUpdatePhone);
        } else if (editProfileType == EDIT_PROFILE_TYPE_NAME) {
            UserDataManager.instance().getUserInfoFull().setFirstName(userInfo.getFirstName());
            UserDataManager.instance().getUserInfoFull().setLastName(userInfo.getLastName());
            // The full name is rebuilt as first and last joined by a space, for example "Ana" and
            // "Lee" give "Ana Lee", in both cached user objects.
            UserDataManager.instance().getUserInfoFull().setNAME(userInfo.getFirstName() + " " + userInfo.getLastName());
            UserDataManager.instance().getUserInfo().setFirstName(userInfo.getFirstName());
            UserDataManager.instance().getUserInfo().setLastName(userInfo.getLastName());
            UserDataManager.instance().getUserInfo().setName(userInfo.getFirstName() + " " + userInfo.getLastName());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription exists only for the name type, hence the null check before disposing
        // it.
        if (nameLengthDisposable != null && !nameLengthDisposable.isDisposed()) {
            nameLengthDisposable.dispose();
        }
    }
}
