/*
 * Collects a ship-to address, a warehouse and a shipping method for a list of product variants,
 * then submits them through the presenter to create an order. The goods total is summed from the
 * selected variants at start-up. Logistics quotes are fetched only once country, postcode and
 * warehouse are all set, and a change to any of them clears the current quote through
 * resetShipping. The country comes back as a sticky SelectCountryEvent from the search screen,
 * while warehouse and method come from picker views. Presenter callbacks such as
 * getLogisticsSucceed and updateSucceed write their results back into the shared fields.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LogisticsListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.activity.order.impt.OrderImportActivity;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.mvp.contract.order.createorder.CreateOrderShipToAddressContract;
import com.cj.dropshipping.general.mvp.presenter.order.createorder.CreateOrderShipToAddressPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建待支付订单-收货地址，此页面仅用于下单配置，不涉及显示、添加以及编辑地址列表的信息
 * <p>
 * 地址信息：姓名 手机号 邮编 国家 省 市 第一行 第二行
 */
public class CreateOrderShipToAddressActivity extends BaseActivity<CreateOrderShipToAddressPresenter> implements CreateOrderShipToAddressContract.View {
    /**
     * Set once an order has been created; it blocks further submissions and makes Back open the
     * import screen.
     */
    private boolean isOk;
    int type = 0;
    List<CountryBean> localCountryList;
    private EditText et_store_order_number;
    private EditText et_name;
    private EditText et_address1;
    private EditText et_address2;
    private EditText et_city;
    private EditText et_province;
    private TextView tv_country;
    private EditText et_postcode;
    private EditText et_phone;
    private TextView et_shiping_method;
    private String countryId;
    /**
     * Logistic names shown by the shipping-method picker, refilled from logisticsListBean each
     * time the picker is opened.
     */
    private List<String> method = new ArrayList<>();
    /**
     * Latest quote from the presenter; null means no usable options, either not fetched yet or
     * cleared by resetShipping.
     */
    LogisticsListBean logisticsListBean;
    private OptionsPickerView selectMethodPickerView;
    private TextView totalView;
    private TextView shipingView;
    private TextView amountView;
    private TextView contentView;
    private View dialogView;
    NormalSingleRemindDialog normalSingleHighlightRemindDialog;
    private List<ProductSkuListBean.ResultBean.VariantsBean> extra;
    private OptionsPickerView wareHousePickerView;
    private List<ProductStoreInventoryPojo.DataBean> warehouseList;
    private ProductStoreInventoryPojo.DataBean mineSelectWarehouse;
    /**
     * Index of the chosen warehouse in warehouseList, or -1 while none has been picked.
     */
    private int lastSelectWarehousePosition = -1;
    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;
    /**
     * Goods total of the selected variants without shipping; shipping is added to it only for
     * display in amountView.
     */
    private BigDecimal all = new BigDecimal("0");
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;
    @BindView(R.id.warehouseView)
    TextView warehouseView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_ship_to_address;
    }

    @Override
    protected void initEventAndData() {
        try {
            // The order arrives as JSON written by startInstance; a parse failure shows a toast
            // and finishes before the views and EventBus are set up.
            orderList = new Gson().fromJson(getIntent().getStringExtra("order"), OrderImportQueryOrderResponse.ResultBean.OrderList.class);
            type = getIntent().getIntExtra("type", -1);
        }catch (Exception e){
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }
        // Bundled country list read from assets and parsed with Gson.
        String countryList = CommonUtils.getAssetsString(this, "country/country.json");
        localCountryList =
                new Gson().fromJson(countryList, new TypeToken<List<CountryBean>>() {
                }.getType());
        // Variants passed by the caller; this may be null or empty, which the listIsEmpty checks
        // below handle.
        extra = getIntent().getParcelableArrayListExtra(OrderListActivity.START_ACTIVITY_INTENT);
        initView();
        // Registering after initView means a pending sticky country event is delivered with
        // tv_country already bound.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setNormalTitle(getString(R.string.title_ship_to_address_below));
        tv_country = findViewById(R.id.tv_country);
        tv_country.setOnClickListener(v -> {
            // The tag passed here is matched in Event, so only country picks made for this screen
            // are applied.
            startActivity(new Intent(this, CountrySearchActivity.class).putExtra(START_ACTIVITY_INTENT, "AIM_SHIPPING_INFO_ACTIVITY"));
        });
        et_store_order_number = findViewById(R.id.et_store_order_number);
        et_address1 = findViewById(R.id.et_address1);
        et_address2 = findViewById(R.id.et_address2);
        et_province = findViewById(R.id.et_province);
        et_city = findViewById(R.id.et_city);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_postcode = findViewById(R.id.et_postcode);
        et_shiping_method = findViewById(R.id.et_shiping_method);
        this.totalView = findViewById(R.id.totalView);
        this.shipingView = findViewById(R.id.ShipingCostView);
        this.amountView = findViewById(R.id.amountView);
        findViewById(R.id.btn_manage_cart_confirm).setOnClickListener(v -> {
            createOrder();
        });
        findViewById(R.id.titleView).setOnClickListener(v -> CreateOrderModifyActivity.startInstance(this));
        // A variant counts only when isSelected is "1", and nowPrice is used unless it is 0. For
        // example, price 3.456 with nowPrice 0 and num 2 adds 6.912, which is shown floored to two
        // places as 6.91.
        if (!CommonUtils.listIsEmpty(extra)) {
            all = new BigDecimal("0");
            for (ProductSkuListBean.ResultBean.VariantsBean variantsBean : extra) {
                if ("1".equals(variantsBean.getIsSelected())) {
                    if (variantsBean.getNowPrice() == 0) {
                        all = all.add(BigDecimal.valueOf(variantsBean.getPrice()).multiply(BigDecimal.valueOf(variantsBean.getNum())));
                    } else {
                        all = all.add(BigDecimal.valueOf(variantsBean.getNowPrice()).multiply(BigDecimal.valueOf(variantsBean.getNum())));
                    }
                }
            }
            totalView.setText(getString(R.string.money_how, all.setScale(2, RoundingMode.FLOOR).toString()));
            amountView.setText(getString(R.string.money_how, all.setScale(2, RoundingMode.FLOOR).toString()));
        }
        // Leaving the postcode field fetches logistics, but only when a country and a warehouse
        // are already chosen.
        et_postcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String postCode = et_postcode.getText().toString().trim();
                    if (postCode.length() > 0 && countryId != null && mineSelectWarehouse != null) {
                        mPresenter.getLogistics(extra, countryId, postCode, mineSelectWarehouse);
                    }
                }
            }
        });
        et_postcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any postcode edit after a quote has loaded drops it; because resetShipping nulls
            // logisticsListBean, later keystrokes return early until a new quote arrives.
            @Override
            public void afterTextChanged(Editable s) {
                if (logisticsListBean == null) {
                    return;
                }
                resetShipping();
            }
        });
        contentView = findViewById(R.id.contentView);
        // Confirm button of the success overlay shown by updateSucceed.
        findViewById(R.id.confirmView).setOnClickListener(v -> {
            startActivity(new Intent(this, OrderImportActivity.class));
            finish();
        });
        dialogView = findViewById(R.id.dialogView);
        dialogView.setClickable(true);
    }

    @OnClick(R.id.et_shiping_method)
    public void openShippingMethod() {
        // Moving focus to totalView takes it away from the postcode field, which fires that
        // field's focus listener and may start a logistics fetch.
        CommonUtils.hideInput(findViewById(R.id.contentAllView));
        if (et_postcode.isFocusable()) {
            totalView.setFocusable(true);
            totalView.setFocusableInTouchMode(true);
            totalView.requestFocus();
        }
        // Checks run in order and stop at the first failure, each with its own toast; with no
        // variants the method returns silently.
        if (CommonUtils.listIsEmpty(extra)) {
            return;
        }
        if (mineSelectWarehouse == null) {
            ToastHelper.errorWithicon(getString(R.string.toast_please_select_a_warehouse));
            return;
        }
        if (tv_country.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_select_country));
            return;
        }
        if (et_postcode.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_postcode));
            return;
        }
        // Only a quote already stored by getLogisticsSucceed is used here; this method requests
        // none.
        if (logisticsListBean == null || logisticsListBean.getResult() == null) {
            ToastHelper.successWithicon(getString(R.string.label_shipping_method_error));
            return;
        }
        if (mineSelectWarehouse == null) {
            ToastHelper.successWithicon(getString(R.string.toast_please_select_a_warehouse));
            return;
        }
        if (CommonUtils.listIsEmpty(logisticsListBean.getResult().getLogistics())) {
            ToastHelper.errorWithicon(getString(R.string.label_the_selected_country_and_postcode_does_not_match_or_no_shipping_method_to_the_country));
            return;
        }
        // method is refilled in place, and the picker is built once, on first open, then reused.
        method.clear();
        for (LogisticsListBean.ResultBean.LogisticsBean logisticsBean : logisticsListBean.getResult().getLogistics()) {
            method.add(logisticsBean.getLogisticName());
        }
        if (selectMethodPickerView == null) {
            selectMethodPickerView = ViewUtils.getCustomPickerView(this, linearLayout, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The index is checked against the quote held at selection time. The amount is
                    // all plus the method price, floored: all 6.912 plus price 4.5 gives 11.412,
                    // shown as 11.41.
                    if (options1 < logisticsListBean.getResult().getLogistics().size()) {
                        et_shiping_method.setText(logisticsListBean.getResult().getLogistics().get(options1).getLogisticName());
                        shipingView.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(logisticsListBean.getResult().getLogistics().get(options1).getPrice())));
                        BigDecimal bigDecimal = all.add(BigDecimal.valueOf(logisticsListBean.getResult().getLogistics().get(options1).getPrice()));
                        amountView.setText(getString(R.string.money_how, bigDecimal.setScale(2, RoundingMode.FLOOR).toString()));
                        // The check mark shows that a method is set; resetShipping removes it.
                        et_shiping_method.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_check_box_select, 0);
                    }

                }
            });
            selectMethodPickerView.setPicker(method);
        }
        selectMethodPickerView.show();
    }

    private void createOrder() {
        // After a successful order, every further tap is ignored.
        if (isOk) {
            return;
        }

        String storeOrderNumber = et_store_order_number.getText().toString().trim();
        if (storeOrderNumber.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_store_order_number));
            return;
        }

        String name = et_name.getText().toString().trim();
        if (name.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_name));
            return;
        }

        String address1 = et_address1.getText().toString().trim();
        if (address1.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_address1));
            return;
        }

        String city = et_city.getText().toString().trim();
        if (city.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_city));
            return;
        }
        String province = et_province.getText().toString().trim();
        if (province.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_province));
            return;
        }

        // The country is checked by its visible name, while countryId is sent as set by Event.
        if (tv_country.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_select_country));
            return;
        }
        String postCode = et_postcode.getText().toString().trim();
        if (postCode.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_postcode));
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_phone));
            return;
        }

        String shipingMethod = et_shiping_method.getText().toString().trim();
        if (shipingMethod.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_select_shiping_method));
            return;
        }

        String address2 = et_address2.getText().toString().trim();
        // The result comes back through updateSucceed or updateFailed.
        mPresenter.update(extra, storeOrderNumber, shipingMethod, address1, address2, postCode, name, city, province, countryId, phone);
    }

    @Override
    public void updateSucceed() {
        // Counts num over the selected variants only. "item" is used for 0 or 1
        // and "items" otherwise.
        int count = 0;
        for (ProductSkuListBean.ResultBean.VariantsBean variantsBean : extra) {
            if ("1".equals(variantsBean.getIsSelected())) {
                count += variantsBean.getNum();
            }
        }
        String unit = "items";
        if (count <= 1) {
            unit = "item";
        }
        // From here on, Back and the overlay's confirm button both open OrderImportActivity.
        isOk = true;
        dialogView.setVisibility(View.VISIBLE);
        // Amount and shipping are copied from the text already shown, so the message matches what
        // the user saw.
        contentView.setText(String.format(getString(R.string.dialog_your_order_generated_successfully_in_total), String.valueOf(count), unit, amountView.getText().toString().trim(), shipingView.getText().toString().trim()));
    }

    @Override
    public void updateFailed() {
        // The dialog is built once and reused; its confirm handler is empty.
        if (normalSingleHighlightRemindDialog == null) {
            normalSingleHighlightRemindDialog = new NormalSingleRemindDialog(this).initDialog(getString(R.string.dialog_order_creation_failed)).setClickListener(new NormalSingleRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                }

            });
        }
        normalSingleHighlightRemindDialog.show();
    }

    @Override
    public void getLogisticsSucceed(LogisticsListBean logisticsListBean) {
        // A result missing its result or logistics list is ignored, which leaves the current value
        // in place (null after a reset).
        if (logisticsListBean != null && logisticsListBean.getResult() != null && logisticsListBean.getResult().getLogistics() != null) {
            this.logisticsListBean = logisticsListBean;
        }
    }

    @OnClick(R.id.warehouseView)
    public void onSelectWareHouse() {
        mPresenter.getWareHorseList();
    }

    @Override
    public void showWareHouseList(List<ProductStoreInventoryPojo.DataBean> dataBeans) {
        // The picker's listener reads this field at pick time, so the bounds check uses the list
        // from the latest call.
        this.warehouseList = dataBeans;
        if (wareHousePickerView == null) {
            wareHousePickerView = ViewUtils.getCustomPickerView(this, linearLayout, (options1, option2, options3, v) -> {
                if (options1 < warehouseList.size()) {
                    // Picking the same warehouse again does nothing and keeps the quote; a new
                    // warehouse clears the quote and refetches when postcode and country are set.
                    if (lastSelectWarehousePosition == options1) {
                        return;
                    }
                    lastSelectWarehousePosition = options1;
                    mineSelectWarehouse = warehouseList.get(lastSelectWarehousePosition);
                    resetShipping();
                    setNoneTextLabel(warehouseView, mineSelectWarehouse.getAreaEn());
                    String postCode = et_postcode.getText().toString().trim();
                    if (postCode.length() > 0 && countryId != null && mineSelectWarehouse != null) {
                        mPresenter.getLogistics(extra, countryId, postCode, mineSelectWarehouse);
                    }
                }
            });
            wareHousePickerView.setPicker(warehouseList);
        }
        // Preselects the last chosen row when the picker opens again.
        wareHousePickerView.setSelectOptions(lastSelectWarehousePosition);
        wareHousePickerView.show();
    }

    public static void startInstance(Activity activity,
                                     int type,
                                     OrderImportQueryOrderResponse.ResultBean.OrderList order) {
        // The order is stored as JSON under "order" and read back by initEventAndData; no variant
        // list is added here.
        activity.startActivity(new Intent(activity, CreateOrderShipToAddressActivity.class)
                .putExtra("type", type)
                .putExtra("order", new Gson().toJson(order))
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(SelectCountryEvent selectCountryEvent) {
        if ("AIM_SHIPPING_INFO_ACTIVITY".equals(selectCountryEvent.getAim())) {
            // The event is sticky, so it is removed once handled; otherwise it would be delivered
            // again to any later registration.
            EventBus.getDefault().removeStickyEvent(selectCountryEvent);
            String nameEn = selectCountryEvent.getCountry().getNameEn();
            tv_country.setText(nameEn);
            if (tv_country.getText().length() > 0) {
                tv_country.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_check_box_select, 0);
            }
            // countryId is what the presenter receives, while the shown name serves only for
            // display and validation.
            countryId = selectCountryEvent.getCountry().getId();

            // The old options, cost, amount and method are reset before refetching with the new
            // country, so a quote for the previous country cannot be picked.
            resetShipping();
            if (et_postcode.getText().toString().trim().length() > 0 && mineSelectWarehouse != null) {
                mPresenter.getLogistics(extra, selectCountryEvent.getCountry().getId(), et_postcode.getText().toString().trim(), mineSelectWarehouse);
            }
        }
    }

    /**
     * Drops the loaded shipping options and resets shipping cost, amount and chosen method.
     */
    private void resetShipping() {
        logisticsListBean = null;
        // Shipping shows as the dollar label plus "0", and the amount falls back to the goods
        // total.
        shipingView.setText(getString(R.string.label_dollar) + "0");
        amountView.setText(getString(R.string.money_how, all.setScale(2, RoundingMode.FLOOR).toString()));
        et_shiping_method.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        et_shiping_method.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // After success, Back returns to the import screen rather than the previous one;
            // either way the key is consumed.
            if (isOk) {
                startActivity(new Intent(this, OrderImportActivity.class));
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
