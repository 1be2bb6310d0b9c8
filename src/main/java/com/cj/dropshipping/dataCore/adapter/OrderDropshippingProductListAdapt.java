/*
 * Renders the product lines of a dropshipping order in a RecyclerView, one row per ProductBean,
 * with SKU, name, unit cost times quantity, weight, subtotal and image. When a product's coupon
 * price is above zero, the unit cost and the subtotal are shown after the coupon deductions. Mixed
 * products get an extra icon and a details row. Tapping that row opens a bottom dialog whose
 * nested MixProductDetailsAdapter lists the product's child products.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingProductDetailResponse;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

public class OrderDropshippingProductListAdapt extends BaseQuickAdapter<OrderDropshippingProductDetailResponse.ProductBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, and the given list becomes the adapter's data.
     */
    public OrderDropshippingProductListAdapt(List<OrderDropshippingProductDetailResponse.ProductBean> data) {
        super(R.layout.recycler_item_order_dropshipping_product_list, data);
    }

    private List<OrderDropshippingProductDetailResponse.OrderBean> orderList;

    public void setOrderList(List<OrderDropshippingProductDetailResponse.OrderBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Runs for each bound row, so the click listeners below are set again on every bind and
     * capture that row's item.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderDropshippingProductDetailResponse.ProductBean item) {

        // Any positive coupon price switches both the unit cost and the subtotal to their
        // discounted forms.
        boolean bUsedCoupon = item.getCouponPrice() > 0;
        helper.setText(R.id.tv_sku, item.getSKU());

        helper.setText(R.id.tv_description, item.getCj_product_name());

        // The per-unit coupon price is subtracted before the quantity is appended. For example,
        // price 10, coupon price 2 and quantity 3 give the dollar label followed by the formatted
        // 8 and "*3".
        helper.setText(R.id.tv_cj_product_cost, mContext.getString(R.string.label_dollar)
                + MathUtils.formatString2DotMoneyByFloorMode(bUsedCoupon ? MathUtils.subtract(item.getPRICE(), item.getCouponPrice()) : item.getPRICE())
                + "*" + item.getQUANTITY());
        // The cast truncates the weight, so 12.7 grams shows as "12g".
        helper.setText(R.id.tv_weight, String.format("%dg", (int) item.getGRAMS()));
        // The subtotal subtracts getCouponProductPrice from price times quantity, not the per-unit
        // coupon price. For example, price 10, quantity 3 and coupon product price 5 give 30 - 5 =
        // 25.
        helper.setText(R.id.tv_cj_subtotal, mContext.getString(R.string.label_dollar)
                + MathUtils.formatString2DotMoneyByFloorMode(bUsedCoupon ? MathUtils.subtract(MathUtils.multiply(item.getPRICE(), item.getQUANTITY()), item.getCouponProductPrice()) : MathUtils.multiply(item.getPRICE(), item.getQUANTITY())));
        ImageLoader.load(mContext, item.getAvailableImage(), (ImageView) helper.getView(R.id.iv_img));

        // With the library's setGone, true makes the view visible and false makes it GONE, so the
        // icon appears only for mixed products.
        helper.setGone(R.id.img_mix_product, item.isMixProduct());
        helper.getView(R.id.img_mix_product).setOnClickListener(v -> ToastHelper.normal(mContext.getString(R.string.suggest_mix_product)));

        helper.setGone(R.id.llay_mix_products_details, item.isMixProduct());
        // A null child list is shown as "0" instead of failing.
        helper.setText(R.id.tv_mix_product_nums, item.getChildProductList() != null ? String.valueOf(item.getChildProductList().size()) : "0");
        helper.getView(R.id.llay_mix_products_details).setOnClickListener(v -> onMixProductDetailClick(item));

    }

    /**
     * Opens a bottom-anchored dialog listing the child products of the tapped mixed product.
     */
    private void onMixProductDetailClick(OrderDropshippingProductDetailResponse.ProductBean item) {
        // The dialog height is the screen height without the navigation bar, minus the status bar,
        // minus 74dp converted to pixels.
        int h = DpPxUtils.getScreenHeightWithoutNavigationBar(mContext)
                - StatusBarUtils.getStatusHeight(mContext) - DpPxUtils.dip2px(mContext, 74);
        new CommonBaseDialog(mContext, R.layout.dialog_list_mix_products) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(v -> dismiss());
                // The count falls back to 0 when the child list is null, matching the row's own
                // count.
                holder.setText(R.id.tv_list_counts, OrderDropshippingProductListAdapt.this.mContext.getString(R.string.label_details) + " " + (item.getChildProductList() != null ? item.getChildProductList().size() : 0));

                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                DividerDecoration dividerDecoration = DividerDecoration.newVerticalDividerWithMargin(OrderDropshippingProductListAdapt.this.mContext, 0, R.drawable.list_divider_white_1);
                dividerDecoration.setDrawLast(false);
                recyclerView.addItemDecoration(dividerDecoration);
                // The adapter is bound only when the list has none yet, so a repeated convert call
                // does not replace it.
                if (recyclerView.getAdapter() == null) {
                    new MixProductDetailsAdapter(item.getChildProductList()).bindToRecyclerView(recyclerView);
                }
            }
        }.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, h)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .setGravity(Gravity.BOTTOM)
                .showDialog(R.style.PopupWindowAnimationSlideFromBottom);
    }

    /**
     * Lists the child products of one mixed product inside the dialog, each with its name,
     * label-prefixed SKU and a rounded image.
     */
    public static class MixProductDetailsAdapter extends BaseQuickAdapter<OrderDropshippingProductDetailResponse.ProductBean.ChildProductBean, BaseViewHolder> {
        MixProductDetailsAdapter(@Nullable List<OrderDropshippingProductDetailResponse.ProductBean.ChildProductBean> data) {
            super(R.layout.item_dialog_list_mix_products, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDropshippingProductDetailResponse.ProductBean.ChildProductBean item) {
            // Null entries in the child list are skipped and leave the row's views as they are.
            if (item != null) {
                helper.setText(R.id.tv_product_title, item.getCj_product_name())
                        .setText(R.id.tv_product_sub_title, mContext.getString(R.string.label_sku2) + ' ' + item.getSKU());
                ImageLoader.loadOssRoundImage(mContext, item.getAvailableImage(), (ImageView) helper.getView(R.id.img_product));
            }
        }
    }

}
