/*
 * Binds each product of one imported order into a row that shows its name, CJ price, quantity and
 * subtotal, and then its SKU state, action buttons and image. convert fills the price fields and
 * passes the row to updateSkuUI. What updateSkuUI shows depends on the type set by setType, on the
 * SKU text and on the store name of the order held in orderList. The host must register a
 * SKUChangeCallback before a tap on the SKU edit row can reach it. type and orderList are read on
 * every bind, so they should be set before rows are bound.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.activity.main.connect.index.ConnectShopActivity;
import com.cj.dropshipping.general.activity.main.sourcing.add.SourcingAddByStoreActivity;
import com.cj.dropshipping.general.activity.order.impt.OrderImportPodActivity;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.dialog.OrderImportViewNoSkuDialog;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 订单导入 - 商品信息 - adapter
 */
public class OrderImportProductListAdapt extends BaseQuickAdapter<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean, BaseViewHolder> {
    SKUChangeCallback changeCallback;
    /**
     * Mode flag read on every bind. A value of 0 lets a SKU be edited unless that SKU is excluded.
     * A value of 2 shows the view-without-SKU button. Any other value enables neither. Defaults to
     * 0.
     */
    int type = 0;

    /**
     * Parent order of the listed products. Its store name decides the image fallback in
     * updateSkuUI. Null is allowed, and then only the CJ image or the placeholder is used.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;

    /**
     * Takes the caller's layout and leaves orderList null, so images follow the CJ-image-only
     * path.
     */
    public OrderImportProductListAdapt(int layoutId, @Nullable List<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean> data) {
        super(layoutId, data);
    }

    public OrderImportProductListAdapt(OrderImportQueryOrderResponse.ResultBean.OrderList orderList, @Nullable List<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean> data) {
        super(R.layout.recycler_item_order_import_product_list, data);
        this.orderList = orderList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChangeCallback(SKUChangeCallback changeCallback) {
        this.changeCallback = changeCallback;
    }

    public void setOrderList(OrderImportQueryOrderResponse.ResultBean.OrderList orderList) {
        this.orderList = orderList;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean item) {
        holder.setText(R.id.tv_description, item.getCj_product_name());

        // CJ价格、数量、小计
        holder.setText(R.id.tv_cj_price, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPRICE())));
        holder.setText(R.id.tv_cj_quantity, String.valueOf(item.getQUANTITY()));
        // The subtotal is price times quantity, worked out before formatting. For example, 2.5 × 3
        // gives 7.5, which then goes through the money formatter into the money_how string.
        holder.setText(R.id.tv_cj_subtotal, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getPRICE() * item.getQUANTITY())));

        // SKU text, buttons and image are set on every bind, because a recycled row still carries
        // the previous item's listeners and drawables.
        updateSkuUI(holder, item);
    }

    /**
     * 更新SKU相关的UI，显示或者隐藏view
     */
    protected void updateSkuUI(BaseViewHolder holder, OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean item) {
        // POD按钮：如果有SKU、且OrderId是以“GX”开头、且属性不为空，则显示
        holder.setGone(R.id.btn_pod, !TextUtils.isEmpty(item.getSKU()) && item.getCJOrderId().startsWith("GX") && item.getProperties() != null);
        // 无SKU查看按钮：type为2且当前SKU为空时显示
        holder.setGone(R.id.btn_view, type == 2 && TextUtils.isEmpty(item.getSKU()));

        // 查看POD
        holder.getView(R.id.btn_pod).setOnClickListener(v -> OrderImportPodActivity.startInstance((Activity) mContext, item));
        // 未关联SKU的处理弹窗
        holder.setOnClickListener(R.id.btn_view, v -> new OrderImportViewNoSkuDialog(mContext)
                .setClickListener(new OrderImportViewNoSkuDialog.OnDialogClickLisener() {
                    @Override
                    public void onConnectClick() {
                        // Opens the shop-connect screen with this product's SHIPPING_NAME.
                        ConnectShopActivity.startActivityInstance((Activity) mContext, item.getSHIPPING_NAME());
                    }

                    @Override
                    public void onSourceRequestClick() {
                        mContext.startActivity(new Intent(mContext, SourcingAddByStoreActivity.class));
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                })
                .initDialog()
                .show());

        // 更新SKU
        ViewGroup linearLayoutSku = (ViewGroup) holder.getView(R.id.ll_sku);
        TextView textViewSku = (TextView) holder.getView(R.id.tv_sku);

        // The mix-product marker is visible only when isMixProduct is true. Tapping it shows a
        // toast with the suggest_mix_product text.
        holder.setGone(R.id.img_mix_product, item.isMixProduct());
        holder.getView(R.id.img_mix_product).setOnClickListener(v -> ToastHelper.normal(mContext.getString(R.string.suggest_mix_product)));
        // A product with a SKU gets the edit icon and the change tap only when type is 0, the SKU
        // does not contain "BZSP" and product type is not "5". For example, type 0 with SKU "ABC"
        // and product type "1" is editable, while SKU "BZSP01" is not.
        if (!TextUtils.isEmpty(item.getSKU())) {
            textViewSku.setText(item.getSKU());
            String sku = item.getSKU();
            if (type == 0 && !sku.contains("BZSP") && !TextUtils.equals(item.getProduct_type(), "5")) {
                textViewSku.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_order_import_sku_edit, 0);
                linearLayoutSku.setOnClickListener(v -> {
                    if (changeCallback != null) {
                        // Only forwards the product ID and the current SKU to the host. The row
                        // itself does not change here.
                        changeCallback.changeSku(item.getID(), item.getSKU());
                    }
                });
            } else {
                textViewSku.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textViewSku.setVisibility(View.VISIBLE);
                // Clearing the listener keeps a recycled row from holding another item's edit
                // callback.
                linearLayoutSku.setOnClickListener(null);
            }
        } else {
            // With no SKU, the text is emptied, the no-SKU icon is shown, and a tap only opens a
            // reminder dialog with the not-connected label.
            textViewSku.setText("");
            textViewSku.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_order_import_no_sku, 0);
            textViewSku.setVisibility(View.VISIBLE);
            linearLayoutSku.setOnClickListener(v -> {
                new NormalSingleHighlightRemindDialog(mContext)
                        .initDialog(mContext.getString(R.string.label_this_product_has_not_been_connected_with_cj))
                        .show();
            });
        }

        // 图片显示：非Excel导入/手动导入/Shipstation店铺且非BZSP的商品，CJ图片为空时使用商品原图
        if (orderList != null && orderList.getOrder() != null) {
            // The fallback to the store's own image applies only to stores other than the three
            // named ones, and only when the SKU is null or lacks "BZSP". A null SKU passes this
            // check.
            if ((!"Excel Imported".equals(orderList.getOrder().getSTORE_NAME()) && !"Import Manually".equals(orderList.getOrder().getSTORE_NAME()) && !"Shipstation".equals(orderList.getOrder().getSTORE_NAME())) && (item.getSKU() == null || !item.getSKU().contains("BZSP"))) {
                if (!TextUtils.isEmpty(item.getCjImage())) {
                    ImageLoader.load(mContext, item.getCjImage(), (ImageView) holder.getView(R.id.iv_img));
                } else if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().toString())) {
                    // getImage() returns an object that is loaded through its toString(). It is
                    // used only when that string is non-empty.
                    ImageLoader.load(mContext, item.getImage().toString(), (ImageView) holder.getView(R.id.iv_img));
                } else {
                    holder.setImageResource(R.id.iv_img, R.mipmap.bg_image_loading);
                }
            } else {
                // The named stores and BZSP SKUs get no fallback: the row shows the CJ image or
                // the loading placeholder.
                if (!TextUtils.isEmpty(item.getCjImage())) {
                    ImageLoader.load(mContext, item.getCjImage(), (ImageView) holder.getView(R.id.iv_img));
                } else {
                    holder.setImageResource(R.id.iv_img, R.mipmap.bg_image_loading);
                }
            }
        } else {
            // Without order data, the same rule applies: the CJ image if present, otherwise the
            // placeholder.
            if (!TextUtils.isEmpty(item.getCjImage())) {
                ImageLoader.load(mContext, item.getCjImage(), (ImageView) holder.getView(R.id.iv_img));
            } else {
                holder.setImageResource(R.id.iv_img, R.mipmap.bg_image_loading);
            }}

    }

    /**
     * Implemented by the host to handle a SKU change request for one product. It is called only
     * from a tap on an editable SKU row.
     */
    public interface SKUChangeCallback {
        void changeSku(String productId, String sku);
    }

}
