/*
 * Demo list screen that fills a refreshable list with four placeholder strings and hands
 * pull-to-refresh and load-more requests to its presenter. Two buttons, wired by the generated
 * view binding, open the login screen with a bottom-entering transition and open the country
 * search screen. Item taps reach the base click handling unless bItemClicked is set.
 */
package com.cj.dropshipping.general.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.DemoListAdapter;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.DemoAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.fragment.BaseRefreshFragment;

public class DemoFragment extends BaseRefreshFragment<DemoAppPresenter> implements DemoContract.View {

    private DemoListAdapter mAdapter;
    private List<String> homeListBeanList = new ArrayList<>();
    private boolean bItemClicked;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Triggers the first refresh as soon as the base setup has finished.
        startRefresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // While bItemClicked is true, taps are swallowed and the base handler never sees them.
        if (bItemClicked)
            return;
        super.onItemClick(adapter, view, position);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Each call appends four more entries to the same list, so the adapter starts with exactly
        // four items only when getAdapt runs once.
        homeListBeanList.add("xxxxxxxxxxxxxx");
        homeListBeanList.add("xxxxxxxxxxxxxx");
        homeListBeanList.add("xxxxxxxxxxxxxx");
        homeListBeanList.add("xxxxxxxxxxxxxx");
        mAdapter = new DemoListAdapter(homeListBeanList);
        return mAdapter;
    }

    @OnClick(R.id.goLoginView)
    public void goLogin() {
        // Requests a bottom-entering animation and no exit animation for the transition.
        getActivity().overridePendingTransition(R.anim.anim_enter_from_bottom, 0);
        UserDataManager.instance().startLoginActivity(getActivity());
    }

    @OnClick(R.id.testView)
    public void onTest() {
        getActivity().startActivity(new Intent(getActivity(), CountrySearchActivity.class));
    }

    @Override
    public void getReFreshData() {
        // Both paging callbacks only delegate; the presenter decides what data comes back.
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }
}
