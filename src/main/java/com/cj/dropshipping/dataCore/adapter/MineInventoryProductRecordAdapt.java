/*
 * Lists the stock movement records of one inventory product: the date, the movement type, a signed
 * quantity, and the quantity left after the change.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductRecordPojo;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class MineInventoryProductRecordAdapt extends BaseQuickAdapter<MyInventoryProductRecordPojo.ResultBean, BaseViewHolder> {

    public MineInventoryProductRecordAdapt( List<MyInventoryProductRecordPojo.ResultBean> data) {super(R.layout.recycler_item_mine_inventory_prodcut_record, data);}

    @Override protected void convert(BaseViewHolder holder, MyInventoryProductRecordPojo.ResultBean item) {
        holder.setText(R.id.dateView, DateUtils.getDateToString(item.getCreateDate()));
        holder.setText(R.id.typeLabelView,item.getType());
        // Only a type exactly equal to "In" gets a plus sign and green text. The comparison is
        // case-sensitive and null-safe through TextUtils.equals. Every other value, including
        // null, is shown as an outflow, so optValue 5 with type "Out" shows "-5" in orange.
        if (TextUtils.equals(item.getType(),"In")){
            holder.setText(R.id.typeQuantitiesView,"+"+item.getOptValue());
            holder.setTextColor(R.id.typeQuantitiesView, ContextCompat.getColor(mContext,R.color.text_label_green3));
        }else {
            holder.setText(R.id.typeQuantitiesView,"-"+item.getOptValue());
            holder.setTextColor(R.id.typeQuantitiesView, ContextCompat.getColor(mContext,R.color.text_label_orange22));
        }
        // The after-change quantity is concatenated into a String, so setText receives text.
        holder.setText(R.id.afterAmountView,""+item.getOptAfterValue());
    }
}
