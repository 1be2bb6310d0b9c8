/*
 * Creates a support ticket: the user picks a type from the list LocalDataUtils supplies, fills in
 * a subject and a message, attaches images, and submits everything through the presenter's
 * saveTicket. The picker callback, the type label and onSave all share ticketTypeList and
 * lastSelectTypePosition. The adapter's data list is the one record of attached images, and the
 * attach limit, the submission and the success cleanup all read it. The photo helper is built on
 * the first add-image tap and depends on this activity passing onActivityResult and onDestroy on
 * to it. Warnings appear only on submit, and the text watcher clears them once a field has text.
 */
package com.cj.dropshipping.general.activity.main.ticket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.TicketUploadImageAdapter;
import com.cj.dropshipping.general.helper.PickMultiPhotoHelper;
import com.cj.dropshipping.general.mvp.contract.main.ticket.AddTicketContract;
import com.cj.dropshipping.general.mvp.presenter.main.ticket.AddticketAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

/**
 * 描述：创建工单
 */
public class AddTicketActivity extends BaseActivity<AddticketAppPresenter> implements AddTicketContract.View {

    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.selectTypeLabelView)
    TextView selectTypeLabelView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.inputSubjectWarmView)
    TextView inputSubjectWarmView;
    @BindView(R.id.inputMessageWarmView)
    TextView inputMessageWarmView;
    @BindView(R.id.subjectInputView)
    EditText subjectInputView;
    @BindView(R.id.messageInputView)
    EditText messageInputView;
    @BindView(R.id.uploadImageRecyclerView)
    RecyclerView uploadImageRecyclerView;
    /**
     * Built on the first type tap and reused after that, so it keeps the option list it was given
     * at that moment.
     */
    private OptionsPickerView pickView;
    private List<String> ticketTypeList = new ArrayList<>();
    /**
     * Index into ticketTypeList of the chosen type. It starts at 0, so the first type is chosen by
     * default, and it changes only when the picker returns an index inside the list.
     */
    private int lastSelectTypePosition = 0;
    private String selectType;
    private PickMultiPhotoHelper pickOnePhotoHelper;
    /**
     * Upper bound on attachments; the picker is limited to this number minus the images already
     * attached.
     */
    private final int MAX_IMAGE_SELECT_COUNT = 10;
    /**
     * Its data list holds one bean per attached image, and each bean carries the image's local
     * file path.
     */
    private TicketUploadImageAdapter ticketUploadImageAdapter;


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
        return R.layout.activity_add_ticket;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_submit_from));
        enterView.setVisibility(View.VISIBLE);
        ticketTypeList = LocalDataUtils.getTicketTypeList();
        // Skips setting the label when the list is empty, leaving the label as the layout defines
        // it.
        if (lastSelectTypePosition < ticketTypeList.size()) {
            setNoneTextLabel(selectTypeLabelView, ticketTypeList.get(lastSelectTypePosition));
        }

        // Both warnings start hidden; only onSave shows them.
        inputSubjectWarmView.setVisibility(View.GONE);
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
                // One watcher serves both fields, so it rereads both whichever field changed. It
                // only ever hides a warning and never shows one, and whitespace-only text counts
                // as empty.
                String subjectUser = subjectInputView.getText().toString().trim();
                String messageUser = messageInputView.getText().toString().trim();

                if (!TextUtils.isEmpty(subjectUser)) {
                    inputSubjectWarmView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(messageUser)) {
                    inputMessageWarmView.setVisibility(View.GONE);
                }
            }
        };
        subjectInputView.addTextChangedListener(textWatcher);
        messageInputView.addTextChangedListener(textWatcher);

        // Five columns, so the ten allowed images fill two rows.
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

    @OnClick(R.id.selectTicketTypeLayout)
    public void selectTicketType() {
        if (pickView == null) {
            pickView = ViewUtils.getCustomPickerView(this, normalContentView, (options1, option2, options3, v) -> {
                // Stores the index and updates the label only when the index lies inside the list.
                if (options1 < ticketTypeList.size()) {
                    lastSelectTypePosition = options1;
                    setNoneTextLabel(selectTypeLabelView, ticketTypeList.get(lastSelectTypePosition));
                }
            });
            pickView.setPicker(ticketTypeList);
        }
        // Opens on the current choice every time, including the default 0.
        pickView.setSelectOptions(lastSelectTypePosition);
        pickView.show();
    }

    @OnClick(R.id.enterView)
    public void onSave() {
        String subjectUser = subjectInputView.getText().toString().trim();
        String messageUser = messageInputView.getText().toString().trim();
        // The subject is checked first. If both fields are empty, only the subject warning shows,
        // and the message warning waits for a later tap once a subject exists.
        if (TextUtils.isEmpty(subjectUser)) {
            inputSubjectWarmView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(messageUser)) {
            inputMessageWarmView.setVisibility(View.VISIBLE);
        } else {
            // Sends the type's text, not its index.
            String currentSelectType = ticketTypeList.get(lastSelectTypePosition);
            mPresenter.saveTicket(subjectUser, messageUser, currentSelectType, ticketUploadImageAdapter.getData());
            // Only hides the keyboard; the screen stays open until the presenter calls
            // showAddTicketSucceedView.
            CommonUtils.hideInput(messageInputView);
        }
    }

    @OnClick(R.id.addImageLayout)
    public void onAddImage() {
        if (pickOnePhotoHelper == null) {
            pickOnePhotoHelper = PickMultiPhotoHelper.getInstance(this, new PickMultiPhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(List<String> paths) {
                    // New paths are taken only while fewer than ten images are attached. A path
                    // whose file no longer exists is skipped without notice.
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
        // Recomputed on every tap because removals change the count: with 3 images attached, the
        // picker allows 7 more.
        pickOnePhotoHelper.setMaxSelectCount(MAX_IMAGE_SELECT_COUNT - ticketUploadImageAdapter.getData().size());
        pickOnePhotoHelper.pickOnePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the first add-image tap are not forwarded, since the helper
        // does not exist yet.
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickOnePhotoHelper != null) {
            // Lets the helper release what it holds when the screen goes away; skipped if no image
            // was ever added.
            pickOnePhotoHelper.onDestory();
        }
    }

    /**
     * Starts the screen with no extras; the type list comes from LocalDataUtils, not from the
     * intent.
     */
    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, AddTicketActivity.class));
    }

    @Override
    public void showAddTicketSucceedView() {
        //工单提交成功时，清除之前的缓存图片
        if (ticketUploadImageAdapter != null && ticketUploadImageAdapter.getData().size() > 0) {
            // Deletes the local file of each attached image that still exists, ignoring the result
            // of the delete, and then closes the screen.
            for (int i = 0; i < ticketUploadImageAdapter.getData().size(); i++) {
                String localPath = ticketUploadImageAdapter.getData().get(i).getLocalPath();
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        finish();
    }
}
