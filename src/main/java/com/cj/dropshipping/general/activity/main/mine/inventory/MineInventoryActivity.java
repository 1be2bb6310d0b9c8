/*
 * Lists the user's product inventory in a refreshable, pageable list and opens a product's detail
 * screen when the detail button in its row is tapped. The base refresh activity drives loading
 * through getReFreshData and getLoadMoreData, and both forward to the presenter. The adapter field
 * is assigned only by getAdapt. initEventAndData therefore relies on getAdapt having run during
 * super.initEventAndData before it attaches the click listener; otherwise the field would be null.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineInventoryAdapter;
import com.cj.dropshipping.general.mvp.contract.main.mine.inventory.MyInventoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.inventory.MyInventoryPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class MineInventoryActivity extends BaseRefreshActivity<MyInventoryPresenter> implements MyInventoryContract.View {

    private MineInventoryAdapter mineInventoryAdapter;

    @BindView(R.id.emptyImageView)
    ImageView emptyImageView;
    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_my_inventory;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.title_product_inventory));

        emptyImageView.setImageResource(R.mipmap.bg_no_notify);
        emptyLabelView.setText(R.string.empty_yout_have_no_inventory);

        // Only taps on viewDetailView act, and the position check skips positions that fall
        // outside the current data. The product id of the tapped row is passed on to the detail
        // screen.
        mineInventoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mineInventoryAdapter != null && position >= 0 && position < mineInventoryAdapter.getData().size()) {
                    if (view.getId() == R.id.viewDetailView) {
                        MineInventoryDetailActivity.startActivityInstance(MineInventoryActivity.this, mineInventoryAdapter.getItem(position).getPid());
                    }
                }
            }
        });

        // The first load starts after the listener is attached, so rows from the first page
        // already respond to taps.
        autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Builds a fresh adapter on every call and replaces the field, so the field always refers
        // to the adapter most recently handed to the base class.
        mineInventoryAdapter = new MineInventoryAdapter(new ArrayList<>());
        return mineInventoryAdapter;
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData("");
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData("");
    }

    public static void startActivityInstance(Activity context) {
        context.startActivity(new Intent(context, MineInventoryActivity.class));
    }
}
