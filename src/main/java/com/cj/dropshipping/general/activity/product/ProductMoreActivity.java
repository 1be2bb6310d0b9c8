/*
 * Shows a two-column grid of products for the product type passed in the launching intent. That
 * type decides the adapter, the title, which item-click route is used, and whether the tab row is
 * filled from warehouses, from product categories, or stays hidden. The presenter loads each page
 * from one shared searchFilterRequest; tab changes, search text and filter results all edit or
 * replace that request and then force a refresh. EventBus brings results back from the search
 * screen (a sticky event) and from the filter screen, so registration happens in initEventAndData
 * and ends in onDestroy.
 */
package com.cj.dropshipping.general.activity.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.index.IndexRecommendAdapter;
import com.cj.dropshipping.dataCore.adapter.index.IndexRecommendProductMoreAdapter;
import com.cj.dropshipping.dataCore.adapter.product.ProductThaiWarehourseProductAdapter;
import com.cj.dropshipping.dataCore.adapter.product.ShoppingProductAdapter;
import com.cj.dropshipping.dataCore.bean.events.ProductStoreSearchContentEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.index.IndexHotCategoryListBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.dataCore.bean.request.product.SearchFilterRequest;
import com.cj.dropshipping.general.activity.product.search.ProductSearchFilterActivity;
import com.cj.dropshipping.general.activity.supplier.SupplierStoreActivity;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.product.ProductMoreContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductMoreAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.GridDividerDecoration;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.OnNoDoubleClickListener;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductMoreActivity extends BaseRefreshActivity<ProductMoreAppPresenter> implements ProductMoreContract.View {

    /**
     * Extra key for a hot-category bean; when the bean is present, initEventAndData preselects its
     * category in the filter request and getAdapt uses its English name as the title.
     */
    public static String START_INTENT_MORE_PRODUCT_CATEGORY = "START_INTENT_MORE_PRODUCT_SHOPPING_TYP";

    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;

    @BindView(R.id.productSearchView)
    ImageView productSearchView;

    @BindView(R.id.searchInputView)
    TextView searchInputView;

    @BindView(R.id.titleLayout)
    View titleLayout;

    @BindView(R.id.searchLayout)
    View searchLayout;

    @BindView(R.id.tv_filter)
    ImageView filterView;

    @BindView(R.id.tabLayout)
    TabLayout storeTablayout;

    /**
     * Assigned only in getAdapt; its concrete class follows productType, and onItemClick,
     * onItemChildClickListen and the warehouse tab listener cast it on that basis.
     */
    private BaseQuickAdapter adapter;

    /**
     * Read from the intent; an empty value finishes the activity, otherwise it drives reload,
     * getAdapt and onItemClick.
     */
    private String productType;

    /**
     * Shared by the category and warehouse tab listeners; it starts at 0 to match the first tab,
     * whose item is selected when the tabs are built.
     */
    private int lastSelectTabPosition=0;

    /**
     * The one request passed to the presenter for refresh and load-more, carrying the selected
     * category and search text; onFilterResult replaces it as a whole.
     */
    private SearchFilterRequest searchFilterRequest;
    /**
     * Warehouse of the current tab, kept in step with the presenter and the store adapter.
     */
    private OrderZFCJWarehouseCountryResponse.DataBean mineSelectStore;

    private List<OrderZFCJWarehouseCountryResponse.DataBean> storeList;
    private List<CategoryResultRealmBean> allCategoryList;
    /**
     * Starts empty, so a search event that also carries empty text is ignored by the equality
     * check in Event.
     */
    private String searchContent = "";

    /**
     * Optional bean from START_INTENT_MORE_PRODUCT_CATEGORY; null when the caller did not pass
     * one.
     */
    private IndexHotCategoryListBean.ResultBean category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_more;
    }


    @Override
    protected void initEventAndData() {


        // Without a type there is nothing to show, so the activity closes before any request,
        // presenter state or EventBus registration is set up.
        productType = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(productType)) {
            finish();
            return;
        }
        searchFilterRequest = new SearchFilterRequest();
        // The presenter must know the type before reload asks it for warehouses, categories or
        // pages.
        mPresenter.setType(productType);

        category = getIntent().getParcelableExtra(START_INTENT_MORE_PRODUCT_CATEGORY);
        if (category != null) {

            // Mirror the passed category as a selected CategoryResultRealmBean so the filter
            // request starts scoped to it.
            CategoryResultRealmBean resultRealmBean = new CategoryResultRealmBean();
            resultRealmBean.setbSelect(true);
            resultRealmBean.setName(category.getCategoryName());
            resultRealmBean.setNameEn(category.getCategoryNameEn());
            resultRealmBean.setId(category.getCategoryId());
            searchFilterRequest.setSelectCategory(resultRealmBean);

        }

        // Registering first lets EventBus deliver an already posted sticky search event right
        // away, before the views and the first load are set up.
        EventBus.getDefault().register(this);
        super.initEventAndData();
        initViews();


        // adapter was assigned in getAdapt, the only method here that sets it, so it must exist by
        // now; the no-double-click wrapper drops repeated taps before forwarding to onItemClick.
        adapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int postion) {
                ProductMoreActivity.this.onItemClick(adapter, view, postion);
            }
        });
    }

    @Override
    public void reload() {

        // Store type loads the warehouse list (answered in showWareHouseList); the listed category
        // types load categories (answered in showAllCategoryView); any other type, for example
        // PRODUCT_TYPE_SOURCING, refreshes straight away with no tabs.
        if (TextUtils.equals(productType, "PRODUCT_TYPE_STORE")) {
            mPresenter.getWareHourseListView();
        }else {
            if (TextUtils.equals(productType, "PRODUCT_TYPE_VIDEO") || TextUtils.equals(productType, "PRODUCT_TYPE_NEW_PRODUCT")
                    || TextUtils.equals(productType, "PRODUCT_TYPE_VIDEO")
                    || TextUtils.equals(productType,"PRODUCT_TYPE_CHEAP")
                    || TextUtils.equals(productType,"PRODUCT_TYPE_RECOMMEND")
                    || TextUtils.equals(productType,"PRODUCT_TYPE_TRENDING")
            ) {
                mPresenter.getProductCategory();
            } else {
                autoEnforceRefresh();
            }
        }
    }

    private void initViews() {
        // The tab row stays hidden until showAllCategoryView or showWareHouseList fills it, and
        // search and filter buttons appear only for the store type.
        storeTablayout.setVisibility(View.GONE);
        if(TextUtils.equals("PRODUCT_TYPE_STORE",productType)){
            productSearchView.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.VISIBLE);
        }else {
            productSearchView.setVisibility(View.GONE);
            filterView.setVisibility(View.GONE);
        }
        reload();
    }

    @Override
    public void showAllCategoryView(List<CategoryResultRealmBean> categoryList) {

        // A synthetic "All Categories" entry with an empty id goes first; incoming entries with
        // the same English name are dropped so it appears once, e.g. [All Categories, Shoes, Bags]
        // becomes [new All Categories, Shoes, Bags].
        CategoryResultRealmBean bean = new CategoryResultRealmBean();
        bean.setName("All Categories");
        bean.setbSelect(true);
        bean.setNameEn("All Categories");
        bean.setId("");

        allCategoryList = new ArrayList<>();

        for (CategoryResultRealmBean categoryResultRealmBean : categoryList) {
            if (!TextUtils.equals(categoryResultRealmBean.getNameEn(),"All Categories")) {
                allCategoryList.add(categoryResultRealmBean);
            }
        }

        allCategoryList.add(0, bean);

        // Selecting index 0 matches lastSelectTabPosition 0 and replaces any category set from the
        // intent extra earlier.
        searchFilterRequest.setSelectCategory(allCategoryList.get(0));
        storeTablayout.setVisibility(View.VISIBLE);
        // Tab labels follow list order, so a tab position is also an index into allCategoryList.
        String[] tabString=new String[allCategoryList.size()];
        for (int i = 0; i < allCategoryList.size(); i++) {
            tabString[i]= allCategoryList.get(i).getNameEn();
        }
        TabViewHelper.getInstance(storeTablayout).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                // Positions outside the list are ignored, and so is reselecting the current tab,
                // which would only repeat the same load.
                if(position<0||position>=allCategoryList.size()){
                    return;
                }

                if(lastSelectTabPosition ==position){
                    return;
                }

                lastSelectTabPosition =position;

                searchFilterRequest.setSelectCategory(allCategoryList.get(lastSelectTabPosition));

                // Emptying the adapter first keeps the previous category's products from showing
                // while the forced refresh runs.
                adapter.setNewData(new ArrayList<>());
                autoEnforceRefresh();
            }
        }).setTabString(tabString).build();

        // First load, for the "All Categories" tab.
        autoRefresh();

    }

    @Override
    public void showWareHouseList(List<OrderZFCJWarehouseCountryResponse.DataBean> storeList) {

        this.storeList = storeList;
        // The first warehouse is the initial selection, matching tab 0 and lastSelectTabPosition
        // 0; the presenter gets it before the first refresh.
        mineSelectStore=this.storeList.get(0);
        mPresenter.setMineSelectStore(mineSelectStore);
        storeTablayout.setVisibility(View.VISIBLE);
        String[] tabString=new String[this.storeList.size()];
        for (int i = 0; i < this.storeList.size(); i++) {
            tabString[i]=this.storeList.get(i).getAreaEn();
        }
        TabViewHelper.getInstance(storeTablayout).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                if(position<0||position>=storeList.size()){
                    return;
                }

                if(lastSelectTabPosition ==position){
                    return;
                }

                lastSelectTabPosition =position;

                // The cast holds because the store type always gets
                // ProductThaiWarehourseProductAdapter in getAdapt; adapter and presenter are both
                // updated before the list is cleared and reloaded.
                mineSelectStore=storeList.get(position);
                ((ProductThaiWarehourseProductAdapter)adapter).setMineSelectStore(mineSelectStore);
                mPresenter.setMineSelectStore(mineSelectStore);
                adapter.setNewData(new ArrayList<>());
                autoEnforceRefresh();
            }
        }).setTabString(tabString).build();

        autoRefresh();

    }

    @OnClick(value = {R.id.productSearchView, R.id.searchLayout, R.id.searchInputView})
    public void goSearch() {
        // Opens the search screen with the current text; the result comes back as the sticky
        // ProductStoreSearchContentEvent handled in Event.
        ProductStoreSearchActivity.startActivityInstance(this, searchContent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ProductStoreSearchContentEvent event) {

        if (event != null) {
            // Removing the sticky event stops it from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);

            // Same text as before means the current results still apply, so no refresh.
            if (TextUtils.equals(searchContent, event.getSearchContent())) {
                return;
            }
            searchContent = event.getSearchContent();

            onSearchContentChanged();

            autoEnforceRefresh();
        }
    }

    @SuppressLint("SetTextI18n")
    private void onSearchContentChanged() {
        setNoneTextLabel(searchInputView, searchContent);
        searchFilterRequest.setSearchContent(searchContent);
        // Empty text shows the normal title bar and the generic empty message; any text shows the
        // search bar and the no-match message.
        if (TextUtils.isEmpty(searchContent)) {
            titleLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            emptyLabelView.setText(getString(R.string.suggest_sorry_the_data_is_not_found));
        } else {
            titleLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            emptyLabelView.setText(R.string.suggest_the_prodcut_search_cant_find);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Positions at or past the adapter's item count have no product behind them and are
        // ignored.
        if (position >= adapter.getItemCount()) {
            return;
        }

        // Each case casts to the adapter class getAdapt created for that type; unlisted types do
        // nothing.
        switch (productType) {
            case "PRODUCT_TYPE_TRENDING":
            case "PRODUCT_TYPE_VIDEO":
            case "PRODUCT_TYPE_CHEAP":
            case "PRODUCT_TYPE_NEW_PRODUCT":
            case "PRODUCT_TYPE_HOT_CATEGORY":
            case "PRODUCT_TYPE_LISTABLE":

                ProductDetailActivity.startInstanceActivity(this, ((NormalCJProductInfoPojo) ((ShoppingProductAdapter) adapter).getData().get(position)).getId(), new ViewProductHistoryBean((NormalCJProductInfoPojo) ((ShoppingProductAdapter) adapter).getData().get(position)));
                break;

            case "PRODUCT_TYPE_STORE":
                // The warehouse whose English area name is "Thailand Warehouse" opens detail
                // through the store-specific launcher, with a null check on getItem; every other
                // warehouse uses the normal launcher.
                if(TextUtils.equals(mineSelectStore.getAreaEn(),"Thailand Warehouse")){
                    NormalCJProductInfoPojo data = ((ProductThaiWarehourseProductAdapter)adapter).getItem(position);
                    if (data != null) {
                        ProductDetailActivity.startInstanceActivityFromStoreActivity(this, data.getId(), new ViewProductHistoryBean(data), false);
                    }
                }else {
                    ProductDetailActivity.startInstanceActivity(this, ((NormalCJProductInfoPojo) ((ProductThaiWarehourseProductAdapter) adapter).getData().get(position)).getId(), new ViewProductHistoryBean((NormalCJProductInfoPojo) ((ProductThaiWarehourseProductAdapter) adapter).getData().get(position)));
                }
                break;
            case "PRODUCT_TYPE_RECOMMEND":
                ProductDetailActivity.startInstanceActivity(this, ((IndexProductBean) ((IndexRecommendAdapter) adapter).getData().get(position)).getId(), new ViewProductHistoryBean((IndexProductBean) ((IndexRecommendAdapter) adapter).getData().get(position)));
                break;
            case "PRODUCT_TYPE_SOURCING":
                // Sourcing items open the sourcing detail screen instead of the normal product
                // detail.
                SourcingProductDetailActivity.startActivityInstance(this, ((NormalCJProductInfoPojo) ((ShoppingProductAdapter) adapter).getData().get(position)).getId(), new ViewProductHistoryBean((NormalCJProductInfoPojo) ((ShoppingProductAdapter) adapter).getData().get(position)),false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initRecyclerView() {

        // Padding in dp on the list itself; with clipToPadding off, items scroll through that
        // padding instead of being clipped at it.
        mRecyclerView.setPadding((int) DpPxUtils.dip2px(11), (int) DpPxUtils.dip2px(9), (int) DpPxUtils.dip2px(11), (int) DpPxUtils.dip2px(2));
        mRecyclerView.setClipToPadding(false);
        super.initRecyclerView();
        // Two columns with transparent 6dp gaps both ways, including after the last row, so the
        // spacing alone separates the cards.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        GridDividerDecoration gridDividerDecoration = new GridDividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.transparent))
                .setHorizontalSpan(R.dimen.dimen6dp)
                .setVerticalSpan(R.dimen.dimen6dp)
                .setShowLastLine(true)
                .build();
        mRecyclerView.addItemDecoration(gridDividerDecoration);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // No type means no adapter; initEventAndData has already finished the activity in that
        // case.
        if (TextUtils.isEmpty(productType)) {
            return null;
        }
        switch (productType) {
            case "PRODUCT_TYPE_HOT_CATEGORY":
                // The title comes from the category extra, so this type is expected to arrive with
                // that extra set.
                setNormalTitle(category.getCategoryNameEn());
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_LISTABLE":
                setNormalTitle(getString(R.string.title_listable_products));
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_NEW_PRODUCT":
                setNormalTitle(getString(R.string.title_new_products));
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_RECOMMEND":
                setNormalTitle(getString(R.string.label_you_may_like));
                adapter = new IndexRecommendProductMoreAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_CHEAP":
                setNormalTitle(getString(R.string.title_cj_super_deal));
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_TRENDING":
                setNormalTitle(getString(R.string.label_trending_product));
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_VIDEO":
                setNormalTitle(getString(R.string.title_video_products));
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                break;
            case "PRODUCT_TYPE_SOURCING":
                setNormalTitle(getString(R.string.label_sourcing_products));
                adapter = new ShoppingProductAdapter(new ArrayList<>());
                // Sourcing and store adapters also route child-view clicks, through the same
                // no-double-click filter, to onItemChildClickListen.
                adapter.setOnItemChildClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int postion) {
                        onItemChildClickListen(adapter, view, postion);
                    }
                });
                break;

            case "PRODUCT_TYPE_STORE":
                setNormalTitle("Global Warehouses");
                adapter = new ProductThaiWarehourseProductAdapter(new ArrayList<>());

                adapter.setOnItemChildClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(BaseQuickAdapter adapter, View view, int postion) {
                        onItemChildClickListen(adapter, view, postion);
                    }
                });
                break;
        }

        return adapter;
    }

    /**
     * Handles item child clicks that passed the double-click filter.
     */
    private void onItemChildClickListen(BaseQuickAdapter adapter, View view, int postion) {
        // Stale positions past the data size are ignored, since getItem and the presenter call
        // need a real product.
        if (adapter == null) {
            return;
        }
        if (postion >= adapter.getData().size()) {
            return;
        }

        if ("PRODUCT_TYPE_STORE".equals(productType)) {
            if (adapter instanceof ProductThaiWarehourseProductAdapter) {
                NormalCJProductInfoPojo data = ((ProductThaiWarehourseProductAdapter) adapter).getItem(postion);
                if (data != null) {
                    // A product with a shop id that is neither empty nor a null marker opens its
                    // supplier store; otherwise it opens the store-mode product detail.
                    if (!CommonUtils.strIsEmptyOrNullCharacter(data.getShop_id())) {
                        SupplierStoreActivity.startInstanceActivity(this, data.getShop_id());
                    } else {
                        ProductDetailActivity.startInstanceActivityFromStoreActivity(this, data.getId(), new ViewProductHistoryBean(data), false);
                    }
                }
            }
        }

        if (productType.equals("PRODUCT_TYPE_SOURCING")) {
            // Only the goodsListedView child starts the daily sourcing-limit check; the presenter
            // replies through showLimitView.
            if (adapter instanceof ShoppingProductAdapter && view.getId() == R.id.goodsListedView) {
                mPresenter.getMineDaySourcingLimit(((ShoppingProductAdapter) adapter).getItem(postion));
            }
        }
    }

    private NormalRemindDialog sourcingLimitDialog;

    @Override
    public void showLimitView(long count, long totalCountValue, NormalCJProductInfoPojo bean) {

        // The dialog is built once, on the first call, and reused. Its confirm listener is set on
        // every call, so it acts on the current product and count.
        if (sourcingLimitDialog == null) {
            sourcingLimitDialog = NormalRemindDialog.getInstance(this)
                    .initDialog("");
        }
        sourcingLimitDialog.setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            // The request goes out only while count is above 0; with count 0,
                            // confirming sends nothing.
                            if (count > 0) {
                                mPresenter.sourcingProduct(bean.getId());
                            }
                        }
                    });
        // Arguments are the total first, then count, in the order the string resource formats
        // them.
        sourcingLimitDialog.setContent(String.format(getString(R.string.dialog_sourcing_limit_remind), totalCountValue, count));
        sourcingLimitDialog.show();
    }


    @Override
    public void getReFreshData() {
        // Refresh and load-more send the same request, so the category, filters and search text
        // apply to every page.
        mPresenter.getReFreshData(searchFilterRequest);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(searchFilterRequest);
    }

    @OnClick(value = {R.id.tv_filter, R.id.filterLayout})
    public void filterClick() {
        // Opens the filter screen with the current request; the chosen filters come back as a
        // SearchFilterRequest event to onFilterResult.
        ProductSearchFilterActivity.startActivityInstance(this, searchFilterRequest, false);
    }

    @OnClick(R.id.backView)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.clearText)
    public void clearText() {
        // Clearing goes through onSearchContentChanged so the request, the bars and the empty
        // message all return to the no-search state before reloading.
        searchContent = "";
        onSearchContentChanged();
        autoRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(SearchFilterRequest searchFilterRequest) {
        if (searchFilterRequest != null) {
            // The whole request is replaced, so later tab selections write their category into
            // this new object.
            this.searchFilterRequest = searchFilterRequest;
            autoEnforceRefresh();
        }
    }

    public static void startActivityInstance(Activity activity, String productType) {
        // Puts only the type extra; START_INTENT_MORE_PRODUCT_CATEGORY is not set here.
        activity.startActivity(new Intent(activity, ProductMoreActivity.class).putExtra(START_ACTIVITY_INTENT, productType));
    }
}
