/*
 * Switches a fragment between its normal content and an error view that has a reload action.
 * initEventAndData finds normalContentView and inflates error_view into the same parent. It wires
 * the reload text and starts in STATE_NORMAL. showNormal and showError hide the view of
 * currentState through hideCurrentView, then show their own view and record the new state. Both do
 * nothing when that state is already current or when their view is still null because
 * initialization has not run.
 */
package moudle.cj.common.base.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.common.R;

import moudle.cj.common.base.mvp.presenter.BasePresenter;

/**
 * description : 支持切换错误布局的 fragment
 * The layout holds normalContentView; error_view is inflated into its parent and starts hidden.
 */
public abstract class BaseWithErrorViewFragment<T extends BasePresenter> extends BaseFragment<T> {

    /**
     * Only these two values are used; currentState always holds one of them.
     */
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_ERROR = 2;

    protected View mErrorView;
    private View normalView;
    /**
     * STATE_NORMAL (0) or STATE_ERROR (2).
     */
    protected int currentState = STATE_NORMAL;

    /**
     * Subclasses must keep the super call.
     */
    @Override
    protected void initEventAndData() {
        // Before the fragment has a view, it returns quietly and both views stay null, so the show
        // methods do nothing.
        if (getView() == null) {
            return;
        }
        normalView = getView().findViewById(R.id.normalContentView);
        if (normalView == null) {
            throw new IllegalStateException("The subclass of BaseWithErrorViewFragment must contain a View named 'normalContentView'.");
        }
        if (!(normalView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("normalContentView's ParentView should be a ViewGroup.");
        }
        ViewGroup rootView = (ViewGroup) normalView.getParent();
        // With a root given, the inflated error layout is attached as the last child of the
        // parent, next to the normal content.
        View.inflate(getContext(), R.layout.error_view, rootView);
        mErrorView = rootView.findViewById(R.id.error_group);
        TextView reloadView = mErrorView.findViewById(R.id.error_reload_tv);
        // The normal view is shown before reload runs, so a reload that fails at once can call
        // showError and switch straight back.
        reloadView.setOnClickListener(view -> {
            showNormal();
            reload();
        });
        mErrorView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
        currentState = STATE_NORMAL;
    }

    /**
     * Hides the view of the current state.
     */
    protected void hideCurrentView() {
        if (currentState == STATE_ERROR) {
            if (mErrorView != null) {
                mErrorView.setVisibility(View.GONE);
            }
        } else {
            if (normalView != null) {
                normalView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showNormal() {
        // Repeating the current state is skipped, so no view is hidden and shown again.
        if (currentState == STATE_NORMAL || normalView == null) {
            return;
        }
        // This must run while currentState still names the old state, because hideCurrentView
        // reads it to choose which view to hide.
        hideCurrentView();
        currentState = STATE_NORMAL;
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        if (currentState == STATE_ERROR || mErrorView == null) {
            return;
        }
        hideCurrentView();
        currentState = STATE_ERROR;
        mErrorView.setVisibility(View.VISIBLE);
    }
}
