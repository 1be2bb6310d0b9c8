/*
 * Lists billing details per warehouse. Each outer row shows the warehouse name and a nested
 * RecyclerView of fee lines from getMoneyBeanList. A fresh RVAdapter is built on every bind, given
 * a footer row with the free-storage label and the warehouse's day count, and bound to the nested
 * list.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.BillingDetailsResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductBillingDetailsResponse;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;

public class ServiceProductsBillingAdapter extends BaseQuickAdapter<BillingDetailsResultBean, BaseViewHolder> {
    public ServiceProductsBillingAdapter(@Nullable List<BillingDetailsResultBean> data) {
        super(R.layout.adapter_service_product_billing_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillingDetailsResultBean item) {
        if (item != null) {
            // A missing warehouse bean shows an empty name instead of throwing.
            helper.setText(R.id.warehouseView, item.getWarehouseBean()!=null?item.getWarehouseBean().getStoreTypeName():"");
            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            // Rows are recycled, so the divider is added only when the nested list has none;
            // without this check, each rebind would stack another decoration.
            if (recyclerview.getItemDecorationCount() <= 0) {
                DividerDecoration dividerDecoration = DividerDecoration.newVerticalDividerWithMargin2(mContext, DpPxUtils.dip2px(mContext, 0.0f), 0,R.drawable.list_divider_white_1dp);
                dividerDecoration.setDrawFirst(false);
                dividerDecoration.setDrawLast(false);
                recyclerview.addItemDecoration(dividerDecoration);
            }

            // Because the adapter is new, the footer check below always finds no footer, and the
            // footer is added on every bind.
            RVAdapter rvAdapter = new RVAdapter(item.getMoneyBeanList());
            if (rvAdapter.getFooterLayoutCount()<=0){
                // The footer reuses the fee row layout, putting the label in labelView and the day
                // count in feeView; with no warehouse bean, the count is empty.
                View footView = View.inflate(mContext, R.layout.adapter_item_service_product_billing_detail, null);
                rvAdapter.addFooterView(footView);
                ((TextView)footView.findViewById(R.id.labelView)).setText(R.string.label_warehouse_fee_free);
                ((TextView)footView.findViewById(R.id.feeView)).setText(item.getWarehouseBean()!=null?String.valueOf(item.getWarehouseBean().getDays()):"");
            }
            rvAdapter.bindToRecyclerView(recyclerview);
        }
    }

    /**
     * Renders one fee line: the English item name, and the amount formatted by MathUtils and
     * placed into the money_how string.
     */
    public static class RVAdapter extends BaseQuickAdapter<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean, BaseViewHolder> {
        public RVAdapter(@Nullable List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean> data) {
            super(R.layout.adapter_item_service_product_billing_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean item) {
            if (item != null) {
                helper.setText(R.id.labelView, item.getItemNameen())
                        .setText(R.id.feeView, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getMoneys())));
            }
        }
    }
}
