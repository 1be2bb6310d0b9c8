/*
 * Lets the user describe a recorded video (category, origin country, product name, introduction
 * and link) and upload it to the Alibaba Cloud VOD service, either as a new video or from a saved
 * draft. Startup reads the video path and optional draft from the intent, builds an upload name
 * and title, asks the presenter for an upload token, and registers the upload callback. Publishing
 * validates the input, queues the file and starts the client; on success the callback reports the
 * returned video id to the presenter, which closes the screen. Failures, and leaving mid-upload,
 * store a new video as a draft instead.
 */
package com.cj.dropshipping.general.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoUploadAuthBean;
import com.cj.dropshipping.dataCore.bean.realm.VideoManagementBean;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.activity.tool.VideoPreviewActivity;
import com.cj.dropshipping.general.mvp.contract.video.PublishVideoContract;
import com.cj.dropshipping.general.mvp.presenter.video.PublishVideoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.RecordVideoUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.io.File;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishVideoActivity extends BaseWithErrorViewActivity<PublishVideoAppPresenter> implements PublishVideoContract.View {

    @BindView(R.id.categoryNameView)
    TextView categoryNameView;
    @BindView(R.id.originNameView)
    TextView originNameView;
    @BindView(R.id.productNameInputView)
    EditText productNameInputView;
    @BindView(R.id.productIntroduceInputView)
    EditText productIntroduceInputView;
    @BindView(R.id.productLinkInputView)
    EditText productLinkInputView;
    @BindView(R.id.videoPreviewView)
    ImageView videoPreviewView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.afterPublishSelectOperateSelectView)
    ImageView afterPublishSelectOperateSelectView;
    @BindView(R.id.afterPublishOperateView)
    TextView afterPublishOperateView;
    @BindView(R.id.newVideoPublishBottomLayout)
    LinearLayout newVideoPublishBottomLayout;
    @BindView(R.id.categorySelectLayout)
    LinearLayout categorySelectLayout;
    @BindView(R.id.originLayout)
    LinearLayout originLayout;
    @BindView(R.id.draftsVideoPublishBottomLayout)
    LinearLayout draftsVideoPublishBottomLayout;
    /**
     * Intent key for the optional draft bean; when present the screen switches to the draft layout
     * and sends the draft id after upload.
     */
    public static final String START_ACTIVITY_DRAFTS_DATA = "START_ACTIVITY_DRAFTS_DATA";
    /**
     * Set only in initEventAndData when a draft bean was passed; it is handed to the presenter
     * together with the draft id, or with an empty id for a new video.
     */
    private boolean bFromDrafts = false;

    private VODUploadCallback callback;
    /**
     * videoName is a UUID plus the file name and becomes the VOD file name; videoTitle is the
     * current time plus the file name.
     */
    private String videoName;
    private String videoTitle;
    /**
     * Category labels shown in the picker; the picker's first option index maps straight into this
     * list.
     */
    private List<String> categoryTypes = LocalDataUtils.getAllCategoryTypes();
    private OptionsPickerView categorySelectPickerView;

    /**
     * VOD服务区域
     */
    public static String VOD_REGION = "cn-shanghai";
    private VODUploadClient uploader;

    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
    private NormalRemindDialog outMemoryDialog;
    /**
     * Toggled by onAfterPublishOperate; when true the local video file is kept after a successful
     * upload, otherwise it is deleted.
     */
    private boolean bSaveVideo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    /**
     * 上传资源的路径
     */
    private String videoPath;
    private String selectCategory;
    /**
     * Latest token from the presenter; null until a response arrives, which is why onPublish
     * refuses to start before it is set. It also supplies the video id reported after success.
     */
    private VideoUploadAuthBean.ResultBean authCode;
    private String selectOrigin;
    private File videoThumbnail;
    private VideoManagementBean draftsVideoData;
    /**
     * Set by saveAsDrafts so onDestroy does not stop the upload and save a second draft.
     */
    private boolean saved = false;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        setTitle(getString(R.string.label_publish));

        // Registered early so a sticky country selection can be delivered; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        View backView = findViewById(R.id.backView);
        if (null != backView) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressedSupport();
                }
            });
        }

        // The draft views are filled before the file check, but an empty path or missing file
        // still closes the screen, with or without a draft.
        videoPath = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        draftsVideoData = getIntent().getParcelableExtra(START_ACTIVITY_DRAFTS_DATA);
        if (null != draftsVideoData) {//视频草稿
            draftsVideoPublishBottomLayout.setVisibility(View.VISIBLE);
            bFromDrafts = true;
            newVideoPublishBottomLayout.setVisibility(View.GONE);
            initDraftsViewData();
        } else {
            newVideoPublishBottomLayout.setVisibility(View.VISIBLE);
            draftsVideoPublishBottomLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(videoPath) || !FileUtils.bFileExist(videoPath)) {
            ToastHelper.warningWithicon(getString(R.string.toast_video_none));
            PublishVideoActivity.this.finish();
            return;
        }

        initVideoImageView();
        // The uploader only exists past the file check, so onDestroy has to guard against it being
        // null.
        uploader = new VODUploadClientImpl(getApplicationContext());
        File file = new File(videoPath);
        videoTitle = DateUtils.getCurrentTime() + file.getName();
        // The UUID prefix keeps the VOD file name unique when the same file is uploaded more than
        // once.
        videoName = MathUtils.getUUID() + file.getName();
        // The token request goes out here; its handler, showUploadAuthCodeView, uses the uploader
        // created above.
        getAuthCode();

        initUploaderCallBack();
        uploader.setPartSize(104857L);
    }

    /**
     * Copies the draft's values into the fields and views; category and origin also become the
     * selected values, so checkInput passes for them without picking again. Only non-empty values
     * are written, leaving the hints and default colours otherwise.
     */
    private void initDraftsViewData() {
        selectOrigin = draftsVideoData.getOrigin();
        selectCategory = draftsVideoData.getSelectCategory();
        if (!TextUtils.isEmpty(selectOrigin)) {
            originNameView.setText(selectOrigin);
            originNameView.setTextColor(getResources().getColor(R.color.text_label_black));
        }
        if (!TextUtils.isEmpty(selectCategory)) {
            categoryNameView.setText(selectCategory);
            categoryNameView.setTextColor(getResources().getColor(R.color.text_label_black));
        }
        if (!TextUtils.isEmpty(draftsVideoData.getProductName())) {
            productNameInputView.setText(draftsVideoData.getProductName());
        }
        if (!TextUtils.isEmpty(draftsVideoData.getProductIntroduce())) {
            productIntroduceInputView.setText(draftsVideoData.getProductIntroduce());
        }
        if (!TextUtils.isEmpty(draftsVideoData.getProductLink())) {
            productLinkInputView.setText(draftsVideoData.getProductLink());
        }
    }

    @Override
    public void reload() {
        getAuthCode();
    }

    private void initUploaderCallBack() {
        // The success, failure and progress handlers post their UI work with runOnUiThread because
        // they touch views, toasts and the presenter.
        callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(final UploadFileInfo info) {
                super.onUploadSucceed(info);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyServiceUploadVideoOK();
                    }
                });

            }

            @Override
            public void onUploadFailed(final UploadFileInfo info, final String code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.warningWithicon(getString(R.string.toast_video_upload_failed));
                        MineLogUtils.e("PublishVideoActivity", "onfailed ------------------ " + info.getFilePath() + "////" + code + "/////" + message);
                        if (null == draftsVideoData) {
                            saveAsDrafts();
                        }
                    }
                });
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, final long uploadedSize, final long totalSize) {
                // The percentage is computed in long arithmetic before the cast, e.g. 52,428,800
                // of 104,857,600 bytes gives 5,242,880,000 / 104,857,600 = 50; a zero total leaves
                // 0.
                int progress = 0;
                if (totalSize != 0) {
                    progress = (int) ((100 * uploadedSize) / totalSize);
                }
                final int finalProgress = progress;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgresssView("" + finalProgress);
                    }
                });

                MineLogUtils.e("PublishVideoActivity", "onProgress ------------------ ----" + info.getFilePath() + " " + uploadedSize + " " + totalSize + "  " + progress);
            }

            @Override
            public void onUploadTokenExpired() {
                MineLogUtils.e("PublishVideoActivity", "onUploadTokenExpired ------------- ");
                getAuthCode();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                MineLogUtils.e("PublishVideoActivity", "onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                MineLogUtils.e("PublishVideoActivity", "onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // The credentials from the latest token are attached when the file's upload
                // starts, so authCode must be set before startUploadVideo runs, which onPublish
                // checks.
                showProgressView(getString(R.string.label_upload));
                // 上传开始时设置上传凭证（uploadAuth）和上传地址（uploadAddress）
                uploader.setUploadAuthAndAddress(info, authCode.getUploadAuth(), authCode.getUploadAddress());

            }
        };
        uploader.init(callback);
        MineLogUtils.e("PublishVideoActivity", "succeed call back");
    }

    /**
     * Asks the presenter for an upload token for the current name and title; the result arrives
     * through showUploadAuthCodeView.
     */
    public void getAuthCode() {
        mPresenter.getUploadVideoToken(videoName, videoTitle);
    }

    @Override
    public void showUploadAuthCodeView(VideoUploadAuthBean.ResultBean bean) {
        // The bean is stored even when incomplete, so a null bean resets authCode and makes
        // onPublish refuse to start.
        authCode = bean;
        if (null != callback || null == authCode || TextUtils.isEmpty(authCode.getUploadAuth())
                || TextUtils.isEmpty(authCode.getUploadAddress())) {
            // Together the two conditions resume only with a non-empty upload auth, and only when
            // the callback is already set or the address is empty; with no callback and both
            // values present, nothing is resumed and the token is just kept for onUploadStarted.
            if (null != authCode && !TextUtils.isEmpty(authCode.getUploadAuth())) {
                // 调用resumeWithAuth来更新上传凭证和重新开始上传
                uploader.resumeWithAuth(authCode.getUploadAuth());
            }
        }
    }

    private void initVideoImageView() {
        // The thumbnail file is kept so saveAsDrafts can store its path; a draft saved before the
        // listener fires gets no thumbnail.
        RecordVideoUtils.getImageForVideo(videoPath, new RecordVideoUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File file) {
                ImageLoader.loadFileImage(PublishVideoActivity.this, file, videoPreviewView);
                videoThumbnail = file;
            }
        });
    }

    /**
     * Returns true only when the three text fields and both selections are non-empty;
     * whitespace-only text counts as filled.
     */
    private boolean checkInput() {
        String productIntroduceInput = productIntroduceInputView.getText().toString();
        String productNameInput = productNameInputView.getText().toString();
        String productLinkInput = productLinkInputView.getText().toString();
        return !TextUtils.isEmpty(productIntroduceInput) && !TextUtils.isEmpty(productNameInput) &&
                !TextUtils.isEmpty(productLinkInput) &&
                !TextUtils.isEmpty(selectCategory) &&
                !TextUtils.isEmpty(selectOrigin);
    }

    @OnClick({R.id.uploadVideoMatchGoodsView, R.id.draftsUploadView})
    public void onPublish() {
        // Checks run in order: token present, link accepted by CommonUtils.isURLOK, all fields
        // filled, then file size.
        if (null == authCode) {
            ToastHelper.warningWithicon(getString(R.string.toast_auth_code_null));
            return;
        }
        if (!CommonUtils.isURLOK(productLinkInputView.getText().toString())) {
            ToastHelper.warningWithicon(getString(R.string.toast_product_url_invalid));
            return;
        }
        if (checkInput()) {
            File file = new File(videoPath);
            if (file.exists()) {
                // Files over 60 * 1024 * 1024 = 62,914,560 bytes show a confirmation dialog first;
                // it is built once and reused, and its confirm button starts the upload. A file
                // that no longer exists skips the size check and goes straight to the uploader.
                if (file.length() > 60 * 1024 * 1024) {
                    if (null == outMemoryDialog) {
                        outMemoryDialog = new NormalRemindDialog(this)
                                .initDialog(getString(R.string.video_upload_over_size_hint))
                                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                    @Override
                                    public void onConfirmClick() {
                                        startUploadVideo();
                                    }
                                });
                    }
                    outMemoryDialog.show();
                    return;
                }
            }
            startUploadVideo();
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_please_enter_complete_infomation));
        }
    }

    /**
     * Called on upload success; sends the current field texts and the VOD video id from authCode,
     * plus the draft id when opened from a draft, otherwise an empty string.
     */
    private void notifyServiceUploadVideoOK() {
        String productIntroduceInput = productIntroduceInputView.getText().toString();
        String productNameInput = productNameInputView.getText().toString();
        String productLinkInput = productLinkInputView.getText().toString();
        mPresenter.notifyServiceUploadVideoOK(productNameInput, productLinkInput
                , selectOrigin, productIntroduceInput, authCode.getVideoId(), selectCategory, bFromDrafts, bFromDrafts ? draftsVideoData.getId() : "");
    }

    @Override
    public void showUploadVideoResultView(boolean isSuccess) {
        // On success the local file is deleted unless the keep option was toggled on, and the
        // screen closes; on failure it stays open.
        hideLoading();
        if (isSuccess) {
            ToastHelper.warningWithicon(getString(R.string.suggest_upload_succeed));
            if (!bSaveVideo) {
                FileUtils.deleteAimFile(videoPath);
            }
            finish();
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_video_upload_failed));
        }
    }

    @OnClick(R.id.draftsSaveView)
    public void saveAsDrafts() {
        // Set first so onDestroy will not save another draft after this one. The draft is built
        // from current UI values, falling back to empty strings when a view reference is null,
        // since this also runs from onDestroy.
        saved = true;
        String productIntroduceInput = null == productIntroduceInputView ? "" : productIntroduceInputView.getText().toString();
        String productNameInput = null == productNameInputView ? "" : productNameInputView.getText().toString();
        String productLinkInput = null == productLinkInputView ? "" : productLinkInputView.getText().toString();
        VideoManagementBean bean = new VideoManagementBean();
        bean.setPath(videoPath);
        bean.setOrigin(selectOrigin);
        bean.setSelectCategory(selectCategory);
        bean.setProductIntroduce(productIntroduceInput);
        bean.setType(2);
        bean.setProductLink(productLinkInput);
        bean.setProductName(productNameInput);
        if (null != videoThumbnail) {
            bean.setVideoThumbnail(videoThumbnail.getAbsolutePath());
        }
        // The presenter answers through showSaveDrafts, which closes the screen on success.
        mPresenter.saveAsDrafts(bean);
        showProgressView();
    }

    @Override
    public void showSaveDrafts(Boolean isSuccess) {
        // On failure the screen stays open so the user can try again.
        hideLoading();
        if (isSuccess) {
            finish();
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_saving_draft_failed));
        }
    }

    @OnClick(R.id.videoPreviewView)
    public void onVideoPreView() {
        startActivity(new Intent(this, VideoPreviewActivity.class).putExtra(START_ACTIVITY_INTENT, videoPath));
    }

    private void startUploadVideo() {
        // Queues videoPath under the name and title built in initEventAndData and starts the
        // client; progress and results come back through the callback set up in
        // initUploaderCallBack.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setFileName(videoName);
        vodInfo.setTitle(videoTitle);
        vodInfo.setDesc("describe." + videoTitle);
        vodInfo.setCateId(1);
        // 是否开启视频转码
        vodInfo.setIsProcess(true);
        vodInfo.setCateId(3);
        vodInfo.setIsShowWaterMark(false);
        // 设置上传视频的优先级。
        vodInfo.setPriority(7);
        uploader.addFile(videoPath, vodInfo);
        uploader.start();
    }

    /**
     * Entry point: bean is null for a freshly recorded video; passing one opens the draft layout.
     */
    public static void startActivity(Activity context, String videoPath, VideoManagementBean bean) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT, videoPath);
        if (null != bean) {
            intent.putExtra(START_ACTIVITY_DRAFTS_DATA, bean);
        }
        context.startActivity(intent);
    }

    @OnClick(R.id.categorySelectLayout)
    public void onCategorySelect() {
        // The picker is created on first use and reused; its selection listener maps the first
        // option index into categoryTypes.
        if (null == categorySelectPickerView) {
            categorySelectPickerView = ViewUtils.getCustomPickerView(PublishVideoActivity.this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    selectCategory = categoryTypes.get(options1);
                    categoryNameView.setText(selectCategory);
                    categoryNameView.setTextColor(getResources().getColor(R.color.text_label_black));
                }
            });
            // The buttons are switched off all-caps so their labels show as written.
            categorySelectPickerView.setPicker(categoryTypes);
            ((Button) categorySelectPickerView.findViewById(R.id.btnCancel)).setAllCaps(false);
            ((Button) categorySelectPickerView.findViewById(R.id.btnSubmit)).setAllCaps(false);
        }
        // Preselects the current category, falling back to index 0; e.g. with ["A","B","C"] and
        // "B" selected, selectItem becomes 1. If the list held a duplicate, the last match wins.
        int selectItem = 0;
        if (!TextUtils.isEmpty(selectCategory)) {
            for (int i = 0; i < categoryTypes.size(); i++) {
                if (selectCategory.equals(categoryTypes.get(i))) {
                    selectItem = i;
                }
            }
        }
        categorySelectPickerView.setSelectOptions(selectItem);
        categorySelectPickerView.show();
    }

    @OnClick(R.id.originLayout)
    public void onOriginSelect() {
        // The marker string passed here is matched in the Event handler, so the country picker's
        // reply is only accepted when aimed at this screen.
        startActivity(new Intent(this, CountrySearchActivity.class).putExtra(START_ACTIVITY_INTENT, "AIM_PUBLISH_VIDEO_ACTIVITY"));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectCountryEvent event) {
        // The sticky event is removed once consumed so it is not delivered again on a later
        // registration; events for other targets are left in place.
        if ("AIM_PUBLISH_VIDEO_ACTIVITY".equals(event.getAim())) {
            EventBus.getDefault().removeStickyEvent(event);
            // The English country name becomes the origin sent with the upload and stored in
            // drafts.
            selectOrigin = event.getCountry().getNameEn();
            originNameView.setText(selectOrigin);
            originNameView.setTextColor(getResources().getColor(R.color.text_label_black));
        }
    }

    @OnClick({R.id.draftsSubBottomLayout, R.id.afterPublishSelectOperateView})
    public void onAfterPublishOperate(View v) {
        // The icon and text colour are set for the state being switched to, then the flag flips;
        // both bound views trigger the same toggle.
        if (bSaveVideo) {
            afterPublishSelectOperateSelectView.setImageResource(R.mipmap.ic_video_publish_un_select);
            afterPublishOperateView.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray));

        } else {
            afterPublishSelectOperateSelectView.setImageResource(R.mipmap.ic_video_publish_select);
            afterPublishOperateView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
        }
        bSaveVideo = !bSaveVideo;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops an upload still in progress when the screen is destroyed without a saved draft; an
        // uploader already finished or failed is left alone, and a null uploader (screen closed
        // for a missing file) is skipped.
        if (!saved && null != uploader && uploader.getStatus() != VodUploadStateType.FINISHED && uploader.getStatus() != VodUploadStateType.FAIlURE) {
            uploader.stop();
            // Videos opened from a draft are not saved again; only new ones get saved and
            // flagged through setVideoUploadIntercept.
            if (null == draftsVideoData) {
                saveAsDrafts();
                SPHelper.getSpHelper().setVideoUploadIntercept(true);
            }
        }
        super.onDestroy();
    }
}
