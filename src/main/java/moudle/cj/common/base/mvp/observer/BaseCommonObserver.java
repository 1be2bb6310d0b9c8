package moudle.cj.common.base.mvp.observer;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that can be disposed from inside its callbacks (dispose, isDisposed) and handed to
 * subscribeWith as a Disposable.
 */
public abstract class BaseCommonObserver<T> extends DisposableObserver<T> {
}
