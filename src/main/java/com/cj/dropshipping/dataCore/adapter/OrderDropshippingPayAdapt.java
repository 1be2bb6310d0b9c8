/*
 * Shows each deduction log entry from the pay check with its SKU, image, purchase quantity and
 * total price. The same three columns are relabelled depending on whether the entry's type text
 * starts with "service items" or not.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class OrderDropshippingPayAdapt extends BaseQuickAdapter<OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean, BaseViewHolder> {

    int type = 0;

    public OrderDropshippingPayAdapt(List<OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean> data) {
        super(R.layout.recycler_item_order_dropshipping_pay, data);

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean item) {
        helper.setText(R.id.tv_sku, item.getSKU());
        ImageLoader.load(mContext, item.getImg(), ((ImageView) helper.getView(R.id.iv_img)));
        // A null type takes the product branch. For service items, the three columns become
        // product type, purchase quantity and deductible quantity.
        if (item.getType() != null && item.getType().startsWith("service items")) {
            helper.setText(R.id.quantityView, R.string.label_product_types);
            helper.setText(R.id.amountView, R.string.label_purchase_quantity);
            helper.setText(R.id.feeView, R.string.label_deductible_quantity);
            helper.setText(R.id.tv_purchase_quantity, String.valueOf(item.getBuyNum()));
            // The "$%s" format prints whatever the getter returns after a dollar sign, so no
            // rounding is applied here.
            helper.setText(R.id.tv_total_price, String.format("$%s", item.getTotalProductPrice()));
            helper.setText(R.id.tv_quantity, item.getType());
            helper.setText(R.id.tv_amount, String.valueOf(item.getBuyNum()));
            helper.setText(R.id.tv_service_fee, String.valueOf(item.getTotalDeductionNum()));
        } else {
            helper.setText(R.id.quantityView, R.string.label_deductible_quantity);
            helper.setText(R.id.amountView, R.string.label_amount_deductible);
            helper.setText(R.id.feeView, R.string.label_service_fees);
            helper.setText(R.id.tv_purchase_quantity, String.valueOf(item.getBuyNum()));
            helper.setText(R.id.tv_total_price, String.format("$%s", item.getTotalProductPrice()));
            helper.setText(R.id.tv_quantity, String.valueOf(item.getTotalDeductionNum()));
            // SKUs starting with "BZ" always show a deducted amount of -$0, whatever
            // getTotalOnProductPrice holds. A null SKU takes the else branch.
            if (item.getSKU() != null && item.getSKU().startsWith("BZ")) {
                helper.setText(R.id.tv_amount, String.format("-$%s", "0"));
            } else {
                helper.setText(R.id.tv_amount, String.format("-$%s", item.getTotalOnProductPrice()));
            }
            // Product entries show the service fee as a dollar amount, whereas service items show
            // the deduction count in that column.
            helper.setText(R.id.tv_service_fee, String.format("$%s", item.getTotalServerPrice()));
        }

    }

}
