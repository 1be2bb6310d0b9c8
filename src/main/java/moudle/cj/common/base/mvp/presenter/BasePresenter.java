package moudle.cj.common.base.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import moudle.cj.common.base.http.BaseApiModel;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * Holds the attached view and the subscriptions it started; detaching the view disposes them.
 */
public abstract class BasePresenter<T extends BaseView> implements AbstractPresenter<T> {

    protected T mView;

    private CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * May run more than once (a fragment detaches in onDetach and in onDestroy).
     */
    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    private CompositeDisposable getCompositeDisposable() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }

    /**
     * Keeps a request's subscription so that it ends with the view.
     */
    protected void addSubscribe(Disposable subscription) {
        if (subscription != null) {
            getCompositeDisposable().add(subscription);
        }
    }

    /**
     * Disposes one kept subscription (for example an earlier request superseded by a new one).
     */
    protected void deleteSubscribe(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        // remove disposes a kept subscription; one that is not kept is disposed here.
        if (mCompositeDisposable == null || !mCompositeDisposable.remove(subscription)) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    /**
     * Subscribes to a background job whose result nobody reads and keeps it with the others.
     */
    protected void addObservable(Observable<?> observable) {
        if (observable != null) {
            addSubscribe(observable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            }));
        }
    }

    /**
     * For subscriptions made by the view (clicks, local work) that should end with it too.
     */
    public void addRxBindingSubscribe(Disposable subscription) {
        addSubscribe(subscription);
    }

    public abstract BaseApiModel getModel();

    protected abstract String getString(int resId);

    protected abstract void toastErrorMsg(String msg);
}
