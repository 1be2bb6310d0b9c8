/*
 * Shows the stock in/out records of one SKU for one warehouse, with a drop-down under the title
 * for switching warehouses. Startup reads the SKU and an optional storage id, builds both lists
 * and calls reload, which asks for the warehouse list. showMineStoreListView then filters that
 * list, picks a warehouse and requests its records, which come back through showInventoryRecord.
 * mineSelectStore is shared by the list click handler, the initial pick and changeTitle, and it
 * must be set before changeTitle runs.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineInventoryProductRecordAdapt;
import com.cj.dropshipping.dataCore.adapter.MineInventoryProductStoreListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductRecordPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.inventory.MyInventoryProductStorePojo;
import com.cj.dropshipping.general.mvp.contract.main.mine.inventory.MyInventoryProductInOutDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.inventory.MyInventoryProductInOutDetailAppPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

public class MineInventoryProductInOutDetailActivity extends BaseWithErrorViewActivity<MyInventoryProductInOutDetailAppPresenter> implements MyInventoryProductInOutDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recordRecyclerView;
    @BindView(R.id.storeSelectRecyclerView)
    RecyclerView storeSelectRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImageView)
    ImageView emptyImageView;
    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;
    @BindView(R.id.appendEmptyView)
    View appendEmptyView;
    @BindView(R.id.storeSelectBelowLayout)
    RelativeLayout storeSelectBelowLayout;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.titleArrowView)
    ImageView titleArrowView;

    private MineInventoryProductStoreListAdapt storeListAdapt;
    private MineInventoryProductRecordAdapt recordAdapt;

    private String sku;
    private String storageId;
    private MyInventoryProductStorePojo.ListBean mineSelectStore;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        sku = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        storageId = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);
        // This check runs after super.initEventAndData. Only the SKU is required; storageId may be
        // null.
        if (TextUtils.isEmpty(sku)) {
            finish();
            return;
        }
        emptyImageView.setImageResource(R.mipmap.bg_no_notify);
        emptyLabelView.setText(R.string.label_no_inventory_records);

        // Records are fetched in one request per warehouse, so pull-to-refresh and load-more are
        // both turned off. New records arrive only after a warehouse change or a reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        storeListAdapt = new MineInventoryProductStoreListAdapt(new ArrayList<>());
        storeSelectRecyclerView.setLayoutManager(new LinearLayoutManager(MineInventoryProductInOutDetailActivity.this));
        storeListAdapt.bindToRecyclerView(storeSelectRecyclerView);

        storeListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (storeListAdapt != null && position >= 0 && position < storeListAdapt.getData().size()) {
                    // Tapping a warehouse marks it selected in the adapter and retitles the
                    // screen. It then requests that warehouse's records for the same SKU and
                    // closes the drop-down.
                    mineSelectStore = storeListAdapt.getItem(position);
                    storeListAdapt.setMineSelectStore(mineSelectStore);
                    storeListAdapt.notifyDataSetChanged();
                    changeTitle();
                    mPresenter.getInventoryProductRecord(mineSelectStore.getId(), sku);
                    hideStoreSelectLayout();
                }
            }
        });

        recordAdapt = new MineInventoryProductRecordAdapt(new ArrayList<>());
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(MineInventoryProductInOutDetailActivity.this));
        recordAdapt.bindToRecyclerView(recordRecyclerView);

        reload();
    }

    private void changeTitle() {
        setNormalTitle(mineSelectStore.getStorageEnName());
    }

    @Override
    public void reload() {
        // Starts the chain: the store list reply triggers the record request, so a reload
        // refreshes both lists.
        mPresenter.getMineInventoryStoreList();
    }

    @Override
    public void showMineStoreListView(List<MyInventoryProductStorePojo.ListBean> results) {
        List<MyInventoryProductStorePojo.ListBean> list = new ArrayList<>();
        // Rows with an empty storage name, or whose name contains the excluded marker, are
        // dropped. Names that match exactly get a fixed English name, and any other name is kept
        // with whatever English name it already had.
        for (MyInventoryProductStorePojo.ListBean bean : results) {
            if (!TextUtils.isEmpty(bean.getStorageName()) && !bean.getStorageName().contains("直发")) {
                if (TextUtils.equals(bean.getStorageName(),"深圳仓")) {
                    bean.setStorageEnName("ShenZhen China");
                }else if (TextUtils.equals(bean.getStorageName(),"义乌仓")) {
                    bean.setStorageEnName("YiWu China");
                }else if (TextUtils.equals(bean.getStorageName(),"美东新泽西仓")) {
                    bean.setStorageEnName("Cranbury NJ USA");
                }else if (TextUtils.equals(bean.getStorageName(),"美西奇诺仓")) {
                    bean.setStorageEnName("Chino CA USA");
                }else if (TextUtils.equals(bean.getStorageName(),"印尼雅加达")) {
                    bean.setStorageEnName("Jakarta ID");
                }else if (TextUtils.equals(bean.getStorageName(),"德国法兰克福")) {
                    bean.setStorageEnName("Frankfurt Hessen DE");
                }else if (TextUtils.equals(bean.getStorageName(),"金华仓")) {
                    bean.setStorageEnName("JinHua China");
                }
                list.add(bean);
            }
        }
        storeListAdapt.setNewData(list);
        // If no warehouse is left after filtering, nothing is selected and no record request is
        // made, so the record area keeps its current state.
        if (list.size() > 0) {
            // Defaults to the first warehouse, then any row whose id equals storageId replaces it,
            // and the last match wins. For rows with ids 3 and 7, storageId 7 selects the second;
            // a null or unknown storageId keeps the first.
            mineSelectStore = list.get(0);
            for (MyInventoryProductStorePojo.ListBean bean : list) {
                if (TextUtils.equals(bean.getId(), storageId)) {
                    mineSelectStore = bean;
                }
            }
            storeListAdapt.setMineSelectStore(mineSelectStore);
            storeListAdapt.notifyDataSetChanged();
            changeTitle();
            mPresenter.getInventoryProductRecord(mineSelectStore.getId(), sku);
        }
    }

    @Override
    public void showInventoryRecord(List<MyInventoryProductRecordPojo.ResultBean> list) {
        // A null or empty reply hides the list and shows the empty view without clearing the
        // adapter, so rows from an earlier warehouse stay hidden rather than removed.
        if (list == null || list.size() == 0) {
            recordRecyclerView.setVisibility(View.GONE);
            appendEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        recordRecyclerView.setVisibility(View.VISIBLE);
        recordAdapt.setNewData(list);
        appendEmptyView.setVisibility(View.GONE);
    }

    @OnClick({R.id.titleView, R.id.titleArrowView})
    public void onSelectStore() {
        // Tapping the title or its arrow toggles the drop-down. The arrow is turned 180 degrees
        // while the drop-down is open and reset to 0 when it closes.
        if (storeSelectBelowLayout.getVisibility() == View.VISIBLE) {
            hideStoreSelectLayout();
        } else {
            storeSelectBelowLayout.setVisibility(View.VISIBLE);
            titleArrowView.setRotation(180);
        }
    }

    @OnClick(R.id.coverView)
    public void hideStoreSelectLayout() {
        storeSelectBelowLayout.setVisibility(View.GONE);
        titleArrowView.setRotation(0);
    }

    /**
     * The SKU goes in START_ACTIVITY_INTENT and the storage id in START_ACTIVITY_INTENT_BUNDLE,
     * which are the keys initEventAndData reads.
     */
    public static void startActivityInstance(Activity context, String sku, String storageId) {
        context.startActivity(new Intent(context, MineInventoryProductInOutDetailActivity.class)
                .putExtra(START_ACTIVITY_INTENT, sku).putExtra(START_ACTIVITY_INTENT_BUNDLE, storageId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_inventory_ptoduct_in_out_detail;
    }
}
