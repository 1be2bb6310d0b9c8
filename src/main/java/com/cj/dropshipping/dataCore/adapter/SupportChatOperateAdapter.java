/*
 * Shows operation labels one per row, with a divider under each row except the last. The last row
 * is found by comparing the adapter position with the data size, so after rows are appended, the
 * old last row must be rebound to get its divider back.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class SupportChatOperateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SupportChatOperateAdapter(@Nullable List<String> data) {
        super(R.layout.recycler_item_chat_operate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.operateView, item);
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.operateLineView, false);
        } else {
            helper.setGone(R.id.operateLineView, true);
        }
    }
}
