/*
 * Binds shipment service products in a multi-type list. Each item's view type is the tab position
 * of a ServiceProductTypeEnum shipment status, so the layout follows the item's status.
 * Awaiting-delivery rows show tracking, dispatch time, batch and warehouse. Delivered and
 * completed rows share one layout that adds the unused quantity and a clickable records area.
 * Rejected rows show dispatch and arrival times.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductTypeEnum;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ShipmentServiceProductResponse;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;

public class ShipmentServiceProductAdapter extends BaseMultiItemQuickAdapter<ShipmentServiceProductResponse.ResultBean.DPPointListBean, BaseViewHolder> {

    public ShipmentServiceProductAdapter(@Nullable List<ShipmentServiceProductResponse.ResultBean.DPPointListBean> data) {
        // BaseMultiItemQuickAdapter reads the view type from each item's getItemType; these calls
        // map the four shipment tab positions to their layouts.
        super(data);
        addItemType(ServiceProductTypeEnum.SHIPMENT_AWAITING_DELIVERY.getTabPos(), R.layout.adapter_service_product_shipment);
        addItemType(ServiceProductTypeEnum.SHIPMENT_DELIVERED.getTabPos(), R.layout.adapter_service_product_delivered_complete);
        addItemType(ServiceProductTypeEnum.SHIPMENT_COMPLETED.getTabPos(), R.layout.adapter_service_product_delivered_complete);
        addItemType(ServiceProductTypeEnum.SHIPMENT_REJECTED.getTabPos(), R.layout.adapter_service_product_rejected);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipmentServiceProductResponse.ResultBean.DPPointListBean item) {
        // Branches compare the holder's view type, which came from the item, so each row is filled
        // to match the layout it was inflated with.
        if (helper.getItemViewType() == ServiceProductTypeEnum.SHIPMENT_AWAITING_DELIVERY.getTabPos()) {
            if (item != null) {
                ImageLoader.loadOssRoundImage(mContext, item.getDbImages(), (ImageView) helper.getView(R.id.imgView));
                // Dispatch time prefers deliveryTimeStr, parsed as a long for
                // DateUtils.getDateToString; when that string is empty, getDeliveryTime is
                // formatted instead. Long.parseLong throws NumberFormatException for a string that
                // is not a plain integer.
                helper.setText(R.id.skuNameView, item.getDbSku())
                        .setText(R.id.productNameView, item.getDbProductNameen())
                        .setText(R.id.quantityView, String.valueOf(item.getNum()))
                        .setText(R.id.trackingNoView, item.getTrackingNumber())
                        .setText(R.id.dispatchTimeView, !TextUtils.isEmpty(item.getDeliveryTimeStr())? DateUtils.getDateToString(Long.parseLong(item.getDeliveryTimeStr())):DateUtils.getDefaultDateToStringYYYYMMDD(item.getDeliveryTime()))
                        .setText(R.id.batchNumView, item.getBatchNumber())
                        .setText(R.id.warehouseView, item.getStoreTypeName());
            }
        } else if (helper.getItemViewType() == ServiceProductTypeEnum.SHIPMENT_DELIVERED.getTabPos()
                || helper.getItemViewType() == ServiceProductTypeEnum.SHIPMENT_COMPLETED.getTabPos()) {
            if (item != null) {
                ImageLoader.loadOssRoundImage(mContext, item.getDbImages(), (ImageView) helper.getView(R.id.imgView));
                helper.setText(R.id.skuNameView, item.getDbSku())
                        .setText(R.id.productNameView, item.getDbProductNameen())
                        .setText(R.id.quantityView, String.valueOf(item.getNum()))
                        .setText(R.id.unusedView, String.valueOf(item.getResidualNum()))
                        .setText(R.id.warehouseView, item.getStoreTypeName());
                // Only delivered and completed rows register the records click, which the hosting
                // screen receives as a child click.
                helper.addOnClickListener(R.id.recordsLayout);
            }
        } else if (helper.getItemViewType() == ServiceProductTypeEnum.SHIPMENT_REJECTED.getTabPos()) {
            if (item != null) {
                ImageLoader.loadOssRoundImage(mContext, item.getDbImages(), (ImageView) helper.getView(R.id.imgView));
                // Arrival time follows the same rule as dispatch time, using signforTimeStr with
                // signforTime as the fallback.
                helper.setText(R.id.skuNameView, item.getDbSku())
                        .setText(R.id.productNameView, item.getDbProductNameen())
                        .setText(R.id.dispatchTimeView, !TextUtils.isEmpty(item.getDeliveryTimeStr())? DateUtils.getDateToString(Long.parseLong(item.getDeliveryTimeStr())):DateUtils.getDefaultDateToStringYYYYMMDD(item.getDeliveryTime()))
                        .setText(R.id.arrivalTimeView, !TextUtils.isEmpty(item.getSignforTimeStr())? DateUtils.getDateToString(Long.parseLong(item.getSignforTimeStr())):DateUtils.getDefaultDateToStringYYYYMMDD(item.getSignforTime()));
            }
        }
    }
}
