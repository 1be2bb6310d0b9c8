/*
 * Shows sourcing records that match the text passed in by the search screen, filtered by a status
 * tab, in a refreshable list. A tab change stores the tab index in statusPosition and forces a
 * refresh; refresh and load-more both send the search text and that index to the presenter.
 * Deleting an item goes through a confirmation dialog and the presenter, which reports back
 * through showDeleteSucceedView to remove the row. The two ways out differ: back sets result 4097
 * so the search screen closes too, while tapping the search text closes only this screen.
 */
package com.cj.dropshipping.general.activity.main.sourcing.search;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SourcingAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingDetailActivity;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.search.SourcingSearchResultContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.search.SourcingSearchResultAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.dataCore.pojo.language.LanguageCodePojo;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

public class SourcingSearchResultActivity extends BaseRefreshActivity<SourcingSearchResultAppPresenter> implements SourcingSearchResultContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.searchInputView)
    TextView searchInputView;

    NormalRemindDialog deleteDialog;
    private String searchContent;
    private SourcingAdapt mAdapter;
    /**
     * Tab index passed to the presenter as the status filter: 0 all, 1 in progress, 2 succeeded, 3
     * failed.
     */
    private int statusPosition = 0;// 0-全部；1-采集中；2-采集成功；3-采集失败；

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_search_result;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        fixStatusBarHeight();
        searchContent = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Without search text there is nothing to query, so the screen closes before any views are
        // set up or a refresh starts.
        if (TextUtils.isEmpty(searchContent)) {
            finish();
            return;
        }
        initViews();
        autoEnforceRefresh();
    }

    private void initViews() {
        searchInputView.setText(searchContent);
        initTabView();
    }

    @OnClick(R.id.backView)
    public void onBack() {
        // SourcingSearchActivity finishes when it receives this result code, so back leaves both
        // screens.
        setResult(4097);
        finish();
    }

    private void initTabView() {

        LanguageCodePojo[] moreLanguagePojos = {
                LanguageCodeConstants.array_all_status,
                LanguageCodeConstants.array_on_sourcing,
                LanguageCodeConstants.array_sourcing_success,
                LanguageCodeConstants.array_sourcing_fail
        };

        // Labels are built from the local status array and the four language codes, listed in the
        // same order as the statusPosition indices.
        String[] tabCategoryArray = mMLHelper.getMultiStringLabelArraySalely(LocalDataUtils.getSourcingStatusArray(), moreLanguagePojos);

        TabViewHelper.getInstance(tabLayout)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // The selected tab index becomes the filter, and the forced refresh
                        // reloads the list with it.
                        statusPosition = position;
                        autoEnforceRefresh();
                    }
                })
                .setTabString(tabCategoryArray)
                .build();
    }

    @OnClick(R.id.searchInputView)
    public void onReSearch() {
        // Finishes without setting a result, so the search screen stays open for the user to edit
        // the query.
        finish();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // A new adapter is created on each call and stored in mAdapter, which the delete path and
        // showDeleteSucceedView use.
        mAdapter = new SourcingAdapt(new ArrayList()) {
            @Override
            protected void onDeleteViewClicked(int position) {
                // Ignores a position past the end of the current data, such as a click reported
                // after the list shrank.
                if (mAdapter != null && position < mAdapter.getData().size()) {
                    deleteSourcing(position);
                }
            }

            @Override
            protected void onContentLayoutClicked(int position, SourcingAdapt adapter) {
                SourcingDataBean.ResultBean.ListBean bean = adapter.getData().get(position);
                startActivity(new Intent(SourcingSearchResultActivity.this, SourcingDetailActivity.class).putExtra(SourcingDetailActivity.START_ACTIVITY_INTENT, bean));
            }
        };
        return mAdapter;
    }

    private void deleteSourcing(int position) {
        if (mAdapter != null && position < mAdapter.getData().size()) {
            // The position goes in a field because the dialog and its listener are built only
            // once; the listener reads selectDeletePosition when confirmed, so later deletions use
            // the row currently chosen rather than the first one.
            selectDeletePosition = position;
            if (deleteDialog == null) {
                deleteDialog = new NormalRemindDialog(this).setClickListener(() -> {
                    mPresenter.deleteSourcing(selectDeletePosition, mAdapter.getItem(selectDeletePosition).getID(), mAdapter.getItem(selectDeletePosition).getSourcetype());
                });
                deleteDialog.initDialog(getString(R.string.suggest_delete_confirm));
            }
            deleteDialog.show();
        }
    }

    private int selectDeletePosition = 0;

    @Override
    public void showDeleteSucceedView(boolean isSucceed, int position) {
        if (isSucceed) {
            // Removes the row only on success; the list is left as is on failure.
            mAdapter.remove(position);
        }
        // Runs whether or not the delete succeeded, so the loading indicator is cleared in both
        // cases.
        hideLoading();
    }



    @Override
    public void getReFreshData() {
        // Sends the search text and the current status tab; load-more below sends the same
        // arguments.
        mPresenter.getReFreshData(searchContent, 0, statusPosition);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(searchContent, 0, statusPosition);
    }

    @Override
    protected boolean bOpenSingleRefresh() {
        return false;
    }

}
