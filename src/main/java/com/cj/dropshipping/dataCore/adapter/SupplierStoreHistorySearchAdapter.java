/*
 * Shows past search keywords, one string per row.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class SupplierStoreHistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SupplierStoreHistorySearchAdapter(List<String> data) {
        super(R.layout.recycler_item_supplier_store_history_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty or null keyword skips setText, so the row keeps whatever text its view already
        // held.
        if(!TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv_keyword, item);
        }
    }
}
