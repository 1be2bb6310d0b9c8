/*
 * Shows one after-sales dispute as a list, under a header with its type, order number and creation
 * date. From that list the user can reply, close the dispute, accept or refuse a resend or refund,
 * and load video links. The dispute arrives either as JSON in the "list" extra, which is parsed at
 * once, or as an id and type that the presenter fetches. Either way it then reaches initView,
 * directly or through showData. Adapter callbacks forward actions to the presenter or open dialogs
 * and screens, and presenter results return through the contract's show methods. The reply screen
 * returns an updated message list to onActivityResult, which rebuilds the adapter rows.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderASServiceViewAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;
import com.cj.dropshipping.general.dialog.TextInputDialog;
import com.cj.dropshipping.general.mvp.contract.order.as.OrderASServiceViewContract;
import com.cj.dropshipping.general.mvp.presenter.order.as.OrderASServiceViewAppPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ToastHelper;

public class OrderASServiceViewActivity extends BaseWithErrorViewActivity<OrderASServiceViewAppPresenter> implements OrderASServiceViewContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView, and the later callbacks (showVideoPath, showResendOrderDetail,
     * onActivityResult) use it as if it already exists.
     */
    private OrderASServiceViewAdapt mAdapter;
    /**
     * This is the order id when the dispute came as JSON, and the "id" extra otherwise; reload
     * reuses whichever was stored.
     */
    String id;
    /**
     * Read from the "type" extra with a default of 0, then passed both to the presenter and to the
     * adapter's buildData.
     */
    int type = 0;
    ToDoDispute.ListBean listBean;
    /**
     * This message list is sent with resend and refund refusals and is replaced after a successful
     * reply.
     */
    List<ToDoDispute.ListBean.MessageBean> messageBeans;
    GetOrderAddressResponse orderAddressResponse;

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
        // The window is restyled here, before the layout id is returned, so the content draws
        // under a transparent status bar. Each step is guarded by the API level that introduced
        // its flag or method.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_as_service_view;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(R.string.label_view);

        String data = getIntent().getStringExtra("list");

        // A non-empty "list" extra means the caller passed the whole dispute, so no network fetch
        // is made; otherwise the presenter loads it by id and type.
        if (!TextUtils.isEmpty(data)) {
            type = getIntent().getIntExtra("type", 0);

            listBean = new Gson().fromJson(data, ToDoDispute.ListBean.class);
            id = listBean.getOrderId();

            messageBeans = listBean.getMessage();
            initView();
        } else {
            id = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type", 0);


            mPresenter.getData(type, id);
        }
    }

    /**
     * This repeats the presenter fetch with the stored type and id.
     */
    @Override
    public void reload() {
        mPresenter.getData(type, id);
    }

    /**
     * Requires listBean to be set. Each call builds a new adapter and header from listBean and
     * type, and both the JSON path and showData call it.
     */
    private void initView() {
        mAdapter = new OrderASServiceViewAdapt(listBean, type, OrderASServiceViewAdapt.buildData(listBean, type), new OrderASServiceViewAdapt.Callback() {

            @Override
            public void onReply() {
                OrderASServiceReplyActivity.startInstance(OrderASServiceViewActivity.this, REQUEST_REPLY_CODE, listBean);
            }

            @Override
            public void onClose() {
                new NormalRemindDialog(OrderASServiceViewActivity.this).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.cancelDispute(listBean.getOrderId());
                    }
                }).initDialog(getString(R.string.label_are_you_sure_to_close_the_disoute)).show();
            }

            @Override
            public void onResendConfirm() {
                OrderSSServiceResendBlockActivity.startInstance(OrderASServiceViewActivity.this);
            }

            @Override
            public void onResendRefuse() {
                new TextInputDialog(OrderASServiceViewActivity.this)
                        .setBigEdit(true)
                        .setClickListener(new TextInputDialog.OnDialogClickLisener() {
                            @Override
                            public boolean onConfirmClick(String input) {
                                // The boolean goes back to the dialog. Input that is blank after
                                // trimming is rejected with a toast, so for example "  " gives
                                // length 0 and returns false.
                                if (input.trim().length() > 0) {
                                    mPresenter.resendRefuse(listBean.getOrderId(), input, messageBeans);

                                    return true;
                                } else {
                                    ToastHelper.errorWithicon(getString(R.string.toast_please_input_message));
                                    return false;
                                }
                            }
                        })
                        .initDialog("")
                        .show();
            }

            @Override
            public void onRefundConfirm() {
                mPresenter.refund(listBean.getOrderId());
            }

            @Override
            public void onRefundRefuse() {
                new TextInputDialog(OrderASServiceViewActivity.this)
                        .setBigEdit(true)
                        .setClickListener(new TextInputDialog.OnDialogClickLisener() {
                            @Override
                            public boolean onConfirmClick(String input) {
                                if (input.trim().length() > 0) {
                                    // Unlike a resend refusal, a refund refusal also sends the
                                    // dispute's money value along with the text and messages.
                                    mPresenter.refundRefuse(listBean.getOrderId(), input, listBean.getMoney(), messageBeans);

                                    return true;
                                } else {
                                    ToastHelper.errorWithicon(getString(R.string.toast_please_input_message));
                                    return false;
                                }
                            }
                        })
                        .initDialog("").show();
            }

            @Override
            public void onGetVideoUrlById(int position, String id) {
                mPresenter.getVideoPath(position, id);
            }
        });

        // The header is inflated without a parent and attached through the adapter, so it scrolls
        // with the rows. The order number gets a "D" prefix, so order id 123 shows as "D123".
        View header = getLayoutInflater().inflate(R.layout.header_activity_order_as_service_view, null);
        ((TextView) header.findViewById(R.id.tv_order_type)).setText(listBean.getType());
        ((TextView) header.findViewById(R.id.tv_order_number)).setText("D" + listBean.getOrderId());
        ((TextView) header.findViewById(R.id.tv_date)).setText(DateUtils.getDateToStringDetail(listBean.getCreateDate().getTime()));
        mAdapter.setHeaderView(header);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Resend order details are requested only when the dispute has a non-empty disputeOrder,
        // and the result arrives in showResendOrderDetail.
        if (!TextUtils.isEmpty(listBean.getDisputeOrder())) {
            mPresenter.getResendOrderDetail(listBean.getOrderId());
        }
    }

    /**
     * Hands a fetched video path back to the adapter, keyed by the row position and the video id
     * that onGetVideoUrlById sent out.
     */
    @Override
    public void showVideoPath(int position, String id, String videoPath) {
        mAdapter.onGetVideoPath(position, id, videoPath);
    }

    @Override
    public void showReplySucceed(List<ToDoDispute.ListBean.MessageBean> messageBean) {

    }

    /**
     * This request code is used when opening the reply screen and is matched in onActivityResult.
     */
    public static final int REQUEST_REPLY_CODE = 4487;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_REPLY_CODE:
                if (resultCode == RESULT_OK) {
                    // The reply screen returns the full message list as JSON in "list", and the
                    // TypeToken lets Gson build a List of MessageBean. Any exception, such as one
                    // from null data, is printed, and the rows already shown stay as they are.
                    try {
                        String json = data.getStringExtra("list");
                        messageBeans = new Gson().fromJson(json, new TypeToken<List<ToDoDispute.ListBean.MessageBean>>() {
                        }.getType());
                        // The new messages are stored on the dispute first, because buildData
                        // reads them from listBean when it rebuilds the rows.
                        listBean.setRealMessage(messageBeans);
                        mAdapter.replaceData(OrderASServiceViewAdapt.buildData(listBean, type));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            // Request codes other than the reply code go to the base class.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Without a type extra, initEventAndData reads type as 0.
     */
    public static void startInstance(Activity activity, String disputeId) {
        activity.startActivity(new Intent(activity, OrderASServiceViewActivity.class)
                .putExtra("id", disputeId));
    }

    public static void startInstance(Activity activity, String disputeId, int type) {
        activity.startActivity(new Intent(activity, OrderASServiceViewActivity.class)
                .putExtra("type", type)
                .putExtra("id", disputeId));
    }

    /**
     * The presenter calls this on the fetch path. It stores the dispute and its messages, then
     * builds the view just as the JSON path does.
     */
    @Override
    public void showData(ToDoDispute.ListBean toDoDispute) {
        this.listBean = toDoDispute;
        this.messageBeans = toDoDispute.getMessage();
        initView();
    }

    /**
     * The response is kept and also passed to the adapter for display.
     */
    @Override
    public void showResendOrderDetail(GetOrderAddressResponse response) {
        orderAddressResponse = response;
        mAdapter.showResendOrderDetail(response);
    }

    @Override
    public void doFinish() {
        finish();
    }
}
