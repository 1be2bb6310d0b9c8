/*
 * Lets the user write a reply to one after-sales dispute, received as a ListBean in JSON under the
 * "list" extra, and attach up to seven images and one video. The attachment grid starts with one
 * empty Data entry, and new entries are inserted before the last one. Picks from Matisse come back
 * through onActivityResult: videos are added directly, while images are first compressed on an io
 * thread into temp files. Sending, from the toolbar button or the editor action, splits the
 * attached files by type and passes them to the presenter. On success, showReplySucceed returns
 * the updated messages, posts OrderASServiceStateEvent and closes the screen.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingDisputeImgAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderASServiceStateEvent;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.order.as.OrderASServiceViewContract;
import com.cj.dropshipping.general.mvp.presenter.order.as.OrderASServiceViewAppPresenter;
import com.cj.dropshipping.utils.FileUtils;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class OrderASServiceReplyActivity extends BaseActivity<OrderASServiceViewAppPresenter> implements OrderASServiceViewContract.View {
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    OrderDropshippingDisputeImgAdapt atchAdapter;
    /**
     * The dispute being answered, decoded from the "list" extra; it supplies the order id and
     * message list sent with the reply.
     */
    ToDoDispute.ListBean listBean;
    List<ToDoDispute.ListBean.MessageBean> messageBeans;
    /**
     * Caps on the attached images and videos, enforced through the picker's selection limits.
     */
    private static final int MAXIMAGE = 7;
    private static final int MAXVIDEO = 1;
    /**
     * Identifies the Matisse result in onActivityResult.
     */
    public static final int SELECT_IMAGE_REQUEST_CODE = 4487;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent with content drawn beneath it, each step guarded by the
        // API level it needs.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_as_service_reply;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        String listBeanJson = getIntent().getStringExtra("list");
        // Without the extra there is nothing to reply to, so the screen closes before initView.
        // atchAdapter then stays null, which onDestroy checks for.
        if (TextUtils.isEmpty(listBeanJson)) {
            finish();
            return;
        }
        listBean = new Gson().fromJson(listBeanJson, ToDoDispute.ListBean.class);
        messageBeans = listBean.getMessage();


        initView();
    }

    @BindView(R.id.enterView)
    TextView enterView;

    private void initView() {
        setTitle("");
        // The toolbar button shows the save label but sends the reply through onSendAction.
        enterView.setText(getString(R.string.label_save));
        enterView.setVisibility(View.VISIBLE);
        enterView.setOnClickListener((v) -> onSendAction());
        atchAdapter = new OrderDropshippingDisputeImgAdapt(new ArrayList<>(Collections.singletonList(new OrderDropshippingDisputeImgAdapt.Data())), new OrderDropshippingDisputeImgAdapt.Callback() {
            // The picker is refused only when both limits are reached; otherwise the type still
            // below its limit is offered.
            @Override
            public void onAdd() {
                //图片不多于 7 张, 视频不多于 1 个

                //附件达到限制
                if (atchAdapter.getImageCount() >= MAXIMAGE
                        && atchAdapter.getVideoCount() >= MAXVIDEO) {
                    ToastHelper.normalRectBg(getString(R.string.toast_the_number_of_attachments_has_reached_the_limit));
                    return;
                }

                SelectionCreator selectionCreator = null;
                // With both types below their limits, images and videos are shown one type at a
                // time, each capped at its remaining count. For example, 3 images and no video
                // attached allow 4 more images or 1 video.
                if (atchAdapter.getVideoCount() < MAXVIDEO && atchAdapter.getImageCount() < MAXIMAGE) {
                    //均未达上限,可选图片或视频,不能混合选
                    selectionCreator = Matisse.from(OrderASServiceReplyActivity.this)
                            .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.MP4), true)
                            .showSingleMediaType(true)
                            .maxSelectablePerMediaType(MAXIMAGE - atchAdapter.getImageCount(), MAXVIDEO - atchAdapter.getVideoCount());

                } else if (atchAdapter.getVideoCount() >= MAXVIDEO) {//视频已满,仅可选图片
                    // The video slot is full, so only PNG and JPEG images are offered, up to
                    // MAXIMAGE minus the images already attached.
                    selectionCreator = Matisse.from(OrderASServiceReplyActivity.this)
                            .choose(MimeType.of(MimeType.PNG, MimeType.JPEG), true)
                            .showSingleMediaType(true)
                            .maxSelectable(MAXIMAGE - atchAdapter.getImageCount());

                } else if (atchAdapter.getImageCount() >= MAXIMAGE) {//图片已满, 仅可选视频
                    // The image slots are full, so only MP4 is offered, up to the remaining video
                    // count.
                    selectionCreator = Matisse.from(OrderASServiceReplyActivity.this)
                            .choose(MimeType.of(MimeType.MP4), true)
                            .showSingleMediaType(true)
                            .maxSelectable(MAXVIDEO - atchAdapter.getVideoCount());
                }

                // The picked files come back to onActivityResult under SELECT_IMAGE_REQUEST_CODE.
                if (selectionCreator != null)
                    selectionCreator.countable(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .spanCount(3)
                            .forResult(SELECT_IMAGE_REQUEST_CODE);
            }

            @Override
            public void onView(OrderDropshippingDisputeImgAdapt.Data item) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // type 1 marks a video; any other type is opened as an image.
                intent.setDataAndType(item.uri, item.type == 1 ? "video/*" : "image/*");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onDelete(OrderDropshippingDisputeImgAdapt.Data item) {
                atchAdapter.getData().remove(item);
                atchAdapter.notifyDataSetChanged();
                // Only images have a compressed local copy to delete; a video entry points at the
                // picked path itself, which is left alone.
                if (item.type == 0) {
                    FileUtils.deleteAimFile(item.file.getAbsolutePath());
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(atchAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未初始化时(缺少参数直接关闭)没有需要清理的文件
        if (atchAdapter == null) {
            return;
        }
        List<OrderDropshippingDisputeImgAdapt.Data> datas = atchAdapter.getData();
        for (OrderDropshippingDisputeImgAdapt.Data data : datas) {
            // Deletes each remaining compressed image copy when the screen closes; video paths are
            // not deleted.
            if (data.file != null && data.type == 0)
                FileUtils.deleteAimFile(data.file.getAbsolutePath());
        }
    }

    @OnEditorAction(R.id.et_message)
    public boolean onSendAction() {
        String message = et_message.getText().toString().trim();

        // An empty message shows a toast and still returns true, so the editor action counts as
        // handled.
        if (TextUtils.isEmpty(message)) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_enter_your_message_here));
            return true;
        }

        List<File> filesImage = new ArrayList<>(), filesVideo = new ArrayList<>();

        List<OrderDropshippingDisputeImgAdapt.Data> adapterList = atchAdapter.getData();
        for (OrderDropshippingDisputeImgAdapt.Data data : adapterList) {
            // Entries without a file, such as the trailing empty one, are skipped.
            if (data.file == null)
                continue;

            // type 0 is an image; any other type goes to the video list.
            if (data.type == 0) {
                filesImage.add(data.file);
            } else {
                filesVideo.add(data.file);
            }
        }
        List<ToDoDispute.ListBean.MessageBean> messageList = listBean.getMessage();
        // Sends the order id, the trimmed text, both file lists and the dispute's existing
        // messages; the presenter reports success through showReplySucceed.
        mPresenter.replayDispute(listBean.getOrderId(), et_message.getText().toString().trim(), filesImage, filesVideo, messageList, listBean);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are handed to the base class.
        if (SELECT_IMAGE_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                List<String> paths = Matisse.obtainPathResult(data);
                List<Uri> uris = Matisse.obtainResult(data);

                // paths and uris are read by the same index, so each attachment keeps the uri that
                // onView opens.
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    // An entry counts as a video when its lowercased path ends in mp4; everything
                    // else is compressed as a photo.
                    if (path.toLowerCase(Locale.ROOT).endsWith("mp4")) {//video
                        addVideo(path, uris.get(i));
                    } else {
                        //压缩后保存到本地
                        try {
                            addPhoto(path, uris.get(i));
                        } catch (Exception ex) {
                            // If one image fails here, the error is logged and the loop continues
                            // with the rest.
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void addVideo(String path, Uri uri) {
        OrderDropshippingDisputeImgAdapt.Data data = new OrderDropshippingDisputeImgAdapt.Data();
        data.file = new File(path);
        data.type = 1;
        data.uri = uri;

        // Inserting at size() - 1 keeps the empty entry at the end of the grid.
        atchAdapter.addData(atchAdapter.getData().size() - 1, data);
    }

    private void addPhoto(String path, Uri uri) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // createTempFile puts a unique part between the class-name prefix and a suffix
                // made of a DateUtils time string plus the picked file's name.
                File outputFile = File.createTempFile(OrderASServiceReplyActivity.this.getClass().getSimpleName(), DateUtils.getDateToString(DateUtils.getCurrentTime()) + new File(path).getName());
                FileUtils.compressImageFile(path, outputFile.getAbsolutePath());
                // The compressed file's path is delivered to the consumer below on the main
                // thread.
                e.onNext(outputFile.getAbsolutePath());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        // If compression produced an empty file, warn and add nothing.
                        if (new File(filePath).length() > 0) {
                            OrderDropshippingDisputeImgAdapt.Data data = new OrderDropshippingDisputeImgAdapt.Data();
                            data.file = new File(filePath);
                            data.type = 0;
                            data.uri = uri;

                            atchAdapter.addData(atchAdapter.getData().size() - 1, data);
                        } else {
                            //压缩图片失败
                            FileUtils.deleteAimFile(filePath);
                            // Nothing is attached, so the user can pick the image again.
                            ToastHelper.warningWithicon(getString(R.string.forum_compress_not_found_picture));
                        }
                    }
                }, Throwable::printStackTrace);
        mPresenter.addRxBindingSubscribe(disposable);
    }


    /**
     * Serialises listBean with Gson into the "list" extra that initEventAndData reads; the caller
     * receives the result under requestCode.
     */
    public static void startInstance(Activity activity, int requestCode, ToDoDispute.ListBean listBean) {
        activity.startActivityForResult(new Intent(activity, OrderASServiceReplyActivity.class)
                .putExtra("list", new Gson().toJson(listBean)), requestCode);
    }

    @Override
    public void showReplySucceed(List<ToDoDispute.ListBean.MessageBean> messageList) {
        // The caller receives the updated message list as JSON under "list", and the posted event
        // makes OrderASServiceActivity refresh its list.
        setResult(Activity.RESULT_OK, new Intent().putExtra("list", new Gson().toJson(messageList)));
        EventBus.getDefault().post(new OrderASServiceStateEvent());
        finish();
    }

    @Override
    public void doFinish() {

    }

    @Override
    public void showData(ToDoDispute.ListBean responseListBean) {

    }

    @Override
    public void showResendOrderDetail(GetOrderAddressResponse response) {

    }

    @Override
    public void showVideoPath(int position, String vid, String videoPath) {

    }
}
