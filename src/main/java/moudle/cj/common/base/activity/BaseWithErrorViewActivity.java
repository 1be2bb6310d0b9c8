/*
 * Adds an error view beside the layout's normalContentView. initEventAndData inflates error_view
 * into the same parent and hides it, then wires its reload text to showNormal followed by the
 * subclass's reload. showNormal and showError then toggle which of the two views is visible.
 */
package moudle.cj.common.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.cj.common.R;

import moudle.cj.common.base.mvp.presenter.BasePresenter;

/**
 * description : 支持切换错误布局的 activity
 */
public abstract class BaseWithErrorViewActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected View mErrorView;
    private ViewGroup normalView;

    @CallSuper
    @Override
    protected void initEventAndData() {
        // Every subclass layout needs a view with id normalContentView whose parent is a
        // ViewGroup; otherwise setup stops at once with an IllegalStateException.
        normalView = findViewById(R.id.normalContentView);
        if (normalView == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");
        }
        if (!(normalView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }
        ViewGroup rootView = (ViewGroup) normalView.getParent();
        // Inflating into the parent adds the error view as a sibling, so visibility alone switches
        // between the two.
        View.inflate(this, R.layout.error_view, rootView);
        mErrorView = rootView.findViewById(R.id.error_group);
        TextView txt = mErrorView.findViewById(R.id.error_reload_tv);
        txt.setOnClickListener(view -> {
            showNormal();
            reload();
        });
        mErrorView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showNormal() {
        // Unlike showError this has no null checks, so it requires initEventAndData to have run.
        normalView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public abstract void reload();

    @Override
    public void showError() {
        if (normalView != null && mErrorView != null) {
            normalView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

}
