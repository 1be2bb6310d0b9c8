/*
 * Lets the user pick a product variant from a searchable, paged list and link it to the store
 * variant passed in through the intent. A refresh or load-more sends the trimmed search text to
 * the presenter. Tapping a product row loads its variants once and then folds or unfolds it.
 * Choosing a variant asks the presenter for shipping methods and ship-from stores, which then show
 * in the link panel with two pickers. Confirm builds a ConnectTerraceVariantRequest from the
 * intent's variant, the chosen variant, the method and the store. On success it posts EventBus
 * events, closes, and opens UnPackingProductActivity.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ConnectCJProductListAdapt;
import com.cj.dropshipping.dataCore.bean.events.ProductConnectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.MineConnectCJProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.dataCore.bean.request.ConnectTerraceVariantRequest;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.CJProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.CJProductAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The base activity provides the inherited mRecyclerView and the presenter, which answers through
 * the CJProductContract.View callbacks below.
 */
public class CJProductActivity extends BaseRefreshActivity<CJProductAppPresenter> implements CJProductContract.View {

    @BindView(R.id.titleLayout)
    View titleLayout;
    @BindView(R.id.searchLayout)
    View searchLayout;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;

    /**
     * Store-side variant read from the intent. Its shop, product, variant and type fields feed the
     * request and decide whether the shopify-only rows show.
     */
    private MineStoreDisVariantBean.ResultBean.ShopListBean variantDetail;
    private ConnectCJProductListAdapt connectCJProductListAdapt;

    /**
     * These two start at negative sentinels meaning nothing is selected yet. Every use
     * range-checks them, so any negative value is simply skipped.
     */
    private int lastSelectProductPosition = -999;
    private int lastVariantPosition = -9;
    /**
     * Product row whose variant was last clicked. It is null until the first variant click, so
     * store changes are ignored before then.
     */
    private MineConnectCJProductBean.ResultBean.RootBean lastProductDetail;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.linkBaseLayout)
    RelativeLayout linkBaseLayout;


    /**
     * Supplies every non-store field of the request. It also carries the parent product SKU, set
     * as pSku on selection.
     */
    private MineStoreDisVariantBean.ResultBean.CJListBean selectCJVariant;


    private OptionsPickerView methodPickerView;
    private OptionsPickerView storePickerView;
    /**
     * Both lists back the pickers. The presenter callbacks replace the list references, so the
     * pickers are re-fed on each open.
     */
    private List<ShippingMethodBean> methodBeanList = new ArrayList<>();
    private List<ProductStoreInventoryPojo.DataBean> storeList = new ArrayList<>();


    private ShippingMethodBean selectMethod;
    private ProductStoreInventoryPojo.DataBean mineSelectStore;
    /**
     * Picker index restored when the method picker reopens. It resets to 0 whenever the store
     * changes or the panel is cancelled.
     */
    private int mineSelectMethodPosition;

    @BindView(R.id.fulfullmentLayout)
    LinearLayout fulfullmentLayout;
    @BindView(R.id.fulfillmentSwitchView)
    Switch fulfillmentSwitchView;
    @BindView(R.id.inventorySyncLabelView)
    TextView inventorySyncLabelView;
    /**
     * Mirrors the fulfillment switch through its listener. The request itself reads
     * fulfillmentSwitchView.isChecked() directly.
     */
    private boolean bFulfillmentChecked = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_cj_product;
    }

    @Override
    protected void initEventAndData() {
        // The listeners below dereference connectCJProductListAdapt, which is only assigned in
        // getAdapt(). The base setup must therefore have created the adapter before this point.
        super.initEventAndData();

        rightImageView.setVisibility(View.VISIBLE);

        linkBaseLayout.setVisibility(View.GONE);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        setTitle(getString(R.string.label_all_products));
        variantDetail = (MineStoreDisVariantBean.ResultBean.ShopListBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        // Later code dereferences variantDetail without checks, so the screen closes and skips all
        // setup when the extra is missing.
        if (variantDetail == null) {
            finish();
            return;
        }

        searchLayout.findViewById(R.id.backView).setOnClickListener(v -> {
            finish();
        });

        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the IME keep its default handling after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });

        connectCJProductListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineConnectCJProductBean.ResultBean.RootBean item = connectCJProductListAdapt.getItem(position);
                if (item == null) {
                    return;
                }
                // Variants load lazily. The first expand asks the presenter, and
                // showVariantListBean stores the list and unfolds the row. Later taps only flip
                // the fold flag on the cached list.
                if (item.isbFlod()) {
                    item.setbFlod(false);
                    connectCJProductListAdapt.notifyItemChanged(position);
                } else {
                    if (item.getLocalVariantList() == null) {
                        // The row position goes along so the callback knows which item receives
                        // the variants.
                        mPresenter.getCJProductVariant("", item.getID(), position);
                    } else {
                        item.setbFlod(true);
                        connectCJProductListAdapt.notifyItemChanged(position);
                    }
                }
            }
        });

        connectCJProductListAdapt.setVariantClickListener(new ConnectCJProductListAdapt.VariantClickListener() {
            @Override
            public void onVariantClick(int productPosition, int variantPosition) {
                MineConnectCJProductBean.ResultBean.RootBean item = connectCJProductListAdapt.getItem(productPosition);
                if (item == null || item.getLocalVariantList() == null || item.getLocalVariantList().size() < variantPosition) {
                    return;
                }
                // Keeps a single selection across all rows by clearing the previously chosen
                // variant first. The range checks also skip the initial sentinel positions.
                if (lastSelectProductPosition < connectCJProductListAdapt.getData().size() && lastSelectProductPosition >= 0) {
                    MineConnectCJProductBean.ResultBean.RootBean lastProduct = connectCJProductListAdapt.getItem(lastSelectProductPosition);
                    if (lastProduct != null && lastProduct.getLocalVariantList() != null && lastProduct.getLocalVariantList().size() > lastVariantPosition && lastVariantPosition >= 0) {
                        lastProduct.getLocalVariantList().get(lastVariantPosition).setbSelect(false);
                        lastProduct.setLocalAniChanged(lastVariantPosition);
                        connectCJProductListAdapt.notifyItemChanged(lastSelectProductPosition);
                    }
                }
                // Marks the new variant as selected and passes its index to setLocalAniChanged
                // before the row is redrawn.
                connectCJProductListAdapt.getItem(productPosition).getLocalVariantList().get(variantPosition).setbSelect(true);
                connectCJProductListAdapt.getItem(productPosition).setLocalAniChanged(variantPosition);

                connectCJProductListAdapt.notifyItemChanged(productPosition);
                lastSelectProductPosition = productPosition;
                lastVariantPosition = variantPosition;

                selectCJVariant = connectCJProductListAdapt.getItem(productPosition).getLocalVariantList().get(variantPosition);
                // Copies the product-level SKU onto the variant so onConfirm can send it with
                // setPSku.
                selectCJVariant.setpSku(connectCJProductListAdapt.getItem(productPosition).getSKU());
                String weightTemp = selectCJVariant.getWEIGHT();
                // The presenter receives weight as a range. A single value like "120" becomes "120
                // -- 120", while a value already containing "--" passes through unchanged.
                if (!weightTemp.contains("--")) {
                    weightTemp = selectCJVariant.getWEIGHT() + " -- " + selectCJVariant.getWEIGHT();
                }

                lastProductDetail = connectCJProductListAdapt.getItem(productPosition);
                // The answer arrives in showShippingMethodListView, which opens the link panel.
                mPresenter.getMethodList(connectCJProductListAdapt.getItem(productPosition), variantDetail.getType(), weightTemp);
            }

        });

        // Starts the first list load, then wires the panel views that depend on variantDetail.
        autoEnforceRefresh();
        initLinkViews();
    }

    private void initLinkViews() {
        // The fulfillment and sync rows exist only for the shopify type.
        if (bShopify()) {
            fulfillmentSwitchView.setClickable(true);
            fulfullmentLayout.setVisibility(View.VISIBLE);
            syncLabelLayout.setVisibility(View.VISIBLE);
        } else {
            fulfullmentLayout.setVisibility(View.GONE);
            syncLabelLayout.setVisibility(View.GONE);
        }

        // When a shopify store has inventory sync set to 0, fulfillment is forced off and locked,
        // and the sync row is hidden. The listener is attached afterwards, so this
        // setChecked(false) does not reach it, and bFulfillmentChecked stays true.
        if (variantDetail.getSyncInventory() == 0 && bShopify()) {
            inventorySyncLabelView.setVisibility(View.VISIBLE);
            fulfillmentSwitchView.setChecked(false);
            fulfillmentSwitchView.setClickable(false);
            syncLabelLayout.setVisibility(View.GONE);
        } else {
            inventorySyncLabelView.setVisibility(View.GONE);
        }


        fulfillmentSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The sync row follows the fulfillment switch: it shows when checked and hides
                // when unchecked.
                bFulfillmentChecked = isChecked;
                if (bFulfillmentChecked) {
                    syncLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    syncLabelLayout.setVisibility(View.GONE);
                }
            }
        });

        methodPickerView = ViewUtils.getCustomPickerView(CJProductActivity.this, linkBaseLayout, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An out-of-range index is ignored. A valid one is kept so the picker can reopen
                // on it.
                if (options1 < 0 || options1 >= methodBeanList.size()) {
                    return;
                }
                mineSelectMethodPosition = options1;

                selectMethod = methodBeanList.get(mineSelectMethodPosition);
                setNoneTextLabel(selectMethodView, selectMethod.getEnName());
            }
        });
        // The method list is still empty here. onSelectMethod sets it again from the current list
        // before every show.
        methodPickerView.setPicker(methodBeanList);

        storePickerView = ViewUtils.getCustomPickerView(CJProductActivity.this, linkBaseLayout, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 < 0 || options1 >= storeList.size()) {
                    return;
                }

                // Picking a store with the same country code as the current one changes nothing
                // and skips the refetch.
                if (mineSelectStore != null && TextUtils.equals(mineSelectStore.getCountryCode(), storeList.get(options1).getCountryCode())) {
                    return;
                }

                if (lastProductDetail == null) {
                    return;
                }

                mineSelectStore = storeList.get(options1);
                setNoneTextLabel(selectShipFromView, mineSelectStore.getAreaEn());

                // A new store invalidates the chosen method. The presenter then returns the new
                // list through refreshMethodListView.
                selectMethod = null;
                selectMethodView.setText("");
                mineSelectMethodPosition = 0;

                mPresenter.refreshMethodByStoreChanged(lastProductDetail, mineSelectStore);
            }
        });
        storePickerView.setPicker(storeList);
    }


    @OnClick({R.id.rightImageView, R.id.clearTextImageView})
    public void onSwitchTitleLayout(View view) {
        // The right icon swaps the title bar for the search bar. The clear icon empties the text,
        // restores the title, hides the keyboard and reloads with an empty keyword.
        if (view.getId() == R.id.rightImageView) {
            titleLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.clearTextImageView) {
            searchInputView.setText("");
            titleLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            CommonUtils.hideInput(searchInputView);
            autoEnforceRefresh();
        }
    }

    @OnClick(R.id.searchTextView)
    public void goSearch() {
        autoEnforceRefresh();
    }


    @OnClick(R.id.selectMethodView)
    public void onSelectMethod() {
        // Only null is rejected here. An empty list still opens an empty picker.
        if (methodBeanList == null) {
            ToastHelper.errorWithicon(getString(R.string.toast_no_shipping_method_available));
            return;
        }

        methodPickerView.setPicker(methodBeanList);
        methodPickerView.setSelectOptions(mineSelectMethodPosition);
        methodPickerView.show();
    }

    @OnClick(R.id.selectShipFromView)
    public void onSelectStore() {
        storePickerView.setPicker(storeList);
        // Preselects the current store by matching country code. If none matches, it falls back to
        // index 0.
        int position = 0;
        for (int i = 0; i < storeList.size(); i++) {
            if (TextUtils.equals(storeList.get(i).getCountryCode(), mineSelectStore.getCountryCode())) {
                position = i;
                break;
            }
        }

        storePickerView.setSelectOptions(position);
        storePickerView.show();
    }

    @Override
    public void showVariantListBean(List<MineStoreDisVariantBean.ResultBean.CJListBean> cjListBeanList, int productPosition) {
        //更新variant数据，并返回
        if (connectCJProductListAdapt != null && productPosition < connectCJProductListAdapt.getData().size()) {
            connectCJProductListAdapt.getData().get(productPosition).setLocalVariantList(cjListBeanList);
            connectCJProductListAdapt.getData().get(productPosition).setbFlod(true);
            connectCJProductListAdapt.notifyItemChanged(productPosition);
        }

    }

    @Override
    public void refreshMethodListView(List<ShippingMethodBean> methodBean) {
        // Only the list changes here. The previous selection was already cleared when the store
        // changed.
        methodBeanList = methodBean;
    }

    @Override
    public void showShippingMethodListView(List<ShippingMethodBean> methodBean, List<ProductStoreInventoryPojo.DataBean> storeList) {
        // Opens the link panel. A null store list hides the ship-from row. A non-empty list
        // preselects its first store, so mineSelectStore is set without the user opening the
        // picker.
        linkBaseLayout.setVisibility(View.VISIBLE);
        methodBeanList = methodBean;
        if (storeList == null) {
            selectShipFromLayout.setVisibility(View.GONE);
        } else {
            selectShipFromLayout.setVisibility(View.VISIBLE);
            this.storeList = storeList;
            if (this.storeList.size() > 0) {
                mineSelectStore = this.storeList.get(0);
                selectShipFromView.setText(this.storeList.get(0).getAreaEn());
            }
        }
    }

    @BindView(R.id.syncSwitchView)
    Switch syncSwitchView;
    @BindView(R.id.syncLabelLayout)
    LinearLayout syncLabelLayout;
    @BindView(R.id.selectShipFromLayout)
    View selectShipFromLayout;
    @BindView(R.id.selectShipFromView)
    TextView selectShipFromView;
    @BindView(R.id.selectMethodView)
    TextView selectMethodView;



    @OnClick(R.id.hideLickView)
    public void hideLickView(View view) {
        // Closing the panel does the same as Cancel.
        onCancel();
    }

    @OnClick(R.id.fullfillmentLabelView)
    public void showFulfillmentWarmingToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_fulfillment_warning));
    }

    @OnClick(R.id.syncWarming)
    public void showSyncWarmingToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_sync_warning));
    }

    @OnClick(R.id.cancelView)
    public void onCancel() {
        // Cancel hides the panel, clears the method and store, and unhighlights the selected
        // variant. The selection indexes, selectCJVariant and lastProductDetail keep their values,
        // and the next variant click overwrites them.
        linkBaseLayout.setVisibility(View.GONE);

        mineSelectMethodPosition = 0;
        selectMethod = null;
        selectMethodView.setText("");

        mineSelectStore = null;
        selectShipFromView.setText("");

        if (connectCJProductListAdapt == null) {
            return;
        }

        if (lastSelectProductPosition < connectCJProductListAdapt.getData().size() && lastSelectProductPosition >= 0) {
            //之前选择过重置选择为未选择
            MineConnectCJProductBean.ResultBean.RootBean lastProduct = connectCJProductListAdapt.getItem(lastSelectProductPosition);
            if (lastProduct != null && lastProduct.getLocalVariantList() != null && lastProduct.getLocalVariantList().size() > lastVariantPosition && lastVariantPosition >= 0) {
                lastProduct.getLocalVariantList().get(lastVariantPosition).setbSelect(false);
                lastProduct.setLocalAniChanged(lastVariantPosition);
                connectCJProductListAdapt.notifyItemChanged(lastSelectProductPosition);
            }
        }
    }

    @OnClick(R.id.confirmView)
    public void onConfirm() {
        // A shipping method is always required. A store is required only when the product type
        // counts as a direct supplier and the new supplier logistics flag is on.
        if (selectMethod == null) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_choose_a_shipping_method));
            return;
        }

        // 判断出货地是否选中
        if (mPresenter.bDirectSupplier(lastProductDetail.getPRODUCTTYPE())) {
            if (APPController.getInstance().showNewSupplierLogisticAPI() && mineSelectStore == null) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_choose_a_shipping_from));
                return;
            }
        }

        ConnectTerraceVariantRequest request = new ConnectTerraceVariantRequest();
        // The acc-prefixed fields describe the store-side variant from the intent. The unprefixed
        // ones come from the chosen variant, with a null English name sent as "".
        request.setShopId(variantDetail.getShopId());
        request.setAccPid(variantDetail.getProduct_id());
        request.setAccVid(variantDetail.getVid());
        request.setAccNameEn(variantDetail.getAccNameEn());
        request.setAccimgurl(variantDetail.getImage());
        request.setAccstandard(variantDetail.getTitle());

        request.setPid(selectCJVariant.getPID());
        request.setVid(selectCJVariant.getID());
        request.setSku(selectCJVariant.getSKU());
        request.setPSku(selectCJVariant.getpSku());
        request.setNameEn(selectCJVariant.getNAMEEN() == null ? "" : selectCJVariant.getNAMEEN());
        request.setCostPrice(selectCJVariant.getCOSTPRICE());
        request.setImgurl(selectCJVariant.getIMG());
        request.setPackWeight(selectCJVariant.getPACKWEIGHT());
        request.setStandard(selectCJVariant.getSTANDARD());
        // Sent as the constant "0" for every link made here.
        request.setOriginStatus("0");
        request.setUserId(UserDataManager.instance().getUserInfo().getId());

        request.setLogistics(selectMethod.getEnName());
        // The default area is sent only when a store is selected. When the ship-from row was
        // hidden, it stays unset.
        if (mineSelectStore != null) {
            request.setDefaultArea(mineSelectStore.getAreaId());
        }

        // The switch states are read directly at confirm time. Both are sent even when their rows
        // are hidden.
        mPresenter.connectTerraceProduct(request, bShopify(), variantDetail.getSku(), variantDetail.getShopName(), fulfillmentSwitchView.isChecked(), syncSwitchView.isChecked());
    }

    @Override
    public void showConnectSucceedView(ConnectTerraceVariantRequest request) {
        // Posted sticky so subscribers registered later still receive it. The two product-connect
        // events are plain posts, delivered only to current subscribers.
        EventBus.getDefault().postSticky(new NormalSingleEvent("EVENT_NAME_CONNECT_TERRACE_VARIANT_SUCCEED"));

        ProductConnectEvent productConnectEvent = new ProductConnectEvent("PRODUCT_CONNECT_EVENT_CONNECT_CHANGED");
        EventBus.getDefault().post(productConnectEvent);

        ProductConnectEvent cancelProductConnectEvent = new ProductConnectEvent("PRODUCT_CONNECT_EVENT_UN_CONNECT_CHANGED");
        EventBus.getDefault().post(cancelProductConnectEvent);

        // Closes this screen and opens the next one, keyed by the store-side ids and the newly
        // linked variant and product ids.
        finish();
        UnPackingProductActivity.startActivityInstance(this, request.getAccPid(), request.getShopId(), variantDetail.getType(), request.getAccVid(), request.getVid(), request.getPid());
    }

    /**
     * True only when variantDetail exists and its type equals "shopify" exactly. Calling equals on
     * the literal also handles a null type.
     */
    private boolean bShopify() {
        if (variantDetail == null) {
            return false;
        }

        if ("shopify".equals(variantDetail.getType())) {
            return true;
        }

        return false;
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Each call builds a new empty adapter and keeps it in the field, which all listeners and
        // callbacks use.
        connectCJProductListAdapt = new ConnectCJProductListAdapt(new ArrayList<>());
        return connectCJProductListAdapt;
    }

    @Override
    protected void getReFreshData() {
        // Refresh and load-more both send the current trimmed search text, so paging stays on the
        // same search.
        String keyWord = searchInputView.getText().toString().trim();
        mPresenter.getReFreshData(keyWord);
    }

    @Override
    public void getLoadMoreData() {
        String keyWord = searchInputView.getText().toString().trim();
        mPresenter.getLoadMoreData(keyWord);
    }


    /**
     * The variant travels as a Serializable extra under START_ACTIVITY_INTENT, the key
     * initEventAndData reads back.
     */
    public static void startActivityInstance(Activity activity, MineStoreDisVariantBean.ResultBean.ShopListBean variantDetail) {
        Intent intent = new Intent(activity, CJProductActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT, variantDetail);
        activity.startActivity(intent);
    }

}
