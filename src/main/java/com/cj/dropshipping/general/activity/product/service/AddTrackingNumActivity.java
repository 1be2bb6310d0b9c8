/*
 * Collects one shipment for a service product and submits it through AddTrackingNumPresenter.
 * initEventAndData reads the product from the intent, sets up the fee list and the throttled
 * confirm stream, and passes the product's English name to the presenter. Tapping the warehouse
 * field asks the presenter for warehouses, which come back through showWarehouseDataList. Picking
 * one stores selectedStorage and requests its fees, which showWarehouseFees puts in the list and
 * reveals. confirmClick validates the form and sends it with the fee rows, whose accept flags were
 * toggled in place, and showSuccAddTrackingNum announces the result and closes the screen.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.AddTrackingNoEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.AddTrackingNumInfo;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.WarehouseFeeResponse;
import com.cj.dropshipping.general.dialog.LabelsBottomSelectDialog;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.AddTrackingNumPresenter;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFConfirmAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a shipment (shipping label name, tracking number, warehouse, quantity, dispatch time and
 * the accepted optional fees) to one of the user's service products.
 */
public class AddTrackingNumActivity extends BaseActivity<AddTrackingNumPresenter> implements ServiceProductContract.AddTrackingNumView {

    /**
     * ButterKnife assigns these fields from the layout ids, which is why they are not private.
     */
    @BindView(R.id.shippingLabelNameEdit)
    TextInputEditText shippingLabelNameEdit;
    @BindView(R.id.trackingNoEdit)
    TextInputEditText trackingNoEdit;
    @BindView(R.id.warehouseEdit)
    TextInputEditText warehouseEdit;
    @BindView(R.id.quantityEdit)
    TextInputEditText quantityEdit;
    @BindView(R.id.dispatchTimeEdit)
    TextInputEditText dispatchTimeEdit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.feeTipsView)
    TextView feeTipsView;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.serviceChargeLayout)
    LinearLayout serviceChargeLayout;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;

    /**
     * The service product the shipment is added to, from startInstanceActivity.
     */
    private MineServiceProductResponse.ResultBean.DPPointListBean serviceProduct;
    /**
     * Null until a warehouse is picked; its fees are loaded on each pick.
     */
    private OrderZFConfirmAppPresenter.StorageItem selectedStorage;
    /**
     * The adapter's data list is both what is shown and what confirmClick sends, so toggling a
     * row's flag changes the submission.
     */
    private FeeAdapter feeAdapter;
    /**
     * The picker is built on the first tap on the dispatch field and reused afterwards.
     */
    private TimePickerView timePickerView;
    /**
     * Kept so onDestroy can end the click stream.
     */
    private Disposable confirmDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tracking_num;
    }

    @Override
    protected void initEventAndData() {
        setNoneTextLabel(R.id.titleView, getString(R.string.label_add_tracking_number));
        serviceProduct = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        // A missing product ends the screen before any view is wired, so nothing below runs
        // without it.
        if (serviceProduct == null) {
            finish();
            return;
        }
        // Both are picked from a list, never typed.
        warehouseEdit.setFocusable(false);
        dispatchTimeEdit.setFocusable(false);

        feeAdapter = new FeeAdapter(new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(feeAdapter);
        feeAdapter.setOnItemClickListener((adapter, view, position) -> {
            WarehouseFeeResponse.ResultBean.MoneyListBean fee = feeAdapter.getItem(position);
            // Only optional fees (feeSign 1) can be declined.
            if (fee != null && fee.bCanSelected()) {
                // The flag is flipped on the bean itself, and notifyItemChanged redraws only that
                // row's checkbox.
                fee.setbSelAccept(!fee.isbSelAccept());
                feeAdapter.notifyItemChanged(position);
            }
        });
        // The fees are shown once a warehouse is picked.
        serviceChargeLayout.setVisibility(View.GONE);

        // throttleFirst lets one tap per second through, so a double tap cannot submit twice.
        confirmDisposable = RxView.clicks(confirmBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> confirmClick());

        // The presenter receives the product's English name before any warehouse or fee request is
        // made.
        mPresenter.initData(serviceProduct.getDbProductNameen());
    }

    @OnClick({R.id.warehouseEdit, R.id.dispatchTimeEdit, R.id.backView})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.warehouseEdit:
                // Shows the cached warehouses, or loads them first.
                mPresenter.getStorageItemListData(true);
                break;
            case R.id.dispatchTimeEdit:
                if (timePickerView == null) {
                    // DateUtils formats the chosen date into the field, and confirmClick later
                    // reads it back as text.
                    timePickerView = ViewUtils.getTimerPickerView(this, normalContentView, (date, v) ->
                            dispatchTimeEdit.setText(DateUtils.getDateToString(date.getTime())));
                }
                timePickerView.show();
                break;
            case R.id.backView:
                finish();
                break;
            default:
                break;
        }
    }

    private void confirmClick() {
        String labelName = getTrimText(shippingLabelNameEdit);
        String trackingNo = getTrimText(trackingNoEdit);
        String quantity = getTrimText(quantityEdit);
        String dispatchTime = getTrimText(dispatchTimeEdit);
        // The warehouse is checked before the text fields, so an empty form first reports the
        // missing warehouse.
        if (selectedStorage == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_select_a_warehouse));
            return;
        }
        // Quantity must be all digits and parse to more than zero. "3" passes, "0" fails the parse
        // check and "1.5" fails the pattern. "99999999999" matches the pattern but overflows int,
        // so isPositiveInt returns false.
        if (TextUtils.isEmpty(labelName) || TextUtils.isEmpty(trackingNo) || TextUtils.isEmpty(dispatchTime)
                || !quantity.matches("[0-9]+") || !isPositiveInt(quantity)) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_complete_the_tracking_information));
            return;
        }
        AddTrackingNumInfo info = new AddTrackingNumInfo();
        info.setOrderName(labelName);
        info.setTrackingNumber(trackingNo);
        // Quantity is sent as the validated string, not as a number.
        info.setNum(quantity);
        info.setDeliveryTime(dispatchTime);
        // The warehouse's store type becomes the store id, and its id becomes the storagedoId.
        info.setStoreId(selectedStorage.getStoreType());
        info.setStoragedoId(selectedStorage.getId());
        // The presenter adds the product and batch fields and sends every fee with its accept flag.
        mPresenter.addTrackingNo(info, serviceProduct, feeAdapter.getData());
    }

    private String getTrimText(TextInputEditText editText) {
        // getText is treated as possibly null, and null is read as an empty string.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * This runs only after the digit pattern has matched, so a NumberFormatException here means
     * the value is too large for int.
     */
    private boolean isPositiveInt(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void showSuccAddTrackingNum() {
        // The loading indicator is hidden before the toast and the event, because the screen
        // finishes right after.
        hideLoading();
        ToastHelper.successWithicon(getString(R.string.suggest_add_tracking_number_successful));
        // ServiceProductsMainActivity switches to the shipment lists on this event.
        EventBus.getDefault().post(new AddTrackingNoEvent());
        finish();
    }

    @Override
    public void showWarehouseDataList(List<OrderZFConfirmAppPresenter.StorageItem> result) {
        // An empty list only shows a toast, and any warehouse picked earlier stays selected.
        if (CommonUtils.listIsEmpty(result)) {
            ToastHelper.warningWithicon(getString(R.string.toast_no_warehouse_found));
            return;
        }
        // The labels follow the order of the presenter's list, so a picked index maps back to it.
        LabelsBottomSelectDialog.newInstance(this)
                .setTitle(getString(R.string.toast_please_select_a_warehouse))
                .setContentLabels(mPresenter.getWarehouseLabelList(), position -> {
                    // Each pick replaces selectedStorage and requests fees for the product id and
                    // that warehouse's store type.
                    selectedStorage = result.get(position);
                    warehouseEdit.setText(selectedStorage.getName());
                    mPresenter.getWarehouseFeesById(serviceProduct.getDbProductId(), selectedStorage.getStoreType());
                })
                .showLabelsBottomDialog();
    }

    @Override
    public void showWarehouseFees(List<WarehouseFeeResponse.ResultBean.MoneyListBean> moneyList, int retentionDays, double surchargeFee) {
        // setNewData replaces the rows shown, and the section is revealed only once fees have
        // arrived.
        feeAdapter.setNewData(moneyList);
        // The tip text is filled with the retention days and the surcharge as formatted by
        // MathUtils.
        feeTipsView.setText(getString(R.string.label_service_product_fee_tips, retentionDays, MathUtils.formatString2DotMoneyByFloorMode(surchargeFee)));
        serviceChargeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the throttled stream from calling confirmClick on a destroyed screen.
        if (confirmDisposable != null && !confirmDisposable.isDisposed()) {
            confirmDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Opens the screen for one service product; a null activity or item opens nothing.
     */
    public static void startInstanceActivity(Activity activity, MineServiceProductResponse.ResultBean.DPPointListBean item) {
        if (activity == null || item == null)
            return;
        activity.startActivity(new Intent(activity, AddTrackingNumActivity.class).putExtra(START_ACTIVITY_INTENT, item));
    }

    /**
     * One fee row: name, amount and, for optional fees, whether the user accepts it.
     */
    public static class FeeAdapter extends BaseQuickAdapter<WarehouseFeeResponse.ResultBean.MoneyListBean, BaseViewHolder> {

        public FeeAdapter(@Nullable List<WarehouseFeeResponse.ResultBean.MoneyListBean> data) {
            super(R.layout.adapter_add_tracking_num_fee, data);
        }

        /**
         * The checkbox is visible only for optional fees and mirrors the bean's accept flag; the
         * amount is the MathUtils text with a dollar sign in front.
         */
        @Override
        protected void convert(BaseViewHolder helper, WarehouseFeeResponse.ResultBean.MoneyListBean item) {
            if (item != null) {
                helper.setText(R.id.feeNameView, item.getItemNameen())
                        .setText(R.id.feeMoneyView, "$" + MathUtils.formatString2DotMoneyByFloorMode(item.getMoneys()))
                        .setVisible(R.id.acceptCheckBox, item.bCanSelected())
                        .setChecked(R.id.acceptCheckBox, item.isbSelAccept());
            }
        }
    }
}
