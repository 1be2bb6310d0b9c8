/*
 * Runs a search screen scoped to one supplier shop. The shop id arrives in the launching Intent
 * and is handed to the presenter, and the screen opens on the recent-search list, which the
 * presenter fills through showHistoryData. A keyboard submit or a tap on a history entry runs
 * doSearch, which stores the keyword, swaps the history panel for the results area and asks the
 * presenter for results. Later refresh and load-more calls reuse that stored keyword. Results show
 * in a two-column grid whose items open product detail, and clearing the input brings back the
 * history view and empties the results.
 */
package com.cj.dropshipping.general.activity.supplier;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SupplierStoreHistorySearchAdapter;
import com.cj.dropshipping.dataCore.adapter.product.SupplierProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.supplier.SupplierStoreConstract;
import com.cj.dropshipping.general.mvp.presenter.supplier.SupplierStoreSearchAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.GridDividerDecoration;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.WordUtils;

/**
 * 供应商商店内搜索页面{@link SupplierStoreSearchActivity}
 */
public class SupplierStoreSearchActivity extends BaseRefreshActivity<SupplierStoreSearchAppPresenter>
        implements SupplierStoreConstract.SupplierStoreSearchView {


    /**
     * Filled by SupplierStoreSearchActivity_ViewBinding from these ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;
    @BindView(R.id.searchView)
    TextView searchView;
    @BindView(R.id.searchRecentRecyclerView)
    RecyclerView searchRecentRecyclerView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.recentSearchLayout)
    LinearLayout recentSearchLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Created lazily in getAdapt; onItemClick reads clicked products from it by position.
     */
    private SupplierProductAdapter mResultAdapter;
    /**
     * Stays null until the first showHistoryData call builds it.
     */
    private SupplierStoreHistorySearchAdapter mHistoryAdapter;
    /**
     * Kept so onDestroy can dispose the text-change subscription.
     */
    private Disposable etObser;
    /**
     * keyword is the last submitted term, reused by refresh and load-more; it is null until the
     * first search.
     */
    private String keyword, shopId;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, before the layout id is returned.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_supplier_store_search;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The shop id is read from the extra set by startInstanceActivity and is given to the
        // presenter before any history or search request is made.
        shopId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        mPresenter.setShopId(shopId);
        initViews();
        initEmptyView();
        initShowHistory();
    }


    private void initViews() {
        // The back arrow is hidden and searchView is relabelled as cancel; onViewClicked finishes
        // the screen when it is tapped.
        backView.setVisibility(View.GONE);
        clearTextImageView.setVisibility(View.INVISIBLE);
        searchView.setText(getString(R.string.label_cancel));
        searchRecentRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchInputView.setFilters(new InputFilter[]{WordUtils.getFilterEmojiCharacter()});
        searchInputView.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Because && binds tighter than ||, this accepts the Done or Search IME action, or a
            // key event that is an Enter release. An Enter press-down with an unspecified action
            // returns false and does not search.
            if ((actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH)
                    || event != null && event.getAction() == KeyEvent.ACTION_UP
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // The text is trimmed, so "  shoes " searches "shoes"; blank input still reaches
                // doSearch as an empty string. Returning true consumes the action.
                if (searchInputView.getText() != null) {
                    doSearch(searchInputView.getText().toString().trim());
                    return true;
                }
            }
            return false;
        });
        // The filter is used only for its side effect of showing the clear icon while the text is
        // non-empty; it always returns true, and subscribe takes no consumer.
        etObser = RxTextView.textChanges(searchInputView)
                .filter(textChanged -> {
                    if (textChanged.length() != 0) {
                        clearTextImageView.setVisibility(View.VISIBLE);
                    } else {
                        clearTextImageView.setVisibility(View.INVISIBLE);
                    }
                    return true;
                }).subscribe();
        // Clicks on the inherited adapter go through OnNoDoubleClickListener before reaching
        // onItemClick.
        adapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int i) {
                SupplierStoreSearchActivity.this.onItemClick(adapter, view, i);
            }
        });
    }

    /**
     * Shows the history panel in place of the results; the presenter's stored terms come back
     * through showHistoryData.
     */
    private void initShowHistory() {
        normalContentView.setVisibility(View.GONE);
        recentSearchLayout.setVisibility(View.VISIBLE);
        mPresenter.getHistorySearch();
    }

    /**
     * Reverses initShowHistory; doSearch calls it before asking for results.
     */
    public void hideSearchHistory() {
        normalContentView.setVisibility(View.VISIBLE);
        recentSearchLayout.setVisibility(View.GONE);
    }

    private void initEmptyView() {
        setEmptyTextView(R.string.suggest_sorry_the_data_is_not_found);
    }


    @Override
    protected void initRecyclerView() {
        // Sets 11dp side, 9dp top and 2dp bottom padding; turning off clipToPadding lets items
        // scroll through the padded area.
        mRecyclerView.setPadding(DpPxUtils.dip2px(11f), DpPxUtils.dip2px(9f), DpPxUtils.dip2px(11f), DpPxUtils.dip2px(2f));
        mRecyclerView.setClipToPadding(false);
        super.initRecyclerView();
        // Set after the super call, so the two-column grid is the layout manager that stays; the
        // transparent decoration adds only 6dp gaps.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        GridDividerDecoration decoration = new GridDividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.transparent))
                .setHorizontalSpan(R.dimen.dimen6dp)
                .setVerticalSpan(R.dimen.dimen6dp)
                .setShowLastLine(true)
                .build();
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        super.onItemClick(this.adapter, view, i);
        // getItem can return null for the position, and that case opens nothing.
        NormalCJProductInfoPojo pojo = mResultAdapter.getItem(i);
        if (pojo != null) {
            //通用商品详情
            ProductDetailActivity.startInstanceActivityFromStoreActivity(this, pojo.getId(), new ViewProductHistoryBean(pojo), false);
        }
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Lazy creation means every call returns the same adapter instance.
        if (mResultAdapter == null) {
            mResultAdapter = new SupplierProductAdapter(new ArrayList<>());
        }
        return mResultAdapter;
    }


    private void doSearch(String keyword) {
        // The keyword is stored before the presenter call so that refresh and load-more later
        // search the same term.
        this.keyword = keyword;
        hideSearchHistory();
        mPresenter.doSearch(this.keyword);
        //隐藏键盘
        if (getWindow() != null && getWindow().getCurrentFocus() != null)
            CommonUtils.hideInput(getWindow().getCurrentFocus());
    }


    @Override
    protected void getReFreshData() {
        // Passes the stored keyword, which is null if no search has run yet.
        mPresenter.getRefreshData(keyword);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMore(keyword);
    }

    @OnClick({R.id.clearTextImageView, R.id.clearHistorySearchView, R.id.searchView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchView:
                finish();
                break;
            case R.id.clearTextImageView:
                // Resets in this order: clears the text and icon, restores the normal state, shows
                // history, then empties the results.
                searchInputView.getEditableText().clear();
                clearTextImageView.setVisibility(View.INVISIBLE);
                showNormal();
                //显示历史搜索
                initShowHistory();
                mResultAdapter.setNewData(null);
                break;
            case R.id.clearHistorySearchView:
                // The confirmation dialog opens only when the history list has entries.
                if (!CommonUtils.listIsEmpty(mHistoryAdapter.getData())) popupClearDialog();
                break;
            default:
                break;
        }
    }

    private void popupClearDialog() {
        new NormalRemindDialog(this)
                .initDialog(getString(R.string.dialog_sure_to_delete_all_search_history))
                .setClickListener(() -> mPresenter.clearHistoryData())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the text watcher so it stops touching views after destruction.
        if (etObser != null && !etObser.isDisposed()) {
            etObser.dispose();
        }
    }


    @Override
    public void showHistoryData(List<String> list) {
        // The adapter, empty view and click listener are built on the first call only; later calls
        // just replace the data.
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new SupplierStoreHistorySearchAdapter(new ArrayList<>());
            mHistoryAdapter.bindToRecyclerView(searchRecentRecyclerView);
            View view = View.inflate(this, R.layout.empty_supplier_store_list, null);
            mHistoryAdapter.setEmptyView(view);
            ((TextView) view.findViewById(R.id.emptyLabelView)).setText(R.string.empty_tips_not_has_search_record);
            mHistoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
                String data = mHistoryAdapter.getItem(position);
                // Blank entries are ignored. A valid entry is written into the input and searched
                // through the same doSearch path as a keyboard submit.
                if (!CommonUtils.strIsEmpty(data)) {
                    searchInputView.setText(data);
                    doSearch(data);
                }
            });
        }
        mHistoryAdapter.setNewData(list);
    }


    @Override
    public void showClearHistory(boolean status) {
        if (status) {
            // Only a true status clears the list in place and redraws it; false leaves the shown
            // history unchanged.
            mHistoryAdapter.getData().clear();
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The shop id travels under START_ACTIVITY_INTENT, the key initEventAndData reads it from.
     */
    public static void startInstanceActivity(Context context, String shopId) {
        context.startActivity(new Intent(context, SupplierStoreSearchActivity.class)
                .putExtra(START_ACTIVITY_INTENT, shopId));
    }
}
