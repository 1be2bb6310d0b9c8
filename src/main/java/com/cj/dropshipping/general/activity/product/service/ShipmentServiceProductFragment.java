/*
 * Shows one tab of service-product shipments in a refreshable list, reading its query text from
 * the static search condition in ServiceProductsMainActivity. Each refresh records that text in
 * lastSearch, and onViewResume compares it with the current condition, so a search run while this
 * page was hidden reloads it when it is shown again. The tab index is kept in the saved-state
 * bundle, because the system rebuilds fragments through the no-argument constructor.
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
import com.cj.dropshipping.dataCore.adapter.ShipmentServiceProductAdapter;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ShipmentServiceProductPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import moudle.cj.common.base.fragment.BaseRefreshFragment;
import moudle.cj.common.utils.DpPxUtils;

/**
 * One tab of the user's service-product shipments. position is the tab index; it is sent with the
 * shared search condition on every refresh and load-more.
 */
public class ShipmentServiceProductFragment extends BaseRefreshFragment<ShipmentServiceProductPresenter> implements ServiceProductContract.ServiceProductFragmentView {
    private ShipmentServiceProductAdapter mAdapter;
    /**
     * Stays null until the first refresh; while it is null, onViewResume skips the text comparison
     * and reloads only when there is no data.
     */
    private String lastSearch = null;
    private static final String SAVE_STATE_KEY_POSITION = "SAVE_STATE_KEY_POSITION";
    /**
     * Stays 0 when the fragment is built with the no-argument constructor and there is no saved
     * state.
     */
    private int position;

    /**
     * Used when the system recreates the fragment; position then comes back from the bundle in
     * onCreateView.
     */
    public ShipmentServiceProductFragment() {
    }

    public ShipmentServiceProductFragment(int position) {
        this.position = position;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Same 10dp transparent gap as the product tabs, also above the first and below the last
        // card.
        DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin2(_mActivity, DpPxUtils.dip2px(_mActivity, 0), 0, R.drawable.divider_transparent_x10dp);
        decoration.setDrawFirst(true);
        decoration.setDrawLast(true);
        mRecyclerView.addItemDecoration(decoration);
        // The empty view may be missing; its top margin is changed only when its parent is a
        // RelativeLayout, since that is the only parameter type it handles.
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

    /**
     * Forces a refresh, which runs getReFreshData and so picks up the current search condition.
     */
    public void doSearch() {
        autoEnforceRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("ShipmentServiceProductFragment onViewCreated:" + position);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Reloads when nothing is loaded yet, or when another tab ran a search with other text
        // since this page's last refresh.
        if (mAdapter == null || CommonUtils.listIsEmpty(mAdapter.getData())
                || (lastSearch != null && !TextUtils.equals(lastSearch, ServiceProductsMainActivity.getSearchCondition())))
            doSearch();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Replaces mAdapter on every call, so onViewResume always checks the adapter built last.
        mAdapter = new ShipmentServiceProductAdapter(new ArrayList<>());
        return mAdapter;
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // The base class's empty view is shown, so the adapter's own one is turned off.
        int count = adapter.getEmptyViewCount();
        // Checked first so the adapter's empty view is switched off only when it actually has one.
        if (count > 0) {
            adapter.isUseEmpty(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read back after the base view is built, so a recreated page keeps querying its own tab
        // instead of tab 0.
        if (savedInstanceState != null)
            position = savedInstanceState.getInt(SAVE_STATE_KEY_POSITION, 0);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before the base call so the index goes into the same bundle that is saved.
        outState.putInt(SAVE_STATE_KEY_POSITION, position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void getReFreshData() {
        // Records the condition this refresh uses so onViewResume can tell whether it has changed.
        if (!TextUtils.equals(lastSearch, ServiceProductsMainActivity.getSearchCondition()))
            lastSearch = ServiceProductsMainActivity.getSearchCondition();
        mPresenter.getRefreshData(ServiceProductsMainActivity.getSearchCondition(), this.position);
    }

    @Override
    public void getLoadMoreData() {
        // Leaves lastSearch unchanged; only a refresh records the condition it used.
        mPresenter.getLoadMore(ServiceProductsMainActivity.getSearchCondition(), this.position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_product;
    }
}
