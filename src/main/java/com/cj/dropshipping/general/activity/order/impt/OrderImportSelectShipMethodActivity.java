/*
 * Lets the user choose a shipping method for one imported order and save it. The order arrives as
 * JSON with an integer type. When its logistic info parses as a list, it is converted into a typed
 * list stored on the order, and that list backs the adapter. Tapping a row only changes the
 * order's logistic name in memory. Save sends the order ID, that name and the type to the
 * presenter, and the screen closes on updateSucceed. The screen is started with startActivity, so
 * it returns no result.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderImportSelectShipMethodAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportUpdateShippingMethodContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportUpdateShippingMethodAppPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;

public class OrderImportSelectShipMethodActivity extends BaseActivity<OrderImportUpdateShippingMethodAppPresenter> implements OrderImportUpdateShippingMethodContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OrderImportSelectShipMethodAdapt mAdapter;
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_import_select_ship_method;
    }

    @Override
    protected void initEventAndData() {

        try {
            Gson gson = new Gson();
            orderList = gson.fromJson(getIntent().getStringExtra("order"), OrderImportQueryOrderResponse.ResultBean.OrderList.class);
            // When LOGISTICINFO was parsed as a List, it is serialised and parsed again with a
            // TypeToken so that each element becomes a LOGISTICINFOBean. Otherwise the stored
            // local list is left as the bean already holds it.
            if (orderList.getOrder() != null && orderList.getOrder().getLOGISTICINFO() != null && orderList.getOrder().getLOGISTICINFO() instanceof List) {
                //如果返回的是list特殊处理
                orderList.getOrder().setLocalParseLogisticList((List<OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.LOGISTICINFOBean>) gson.fromJson(gson.toJson(orderList.getOrder().getLOGISTICINFO()), new TypeToken<List<OrderImportQueryOrderResponse.ResultBean.OrderList.OrderBean.LOGISTICINFOBean>>() {
                }.getType()));
            }

            // Defaults to -1 when the extra is missing; it is only forwarded to the presenter.
            type = getIntent().getIntExtra("type", -1);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        setNormalTitle(getString(R.string.title_shipping_method));
        // The typed logistic list feeds the adapter, and row positions index straight into it.
        mAdapter = new OrderImportSelectShipMethodAdapt(orderList, orderList.getOrder().getLocalParseLogisticList());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The choice stays local until Save is pressed, and the refresh lets the rows reflect
            // the new name.
            orderList.getOrder().setLOGISTIC_NAME(orderList.getOrder().getLocalParseLogisticList().get(position).getLogisticName());
            mAdapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // Sends the order's current logistic name, which is the original one if no row was tapped.
        mPresenter.update(orderList.getOrder().getID(),orderList.getOrder().getLOGISTIC_NAME(), type);
    }

    @Override
    public void updateSucceed() {
        // The screen closes only after the presenter reports success.
        finish();
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    public static void startInstance(Activity activity, OrderImportQueryOrderResponse.ResultBean.OrderList orderList, int type) {
        activity.startActivity(new Intent(activity, OrderImportSelectShipMethodActivity.class)
                .putExtra("type", type).putExtra("order", new Gson().toJson(orderList)));
    }
}
