/*
 * Drives a store picker for inventory products. Each row names a storage location, and the row
 * whose English storage name matches the store held in mineSelectStore shows a selection mark.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductStorePojo;

import java.util.List;

public class MineInventoryProductStoreListAdapt extends BaseQuickAdapter<MyInventoryProductStorePojo.ListBean, BaseViewHolder> {
    /**
     * The setter does not notify the adapter, so the marks change only when rows are bound again.
     * Matching is by English storage name, not by object identity.
     */
    private MyInventoryProductStorePojo.ListBean mineSelectStore;

    public MineInventoryProductStoreListAdapt(List<MyInventoryProductStorePojo.ListBean> data) {
        super(R.layout.recycler_item_inventory_store_select, data);
    }

    public MyInventoryProductStorePojo.ListBean getMineSelectStore() {
        return mineSelectStore;
    }

    public void setMineSelectStore(MyInventoryProductStorePojo.ListBean mineSelectStore) {
        this.mineSelectStore = mineSelectStore;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyInventoryProductStorePojo.ListBean item) {
        // The English storage name is the fallback. Whenever getCjStorageName is non-empty, it
        // overwrites the English name in the same view.
        holder.setText(R.id.storeNameView,item.getStorageEnName());
        if (!TextUtils.isEmpty(item.getCjStorageName())) {
            holder.setText(R.id.storeNameView,item.getCjStorageName());
        }

        // setGone(false) removes the divider on the first row and shows it on every other row.
        // Because position 0 is checked on each bind, recycled rows get the right state.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.lineView,false);
        }else {
            holder.setGone(R.id.lineView,true);
        }

        // With no selected store, every row hides its mark. A non-null selection marks each row
        // whose English name equals the selection's, which includes two rows that share a name.
        if (mineSelectStore != null && TextUtils.equals(mineSelectStore.getStorageEnName(),item.getStorageEnName())) {
            holder.setVisible(R.id.selectImageView,true);
        }else {
            holder.setVisible(R.id.selectImageView,false);
        }
    }
}
