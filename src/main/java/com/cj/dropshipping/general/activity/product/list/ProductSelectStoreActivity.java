/*
 * Shows the user's stores in a list and lets them pick one. Picking a store posts it as a sticky
 * SelectStoreEvent and closes the screen. On start, the store that is already selected is read
 * from the intent, and the list is built with an empty adapter. Then the presenter is asked for
 * the shops, and the result arrives through usefulShopifyList, which fills the adapter. MineAdapt
 * compares each row's ID with the store that was passed in, so only that row shows the check
 * image. reload runs the same request again.
 */
package com.cj.dropshipping.general.activity.product.list;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.SelectStoreEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean.ResultBean.ShoplistBean;
import com.cj.dropshipping.general.mvp.contract.product.list.ProductSelectStoreContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ProductSelectStoreAppPresenter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName : ProductSelectStoreActivity
 * @Description : 选择店铺
 */

public class ProductSelectStoreActivity extends BaseWithErrorViewActivity<ProductSelectStoreAppPresenter> implements ProductSelectStoreContract.View {

    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;
    @BindView(R.id.appendEmptyView)
    View appendEmptyView;

    private ProductSelectStoreActivity.MineAdapt mineAdapt;
    /**
     * Null when the intent carries no store; then no row shows the check image.
     */
    private ShoplistBean selectStore;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The extra must be a ShoplistBean or absent; any other Serializable under this key throws
        // ClassCastException here.
        selectStore = (ShoplistBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        initViews();
        // initViews runs first so mineAdapt already exists when usefulShopifyList delivers the
        // data.
        mPresenter.getAuthorizationMineShop();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_store));
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineAdapt = new ProductSelectStoreActivity.MineAdapt(new ArrayList<>());
        storeRecyclerView.setAdapter(mineAdapt);
        mineAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShoplistBean shoplistBean = mineAdapt.getItem(position);
                // Sticky, so a subscriber that registers after this screen finishes still receives
                // the chosen store.
                EventBus.getDefault().postSticky(new SelectStoreEvent(shoplistBean));
                finish();
            }
        });
    }

    @Override
    public void reload() {
        showNormal();
        mPresenter.getAuthorizationMineShop();
    }

    /**
     * 可用的Shopify店铺列表
     *
     * @param pojos 列表
     */
    @Override
    public void usefulShopifyList(List<ShoplistBean> pojos) {
        Logger.e(new Gson().toJson(pojos));
        // A null list is handed to the adapter as it is, and the null check below shows the empty
        // view.
        mineAdapt.setNewData(pojos);
        if (pojos == null || pojos.size() == 0) appendEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_select_store;
    }

    class MineAdapt extends BaseQuickAdapter<ShoplistBean, BaseViewHolder> {

        public MineAdapt(@Nullable List<ShoplistBean> data) {
            super(R.layout.recycler_item_product_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoplistBean item) {

            // Lazada stores show their marketplace URL, Shopee stores their theme id
            String shopNameEndText = "";
            // TYPE is lower-cased before the compare, so "Lazada" and "LAZADA" both match. The
            // suffix is used only when the value is non-null and its string is non-empty.
            if (!TextUtils.isEmpty(item.getTYPE()) &&TextUtils.equals(item.getTYPE().toLowerCase(), "lazada".toLowerCase()) && item.getMarketplaceUrl() != null &&!TextUtils.isEmpty(item.getMarketplaceUrl().toString())) {
                shopNameEndText = item.getMarketplaceUrl().toString();
            }
                    // Checked after the Lazada case, so a Shopee type with a non-empty theme id
                    // sets the suffix. For example, NAME "Shop1", TYPE "Shopee", theme id 12 gives
                    // "Shop1-Shopee-12".
                    if (!TextUtils.isEmpty(item.getTYPE()) && TextUtils.equals(item.getTYPE().toLowerCase(), "shopee".toLowerCase()) && item.getThemeId() != null && !TextUtils.isEmpty(item.getThemeId().toString())) {
                        shopNameEndText = item.getThemeId().toString();
                    }

            // Without a suffix the label is just NAME-TYPE, for example "Shop1-Lazada". A null
            // NAME or TYPE is concatenated as the text "null".
            String shopLabel = item.getNAME() + "-" + item.getTYPE();
            if (!TextUtils.isEmpty(shopNameEndText)) {
                shopLabel = shopLabel + "-" +shopNameEndText;
            }

            helper.setText(R.id.nameView, shopLabel);

            // setGone(id, true) makes the image visible and false hides it (GONE).
            // TextUtils.equals also counts two null IDs as equal.
            if (selectStore != null) {
                if (TextUtils.equals(item.getID(), selectStore.getID())) {
                    helper.setGone(R.id.selectStoreImageView, true);
                } else {
                    helper.setGone(R.id.selectStoreImageView, false);
                }
            } else {
                helper.setGone(R.id.selectStoreImageView, false);
            }
        }
    }
}
