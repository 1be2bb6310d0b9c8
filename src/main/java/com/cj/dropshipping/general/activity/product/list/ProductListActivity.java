/*
 * Lets the user list one product's variants on a chosen store, collecting store, warehouse,
 * category, shipping method, currency, station and per-platform options before calling one of the
 * presenter's submit methods. The product detail, starting warehouse and push id arrive by Intent,
 * and the variants are shown through ProductListAdapt. Choices made on other screens return as
 * sticky EventBus events; the handlers update shared fields and then refresh views. The store-type
 * predicates at the end all read selectStore and decide which layouts are visible, which defaults
 * apply and which submit path runs. The presenter answers through the ProductListContract.View
 * callbacks with inventory, station lists, shipping fees, exchange rates and listing results.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ProductListAdapt;
import com.cj.dropshipping.dataCore.bean.events.NativeStationEvent;
import com.cj.dropshipping.dataCore.bean.events.ProductDetailShippingMethodEvent;
import com.cj.dropshipping.dataCore.bean.events.ProductListSpecilaOptionSelectCategoryEvent;
import com.cj.dropshipping.dataCore.bean.events.SelectStoreEvent;
import com.cj.dropshipping.dataCore.bean.events.TotalExtraOptionEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayStoreLimitInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListEbayMethodsPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.dataCore.bean.request.list.ShopifyProductListRequest;
import com.cj.dropshipping.dataCore.manager.ProductCountryManager;
import com.cj.dropshipping.dataCore.manager.StoreDataManager;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;
import com.cj.dropshipping.general.activity.product.ShippingMethodActivity;
import com.cj.dropshipping.general.activity.product.list.category.EbayMultiSelectCategoryActivity;
import com.cj.dropshipping.general.activity.product.list.category.LazadaMultiSelectCategoryActivity;
import com.cj.dropshipping.general.activity.product.list.category.ProductSelectCategoryActivity;
import com.cj.dropshipping.general.activity.product.list.category.ProductSelectShopifyCollectionActivity;
import com.cj.dropshipping.general.activity.product.list.category.ShopeeMultiSelectCategoryActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.dialog.NormalProgressRemindDialog;
import com.cj.dropshipping.general.dialog.list.EbayListFailedDialog;
import com.cj.dropshipping.general.helper.text.LinkMovementMethodEx;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductListContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductListAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 上架
 */
public class ProductListActivity extends BaseActivity<ProductListAppPresenter> implements ProductListContract.View {

    @BindView(R.id.preSaleLayout)
    View preSaleLayout;
    @BindView(R.id.preSaleImageView)
    ImageView preSaleImageView;
    @BindView(R.id.stockLayout)
    View stockLayout;
    @BindView(R.id.stockImageView)
    ImageView stockImageView;
    @BindView(R.id.selectWareHouseView)
    TextView selectWareHouseView;//选择目标仓库
    /**
     * Covers the warehouse selector only for a shopee store whose getIs_cb() is non-null and
     * non-zero; refreshStoreViews and onSpecialShopChanged hide it in every other case.
     */
    @BindView(R.id.shadeSelectWareHouseLayoutView)
    View shadeSelectWareHouseLayoutView;
    @BindView(R.id.storeLocateLayout)
    View storeLocateLayout;
    @BindView(R.id.storeLocateView)
    TextView storeLocateView;
    @BindView(R.id.selectStoreView)
    TextView selectStoreView;
    @BindView(R.id.lazadaInputLayout)
    View lazadaInputLayout;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.selectCategoryView)
    TextView selectCategoryView;
    @BindView(R.id.translateSelectLabelView)
    TextView translateSelectLabelView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.shopeeInputLayout)
    View shopeeInputLayout;
    @BindView(R.id.shopifyInputLayout)
    View shopifyInputLayout;
    @BindView(R.id.translateSelectLayout)
    View translateSelectLayout;
    @BindView(R.id.ebayTotalEditLayout)
    View ebayTotalEditLayout;
    @BindView(R.id.ebayLimitLayout)
    View ebayLimitLayout;

    @BindView(R.id.shopeeTitleRemindLayout)
    View shopeeTitleRemindLayout;
    @BindView(R.id.shopifyTitleRemindLayout)
    View shopifyTitleRemindLayout;
    @BindView(R.id.publishMethodLayout)
    View publishMethodLayout;
    @BindView(R.id.publishMethodUnderLineView)
    View publishMethodUnderLineView;

    @BindView(R.id.specialLayout)
    View specialLayout;
    @BindView(R.id.specialLabelView)
    TextView specialLabelView;
    @BindView(R.id.shopifySelectCollectionView)
    TextView shopifySelectCollectionView;
    @BindView(R.id.selectMoneyTypeView)
    TextView selectMoneyTypeView;
    @BindView(R.id.lazadaRateUSDView)
    TextView lazadaRateUSDView;
    @BindView(R.id.bulkWeightChangeInputView)
    EditText bulkWeightChangeInputView;
    @BindView(R.id.bulkWidthChangeInputView)
    EditText bulkWidthChangeInputView;
    @BindView(R.id.bulkHeightChangeInputView)
    EditText bulkHeightChangeInputView;
    @BindView(R.id.bulkLengthChangeInputView)
    EditText bulkLengthChangeInputView;
    @BindView(R.id.totalBulkPriceChangeInputView)
    EditText totalBulkPriceChangeInputView;//总定价
    @BindView(R.id.totalInvenInputView)
    EditText totalInvenInputView;//总销售量
    @BindView(R.id.totalScrollView)
    NestedScrollView totalScrollView;
    @BindView(R.id.stationView)
    TextView stationView;
    @BindView(R.id.stationLayout)
    View stationLayout;
    /**
     * Not bound by ButterKnife: initViews looks it up inside ebayLimitLayout, because the shopee
     * and shopify remind layouts reuse the same limitLabelView id. It stays null until initViews
     * has run.
     */
    private TextView ebayLimitLabelView;
    @BindView(R.id.extraInfoLayout)
    View extraInfoLayout;
    @BindView(R.id.extraInfoLabelView)
    TextView extraInfoLabelView;
    @BindView(R.id.totalMoneyTypeLabelView)
    TextView totalMoneyTypeLabelView;
    @BindView(R.id.shopifyChargeTaxCheckBox)
    CheckBox shopifyChargeTaxCheckBox;
    /**
     * Shown only while the global layout listener judges the soft keyboard to be open; tapping it
     * hides the keyboard.
     */
    @BindView(R.id.keyBoardAboveView)
    View keyBoardAboveView;
    @BindView(R.id.selectPublishMethodView)
    TextView selectPublishMethodView;

    /**
     * Dialogs and pickers below are created on first use and then reused, so any text or listener
     * that depends on the current state is set again each time they are shown.
     */
    private NormalSingleRemindDialog podProductWarmingDialog;
    private NormalRemindDialog getInventoryFailedDialog;
    private NormalProgressRemindDialog normalProgressRemindDialog;
    private NormalSingleRemindDialog listResultDialog;
    private NormalSingleRemindDialog noProductWithStoreDialog;
    private NormalRemindDialog preSaleProductDialog;//预售商品
    /**
     * Shared by showEbayListNeedReAuth and showEbayListOutOfLimit; each of them sets the icon and
     * texts again before showing it.
     */
    private EbayListFailedDialog ebayOutOfLimitDialog;//ebay上架数量超出限制
    private OptionsPickerView moneyPickView;
    private OptionsPickerView publishMethodPickView;//获取上架方法
    private OptionsPickerView translatePickView;
    private LabelsBottomDialog onSelectCountryDialog;


    /**
     * The SELECT_COUNTRY key carries a warehouse parcel, which initEventAndData reads into
     * selectWarehouse; the push id may be absent and is then null.
     */
    public static final String START_ACTIVITY_INTENT_PUSH_ID = "START_ACTIVITY_INTENT_PUSH_ID";
    public static final String START_ACTIVITY_INTENT_SELECT_COUNTRY = "START_ACTIVITY_INTENT_SELECT_COUNTRY";

    /**
     * Must hold at least one variant; initEventAndData finishes the activity otherwise, so the
     * other methods read it without null checks.
     */
    ProductDetailBean.ResultBean productDetail;

    /**
     * Chooses between pre-sale and in-stock listing for shopee stores. It starts true, only a
     * click on stockLayout sets it false, and resetData sets it back to true. It changes the
     * warehouse filter in onSelectWareHouse and is passed to the shopee submit.
     */
    private boolean bPreSale = true;
    /**
     * The single station chosen for an eBay store; setNaviteCountryName and the category and
     * extra-info screens read it.
     */
    private ProductReceiverCountryListBean.DataBean selectEbayStation;
    /**
     * The last station list the presenter delivered, used both for eBay and for lazada stores with
     * a "cb" marketplace; it is null until the first showEbayStationList call.
     */
    private List<ProductReceiverCountryListBean.DataBean> stationList;

    private ProductListEbayMethodsPojo.DataBean selectEbayMethod;
    private ProductStoreInventoryPojo.DataBean selectWarehouse;//选择的仓库
    /**
     * Filled from getThemeId() for shopee and from getMarketplaceUrl() for lazada, with "cb"
     * replaced by "my". It is empty when no store is chosen, and lazada submit refuses an empty
     * value.
     */
    private String selectStoreCountry = "";
    /**
     * Options for the currency picker. resetMoneySign makes it a single USD entry, and other code
     * prepends a store currency, appends a station currency or replaces it wholesale.
     */
    private List<ProductCountryManager.ProductCountryBean> moneyList;
    private ProductCountryManager.ProductCountryBean mineSelectMoneyType = ProductCountryManager.instance().getUSAProductCountryInfo();
    List<ProductDetailBean.ResultBean.StanProductsBean> stanProductsBeanList;
    private MineShopCategoryBean.ResultBean selectCategory;
    private ShopifyCollectionPojo.ResultBean selectShopifyCollection;
    private ProductListAdapt productListAdapt;//商品列表
    private List<String> translateStringOptionList = new ArrayList<>();
    /**
     * Passed unchanged to every submit call.
     */
    private String pushId;
    /**
     * The store the user chose; null means no store, and every bXxxStore predicate returns false
     * while it is null.
     */
    private ProductListMineStoreBean.ResultBean.ShoplistBean selectStore;

    /**
     * Set by TotalExtraOptionEvent and emptied when a new category arrives or on resetData; lazada
     * submit requires it to be non-empty.
     */
    private List<LazadaInputOptionBean.ResultBean> lazadaExtraSpecialOptionList;

    /**
     * The shipping method from the TranslateFreeBean event; it is cleared together with
     * shippingCountyId when the warehouse or the store changes, because the fees depend on both.
     */
    private TranslateFreeBean selectMethod;
    private String shippingCountyId;//运往的国家id

    private int lastSelectTranslateOptionPosition = 0;

    /**
     * Null means no default has been applied yet: showEbayStationList fills it only while it is
     * null, and resetData sets it back to null.
     */
    private List<ProductReceiverCountryListBean.DataBean> selectNativeStationList = null;//lazada原生站点多选

    /**
     * Index 0 is "ASC" and index 1 is "GSP"; bLazadaASC and bLazadaGSP compare
     * selectPublishMethodMethodTypePosition against these indexes.
     */
    private final String[] PUBLIST_METHOD_TYPE_ARRAY = {"ASC", "GSP",};
    private int selectPublishMethodMethodTypePosition = 0;//上架方式

    /**
     * Sets the soft-input mode here because this runs while the window is being set up, before the
     * layout is inflated; with pan mode the window shifts up instead of resizing under the
     * keyboard.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_product_list;
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();

        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.shipFromLabelView, R.string.label_ship_from, LanguageCodeConstants.label_ship_from),
                mMLHelper.getMLP(R.id.selectWareHouseView, R.string.hint_please_select_ship_from, null, LanguageCodeConstants.hint_please_select_ship_from),
                mMLHelper.getMLP(R.id.storeLabelView, R.string.label_store, LanguageCodeConstants.label_store),
                mMLHelper.getMLP(R.id.selectStoreView, R.string.hint_please_select_store, null, LanguageCodeConstants.hint_please_select_store),
                mMLHelper.getMLP(R.id.storeLocatedLabelView, R.string.label_store_located, LanguageCodeConstants.label_store_located),
                mMLHelper.getMLP(R.id.categoryLabelView, R.string.label_category, LanguageCodeConstants.label_category),
                mMLHelper.getMLP(R.id.selectCategoryView, R.string.hint_please_select_category, null, LanguageCodeConstants.hint_please_select_category),
                mMLHelper.getMLP(R.id.shippingMethodLabelView, R.string.label_shipping_method_3, LanguageCodeConstants.label_shipping_method),
                mMLHelper.getMLP(R.id.bulkPriceChangeLabelView, R.string.label_bulk_price_change, LanguageCodeConstants.label_bulk_price_change),
                mMLHelper.getMLP(R.id.bulkWeightChangeLabelView, R.string.label_bulk_weight_change, LanguageCodeConstants.label_bulk_weight_change),
                mMLHelper.getMLP(R.id.bulkLengthChangeLabelView, R.string.label_bulk_length_change, LanguageCodeConstants.label_bulk_length_change),
                mMLHelper.getMLP(R.id.bulkWidthChangeLabelView, R.string.label_bulk_width_change, LanguageCodeConstants.label_bulk_width_change),
                mMLHelper.getMLP(R.id.bulkHeightChangeLabelView, R.string.label_bulk_height_change, LanguageCodeConstants.label_bulk_height_change),
                mMLHelper.getMLP(R.id.bulkListingChangeLabelView, R.string.label_bulk_listing_change, LanguageCodeConstants.label_bulk_listing_change),
                mMLHelper.getMLP(R.id.submitView, R.string.label_submit, LanguageCodeConstants.label_submit),
                mMLHelper.getMLP(R.id.titleView, R.string.title_listing, LanguageCodeConstants.title_listing));
    }


    /**
     * The order matters: the guard runs before EventBus registration so a finished activity never
     * subscribes, and initViews creates productListAdapt before refreshStoreViews and
     * resetMoneySign use it.
     */
    @Override
    protected void initEventAndData() {
        selectWarehouse = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_SELECT_COUNTRY);//选择的仓库
        productDetail = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        // Example: a product whose getStanProducts() is empty, or a warehouse with a blank country
        // code, shows the toast and closes the screen.
        if (productDetail == null || productDetail.getStanProducts() == null || productDetail.getStanProducts().size() == 0
                || selectWarehouse == null || TextUtils.isEmpty(selectWarehouse.getCountryCode())) {
            ToastHelper.warningWithicon(getString(R.string.toast_no_variant_to_list));
            finish();
            return;
        }
        stanProductsBeanList = productDetail.getStanProducts();
        EventBus.getDefault().register(this);
        initViews();
        refreshStoreViews();
        resetMoneySign();
    }

    /**
     * Puts the currency back to a single USD option and pushes its name and sign to the picker
     * label, the total label and the adapter. Callers that add a store or station currency run
     * this first so the list starts from [USD].
     */
    private void resetMoneySign() {
        mineSelectMoneyType = ProductCountryManager.instance().getUSAProductCountryInfo();
        moneyList = new ArrayList<>();
        moneyList.add(mineSelectMoneyType);

        selectMoneyTypeView.setText(mineSelectMoneyType.getMoneyTypeName());
        totalMoneyTypeLabelView.setText(mineSelectMoneyType.getMoneyTypeSign());

        productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
    }

    /**
     * The adapter starts empty and receives the variants later; its inventory map is seeded from
     * the presenter's return value for the current warehouse, and showInventoryView can replace it
     * afterwards.
     */
    private void initViews() {
        setTitle(getString(R.string.title_listing));

        setNoneTextLabel(selectWareHouseView, selectWarehouse.getAreaEn());
        pushId = getIntent().getStringExtra(START_ACTIVITY_INTENT_PUSH_ID);

        productListAdapt = new ProductListAdapt(new ArrayList<>());
        productListAdapt.setBaseView(normalContentView);
        productListAdapt.setInventory(mPresenter.getVariantStoreInventory(selectWarehouse, productDetail.getID()));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end makes the list fill from the bottom of the RecyclerView.
        manager.setStackFromEnd(true);
        productRecyclerView.setLayoutManager(manager);
        productListAdapt.bindToRecyclerView(productRecyclerView);
        // The variants are posted to the adapter 200 ms after setup through the view's message
        // queue, so the list shows empty until then.
        productRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (productListAdapt != null) {
                    productListAdapt.setNewData(stanProductsBeanList);
                }
            }
        }, 200);
        productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
        // Cleared at start so no limit text shows before the eBay limit request answers.
        ebayLimitLabelView = ebayLimitLayout.findViewById(R.id.limitLabelView);
        ebayLimitLabelView.setText("");

        initKeySoftListener();
        keyBoardAboveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInput(v);
            }
        });
        // Applies the shared money-input rules to the total price field, which the bulk watcher
        // copies to every variant.
        moudle.cj.common.utils.CommonUtils.setNormalMoneyEditTextInput(totalBulkPriceChangeInputView);
    }

    /**
     * Returns the selected warehouse, not selectStore, to the presenter.
     */
    @Override
    public ProductStoreInventoryPojo.DataBean getSelectStore() {
        return selectWarehouse;
    }

    /**
     * Replaces the adapter's inventory map with the one the presenter delivered.
     */
    @Override
    public void showInventoryView(HashMap<String, ProductStoreInventoryPojo.DataBean> inventoryPojoList) {
        productListAdapt.setInventory(inventoryPojoList);
    }

    /**
     * The confirm button asks the presenter again for the warehouse held in selectWarehouse at the
     * moment of the click, not at the moment the dialog was built.
     */
    @Override
    public void showGetInventoryFailedView() {
        if (getInventoryFailedDialog == null) {
            getInventoryFailedDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.dialog_inventory_check_failed_try_again))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            productListAdapt.setInventory(mPresenter.getVariantStoreInventory(selectWarehouse, productDetail.getID()));
                        }
                    });
        }
        getInventoryFailedDialog.show();

    }

    /**
     * Detects the soft keyboard by measuring the window: on each layout pass the visible frame is
     * compared with the root view height, and a gap larger than 100 dp counts as an open keyboard.
     */
    private void initKeySoftListener() {
        // 需要监听键盘事件的activity
        final View contentView = findViewById(android.R.id.content);
        final View rootView = getWindow().getDecorView();
        if (rootView == null)
            return;
        if (contentView.getViewTreeObserver() != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                Rect r = new Rect();
                // Converted once when the listener is created. Example at a density of 3: a 100 dp
                // threshold is 300 px, so a root of 2000 px with a visible frame of 1200 px gives
                // a gap of 800 px and shows keyBoardAboveView.
                final int visibleThreshold = Math.round(DpPxUtils.dip2px(ProductListActivity.this, 100));

                @Override
                public void onGlobalLayout() {
                    if (keyBoardAboveView == null)
                        return;
                    if (rootView == null || r == null) {
                        keyBoardAboveView.setVisibility(View.GONE);
                        return;
                    }
                    // Reuses the same Rect r on every layout pass; getWindowVisibleDisplayFrame
                    // overwrites it each time.
                    rootView.getWindowVisibleDisplayFrame(r);
                    int heightDiff = rootView.getRootView().getHeight() - r.height();
                    boolean openSoftKeyboard = heightDiff > visibleThreshold;
                    keyBoardAboveView.setVisibility(openSoftKeyboard ? View.VISIBLE : View.GONE);
                }
            });
        }
    }


    /**
     * The stock option is only clickable after onSpecialShopChanged has enabled it, so bPreSale
     * can only become false for a shopee store with positive stock in a TH warehouse.
     */
    @OnClick({R.id.preSaleLayout, R.id.stockLayout})
    public void onPickSaleType(View view) {
        if (view.getId() == R.id.stockLayout) {
            bPreSale = false;
        } else {
            bPreSale = true;
        }
        refreshShopeeCheckViews();
    }


    /**
     * Orange marks the chosen option and gray the other, so exactly one of the two boxes appears
     * checked.
     */
    private void refreshShopeeCheckViews() {
        if (bPreSale) {
            stockImageView.setImageResource(R.mipmap.ic_check_box_gray_normal);
            preSaleImageView.setImageResource(R.mipmap.ic_check_box_orange_normal);
        } else {
            stockImageView.setImageResource(R.mipmap.ic_check_box_orange_normal);
            preSaleImageView.setImageResource(R.mipmap.ic_check_box_gray_normal);
        }
    }


    /**
     * Offers the product's warehouses as labels. For a shopee store where bCrossStore() is false,
     * the list is narrowed: CN warehouses stay only in pre-sale mode, and warehouses whose country
     * code matches selectStoreCountry, ignoring case, always stay.
     */
    @OnClick(R.id.selectWareHouseView)
    public void onSelectWareHouse() {
        if (productDetail.getProductInventoryResult() == null || productDetail.getProductInventoryResult().size() == 0) {
            return;
        }
        List<ProductStoreInventoryPojo.DataBean> warehouseList = productDetail.getProductInventoryResult();
        // Example: store country "th" with warehouses CN and TH gives [TH] when bPreSale is false
        // and [CN, TH] when it is true.
        if (bShoopeStore() && !bCrossStore()) {
            warehouseList = new ArrayList<>();
            for (ProductStoreInventoryPojo.DataBean warehouse : productDetail.getProductInventoryResult()) {
                if (bPreSale
                        && "CN".equalsIgnoreCase(warehouse.getCountryCode())) {
                    warehouseList.add(warehouse);
                }
                if (warehouse.getCountryCode() != null
                        && warehouse.getCountryCode().equalsIgnoreCase(selectStoreCountry)) {
                    warehouseList.add(warehouse);
                }
            }

        }

        if (onSelectCountryDialog == null) {
            onSelectCountryDialog = LabelsBottomDialog.newInstance(this);

        }
        // When the filter leaves no warehouse, a toast is shown and no dialog opens.
        if (warehouseList.size() == 0) {
            ToastHelper.warningWithicon("No available warehouses.");
            return;
        }
        // 标签与可选仓库一一对应
        String[] objects = new String[warehouseList.size()];
        for (int i = 0; i < warehouseList.size(); i++) {
            objects[i] = warehouseList.get(i).getAreaEn();
        }

        // Captured in an effectively final local so the click listener sees the list that was
        // shown, even if this method runs again.
        List<ProductStoreInventoryPojo.DataBean> finalUsefulWarehouseList = warehouseList;
        onSelectCountryDialog.setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(objects, ""),
                new LabelsBottomDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(int indexInItems) {
                        // Picking the warehouse that is already selected (same getAreaEn()) does
                        // nothing. Otherwise inventory is reloaded, and the shipping method and
                        // fees are dropped because they were quoted for the old warehouse.
                        if (indexInItems < finalUsefulWarehouseList.size()
                                && finalUsefulWarehouseList.get(indexInItems) != null
                                && !TextUtils.equals(finalUsefulWarehouseList.get(indexInItems).getAreaEn(), selectWarehouse.getAreaEn())) {
                            selectWarehouse = finalUsefulWarehouseList.get(indexInItems);
                            productListAdapt.setInventory(mPresenter.getVariantStoreInventory(selectWarehouse, productDetail.getID()));
                            setNoneTextLabel(selectWareHouseView, selectWarehouse.getAreaEn());
                            selectMethod = null;
                            shippingCountyId = "";
                            productListAdapt.setWeightMap(new HashMap<String, TranslateFreeBean>());
                            productListAdapt.notifyItemRangeChanged(0, stanProductsBeanList.size(),
                                    "PAYLOAD_TOTAL_WEIGHT_FREE_CHANGE");
                            translateSelectLabelView.setText("");

                            // Rechecks whether the shopee stock option applies to the new
                            // warehouse, then recomputes the TH exchange-rate hint.
                            onSpecialShopChanged();
                            onCountMoneyRate();
                        }
                    }
                });
        onSelectCountryDialog.showLabelsBottomDialog();
    }

    /**
     * Opens the store picker with the current store; the choice comes back as a sticky
     * SelectStoreEvent.
     */
    @OnClick(R.id.selectStoreView)
    public void ogSelectStore() {
        startActivity(new Intent(this, ProductSelectStoreActivity.class)
                .putExtra(START_ACTIVITY_INTENT, selectStore));
    }


    /**
     * Applies a newly chosen store. A change of store id first clears all choices tied to the old
     * store. The store can then be rejected, which leaves no store selected. If it is kept, the
     * views, warehouse, currency and station lists are set up for its type, and lazada dimensions
     * are prefilled from each variant's STANDARD text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectStoreEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getStore() != null) {
            // resetData also clears selectStore, which the next line assigns again; picking the
            // same store id keeps the earlier category and shipping choices.
            if (selectStore != null
                    && selectStore.getID() != null
                    && !event.getStore().getID().equals(selectStore.getID()))
                resetData();//重置一下
            selectStore = event.getStore();
            // A product with a custom message can only go to a shopify store; any other store type
            // shows the warning and is discarded through resetData.
            if (!bShopify() && !TextUtils.isEmpty(productDetail.getCustomMessage())) {
                if (podProductWarmingDialog == null) {
                    podProductWarmingDialog = new NormalSingleRemindDialog(this);
                    podProductWarmingDialog.initDialog(getString(R.string.dialog_pod_product_only_shopify));
                }
                podProductWarmingDialog.show();
                resetData();//先重置一下
                return;
            }
            // A shopee store without getThemeId() cannot supply a store country, so it is
            // discarded the same way.
            if (bShoopeStore()&&selectStore.getThemeId()==null){
                resetData();
                return;
            }
            setNoneTextLabel(selectStoreView, selectStore.getNAME());
            productListAdapt.setSelectStoreType(selectStore.getTYPE());
            refreshStoreViews();
            productListAdapt.notifyDataSetChanged();
            // Picks a warehouse automatically for a shopee store where bCrossStore() is false. The
            // case-sensitive match on the store country wins; until one is found, each CN entry is
            // taken as a fallback. Example: themeId "TH" with warehouses [CN, TH] ends on TH,
            // while [CN, US] ends on CN with isUsefulWarehouse false.
            if (!bCrossStore() && bShoopeStore()) {//同区自动帮选择仓
                if (selectStore.getThemeId() != null) {
                    selectStoreCountry = selectStore.getThemeId().toString();
                }
                if ("cb".equalsIgnoreCase(selectStoreCountry)) {
                    selectStoreCountry = "my";
                }
                boolean isUsefulWarehouse = false;
                for (ProductStoreInventoryPojo.DataBean warehouse : productDetail.getProductInventoryResult()) {
                    if (!isUsefulWarehouse
                            && TextUtils.equals("CN", warehouse.getCountryCode()))
                        selectWarehouse = warehouse;
                    if (TextUtils.equals(warehouse.getCountryCode(), selectStoreCountry)) {
                        selectWarehouse = warehouse;
                        isUsefulWarehouse = true;
                    }
                }
                setNoneTextLabel(selectWareHouseView, selectWarehouse.getAreaEn());
                // When only the fallback was found, the label is cleared, so onSubmit's
                // empty-label check stops submission until the user picks a warehouse.
                if (!isUsefulWarehouse)
                    selectWareHouseView.setText("");
            }
            // resetMoneySign must run before the currency insertions below, so that they start
            // from [USD].
            onSpecialShopChanged();
            resetMoneySign();


            // eBay stores request the listing limit and the station list. Passing false means
            // showEbayStationList applies a default station instead of opening the picker.
            if (bEbayStore()) {
                mPresenter.getEbayStoreLimitInfo(selectStore.getID(), selectStore.getNAME());
                mPresenter.getEbayStationList(selectStore.getID(), selectStore.getTYPE(), false);
            }
            // Only lazada stores with a "cb" marketplace use stations, so only they request the
            // list here.
            if (bLazadaStore()
                    &&
                    bCanSelectLazadaMethodType()
            ) {
                mPresenter.getEbayStationList(selectStore.getID(), selectStore.getTYPE(), false);
            }
            // A TH store country puts THB in front and selects it, giving [THB, USD]; a shopee
            // store in another known country gets that country's currency prepended and selected
            // instead.
            if (TextUtils.equals(selectStoreCountry.toUpperCase(), "TH")) {
                ProductCountryManager.ProductCountryBean thProduct = ProductCountryManager.instance().getThProductCountryInfp();
                moneyList.add(0, thProduct);
                mineSelectMoneyType = thProduct;
                selectMoneyTypeView.setText(mineSelectMoneyType.getMoneyTypeName());
                totalMoneyTypeLabelView.setText(thProduct.getMoneyTypeSign());
                productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
            } else if (bShoopeStore() && ProductCountryManager.instance().getProductcountryByCountry(selectStoreCountry) != null) {
                ProductCountryManager.ProductCountryBean moneyInfo = ProductCountryManager.instance().getProductcountryByCountry(selectStoreCountry);
                mineSelectMoneyType = moneyInfo;
                moneyList.add(0, moneyInfo);
                selectMoneyTypeView.setText(moneyInfo.getMoneyTypeName());
                totalMoneyTypeLabelView.setText(mineSelectMoneyType.getMoneyTypeSign());
                productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
            }

            // Splits STANDARD on commas and keeps the parts after the long=, width= and height=
            // prefixes. Example: "long=10,width=5,height=3" gives length "10", width "5" and
            // height "3"; parts with any other prefix are ignored.
            if (bLazadaStore()) {
                //赋值长宽高
                for (ProductDetailBean.ResultBean.StanProductsBean pdBean : productListAdapt.getData()) {
                    if (!TextUtils.isEmpty(pdBean.getSTANDARD())) {
                        String[] standards = pdBean.getSTANDARD().split(",");
                        for (String standard : standards) {
                            if (standard.startsWith("long="))
                                pdBean.setLazadaLength(standard.replaceAll("long=", ""));
                            if (standard.startsWith("width="))
                                pdBean.setLazadaWigth(standard.replaceAll("width=", ""));
                            if (standard.startsWith("height="))
                                pdBean.setLazadaHeight(standard.replaceAll("height=", ""));
                        }


                    }
                    // Weight is copied from getWEIGHT() only when getPACKWEIGHT() is positive;
                    // otherwise it stays empty and checkInputTargetPrice asks for it.
                    if (pdBean.getPACKWEIGHT() > 0)
                        pdBean.setLazadaWeight(pdBean.getWEIGHT() + "");
                }
                selectMoneyTypeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Finds the stock count of the selected warehouse by matching getAreaEn() across the product's
     * inventory list; the last match wins and 0 is returned when nothing matches.
     */
    private int getNowInventoryCount() {
        List<ProductStoreInventoryPojo.DataBean> warehouseList = productDetail.getProductInventoryResult();
        int nowCount = 0;
        if (warehouseList != null && selectWarehouse != null) {
            for (ProductStoreInventoryPojo.DataBean dataBean : productDetail.getProductInventoryResult()) {
                if (TextUtils.equals(selectWarehouse.getAreaEn(), dataBean.getAreaEn())) {
                    nowCount = dataBean.getNum();
                }
            }
        }
        return nowCount;
    }

    /**
     * Shows the eBay monthly limit text only for an eBay store with a successful answer whose
     * amount and quantity limits are both non-blank; in every other case the layout is hidden.
     */
    @Override
    public void showEbayLimitInfoView(boolean bSuccess, EbayStoreLimitInfoBean infoBean) {
        if (!bSuccess || !bEbayStore()) {
            if (ebayLimitLayout != null)
                ebayLimitLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(infoBean.getResult().getAmountLimit())
                    || TextUtils.isEmpty(infoBean.getResult().getQuantityLimit())) {//隐藏起来
                if (ebayLimitLayout != null)
                    ebayLimitLayout.setVisibility(View.GONE);
            } else {
                String reminsString = getString(R.string.label_ebay_list_limit, infoBean.getResult().getQuantityLimit(), infoBean.getResult().getAmountLimit());
                // The currency symbol and the help link are appended only when the symbol is
                // non-empty; the text is rendered as HTML, and link clicks open inside
                // WebViewActivity.
                if (!TextUtils.isEmpty(infoBean.getResult().getCurrencySymbol())) {
                    reminsString = reminsString + " " + infoBean.getResult().getCurrencySymbol()
                            + " <font color= '#ff7700'><a href='https://app.sampleshop.example/blog/post/1308656671244914690?openFrom=app'>How to Increase Listing Quantities on eBay?</a></font>";
                }
                ebayLimitLabelView.setText(reminsString);
                ebayLimitLabelView.setText(Html.fromHtml(reminsString));
                ebayLimitLabelView.setMovementMethod(new LinkMovementMethodEx(new LinkMovementMethodEx.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String url) {
                        WebViewActivity.startActivityInstance(ProductListActivity.this, "", url);
                        return true;
                    }
                }));
            }
        }
    }

    /**
     * Receives stations picked on the native station screen and ignores them unless the store is
     * eBay or lazada and a list is present.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(NativeStationEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event == null || !(bEbayStore() || bLazadaStore()) || event.getSelectStationList() == null)
            return;
        // For lazada with a "cb" marketplace the whole list is kept. In ASC mode a first station
        // of Thailand is refused when the product has no TH warehouse; the dialog is shown and the
        // old selection stays.
        if (bCanSelectLazadaMethodType()) {// lazada类型
            if (bLazadaASC() && event.getSelectStationList().size() > 0
                    && TextUtils.equals("Thailand", event.getSelectStationList().get(0).getNameEn())
                    && !bExistSpecialWarehouse("TH"))//并且也没有仓
            {
                com.cj.dropshipping.general.dialog.NormalSingleRemindDialog.getInstance(this)
                        .initDialog(
                                getString(R.string.dialog_no_product_with_store)
                        )
                        .show();
                return;
            }
            selectNativeStationList = event.getSelectStationList();
            refreshNativeStationViews();
        } else {// EBAY类型
            if (event.getSelectStationList().size() > 0) {
                selectEbayStation = event.getSelectStationList().get(0);
                refreshNativeStationViews();
            }
        }
    }


    /**
     * The picker callback reads moneyList and mineSelectMoneyType through the fields, so it sees
     * later replacements of the list even though the picker itself is built only once.
     */
    @OnClick(R.id.selectMoneyTypeView)
    public void onSelectMoneyType() {
        if (moneyPickView == null) {
            moneyPickView = ViewUtils.getCustomPickerView(this, normalContentView, (options1, option2, options3, v) -> {
                if (options1 < moneyList.size()) {
                    ProductCountryManager.ProductCountryBean resultBean = moneyList.get(options1);
                    mineSelectMoneyType = resultBean;
                    setNoneTextLabel(selectMoneyTypeView, resultBean.getMoneyTypeName());
                    onCountMoneyRate();
                    totalMoneyTypeLabelView.setText(resultBean.getMoneyTypeSign());
                    productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
                }
            });
        }
        // Preselects the option whose name equals the current currency name; if none matches,
        // index 0 is used.
        int selectIndex = 0;//默认
        for (int i = 0; i < moneyList.size(); i++) {
            if (TextUtils.equals(moneyList.get(i).getMoneyTypeName(), mineSelectMoneyType.getMoneyTypeName())) {
                selectIndex = i;
            }
        }
        moneyPickView.setPicker(moneyList);
        moneyPickView.setSelectOptions(selectIndex);
        moneyPickView.show();
    }

    /**
     * Only a warehouse with getAreaEn() equal to "TH" gets a conversion hint. USD prices convert
     * to THB and any other currency converts to USD; example: 100 in THB asks the presenter for
     * the USD value, and the answer arrives in showRateMoneyView.
     */
    private void onCountMoneyRate() {
        if (TextUtils.equals(selectWarehouse.getAreaEn(), "TH")) {
            String sourceMoney = mineSelectMoneyType.getMoneyTypeName();
            // The hint label is cleared first and made visible again only when a price has been
            // entered, so an empty price shows no stale conversion.
            String rateMoney = TextUtils.equals(sourceMoney, "USD") ? "THB" : "USD";
            setNoneTextLabel(lazadaRateUSDView, "");//先隐藏
            mPresenter.onCountMoneyRate(totalBulkPriceChangeInputView.getText().toString(), sourceMoney, rateMoney);
            if (!TextUtils.isEmpty(totalBulkPriceChangeInputView.getText().toString()))
                lazadaRateUSDView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Example: rateMoney "USD" with value "2.80" shows "≈ $ 2.80"; only "THB" uses the ฿ sign.
     */
    @Override
    public void showRateMoneyView(String sourceMoneyValue, String rateMoneyValue, String rateMoney) {
        String moneySign = TextUtils.equals(rateMoney, "THB") ? "฿" : "$";
        String totalMineMoneySign = "≈" + " " + moneySign + " " + rateMoneyValue;
        setNoneTextLabel(lazadaRateUSDView, totalMineMoneySign);
    }

    /**
     * Rebinds every variant row with a payload so the adapter updates only the price parts instead
     * of rebuilding the rows.
     */
    private void refreshVisibleVariantItem() {
        productListAdapt.notifyItemRangeChanged(0, stanProductsBeanList.size(), "PAYLOAD_TOTAL_PRICE_CHANGE");
    }


    /**
     * Clears every choice that belongs to a store: the store itself, shipping method, category,
     * stations, collection, special options and publish method. The warehouse and the currency
     * list are left as they are.
     */
    private void resetData() {
        selectMethod = null;
        shippingCountyId = "";

        selectStore = null;
        translateSelectLabelView.setText("");
        selectStoreCountry = "";
        selectCategoryView.setText("");
        selectStoreView.setText("");

        stationView.setText("");
        extraInfoLabelView.setText("");
        selectCategory = null;
        selectEbayStation = null;
        selectEbayMethod = null;
        selectShopifyCollection = null;
        specialLabelView.setText("");
        shopifySelectCollectionView.setText("");
        lazadaExtraSpecialOptionList = new ArrayList<>();
        productListAdapt.setSelectStoreType("");
        productListAdapt.setWeightMap(new HashMap<String, TranslateFreeBean>());
        productListAdapt.notifyDataSetChanged();

        // The stock option is hidden and disabled again, and pre-sale becomes the default until
        // onSpecialShopChanged finds TH stock.
        stockLayout.setClickable(false);
        bPreSale = true;
        stockLayout.setVisibility(View.GONE);
        stationLayout.setVisibility(View.GONE);
        publishMethodLayout.setVisibility(View.GONE);
        publishMethodUnderLineView.setVisibility(View.GONE);
        selectPublishMethodMethodTypePosition = 0;
        selectNativeStationList = null;

        refreshShopeeCheckViews();
        // Writes the limit string with both arguments empty so no old store's numbers remain.
        setNoneTextLabel(ebayLimitLabelView, getString(R.string.label_ebay_list_limit, "", ""));
    }

    /**
     * Hides every platform-specific layout, then shows the ones the store type needs. It is called
     * again after store, category and publish-method changes, so every visibility is recomputed
     * from the fields each time.
     */
    private void refreshStoreViews() {
        shadeSelectWareHouseLayoutView.setVisibility(View.GONE);
        storeLocateLayout.setVisibility(View.GONE);
        lazadaInputLayout.setVisibility(View.GONE);
        translateSelectLayout.setVisibility(View.GONE);
        stationLayout.setVisibility(View.GONE);
        specialLayout.setVisibility(View.GONE);
        extraInfoLayout.setVisibility(View.GONE);
        ebayTotalEditLayout.setVisibility(View.GONE);

        ebayLimitLayout.setVisibility(View.GONE);

        shopeeInputLayout.setVisibility(View.GONE);
        shopifyInputLayout.setVisibility(View.GONE);
        shopeeTitleRemindLayout.setVisibility(View.GONE);
        shopifyTitleRemindLayout.setVisibility(View.GONE);
        publishMethodLayout.setVisibility(View.GONE);


        // With no store or no store type everything stays hidden and no watchers are attached.
        if (selectStore == null || selectStore.getTYPE() == null) {//都为空的情况全灭
            return;
        }
        // The watcher is removed before it is added so repeated calls never attach it twice; the
        // same pattern is used for the dimension and inventory fields.
        totalBulkPriceChangeInputView.removeTextChangedListener(bulkInputChangeWatcher);
        totalBulkPriceChangeInputView.addTextChangedListener(bulkInputChangeWatcher);

        // The type is lower-cased so mixed-case values still match the case labels.
        switch (selectStore.getTYPE().toLowerCase()) {
            case "lazada":
                // A "cb" marketplace becomes "my". bCanSelectLazadaMethodType reads
                // getMarketplaceUrl() directly, so the publish-method controls still appear after
                // this mapping.
                if (bLazadaStore() && selectStore.getMarketplaceUrl() != null) {//把lazada国家找出来
                    selectStoreCountry = selectStore.getMarketplaceUrl().toString();
                    if ("cb".equalsIgnoreCase(selectStoreCountry)) {//cb默认为马来站
                        selectStoreCountry = "my";
                    }
                }
                if (bCanSelectLazadaMethodType()) {
                    publishMethodLayout.setVisibility(View.VISIBLE);
                    publishMethodUnderLineView.setVisibility(View.VISIBLE);
                    // Keeps the index within the two entries of PUBLIST_METHOD_TYPE_ARRAY before
                    // it is used.
                    if (selectPublishMethodMethodTypePosition < 0 || selectPublishMethodMethodTypePosition > 1)
                        selectPublishMethodMethodTypePosition = 0;
                    selectPublishMethodView.setText(PUBLIST_METHOD_TYPE_ARRAY[selectPublishMethodMethodTypePosition]);
                    stationLayout.setVisibility(View.VISIBLE);
                }

                lazadaInputLayout.setVisibility(View.VISIBLE);
                if (selectCategory != null)
                    specialLayout.setVisibility(View.VISIBLE);
                translateSelectLayout.setVisibility(View.VISIBLE);

                // For lazada stores the exchange-rate hint is recomputed when the total price
                // field loses focus rather than on every keystroke.
                totalBulkPriceChangeInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            onCountMoneyRate();//计算商品价格
                        }
                    }
                });

                // The four dimension fields share bulkInputChangeWatcher, which uses focus to tell
                // which field changed.
                bulkWeightChangeInputView.removeTextChangedListener(bulkInputChangeWatcher);
                bulkWidthChangeInputView.removeTextChangedListener(bulkInputChangeWatcher);
                bulkHeightChangeInputView.removeTextChangedListener(bulkInputChangeWatcher);
                bulkLengthChangeInputView.removeTextChangedListener(bulkInputChangeWatcher);
                bulkWeightChangeInputView.addTextChangedListener(bulkInputChangeWatcher);
                bulkWidthChangeInputView.addTextChangedListener(bulkInputChangeWatcher);
                bulkHeightChangeInputView.addTextChangedListener(bulkInputChangeWatcher);
                bulkLengthChangeInputView.addTextChangedListener(bulkInputChangeWatcher);
                break;
            // Shows the name of any shipping method already chosen, or an empty label.
            case "woocommerce":
                translateSelectLayout.setVisibility(View.VISIBLE);

                String woocommerceText = "";
                if (selectMethod != null) {
                    woocommerceText = selectMethod.getLogisticName();
                }
                translateSelectLabelView.setText(woocommerceText);

                break;
            // The shopify tip is built as HTML with an orange tutorial link; link clicks open in
            // WebViewActivity instead of an outside browser.
            case "shopify":
                shopifyInputLayout.setVisibility(View.VISIBLE);
                translateSelectLayout.setVisibility(View.VISIBLE);
                if (selectShopifyCollection != null) {
                    shopifySelectCollectionView.setText(selectShopifyCollection.getTitle());
                }
                shopifyTitleRemindLayout.setVisibility(View.VISIBLE);
                // The shared remind layout's close button is hidden so the tip stays on screen.
                shopifyTitleRemindLayout.findViewById(R.id.closeLimitRemindView).setVisibility(View.GONE);
                TextView shopifyRemindText = shopifyTitleRemindLayout.findViewById(R.id.limitLabelView);
                String shopifyText = "<font color= '#ff7700'>" + getString(R.string.label_shopify_list_tips) + " <a href='https://sampleshop.example/blog/post/1318458279906418689?openFrom=app'>tutorial</a>.</font>";
                shopifyRemindText.setText(shopifyText);
                shopifyRemindText.setText(Html.fromHtml(shopifyText));
                shopifyRemindText.setMovementMethod(new LinkMovementMethodEx(new LinkMovementMethodEx.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String url) {
                        WebViewActivity.startActivityInstance(ProductListActivity.this, "", url);
                        return true;
                    }
                }));
                break;
            // Shopee shows the option-setup reminder; the special-options row appears only once a
            // category is chosen.
            case "shopee":
                translateSelectLayout.setVisibility(View.VISIBLE);
                if (selectCategory != null)
                    specialLayout.setVisibility(View.VISIBLE);
                shopeeTitleRemindLayout.setVisibility(View.VISIBLE);
                shopeeInputLayout.setVisibility(View.VISIBLE);
                //展示是否为跨境店文本
                TextView remindText = shopeeTitleRemindLayout.findViewById(R.id.limitLabelView);
                setNoneTextLabel(remindText, getString(R.string.label_please_set_the_shipping_options_first));
                shopeeTitleRemindLayout.findViewById(R.id.closeLimitRemindView).setVisibility(View.GONE);

                // Is_cb null or 0 hides the shade and keeps the default reminder; any other value
                // covers the warehouse selector and shows the ship-from text with the store's
                // theme id.
                if (selectStore.getIs_cb() == null || selectStore.getIs_cb() == 0) {//是跨境
                    shadeSelectWareHouseLayoutView.setVisibility(View.GONE);
                    setNoneTextLabel(remindText, getString(R.string.label_please_set_the_shipping_options_first));
                } else {
                    shadeSelectWareHouseLayoutView.setVisibility(View.VISIBLE);
                    String countryName = "";
                    if (selectStore.getThemeId() != null)
                        countryName = selectStore.getThemeId().toString();

                    String remindNameLabel = String.format(getString(R.string.label_we_will_ship_from), countryName);
                    remindText.setText(remindNameLabel);

                }
                break;
            // eBay is the only type that attaches the watcher to the total inventory field, so
            // bulk inventory applies only to eBay stores.
            case "ebay":

                totalInvenInputView.removeTextChangedListener(bulkInputChangeWatcher);
                totalInvenInputView.addTextChangedListener(bulkInputChangeWatcher);
                ebayTotalEditLayout.setVisibility(View.VISIBLE);
                ebayLimitLayout.setVisibility(View.VISIBLE);
                translateSelectLayout.setVisibility(View.VISIBLE);

                // The special-options row appears only when the chosen category carries at least
                // one eBay option.
                if (selectCategory != null && selectCategory.getEbayOptionList() != null && selectCategory.getEbayOptionList().size() > 0)
                    specialLayout.setVisibility(View.VISIBLE);

                // The extra-info row needs a station, because its screen is opened with
                // selectEbayStation.
                if (selectStore != null)
                    stationLayout.setVisibility(View.VISIBLE);

                if (selectEbayStation != null)
                    extraInfoLayout.setVisibility(View.VISIBLE);

                ebayTotalEditLayout.setVisibility(View.VISIBLE);

                ebayLimitLayout.findViewById(R.id.closeLimitRemindView).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Switches a "cb" lazada store between ASC and GSP. After a pick the views are refreshed and a
     * default station is chosen from the cached list: TH for ASC, MY for GSP. If no list is cached
     * yet and GSP is chosen, the list is requested.
     */
    @OnClick(R.id.publishMethodLayout)
    public void onSelectPublishMethod() {
        List<String> lazadaTypeList = Arrays.asList(PUBLIST_METHOD_TYPE_ARRAY);
        if (publishMethodPickView == null) {
            publishMethodPickView = ViewUtils.getCustomPickerView(this, normalContentView, (options1, option2, options3, v) -> {
                if (options1 < lazadaTypeList.size() && options1 >= 0) {
                    selectPublishMethodMethodTypePosition = options1;
                    refreshStoreViews();
                    // Example: GSP with stations [TH, MY, SG] leaves selectNativeStationList as
                    // [MY]; when no code matches, the earlier selection is kept.
                    if (bCanSelectLazadaMethodType() && stationList != null) {//默认带出泰国或者马来
                        String matchCountryCode = selectPublishMethodMethodTypePosition == 0 ? "TH" : "MY";
                        for (ProductReceiverCountryListBean.DataBean dataBean : stationList) {
                            if (matchCountryCode.equalsIgnoreCase(dataBean.getCode())) {
                                selectNativeStationList = new ArrayList<>();
                                selectNativeStationList.add(dataBean);
                                break;
                            }
                        }
                    }
                    refreshNativeStationViews();
                    if ("cb".equalsIgnoreCase(selectStoreCountry) && bLazadaStore()) {//cb默认为马来站
                        selectStoreCountry = "my";
                    }
                    // Passing false makes showEbayStationList apply its default instead of opening
                    // the station picker.
                    if (stationList == null && bLazadaGSP()) {
                        mPresenter.getEbayStationList(selectStore.getID(), selectStore.getTYPE(), false);
                    }
                    setNaviteCountryName();//重置国家名称
                }
            });
        }
        publishMethodPickView.setPicker(lazadaTypeList);
        publishMethodPickView.setSelectOptions(selectPublishMethodMethodTypePosition);
        publishMethodPickView.show();
    }

    /**
     * Recomputes currency and station labels after a station change. For a "cb" lazada store the
     * currency goes back to USD, and in ASC mode the first currency of the first chosen station is
     * appended.
     */
    private void refreshNativeStationViews() {
        if (bCanSelectLazadaMethodType()) {
            //重置货币
            mineSelectMoneyType = ProductCountryManager.instance().getUSAProductCountryInfo();
            moneyList = new ArrayList<>();
            moneyList.add(mineSelectMoneyType);
            // Example: ASC with a first station whose first currency is THB gives moneyList [USD,
            // THB], with USD still selected.
            if (bLazadaASC()) {
                if (selectNativeStationList != null && selectNativeStationList.size() > 0
                        && selectNativeStationList.get(0).getCurrencyList() != null
                        && selectNativeStationList.get(0).getCurrencyList().size() > 0) {
                    ProductCountryManager.ProductCountryBean nativeMoney =
                            new ProductCountryManager.ProductCountryBean(selectNativeStationList.get(0).getCurrencyList().get(0));
                    moneyList.add(nativeMoney);
                }
            }

            selectMoneyTypeView.setText(mineSelectMoneyType.getMoneyTypeName());
            totalMoneyTypeLabelView.setText(mineSelectMoneyType.getMoneyTypeSign());

            productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
            onCountMoneyRate();
            setNaviteCountryName();//lazada只展示国家名称
        } else if (bEbayStore()) {
            setNaviteCountryName();

            extraInfoLayout.setVisibility(View.VISIBLE);
            lazadaRateUSDView.setVisibility(View.GONE);
            setEbayMoneySignList();
            //重置ebay分类和运费限制
            resetEbayCategoryAndLimits();
        }
    }

    /**
     * Labels the chosen stations. For "cb" lazada it shows "ALL" when every cached station is
     * chosen, the first name with "..." when several are chosen, and "None" when nothing is
     * chosen; example: 2 of 5 with the first being Malaysia shows "Malaysia...". eBay shows the
     * station code and other types the English name.
     */
    private void setNaviteCountryName() {
        if (bCanSelectLazadaMethodType()) {
            if (selectNativeStationList != null && selectNativeStationList.size() == stationList.size())//全选
            {
                setNoneTextLabel(stationView, "ALL");
            } else if (selectNativeStationList != null && selectNativeStationList.size() > 0) {
                String nameLabel = selectNativeStationList.get(0).getNameEn();
                if (selectNativeStationList.size() != 1)
                    nameLabel += "...";
                setNoneTextLabel(stationView, nameLabel);
            } else {//空
                stationView.setText("None");
            }
        } else if (bEbayStore()) {
            setNoneTextLabel(stationView, selectEbayStation.getCode());
        } else {
            setNoneTextLabel(stationView, selectEbayStation.getNameEn());
        }
    }

    /**
     * Needs a store. The product is posted as a sticky event before ShippingMethodActivity starts,
     * so the started screen can read it; the chosen method comes back as a TranslateFreeBean with
     * aim 1.
     */
    @OnClick(R.id.translateSelectLayout)
    public void onSelectTranslate() {
        //有选中商店才能进入
        if (selectStore == null || TextUtils.isEmpty(selectStore.getID())) {
            ToastHelper.warningWithicon(getString(R.string.suggest_choose_shop));
        } else {
            EventBus.getDefault().postSticky(new ProductDetailShippingMethodEvent(productDetail));
            ShippingMethodActivity.startActivityInstance(this, null, selectWarehouse,
                    selectMethod == null ? "" : selectMethod.getLogisticName(), -1, selectStore.getTYPE(), 1, selectStoreCountry,
                    shippingCountyId, selectStore);
        }

    }

    /**
     * Handles only aim 1 and does not remove the sticky event. A shipping-from warehouse that
     * differs from the current one replaces it and reloads inventory before the fees are
     * requested; the fees arrive in showWeightFreeView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(TranslateFreeBean freeBean) {
        if (freeBean.getTranslateAim() == 1) {//接收运费信息
            if (selectStore == null) return;
            selectMethod = freeBean;
            shippingCountyId = freeBean.getCountryId();
            if (freeBean.getShippingFrom() != null && !TextUtils.equals(selectWarehouse.getAreaEn(), freeBean.getShippingFrom().getAreaEn())) {
                selectWarehouse = freeBean.getShippingFrom();
                productListAdapt.setInventory(mPresenter.getVariantStoreInventory(selectWarehouse, productDetail.getID()));
                onSpecialShopChanged();
                onCountMoneyRate();
            }
            // Only shopee stores pass their store country; every other type passes an empty
            // string.
            mPresenter.getProductTranslateFree(productDetail, stanProductsBeanList, selectMethod,
                    shippingCountyId, bShoopeStore() ? selectStoreCountry : "", getSiteCode(), selectStore != null ? selectStore.getTYPE() : "", selectWarehouse);
        }

    }

    /**
     * The site code comes from StoreDataManager for the current store.
     */
    private String getSiteCode() {
        return StoreDataManager.getShopeeStoreSiteCode(selectStore);
    }

    /**
     * For shopee it sets the store country from the theme id and enables the stock option only
     * when the selected warehouse has country code "TH" and positive stock; example: a TH
     * warehouse with getNum() of 5 makes stockLayout visible and clickable. For lazada it sets the
     * store country from the marketplace, with "cb" mapped to "my".
     */
    private void onSpecialShopChanged() {
        if (bShoopeStore()) {
            if (selectStore.getThemeId() != null) {
                selectStoreCountry = selectStore.getThemeId().toString();
            }
            storeLocateLayout.setVisibility(View.GONE);
            if (bCrossStore()) {
                shadeSelectWareHouseLayoutView.setVisibility(View.GONE);
                storeLocateView.setText(R.string.label_international);
            } else {
                storeLocateView.setText(selectStoreCountry);
            }

            //判断是否展示预售信息
            if (!TextUtils.isEmpty(selectWarehouse.getAreaEn())
                    && getNowInventoryCount() > 0
                    && TextUtils.equals(selectWarehouse.getCountryCode(), "TH")) {
                stockLayout.setVisibility(View.VISIBLE);
                stockLayout.setClickable(true);
            } else {
                stockLayout.setVisibility(View.GONE);
                stockLayout.setClickable(false);
            }
        }

        if (bLazadaStore() && selectStore.getMarketplaceUrl() != null) {
            selectStoreCountry = selectStore.getMarketplaceUrl().toString();
            if ("cb".equalsIgnoreCase(selectStoreCountry)) {//cb默认为马来站
                selectStoreCountry = "my";
            }
            if (selectStore != null) {
                TextUtils.isEmpty(selectStoreCountry);
            }
        }
    }


    /**
     * Needs a store. Each store type opens its own category screen, and eBay also needs a station
     * first because categories are loaded per station; the result returns as a
     * MineShopCategoryBean.ResultBean event.
     */
    @OnClick(R.id.selectCategoryView)
    public void goSelectCategory() {
        if (selectStore == null || TextUtils.isEmpty(selectStore.getID())) {
            //有选中商店才能进入
            ToastHelper.warningWithicon(getString(R.string.suggest_choose_shop));
        } else {
            if (bLazadaStore()) {
                LazadaMultiSelectCategoryActivity.startActivityInstance(this, selectStore.getID(), selectStoreCountry, productDetail.getID());
            } else if (bShoopeStore()) {
                ShopeeMultiSelectCategoryActivity.startActivityInstance(this, selectStore.getID());
            } else if (bEbayStore()) {
                if (selectEbayStation == null) {
                    ToastHelper.warningWithicon(getString(R.string.toast_please_select_a_country));
                    return;
                }
                EbayMultiSelectCategoryActivity.startActivityInstance(this, selectStore.getID(), selectEbayStation);
            } else {
                ProductSelectCategoryActivity.startActivityInstance(this, selectStore.getID(), selectStore.getTYPE());
            }
        }
    }

    /**
     * A new category clears the old special-option label and options. woocommerce stores show the
     * category name and every other store type shows the product type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MineShopCategoryBean.ResultBean event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event != null) {
            specialLabelView.setText("");
            selectCategory = event;
            lazadaExtraSpecialOptionList = new ArrayList<>();
            setNoneTextLabel(selectCategoryView, event.getProduct_type());
            if (bWooaStore()) {
                setNoneTextLabel(selectCategoryView, event.getName());
            }
            //lazada先清空变体属性
            if (bLazadaStore()) {
                // Each lazada variant loses its old variant attributes first, so a category
                // without a brand list leaves them empty rather than stale.
                for (ProductDetailBean.ResultBean.StanProductsBean pdBean : productListAdapt.getData()) {
                    List<LazadaInputOptionBean.ResultBean> emptyOptionList = new ArrayList<>();
                    pdBean.setLazadaVariantOptionLst(emptyOptionList);
                }
            }
            // Every variant gets its own list of the category's variation attributes that have at
            // least one recommended value.
            if (bLazadaStore() && event.getBrandList() != null) {
                if (productListAdapt != null) {
                    for (ProductDetailBean.ResultBean.StanProductsBean pdBean : productListAdapt.getData()) {
                        List<LazadaInputOptionBean.ResultBean> variationSpecificsAttributeOptionList = new ArrayList<>();
                        for (LazadaInputOptionBean.ResultBean bean : event.getLazadaOptionLst()) {
                            if (bean.isVariationSpecifics()
                                    && bean.getValueRecommendations().size() > 0
                            ) {
                                // The Gson round trip makes a separate copy of each attribute, so
                                // a value typed for one variant does not appear in the others.
                                LazadaInputOptionBean.ResultBean copyBean = new Gson().fromJson(new Gson().toJson(bean), LazadaInputOptionBean.ResultBean.class);
                                variationSpecificsAttributeOptionList.add(copyBean);
                            }
                        }
                        pdBean.setLazadaVariantOptionLst(variationSpecificsAttributeOptionList);
                    }
                    productListAdapt.notifyDataSetChanged();
                }

            }
            // Refreshing the views shows the special-options row now that selectCategory is set.
            refreshStoreViews();

        }
    }

    /**
     * Only shopify stores open the collection picker; the choice comes back as a
     * ShopifyCollectionPojo.ResultBean event.
     */
    @OnClick(R.id.shopifySelectCollectionView)
    public void goSelectShopifyCollection() {
        if (bShopify()) {
            ProductSelectShopifyCollectionActivity.startActivityInstance(this, selectStore.getNAME());
        }
    }


    /**
     * Only the title is shown; the whole bean is kept for the shopify submit request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ShopifyCollectionPojo.ResultBean event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event != null) {
            selectShopifyCollection = event;
            shopifySelectCollectionView.setText(selectShopifyCollection.getTitle());
        }
    }

    /**
     * Posts the category as a sticky event before opening the options screen. The three checks
     * depend on mutually exclusive store types, so at most one of them runs; lazada also passes
     * its current option values as JSON.
     */
    @OnClick(R.id.specialLayout)
    public void onSpecialOptionInput() {
        if (bLazadaStore() && selectCategory != null && selectCategory.getLazadaOptionLst() != null) {
            EventBus.getDefault().postSticky(new ProductListSpecilaOptionSelectCategoryEvent(selectCategory));
            ProductListSpecialOptionActivity.startActivityInstance(this, new Gson().toJson(lazadaExtraSpecialOptionList));

        }
        if (bShoopeStore()&&selectCategory!=null&&selectCategory.getShopeeOption()!=null){
            EventBus.getDefault().postSticky(new ProductListSpecilaOptionSelectCategoryEvent(selectCategory));
            ProductListSpecialOptionActivity.startActivityInstance(this);
        }
        if (bEbayStore() && selectCategory != null && selectCategory.getEbayOptionList()!=null&&selectCategory.getEbayOptionList().size()>0) {
            EventBus.getDefault().postSticky(new ProductListSpecilaOptionSelectCategoryEvent(selectCategory));
            ProductListSpecialOptionActivity.startActivityInstance(this);
        }


    }


    /**
     * Passing true tells showEbayStationList to open the station picker once the list arrives.
     */
    @OnClick(R.id.stationLayout)
    public void onSelectStation() {
        if (bEbayStore() || bCanSelectLazadaMethodType())
            mPresenter.getEbayStationList(selectStore.getID(), selectStore.getTYPE(), true);
    }

    /**
     * @Description: 初始化平台站点列表
     */
    @Override
    public void showEbayStationList(List<ProductReceiverCountryListBean.DataBean> result, ProductReceiverCountryListBean.DataBean
            selectStation, boolean bForShow) {
        // Caches the list. When it is not for display, a default is applied: a "cb" lazada store
        // with nothing chosen gets TH for ASC or MY for GSP, and eBay takes the station the
        // presenter suggests.
        if (result != null) {
            stationList = result;
            if (!bForShow) {//默认选一个目的国
                if (bCanSelectLazadaMethodType() && selectNativeStationList == null) {
                    selectNativeStationList = stationList;
                    if (selectNativeStationList != null) {
                        boolean bFindMatchStation = false;
                        String matchCountryCode = selectPublishMethodMethodTypePosition == 0 ? "TH" : "MY";
                        for (ProductReceiverCountryListBean.DataBean dataBean : stationList) {
                            if (matchCountryCode.equalsIgnoreCase(dataBean.getCode())) {
                                selectNativeStationList = new ArrayList<>();
                                selectNativeStationList.add(dataBean);
                                bFindMatchStation = true;
                                break;
                            }
                        }
                        // Example: ASC with stations [MY, SG] and no TH warehouse picks [MY]; if a
                        // TH warehouse exists, the whole station list stays selected.
                        if (!bFindMatchStation && !bExistSpecialWarehouse("TH") && stationList.size() > 0) {//默认选第一个
                            selectNativeStationList = new ArrayList<>();
                            selectNativeStationList.add(stationList.get(0));
                        }
                    }
                } else if (bEbayStore())
                    selectEbayStation = selectStation;
                refreshNativeStationViews();
            }
            // Opens the picker with the stations and the current selection as JSON; the boolean is
            // true for ASC and eBay and false for GSP.
            if (bForShow && stationList != null) {//进入选择页面
                if (bCanSelectLazadaMethodType()) {
                    if (bLazadaASC()) {
                        ProductReceiverCountryListBean.DataBean selectAscBean = null;
                        if (selectNativeStationList != null && selectNativeStationList.size() > 0) {
                            selectAscBean = selectNativeStationList.get(0);
                        }
                        ProductListNativeStationSelectActivity.startActivity(this, true, new Gson().toJson(stationList), new Gson().toJson(selectAscBean));
                    } else {
                        ProductListNativeStationSelectActivity.startActivity(this, !bLazadaGSP(), new Gson().toJson(stationList), new Gson().toJson(selectNativeStationList));
                    }
                } else if (bEbayStore())
                    ProductListNativeStationSelectActivity.startActivity(this, true, new Gson().toJson(stationList), new Gson().toJson(selectEbayStation));
            }
        }

    }

    /**
     * The shipping limit and the category depend on the eBay station, so both are cleared whenever
     * a station is applied.
     */
    private void resetEbayCategoryAndLimits() {
        selectEbayMethod = null;
        selectCategory = null;
        extraInfoLabelView.setText("");
        selectCategoryView.setText("");
    }

    /**
     * Does nothing when the station has no currencies. Otherwise the list is replaced by the
     * station's currencies, and the first one is selected; example: a station with currencies [A,
     * B] gives moneyList [A, B] with A selected.
     */
    private void setEbayMoneySignList() {
        if (selectEbayStation != null && selectEbayStation.getCurrencyList() != null && selectEbayStation.getCurrencyList().size() > 0) {
            resetMoneySign();//重置一下

            ProductCountryManager.ProductCountryBean firstBean = new ProductCountryManager.ProductCountryBean(selectEbayStation.getCurrencyList().get(0));
            moneyList = new ArrayList<>();

            for (ProductReceiverCountryListBean.DataBean.CountrySymbolBean bean : selectEbayStation.getCurrencyList()) {
                ProductCountryManager.ProductCountryBean mineMoneyBean = new ProductCountryManager.ProductCountryBean(bean);
                moneyList.add(mineMoneyBean);
            }

            mineSelectMoneyType = firstBean;
            selectMoneyTypeView.setText(mineSelectMoneyType.getMoneyTypeName());
            totalMoneyTypeLabelView.setText(firstBean.getMoneyTypeSign());
            productListAdapt.setMoneySign(mineSelectMoneyType.getMoneyTypeSign());
        }
    }

    /**
     * Needs an eBay station; the chosen shipping limits come back as a
     * ProductListEbayMethodsPojo.DataBean event.
     */
    @OnClick(R.id.extraInfoLayout)
    public void onExtraInfoInput() {
        if (bEbayStore() && selectEbayStation != null) {
            ProductListExtraInfoActivity.startActivityInstance(this, selectEbayStation, selectStore.getID(), selectEbayMethod);
        }
    }

    /**
     * The chosen shipping service name becomes the label, and onSubmit requires this value for
     * eBay stores.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ProductListEbayMethodsPojo.DataBean event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            selectEbayMethod = event;
            setNoneTextLabel(extraInfoLabelView, event.getShippingService());
        }
    }

    /**
     * Stores the options typed on the special-options screen and builds a comma-joined label from
     * their input values. An empty first value is replaced by the next one; example: ["", "A",
     * "B"] becomes "A,B".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(TotalExtraOptionEvent event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);

            String lazadaExtraSpecialLabel = "";
            if (event.bLazada()) {
                lazadaExtraSpecialOptionList = event.getBrandOption();
                if (lazadaExtraSpecialOptionList != null) {
                    for (LazadaInputOptionBean.ResultBean bean : lazadaExtraSpecialOptionList) {
                        if (TextUtils.isEmpty(lazadaExtraSpecialLabel))
                            lazadaExtraSpecialLabel = bean.getMineInputValue();
                        else
                            lazadaExtraSpecialLabel += "," + bean.getMineInputValue();
                    }
                }
                specialLabelView.setText(lazadaExtraSpecialLabel);
            } else if (event.bShopee()) {
                selectCategory = event.getSelectCategory();
                if (selectCategory.getShopeeOption().getAttributes() != null) {
                    for (ShopeeInputOptionBean.ShopeeOptionResultBean.AttributesBean bean : selectCategory.getShopeeOption().getAttributes()) {
                        if (TextUtils.isEmpty(lazadaExtraSpecialLabel))
                            lazadaExtraSpecialLabel = bean.getMineInputValue();
                        else
                            lazadaExtraSpecialLabel += "," + bean.getMineInputValue();

                    }
                }
                specialLabelView.setText(lazadaExtraSpecialLabel);
            } else if (event.bEbay()) {
                selectCategory = event.getSelectCategory();
                if (selectCategory.getEbayOptionList() != null) {
                    for (EbaySpecialOptionListBean.EbayOptionBean bean : selectCategory.getEbayOptionList()) {
                        if (TextUtils.isEmpty(lazadaExtraSpecialLabel))
                            lazadaExtraSpecialLabel = bean.getMineInputValue();
                        else
                            lazadaExtraSpecialLabel += "," + bean.getMineInputValue();
                    }
                }

                specialLabelView.setText(lazadaExtraSpecialLabel);
            }
        }
    }

    /**
     * @Description: 获取到物流运费展示
     */
    @Override
    public void showWeightFreeView(Map<String, TranslateFreeBean> freeBeanMap) {
        // Fees are rejected when the map is empty or any entry is null or has an unparsable price.
        // On rejection nothing changes, so the previous method label and fees stay.
        boolean bFreeError = (freeBeanMap == null || freeBeanMap.size() <= 0);
        if (bFreeError == false) {
            for (Map.Entry<String, TranslateFreeBean> entry : freeBeanMap.entrySet()) {
                if (entry.getValue() == null || !CommonUtils.canParseDouble(entry.getValue().getPrice())) {
                    bFreeError = true;
                }
            }

        }
        // On success the method name is shown and every row is rebound with the weight-fee
        // payload.
        if (!bFreeError) {//获取运费成功
            translateSelectLabelView.setText(selectMethod == null ? "" : selectMethod.getLogisticName());
            productListAdapt.setWeightMap(freeBeanMap);
            productListAdapt.notifyItemRangeChanged(0, stanProductsBeanList.size(), "PAYLOAD_TOTAL_WEIGHT_FREE_CHANGE");
        }
    }

    @OnClick(R.id.submitView)
    public void onSubmit() {
        // Checks the warehouse label, not selectWarehouse: the shopee auto-pick clears the label
        // when no warehouse matches the store's country.
        if (TextUtils.isEmpty(selectWareHouseView.getText().toString())) {
            ToastHelper.warningWithicon("Please select the warehouse.");
            return;
        }

        if (selectStore == null || TextUtils.isEmpty(selectStore.getID())) {
            //有选中商店才能进入
            ToastHelper.warningWithicon(getString(R.string.toast_please_select_the_store));
            return;
        }
        if (selectCategory == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_select_the_category));
            return;
        }

        // Every eBay special option needs a value; the first empty one stops the submit.
        if (bEbayStore() && selectCategory.getEbayOptionList() != null  && selectCategory.getEbayOptionList().size() > 0 ) {
            for (int i = 0 ; i < selectCategory.getEbayOptionList().size() ; i++){
                if (TextUtils.isEmpty(selectCategory.getEbayOptionList().get(i).getMineInputValue())) {
                    ToastHelper.warningWithicon(getString(R.string.toast_please_input_the_special_attribute));
                    return;
                }
            }
        }

        if (bEbayStore() && selectEbayStation == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_select_a_country));
            return;
        }

        if (bEbayStore() && selectEbayMethod == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_fill_in_shipping_limits));
            return;
        }

        // Lazada also needs a shipping method, a store country and at least one special option.
        if (bLazadaStore()) {
            if (selectMethod == null) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_select_the_shipping_method));
                return;
            }
            if (TextUtils.isEmpty(selectStoreCountry)) {
                ToastHelper.warningWithicon(getString(R.string.toast_the_store_you_selected_lacks_the_destination_country));
                return;
            }
            if (lazadaExtraSpecialOptionList == null || lazadaExtraSpecialOptionList.size() == 0) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_input_the_special_attribute));
                return;
            }

        }

        // Shopee needs its category options with a package height filled in.
        if (bShoopeStore() && (selectCategory.getShopeeOption() == null
                || TextUtils.isEmpty(selectCategory.getShopeeOption().getPackage_height()))) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_input_the_special_attribute));
            return;
        }

        //检查属性标签是否填写
        if (bLazadaStore() && productListAdapt.getData().size() > 0
                && productListAdapt.getItem(0).getLazadaVariantOptionLst() != null) {
            // Uses the first variant's attribute list as the template for every row. Values are
            // joined with "-", except attributes flagged as duplicate, which must still be filled
            // but are left out of the key; example: two rows both "Red" and "M" give "Red-M" twice
            // and the submit stops.
            List<LazadaInputOptionBean.ResultBean> lazadaOptions = productListAdapt.getItem(0).getLazadaVariantOptionLst();
            List<String> specOptionList = new ArrayList<>();
            for (int i = 0; i < productListAdapt.getData().size(); i++) {
                if (lazadaOptions != null && lazadaOptions.size() > 0) {
                    String optionValue = "";
                    for (int j = 0; j < lazadaOptions.size(); j++) {
                        String inputOptionStr = productListAdapt.getItem(i).getLazadaVariantOptionLst().get(j).getMineInputValue();

                        if (lazadaOptions.get(j).isDuplicate()) {
                            //重复标签不参与查重

                        } else {
                            if (TextUtils.isEmpty(optionValue))
                                optionValue = inputOptionStr;
                            else
                                optionValue = optionValue + "-" + inputOptionStr;
                        }


                        // An empty value names the missing attribute in the toast and stops the
                        // submit.
                        if (TextUtils.isEmpty(inputOptionStr)) {
                            String toastText = getString(R.string.toast_please_input_the) + " " + productListAdapt.getItem(i).getLazadaVariantOptionLst().get(j).getLabel();
                            ToastHelper.warningWithicon(toastText);
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(optionValue))
                        specOptionList.add(optionValue);
                }
                //检查销售属性是否重复
                Set<String> set = new HashSet<>(specOptionList);
                // The check runs after each row, so the first repeated key is reported as soon as
                // it appears.
                boolean isDuplicate = (specOptionList.size() != set.size());
                if (isDuplicate) {
                    ToastHelper.warningWithicon(getString(R.string.toast_sales_properties_duplicate));
                    return;
                }
            }
        }

        // Every variant needs a store price, and lazada variants also need all four dimensions.
        if (!checkInputTargetPrice())
            return;


        // The lazada submit passes the chosen currency name, the ASC and GSP flags and the chosen
        // stations along with the category options.
        if (bLazadaStore()) {

            String money = mineSelectMoneyType.getMoneyTypeName();

            mPresenter.onSubmitLazadaProductList(selectMethod.getLogisticName(), productDetail.getID(), selectStoreCountry, selectStore, selectCategory,
                    stanProductsBeanList, pushId, lazadaExtraSpecialOptionList, money, bLazadaGSP(), bLazadaASC(), selectNativeStationList);
        } else if (bWooaStore()) {
            mPresenter.onSubmitWooProductList(productDetail.getID(), selectStore, selectCategory, stanProductsBeanList, pushId, selectMethod == null ? "" : selectMethod.getLogisticName());
        } else if (bShoopeStore()) {
            // Pre-sale Shopee listings need confirmation first. Its text and listener are set again on
            // every submit so the current warehouse and state are used.
            if (bPreSale) {
                // Built once with a yellow warning icon; its content and listener are replaced
                // below on each submit.
                if (preSaleProductDialog == null) {
                    preSaleProductDialog = NormalRemindDialog.getInstance(this)
                            .initDialog(
                                    getString(R.string.dialog_product_has_no_stock_in_indonesa_warehouse, selectWarehouse.getAreaEn()))
                            .setIconView(R.mipmap.ic_warn_gantan_yellow);
                }
                preSaleProductDialog.setContent(getString(R.string.dialog_product_has_no_stock_in_indonesa_warehouse, selectWarehouse.getAreaEn()));
                preSaleProductDialog.setClickListener(() -> {
                            onSubmitShopeeList();
                        }
                );
                preSaleProductDialog.show();
            } else {
                onSubmitShopeeList();
            }
        } else if (bEbayStore()) {
            mPresenter.onSubmitEbayProductList(productDetail.getID(), selectStore, selectCategory, stanProductsBeanList, pushId,
                    selectMethod == null ? "" : selectMethod.getLogisticName(), selectEbayStation, mineSelectMoneyType, selectEbayMethod);
        } else {
            // Any type not matched above, shopify in practice, is sent as one request object that
            // also carries the collection and the tax flag.
            ShopifyProductListRequest shopifyRequest = new ShopifyProductListRequest();
            shopifyRequest.setPid(productDetail.getID());
            shopifyRequest.setSelectStore(selectStore);
            shopifyRequest.setSelectCategory(selectCategory);
            shopifyRequest.setStanProductsBeanList(stanProductsBeanList);
            shopifyRequest.setPushId(pushId);
            shopifyRequest.setMethod(selectMethod == null ? "" : selectMethod.getLogisticName());
            shopifyRequest.setSelectShopifyCollection(selectShopifyCollection);
            // A checked tax box sends 1 and an unchecked box sends 0.
            if (shopifyChargeTaxCheckBox.isChecked())
                shopifyRequest.setTaxable(1);
            else
                shopifyRequest.setTaxable(0);
            mPresenter.onSubmitProductList(shopifyRequest);
        }

    }

    /**
     * Sends both the currency used for the variant prices and the shopee currency for the store
     * country, falling back to "USD" when the country is not known.
     */
    private void onSubmitShopeeList() {
        String productSkuMoneyTypeName = mineSelectMoneyType.getMoneyTypeName();
        String shopeeMoneyTypeName = ProductCountryManager.instance().getProductcountryByCountry(selectStoreCountry) == null ?
                "USD" : ProductCountryManager.instance().getProductcountryByCountry(selectStoreCountry).getMoneyTypeName();
        mPresenter.onSubmitShopeeProductList(productDetail.getID(), selectStore, selectCategory, stanProductsBeanList,
                pushId, selectMethod == null ? "" : selectMethod.getLogisticName(), productSkuMoneyTypeName, shopeeMoneyTypeName, bPreSale);
    }

    /**
     * One dialog is reused for both outcomes; the icon, button label and listener are set again on
     * every call so the latest outcome is shown.
     */
    @Override
    public void showListResultView(boolean bSuccess, String resultContent) {
        if (listResultDialog == null) {
            listResultDialog = new NormalSingleRemindDialog(this)
                    .initDialog("");
        }
        String titleLabel = getString(R.string.label_list_successfully);
        if (!bSuccess) {
            titleLabel = getString(R.string.label_list_failed);
            listResultDialog.setIconView(R.mipmap.ic_warn_cha_red);
        } else
            listResultDialog.setIconView(R.mipmap.ic_warn_duigou_green);
        // Success shows OK and closes the screen on click; failure shows Cancel and only dismisses
        // the dialog.
        listResultDialog.setClickButtonLabel(bSuccess ? getString(R.string.label_ok) : getString(R.string.cancel))
                .setClickListener(() -> {
                    if (bSuccess)
                        finish();
                });
        listResultDialog.setTileAndContent(titleLabel, "").setHtmlContent(resultContent).show();
    }

    /**
     * Tells the user to authorise the eBay store again; confirming opens AuthAddStoreActivity with
     * a bean holding this store's name and type "ebay".
     */
    @Override
    public void showEbayListNeedReAuth(ProductListMineStoreBean.ResultBean.ShoplistBean bean) {
        if (ebayOutOfLimitDialog == null) {
            ebayOutOfLimitDialog = EbayListFailedDialog.getInstance(this)
                    .initDialog(getString(R.string.label_list_failed));
        }
        ebayOutOfLimitDialog.setIconView(R.mipmap.ic_warn_cha_red);
        ebayOutOfLimitDialog.setTileAndContentAndTips(getString(R.string.label_list_failed), getString(R.string.label_list_ebay_auth_tips),
                "Refer to: <font color= '#ff7700'><u><a href='https://app.sampleshop.example/blog/post/how-to-connect-your-ebay-store-to-sampleshop-app?'>How to authorize your eBay store to SampleShop?</a></u></font>", true);

        ebayOutOfLimitDialog.setClickListener(() -> {
            AuthorizationShopBean.ResultBean.RootBean authBean = new AuthorizationShopBean.ResultBean.RootBean();
            authBean.setName(bean.getNAME());
            authBean.setType("ebay");
            startActivity(new Intent(this, AuthAddStoreActivity.class)
                    .putExtra(START_ACTIVITY_INTENT, authBean));
        });
        ebayOutOfLimitDialog.show();
    }

    /**
     * Shows the monthly-limit failure with a tutorial link in the tips text.
     */
    @Override
    public void showEbayListOutOfLimit() {
        if (ebayOutOfLimitDialog == null) {
            ebayOutOfLimitDialog = EbayListFailedDialog.getInstance(this)
                    .initDialog(getString(R.string.label_list_failed));
        }
        ebayOutOfLimitDialog.setIconView(R.mipmap.ic_warn_cha_red);
        ebayOutOfLimitDialog.setTileAndContentAndTips(
                getString(R.string.label_list_failed)
                , "Exceed Monthly Limits"
                , "Check the reasons to Increase Listing Quantities on eBay? Click " +
                        "<font color= '#ff7700'><u><a href='https://app.sampleshop.example/blog/post/1308656671244914690'>Tutorials Link</a></u></font>" + " to website."
                , false);
        ebayOutOfLimitDialog.show();
    }

    /**
     * The progress dialog is built once and reused.
     */
    @Override
    public void showLoadingDialog() {
        if (normalProgressRemindDialog == null) {
            normalProgressRemindDialog = new NormalProgressRemindDialog(this).initDialog("");
        }
        normalProgressRemindDialog.setTileAndContent(getString(R.string.loading_please_wait_patiently), "").show();
    }

    @Override
    public void hideLoadingDialog() {
        if (normalProgressRemindDialog != null)
            normalProgressRemindDialog.onDismissDialog();
    }

    @Override
    public void showSubjectProductListResultSucceedView() {
        finish();
    }

    /**
     * Returns false at the first variant that misses a store price or, for lazada, any of height,
     * length, weight or width; the toast names what is missing.
     */
    private boolean checkInputTargetPrice() {
        for (ProductDetailBean.ResultBean.StanProductsBean bean : stanProductsBeanList) {
            if (TextUtils.isEmpty(bean.getMineInputTargetPrice())) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_input_your_store_price));
                return false;
            }
            if (bLazadaStore() && (TextUtils.isEmpty(bean.getLazadaHeight()) ||
                    TextUtils.isEmpty(bean.getLazadaLength()) || TextUtils.isEmpty(bean.getLazadaWeight())
                    || TextUtils.isEmpty(bean.getLazadaWigth()))) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_fill_in_the_size));
                return false;
            }
        }
        return true;
    }

    /**
     * Unregisters from EventBus when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * ASC and GSP apply only to "cb" lazada stores; for every other store both return false.
     */
    private boolean bLazadaGSP() {
        return bCanSelectLazadaMethodType() && selectPublishMethodMethodTypePosition == 1;
    }

    private boolean bLazadaASC() {
        return bCanSelectLazadaMethodType() && selectPublishMethodMethodTypePosition == 0;
    }

    /**
     * The store-type checks compare the lower-cased type and return false when no store is chosen.
     */
    private boolean bShopify() {
        return selectStore != null && TextUtils.equals(selectStore.getTYPE().toLowerCase(), "shopify".toLowerCase());
    }

    private boolean bEbayStore() {
        return selectStore != null && TextUtils.equals(selectStore.getTYPE().toLowerCase(), "ebay".toLowerCase());
    }

    /**
     * Matches the country code exactly, with case, against every warehouse of the product;
     * example: "TH" finds a TH warehouse but not one coded "th".
     */
    private boolean bExistSpecialWarehouse(String warehousePositionName) {
        boolean bFindWarehouse = false;
        for (ProductStoreInventoryPojo.DataBean warehouse : productDetail.getProductInventoryResult()) {
            if ((!bFindWarehouse && TextUtils.equals(warehousePositionName, warehouse.getCountryCode()))) {
                bFindWarehouse = true;
            }
        }

        return bFindWarehouse;
    }

    /**
     * No store counts as false; a store with getIs_cb() null or 0 counts as true.
     */
    private boolean bCrossStore() {
        if (selectStore == null)
            return false;
        return selectStore.getIs_cb() == null || selectStore.getIs_cb() == 0;
    }

    private boolean bLazadaStore() {
        return selectStore != null && TextUtils.equals(selectStore.getTYPE().toLowerCase(), "lazada".toLowerCase());
    }

    private boolean bWooaStore() {
        return selectStore != null && TextUtils.equals(selectStore.getTYPE().toLowerCase(), "woocommerce".toLowerCase());
    }

    private boolean bShoopeStore() {
        return selectStore != null && TextUtils.equals(selectStore.getTYPE().toLowerCase(), "shopee".toLowerCase());
    }

    /**
     * True only for a lazada store whose marketplace text is "cb", ignoring case; this gates the
     * publish method, the station list and the ASC/GSP currency rules.
     */
    private boolean bCanSelectLazadaMethodType() {
        return selectStore != null
                && TextUtils.equals(selectStore.getTYPE().toLowerCase(), "lazada".toLowerCase())
                && selectStore.getMarketplaceUrl() != null
                && TextUtils.equals("cb", selectStore.getMarketplaceUrl().toString().toLowerCase());
    }

    /**
     * A null product starts nothing. A null warehouse still starts the screen, which then shows
     * the toast and finishes in initEventAndData.
     */
    public static void startActivityInstance(Activity context, ProductDetailBean.ResultBean data, ProductStoreInventoryPojo.DataBean selectWarehouse, String pushId) {
        if (data == null) {
            return;
        }
        context.startActivity(new Intent(context, ProductListActivity.class)
                .putExtra(START_ACTIVITY_INTENT, data)
                .putExtra(START_ACTIVITY_INTENT_SELECT_COUNTRY, selectWarehouse)
                .putExtra(START_ACTIVITY_INTENT_PUSH_ID, pushId)
        );

    }

    /**
     * One watcher serves the total price, the four lazada dimension fields and the eBay inventory
     * field. Because any of them can fire it, it copies a value to every variant only from the
     * field that has focus, then rebinds the rows.
     */
    TextWatcher bulkInputChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (productListAdapt != null) {
                String totalBulkTargetPrice = CommonUtils.getSimpleNumberStr(totalBulkPriceChangeInputView.getText().toString().trim());
                // Only a focused price field overwrites the variant prices, so edits to other
                // fields leave per-variant prices alone; the value is first normalised by
                // CommonUtils.getSimpleNumberStr.
                if (totalBulkPriceChangeInputView.hasFocus()) {
                    for (ProductDetailBean.ResultBean.StanProductsBean stanProductsBean : productListAdapt.getData()) {
                        stanProductsBean.setMineInputTargetPrice(totalBulkTargetPrice);
                    }
                }
                // Example: typing "12.5" into the focused weight field sets each lazada variant's
                // weight to the normalised value while its width, height and length stay as they
                // were.
                if (bLazadaStore()) {
                    String totalBulkWeightChange = CommonUtils.getSimpleNumberStr(bulkWeightChangeInputView.getText().toString().trim());
                    String totalBulkWidthChange = CommonUtils.getSimpleNumberStr(bulkWidthChangeInputView.getText().toString().trim());
                    String totalBulkHeightChange = CommonUtils.getSimpleNumberStr(bulkHeightChangeInputView.getText().toString().trim());
                    String totalBulkLengthChange = CommonUtils.getSimpleNumberStr(bulkLengthChangeInputView.getText().toString().trim());
                    for (ProductDetailBean.ResultBean.StanProductsBean stanProductsBean : productListAdapt.getData()) {
                        if (bulkWeightChangeInputView.hasFocus()) {
                            stanProductsBean.setLazadaWeight(totalBulkWeightChange);
                        }
                        if (bulkWidthChangeInputView.hasFocus()) {
                            stanProductsBean.setLazadaWigth(totalBulkWidthChange);
                        }
                        if (bulkHeightChangeInputView.hasFocus()) {
                            stanProductsBean.setLazadaHeight(totalBulkHeightChange);
                        }

                        if (bulkLengthChangeInputView.hasFocus()) {
                            stanProductsBean.setLazadaLength(totalBulkLengthChange);
                        }

                    }


                }

                if (bEbayStore()) {
                    String invenInputString = totalInvenInputView.getText().toString().trim();

                    // Inventory is copied only when the text parses as an int, so a blank field
                    // leaves the variants' inventory unchanged.
                    if (CommonUtils.canParseInt(invenInputString)) {
                        int totalInven = Integer.parseInt(invenInputString);
                        if (totalInvenInputView.hasFocus()) {
                            for (ProductDetailBean.ResultBean.StanProductsBean stanProductsBean : productListAdapt.getData()) {
                                stanProductsBean.setMineInputInven(totalInven);
                            }
                        }
                    }
                }
                // All variant rows are rebound with the price payload after every change,
                // whichever field fired.
                refreshVisibleVariantItem();
            }

        }
    };

}
