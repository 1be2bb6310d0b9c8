/*
 * Lists the shops to choose from for order import and stripes the rows. The checkmark goes on the
 * row whose id equals the cur id given at construction.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import java.util.List;

/**
 * 订单导入 - 店铺选择 adapter
 */
public class OrderImportShopAdapt extends BaseQuickAdapter<OrderImportQueryOrderResponse.ResultBean.ShopsBean, BaseViewHolder> {
    /**
     * Id of the chosen shop, fixed when the adapter is built. If it is null, any shop whose id is
     * also null gets the checkmark, because TextUtils.equals matches two nulls.
     */
    String cur;
    public OrderImportShopAdapt( @Nullable List<OrderImportQueryOrderResponse.ResultBean.ShopsBean> data,String cur) {
        super(R.layout.recycler_item_order_import_shop, data);
        this.cur=cur;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderImportQueryOrderResponse.ResultBean.ShopsBean item) {
        helper.setText(R.id.tv_shop_name, item.getName());

        // Striping is the reverse of the shipping-method list: even positions, row 0 included, are
        // white, and odd ones use bg_theme.
        if (helper.getAdapterPosition() % 2 != 1) {
            helper.itemView.setBackgroundResource(R.color.color_white);
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.bg_theme));
        }
        if (TextUtils.equals(cur, item.getId())) {
            helper.setGone(R.id.iv_checked,true);
        }else {
            helper.setGone(R.id.iv_checked,false);
        }
    }
}
