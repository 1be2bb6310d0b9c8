/*
 * Collects the inputs for a shipping-cost estimate (sales platform, ship-from country or local
 * store location, destination country and region, product attributes, dimensions, weight, shipping
 * method, zip) and sends them to the presenter for calculation. Picker and click handlers write
 * selected indexes into int fields that point into the lists of the step-one data the presenter
 * delivers through showData. Changing the platform, ship-from country or store location clears the
 * dependent choices and asks the presenter for fresh step-one data for that platform and area. The
 * destination country comes back from a search screen as a sticky EventBus event, and attributes
 * come back through onActivityResult. Pressing count checks the inputs in a fixed order,
 * highlights and scrolls to the first missing one, or else sends all values to calc, whose reply
 * showResult turns into a toast or opens the result screen.
 */
package com.cj.dropshipping.general.activity.order.calc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderCalcAttributeAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.GetFreightStepOneResponse;
import com.cj.dropshipping.dataCore.bean.pojo.usual.GetCountryResponse;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.mvp.contract.order.calc.OrderPostageCalcContract;
import com.cj.dropshipping.general.mvp.presenter.order.calc.OrderPostageCalcAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPostageCalcActivity extends BaseWithErrorViewActivity<OrderPostageCalcAppPresenter> implements OrderPostageCalcContract.View {

    @BindView(R.id.normalContentView)
    ViewGroup normalContentView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_shop)
    ViewGroup ll_shop;
    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.storeLocateLayout)
    View storeLocateLayout;

    @BindView(R.id.storeLocateView)
    TextView storeLocateView;

    @BindView(R.id.nativeLocatedShipFromLayout)
    View nativeLocatedShipFromLayout;
    @BindView(R.id.nativeLocatedShipFromView)
    TextView nativeLocatedShipFromView;
    @BindView(R.id.shadeShippingLayoutView)
    View shadeShippingLayoutView;

    @BindView(R.id.ll_shiping_country)
    ViewGroup ll_shiping_country;
    @BindView(R.id.shippingCountryLabelView)
    TextView shippingCountryLabelView;
    @BindView(R.id.tv_shipping_country)
    TextView tv_shipping_country;

    @BindView(R.id.ll_destination_area)
    ViewGroup ll_destination_area;

    @BindView(R.id.shadeDestinationCountryView)
    View shadeDestinationCountryView;
    @BindView(R.id.noDestinationCountryLayout)
    View noDestinationCountryLayout;

    @BindView(R.id.ll_destination_country)
    ViewGroup ll_destination_country;
    @BindView(R.id.tv_destination_country)
    TextView tv_destination_country;

    @BindView(R.id.tv_destination_area)
    TextView tv_destination_area;

    @BindView(R.id.ll_attribute)
    ViewGroup ll_attribute;

    @BindView(R.id.ll_attribute_item)
    ViewGroup ll_attribute_item;

    @BindView(R.id.rv_attribute)
    RecyclerView rv_attribute;

    @BindView(R.id.ll_counter_width)
    ViewGroup ll_counter_width;

    @BindView(R.id.ll_et_width)
    ViewGroup ll_et_width;

    @BindView(R.id.ll_counter_length)
    ViewGroup ll_counter_length;

    @BindView(R.id.ll_et_length)
    ViewGroup ll_et_length;

    @BindView(R.id.ll_counter_height)
    ViewGroup ll_counter_height;

    @BindView(R.id.ll_et_height)
    ViewGroup ll_et_height;

    @BindView(R.id.ll_volume)
    ViewGroup ll_volume;

    @BindView(R.id.ll_counter_weight)
    ViewGroup ll_counter_weight;

    @BindView(R.id.ll_weight)
    ViewGroup ll_weight;

    @BindView(R.id.ll_shipping_method)
    ViewGroup ll_shipping_method;
    @BindView(R.id.tv_shipping_method)
    TextView tv_shipping_method;

    @BindView(R.id.ll_zip)
    ViewGroup ll_zip;

    @BindView(R.id.et_zip)
    EditText et_zip;

    /**
     * Holds the English names of the chosen attributes; its list is replaced from the selector
     * screen's result and trimmed when a chip is tapped.
     */
    OrderCalcAttributeAdapt orderCalcAttributeAdapt = new OrderCalcAttributeAdapt(new ArrayList<>());

    /**
     * Each of these holds an index into a list of dataBean, with -1 meaning nothing chosen:
     * shopType into getPlatFormList, shippingCountry into getShipmentList, destinationCountry into
     * getDestinationList, destinationArea into that country's regions, and shippingMethod into
     * getLogisticsList.
     */
    int shopType = -1;
    int shippingCountry = -1;
    int destinationCountry = -1;
    int destinationArea = -1;
    int shippingMethod = -1;

    /**
     * Built once, on the first tap of the store-location row that finds the native country list
     * loaded, and reused on later taps.
     */
    private OptionsPickerView storeLocatedPickerView;
    /**
     * Index into ProductCountryManager's native country list, where the last entry counts as the
     * international location. Using -99 rather than -1 for "none" keeps it from equalling size() -
     * 1 when that list is empty, so bSelectInternationLocation stays false in that state.
     */
    private int selectStoreLocatePosition = -99;

    /**
     * Filled by initNumEdit with the text fields it inflates into the counter containers; their
     * text is read as strings when calc is called.
     */
    private EditText et_width;
    private EditText et_length;
    private EditText et_height;
    private EditText et_weight;
    /**
     * Step-one data from the presenter; it stays null until the first showData, and most handlers
     * return early while it is null.
     */
    GetFreightStepOneResponse.DataBean dataBean;

    /**
     * Request code used to launch the attribute selector and to recognise its reply in
     * onActivityResult.
     */
    public static final int REQUEST_ATTRIBUTE_CODE = 4487;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_postage_calc;
    }

    /**
     * The view is prepared and the EventBus subscriber registered before the first load is
     * started, so a SelectCountryEvent can reach Event once the activity exists.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(R.string.title_shipping_cost_calculation);

        initView();
        EventBus.getDefault().register(this);
        mPresenter.getData();
    }

    /**
     * Requests the step-one data again with no platform or area, the same call made at start-up.
     */
    @Override
    public void reload() {
        mPresenter.getData();
    }

    /**
     * Sets the initial visibility of the optional rows and wires the number editors;
     * onShopTypeChangedStatus runs last so the store-location row starts hidden while no platform
     * is chosen.
     */
    private void initView() {
        rv_attribute.setLayoutManager(new FlexboxLayoutManager(this));
        rv_attribute.setAdapter(orderCalcAttributeAdapt);
        ll_attribute_item.setVisibility(View.GONE);

        nativeLocatedShipFromLayout.setVisibility(View.GONE);

        noDestinationCountryLayout.setVisibility(View.GONE);
        shadeDestinationCountryView.setVisibility(View.GONE);
        ll_destination_area.setVisibility(View.GONE);

        // Tapping an attribute chip removes it; the chip row is hidden once the last one is gone.
        orderCalcAttributeAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                orderCalcAttributeAdapt.remove(position);
                ll_attribute_item.setVisibility(orderCalcAttributeAdapt.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Each number editor clears its row's error highlight whenever its value changes, so a
        // highlight set by onCountClick disappears as soon as the user edits that field.
        et_width = initNumEdit(ll_counter_width, new InputNumChanged() {
            @Override
            public void onNumChanged(int num) {
                ll_et_width.setActivated(false);
            }
        });
        et_length = initNumEdit(ll_counter_length, new InputNumChanged() {
            @Override
            public void onNumChanged(int num) {
                ll_et_length.setActivated(false);
            }
        });
        et_height = initNumEdit(ll_counter_height, new InputNumChanged() {
            @Override
            public void onNumChanged(int num) {
                ll_et_height.setActivated(false);
            }
        });

        et_weight = initNumEdit(ll_counter_weight, new InputNumChanged() {
            @Override
            public void onNumChanged(int num) {
                ll_weight.setActivated(false);
            }
        });

        onShopTypeChangedStatus();
    }

    /**
     * Unregisters from EventBus so the destroyed activity no longer receives SelectCountryEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the ship-from code sent with getData. For a Shopee platform with a local
     * (non-international) store location chosen, it is that native country's code; otherwise it is
     * the short code of the chosen shipment country, or null when neither is set.
     */
    public String getArea() {
        if (bShopeeStore() && !bSelectInternationLocation() && selectStoreLocatePosition >= 0) {
            return ProductCountryManager.instance().getNativeCountryList().get(selectStoreLocatePosition).getCode();
        } else if (shippingCountry != -1) {
            return dataBean.getShipmentList().get(shippingCountry).getShortCode();
        } else return null;
    }

    /**
     * The platform picker lists getPlatFormList with the current shopType preselected.
     */
    @OnClick(R.id.ll_shop)
    public void onShopClick() {
        if (dataBean == null) return; // not init
        showPicker(normalContentView, new ArrayList<>(dataBean.getPlatFormList()), shopType, new PickerSelected() {
            @Override
            public void onPickerSelected(int pos) {
                // A new platform invalidates every later choice, so resetData1 clears ship-from,
                // store location and destination before the index is stored. Because both
                // shippingCountry and the store position are cleared, getArea returns null for the
                // getData request below.
                resetData1();
                shopType = pos;
                try {
                    tv_shop.setText(dataBean.getPlatFormList().get(shopType));
                    ll_shop.setActivated(false);

                    onShopTypeChangedStatus();

                    // Refetches the step-one data for the chosen platform so the shipment,
                    // destination, attribute and logistics lists match it.
                    mPresenter.getData(shopType != -1 ? dataBean.getPlatFormList().get(shopType) : null,
                            getArea());
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_shop.setText("");
                }

            }
        });
    }

    /**
     * Picks the store location used by Shopee platforms; the list is the native country list held
     * by ProductCountryManager.
     */
    @OnClick(R.id.storeLocateLayout)
    public void onSelectStoreLocate() {
        // When the native list is not loaded yet, the tap only asks the presenter to load it for
        // the current platform and returns; the picker opens on a later tap.
        if (ProductCountryManager.instance().getNativeCountryList().size() == 0) {
            mPresenter.getReceiverNativeCountry(shopType != -1 ? dataBean.getPlatFormList().get(shopType) : null);

            return;
        }

        // The picker is created and given its list only once.
        if (storeLocatedPickerView == null) {
            storeLocatedPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Out-of-range indexes and a reselection of the current location are ignored,
                    // so destination data is only cleared and refetched on a real change.
                    if (options1 >= ProductCountryManager.instance().getNativeCountryList().size() || options1 < 0) {
                        return;
                    } else if (selectStoreLocatePosition == options1) {
                        return;
                    } else {
                        // resetData2 clears destination, region and shipping method but keeps the
                        // platform; the new location then drives getArea for the refetch and
                        // updates the "ship from" label and shading.
                        resetData2();
                        selectStoreLocatePosition = options1;
                        setNoneTextLabel(storeLocateView, ProductCountryManager.instance().getNativeCountryList().get(selectStoreLocatePosition).getNameEn());

                        mPresenter.getData(shopType != -1 ? dataBean.getPlatFormList().get(shopType) : null,
                                getArea());

                        storeLocateLayout.setActivated(false);
                        onShopTypeChangedStatus();
                    }
                }
            });
            storeLocatedPickerView.setPicker(ProductCountryManager.instance().getNativeCountryList());
        }

        // The picker opens on the current location, or on the first entry while none is chosen.
        storeLocatedPickerView.setSelectOptions(selectStoreLocatePosition < 0 ? 0 : selectStoreLocatePosition);
        storeLocatedPickerView.show();
    }

    /**
     * True only when dataBean and its platform list exist, a platform is chosen and its name
     * equals "shopee" ignoring case. For example "Shopee" and "SHOPEE" both match.
     */
    private boolean bShopeeStore() {
        if (dataBean != null &&
                dataBean.getPlatFormList() != null &&
                shopType >= 0 &&
                dataBean.getPlatFormList().get(shopType) != null
        ) {
            String shop = dataBean.getPlatFormList().get(shopType).toLowerCase();
            return TextUtils.equals(shop, "shopee");
        } else {
            return false;
        }
    }

    /**
     * The last native country entry stands for the international location, which makes a Shopee
     * order use the normal ship-from country flow.
     */
    private boolean bSelectInternationLocation() {
        return selectStoreLocatePosition == ProductCountryManager.instance().getNativeCountryList().size() - 1;
    }

    /**
     * Recomputes the Shopee-specific rows. The store-location row shows only for Shopee. With a
     * local location chosen, the shipping-country row is shaded and a "we will ship from" label
     * shows the location's English name. With the international entry or any other platform, the
     * shade and label stay hidden.
     */
    private void onShopTypeChangedStatus() {
        shadeShippingLayoutView.setVisibility(View.GONE);
        nativeLocatedShipFromLayout.setVisibility(View.GONE);
        if (bShopeeStore()) {
            if (!bSelectInternationLocation()) {
                shadeShippingLayoutView.setVisibility(View.VISIBLE);
                if (selectStoreLocatePosition >= 0 && selectStoreLocatePosition < ProductCountryManager.instance().getNativeCountryList().size()) {
                    nativeLocatedShipFromLayout.setVisibility(View.VISIBLE);
                    nativeLocatedShipFromView.setText(String.format(getString(R.string.label_we_will_ship_from), ProductCountryManager.instance().getNativeCountryList().get(selectStoreLocatePosition).getNameEn()));
                }
            } else {
                nativeLocatedShipFromLayout.setVisibility(View.GONE);
            }

            // With no location chosen yet the shade is removed again, so it only appears after a
            // local location is picked.
            if (selectStoreLocatePosition < 0) {
                shadeShippingLayoutView.setVisibility(View.GONE);
            }

            storeLocateLayout.setVisibility(View.VISIBLE);
        } else {
            storeLocateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The ship-from country is chosen here only when the store location does not already fix it.
     */
    @OnClick(R.id.ll_shiping_country)
    public void onShippingCountryClick() {
        // For a Shopee platform with a local location, the ship-from country comes from that
        // location, so the row does not react.
        if (bShopeeStore() && !bSelectInternationLocation()) {
            return;
        } else if (dataBean == null) return; // not init

        if (dataBean.getShipmentList() != null) {
            // The English names of getShipmentList are collected synchronously through RxJava's
            // blockingGet, giving the picker rows in list order so the picked index maps straight
            // back to shippingCountry.
            showPicker(normalContentView, new ArrayList<>(Observable.fromIterable(dataBean.getShipmentList()).map(bean -> bean.getEnName()).toList().blockingGet()), shippingCountry, new PickerSelected() {
                @Override
                public void onPickerSelected(int pos) {
                    // A new ship-from country clears the destination, region and method choices,
                    // and the data for the new area is then refetched.
                    resetData2();

                    shippingCountry = pos;
                    try {
                        tv_shipping_country.setText(dataBean.getShipmentList().get(shippingCountry).getShortCode());
                        ll_shiping_country.setActivated(false);

                        mPresenter.getData(shopType != -1 ? dataBean.getPlatFormList().get(shopType) : null,
                                getArea());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_shipping_country.setText("");
                    }
                }
            });
        }
    }

    /**
     * Opens the country search screen with the destination list; the choice returns through Event.
     */
    @OnClick(R.id.ll_destination_country)
    public void onDestinationCountryClick() {
        if (dataBean == null) return; // not init
        // The ship-from side must be set first: a Shopee local store location, or otherwise the
        // shipment country. A toast names the missing one.
        if (bShopeeStore() && !bSelectInternationLocation()) {
            if (selectStoreLocatePosition < 0) {
                ToastHelper.normalRectBg(getString(R.string.toast_order_calc_input_shipping_located_first));
                return;
            }
        } else if (shippingCountry == -1) {
            ToastHelper.normalRectBg(getString(R.string.toast_order_calc_input_shipping_from_first));
            return;
        }

        // Nothing opens when the destination list is null or empty; showData shades the
        // destination row in that case.
        if (dataBean.getDestinationList() != null && dataBean.getDestinationList().size() > 0) {
            List<CountryBean> countryBeans = new ArrayList<>();
            for (GetFreightStepOneResponse.DataBean.CountryBean countryBean : dataBean.getDestinationList()) {
                countryBeans.add(new CountryBean(countryBean.getShortCode(), countryBean.getEnName(), countryBean.getRegions()));
            }

            // The "AIM_ORDER_POSTAGE_CALC" tag is matched in Event to recognise the reply. The
            // current destination's English name is passed when destinationCountry is a valid
            // index, else an empty string.
            CountrySearchActivity.startActivityInstance(this, "AIM_ORDER_POSTAGE_CALC", (destinationCountry >= 0 && destinationCountry < dataBean.getDestinationList().size() ? dataBean.getDestinationList().get(destinationCountry).getEnName() : ""),
                    countryBeans);
        }
    }

    /**
     * Receives the search screen's choice on the main thread. Being sticky, the event is also
     * delivered on registration, so a matching one is removed once handled to keep it from
     * reaching a later subscriber again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectCountryEvent event) {
        if ("AIM_ORDER_POSTAGE_CALC".equals(event.getAim())) {
            // Events with any other aim are left in place for their own receivers.
            EventBus.getDefault().removeStickyEvent(event);
        } else {
            return;
        }

        if (dataBean == null) return;

        // Finds the destination whose short code equals the event country's id and selects it;
        // when no entry matches, the previous selection stays.
        for (int i = 0; i < dataBean.getDestinationList().size(); i++) {
            if (TextUtils.equals(event.getCountry().getId(), dataBean.getDestinationList().get(i).getShortCode())) {
                destinationCountry = i;
                try {
                    tv_destination_country.setText(dataBean.getDestinationList().get(destinationCountry).getShortCode());
                    ll_destination_country.setActivated(false);

                    // A new country invalidates the region, which is cleared, and the region row
                    // is shown only when this country has regions.
                    tv_destination_area.setText("");
                    destinationArea = -1;
                    ll_destination_area.setActivated(false);

                    if (dataBean.getDestinationList().get(destinationCountry).getRegions() != null
                            && dataBean.getDestinationList().get(destinationCountry).getRegions().size() > 0) {
                        ll_destination_area.setVisibility(View.VISIBLE);
                    } else {
                        ll_destination_area.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_destination_country.setText("");
                }
            }
        }
    }

    /**
     * Shows the regions of the chosen destination country, asks for the country first when none is
     * chosen, and shows a no-region toast when the country has none.
     */
    @OnClick(R.id.ll_destination_area)
    public void onDestinationAreaClick() {

        if (dataBean == null) return; // not init
        else if (destinationCountry == -1) {
            ToastHelper.normalRectBg(getString(R.string.toast_order_calc_input_shipping_country_first));
        } else if (dataBean.getDestinationList().get(destinationCountry) != null &&
                dataBean.getDestinationList().get(destinationCountry).getRegions() != null
                && dataBean.getDestinationList().get(destinationCountry).getRegions().size() > 0) {
            // A picked region is stored by index into that country's region list, which
            // onCountClick reads when calling calc.
            showPicker(normalContentView, new ArrayList<>(dataBean.getDestinationList().get(destinationCountry).getRegions()), destinationArea, new PickerSelected() {
                @Override
                public void onPickerSelected(int pos) {
                    destinationArea = pos;
                    try {
                        tv_destination_area.setText(dataBean.getDestinationList().get(destinationCountry).getRegions().get(destinationArea));
                        ll_destination_area.setActivated(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_destination_area.setText("");
                    }

                }
            });
        } else {
            ToastHelper.normalRectBg(getString(R.string.label_no_region));
        }
    }

    /**
     * Opens the attribute selector with the English names of getPropetiesList as choices and the
     * current selection, expecting a reply under REQUEST_ATTRIBUTE_CODE.
     */
    @OnClick(R.id.ll_attribute)
    public void onAttributeClick() {
        if (dataBean == null) return; // not init

        OrderPostageCalcAttributeSelectorActivity.startInstance(OrderPostageCalcActivity.this, REQUEST_ATTRIBUTE_CODE, new ArrayList<>(Observable.fromIterable(dataBean.getPropetiesList()).map(bean -> bean.getEnName()).toList().blockingGet()),
                (ArrayList<String>) orderCalcAttributeAdapt.getData()
        );
    }

    /**
     * The logistics picker gets an extra "All" row at the top, so picker rows are shifted by one
     * against getLogisticsList.
     */
    @OnClick(R.id.ll_shipping_method)
    public void onShippingMethodClick() {
        if (dataBean == null) return; // not init

        // Preselecting shippingMethod + 1 maps -1 (no method) to the "All" row at index 0.
        showPicker(normalContentView, new ArrayList<>(Observable.fromIterable(dataBean.getLogisticsList()).map(bean -> bean.getEnName()).startWith("All").toList().blockingGet()), shippingMethod + 1, new PickerSelected() {
            @Override
            public void onPickerSelected(int pos) {
                // Undoes the one-row shift. Picking "All" (pos 0) gives -1, the list lookup
                // throws, and the catch shows the All label; pos 3 gives method index 2.
                shippingMethod = pos - 1;
                try {
                    tv_shipping_method.setText(dataBean.getLogisticsList().get(shippingMethod).getEnName());
                    ll_shipping_method.setActivated(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_shipping_method.setText(getString(R.string.label_All));
                }
            }
        });
    }

    /**
     * Checks the inputs in order and stops at the first gap, highlighting that row with
     * setActivated(true) and scrolling to it. For a Shopee platform with a local store the order
     * is platform, store location, destination, attributes, weight; otherwise platform, ship-from
     * country, destination, attributes, weight. Only when all are present is calc called.
     */
    @OnClick(R.id.btn_count)
    public void onCountClick() {
        if (dataBean == null) return; // not init

        // Platform is checked first because every later list depends on it.
        if (shopType == -1) {
            ll_shop.setActivated(true);
            scroll(ll_shop);
        } else if (bShopeeStore() && !bSelectInternationLocation()) {
            if (selectStoreLocatePosition < 0) {
                storeLocateLayout.setActivated(true);
                scroll(storeLocateLayout);
            } else if (destinationCountry == -1) {
                ll_destination_country.setActivated(true);
                scroll(ll_destination_country);
            } else if (countryCheck(true)) {
                if (orderCalcAttributeAdapt.getData().size() == 0) {
                    ll_attribute.setActivated(true);
                    scroll(ll_attribute);
                } else if (TextUtils.isEmpty(et_weight.getText())) {
                    ll_weight.setActivated(true);
                    scroll(ll_weight);
                } else {
                    // Turns each chosen attribute name into its key by matching the English name
                    // in getPropetiesList and appends it with a comma; names with no match add
                    // nothing.
                    StringBuilder attributeCode = new StringBuilder();
                    for (String attribute : orderCalcAttributeAdapt.getData()) {
                        for (GetFreightStepOneResponse.DataBean.PropetiesListBean propetiesListBean : dataBean.getPropetiesList()) {
                            if (TextUtils.equals(attribute, propetiesListBean.getEnName())) {
                                attributeCode.append(propetiesListBean.getKey()).append(",");
                                break;
                            }
                        }
                    }

                    // The ship-from code follows the same rule as getArea: a Shopee local location
                    // gives the native country code, otherwise the shipment country's short code.
                    String shippingCountryStr = null;
                    if (bShopeeStore() && !bSelectInternationLocation()) {
                        shippingCountryStr = ProductCountryManager.instance().getNativeCountryList().get(selectStoreLocatePosition).getCode();
                    } else {
                        shippingCountryStr = dataBean.getShipmentList().get(shippingCountry).getShortCode();
                    }

                    // Arguments are platform name, destination short code, region (null when none
                    // chosen), weight text, logistics name (null for All), attribute keys,
                    // ship-from code, a null, then length, width, height and zip text. The
                    // trailing comma is dropped, so "A,B," becomes "A,B"; an empty builder is sent
                    // as "".
                    mPresenter.calc(shopType != -1 ? dataBean.getPlatFormList().get(shopType) : null
                            , dataBean.getDestinationList().get(destinationCountry).getShortCode()
                            , (destinationArea != -1) && (dataBean.getDestinationList().get(destinationCountry) != null) ? dataBean.getDestinationList().get(destinationCountry).getRegions().get(destinationArea) : null
                            , et_weight.getText().toString(), shippingMethod != -1 ? dataBean.getLogisticsList().get(shippingMethod).getEnName() : null, attributeCode.length() > 1 ? attributeCode.substring(0, attributeCode.length() - 1) : attributeCode.toString(), shippingCountryStr, null, et_length.getText().toString(), et_width.getText().toString(), et_height.getText().toString(), et_zip.getText().toString());
                }
            }
        } else if (shippingCountry == -1) {
            // Non-Shopee flow, or Shopee with the international location: the ship-from country is
            // checked before the destination.
            ll_shiping_country.setActivated(true);
            scroll(ll_shiping_country);
        } else if (destinationCountry == -1) {
            ll_destination_country.setActivated(true);
            scroll(ll_destination_country);
        } else if (countryCheck(true)) {
            if (orderCalcAttributeAdapt.getData().size() == 0) {
                ll_attribute.setActivated(true);
                scroll(ll_attribute);
            } else if (TextUtils.isEmpty(et_weight.getText())) {
                ll_weight.setActivated(true);
                scroll(ll_weight);
            } else {
                // Same key building as the Shopee branch: each selected name is matched against
                // getPropetiesList and its key appended with a comma.
                StringBuilder attributeCode = new StringBuilder();
                for (String attribute : orderCalcAttributeAdapt.getData()) {
                    for (GetFreightStepOneResponse.DataBean.PropetiesListBean propetiesListBean : dataBean.getPropetiesList()) {
                        if (TextUtils.equals(attribute, propetiesListBean.getEnName())) {
                            attributeCode.append(propetiesListBean.getKey()).append(",");
                            break;
                        }
                    }
                }

                String shippingCountryStr = null;
                if (bShopeeStore() && !bSelectInternationLocation()) {
                    shippingCountryStr = ProductCountryManager.instance().getNativeCountryList().get(selectStoreLocatePosition).getCode();
                } else {
                    shippingCountryStr = dataBean.getShipmentList().get(shippingCountry).getShortCode();
                }

                // Same argument order as the Shopee branch: for example keys "A" and "B" send
                // "A,B", and with no method chosen the logistics argument is null.
                mPresenter.calc(shopType != -1 ? dataBean.getPlatFormList().get(shopType) : null
                        , dataBean.getDestinationList().get(destinationCountry).getShortCode()
                        , (destinationArea != -1) && (dataBean.getDestinationList().get(destinationCountry) != null) ? dataBean.getDestinationList().get(destinationCountry).getRegions().get(destinationArea) : null
                        , et_weight.getText().toString(), shippingMethod != -1 ? dataBean.getLogisticsList().get(shippingMethod).getEnName() : null, attributeCode.length() > 1 ? attributeCode.substring(0, attributeCode.length() - 1) : attributeCode.toString(), shippingCountryStr, null, et_length.getText().toString(), et_width.getText().toString(), et_height.getText().toString(), et_zip.getText().toString());
            }
        }
    }

    private void scroll(View view) {
        // Posted so positions are read after the click handling returns. topOffset and
        // bottomOffset are the view's top and bottom measured from the current scroll offset.
        scrollView.post(() -> {
            int topOffset = view.getTop() - scrollView.getScrollY();
            int bottomOffset = view.getBottom() - scrollView.getScrollY();
            // A view already fully inside the viewport is left alone. Otherwise, a view above it
            // is scrolled down by its negative top offset: top 100 at scroll 300 gives -200,
            // moving up 200 pixels. A view below it is scrolled so its bottom lines up with the
            // viewport edge: bottom 1000, scroll 0, height 800 moves 200 pixels.
            if (topOffset > 0 && bottomOffset < scrollView.getHeight()) {
            } else if (topOffset < 0) {
                scrollView.smoothScrollBy(0, topOffset);
            } else if (bottomOffset > scrollView.getHeight()) {
                scrollView.smoothScrollBy(0, bottomOffset - scrollView.getHeight());
            }
        });
    }

    /**
     * Handles the attribute selector's reply; while dataBean is null, or for any other request
     * code, the result goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (dataBean == null) super.onActivityResult(requestCode, resultCode, data);
        else if (requestCode == REQUEST_ATTRIBUTE_CODE) {
            if (resultCode == RESULT_OK) {
                ll_attribute.setActivated(false);
                ArrayList<String> arrayList = data.getStringArrayListExtra("selected");
                // A missing "selected" extra counts as an empty selection, which clears the chips
                // and hides their row.
                if (arrayList == null) arrayList = new ArrayList<>();
                orderCalcAttributeAdapt.replaceData(arrayList);
                ll_attribute_item.setVisibility(arrayList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the step-one data that every picker and calc reads. When there are no destinations,
     * the destination area is shaded, a no-destination notice shows and the region row hides;
     * otherwise the region row shows and the shade is removed.
     */
    @Override
    public void showData(GetFreightStepOneResponse.DataBean data) {
        this.dataBean = data;
        if (data.getDestinationList() == null || data.getDestinationList().size() == 0 ) {
            shadeDestinationCountryView.setVisibility(View.VISIBLE);
            noDestinationCountryLayout.setVisibility(View.VISIBLE);
            ll_destination_area.setVisibility(View.GONE);
        } else {
            ll_destination_area.setVisibility(View.VISIBLE);

            shadeDestinationCountryView.setVisibility(View.GONE);
            noDestinationCountryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the logistics and destination lists of the data already held, so the pickers offer
     * nothing, and shows the no-destination shade.
     */
    @Override
    public void showDataEmpty() {
        dataBean.setLogisticsList(new ArrayList<>());
        dataBean.setDestinationList(new ArrayList<>());
        shadeDestinationCountryView.setVisibility(View.VISIBLE);
        noDestinationCountryLayout.setVisibility(View.VISIBLE);
        ll_destination_area.setVisibility(View.GONE);
    }

    /**
     * Full reset used when the platform changes: clears ship-from country and store location, then
     * everything resetData2 clears.
     */
    private void resetData1() {
        shippingCountry = -1;
        tv_shipping_country.setText("");
        ll_shiping_country.setActivated(false);

        // -99 is the "no location" marker described at the field, and it also hides the Shopee
        // shading on the next onShopTypeChangedStatus.
        selectStoreLocatePosition = -99;
        storeLocateView.setText("");

        resetData2();
    }

    /**
     * Clears every choice that depends on the ship-from side (destination, region, shipping
     * method) plus the error highlights, and resets the method label to All. The platform and
     * ship-from selections are kept.
     */
    private void resetData2() {
        ll_shop.setActivated(false);
        ll_attribute.setActivated(false);

        shadeDestinationCountryView.setVisibility(View.GONE);
        noDestinationCountryLayout.setVisibility(View.GONE);

        ll_destination_country.setActivated(false);
        ll_destination_area.setActivated(false);
        ll_shipping_method.setActivated(false);

        destinationCountry = -1;
        destinationArea = -1;
        shippingMethod = -1;

        tv_destination_country.setText("");
        tv_destination_area.setText("");
        // The region row is made visible again here; Event later hides it if the next chosen
        // country has no regions.
        ll_destination_area.setVisibility(View.VISIBLE);

        tv_shipping_method.setText(getString(R.string.label_All));
    }

    /**
     * Maps the calc reply. Status codes 401 to 404 show fixed toasts, and 403 and 404 also
     * highlight the region row. Any other reply whose status flag is false shows the server
     * message, and a successful one opens the result screen with the response.
     */
    @Override
    public void showResult(GetFreightResponse response) {
        if (response.getStatusCode() == 401) {
            ToastHelper.normalRectBg(getString(R.string.toast_no_available_shipping_mothods));
        } else if (response.getStatusCode() == 402) {
            ToastHelper.normalRectBg(getString(R.string.toast_the_shipping_place_is_required));
        }
        else if (response.getStatusCode() == 403) {
            ll_destination_area.setActivated(true);
            ToastHelper.normalRectBg(getString(R.string.toast_the_delivery_place_is_required));
        }
        else if (response.getStatusCode() == 404) {
            ll_destination_area.setActivated(true);
            ToastHelper.normalRectBg(getString(R.string.toast_the_shiping_and_delivery_place_are_required));
        } else if (!response.isStatus()) {
            ToastHelper.normalRectBg(response.getMessage());
        } else {
            OrderPostageCalcResultActivity.startInstance(this, response);
        }
    }

    /**
     * Inflates a minus/value/plus counter into parentView and returns its text field. The value is
     * kept at least 1: a typed 0 or a minus press from 1 becomes 1 again through the watcher, an
     * empty field is set to 1 on layout and on focus change, and plus stops at 9,999,999. The
     * callback gets the value after that correction.
     */
    private EditText initNumEdit(ViewGroup parentView, InputNumChanged numChanged) {
        getLayoutInflater().inflate(R.layout.view_order_calc_num_input, parentView);

        EditText amountView = parentView.findViewById(R.id.amountView);
        ImageView reduceAmountImageView = parentView.findViewById(R.id.reduceAmountImageView);
        ImageView addAmountImageView = parentView.findViewById(R.id.addAmountImageView);
        // The watcher is stored in the view's tag so that a later call on the same field removes
        // the old one first instead of stacking watchers.
        if (amountView.getTag() != null && amountView.getTag() instanceof TextWatcher) {
            amountView.removeTextChangedListener((TextWatcher) amountView.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Unparsable text such as an empty string throws here and skips the rest, so
                    // the callback is not run for it.
                    int amount = Integer.parseInt(amountView.getText().toString().trim());
                    // Setting the text inside afterTextChanged triggers this watcher again with
                    // "1", which then follows the normal path.
                    if (amount == 0) {
                        amountView.setText(String.valueOf(1));
                        amountView.setSelection(amountView.getText().length());
                        amount = 1;
                    }
                    // The minus button looks enabled only above 1, since lower values are pushed
                    // back to 1.
                    if (amount > 1) {
                        reduceAmountImageView.setBackgroundResource(R.drawable.button_count_reduce_gray);
                    } else {
                        reduceAmountImageView.setBackgroundResource(R.drawable.button_count_reduce_light_gray);
                    }

                    numChanged.onNumChanged(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        amountView.addTextChangedListener(textWatcher);
        amountView.setTag(textWatcher);

        // Fills an empty field with "1" whenever layout runs, so a counter never sits blank on
        // screen.
        amountView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (amountView.getText().length() == 0) {
                    amountView.setText("1");
                    amountView.setSelection(amountView.getText().length());
                }
            }
        });
        // Runs on both gaining and losing focus, so a field cleared by the user is refilled with
        // "1".
        amountView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (amountView.getText().length() == 0) {
                    amountView.setText("1");
                    amountView.setSelection(amountView.getText().length());
                }
            }
        });
        // Minus: unparsable text counts as 0. The value is reduced by one and clamped at 0, so 1
        // becomes 0 and the watcher then turns it back into 1.
        parentView.findViewById(R.id.reduceAmountView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = 0;
                try {
                    amount = Integer.parseInt(amountView.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With unparsable text, amount goes from 0 to -1 and is clamped to 0 before being
                // written.
                --amount;
                amount = amount > 0 ? amount : 0;
                amountView.setText(String.valueOf(amount));
                amountView.setSelection(amountView.getText().length());
            }
        });
        // Plus: adds one up to 10^7 - 1 = 9,999,999, and any value at or above that is written as
        // 9,999,999. Unparsable text leaves the field unchanged.
        parentView.findViewById(R.id.addAmountView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int amount = Integer.parseInt(amountView.getText().toString().trim());
                    if (amount < Math.pow(10, 7) - 1)
                        ++amount;
                    else amount = (int) (Math.pow(10, 7) - 1);
                    amountView.setText(String.valueOf(amount));
                    amountView.setSelection(amountView.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return amountView;
    }

    /**
     * These view callbacks of the contract have no effect on this screen.
     */
    @Override
    public void showCanReceiverCountryView(List<ProductReceiverCountryListBean.DataBean> list) {

    }

    @Override
    public void showCountry(GetCountryResponse.DataBean countryBeans) {

    }

    @Override
    public void showNativeCountryList() {

    }

    /**
     * Shows a one-column picker of result inside contentView after hiding the keyboard, with
     * currentPosition preselected; the chosen first-column index goes to pickerSelected.
     */
    private void showPicker(ViewGroup contentView, List<String> result, int currentPosition, PickerSelected pickerSelected) {
        CommonUtils.hideInput(contentView);

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pickerSelected.onPickerSelected(options1);
            }
        })
                .setTitleText("")
                .setLayoutRes(R.layout.item_picker_options, null)
                .setDividerColor(ContextCompat.getColor(this, R.color.lineColor))
                .setLineSpacingMultiplier(2)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_label_black))
                .setTextColorOut(0xff969799)
                .setCancelText(getResources().getString(R.string.label_cancel))
                .setSubmitText(getResources().getString(R.string.label_confirm))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.color_white))
                .setSubmitColor(0xfff77326)
                .setCancelColor(ContextCompat.getColor(this, R.color.text_label_gray))
                .setContentTextSize(16)
                .setTitleSize(14)
                .setTypeface(Typeface.DEFAULT)
                .setBgColor(ContextCompat.getColor(this, R.color.color_white))
                .setDecorView(contentView)
                .build();
        pickerView.setPicker(result);
        Button cancelButton = (Button) pickerView.findViewById(R.id.btnCancel);
        cancelButton.setAllCaps(false);
        Button submitButton = (Button) pickerView.findViewById(R.id.btnSubmit);
        submitButton.setAllCaps(false);
        // Preselection is applied after setPicker so the index refers to the list just set.
        pickerView.setSelectOptions(currentPosition);
        pickerView.show();
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void startInstance(Activity context) {
        context.startActivity(new Intent(context, OrderPostageCalcActivity.class));
    }

    private boolean countryCheck(boolean tip) {
        return true;
    }

    /**
     * Receives the row index chosen in a picker shown by showPicker.
     */
    private interface PickerSelected {
        void onPickerSelected(int pos);
    }

    /**
     * Receives a counter's value after initNumEdit has raised 0 to 1.
     */
    private interface InputNumChanged {
        void onNumChanged(int num);
    }
}
