/*
 * Shows the current user's forum profile fields and the avatar, and sends each row to a screen
 * where it can be edited. The data comes from UserDataManager's cached profile and is read again
 * on every onResume, so changes made in the child editor screens show up when the user comes back.
 * For the avatar, an image picker returns a local file, which is uploaded under a fresh UUID name;
 * on success the presenter saves a URL built from that name. The presenter's success callback
 * writes the new URL into the cached profile and draws the screen again.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.ForumPersonInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditIndustryActivity;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditShowActivity;
import com.cj.dropshipping.general.activity.forum.mine.edit.EditSingleForumUserInfoActivity;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumEditUserInfoContract;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.ForumEditUserInfoAppPresenter;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

public class ForumMineEditActivity extends BaseActivity<ForumEditUserInfoAppPresenter> implements ForumEditUserInfoContract.View {

    @BindView(R.id.personHeadImageView)
    ImageView personHeadImageView;
    @BindView(R.id.tv_nick)
    TextView tvNick;/* 昵称*/
    @BindView(R.id.tv_key)
    TextView tvKey;/* 签名*/
    @BindView(R.id.tv_industry)
    TextView tvIndustry;/* 行业*/
    @BindView(R.id.tv_work)
    TextView tvWork;/* 职位*/
    @BindView(R.id.tv_www)
    TextView tvWww;/* 店铺网址*/
    @BindView(R.id.tv_show)
    TextView tvShow;/* 个人简介*/

    /**
     * Left empty because all of the screen's setup happens in onResume.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayoutId() {
        // Runs before the layout id is returned, so the transparent status bar is set before the
        // content view is created.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_forum_mine_edit;
    }

    private ForumPersonInfoBean.DataBean userInfo;

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = UserDataManager.instance().getForumUserDataDetail();
        if (userInfo == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        setTitle(getResources().getString(R.string.forum_mine_edit_title));
        // 头像
        ImageLoader.loadOssCircleImage(this, userInfo.getUser().getImg(), personHeadImageView, R.mipmap.ic_default_head_image);
        // Each row's value is passed to setNoneTextLabel with its label id.
        setNoneTextLabel(R.id.tv_nick, userInfo.getUser().getName());
        setNoneTextLabel(R.id.tv_key, userInfo.getUser().getQianming());
        setNoneTextLabel(R.id.tv_industry, userInfo.getUser().getIndustryName());
        setNoneTextLabel(R.id.tv_work, userInfo.getUser().getJobName());
        setNoneTextLabel(R.id.tv_www, userInfo.getUser().getShopUrl());
        setNoneTextLabel(R.id.tv_show, userInfo.getUser().getRemark());
    }

    public static void startActivityInstance(Activity context) {
        context.startActivity(new Intent(context, ForumMineEditActivity.class));
    }

    /**
     * Nickname, signature, job and website share one editor screen and are told apart by the
     * string passed to it; industry, intro and the avatar each have their own flow.
     */
    @OnClick({R.id.ll_head, R.id.ll_nick, R.id.ll_key, R.id.ll_industry, R.id.ll_work, R.id.ll_www, R.id.ll_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                goHeadImageEdit();
                break;
            case R.id.ll_nick:
                EditSingleForumUserInfoActivity.startActivityInstance(this, "FORUM_EDIT_PERSON_INFO_TYPE_NAME");
                break;
            case R.id.ll_key:
                EditSingleForumUserInfoActivity.startActivityInstance(this, "FORUM_EDIT_PERSON_INFO_TYPE_REMARK");
                break;
            case R.id.ll_industry:
                EditIndustryActivity.startActivityInstance(this);
                break;
            case R.id.ll_work:
                EditSingleForumUserInfoActivity.startActivityInstance(this, "FORUM_EDIT_PERSON_INFO_TYPE_JOB");
                break;
            case R.id.ll_www:
                EditSingleForumUserInfoActivity.startActivityInstance(this, "FORUM_EDIT_PERSON_INFO_TYPE_WEB");
                break;
            case R.id.ll_show:
                EditShowActivity.startActivityInstance(this);
                break;
        }
    }


    /**
     * The same code is checked in onActivityResult to tell the picker's result apart from other
     * results.
     */
    private static final int SELECT_IMAGE_REQUEST_CODE = 10086;

    private void goHeadImageEdit() {
        // Lets the user pick or take exactly one PNG or JPEG image; the result comes back to
        // onActivityResult under SELECT_IMAGE_REQUEST_CODE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
                .showSingleMediaType(true)
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, "com.cjdropshipping.app.fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(SELECT_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching request code and non-null data, and starts an upload only when
        // exactly one non-empty path came back.
        if (requestCode == SELECT_IMAGE_REQUEST_CODE && data != null) {
            List<String> fileList = Matisse.obtainPathResult(data);
            if (fileList.size() == 1) {
                String filePath = fileList.get(0);
                if (!TextUtils.isEmpty(filePath)) {
                    startUploadHeadImage(filePath);
                }
            }
        }
    }

    /**
     * Set for each upload and kept afterwards; showEditSucceedView uses it to rebuild the URL that
     * was saved.
     */
    private String ossImageName;

    /**
     * The saved avatar URL is a fixed prefix followed by the upload name, so the name used here
     * has to match the one given to the upload.
     */
    private String getImageUploadUrl(String image) {
        StringBuilder path = new StringBuilder();
        path.append("https://media-bucket.example/");
        path.append(image);
        return path.toString();
    }

    private void startUploadHeadImage(String filePath) {
        // A new UUID for each upload, so a new avatar never reuses an earlier object name.
        ossImageName = MathUtils.getUUID();
        showLoading();
        OSSService.asyncPutImage(ossImageName, filePath, new OSSService.OSSUploadListener() {
            @Override
            public void succeed() {
                // Each upload callback posts its work to the main thread before it touches the
                // views or the presenter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Loading stays shown on success; only the failure path hides it here.
                        mPresenter.editUserInfo("img", getImageUploadUrl(ossImageName));
                    }
                });
            }

            @Override
            public void failed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastHelper.warningWithicon(getString(R.string.toast_upload_failed));
                    }
                });
            }

            @Override
            public void progress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is shown as text, for example progress 42 shows "42 %".
                        showProgressView(progress + " %");
                    }
                });
            }
        });
    }

    @Override
    public void showEditSucceedView() {
        if (!TextUtils.isEmpty(ossImageName)) {
            UserDataManager.instance().getForumUserDataDetail().getUser().setImg(getImageUploadUrl(ossImageName));
            onResume();
        }
    }
}
