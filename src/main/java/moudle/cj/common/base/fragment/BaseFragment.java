/*
 * MVP base fragment that creates its presenter from the subclass's generic type argument, attaches
 * it before the base onViewCreated runs, and detaches it on teardown. Loading indicators first use
 * a progress overlay found in the fragment's own layout and otherwise fall back to a BaseActivity
 * host. The overlay reference cached by showLoading decides where hideLoading and bShowLoadingView
 * look.
 */
package moudle.cj.common.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.common.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public abstract class BaseFragment<T extends BasePresenter> extends BaseCenterFragment implements BaseView {

    // 子类需指定继承BasePresenter的范型，否则获取泛型对象时为空
    protected T mPresenter;

    private LottieAnimationView lottieProgressView;
    private View customProgress;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // For a subclass declared as extending BaseFragment<FooPresenter>, the first actual type
        // argument is FooPresenter's class, which is built with its no-argument constructor. If
        // the direct superclass is not parameterized, or its argument is a type variable rather
        // than a class, a ClassCastException is caught and mPresenter stays null for the fallback
        // below.
        if (mPresenter == null) {
            try {
                Type type = getClass().getGenericSuperclass();
                Class cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                mPresenter = (T) cls.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        // Fallback for presenters that cannot be built reflectively; getMinePresenter returns null
        // unless overridden, which leads to the exception below.
        if (mPresenter == null) {
            mPresenter = getMinePresenter();
        }

        if (mPresenter != null) {
            mPresenter.attachView(this);
        } else {
            throw new IllegalStateException(getClass() + " presenter 无法被实例");
        }

        // 加在绑定Presenter之下
        super.onViewCreated(view, savedInstanceState);
    }

    public T getMinePresenter() {
        return null;
    }

    @Override
    public void showError() {
    }

    @Override
    public void showNormal() {
    }

    @Override
    public void onDetach() {
        // onDestroy runs before onDetach, so in a normal teardown detachView is reached from both.
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (getView() != null) {
            // The overlay is looked up on every call, and the field is left null when the layout
            // has no R.id.progress.
            customProgress = getView().findViewById(R.id.progress);
            if (customProgress != null) {
                lottieProgressView = getView().findViewById(R.id.lottieProgressView);
                customProgress.setVisibility(View.VISIBLE);
                customProgress.setClickable(true);// 设为true，防止点击穿透到下一层
                customProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                playOrPauseProgressAnimation(true);
                return;
            }
        }
        // Reached when there is no view or no overlay; msg is used only on this path.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressView(msg);
        }
    }

    private void playOrPauseProgressAnimation(boolean startOrPause) {
        if (lottieProgressView != null) {
            if (startOrPause)
                lottieProgressView.playAnimation();
            else
                lottieProgressView.pauseAnimation();
        }
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    public boolean bShowLoadingView() {
        // Reports only the in-layout overlay; a progress view shown by the activity is not
        // reflected here.
        if (customProgress != null && customProgress.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void hideLoading() {
        // Takes the overlay branch only if a previous showLoading cached one, matching the branch
        // showLoading took.
        if (customProgress != null) {
            customProgress.setVisibility(View.GONE);
            playOrPauseProgressAnimation(false);
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgressView();
        }
    }

    @Override
    public void reload() {

    }
}
