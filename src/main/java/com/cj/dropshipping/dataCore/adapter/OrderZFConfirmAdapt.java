/*
 * Shows direct-shipping products as read-only rows on the order confirmation screen, with name,
 * SKU, the formatted sell price, the image and the quantity. Clicks on the image and on the
 * content area go to empty protected hooks with the row's current adapter position.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

/***
 * 直发 订单确认
 */

public class OrderZFConfirmAdapt extends BaseQuickAdapter<OrderZFShoppingCartResponse.ResultBean.ProductListBean, BaseViewHolder> {

    public OrderZFConfirmAdapt(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> data) {
        super(R.layout.recycler_item_order_zf_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFShoppingCartResponse.ResultBean.ProductListBean item) {
        // Keeps the holder out of the recycled pool, so a row whose price is not set below cannot
        // show a price left from another item.
        helper.setIsRecyclable(false);
        helper.getView(R.id.goodsImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClicked(helper.getAdapterPosition(), OrderZFConfirmAdapt.this);
            }
        });
        helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentLayoutClicked(helper.getAdapterPosition(), OrderZFConfirmAdapt.this);
            }
        });

        helper.setText(R.id.productNameInputView, item.getNAMEEN());
        helper.setText(R.id.tv_sku, item.getSKU());
        // The sell price is a string and is shown only when it parses as a double; otherwise the
        // price view keeps its layout text.
        if (CommonUtils.canParseDouble(item.getTrueSellPrice())) {
            helper.setText(R.id.tv_price, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(Double.parseDouble(item.getTrueSellPrice()))));
        }
        if (!TextUtils.isEmpty(item.getBIGIMG())) {
            ImageLoader.loadOssImage(mContext, item.getBIGIMG(), helper.getView(R.id.goodsImageView));
        } else {
            helper.setImageResource(R.id.goodsImageView, R.mipmap.bg_image_loading);
        }
        TextView amountView = helper.getView(R.id.amountView);
        // For example, a count of 3 is shown as "x 3".
        amountView.setText("x " + item.getItemcount());
    }

    /**
     * The click hooks are empty and do nothing unless a subclass overrides them.
     */
    protected void onVideoClicked(int position, OrderZFConfirmAdapt adapt) {
    }

    protected void onContentLayoutClicked(int position, OrderZFConfirmAdapt adapt) {
    }
}
