/*
 * Shows one tab of the user's service products as a pull-to-refresh, load-more list whose requests
 * go through the presenter. Both getReFreshData and getLoadMoreData send the static search text
 * held by ServiceProductsMainActivity together with this fragment's tab position, so every tab
 * reads the same shared condition. getReFreshData records the condition it used in lastSearch.
 * onViewResume compares lastSearch with the current condition to decide whether to refresh again.
 * A child click on a row opens billing details, product details or the tracking number screen for
 * that row's item.
 */
package com.cj.dropshipping.general.activity.product.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.adapter.MineServiceProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.MineServiceProductPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.utils.DpPxUtils;

public class MineServiceProductFragment extends BaseRefreshFragment<MineServiceProductPresenter> implements ServiceProductContract.ServiceProductFragmentView {
    private MineServiceProductAdapter mAdapter;
    /**
     * Search text used by the last refresh. It stays null until getReFreshData first runs, so
     * onViewResume does not treat the first resume as a changed search.
     */
    private String lastSearch = null;
    private static final String SAVE_STATE_KEY_POSITION = "SAVE_STATE_KEY_POSITION";
    /**
     * Tab index sent to the presenter with every request. It survives recreation through
     * SAVE_STATE_KEY_POSITION.
     */
    private int position;

    public MineServiceProductFragment(int position) {
        this.position = position;
    }

    /**
     * Android rebuilds fragments through the no-argument constructor, so position then starts at 0
     * and is read back from the saved bundle in onCreateView.
     */
    public MineServiceProductFragment() {
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin2(_mActivity, DpPxUtils.dip2px(_mActivity, 0), 0, R.drawable.divider_transparent_x10dp);
        decoration.setDrawFirst(true);
        decoration.setDrawLast(true);
        mRecyclerView.addItemDecoration(decoration);
        // Runs only when the base class has supplied an empty view. It gives that view a 10dp top
        // margin if its parent is a RelativeLayout, the theme background and the
        // no-service-product image.
        if (appendEmptyView != null) {
            if (appendEmptyView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) appendEmptyView.getLayoutParams();
                params.topMargin = DpPxUtils.dip2px(_mActivity, 10);
                appendEmptyView.setLayoutParams(params);
            }
            if (appendEmptyView.findViewById(R.id.empty_usual_view_content) != null)
                appendEmptyView.findViewById(R.id.empty_usual_view_content).setBackgroundColor(ContextCompat.getColor(DropShippingApplication.getInstance(), R.color.bg_theme));
            ImageView imgView = appendEmptyView.findViewById(R.id.emptyImageView);
            if (imgView != null)
                imgView.setImageResource(R.mipmap.bg_no_service_product);
        }
    }

    public void doSearch(){
        autoEnforceRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("MineServiceProductFragment onViewCreated:" + position);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        Logger.d("MineServiceProductFragment onViewResume:" + position + "/lastSearch:" + lastSearch + "/search:" + ServiceProductsMainActivity.getSearchCondition());
        // Refreshes when there is no adapter or no rows yet, or when the search changed since the
        // last refresh. For example, with lastSearch "bag" and a new condition "shoe" typed while
        // another tab was shown, this tab reloads on resume.
        if (mAdapter == null || CommonUtils.listIsEmpty(mAdapter.getData())
                || (lastSearch != null && !TextUtils.equals(lastSearch, ServiceProductsMainActivity.getSearchCondition())))
            doSearch();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        mAdapter = new MineServiceProductAdapter(new ArrayList<>());
        // Child clicks pass through OnNoDoubleClickListener before they reach onItemChildClick.
        mAdapter.setOnItemChildClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                MineServiceProductFragment.this.onItemChildClick(adapter, view, position);
            }
        });
        return mAdapter;
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // After the base class shows the empty view, the adapter's own empty view is switched off
        // whenever one is counted.
        int count = adapter.getEmptyViewCount();
        if (count > 0) {
            adapter.isUseEmpty(false);
        }
    }


    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // getItem can return null for a position without data, and then nothing opens.
        MineServiceProductResponse.ResultBean.DPPointListBean item = mAdapter.getItem(position);
        if (item == null)
            return;
        switch (view.getId()) {
            case R.id.detailsLayout:
                // Billing details and product details need only the product id, while the tracking
                // screen receives the whole row item.
                ServiceProductsBillingDetailsActivity.startInstanceActivity(_mActivity, item.getDbProductId());
                break;
            case R.id.productNameLayout:
                ProductDetailActivity.startInstanceActivity(_mActivity, item.getDbProductId(), null);
                break;
            case R.id.trackingNoView:
                AddTrackingNumActivity.startInstanceActivity(_mActivity, item);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Restores the tab index when the fragment is rebuilt through the no-argument constructor,
        // or uses 0 if the key is absent.
        if (savedInstanceState != null)
            position = savedInstanceState.getInt(SAVE_STATE_KEY_POSITION, 0);
        return view;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(SAVE_STATE_KEY_POSITION, position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void getReFreshData() {
        // Records the condition this refresh uses, so onViewResume can later detect a changed
        // search.
        if (!TextUtils.equals(lastSearch, ServiceProductsMainActivity.getSearchCondition()))
            lastSearch = ServiceProductsMainActivity.getSearchCondition();
        mPresenter.getRefreshData(ServiceProductsMainActivity.getSearchCondition(), this.position);
    }

    @Override
    public void getLoadMoreData() {
        // Load more reads the current shared condition, not lastSearch, so a search changed
        // without a refresh pages through the new condition.
        mPresenter.getLoadMore(ServiceProductsMainActivity.getSearchCondition(), this.position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_product;
    }
}
