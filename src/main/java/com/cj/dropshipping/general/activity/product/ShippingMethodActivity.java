/*
 * Lets the user pick a shipping method for one product. It combines the warehouse, store type,
 * store location and destination country from the launch intent with product data from a sticky
 * event, and uses them to ask the presenter for reachable countries and then for shipping methods.
 * The presenter answers through the View callbacks. showCanReceiverCountryView settles the
 * destination and calls getShippingMethod, whose list reaches showResult and the adapter. The
 * screen runs in two modes: product detail, where the pickers are editable, and product list,
 * where they are fixed to a chosen store. Changing the warehouse, store type or store location
 * clears the shown methods and asks for countries again. Tapping a row posts the completed
 * TranslateFreeBean as a sticky event and closes the screen.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.ProductDetailShippingMethodEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.bean.pojo.usual.GetCountryResponse;
import com.cj.dropshipping.dataCore.bean.request.product.GetShippingMethodRequest;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.general.activity.tool.CountryNetSearchActivity;
import com.cj.dropshipping.general.mvp.contract.product.ShippingMethodContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ShippingMethodAppPresenter;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.dataCore.pojo.LabelString;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ShopType 可能不是 Shopify 也不是 Shopee
 */
public class ShippingMethodActivity extends BaseActivity<ShippingMethodAppPresenter> implements ShippingMethodContract.View {
    /**
     * Intent extra keys, shared by both startActivityInstance launchers and initEventAndData; keys
     * used only inside this class are private.
     */
    public static final String START_ACTIVITY_SELECT_POSITION = "START_ACTIVITY_SELECT_POSITION";
    public static final String START_ACTIVITY_SHIPPING_COUNTRY_HOUSE = "START_ACTIVITY_SHIPPING_COUNTRY_HOUSE";
    public static final String START_ACTIVITY_SHIPPING_METHOD = "START_ACTIVITY_SHIPPING_METHOD";
    private static final String START_ACTIVITY_AIM = "START_ACTIVITY_AIM";
    private static final String START_ACTIVITY_STORE_COUNTRY = "START_ACTIVITY_STORE_COUNTRY";
    private static final String START_ACTIVITY_METHOD_COUNTRY = "START_ACTIVITY_METHOD_COUNTRY";
    private static final String START_ACTIVITY_METHOD_SELECT_COUNTRY = "START_ACTIVITY_METHOD_SELECT_COUNTRY";
    private static final String START_ACTIVITY_STORE_TYPE = "START_ACTIVITY_STORE_TYPE";
    private static final String START_ACTIVITY_SELECT_NATIVE_LOCATION = "START_ACTIVITY_SELECT_NATIVE_LOCATION";
    private static final String START_ACTIVITY_SELECT_STORE = "START_ACTIVITY_SELECT_STORE";
    /**
     * Values for the aim extra; any launch that doesn't put START_ACTIVITY_AIM falls back to
     * product-detail mode.
     */
    public static final int START_AIM_PRODUCT_DETAIL = 0;
    public static final int START_AIM_PRODUCT_LIST = 1;
    private int aim = START_AIM_PRODUCT_DETAIL;
    /**
     * These three header views are not bound by annotation; initViews looks them up inside the
     * header_shipping_method layout.
     */
    TextView aimCountryView;
    TextView shippingFromView;
    ImageView aimCountryArrowView;
    @BindView(R.id.shippingFromLabelView)
    TextView shippingFromLabelView;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.shippingFromArrowView)
    ImageView shippingFromArrowView;
    /**
     * Filled only by the sticky ProductDetailShippingMethodEvent handler; initEventAndData
     * finishes the screen when it is still null.
     */
    private ProductDetailBean.ResultBean productDetail;
    private ShippingMethodAdapt shippingMethodAdapt;
    /**
     * Logistic name of the currently chosen method; the adapter compares each row against it to
     * draw the highlight.
     */
    private String shippingMethod;
    /**
     * Read from the intent and passed through unchanged in every shipping-method request.
     */
    private int selectPosition;
    //由详情页  弹窗传递过来的可能是美国、泰国、德国等
    private ProductStoreInventoryPojo.DataBean countryHouse;
    //表示是当前选中的 国家，而后面的 selectNativeLocation 表示当前是否是 shopee 去 各个国家购买时选择的国家地
    private CountryBean selectCountry;
    private ProductReceiverCountryListBean.DataBean selectNativeLocation;

    /**
     * Both pickers are built on first use and then reused, so their option lists are fixed at
     * creation.
     */
    private OptionsPickerView shopTypePickerView;
    private OptionsPickerView storeLocatedPickerView;
    /**
     * Read only in product-list mode, where its is_cb and themeId decide the store location text
     * and the shipping-from code.
     */
    private ProductListMineStoreBean.ResultBean.ShoplistBean selectStore;
    @BindView(R.id.storeLocateArrowView)
    ImageView storeLocateArrowView;
    @BindView(R.id.storeLocateLayout)
    View storeLocateLayout;
    @BindView(R.id.storeLocateView)
    TextView storeLocateView;
    @BindView(R.id.shadeShippingLayoutView)
    View shadeShippingLayoutView;
    @BindView(R.id.shopTypeView)
    TextView shopTypeView;
    @BindView(R.id.shopTypeArrowView)
    ImageView shopTypeArrowView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    /**
     * Last label picked in the warehouse dialog; it supplies the text shown in shippingFromView.
     */
    private LabelString mineSelectCountryName;

    @BindView(R.id.translateFreeRecyclerView)
    RecyclerView translateFreeRecyclerView;
    /**
     * Starts as "Shopify" and is reset to it when the intent carries an empty value, so
     * bShopeeStore can call toLowerCase on it.
     */
    private String shopType = "Shopify";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_method;
    }

    private boolean bListAim() {
        return aim == START_AIM_PRODUCT_LIST;
    }

    /**
     * The warehouse checks compare the English area name exactly; getDefaultShippingCountry uses
     * them to choose a fallback destination.
     */
    private boolean bFromChina(String area) {
        return "China Warehouse".equals(area);
    }

    private boolean bFromTHA(String area) {
        // Two spellings of the Thai warehouse name are both accepted.
        return "Thailand Warehouse".equals(area) || "Thai Warehouse".equals(area);
    }

    private boolean bFromDE(String area) {
        return "Germany Warehouse".equals(area);
    }

    private boolean bFromUSA(String area) {
        return "US Warehouse".equals(area);
    }

    private boolean bShopeeStore() {
        // Lower-casing first means "Shopee" or "SHOPEE" from the intent or the picker also count
        // as a Shopee store.
        return TextUtils.equals(shopType.toLowerCase(), "shopee");
    }

    private boolean bSelectInternationLocation() {
        // A null location counts as not International, so callers treat "no location chosen" the
        // same as a national location unless they also check for null.
        if (selectNativeLocation != null) {
            return TextUtils.equals(selectNativeLocation.getNameEn(), "International");
        }
        return false;
    }

    @Override
    protected void initEventAndData() {
        // Registering first lets an already posted sticky ProductDetailShippingMethodEvent fill
        // productDetail before the null check below reads it.
        EventBus.getDefault().register(this);
        countryHouse = getIntent().getParcelableExtra(START_ACTIVITY_SHIPPING_COUNTRY_HOUSE);
        shippingMethod = getIntent().getStringExtra(START_ACTIVITY_SHIPPING_METHOD);
        shopType = getIntent().getStringExtra(START_ACTIVITY_STORE_TYPE);
        aim = getIntent().getIntExtra(START_ACTIVITY_AIM, START_AIM_PRODUCT_DETAIL);
        selectCountry = (CountryBean) getIntent().getSerializableExtra(START_ACTIVITY_METHOD_SELECT_COUNTRY);
        selectNativeLocation = (ProductReceiverCountryListBean.DataBean) getIntent().getSerializableExtra(START_ACTIVITY_SELECT_NATIVE_LOCATION);

        // A missing store type from the intent would otherwise reach toLowerCase in bShopeeStore.
        if (TextUtils.isEmpty(shopType)) {
            shopType = "Shopify";
        }

        // List mode is tied to a known store, so the store-location, warehouse and shop-type
        // arrows are hidden and their click handlers return early.
        if (bListAim()) {
            selectStore = (ProductListMineStoreBean.ResultBean.ShoplistBean) getIntent().getSerializableExtra(START_ACTIVITY_SELECT_STORE);
            storeLocateView.setHint("");
            storeLocateArrowView.setVisibility(View.GONE);
            shippingFromArrowView.setVisibility(View.GONE);
            shopTypeArrowView.setVisibility(View.GONE);
        } else {
            storeLocateView.setHint(R.string.hint_please_select_store_located);
            storeLocateArrowView.setVisibility(View.VISIBLE);
            //默认进入时的 店铺所在地
            if (bShopeeStore()) {
                if (selectNativeLocation != null) {
                    setNoneTextLabel(storeLocateView, selectNativeLocation.getNameEn());
                }
            }
        }

        // Without product data there is nothing to price, so the screen warns and closes; the
        // return keeps initViews from touching null data.
        if (productDetail == null || TextUtils.isEmpty(productDetail.getID())) {
            ToastHelper.warningWithicon(getString(R.string.suggest_detail_cant_find));
            finish();
            return;
        }
        // countryHouse is read by initViews and getShippingFrom without checks, so the screen
        // closes when it is absent.
        if (countryHouse == null) {
            finish();
            return;
        }
        setNoneTextLabel(shopTypeView, shopType);
        selectPosition = getIntent().getIntExtra(START_ACTIVITY_SELECT_POSITION, 0);
        initViews();
    }

    private void initViews() {
        setTitle(getString(R.string.title_shipping_method));
        View view = findViewById(R.id.header_shipping_method);
        aimCountryView = view.findViewById(R.id.aimCountryView);
        shippingFromView = view.findViewById(R.id.shippingFromView);
        aimCountryArrowView = view.findViewById(R.id.aimCountryArrowView);
        // The header shows the warehouse's English area name until the user picks another
        // warehouse.
        shippingFromView.setText(countryHouse.getAreaEn());
        aimCountryArrowView.setVisibility(View.VISIBLE);

        // List mode always asks for reachable countries; showCanReceiverCountryView then picks the
        // destination from the intent's country codes.
        if (bListAim()) {
            aimCountryView.setText("");

            mPresenter.getCanArriveCountry(shopType, getShippingFrom(), productDetail);
        } else {
            // In detail mode a destination passed in from the caller skips the country lookup and
            // requests methods straight away; otherwise the country list decides it.
            if (selectCountry != null && !TextUtils.isEmpty(selectCountry.getNameEn())) {
                aimCountryView.setText(selectCountry.getNameEn());
                getShippingMethod();
            } else {
                mPresenter.getCanArriveCountry(shopType, getShippingFrom(), productDetail);
            }
        }

        translateFreeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        translateFreeRecyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off so the list scrolls together with the surrounding
        // layout.
        translateFreeRecyclerView.setNestedScrollingEnabled(false);
        shippingMethodAdapt = new ShippingMethodAdapt(new ArrayList<>());
        shippingMethodAdapt.bindToRecyclerView(translateFreeRecyclerView);
        shippingMethodAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the adapter data before indexing, so a click on
                // a row that is gone from the list does nothing.
                if (shippingMethodAdapt != null && position < shippingMethodAdapt.getData().size()) {
                    TranslateFreeBean bean = shippingMethodAdapt.getData().get(position);
                    // The tapped bean is filled with every current selection, so the sticky event
                    // receiver gets the whole context, including aim and warehouse, in one object.
                    bean.setCountryId(selectCountry.getId());
                    bean.setNativeLocation(selectNativeLocation);
                    bean.setSelectCountry(selectCountry);
                    bean.setShopType(shopType);
                    bean.setShippingFrom(countryHouse);
                    bean.setTranslateAim(aim);
                    // Posted sticky so a subscriber that registers after this screen finishes
                    // still receives the choice.
                    EventBus.getDefault().postSticky(adapter.getData().get(position));
                    finish();
                }
            }
        });
        onShopTypeChangedStatus();
    }

    /**
     * 获取运输方式
     */
    private void getShippingMethod() {
        // A country without an English name cannot be requested; the user is told to pick one and
        // no request is sent.
        if (TextUtils.isEmpty(selectCountry.getNameEn())) {
            ToastHelper.warningWithicon(getString(R.string.label_please_select_country));
            return;
        }

        // Shipping-from comes from getShippingFrom, so for Shopee stores it may be the store
        // location or theme id rather than the warehouse code.
        GetShippingMethodRequest request = new GetShippingMethodRequest();
        request.shopType = shopType;
        request.shippingFrom = getShippingFrom();
        request.country = selectCountry.getId();
        request.productDetail = productDetail;
        request.selectPosition = selectPosition;
        request.countryHouse = countryHouse;
        mPresenter.getShippingMethods(request);
    }

    /**
     * 显示店铺所在地 和 切换 店铺类型
     */
    private void onShopTypeChangedStatus() {
        //执行统一操作
        shadeShippingLayoutView.setVisibility(View.GONE);
        // The shade is hidden first and shown again only in the cases below, so each call starts
        // from the same state.
        if (bShopeeStore()) {
            // A Shopee store in detail mode with no location yet has no valid methods, so the list
            // is cleared and the empty view is also hidden.
            if (!bListAim() && selectNativeLocation == null) {
                shippingMethodAdapt.setNewData(new ArrayList<>());
                emptyLayout.setVisibility(View.GONE);
            }
            // The shade covers the method area in list mode, and in detail mode whenever the store
            // location isn't International (including when none is chosen).
            if (bListAim() || !bSelectInternationLocation()) {
                shadeShippingLayoutView.setVisibility(View.VISIBLE);
            }

            storeLocateLayout.setVisibility(View.VISIBLE);
            if (bListAim()) {
                if (selectStore != null) {
                    String themeId = "";
                    if (this.selectStore.getThemeId() != null) {
                        themeId = this.selectStore.getThemeId().toString();
                    }
                    //表示是 国际业务展示国际发货
                    if (selectStore.getIs_cb() == null || selectStore.getIs_cb() == 0) {
                        storeLocateView.setText(getString(R.string.label_international));
                    } else {
                        if (selectStore.getThemeId() != null) {
                            storeLocateView.setText(themeId);
                        }
                    }
                }
            }
        } else {
            //如果不是 shopee 则隐藏所在地 置空店铺所在地的选择
            selectNativeLocation = null;
            storeLocateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCountry(GetCountryResponse.DataBean dataBean) {

    }

    @Override
    public void showCanReceiverCountryView(List<ProductReceiverCountryListBean.DataBean> result) {
        // List mode picks the destination code in this order: method country extra, store country
        // extra, then the warehouse code. For example, with both extras empty and warehouse code
        // "CH", oldCode becomes "US". With a store country extra of "CH", the later check turns it
        // into "CN".
        if (bListAim()) {
            String oldCode = getIntent().getStringExtra(START_ACTIVITY_METHOD_COUNTRY);
            if (TextUtils.isEmpty(oldCode)) {
                oldCode = getIntent().getStringExtra(START_ACTIVITY_STORE_COUNTRY);
            }
            if (TextUtils.isEmpty(oldCode)) {
                oldCode = countryHouse.getCountryCode();
                if (TextUtils.equals("CH", oldCode)) {
                    oldCode = "US";
                }
            }
            if (TextUtils.equals(oldCode, "CH")) {
                oldCode = "CN";
            }
            boolean bOldCodeFinded = false;
            // The loop does not break, so if several entries share the code the last one wins;
            // with no match the first entry is used.
            for (ProductReceiverCountryListBean.DataBean b : result) {
                if (TextUtils.equals(b.getCode(), oldCode)) {
                    selectCountry = new CountryBean(b);
                    bOldCodeFinded = true;
                }
            }
            if (!bOldCodeFinded && result.size() > 0) {
                selectCountry = new CountryBean(result.get(0));
            }

            // When the result is empty and nothing matched, selectCountry keeps whatever it held
            // before, which may be null.
            if (selectCountry != null) {
                setNoneTextLabel(aimCountryView, selectCountry.getNameEn());
            }
        } else {
            // Detail mode keeps the current destination if its English name is in the result.
            // Otherwise it uses the warehouse default, then the first entry, then a blank
            // instance. For example, warehouse "Germany Warehouse", current "France" absent,
            // result listing the COUNTRY_GE name: the destination becomes that entry.
            CountryBean defaultShipCountry = getDefaultShippingCountry();
            boolean bValid = false;
            boolean bedefaultValid = false;
            CountryBean defaultCountry = null;
            for (ProductReceiverCountryListBean.DataBean b : result) {
                if (selectCountry != null) {
                    if (TextUtils.equals(selectCountry.getNameEn(), b.getNameEn())) {
                        bValid = true;
                    }
                }
                if (!TextUtils.isEmpty(defaultShipCountry.getNameEn())) {
                    if (TextUtils.equals(b.getNameEn(), defaultShipCountry.getNameEn())) {
                        defaultCountry = new CountryBean(b);
                        bedefaultValid = true;
                    }
                }
            }
            if (!bValid) {
                if (bedefaultValid) {
                    selectCountry = defaultCountry;
                } else {
                    if (result.size() > 0) {
                        selectCountry = new CountryBean(result.get(0));
                    } else {
                        selectCountry = CountryBean.getBlankInstance();
                    }
                }
            }
            aimCountryView.setText(selectCountry.getNameEn());
        }

        // With a usable destination, methods are requested. Otherwise the list is emptied, the
        // empty view shown, loading hidden and the destination arrow hidden, since there is
        // nothing to choose from.
        aimCountryArrowView.setVisibility(View.VISIBLE);
        if (selectCountry != null && !TextUtils.isEmpty(selectCountry.getNameEn())) {
            //获取运输方式
            getShippingMethod();
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_no_country_method));
            shippingMethodAdapt.setNewData(new ArrayList<>());
            emptyLayout.setVisibility(View.VISIBLE);
            hideLoading();
            aimCountryArrowView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSupportShopTypeListView(List<String> supportShopTypeList) {
        // Built only on the first call; later calls reuse the picker, its option list and the list
        // captured by the listener, and only move the selection.
        if (shopTypePickerView == null) {
            shopTypePickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // An out-of-range index from the picker is ignored, so shopType only ever
                    // takes a value from the list.
                    if (options1 >= supportShopTypeList.size()) {
                        return;
                    }
                    if (options1 < 0) {
                        return;
                    }
                    shopType = supportShopTypeList.get(options1);
                    setNoneTextLabel(shopTypeView, shopType);

                    // The shade and location row are refreshed first, because the branch below
                    // reads selectNativeLocation, which this call clears for non-Shopee types.
                    onShopTypeChangedStatus();
                    // Switching to Shopee in detail mode without a store location blanks the
                    // destination and sends no request, so a location must be picked first.
                    if (bShopeeStore() && !bListAim()) {
                        if (selectNativeLocation == null) {
                            selectCountry = CountryBean.getBlankInstance();
                            aimCountryView.setText(selectCountry.getNameEn());
                        } else {
                            mPresenter.getCanArriveCountry(shopType, getShippingFrom(), productDetail);
                        }
                    } else {
                        mPresenter.getCanArriveCountry(shopType, getShippingFrom(), productDetail);
                    }
                }
            });
            shopTypePickerView.setPicker(supportShopTypeList);
        }

        // Preselects the current shop type in the picker; with no match the first option is
        // selected.
        int selectOption = 0;
        for (int i = 0; i < supportShopTypeList.size(); i++) {
            String b = supportShopTypeList.get(i);
            if (TextUtils.equals(b, shopType)) {
                selectOption = i;
            }
        }

        shopTypePickerView.setSelectOptions(selectOption);
        shopTypePickerView.show();
    }

    @Override
    public void showNativeCountryList() {
        // Uses the native country list held by ProductCountryManager for both the picker options
        // and the index lookup in the listener.
        if (storeLocatedPickerView == null) {
            storeLocatedPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (options1 >= ProductCountryManager.instance().getNativeCountryList().size()) {
                        return;
                    }
                    if (options1 < 0) {
                        return;
                    }
                    // A new store location changes shipping-from, so the shade is refreshed, the
                    // destination text and method list cleared, and countries requested again.
                    selectNativeLocation = ProductCountryManager.instance().getNativeCountryList().get(options1);
                    setNoneTextLabel(storeLocateView, selectNativeLocation.getNameEn());
                    onShopTypeChangedStatus();
                    aimCountryView.setText("");
                    shippingMethodAdapt.setNewData(new ArrayList<>());

                    mPresenter.getCanArriveCountry(shopType, getShippingFrom(), productDetail);
                }
            });
            storeLocatedPickerView.setPicker(ProductCountryManager.instance().getNativeCountryList());
        }

        int selectOption = 0;
        // Matches on English name; without a current location, or with no match, option 0 is
        // preselected.
        if (selectNativeLocation != null) {
            for (int i = 0; i < ProductCountryManager.instance().getNativeCountryList().size(); i++) {
                ProductReceiverCountryListBean.DataBean b = ProductCountryManager.instance().getNativeCountryList().get(i);
                if (TextUtils.equals(selectNativeLocation.getNameEn(), b.getNameEn())) {
                    selectOption = i;
                }
            }
        }

        storeLocatedPickerView.setSelectOptions(selectOption);
        storeLocatedPickerView.show();
    }

    @Override
    public void showResult(List<TranslateFreeBean> list) {
        // The empty view follows the adapter's own data size after the replace, so an empty or
        // cleared result shows it.
        shippingMethodAdapt.replaceData(list);
        if (shippingMethodAdapt.getData().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private CountryBean getDefaultShippingCountry() {
        // The checks are separate ifs, but the area names are distinct, so at most one applies:
        // Thai warehouse gives COUNTRY_TH, German COUNTRY_GE, US or China COUNTRY_US, and anything
        // else stays blank.
        CountryBean defaultShipCountry = CountryBean.getBlankInstance();
        if (bFromTHA(countryHouse.getAreaEn())) {
            defaultShipCountry = ProductCountryManager.COUNTRY_TH;
        }
        if (bFromDE(countryHouse.getAreaEn())) {
            defaultShipCountry = ProductCountryManager.COUNTRY_GE;
        }
        if (bFromUSA(countryHouse.getAreaEn()) || bFromChina(countryHouse.getAreaEn())) {
            defaultShipCountry = ProductCountryManager.COUNTRY_US;
        }
        return defaultShipCountry;
    }

    /**
     * 获取从哪里发货
     */
    private String getShippingFrom() {
        String shippingFrom;
        // List-mode Shopee stores use the warehouse code when is_cb is null or 0 and the theme id
        // otherwise. For example, is_cb 1 with themeId 5 gives "5", and a missing store or theme
        // id falls back to the warehouse code.
        if (bListAim() && bShopeeStore()) {
            if (selectStore != null) {
                if (selectStore.getIs_cb() == null || selectStore.getIs_cb() == 0) {//国际业务 用户选择的 countryHouse
                    shippingFrom = countryHouse.getCountryCode();
                } else {//国家业务   用 themeId 即公司所在地即可发货加载完成 运输方式
                    if (selectStore.getThemeId() != null) {
                        shippingFrom = selectStore.getThemeId().toString();
                    } else {
                        shippingFrom = countryHouse.getCountryCode();
                    }
                }
            } else {
                shippingFrom = countryHouse.getCountryCode();
            }
        } else {
            // Detail-mode Shopee stores with a location use the location's code, except
            // International, which uses the warehouse code; every other case uses the warehouse
            // code.
            if (!bListAim() && bShopeeStore() && selectNativeLocation != null) {//对于 shopee 就按 shop 的国家所在地发货
                if (bSelectInternationLocation()) {
                    shippingFrom = countryHouse.getCountryCode();
                } else {
                    shippingFrom = selectNativeLocation.getCode();
                }
            } else {//其他默认一律按发货地
                shippingFrom = countryHouse.getCountryCode();
            }
        }
        return shippingFrom;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectCountryEvent event) {
        // Only events tagged with the same string that onSelectAimCountry passes to the search
        // screen are handled; removing the sticky copy stops it from being applied again on a
        // later registration.
        if ("AIM_TRANSLATE_COUNT_ACTIVITY".equals(event.getAim())) {
            EventBus.getDefault().removeStickyEvent(event);
            selectCountry = event.getCountry();
            setNoneTextLabel(aimCountryView, selectCountry.getNameEn());
            getShippingMethod();
        }
    }

    /**
     * 接收商品详情
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ProductDetailShippingMethodEvent productSelectField) {
        // The sticky copy is removed once read, so a later launch of this screen doesn't pick up
        // stale product data.
        if (productSelectField != null) {
            EventBus.getDefault().removeStickyEvent(productSelectField);
            productDetail = productSelectField.getProductDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so the finished activity receives no
        // more events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.shippingFromArrowView)
    public void onSelectWareHouse() {
        // The warehouse is fixed in list mode, and for Shopee it can only be changed when the
        // store location is International.
        if (bListAim()) {
            return;
        }
        //选择了 shopee，但店铺所在地不是国际业务，不允许响应事件
        if (bShopeeStore()) {
            if (!bSelectInternationLocation()) {//选择了国际业务，不显示店铺所在地的列表，可直接选择发货方式
                return;
            }
        }
        // With no inventory entries there is no other warehouse to offer, so the dialog isn't
        // shown.
        if (productDetail.getProductInventoryResult() == null || productDetail.getProductInventoryResult().size() == 0) {
            return;
        }

        LabelsBottomDialog onSelectCountryDialog = LabelsBottomDialog.newInstance(this);
        // Dialog labels follow the inventory order, so the tapped position indexes the same
        // inventory entry.
        String[] labels = new String[productDetail.getProductInventoryResult().size()];
        for (int i = 0; i < productDetail.getProductInventoryResult().size(); i++) {
            labels[i] = productDetail.getProductInventoryResult().get(i).getAreaEn();
        }
        onSelectCountryDialog.setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(labels, ""), new LabelsBottomDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new warehouse changes shipping-from and the default destination, so the
                // methods and destination are cleared and countries requested again.
                if (position < productDetail.getProductInventoryResult().size()) {
                    mineSelectCountryName = onSelectCountryDialog.getLabels().get(position);
                    shippingFromView.setText(mineSelectCountryName.getLabel());
                    countryHouse = productDetail.getProductInventoryResult().get(position);
                    shippingMethodAdapt.setNewData(new ArrayList<>());
                    emptyLayout.setVisibility(View.GONE);
                    aimCountryView.setText("");

                    mPresenter.getCanArriveCountry(shopType, getShippingFrom(), productDetail);
                }
            }
        });

        onSelectCountryDialog.showLabelsBottomDialog();
    }

    @OnClick(R.id.storeLocateLayout)
    public void onSelectStoreLocate() {
        if (bListAim()) {
            return;
        }

        // Always asks for the Shopee native country list; the answer arrives in
        // showNativeCountryList.
        mPresenter.getReceiverNativeCountry("shopee");
    }

    @OnClick(R.id.shopTypeLayout)
    public void onSelectShopType() {
        if (bListAim()) {
            return;
        }

        // The answer arrives in showSupportShopTypeListView, which builds or shows the shop-type
        // picker.
        mPresenter.getSupportShopTypeList();
    }

    /**
     * 打开国家搜索页选择目的国家
     */
    @OnClick(R.id.aimCountryArrowView)
    public void onSelectAimCountry() {
        //如果是 shopee 店铺并且没有选择 店铺所在地，然后选择国家会提示重新先选择店铺所在地
        if (bShopeeStore() && !bListAim()) {
            // Since bSelectInternationLocation is false for a null location, this path blocks a
            // Shopee store in detail mode only when no location is chosen yet.
            if (!bSelectInternationLocation()) {
                if (selectNativeLocation == null) {
                    ToastHelper.warningWithicon(getString(R.string.hint_please_select_store_located));
                    return;
                }
            }
        }
        // In detail mode the search screen is opened only after a destination has been resolved;
        // list mode opens it regardless.
        if (!bListAim()) {//不是点击列表
            if (selectCountry == null || TextUtils.isEmpty(selectCountry.getNameEn())) {
                return;
            }
        }

        // The result comes back as a sticky SelectCountryEvent with this tag, handled by
        // Event(SelectCountryEvent).
        CountryNetSearchActivity.startActivityInstance(this, "AIM_TRANSLATE_COUNT_ACTIVITY"
                , shopType, getShippingFrom(), productDetail.getPRODUCTTYPE(), productDetail.getSKU());
    }

    public static void startActivityInstance(Activity activity, ProductDetailBean.ResultBean productDetail, ProductStoreInventoryPojo.DataBean countryCode, String shippingMethod, int selectPosition, String shopType
        , CountryBean selectedCountry, ProductReceiverCountryListBean.DataBean nativeLocation) {
        // Detail-mode launcher: no aim extra is put, so the screen starts in detail mode. Product
        // data reaches it through the sticky ProductDetailShippingMethodEvent rather than the
        // intent.
        activity.startActivity(new Intent(activity, ShippingMethodActivity.class)
                .putExtra(START_ACTIVITY_SHIPPING_COUNTRY_HOUSE, countryCode)
                .putExtra(START_ACTIVITY_SHIPPING_METHOD, shippingMethod)
                .putExtra(START_ACTIVITY_SELECT_POSITION, selectPosition)
                .putExtra(START_ACTIVITY_METHOD_SELECT_COUNTRY, selectedCountry)
                .putExtra(START_ACTIVITY_STORE_TYPE, shopType)
                .putExtra(START_ACTIVITY_SELECT_NATIVE_LOCATION, nativeLocation)
        );
    }

    /**
     * selectStore 只在店铺列表
     */
    public static void startActivityInstance(Activity activity, ProductDetailBean.ResultBean productDetail, ProductStoreInventoryPojo.DataBean countryCode, String shippingMethod,
                                             int selectPosition, String shopType, int aim, String storeCountry, String methodCountry, ProductListMineStoreBean.ResultBean.ShoplistBean selectStore) {
        // List-mode launcher: the store country and method country codes feed the destination
        // choice in showCanReceiverCountryView, and the store drives getShippingFrom.
        activity.startActivity(new Intent(activity, ShippingMethodActivity.class)
                .putExtra(START_ACTIVITY_SHIPPING_COUNTRY_HOUSE, countryCode)
                .putExtra(START_ACTIVITY_SHIPPING_METHOD, shippingMethod)
                .putExtra(START_ACTIVITY_SELECT_POSITION, selectPosition)
                .putExtra(START_ACTIVITY_STORE_TYPE, shopType)
                .putExtra(START_ACTIVITY_AIM, aim)
                .putExtra(START_ACTIVITY_STORE_COUNTRY, storeCountry)
                .putExtra(START_ACTIVITY_METHOD_COUNTRY, methodCountry)
                .putExtra(START_ACTIVITY_SELECT_STORE, selectStore)
        );
    }

    @Override
    protected void setMultiLanguage() {
        // Replaces the static label texts with their multi-language versions, keyed by view id,
        // string resource and language code.
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.storeTypeLabelView, R.string.label_store_type, LanguageCodeConstants.label_store_type),
                mMLHelper.getMLP(R.id.storeLocatedLabelView, R.string.label_store_located, LanguageCodeConstants.label_store_located),
                mMLHelper.getMLP(R.id.shippingFromLabelView, R.string.label_ship_from, LanguageCodeConstants.label_ship_from),
                mMLHelper.getMLP(R.id.shippingToLabelView, R.string.label_shipping_to, LanguageCodeConstants.label_shipping_to),
                mMLHelper.getMLP(R.id.titleView, R.string.title_shipping_method, LanguageCodeConstants.title_shipping_method));
    }

    /**
     * Inner class so rows can read the activity's shippingMethod and call getString.
     */
    class ShippingMethodAdapt extends BaseCenterAdapter<TranslateFreeBean, BaseViewHolder> {
        public ShippingMethodAdapt(@Nullable List<TranslateFreeBean> data) {
            super(R.layout.recycler_item_shipping_method, data);
        }

        @Override
        protected void setMultiLanguage(BaseViewHolder helper, TranslateFreeBean item) {
            mMLHelper.setStaticMultiLanguageText(
                    mMLHelper.getMLP((TextView) helper.getView(R.id.shippingCostAmountLabelView), R.string.label_shipping_cost_amount, LanguageCodeConstants.label_shipping_cost_amount),
                    mMLHelper.getMLP((TextView) helper.getView(R.id.remoteFreeLabelView), R.string.label_remote_fee, LanguageCodeConstants.label_remote_fee),
                    mMLHelper.getMLP((TextView) helper.getView(R.id.deliverTimeLabelView), R.string.label_delivery_time, LanguageCodeConstants.label_delivery_time),
                    mMLHelper.getMLP((TextView) helper.getView(R.id.trackingInformationLabelView), R.string.label_tracking_information_, LanguageCodeConstants.label_tracking_information_),
                    mMLHelper.getMLP((TextView) helper.getView(R.id.dayLabelView), R.string.label_day_s, LanguageCodeConstants.label_day_s)
            );
        }

        @Override
        protected void convert(BaseViewHolder helper, TranslateFreeBean item) {
            // In this adapter library setGone with true makes the view visible and false hides it.
            // The remark is trimmed and shown only when non-blank, and a cast value of "1" shows
            // the light-weight cargo tag.
            super.convert(helper, item);
            helper
                    .setText(R.id.translateNameView, item.getLogisticName())
                    .setText(R.id.freeView, getString(R.string.label_dollar) + item.getPrice())
                    .setText(R.id.translateTimeView, item.getAging() + " ")
                    .setText(R.id.tv_remark, item.getRemark() == null ? "" : item.getRemark().trim());
            if (item.getRemark() != null && !TextUtils.isEmpty(item.getRemark().trim())) {
                helper.setGone(R.id.tv_remark, true);
            } else {
                helper.setGone(R.id.tv_remark, false);
            }
            if ("1".equals(item.getCast())) {
                helper.setGone(R.id.tv_light_weight_cargo, true);
            } else {
                helper.setGone(R.id.tv_light_weight_cargo, false);
            }

            // The highlight marks the row matching the current method name; setting 0 clears it,
            // which recycled rows need.
            if (TextUtils.equals(shippingMethod, item.getLogisticName())) {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.shipping_method_item_bg);
            } else {
                helper.setBackgroundRes(R.id.ll_container, 0);
            }
            // The remote fee row is shown only for a non-empty fee that isn't the string "0".
            if (!TextUtils.isEmpty(item.getRemoteFee()) && !"0".equals(item.getRemoteFee())) {
                helper.setGone(R.id.ll_remote_fee, true);
            } else {
                helper.setGone(R.id.ll_remote_fee, false);
            }
        }
    }
}
