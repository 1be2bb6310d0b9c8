/*
 * Lists the collections of one Shopify shop and returns the chosen collection to the screen that
 * opened it. The shop name arrives as an intent extra, the presenter loads the collections by that
 * name, and showCategoryListView fills the adapter. Only rows whose type equals "0" can be picked;
 * they render white, while all others render gray. A picked row, or a collection created in
 * AddNewCollectionActivity and received as a sticky event, is posted as a sticky EventBus event,
 * and the activity then finishes.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductShopifySelectCollectionContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductShopifySelectCollectionAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductSelectShopifyCollectionActivity extends BaseWithErrorViewActivity<ProductShopifySelectCollectionAppPresenter> implements ProductShopifySelectCollectionContract.View {


    @BindView(R.id.rightImageView)
    ImageView rightImageView;
    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_select_shopify_collection;
    }

    @BindView(R.id.appendEmptyView)
    View appendEmptyView;

    /**
     * The shop name is passed to the presenter and to AddNewCollectionActivity. An empty value
     * closes the screen before any setup.
     */
    private String shopName;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        shopName = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(shopName)) {
            finish();
            return;
        }
        initViews();
        reload();
        // Registering after reload means a sticky AddNewShopifyCollectionEvent is delivered only
        // once the views exist.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        setNormalTitle(getString(R.string.label_collections));
        // Unlike the category screen, this screen always shows the add button.
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.mipmap.ic_add_white);
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineAdapt = new MineAdapt(new ArrayList<>());
        storeRecyclerView.setAdapter(mineAdapt);
        mineAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a tap from indexing past the current data list.
                if (position >= 0 && position < mineAdapt.getData().size()) {
                    // Taps on rows of any other type are ignored, which matches the gray
                    // background the adapter gives those rows.
                    if (mineAdapt != null && TextUtils.equals(mineAdapt.getItem(position).getType(), "0")) {
                        // Posting the event as sticky lets the opener receive the collection after
                        // this activity has finished.
                        EventBus.getDefault().postSticky(adapter.getData().get(position));
                        finish();
                    }
                }
            }
        });
    }


    @Override
    @OnClick(R.id.rightImageView)
    protected void onRightIconClicked() {
        AddNewCollectionActivity.startActivityInstance(ProductSelectShopifyCollectionActivity.this, shopName);
    }

    @Override
    public void reload() {
        showNormal();
        mPresenter.getMineShopifyStoreCategory(shopName);
    }

    MineAdapt mineAdapt;

    @Override
    public void showCategoryListView(List<ShopifyCollectionPojo.ResultBean> dataList) {
        mineAdapt.setNewData(dataList);
        // The empty view is shown only for a null or empty list and is never hidden again here.
        if (dataList == null || dataList.size() == 0) {
            appendEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(AddNewCollectionActivity.AddNewShopifyCollectionEvent event) {
        // The sticky event is removed so that it is handled only once.
        EventBus.getDefault().removeStickyEvent(event);
        // A null collection leaves this screen open. Otherwise the new collection is forwarded
        // just as a tapped row would be.
        if (event.getCollection() != null) {
            ShopifyCollectionPojo.ResultBean collection = event.getCollection();
            EventBus.getDefault().postSticky(collection);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * initEventAndData reads the shop name back from START_ACTIVITY_INTENT.
     */
    public static void startActivityInstance(Activity activity, String shopName) {
        activity.startActivity(new Intent(activity, ProductSelectShopifyCollectionActivity.class)
                .putExtra(START_ACTIVITY_INTENT, shopName));
    }

    class MineAdapt extends BaseQuickAdapter<ShopifyCollectionPojo.ResultBean, BaseViewHolder> {

        public MineAdapt(@Nullable List<ShopifyCollectionPojo.ResultBean> data) {
            super(R.layout.recycler_item_product_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopifyCollectionPojo.ResultBean item) {
            holder.setText(R.id.nameView, item.getTitle());

            // Both branches set a color, so a recycled row never keeps the background of the other
            // type.
            if (TextUtils.equals(item.getType(), "0")) {
                holder.setBackgroundColor(R.id.itemBaseLayout, ContextCompat.getColor(mContext,R.color.color_white));
            }else{
                holder.setBackgroundColor(R.id.itemBaseLayout, ContextCompat.getColor(mContext,R.color.text_label_gray7));
            }
        }
    }
}
