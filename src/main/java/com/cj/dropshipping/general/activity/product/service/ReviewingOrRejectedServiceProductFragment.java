/*
 * Sets up a refreshable list with the same layout, adapter type and divider decoration as the
 * owned service product tab, starting from an empty data list. No item click handling and no
 * search condition are attached.
 */
package com.cj.dropshipping.general.activity.product.service;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineServiceProductAdapter;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.ArrayList;

import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.utils.DpPxUtils;

public class ReviewingOrRejectedServiceProductFragment extends BaseRefreshFragment {
    private MineServiceProductAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Dividers are drawn before the first row and after the last row as well as between rows.
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin2(_mActivity, DpPxUtils.dip2px(_mActivity, 0), 0, R.drawable.divider_transparent_x10dp);
        decoration.setDrawFirst(true);
        decoration.setDrawLast(true);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        mAdapter = new MineServiceProductAdapter(new ArrayList<>());
        return mAdapter;
    }


    @Override
    public void getReFreshData() {

    }

    @Override
    public void getLoadMoreData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_product;
    }
}
