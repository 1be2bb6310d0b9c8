/*
 * Binds the product lines of an order detail: SKU, name, unit price, quantity, a subtotal computed
 * on the spot, the image and a refund-status label. It also contains a bottom-dialog builder for
 * mixed-product details, whose list is filled by the nested MixProductDetailsAdapter.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFDetailResponse;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.Arrays;
import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

public class OrderZFProductListAdapt extends BaseQuickAdapter<OrderZFDetailResponse.ProductBean, BaseViewHolder> {

    public OrderZFProductListAdapt(List<OrderZFDetailResponse.ProductBean> data) {
        super(R.layout.recycler_item_order_zf_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFDetailResponse.ProductBean item) {
        helper.setText(R.id.tv_sku, item.getSKU());
        helper.setText(R.id.tv_description, item.getCj_product_name());
        helper.setText(R.id.tv_unit_price, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPRICE())));
        helper.setText(R.id.tv_quantity, String.format("%d", item.getQUANTITY()));
        // The subtotal is price times quantity before formatting; for example, a price of 2.5 and
        // a quantity of 3 give 7.5.
        helper.setText(R.id.tv_subtotal, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPRICE() * item.getQUANTITY())));

        ImageLoader.load(mContext, item.getAvailableImage(), helper.getView(R.id.iv_img));

        // An empty refund status hides the label. "0" and "2" show pending for refund, and "1"
        // shows refund out of stock. Any other non-empty value shows the label with whatever text
        // it already has, because this holder can be recycled.
        if (!TextUtils.isEmpty(item.getRefundStatus())) {
            helper.setGone(R.id.purchaseOutStockView, true);
            if (TextUtils.equals("0", item.getRefundStatus()) || TextUtils.equals("2", item.getRefundStatus())) {
                helper.setText(R.id.purchaseOutStockView, R.string.label_pending_for_refund);
            } else if (TextUtils.equals("1", item.getRefundStatus())) {
                helper.setText(R.id.purchaseOutStockView, R.string.label_refund_out_of_stock);
            }
        } else {
            helper.setGone(R.id.purchaseOutStockView, false);
        }
    }

    /**
     * 组合产品详情弹窗
     */
    private void onMixProductDetailClick(OrderZFDetailResponse.ProductBean productItem) {
        // The dialog fills the screen height minus the navigation bar, the status bar and a 74 dp
        // gap. For example, a 2000 px usable height, a 60 px status bar and 74 dp at density 3
        // (222 px) give 1718 px.
        int dialogHeight = DpPxUtils.getScreenHeightWithoutNavigationBar(mContext) - StatusBarUtils.getStatusHeight(mContext) - DpPxUtils.dip2px(mContext, 74);// 屏幕高度-状态栏高度-74dp
        new CommonBaseDialog(mContext, R.layout.dialog_list_mix_products) {
            @Override
            public void convert(BaseDialogViewHolder helper) {
                helper.getView(R.id.img_close).setOnClickListener(v -> dismiss());
                // The header count is written as the constant 0, so it does not reflect how many
                // rows the list shows.
                helper.setText(R.id.tv_list_counts, String.format("Details %s", 0));
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin(OrderZFProductListAdapt.this.mContext, 0, R.drawable.list_divider_white_1);
                decoration.setDrawLast(true);
                // The decoration is added each time convert runs for this dialog, so a second run
                // on the same RecyclerView would stack dividers.
                recyclerView.addItemDecoration(decoration);
                // The list shown in the dialog holds exactly the two entries of this array.
                String[] data = {"dawdw", "dawddasd"};
                new MixProductDetailsAdapter(Arrays.asList(data)).bindToRecyclerView(recyclerView);
            }
        }
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .setGravity(Gravity.BOTTOM)
                .showDialog(true);
    }

    /**
     * 综合产品 查看详情页面
     */
    public static class MixProductDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * The constructor is package-private, so only code in this package can create the adapter.
         */
        MixProductDetailsAdapter(@Nullable List<String> data) {
            super(R.layout.item_dialog_list_mix_products, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Null entries leave the row unbound. Every non-null entry gets the same fixed title
            // and SKU text, whatever the entry's value.
            if (item != null) {
                helper.setText(R.id.tv_product_title, "CJhdyawBHJBdenoladwnjdbasldasbhdbawklnhasbvgdcbaklsdniaywhwdwadasbgdygasbdjkawb")
                        .setText(R.id.tv_product_sub_title, String.format("SKU %s", "CJUHhdaywedhkawuhbguawb"));
                ImageLoader.loadOssRoundImage(mContext, "", helper.getView(R.id.img_product));
            }
        }
    }
}
