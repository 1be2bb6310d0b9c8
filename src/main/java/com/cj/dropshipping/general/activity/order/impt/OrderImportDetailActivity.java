/*
 * Shows one imported order's details from a JSON copy passed in the launching Intent, and hands
 * the possibly edited order back as JSON when the screen finishes. Rendering always goes through
 * initView, which fills every field from the orderList field and then hides rows according to the
 * integer type extra. orderList can be replaced or updated by a presenter reload, by a sticky
 * EventBus event matched on order ID, by a returned message edit, or by a warehouse change sent
 * through the presenter. The presenter must be live before the click handlers fire, because
 * warehouse loading, warehouse changes and reloads all go through it.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderImportAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.OrderImportDetailContract;
import com.cj.dropshipping.general.mvp.presenter.order.OrderImportDetailPresenter;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;

import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderImportDetailActivity extends BaseWithErrorViewActivity<OrderImportDetailPresenter> implements OrderImportDetailContract.View {
    /**
     * Request code for the message-edit screen; onActivityResult uses it to tell that result apart
     * from others, which go to the superclass.
     */
    public static final int REQUEST_MSG_CODE = 4487;
    @BindView(R.id.tv_shipping_method)
    @Nullable
    TextView tv_shipping_method;
    @BindView(R.id.tv_your_order_name)
    TextView tv_your_order_name;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_cj_order_name)
    TextView tv_cj_order_name;
    @BindView(R.id.tv_store_amount)
    TextView tv_store_amount;
    @BindView(R.id.tv_cj_amount)
    TextView tv_cj_amount;
    @BindView(R.id.ll_cj_amount)
    protected ViewGroup ll_cj_amount;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_shipping_cost)
    TextView tv_shipping_cost;
    @BindView(R.id.tv_your_store_time)
    TextView tv_your_store_time;
    @BindView(R.id.tv_system_time)
    TextView tv_system_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_message)
    @Nullable
    protected TextView tv_message;
    @BindView(R.id.tv_shipping_info_modify)
    @Nullable
    TextView tv_shipping_info_modify;
    @BindView(R.id.tv_package_cost)
    TextView tv_package_cost;
    @BindView(R.id.ll_shipping_cost)
    View ll_shipping_cost;
    @BindView(R.id.warehouseView)
    TextView warehouseView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.warehouseLayout)
    View warehouseLayout;
    @BindView(R.id.ll_message)
    @Nullable
    protected ViewGroup ll_message;
    @BindView(R.id.ll_shipping_method)
    @Nullable
    protected ViewGroup ll_shipping_method;
    /**
     * The order this screen works on; it is read by every handler and serialized back to the
     * caller in finish.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;

    boolean needCheck = false;
    /**
     * Display mode from the launching Intent. 0 shows the warehouse row and the warning icons, 1
     * locks the shipping method, 2 and 3 hide some rows.
     */
    int type = 0;

    /**
     * Latest list from showAllWareHouse; the picker callback reads this field rather than a
     * captured copy.
     */
    private List<ProductStoreInventoryPojo.DataBean> warehouseList;
    private OptionsPickerView wareHousePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_import_detail;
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
        super.initEventAndData();
        try {
            // Gson returns null for a missing "order" extra, which is handled below; malformed
            // JSON throws and lands in the catch.
            orderList = new Gson().fromJson(getIntent().getStringExtra("order"), OrderImportQueryOrderResponse.ResultBean.OrderList.class);
            needCheck = getIntent().getBooleanExtra("needCheck", false);
            type = getIntent().getIntExtra("type", 0);

        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }
        if (orderList == null) {
            finish();
            return;
        }
        initView();
        // Registered only after the first render, so that a sticky OrderImportChangedEvent
        // delivered on registration finds the views already filled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // Re-requests the order through the presenter, using the current type and this order's ID.
        mPresenter.getData(type, orderList.getOrder().getID());
    }

    @Override
    public void showOrderDetail(OrderImportQueryOrderResponse.ResultBean.OrderList orderList) {
        // Replaces the whole order object, unlike onEvent, which copies order and product into the
        // existing one.
        this.orderList = orderList;
        initView();
    }

    /**
     * Resets every toggled row to VISIBLE before applying the type rules, so repeated calls do not
     * keep rows hidden from an earlier pass.
     */
    protected void initView() {
        setTitle("");

        tv_store_name.setText(orderList.getOrder().getSTORE_NAME());
        tv_your_order_name.setText(orderList.getOrder().getORDER_NUMBER());
        tv_cj_order_name.setText(orderList.getOrder().getID());

        tv_store_amount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(orderList.getOrder().getSHOPIFYAMOUNT())));

        // The amount shown is ORDER_AMOUNT plus POSTAGE, added with MathUtils before formatting,
        // so shipping is included in this figure.
        tv_cj_amount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(MathUtils.add(orderList.getOrder().getORDER_AMOUNT(), orderList.getOrder().getPOSTAGE()))));
        tv_quantity.setText(String.valueOf(orderList.getOrder().getORDER_QUANTITY()));

        tv_your_store_time.setText(orderList.getOrder().getShopifyDate());
        tv_system_time.setText(orderList.getOrder().getDate());
        tv_shipping_cost.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(orderList.getOrder().getPOSTAGE())));

        tv_address.setText(mergeAddress(orderList));
        warehouseView.setText(orderList.getOrder().getOrderArea() == null ? "" : orderList.getOrder().getOrderArea());
        if (tv_message != null) {
            tv_message.setText(orderList.getOrder().getNOTE_ATTRIBUTES());
        }

        // The warning drawable goes in the left slot only in type 0, and only when the adapter
        // reports missing logistics info; the arrow on the right is always set.
        if (type == 0 && OrderImportAdapt.checkIsNoLogisticInfo(orderList)) {
            tv_shipping_info_modify.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_import_no_logistics_info, 0, R.mipmap.ic_enter_gray_deep, 0);
        } else {
            tv_shipping_info_modify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_enter_gray_deep, 0);
        }

        if (type == 0 && OrderImportAdapt.checkisNoOrderShippingMethod(orderList)) {
            tv_shipping_method.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_import_no_logistics, 0, R.mipmap.ic_enter_gray_deep, 0);
        } else {
            tv_shipping_method.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_enter_gray_deep, 0);
        }
        tv_shipping_method.setText(orderList.getOrder().getLOGISTIC_NAME());
        tv_shipping_method.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange17));
        ll_shipping_method.setVisibility(View.VISIBLE);
        ll_shipping_cost.setVisibility(View.VISIBLE);
        ll_message.setVisibility(View.VISIBLE);
        ll_cj_amount.setVisibility(View.VISIBLE);

        // The warehouse row is hidden first and then made visible only for type 0, which is also
        // the only type whose onChangeWarehouse goes on to load warehouses.
        warehouseLayout.setVisibility(View.GONE);
        if (type == 0) {
            warehouseLayout.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            // In type 1 a chosen method is shown in grey with no icons, which matches the click
            // handler ignoring taps for this type.
            if (!TextUtils.isEmpty(orderList.getOrder().getLOGISTIC_NAME())) {
                tv_shipping_method.setTextColor(getResources().getColor(R.color.text_label_gray2));
                tv_shipping_method.setCompoundDrawables(null, null, null, null);
            }

        } else if (type == 2) {
            ll_shipping_method.setVisibility(View.GONE);
            ll_shipping_cost.setVisibility(View.GONE);
            ll_message.setVisibility(View.GONE);
            ll_cj_amount.setVisibility(View.GONE);

        } else if (type == 3) {
            ll_shipping_method.setVisibility(View.GONE);
            ll_shipping_cost.setVisibility(View.GONE);
            ll_cj_amount.setVisibility(View.GONE);
        }


        // The package cost line appears only when IsContainPack equals 1, and it is then hidden
        // again for types 2 and 3.
        if (orderList.getOrder() != null && 1 == orderList.getOrder().getIsContainPack()) {
            tv_package_cost.setText(getString(R.string.label_shipping_cost_for_packaging_) + MathUtils.formatString2DotMoneyByFloorMode(orderList.getOrder().getPackPrice()));
            tv_package_cost.setVisibility(View.VISIBLE);
            if (type == 2 || type == 3) {
                tv_package_cost.setVisibility(View.GONE);
            }
        } else {
            tv_package_cost.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_shipping_info)
    public void onShippingInfoClick() {
        OrderImportShippingInfoActivity.startInstance(this, type, orderList);

    }

    @OnClick(R.id.ll_message)
    @Optional
    public void onMessageClick() {
        // Passes the text now shown as the starting message; the edited text returns through
        // onActivityResult under REQUEST_MSG_CODE.
        OrderImportDetailMessageActivity.startInstance(this, REQUEST_MSG_CODE, orderList.getOrder().getID(), tv_message.getText().toString(), type);
    }

    @OnClick(R.id.ll_shipping_method)
    @Optional
    public void onShippingMethodClick() {
        if (type == 1 || type == 2) {
            return;
        }
        // Opening the picker needs LOGISTICINFO to be a List with at least one entry; null, any
        // other type, or an empty list only shows a toast.
        if (!(orderList.getOrder().getLOGISTICINFO() instanceof List) || ((List) orderList.getOrder().getLOGISTICINFO()).isEmpty()) {
            ToastHelper.errorWithicon(getString(R.string.toast_no_shipping_method_available));
            return;
        }
        OrderImportSelectShipMethodActivity.startInstance(this, orderList, type);

    }


    @OnClick(R.id.warehouseLayout)
    public void onChangeWarehouse() {
        if (type != 0) {
            return;
        }
        mPresenter.getWarehouse();
    }

    @Override
    public void showAllWareHouse(List<ProductStoreInventoryPojo.DataBean> list) {
        this.warehouseList = list;

        if (wareHousePickerView == null) {
            wareHousePickerView = ViewUtils.getCustomPickerView(this,
                    normalContentView,
                    (options1, options2, options3, v) -> {
                        // Guards against an index beyond the stored list. Picking the area the
                        // order already has sends no request; otherwise the change is sent by
                        // AreaId while the match is made on AreaEn.
                        if (options1 < warehouseList.size()) {
                            if (TextUtils.equals(warehouseList.get(options1).getAreaEn(), orderList.getOrder().getOrderArea())) {
                                return;
                            }
                            mPresenter.changeOrderWarehouse(orderList.getOrder().getID(), warehouseList.get(options1).getAreaId(), type);
                        }
                    }
            );
            wareHousePickerView.setPicker(warehouseList);
        }
        // Preselects the last entry whose AreaEn equals the order's area, or the first entry if
        // none matches.
        int pos = 0;
        for (int i = 0; i < warehouseList.size(); i++) {
            if (TextUtils.equals(warehouseList.get(i).getAreaEn(), orderList.getOrder().getOrderArea())) {
                pos = i;
            }
        }
        wareHousePickerView.setSelectOptions(pos);
        wareHousePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_MSG_CODE == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String msg = data.getStringExtra("msg");
                // Stores the note on the order as well as in the view, so that finish returns the
                // edited message to the caller.
                orderList.getOrder().setNOTE_ATTRIBUTES(msg);
                if (tv_message != null) {
                    tv_message.setText(msg);
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Every exit, including the early finish calls in initEventAndData, sets RESULT_OK with
        // the order serialized under "order".
        setResult(RESULT_OK, new Intent().putExtra("order", new Gson().toJson(orderList)));
        super.finish();
    }

    /**
     * Lines that are empty are skipped along with their separators. For example, name "N", address
     * "S", empty address2, city "C", province "P", zip "Z", country "CC" and phone "9" give "N \nS
     * \nC P Z CC \n9".
     */
    private String mergeAddress(OrderImportQueryOrderResponse.ResultBean.OrderList data) {
        StringBuilder address = new StringBuilder();
        address.append(TextUtils.isEmpty(data.getOrder().getCUSTOMER_NAME()) ? "" : data.getOrder().getCUSTOMER_NAME() + " \n");
        address.append(TextUtils.isEmpty(data.getOrder().getSHIPPING_ADDRESS()) ? "" : data.getOrder().getSHIPPING_ADDRESS() + " \n");
        address.append(TextUtils.isEmpty(data.getOrder().getShippingAddress2()) ? "" : data.getOrder().getShippingAddress2() + " \n");

        address.append(TextUtils.isEmpty(data.getOrder().getCITY()) ? "" : data.getOrder().getCITY() + " ");
        address.append(TextUtils.isEmpty(data.getOrder().getPROVINCE()) ? "" : data.getOrder().getPROVINCE() + " ");
        address.append(TextUtils.isEmpty(data.getOrder().getZIP()) ? "" : data.getOrder().getZIP() + " ");
        address.append(TextUtils.isEmpty(data.getOrder().getCOUNTRY_CODE()) ? "" : data.getOrder().getCOUNTRY_CODE() + " \n");
        address.append(!TextUtils.isEmpty(data.getOrder().getPHONE()) ? data.getOrder().getPHONE() : "");
        return address.toString();

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderImportChangedEvent event) {
        // Only the first order with the same ID is applied. Its order and product replace this
        // one's before a re-render, and an event with no match changes nothing.
        for (OrderImportQueryOrderResponse.ResultBean.OrderList orderBean : event.resultBean.getOrdersList()) {

            if (!TextUtils.equals(orderBean.getOrder().getID(), orderList.getOrder().getID())) {
                continue;
            }
            orderList.setOrder(orderBean.getOrder());
            orderList.setProduct(orderBean.getProduct());
            initView();
            break;
        }
    }

    public static void startInstance(Activity activity, int requestCode, OrderImportQueryOrderResponse.ResultBean.OrderList orderList, int type) {
        startInstance(activity, requestCode, orderList, type, false);
    }

    /**
     * The order travels as a JSON string, so the screen works on its own copy; changes reach the
     * caller only through the result Intent.
     */
    public static void startInstance(Activity activity, int requestCode, OrderImportQueryOrderResponse.ResultBean.OrderList orderList, int type, boolean needCheck) {
        activity.startActivityForResult(new Intent(activity, OrderImportDetailActivity.class)
                .putExtra("needCheck", needCheck)
                .putExtra("type", type)
                .putExtra("order", new Gson().toJson(orderList)), requestCode);
    }
}
