/*
 * Shows each pay-check log entry in the error layout: SKU, image, purchase quantity, deductible
 * quantity and the raw type text, with no branching on the entry's contents.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class OrderDropshippingPayErrorAdapt extends BaseQuickAdapter<OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean, BaseViewHolder> {

    int type = 0;

    public OrderDropshippingPayErrorAdapt(List<OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean> data) {
        super(R.layout.recycler_item_order_dropshipping_pay_error, data);

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean item) {
        helper.setText(R.id.tv_sku, item.getSKU());
        ImageLoader.load(mContext, item.getImg(), ((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_purchase_quantity, String.valueOf(item.getBuyNum()));
        // The "%d" format needs getTotalDeductionNum to yield an integral value; any other type
        // makes String.format throw IllegalFormatConversionException.
        helper.setText(R.id.tv_deductible_quantity, String.format("%d",item.getTotalDeductionNum()));
        // The type text is shown exactly as returned, with no label substitution as in the pay
        // adapter.
        helper.setText(R.id.tv_product_types, item.getType());
    }

}
