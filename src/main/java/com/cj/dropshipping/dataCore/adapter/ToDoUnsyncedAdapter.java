/*
 * Binds each failed-fulfillment to-do item to one row of the recycler_item_to_do_unsynced layout.
 * The row shows the item's order number, store name and formatted creation date. The base quick
 * adapter holds the list and calls convert for each row it binds.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoFulfillmentFailed;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class ToDoUnsyncedAdapter extends BaseQuickAdapter<ToDoFulfillmentFailed.ItemBean, BaseViewHolder> {
    public ToDoUnsyncedAdapter(@Nullable List<ToDoFulfillmentFailed.ItemBean> data) {
        super(R.layout.recycler_item_to_do_unsynced, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoFulfillmentFailed.ItemBean item) {
        // The BaseViewHolder setters return the holder, so all four texts are set in one chain on
        // the same row.
        helper.setText(R.id.tv_order_number, item.getORDER_NUMBER())
                .setText(R.id.tv_store_order_number,item.getORDER_NUMBER())
                .setText(R.id.tv_store_name,item.getSTORE_NAME())
                .setText(R.id.tv_create_date,DateUtils.getDateToString(item.getCreateDate()));


    }
}
