/*
 * Searches products by keyword and lets the user pick results to add to an order. The screen
 * switches between two states. The history state lists recent keywords in a wrapping flexbox list.
 * The results state shows a paged list, a select-all checkbox and a footer with the selected count
 * and total. doSearch stores the keyword that refresh and load-more reuse, and the presenter
 * answers through the show callbacks. Confirming posts the selected rows on the default EventBus
 * and closes the screen. Tapping clearHistorySearchView toggles a delete mode that turns history
 * taps into removals.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderListSearchAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;
import com.cj.dropshipping.general.mvp.contract.order.createorder.CreateOrderSearchContract;
import com.cj.dropshipping.general.mvp.presenter.order.createorder.CreateOrderSearchPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateOrderSearchActivity extends BaseRefreshActivity<CreateOrderSearchPresenter> implements CreateOrderSearchContract.CreateOrderSearchView {
    /**
     * Set only in getAdapt. Until then updateCount does nothing.
     */
    private OrderListSearchAdapt mAdapter;

    @Override
    public BaseQuickAdapter getAdapt() {
        // The adapter is given updateCount as a callback, so it can ask for the footer and
        // checkbox to be recomputed.
        mAdapter = new OrderListSearchAdapt(new ArrayList<>(), () -> updateCount());
        return mAdapter;
    }

    // Recomputes the selected count and total amount, and syncs the select-all checkbox
    private void updateCount() {
        // With no adapter or no rows nothing changes, so the footer keeps its last values. The
        // prices of selected rows are summed as BigDecimal and cut down, not rounded, to two
        // places. For example, selected prices 1.005 and 2.5 give 3.505, which is shown as 3.50.
        if (mAdapter != null && !CommonUtils.listIsEmpty(mAdapter.getData())) {
            BigDecimal total = new BigDecimal("0");
            int count = 0;
            for (ProductSkuListBean.ResultBean datum : mAdapter.getData()) {
                if ("1".equals(datum.getIsSelected())) {
                    count++;
                    total = total.add(BigDecimal.valueOf(datum.getPrice()));
                }
            }
            amountView.setText(getString(R.string.money_how, total.setScale(2, RoundingMode.FLOOR).toString()));
            unitsView.setText(count + getString(R.string.label_units));
            // The checkbox and isAll follow the rows: 5 of 5 selected checks the box, while 4 of 5
            // clears it.
            if (count == mAdapter.getData().size()) {
                isAll = true;
                cb_order_import_cart.setChecked(true);
            } else {
                cb_order_import_cart.setChecked(false);
                isAll = false;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_create_search;
    }

    @BindView(R.id.cardView)
    View cardView;

    @BindView(R.id.unitsView)
    TextView unitsView;

    @BindView(R.id.amountView)
    TextView amountView;
    @BindView(R.id.cb_order_import_cart)
    CheckBox cb_order_import_cart;
    @BindView(R.id.btn_manage_cart_confirm)
    Button btn_manage_cart_confirm;

    @BindView(R.id.searchInputView)
    EditText searchInputView;

    @BindView(R.id.searchRecentRecyclerView)
    RecyclerView searchRecentRecyclerView;
    @BindView(R.id.contentView)
    View contentView;

    /**
     * Looked up with findViewById in initViews rather than bound, so both stay null until
     * initViews runs.
     */
    private View refreshLayout;
    private View recentSearchLayout;

    @Override
    protected void initEventAndData() {
        // initViews must run before initShowHistory, because initShowHistory toggles refreshLayout
        // and recentSearchLayout, which initViews looks up.
        super.initEventAndData();
        initViews();
        initShowHistory();
    }

    private void initShowHistory() {
        // Enters the history state. The results, footer card and refresh list are hidden, and the
        // saved keywords are requested; they arrive in showHistoryData.
        contentView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        recentSearchLayout.setVisibility(View.VISIBLE);
        searchRecentRecyclerView.setVisibility(View.VISIBLE);
        mPresenter.getHistorySearch();
    }


    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return true;
    }

    @Override
    protected void getReFreshData() {
        // Refresh and load-more both reuse the keyword saved by doSearch, so paging stays on the
        // last search.
        mPresenter.getRefreshData(keyword);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMore(keyword);
    }

    private OrderCreateHistorySearchAdapter mHistoryAdapter;
    /**
     * isClear switches history taps between searching and deleting. isAll mirrors the select-all
     * checkbox.
     */
    private boolean isClear;
    private boolean isAll;

    @Override
    public void showError() {
        super.showError();
        cardView.setVisibility(View.GONE);
    }

    private void initViews() {
        setTitle(R.string.title_order_list);

        searchRecentRecyclerView.setLayoutManager(newFlexboxLayoutManager(this));
        searchInputView.setFilters(new InputFilter[]{WordUtils.getFilterEmojiCharacter()});
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or the release of Enter runs a search with the trimmed text. Other
                // actions, including Enter's key-down, return false and are left to default
                // handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_UP == event.getAction()))
                        && null != searchInputView.getText()) {
                    String keyword = searchInputView.getText().toString().trim();
                    doSearch(keyword);
                    return true;
                } else {
                    return false;
                }
            }
        });
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, or leaving only spaces in it, returns to the history state and
                // reloads the keywords.
                if (searchInputView.getText().toString().trim().length() == 0) {
                    initShowHistory();
                }
            }
        });
        findViewById(R.id.clearHistorySearchView).setOnClickListener(v -> {
            // Toggles delete mode and redraws the list so each keyword gains or loses its ×
            // marker.
            isClear = !isClear;
            mHistoryAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.titleView).setOnClickListener(v -> CreateOrderShipToAddressActivity.startInstance(this, 0, null));
        refreshLayout = findViewById(R.id.refreshLayout);
        recentSearchLayout = findViewById(R.id.recentSearchLayout);

        // Copies only the rows flagged 1 into a new bean. If there are none, a toast is shown and
        // the screen stays open.
        btn_manage_cart_confirm.setOnClickListener(v -> {
            ProductSkuListBean bean = new ProductSkuListBean();
            bean.setResult(new ArrayList<>());
            for (ProductSkuListBean.ResultBean datum : mAdapter.getData()) {
                if ("1".equals(datum.getIsSelected())) {
                    bean.getResult().add(datum);
                }
            }
            if (bean.getResult().size() > 0) {
                EventBus.getDefault().post(bean);
                finish();
            } else {
                ToastHelper.successWithicon(getString(R.string.label_you_have_not_selected_any_products));
            }
        });
        cb_order_import_cart.setOnClickListener(v -> {
            // Selection is driven by isAll, not by the checkbox's own state. When isAll is false
            // every row is set to 1; otherwise every row is set to 0. The list is then redrawn and
            // the footer recomputed.
            if (!isAll) {
                for (ProductSkuListBean.ResultBean datum : mAdapter.getData()) {
                    datum.setIsSelected("1");
                }
                isAll = true;
                cb_order_import_cart.setChecked(true);
            } else {
                for (ProductSkuListBean.ResultBean datum : mAdapter.getData()) {
                    datum.setIsSelected("0");
                }
                isAll = false;
                cb_order_import_cart.setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
            updateCount();
        });

        mHistoryAdapter = new OrderCreateHistorySearchAdapter(new ArrayList<>());
        mHistoryAdapter.bindToRecyclerView(searchRecentRecyclerView);
        mHistoryAdapter.setOnItemClickListener((adapter1, view, position) -> {
            String item = mHistoryAdapter.getItem(position);
            // In delete mode a tap removes the keyword, and showClearHistory then reloads the
            // list. Otherwise a non-empty keyword is put into the box and searched. Setting that
            // text does not trigger the reset to history, since the text is not blank.
            if (isClear) {
                mPresenter.deleteHistoryData(item);
            } else if (!CommonUtils.strIsEmpty(item)) {
                searchInputView.setText(item);
                doSearch(item);
            }
        });

        // The footer starts at zero before any row is selected.
        amountView.setText(getString(R.string.money_how, "0.00"));
        unitsView.setText("0" + getString(R.string.label_units));
    }

    private FlexboxLayoutManager newFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // Keywords flow left to right and wrap onto new lines.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }


    private String keyword;

    private void doSearch(String keyword) {
        // Stored before the request so that later refresh and load-more calls use it. The keyboard
        // is then hidden and the results state is shown.
        this.keyword = keyword;
        mPresenter.doSearch(this.keyword);
        if (getWindow() != null && getWindow().getCurrentFocus() != null) {
            CommonUtils.hideInput(getWindow().getCurrentFocus());
        }
        refreshLayout.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        recentSearchLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDataFinish() {
        super.getDataFinish();
        // Also hides the loading indicator once the base class has handled the finished request.
        hideLoading();
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
        // The footer card appears only after a refresh returns data. showError and showEmptyView
        // hide it again.
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreData(List list) {
        super.showLoadMoreData(list);
        // After more rows arrive, the checkbox is cleared and isAll is reset, so the next tap
        // selects every row, new ones included.
        cb_order_import_cart.setChecked(false);
        isAll = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 4097 from a screen started from here closes this screen too.
        if (resultCode == 4097) {
            finish();
        }
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        cardView.setVisibility(View.GONE);
    }

    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, CreateOrderSearchActivity.class));
    }

    @Override
    public void showHistoryData(List<String> list) {
        mHistoryAdapter.setNewData(list);
        // The clear control is shown only when there are saved keywords.
        if (list.size() == 0) {
            clearHistorySearchView.setVisibility(View.GONE);
        } else {
            clearHistorySearchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showClearHistory(boolean result) {
        // Whatever the result, the keyword list is fetched again so the screen matches the stored
        // history.
        mPresenter.getHistorySearch();
    }

    @BindView(R.id.clearHistorySearchView)
    TextView clearHistorySearchView;

    /**
     * An inner class rather than a static one, so convert can read the activity's isClear flag.
     */
    public class OrderCreateHistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public OrderCreateHistorySearchAdapter(List<String> data) {
            super(R.layout.recycler_item_order_create_history_search, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Empty keywords get no text. In delete mode a spaced × follows each keyword.
            if (!TextUtils.isEmpty(item)) {
                if (isClear) {
                    helper.setText(R.id.tv_keyword, item + "    ×");
                } else {
                    helper.setText(R.id.tv_keyword, item);
                }
            }
        }

    }
}
