/*
 * Shows a refreshable, pageable list of listed products; the refresh and load-more hooks pass
 * straight to the presenter. getAdapt creates an adapter that starts empty and keeps it in a
 * field. initEventAndData calls super first and uses that field afterwards, so the adapter must
 * exist by then. Tapping a child view of a row opens the detail screen for that row's product id.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ProductListHistoryAdapter;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductListHistoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductListHistoryAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class ProductListHistoryActivity extends BaseRefreshActivity<ProductListHistoryAppPresenter> implements ProductListHistoryContract.View {

    private ProductListHistoryAdapter productListHistoryAdapter;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side effect, just before the layout id is
        // returned.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_normal_refresh_list;
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Kept in a field so the click handler can read the rows.
        productListHistoryAdapter = new ProductListHistoryAdapter(new ArrayList<>());
        return productListHistoryAdapter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.title_listed));
        autoRefresh();
        productListHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is range-checked against the current data before getItem.
                if (productListHistoryAdapter == null || position < 0 || position >= productListHistoryAdapter.getData().size()) {
                    return;
                }
                // The product id comes from the row at the checked position, and the third
                // argument is passed as null.
                ProductDetailActivity.startInstanceActivity(ProductListHistoryActivity.this, productListHistoryAdapter.getItem(position).getPID(), null);
            }
        });
    }

    @Override
    public void getReFreshData() {
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }
}
