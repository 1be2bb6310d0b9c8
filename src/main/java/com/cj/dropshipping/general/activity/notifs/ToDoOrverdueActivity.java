package com.cj.dropshipping.general.activity.notifs;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ToDoOverdueAdapter;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoOverdueContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.ToDoOverdueAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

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
        // The translucent flag is cleared so the system does not add its own tinted overlay on top
        // of the transparent color set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar
            // while keeping its insets steady.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A transparent color lets the layout show through the status bar.
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The wait-to-response layout resource is used here, so both screens share one view
        // hierarchy.
        return R.layout.activity_to_do_wait_to_response;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        this.initViews();
        // Starts the first load as soon as the title is set.
        this.autoRefresh();
    }

    public BaseQuickAdapter getAdapt() {
        // Created only on the first call; later calls return the same adapter, so the items
        // already loaded are kept.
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
