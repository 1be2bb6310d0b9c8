/*
 * Binds the list of the user's shops, showing each shop's name and type on one line.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;

import java.util.List;

public class ConnectShopStoreListAdapt extends BaseQuickAdapter<MineShopBean.ResultBean.ShoplistBean, BaseViewHolder> {

    public ConnectShopStoreListAdapt(List<MineShopBean.ResultBean.ShoplistBean> data) {
        super(R.layout.recycler_item_store_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineShopBean.ResultBean.ShoplistBean item) {
        // Two spaces separate the fields, e.g. name "A" and type "B" show as "A  B".
        helper.setText(R.id.storeNameView, item.getNAME() + "  " + item.getTYPE());
    }

}
