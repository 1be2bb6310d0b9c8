/*
 * Activity base that attaches an MVP presenter during onViewCreated and detaches it in onDestroy.
 * The view callbacks for the loading state are passed through to the progress overlay of the
 * parent activity, and the other view callbacks are empty.
 */
package moudle.cj.common.base.activity;

import java.lang.reflect.ParameterizedType;

import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public abstract class BaseActivity<T extends BasePresenter> extends BaseCenterActivity implements BaseView {

    @SuppressWarnings("all")
    public T mPresenter;

    @Override
    protected void onDestroy() {
        // The presenter is detached and the reference cleared before the parent teardown, so the
        // presenter keeps no reference to a destroyed activity.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        if (mPresenter == null) {
            try {
                // Reads the first type argument of the direct superclass. This works only when the
                // concrete class extends BaseActivity<SomePresenter> itself and the presenter has
                // a no-argument constructor. Otherwise the exception is caught and the fallback
                // below is used.
                ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
                Class clazz = (Class) type.getActualTypeArguments()[0];
                mPresenter = (T) clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mPresenter == null) {
                // 如果泛型方式无法创建对象，则调用getMinePresenter去试图创建
                mPresenter = getMinePresenter();
            }
        }

        if (mPresenter == null) {
            // Reached when neither reflection nor getMinePresenter produced a presenter, so the
            // activity fails during onCreate rather than later.
            throw new IllegalStateException(getClass() + "presenter 无法被实例化");
        }
        mPresenter.attachView(this);
    }

    @Override
    public void reload() {

    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading(String msg) {
        showProgressView(msg);
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        hideProgressView();
    }

    public T getMinePresenter() {
        return null;
    }
}
