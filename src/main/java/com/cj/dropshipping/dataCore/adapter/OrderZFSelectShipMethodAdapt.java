/*
 * Lists logistics options by name and marks one as selected. setChecked stores the chosen bean,
 * and convert shows the check icon only on the row holding that same instance, because the match
 * is by reference. Callers must rebind rows after setChecked, since it does not notify the adapter
 * itself.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShippingMethodResponse;

import java.util.List;

/**
 * 物流选择
 */
public class OrderZFSelectShipMethodAdapt extends BaseQuickAdapter<OrderZFShippingMethodResponse.LogisticListBean, BaseViewHolder> {
    public OrderZFSelectShipMethodAdapt(List<OrderZFShippingMethodResponse.LogisticListBean> data) {
        super(R.layout.recycler_item_order_zf_select_ship_method, data);
    }

    /**
     * Selected option, compared with == against each row's bean; null means no row shows the check
     * icon.
     */
    OrderZFShippingMethodResponse.LogisticListBean checked;

    public void setChecked(OrderZFShippingMethodResponse.LogisticListBean checked) {
        this.checked = checked;
    }

    public OrderZFShippingMethodResponse.LogisticListBean getChecked() {
        return checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFShippingMethodResponse.LogisticListBean item) {
        helper.setText(R.id.tv_content, item.getLogisticName());
        helper.setGone(R.id.iv_checked, checked == item);
        helper.setVisible(R.id.diviver, helper.getAdapterPosition() == getItemCount() - 1);

    }
}
