/*
 * Shows the products of one imported order as a list, and lets the user open a product's detail
 * screen or change its SKU. The order arrives as JSON in the "order" extra together with an
 * integer "type". The type picks the list adapter and is passed on to the detail screen and to the
 * presenter's SKU update. Product results from the detail screen and successful SKU changes are
 * written back into the held order, and every call to finish() hands the whole order back to the
 * caller as JSON. A sticky event carrying refreshed orders replaces the held order when one of
 * them has the same order ID.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderImportIncompleteProductListAdapt;
import com.cj.dropshipping.dataCore.adapter.OrderImportProductListAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportModifySkuResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.dialog.TextInputDialog;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportProductDetailContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportProductDetailAppPresenter;
import com.google.gson.Gson;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多商品
 */
public class OrderImportProductListActivity extends BaseActivity<OrderImportProductDetailAppPresenter> implements OrderImportProductDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Built by getAdapter() inside initView(), so it is replaced whenever initView() runs again.
     * Being protected lets a subclass supply its own adapter type.
     */
    protected OrderImportProductListAdapt mAdapter;
    /**
     * The order being edited. The adapter receives it and its product list, and the detail result
     * and SKU changes modify that list in place, so the adapter and finish() see the same data.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;

    /**
     * Read from the "type" extra, and -1 when the extra is absent. It selects the adapter and is
     * forwarded unchanged to the detail screen and the SKU update.
     */
    int type = 0;

    /**
     * Before returning the layout, this makes the window draw behind a transparent status bar.
     * Translucent status is cleared, layout is extended under the status bar with stable insets,
     * and from Lollipop on the bar background is painted transparent.
     */
    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_order_import_product_list;
    }

    @Override
    protected void initEventAndData() {
        // Malformed JSON shows a toast and finishes before initView() and EventBus registration,
        // so the view is never set up.
        try {
            Gson gson = new Gson();
            orderList = gson.fromJson(getIntent().getStringExtra("order"), OrderImportQueryOrderResponse.ResultBean.OrderList.class);
            type = getIntent().getIntExtra("type", -1);

        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }

        initView();
        // Registering after initView() matters: a sticky event already posted is delivered as soon
        // as the subscriber registers, and onEvent uses mAdapter.
        EventBus.getDefault().register(this);
    }

    /**
     * Also called again from onEvent, where it builds a fresh adapter from the new order and
     * attaches the click and SKU listeners again.
     */
    private void initView() {
        setTitle(R.string.title_order_import_quantity_more);
        mAdapter = getAdapter();
        mAdapter.setType(type);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Started for a result with REQUEST_POD_DETAIL_CODE, so the edited product comes
                // back through onActivityResult.
                OrderImportProductDetailActivity.startInstance(
                        OrderImportProductListActivity.this,
                        REQUEST_POD_DETAIL_CODE,
                        mAdapter.getItem(position), orderList.getOrder(), type);
            }
        });

        mAdapter.setChangeCallback(new OrderImportProductListAdapt.SKUChangeCallback() {
            @Override
            public void changeSku(String id, String sku) {

                // The dialog is titled with the order ID and prefilled with the product's current
                // SKU. The id parameter is the product's ID and is sent with the update.
                new TextInputDialog(OrderImportProductListActivity.this).setTileAndContent
                        (orderList.getOrder().getID(), sku).setClickListener(new TextInputDialog.OnDialogClickLisener() {
                    @Override
                    public boolean onConfirmClick(String s) {
                        // SKUs containing "BZSP" are refused here, and onSkuChanged also leaves
                        // such products out of the order total.
                        if (s.contains("BZSP")) {
                            ToastHelper.normalRectBg(getString(R.string.toast_you_cannot_modify_it_to_packaging_product_sku));
                            return false;
                        }
                        // Empty input, or input equal to the old SKU, sends nothing. True is
                        // returned only when an update request is sent.
                        if (s.length() > 0 && !TextUtils.equals(sku, s)) {
                            // The old SKU and the type go along with the new one. The outcome
                            // arrives asynchronously in onSkuChanged.
                            mPresenter.updateOrderSku(orderList.getOrder().getID(), orderList.getOrder().getSTORE_NAME(), id, s, sku, type);
                            return true;
                        }
                        return false;
                    }
                }).initDialog(sku).show();

            }
        });
    }

    /**
     * Every other type, including the -1 default, gets the standard adapter. The incomplete-list
     * adapter is returned through the same declared type, so mAdapter can hold either.
     */
    protected OrderImportProductListAdapt getAdapter() {
        //类型2和3使用未完成商品列表适配器
        if (type != 2 && type != 3)
            return new OrderImportProductListAdapt(orderList, orderList.getProduct());
        else
            return new OrderImportIncompleteProductListAdapt(orderList, orderList.getProduct());
    }

    /**
     * Only results carrying this code are merged in onActivityResult; every other code goes to the
     * superclass.
     */
    public final static int REQUEST_POD_DETAIL_CODE = 4487;

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_POD_DETAIL_CODE == requestCode) {
            try {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned product replaces the entry with the same ID: it is inserted at
                    // that entry's index and then the old object is removed. If no ID matches, the
                    // list is unchanged.
                    OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean product = new Gson().fromJson(data.getStringExtra("product"), OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean.class);
                    for (OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean product1 : orderList.getProduct()) {
                        if (TextUtils.equals(product1.getID(), product.getID())) {
                            orderList.getProduct().add(orderList.getProduct().indexOf(product1), product);
                            orderList.getProduct().remove(product1);
                            mAdapter.notifyDataSetChanged();
                            // The loop must stop right after changing the list it is iterating
                            // over, or the next step would throw ConcurrentModificationException.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // A parse error or a missing "product" extra is swallowed, and the list stays as
                // it was.
                e.printStackTrace();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Set on every exit path, including Back, so the caller always receives the order with any
        // edits made here.
        setResult(Activity.RESULT_OK, new Intent().putExtra("order", new Gson().toJson(orderList)));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The caller reads the edited order back from the "order" extra of the result for this request
     * code.
     */
    public static void startInstance(Activity activity, int requestCode, OrderImportQueryOrderResponse.ResultBean.OrderList order, int type) {
        activity.startActivityForResult(new Intent(activity, OrderImportProductListActivity.class).putExtra("order", new Gson().toJson(order)).putExtra("type", type), requestCode);

    }

    @Override
    public void onSkuChanged(String storeName, String productID, String newSku, OrderImportModifySkuResponse data, boolean success) {
        if (success) {
            double total = 0;
            //刷新数据
            for (OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean datum : mAdapter.getData()) {
                if (TextUtils.equals(productID, datum.getID())) {
                    datum.setSKU(newSku);
                    // A null response updates only the SKU, and the old price still counts toward
                    // the total.
                    if (data != null) {
                        datum.setPRICE(data.getPrice());
                        if ("image".equals(data.getType())) {
                            datum.setCjImage(data.getImg());
                            datum.setImage(data.getImg());
                        }
                    }
                }
                if (datum.getSKU() != null && !datum.getSKU().contains("BZSP")) total += datum.getPRICE() * datum.getQUANTITY();
            }
            // Written into the held order so the total travels back to the caller through
            // finish().
            orderList.getOrder().setORDER_AMOUNT(total);


            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新界面
     *
     * @param bean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderImportChangedEvent bean) {
        // Events about other orders are ignored, and only the first order whose ID matches is
        // taken.
        for (OrderImportQueryOrderResponse.ResultBean.OrderList orderList1 : bean.resultBean.getOrdersList()) {
            if (TextUtils.equals(orderList1.getOrder().getID(), this.orderList.getOrder().getID())) {
                this.orderList = orderList1;

                mAdapter.setOrderList(orderList1);
                mAdapter.replaceData(orderList1.getProduct());

                // initView() then builds a new adapter from this.orderList, so the screen ends up
                // driven by the replacement order.
                initView();
                break;
            }
        }

    }
}
