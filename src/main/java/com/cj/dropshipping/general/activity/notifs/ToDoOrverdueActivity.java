package com.cj.dropshipping.general.activity.notifs;

import android.os.Build;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ToDoOverdueAdapter;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoOverdueContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.ToDoOverdueAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

/**
 * List of overdue orders, loaded page by page through the presenter.
 */
public class ToDoOrverdueActivity extends BaseRefreshActivity<ToDoOverdueAppPresenter> implements ToDoOverdueContract.View {
    ToDoOverdueAdapter adapter;

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Make the status bar transparent and draw the layout behind it
        Window window = this.getWindow();
        // Each step is gated by API level so only calls present on the running version are made.
        if (Build.VERSION.SDK_INT >= 19) {
            window.clearFlags(67108864);
        }

        if (Build.VERSION.SDK_INT >= 16) {
            window.getDecorView().setSystemUiVisibility(1280);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(-2147483648);
            // A color of 0 is fully transparent, so the layout shows through the status bar.
            window.setStatusBarColor(0);
        }

        // This screen uses the activity_to_do_wait_to_response layout.
        return R.layout.activity_to_do_wait_to_response;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        this.initViews();
        this.autoRefresh();
    }

    public BaseQuickAdapter getAdapt() {
        // The adapter is created once and returned on every later call, so the base class always
        // sees the same instance.
        if (this.adapter == null) {
            this.adapter = new ToDoOverdueAdapter(new ArrayList());
        }

        return this.adapter;
    }

    protected void getReFreshData() {
        this.mPresenter.getReFreshData();
    }

    public void getLoadMoreData() {
        this.mPresenter.getLoadMoreData();
    }

    private void initViews() {
        this.setNormalTitle(this.getString(R.string.todo_overdue_orders));
    }
}
