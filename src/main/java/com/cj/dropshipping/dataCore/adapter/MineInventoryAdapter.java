/*
 * Shows the user's inventory list. Each row gives a product's SKU, English name, dollar value and
 * image, plus a nested list of per-warehouse stock counts. convert reuses the nested RecyclerView
 * inside each recycled row: it attaches a layout manager and an inner StoreInventoryAdapter only
 * when none exist yet, then swaps in the current item's warehouse list on every bind. The detail
 * view is registered as a child click, so the hosting screen handles it through the adapter's
 * child-click listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryPojo;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

public class MineInventoryAdapter extends BaseQuickAdapter<MyInventoryPojo.InventoryResultBean.ListBean, BaseViewHolder> {
    public MineInventoryAdapter(List<MyInventoryPojo.InventoryResultBean.ListBean> data) {super(R.layout.recycler_item_my_inventory, data);}


    @Override protected void convert(BaseViewHolder helper, MyInventoryPojo.InventoryResultBean.ListBean item) {
        // When money cannot be parsed as a double, it stays the raw string and is shown unchanged
        // after the dollar label. Only a parseable value is reformatted by
        // MathUtils.formatString2DotMoneyByFloorMode.
        String money = item.getMoney();
        if (CommonUtils.canParseDouble(money)){
            money = MathUtils.formatString2DotMoneyByFloorMode(Double.parseDouble(money));
        }
        helper.setText(R.id.skuLabelView,item.getSku())
                .setText(R.id.nameLabelView,item.getNameEn())
                .setText(R.id.valueLabelView, mContext.getString(R.string.label_dollar)+money);
        ImageLoader.loadOssImage(mContext,item.getImg(),(ImageView) helper.getView(R.id.productImageView));

        // The nested recycler belongs to the recycled row layout, so its layout manager and
        // adapter survive rebinding. The null check stops a new one being created on every bind.
        RecyclerView inventoryRecycler = helper.getView(R.id.storeInventroyRecycler);
        if (inventoryRecycler.getLayoutManager() == null) {
            inventoryRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
        StoreInventoryAdapter storeAdapter = null;
        if (inventoryRecycler.getAdapter() != null) {
            // The cast holds because this method is the only place shown that gives this nested
            // recycler an adapter, and it always gives a StoreInventoryAdapter.
            storeAdapter = (StoreInventoryAdapter) inventoryRecycler.getAdapter();
        }else {
            storeAdapter = new StoreInventoryAdapter(new ArrayList<>());
            storeAdapter.bindToRecyclerView(inventoryRecycler);
        }
        // When the item has no real inventory or no warehouse list, this empty list replaces the
        // previous row's data, so a recycled row does not keep stale warehouse counts.
        List<MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean> storeList = new ArrayList<>();
        if (item.getRealInventory() != null && item.getRealInventory().getCkList() != null) {
            storeAdapter.setNewData(item.getRealInventory().getCkList());
        }else {
            storeAdapter.setNewData(storeList);
        }

        // Registers the detail view as a child click target, so taps reach the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.viewDetailView);
    }


    /**
     * Inner adapter for the warehouse rows, showing the name and stock count. The count is
     * concatenated onto an empty string, so setText receives a String whatever type getCkshu
     * returns.
     */
    private class StoreInventoryAdapter extends BaseQuickAdapter<MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean, BaseViewHolder> {
        public StoreInventoryAdapter(List<MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean> data) {super(R.layout.recycler_item_my_inventory_store, data);}

        @Override protected void convert(BaseViewHolder helper, MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean item) {
            helper.setText(R.id.storeNameView,item.getCkNmae());
            helper.setText(R.id.storeInventoryNumView,""+item.getCkshu());
        }
    }
}
