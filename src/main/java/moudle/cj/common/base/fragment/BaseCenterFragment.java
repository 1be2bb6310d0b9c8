/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife and delays the
 * subclass's one-time setup until the fragment is both visible to the user and has its activity
 * created. onActivityCreated and setUserVisibleHint both call lazyLoad, whose flags make
 * initEventAndData run once per view. onResume and visibility changes call the onViewResume hook.
 * Teardown callbacks reset the flags and release the view bindings and subscriptions.
 */
package moudle.cj.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import moudle.cj.common.app.APPController;
import moudle.cj.common.helper.MultiLanguageHelper;

public abstract class BaseCenterFragment extends Fragment {
    private Unbinder unBinder;
    protected Activity _mActivity;
    private long clickTime;

    public boolean isInnerFragment = true;
    private boolean isFragmentLoadFinish = false;
    private boolean isPrepared;
    protected boolean isLazyLoaded;
    protected final int RESULT_OK = Activity.RESULT_OK;

    protected MultiLanguageHelper mMLHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host as an Activity; the cast assumes the fragment is attached to an Activity
        // context.
        _mActivity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isFragmentLoadFinish = true;
        isPrepared = true;
        // Covers the case where the visibility hint is already true, its default, before the
        // activity is created, so no later setUserVisibleHint call would trigger the load.
        lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);

        // A new container is made for each view and onDestroyView clears it, so subscriptions
        // added during one view's life end with that view.
        mCompositeDisposable = new CompositeDisposable();

        mMLHelper = MultiLanguageHelper.getInstance(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 绑定P层在这里面
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见，并且没有加载过
        lazyLoad();
        // onViewResume fires on every switch to visible once the view is ready, for example each
        // time a pager brings this page forward, while lazyLoad above loads only the first time.
        if (isVisibleToUser && isFragmentLoadFinish) onViewResume();
    }

    /**
     * Runs initEventAndData at most once, and only when the fragment is user-visible and its
     * activity is created. It is called from both onActivityCreated and setUserVisibleHint because
     * either one can come last. isLazyLoaded is reset in onDestroyView, onDestroy and onDetach, so a
     * recreated view or reused instance loads again.
     */
    private void lazyLoad(){
        if (getUserVisibleHint() && isFragmentLoadFinish && !isLazyLoaded) {
            initEventAndData();
            // Runs after initEventAndData so subclass views are set up before texts are applied;
            // skipped when the app-wide translate switch is off.
            if (APPController.getInstance().showMultiTranslateFunction())
                setMultiLanguage();
            isLazyLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
        unBinder.unbind();
        isFragmentLoadFinish = false;
        isLazyLoaded = false;
    }

    protected void setNoneTextLabel(TextView label, String str) {
        // Null or empty text leaves the label's current text untouched rather than blanking it.
        if (label != null && !TextUtils.isEmpty(str)) label.setText(str);
    }

    @Override
    public void onResume() {
        isFragmentLoadFinish = true;
        super.onResume();
        // onViewResume therefore fires both when the host resumes and when the page becomes
        // visible, so subclasses get it in either case.
        if (getUserVisibleHint() && isFragmentLoadFinish) onViewResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFragmentLoadFinish = false;
        isInnerFragment = true;
        isLazyLoaded = false;
        isPrepared = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isFragmentLoadFinish = false;
        isInnerFragment = true;
        isLazyLoaded = false;
        isPrepared = false;
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /**
     * Default no-op; lazyLoad calls it only when the app's multi-translate function is enabled.
     */
    protected void setMultiLanguage() {}

    protected void onViewResume() {
    }

    public boolean isLazyLoaded() {
        return isLazyLoaded;
    }

    private CompositeDisposable mCompositeDisposable;
}
