/*
 * Shows recent search strings in a list, each trimmed to the text before the first "__666__"
 * separator.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class RecentSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecentSearchAdapter(List<String> data) {
        super(R.layout.recycler_item_recent_search,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty entry sets no text on the row.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.productNameView, item.split("__666__")[0]);
        }
    }
}
