/*
 * Shows one store variant that is connected to a matched catalog variant, together with its
 * packaging connections and a shipping-cost quote for a chosen destination country, and lets the
 * user remove either kind of connection. The content stays hidden until initEventAndData has read
 * the intent extras and asked the presenter for the variant detail; the answer comes back through
 * showVariantDetailView or showEmpty. Filling the views then triggers the package-list request
 * and, when the variant has a logistics name, the shipping-cost request; their answers arrive in
 * showPacketListView and showTranslateFreeView. Sticky EventBus events from the country picker and
 * the packet flow update the country or reload the screen, and successful disconnects post a
 * connection-changed event.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.PackConnectListAdapter;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.bean.events.ProductConnectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.UnPackingProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.UnPackingProductAppPresenter;
import com.cj.dropshipping.utils.ProductUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnPackingProductActivity extends BaseWithErrorViewActivity<UnPackingProductAppPresenter> implements UnPackingProductContract.View {

    /**
     * Intent extra keys written by startActivityInstance and read in initEventAndData; the value
     * under START_ACTIVITY_VID is kept as packageVid and used for the package list and the
     * add-package screen, not for the detail request.
     */
    public static final String START_ACTIVITY_VID = "START_ACTIVITY_VID";
    public static final String START_ACTIVITY_ACC_SHOP_TYPE = "START_ACTIVITY_ACC_SHOP_TYPE";
    public static final String START_ACTIVITY_ACC_PID = "START_ACTIVITY_ACC_PID";
    public static final String START_ACTIVITY_ACC_VID = "START_ACTIVITY_ACC_VID";
    public static final String START_ACTIVITY_ACC_SHOP_ID = "START_ACTIVITY_ACC_SHOP_ID";
    public static final String START_ACTIVITY_PID = "START_ACTIVITY_PID";


    @BindView(R.id.productPriceView)
    TextView productPriceView;
    @BindView(R.id.storeNameView)
    TextView storeNameView;
    @BindView(R.id.packedView)
    TextView packedView;
    @BindView(R.id.connectView)
    TextView connectView;
    @BindView(R.id.weightView)
    TextView weightView;
    @BindView(R.id.shippingMethodView)
    TextView shippingMethodView;
    @BindView(R.id.cjVariantLayout)
    View cjVariantLayout;
    @BindView(R.id.fulfullmentLayout)
    LinearLayout fulfullmentLayout;
    @BindView(R.id.syncLabelLayout)
    LinearLayout syncLabelLayout;
    @BindView(R.id.selectCountryView)
    TextView selectCountryView;
    @BindView(R.id.translateFreeView)
    TextView translateFreeView;
    @BindView(R.id.addPackageView)
    TextView addPackageView;
    @BindView(R.id.baseMethodLayout)
    LinearLayout baseMethodLayout;
    @BindView(R.id.appendEmptyView)
    View appendEmptyView;
    @BindView(R.id.packageRecycleView)
    RecyclerView packageRecycleView;
    @BindView(R.id.inventorySyncLabelView)
    TextView inventorySyncLabelView;
    @BindView(R.id.fulfillmentSwitchView)
    Switch fulfillmentSwitchView;
    @BindView(R.id.syncSwitchView)
    Switch syncSwitchView;


    /**
     * Null until showVariantDetailView runs; getTranslateFree and onDisconnect return early while
     * it is null.
     */
    private CJConnectVarianttBean.ResultBean.ConListBean variant;
    private String shopId;
    private String shopType;
    private String accpid;
    private String vid;
    private String packageVid;
    private String pid;


    private PackConnectListAdapter packConnectListAdapter;
    /**
     * Replaced as a whole by showPacketListView, and handed to PackMethodListActivity when a
     * package is added.
     */
    ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> methodList = new ArrayList<>();
    /**
     * -1 means the package list has not arrived yet; addPackage ignores taps while it holds that
     * value.
     */
    private int maxCount = -1;
    /**
     * Set in initViews from the variant or to a default, replaced by a picked country, and sent
     * with every shipping-cost request.
     */
    private CountryBean selectCountry;
    /**
     * Both dialogs are built on the first tap and reused on later taps.
     */
    private NormalRemindDialog disconnectDialog;
    private NormalRemindDialog disconnectPackDialog;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.label_connection));

        accpid = getIntent().getStringExtra(START_ACTIVITY_ACC_PID);
        shopId = getIntent().getStringExtra(START_ACTIVITY_ACC_SHOP_ID);
        shopType = getIntent().getStringExtra(START_ACTIVITY_ACC_SHOP_TYPE);
        vid = getIntent().getStringExtra(START_ACTIVITY_ACC_VID);
        packageVid = getIntent().getStringExtra(START_ACTIVITY_VID);
        pid = getIntent().getStringExtra(START_ACTIVITY_PID);
        // Sticky events posted before this screen existed are delivered during this call, so it
        // comes after the extras are read. The screen is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The content and the package section start hidden so no empty fields show before the
        // detail arrives.
        findViewById(R.id.nestedScrollView).setVisibility(View.GONE);
        baseMethodLayout.setVisibility(View.GONE);

        // The result comes back through showVariantDetailView on success or showEmpty when there
        // is no detail.
        mPresenter.getVariantDetail(accpid, shopId, vid);

        packageRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; showPacketListView swaps in the real list.
        packConnectListAdapter = new PackConnectListAdapter(new ArrayList<>());
        packConnectListAdapter.bindToRecyclerView(packageRecycleView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_packing_product;
    }

    @Override
    public void reload() {
        // Repeats the first request with the ids from the intent; the error view, both disconnect
        // results and the packet-connect event call it.
        mPresenter.getVariantDetail(accpid, shopId, vid);
    }

    @Override
    public void showVariantDetailView(CJConnectVarianttBean.ResultBean.ConListBean variant) {
        // Stored before initViews and getTranslateFree run, because both read it.
        this.variant = variant;
        findViewById(R.id.nestedScrollView).setVisibility(View.VISIBLE);
        appendEmptyView.setVisibility(View.GONE);
        initViews();
        // Runs after initViews so that selectCountry already holds the variant's country or the
        // default.
        getTranslateFree();
    }

    @Override
    public void showEmpty() {
        // Shows the empty state and posts the same connection-changed event as a successful
        // disconnect.
        appendEmptyView.setVisibility(View.VISIBLE);
        ProductConnectEvent event = new ProductConnectEvent("PRODUCT_CONNECT_EVENT_CONNECT_CHANGED");
        EventBus.getDefault().post(event);
    }

    @Override
    public void showPacketListView(ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> methodList, int maxCount) {
        // Keeps the presenter's list so that addPackage can pass it on together with maxCount.
        this.methodList = methodList;
        this.maxCount = maxCount;

        // The add-package row appears once any answer arrives, even an empty one; an empty list
        // hides the method section and clears the adapter.
        findViewById(R.id.addPackLayout).setVisibility(View.VISIBLE);
        if (methodList.size() > 0) {
            baseMethodLayout.setVisibility(View.VISIBLE);
            packConnectListAdapter.setNewData(methodList);
        } else {
            baseMethodLayout.setVisibility(View.GONE);
            packConnectListAdapter.setNewData(new ArrayList<>());
        }
    }


    /**
     * Asks for a shipping cost only when the detail is loaded and LOGISTICS is non-empty;
     * otherwise translateFreeView keeps whatever text it already shows.
     */
    private void getTranslateFree() {

        if (variant == null) {
            return;
        }

        if (!TextUtils.isEmpty(variant.getLOGISTICS())) {
            mPresenter.getTranslateInfoList(variant, selectCountry, shopType);
        }
    }

    private void initViews() {
        // Clears the title that initEventAndData set.
        setTitle("");

        ImageView productImageView = findViewById(R.id.productLayout).findViewById(R.id.productImageView);
        ImageLoader.loadOssRoundImage(this, variant.getImage(), productImageView);
        setNoneTextLabel(productPriceView, variant.getPrices());
        setNoneTextLabel(storeNameView, variant.getTitle());
        // Runs on every detail load, including each reload, so the package list is refreshed along
        // with the detail.
        mPresenter.postPackageCheckedList(packageVid, shopId);

        // Only the string "1" gives the green packed badge; any other value, null included, gives
        // the red one.
        if (TextUtils.equals("1", variant.getIsPackConnection())) {
            packedView.setTextColor(ContextCompat.getColor(this, R.color.text_label_green));
            packedView.setBackgroundResource(R.drawable.sourcing_rectangle_succeed);
        } else {
            packedView.setTextColor(ContextCompat.getColor(this, R.color.text_label_red));
            packedView.setBackgroundResource(R.drawable.sourcing_rectangle_failed);
        }
        if (variant.isbConnect()) {
            connectView.setTextColor(ContextCompat.getColor(this, R.color.text_label_green));
            connectView.setBackgroundResource(R.drawable.sourcing_rectangle_succeed);
        } else {
            connectView.setTextColor(ContextCompat.getColor(this, R.color.text_label_red));
            connectView.setBackgroundResource(R.drawable.sourcing_rectangle_failed);
        }

        // The catalog block reuses the ids of the product block, so its children are looked up
        // inside cjVariantLayout; a lookup on the activity would return the first match instead.
        ImageView cjVariantImageView = cjVariantLayout.findViewById(R.id.productImageView);
        TextView cjStoreNameView = cjVariantLayout.findViewById(R.id.storeNameView);
        TextView cjPriceView = cjVariantLayout.findViewById(R.id.productPriceView);
        ImageView rightEnterView = cjVariantLayout.findViewById(R.id.rightEnterView);
        TextView cheapPriceView = cjVariantLayout.findViewById(R.id.cheapPriceView);
        rightEnterView.setVisibility(View.GONE);

        ImageLoader.loadOssRoundImage(this, variant.getIMG(), cjVariantImageView);
        setNoneTextLabel(cjStoreNameView, variant.getSKU());
        ProductUtils.setCheapPriceFunction(cjPriceView, cheapPriceView, variant, false, true);

        // For example, a PACKWEIGHT of 350 shows as the weight label followed by "350g".
        setNoneTextLabel(weightView, getString(R.string.label_weight_space) + variant.getPACKWEIGHT() + "g");

        // Uses the country name and code stored on the variant; when there is none, it falls back
        // to a CountryBean parsed from a fixed JSON string with id "US".
        if (!TextUtils.isEmpty(variant.getDecountry())) {
            selectCountry = new CountryBean();
            selectCountry.setNameEn(variant.getDecountry());
            selectCountry.setId(variant.getDecountryCode());
        } else {
            selectCountry = new Gson().fromJson("{\"firstLetter\":\"U\",\"id\":\"US\",\"name\":\"美国\",\"nameEn\":\"United States of America (the)\",\"phoneCode\":\"1\",\"type\":0}", CountryBean.class);
        }
        setNoneTextLabel(selectCountryView, selectCountry.getNameEn());

        setNoneTextLabel(shippingMethodView, variant.getLOGISTICS());

//        产品库存
        if ("0".equals(variant.getInventoryItemStatus())) {
            fulfillmentSwitchView.setChecked(false);
            syncSwitchView.setChecked(false);
        } else if ("1".equals(variant.getInventoryItemStatus())) {
            fulfillmentSwitchView.setChecked(true);
            syncSwitchView.setChecked(false);
        } else if ("2".equals(variant.getInventoryItemStatus())) {
            fulfullmentLayout.setVisibility(View.VISIBLE);
            syncLabelLayout.setVisibility(View.VISIBLE);
        } else {
            fulfullmentLayout.setVisibility(View.GONE);
            syncLabelLayout.setVisibility(View.GONE);
            fulfillmentSwitchView.setChecked(true);
            syncSwitchView.setChecked(true);
        }

        // The inventory-sync label is shown only for shops of type "shopify" whose syncInventory
        // is 0.
        if (variant.getSyncInventory() == 0 && "shopify".equals(shopType)) {
            inventorySyncLabelView.setVisibility(View.VISIBLE);
        } else {
            inventorySyncLabelView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.fulfillmentWarmingView)
    public void showFulfillmentWarmingToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_fulfillment_warning));
    }

    @OnClick(R.id.syncWarmingView)
    public void showSyncWarmingToast() {
        ToastHelper.warningWithicon(getString(R.string.toast_sync_warning));
    }

    @OnClick(R.id.addPackageView)
    public void addPackage() {
        // The screen cannot open before showPacketListView has supplied a list and a limit.
        if (maxCount == -1) {
            return;
        }
        PackMethodListActivity.startActivityInstance(this, methodList, maxCount, shopId, pid, packageVid);
    }

    @OnClick(R.id.selectCountryView)
    public void onSelectAimCountry() {
        // The aim tag is what Event(SelectCountryEvent) matches, so this screen takes only the
        // picks it asked for.
        startActivity(new Intent(this, CountrySearchActivity.class)
                        .putExtra(START_ACTIVITY_INTENT, "AIM_CONNECT_PRODUCT_UN_PACKET")
        );
    }

    @OnClick(R.id.connectedLayout)
    public void onDisconnect() {
        // Taps are ignored until the detail has loaded, because the confirm action reads its ids
        // from the variant.
        if (variant == null) {
            return;
        }
        if (disconnectDialog == null) {
            disconnectDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.dialog_it_may_remove_the_connection_of_the_product_including_the_packaging_connection))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            // The ids come from the loaded variant, not from the intent extras.
                            mPresenter.disconnect(variant.getId(), variant.getACCVID(), variant.getShopId());
                        }
                    });
        }
        disconnectDialog.show();
    }

    @Override
    public void showCancelConnectSucceedView() {
        // Re-requests the detail, posts the connection-changed event, then closes the screen.
        reload();

        ProductConnectEvent event = new ProductConnectEvent("PRODUCT_CONNECT_EVENT_CONNECT_CHANGED");
        EventBus.getDefault().post(event);

        finish();
    }

    @OnClick(R.id.connectedPacketLayout)
    public void onDisconnectPack() {
        if (disconnectPackDialog == null) {
            disconnectPackDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.dialog_are_you_sure_to_disconnect_product_pack))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            // Uses the variant's shop id and VID.
                            mPresenter.disconnectPack(variant.getShopId(), "0", variant.getVID());
                        }
                    });
        }
        disconnectPackDialog.show();
    }

    @Override
    public void showCancelPackLinkSucceedView() {
        // Unlike the product disconnect, the screen stays open and reloads to show the new
        // packaging state.
        reload();

        ProductConnectEvent event = new ProductConnectEvent("PRODUCT_CONNECT_EVENT_CONNECT_CHANGED");
        EventBus.getDefault().post(event);
    }


    /**
     * Sticky delivery means a pick posted while this screen was not registered still arrives when
     * it registers; removing the event stops it from being delivered again. Events with a
     * different aim are left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(SelectCountryEvent event) {
        if ("AIM_CONNECT_PRODUCT_UN_PACKET".equals(event.getAim())) {
            EventBus.getDefault().removeStickyEvent(event);

            selectCountry = event.getCountry();
            setNoneTextLabel(selectCountryView, selectCountry.getNameEn());
            // Resets the cost text to the plain label so the old country's cost is not shown while
            // the new quote is requested.
            setNoneTextLabel(translateFreeView, getString(R.string.label_sipping_cost));

            getTranslateFree();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(NormalSingleEvent event) {

        // Consumes the sticky event and reloads, which rebuilds the views and fetches the package
        // list again.
        if ("EVENT_NAME_CONNECT_PACKET_SUCCEED".equals(event.getEventName())) {
            EventBus.getDefault().removeStickyEvent(event);
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventAndData, so a destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Puts in every extra that initEventAndData reads; accVid is used for the detail request and
     * packageVid for the package list.
     */
    public static void startActivityInstance(Activity activity, String accPid, String shopId, String shopType, String accVid, String packageVid, String pid) {
        activity.startActivity(
                new Intent(activity, UnPackingProductActivity.class)
                        .putExtra(START_ACTIVITY_ACC_PID, accPid)
                        .putExtra(START_ACTIVITY_ACC_SHOP_ID, shopId)
                        .putExtra(START_ACTIVITY_ACC_VID, accVid)
                        .putExtra(START_ACTIVITY_VID, packageVid)
                        .putExtra(START_ACTIVITY_PID, pid)
                        .putExtra(START_ACTIVITY_ACC_SHOP_TYPE, shopType)
                        .putExtra(START_ACTIVITY_ACC_VID, accVid)
        );
    }

    @Override
    public void showTranslateFreeView(String translateFree) {
        // Appends the presenter's string to the shipping-cost label as it is, without formatting
        // it.
        setNoneTextLabel(translateFreeView, getString(R.string.label_shipping_cose_comma_dollar) + translateFree);
    }
}
