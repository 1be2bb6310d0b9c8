/*
 * Displays the signed-in user's profile and personal agent, and opens the matching editor for
 * whichever row is tapped. Each onResume re-requests the profile and the agent through the
 * presenter, or closes the screen when no user is logged in; the results are shown by
 * showMineInfo, showAgent and showAgentFailed. The first profile entry is kept in userInfo and
 * passed to the edit screens. The avatar is changed by picking one cropped photo, handing it to
 * the presenter and tracking the upload progress. The uploaded path then goes to
 * updateProfileHeader, and the final URL is shown on the avatar.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.AgentInfoResponse;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.chat.ListMainChatActivity;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditShowActivity;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditSingleForumUserInfoActivity;
import com.cj.dropshipping.general.helper.PickMultiPhotoHelper;
import com.cj.dropshipping.general.mvp.contract.main.mine.ProfileContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.ProfileAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.ToastHelper;

public class ProfileActivity extends BaseWithErrorViewActivity<ProfileAppPresenter> implements ProfileContract.View {


    Intent intent;
    @BindView(R.id.headImageView)
    CommonAvatarView headImageView;
    @BindView(R.id.agentImageView)
    CommonAvatarView agentImageView;
    @BindView(R.id.agentView)
    TextView agentView;
    @BindView(R.id.lineView)
    TextView lineView;
    @BindView(R.id.tv_instagram)
    TextView tvInstagram;
    @BindView(R.id.tv_twitter)
    TextView tvTwitter;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_facebook)
    TextView tvFacebook;
    @BindView(R.id.tv_whatsapp)
    TextView tvWhatsapp;
    @BindView(R.id.tv_skype)
    TextView tvSkype;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_website)
    TextView tvWebSite;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private PickMultiPhotoHelper pickOnePhotoHelper;
    /**
     * The first entry of the last non-empty profile result. It stays null until showMineInfo has
     * received data, and it is passed as-is to the edit screens.
     */
    private UserInfoBean.ResultBean userInfo;

    @Override
    protected int getLayoutId() {

        StatusBarUtils.modifyStatusBarTransparent(getWindow());

        return R.layout.activity_profile;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.title_profile));

    }


    @Override
    public void reload() {
        // Retrying after an error calls onResume directly, which repeats the login check and both
        // requests.
        onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are re-issued on every resume, so values changed in an edit screen are
        // fetched again on return. A logged-out user makes the screen finish instead.
        if (UserDataManager.instance().bUserLogin()) {
            mPresenter.getMineInfo();
            mPresenter.getAgentInfo();

        } else {
            finish();
        }
    }

    /**
     * 获取数据失败
     */
    @Override
    public void getDataFail(String error) {

    }

    /**
     * 获取数据成功
     */
    @Override
    public void getDataSuccess() {

    }

    /**
     * 填充个人信息
     */
    @Override
    public void showMineInfo(List<UserInfoBean.ResultBean> userInfo) {
        // An empty list leaves the screen unchanged. The first entry is stored before the contact
        // check, so edit screens receive it even when getContact returns null and none of the
        // labels below are filled.
        if (userInfo.size() > 0) {
            this.userInfo = userInfo.get(0);
            if (userInfo.get(0).getContact() == null) {
                return;
            }
            setNoneTextLabel(tvProfile, userInfo.get(0).getFirstName() + " " + userInfo.get(0).getLastName());//姓名
            setNoneTextLabel(tvCountry, userInfo.get(0).getCOUNTRY());//国家
            setNoneTextLabel(tvAddress, userInfo.get(0).getADDRESS()); //地址
            setNoneTextLabel(tvLink, userInfo.get(0).getSTORE_LINK()); //店铺链接
            setNoneTextLabel(tvWebSite, userInfo.get(0).getForumShopUrl());//网站地址
            setNoneTextLabel(tvDescription, userInfo.get(0).getForumRemark());//网站描述
            setNoneTextLabel(R.id.userIdView, userInfo.get(0).getNum());//用户ID

            UserInfoBean.ResultBean.Contact contact = userInfo.get(0).getContact();
            // Caching the full user, filling the contact labels and updating the avatar share one
            // try block. An exception at any step is printed and the later steps are skipped,
            // while the labels filled above stay set.
            try {
                UserDataManager.instance().setUserInfoBeanFull(userInfo.get(0));

                setNoneTextLabel(tvSkype, contact.getSkype());
                setNoneTextLabel(tvWhatsapp, contact.getWhatapp());
                setNoneTextLabel(tvFacebook, contact.getFacebook());
                setNoneTextLabel(tvWechat, contact.getWeChat());
                setNoneTextLabel(tvTwitter, contact.getTwitter());
                setNoneTextLabel(tvInstagram, contact.getInstagram());
                setNoneTextLabel(lineView, contact.getLine());
                // The cached user's head image is set to the received image before the avatar view
                // is redrawn with that image and the full name.
                UserDataManager.instance().getUserInfo().setUserHeadImg(userInfo.get(0).getImg());
                // 更新用户头像
                headImageView.update(userInfo.get(0).getImg(), userInfo.get(0).getFullName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showUpdateHeaderSucc(String url) {
        // The upload and header callbacks wrap their UI work in runOnUiThread, so they can be
        // invoked from a background thread.
        runOnUiThread(() -> {
            Logger.d("showUpdateHeaderPhotoSucc : %s", url);
            headImageView.update(url);
        });
    }

    @Override
    public void showUploadPhotoProgress(String progressStr) {
        runOnUiThread(() -> {
            // Only the exact string "0%" opens the progress view; any other value, such as "45%",
            // updates the view already shown.
            if (progressStr.equals("0%")) {
                showProgressView(progressStr);
            } else {
                updateProgresssView(progressStr);
            }
        });
    }

    @Override
    public void hideUploadPhotoProgress() {
        runOnUiThread(this::hideProgressView);
    }

    @Override
    public void showUploadPhotoSucc(String photoPath) {
        runOnUiThread(() -> {
            // A finished upload does not change the avatar yet. The uploaded path goes to
            // updateProfileHeader, and showUpdateHeaderSucc redraws the avatar from the URL it
            // receives.
            mPresenter.updateProfileHeader(photoPath);
        });
    }

    @Override
    public void showUploadPhotoFailed(String msg) {
        runOnUiThread(() -> ToastHelper.normal(msg));
    }

    @Override
    public void showAgent(AgentInfoResponse.DataBean dataBean) {
        // When an agent is found, its avatar is shown and its English name is left-aligned.
        // showAgentFailed instead hides the avatar and right-aligns a placeholder text.
        agentImageView.setVisibility(View.VISIBLE);
        agentImageView.update(dataBean.getAVATAR(), dataBean.getNameEN());
        agentView.setText(dataBean.getNameEN());
        agentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void showAgentFailed() {
        agentImageView.setVisibility(View.GONE);
        agentView.setText(getString(R.string.label_no_personal_agent_yet));
        agentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @OnClick({R.id.ll_name, R.id.ll_country, R.id.ll_skype, R.id.ll_whatsapp, R.id.ll_facebook, R.id.ll_wechat
            , R.id.ll_twitter, R.id.ll_instagram, R.id.ll_address, R.id.ll_yourstorelink, R.id.ll_website
            , R.id.ll_description, R.id.ll_header, R.id.lineLayout, R.id.ll_agent})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // userInfo is still null here if no profile has loaded, and it is passed on unchanged.
            // The website and description editors take no user data, and the agent row opens the
            // chat list with a null argument.
            case R.id.ll_header:
                showPickPhoto();
                break;
            // The EDIT_PROFILE_TYPE_* value picks which field EditProfileActivity edits.
            case R.id.ll_name://姓名
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_NAME, userInfo);
                break;
            case R.id.ll_country://国家
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_COUNTRY, userInfo);
                break;
            case R.id.ll_address://地址
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_ADDRESS, userInfo);
                break;
            case R.id.ll_yourstorelink://店铺链接
                EditStoryLinkListActivity.startActivityInstance(this, userInfo);
                break;
            case R.id.ll_website://网站
                EditSingleForumUserInfoActivity.startActivityInstance(this, "FORUM_EDIT_PERSON_INFO_TYPE_WEB");
                break;
            case R.id.ll_description://描述
                EditShowActivity.startActivityInstance(this);
                break;
            case R.id.ll_skype://skype
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_SKYPE, userInfo);
                break;
            case R.id.ll_whatsapp: //whatsapp
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_WHATS_APP, userInfo);
                break;
            case R.id.ll_facebook: //facebook
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_FACE_BOOK, userInfo);
                break;
            case R.id.ll_wechat: //微信
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_WE_CHAT, userInfo);
                break;
            case R.id.ll_instagram: //instagram
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_INSTAGRAM, userInfo);
                break;
            case R.id.ll_twitter: //twitter
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_TWITTER, userInfo);
                break;
            case R.id.lineLayout://lineLayout
                EditProfileActivity.startActivityInstance(this, EditProfileActivity.EDIT_PROFILE_TYPE_LINE, userInfo);
                break;
            case R.id.ll_agent:
                ListMainChatActivity.startActivityInstance(ProfileActivity.this, null);
                break;
            default:
                break;

        }
    }

    private void showPickPhoto() {
        // The helper is created on the first avatar tap and reused afterwards. Its callback takes
        // only the first picked photo and ignores null or empty results; auto-compression is off
        // and cropping is on.
        if (pickOnePhotoHelper == null) {
            pickOnePhotoHelper = PickMultiPhotoHelper.getInstance(this, data -> {
                if (data != null && data.size() > 0) {
                    mPresenter.updateHeaderPhoto(data.get(0));
                }
            }, 1);
            pickOnePhotoHelper.setbNeedAutoCompress(false);
            pickOnePhotoHelper.setbCrop(true);// 设置裁剪模式
        }
        pickOnePhotoHelper.pickOnePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results reach the helper only after the base class has handled them, and only
        // once the avatar row has been tapped and the helper exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released and its reference cleared when the screen is destroyed.
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onDestory();
            pickOnePhotoHelper = null;
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();

        // Registers two static labels with the multi-language helper, each pairing a view id with
        // a string resource and a language code constant.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.changeImageLabelView, R.string.label_change_image, LanguageCodeConstants.label_change_image),
                mMLHelper.getMLP(R.id.nameLabelView, R.string.label_name, LanguageCodeConstants.label_name)
        );
    }
}
