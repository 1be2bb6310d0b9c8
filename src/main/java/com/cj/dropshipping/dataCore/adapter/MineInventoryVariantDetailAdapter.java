/*
 * Shows the per-variant inventory of a product. Each row gives the SKU, English name, dollar value
 * and image, plus a nested list of warehouse stock counts. The nested RecyclerView inside a
 * recycled row is given a layout manager and an inner StoreInventoryAdapter only once, and later
 * binds replace just its data. The record view is registered as a child click, which the hosting
 * screen handles through the adapter's child-click listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyVariantInventoryDetailPojo;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

public class MineInventoryVariantDetailAdapter extends BaseQuickAdapter<MyVariantInventoryDetailPojo.ResultBean.ListBean, BaseViewHolder> {

    public MineInventoryVariantDetailAdapter( List<MyVariantInventoryDetailPojo.ResultBean.ListBean> data) {super(R.layout.recycler_item_my_inventory_variant_detail, data);}

    /**
     * A money string that does not parse as a double is shown raw after the dollar label. A
     * parseable one goes through MathUtils.formatString2DotMoneyByFloorMode.
     */
    @Override protected void convert(BaseViewHolder helper, MyVariantInventoryDetailPojo.ResultBean.ListBean item) {
        String money = item.getMoney();
        if (CommonUtils.canParseDouble(money)){
            money = MathUtils.formatString2DotMoneyByFloorMode(Double.parseDouble(money));
        }
        helper.setText(R.id.skuLabelView,item.getSku())
                .setText(R.id.nameLabelView,item.getNameEn())
                .setText(R.id.valueLabelView, mContext.getString(R.string.label_dollar)+money);
        ImageLoader.loadOssImage(mContext,item.getImg(),(ImageView) helper.getView(R.id.productImageView));

        // The row layout is recycled, so its nested recycler may already carry a layout manager
        // from an earlier bind. One is created only when it is missing.
        RecyclerView inventoryRecycler = helper.getView(R.id.storeInventroyRecycler);
        if (inventoryRecycler.getLayoutManager() == null) {
            inventoryRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
        MineInventoryVariantDetailAdapter.StoreInventoryAdapter storeAdapter = null;
        if (inventoryRecycler.getAdapter() != null) {
            // The cast relies on this method being the only place shown that binds an adapter to
            // this recycler, and it always binds a StoreInventoryAdapter.
            storeAdapter = (MineInventoryVariantDetailAdapter.StoreInventoryAdapter) inventoryRecycler.getAdapter();
        }else {
            storeAdapter = new MineInventoryVariantDetailAdapter.StoreInventoryAdapter(new ArrayList<>());
            storeAdapter.bindToRecyclerView(inventoryRecycler);
        }
        // The nested rows use MyInventoryPojo's warehouse bean type, so getCkList on this variant
        // item must return that same element type. When the item has no real inventory or no
        // warehouse list, the empty list clears the rows left from the previous item.
        List<MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean> storeList = new ArrayList<>();
        if (item.getRealInventory() != null && item.getRealInventory().getCkList() != null) {
            storeAdapter.setNewData(item.getRealInventory().getCkList());
        }else {
            storeAdapter.setNewData(storeList);
        }

        // Makes the record view a child click target for the adapter's child-click listener.
        helper.addOnClickListener(R.id.viewRecordView);
    }



    /**
     * Inner adapter that lists each warehouse's name and stock count. The count is concatenated
     * into a String before it is passed to setText.
     */
    private class StoreInventoryAdapter extends BaseQuickAdapter<MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean, BaseViewHolder> {
        public StoreInventoryAdapter(List<MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean> data) {super(R.layout.recycler_item_my_inventory_store, data);}

        @Override protected void convert(BaseViewHolder helper, MyInventoryPojo.InventoryResultBean.ListBean.InventoryDataBean.CKDataBean item) {
            helper.setText(R.id.storeNameView,item.getCkNmae());
            helper.setText(R.id.storeInventoryNumView,""+item.getCkshu());
        }
    }
}
