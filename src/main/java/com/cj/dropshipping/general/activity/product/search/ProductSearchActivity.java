/*
 * Runs a product search screen: typed keywords, sort tabs and filter results all feed one shared
 * SearchFilterRequest, which getReFreshData and getLoadMoreData hand to the presenter together
 * with the sort helper. The text watcher switches between the recent-search panel and the result
 * area, and goSearch, a sort tap or an EventBus filter result restarts the list through
 * autoEnforceRefresh. Tapping a result saves it to the stored recent-search history and opens a
 * normal or sourcing detail screen; onResume reloads that history so new entries appear on return.
 * The activity registers with EventBus in initEventAndData and unregisters in onDestroy, and it
 * forwards activity results to the photo picker used for image search.
 */
package com.cj.dropshipping.general.activity.product.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.RecentSearchAdapter;
import com.cj.dropshipping.dataCore.adapter.product.ShoppingProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.request.product.SearchFilterRequest;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.product.SearchImageActivity;
import com.cj.dropshipping.general.activity.product.SourcingProductDetailActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.helper.PickOnePhotoHelper;
import com.cj.dropshipping.general.helper.search.ProductSearchHelper;
import com.cj.dropshipping.general.mvp.contract.product.search.ProductSearchContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.search.ProductSearchAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.GridDividerDecoration;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductSearchActivity extends BaseRefreshActivity<ProductSearchAppPresenter> implements ProductSearchContract.View {
    /**
     * Result list adapter, created in getAdapt; initViews attaches its listeners, so getAdapt must
     * have run before initEventAndData or those calls fail on null.
     */
    private ShoppingProductAdapter adapter;
    @BindView(R.id.sourcingView)
    TextView sourcingView;

    @BindView(R.id.filterScrollView)
    HorizontalScrollView filterScrollView;

    @BindView(R.id.searchInputView)
    EditText searchInputView;

    @BindView(R.id.searchRecentRecyclerView)
    RecyclerView searchRecentRecyclerView;

    private RecentSearchAdapter recentSearchAdapter;

    @BindView(R.id.clearTextImageView)
    View clearTextImageView;
    @BindView(R.id.searchEmptyView)
    LinearLayout searchEmptyView;
    @BindView(R.id.newestView)
    TextView newestView;
    @BindView(R.id.recentSearchLayout)
    View recentSearchLayout;
    @BindView(R.id.searchImageView)
    View searchImageView;
    @BindView(R.id.clearHistorySearchView)
    ImageView clearHistorySearchView;

    @BindView(R.id.resultLayout)
    View resultLayout;

    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.sortBestMatchView)
    TextView sortBestMatchView;
    @BindView(R.id.sortListView)
    TextView sortListView;

    @BindView(R.id.sortPriceView)
    TextView sortPriceView;

    @BindView(R.id.jumpToWebView)
    TextView jumpToWebView;

    /**
     * Sort tabs in a fixed order (best match, list, price, newest); the index passed to
     * setSortTypePosition is a position in this list, so the order must match onChangeSortType.
     */
    private List<TextView> sortTypeTextViewList;

    /**
     * Shared search state: the keyword is written here by the text watcher, goSearch and goFilter,
     * and the whole object is swapped for the one delivered to onFilterResult.
     */
    private SearchFilterRequest searchFilterRequest;

    private ProductSearchHelper productSearchHelper;

    /**
     * Created lazily on the first showLimitView call and reused after that.
     */
    private NormalRemindDialog sourcingLimitDialog;

    /**
     * Null until the first image search; onActivityResult and onDestroy check for null before
     * using it.
     */
    private PickOnePhotoHelper pickOnePhotoHelper;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Padding with clipToPadding off lets items scroll under the padded edges while the first
        // and last rows still start inside the padding.
        mRecyclerView.setPadding(DpPxUtils.dip2px(11), DpPxUtils.dip2px(9), DpPxUtils.dip2px(11), DpPxUtils.dip2px(2));
        mRecyclerView.setClipToPadding(false);
        super.initRecyclerView();
        // Two-column grid; the transparent decoration below adds only 6dp gaps between cells, and
        // setShowLastLine keeps the gap after the last row too.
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
    protected int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Needed so onFilterResult receives the SearchFilterRequest posted back from the filter
        // screen.
        EventBus.getDefault().register(this);
        productSearchHelper = ProductSearchHelper.getProductSearchHelperInstance(this);
        searchFilterRequest = new SearchFilterRequest();
        initViews();
        searchRecentRecyclerView.setLayoutManager(newFlexboxLayoutManager(this));
        // The recent-search list starts from the saved history; onResume loads it again each time
        // the screen comes back.
        recentSearchAdapter = new RecentSearchAdapter(SPHelper.getSpHelper().getProductRecentSearchHistory());
        recentSearchAdapter.bindToRecyclerView(searchRecentRecyclerView);
        recentSearchAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // Only history entries that split into exactly three parts on the separator open a
                // detail screen; others are ignored. Part 1 is the product id, and part 2 picks
                // the screen: "product" opens the normal detail screen and any other value opens
                // the sourcing detail screen.
                if (recentSearchAdapter.getItem(position).split("__666__").length == 3) {
                    if ("product".equals(recentSearchAdapter.getItem(position).split("__666__")[2])) {
                        ProductDetailActivity.startInstanceActivity(ProductSearchActivity.this, recentSearchAdapter.getItem(position).split("__666__")[1], null);
                    } else {
                        SourcingProductDetailActivity.startActivityInstance(
                                ProductSearchActivity.this, recentSearchAdapter.getItem(position).split("__666__")[1], null, false);
                    }
                }
            }
        });
    }

    /**
     * Wrapping row layout so recent-search chips fill each line left to right and flow onto the
     * next line.
     */
    private FlexboxLayoutManager newFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up history saved by onItemClick before a detail screen opened; the
        // clear icon is shown only when at least one entry exists.
        recentSearchAdapter.setNewData(SPHelper.getSpHelper().getProductRecentSearchHistory());
        if (recentSearchAdapter.getData().size() == 0) {
            clearHistorySearchView.setVisibility(View.GONE);
        } else {
            clearHistorySearchView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        sortTypeTextViewList = new ArrayList<>();
        sortTypeTextViewList.add(sortBestMatchView);
        sortTypeTextViewList.add(sortListView);
        sortTypeTextViewList.add(sortPriceView);
        sortTypeTextViewList.add(newestView);
        // Starts on best match (index 0) so the first tab is marked selected before any search.
        productSearchHelper.setSortTypePosition(0, sortTypeTextViewList);

        clearTextImageView.setVisibility(View.INVISIBLE);
        searchInputView.setHint(getString(R.string.label_search_product));
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the default editor handling in place after the search
                // starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });

        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Guards against the bound view being null when a late text change arrives.
                if (searchInputView == null) {
                    return;
                }
                String keyWord = searchInputView.getText().toString().trim();
                // The keyword is stored on every edit, so goFilter and refreshes always see the
                // current trimmed text even without pressing search.
                searchFilterRequest.setSearchContent(keyWord);
                //有关键字时显示结果区域，否则显示最近搜索
                if (!TextUtils.isEmpty(keyWord)) {
                    clearTextImageView.setVisibility(View.VISIBLE);
                    recentSearchLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    searchEmptyView.setVisibility(View.GONE);
                    searchImageView.setVisibility(View.GONE);
                } else {
                    // INVISIBLE, not GONE, keeps the clear icon's space in the search bar so the
                    // input does not shift width as text comes and goes.
                    clearTextImageView.setVisibility(View.INVISIBLE);
                    recentSearchLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                    searchImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ProductSearchActivity.this.adapter != null) {
                    // The position is checked against the data size before getItem, so a stale
                    // click after the list was replaced does nothing.
                    if (position < ProductSearchActivity.this.adapter.getData().size()) {
                        if (view.getId() == R.id.goodsListedView) {
                            NormalCJProductInfoPojo infoPojo = ProductSearchActivity.this.adapter.getItem(position);
                            if (infoPojo != null) {
                                boolean isSourcing = infoPojo.isbSourcingProduct();
                                // Only the goodsListedView child on a sourcing product reaches the
                                // presenter; the same child on a normal product does nothing here.
                                if (isSourcing) {
                                    //找货物选品
                                    mPresenter.getMineDaySourcingLimit(ProductSearchActivity.this.adapter.getItem(position));
                                }
                            }
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                ProductSearchActivity.this.onItemClick(adapter, view, position);
            }
        });

        // Logged-in users are sent to MainActivity with TAB_INDEX 3; others go to the login
        // screen.
        sourcingView.setOnClickListener(v -> {
            if (UserDataManager.instance().bUserLogin()) {
                startActivity(new Intent(this, MainActivity.class).putExtra("TAB_INDEX", 3));
            } else {
                UserDataManager.instance().startLoginActivity(this);
            }
        });

        jumpToWebView.setOnClickListener(v -> WebViewActivity.startActivityInstance(this,
                null, "https://blog.shop.example/post/how-to-post-sourcing-request/"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler is given this activity's own result adapter, not the adapter argument,
        // matching the lookups below.
        super.onItemClick(this.adapter, view, position);
        // Both bounds are checked so a negative or out-of-range position is ignored.
        if (position < ProductSearchActivity.this.adapter.getData().size() && position >= 0) {
            NormalCJProductInfoPojo product = ProductSearchActivity.this.adapter.getData().get(position);
            // Normal and sourcing products save their history under different name getters and a
            // flag (false or true) before opening their own detail screen; for example, a sourcing
            // product saves getEnglish() with true and opens SourcingProductDetailActivity.
            if (!product.isbSourcingProduct()) {
                //保存搜索记录
                SPHelper.getSpHelper().saveProductRecentSearchHistory(product.getNameEn(), product.getId(), false);
                ProductDetailActivity.startInstanceActivity(this, product.getId(), new ViewProductHistoryBean(product));
            } else {
                //保存搜索记录
                SPHelper.getSpHelper().saveProductRecentSearchHistory(product.getEnglish(), product.getId(), true);
                SourcingProductDetailActivity.startActivityInstance(this, product.getId(), new ViewProductHistoryBean(product), false);
            }
        }
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Called by the base class to get the list adapter; it also stores it in the field the
        // rest of this activity uses.
        adapter = new ShoppingProductAdapter(new ArrayList<>());
        return adapter;
    }

    @OnClick(R.id.searchView)
    public void goSearch() {
        // The empty view is hidden and the content shown even for an empty keyword, but a refresh
        // only starts when the trimmed keyword has text.
        searchEmptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        String keyword = searchInputView.getText().toString().trim();
        searchFilterRequest.setSearchContent(keyword);
        //重新进行新的关键字搜索
        if (!TextUtils.isEmpty(keyword)) {
            autoEnforceRefresh();
        }
    }

    @OnClick(R.id.clearHistorySearchView)
    public void onClearHistorySearch() {

        // With no history there is nothing to confirm, so no dialog is shown.
        if (!(recentSearchAdapter.getData().size() > 0)) {
            return;
        }
        new NormalRemindDialog(this).initDialog("")
                .setContent(getString(R.string.label_sure_to_delete_all_search_history))
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        // Clears both the stored history and the adapter, so the list is empty now
                        // and after the next onResume.
                        SPHelper.getSpHelper().clearProductRecentSearchHistory();
                        recentSearchAdapter.setNewData(new ArrayList<>());
                    }
                }).show();
    }

    @OnClick(R.id.searchImageView)
    public void onSearchImage() {
        if (pickOnePhotoHelper == null) {
            // Created once and reused; the callback sends the chosen image path to
            // SearchImageActivity.
            pickOnePhotoHelper = PickOnePhotoHelper.getInstance(this, new PickOnePhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(String imagePath) {
                    SearchImageActivity.startActivityInstance(ProductSearchActivity.this, imagePath, null);
                }
            });
        }
        pickOnePhotoHelper.pickOnePhoto();
    }

    @OnClick({R.id.sortBestMatchView, R.id.sortListView, R.id.sortPriceView, R.id.newestView})
    public void onChangeSortType(View view) {
        // Each tab maps to its index in sortTypeTextViewList; tapping sortPriceView, for example,
        // selects index 2, the third entry. The list is then refreshed with the new order.
        if (view.getId() == R.id.sortBestMatchView) {
            productSearchHelper.setSortTypePosition(0, sortTypeTextViewList);
        }
        if (view.getId() == R.id.sortListView) {
            productSearchHelper.setSortTypePosition(1, sortTypeTextViewList);
        }
        if (view.getId() == R.id.sortPriceView) {
            productSearchHelper.setSortTypePosition(2, sortTypeTextViewList);
        }
        if (view.getId() == R.id.newestView) {
            productSearchHelper.setSortTypePosition(3, sortTypeTextViewList);
        }
        autoEnforceRefresh();
    }

    @OnClick(R.id.filterView)
    public void goFilter() {
        String keyWord = searchInputView.getText().toString().trim();
        // The filter screen opens only when there is a keyword; the current request is passed so
        // the filter starts from the existing settings.
        if (!TextUtils.isEmpty(keyWord)) {
            searchFilterRequest.setSearchContent(keyWord);
            ProductSearchFilterActivity.startActivityInstance(this, searchFilterRequest, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(SearchFilterRequest searchFilterRequest) {
        if (searchFilterRequest != null) {
            this.searchFilterRequest = searchFilterRequest;
            autoEnforceRefresh();
        }
    }

    @Override
    public void showLimitView(long count, long totalCount, NormalCJProductInfoPojo normalCJProductInfoPojo) {
        if (sourcingLimitDialog == null) {
            // The dialog is built once, on the first call; its click listener is set on every
            // call, so it acts on the current product and count.
            sourcingLimitDialog = NormalRemindDialog.getInstance(this).initDialog("");
        }
        sourcingLimitDialog.setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    // Confirm only calls sourcingProduct when count is above zero; with totalCount
                    // 10 and count 0 the dialog still shows the message, but confirming does
                    // nothing.
                    if (count > 0) {
                        //今日剩余找货次数大于0才能去请求
                        mPresenter.sourcingProduct(normalCJProductInfoPojo.getId());
                    }
                }
            });
        // The format string gets totalCount first and count second, so its placeholders must
        // follow that order.
        sourcingLimitDialog.setContent(String.format(getString(R.string.dialog_sourcing_limit_remind), totalCount, count));
        sourcingLimitDialog.show();
    }

    @Override
    public void showSearchEmptyView() {
        contentLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        searchEmptyView.setVisibility(View.VISIBLE);
        // Clearing the data and setting no-more-data stops load-more from paging on an empty
        // result.
        adapter.replaceData(new ArrayList<>());
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
        // Reverses the state set by showSearchEmptyView once a refresh brings back data.
        searchEmptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pickOnePhotoHelper != null) {
            // The picker receives results through this activity, so without this forwarding a
            // picked photo would never reach its callback.
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pickOnePhotoHelper != null) {
            // Lets the picker release what it holds once the screen is gone.
            pickOnePhotoHelper.onDestory();
        }
    }

    @Override
    public void getReFreshData() {
        // The helper goes along with the request so the presenter can read the selected sort
        // position.
        mPresenter.getReFreshData(searchFilterRequest, productSearchHelper);
        // Hides the keyboard on each refresh so the results are not covered.
        CommonUtils.hideInput(searchInputView);
    }

    @Override
    public void getLoadMoreData() {
        // Uses the same request and helper as refresh so later pages keep the current keyword,
        // filter and sort.
        mPresenter.getLoadMoreData(searchFilterRequest, productSearchHelper);
    }

    @OnClick(R.id.clearTextImageView)
    public void clearText() {
        // setText("") fires afterTextChanged, which clears the stored keyword and switches back to
        // the recent-search panel; the adapter is also emptied so old results are gone on the next
        // search.
        searchInputView.setText("");
        searchFilterRequest.setSearchContent("");
        adapter.replaceData(new ArrayList<>());
    }

    @OnClick(R.id.backView)
    public void onBack() {
        // Leaving the screen runs onDestroy, which unregisters from EventBus.
        finish();
    }
}
