/*
 * Confirms an order for the checked shopping-cart products before payment, in one of two modes
 * picked by an intent extra: type 0 ships to a user address with a chosen shipping method, and
 * type 1 keeps the goods in a chosen warehouse. The presenter loads the cart, addresses, shipping
 * methods and warehouses and returns them through the show callbacks. Those callbacks store the
 * results in fields and redraw through updateShippingTo or updateWarehouse. The pay button checks
 * the current selections and asks the presenter to create the order. On success the payment screen
 * opens, a change event is posted and this screen finishes.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderZFAddressAdapt;
import com.cj.dropshipping.dataCore.adapter.OrderZFConfirmAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderZFChangedEvent;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCreateResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShippingMethodResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.chat.ListMainChatActivity;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.cj.dropshipping.general.dialog.NormalRemindHTMLDialog;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFConfirmContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFConfirmAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter answers through showData, showAddress, showWarehouse, showLogistics, showTips and
 * onCreateOrderSucceed, and this class keeps every user selection in fields between those
 * callbacks.
 */
public class OrderZFConfirmActivity extends BaseWithErrorViewActivity<OrderZFConfirmAppPresenter> implements OrderZFConfirmContract.View {

    /**
     * Result code for the address screen, opened in both its add and select modes;
     * onActivityResult uses it to load the returned address and then refresh the address list.
     */
    private static final int REQUEST_CODE_ADDRESS                    = 4487;
    /**
     * Results for this code are taken in onActivityResult and ignored rather than passed to the
     * superclass.
     */
    private static final int REQUEST_CODE_KEEP_IN_CJ                = 4488;


    /**
     * Both option pickers use this view as their decor view, so they are drawn inside this screen.
     */
    @BindView(R.id.ll_root)
    ViewGroup                                   ll_root                             ;
    /**
     * Laid out again after a shipping-method pick, because the hint line under the method can
     * appear or disappear.
     */
    @BindView(R.id.normalContentView)
    View normalContentView;

    @BindView(R.id.recyclerView)                                RecyclerView        recyclerView                    ;
    @BindView(R.id.cv_pay)                                      CardView            cv_pay                          ;

    @BindView(R.id.tv_add_new_address)                          TextView            tv_add_new_address              ;
    @BindView(R.id.tv__please_select_address)                   TextView            tv__please_select_address       ;
    @BindView(R.id.tv_address)                                  TextView            tv_address                      ;

    /**
     * Shown only in type 0; changePurchaseOrInventory makes exactly one of the two sections
     * visible.
     */
    @BindView(R.id.llay_purchase)                               LinearLayout        llay_purchase                   ;

    @BindView(R.id.llay_inventory)                              LinearLayout llay_inventory                  ;

    @BindView(R.id.tv_select_warehouse)                         TextView            tv_select_warehouse             ;
    @BindView(R.id.tv_warehouse_hint)                           TextView            tv_warehouse_hint               ;

    @BindView(R.id.ll_address)                                  View                ll_address                      ;
    @BindView(R.id.tv_shipping_Method)                          TextView            tv_shipping_Method                           ;
    @BindView(R.id.tv_shipping_Method_hint)                     TextView            tv_shipping_Method_hint                      ;

    @BindView(R.id.tv_shipping_cost)                            TextView            tv_shipping_cost                ;
    @BindView(R.id.tv_confirm_grand_total)                      TextView            tv_confirm_grand_total          ;

    /**
     * Holds only the checked cart products after showData. The same list is passed to the
     * presenter for logistics and order creation, and to the address screen.
     */
    private OrderZFConfirmAdapt mAdapter                              ;

    /**
     * 0 purchase (shipping address), 1 inventory (warehouse)
     */
    private int                 type                                ;

    /**
     * Null means the addresses have not loaded yet, and onshippingToChecked then requests them. An
     * empty list means the user has no address, and the screens then ask them to add one.
     */
    private List<OrderZFUserAddressResponse.ResultBean>     addresses                           ;
    private OrderZFUserAddressResponse.ResultBean           selectedAddress                     ;

    /**
     * Null means no methods have been fetched for the current address; it is reset to null
     * whenever a new address comes back from the address screen.
     */
    private List<OrderZFShippingMethodResponse.LogisticListBean> shippingMethods                        ;
    /**
     * When this is non-null it is an element of shippingMethods, because showLogistics swaps it
     * for the matching new bean or null. The picker's indexOf depends on that.
     */
    private OrderZFShippingMethodResponse.LogisticListBean       selectedShippingMethod                  ;

    /**
     * The list as received by showWarehouse, after entries whose storage name contains Shenzhen
     * are removed.
     */
    private List<OrderZFConfirmAppPresenter.StorageItem>    wareHouses                          ;
    private OrderZFConfirmAppPresenter.StorageItem                 selectedWareHouse              ;

    /**
     * Click subscriptions throttled to one event per second. initView creates each one once and
     * onDetachedFromWindow disposes them.
     */
    private Disposable                                      toNewDisposable;
    private Disposable                                      selectDisposable;
    private Disposable addressDisposable;

    /**
     * Set by showLogistics when the method list is null or empty and cleared when the address
     * changes; updateShippingTo uses it to choose the method label and to show the chat hint.
     */
    private boolean                                     noShipingMethod                     = false;  // has_address, no_shipping_method




    /**
     * The order of steps matters: type must be read before initView, because
     * changePurchaseOrInventory branches on it, and the adapter must exist first, because initView
     * binds it and onshippingToChecked reads its data.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        type = getIntent().getIntExtra(START_ACTIVITY_INTENT, 0);

        //--recyclerView--//
        mAdapter = new OrderZFConfirmAdapt(new ArrayList<>());
        initView();
        // The cart comes back through showData.
        mPresenter.getData();
        // The subscriber is sticky, so a PaySuccEvent that is already posted is delivered right
        // after registration and closes the screen at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // Retry from the error view reloads only the cart; addresses and logistics follow from the
        // callbacks.
        mPresenter.getData();
    }

    private void initView() {
        setTitle(getString(R.string.label_order_confirmation));
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin(
                this,
                0,
                R.drawable.list_divider_white_1);
        // No divider is drawn after the last product row.
        decoration.setDrawLast(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        mAdapter.bindToRecyclerView(recyclerView);

        //show chat
        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.ic_order_zf_confirm_agent);
        String text = getString(R.string.label_there_are_no_shipping_methods_available_please_contact_your_agent_for_help);
        SpannableString spannableString = new SpannableString(text);
        // The icon replaces the last character of the string, so the final character of that
        // resource only holds a place. For example, a 40-character text gets the span over index
        // 39 to 40.
        spannableString.setSpan(imageSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_shipping_Method_hint.setText(spannableString);





        // In type 0 this starts the address load; in type 1 it only redraws the warehouse hint.
        changePurchaseOrInventory();

        // The null checks stop duplicate subscriptions if initView runs again.
        if (toNewDisposable == null) {
            toNewDisposable = RxView.clicks(tv_add_new_address)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onshippingToNewClick());
        }
        if (selectDisposable == null) {
            // The select prompt and the shown address both open the address screen in select mode,
            // while the add label opens it in add mode.
            selectDisposable = RxView.clicks(tv__please_select_address)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onshippingToClick());
        }

        if (addressDisposable == null){
            addressDisposable = RxView.clicks(tv_address)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onshippingToClick());
        }





    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each subscription is disposed only if it exists and is still active, so this is harmless
        // on repeated detach.
        if (toNewDisposable != null && !toNewDisposable.isDisposed()){
            toNewDisposable.dispose();
        }
        if (selectDisposable != null && !selectDisposable.isDisposed()){
            selectDisposable.dispose();
        }
        if (addressDisposable != null && !addressDisposable.isDisposed()){
            addressDisposable.dispose();
        }

    }



    private void changePurchaseOrInventory() {
        // Only 0 means purchase; any other value, including an unknown one, takes the inventory
        // branch.
        if (type == 0) {
            llay_purchase.setVisibility(View.VISIBLE);
            onshippingToChecked();
        } else {
            llay_inventory.setVisibility(View.VISIBLE);
            updateWarehouse();
        }
    }


    /**
     * Handles three states. If addresses are loaded and none is chosen, it picks the first one
     * flagged default "1" and fetches its logistics, but only when the cart has products and no
     * methods are held yet. If addresses are not loaded, it requests them, and they arrive in
     * showAddress. In every other case it only redraws.
     */
    public void onshippingToChecked() {
        if (addresses != null && selectedAddress == null) {
            for (OrderZFUserAddressResponse.ResultBean address : addresses) {
                if ("1".equals(address.getIsDefault())) {
                    selectedAddress = address;
                    updateShippingTo();
                    if (mAdapter.getData().size() > 0) {
                        if (shippingMethods == null) {
                            // Logistics depend on the zip, the country code and the product list;
                            // the answer arrives in showLogistics.
                            mPresenter.getLogistics(selectedAddress.getZip(), selectedAddress.getCountrycode(), mAdapter.getData());
                        }
                    }
                    updateShippingTo();
                    return;
                }
            }
            // No address is flagged default, so the user is left to choose one.
            updateShippingTo();
            return;
        } else if (addresses == null) {
            mPresenter.getAddress();
        }
        updateShippingTo();
    }


    @OnClick({R.id.tv_warehouse_hint})
    public void onWarehouseHintClick() {
        new NormalSingleHighlightRemindDialog(this)
                .initDialog(getString(R.string.label_order_zf_confirm_warehouse_limit_hint))
                .show();
    }


    /**
     * An address must be chosen before methods can be listed. The toast tells whether the user has
     * no addresses at all or has not picked one yet.
     */
    @OnClick({R.id.tv_shipping_Method})
    public void onShippingMethodClick() {
        if (selectedAddress == null) {
            if (addresses == null || addresses.size() == 0) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_add_new_address_first));
            } else {
                ToastHelper.errorWithicon(getString(R.string.toast_please_select_address_first));
            }
            return;
        }


        // With no methods the picker shows one placeholder row. Picking it fails the size check
        // below, which clears the selection and shows the chat hint again.
        List<String> thisShippingMethods = shippingMethods == null || shippingMethods.size() == 0 ?
                new ArrayList(Collections.singletonList(getString(R.string.label_no_shipping_method))) :
                Observable.fromIterable(shippingMethods)
                        .map(OrderZFShippingMethodResponse.LogisticListBean::getLogisticName)
                        .toList().blockingGet();

        OptionsPickerView optionsPickerView = initCustomPickerView(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index, int options2, int options3, View v) {
                if (shippingMethods != null && shippingMethods.size() > index) {
                    selectedShippingMethod = shippingMethods.get(index);
                    tv_shipping_Method.setText(selectedShippingMethod.getLogisticName());
                    tv_shipping_Method_hint.setVisibility(View.GONE);
                    // The shipping cost line now shows the chosen method's price in place of the
                    // zero that updateMoney writes.
                    tv_shipping_cost.setText(getString(R.string.label_shipping_cost_2) + " " + getString(R.string.label_dollar) + MathUtils.formatString2DotMoneyByFloorMode(selectedShippingMethod.getPrice()));

                    // A non-blank remark takes over the hint line and overwrites the chat prompt
                    // text set in initView.
                    if (selectedShippingMethod.getRemark() != null && !TextUtils.isEmpty(selectedShippingMethod.getRemark().trim())) {
                        tv_shipping_Method_hint.setVisibility(View.VISIBLE);
                        tv_shipping_Method_hint.setText(selectedShippingMethod.getRemark());
                    } else {
                        tv_shipping_Method_hint.setVisibility(View.GONE);
                    }
                } else {
                    selectedShippingMethod = null;
                    tv_shipping_Method.setText(R.string.label_no_shipping_method);
                    tv_shipping_Method_hint.setVisibility(View.VISIBLE);
                }
                normalContentView.requestLayout();
            }
        });
        optionsPickerView.setPicker(thisShippingMethods);

        // Reopening the picker starts on the current method, found with indexOf against the held
        // list, and on row 0 if it is not found.
        int initialSelectedIndex = 0;
        if (selectedShippingMethod != null) {
            initialSelectedIndex = shippingMethods.indexOf(selectedShippingMethod);
            if (initialSelectedIndex < 0) {
                initialSelectedIndex = 0;
            }
        }
        optionsPickerView.setSelectOptions(initialSelectedIndex);
        optionsPickerView.show();


    }


    public OptionsPickerView initCustomPickerView(OnOptionsSelectListener onOptionsSelectListener) {
        return ViewUtils.getCustomPickerView(this, ll_root, onOptionsSelectListener);
    }


    /**
     * The hint opens the chat only when no methods are available; while it shows a method remark,
     * a tap does nothing.
     */
    @OnClick({R.id.tv_shipping_Method_hint})
    public void onNoMethodClick() {
        if (shippingMethods == null || shippingMethods.size() == 0) {
            ListMainChatActivity.startActivityInstance(this, null);
            return;
        }
    }


    @OnClick({R.id.tv_select_warehouse})
    public void onSelectWarehouseClick() {
        // Null means the warehouses have not arrived yet, so the tap is ignored without a message.
        if (wareHouses == null) {
            return;
        }
        if (wareHouses.size() == 0) {
            ToastHelper.errorWithicon(getString(R.string.toast_no_warehouse_found));
            return;
        }
        List<String> inventorys = Observable.fromIterable(wareHouses).map(OrderZFConfirmAppPresenter.StorageItem::getName).toList().blockingGet();
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // remind when a product has fewer than 10 items or the total count is below 100
                boolean needRemind = false;
                // Sums the item counts and stops at the first product with fewer than 10 items,
                // because the reminder is already decided then. For example, counts 50 and 60
                // total 110 with no reminder, while 50 and 40 total 90, which is under 100 and
                // triggers it.
                int totalCount = 0;
                for (OrderZFShoppingCartResponse.ResultBean.ProductListBean product : mAdapter.getData()) {
                    totalCount = (int) (totalCount + product.getItemcount());
                    if (product.getItemcount() < 10L) {
                        needRemind = true;
                        break;
                    }
                }
                if (totalCount < 100) {
                    needRemind = true;
                }
                // Names containing "Germany" (the check is case-sensitive) are refused with a
                // toast, and the current selection stays unchanged.
                if (wareHouses.get(options1).getName().contains("Germany")) {
                    ToastHelper.normal(getString(R.string.toast_germany_is_unavailable_currently));
                    return;
                }
                // Warehouses whose names do not match isChinaWarehouse get a dialog for small
                // orders, and confirming it closes this whole screen. Warehouses that match accept
                // any quantity.
                if (!isChinaWarehouse(wareHouses.get(options1).getName()) && needRemind){
                    new NormalRemindDialog(OrderZFConfirmActivity.this)
                            .initDialog(getString(!wareHouses.get(options1).getName().contains("Germany") ? R.string.label_order_zf_confirm_warehouse_limit_not_fit : R.string.label_order_zf_confirm_germany_warehouse_limit_not_fit))
                            .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                @Override
                                public void onConfirmClick() {
                                    finish();
                                }
                            })
                            .show();

                }else {

                    // The selection is stored only when no reminder dialog is shown.
                    tv_select_warehouse.setText(inventorys.get(options1));
                    selectedWareHouse = wareHouses.get(options1);
                }

                // Runs whenever a pick is not refused, so the hint always matches the current
                // selection.
                updateWarehouse();
            }
        })
                .setTitleText("")
                .setDividerColor(ContextCompat.getColor(this, R.color.lineColorLight))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_label_black))
                .setCancelText(getResources().getString(R.string.label_cancel))
                .setSubmitText(getResources().getString(R.string.label_confirm))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.color_white))
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_label_orange7))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_label_gray))
                .setContentTextSize(21)
                .setTypeface(Typeface.DEFAULT)
                .setBgColor(ContextCompat.getColor(this, R.color.color_white))
                .setDecorView(ll_root)
                .build();
        optionsPickerView.setPicker(inventorys);
        // All-caps is turned off so the button labels show exactly as the string resources give
        // them.
        Button btnCancel = (Button) optionsPickerView.findViewById(R.id.btnCancel);
        btnCancel.setAllCaps(false);
        Button btnSubmit = (Button) optionsPickerView.findViewById(R.id.btnSubmit);
        btnSubmit.setAllCaps(false);
        // The picker opens on the current warehouse, or on row 0 if it is no longer in the list.
        int initialSelectedIndex = 0;
        if (selectedWareHouse != null) {
            initialSelectedIndex = wareHouses.indexOf(selectedWareHouse);
            if (initialSelectedIndex < 0) {
                initialSelectedIndex = 0;
            }
        }
        optionsPickerView.setSelectOptions(initialSelectedIndex);
        optionsPickerView.show();

    }

    /**
     * Lowercases the name first and accepts four city names, each written with or without a space,
     * so "Yi Wu" and "YIWU" both match.
     */
    private boolean isChinaWarehouse(String name){
        name = name.toLowerCase();
        return name.contains("shenzhen") || name.contains("dongguan") || name.contains("yiwu") || name.contains("jinhua") || name.contains("shen zhen") || name.contains("dong guan") || name.contains("yi wu") || name.contains("jin hua");
    }


    public void onshippingToNewClick() {
        // The true flag opens the address screen in add mode, and the cart products go along with
        // it.
        OrderZFAddressActivity.startInstance(this, REQUEST_CODE_ADDRESS, mAdapter.getData(), true);
    }


    public void onshippingToClick() {
        OrderZFAddressActivity.startInstance(this, REQUEST_CODE_ADDRESS, mAdapter.getData(), false);
    }





    /**
     * Type 1 needs a warehouse, and type 0 needs both an address and a shipping method; any other
     * type does nothing.
     */
    @OnClick(R.id.cv_pay)
    public void onPayClick() {
        if (1 == type) {
            if (selectedWareHouse == null) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_select_a_warehouse));
                return;
            }
            // The outcome comes back through onCreateOrderSucceed, or through showTips when the
            // presenter wants a confirmation first.
            mPresenter.createOrder(mAdapter.getData(), selectedWareHouse.getId());
        } else if (type == 0) {
            if (selectedAddress == null) {
                if (addresses == null || addresses.size() == 0) {
                    ToastHelper.errorWithicon(getString(R.string.toast_please_add_new_address_first));
                } else {
                    ToastHelper.errorWithicon(getString(R.string.toast_please_select_address_first));
                }
                return;
            }
            if (selectedShippingMethod == null) {
                ToastHelper.errorWithicon(getString(R.string.toast_please_select_the_shipping_method));
                return;
            }
            // The shipping method is sent by its logistic name, not by an id.
            mPresenter.createOrder(mAdapter.getData(), selectedAddress.getID(), selectedShippingMethod.getLogisticName());
        }
    }


    /**
     * Delivered on the main thread, including a sticky event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccEvent paySuccEvent) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // The methods are cleared before the new fetch so that none from the previous
                // address can be picked while the request runs.
                shippingMethods = null;
                selectedShippingMethod = null;
                tv_shipping_Method.setText(R.string.label_shipping_method_3);
                tv_shipping_Method_hint.setVisibility(View.GONE);
                try {
                    // The address comes back as JSON under "address"; a null intent or bad JSON
                    // throws and is caught, and the address stays cleared of methods.
                    selectedAddress = new Gson().fromJson(data.getStringExtra("address"), OrderZFUserAddressResponse.ResultBean.class);
                    updateShippingTo();
                    mPresenter.getLogistics(selectedAddress.getZip(), selectedAddress.getCountrycode(), mAdapter.getData());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Runs for every result code, since the user may have edited or deleted addresses;
            // showAddress then matches the selection by ID.
            mPresenter.getAddressSilently();
        } else if (requestCode == REQUEST_CODE_KEEP_IN_CJ) {

        } else {
            // All request codes other than these two go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showData(OrderZFShoppingCartResponse response) {
        // With no cart or product list, the adapter is emptied and the totals are left as they
        // were.
        if (response.getShoppingCart() == null || response.getShoppingCart().getProductList() == null) {
            mAdapter.setNewData(new ArrayList<>());
        } else {
            // Only products marked checked are kept for this order.
            mAdapter.setNewData(
                    Observable.fromIterable(response.getShoppingCart().getProductList()).filter(OrderZFShoppingCartResponse.ResultBean.ProductListBean::isChecked).toList().blockingGet());
        }
        if (response.getShoppingCart() != null) {
            updateMoney();
        }

        // A new product list can change the available methods, so logistics are fetched again for
        // the chosen address.
        if (selectedAddress != null) {
            mPresenter.getLogistics(selectedAddress.getZip(), selectedAddress.getCountrycode(), mAdapter.getData());
        }

    }

    /**
     * Rematches the selection against the fresh list. If the chosen ID is still present, that
     * fresh bean takes its place and the method stays chosen. If the ID is gone, the address and
     * method data are all cleared. With no selection, the first default address is chosen.
     */
    @Override
    public void showAddress(List<OrderZFUserAddressResponse.ResultBean> addresses) {
        this.addresses = addresses;
        if (this.selectedAddress != null) {
            // with the latest address info
            boolean notEmualyId = true;
            for (OrderZFUserAddressResponse.ResultBean resultBean : this.addresses) {
                if (TextUtils.equals(resultBean.getID(), selectedAddress.getID())) {
                    notEmualyId = false;
                    selectedAddress = resultBean;
                    break;
                }
            }
            if (notEmualyId) {
                hideLoading();
                selectedAddress = null;
                selectedShippingMethod = null;
                noShipingMethod = false;
                shippingMethods = null;
            }
        } else {
            noShipingMethod = false;
            // When a default address and products exist, the loading indicator is left on for the
            // logistics request instead of being hidden here.
            boolean isNeedClearLoadin = true;
            if (this.addresses != null) {
                for (OrderZFUserAddressResponse.ResultBean resultBean : this.addresses) {
                    if ("1".equals(resultBean.getIsDefault())) {
                        selectedAddress = resultBean;
                        if (mAdapter.getData().size() > 0) {
                            isNeedClearLoadin = false;
                            mPresenter.getLogistics(selectedAddress.getZip(), selectedAddress.getCountrycode(), mAdapter.getData());
                        }
                        break;
                    }
                }
            }
            if (isNeedClearLoadin) {
                hideLoading();
            }

        }
        updateShippingTo();
    }

    @Override
    public void showWarehouse(List<OrderZFConfirmAppPresenter.StorageItem> wareHouses) {
        // Entries are removed through the iterator, which avoids ConcurrentModificationException,
        // and the passed list itself is changed.
        Iterator<OrderZFConfirmAppPresenter.StorageItem> iterator = wareHouses.iterator();
        while (iterator.hasNext()) {
            OrderZFConfirmAppPresenter.StorageItem warehouse = iterator.next();
            if (warehouse.getStorageName().toLowerCase().contains("shenzhen") || warehouse.getStorageName().toLowerCase().contains("shen zhen")) {
                iterator.remove();
            }
        }
        this.wareHouses = wareHouses;
        Logger.e(new Gson().toJson(wareHouses));
        // Applies the hint for any warehouse already chosen before this list arrived.
        updateWarehouse();
    }

    @Override
    public void showLogistics(List<OrderZFShippingMethodResponse.LogisticListBean> shippingMethods) {
        this.shippingMethods = shippingMethods;
        // A chosen method survives a refresh only if a method with the same logistic name is still
        // offered. The new bean replaces it so that its price, its remark and the indexOf lookup
        // in the picker all use current data.
        if (selectedShippingMethod != null) {
            OrderZFShippingMethodResponse.LogisticListBean stillOffered = null;
            if (shippingMethods != null) {
                for (OrderZFShippingMethodResponse.LogisticListBean method : shippingMethods) {
                    if (TextUtils.equals(method.getLogisticName(), selectedShippingMethod.getLogisticName())) {
                        stillOffered = method;
                        break;
                    }
                }
            }
            selectedShippingMethod = stillOffered;
        }
        if (this.shippingMethods == null || this.shippingMethods.size() == 0) {
            noShipingMethod = true;
        } else {
            noShipingMethod = false;
        }

        updateShippingTo();
        // Selects a default address if none is chosen yet; otherwise it only redraws.
        onshippingToChecked();
    }

    @Override
    public void onCreateOrderSucceed(OrderZFCreateResponse orderResponse, OrderZFDetailResponse orderDetailResponse) {
        // At least one order must be in the detail, because the shipping and total amounts are
        // read from the first one.
        if (orderDetailResponse == null || orderDetailResponse.getOrder() == null || orderDetailResponse.getOrder().size() == 0) {
            ToastHelper.errorWithicon(getString(R.string.toast_data_incorrect));
            return;
        }
        OrderPayInfo orderPayInfo = new OrderPayInfo();
        orderPayInfo.setOrderType("ORDER_PAY_TYPE_DIRECT");
        orderPayInfo.setOrderNo(orderResponse.getOrderId());
        try {
            // An unparseable price is logged and the actual amount is left unset, while the
            // payment screen still opens.
            orderPayInfo.setActual(Double.parseDouble(orderResponse.getPrice()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // One order is created per confirmation, so the count of sub-orders is fixed at 1.
        orderPayInfo.setSubOrders(1);
        orderPayInfo.setShipping(orderDetailResponse.getOrder().get(0).getPOSTAGE());
        orderPayInfo.setTotal(orderDetailResponse.getOrder().get(0).getORDER_AMOUNT());
        OrderPayMainActivity.startInstanceActivity(this, orderPayInfo);
        // The payment screen starts before this screen sets its result, posts the change event and
        // finishes.
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new OrderZFChangedEvent());
        finish();
    }

    @Override
    public void showTips(String tips, String title, HashMap params) {
        new NormalRemindHTMLDialog(this)
                .initDialog(tips)
                .setTileAndContent(title, tips)
                .setClickListener(() -> {
                    // Confirming the dialog sends the presenter's own parameter map back to it, so
                    // the order is created with the same request.
                    mPresenter._createOrder(params);
                })
                .show();
    }

    /**
     * Adds up price times count for each product and skips any product whose price cannot be
     * parsed. For example, 2.50 × 4 plus 1.25 × 2 gives 12.50.
     */
    private void updateMoney() {
        double retailPrice = 0D;
        for (OrderZFShoppingCartResponse.ResultBean.ProductListBean product : mAdapter.getData()) {
            if (CommonUtils.canParseDouble(product.getTrueSellPrice())) {
                retailPrice = MathUtils.add(retailPrice, MathUtils.multiply(Double.parseDouble(product.getTrueSellPrice()), product.getItemcount()));
            }
        }
        tv_confirm_grand_total.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(retailPrice)));


        // Shipping shows as zero until a method is picked in onShippingMethodClick.
        tv_shipping_cost.setText(getString(R.string.label_shipping_cost2) + " " + getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(0D)));

    }

    /**
     * Resets the shared views and then sets them from the address state. With no addresses only
     * the add label is shown. Otherwise the select prompt or the chosen address is shown, and the
     * method label and chat hint follow noShipingMethod.
     */
    private void updateShippingTo() {
        if (selectedAddress != null) {
            tv_address.setText(OrderZFAddressAdapt.showAddress(selectedAddress));
        }
        tv_address.setVisibility(View.VISIBLE);

        tv_add_new_address.setVisibility(View.GONE);
        tv__please_select_address.setVisibility(View.GONE);
        tv_shipping_cost.setVisibility(View.VISIBLE);

        if (addresses == null || addresses.size() == 0) {
            tv_add_new_address.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
            tv_shipping_Method_hint.setVisibility(View.GONE);
        } else {
            tv_add_new_address.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);


            tv__please_select_address.setVisibility(selectedAddress == null ? View.VISIBLE : View.GONE);
            tv_address.setVisibility(selectedAddress == null ? View.GONE : View.VISIBLE);
            tv_shipping_Method.setText(noShipingMethod ? R.string.label_no_shipping_method : R.string.label_shipping_method_3);
            tv_shipping_Method_hint.setVisibility(noShipingMethod ? View.VISIBLE : View.GONE);


        }
    }

    private void updateWarehouse() {
        tv_select_warehouse.setVisibility(View.VISIBLE);
        tv_warehouse_hint.setVisibility(View.GONE);
        // A hint appears only for a chosen Shenzhen or Yiwu warehouse, matched ignoring case and
        // with or without a space; every other choice leaves the hint hidden.
        if ((wareHouses != null && selectedWareHouse != null)) {
            if (!TextUtils.isEmpty(selectedWareHouse.getName()) && (selectedWareHouse.getName().toLowerCase().contains("shen zhen") || selectedWareHouse.getName().toLowerCase().contains("shenzhen"))) {
                tv_warehouse_hint.setText(R.string.shenzhen_warehouse_hint);
                tv_warehouse_hint.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(selectedWareHouse.getName()) && (selectedWareHouse.getName().toLowerCase().contains("yi wu") || selectedWareHouse.getName().toLowerCase().contains("yiwu"))) {
                tv_warehouse_hint.setText(R.string.yiwu_warehouse_hint);
                tv_warehouse_hint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * type is the screen type (0 purchase, 1 inventory).
     */
    public static void startInstance(Activity activity, int requestCode, int type) {
        // initEventAndData reads this extra and defaults it to 0, which is purchase mode, when it
        // is absent.
        activity.startActivityForResult(new Intent(activity, OrderZFConfirmActivity.class).putExtra(START_ACTIVITY_INTENT, type), requestCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zf_confirm;
    }
}
