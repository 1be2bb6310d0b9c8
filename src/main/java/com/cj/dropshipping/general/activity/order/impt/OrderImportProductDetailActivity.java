/*
 * Shows one product line of an imported order. It reads the order, the product and an int type
 * from JSON and int intent extras, fills a price, quantity, subtotal and weight for each of two
 * store columns, and shows or hides the SKU edit, POD and VIEW controls according to type and SKU.
 * initView is the one place that turns the order and productBean fields into screen state. It runs
 * again when a sticky OrderImportChangedEvent carries the same order and product IDs, and after a
 * successful SKU change that comes with a response. SKU edits go out through the presenter's
 * updateOrderSku and come back in onSkuChanged. On finish the current productBean is serialized
 * back as the "product" result, so the caller sees local changes such as a new SKU or price.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportModifySkuResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectShopActivity;
import com.cj.dropshipping.general.activity.main.sourcing.add.SourcingAddByStoreActivity;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.dialog.OrderImportViewNoSkuDialog;
import com.cj.dropshipping.general.dialog.TextInputDialog;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportProductDetailContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportProductDetailAppPresenter;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderImportProductDetailActivity extends BaseWithErrorViewActivity<OrderImportProductDetailAppPresenter> implements OrderImportProductDetailContract.View {

    /**
     * Shows at most one image, which initView picks by store name or SKU.
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Whole SKU row; it gets a click listener only when initView allows the SKU to be edited.
     */
    @BindView(R.id.ll_sku)
    ViewGroup ll_sku;
    /**
     * Label:SKU
     */
    @BindView(R.id.tv_label_sku)
    TextView tv_label_sku;
    /**
     * SKU
     */
    @BindView(R.id.tv_sku)
    TextView tv_sku;
    /**
     * Your Order Name
     */
    @BindView(R.id.tv_your_order_name)
    TextView tv_your_order_name;
    /**
     * CJ Order Name
     */
    @BindView(R.id.tv_cj_order_name)
    TextView tv_cj_order_name;
    /**
     * Shipping From
     */
    @BindView(R.id.tv_shipping_from)
    TextView tv_shipping_from;
    /**
     * Your Store: Price
     */
    @BindView(R.id.tv_your_store_price)
    TextView tv_your_store_price;
    /**
     * Your Store: Quantity
     */
    @BindView(R.id.tv_your_store_quantity)
    TextView tv_your_store_quantity;
    /**
     * Your Store: Subtotal
     */
    @BindView(R.id.tv_your_store_subtotal)
    TextView tv_your_store_subtotal;
    /**
     * Your Store：Weight
     */
    @BindView(R.id.tv_your_store_weight)
    TextView tv_your_store_weight;
    /**
     * CJ Store: Price
     */
    @BindView(R.id.tv_cj_store_price)
    TextView tv_cj_store_price;
    /**
     * CJ Store: Quantity
     */
    @BindView(R.id.tv_cj_store_quantity)
    TextView tv_cj_store_quantity;
    /**
     * CJ Store: Subtotal
     */
    @BindView(R.id.tv_cj_store_subtotal)
    TextView tv_cj_store_subtotal;
    /**
     * CJ Store：Weight
     */
    @BindView(R.id.tv_cj_store_weight)
    TextView tv_cj_store_weight;
    /**
     * label:CJ Order Name
     */
    @BindView(R.id.tv_label_cj_order_name)
    TextView tv_label_cj_order_name;
    /**
     * Label：Your Store
     */
    @BindView(R.id.tv_label_column_your_store)
    TextView tv_label_column_your_store;
    /**
     * POD
     */
    @BindView(R.id.btn_pod)
    Button btn_pod;
    /**
     * VIEW
     */
    @BindView(R.id.btn_view)
    Button btn_view;

    //order data
    OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean order;
    //product detail
    OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean productBean;
    //订单类型，由 intent 传入
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_import_product_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        try {
            // Both beans and the type must be in place before initView, which dereferences order
            // and productBean throughout. A parse failure toasts, finishes and returns before
            // initView and before registering with EventBus.
            order = new Gson().fromJson(getIntent().getStringExtra("order"), OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.class);
            productBean = new Gson().fromJson(getIntent().getStringExtra("product"), OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.class);
            type = getIntent().getIntExtra("type", 0);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }
        initView();
        // Registering after initView matters because EventBus hands any stored sticky
        // OrderImportChangedEvent to onEvent during register. A matching event therefore redraws
        // over the intent data straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads only the order, productBean and type fields, so it can be rerun at any time. Each
     * conditional sets both of its states (visible or hidden, icon or none, listener or null), so
     * a rerun clears whatever an earlier run set.
     */
    private void initView() {
        //sku
        tv_sku.setText(productBean.getSKU());

        tv_your_order_name.setText(productBean.getSHIPPING_NAME());
        tv_cj_order_name.setText(productBean.getCj_product_name());
        tv_shipping_from.setText(getShippingFrom(order.getLOGISTIC_NAME()));

        // A zero price shows the literal "$0.00". Any other value is formatted through MathUtils
        // and the money_how string.
        tv_your_store_price.setText(productBean.getSHOPIFYPRICE() != 0 ? getString(R.string.money_how,
                MathUtils.formatString2DotMoneyByFloorMode(productBean.getSHOPIFYPRICE())) : "$0.00");

        tv_your_store_quantity.setText(productBean.getQUANTITY() != 0 ?
                String.format("%d", productBean.getQUANTITY()) : "0");

        // Subtotal is SHOPIFYPRICE times QUANTITY. For example, 2.5 × 4 passes 10 to the
        // formatter, and a zero in either factor shows "$0.00".
        tv_your_store_subtotal.setText(productBean.getSHOPIFYPRICE() * productBean.getQUANTITY() != 0 ? getString(R.string.money_how,
                MathUtils.formatString2DotMoneyByFloorMode(productBean.getSHOPIFYPRICE() * productBean.getQUANTITY())) : "$0.00");

        // The (int) cast applies to getGRAMS alone, so grams are truncated before being multiplied
        // by quantity. For example, 12.7 g × 3 prints "36g", and a quantity of 0 with nonzero
        // grams prints "0g" through the format.
        tv_your_store_weight.setText(productBean.getGRAMS() != 0 ?
                String.format("%dg", (int) productBean.getGRAMS() * productBean.getQUANTITY()) : "0g");

        tv_cj_store_price.setText(productBean.getPRICE() != 0 ? getString(R.string.money_how,
                MathUtils.formatString2DotMoneyByFloorMode(productBean.getPRICE())) : "$0.00");

        tv_cj_store_quantity.setText(productBean.getQUANTITY() != 0 ? String.format("%d", productBean.getQUANTITY()) : "0");

        tv_cj_store_subtotal.setText(productBean.getPRICE() * productBean.getQUANTITY() != 0 ? getString(R.string.money_how,
                MathUtils.formatString2DotMoneyByFloorMode(productBean.getPRICE() * productBean.getQUANTITY())) : "$0.00");

        // Uses the same grams and quantity as the "your store" column, so both weight cells always
        // match.
        tv_cj_store_weight.setText(productBean.getGRAMS() != 0 ? String.format("%dg", (int) productBean.getGRAMS() * productBean.getQUANTITY()) : "0g");

        //为显示 VIEW 按钮
        if (type == 2 && TextUtils.isEmpty(productBean.getSKU())) {
            // VIEW appears only for type 2 with a null or empty SKU. Otherwise INVISIBLE hides it
            // but keeps its layout space, unlike the GONE used for other controls.
            btn_view.setVisibility(View.VISIBLE);
        } else {
            btn_view.setVisibility(View.INVISIBLE);
        }

        //cj order name
        if (type == 2) {
            // Type 2 hides both the CJ order name label and its value.
            tv_label_cj_order_name.setVisibility(View.GONE);
            tv_cj_order_name.setVisibility(View.GONE);
        } else {
            tv_label_cj_order_name.setVisibility(View.VISIBLE);
            tv_cj_order_name.setVisibility(View.VISIBLE);
        }

        //column 名称
        if (type == 2 || type == 3) {
            // Types 2 and 3 use the label_store heading; every other type uses label_your_store.
            tv_label_column_your_store.setText(getString(R.string.label_store));
        } else {
            tv_label_column_your_store.setText(getString(R.string.label_your_store));
        }

        //sku 没有的情况
        if (TextUtils.isEmpty(productBean.getSKU())) {
            // A null or empty SKU puts the no-SKU icon on the label and makes it open a reminder
            // dialog. The else branch removes both, so a rerun after a SKU is set clears them.
            tv_label_sku.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_order_import_no_sku, 0);
            tv_label_sku.setOnClickListener(v -> new NormalSingleHighlightRemindDialog(this).initDialog(getString(R.string.label_this_product_has_not_been_connected_with_cj)).show());
        } else {
            tv_label_sku.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_label_sku.setOnClickListener(null);
        }

        //edit sku
        if (type == 0 && productBean.getSKU() != null && !productBean.getSKU().contains("BZSP") && !TextUtils.isEmpty(productBean.getSKU()) && !TextUtils.equals(productBean.getProduct_type(), "5")) {
            // Editing is enabled only for type 0 with a non-empty SKU that lacks "BZSP" and whose
            // product type is not "5". The null check comes before contains so that a null SKU
            // cannot throw.
            tv_sku.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_order_import_sku_edit, 0);
            ll_sku.setOnClickListener(v -> new TextInputDialog(this)
                    .setTileAndContent(order.getID(), productBean.getSKU()).setClickListener(new TextInputDialog.OnDialogClickLisener() {
                        @Override
                        public boolean onConfirmClick(String content) {

                            // A new SKU containing "BZSP" is refused with a toast, and the
                            // presenter is not called.
                            if (content.contains("BZSP")) {
                                ToastHelper.normalRectBg(getString(R.string.toast_you_cannot_modify_it_to_packaging_product_sku));
                                return false;
                            }

                            // A request goes out only for non-empty text that differs from the
                            // current SKU, and the old SKU is passed along with it. productBean is
                            // not changed here; the new SKU is applied in onSkuChanged once the
                            // presenter reports success.
                            if (content.length() > 0 && !TextUtils.equals(productBean.getSKU(), content)) {
                                mPresenter.updateOrderSku(order.getID(), order.getSTORE_NAME(), productBean.getID(), content, productBean.getSKU(), type);
                                return true;
                            }
                            return false;
                        }
                    }).initDialog(productBean.getSKU()).show());
        } else {
            tv_sku.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ll_sku.setOnClickListener(null);
        }

        //pod
        if (!TextUtils.isEmpty(productBean.getSKU())&&type!=3) {
            // POD needs a non-empty SKU and a type other than 3. It then shows only when the CJ
            // order ID starts with "GX" and properties is non-null.
            btn_pod.setVisibility(productBean.getCJOrderId().startsWith("GX") && productBean.getProperties() != null ? View.VISIBLE : View.GONE);
        } else {
            btn_pod.setVisibility(View.GONE);
        }

        //Excel/Shipstation/手动导入及包装商品显示 CJ 图片,其他店铺显示店铺自己的图片
        if ("Excel Imported".equals(order.getSTORE_NAME()) || "Shipstation".equals(order.getSTORE_NAME()) || (productBean.getSKU() != null && productBean.getSKU().contains("BZSP")) || "Import Manually".equals(order.getSTORE_NAME())) {
            // Excel, Shipstation and manual imports, plus SKUs containing "BZSP", show cjImage;
            // other stores show image as a string. When the chosen value is empty, setImages is
            // skipped and the banner keeps any images set earlier.
            if (!TextUtils.isEmpty(productBean.getCjImage()))
                banner.setImages(new ArrayList<>(Arrays.asList(productBean.getCjImage())));
        } else {
            if (productBean.getImage() != null && !TextUtils.isEmpty(productBean.getImage().toString())) {
                banner.setImages(new ArrayList<>(Arrays.asList(productBean.getImage().toString())));
            }
        }

        // String paths load through the common ImageLoader, and any other path object gets the
        // loading placeholder. start() is called on every initView run, including reruns.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof String)
                    moudle.cj.common.utils.ImageLoader.load(context, (String) path, imageView);
                else
                    imageView.setImageResource(R.mipmap.bg_image_loading);
            }
        }).start();
    }

    @Override
    public void reload() {

    }

    @OnClick(R.id.backView)
    public void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick(R.id.btn_pod)
    public void onPodClick() {
        // Passes the current productBean, which reflects any SKU or price change already applied.
        OrderImportPodActivity.startInstance(this, productBean);
    }

    @OnClick(R.id.btn_view)
    public void onViewClick() {
        // The dialog offers two follow-ups, opening the connect-shop screen or the
        // sourcing-request screen. Its confirm callback does nothing.
        new OrderImportViewNoSkuDialog(this).setClickListener(new OrderImportViewNoSkuDialog.OnDialogClickLisener() {
            @Override
            public void onConnectClick() {
                startActivity(new Intent(OrderImportProductDetailActivity.this, ConnectShopActivity.class));
            }

            @Override
            public void onSourceRequestClick() {
                startActivity(new Intent(OrderImportProductDetailActivity.this, SourcingAddByStoreActivity.class));
            }

            @Override
            public void onConfirmClick() {

            }
        }).initDialog().show();
    }

    @Override
    public void finish() {
        // Every finish sets RESULT_OK with the current product as JSON, including the finish on
        // the parse-failure path in initEventAndData.
        setResult(RESULT_OK, new Intent().putExtra("product", new Gson().toJson(productBean)));
        super.finish();
    }

    /**
     * Uses the same extra keys that initEventAndData reads, and starts for result with the
     * caller's code so the caller can read back the "product" extra set in finish.
     */
    public static void startInstance(Activity activity,
                                     int code,
                                     OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean product,
                                     OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean order,
                                     int type) {
        activity.startActivityForResult(new Intent(activity,
                        OrderImportProductDetailActivity.class)
                .putExtra("product", new Gson().toJson(product))
                .putExtra("order", new Gson().toJson(order))
                .putExtra("type", type), code);
    }

    /**
     * Matches exact, case-sensitive strings: "USPS+" gives USA and "CJPacket-Tha" gives Thailand.
     * Any other value, null included, gives China, because equals is called on the literal.
     */
    public static String getShippingFrom(String LOGISTIC_NAME) {
        String shipFrom = "China";
        if ("USPS+".equals(LOGISTIC_NAME)) {
            shipFrom = "USA";
        } else if ("CJPacket-Tha".equals(LOGISTIC_NAME)) {
            shipFrom = "Thailand";
        }
        return shipFrom;
    }

    /**
     * Finds the order by ID and then the product by ID, replaces both fields with the event's
     * objects and redraws. The outer break stops after the first matching order even when no
     * product matches, and if nothing matches the screen is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrderImportChangedEvent event) {
        for (OrderImportQueryOrderResponse.ResultBean.OrderList ol : event.resultBean.getOrdersList()) {
            if (TextUtils.equals(ol.getOrder().getID(), order.getID())) {
                for (OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean pb : ol.getProduct()) {
                    if (TextUtils.equals(pb.getID(), productBean.getID())) {
                        order = ol.getOrder();
                        productBean = pb;
                        initView();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Does nothing on failure. On success the SKU text and model are always updated.
     */
    @Override
    public void onSkuChanged(String storeName, String productId, String newSku, OrderImportModifySkuResponse modifySkuResponse, boolean success) {
        if (success) {
            //更新 UI的显示
            tv_sku.setText(newSku);
            productBean.setSKU(newSku);

            // Without a response, only the SKU text changes. The edit icon, POD, VIEW and banner
            // state are not recomputed, because initView runs only inside this branch.
            if (modifySkuResponse != null) {
                //更新 CJStore相关数据
                productBean.setPRICE(modifySkuResponse.getPrice());

                // Images are replaced only when the response type is "image". The price is taken
                // from the response either way.
                if ("image".equals(modifySkuResponse.getType())) {
                    productBean.setCjImage(modifySkuResponse.getImg());
                    productBean.setImage(modifySkuResponse.getImg());
                }

                initView();
            }
        }
    }
}
