/*
 * Shows products in a two-column grid with pull-to-refresh and load-more, and opens the product
 * detail screen when an item is tapped. The base refresh fragment drives the flow: getAdapt
 * supplies the adapter, and getReFreshData and getLoadMoreData forward paging requests to
 * VideoProductAppPresenter. Results come back through VideoProductContract.View. initEventAndData
 * uses the adapter field, so getAdapt must already have run by then or setOnItemClickListener hits
 * null.
 */
package com.cj.dropshipping.general.fragment.ve.video;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.ProductWarehourseProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.video.VideoProductContract;
import com.cj.dropshipping.general.mvp.presenter.video.VideoProductAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.fragment.BaseRefreshFragment;

public class VideoProductsFragment extends BaseRefreshFragment<VideoProductAppPresenter> implements VideoProductContract.View {

    private BaseQuickAdapter adapter;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // A refresh is started before the layout manager is set. Both run in the same UI pass, so
        // the grid is in place before data is shown.
        autoRefresh();

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // OnNoDoubleClickListener filters repeated taps and then routes to onItemClick, so only
        // one detail screen opens per quick double tap.
        adapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                VideoProductsFragment.this.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Each call builds a new adapter over an empty list and replaces the field, so the click
        // listener must be set on whichever adapter the base class keeps.
        adapter = new ProductWarehourseProductAdapter(new ArrayList<>());
        return adapter;
    }

    /**
     * The adapter must be a ProductWarehourseProductAdapter, or the cast throws. The same item
     * supplies the product id and the history record passed to the detail screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FragmentActivity activity = getActivity();
        ProductWarehourseProductAdapter productWarehourseProductAdapter = (ProductWarehourseProductAdapter)adapter;
        // position indexes the adapter's current data list. The same item gives both the id and
        // the history record.
        ProductDetailActivity.startInstanceActivity(activity,
                productWarehourseProductAdapter.getData().get(position).getId(),new ViewProductHistoryBean(productWarehourseProductAdapter.getData().get(position)));
    }

    @Override
    public void getReFreshData() {
        // Paging state lives in the presenter, and this fragment only forwards the request.
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_products;
    }
}
