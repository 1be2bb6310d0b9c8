/*
 * Shows the products of a single category in a two-column refreshable grid. A static starter
 * copies the category id and its two name fields into the intent. initEventAndData checks the id,
 * sets the title, hands the id to the presenter and starts a refresh. The refresh base class then
 * calls getReFreshData and getLoadMoreData, which only forward to the presenter, and fills the
 * adapter returned by getAdapt. A tapped card opens one of two detail screens, each given the
 * product id and a history bean built from that card.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.dataCore.adapter.product.ShoppingProductAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryChildX;
import com.cj.dropshipping.dataCore.bean.realm.CategoryChildrenBean;
import com.cj.dropshipping.general.mvp.contract.product.ProductCategorySelectContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductCategorySelectAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

/**
 * Products of one category, opened from NewProductCategoryActivity with a second-level
 * (CategoryChildX) or third-level (CategoryChildrenBean) category. Sourcing products open the
 * sourcing detail, the others the product detail.
 */
public class ProductCategorySelectActivity extends BaseRefreshActivity<ProductCategorySelectAppPresenter>
        implements ProductCategorySelectContract.View {

    /**
     * These intent keys are shared by the private starter and initEventAndData; the two name
     * extras are read without a check and may be null.
     */
    private static final String START_INTENT_CATEGORY_ID = "START_INTENT_CATEGORY_ID";
    private static final String START_INTENT_CATEGORY_NAME_EN = "START_INTENT_CATEGORY_NAME_EN";
    private static final String START_INTENT_CATEGORY_NAME_VAL = "START_INTENT_CATEGORY_NAME_VAL";

    private ShoppingProductAdapter productAdapter;

    @Override
    protected void initEventAndData() {
        // Without a category id there is nothing to list, so the screen closes before any setup.
        String categoryId = getIntent().getStringExtra(START_INTENT_CATEGORY_ID);
        if (TextUtils.isEmpty(categoryId)) {
            finish();
            return;
        }
        super.initEventAndData();
        setNormalTitle(mMLHelper.getMultiStringLabelFromServiceSafyly(
                getIntent().getStringExtra(START_INTENT_CATEGORY_NAME_EN),
                getIntent().getStringExtra(START_INTENT_CATEGORY_NAME_VAL)));
        // The presenter gets the id before autoRefresh, because the refresh it triggers reaches
        // the presenter through getReFreshData.
        mPresenter.setCategoryId(categoryId);
        autoRefresh();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Two product cards per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void getReFreshData() {
        // Refresh and load-more differ only in which presenter method they call; both pass an
        // empty string.
        mPresenter.getReFreshData("");
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData("");
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // The adapter is created on the first call and then reused, so onItemClick reads rows from
        // the same adapter the list displays.
        if (productAdapter == null) {
            productAdapter = new ShoppingProductAdapter(new ArrayList<>());
        }
        return productAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        NormalCJProductInfoPojo item = productAdapter.getItem(position);
        // BaseQuickAdapter.getItem gives null for a position outside its data, so such a click is
        // ignored.
        if (item == null) {
            return;
        }
        if (item.isbSourcingProduct()) {
            SourcingProductDetailActivity.startActivityInstance(this, item.getId(), new ViewProductHistoryBean(item), false);
        } else {
            ProductDetailActivity.startInstanceActivity(this, item.getId(), new ViewProductHistoryBean(item));
        }
    }

    public static void startActivityInsance(Activity activity, CategoryChildX category) {
        if (category == null) {
            return;
        }
        // Both public overloads funnel into the private starter. A null category opens nothing,
        // while a category with an empty id still starts the screen, which then closes itself.
        startActivityInsance(activity, category.getId(), category.getNameEn(), category.getNameVal());
    }

    public static void startActivityInsance(Activity activity, CategoryChildrenBean category) {
        if (category == null) {
            return;
        }
        startActivityInsance(activity, category.getId(), category.getNameEn(), category.getNameVal());
    }

    private static void startActivityInsance(Activity activity, String categoryId, String nameEn, String nameVal) {
        activity.startActivity(new Intent(activity, ProductCategorySelectActivity.class)
                .putExtra(START_INTENT_CATEGORY_ID, categoryId)
                .putExtra(START_INTENT_CATEGORY_NAME_EN, nameEn)
                .putExtra(START_INTENT_CATEGORY_NAME_VAL, nameVal));
    }
}
