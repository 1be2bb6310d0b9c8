/*
 * Minimal screen showing what a BaseActivity subclass supplies: a layout id, two status-bar
 * switches and initEventAndData, which here only sets a title.
 */
package com.cj.dropshipping.general.activity.main;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.main.DemoAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.view.StatusBarUtils;

public class DemoActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent before the layout id is handed back.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_comon_demo;
    }


    @Override
    protected boolean getIsNeedFixThemeBar() {
        return true;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        // The title comes from a string resource, so it follows the app's language.
        setNormalTitle(getString(R.string.title_demo_activity));
    }

}
