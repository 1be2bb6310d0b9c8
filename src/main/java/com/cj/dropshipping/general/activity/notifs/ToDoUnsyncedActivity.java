package com.cj.dropshipping.general.activity.notifs;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ToDoUnsyncedAdapter;
import com.cj.dropshipping.general.mvp.contract.notifs.ToDoUnsyncedContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.ToDoUnsyncedAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;

public class ToDoUnsyncedActivity extends BaseRefreshActivity<ToDoUnsyncedAppPresenter> implements ToDoUnsyncedContract.View {

    @Override
    protected int getLayoutId() {

        // The window flags are set as a side effect of the layout lookup, and each call is guarded
        // by the API level that first has it.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status flag would override the transparent colour set below, so it is
            // cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Content is laid out under the status bar, and the stable flag keeps insets from
            // shifting when bars change.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android only applies setStatusBarColor when the window draws the system bar
            // backgrounds, so this flag must come before the colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_to_do_overdue;
    }

    @Override
    protected void initEventAndData() {
        // The base setup runs first, so the title and refresh act on views that are already
        // prepared.
        super.initEventAndData();

        initViews();

        // Data loads on entry without a user gesture, through the same getReFreshData path as a
        // manual pull.
        autoRefresh();
    }
    
    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    ToDoUnsyncedAdapter adapter;
    @Override
    public BaseQuickAdapter getAdapt() {
        // The adapter is built once, with an empty list, so every call returns the same instance
        // for the presenter to fill.
        if(adapter==null) adapter=new ToDoUnsyncedAdapter(new ArrayList<>());
        return adapter;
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
        // The title is the only view setup here.
        setNormalTitle(getString(R.string.todo_synced_failed_orders));

    }
}
