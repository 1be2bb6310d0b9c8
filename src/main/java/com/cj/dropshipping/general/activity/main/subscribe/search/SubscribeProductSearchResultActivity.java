/*
 * Shows product search results for a query in a two-column grid, paged through
 * BaseRefreshActivity's refresh and load-more hooks. The query and an optional push id arrive as
 * intent extras. The push id is handed to the presenter, and each page request passes an empty
 * string plus the query. A null or empty query closes the screen at once. Tapping a product opens
 * its detail page. Back returns result 4097 so the search screen closes too, while tapping the
 * query text closes only this screen and returns to the search input.
 */
package com.cj.dropshipping.general.activity.main.subscribe.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.product.SubscribeProductSortAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeProductSearchResultContract;
import com.cj.dropshipping.general.mvp.presenter.main.subscribe.SubscribeProductSearchResultAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.MineLogUtils;

/**
 * 类名：SubscribeProductSearchResultActivity
 */
public class SubscribeProductSearchResultActivity extends BaseRefreshActivity<SubscribeProductSearchResultAppPresenter> implements SubscribeProductSearchResultContract.View {

    public static final String START_ACTIVITY_INTENT_PUSH_ID = "START_ACTIVITY_INTENT_PUSH_ID";

    private String searchContent;

    private int statusPosition = 0;
    @BindView(R.id.searchInputView)
    TextView searchInputView;

    private SubscribeProductSortAdapter subscribeProductAdapter;

    private String pushId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_product_search_result;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // May be null when the caller supplied no push id.
        pushId = getIntent().getStringExtra(START_ACTIVITY_INTENT_PUSH_ID);

        MineLogUtils.e("xxx", pushId);
        // The presenter keeps the push id so later refresh and load-more requests can use it.
        mPresenter.setPushId(pushId);
        // Span count 2 lays the results out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(SubscribeProductSearchResultActivity.this, 2));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        fixStatusBarHeight();
        searchContent = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // A missing query ends the screen, and the return skips view setup and the first refresh.
        if (TextUtils.isEmpty(searchContent)) {
            finish();
            return;
        }
        initViews();
        // Starts the first page load only after the query is known.
        autoEnforceRefresh();

    }

    private void initViews() {
        searchInputView.setText(searchContent);
        // subscribeProductAdapter is assigned in getAdapt, which must have run before this point
        // or the call would hit null.
        subscribeProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data list, and the same item both
                // supplies the product id and seeds the history bean.
                ProductDetailActivity.startInstanceActivity(SubscribeProductSearchResultActivity.this,
                        subscribeProductAdapter.getData().get(position).getProductid(),
                        new ViewProductHistoryBean(subscribeProductAdapter.getData().get(position)));
            }
        });
    }

    @OnClick({R.id.backView})
    public void onBack() {
        // tells the search screen to close too
        setResult(4097);
        finish();
    }

    @OnClick({R.id.searchInputView})
    public void onReSearch() {
        // No result is set, so the caller does not get 4097 and the search screen stays open for a
        // new query.
        finish();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Each call creates a fresh empty adapter, and the field always points at the latest one.
        subscribeProductAdapter = new SubscribeProductSortAdapter(new ArrayList<>());

        return subscribeProductAdapter;
    }

    @Override
    public void getReFreshData() {
        // The first argument is always empty here. Only the query varies between requests.
        mPresenter.getReFreshData("",searchContent);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData("",searchContent);
    }

    @Override
    protected boolean bOpenSingleRefresh() {
        return false;
    }
}
