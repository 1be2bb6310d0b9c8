/*
 * Screen for writing a forum article, question or answer, chosen by the type in the launching
 * intent, either as a new post or as an edit of an existing one. initEventAndData reads the
 * intent, sets labels and length limits per type, and asks the presenter for the topic list or for
 * the stored post; the presenter answers through showAllTopicList, showContentData,
 * showYouTubeVideoList, showSuccSend and showFailedSend. Gallery or camera pictures go into the
 * content box as image spans, and copied clipboard text is handed to the presenter, which can
 * return video cards. Publishing fills mPublishRequest and passes it, with the editable content
 * and selected topics, to the presenter for conversion and sending.
 */
package com.cj.dropshipping.general.activity.forum;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.PublishArticleEvent;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumUploadImageInfo;
import com.cj.dropshipping.dataCore.bean.pojo.forum.SendArticleResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.TopicInfo;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeDataResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;
import com.cj.dropshipping.dataCore.bean.request.PublishArticleRequest;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.dialog.TopicSelectDialog;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.forum.SendArticleContract;
import com.cj.dropshipping.general.mvp.presenter.forum.SendArticleAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.function.ForumImageSpan;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增文章页面
 *
 */

public class ForumSendArticleActivity extends BaseActivity<SendArticleAppPresenter> implements SendArticleContract.View {


  @BindView(R.id.et_article_title)
  EditText etArticleTitle;
  @BindView(R.id.et_article_content)
  EditText etArticleContent;
  @BindView(R.id.img_add_picture)
  ImageView imgAddPicture;
  @BindView(R.id.llay_camera)
  LinearLayout llayCamera;
  @BindView(R.id.enterView)
  TextView enterView;
  @BindView(R.id.llay_topic_selected)
  LinearLayout llayTopicSelected;
  @BindView(R.id.tv_add_topic)
  TextView tvAddTopic;
  @BindView(R.id.tv_answer_label)
  TextView tvAnswerLabel;
  @BindView(R.id.ll_video)
  LinearLayout layoutVideo;

  /**
   * Question being answered, read from the intent; used only for type 3 to fill and lock the title
   * and to supply the topic id, and may be null.
   */
  private QuestionAnswerDetailResponse.DataBean mQuestion;
  private int mType = 1;  //1:发表文章  2:提问 3:回答

  private ArrayList<ForumUploadImageInfo> mSelectedPics;
  /**
   * Built once per screen; an aid is set on it only in edit mode, and onViewClicked fills the
   * remaining fields just before each send.
   */
  private PublishArticleRequest mPublishRequest;
  private boolean isModified;  //是否属于修改
  private Disposable monitorEditDisposable;  //监听输入框的数据
  /**
   * Request codes that onActivityResult uses to tell apart gallery, camera and preview results.
   */
  private static final int SELECT_IMAGE_REQUEST_CODE = 70;
  private static final int CAMERA_REQUEST_CODE = 324;
  /**
   * File name of the latest camera shot, set in goCamera before the camera starts and read back in
   * onActivityResult to rebuild the photo path.
   */
  private String CAMERA_CACHE_PHOTO;

  private List<TopicInfo> mTopicList;  //话题列表
  private List<TopicInfo> mSelectedTopic;  //已选话题列表

  /**
   * Intent extra key whose value is "-1" for a new post or the aid of the post to edit.
   */
  private final static String FLAG_UPDATE = "FLAG_UPDATE";
  /**
   * Requested together for both camera and gallery; the action runs only when every one of them is
   * granted.
   */
  private final static String[] PERMISSION_PICTURE_CAMERA = new String[]{
          Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
          Manifest.permission.READ_EXTERNAL_STORAGE};

  /**
   * Limits a single gallery pick; addImageSpanToEdit does no counting, so repeated picks or camera
   * shots add more images.
   */
  private static final int PICTURE_MAX_COUNT = 3;
  private static final int TOPIC_MAX_COUNT = 5;
  /**
   * Set when the user taps add topic before topics have loaded, so that showAllTopicList opens the
   * dialog once the list arrives.
   */
  private boolean bPopupTopicDialog = false;


  private static final int REQUEST_CODE_IMG_PRE = 0x2B9;



  @Override
  protected boolean getIsNeedStatusBarShade() {

    // In day mode the status bar gets light-mode icons on white; the method returns false in both
    // modes.
    if (!ThemeDarkUtils.isNightMode(this)) {
      StatusBarUtils.setStatusBarLightMode2(this, ContextCompat.getColor(this, R.color.color_white));
    }
    return false;
  }

  @Override
  protected boolean getIsNeedFixThemeBar() {
    return false;
  }

  @Override
  protected void initEventAndData() {
    mSelectedPics = new ArrayList<>();
    mSelectedTopic = new ArrayList<>();
    String updateArticle = getIntent().getStringExtra(FLAG_UPDATE);
    mType = getIntent().getIntExtra(START_ACTIVITY_INTENT, 1);
    mQuestion = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);
    // setFilters replaces the whole filter array, so the emoji filters go on before the per-type
    // length limits are added below.
    etArticleTitle.setFilters(WordUtils.setEmojiFilterToTextView(etArticleTitle));
    etArticleContent.setFilters(WordUtils.setEmojiFilterToTextView(etArticleContent));


    if (mPublishRequest==null) {
      mPublishRequest=new PublishArticleRequest();
    }
    // "-1" marks a new post, anything else is the id of the post being edited
    if (!"-1".equals(updateArticle)) {
      isModified=true;
      mPublishRequest.setAid(updateArticle);
    }else{
      isModified=false;
    }
    // Type 2 hides the picture bar and caps content at 999 characters; types 1 and 3 allow 9999;
    // type 3 shows the question title in a locked title box.
    switch (mType) {
      case 1:   //1:发表文章
        setNoneTextLabel(R.id.titleView, getString(R.string.forum_dialog_write2));
        enterView.setText(getString(R.string.publish2));
        WordUtils.addFilter(etArticleContent, new InputFilter.LengthFilter(9999));

        break;
      case 2:    //2 提问
        setNoneTextLabel(R.id.titleView, getString(R.string.forum_dialog_ask2));
        llayCamera.setVisibility(View.GONE);
        etArticleContent.setHint(R.string.forum_hint_send_article_content2);
        enterView.setText(getString(R.string.publish2));
        WordUtils.addFilter(etArticleContent, new InputFilter.LengthFilter(999));

        break;
      case 3:    //3 回答
        enterView.setText(getString(R.string.publish));
        setNoneTextLabel(R.id.titleView, getString(R.string.forum_answer));
        tvAnswerLabel.setVisibility(View.VISIBLE);
        tvAddTopic.setVisibility(View.GONE);
        if (mQuestion != null) {
          etArticleTitle.setText(mQuestion.getTitle());
        }
        // Disabling, removing focusability and dropping the key listener together keep the
        // question title visible but uneditable.
        etArticleTitle.setEnabled(false);
        etArticleTitle.setFocusable(false);
        etArticleTitle.setKeyListener(null);

        etArticleContent.setHint(R.string.forum_hint_write_answer_question_content);
        WordUtils.addFilter(etArticleContent, new InputFilter.LengthFilter(9999));
        break;
    }
    setVisiableLabel(R.id.enterView, true);


      // The publish button starts disabled and pale until both fields hold text.
      enterView.setTextColor(getResources().getColor(R.color.text_label_orange3));
      enterView.setEnabled(false);
      // RxTextView.textChanges emits the current text on subscribe, so combineLatest produces an
      // initial value right away; e.g. title "Hi" with empty content yields false and the button
      // stays disabled.
      monitorEditDisposable = Observable.combineLatest(
              RxTextView.textChanges(etArticleTitle),
              RxTextView.textChanges(etArticleContent),
              (charSequence, charSequence2) ->
                      !CommonUtils.strIsEmpty(charSequence) && !CommonUtils.strIsEmpty(charSequence2)
      ).subscribe(aBoolean -> {
        if (aBoolean) {
          // The isEnabled checks skip re-setting state and colour on every keystroke when nothing
          // changes.
          if (!enterView.isEnabled()) {
            enterView.setEnabled(true);
            enterView.setTextColor(getResources().getColor(R.color.text_label_orange));
          }
        } else {


          if (enterView.isEnabled()) {
            enterView.setEnabled(false);
            enterView.setTextColor(getResources().getColor(R.color.text_label_orange3));
          }


        }

      });


    etArticleContent.addTextChangedListener(new ViewUtils.SimpleTextChangedListener() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // after == 0 means count characters starting at start are being deleted with nothing
        // inserted; e.g. a backspace over an image placeholder at index 5 gives start 5, count 1,
        // and the span in [5, 6] is removed along with it.
        if (after == 0) {
          ForumImageSpan[] spans = etArticleContent.getEditableText().getSpans(start, count + start, ForumImageSpan.class);
          for (ForumImageSpan span : spans) {
            etArticleContent.getEditableText().removeSpan(span);
          }
        }
      }
    });

    // Topics are preloaded only for a new article or question; with the flag cleared the load
    // fills mTopicList without opening the dialog.
    if (mType != 3 && !isModified) {
      changeSelectedTopicLabel();
      mTopicList = new ArrayList<>();
      bPopupTopicDialog = false;
      mPresenter.getTopicList();
    }

    // Edit mode hides topic adding and loads the stored post, which comes back through
    // showContentData.
    if (isModified) {
      tvAddTopic.setVisibility(View.GONE);
      mPresenter.getModifyData(mType, String.valueOf(updateArticle));
    }


  }


  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Clipboard changes are listened to only while the window is attached; the listener is removed
    // in onDetachedFromWindow.
    mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    mClipboardManager.addPrimaryClipChangedListener(primaryClipChangedListener);
  }
  private ClipboardManager mClipboardManager;
  // same instance for add and remove so the listener can be unregistered
  private final ClipboardManager.OnPrimaryClipChangedListener primaryClipChangedListener = this::onPrimaryClipChanged;
  private boolean firstResume;
  private List<String> videoUrlList;

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mClipboardManager != null)
      mClipboardManager.removePrimaryClipChangedListener(primaryClipChangedListener);
  }
  @Override
  protected void onResume() {
    super.onResume();
    // The clipboard is checked once on the first resume, because text copied before the screen
    // opened raises no change event.
    if (!firstResume) {
      firstResume = true;
      onPrimaryClipChanged();
    }

  }

  private void onPrimaryClipChanged() {
    // Clipboard links are handled only for articles, and only when the app controller enables the
    // video feature.
    if (mType == 1 && APPController.getInstance().showForumYoutubeVisiableFunction()) {
      doClipboradChanged();
    }
  }

  private void doClipboradChanged() {

    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData primaryClip = cmb.getPrimaryClip();
    // Only the text of the first clip item is used, and it is sent to the presenter only when no
    // video has been added yet or that exact text is not already among the added links.
    int n = primaryClip != null ? primaryClip.getItemCount() : 0;
    if (n > 0) {
      ClipData.Item itemAt = primaryClip.getItemAt(0);
      CharSequence text = itemAt.getText();
      if (!CommonUtils.strIsEmpty(text)) {
        if (CommonUtils.listIsEmpty(videoUrlList) || !videoUrlList.contains(text.toString())) {
          if (mPresenter != null) {
            mPresenter.doClipboardData(text.toString());
          }
        }
      }
    }

  }

  //修改话题
  private void changeSelectedTopicLabel() {
    if (!CommonUtils.listIsEmpty(mSelectedTopic)) {
      // When topics are selected the label shows the selected count and the maximum of five.
      tvAddTopic.setText(getString(R.string.forum_label_send_article_topic_least_one,mSelectedTopic.size(),TOPIC_MAX_COUNT));
    } else {
      tvAddTopic.setText(getString(R.string.forum_label_send_article_add_topic));
    }
  }

  //改变话题横向linearLayout布局
  private void changeTopicHorizontalLlay() {
    // Rebuilds every topic chip from mSelectedTopic, skipping null entries, so it must run after
    // each change to the selection.
    llayTopicSelected.removeAllViews();
    for (TopicInfo info:mSelectedTopic) {
      if(info != null){
        View itemView = View.inflate(this, R.layout.custom_item_already_selected_topic, null);
        TextView topic = itemView.findViewById(R.id.tv_topic_selected);
        ImageView topicClose = itemView.findViewById(R.id.tv_topic_delete);

        topic.setText(info.getName());
        topicClose.setOnClickListener(v->{
          // The close button removes this topic from the selection and its chip from the row
          // directly, without rebuilding the row.
          mSelectedTopic.remove(info);
          changeSelectedTopicLabel();
          llayTopicSelected.removeView(itemView);
          llayTopicSelected.invalidate();
        });
        // Each chip gets a 10dp left and bottom margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DpPxUtils.dip2px(this, 10f);
        layoutParams.setMargins(margin,0,0,margin);
        llayTopicSelected.addView(itemView,layoutParams);
      }

    }

  }

  private void selectedTopicResult(List<TopicInfo> infos) {

    // An empty dialog result clears the selection; otherwise mSelectedTopic is used as it stands
    // when the label and chips are redrawn.
    if(CommonUtils.listIsEmpty(infos)){
      mSelectedTopic.clear();
    }
    changeSelectedTopicLabel();
    changeTopicHorizontalLlay();

  }


  @OnClick({R.id.backView, R.id.enterView, R.id.tv_add_topic, R.id.img_picture, R.id.img_camera,
          R.id.img_add_picture})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backView:
        this.onBackPressedSupport();
        break;
      case R.id.enterView:
        // Articles and questions need at least one topic when new; in edit mode topic adding is
        // hidden, so no topic is required.
        if (mType != 3) {
          if (CommonUtils.listIsEmpty(mSelectedTopic)&&!isModified) {
            ToastHelper.normal(getString(R.string.forum_label_send_article_topic_least_one3));
            return;
          }
        }

        mPublishRequest.setArticleType(mType);
        if (mType != 3) {
          String titleStr = etArticleTitle.getText().toString().trim();
          mPublishRequest.setTitle(titleStr);
          if (mType==1) {
            if (!CommonUtils.listIsEmpty(videoUrlList)) {
              // Added links are joined with commas, e.g. ["a", "b"] becomes "a,b"; showContentData
              // splits on the same comma when editing.
              StringBuilder sb=new StringBuilder();
              for (int i = 0; i < videoUrlList.size(); i++) {
                sb.append(videoUrlList.get(i));
                if (i<videoUrlList.size()-1) {
                  sb.append(",");
                }
              }
              mPublishRequest.setVideos(sb.toString());
            } else {
              mPublishRequest.setVideos("");
            }
          }
        }
         else {
          // An answer takes the question title, uses the question id as topic id and sends topic
          // type "2".
          mPublishRequest.setTitle(mQuestion != null ? mQuestion.getTitle() : "");
          mPublishRequest.setTopicId(mQuestion != null ? String.valueOf(mQuestion.getId()) : "");
          mPublishRequest.setTopicType(String.valueOf(2));

        }
        // The presenter converts the content with its image spans into HTML and sends the request;
        // the outcome arrives in showSuccSend or showFailedSend.
        mPresenter.doContentToHtml(mPublishRequest, etArticleContent.getEditableText(), mSelectedTopic, isModified);
        break;

      case R.id.img_camera:
        checkPermission(true);  //调用相机
        break;
      case R.id.img_picture:
        checkPermission(false); //调用相册
        break;
      case R.id.tv_add_topic:
        // If topics are already loaded the dialog opens now; otherwise they are fetched and
        // showAllTopicList opens it.
        if (!CommonUtils.listIsEmpty(mTopicList)) {
          TopicSelectDialog.newInstance(this, mTopicList, mSelectedTopic, TOPIC_MAX_COUNT, this::selectedTopicResult).showDialog();

        } else {
          bPopupTopicDialog = true;
          mPresenter.getTopicList();
        }
        break;
      default:
        break;

    }
  }

  @SuppressLint("CheckResult")
  private void checkPermission(boolean isCamera) {

    // RxPermissions emits a single true only when all requested permissions are granted; an error
    // is only logged.
    new RxPermissions(this)
            .request(PERMISSION_PICTURE_CAMERA)
            .subscribe(granted -> {

              if (granted) {   // All requested permissions are granted
                if (isCamera) {
                  goCamera();  //跳转相机
                } else {
                  goMatisse();
                }
              } else {
                //权限不足
                ToastHelper.errorWithicon(getString(R.string.suggest_empty_commodity));
              }
            }, throwable -> Logger.e(throwable.getMessage()));
  }

  //跳转到相册界面
  private void goMatisse() {
      // Opens the gallery picker for PNG and JPEG only, numbering picks, up to PICTURE_MAX_COUNT
      // at once.
      Matisse.from(ForumSendArticleActivity.this)
              .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
              .countable(true)
              .maxSelectable(PICTURE_MAX_COUNT )
              .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
              .thumbnailScale(0.85f)
              .imageEngine(new Glide4Engine()) // for glide-V4
              .theme(R.style.Matisse_Zhihu)
              .forResult(SELECT_IMAGE_REQUEST_CODE);
  }

  //跳转到相机界面
  private void goCamera() {

    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The current time makes the file name; the output Uri gets write permission so the camera app
    // can save into it.
    CAMERA_CACHE_PHOTO = DateUtils.getCurrentTime() + ".jpg";
    Uri uri = FileUtils.getCameraPhotoFileUri(ForumSendArticleActivity.this, CAMERA_CACHE_PHOTO);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    startActivityForResult(intent, CAMERA_REQUEST_CODE);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The gallery result is used only when data is present; the camera branch checks that the
    // photo file exists rather than checking resultCode.
    if (requestCode == SELECT_IMAGE_REQUEST_CODE && data != null) {
      List<String> mSelected = Matisse.obtainPathResult(data);
      addImageSpanToEdit(mSelected);

    } else if (requestCode == CAMERA_REQUEST_CODE) {
      String path = FileUtils.getSDCacheImageFileDir() + File.separator + CAMERA_CACHE_PHOTO;
      File file = new File(path);
      if (file.exists()) {
        List<String> mSelected = new ArrayList<>(1);
        mSelected.add(path);
        addImageSpanToEdit(mSelected);

      }
    } else if (requestCode == REQUEST_CODE_IMG_PRE && resultCode == RESULT_OK&&data!=null) {
      // A preview result clears the picture records.
      ArrayList<String> list = data.getStringArrayListExtra(RESULT_ACTIVITY_INTENT);
      mSelectedPics.clear();
      CommonUtils.listIsEmpty(list);
    }

  }


  /**
   * 动态
   * 往文章加入图片
   */
  private void addImageSpanToEdit(List<String> mSelected) {

    for (String path : mSelected) {
      // Each image becomes a one-character "X" placeholder carrying a ForumImageSpan that draws
      // the picture; the deletion watcher in initEventAndData removes the span with this
      // character.
      SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder("X");
      ForumImageSpan mMImageSpan = new ForumImageSpan(this, path, etArticleContent);
      mSpannableStringBuilder.setSpan(mMImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      Editable mEditable = etArticleContent.getEditableText();
      int currentPosition = etArticleContent.getSelectionStart();
      // With the cursor inside the text the image goes at the cursor, e.g. content "abc" with
      // cursor at 1 becomes "aX\nbc" with cursor at 3; with the cursor at the end or none, it is
      // appended.
      if (currentPosition >= 0 && currentPosition < etArticleContent.length()) {
        mEditable.insert(currentPosition, mSpannableStringBuilder);
        mEditable.insert(currentPosition + 1, "\n");
        etArticleContent.setSelection(Math.min(currentPosition + 2, etArticleContent.length()));
      } else {
        mEditable.append(mSpannableStringBuilder);
        etArticleContent.append("\n");
        etArticleContent.setSelection(etArticleContent.length());
      }

      // Each image is followed by a newline and the cursor moves past it, so several picked
      // images land on separate lines in pick order.
      ForumUploadImageInfo imgInfo = new ForumUploadImageInfo();
      // Each record holds the local path, is marked not yet on the network and gets a fresh uuid.
      imgInfo.setImageUrl(path);
      imgInfo.setNet(false);
      imgInfo.setUuid(MathUtils.getUUID());
      mSelectedPics.add(imgInfo);
    }
    etArticleContent.requestFocus();


  }

  @Override
  public void onBackPressedSupport() {
    // The dialog shows only when the title or content holds non-blank text; otherwise the screen
    // closes at once.
    if ((etArticleTitle.getText()!=null && !TextUtils.isEmpty(etArticleTitle.getText().toString().trim()))
            || (etArticleContent.getText()!=null && !TextUtils.isEmpty(etArticleContent.getText().toString().trim()))) {
      final NormalRemindDialog mDialog = new NormalRemindDialog(this).initDialog(getString(R.string.forum_hint_exit_answer));
      mDialog.show();
      mDialog.setClickButtonLabel(getString(R.string.exit_sure), getString(R.string.cancel)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
        @Override
        public void onCancelClick() {
          // Calls the base handler directly so that this check does not run again; onConfirmClick
          // leaves the screen open.
          ForumSendArticleActivity.super.onBackPressedSupport();
        }

        @Override
        public void onConfirmClick() {

        }
      });

    } else {
      super.onBackPressedSupport();
    }

  }


  @Override
  public void showSuccSend(SendArticleResponse.DataBean data) {
    // Posts an event with the post type so other screens can react, then closes this one.
    EventBus.getDefault().post(new PublishArticleEvent(mType));
    ToastHelper.normal(getString(R.string.forum_suggest_succ_publish_article));
    finish();
  }

  @Override
  public void showFailedSend() {
    ToastHelper.normal(getString(R.string.forum_suggest_failed_publish_article));
  }

  @Override
  public void showAllTopicList(List<TopicInfo> data) {
    // An empty or missing response keeps the current list; a pending dialog still opens, with
    // whatever topics are already loaded.
    if (!CommonUtils.listIsEmpty(data)) {
      mTopicList.clear();
      mTopicList.addAll(data);
    }

    if (bPopupTopicDialog) {
      bPopupTopicDialog = false;
      TopicSelectDialog.newInstance(this, mTopicList, mSelectedTopic, TOPIC_MAX_COUNT, this::selectedTopicResult).showDialog();
    }


  }

  @Override
  public void showContentData(String title, String content, String videos) {
    etArticleTitle.setText(CommonUtils.strIsEmpty(title) ? "" : title);
    // Stored HTML is turned back into spannable content, with images as spans, and appended after
    // any text already typed.
    etArticleContent.append(WordUtils.doHtmlToSpannable(this,content,etArticleContent));
    etArticleContent.setSelection(etArticleContent.length());
    etArticleContent.requestFocus();

    if (!CommonUtils.strIsEmpty(videos)&& APPController.getInstance().showForumYoutubeVisiableFunction()) {
      // Stored links are split on commas and passed to the presenter, which returns them as cards
      // through showYouTubeVideoList.
      String[] vids = videos.split(",");
      if(mPresenter!=null)
        mPresenter.doClipboardData(vids);
    }

  }

  @Deprecated
  @Override
  public void showYouTubeData(YouTubeDataResponse response) {
    if(response!=null) {
      response.getItems().get(0).getSnippet();
      response.getItems().get(0).getContentDetails();
    }
  }

  @Override
  public void showYouTubeVideoList(List<YouTubeVideoInfo> datas) {
    if(!CommonUtils.listIsEmpty(datas)){
      // The list is created lazily on the first video result.
      if(CommonUtils.listIsEmpty(videoUrlList)) {
        videoUrlList = new ArrayList<>();
      }
      for(YouTubeVideoInfo info:datas) {
        // Each video records its link for publishing and gets a card: tapping opens the link in a
        // web view, and close removes both card and link.
        videoUrlList.add(info.getOriginalUrl());
        View convertView = View.inflate(this, R.layout.item_forum_layout_video, null);
        layoutVideo.addView(convertView);
        ImageView ivVideoThumbnail = convertView.findViewById(R.id.iv_video_thumbnail);
        TextView tvVideoTitle = convertView.findViewById(R.id.tv_video_title);
        ImageView ivClose = convertView.findViewById(R.id.iv_video_close);
        tvVideoTitle.setText(info.getTitle());
        ImageLoader.load(this,info.getThumbnail() != null ? info.getThumbnail().getUrl() : null,ivVideoThumbnail);
        convertView.setOnClickListener(v->{
          WebViewActivity.startActivityInstance(this,info.getTitle(),info.getOriginalUrl());
        });
        ivClose.setOnClickListener(v->{
          layoutVideo.removeView(convertView);
          videoUrlList.remove(info.getOriginalUrl());
          if (CommonUtils.listIsEmpty(videoUrlList)) {
            layoutVideo.setVisibility(View.GONE);
          }
        });
        Logger.d("showYouTubeVideoList :"+info.getId()+"\n"+info.getTitle()+"\n"+(info.getThumbnail() != null ? info.getThumbnail().getUrl() : null));
      }
    }

        // The video area is shown only while at least one link remains.
        if (!CommonUtils.listIsEmpty(videoUrlList)) {
          layoutVideo.setVisibility(View.VISIBLE);
        }else{
          layoutVideo.setVisibility(View.GONE);
        }

  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_forum_send_article;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Ends the title and content watcher so it no longer touches views after the screen is
    // destroyed.
    if (monitorEditDisposable != null && !monitorEditDisposable.isDisposed()) {
      monitorEditDisposable.dispose();
    }
  }

  /**
   * 回答问题
   *
   * @param activity
   */
  public static void startInstanceActivity(Activity activity,QuestionAnswerDetailResponse.DataBean dataBean, int articleType) {
    // Answer entry: FLAG_UPDATE is always "-1", so the answer is always a new post, and dataBean
    // supplies the question.
    activity.startActivity(new Intent(activity, ForumSendArticleActivity.class).
            putExtra(START_ACTIVITY_INTENT, articleType).
            putExtra(FLAG_UPDATE, "-1").
            putExtra(START_ACTIVITY_INTENT_BUNDLE, dataBean));

  }


  /**
   * 发表文章入口
   *
   * @param activity
   */
  public static void startInstanceActivity(Activity activity, int articleType, String aid) {
    // Entry for articles and questions: aid "-1" opens a new post, and any other value loads that
    // post for editing.
    activity.startActivity(new Intent(activity, ForumSendArticleActivity.class).
            putExtra(START_ACTIVITY_INTENT, articleType).
            putExtra(FLAG_UPDATE, aid));
  }

}
