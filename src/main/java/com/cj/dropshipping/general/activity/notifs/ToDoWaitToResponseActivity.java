package com.cj.dropshipping.general.activity.notifs;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ToDoWaitToResponseAdapter;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoWaitToResponseContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.ToDoWaitToResponseAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class ToDoWaitToResponseActivity extends BaseRefreshActivity<ToDoWaitToResponseAppPresenter> implements ToDoWaitToResponseContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_do_wait_to_response;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        initViews();

        autoRefresh();
    }

    /**
     * The field is reused by onItemClick, so its type must match what getAdapt builds.
     */
    ToDoWaitToResponseAdapter adapter;
    @Override
    public BaseQuickAdapter getAdapt() {
        // It is created lazily and only once, with an empty list, so the list the base class binds
        // and the one read on click are the same instance.
        if(adapter==null) adapter=new ToDoWaitToResponseAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is read from the adapter field, not the parameter, so it comes back typed as a
        // section item.
        ToDoWaitToResponseAdapter.SE responseSectionItem= this.adapter.getItem(position);
        // Items without a listBean do nothing when tapped; the others open
        // OrderASServiceViewActivity with that order id.
        if(responseSectionItem.listBean!=null)
        OrderASServiceViewActivity.startInstance(this,responseSectionItem.listBean.getOrderId());
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.todo_waiting_your_response));
    }
}
