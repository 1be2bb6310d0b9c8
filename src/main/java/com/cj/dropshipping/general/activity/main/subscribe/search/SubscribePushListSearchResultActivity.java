/*
 * Shows push-list search results for a query in a single-column list, paged through
 * BaseRefreshActivity's refresh and load-more hooks. Each hook passes only the query to the
 * presenter. A null or empty query closes the screen immediately. Tapping a row opens
 * SubscribeSortActivity with that row's push id. Back returns result 4097 so the search screen
 * closes too, and tapping the query text closes only this screen.
 */
package com.cj.dropshipping.general.activity.main.subscribe.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SubscribePushListAdapter;
import com.cj.dropshipping.general.activity.main.subscribe.SubscribeSortActivity;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribePushListSearchResultContract;
import com.cj.dropshipping.general.mvp.presenter.main.subscribe.SubscribPushListSearchResultAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

/**
 * 类名：SubscribePushListSearchResultActivity
 */
public class SubscribePushListSearchResultActivity extends BaseRefreshActivity<SubscribPushListSearchResultAppPresenter> implements SubscribePushListSearchResultContract.View {

    private String searchContent;

    private int statusPosition = 0;
    @BindView(R.id.searchInputView)
    TextView searchInputView;

    private SubscribePushListAdapter subscribePushListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_product_search_result;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Span count 1 makes the grid a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(SubscribePushListSearchResultActivity.this, 1));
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
        autoEnforceRefresh();

    }

    private void initViews() {
        searchInputView.setText(searchContent);
        // subscribePushListAdapter comes from getAdapt, which must have run before this or the
        // call would hit null.
        subscribePushListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's push id becomes the extra for the sort screen, which opens
                // without waiting for a result.
                startActivity(new Intent(SubscribePushListSearchResultActivity.this
                        , SubscribeSortActivity.class).putExtra(SubscribeSortActivity.START_ACTIVITY_INTENT, subscribePushListAdapter.getData().get(position).getPush_id()));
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
        // Without setResult the caller does not see 4097, so the search screen stays open.
        finish();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // A new empty adapter is created on each call, and the field tracks the most recent one.
        subscribePushListAdapter = new SubscribePushListAdapter(new ArrayList<>());

        return subscribePushListAdapter;
    }

    @Override
    public void getReFreshData() {
        mPresenter.getReFreshData(searchContent);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(searchContent);
    }

    @Override
    protected boolean bOpenSingleRefresh() {
        return false;
    }
}
