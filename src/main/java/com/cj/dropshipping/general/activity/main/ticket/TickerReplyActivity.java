/*
 * Posts a reply to an existing ticket. The ticket id arrives in the START_ACTIVITY_INTENT extra,
 * the user writes a required message and attaches up to ten images, and onReply passes the text,
 * images and id to the presenter's postReply. The adapter's data list is the one record of
 * attached images, and the attach limit, the reply and the success cleanup all read it. The photo
 * helper is created on the first add-image tap and relies on onActivityResult and onDestroy being
 * passed on to it. On success the local image files are deleted, a sticky ticket-status event is
 * posted and the screen closes.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.TicketUploadImageAdapter;
import com.cj.dropshipping.general.helper.PickMultiPhotoHelper;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketReplyContract;
import com.cj.dropshipping.general.mvp.presenter.main.ticket.TicketReplyAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：工单回复
 */
public class TickerReplyActivity extends BaseActivity<TicketReplyAppPresenter> implements TicketReplyContract.View {

    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.messageInputView)
    EditText messageInputView;
    @BindView(R.id.selectImageView)
    ImageView selectImageView;
    @BindView(R.id.inputMessageWarmView)
    TextView inputMessageWarmView;
    @BindView(R.id.uploadImageRecyclerView)
    RecyclerView uploadImageRecyclerView;

    private String selectImagePath;
    private PickMultiPhotoHelper pickOnePhotoHelper;
    /**
     * Cap on attachments; the picker is given this number minus the images already attached.
     */
    private final int MAX_IMAGE_SELECT_COUNT = 10;
    private TicketUploadImageAdapter ticketUploadImageAdapter;
    /**
     * Ticket id from the launching intent; set once in initEventAndData and sent with every reply.
     */
    private String id;


    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_reply;
    }

    @Override
    protected void initEventAndData() {
        // Without an id there is nothing to reply to, so the screen closes before any view is set
        // up.
        id = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.label_reply));
        enterView.setVisibility(View.VISIBLE);
        inputMessageWarmView.setVisibility(View.GONE);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty; the watcher only hides the warning and
                // never shows it.
                String messageUser = messageInputView.getText().toString().trim();
                if (!TextUtils.isEmpty(messageUser)) {
                    inputMessageWarmView.setVisibility(View.GONE);
                }
            }
        };
        messageInputView.addTextChangedListener(textWatcher);
        // Five columns, so ten images fill two rows.
        uploadImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ticketUploadImageAdapter = new TicketUploadImageAdapter(new ArrayList<>());
        ticketUploadImageAdapter.bindToRecyclerView(uploadImageRecyclerView);
        ticketUploadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes an item only when the position is still inside the list and the tapped
                // child is the delete button.
                if (ticketUploadImageAdapter != null && position < ticketUploadImageAdapter.getData().size()) {
                    if (view.getId() == R.id.uploadImageDeleteView) {
                        ticketUploadImageAdapter.remove(position);
                    }
                }
            }
        });
    }

    @OnClick(R.id.addImageLayout)
    public void onAddImage() {
        if (pickOnePhotoHelper == null) {
            pickOnePhotoHelper = PickMultiPhotoHelper.getInstance(this, new PickMultiPhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(List<String> paths) {
                    // Paths are added only while fewer than ten images are attached; paths whose
                    // file is gone are skipped.
                    if (ticketUploadImageAdapter != null && ticketUploadImageAdapter.getData().size() < MAX_IMAGE_SELECT_COUNT) {
                        for (String path : paths) {
                            File file = new File(path);
                            if (file.exists()) {
                                TicketUploadImageAdapter.TicketUploadImageBean uploadImageBean = new TicketUploadImageAdapter.TicketUploadImageBean();
                                uploadImageBean.setLocalPath(path);
                                ticketUploadImageAdapter.addData(uploadImageBean);
                            }
                        }
                    } else {
                        ToastHelper.warningWithicon(getString(R.string.toast_choose_up_to_ten_photos));
                    }
                }
            }, MAX_IMAGE_SELECT_COUNT);
        }
        // Recomputed on every tap because removals change the count: with 4 images attached, the
        // picker allows 6 more.
        pickOnePhotoHelper.setMaxSelectCount(MAX_IMAGE_SELECT_COUNT - ticketUploadImageAdapter.getData().size());
        pickOnePhotoHelper.pickOnePhoto();
    }

    @OnClick(R.id.enterView)
    public void onReply() {
        String messageUser = messageInputView.getText().toString().trim();
        // An empty or whitespace-only message shows the warning and sends nothing.
        if (TextUtils.isEmpty(messageUser)) {
            inputMessageWarmView.setVisibility(View.VISIBLE);
        } else {
            mPresenter.postReply(messageUser, ticketUploadImageAdapter.getData(), id);
            // Only hides the keyboard; the screen closes later, in showReplySucceedView.
            CommonUtils.hideInput(messageInputView);
        }
    }

    /**
     * Runs after the presenter reports success. It deletes the local file of each attached image
     * that still exists, then posts the status event before finishing. The event is sticky, so a
     * subscriber that registers after this screen is gone still receives it.
     */
    @Override
    public void showReplySucceedView() {
        //回复成功时，清除之前的缓存图片
        if (ticketUploadImageAdapter != null && ticketUploadImageAdapter.getData().size() > 0) {
            for (int i = 0; i < ticketUploadImageAdapter.getData().size(); i++) {
                String localPath = ticketUploadImageAdapter.getData().get(i).getLocalPath();
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        //通知工单状态已变更
        EventBus.getDefault().postSticky(NormalSingleEvent.getInstance("SINGLE_EVENT_TICKET_STATUS_CHANGED"));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the first add-image tap are not forwarded, since no helper
        // exists yet.
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onDestory();
        }
    }

    /**
     * Passes the ticket id as the extra that initEventAndData requires; an empty id makes the
     * screen close at once.
     */
    public static void startActivityInstance(Activity activity, String id) {
        activity.startActivity(new Intent(activity, TickerReplyActivity.class).putExtra(START_ACTIVITY_INTENT, id));
    }
}
