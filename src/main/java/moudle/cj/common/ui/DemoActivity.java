/*
 * Placeholder screen registered under the /test/demo route. It inflates its layout, runs an empty
 * control setup, and leaves the presenter's toast callback doing nothing.
 */
package moudle.cj.common.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cj.common.R;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.mvp.contract.DemoContract;
import moudle.cj.common.mvp.presenter.DemoPresenter;

/**
 * 用于常用功能的测试
 */
@Route(path = "/test/demo")
public class DemoActivity extends BaseActivity<DemoPresenter>
        implements DemoContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comon_demo;
    }

    @Override
    protected void initEventAndData() {
        // Nothing else happens at start-up, so any demo wiring belongs in initViews.
        initViews();

    }

    /**
     * 初始化控件
     */
    private void initViews() {

    }


    @Override
    public void showToast() {

    }


}
