/*
 * Shows the wallet's transaction history as a refreshable list with load-more, filtered by
 * transaction type. On start it asks the presenter for the list of types and forces a refresh;
 * both the refresh hook and the load-more hook pass the current type to the presenter. The type
 * list arrives in showTransactionTypeData and fills a drop-down that opens when the title is
 * tapped. Choosing a type stores it, refreshes from the top and closes the drop-down. Tapping a
 * transaction opens WalletTransactionDetailActivity with that item and whether it counts as
 * income.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.WalletTransactionItemAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.TransactionTypeInfo;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletTransactionHistoryAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.DpPxUtils;

/**
 * 余额 交易记录
 */
public class WalletTransactionHistoryActivity extends BaseRefreshActivity<WalletTransactionHistoryAppPresenter> implements WalletContract.WalletTransactionHistoryView {
    @BindView(R.id.rv_transaction_type)
    RecyclerView rvTransactionType;
    @BindView(R.id.ll_type_cover)
    LinearLayout llTypeCover;
    @BindView(R.id.titleView)
    TextView titleView;
    
    /**
     * Set in getAdapt so that item clicks can read the tapped transaction; it stays null until
     * getAdapt runs.
     */
    private WalletTransactionItemAdapter mAdapter;
    
    /**
     * Selected transaction type; 1 is the full transaction history.
     */
    private int type = LocalDataUtils.WALLET_TRANSACTION_TITLE_TYPE_ALL;
    
    @Override
    protected int getLayoutId() {
        // The status bar change rides on the layout lookup, so it runs whenever this layout id is
        // requested.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_wallet_transaction_history;
    }
    
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.label_title_transaction_history));
        setEmptyTextView(R.string.suggestion_no_transaction_history);
        // The types are requested before the first refresh and come back through
        // showTransactionTypeData; the first refresh does not depend on them because type already
        // starts at the all-transactions value.
        mPresenter.getTransactionTypeList();
        
        // The transaction list's divider uses a 13dp margin with last-item drawing off; the type
        // drop-down uses 45dp in showTransactionTypeData.
        DividerDecoration dividerDecoration1 = DividerDecoration.newVerticalDividerWithMargin2(
                this, DpPxUtils.dip2px(this, 13), 0, R.drawable.list_divider_white_1dp);
        dividerDecoration1.setDrawLast(false);
        mRecyclerView.addItemDecoration(dividerDecoration1);
        
        autoEnforceRefresh();
    }
    
    @Override
    public BaseQuickAdapter getAdapt() {
        mAdapter = new WalletTransactionItemAdapter(new ArrayList<>());
        return mAdapter;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        WalletTransactionResponse.TransactionInfo info = mAdapter.getItem(position);
        // A position with no item (getItem returns null) is ignored.
        if (null != info) {
            // Income depends only on the sign that LocalDataUtils gives for the type: "+" means
            // income, and any other result opens the expense layout.
            boolean isInCome = LocalDataUtils.getRevenueEitherExpend(info.getType()).equals("+");
            WalletTransactionDetailActivity.startInstanceActivity(
                    WalletTransactionHistoryActivity.this, info, isInCome);
        }
    }
    
    @Override
    protected void getReFreshData() {
        // Both refresh and load-more carry the current filter, so after a type switch, further
        // pages stay within the new type.
        mPresenter.getRefreshData(type);
    }
    
    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(type);
    }
    
    @Override
    public void showTransactionTypeData(List<TransactionTypeInfo> list) {
        // The adapter, its divider and its click listener are created only on the first delivery;
        // later deliveries just replace the data, so no second decoration or listener is stacked.
        if (rvTransactionType.getAdapter() == null) {
            DividerDecoration divider = DividerDecoration
                    .newVerticalDividerWithMargin2(WalletTransactionHistoryActivity.this,
                            DpPxUtils.dip2px(WalletTransactionHistoryActivity.this, 45), 0,
                            R.drawable.list_divider_white_1dp);
            divider.setDrawLast(false);
            rvTransactionType.addItemDecoration(divider);
            
            TypeAdapter adapter = new TypeAdapter(list);
            adapter.bindToRecyclerView(rvTransactionType);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                TransactionTypeInfo info = adapter.getItem(position);
                // Single selection. Example: with item 0 selected, tapping item 2 marks it,
                // deselects item 0, redraws the ticks, sets type to item 2's value, scrolls to the
                // top and refreshes. Tapping the already selected item changes nothing here.
                if (info != null && !info.isSelected()) {
                    info.setSelected(true);
                    for (TransactionTypeInfo item : adapter.getData()) {
                        if (item.isSelected() && item != info) {
                            item.setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    type = info.getType();
                    mRecyclerView.scrollToPosition(0);
                    autoEnforceRefresh();
                    // The all-transactions type restores the default title; any other type shows
                    // its own name.
                    titleView.setText(info.getType() == LocalDataUtils.WALLET_TRANSACTION_TITLE_TYPE_ALL ?
                            getString(R.string.label_title_transaction_history) : info.getName());
                }
                // The drop-down closes whether or not the selection changed: performClick runs the
                // title's click handler, which clears activated and hides the cover.
                if (titleView.isActivated()) {
                    titleView.performClick();
                }
            });
        } else {
            ((TypeAdapter) rvTransactionType.getAdapter()).setNewData(list);
        }
    }
    
    @OnClick({R.id.ll_type_cover, R.id.titleView})
    public void onViewClicked(View view) {
        // The title's activated state records whether the drop-down is open, and the cover's
        // visibility follows it in both branches.
        switch (view.getId()) {
            case R.id.titleView:
                titleView.setActivated(!titleView.isActivated());
                llTypeCover.setVisibility(titleView.isActivated() ? View.VISIBLE : View.GONE);
                break;
            // Tapping the cover closes the drop-down without changing the selected type.
            case R.id.ll_type_cover:
                llTypeCover.setVisibility(View.GONE);
                titleView.setActivated(false);
                break;
        }
    }
    
    public static void startInstanceActivity(Context context) {
        context.startActivity(new Intent(context, WalletTransactionHistoryActivity.class));
    }
    
    /**
     * Rows of the type drop-down. The tick is drawn from each item's selected flag, so
     * notifyDataSetChanged is enough to update it after the flags change.
     */
    public static class TypeAdapter extends BaseQuickAdapter<TransactionTypeInfo, BaseViewHolder> {
        TypeAdapter(@Nullable List<TransactionTypeInfo> data) {
            super(R.layout.item_transaction_type_list, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, TransactionTypeInfo item) {
            if (item != null) {
                TextView textView = helper.getView(R.id.textview);
                textView.setText(item.getName());
                // A resource id of 0 leaves that side empty, so the orange tick on the right
                // appears only for the selected item.
                textView.setCompoundDrawablesWithIntrinsicBounds(item.getDrawableLeftIcon(), 0,
                        item.isSelected() ? R.mipmap.ic_orange_tick_select : 0, 0);
            }
        }
    }
}
