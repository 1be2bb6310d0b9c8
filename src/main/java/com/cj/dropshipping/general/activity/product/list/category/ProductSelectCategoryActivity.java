/*
 * Shows the categories of one Woo or Shopify store and hands the user's choice back to the screen
 * that opened it. initEventAndData reads the store id and shop type from the intent and builds the
 * list. It then asks the presenter for categories, which come back through showCategoryListView. A
 * tapped item, or a category just created in AddNewCategoryActivity and received as a sticky
 * event, is posted as a sticky EventBus event, and the activity then finishes. The EventBus
 * registration made at setup is released in onDestroy.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductSelectCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductSelectCategoryAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Woo 选择 分类 / Shopify 选择 分类
 */
public class ProductSelectCategoryActivity extends BaseWithErrorViewActivity<ProductSelectCategoryAppPresenter> implements ProductSelectCategoryContract.View {

    @BindView(R.id.rightImageView)
    ImageView rightImageView;

    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;

    @BindView(R.id.appendEmptyView)
    View appendEmptyView;

    /**
     * storeId is required. shopType is compared in lower case against "woocommerce" and "shopify".
     */
    private String storeId, shopType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_select_store;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        storeId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        shopType = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);
        // Defaulting to "shopify" also keeps the toLowerCase calls in bWooShop and bShopifyShop
        // from running on null.
        if (TextUtils.isEmpty(shopType)) {
            shopType = "shopify";
        }
        // With no store id nothing can be loaded, so the screen closes before views, the request
        // or EventBus are set up.
        if (TextUtils.isEmpty(storeId)) {
            finish();
            return;
        }
        initViews();
        reload();
        // Sticky events are delivered on registration, so an AddNewCategoryEvent posted earlier
        // reaches Event right here, after the views exist.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_category));

        // The add button appears only for the two known shop types. Any other type string still
        // loads through the Shopify branch of reload, but it gets no add button.
        if (bWooShop() || bShopifyShop()) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(R.mipmap.ic_add_white);
        }
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineAdapt = new MineAdapt(new ArrayList<>());
        storeRecyclerView.setAdapter(mineAdapt);
        mineAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen bean is posted as a sticky event, so a subscriber still receives it
                // after this activity has finished.
                EventBus.getDefault().postSticky(adapter.getData().get(position));
                finish();
            }
        });
    }


    @Override
    @OnClick(R.id.rightImageView)
    protected void onRightIconClicked() {
        AddNewCategoryActivity.startActivityInstance(ProductSelectCategoryActivity.this);
    }

    @Override
    public void reload() {
        showNormal();
        // Only "woocommerce" picks the Woo request; every other type, including unknown ones, uses
        // the Shopify request.
        if (bWooShop()) {
            mPresenter.getMineWooStoreCategory(storeId);
        } else {
            mPresenter.getMineShopifyStoreCategory(storeId);
        }
    }

    MineAdapt mineAdapt;

    @Override
    public void showCategoryListView(List<MineShopCategoryBean.ResultBean> dataList) {
        mineAdapt.setNewData(dataList);
        // The empty view is shown only here, for a null or empty list.
        if (dataList == null || dataList.size() == 0) {
            appendEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(AddNewCategoryActivity.AddNewCategoryEvent event) {
        // Removing the sticky event first keeps it from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // A created name is wrapped in a new bean. For Shopify the name also fills product_type,
        // the field the adapter displays for non-Woo shops. For example, "Shoes" yields a bean
        // whose name and product_type are both "Shoes".
        if (event.getCategoryName() != null && (bWooShop() || bShopifyShop())) {
            MineShopCategoryBean.ResultBean bean = new MineShopCategoryBean.ResultBean();
            bean.setName(event.getCategoryName());
            if (bShopifyShop()) {
                bean.setProduct_type(event.getCategoryName());
            }
            EventBus.getDefault().postSticky(bean);
            finish();
        }
    }

    private boolean bWooShop() {
        return TextUtils.equals(shopType.toLowerCase(), "woocommerce");
    }

    private boolean bShopifyShop() {
        return TextUtils.equals(shopType.toLowerCase(), "shopify");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts storeId and shopType under the two extra keys that initEventAndData reads back.
     */
    public static void startActivityInstance(Activity activity, String storeId, String shopType) {
        activity.startActivity(new Intent(activity, ProductSelectCategoryActivity.class)
                .putExtra(START_ACTIVITY_INTENT, storeId)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, shopType));
    }


    class MineAdapt extends BaseQuickAdapter<MineShopCategoryBean.ResultBean, BaseViewHolder> {

        public MineAdapt(@Nullable List<MineShopCategoryBean.ResultBean> data) {
            super(R.layout.recycler_item_product_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MineShopCategoryBean.ResultBean item) {
            // Woo rows show the plain name. Other rows show product_type parsed as HTML, or empty
            // text so that a recycled row does not keep an old label.
            if (bWooShop()) {
                holder.setText(R.id.nameView, item.getName());
            } else {
                if (!TextUtils.isEmpty(item.getProduct_type())) {
                    holder.setText(R.id.nameView, Html.fromHtml(item.getProduct_type()));
                } else {
                    holder.setText(R.id.nameView, "");
                }
            }
        }
    }
}
