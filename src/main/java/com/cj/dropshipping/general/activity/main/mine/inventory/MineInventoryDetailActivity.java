/*
 * Shows the per-variant inventory of one product, identified by the product id in the launch
 * intent, and opens the in/out record screen for a variant's SKU and storage. Startup checks the
 * id, lets the base class set up, builds the list, then calls reload, which asks the presenter for
 * the variant details. The presenter answers through showVariantDetailView, which replaces the
 * whole list, so each reload shows only the latest result.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineInventoryVariantDetailAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyVariantInventoryDetailPojo;
import com.cj.dropshipping.general.mvp.contract.main.mine.inventory.MyInventoryDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.inventory.MyInventoryDetailtAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

public class MineInventoryDetailActivity extends BaseWithErrorViewActivity<MyInventoryDetailtAppPresenter> implements MyInventoryDetailContract.View {

    @BindView(R.id.variantInventoryRecyclerView)
    RecyclerView variantInventoryRecyclerView;

    private String productId;
    private MineInventoryVariantDetailAdapter adapter;

    @Override
    protected void initEventAndData() {
        productId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // A null or empty id ends the screen before super.initEventAndData, so no base setup, list
        // building or request runs without a product.
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        super.initEventAndData();
        setNormalTitle(getString(R.string.title_sku_details));
        initViews();
        reload();
    }

    private void initViews() {
        adapter = new MineInventoryVariantDetailAdapter(new ArrayList<>());
        variantInventoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binding here attaches the adapter to its RecyclerView, so the setNewData call in
        // showVariantDetailView redraws that list directly.
        adapter.bindToRecyclerView(variantInventoryRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter hides the field, so the field is reached
                // through MineInventoryDetailActivity.this. The bounds check skips positions
                // outside the current data, and only taps on viewRecordView open the next screen.
                if (MineInventoryDetailActivity.this.adapter != null && position >= 0 && position < MineInventoryDetailActivity.this.adapter.getData().size()) {
                    if (view.getId() == R.id.viewRecordView) {
                        // Passes both the row's SKU and its storage id, so the record screen can
                        // start with that row's warehouse selected.
                        MineInventoryProductInOutDetailActivity.startActivityInstance(MineInventoryDetailActivity.this, MineInventoryDetailActivity.this.adapter.getItem(position).getSku(), MineInventoryDetailActivity.this.adapter.getItem(position).getStorageId());
                    }
                }
            }
        });
    }

    @Override
    public void reload() {
        mPresenter.getVariantInventoryDetail(productId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_inventory_detail;
    }

    public static void startActivityInstance(Activity activity, String productId) {
        activity.startActivity(new Intent(activity, MineInventoryDetailActivity.class).putExtra(START_ACTIVITY_INTENT, productId));
    }

    @Override
    public void showVariantDetailView(List<MyVariantInventoryDetailPojo.ResultBean.ListBean> list) {
        adapter.setNewData(list);
    }
}
