/*
 * Lets a user open a dispute on a dropshipping order and send it through the presenter.
 * initEventAndData reads the intent extras, sets the static attachment limits, builds the views
 * and asks the presenter for order data. The presenter answers through showDispute, which fills
 * checkAble (the dispute-type choices), the tracking route and the status header, or through
 * showDisputeFailed, which hides the confirm button until reload. Pickers write selectedType,
 * selectedOperation and selectRefundRoute, and the attachment grid inserts compressed photos and
 * videos in front of a trailing placeholder. onConfirmClick validates these fields and passes
 * everything to openDispute; showOpenDisputeSucceed then posts an OpenDisputeEvent and returns
 * RESULT_OK.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingDisputeImgAdapt;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingDisputeImgAdapt.Data;
import com.cj.dropshipping.dataCore.adapter.OrderTranslateRouteAdapter;
import com.cj.dropshipping.dataCore.bean.DisputeInfo;
import com.cj.dropshipping.dataCore.bean.events.OpenDisputeEvent;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingDisputeContract;
import com.cj.dropshipping.general.mvp.presenter.order.dropshiping.OrderDropshippingDisputeAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class OrderDropshippingDisputeEditActivity extends BaseWithErrorViewActivity<OrderDropshippingDisputeAppPresenter> implements OrderDropshippingDisputeContract.View {
    /**
     * Request code that onActivityResult matches to recognise the Matisse picker result; any other
     * code goes to the superclass.
     */
    public static final int SELECT_IMAGE_REQUEST_CODE = 4489;
    /**
     * The attachment limits are static, so every instance shares them, and initEventAndData resets
     * both from disputeType: "1" gives 8 images and 0 videos, anything else 7 images and 1 video.
     */
    private static int MAXIMAGE = 7;
    private static int MAXVIDEO = 1;
    @BindView(R.id.order_translate_detail_recyclerView)
    RecyclerView order_translate_detail_recyclerView;
    @BindView(R.id.translateRouteLayout)
    View translateRouteLayout;
    @BindView(R.id.ll_header)
    LinearLayout llHeaderCouponTips;
    @BindView(R.id.tv_fbi_warning)
    TextView tvFbiWarning;
    /**
     * Intent extras read in initEventAndData; id is shown as the order number and checked for
     * prefixes in showDispute, and all five are forwarded to openDispute.
     */
    String id;
    String orderNumber;
    String orderMoney;
    String disputeType;
    String supplierId;
    @BindView(R.id.orderNumberView)
    TextView orderNumberView;
    @BindView(R.id.statusImageView)
    ImageView statusImageView;
    @BindView(R.id.statusView)
    TextView statusView;
    @BindView(R.id.orderStatusView)
    TextView orderStatusView;
    @BindView(R.id.fromView)
    TextView fromView;
    @BindView(R.id.toView)
    TextView toView;
    @BindView(R.id.dateView)
    TextView dateView;

    @BindView(R.id.et_message)
    EditText et_message;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.tv_dispute_type)
    TextView tv_dispute_type;

    private OptionsPickerView selectTypePickerView;

    @BindView(R.id.tv_expected_operation)
    TextView tv_expected_operation;

    private OptionsPickerView selectOperationPickerView;

    private OptionsPickerView selectRefundRoutePickerView;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * The grid adapter starts with one placeholder Data whose file is null, and attachments are
     * inserted before the last entry, so a size of 1 means nothing is attached yet.
     */
    private OrderDropshippingDisputeImgAdapt mAdapter;

    /**
     * -1 means nothing picked yet, and onConfirmClick rejects -1; selectedOperation indexes the
     * trimmed operation list, where 0 is the only value that shows and enables the refund route.
     */
    int selectedOperation = -1;

    int selectedType = -1;

    /**
     * Route codes passed as the last argument to openDispute; picker index 0 maps to wallet, any
     * other index to origin.
     */
    public final int REFUND_ROUTE_BACK_TO_WALLET = 1;//退款至wallet
    public final int REFUND_ROUTE_BACK_TO_ORIGIN = 2;//退款至原路返款

    /**
     * Starts at wallet and is sent with every submission, even when the chosen operation hides the
     * refund-route row.
     */
    private int selectRefundRoute = REFUND_ROUTE_BACK_TO_WALLET;//默认选择wallet

    @BindView(R.id.refundRouteView)
    TextView refundRouteView;

    //退款方式
    private List<String> orderDisputeRefundMethodList;

    /**
     * Set by showDispute when the tracking route list is non-empty; until then tapping
     * translateView does nothing.
     */
    private boolean isShowTransit;

    /**
     * Created empty so initView can bind it before any tracking data arrives; showDispute fills it
     * with setNewData.
     */
    private OrderTranslateRouteAdapter orderTranslateRouteAdapter = new OrderTranslateRouteAdapter(new ArrayList<>());


    @Override
    protected int getLayoutId() {

        // Before the layout id is returned, the window is set to draw content behind a transparent
        // status bar: the translucent flag is cleared, the layout is stretched to full screen with
        // stable insets, and on API 21+ the window draws the bar background in Color.TRANSPARENT.
        Window window = getWindow();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 改 api >= 21
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_dropshipping_dispute_edit;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        id = getIntent().getStringExtra("id");
        disputeType = getIntent().getStringExtra("disputeType");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderMoney = getIntent().getStringExtra("orderMoney");
        supplierId = getIntent().getStringExtra("supplierId");
        // The limits must be set before initView and before any picker opens, because
        // showPickPhoto and onPick read them; for example, disputeType "1" allows up to 8 images
        // and no video.
        if ("1".equals(disputeType)) {
            MAXVIDEO = 0;
            MAXIMAGE = 8;
        } else {
            MAXVIDEO = 1;
            MAXIMAGE = 7;
        }
        initView();


        // The answer arrives in showDispute or showDisputeFailed.
        mPresenter.getData(id, disputeType);
    }

    private void initView() {

        setNormalTitle("");

        findViewById(R.id.backView).setOnClickListener(v -> finish());

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            translateRouteLayout.setVisibility(View.GONE);
        });

        // The route panel opens only after showDispute has set isShowTransit, and the keyboard is
        // hidden first so it does not cover the panel.
        findViewById(R.id.translateView).setOnClickListener(v -> {
            if (isShowTransit) {
                CommonUtils.hideInput(et_message);
                translateRouteLayout.setVisibility(View.VISIBLE);
            }
        });

        order_translate_detail_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderTranslateRouteAdapter.bindToRecyclerView(order_translate_detail_recyclerView);

        orderNumberView.setText(id);

        tv_order_number.setText(id);

        // The adapter starts with a single empty Data as its trailing placeholder; the callbacks
        // send add, view and delete actions back to this screen.
        mAdapter = new OrderDropshippingDisputeImgAdapt(new ArrayList<>(Collections.singletonList(new OrderDropshippingDisputeImgAdapt.Data())), new OrderDropshippingDisputeImgAdapt.Callback() {
            @Override
            public void onAdd() {
                showPickPhoto();
            }

            @Override
            public void onView(OrderDropshippingDisputeImgAdapt.Data data) {
                // Opens the attachment in an external viewer with URI grant flags;
                // ActivityNotFoundException is caught and only logged, so a device without a
                // matching viewer does not crash.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // type 1 is a video, anything else an image
                intent.setDataAndType(data.uri, data.type == 1 ? "video/*" : "image/*");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDelete(OrderDropshippingDisputeImgAdapt.Data data) {
                // The entry is removed from the list and the grid refreshed before its file is
                // deleted from disk.
                mAdapter.getData().remove(data);
                mAdapter.notifyDataSetChanged();
                // only compressed image copies are owned by this screen
                if (data.type == 0) {
                    FileUtils.deleteAimFile(data.file.getAbsolutePath());
                }
            }
        });
        // Four attachments per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void reload() {
        // showDisputeFailed hides the confirm button, so a reload shows it again alongside the new
        // request.
        mPresenter.getData(id, disputeType);
        findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
    }

    /**
     * Options for the expected-operation picker, reloaded on each click from the resource array
     * with its first entry removed.
     */
    ArrayList<String> operation = new ArrayList<>();

    @OnClick(R.id.relativeLayout2)
    public void onOperationClick() {
        // Both dispute types load the same array; for any other type the list keeps its previous
        // content before the removal below.
        if ("1".equals(disputeType)) {
            operation = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.orderDropshippingDiputeOperation)));
        } else if ("2".equals(disputeType)) {
            operation = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.orderDropshippingDiputeOperation)));
        }

        // Removes the array's first entry by value, so picker index 0 is the array's second entry;
        // onConfirmClick sends selectedOperation + 1, so picking index 1 sends "2".
        operation.remove(getResources().getStringArray(R.array.orderDropshippingDiputeOperation)[0]);

        // The picker is built once and keeps the list given to setPicker on first use; the
        // listener reads the current operation field, which each click reloads with the same
        // content.
        if (selectOperationPickerView == null) {
            selectOperationPickerView = ViewUtils.getCustomPickerView(this, findViewById(R.id.relativeLayout), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    // The bounds check ignores indexes outside the list; index 0 is the only
                    // operation that reveals refundRouteView, and any other choice hides it.
                    if (options1 >= 0 && options1 < operation.size()) {
                        tv_expected_operation.setText(operation.get(options1));
                        selectedOperation = options1;

                        if (selectedOperation == 0) {
                            refundRouteView.setVisibility(View.VISIBLE);
                        } else {
                            refundRouteView.setVisibility(View.GONE);
                        }

                    }
                }
            });

            selectOperationPickerView.setPicker(operation);
        }

        selectOperationPickerView.show();
    }

    @OnClick(R.id.relativeLayout1)
    public void onTypeClick() {
        // Built on first tap over the checkAble list that showDispute fills; the stored index is
        // later used by onConfirmClick to read the type text back from checkAble.
        if (selectTypePickerView == null) {
            selectTypePickerView = ViewUtils.getCustomPickerView(this, findViewById(R.id.relativeLayout), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    if (options1 < checkAble.size()) {
                        tv_dispute_type.setText(checkAble.get(options1));
                        selectedType = options1;
                    }
                }
            });

            selectTypePickerView.setPicker(checkAble);
        }

        selectTypePickerView.show();
    }

    //选择退款路线
    @OnClick(R.id.relativeSelectRefundRoute)
    public void onSelectRefundRoute() {

        // The refund route applies only to operation index 0; taps are ignored otherwise.
        if (selectedOperation != 0) {
            return;
        }

        // The full refund-method array is loaded only when no list is stored yet, so a list that
        // showDispute trimmed for group-paid orders is kept.
        if (orderDisputeRefundMethodList == null || orderDisputeRefundMethodList.size() <= 0) {
            orderDisputeRefundMethodList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.orderDisputeRefundMethod)));
        }

        if (selectRefundRoutePickerView == null) {
            selectRefundRoutePickerView = ViewUtils.getCustomPickerView(this, findViewById(R.id.relativeLayout), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    // Index 0 means wallet and any other index means back to origin; the label
                    // comes from the same list the picker shows.
                    if (options1 == 0)
                        selectRefundRoute = REFUND_ROUTE_BACK_TO_WALLET;
                    else
                        selectRefundRoute = REFUND_ROUTE_BACK_TO_ORIGIN;
                    refundRouteView.setText(orderDisputeRefundMethodList.get(options1));
                }
            });

            selectRefundRoutePickerView.setPicker(orderDisputeRefundMethodList);
        }

        // Preselects the row for the route currently stored, so reopening shows the last choice,
        // which is row 0 by default.
        if (selectRefundRoute == REFUND_ROUTE_BACK_TO_WALLET) {
            //退款至Wallet，默认
            selectRefundRoutePickerView.setSelectOptions(0);
        } else if (selectRefundRoute == REFUND_ROUTE_BACK_TO_ORIGIN) {
            //退款至原路
            selectRefundRoutePickerView.setSelectOptions(1);
        }
        selectRefundRoutePickerView.show();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // Checks run in order and stop at the first failure with a toast: type, then operation,
        // then a message that is not blank after trimming.
        if (selectedType == -1) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_dispute_type));
            return;
        }

        if (selectedOperation == -1) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_expected_operation));
            return;
        }

        if (TextUtils.isEmpty(et_message.getText().toString().trim())) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_enter_your_message_here));
            return;
        }

        // Dispute types equal to entries 3, 5, 6, 7 or 8 of the type array need at least one
        // attachment, so with only the placeholder in the adapter the submission is refused; the
        // size check keeps the get inside checkAble.
        if (checkAble.size() > selectedType) {
            if (checkAble.get(selectedType).equals(getResources().getStringArray(R.array.orderDropshippingDiputeType)[3])
                    || checkAble.get(selectedType).equals(getResources().getStringArray(R.array.orderDropshippingDiputeType)[5])
                    || checkAble.get(selectedType).equals(getResources().getStringArray(R.array.orderDropshippingDiputeType)[6])
                    || checkAble.get(selectedType).equals(getResources().getStringArray(R.array.orderDropshippingDiputeType)[7])
                    || checkAble.get(selectedType).equals(getResources().getStringArray(R.array.orderDropshippingDiputeType)[8])) {
                // only the "add" placeholder is present, no attachment yet
                if (mAdapter.getData().size() == 1) {
                    ToastHelper.normalRectBg(getString(R.string.toast_the_screenshoot_of_buyer_complains_and_images_of_parcel_are_required_for_this_kind_of_dispute));
                    return;
                }
            }
        }

        // Splits attachments by type for the presenter, with type 0 files going to imgs and type 1
        // files to video; the placeholder has no file and is skipped.
        List<File> imgs = new ArrayList<>();
        List<File> video = new ArrayList<>();
        for (OrderDropshippingDisputeImgAdapt.Data img : mAdapter.getData()) {
            if (img.file == null) {
                continue;
            }

            if (img.type == 0) {
                imgs.add(img.file);
            } else if (img.type == 1) {
                video.add(img.file);
            }
        }

        // The operation is sent 1-based and the dispute type as its displayed text from checkAble
        // rather than its index; the message is sent untrimmed.
        mPresenter.openDispute(id, String.valueOf(selectedOperation + 1), orderNumber, orderMoney, checkAble.get(selectedType), et_message.getText().toString(), disputeType, supplierId, imgs, video, selectRefundRoute);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (SELECT_IMAGE_REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                // Matisse returns paths and URIs as parallel lists, so index i pairs a path with
                // its URI.
                List<String> pathList = Matisse.obtainPathResult(data);
                List<Uri> uris = Matisse.obtainResult(data);
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    // A path ending in "mp4", in any letter case, is treated as video and attached
                    // as-is. Anything else goes through compression first.
                    if (path.toLowerCase(Locale.ROOT).endsWith("mp4")) {
                        addVideo(path, uris.get(i));
                    } else {
                        try {
                            // Only synchronous failures reach this catch; errors during
                            // compression go to the error handler inside addPhoto.
                            addPhoto(path, uris.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed image copies still listed when the screen is destroyed; video
        // entries point at the picked file path itself and are left alone.
        if (mAdapter != null) {
            for (Data data : mAdapter.getData()) {
                if (data.file == null) {
                    continue;
                }
                if (data.type == 0) {
                    FileUtils.deleteAimFile(data.file.getAbsolutePath());
                }
            }
        }
    }

    private void showPickPhoto() {
        // Refuses only when both limits are reached. With disputeType "1" the video limit is 0, so
        // this means 8 images; otherwise it means 7 images and 1 video.
        if (mAdapter.getImageCount() >= MAXIMAGE && mAdapter.getVideoCount() >= MAXVIDEO) {
            ToastHelper.normalRectBg(getString(R.string.toast_the_number_of_attachments_has_reached_the_limit));
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when all three permissions are granted; a denial shows an error
        // toast, and a stream error is only logged.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        onPick();
                    } else {
                        ToastHelper.errorWithicon(getString(R.string.suggest_empty_commodity));
                    }
                }, throwable -> LogHelper.e(throwable.getMessage())
        );
    }

    private void onPick() {
        SelectionCreator selectionCreator = null;
        // The branches cover every state that passes showPickPhoto: when both counts are below
        // their limits both types are allowed with per-type remaining counts, a full video slot
        // allows only images, and full images allow only video. Example: type "2" with 3 images
        // and no video gives limits 4 and 1. With a video limit of 0 the first branch never
        // matches and the second offers images only.
        if (mAdapter.getVideoCount() < MAXVIDEO && mAdapter.getImageCount() < MAXIMAGE) {
            selectionCreator = Matisse.from(OrderDropshippingDisputeEditActivity.this)
                    .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.MP4), true)
                    .showSingleMediaType(true)
                    .maxSelectablePerMediaType(MAXIMAGE - mAdapter.getImageCount(), MAXVIDEO - mAdapter.getVideoCount());
        } else if (mAdapter.getVideoCount() >= MAXVIDEO) {
            selectionCreator = Matisse.from(OrderDropshippingDisputeEditActivity.this)
                    .choose(MimeType.of(MimeType.PNG, MimeType.JPEG), true)
                    .showSingleMediaType(true)
                    .maxSelectable(MAXIMAGE - mAdapter.getImageCount());
        } else if (mAdapter.getImageCount() >= MAXIMAGE) {
            selectionCreator = Matisse.from(OrderDropshippingDisputeEditActivity.this)
                    .choose(MimeType.of(MimeType.MP4), true)
                    .showSingleMediaType(true)
                    .maxSelectable(MAXVIDEO - mAdapter.getVideoCount());
        }
        // The null check covers a call where no branch matched; the selection comes back through
        // onActivityResult with SELECT_IMAGE_REQUEST_CODE.
        if (selectionCreator != null) {
            selectionCreator.countable(true)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .spanCount(3)
                    .forResult(SELECT_IMAGE_REQUEST_CODE);
        }
    }


    /**
     * Videos are attached without copying or compression, so the entry's file is the picked path
     * itself, which is why onDelete and onDestroy never delete it.
     */
    private void addVideo(String path, Uri uri) {
        Data data = new Data();
        data.file = new File(path);
        data.type = 1;
        data.uri = uri;
        // insert before the trailing "add" placeholder
        mAdapter.addData(mAdapter.getData().size() - 1, data);
    }

    private void addPhoto(String path, Uri uri) {
        // Compression runs on the IO scheduler and the result is handled on the main thread, so
        // the adapter is changed only on the UI thread; the subscription is handed to the
        // presenter.
        mPresenter.addRxBindingSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The temp file's prefix is the class name and its suffix the current date string plus
            // the original file name, in the default temp directory.
            File file = File.createTempFile(getClass().getSimpleName(), DateUtils.getDateToString(DateUtils.getCurrentTime()) + new File(path).getName());
            FileUtils.compressImageFile(path, file.getAbsolutePath());
            emitter.onNext(file.getAbsolutePath());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((path1) -> {
            // An empty output file counts as a failed compression and gives a warning instead of
            // an attachment; a success is inserted before the placeholder as type 0, which marks
            // it for deletion later.
            if (new File(path1).length() > 0) {
                Data data = new Data();
                data.file = new File(path1);
                data.type = 0;
                data.uri = uri;
                mAdapter.addData(mAdapter.getData().size() - 1, data);
            } else {
                ToastHelper.warningWithicon(getString(R.string.forum_compress_not_found_picture));
            }
        }, throwable -> LogHelper.e(throwable.getMessage())));
    }

    /**
     * Starts the screen for a result with the extras that initEventAndData reads; the caller gets
     * RESULT_OK from showOpenDisputeSucceed.
     */
    public static void startInstance(Activity activity, int requestCode, String id, String disputeType, String orderNumber, String orderMoney, String supplierId) {
        activity.startActivityForResult(new Intent(activity, OrderDropshippingDisputeEditActivity.class)
                .putExtra("id", id).putExtra("disputeType", disputeType).putExtra("supplierId", supplierId).putExtra("orderMoney", orderMoney).putExtra("orderNumber", orderNumber), requestCode);
    }

    @Override
    public void showOpenDisputeSucceed() {
        // Notifies event bus subscribers and the calling activity before closing.
        EventBus.getDefault().post(new OpenDisputeEvent());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Dispute-type labels for the type picker, appended to by showDispute; selectedType is an
     * index into this list.
     */
    private ArrayList<String> checkAble = new ArrayList<>();


    @Override
    public void showDispute(DisputeInfo data) {

        // Entries 1 and 2 of the type array are always added first; when there are at least two
        // route points, entries 3 to 7 are added and entry 1 is removed again.
        checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[1]);
        checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[2]);

        if (data != null && data.getTrackInfoBean() != null && data.getTrackInfoBean().getRouteBeanList() != null &&
                !CommonUtils.listIsEmpty(data.getTrackInfoBean().getRouteBeanList()) &&
                data.getTrackInfoBean().getRouteBeanList().size() >= 2) {
            checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[3]);
            checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[4]);
            checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[5]);
            checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[6]);
            checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[7]);

            checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[1]);
        }

        // Entries 8, 9 and 10 are always appended, and entry 10 is removed for ids starting with
        // SY, ZF or GX.
        checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[8]);
        checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[9]);
        checkAble.add(getResources().getStringArray(R.array.orderDropshippingDiputeType)[10]);

        if (id.startsWith("SY") || id.startsWith("ZF") || id.startsWith("GX")) {
            checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[10]);
        }
        // With null data only the list built above remains, and no header or tracking view is
        // filled.
        if (data == null) {
            return;
        }
        // Entry 10 is also removed when the order source type is "4" or the status is "12"; remove
        // by value ignores a label that is already gone, so these repeated removals do no harm.
        if (data.getAddredds() != null && "4".equals(data.getAddredds().getOrderSourceType())) {
            checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[10]);
        }

        if (data.getAddredds() != null && "12".equals(data.getAddredds().getSTATUS())) {
            checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[10]);
        }

        // A non-empty route list enables the route panel behind translateView.
        if (data.getTrackInfoBean() != null && !CommonUtils.listIsEmpty(data.getTrackInfoBean().getRouteBeanList())) {
            isShowTransit = true;
            orderTranslateRouteAdapter.setNewData(data.getTrackInfoBean().getRouteBeanList());
        }

        //退款方式
        if (data.getGroupPayFlag() != null && data.getGroupPayFlag()) {
            // For group-paid orders the refund-method list is stored with its last option removed,
            // and onSelectRefundRoute keeps this trimmed list instead of reloading the array; for
            // example, a three-option array leaves two choices.
            if (orderDisputeRefundMethodList == null || orderDisputeRefundMethodList.size() <= 0) {
                orderDisputeRefundMethodList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.orderDisputeRefundMethod)));
                int size = orderDisputeRefundMethodList.size();
                orderDisputeRefundMethodList.remove(size - 1);
            }
        }

        // From and to first show the deliver and country codes; when a last online time exists,
        // the tracking codes below replace them.
        setNoneTextLabel(fromView, data.getDeliverCode());
        if (data.getAddredds() != null) {
            setNoneTextLabel(toView, data.getAddredds().getCOUNTRY_CODE());
            // A non-empty storage id removes entry 9 from the type choices.
            if (!TextUtils.isEmpty(data.getAddredds().getStorageId())) {
                checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[9]);
            }
        }

        if (data.getTrackInfoBean() != null && data.getTrackInfoBean().getLastOnlineTime() != null) {
            setNoneTextLabel(fromView, data.getTrackInfoBean().getFromCode());
            setNoneTextLabel(toView, data.getTrackInfoBean().getDestcode());

            long time = data.getTrackInfoBean().getLastOnlineTime().getTime();
            Date date = new Date(time);
            dateView.setText(String.format(getString(R.string.label_date), new SimpleDateFormat("yyyy.MM.dd").format(date)));


            // 86400000 * 5 is 432,000,000 ms, or five days, and still fits in an int; when the
            // last online time is less than five days ago, entry 2 is removed.
            if (System.currentTimeMillis() - time < 86400000 * 5) {
                checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[2]);
            }
        }


        // The status header uses the first match: tracking status 6 means delivered and also
        // removes entry 8, two or more route points mean in transit, exactly one means dispatched,
        // and anything else means paid, the only case that checks for the coupon banner.
        if (data.getTrackInfoBean() != null && 6 == data.getTrackInfoBean().getStatus()) {
            orderTranslateRouteAdapter.setbComplete(true);
            orderTranslateRouteAdapter.setNewData(data.getTrackInfoBean().getRouteBeanList());
            orderStatusView.setText(R.string.label_delivered);
            orderStatusView.setTextColor(getResources().getColor(R.color.text_label_green3));
            statusView.setText(getString(R.string.label_delivered));
            statusImageView.setImageResource(R.mipmap.dispute_delivered);
            checkAble.remove(getResources().getStringArray(R.array.orderDropshippingDiputeType)[8]);
        } else if (data.getTrackInfoBean() != null && data.getTrackInfoBean().getRouteBeanList() != null &&
                data.getTrackInfoBean().getRouteBeanList().size() >= 2) {
            orderStatusView.setText(R.string.label_in_transit);
            orderStatusView.setTextColor(getResources().getColor(R.color.text_label_blue4));
            statusView.setText(getString(R.string.label_in_transit));
            statusImageView.setImageResource(R.mipmap.dispute_in_transit);
        } else if (data.getTrackInfoBean() != null && data.getTrackInfoBean().getRouteBeanList() != null &&
                data.getTrackInfoBean().getRouteBeanList().size() == 1) {
            orderStatusView.setText(R.string.label_dispatched);
            orderStatusView.setTextColor(getResources().getColor(R.color.text_label_orange17));
            statusView.setText(getString(R.string.label_dispatched));
            statusImageView.setImageResource(R.mipmap.dispute_dispatched);
        } else {
            orderStatusView.setText(R.string.label_paid);
            orderStatusView.setTextColor(getResources().getColor(R.color.text_label_orange));
            statusView.setText(getString(R.string.label_paid));
            statusImageView.setImageResource(R.mipmap.dispute_paid);
            setCouponVisiable(data);
        }
    }

    /**
     * 设置超长黄字显示
     */
    private void setCouponVisiable(DisputeInfo data) {
        // The loop stops at the first product whose coupon flag is true; with no products the
        // banner stays hidden.
        boolean bUsedCoupon = false;
        if (!CommonUtils.listIsEmpty(data.getProducts())) {
            for (DisputeInfo.ProductsBean productsBean : data.getProducts()) {
                bUsedCoupon = productsBean.bUsedCoupon();
                if (bUsedCoupon) {
                    break;
                }
            }
        }
        if (bUsedCoupon) {
            // The banner is set up only while it is not yet visible, so a second call changes
            // nothing.
            if (llHeaderCouponTips != null && llHeaderCouponTips.getVisibility() != View.VISIBLE) {
                llHeaderCouponTips.setVisibility(View.VISIBLE);
                tvFbiWarning.setText(R.string.label_df_order_open_dispute_tips);
                tvFbiWarning.setSelected(true);
                tvFbiWarning.setFocusable(true);
                tvFbiWarning.setFocusableInTouchMode(true);
            }
        }
    }

    @Override
    public void showDisputeFailed() {
        // Without order data the dispute cannot be submitted; reload shows the button again.
        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

}
