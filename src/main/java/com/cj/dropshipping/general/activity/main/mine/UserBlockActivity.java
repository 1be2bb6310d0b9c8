/*
 * Shows a paged list of users the current user has blocked, split into tabs. On tab 0 a row click
 * toggles block and unblock through the presenter, and on any other tab it sends the row to the
 * forum block update. The selected tab index, typePosition, is shared state: the intent extra
 * seeds it, tab changes overwrite it, and refresh, load-more and the row click handler each read
 * it when they run. A tab change empties the adapter and forces a refresh. The presenter reports
 * block results back through showBlockSucceed and showUnblockSucceed.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.UserBlockAdapter;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.mine.UserBlockContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.UserBlockAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.ToastHelper;

public class UserBlockActivity extends BaseRefreshActivity<UserBlockAppPresenter> implements UserBlockContract.View {

    @BindView(R.id.emptyImageView)
    ImageView iv_nodata;
    @BindView(R.id.emptyLabelView)
    TextView emptyTxt;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    UserBlockAdapter userBlockAdapter;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_user_block;
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // The adapter is created once and reused. The click handler reads typePosition when a row
        // is clicked, not when the adapter is built, so a row acts for whichever tab is shown at
        // that moment.
        if (userBlockAdapter == null) {
            userBlockAdapter = new UserBlockAdapter(new ArrayList<>());
            userBlockAdapter.setOnBlockClick(bean -> {
                // Tab 0 flips the row's state: a blocked row is unblocked and any other row is
                // blocked. Other tabs pass the row to a single forum update call whatever
                // bean.blocked holds.
                if (typePosition == 0) {
                    if (bean.blocked) {
                        mPresenter.unblock(bean);
                    } else {
                        mPresenter.block(bean);
                    }
                } else {
                    mPresenter.updateForumBlockUser(bean);
                }
            });
        }
        return userBlockAdapter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // This runs after super.initEventAndData, so the tab index is set before initView selects
        // a tab. With no extra it stays 0; startActivityInstanceForForum passes 1.
        typePosition = getIntent().getIntExtra(START_ACTIVITY_INTENT, 0);
        initView();
    }

    private void initView() {
        setNormalTitle(getString(R.string.title_blocking));

        iv_nodata.setImageResource(R.mipmap.bg_user_block_nodata);
        emptyTxt.setText(getString(R.string.label_no_content_yet));

        initTabView();

    }

    private void initTabView() {
        // When the forum blacklist is off, the tab bar is hidden, but the tabs are still built
        // below. A typePosition from the intent can therefore still select a non-zero tab.
        if (APPController.getInstance().showForumBlackListFunction()) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        TabViewHelper.getInstance(tabLayout).
                setOnTabSelectChangeListener(position -> {
                    typePosition = position;
                    // The old rows are cleared before the refresh, so entries from the previous
                    // tab are neither shown nor clicked under the new tab's rules.
                    userBlockAdapter.getData().clear();
                    autoEnforceRefresh();
                }).setTabString(LocalDataUtils.getUserBlockArrayArray()).build();
        // Bounds check: an extra such as 5 with two tabs leaves the default tab selected instead
        // of calling select on a null tab.
        if (typePosition >= 0 && typePosition < tabLayout.getTabCount()) {
            tabLayout.getTabAt(typePosition).select();
        }
    }

    private int typePosition = 0;

    @Override
    protected void getReFreshData() {
        // Refresh and load-more both hand the current tab index to the presenter, so each fetch is
        // for the tab on screen.
        mPresenter.getReFreshData(typePosition);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(typePosition);
    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, UserBlockActivity.class));
    }

    public static void startActivityInstanceForForum(Activity activity) {
        activity.startActivity(new Intent(activity, UserBlockActivity.class).putExtra(START_ACTIVITY_INTENT, 1));
    }

    @Override
    public void showBlockSucceed() {
        // Redraws every row so that a state the presenter changed on the clicked row becomes
        // visible, then confirms with a toast.
        adapter.notifyDataSetChanged();
        ToastHelper.normal(getString(R.string.label_blocked));
    }

    @Override
    public void showUnblockSucceed() {
        adapter.notifyDataSetChanged();
        ToastHelper.normal(getString(R.string.label_unblocked));
    }
}
