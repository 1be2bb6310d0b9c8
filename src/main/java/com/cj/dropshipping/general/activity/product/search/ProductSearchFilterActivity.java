/*
 * Shows a right-side filter panel for product search and sends the chosen filter back to the
 * caller. The caller's SearchFilterRequest arrives as Gson JSON and is decoded into a working copy
 * that every control edits in place. reload passes that copy to the presenter. The loaded content
 * comes back through showFilterInfoView, which redraws the ship-from, category and property
 * sections from the shared request and contentBean. Confirm checks the price range, finishes the
 * activity and posts the request as a sticky EventBus event for whichever screen subscribes.
 */
package com.cj.dropshipping.general.activity.product.search;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.search.ProductSearchChildCategoryAdapter;
import com.cj.dropshipping.dataCore.adapter.product.search.ProductSearchFilterRelatedCategoryAdapter;
import com.cj.dropshipping.dataCore.adapter.product.search.ProductSearchFilterShipFromAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo.DataBean.ContentBean.StoreListBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.dataCore.bean.request.product.SearchFilterRequest;
import com.cj.dropshipping.general.mvp.contract.product.search.ProductSearchFilterContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.search.ProductSearchFilterAppPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.helper.MoneyInputFilter;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View so the presenter can hand loaded filter content back through
 * showFilterInfoView and the reload hook.
 */
public class ProductSearchFilterActivity extends BaseWithErrorViewActivity<ProductSearchFilterAppPresenter> implements ProductSearchFilterContract.View {

    /**
     * Last filter content received in showFilterInfoView. It is null until then, so both render
     * methods return early and draw nothing. Both click listeners read its full lists to find
     * scroll positions.
     */
    private ProductSearchPojo.DataBean.ContentBean contentBean;
    @BindView(R.id.productVideoTypeView)
    TextView productVideoTypeView;
    @BindView(R.id.supplierProductTypeView)
    TextView supplierProductTypeView;
    @BindView(R.id.freeShippingTypeView)
    TextView freeShippingTypeView;
    @BindView(R.id.childCategoryLayout)
    View childCategoryLayout;

    @BindView(R.id.shipFromFilterLayout)
    View shipFromFilterLayout;
    @BindView(R.id.shipFromArrowView)
    View shipFromArrowView;
    @BindView(R.id.relatedCategoryFilterLayout)
    View relatedCategoryFilterLayout;
    @BindView(R.id.relatedCategoryArrowView)
    View relatedCategoryArrowView;

    @BindView(R.id.minPriceInputView)
    EditText minPriceInputView;
    @BindView(R.id.maxPriceInputView)
    EditText maxPriceInputView;


    @BindView(R.id.categorySelectLabelView)
    TextView categorySelectLabelView;
    @BindView(R.id.childCategoryTitleView)
    TextView childCategoryTitleView;

    @BindView(R.id.shipFromRecyclerView)
    RecyclerView shipFromRecyclerView;
    @BindView(R.id.relatedCategoryRecyclerView)
    RecyclerView relatedCategoryRecyclerView;
    @BindView(R.id.childCategoryRecyclerView)
    RecyclerView childCategoryRecyclerView;

    private ProductSearchFilterShipFromAdapter productSearchFilterShipFromAdapter;
    private ProductSearchFilterRelatedCategoryAdapter productSearchFilterRelatedCategoryAdapter;
    private ProductSearchChildCategoryAdapter productSearchChildCategoryAdapter;

    //当前需要信息是否展开
    private boolean bShipFromExpend = false;
    /**
     * Both flags are reset to false on every showFilterInfoView and flipped by the arrow views.
     * They only matter when a list has four or more entries and nothing is selected.
     */
    private boolean bRelatedCategoryExpend = false;

    /**
     * The grid managers are kept as fields so a deselect click can scroll to the item's index in
     * the full list.
     */
    private GridLayoutManager categoryLayoutManager;
    private GridLayoutManager shipFromLayoutManager;

    /**
     * Single shared filter state, written by every control and read by every render method. It is
     * sent to the presenter on reload and posted on confirm. It is never null after
     * initEventAndData.
     */
    private SearchFilterRequest searchFilterRequest;
    private TextWatcher minTextWatch;
    private TextWatcher maxTextWatch;

    /**
     * When false, the ship-from section stays hidden and onShipFromSelectStatusChanged does
     * nothing. It defaults to true if the extra is absent.
     */
    private boolean bNeedWarehouse;

    /**
     * The request travels as JSON, so the panel edits a decoded object, not the caller's instance.
     * The result is delivered only through the sticky EventBus post in onConfirm.
     */
    public static void startActivityInstance(Activity activity, SearchFilterRequest searchFilterRequest, boolean bNeedWarehouse) {
        activity.startActivity(new Intent(activity, ProductSearchFilterActivity.class)
                        .putExtra(START_ACTIVITY_INTENT, new Gson().toJson(searchFilterRequest))
                        .putExtra(START_ACTIVITY_INTENT_BUNDLE, bNeedWarehouse)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_search_filter;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Window window = this.getWindow();
        window.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DpPxUtils.getWidth(this) - DpPxUtils.dip2px(40f);
        lp.height = getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(lp);

        //下面开始处理上个界面的数据
        String filterInfoJson = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // With a missing or empty extra, no parse is attempted and a default request is built
        // below.
        if (!TextUtils.isEmpty(filterInfoJson)) {
            searchFilterRequest = new Gson().fromJson(filterInfoJson, SearchFilterRequest.class);
        }
        // Also covers Gson returning null, which happens when the JSON text is the literal null.
        if (this.searchFilterRequest == null) {
            this.searchFilterRequest = new SearchFilterRequest();
        }

        bNeedWarehouse = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_BUNDLE, true);
        // reload sends the decoded request. initViews then builds the adapters, seeded with only
        // the current selection, and showFilterInfoView later replaces their data with the loaded
        // lists.
        this.reload();
        initViews();
    }

    /**
     * All three sections start hidden. showFilterInfoView reveals ship-from, and
     * onCategoryStatusChanged reveals the category section once content with a non-empty list
     * exists.
     */
    private void initViews() {
        //先隐藏视图
        this.relatedCategoryFilterLayout.setVisibility(View.GONE);
        this.shipFromFilterLayout.setVisibility(View.GONE);
        this.childCategoryLayout.setVisibility(View.GONE);

        //子类目处理
        productSearchChildCategoryAdapter = new ProductSearchChildCategoryAdapter(new ArrayList<>());
        childCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productSearchChildCategoryAdapter.bindToRecyclerView(childCategoryRecyclerView);
        // Picking a child category makes that child the selected category. The overlay then closes
        // and the parent list collapses to show only the selection.
        productSearchChildCategoryAdapter.setOnCategorySelectListener(productProductParent -> {
            this.searchFilterRequest.setSelectCategory(productProductParent);

            onCategoryStatusChanged();
            this.childCategoryLayout.setVisibility(View.GONE);
        });

        //处理相关类目
        categoryLayoutManager = new GridLayoutManager(this, 2);
        this.relatedCategoryRecyclerView.setLayoutManager(categoryLayoutManager);
        List<CategoryResultRealmBean> productProductParentList = new ArrayList<>();
        // Shows the incoming selection straight away, before any content has loaded.
        if (this.searchFilterRequest.getSelectCategory() != null)
            productProductParentList.add(this.searchFilterRequest.getSelectCategory());
        productSearchFilterRelatedCategoryAdapter = new ProductSearchFilterRelatedCategoryAdapter(productProductParentList);
        productSearchFilterRelatedCategoryAdapter.bindToRecyclerView(relatedCategoryRecyclerView);

        //处理发货仓库信息
        shipFromLayoutManager = new GridLayoutManager(this, 2);
        this.shipFromRecyclerView.setLayoutManager(shipFromLayoutManager);
        List<StoreListBean> shipFormList = new ArrayList<>();
        // When a warehouse is already chosen, only that entry is listed, so the expand arrow is
        // hidden.
        if (this.searchFilterRequest.getStoreListBean() != null) {
            shipFormList.add(this.searchFilterRequest.getStoreListBean());
            this.shipFromArrowView.setVisibility(View.INVISIBLE);
        }
        productSearchFilterShipFromAdapter = new ProductSearchFilterShipFromAdapter(shipFormList);
        productSearchFilterShipFromAdapter.bindToRecyclerView(shipFromRecyclerView);

        //点击事件
        productSearchFilterShipFromAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds guard ignores clicks whose position no longer fits the adapter's current
            // data.
            if (productSearchFilterShipFromAdapter != null && position >= 0 && position < productSearchFilterShipFromAdapter.getData().size()) {
                if (productSearchFilterShipFromAdapter.getItem(position).isbLocalSelected()) {
                    //如果再次取消选中,列表回到之前的状态
                    String shipFromNameEn = productSearchFilterShipFromAdapter.getItem(position).getNameEn();
                    this.searchFilterRequest.setStoreListBean(null);
                    onShipFromSelectStatusChanged();
                    // Without a name there is nothing to match, so no scroll is made.
                    if (TextUtils.isEmpty(shipFromNameEn)) {
                        return;
                    }
                    int selectWarehouseIndex = -1;
                    for (int i = 0; i < this.contentBean.getStoreList().size(); i++) {
                        if (TextUtils.equals(this.contentBean.getStoreList().get(i).getNameEn(), shipFromNameEn)) {
                            selectWarehouseIndex = i;
                            break;
                        }
                    }
                    if (selectWarehouseIndex >= 0 && shipFromLayoutManager != null) {
                        shipFromLayoutManager.scrollToPositionWithOffset(selectWarehouseIndex, 0);
                    }
                    return;
                }


                // The request stores the value returned by copy() on the tapped item, not the
                // adapter's item itself.
                this.searchFilterRequest.setStoreListBean(this.productSearchFilterShipFromAdapter.getItem(position).copy());
                onShipFromSelectStatusChanged();
            }
        });
        // Handles three cases. A selected item is deselected and the grid scrolls back to it. An
        // item with children opens the child overlay. A leaf item becomes the selection.
        productSearchFilterRelatedCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (productSearchFilterShipFromAdapter != null && position >= 0 && position < productSearchFilterRelatedCategoryAdapter.getData().size()) {

                    if (productSearchFilterRelatedCategoryAdapter.getItem(position).isbSelect()) {
                        // Holds the category id, used only to find the scroll position.
                        String categoryId = productSearchFilterRelatedCategoryAdapter.getItem(position).getId();
                        searchFilterRequest.setSelectCategory(null);
                        onCategoryStatusChanged();
                        if (TextUtils.isEmpty(categoryId)) {
                            return;
                        }
                        
                        int selectCategoryIndex = -1;
                        // The search uses the same source onCategoryStatusChanged displays:
                        // related categories when non-empty, otherwise all categories.
                        List<CategoryResultRealmBean> categoryList = contentBean.getRelatedCategoryList();
                        if (categoryList == null || categoryList.size() == 0) {
                            categoryList = contentBean.getAllCategoryList();
                        }
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (TextUtils.equals(categoryList.get(i).getId(), categoryId)) {
                                selectCategoryIndex = i;
                                break;
                            }
                        }
                        if (selectCategoryIndex >= 0 && categoryLayoutManager != null) {
                            categoryLayoutManager.scrollToPositionWithOffset(selectCategoryIndex, 0);
                        }
                        return;
                    } else if (productSearchFilterRelatedCategoryAdapter.getItem(position).getChildren() != null && productSearchFilterRelatedCategoryAdapter.getItem(position).getChildren().size() != 0) {
                        setNoneTextLabel(childCategoryTitleView, productSearchFilterRelatedCategoryAdapter.getItem(position).getNameEn());
                        childCategoryLayout.setVisibility(View.VISIBLE);
                        // Slides the overlay in from its own width to zero, that is, from just off
                        // its right edge into place.
                        ObjectAnimator.ofFloat(childCategoryLayout, "translationX", childCategoryLayout.getWidth(), 0f)
                                .setDuration(300)
                                .start();
                        // The overlay lists only the tapped parent's children. Choosing one is
                        // handled by the child adapter's listener set above.
                        productSearchChildCategoryAdapter.setNewData(productSearchFilterRelatedCategoryAdapter.getItem(position).getChildren());
                    } else {
                        searchFilterRequest.setSelectCategory(productSearchFilterRelatedCategoryAdapter.getItem(position));
                        onCategoryStatusChanged();
                    }
                }
            }
        });

        // Min price watcher. A non-empty field gets an orange border and an empty one a gray
        // border. Text that parses as a double becomes the min price; anything else, including
        // empty text, stores -1.
        minTextWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (minPriceInputView != null) {
                    String price = minPriceInputView.getText().toString();
                    if (!TextUtils.isEmpty(price)) {
                        minPriceInputView.setBackgroundResource(R.drawable.bg_rectangle_stroke_orange_corners_x4);
                    } else {
                        minPriceInputView.setBackgroundResource(R.drawable.bg_rectangle_stroke_gray_conners_x4);
                    }
                    if (CommonUtils.canParseDouble(price)) {
                        searchFilterRequest.setMinPrice(Double.parseDouble(price));
                    } else {
                        //默认是-1,代表没有限制
                        searchFilterRequest.setMinPrice(-1);
                    }
                }
            }
        };
        // The watcher also fires when onPropertyStatusChanged rewrites the field. For example,
        // setText("12.5") sets the min price back to 12.5, and setText("") sets it to -1.
        minPriceInputView.addTextChangedListener(minTextWatch);

        // Mirrors the min watcher for the max price. Again, -1 means no upper limit.
        maxTextWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxPriceInputView != null) {
                    String price = maxPriceInputView.getText().toString();
                    if (!TextUtils.isEmpty(price)) {
                        maxPriceInputView.setBackgroundResource(R.drawable.bg_rectangle_stroke_orange_corners_x4);
                    } else {
                        maxPriceInputView.setBackgroundResource(R.drawable.bg_rectangle_stroke_gray_conners_x4);
                    }
                    if (CommonUtils.canParseDouble(price)) {
                        searchFilterRequest.setMaxPrice(Double.parseDouble(price));
                    } else {
                        searchFilterRequest.setMaxPrice(-1);
                    }
                }
            }
        };
        // One filter array is shared by both fields. It allows two decimal places and values up to
        // 99999999.00.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(99999999.00);
        InputFilter[] filters = new InputFilter[]{moneyInputFilter};
        maxPriceInputView.setFilters(filters);
        minPriceInputView.setFilters(filters);
        maxPriceInputView.addTextChangedListener(maxTextWatch);
    }

    /**
     * Overrides the base class hook. It sends the current request, including any edits made so
     * far, to the presenter again.
     */
    @Override
    public void reload() {
        mPresenter.getProductSearchFilter(searchFilterRequest);
    }

    @Override
    public void showFilterInfoView(ProductSearchPojo.DataBean.ContentBean contentBean) {
        this.contentBean = contentBean;

        this.shipFromFilterLayout.setVisibility(bNeedWarehouse ? View.VISIBLE : View.GONE);
        bShipFromExpend = false;
        bRelatedCategoryExpend = false;

        onShipFromSelectStatusChanged();
        onCategoryStatusChanged();
        onPropertyStatusChanged();
    }

    /**
     * 显示或者关闭
     */
    @OnClick({R.id.shipFromArrowView, R.id.relatedCategoryArrowView})
    public void onExpendOrCloseShipFromLayout(View view) {
        // Each arrow flips only its own flag and redraws only its own list. When a selection
        // exists, the flag has no visible effect.
        if (view.getId() == R.id.shipFromArrowView) {
            bShipFromExpend = !bShipFromExpend;
            onShipFromSelectStatusChanged();
        }

        if (view.getId() == R.id.relatedCategoryArrowView) {
            bRelatedCategoryExpend = !bRelatedCategoryExpend;
            onCategoryStatusChanged();
        }
    }

    @OnClick({R.id.productVideoTypeView, R.id.supplierProductTypeView, R.id.freeShippingTypeView})
    public void onProductMainPropertySelect(View view) {
        if (view.getId() == R.id.productVideoTypeView) {
            if (this.searchFilterRequest.getFilterType() == SearchFilterRequest.PRODUCT_PROPERTY_VIDEO) {
                this.searchFilterRequest.setFilterType(SearchFilterRequest.PRODUCT_PROPERTY_NONE);
            } else {
                this.searchFilterRequest.setFilterType(SearchFilterRequest.PRODUCT_PROPERTY_VIDEO);
            }
        }

        if (view.getId() == R.id.supplierProductTypeView) {
            if (this.searchFilterRequest.getFilterType() == SearchFilterRequest.PRODUCT_PROPERTY_SUPPLIER) {
                this.searchFilterRequest.setFilterType(SearchFilterRequest.PRODUCT_PROPERTY_NONE);
            } else {
                this.searchFilterRequest.setFilterType(SearchFilterRequest.PRODUCT_PROPERTY_SUPPLIER);
            }
        }

        if (view.getId() == R.id.freeShippingTypeView) {
            if (this.searchFilterRequest.getFilterSpecial() == SearchFilterRequest.PRODUCT_PROPERTY_FREE_SHIPPING) {
                this.searchFilterRequest.setFilterSpecial(SearchFilterRequest.PRODUCT_PROPERTY_NONE);
            } else {
                this.searchFilterRequest.setFilterSpecial(SearchFilterRequest.PRODUCT_PROPERTY_FREE_SHIPPING);
            }
        }

        onPropertyStatusChanged();

    }

    /**
     * When a type is active, the other type's chip is hidden and the active chip is drawn in
     * orange on pink. NONE shows both chips in the gray style. It also rewrites both price fields:
     * a negative price shows as empty, otherwise the double's string form, so 5 appears as "5.0".
     */
    private void onPropertyStatusChanged() {
        if (this.searchFilterRequest.getFilterType() == SearchFilterRequest.PRODUCT_PROPERTY_NONE) {
            this.productVideoTypeView.setVisibility(View.VISIBLE);
            this.supplierProductTypeView.setVisibility(View.VISIBLE);

            //设置背景色和文字色反色,黑色
            this.productVideoTypeView.setBackgroundResource(R.drawable.bg_rectangle_light_gray_corner_x4);
            this.productVideoTypeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_black2));
            this.supplierProductTypeView.setBackgroundResource(R.drawable.bg_rectangle_light_gray_corner_x4);
            this.supplierProductTypeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_black2));

        } else if (this.searchFilterRequest.getFilterType() == SearchFilterRequest.PRODUCT_PROPERTY_VIDEO) {
            this.productVideoTypeView.setVisibility(View.VISIBLE);
            this.supplierProductTypeView.setVisibility(View.GONE);

            this.productVideoTypeView.setBackgroundResource(R.drawable.bg_rectangle_pink_corner_x4);
            this.productVideoTypeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
        } else if (this.searchFilterRequest.getFilterType() == SearchFilterRequest.PRODUCT_PROPERTY_SUPPLIER) {
            this.productVideoTypeView.setVisibility(View.GONE);
            this.supplierProductTypeView.setVisibility(View.VISIBLE);
            this.supplierProductTypeView.setBackgroundResource(R.drawable.bg_rectangle_pink_corner_x4);
            this.supplierProductTypeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
        }

        if (this.searchFilterRequest.getFilterSpecial() == SearchFilterRequest.PRODUCT_PROPERTY_NONE) {
            this.freeShippingTypeView.setVisibility(View.VISIBLE);
            this.freeShippingTypeView.setBackgroundResource(R.drawable.bg_rectangle_light_gray_corner_x4);
            this.freeShippingTypeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_black2));
        } else if (this.searchFilterRequest.getFilterSpecial() == SearchFilterRequest.PRODUCT_PROPERTY_FREE_SHIPPING) {
            this.freeShippingTypeView.setVisibility(View.VISIBLE);

            this.freeShippingTypeView.setBackgroundResource(R.drawable.bg_rectangle_pink_corner_x4);
            this.freeShippingTypeView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
        }

        this.minPriceInputView.setText(this.searchFilterRequest.getMinPrice() >= 0 ? "" + this.searchFilterRequest.getMinPrice() : "");
        this.maxPriceInputView.setText(this.searchFilterRequest.getMaxPrice() >= 0 ? "" + this.searchFilterRequest.getMaxPrice() : "");
    }

    /**
     * Related categories take priority and all categories are the fallback, with the section title
     * matching the source. If both lists are null or empty, the section keeps its current
     * visibility, which starts as hidden.
     */
    private void onCategoryStatusChanged() {
        if (contentBean == null) return;
        List<CategoryResultRealmBean> selectCategoryList = new ArrayList<>();
        if (this.searchFilterRequest.getSelectCategory() != null) {
            selectCategoryList.add(this.searchFilterRequest.getSelectCategory());
        }

        if (contentBean.getRelatedCategoryList() != null && contentBean.getRelatedCategoryList().size() > 0) {
            //处理相关类目
            relatedCategoryFilterLayout.setVisibility(View.VISIBLE);
            categorySelectLabelView.setText(getString(R.string.product_label_related_categories));
            onNormalStatusChanged(selectCategoryList, contentBean.getRelatedCategoryList(), productSearchFilterRelatedCategoryAdapter, relatedCategoryArrowView, this.bRelatedCategoryExpend);
        } else if (contentBean.getAllCategoryList() != null && contentBean.getAllCategoryList().size() > 0) {
            //处理全部类目
            relatedCategoryFilterLayout.setVisibility(View.VISIBLE);
            onNormalStatusChanged(selectCategoryList, contentBean.getAllCategoryList(), productSearchFilterRelatedCategoryAdapter, relatedCategoryArrowView, this.bRelatedCategoryExpend);
            categorySelectLabelView.setText(getString(R.string.label_all_category));
        }
    }

    private void onShipFromSelectStatusChanged() {
        // Nothing to render when the warehouse section is hidden or no filter data has loaded.
        if (!bNeedWarehouse || contentBean == null) return;
        List<StoreListBean> shipFormList = new ArrayList<>();
        if (this.searchFilterRequest.getStoreListBean() != null) {
            shipFormList.add(this.searchFilterRequest.getStoreListBean());
        }

        // Passes this flag and arrow, so warehouse expansion is independent of category expansion.
        onNormalStatusChanged(shipFormList, contentBean.getStoreList(), productSearchFilterShipFromAdapter, shipFromArrowView, this.bShipFromExpend);
    }

    /**
     * Shared renderer for both grids. A non-empty selection list replaces the grid and hides the
     * arrow. Otherwise, fewer than four items are all shown with no arrow. Four or more show the
     * arrow: all items, arrow rotated 180, when expanded, or the first four, rotation 0, when
     * collapsed. For example, seven stores collapsed show four, and expanded show seven. allList
     * must be non-null whenever nothing is selected.
     */
    private void onNormalStatusChanged(List selectList, List allList, BaseQuickAdapter adapter, View arrowLabel, boolean bShowOtherShipFrom) {
        if (selectList != null && selectList.size() > 0) {
            adapter.setNewData(selectList);
            arrowLabel.setVisibility(View.INVISIBLE);
        } else {
            if (allList.size() < 4) {
                arrowLabel.setVisibility(View.INVISIBLE);
                adapter.setNewData(allList);
            } else {
                arrowLabel.setVisibility(View.VISIBLE);
                if (bShowOtherShipFrom) {
                    adapter.setNewData(allList);
                    arrowLabel.setRotation(180);
                } else {
                    adapter.setNewData(allList.subList(0, 4));
                    arrowLabel.setRotation(0);
                }
            }
        }
    }

    /**
     * 全部重置
     */
    @OnClick(R.id.resetSelectLabelView)
    public void onResetSelect() {
        this.searchFilterRequest.setFilterType(SearchFilterRequest.PRODUCT_PROPERTY_NONE);
        this.searchFilterRequest.setFilterSpecial(SearchFilterRequest.PRODUCT_PROPERTY_NONE);
        this.searchFilterRequest.setSelectCategory(null);
        this.searchFilterRequest.setStoreListBean(null);
        this.searchFilterRequest.setMaxPrice(-1);
        this.searchFilterRequest.setMinPrice(-1);
        onPropertyStatusChanged();
        onShipFromSelectStatusChanged();
        onCategoryStatusChanged();
    }

    /**
     * 确认
     */
    @OnClick(R.id.confirmLabelView)
    public void onConfirm() {
        //价格校验

        if (this.searchFilterRequest.getMaxPrice() < this.searchFilterRequest.getMinPrice() && this.searchFilterRequest.getMinPrice() != -1 && this.searchFilterRequest.getMaxPrice() != -1) {
            ToastHelper.warningWithicon("Wrong price");
            return;
        }
        this.finish();
        // The post is sticky, so a subscriber that registers after this activity finishes still
        // receives the request.
        EventBus.getDefault().postSticky(this.searchFilterRequest);
    }

    @OnClick(R.id.closePageView)
    public void onHideChildCategoryView() {
        this.childCategoryLayout.setVisibility(View.GONE);
    }
}
